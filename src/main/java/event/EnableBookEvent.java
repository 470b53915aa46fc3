package event;

/**
 * The "enable_book" setting was switched.
 */
public class EnableBookEvent {
}
