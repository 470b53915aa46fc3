package event;

/**
 * The screen lock settings changed.
 */
public class ScreenLockEvent {
}
