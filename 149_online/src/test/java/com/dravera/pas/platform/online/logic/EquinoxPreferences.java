package com.dravera.pas.platform.online.logic;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.osgi.service.prefs.Preferences;

/**
 * Starts the Equinox bundles that give Platform its preferences service, as the product has it,
 * so the communication settings can be read in a test. The bundles delegate every class to the
 * test's class path, so Platform here and in the bundles is one and the same.
 */
final class EquinoxPreferences {

	private static Framework framework;

	private EquinoxPreferences() {
	}

	static synchronized void start() throws Exception {
		if (framework != null) {
			return;
		}
		Map<String, String> config = new HashMap<String, String>();
		config.put("org.osgi.framework.storage", new File("target/osgi-storage").getAbsolutePath());
		config.put("org.osgi.framework.storage.clean", "onFirstInit");
		config.put("org.osgi.framework.bootdelegation", "*");
		config.put("osgi.parentClassloader", "app");
		config.put("osgi.instance.area", new File("target/osgi-instance").toURI().toString());
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();

		BundleContext context = framework.getBundleContext();
		// one class of each bundle the runtime plug-in needs, to find its jar
		Class<?>[] bundleClasses = { org.eclipse.core.runtime.IProgressMonitor.class, // equinox.common
				org.osgi.service.prefs.Preferences.class, org.osgi.service.event.Event.class,
				org.eclipse.core.runtime.preferences.IPreferencesService.class, // equinox.preferences
				org.eclipse.core.runtime.jobs.Job.class, org.eclipse.core.runtime.IExtensionRegistry.class,
				org.eclipse.core.runtime.content.IContentTypeManager.class,
				org.eclipse.equinox.app.IApplication.class, Platform.class };
		Bundle[] bundles = new Bundle[bundleClasses.length];
		for (int i = 0; i < bundleClasses.length; i++) {
			String jar = bundleClasses[i].getProtectionDomain().getCodeSource().getLocation().toString();
			bundles[i] = context.installBundle(jar);
		}
		for (Bundle bundle : bundles) {
			bundle.start();
		}
		if (Platform.getPreferencesService() == null) {
			throw new IllegalStateException("The preferences service did not start");
		}
	}

	/**
	 * The started bundle installed from the jar at the location, if any.
	 */
	static Optional<Bundle> bundleInstalledFrom(String location) {
		Framework started = framework;
		if (started == null) {
			return Optional.empty();
		}
		return Optional.ofNullable(started.getBundleContext().getBundle(location));
	}

	/**
	 * Sets a default of the communication service's settings.
	 */
	static void set(String key, String value) {
		Preferences node = DefaultScope.INSTANCE
				.getNode(com.dravera.pas.platform.communication.service.Preferences.class.getPackage().getName());
		node.put(key, value);
	}
}
