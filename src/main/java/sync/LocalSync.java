/*
 * Default strategy with one eager instance. It never reports syncing, and each startSync,
 * including one made through sync(), only posts a DataChangedEvent.
 */
package sync;

import org.greenrobot.eventbus.EventBus;

public class LocalSync extends SyncStrategy {

    private static LocalSync instance = new LocalSync();

    public static LocalSync getInstance() {
        return instance;
    }

    @Override
    public boolean isSyncing() {
        return false;
    }

    @Override
    public void sync() {
        super.sync();
    }

    @Override
    public void startSync(boolean silent) {
        super.startSync(silent);
        EventBus.getDefault().post(new DataChangedEvent());
    }
}
