package com.lanvinex.flyapp.sql.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "file_down".
 */
public class FileDownDao extends AbstractDao<FileDown, Long> {

    public static final String TABLENAME = "file_down";

    /**
     * Properties of entity FileDown.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property FileName = new Property(1, String.class, "fileName", false, "fileName");
        public final static Property Url = new Property(2, String.class, "url", false, "url");
        public final static Property TotalSize = new Property(3, int.class, "totalSize", false, "totalSize");
        public final static Property CompeleteSize = new Property(4, int.class, "compeleteSize", false, "compeleteSize");
        public final static Property StartPos = new Property(5, int.class, "startPos", false, "startPos");
        public final static Property EndPos = new Property(6, int.class, "endPos", false, "endPos");
    };

    /**
     * Both session classes (DaoSession and DaoSessionHolder) create their DAOs through this.
     */
    public FileDownDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'file_down' (" + //
                "'id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'fileName' TEXT," + // 1: fileName
                "'url' TEXT," + // 2: url
                "'totalSize' INTEGER NOT NULL," + // 3: totalSize
                "'compeleteSize' INTEGER NOT NULL," + // 4: compeleteSize
                "'startPos' INTEGER NOT NULL," + // 5: startPos
                "'endPos' INTEGER NOT NULL);"); // 6: endPos
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'file_down'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FileDown entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.getTotalSize());
        stmt.bindLong(5, entity.getCompeleteSize());
        stmt.bindLong(6, entity.getStartPos());
        stmt.bindLong(7, entity.getEndPos());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileDown readEntity(Cursor cursor, int offset) {
        FileDown entity = new FileDown( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.getInt(offset + 3), // totalSize
            cursor.getInt(offset + 4), // compeleteSize
            cursor.getInt(offset + 5), // startPos
            cursor.getInt(offset + 6) // endPos
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileDown entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTotalSize(cursor.getInt(offset + 3));
        entity.setCompeleteSize(cursor.getInt(offset + 4));
        entity.setStartPos(cursor.getInt(offset + 5));
        entity.setEndPos(cursor.getInt(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(FileDown entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileDown entity) {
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

}
