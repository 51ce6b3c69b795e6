/*
 * Holds the site root from which the app's page URLs and its tests are built.
 */
package com.dalsanex.cjcpzs.config;

public class AppConfig {

	/**
	 * Root URL of the app's site, the one place it is set: a web server on this machine.
	 */
	private static final String BASE_URL = "http://localhost:8080";

	public static String getBaseUrl() {
		return BASE_URL;
	}
}
