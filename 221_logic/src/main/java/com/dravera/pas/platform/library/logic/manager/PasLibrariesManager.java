/*
 * Singleton that holds no state; getLibrary hands back what the proxy Library's own getInstance
 * returns.
 */
package com.dravera.pas.platform.library.logic.manager;

import com.dravera.pas.platform.library.proxy.Library;

/**
 * Gives access to the PAS library, the library of blocks and types that the programs of a
 * project can use.
 */
public class PasLibrariesManager {

	private static PasLibrariesManager _instance;

	private PasLibrariesManager() {
	}

	public static synchronized PasLibrariesManager getInstance() {
		if (_instance == null) {
			_instance = new PasLibrariesManager();
		}
		return _instance;
	}

	/**
	 * Returns the PAS library, loading it on first use.
	 */
	public Library getLibrary() {
		return Library.getInstance();
	}
}
