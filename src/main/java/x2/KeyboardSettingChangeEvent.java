package x2;

/**
 * A keypad setting changed.
 */
public class KeyboardSettingChangeEvent {
}
