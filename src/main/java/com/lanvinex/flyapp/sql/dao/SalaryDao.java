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
 * DAO for table "54qj_category_salary".
 */
public class SalaryDao extends AbstractDao<Salary, Long> {

    public static final String TABLENAME = "\"54qj_category_salary\"";

    /**
     * Properties of entity Salary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Isdeleted = new Property(2, int.class, "isdeleted", false, "isdeleted");
        public final static Property Sort = new Property(3, int.class, "sort", false, "sort");
        public final static Property Addtime = new Property(4, long.class, "addtime", false, "addtime");
        public final static Property Updatetime = new Property(5, long.class, "updatetime", false, "updatetime");
    };

    /**
     * Both session classes (DaoSession and DaoSessionHolder) create their DAOs through this.
     */
    public SalaryDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'54qj_category_salary' (" + //
                "'id' INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "'name' TEXT," + // 1: name
                "'isdeleted' INTEGER NOT NULL," + // 2: isdeleted
                "'sort' INTEGER NOT NULL," + // 3: sort
                "'addtime' INTEGER NOT NULL," + // 4: addtime
                "'updatetime' INTEGER NOT NULL);"); // 5: updatetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'54qj_category_salary'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Salary entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIsdeleted());
        stmt.bindLong(4, entity.getSort());
        stmt.bindLong(5, entity.getAddtime());
        stmt.bindLong(6, entity.getUpdatetime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public Salary readEntity(Cursor cursor, int offset) {
        Salary entity = new Salary( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // isdeleted
            cursor.getInt(offset + 3), // sort
            cursor.getLong(offset + 4), // addtime
            cursor.getLong(offset + 5) // updatetime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Salary entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsdeleted(cursor.getInt(offset + 2));
        entity.setSort(cursor.getInt(offset + 3));
        entity.setAddtime(cursor.getLong(offset + 4));
        entity.setUpdatetime(cursor.getLong(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(Salary entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Salary entity) {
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
    public void saveUpdates(List<Salary> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        insertOrReplaceInTx(list);
    }

}
