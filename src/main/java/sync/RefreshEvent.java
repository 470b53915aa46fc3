package sync;

public class RefreshEvent {
    public boolean reload;

    /**
     * reload stays false.
     */
    public RefreshEvent() {
    }

    public RefreshEvent(boolean reload) {
        this.reload = reload;
    }
}
