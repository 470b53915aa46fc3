package account;

/**
 * Posted once a logout has cleared the stored user and the local data.
 */
public class LogoutEvent {
}
