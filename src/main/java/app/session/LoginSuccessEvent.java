package app.session;

/**
 * Posted when a login has finished and the pay state is stored, so screens reload for the user.
 */
public class LoginSuccessEvent {
}
