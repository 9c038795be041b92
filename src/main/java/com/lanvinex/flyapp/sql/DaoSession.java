/*
 * Builds one database session over a shared SQLiteDatabase with a DAO for each of seven entity
 * types. For each DAO, the constructor copies its configuration from the supplied map, gives the
 * copy an identity scope of the requested type, builds the DAO on that copy and registers it under
 * its entity class. The copies are kept so clear() can empty every identity scope, and the getters
 * return the DAOs built here.
 */
package com.lanvinex.flyapp.sql;

import android.database.sqlite.SQLiteDatabase;

import com.lanvinex.flyapp.sql.dao.Agency;
import com.lanvinex.flyapp.sql.dao.AgencyDao;
import com.lanvinex.flyapp.sql.dao.Area;
import com.lanvinex.flyapp.sql.dao.AreaDao;
import com.lanvinex.flyapp.sql.dao.FileDown;
import com.lanvinex.flyapp.sql.dao.FileDownDao;
import com.lanvinex.flyapp.sql.dao.Mobilesn;
import com.lanvinex.flyapp.sql.dao.MobilesnDao;
import com.lanvinex.flyapp.sql.dao.ParttimeType;
import com.lanvinex.flyapp.sql.dao.ParttimeTypeDao;
import com.lanvinex.flyapp.sql.dao.Salary;
import com.lanvinex.flyapp.sql.dao.SalaryDao;
import com.lanvinex.flyapp.sql.dao.Trade;
import com.lanvinex.flyapp.sql.dao.TradeDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each DaoConfig is this session's own copy, and its identity scope caches entities loaded
     * through the paired DAO while the session lives.
     */
    private final DaoConfig mobilesnDaoConfig;
    private final MobilesnDao mobilesnDao;

    private final DaoConfig areaDaoConfig;
    private final AreaDao areaDao;

    private final DaoConfig agencyDaoConfig;
    private final AgencyDao agencyDao;

    private final DaoConfig salaryDaoConfig;
    private final SalaryDao salaryDao;

    private final DaoConfig tradeDaoConfig;
    private final TradeDao tradeDao;

    private final DaoConfig fileDownDaoConfig;
    private final FileDownDao fileDownDao;

    private final DaoConfig parttimeTypeDaoConfig;
    private final ParttimeTypeDao parttimeTypeDao;

    /**
     * The map must hold a config for every DAO class used below, since Map.get returns null for a
     * missing key and the clone call then throws a NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope puts the scope on this session's copy, so the shared
        // map's configs stay untouched and two sessions built from one map keep separate caches.
        mobilesnDaoConfig = daoConfigMap.get(MobilesnDao.class).clone();
        mobilesnDaoConfig.initIdentityScope(type);

        mobilesnDao = new MobilesnDao(mobilesnDaoConfig, this);

        // Registering under the entity class lets the base session's generic methods find this DAO
        // from a Mobilesn object or class; the same three steps repeat for each entity below.
        registerDao(Mobilesn.class, mobilesnDao);

        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);

        areaDao = new AreaDao(areaDaoConfig, this);

        registerDao(Area.class, areaDao);

        agencyDaoConfig = daoConfigMap.get(AgencyDao.class).clone();
        agencyDaoConfig.initIdentityScope(type);

        agencyDao = new AgencyDao(agencyDaoConfig, this);

        registerDao(Agency.class, agencyDao);

        salaryDaoConfig = daoConfigMap.get(SalaryDao.class).clone();
        salaryDaoConfig.initIdentityScope(type);

        salaryDao = new SalaryDao(salaryDaoConfig, this);

        registerDao(Salary.class, salaryDao);

        tradeDaoConfig = daoConfigMap.get(TradeDao.class).clone();
        tradeDaoConfig.initIdentityScope(type);

        tradeDao = new TradeDao(tradeDaoConfig, this);

        registerDao(Trade.class, tradeDao);

        fileDownDaoConfig = daoConfigMap.get(FileDownDao.class).clone();
        fileDownDaoConfig.initIdentityScope(type);

        fileDownDao = new FileDownDao(fileDownDaoConfig, this);

        registerDao(FileDown.class, fileDownDao);

        parttimeTypeDaoConfig = daoConfigMap.get(ParttimeTypeDao.class).clone();
        parttimeTypeDaoConfig.initIdentityScope(type);

        parttimeTypeDao = new ParttimeTypeDao(parttimeTypeDaoConfig, this);

        registerDao(ParttimeType.class, parttimeTypeDao);
    }
    
    /**
     * Empties all seven identity scopes, so later loads read rows from the database again instead
     * of returning cached instances; stored data is not changed.
     */
    public void clear() {
        mobilesnDaoConfig.getIdentityScope().clear();
        areaDaoConfig.getIdentityScope().clear();
        agencyDaoConfig.getIdentityScope().clear();
        salaryDaoConfig.getIdentityScope().clear();
        tradeDaoConfig.getIdentityScope().clear();
        fileDownDaoConfig.getIdentityScope().clear();
        parttimeTypeDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the DAO created once in the constructor, so repeated calls give the same
     * instance bound to this session.
     */
    public AreaDao getAreaDao() {
        return areaDao;
    }

    public MobilesnDao getMobilesnDao() {
        return mobilesnDao;
    }

    public AgencyDao getAgencyDao() {
        return agencyDao;
    }

    public SalaryDao getSalaryDao() {
        return salaryDao;
    }

    public TradeDao getTradeDao() {
        return tradeDao;
    }

    public FileDownDao getFileDownDao() {
        return fileDownDao;
    }

    public ParttimeTypeDao getParttimeTypeDao() {
        return parttimeTypeDao;
    }

}
