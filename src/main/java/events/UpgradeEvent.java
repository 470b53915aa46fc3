package events;

/**
 * The server asks for a newer app version.
 */
public class UpgradeEvent {
}
