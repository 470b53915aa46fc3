package com.eldaza.money.data.local;

import db.DaoSession;

import ea.f_2;

import ja.d_2;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import w9.c_2;

/**
 * Query and write helpers over a single DaoSession. The soft-delete, hide and restore methods
 * change the object passed in before writing it. The caller therefore sees the new flags even if
 * the write fails.
 */
public class DataQueries {

	private final DaoSession daoSession;

    /**
     * The session is held for the object's lifetime and never replaced.
     */
    public DataQueries(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public d_2<Book> observeSaveBook(Book book) {
        return daoSession.getBookDao().H().e(book);
    }

    public d_2<Book> observeInsertBook(Book book) {
        return daoSession.getBookDao().H().d(book);
    }

    public void insertBook(Book book) {
        daoSession.getBookDao().v(book);
    }

    public List<Trade> listTradesSortedByTime() {
        return daoSession.getTradeDao()
                .E()
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .l();
    }

    public List<Book> listBooksByUuid(String uuid) {
        return daoSession.getBookDao().E()
                .s(BookDao.Properties.U.a(uuid))
                .l();
    }

    public Book findBookByUuid(String uuid) {
        return daoSession.getBookDao().E()
                .s(BookDao.Properties.U.a(uuid))
                .p(BookDao.Properties.Ut)
                .k(1)
                .r();
    }

    public List<Book> listBooks() {
        return daoSession.getBookDao().E().l();
    }

    public d_2<List<Book>> observeDeletedBooks() {
        return daoSession.getBookDao().E()
                .s(BookDao.Properties.IsD.c(true))
                .n(BookDao.Properties.Ct)
                .q()
                .c();
    }

    public List<Book> listDeletedBooks() {
        return daoSession.getBookDao().E()
                .s(BookDao.Properties.IsD.c(true))
                .n(BookDao.Properties.Ct)
                .l();
    }

    /**
     * The three fields are set before the write so that the saved row carries them. The caller's
     * Book is changed in place, whatever the write's outcome.
     */
    public d_2<Book> observeDeleteBook(Book book) {
        book.setIsD(true);
        book.setIsSync(false);
        book.setUt(System.currentTimeMillis());
        return daoSession.getBookDao().H().e(book);
    }

    public d_2<Iterable<Book>> observeInsertBooks(List<Book> list) {
        return daoSession.getBookDao().H().f(list);
    }

    /**
     * Any book uuid other than "default" must match B exactly.
     */
    public long countTradesByBook(String bookUuid) {

        f_2<Trade> builder = daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.IsDelete.c(true));

        if(c_2.i(bookUuid, "default")) {
            // The default book also holds trades with no book set
            builder.t(
                    TradeDao.Properties.B.b(),
                    TradeDao.Properties.B.a("")
            );
        } else {
            builder.s(TradeDao.Properties.B.a(bookUuid));
        }

        return builder.h();
    }


    public d_2<Void> observeDeleteAllTrades() {
        return daoSession.getTradeDao().H().c();
    }

    public d_2<Void> observeDeleteAllFunds() {
        return daoSession.getFundDao().H().c();
    }

    public d_2<Void> observeDeleteAllCategories() {
        return daoSession.getCategoryDao().H().c();
    }

    /**
     * Same pattern as observeDeleteBook: set the delete flag, clear IsSync and stamp the time,
     * then write. The Fund argument is changed in place.
     */
    public d_2<Fund> observeDeleteFund(Fund fund) {
        fund.setIsDelete(true);
        fund.setIsSync(false);
        fund.setUpdateTime(System.currentTimeMillis());
        return daoSession.getFundDao().H().e(fund);
    }

    public Fund findFundByUuid(String uuid) {
        return daoSession.getFundDao().E()
                .s(FundDao.Properties.Uuid.a(c_2.d(uuid)))
                .r();
    }

    public List<Budget> listBudgetsByCategory(String categoryUuid) {
        return daoSession.getBudgetDao().E()
                .s(BudgetDao.Properties.C.a(categoryUuid))
                .p(BudgetDao.Properties.Ut)
                .l();
    }

    public d_2<Category> observeCategoryByUuid(String uuid) {
        return daoSession.getCategoryDao()
                .E()
                .s(
                        CategoryDao.Properties.Uuid.a(c_2.d(uuid))
                )
                .q()
                .d();
    }

    public d_2<Fund> observeFundByUuid(String uuid) {
        return daoSession.getFundDao()
                .E()
                .s(
                        FundDao.Properties.Uuid.a(c_2.d(uuid))
                )
                .q()
                .d();
    }

    public List<Fund> listUnsyncedFunds() {
        return daoSession.getFundDao().E()
                .s(FundDao.Properties.IsSync.c(true))
                .l();
    }

    public Category findCategoryByUuid(String uuid) {
        return daoSession.getCategoryDao()
                .E()
                .s(
                        CategoryDao.Properties.Uuid.a(c_2.d(uuid))
                )
                .r();
    }

    public List<Trade> listUnsyncedTrades() {
        return daoSession.getTradeDao().E()
                .s(TradeDao.Properties.IsSync.c(true))
                .l();
    }

    /**
     * The built-in categories are looked up by a fixed uuid string. A row created with a generated
     * uuid for the same purpose would not be counted here.
     */
    public boolean hasSalaryCategory() {
        return daoSession.getCategoryDao()
                .E()
                .s(CategoryDao.Properties.Uuid.a("salary"))
                .h() > 0;
    }

    public boolean hasKCategory() {
        return daoSession.getCategoryDao()
                .E()
                .s(CategoryDao.Properties.Uuid.a("k"))
                .h() > 0;
    }

    public boolean hasFoodCategory() {
        return daoSession.getCategoryDao()
                .E()
                .s(CategoryDao.Properties.Uuid.a("food"))
                .h() > 0;
    }

    /**
     * book must not be null, because isDefaultBook() is called on it first. The "default" check
     * goes through the Book itself here, not through a string compare as in countTradesByBook.
     */
    public Trade findFirstTradeOfBook(Book book) {

        f_2<Trade> builder = daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.IsDelete.c(true))
                .n(TradeDao.Properties.RecordTime);

        // Same two-condition handling of the default book as in countTradesByBook. Keep the two in
        // step.
        if(book.isDefaultBook()) {
            builder.t(
                    TradeDao.Properties.B.b(),
                    TradeDao.Properties.B.a("")
            );
        } else {
            builder.s(TradeDao.Properties.B.a(book.getU()));
        }

        return builder
                .k(1)
                .r();
    }

    public List<Book> listUnsyncedBooks() {
        return daoSession.getBookDao().E()
                .s(BookDao.Properties.IsSync.c(true))
                .l();
    }

    public List<Budget> listUnsyncedBudgets() {
        return daoSession.getBudgetDao().E()
                .s(BudgetDao.Properties.IsSync.c(true))
                .l();
    }

    public List<Category> listUnsyncedCategories() {
        return daoSession.getCategoryDao().E()
                .s(CategoryDao.Properties.IsSync.c(true))
                .l();
    }

    public List<Lend> listUnsyncedLends() {
        return daoSession.getLendDao().E()
                .s(LendDao.Properties.IsSync.c(true))
                .l();
    }

    public long countUnsyncedTrades() {
        return daoSession.getTradeDao().E()
                .s(TradeDao.Properties.IsSync.a(false))
                .h();
    }

	/**
	 * The checks run in the order written, and || stops at the first table with a match, so trades
	 * are checked first. Every matching row is loaded just to test the size, so the cost grows
	 * with the number of unsynced rows.
	 */
	public boolean hasUnsyncedData() {
		return daoSession.getTradeDao().E().s(TradeDao.Properties.IsSync.c(true)).l().size() > 0
				|| daoSession.getCategoryDao().E().s(CategoryDao.Properties.IsSync.c(true)).l().size() > 0
				|| daoSession.getFundDao().E().s(FundDao.Properties.IsSync.c(true)).l().size() > 0
				|| daoSession.getBudgetDao().E().s(BudgetDao.Properties.IsSync.c(true)).l().size() > 0
				|| daoSession.getBookDao().E().s(BookDao.Properties.IsSync.c(true)).l().size() > 0
				|| daoSession.getLendDao().E().s(LendDao.Properties.IsSync.c(true)).l().size() > 0;
	}

	public List<Budget> listBudgets() {
        return daoSession.getBudgetDao().E().l();
    }

    public List<Budget> listDeletedBudgets() {
        return daoSession.getBudgetDao()
                .E()
                .s(BudgetDao.Properties.IsD.c(true))
                .n(BudgetDao.Properties.O)
                .p(BudgetDao.Properties.Ct)
                .l();
    }

    /**
     * Same conditions and ordering as listDeletedBudgets. Change both together.
     */
    public d_2<List<Budget>> observeDeletedBudgets() {
        return daoSession.getBudgetDao()
                .E()
                .s(BudgetDao.Properties.IsD.c(true))
                .n(BudgetDao.Properties.O)
                .p(BudgetDao.Properties.Ct)
                .q()
                .c();
    }

    public List<Lend> listLends() {
        return daoSession.getLendDao().E().l();
    }

    public Lend findLendByUuid(String uuid) {
        return daoSession.getLendDao().E()
                .s(LendDao.Properties.Uuid.a(uuid))
                .k(1)
                .r();
    }

    public void updateBook(Book book) {
        daoSession.getBookDao().K(book);
    }

    public void updateBudget(Budget budget) {
        daoSession.getBudgetDao().K(budget);
    }

    public void updateCategory(Category category) {
        daoSession.getCategoryDao().K(category);
    }

    public void updateLend(Lend lend) {
        daoSession.getLendDao().K(lend);
    }

    public void updateTrade(Trade trade) {
        daoSession.getTradeDao().K(trade);
    }

    public void updateTrades(Iterable<Trade> trades) {
        daoSession.getTradeDao().L(trades);
    }

    public Trade findTradeByUuidSorted(String uuid) {
        return daoSession.getTradeDao().E()
                .s(TradeDao.Properties.Uuid.a(uuid))
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .r();
    }

    public Trade findTradeByUuid(String uuid) {
        return daoSession.getTradeDao().E()
                .s(TradeDao.Properties.Uuid.a(uuid))
                .r();
    }

    /**
     * The time, delete flag and IsSync are set on the passed Trade before it is written. The row
     * is kept and only flagged.
     */
    public void deleteTrade(Trade trade) {
        trade.setUpdateTime(System.currentTimeMillis());
        trade.setIsDelete(true);
        trade.setIsSync(false);
        daoSession.getTradeDao().K(trade);
    }

    public d_2<Trade> observeTradeByUuid(String uuid) {

        return daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.Uuid.a(uuid))
                .s(TradeDao.Properties.IsDelete.c(true))
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .q()
                .d();
    }

    public d_2<Trade> observeInsertTrade(Trade trade) {
        return daoSession.getTradeDao().H().d(trade);
    }

    public d_2<Fund> observeInsertFund(Fund fund) {
        return daoSession.getFundDao().H().d(fund);
    }

    public d_2<Iterable<Fund>> observeSaveFunds(List<Fund> funds) {
        return daoSession.getFundDao().H().f(funds);
    }

    public d_2<Fund> observeSaveFund(Fund fund) {
        return daoSession.getFundDao().H().e(fund);
    }

    public d_2<Category> observeInsertCategory(Category category) {
        return daoSession.getCategoryDao().H().d(category);
    }

    public d_2<Category> observeSaveCategory(Category category) {
        return daoSession.getCategoryDao().H().e(category);
    }

    public d_2<Iterable<Category>> observeInsertCategories(List<Category> categories) {
        return daoSession.getCategoryDao().H().f(categories);
    }

    public long insertTrade(Trade trade) {
        return daoSession.getTradeDao().v(trade);
    }

    public void insertLend(Lend lend) {
        daoSession.getLendDao().v(lend);
    }

    public void insertFund(Fund fund) {
        daoSession.getFundDao().v(fund);
    }

    public void insertBudget(Budget budget) {
        daoSession.getBudgetDao().v(budget);
    }

    public void insertOrReplaceBudget(Budget budget) {
        daoSession.getBudgetDao().e(budget);
    }

    /**
     * Mirrors deleteTrade for budgets: the row is flagged and written back, not removed.
     */
    public void softDeleteBudget(Budget budget) {
        budget.setUt(System.currentTimeMillis());
        budget.setIsD(true);
        budget.setIsSync(false);
        daoSession.getBudgetDao().K(budget);
    }

    /**
     * Restore and hide differ only in the Hidden value. Both clear IsSync and refresh the update
     * time, like the delete methods.
     */
    public d_2<Fund> observeRestoreFund(Fund fund) {
        fund.setHidden(false);
        fund.setIsSync(false);
        fund.setUpdateTime(System.currentTimeMillis());
        return daoSession.getFundDao().H().e(fund);
    }

    public d_2<Fund> observeHideFund(Fund fund) {
        fund.setHidden(true);
        fund.setIsSync(false);
        fund.setUpdateTime(System.currentTimeMillis());
        return daoSession.getFundDao().H().e(fund);
    }

    public d_2<List<Fund>> observeAllFundsByCreateTime() {
        return daoSession.getFundDao().E()
                .p(FundDao.Properties.CreateTime)
                .q()
                .c();
    }

    public List<Fund> listFundsByCreateTime() {
        return daoSession.getFundDao().E()
                .p(FundDao.Properties.CreateTime)
                .l();
    }

    /**
     * Same conditions as observeVisibleFunds minus the Hidden check, and the same
     * Order-then-CreateTime chain.
     */
    public d_2<List<Fund>> observeDeletedFunds() {
        return daoSession.getFundDao().E()
                .s(FundDao.Properties.IsDelete.c(true))
                .n(FundDao.Properties.Order)
                .p(FundDao.Properties.CreateTime)
                .q()
                .c();
    }

    public d_2<List<Fund>> observeDeletedHiddenFunds() {
        return daoSession.getFundDao().E()
                .s(FundDao.Properties.IsDelete.c(true))
                .s(FundDao.Properties.Hidden.a(true))
                .n(FundDao.Properties.Order)
                .p(FundDao.Properties.CreateTime)
                .q()
                .c();
    }

    public d_2<List<Fund>> observeVisibleFunds() {
        return daoSession.getFundDao().E()
                .s(FundDao.Properties.IsDelete.c(true))
                .t(
                        FundDao.Properties.Hidden.b(),
                        FundDao.Properties.Hidden.c(true)
                )
                .n(FundDao.Properties.Order)
                .p(FundDao.Properties.CreateTime)
                .q()
                .c();
    }

    public d_2<List<Lend>> observeDeletedLends() {
        return daoSession.getLendDao().E()
                .s(LendDao.Properties.IsDelete.c(true))
                .n(LendDao.Properties.CreateTime)
                .q()
                .c();
    }

    public d_2<List<Trade>> observeDeletedTrades() {
        return daoSession.getTradeDao().E()
                .s(TradeDao.Properties.IsDelete.c(true))
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .q()
                .c();
    }

    public List<Trade> listDeletedTrades() {
        return daoSession.getTradeDao().E()
                .s(TradeDao.Properties.IsDelete.c(true))
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .l();
    }

    /**
     * The same fund uuid is checked against both Fund and TFund. A trade is matched through either
     * column.
     */
    public d_2<List<Trade>> observeDeletedTradesByFund(String fundUuid) {
        return daoSession.getTradeDao().E()
                .s(TradeDao.Properties.IsDelete.c(true))
                .t(
                        TradeDao.Properties.Fund.a(fundUuid),
                        TradeDao.Properties.TFund.a(fundUuid)
                )
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .q()
                .c();
    }


    /**
     * Same chain as observeDeletedTradesByFund. Change both together.
     */
    public List<Trade> listDeletedTradesByFund(String fundUuid) {
        return daoSession.getTradeDao().E()
                .s(TradeDao.Properties.IsDelete.c(true))
                .t(
                        TradeDao.Properties.Fund.a(fundUuid),
                        TradeDao.Properties.TFund.a(fundUuid)
                )
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .l();
    }

    /**
     * sortType 1 uses Amount and 2 uses CreateTime. Any other value, including 0 or negatives,
     * uses RecordTime then CreateTime.
     */
    public d_2<List<Trade>> observeDeletedTradesSortedBy(int sortType) {

        f_2<Trade> builder =
                daoSession.getTradeDao()
                        .E()
                        .s(TradeDao.Properties.IsDelete.c(true));

        if (sortType == 1) {
            builder.p(TradeDao.Properties.Amount);
        } else if (sortType == 2) {
            builder.p(TradeDao.Properties.CreateTime);
        } else {
            builder.p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime);
        }

        return builder.q().c();
    }

    public d_2<List<Trade>> observeTradesOfDay(LocalDate date) {

        // The start of day uses the default time zone, so the same LocalDate gives different
        // millis on devices in different zones. date must not be null.
        DateTime dateTime = date.toDateTimeAtStartOfDay();
        // dateTime is already at the start of the day, so this normally equals dateTime's own
        // millis.
        long startMillis = dateTime.millisOfDay().withMinimumValue().getMillis();
        // The end is the last millisecond of the day, not the next midnight. On a 24-hour day, end
        // = start + 86,399,999.
        long endMillis = dateTime.millisOfDay().withMaximumValue().getMillis();

        return daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.RecordTime.ا(startMillis, endMillis))
                .s(TradeDao.Properties.IsDelete.c(true))
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .q()
                .c();
    }

    public d_2<List<Trade>> observeTradesBetween(long startMillis, long endMillis) {

        return daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.RecordTime.ا(startMillis, endMillis))
                .s(TradeDao.Properties.IsDelete.c(true))
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .q()
                .c();
    }

    public List<Trade> listTradesBetween(long start, long end) {
        return daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.RecordTime.ا(start, end))
                .s(TradeDao.Properties.IsDelete.c(true))
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .l();
    }

    /**
     * A null fund adds no Fund condition, so trades of every fund are included.
     */
    public d_2<List<Trade>> observeTradesBetweenByFund(long startMillis, long endMillis, Fund fund) {

        f_2<Trade> builder = daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.RecordTime.ا(startMillis, endMillis))
                .s(TradeDao.Properties.IsDelete.c(true));

        // The fund uuid is read only when fund is non-null.
        if (fund != null) {
            builder.s(TradeDao.Properties.Fund.a(fund.getUuid()));
        }

        return builder.p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .q()
                .c();
    }

    /**
     * categoryUuid goes through c_2.d before the match, unlike the fund uuid, which is used as is.
     */
    public d_2<List<Trade>> observeTradesBetweenByCategoryAndFund(long startMillis,
                                                                  long endMillis,
                                                                  String categoryUuid,
                                                                  Fund fund) {

        f_2<Trade> builder = daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.RecordTime.ا(startMillis, endMillis))
                .s(TradeDao.Properties.Category.a(c_2.d(categoryUuid)))
                .s(TradeDao.Properties.IsDelete.c(true));

        if (fund != null) {
            builder.s(TradeDao.Properties.Fund.a(fund.getUuid()));
        }

        return builder
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .q()
                .c();
    }

    public d_2<List<Trade>> observeTradesBetweenByTypeAndFund(long startMillis,
                                                              long endMillis,
                                                              int type,
                                                              Fund fund) {

        f_2<Trade> builder = daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.RecordTime.ا(startMillis, endMillis))
                .s(TradeDao.Properties.Type.a(type))
                .s(TradeDao.Properties.IsDelete.c(true));

        if (fund != null) {
            builder.s(TradeDao.Properties.Fund.a(fund.getUuid()));
        }

        return builder
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .q()
                .c();
    }

    /**
     * Only sortType 1 changes the chain: Amount is passed ahead of the RecordTime/CreateTime pair
     * that follows. Any other value, including 2, leaves just that pair. This is unlike
     * observeDeletedTradesSortedBy, where 2 selects CreateTime.
     */
    public d_2<List<Trade>> observeTradesBetweenByTypeFundSorted(long startMillis,
                                                                 long endMillis,
                                                                 int type,
                                                                 Fund fund,
                                                                 int sortType) {

        f_2<Trade> builder = daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.RecordTime.ا(startMillis, endMillis))
                .s(TradeDao.Properties.Type.a(type))
                .s(TradeDao.Properties.IsDelete.c(true));

        if (fund != null) {
            builder.s(TradeDao.Properties.Fund.a(fund.getUuid()));
        }

        if (sortType == 1) {
            builder.p(TradeDao.Properties.Amount);
        }

        return builder
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .q()
                .c();
    }

    public d_2<List<Trade>> observeTradesOfYear(LocalDate date) {

        // Start of day in the default zone, as in observeTradesOfDay.
        DateTime dateTime = date.toDateTimeAtStartOfDay();
        // Day 1 of the year at 00:00:00.000.
        long startMillis = dateTime.dayOfYear().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
        // The last day of the year is day 365 or 366 in a leap year, at 23:59:59.999. Any date in
        // a year gives the same pair of bounds.
        long endMillis = dateTime.dayOfYear().withMaximumValue().millisOfDay().withMaximumValue().getMillis();


        return daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.RecordTime.ا(startMillis, endMillis))
                .s(TradeDao.Properties.IsDelete.c(true))
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .q()
                .c();
    }

    public d_2<List<Trade>> observeTradesOfMonth(LocalDate date) {

        DateTime dateTime = date.toDateTimeAtStartOfDay();
        // Day 1 of the date's month at 00:00:00.000.
        long startMillis = dateTime.dayOfMonth()
                .withMinimumValue().millisOfDay()
                .withMinimumValue().getMillis();
        // The last day of that month is 28 to 31, depending on month and leap year, at
        // 23:59:59.999. For example, a February date in a leap year ends on the 29th.
        long endMillis = dateTime.dayOfMonth()
                .withMaximumValue()
                .millisOfDay()
                .withMaximumValue()
                .getMillis();

        return daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.RecordTime.ا(startMillis, endMillis))
                .s(TradeDao.Properties.IsDelete.c(true))
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .q()
                .c();
    }

    /**
     * category must not be null, because its uuid is read directly.
     */
    public d_2<List<Trade>> observeTradesByCategory(Category category) {

        return daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.Category.a(category.getUuid()))
                .s(TradeDao.Properties.IsDelete.c(true))
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime)
                .q()
                .c();
    }

    /**
     * bookUUid must not be null: equals is called on it, and null throws NullPointerException.
     * countTradesByBook passes its uuid to c_2.i instead.
     */
    public d_2<List<Trade>> observeTradesByBook(String bookUUid) {

        f_2<Trade> builder = daoSession.getTradeDao()
                .E()
                .s(TradeDao.Properties.IsDelete.c(true))
                .p(TradeDao.Properties.RecordTime, TradeDao.Properties.CreateTime);

        // Same two-condition default-book handling as countTradesByBook and findFirstTradeOfBook.
        if(bookUUid.equals("default")) {
            builder.t(TradeDao.Properties.B.b(),
                    TradeDao.Properties.B.a(""));

        } else {
            builder.s(TradeDao.Properties.B.a(bookUUid));
        }

        return builder.q().c();
    }

    public d_2<List<AppWidget>> observeAppWidgets(int widgetId) {
        return daoSession.getAppWidgetDao()
                .E()
                .s(AppWidgetDao.Properties.AppWidgetId.a(widgetId))
                .q()
                .c();
    }

    public List<AppWidget> listAppWidgets(int widgetId) {
        return daoSession.getAppWidgetDao()
                .E()
                .s(AppWidgetDao.Properties.AppWidgetId.a(widgetId))
                .l();
    }

    public void insertAppWidget(AppWidget widget) {
        daoSession.getAppWidgetDao().v(widget);
    }

    /**
     * Unlike observeCategoriesByTypeSorted, this also applies the IsDelete condition and requires
     * HideTime to equal 0L.
     */
    public d_2<List<Category>> observeCategoriesByType(int type) {

        return daoSession.getCategoryDao()
                .E()
                .s(CategoryDao.Properties.Type.a(type))
                .s(CategoryDao.Properties.IsDelete.c(true))
                .n(CategoryDao.Properties.Order)
                .s(CategoryDao.Properties.HideTime.a(0L))
                .q()
                .c();
    }

    public d_2<List<Category>> observeCategoriesByTypeSorted(int type) {

        return daoSession.getCategoryDao()
                .E()
                .s(CategoryDao.Properties.Type.a(type))
                .n(CategoryDao.Properties.Order)
                .q()
                .c();
    }

    public d_2<List<Category>> observeDeletedCategoriesByType(int type) {

        return daoSession.getCategoryDao()
                .E()
                .s(CategoryDao.Properties.Type.a(type))
                .s(CategoryDao.Properties.IsDelete.c(true))
                .n(CategoryDao.Properties.Order)
                .q()
                .c();
    }

    public d_2<List<Category>> observeCategories() {

        return daoSession.getCategoryDao()
                .E()
                .n(CategoryDao.Properties.Order)
                .q()
                .c();
    }

    public List<Category> listCategoriesByOrder() {
        return daoSession.getCategoryDao()
                .E()
                .n(CategoryDao.Properties.Order)
                .l();
    }

    public void deleteCategories(Category... categories) {
        daoSession.getCategoryDao().J(categories);
    }

    public void deleteFunds(Fund... funds) {
        daoSession.getFundDao().M(funds);
    }

    /**
     * The callback runs for every list emitted and calls daoSession.ا once per widget. An empty
     * list makes no calls.
     */
    public d_2<List<AppWidget>> observeAndRefreshAppWidgets(int widgetId) {
        return daoSession.getAppWidgetDao()
                .E()
                .s(AppWidgetDao.Properties.AppWidgetId.a(widgetId))
                .q()
                .c()
                .e(appWidgets -> {
                    for (AppWidget w : appWidgets) {
                        daoSession.ا(w);
                    }
                });
    }

	public void deleteAllBudgets() {
		daoSession.getBudgetDao().f();
	}

	public void deleteAllBooks() {
		daoSession.getBookDao().f();
	}

	/**
	 * Six tables, emptied one call after another in the order written, with no transaction around
	 * them in this method. If a call throws partway, the calls before it have already run.
	 */
	public void deleteAllData() {
		daoSession.getTradeDao().i();
		daoSession.getFundDao().i();
		daoSession.getBookDao().i();
		daoSession.getCategoryDao().i();
		daoSession.getBudgetDao().i();
        daoSession.getLendDao().i();
	}

    public void deleteAllLends() {
        daoSession.getLendDao().f();
    }
}
