/*
 * Bus event that CloudSync and LocalSync post after syncing; changed starts true and forced starts
 * false.
 */
package sync;

public class DataChangedEvent {
    public boolean changed = true;
    public boolean forced = false;
}
