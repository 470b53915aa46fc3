package com.eldaza.money.data.local;

import com.eldaza.money.App;
import com.eldaza.money.pay.PayStatePrefs;

/**
 * The state kept beside the database tables: the pay state in preferences. The daily state report
 * calls applyState when the server answers 1, and the locally stored pay state is then dropped.
 */
public class StateDao {

    public void applyState() {
        PayStatePrefs.clearPayState(App.getInstance().getPreferences());
    }
}
