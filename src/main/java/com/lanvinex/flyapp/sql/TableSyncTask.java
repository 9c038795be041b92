/*
 * Runs one round of table sync on a background thread while holding the manager's lock. It builds
 * the newest-row summary of seven tables and posts it to the server through ApiClient with the
 * user id and app version. It then parses the reply into ArrUpdateData and saves each table's
 * updates through its DAO in one database transaction. An empty summary, empty reply or unparsable
 * reply ends the run before anything is written. The finally block releases the lock and ends any
 * open transaction.
 */
package com.lanvinex.flyapp.sql;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.api.JsonParser;
import com.lanvinex.flyapp.sql.dao.ArrUpdateData;
import com.lanvinex.flyapp.util.LogUtil;

import java.util.TreeMap;

class TableSyncTask implements Runnable {

                        TableSyncTask(DaoMasterManager manager){
                            this.manager = manager;
                        }

                        private final DaoMasterManager manager;

                            @Override
                            public void run() {
                            // Locked before the try so the finally block always has a lock to
                            // release.
                            manager.lock.lock();
                            try{
                                String tableJson = manager.buildUpdateJson();
                                LogUtil.warn("DaoMaster","strTableJson : " + tableJson);
                                if (TextUtils.isEmpty(tableJson)){
                                    return;
                                }

                                // NameNotFoundException from this lookup is the only checked
                                // exception caught; runtime exceptions still pass through the
                                // finally block and leave the run.
                                PackageInfo info = manager.s_context.getPackageManager().getPackageInfo(manager.s_context.getPackageName(), 0);
                                // A TreeMap iterates in key order: nUserID, nVersionCode,
                                // strTableJson, strVersion.
                                TreeMap<String, String> params=new TreeMap<String, String>();
                                params.put("nUserID", ApiClient.getUserId());
                                params.put("nVersionCode", Integer.toString(info.versionCode));
                                params.put("strVersion", info.versionName);
                                params.put("strTableJson", tableJson);

                                LogUtil.warn("DaoMaster","strTableJson:" + tableJson);
                                String respon = ApiClient.requestPost(manager.s_context, "Setting.rsyncDtaa", params);

                                LogUtil.warn("DaoMaster","Result:" + respon);
                                if (TextUtils.isEmpty(respon)){
                                    return ;
                                }
                                ArrUpdateData updateData = JsonParser.parseUpdateData(respon);
                                if (updateData == null){
                                    return;
                                }

                                // One transaction covers all seven saves. If any save throws,
                                // setTransactionSuccessful is skipped and the endTransaction in
                                // finally rolls every table back.
                                manager.mDaoSession.getDatabase().beginTransaction();
                                manager.mDaoSession.getAgencyDao().saveUpdates(updateData.getAgencyList());
                                manager.mDaoSession.getAreaDao().saveUpdates(updateData.getAreaList());
                                manager.mDaoSession.getSalaryDao().saveUpdates(updateData.getSalaryList());
                                manager.mDaoSession.getTradeDao().saveUpdates(updateData.getTradeList());
                                manager.mDaoSession.getParttimeTypeDao().saveUpdates(updateData.getParttimeTypeList());
                                manager.mDaoSession.getMobilesnDao().saveUpdates(updateData.getMobilesnList());
                                manager.mDaoSession.getEduMajorDao().saveUpdates(updateData.getEduMajorList());
                                manager.mDaoSession.getDatabase().setTransactionSuccessful();

                            }catch (PackageManager.NameNotFoundException e){
                                e.printStackTrace();
                            } finally {
                                if (manager.lock.isLocked()){
                                    manager.lock.unlock();
                                }
                                // True only when beginTransaction was reached; early returns
                                // before it skip this. endTransaction commits only after
                                // setTransactionSuccessful ran.
                                if (manager.mDaoSession.getDatabase().inTransaction()){
                                    manager.mDaoSession.getDatabase().endTransaction();
                                }

                            }
                        }
                    }
