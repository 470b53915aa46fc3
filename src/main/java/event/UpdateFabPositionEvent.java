package event;

/**
 * The floating button must be placed again from the "fab_position_value" setting.
 */
public class UpdateFabPositionEvent {
}
