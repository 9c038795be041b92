/*
 * Callback that gets a package name and whether removing its data succeeded; it may throw
 * RemoteException.
 */
package com.lanvinex.flyapp.util;

import android.os.RemoteException;

public interface IPackageDataObserver {
    void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException;
}
