package com.lanvinex.flyapp.api;

import com.lanvinex.flyapp.util.AppContextHolder;

public class ServerConfig {
	enum Environment2 {
		official, test, local
	}

	/**
	 * Selects which config keys every URL getter reads, so changing it switches all domains at
	 * once.
	 */
	private static Environment2 environment = Environment2.official;

	public static String getJobDomain() {
		String configKey = null;

		switch (environment) {
		case official:
			configKey = "job_server_domain";
			break;
		case test:
			configKey = "job_test_server_domain";
			break;
		case local:
			configKey = "job_local_server_domain";
			break;
		}

		return System.getProperty("flyapp.server") != null ? System.getProperty("flyapp.server") + "/" : AppContextHolder.getInstance().getBundleString(configKey);
	}

	public static String getJobServerUrl() {
		return getJobDomain()
				+ AppContextHolder.getInstance()
						.getBundleString("job_server_method");
	}

	public static String getDomain() {
		String configKey = null;

		switch (environment) {
		case official:
			configKey = "server_domain";
			break;

		case test:
			configKey = "test_server_domain";
			break;

		case local:
			configKey = "local_server_domain";
			break;
		}

		return System.getProperty("flyapp.server") != null ? System.getProperty("flyapp.server") + "/" : AppContextHolder.getInstance().getBundleString(configKey);
	}

	public static String getServerUrl() {
		return getDomain()
				+ AppContextHolder.getInstance().getBundleString("server_method");
	}

	public static String getShareUrl() {
		// Share links build on getDomain and follow the environment. No separator is added, so the
		// configured domain must end with a slash.
		return ServerConfig.getDomain() + "index.php/Share/";
	}
}
