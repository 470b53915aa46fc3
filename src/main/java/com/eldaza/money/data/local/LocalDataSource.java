package com.eldaza.money.data.local;

import com.eldaza.money.App;

import java.util.List;
import java.util.concurrent.Callable;

import app.util.AppHelper;

import rx.Observable;

/**
 * The local data as the user centre's logout sees it: bills are trades, accounts are funds. Each
 * member works through the DataQueries it is given.
 */
public class LocalDataSource {

    private final DataQueries dataQueries;

    public LocalDataSource(DataQueries dataQueries) {
        this.dataQueries = dataQueries;
    }

    public long countUnsyncedBills() {
        return dataQueries.countUnsyncedTrades();
    }

    public boolean hasUnsyncedData() {
        return dataQueries.hasUnsyncedData();
    }

    public Book getBook(String uuid) {
        return dataQueries.findBookByUuid(uuid);
    }

    public Observable<Void> deleteAllBills() {
        return dataQueries.observeDeleteAllTrades();
    }

    public Observable<Void> deleteAllAccounts() {
        return dataQueries.observeDeleteAllFunds();
    }

    public Observable<Void> deleteAllBooks() {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                dataQueries.deleteAllBooks();
                return null;
            }
        });
    }

    /**
     * Recreates the default book when it is gone.
     */
    public void resetBooks() {
        AppHelper.ensureDefaultBook();
    }

    /**
     * enable_fund follows whether any fund remains, as after a sync merge.
     */
    public void resetAccounts() {
        List<Fund> funds = dataQueries.listFundsByCreateTime();
        App.getInstance().getPreferences().edit().putBoolean("enable_fund", !funds.isEmpty()).apply();
    }

    /**
     * Adds the preset categories that are missing.
     */
    public void resetCategories() {
        AppHelper.ensureDefaultCategories();
    }
}
