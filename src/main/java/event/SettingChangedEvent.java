package event;

/**
 * A list display setting changed.
 */
public class SettingChangedEvent {
}
