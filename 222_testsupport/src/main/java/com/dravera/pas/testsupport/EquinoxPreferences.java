/*
 * Launches Equinox with an instance area under target/osgi-instance so that the preference scopes
 * work. Tests can then write defaults and bind the user interface plug-in's store to the instance
 * scope. start comes first, since both other methods go through the scopes that the running
 * preferences service backs.
 */
package com.dravera.pas.testsupport;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.internal.util.PrefUtil;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Starts the Equinox bundles that give Platform its preferences service, as the product has it,
 * so a plug-in's settings can be read in a test.
 */
public final class EquinoxPreferences {

	private EquinoxPreferences() {
	}

	public static synchronized void start() throws Exception {
		if (ClassPathBundles.started()) {
			return;
		}
		Map<String, String> settings = new HashMap<String, String>();
		settings.put("osgi.instance.area", new File("target/osgi-instance").toURI().toString());
		ClassPathBundles.installAndStart(ClassPathBundles.launch(settings), ClassPathBundles.runtimeBundles(), true);
		if (Platform.getPreferencesService() == null) {
			throw new IllegalStateException("The preferences service did not start");
		}
	}

	/**
	 * Sets a default of the settings kept under the qualifier.
	 */
	public static void setDefault(String qualifier, String key, String value) {
		// A default lies under any instance value: a lookup through the preferences service sees
		// it only while the instance scope has no value for that key.
		DefaultScope.INSTANCE.getNode(qualifier).put(key, value);
	}

	/**
	 * Hands the user interface plug-in the preferences the running workbench would hand it: those
	 * kept under the qualifier in the instance scope.
	 */
	public static void useForUserInterface(String qualifier) {
		final IPreferenceStore store = new ScopedPreferenceStore(InstanceScope.INSTANCE, qualifier);
		// PrefUtil keeps one callback for the whole process, so the last call here wins. Its
		// savePreferences does nothing, so a save asked for by the user interface code writes
		// nothing through it.
		PrefUtil.setUICallback(new PrefUtil.ICallback() {

			@Override
			public IPreferenceStore getPreferenceStore() {
				return store;
			}

			@Override
			public void savePreferences() {
			}
		});
	}
}
