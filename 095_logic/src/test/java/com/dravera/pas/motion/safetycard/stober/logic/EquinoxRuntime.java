package com.dravera.pas.motion.safetycard.stober.logic;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Starts the Equinox bundles of the runtime plug-in, as the product has them, so that the motion
 * logic can write its log in a test. The bundles delegate every class to the test's class path, so
 * Platform here and in the bundles is one and the same. The registry bundle is resolved but not
 * started: the project's own extension points are not in it.
 */
final class EquinoxRuntime {

	private static Framework framework;

	private EquinoxRuntime() {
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
				org.eclipse.core.runtime.jobs.Job.class, IExtensionRegistry.class,
				org.eclipse.core.runtime.content.IContentTypeManager.class,
				org.eclipse.equinox.app.IApplication.class, Platform.class };
		Bundle[] bundles = new Bundle[bundleClasses.length];
		for (int i = 0; i < bundleClasses.length; i++) {
			String jar = bundleClasses[i].getProtectionDomain().getCodeSource().getLocation().toString();
			bundles[i] = context.installBundle(jar);
		}
		for (Bundle bundle : bundles) {
			if (!"org.eclipse.equinox.registry".equals(bundle.getSymbolicName())) {
				bundle.start();
			}
		}
		if (Platform.getBundle("org.eclipse.core.runtime") == null) {
			throw new IllegalStateException("The runtime plug-in did not start");
		}
	}
}
