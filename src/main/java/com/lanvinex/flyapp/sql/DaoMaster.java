/*
 * Defines the greenDAO schema for eight local tables, creating and dropping them together and
 * registering their DAO classes. SQLiteOpenHelper calls onCreate for a new database file and
 * onUpgrade when the stored version is lower than SCHEMA_VERSION. The upgrade path discards all
 * rows and rebuilds the tables. Sessions created by newSession share the database and the DAO
 * configurations filled in by the constructor's registerDaoClass calls.
 */
package com.lanvinex.flyapp.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lanvinex.flyapp.sql.dao.AgencyDao;
import com.lanvinex.flyapp.sql.dao.AreaDao;
import com.lanvinex.flyapp.sql.dao.EduMajorDao;
import com.lanvinex.flyapp.sql.dao.FileDownDao;
import com.lanvinex.flyapp.sql.dao.MobilesnDao;
import com.lanvinex.flyapp.sql.dao.ParttimeTypeDao;
import com.lanvinex.flyapp.sql.dao.SalaryDao;
import com.lanvinex.flyapp.sql.dao.TradeDao;
import com.lanvinex.flyapp.util.LogUtil;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
	/**
	 * This is passed to both SQLiteOpenHelper and AbstractDaoMaster; raising it makes
	 * UpgradeOpenHelper wipe existing data on the next open.
	 */
	public static final int SCHEMA_VERSION = 3;

	/**
	 * Creates underlying database table using DAOs.
	 */
	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
		MobilesnDao.createTable(db, ifNotExists);
		AreaDao.createTable(db, ifNotExists);
		AgencyDao.createTable(db, ifNotExists);
		SalaryDao.createTable(db, ifNotExists);
		TradeDao.createTable(db, ifNotExists);
		FileDownDao.createTable(db, ifNotExists);
		ParttimeTypeDao.createTable(db, ifNotExists);
		EduMajorDao.createTable(db, ifNotExists);
	}

	/**
	 * Drops underlying database table using DAOs.
	 */
	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
		MobilesnDao.dropTable(db, ifExists);
		AreaDao.dropTable(db, ifExists);
		AgencyDao.dropTable(db, ifExists);
		SalaryDao.dropTable(db, ifExists);
		TradeDao.dropTable(db, ifExists);
		FileDownDao.dropTable(db, ifExists);
		ParttimeTypeDao.dropTable(db, ifExists);
		EduMajorDao.dropTable(db, ifExists);
	}

	/**
	 * This is abstract because it leaves onUpgrade, which SQLiteOpenHelper requires, to subclasses
	 * such as UpgradeOpenHelper.
	 */
	public static abstract class DatabaseOpenHelper extends SQLiteOpenHelper {
		public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			// Passing true makes creation skip tables that already exist instead of failing.
			createAllTables(db, true);
		}
	}

	/**
	 * Drops all tables on upgrade and creates them again.
	 */
	public static class UpgradeOpenHelper extends DatabaseOpenHelper {
		public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			LogUtil.verbose("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			// Every upgrade, such as from version 1 or 2 to 3, loses all rows in the eight tables;
			// nothing is migrated.
			dropAllTables(db, true);
			onCreate(db);
		}
	}

	/**
	 * Each registered DAO class gets a configuration in daoConfigMap, which every session built by
	 * newSession receives.
	 */
	public DaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(AreaDao.class);
		registerDaoClass(MobilesnDao.class);
		registerDaoClass(AgencyDao.class);
		registerDaoClass(SalaryDao.class);
		registerDaoClass(TradeDao.class);
		registerDaoClass(FileDownDao.class);
		registerDaoClass(ParttimeTypeDao.class);
		registerDaoClass(EduMajorDao.class);
	}

	/**
	 * This defaults to the Session identity scope, under which entities are cached per session.
	 */
	public DaoSessionHolder newSession() {
		return new DaoSessionHolder(db, IdentityScopeType.Session, daoConfigMap);
	}

	public DaoSessionHolder newSession(IdentityScopeType type) {
		return new DaoSessionHolder(db, type, daoConfigMap);
	}

}
