/*
 * Unchecked sync error that holds either a numeric code or a message, leaving the other field at
 * its default.
 */
package sync;

public class SyncException extends RuntimeException {

    public int code;
    public String message;

    public SyncException(int code) {
        this.code = code;
    }

    public SyncException(String message) {
        this.message = message;
    }
}
