package com.lanvinex.flyapp.sql.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "qj_parttime_type".
 */
public class ParttimeTypeDao extends AbstractDao<ParttimeType, Long> {

    public static final String TABLENAME = "qj_parttime_type";

    /**
     * Properties of entity ParttimeType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Updatetime = new Property(2, long.class, "updatetime", false, "updatetime");
    };

    /**
     * Both session classes (DaoSession and DaoSessionHolder) create their DAOs through this.
     */
    public ParttimeTypeDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'qj_parttime_type' (" + //
                "'id' INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "'name' TEXT," + // 1: name
                "'updatetime' INTEGER NOT NULL);"); // 2: updatetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'qj_parttime_type'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ParttimeType entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getUpdatetime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public ParttimeType readEntity(Cursor cursor, int offset) {
        ParttimeType entity = new ParttimeType( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2) // updatetime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ParttimeType entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdatetime(cursor.getLong(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(ParttimeType entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ParttimeType entity) {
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
    public void saveUpdates(List<ParttimeType> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        insertOrReplaceInTx(list);
    }

}
