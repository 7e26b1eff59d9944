/*
 * Reads and writes one boolean, visuMode, in a node named after this package. isVisuMode asks the
 * preferences service with default false, and setVisuMode writes the instance scope and flushes
 * it.
 */
package com.dravera.pas.visu.logic;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Preferences of the visualisation, stored under this class's package name as qualifier.
 */
public class Preferences {

	private static final String VISU_MODE = "visuMode";

	/**
	 * @return true if the namespace items are exported in the visu mode (the old format)
	 */
	public static boolean isVisuMode() {
		// A null scope list searches the default scope order, which includes the instance scope
		// setVisuMode writes.
		return Platform.getPreferencesService().getBoolean(Preferences.class.getPackage().getName(), VISU_MODE, false, null);
	}

	/**
	 * Stores the visu mode in the instance preferences.
	 */
	public static void setVisuMode(boolean visuMode) {
		IEclipsePreferences node = InstanceScope.INSTANCE.getNode(Preferences.class.getPackage().getName());
		node.putBoolean(VISU_MODE, visuMode);
		try {
			// Flushing persists the value at once; a store failure becomes an unchecked exception.
			node.flush();
		} catch (BackingStoreException e) {
			throw new IllegalStateException(e);
		}
	}
}
