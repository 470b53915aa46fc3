package account;

/**
 * Posted after the user edits the nick; the new value is already stored under "nick".
 */
public class NickChangedEvent {
}
