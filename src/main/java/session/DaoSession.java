/*
 * Builds a greenDAO session over one database. Each of the seven entity DAOs gets its own copy of
 * the generated config with an identity scope of the given type, is built against this session,
 * and is registered under its entity class. The getters return those same instances for the life
 * of the session.
 */
package session;

import com.eldaza.money.data.local.AppWidget;
import com.eldaza.money.data.local.AppWidgetDao;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.BookDao;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.BudgetDao;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.CategoryDao;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.FundDao;
import com.eldaza.money.data.local.Lend;
import com.eldaza.money.data.local.LendDao;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.data.local.TradeDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, all sharing the session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final AppWidgetDao appWidgetDao;
    private final BookDao bookDao;
    private final BudgetDao budgetDao;
    private final CategoryDao categoryDao;
    private final FundDao fundDao;
    private final LendDao lendDao;
    private final TradeDao tradeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the configs in the shared map untouched, so each session gets its own
        // identity scopes instead of sharing a cache with other sessions. A DAO class missing from
        // the map fails here with a NullPointerException.
        DaoConfig appWidgetDaoConfig = daoConfigMap.get(AppWidgetDao.class).clone();
        // The type decides whether this DAO caches entities by key; the same type applies to all
        // seven DAOs.
        appWidgetDaoConfig.initIdentityScope(type);
        DaoConfig bookDaoConfig = daoConfigMap.get(BookDao.class).clone();
        bookDaoConfig.initIdentityScope(type);
        DaoConfig budgetDaoConfig = daoConfigMap.get(BudgetDao.class).clone();
        budgetDaoConfig.initIdentityScope(type);
        DaoConfig categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);
        DaoConfig fundDaoConfig = daoConfigMap.get(FundDao.class).clone();
        fundDaoConfig.initIdentityScope(type);
        DaoConfig lendDaoConfig = daoConfigMap.get(LendDao.class).clone();
        lendDaoConfig.initIdentityScope(type);
        DaoConfig tradeDaoConfig = daoConfigMap.get(TradeDao.class).clone();
        tradeDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is ready, and each receives this session.
        appWidgetDao = new AppWidgetDao(appWidgetDaoConfig, this);
        bookDao = new BookDao(bookDaoConfig, this);
        budgetDao = new BudgetDao(budgetDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        fundDao = new FundDao(fundDaoConfig, this);
        lendDao = new LendDao(lendDaoConfig, this);
        tradeDao = new TradeDao(tradeDaoConfig, this);

        // Registering maps each entity class to its DAO, so the base session's generic insert,
        // load and delete calls can find it from an entity's class.
        registerDao(AppWidget.class, appWidgetDao);
        registerDao(Book.class, bookDao);
        registerDao(Budget.class, budgetDao);
        registerDao(Category.class, categoryDao);
        registerDao(Fund.class, fundDao);
        registerDao(Lend.class, lendDao);
        registerDao(Trade.class, tradeDao);
    }

    /**
     * Each getter returns the instance built in the constructor, which is never replaced.
     */
    public AppWidgetDao getAppWidgetDao() {
        return appWidgetDao;
    }

    public BookDao getBookDao() {
        return bookDao;
    }

    public BudgetDao getBudgetDao() {
        return budgetDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public FundDao getFundDao() {
        return fundDao;
    }

    public LendDao getLendDao() {
        return lendDao;
    }

    public TradeDao getTradeDao() {
        return tradeDao;
    }

}
