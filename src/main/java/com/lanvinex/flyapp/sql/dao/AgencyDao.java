package com.lanvinex.flyapp.sql.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "category_deu_agency_mobile_2014_6_4".
 */
public class AgencyDao extends AbstractDao<Agency, Long> {

    public static final String TABLENAME = "category_deu_agency_mobile_2014_6_4";

    /**
     * Properties of entity Agency.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Cityid = new Property(2, int.class, "cityid", false, "cityid");
        public final static Property Firstchar = new Property(3, String.class, "firstchar", false, "firstchar");
        public final static Property Tempid = new Property(4, int.class, "tempid", false, "tempid");
        public final static Property Weight = new Property(5, int.class, "weight", false, "weight");
        public final static Property Updatetime = new Property(6, long.class, "updatetime", false, "updatetime");
    };

    /**
     * Both session classes (DaoSession and DaoSessionHolder) create their DAOs through this.
     */
    public AgencyDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'category_deu_agency_mobile_2014_6_4' (" + //
                "'id' INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "'name' TEXT," + // 1: name
                "'cityid' INTEGER NOT NULL," + // 2: cityid
                "'firstchar' TEXT," + // 3: firstchar
                "'tempid' INTEGER NOT NULL," + // 4: tempid
                "'weight' INTEGER NOT NULL," + // 5: weight
                "'updatetime' INTEGER NOT NULL);"); // 6: updatetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'category_deu_agency_mobile_2014_6_4'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Agency entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getCityid());

        String firstchar = entity.getFirstchar();
        if (firstchar != null) {
            stmt.bindString(4, firstchar);
        }
        stmt.bindLong(5, entity.getTempid());
        stmt.bindLong(6, entity.getWeight());
        stmt.bindLong(7, entity.getUpdatetime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public Agency readEntity(Cursor cursor, int offset) {
        Agency entity = new Agency( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // cityid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstchar
            cursor.getInt(offset + 4), // tempid
            cursor.getInt(offset + 5), // weight
            cursor.getLong(offset + 6) // updatetime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Agency entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityid(cursor.getInt(offset + 2));
        entity.setFirstchar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTempid(cursor.getInt(offset + 4));
        entity.setWeight(cursor.getInt(offset + 5));
        entity.setUpdatetime(cursor.getLong(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(Agency entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Agency entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Writes the rows the sync returned: a row whose id is already stored is replaced, a new id
     * is added. A missing list (the key was absent from the reply) changes nothing.
     */
    public void saveUpdates(List<Agency> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        insertOrReplaceInTx(list);
    }

    /**
     * Agencies (schools) of the area pid, heaviest weight first.
     */
    public List<com.lanvinex.flyapp.model.Agency> getAgency(int pid) {
        List<com.lanvinex.flyapp.model.Agency> agencies = new ArrayList<com.lanvinex.flyapp.model.Agency>();
        Cursor cursor = db.rawQuery("SELECT T.id, T.name, T.cityid, T.firstchar, T.tempid, T.weight"
                + " FROM " + TABLENAME + " T WHERE T.cityid = ? ORDER BY T.weight DESC, T.id",
                new String[]{String.valueOf(pid)});
        try {
            while (cursor.moveToNext()) {
                com.lanvinex.flyapp.model.Agency agency = new com.lanvinex.flyapp.model.Agency();
                agency.setId(cursor.getInt(0));
                agency.setName(cursor.getString(1));
                agency.setCityid(cursor.getInt(2));
                agency.setFirstchar(cursor.getString(3));
                agency.setTempId(cursor.getInt(4));
                agency.setWeight(cursor.getInt(5));
                agencies.add(agency);
            }
        } finally {
            cursor.close();
        }
        return agencies;
    }

}
