/*
 * Stores and classifies the app's payment state in SharedPreferences under the keys
 * "isMoneyPayed", "o", "pType", "pTime", "pEndTime" and "userActive". syncPayState copies a server
 * PI record into those keys, savePurchase records a local billing Purchase as type 1300, and
 * clearPayState removes them. The query methods read the stored flag and type code back and test
 * them against fixed sets of codes. The query methods only give meaningful answers after one of
 * the writers has run; before that they see the defaults false and 0.
 */
package com.eldaza.money.pay;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;
import com.eldaza.money.App;
import com.eldaza.money.data.remote.PI;

public class PayStatePrefs {

    /**
     * Returns the literal "o" when no order id is stored, so callers cannot tell an empty store
     * apart from a saved id by a null check.
     */
    public static String getOrderId() {
        String oId = App.getInstance().getPreferences().getString("o", "o");
        return oId;
    }

    public static int getPayType() {
        return App.getInstance().getPreferences().getInt("pType", 0);
    }

    /**
     * Tests only the stored type code and never the paid flag, so a type 32 or 36 record whose
     * paid flag syncPayState set to false still returns true here.
     */
    public static boolean hasVipPayType() {
        int payType = getPayType();
        return payType == 3001
                || payType == 3011
                || payType == 3002
                || payType == 1037
                || payType == 32
                || payType == 36
                || payType == 132;
    }

    public static boolean isLifetimePlan() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        return isMoneyPayed()
                && preferences.getInt("pType", 0) == 1300;
    }

    /**
     * Both conditions must hold: for example, pType 38 with isMoneyPayed false returns false, and
     * isMoneyPayed true with pType 130 also returns false.
     */
    public static boolean hasActiveSubscription() {
        SharedPreferences preferences = App.getInstance().getPreferences();
        boolean isMoneyPayed = preferences.getBoolean("isMoneyPayed", false);
        int payType = preferences.getInt("pType", 0);
        return isMoneyPayed
                && (payType == 38
                || payType == 131);
    }

    public static boolean isAdvancedPlan() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        return isMoneyPayed()
                && preferences.getInt("pType", 0) == 130
                || preferences.getInt("pType", 0) == 1300;
    }

    public static boolean isMoneyPayed() {
        return App.getInstance().getPreferences().getBoolean("isMoneyPayed", false);
    }

    /**
     * When no type is stored, the default 0 passes the != 34 test, so only the paid flag decides.
     */
    public static boolean isPaidExcludingType34() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        return isMoneyPayed() && preferences.getInt("pType", 0) != 34;
    }

    /**
     * Both edits use apply(), which writes asynchronously. Once "pType" is removed, getPayType
     * falls back to 0 and hasVipPayType returns false.
     */
    public static void clearPayState(SharedPreferences preferences) {
        preferences.edit()
                .remove("isMoneyPayed")
                .remove("o")
                .apply();
        preferences.edit()
                .remove("pType")
                .remove("pTime")
                .remove("pEndTime")
                .remove("userActive")
                .apply();
    }

    /**
     * Treats any billing purchase as type 1300, so isLifetimePlan becomes true. The end time is
     * written as 0 and userActive as the current clock.
     */
    public static void savePurchase(Purchase purchase) {
        App.getInstance()
                .getPreferences()
                .edit()
                .putBoolean("isMoneyPayed", true)
                .putString("o", purchase.getOrderId())
                .apply();
        App.getInstance()
                .getPreferences()
                .edit()
                .putInt("pType", 1300)
                .putLong("pTime", purchase.getPurchaseTime())
                .putLong("pEndTime", 0)
                .putLong("userActive", System.currentTimeMillis())
                .apply();
    }

    /**
     * Branches on the server type code to set the paid flag and the order id, then always
     * overwrites the type and time keys from the record in the final edit.
     */
    public static void syncPayState(SharedPreferences preferences, PI premiumInfo) {
        int type = premiumInfo.t;
        long payTime = premiumInfo.pT;

        // These codes count as paid with no time check, and the record's order id is stored.
        if (type == 31 || type == 37 || type == 38
                || type == 39 || type == 130
                || type == 131
                || type == 1300
                || type == 132
                || type == 3001
                || type == 3002
                || type == 1037
                || type == 3011) {
            preferences.edit()
                    .putBoolean("isMoneyPayed", true)
                    .putString("o", premiumInfo.o)
                    .apply();
            preferences.edit()
                    .remove("orderId")
                    .apply();
        } else if (type == 32 || type == 36) {
            // For types 32 and 36, the record counts as paid only while now is strictly after pT
            // and strictly before pET. For example, with pT = 1000 and pET = 2000, now = 1500
            // gives paid, while now = 2000 gives unpaid and removes the order id.
            long now = System.currentTimeMillis();
            if (now > payTime
                    && now < premiumInfo.pET) {
                preferences.edit()
                        .putBoolean("isMoneyPayed", true)
                        .putString("o", premiumInfo.o)
                        .apply();
            } else {
                preferences.edit()
                        .putBoolean("isMoneyPayed", false)
                        .remove("o")
                        .apply();
            }
            preferences.edit()
                    .remove("orderId")
                    .apply();
        } else if (type == 34) {
            // Type 34 uses the same time window, but the order id is removed in both outcomes, so
            // getOrderId returns its default for this type.
            long now = System.currentTimeMillis();
            if (now > payTime
                    && now < premiumInfo.pET) {
                preferences.edit().putBoolean("isMoneyPayed", true).remove("o").apply();
            } else {
                preferences.edit().putBoolean("isMoneyPayed", false).remove("o").apply();
            }
            preferences.edit()
                    .remove("orderId")
                    .apply();
        } else {
            // Any other code clears every key, but the edit below still runs and writes the
            // unknown type code and its times back.
            clearPayState(preferences);
        }

        // Runs for every branch, so "pType" always mirrors the latest server record, and
        // userActive is stamped with the current time.
        preferences.edit()
                .putInt("pType", type)
                .putLong("pTime", payTime)
                .putLong("pEndTime", premiumInfo.pET)
                .putLong("userActive", System.currentTimeMillis())
                .apply();
    }

}
