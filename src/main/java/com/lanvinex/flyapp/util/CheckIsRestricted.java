/*
 * Integer role codes 0 to 4, plus a private toast flag.
 */
package com.lanvinex.flyapp.util;

public class CheckIsRestricted {
	public static final int GeneralUser = 0;
	public static final int UnionManager = 1;
	public static final int OfficalManager = 2;
	public static final int qj_envoy_old = 3;
	public static final int qj_envoy = 4;
	private static boolean isShowToast = true;
}
