package event;

/**
 * The month start day changed.
 */
public class StartDayChangedEvent {
}
