/*
 * Builds the greenDAO session for eight entity tables. For each table it clones the shared
 * DaoConfig from the given map and gives the clone its own identity scope of the requested type.
 * It then creates the DAO bound to this session and registers it under its entity class.
 * clearIdentityScopes empties every table's entity cache, and the getters return the DAOs that
 * DaoMasterManager and TableSyncTask use.
 */
package com.lanvinex.flyapp.sql;

import android.database.sqlite.SQLiteDatabase;

import com.lanvinex.flyapp.sql.dao.Agency;
import com.lanvinex.flyapp.sql.dao.AgencyDao;
import com.lanvinex.flyapp.sql.dao.Area;
import com.lanvinex.flyapp.sql.dao.AreaDao;
import com.lanvinex.flyapp.sql.dao.EduMajor;
import com.lanvinex.flyapp.sql.dao.EduMajorDao;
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

public class DaoSessionHolder extends AbstractDaoSession {

    /**
     * Configs are kept as fields so clearIdentityScopes can reach each table's scope.
     */
    private final DaoConfig mobilesnConfig;
    private final MobilesnDao mobilesnDao;
    private final DaoConfig areaConfig;
    private final AreaDao areaDao;
    private final DaoConfig agencyConfig;
    private final AgencyDao agencyDao;
    private final DaoConfig salaryConfig;
    private final SalaryDao salaryDao;
    private final DaoConfig tradeConfig;
    private final TradeDao tradeDao;
    private final DaoConfig fileDownConfig;
    private final FileDownDao fileDownDao;
    private final DaoConfig parttimeTypeConfig;
    private final ParttimeTypeDao parttimeTypeDao;
    private final DaoConfig eduMajorConfig;
    private final EduMajorDao eduMajorDao;

    /**
     * The map must hold an entry for each of the eight DAO classes; a missing one makes get return
     * null and the clone call throw. Cloning keeps this session's scopes separate from the configs
     * in the map.
     */
    public DaoSessionHolder(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        mobilesnConfig = daoConfigMap.get(MobilesnDao.class).clone();
        mobilesnConfig.initIdentityScope(type);

        mobilesnDao = new MobilesnDao(mobilesnConfig, this);

        // Registration maps the entity class to its DAO so the base session's generic insert, load
        // and delete calls can find it by entity type.
        registerDao(Mobilesn.class, mobilesnDao);

        areaConfig = daoConfigMap.get(AreaDao.class).clone();
        areaConfig.initIdentityScope(type);

        areaDao = new AreaDao(areaConfig, this);

        registerDao(Area.class, areaDao);

        agencyConfig = daoConfigMap.get(AgencyDao.class).clone();
        agencyConfig.initIdentityScope(type);

        agencyDao = new AgencyDao(agencyConfig, this);

        registerDao(Agency.class, agencyDao);

        salaryConfig = daoConfigMap.get(SalaryDao.class).clone();
        salaryConfig.initIdentityScope(type);

        salaryDao = new SalaryDao(salaryConfig, this);

        registerDao(Salary.class, salaryDao);

        tradeConfig = daoConfigMap.get(TradeDao.class).clone();
        tradeConfig.initIdentityScope(type);

        tradeDao = new TradeDao(tradeConfig, this);

        registerDao(Trade.class, tradeDao);

        // FileDown is the one table here that buildUpdateJson and TableSyncTask do not sync.
        fileDownConfig = daoConfigMap.get(FileDownDao.class).clone();
        fileDownConfig.initIdentityScope(type);

        fileDownDao = new FileDownDao(fileDownConfig, this);

        registerDao(FileDown.class, fileDownDao);

        parttimeTypeConfig = daoConfigMap.get(ParttimeTypeDao.class).clone();
        parttimeTypeConfig.initIdentityScope(type);

        parttimeTypeDao = new ParttimeTypeDao(parttimeTypeConfig, this);

        registerDao(ParttimeType.class, parttimeTypeDao);

        eduMajorConfig = daoConfigMap.get(EduMajorDao.class).clone();
        eduMajorConfig.initIdentityScope(type);

        eduMajorDao = new EduMajorDao(eduMajorConfig, this);

        registerDao(EduMajor.class, eduMajorDao);
    }
    
    /**
     * Drops cached entity objects in all eight tables, so later loads build objects from the
     * database rows again.
     */
    public void clearIdentityScopes() {
        mobilesnConfig.getIdentityScope().clear();
        areaConfig.getIdentityScope().clear();
        agencyConfig.getIdentityScope().clear();
        salaryConfig.getIdentityScope().clear();
        tradeConfig.getIdentityScope().clear();
        fileDownConfig.getIdentityScope().clear();
        parttimeTypeConfig.getIdentityScope().clear();
        eduMajorConfig.getIdentityScope().clear();
    }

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

    public EduMajorDao getEduMajorDao() {
        return eduMajorDao;
    }

}
