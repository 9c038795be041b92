/*
 * Callback contract for deleting files under a path; it may throw RemoteException.
 */
package com.lanvinex.flyapp.util;

import android.os.RemoteException;

public interface FileDeleter {
 void deleteFiles(String filePath, boolean deleteThisPath) throws RemoteException;
}
