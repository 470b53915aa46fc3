package x2;

/**
 * The font setting changed.
 */
public class FontChangeEvent {
}
