/*
 * Clears the app's own cache directories through FileUtil, and separately asks the PackageManager
 * to free storage by reflection. Clean looks up freeStorageAndNotify at runtime and returns
 * quietly if it is absent. Otherwise it requests the data partition's total size minus one byte,
 * passing an observer that ignores the result. Both paths only log failures and give the caller no
 * result.
 */
package com.lanvinex.flyapp.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 清理系统缓存类
 * 
 * 
 */
public class CleanSystemCacheUtil
{

	/**
	 * 删除应用的内部和外部缓存目录.
	 * 
	 * @param mContext
	 */
	public static void cleanCacheBy(Context mContext)
	{
		FileUtil.deleteFiles(mContext.getCacheDir().getPath(), true);
		File externalCacheDir = mContext.getExternalCacheDir();
		// getExternalCacheDir returns null when external storage is unavailable, so that directory
		// is skipped then.
		if (externalCacheDir != null)
		{
			FileUtil.deleteFiles(externalCacheDir.getPath(), true);
		}
	}

	/**
	 * 获取数据目录的总大小
	 * 
	 * @return 数据目录总大小
	 */
	private static long getEnvironmentSize()
	{
		File localFile = Environment.getDataDirectory();
		long size = 0;
		String str1 = localFile.getPath();
		StatFs localStatFs = new StatFs(str1);
		long n = localStatFs.getBlockSize();
		long l2 = localStatFs.getBlockCount();
		// Block size times block count is the partition's total capacity in bytes, not its free
		// space.
		size = l2 * n;
		return size;
	}

	/****
	 * 通过反射调用 freeStorageAndNotify 请求系统释放缓存空间.
	 * 
	 * @param mContext
	 */
	public static void Clean(Context mContext)
	{
		PackageManager pm = mContext.getPackageManager();

		Method mCleanCacheMethod = null;
		try
		{
			mCleanCacheMethod = pm.getClass().getMethod(
					"freeStorageAndNotify",
					new Class[]
					{ long.class, IPackageDataObserver.class });
		}
		catch (NoSuchMethodException e)
		{
			e.printStackTrace();
		}
		// Lookup failure was only logged above, so this null check is the only exit.
		if (mCleanCacheMethod == null)
		{
			return;
		}

		// 请求释放的空间为数据目录总大小减1
		long freeStorageSize = getEnvironmentSize() - 1;
		try
		{
			// Errors from the call are printed only; Clean returns normally either way.
			mCleanCacheMethod.invoke(pm, new Object[]
			{ freeStorageSize, new IPackageDataObserver()
			{
				@Override
				public void onRemoveCompleted(String packageName,
						boolean succeeded) throws RemoteException
				{
				}
			} });
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}
	}
}
