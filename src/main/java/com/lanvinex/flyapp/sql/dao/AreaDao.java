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
 * DAO for table "54qj_category_area".
 */
public class AreaDao extends AbstractDao<Area, Long> {

    public static final String TABLENAME = "\"54qj_category_area\"";

    /**
     * Properties of entity Area.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Topid = new Property(2, int.class, "topid", false, "topid");
        public final static Property Parentid = new Property(3, int.class, "parentid", false, "parentid");
        public final static Property Updatetime = new Property(4, long.class, "updatetime", false, "updatetime");
    };

    /**
     * Both session classes (DaoSession and DaoSessionHolder) create their DAOs through this.
     */
    public AreaDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'54qj_category_area' (" + //
                "'id' INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "'name' TEXT," + // 1: name
                "'topid' INTEGER NOT NULL," + // 2: topid
                "'parentid' INTEGER NOT NULL," + // 3: parentid
                "'updatetime' INTEGER NOT NULL);"); // 4: updatetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'54qj_category_area'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Area entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getTopid());
        stmt.bindLong(4, entity.getParentid());
        stmt.bindLong(5, entity.getUpdatetime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public Area readEntity(Cursor cursor, int offset) {
        Area entity = new Area( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // topid
            cursor.getInt(offset + 3), // parentid
            cursor.getLong(offset + 4) // updatetime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTopid(cursor.getInt(offset + 2));
        entity.setParentid(cursor.getInt(offset + 3));
        entity.setUpdatetime(cursor.getLong(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(Area entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Area entity) {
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
    public void saveUpdates(List<Area> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        insertOrReplaceInTx(list);
    }

    /**
     * Areas whose parentid is pid (0 gives the top level), each with the number of its own
     * children in childCount.
     */
    public List<com.lanvinex.flyapp.model.db.Area> getAreas(int pid) {
        List<com.lanvinex.flyapp.model.db.Area> areas = new ArrayList<com.lanvinex.flyapp.model.db.Area>();
        Cursor cursor = db.rawQuery("SELECT T.id, T.name, T.topid, T.parentid,"
                + " (SELECT COUNT(*) FROM " + TABLENAME + " C WHERE C.parentid = T.id)"
                + " FROM " + TABLENAME + " T WHERE T.parentid = ? ORDER BY T.id",
                new String[]{String.valueOf(pid)});
        try {
            while (cursor.moveToNext()) {
                com.lanvinex.flyapp.model.db.Area area = new com.lanvinex.flyapp.model.db.Area(cursor.getInt(0), cursor.getString(1));
                area.setTopid(cursor.getInt(2));
                area.setParentid(cursor.getInt(3));
                area.setChildCount(cursor.getInt(4));
                areas.add(area);
            }
        } finally {
            cursor.close();
        }
        return areas;
    }

    /**
     * Id of the area with exactly this name, or -1 when there is none.
     */
    public int getAreasID(String name) {
        int id = -1;
        if (name == null) {
            return id;
        }
        Cursor cursor = db.rawQuery("SELECT T.id FROM " + TABLENAME + " T WHERE T.name = ? LIMIT 1",
                new String[]{name});
        try {
            if (cursor.moveToFirst()) {
                id = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        return id;
    }

}
