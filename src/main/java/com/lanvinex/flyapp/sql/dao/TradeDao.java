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
 * DAO for table "54qj_category_trade".
 */
public class TradeDao extends AbstractDao<Trade, Long> {

    public static final String TABLENAME = "\"54qj_category_trade\"";

    /**
     * Properties of entity Trade.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Parentid = new Property(2, int.class, "parentid", false, "parentid");
        public final static Property Isdeleted = new Property(3, int.class, "isdeleted", false, "isdeleted");
        public final static Property Sort = new Property(4, int.class, "sort", false, "sort");
        public final static Property Addtime = new Property(5, long.class, "addtime", false, "addtime");
        public final static Property Updatetime = new Property(6, long.class, "updatetime", false, "updatetime");
        public final static Property Level = new Property(7, int.class, "level", false, "level");
    };

    /**
     * Both session classes (DaoSession and DaoSessionHolder) create their DAOs through this.
     */
    public TradeDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'54qj_category_trade' (" + //
                "'id' INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "'name' TEXT," + // 1: name
                "'parentid' INTEGER NOT NULL," + // 2: parentid
                "'isdeleted' INTEGER NOT NULL," + // 3: isdeleted
                "'sort' INTEGER NOT NULL," + // 4: sort
                "'addtime' INTEGER NOT NULL," + // 5: addtime
                "'updatetime' INTEGER NOT NULL," + // 6: updatetime
                "'level' INTEGER NOT NULL);"); // 7: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'54qj_category_trade'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Trade entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getParentid());
        stmt.bindLong(4, entity.getIsdeleted());
        stmt.bindLong(5, entity.getSort());
        stmt.bindLong(6, entity.getAddtime());
        stmt.bindLong(7, entity.getUpdatetime());
        stmt.bindLong(8, entity.getLevel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public Trade readEntity(Cursor cursor, int offset) {
        Trade entity = new Trade( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // parentid
            cursor.getInt(offset + 3), // isdeleted
            cursor.getInt(offset + 4), // sort
            cursor.getLong(offset + 5), // addtime
            cursor.getLong(offset + 6), // updatetime
            cursor.getInt(offset + 7) // level
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Trade entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentid(cursor.getInt(offset + 2));
        entity.setIsdeleted(cursor.getInt(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setAddtime(cursor.getLong(offset + 5));
        entity.setUpdatetime(cursor.getLong(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(Trade entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Trade entity) {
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
    public void saveUpdates(List<Trade> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        insertOrReplaceInTx(list);
    }

}
