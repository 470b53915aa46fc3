/*
 * Bus event reporting sync progress as a number, which CloudSync sets to 30, 50, 70 or 100, plus a
 * message and a visible flag that defaults to true.
 */
package sync;

public class SyncProgressEvent {

    public int progress;
    public String message;
    public boolean visible = true;

    public SyncProgressEvent(int progress, String message) {
        this.progress = progress;
        this.message = message;
    }

    public SyncProgressEvent(int progress, String message, boolean visible) {
        this.progress = progress;
        this.message = message;
        this.visible = visible;
    }
}
