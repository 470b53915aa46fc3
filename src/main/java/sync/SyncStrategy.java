/*
 * Picks the sync implementation from the sync_type preference: 1 gives CloudSync, 2 to 4 give
 * ServerSync, and any other value, including unset, gives LocalSync. sync() calls
 * startSync(false), and the base startSync does nothing.
 */
package sync;

import com.eldaza.money.App;
import com.eldaza.money.sync.ServerSync;

public abstract class SyncStrategy {

    public static SyncStrategy getStrategy() {
        switch (App.getInstance().getPreferences().getInt("sync_type", 0)) {
            case 1:
                return CloudSync.getInstance();
            case 2:
            case 3:
            case 4:
                return ServerSync.getInstance();
            default:
                return LocalSync.getInstance();
        }
    }

    public void sync() {
        startSync(false);
    }

    public void startSync(boolean silent) {

    }

    public abstract boolean isSyncing();
}
