package event;

/**
 * Posted when the "fab_position_value" setting changes. It is an UpdateFabPositionEvent, so the
 * screens with a floating button move it.
 */
public class FabPositionChangedEvent extends UpdateFabPositionEvent {
}
