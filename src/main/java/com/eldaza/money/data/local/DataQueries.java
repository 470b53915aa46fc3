/*
 * Wraps one greenDAO DaoSession with named queries and writes for books, trades, funds,
 * categories, budgets, lends and app widgets. Each method takes a DAO or a QueryBuilder from the
 * session and returns either a direct result or an RxJava Observable from greenDAO's rx()
 * wrappers. Several deletions are soft: the method sets a delete flag, clears IsSync and stamps an
 * update time, then writes the row back. The undeleted queries filter on that flag with
 * notEq(true), and the unsynced lists pick such rows up again through IsSync. The session is the
 * only shared state, and detachAll drops the entity caches it holds.
 */
package com.eldaza.money.data.local;

import session.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import rx.Observable;

import org.apache.commons.lang3.StringUtils;

public class DataQueries {

	/**
	 * The single session that every method reads from and writes through; the per-DAO entity
	 * caches inside it are what detachAll clears.
	 */
	private final DaoSession daoSession;

    public DataQueries(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * save inserts when the entity has no key and updates it otherwise; through rx() the write
     * runs when the returned Observable is subscribed.
     */
    public Observable<Book> observeSaveBook(Book book) {
        return daoSession.getBookDao().rx().save(book);
    }

    public Observable<Book> observeInsertBook(Book book) {
        return daoSession.getBookDao().rx().insert(book);
    }

    /**
     * Blocking counterpart of observeInsertBook; the insert runs on the calling thread.
     */
    public void insertBook(Book book) {
        daoSession.getBookDao().insert(book);
    }

    /**
     * There is no delete filter, so soft-deleted trades are listed too. The newest RecordTime
     * comes first, and CreateTime orders trades that share a RecordTime.
     */
    public List<Trade> listTradesSortedByTime() {
        return daoSession.getTradeDao()
                .queryBuilder()
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .list();
    }

    /**
     * Several rows can share a U value, so this can return more than one book; findBookByUuid
     * narrows the same match to one.
     */
    public List<Book> listBooksByUuid(String uuid) {
        return daoSession.getBookDao().queryBuilder()
                .where(BookDao.Properties.U.eq(uuid))
                .list();
    }

    /**
     * Ordering by Ut descending before limit(1) keeps unique from throwing when several rows share
     * U. It returns the row updated last, or null when nothing matches.
     */
    public Book findBookByUuid(String uuid) {
        return daoSession.getBookDao().queryBuilder()
                .where(BookDao.Properties.U.eq(uuid))
                .orderDesc(BookDao.Properties.Ut)
                .limit(1)
                .unique();
    }

    /**
     * Every book row, soft-deleted ones included, in the order the table gives.
     */
    public List<Book> listBooks() {
        return daoSession.getBookDao().queryBuilder().list();
    }

    /**
     * notEq(true) becomes an SQL inequality, and comparing NULL to a value is not true, so books
     * whose IsD is NULL are left out as well. The oldest Ct comes first.
     */
    public Observable<List<Book>> observeUndeletedBooks() {
        return daoSession.getBookDao().queryBuilder()
                .where(BookDao.Properties.IsD.notEq(true))
                .orderAsc(BookDao.Properties.Ct)
                .rx()
                .list();
    }

    /**
     * Blocking twin of observeUndeletedBooks with the same filter and ordering.
     */
    public List<Book> listUndeletedBooks() {
        return daoSession.getBookDao().queryBuilder()
                .where(BookDao.Properties.IsD.notEq(true))
                .orderAsc(BookDao.Properties.Ct)
                .list();
    }

    public Observable<Book> observeDeleteBook(Book book) {
        // These setters run at call time, before any subscription, so the caller's Book is changed
        // even if the Observable is never subscribed. Clearing IsSync makes the row show up in
        // listUnsyncedBooks, and IsD removes it from the undeleted queries.
        book.setIsD(true);
        book.setIsSync(false);
        book.setUt(System.currentTimeMillis());
        return daoSession.getBookDao().rx().save(book);
    }

    /**
     * saveInTx writes the whole list in one transaction, inserting or updating each element
     * according to whether it has a key.
     */
    public Observable<Iterable<Book>> observeSaveBooks(List<Book> list) {
        return daoSession.getBookDao().rx().saveInTx(list);
    }

    public long countTradesByBook(String bookUuid) {

        QueryBuilder<Trade> builder = daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.IsDelete.notEq(true));

        // StringUtils.equals accepts null, so a null bookUuid takes the else branch. Example:
        // "default" counts undeleted trades whose B is NULL or empty, while "abc" counts only
        // undeleted trades whose B equals "abc".
        if(StringUtils.equals(bookUuid, "default")) {
            // The default book also holds trades with no book set
            builder.whereOr(
                    TradeDao.Properties.B.isNull(),
                    TradeDao.Properties.B.eq("")
            );
        } else {
            builder.where(TradeDao.Properties.B.eq(bookUuid));
        }

        // The count is computed in SQL, so no Trade entities are loaded.
        return builder.count();
    }


    /**
     * Hard delete of every trade row. Unlike the soft deletes, no rows remain, so
     * listUnsyncedTrades has nothing of them to return.
     */
    public Observable<Void> observeDeleteAllTrades() {
        return daoSession.getTradeDao().rx().deleteAll();
    }

    public Observable<Void> observeDeleteAllFunds() {
        return daoSession.getFundDao().rx().deleteAll();
    }

    public Observable<Void> observeDeleteAllCategories() {
        return daoSession.getCategoryDao().rx().deleteAll();
    }

    public Observable<Fund> observeDeleteFund(Fund fund) {
        // Same soft-delete steps as observeDeleteBook, using the fund's IsDelete and UpdateTime
        // fields; the setters also run before subscription.
        fund.setIsDelete(true);
        fund.setIsSync(false);
        fund.setUpdateTime(System.currentTimeMillis());
        return daoSession.getFundDao().rx().save(fund);
    }

    /**
     * defaultString turns a null uuid into "", so the condition compares against an empty string.
     * unique returns null when no row matches and throws a DaoException when more than one does.
     */
    public Fund findFundByUuid(String uuid) {
        return daoSession.getFundDao().queryBuilder()
                .where(FundDao.Properties.Uuid.eq(StringUtils.defaultString(uuid)))
                .unique();
    }

    /**
     * Soft-deleted budgets are not filtered out; the budget updated last comes first.
     */
    public List<Budget> listBudgetsByCategory(String categoryUuid) {
        return daoSession.getBudgetDao().queryBuilder()
                .where(BudgetDao.Properties.C.eq(categoryUuid))
                .orderDesc(BudgetDao.Properties.Ut)
                .list();
    }

    /**
     * Same lookup as findCategoryByUuid, made through RxQuery; the Observable carries whatever
     * unique produces, including the exception when two rows share the uuid.
     */
    public Observable<Category> observeCategoryByUuid(String uuid) {
        return daoSession.getCategoryDao()
                .queryBuilder()
                .where(
                        CategoryDao.Properties.Uuid.eq(StringUtils.defaultString(uuid))
                )
                .rx()
                .unique();
    }

    public Observable<Fund> observeFundByUuid(String uuid) {
        return daoSession.getFundDao()
                .queryBuilder()
                .where(
                        FundDao.Properties.Uuid.eq(StringUtils.defaultString(uuid))
                )
                .rx()
                .unique();
    }

    /**
     * Funds whose IsSync is not stored as true, deleted and hidden ones included, since the delete
     * methods clear IsSync.
     */
    public List<Fund> listUnsyncedFunds() {
        return daoSession.getFundDao().queryBuilder()
                .where(FundDao.Properties.IsSync.notEq(true))
                .list();
    }

    public Category findCategoryByUuid(String uuid) {
        return daoSession.getCategoryDao()
                .queryBuilder()
                .where(
                        CategoryDao.Properties.Uuid.eq(StringUtils.defaultString(uuid))
                )
                .unique();
    }

    /**
     * Same unsynced rule as listUnsyncedFunds, applied to trades; soft-deleted trades are
     * included.
     */
    public List<Trade> listUnsyncedTrades() {
        return daoSession.getTradeDao().queryBuilder()
                .where(TradeDao.Properties.IsSync.notEq(true))
                .list();
    }

    /**
     * Checks for a fixed uuid. count() > 0 is true for one or more matching rows, and soft-deleted
     * categories count because IsDelete is not filtered.
     */
    public boolean hasSalaryCategory() {
        return daoSession.getCategoryDao()
                .queryBuilder()
                .where(CategoryDao.Properties.Uuid.eq("salary"))
                .count() > 0;
    }

    /**
     * Same fixed-uuid existence check as hasSalaryCategory, with the uuid "k".
     */
    public boolean hasKCategory() {
        return daoSession.getCategoryDao()
                .queryBuilder()
                .where(CategoryDao.Properties.Uuid.eq("k"))
                .count() > 0;
    }

    /**
     * Same fixed-uuid existence check as hasSalaryCategory, with the uuid "food".
     */
    public boolean hasFoodCategory() {
        return daoSession.getCategoryDao()
                .queryBuilder()
                .where(CategoryDao.Properties.Uuid.eq("food"))
                .count() > 0;
    }

    public Trade findFirstTradeOfBook(Book book) {

        QueryBuilder<Trade> builder = daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.IsDelete.notEq(true))
                .orderAsc(TradeDao.Properties.RecordTime);

        // Uses the same rule as countTradesByBook, where the default book also takes trades with a
        // NULL or empty B. Here the branch is chosen by book.isDefaultBook() rather than by
        // comparing the uuid string.
        if(book.isDefaultBook()) {
            builder.whereOr(
                    TradeDao.Properties.B.isNull(),
                    TradeDao.Properties.B.eq("")
            );
        } else {
            builder.where(TradeDao.Properties.B.eq(book.getU()));
        }

        // Ascending RecordTime plus limit(1) yields the earliest undeleted trade. For a book with
        // no trades the result is null.
        return builder
                .limit(1)
                .unique();
    }

    /**
     * Books not stored as synced, soft-deleted ones included, so deletions made by
     * observeDeleteBook appear here.
     */
    public List<Book> listUnsyncedBooks() {
        return daoSession.getBookDao().queryBuilder()
                .where(BookDao.Properties.IsSync.notEq(true))
                .list();
    }

    /**
     * Budgets not stored as synced; softDeleteBudget clears IsSync, so soft-deleted budgets appear
     * here.
     */
    public List<Budget> listUnsyncedBudgets() {
        return daoSession.getBudgetDao().queryBuilder()
                .where(BudgetDao.Properties.IsSync.notEq(true))
                .list();
    }

    /**
     * Categories not stored as synced, with no delete or hide filter.
     */
    public List<Category> listUnsyncedCategories() {
        return daoSession.getCategoryDao().queryBuilder()
                .where(CategoryDao.Properties.IsSync.notEq(true))
                .list();
    }

    /**
     * Lends not stored as synced, with no delete filter.
     */
    public List<Lend> listUnsyncedLends() {
        return daoSession.getLendDao().queryBuilder()
                .where(LendDao.Properties.IsSync.notEq(true))
                .list();
    }

    /**
     * eq(false) counts rows stored as false, while listUnsyncedTrades uses notEq(true). For values
     * 0 and 1 the two agree, and a NULL IsSync matches neither.
     */
    public long countUnsyncedTrades() {
        return daoSession.getTradeDao().queryBuilder()
                .where(TradeDao.Properties.IsSync.eq(false))
                .count();
    }

	/**
	 * The || chain short-circuits over trades, categories, funds, budgets, books and lends in that
	 * order, and stops at the first table holding a row whose IsSync is not true. Each test loads
	 * the whole matching list only to read its size.
	 */
	public boolean hasUnsyncedData() {
		return daoSession.getTradeDao().queryBuilder().where(TradeDao.Properties.IsSync.notEq(true)).list().size() > 0
				|| daoSession.getCategoryDao().queryBuilder().where(CategoryDao.Properties.IsSync.notEq(true)).list().size() > 0
				|| daoSession.getFundDao().queryBuilder().where(FundDao.Properties.IsSync.notEq(true)).list().size() > 0
				|| daoSession.getBudgetDao().queryBuilder().where(BudgetDao.Properties.IsSync.notEq(true)).list().size() > 0
				|| daoSession.getBookDao().queryBuilder().where(BookDao.Properties.IsSync.notEq(true)).list().size() > 0
				|| daoSession.getLendDao().queryBuilder().where(LendDao.Properties.IsSync.notEq(true)).list().size() > 0;
	}

	/**
	 * Every budget row, soft-deleted ones included.
	 */
	public List<Budget> listBudgets() {
        return daoSession.getBudgetDao().queryBuilder().list();
    }

    /**
     * O ascending is the primary key of the sort, and Ct descending only orders budgets with equal
     * O. Example: rows (O 1, Ct 5), (O 1, Ct 9), (O 0, Ct 2) come out as (0,2), (1,9), (1,5).
     */
    public List<Budget> listUndeletedBudgets() {
        return daoSession.getBudgetDao()
                .queryBuilder()
                .where(BudgetDao.Properties.IsD.notEq(true))
                .orderAsc(BudgetDao.Properties.O)
                .orderDesc(BudgetDao.Properties.Ct)
                .list();
    }

    /**
     * Same conditions and ordering as listUndeletedBudgets. Change both together.
     */
    public Observable<List<Budget>> observeUndeletedBudgets() {
        return daoSession.getBudgetDao()
                .queryBuilder()
                .where(BudgetDao.Properties.IsD.notEq(true))
                .orderAsc(BudgetDao.Properties.O)
                .orderDesc(BudgetDao.Properties.Ct)
                .rx()
                .list();
    }

    /**
     * Every lend row, deleted ones included, in table order.
     */
    public List<Lend> listLends() {
        return daoSession.getLendDao().queryBuilder().list();
    }

    /**
     * limit(1) keeps unique from throwing when uuids repeat. With no ordering, which duplicate
     * comes back is left to the database.
     */
    public Lend findLendByUuid(String uuid) {
        return daoSession.getLendDao().queryBuilder()
                .where(LendDao.Properties.Uuid.eq(uuid))
                .limit(1)
                .unique();
    }

    public void updateBook(Book book) {
        // update writes the entity by its key and inserts nothing; the sibling update methods
        // below follow the same pattern.
        daoSession.getBookDao().update(book);
    }

    public void updateBudget(Budget budget) {
        daoSession.getBudgetDao().update(budget);
    }

    public void updateCategory(Category category) {
        daoSession.getCategoryDao().update(category);
    }

    public void updateLend(Lend lend) {
        daoSession.getLendDao().update(lend);
    }

    public void updateTrade(Trade trade) {
        daoSession.getTradeDao().update(trade);
    }

    public void updateTrades(Iterable<Trade> trades) {
        // updateInTx applies every update in one transaction.
        daoSession.getTradeDao().updateInTx(trades);
    }

    /**
     * When several trades share a uuid, the one with the latest RecordTime wins, and CreateTime
     * decides between equal RecordTimes. Soft-deleted rows are eligible.
     */
    public Trade findTradeByUuidSorted(String uuid) {
        return daoSession.getTradeDao().queryBuilder()
                .where(TradeDao.Properties.Uuid.eq(uuid))
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .limit(1)
                .unique();
    }

    /**
     * No limit here: unique throws if two rows share the uuid and returns null if none does.
     */
    public Trade findTradeByUuid(String uuid) {
        return daoSession.getTradeDao().queryBuilder()
                .where(TradeDao.Properties.Uuid.eq(uuid))
                .unique();
    }

    public void deleteTrade(Trade trade) {
        // Soft delete done synchronously: the row stays with IsDelete set and IsSync cleared, so
        // it drops out of the undeleted queries and shows up in listUnsyncedTrades.
        trade.setUpdateTime(System.currentTimeMillis());
        trade.setIsDelete(true);
        trade.setIsSync(false);
        daoSession.getTradeDao().update(trade);
    }

    public Observable<Trade> observeTradeByUuid(String uuid) {

        // Unlike findTradeByUuid, this skips soft-deleted rows. The ordering has no effect without
        // a limit, so two undeleted rows with the uuid make unique throw, and the exception
        // reaches the subscriber as an error.
        return daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.Uuid.eq(uuid))
                .where(TradeDao.Properties.IsDelete.notEq(true))
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .rx()
                .unique();
    }

    public Observable<Trade> observeInsertTrade(Trade trade) {
        return daoSession.getTradeDao().rx().insert(trade);
    }

    public Observable<Fund> observeInsertFund(Fund fund) {
        return daoSession.getFundDao().rx().insert(fund);
    }

    public Observable<Iterable<Fund>> observeSaveFunds(List<Fund> funds) {
        return daoSession.getFundDao().rx().saveInTx(funds);
    }

    public Observable<Fund> observeSaveFund(Fund fund) {
        return daoSession.getFundDao().rx().save(fund);
    }

    public Observable<Category> observeInsertCategory(Category category) {
        return daoSession.getCategoryDao().rx().insert(category);
    }

    public Observable<Category> observeSaveCategory(Category category) {
        return daoSession.getCategoryDao().rx().save(category);
    }

    public Observable<Iterable<Category>> observeSaveCategories(List<Category> categories) {
        return daoSession.getCategoryDao().rx().saveInTx(categories);
    }

    /**
     * Returns the row id that greenDAO's insert gives the new row.
     */
    public long insertTrade(Trade trade) {
        return daoSession.getTradeDao().insert(trade);
    }

    public void insertLend(Lend lend) {
        daoSession.getLendDao().insert(lend);
    }

    public void insertFund(Fund fund) {
        daoSession.getFundDao().insert(fund);
    }

    public void insertBudget(Budget budget) {
        daoSession.getBudgetDao().insert(budget);
    }

    /**
     * A new budget (no id yet) is inserted; an edited one replaces its row.
     */
    public void saveBudget(Budget budget) {
        daoSession.getBudgetDao().insertOrReplace(budget);
    }

    public void deleteBudget(Budget budget) {
        // Hard delete that removes the row, unlike softDeleteBudget; a removed budget cannot
        // appear in listUnsyncedBudgets.
        daoSession.getBudgetDao().delete(budget);
    }

    public void softDeleteBudget(Budget budget) {
        // Synchronous soft delete mirroring deleteTrade, with the budget's Ut and IsD fields; the
        // row stays but leaves listUndeletedBudgets.
        budget.setUt(System.currentTimeMillis());
        budget.setIsD(true);
        budget.setIsSync(false);
        daoSession.getBudgetDao().update(budget);
    }

    public Observable<Fund> observeRestoreFund(Fund fund) {
        // Only Hidden is cleared; IsDelete is left as it is, so a deleted fund stays deleted after
        // a restore.
        fund.setHidden(false);
        fund.setIsSync(false);
        fund.setUpdateTime(System.currentTimeMillis());
        return daoSession.getFundDao().rx().save(fund);
    }

    public Observable<Fund> observeHideFund(Fund fund) {
        // Hiding is separate from deleting: the fund keeps its IsDelete value and moves from
        // observeVisibleFunds to observeUndeletedHiddenFunds.
        fund.setHidden(true);
        fund.setIsSync(false);
        fund.setUpdateTime(System.currentTimeMillis());
        return daoSession.getFundDao().rx().save(fund);
    }

    /**
     * All funds, deleted and hidden ones included, with the newest CreateTime first.
     */
    public Observable<List<Fund>> observeAllFundsByCreateTime() {
        return daoSession.getFundDao().queryBuilder()
                .orderDesc(FundDao.Properties.CreateTime)
                .rx()
                .list();
    }

    public List<Fund> listFundsByCreateTime() {
        return daoSession.getFundDao().queryBuilder()
                .orderDesc(FundDao.Properties.CreateTime)
                .list();
    }

    /**
     * Hidden funds are included. Order ascending comes first, and among equal Order the newest
     * CreateTime comes first.
     */
    public Observable<List<Fund>> observeUndeletedFunds() {
        return daoSession.getFundDao().queryBuilder()
                .where(FundDao.Properties.IsDelete.notEq(true))
                .orderAsc(FundDao.Properties.Order)
                .orderDesc(FundDao.Properties.CreateTime)
                .rx()
                .list();
    }

    /**
     * Hidden must equal true, so funds whose Hidden is NULL are excluded here and appear in
     * observeVisibleFunds instead.
     */
    public Observable<List<Fund>> observeUndeletedHiddenFunds() {
        return daoSession.getFundDao().queryBuilder()
                .where(FundDao.Properties.IsDelete.notEq(true))
                .where(FundDao.Properties.Hidden.eq(true))
                .orderAsc(FundDao.Properties.Order)
                .orderDesc(FundDao.Properties.CreateTime)
                .rx()
                .list();
    }

    /**
     * The isNull branch is needed because the inequality alone does not match NULL. Funds that
     * never got a Hidden value therefore count as visible, alongside those stored as false.
     */
    public Observable<List<Fund>> observeVisibleFunds() {
        return daoSession.getFundDao().queryBuilder()
                .where(FundDao.Properties.IsDelete.notEq(true))
                .whereOr(
                        FundDao.Properties.Hidden.isNull(),
                        FundDao.Properties.Hidden.notEq(true)
                )
                .orderAsc(FundDao.Properties.Order)
                .orderDesc(FundDao.Properties.CreateTime)
                .rx()
                .list();
    }

    /**
     * Undeleted lends, with the oldest CreateTime first.
     */
    public Observable<List<Lend>> observeUndeletedLends() {
        return daoSession.getLendDao().queryBuilder()
                .where(LendDao.Properties.IsDelete.notEq(true))
                .orderAsc(LendDao.Properties.CreateTime)
                .rx()
                .list();
    }

    /**
     * Undeleted trades, newest RecordTime first; listUndeletedTrades below is the blocking form of
     * the same query.
     */
    public Observable<List<Trade>> observeUndeletedTrades() {
        return daoSession.getTradeDao().queryBuilder()
                .where(TradeDao.Properties.IsDelete.notEq(true))
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .rx()
                .list();
    }

    public List<Trade> listUndeletedTrades() {
        return daoSession.getTradeDao().queryBuilder()
                .where(TradeDao.Properties.IsDelete.notEq(true))
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .list();
    }

    /**
     * A trade matches when either its Fund or its TFund equals fundUuid. That OR group is ANDed
     * with the delete filter.
     */
    public Observable<List<Trade>> observeUndeletedTradesByFund(String fundUuid) {
        return daoSession.getTradeDao().queryBuilder()
                .where(TradeDao.Properties.IsDelete.notEq(true))
                .whereOr(
                        TradeDao.Properties.Fund.eq(fundUuid),
                        TradeDao.Properties.TFund.eq(fundUuid)
                )
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .rx()
                .list();
    }


    /**
     * Same chain as observeUndeletedTradesByFund. Change both together.
     */
    public List<Trade> listUndeletedTradesByFund(String fundUuid) {
        return daoSession.getTradeDao().queryBuilder()
                .where(TradeDao.Properties.IsDelete.notEq(true))
                .whereOr(
                        TradeDao.Properties.Fund.eq(fundUuid),
                        TradeDao.Properties.TFund.eq(fundUuid)
                )
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .list();
    }

    /**
     * sortType 1 gives the largest Amount first, and 2 gives the newest CreateTime first. Any
     * other value, 0 or negative included, falls back to RecordTime and then CreateTime.
     */
    public Observable<List<Trade>> observeUndeletedTradesSortedBy(int sortType) {

        QueryBuilder<Trade> builder =
                daoSession.getTradeDao()
                        .queryBuilder()
                        .where(TradeDao.Properties.IsDelete.notEq(true));

        if (sortType == 1) {
            builder.orderDesc(TradeDao.Properties.Amount);
        } else if (sortType == 2) {
            builder.orderDesc(TradeDao.Properties.CreateTime);
        } else {
            builder.orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime);
        }

        return builder.rx().list();
    }

    public Observable<List<Trade>> observeTradesOfDay(LocalDate date) {

        // toDateTimeAtStartOfDay places the date in the JVM's default time zone, so the bounds
        // depend on that zone.
        DateTime dateTime = date.toDateTimeAtStartOfDay();
        // The minimum millisOfDay gives 00:00:00.000 and the maximum gives 23:59:59.999 of that
        // date. between is inclusive at both ends, so a trade at exactly midnight of the next day
        // is not included.
        long startMillis = dateTime.millisOfDay().withMinimumValue().getMillis();
        long endMillis = dateTime.millisOfDay().withMaximumValue().getMillis();

        return daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.RecordTime.between(startMillis, endMillis))
                .where(TradeDao.Properties.IsDelete.notEq(true))
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .rx()
                .list();
    }

    /**
     * Both bounds are inclusive, and the caller's millis are used as given, with no time-zone
     * adjustment.
     */
    public Observable<List<Trade>> observeTradesBetween(long startMillis, long endMillis) {

        return daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.RecordTime.between(startMillis, endMillis))
                .where(TradeDao.Properties.IsDelete.notEq(true))
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .rx()
                .list();
    }

    /**
     * Blocking twin of observeTradesBetween with the same filter and ordering.
     */
    public List<Trade> listTradesBetween(long start, long end) {
        return daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.RecordTime.between(start, end))
                .where(TradeDao.Properties.IsDelete.notEq(true))
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .list();
    }

    public Observable<List<Trade>> observeTradesBetweenByFund(long startMillis, long endMillis, Fund fund) {

        QueryBuilder<Trade> builder = daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.RecordTime.between(startMillis, endMillis))
                .where(TradeDao.Properties.IsDelete.notEq(true));

        // A null fund drops the fund condition, so every undeleted trade in the range is returned.
        // Only Fund is compared, not TFund as in observeUndeletedTradesByFund.
        if (fund != null) {
            builder.where(TradeDao.Properties.Fund.eq(fund.getUuid()));
        }

        return builder.orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .rx()
                .list();
    }

    /**
     * categoryUuid goes through StringUtils.defaultString before the match, unlike the fund uuid, which is used as is.
     */
    public Observable<List<Trade>> observeTradesBetweenByCategoryAndFund(long startMillis,
                                                                  long endMillis,
                                                                  String categoryUuid,
                                                                  Fund fund) {

        QueryBuilder<Trade> builder = daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.RecordTime.between(startMillis, endMillis))
                .where(TradeDao.Properties.Category.eq(StringUtils.defaultString(categoryUuid)))
                .where(TradeDao.Properties.IsDelete.notEq(true));

        if (fund != null) {
            builder.where(TradeDao.Properties.Fund.eq(fund.getUuid()));
        }

        return builder
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .rx()
                .list();
    }

    public Observable<List<Trade>> observeTradesBetweenByTypeAndFund(long startMillis,
                                                              long endMillis,
                                                              int type,
                                                              Fund fund) {

        // Same range, delete filter and optional fund condition as observeTradesBetweenByFund,
        // plus an exact match on Type.
        QueryBuilder<Trade> builder = daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.RecordTime.between(startMillis, endMillis))
                .where(TradeDao.Properties.Type.eq(type))
                .where(TradeDao.Properties.IsDelete.notEq(true));

        if (fund != null) {
            builder.where(TradeDao.Properties.Fund.eq(fund.getUuid()));
        }

        return builder
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .rx()
                .list();
    }

    /**
     * Only sortType 1 changes the chain: Amount is passed ahead of the RecordTime/CreateTime pair
     * that follows. Any other value, including 2, leaves just that pair. This is unlike
     * observeUndeletedTradesSortedBy, where 2 selects CreateTime.
     */
    public Observable<List<Trade>> observeTradesBetweenByTypeFundSorted(long startMillis,
                                                                 long endMillis,
                                                                 int type,
                                                                 Fund fund,
                                                                 int sortType) {

        QueryBuilder<Trade> builder = daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.RecordTime.between(startMillis, endMillis))
                .where(TradeDao.Properties.Type.eq(type))
                .where(TradeDao.Properties.IsDelete.notEq(true));

        if (fund != null) {
            builder.where(TradeDao.Properties.Fund.eq(fund.getUuid()));
        }

        if (sortType == 1) {
            builder.orderDesc(TradeDao.Properties.Amount);
        }

        return builder
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .rx()
                .list();
    }

    public Observable<List<Trade>> observeTradesOfYear(LocalDate date) {

        DateTime dateTime = date.toDateTimeAtStartOfDay();
        // Example: any date in a leap year gives 1 January 00:00:00.000 through 31 December
        // 23:59:59.999. The maximum dayOfYear is 366 in that case and 365 otherwise.
        long startMillis = dateTime.dayOfYear().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
        long endMillis = dateTime.dayOfYear().withMaximumValue().millisOfDay().withMaximumValue().getMillis();


        return daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.RecordTime.between(startMillis, endMillis))
                .where(TradeDao.Properties.IsDelete.notEq(true))
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .rx()
                .list();
    }

    public Observable<List<Trade>> observeTradesOfMonth(LocalDate date) {

        DateTime dateTime = date.toDateTimeAtStartOfDay();
        // Example: any date in February of a non-leap year gives the 1st at 00:00:00.000 through
        // the 28th at 23:59:59.999, because the maximum dayOfMonth follows the month's length.
        long startMillis = dateTime.dayOfMonth()
                .withMinimumValue().millisOfDay()
                .withMinimumValue().getMillis();
        long endMillis = dateTime.dayOfMonth()
                .withMaximumValue()
                .millisOfDay()
                .withMaximumValue()
                .getMillis();

        return daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.RecordTime.between(startMillis, endMillis))
                .where(TradeDao.Properties.IsDelete.notEq(true))
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .rx()
                .list();
    }

    public Observable<List<Trade>> observeTradesByCategory(Category category) {

        // category.getUuid() is used as is, without defaultString, so category itself must be
        // non-null.
        return daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.Category.eq(category.getUuid()))
                .where(TradeDao.Properties.IsDelete.notEq(true))
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .rx()
                .list();
    }

    /**
     * bookUUid must not be null: equals is called on it, and null throws NullPointerException.
     * countTradesByBook passes its uuid to StringUtils.equals instead.
     */
    public Observable<List<Trade>> observeTradesByBook(String bookUUid) {

        QueryBuilder<Trade> builder = daoSession.getTradeDao()
                .queryBuilder()
                .where(TradeDao.Properties.IsDelete.notEq(true))
                .orderDesc(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime);

        // The "default" branch matches trades with a NULL or empty B, the same rule
        // countTradesByBook uses.
        if(bookUUid.equals("default")) {
            builder.whereOr(TradeDao.Properties.B.isNull(),
                    TradeDao.Properties.B.eq(""));

        } else {
            builder.where(TradeDao.Properties.B.eq(bookUUid));
        }

        return builder.rx().list();
    }

    public Observable<List<AppWidget>> observeAppWidgets(int widgetId) {
        // All widget rows stored for one widget id; more than one row per id is possible, so the
        // result is a list.
        return daoSession.getAppWidgetDao()
                .queryBuilder()
                .where(AppWidgetDao.Properties.AppWidgetId.eq(widgetId))
                .rx()
                .list();
    }

    public List<AppWidget> listAppWidgets(int widgetId) {
        return daoSession.getAppWidgetDao()
                .queryBuilder()
                .where(AppWidgetDao.Properties.AppWidgetId.eq(widgetId))
                .list();
    }

    public void insertAppWidget(AppWidget widget) {
        // Plain insert of a widget row; observeAndDeleteAppWidgets removes rows by the same widget
        // id.
        daoSession.getAppWidgetDao().insert(widget);
    }

    public Observable<List<Category>> observeCategoriesByType(int type) {

        // Builder call order does not change the result: where conditions are ANDed and the
        // ordering is applied separately, so HideTime = 0 still filters even though it comes after
        // orderAsc. Only rows with HideTime exactly 0 pass, and NULL does not.
        return daoSession.getCategoryDao()
                .queryBuilder()
                .where(CategoryDao.Properties.Type.eq(type))
                .where(CategoryDao.Properties.IsDelete.notEq(true))
                .orderAsc(CategoryDao.Properties.Order)
                .where(CategoryDao.Properties.HideTime.eq(0L))
                .rx()
                .list();
    }

    public Observable<List<Category>> observeCategoriesByTypeSorted(int type) {

        // There is no delete or hide filter, so every category of the type is listed, in ascending
        // Order.
        return daoSession.getCategoryDao()
                .queryBuilder()
                .where(CategoryDao.Properties.Type.eq(type))
                .orderAsc(CategoryDao.Properties.Order)
                .rx()
                .list();
    }

    public Observable<List<Category>> observeUndeletedCategoriesByType(int type) {

        // Deleted categories are filtered out, but unlike observeCategoriesByType, hidden ones are
        // kept.
        return daoSession.getCategoryDao()
                .queryBuilder()
                .where(CategoryDao.Properties.Type.eq(type))
                .where(CategoryDao.Properties.IsDelete.notEq(true))
                .orderAsc(CategoryDao.Properties.Order)
                .rx()
                .list();
    }

    public Observable<List<Category>> observeCategories() {

        // Every category, deleted and hidden ones included, in ascending Order.
        return daoSession.getCategoryDao()
                .queryBuilder()
                .orderAsc(CategoryDao.Properties.Order)
                .rx()
                .list();
    }

    public List<Category> listCategoriesByOrder() {
        return daoSession.getCategoryDao()
                .queryBuilder()
                .orderAsc(CategoryDao.Properties.Order)
                .list();
    }

    public void saveCategories(Category... categories) {
        // saveInTx inserts or updates each category by its key, all in one transaction.
        daoSession.getCategoryDao().saveInTx(categories);
    }

    public void updateFunds(Fund... funds) {
        // updateInTx updates every fund in one transaction; funds must already have keys.
        daoSession.getFundDao().updateInTx(funds);
    }

    /**
     * The callback runs for every list emitted and calls daoSession.delete once per widget. An empty
     * list makes no calls.
     */
    public Observable<List<AppWidget>> observeAndDeleteAppWidgets(int widgetId) {
        return daoSession.getAppWidgetDao()
                .queryBuilder()
                .where(AppWidgetDao.Properties.AppWidgetId.eq(widgetId))
                .rx()
                .list()
                .doOnNext(appWidgets -> {
                    for (AppWidget w : appWidgets) {
                        daoSession.delete(w);
                    }
                });
    }

	public void deleteAllBudgets() {
		// Hard delete of every budget row.
		daoSession.getBudgetDao().deleteAll();
	}

	public void deleteAllBooks() {
		// Hard delete of every book row.
		daoSession.getBookDao().deleteAll();
	}

	/**
	 * Six DAOs, their cached entities dropped one call after another in the order written; the
	 * rows stay, and the next queries read them fresh from the tables.
	 */
	public void detachAll() {
		daoSession.getTradeDao().detachAll();
		daoSession.getFundDao().detachAll();
		daoSession.getBookDao().detachAll();
		daoSession.getCategoryDao().detachAll();
		daoSession.getBudgetDao().detachAll();
        daoSession.getLendDao().detachAll();
	}

    public void deleteAllLends() {
        // Hard delete of every lend row.
        daoSession.getLendDao().deleteAll();
    }

    public StateDao getStateDao() {
        // Each call builds a new StateDao with no arguments, so it does not go through daoSession.
        return new StateDao();
    }
}
