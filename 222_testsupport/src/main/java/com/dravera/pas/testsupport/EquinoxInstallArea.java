/*
 * Launches Equinox with the given install area and an instance folder under target/, and starts
 * the runtime bundles. It then checks that Platform gives both an install location and a
 * preferences service.
 */
package com.dravera.pas.testsupport;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;

/**
 * Starts the Equinox bundles that give Platform its install location and preferences service, as
 * the product has them, so the code finds its installation folder and settings in a test. The
 * registry bundle is resolved but not started: the project's own extension points are not in it
 * (an extension registry a test needs is served otherwise, e.g. the report engine's from the
 * plug-in manifests on the class path).
 */
public final class EquinoxInstallArea {

	private EquinoxInstallArea() {
	}

	public static synchronized void start(File installArea) throws Exception {
		// Every starter of these classes checks ClassPathBundles.started() first. So only the
		// first start of any of them launches a framework, and a later call with another folder
		// changes nothing.
		if (ClassPathBundles.started()) {
			return;
		}
		Map<String, String> settings = new HashMap<String, String>();
		settings.put("osgi.install.area", installArea.toURI().toString());
		settings.put("osgi.instance.area", new File("target/osgi-instance").toURI().toString());
		ClassPathBundles.installAndStart(ClassPathBundles.launch(settings), ClassPathBundles.runtimeBundles(), false);
		// Checked right after the launch, so a start that lost the install area fails here rather
		// than in the first test that looks for the installation folder.
		if (Platform.getInstallLocation() == null) {
			throw new IllegalStateException("The runtime gives no install location");
		}
		if (Platform.getPreferencesService() == null) {
			throw new IllegalStateException("The preferences service did not start");
		}
	}

	/**
	 * Sets a default of the settings kept under the qualifier.
	 */
	public static void setDefault(String qualifier, String key, String value) {
		EquinoxPreferences.setDefault(qualifier, key, value);
	}
}
