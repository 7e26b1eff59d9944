package com.dravera.pas.platform.license.logic;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Starts the Equinox bundles that give Platform its install location, as the product has them,
 * so the licence logic finds its installation folder (where it looks for the firm codes) in a
 * test. The bundles delegate every class to the test's class path, so Platform here and in the
 * bundles is one and the same.
 */
final class EquinoxInstallArea {

	private static Framework framework;

	private EquinoxInstallArea() {
	}

	static synchronized void start(File installArea) throws Exception {
		if (framework != null) {
			return;
		}
		Map<String, String> config = new HashMap<String, String>();
		config.put("org.osgi.framework.storage", new File("target/osgi-storage").getAbsolutePath());
		config.put("org.osgi.framework.storage.clean", "onFirstInit");
		config.put("org.osgi.framework.bootdelegation", "*");
		config.put("osgi.parentClassloader", "app");
		config.put("osgi.install.area", installArea.toURI().toString());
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
		if (Platform.getInstallLocation() == null) {
			throw new IllegalStateException("The runtime gives no install location");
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
}
