/*
 * Bus event with reload and showLoading flags that default to false; CloudSync posts it with
 * reload false.
 */
package sync;

public class RefreshEvent {
    public boolean reload;
    public boolean showLoading;

    public RefreshEvent() {
    }

    public RefreshEvent(boolean reload) {
        this.reload = reload;
    }

    public RefreshEvent(boolean reload, boolean showLoading) {
        this.reload = reload;
        this.showLoading = showLoading;
    }
}
