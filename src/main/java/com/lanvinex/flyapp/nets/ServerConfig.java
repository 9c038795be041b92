/*
 * Builds server URLs from keys in the app's bundle strings. The server enum picks which key names
 * the base domain. A flyapp.server system property, when set, overrides that choice with its value
 * plus a trailing slash. The address methods then append a bundle-defined method path, or a fixed
 * share path, to that base.
 */
package com.lanvinex.flyapp.nets;

import com.lanvinex.flyapp.util.AppContextHolder;

public class ServerConfig {
	private static enum Server {
		official, test, local
	}

	/**
	 * Fixed at official, so the test and local keys are chosen only if this value is changed.
	 */
	private static Server server = Server.official;

	public static String getJobIpAddress() {
		String paramster = null;
		switch (server) {
		case official:
			paramster = "job_server_domain";
			break;
		case test:
			paramster = "job_test_server_domain";
			break;
		case local:
			paramster = "job_local_server_domain";
			break;
		}
		// If flyapp.server is set to X, this returns "X/" whatever the enum says, and getIpAddress
		// does the same.
		return System.getProperty("flyapp.server") != null ? System.getProperty("flyapp.server") + "/" : AppContextHolder.getInstance().getBundleString(paramster);
	}

	public static String getJobServerAddress() {
		return getJobIpAddress() + AppContextHolder.getInstance().getBundleString("job_server_method");
	}

	public static String getIpAddress() {
		String ipAddress = null;
		switch (server) {
		case official:
			ipAddress = "server_domain";
			break;
		case test:
			ipAddress = "test_server_domain";
			break;
		case local:
			ipAddress = "local_server_domain";
			break;
		}
		return System.getProperty("flyapp.server") != null ? System.getProperty("flyapp.server") + "/" : AppContextHolder.getInstance().getBundleString(ipAddress);
	}

	public static String getServerAddress() {
		return getIpAddress() + AppContextHolder.getInstance().getBundleString("server_method");
	}

	public static String getDiscoveryAddress() {
		// The share path is hard-coded here, unlike the method paths, which are read from the
		// bundle.
		return getIpAddress() + "index.php/Share/";
	}

}
