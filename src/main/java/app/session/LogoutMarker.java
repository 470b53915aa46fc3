/*
 * Declares an empty class with no fields or methods of its own.
 */
package app.session;

public class LogoutMarker {
}
