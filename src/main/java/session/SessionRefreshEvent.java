package session;

/**
 * Posted when the stored pay state of the session has changed after a payment or a restore.
 */
public class SessionRefreshEvent {
}
