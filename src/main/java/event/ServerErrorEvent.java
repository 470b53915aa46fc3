package event;

/**
 * The server answered with code 1014.
 */
public class ServerErrorEvent {
}
