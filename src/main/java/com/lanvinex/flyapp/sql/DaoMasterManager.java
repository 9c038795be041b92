/*
 * Keeps the app's one main SQLite database and its shared greenDAO session. On first init it
 * copies a prebuilt database file from the APK assets into the app's databases folder, opens it
 * through DaoMaster's upgrade helper and builds a DaoSessionHolder. It then queues a background
 * TableSyncTask and registers a connectivity receiver whose NetworkListenerAdapter queues another
 * sync on each reconnect. Shared preferences named after the class record which asset files were
 * copied and a version number, and checkDbVersion copies the main file again while that number is
 * below 3. getDatabase opens other asset databases by name and caches them until closeDatabase or
 * closeAllDatabases.
 */
package com.lanvinex.flyapp.sql;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.util.Log;

import com.lanvinex.flyapp.receiver.ConnectionChangeReceiver;
import com.lanvinex.flyapp.sql.dao.Agency;
import com.lanvinex.flyapp.sql.dao.AgencyDao;
import com.lanvinex.flyapp.sql.dao.Area;
import com.lanvinex.flyapp.sql.dao.AreaDao;
import com.lanvinex.flyapp.sql.dao.EduMajor;
import com.lanvinex.flyapp.sql.dao.EduMajorDao;
import com.lanvinex.flyapp.sql.dao.Mobilesn;
import com.lanvinex.flyapp.sql.dao.MobilesnDao;
import com.lanvinex.flyapp.sql.dao.ParttimeType;
import com.lanvinex.flyapp.sql.dao.ParttimeTypeDao;
import com.lanvinex.flyapp.sql.dao.Salary;
import com.lanvinex.flyapp.sql.dao.SalaryDao;
import com.lanvinex.flyapp.sql.dao.Trade;
import com.lanvinex.flyapp.sql.dao.TradeDao;
import com.lanvinex.flyapp.util.AppContextHolder;
import com.lanvinex.flyapp.util.ImageFileUtil;
import com.lanvinex.flyapp.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class DaoMasterManager {

    /**
     * Volatile so the double-checked null test in getInstance never sees a half-built instance
     * published by another thread.
     */
    private static volatile DaoMasterManager s_daoMasterManager;
    /**
     * Used both as the asset name and as the file name in the databases folder.
     */
    public static final String DB_NAME = "54qj_new.db";
    
    private static String s_tag = "DaoMasterManager";    
    private static String s_dbsDir = "/data/data/%s/databases";
    /**
     * Preferences key for the copied database version, read by checkDbVersion; a missing key reads
     * as -1.
     */
    private static String s_dbVersionKey = "db_version";
    
    /**
     * Set by init, or filled from AppContextHolder by getDaoMaster and getDaoSession, and read
     * directly by TableSyncTask.
     */
    Context s_context = null;

    /**
     * Databases opened by getDatabase, keyed by file name; the main session's database is not kept
     * here.
     */
    private Map<String, SQLiteDatabase> daoCopies = new HashMap<String, SQLiteDatabase>();
    private DaoMaster mDaoMaster;
    /**
     * Package-private because TableSyncTask reads the session directly; it is null until init
     * finishes.
     */
    DaoSessionHolder mDaoSession;
    /**
     * Held by TableSyncTask for a whole run, so a sync queued by init and one queued by a
     * reconnect never query and write at the same time.
     */
    ReentrantLock lock = new ReentrantLock();

    /**
     * Protected so callers go through getInstance rather than building their own manager.
     */
    protected DaoMasterManager(){
    }
    
    public static DaoMasterManager getInstance(){
        if(s_daoMasterManager == null) {
            synchronized (DaoMasterManager.class) {
                if (s_daoMasterManager == null){
                    s_daoMasterManager = new DaoMasterManager();
                }
            }
        }
        return s_daoMasterManager;
    }
    
    /**
     * Returns early once both the master and the session exist, so repeated calls neither reopen
     * the file nor register a second receiver. Example: on first launch the flag is unset, so
     * prepareDatabase copies the asset and writes version 3. checkDbVersion then reads 3 and skips
     * its copy. On an install where the flag is set but the version key is missing,
     * prepareDatabase skips, checkDbVersion reads -1 and copies the file again.
     */
    public synchronized void init(Context context) {
        if(mDaoSession != null && mDaoMaster != null){
            return ;
        }

        s_context = context;
  
        String dbName = DB_NAME;
        // The copy and the version check run before the open helper touches the file, so the
        // helper opens the copied data.
        s_daoMasterManager.prepareDatabase(dbName);
        s_daoMasterManager.checkDbVersion();
        DaoMaster.UpgradeOpenHelper helper = new DaoMaster.UpgradeOpenHelper(context, dbName, null);
        SQLiteDatabase db = helper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
        
        // Sync and receiver start only after mDaoSession is assigned, because TableSyncTask and
        // buildUpdateJson read it without a null check.
        scheduleSync();
        registerNetworkReceiver();
    }
    
    /**
     * Returns a cached handle when one exists. Otherwise it copies the asset if needed and opens
     * it without localized collators. It returns null when no context is set yet or when opening
     * fails. A null result is not cached, so the next call tries again.
     */
    public SQLiteDatabase getDatabase(String dbName) {
        SQLiteDatabase db = null;
        
        if (null != daoCopies.get(dbName)) {
            Log.i(s_tag,String.format("Return a database copy of %s", dbName));
            
            db = daoCopies.get(dbName);            
        }else {
            if (null != s_context) {
                Log.i(s_tag,String.format("Create database %s", dbName));
                
                try {
                    String dbfile = prepareDatabase(dbName);             
                    // Any exception here, including one from a null path after a failed copy, is
                    // swallowed and leaves db null.
                    db = SQLiteDatabase.openDatabase(dbfile, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
                }catch (Exception e) {
                }
                if (null != db) {
                    daoCopies.put(dbName, db);
                }
            }
        }
        return db;
    }
    
    /**
     * Every database name goes in the folder that holds DB_NAME, so cached copies and the main
     * file share one directory.
     */
    private String getDbDir() {
    	if (s_context == null)
    	{
    		LogUtil.warn(s_tag, "context is null");
    	}
        // The folder the open helper reads ("/data/data/<package>/databases" for the first user).
        return s_context.getDatabasePath(DB_NAME).getParent();
    }

    private String getDbPath(String dbName) {
        return  getDbDir() + "/"  + dbName;
    }   
    
    /**
     * Returns the full file path, or null when the directory cannot be created or the copy fails.
     * The copy is skipped only when the flag for this name is set and the file still exists, so a
     * deleted file is copied again. The preferences name is the class's toString(), "class
     * com.lanvinex.flyapp.sql.DaoMasterManager". The same name is used in every method here and must
     * stay identical.
     */
    private String prepareDatabase(String dbName) {
        String dbPath = null;    
        
        String dbsDir = getDbDir();
        String dbFullPath = getDbPath(dbName);
        File dbFile = new File(dbFullPath);   
        SharedPreferences sharedPreferences = s_context.getSharedPreferences(DaoMasterManager.class.toString(), Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean(dbName, false) && dbFile.exists()) {
        } else {
            File dir = new File(dbsDir);
            boolean success = true;
            if (!dir.exists()) {
                success = dir.mkdirs();
            }
           
            if (success) {               
                if (copyAssetToFile(dbName, dbFullPath)) {  
                	SharedPreferences.Editor editor = sharedPreferences.edit();    
					// Writing version 3 together with the copied flag stops the checkDbVersion
					// call that follows in init from copying the file again.
					editor.putInt(s_dbVersionKey, 3);    
                    editor.putBoolean(dbName, true);  
					editor.apply();
                } else {
                    Log.i(s_tag,String.format("Copy %s to %s fail!", dbName, dbFullPath));
                    // Returns null without touching preferences, so the next call tries the copy
                    // again.
                    return dbPath;
                }
            } else {
                Log.i(s_tag,String.format("Create \"%s\" fail!", dbsDir));
                return dbPath;
            }
        }
        
        dbPath = dbFullPath;
        
        return dbPath;
    }
   
    /**
     * Streams the asset to the file in 1 KB chunks. It returns true only when the whole copy and
     * both closes succeed. On any exception it closes whichever streams were opened and returns
     * false, and prepareDatabase then leaves the copied flag unset.
     */
    private boolean copyAssetToFile(String assetsDBName, String dbfile) {
        InputStream is = null;
        OutputStream os = null;
        boolean resultIsOK = false;
        
        Log.i(s_tag,"Copy " + assetsDBName + " to " + dbfile);
        try {
            is = s_context.getAssets().open(assetsDBName);

            os = new FileOutputStream(dbfile);

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

            is.close();
            os.close();
            resultIsOK = true;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (null != is) {
                    is.close();
                }
                if (null != os) {
                    os.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        
        return resultIsOK;
    }
    
    /**
     * Only affects handles cached by getDatabase. It returns false for a name that was never
     * opened or was already closed.
     */
    public boolean closeDatabase(String dbName) {
        if (null != daoCopies.get(dbName)) {
            daoCopies.get(dbName).close();
            daoCopies.remove(dbName);
            return true;
        }
        return false;
    }
    
    /**
     * Static and a no-op before the singleton exists. It closes every cached copy and empties the
     * map, but leaves the main session's database open.
     */
    public static void closeAllDatabases() {        
        Log.i(s_tag,"closeAllDatabase");
        if (s_daoMasterManager != null) {
            for (SQLiteDatabase db : s_daoMasterManager.daoCopies.values()){
                if (db != null)
                {
                    db.close();
                }
            }
            s_daoMasterManager.daoCopies.clear();
        }
    }
   
    /**
     * Unlike prepareDatabase, this ignores the copied flag and always replaces the file: it
     * deletes any existing file and copies in 2 KB chunks. It returns false on any exception. Both
     * streams are closed in finally whatever the outcome.
     */
    public boolean copyDatabaseFromAssets(String dbName) {
        boolean result = true;
        InputStream myInput = null;  
        OutputStream myOutput = null; 
        try {
            String outFileName = getDbDir() + "/" + dbName;
            File f = new File(getDbDir());
            if (!f.exists()) {
                // mkdir creates only the last folder level, not missing parents.
                f.mkdir();
            }

            File f2 = new File(outFileName);
            if (f2.exists()) {
                f2.delete();
            }

            myInput = s_context.getAssets().open(dbName);  
            myOutput = new FileOutputStream(outFileName);  
            
            // transfer bytes from the input file to the output file  
            byte[] buffer = new byte[2048];    
            int length;    
            while ((length = myInput.read(buffer)) > 0){    
                myOutput.write(buffer, 0, length);    
            }  
          
            // Preferences are written only after the copy loop finishes, so a failed copy leaves
            // the stored version and flag unchanged.
            SharedPreferences sharedPreferences = s_context.getSharedPreferences(DaoMasterManager.class.toString(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();    

            editor.putInt(s_dbVersionKey, 3);
            editor.putBoolean(dbName, true);  
            editor.apply();
        } catch ( Exception e ) {
            result = false;
            e.printStackTrace();
        } finally {
            try {
                if (null != myOutput) {
                    myOutput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (null != myInput) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }  
            }
        }
        Log.i("tag", "result1:" + result);
        return result;
    }
    
    /**
     * Example: a stored version of 2 or a missing key (-1) triggers a full copy; 3 or higher does
     * nothing.
     */
    private void checkDbVersion(){
		SharedPreferences sharedPreferences = s_context.getSharedPreferences(DaoMasterManager.class.toString(), Context.MODE_PRIVATE);
        int dbVersion = sharedPreferences.getInt(s_dbVersionKey, -1);
		if (dbVersion < 3) {
			copyDatabaseFromAssets(DB_NAME);
		}
	}

    /**
     * Fills a missing context from AppContextHolder and calls init on first use, so callers need
     * not call init themselves.
     */
    public DaoMaster getDaoMaster() {
        if (s_context == null) {
            s_context = AppContextHolder.getInstance().getContext();
            LogUtil.warn(s_tag, "context is null");
        }
        if(mDaoMaster == null){
            init(s_context);
        }
        return mDaoMaster;
    }

    /**
     * Same lazy path as getDaoMaster, keyed on the session instead of the master.
     */
    public DaoSessionHolder getDaoSession() {
    	if (s_context == null)
    	{
    		LogUtil.warn(s_tag, "context is null");
    		s_context = AppContextHolder.getInstance().getContext();
    	}
    	if (mDaoSession == null)
    		init(s_context);
    	return mDaoSession;
    }

    /**
     * Closes the main database but keeps mDaoSession and mDaoMaster assigned, so later
     * getDaoSession calls return the same session and init's early return still applies.
     */
    public synchronized void closeSession(){
        if ( mDaoSession != null){
            mDaoSession.getDatabase().close();
        }
    }



    /**
     * Called from init and from NetworkListenerAdapter on each reconnect. Each call queues one
     * TableSyncTask on ImageFileUtil's executor. Without a context it only logs.
     */
    public void scheduleSync() {

        if(s_context == null){
            Log.e("DaoMasterManager", "context is null, please init it");
            return;
        }
        ImageFileUtil.getExecutor().execute(new TableSyncTask(this));
    }
    /**
     * 构建Json
     */
    final String buildUpdateJson(){

        List<Agency> agencyList = mDaoSession.getAgencyDao()
                .queryBuilder()
                .orderDesc(AgencyDao.Properties.Updatetime)
                .limit(1).list();
        List<Area> areaList = mDaoSession.getAreaDao()
                .queryBuilder()
                .orderDesc(AreaDao.Properties.Updatetime)
                .limit(1).list();
        List<Salary> salaryList = mDaoSession.getSalaryDao()
                .queryBuilder()
                .orderDesc(SalaryDao.Properties.Updatetime)
                .limit(1).list();
        List<Trade> tradeList = mDaoSession.getTradeDao()
                .queryBuilder()
                .orderDesc(TradeDao.Properties.Updatetime)
                .limit(1).list();
        List<Mobilesn> mobilesnList = mDaoSession.getMobilesnDao()
                .queryBuilder()
                .orderDesc(MobilesnDao.Properties.Updatetime)
                .limit(1).list();
        List<ParttimeType> parttimeTypeList = mDaoSession.getParttimeTypeDao()
                .queryBuilder()
                .orderDesc(ParttimeTypeDao.Properties.Updatetime)
                .limit(1).list();
        List<EduMajor> eduMajorList = mDaoSession.getEduMajorDao()
                .queryBuilder()
                .orderDesc(EduMajorDao.Properties.Updatetime)
                .limit(1).list();

            // A JSONException stops adding tables, but the entries already added stay in the
            // result.
            JSONObject json = new JSONObject();
            try {
                if (!agencyList.isEmpty()){
                    JSONObject tmp = new JSONObject();
                    Agency agency = agencyList.get(0);
                    tmp.put(AgencyDao.Properties.Updatetime.name, agency.getUpdatetime());
                    tmp.put(AgencyDao.Properties.Id.name,agency.getId());
                    json.put("category_deu_agency_mobile_2014_6_4",tmp);
                }
                if (!areaList.isEmpty()){
                    JSONObject tmp = new JSONObject();
                    Area area = areaList.get(0);
                    tmp.put(AreaDao.Properties.Updatetime.name,area.getUpdatetime());
                    tmp.put(AreaDao.Properties.Id.name,area.getId());
                    json.put("54qj_category_area",tmp);
                }
                if (!salaryList.isEmpty()){
                    JSONObject tmp = new JSONObject();
                    Salary salary = salaryList.get(0);
                    tmp.put(SalaryDao.Properties.Updatetime.name,salary.getUpdatetime());
                    tmp.put(SalaryDao.Properties.Id.name,salary.getId());
                    json.put("54qj_category_salary",tmp);
                }
                if (!tradeList.isEmpty()){
                    JSONObject tmp = new JSONObject();
                    Trade trade = tradeList.get(0);
                    tmp.put(TradeDao.Properties.Updatetime.name,trade.getUpdatetime());
                    tmp.put(TradeDao.Properties.Id.name,trade.getId());
                    json.put("54qj_category_trade",tmp);
                }
                if (!mobilesnList.isEmpty()){
                    JSONObject tmp = new JSONObject();
                    Mobilesn mobilesn = mobilesnList.get(0);
                    tmp.put(MobilesnDao.Properties.Updatetime.name,mobilesn.getUpdatetime());
                    tmp.put(MobilesnDao.Properties.Id.name,mobilesn.getId());
                    json.put("mobile_sn".toString(),tmp);
                }
                if (!parttimeTypeList.isEmpty()){
                    JSONObject tmp = new JSONObject();
                    ParttimeType parttimeType = parttimeTypeList.get(0);
                    tmp.put(ParttimeTypeDao.Properties.Updatetime.name,parttimeType.getUpdatetime());
                    tmp.put(ParttimeTypeDao.Properties.Id.name,parttimeType.getId());
                    json.put("qj_parttime_type".toString(),tmp);
                }
                if (!eduMajorList.isEmpty()){
                    JSONObject tmp = new JSONObject();
                    EduMajor eduMajor = eduMajorList.get(0);
                    tmp.put(EduMajorDao.Properties.Updatetime.name,eduMajor.getUpdatetime());
                    tmp.put(EduMajorDao.Properties.Id.name,eduMajor.getId());
                    json.put("54qj_category_edu_major",tmp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }finally {
                //clear
                agencyList.clear();

                areaList.clear();

                salaryList.clear();

                tradeList.clear();

                mobilesnList.clear();

                parttimeTypeList.clear();
            }

            String data = null;
            // Returns null rather than "{}" when every table is empty, and TableSyncTask treats
            // that as nothing to send.
            if (json.length() != 0){
                data = json.toString();
            }

        return data;
    }



    /**
     * Listens for connectivity changes on the stored context. The receiver is not kept in a field,
     * so nothing here unregisters it.
     */
    private void registerNetworkReceiver() {
        ConnectionChangeReceiver receiver = new ConnectionChangeReceiver(s_context,new NetworkListenerAdapter(this));
        IntentFilter intentFilter =  new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        s_context.registerReceiver(receiver, intentFilter);
    }
}
