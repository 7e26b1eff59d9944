package com.dravera.pas.diagnostic.model.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Starts the Equinox bundles of the runtime and its extension registry, as the product has them,
 * and then the EMF Validation plug-in, so that it knows its bundle and validates the commits of
 * transactions in a test. The bundles delegate every class to the test's class path, so the
 * plug-in here and in the bundle is one and the same.
 */
final class EquinoxValidation {

	private static Framework framework;

	private EquinoxValidation() {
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
			bundles[i] = context.installBundle(jarOf(bundleClasses[i]));
		}
		for (Bundle bundle : bundles) {
			bundle.start();
		}
		// The plug-in of 2007 asks for bundles of its time (ICU 3, EMF Edit of Ecore) that the
		// class path does not have as bundles; every class comes from the class path anyway, so it
		// is installed from its jar without those requirements.
		String validation = jarOf(EMFModelValidationPlugin.class);
		context.installBundle(validation, withoutRequiredBundles(validation)).start();
		// The plug-in reads its extensions as it starts; afterwards the registry goes, as the
		// project's own extension points are not in it and the project's code, finding a
		// registry, would look for them.
		context.getBundle(jarOf(org.eclipse.core.runtime.IExtensionRegistry.class)).stop();
		if (EMFModelValidationPlugin.getPlugin() == null) {
			throw new IllegalStateException("The validation plug-in did not start");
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

	private static String jarOf(Class<?> bundleClass) {
		return bundleClass.getProtectionDomain().getCodeSource().getLocation().toString();
	}

	/**
	 * The jar at the location, with a manifest that requires no bundles.
	 */
	private static InputStream withoutRequiredBundles(String location) throws Exception {
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		try (JarInputStream in = new JarInputStream(new URL(location).openStream())) {
			Manifest manifest = in.getManifest();
			manifest.getMainAttributes().remove(new Attributes.Name("Require-Bundle"));
			try (JarOutputStream out = new JarOutputStream(copy, manifest)) {
				for (JarEntry entry; (entry = in.getNextJarEntry()) != null;) {
					out.putNextEntry(new JarEntry(entry.getName()));
					in.transferTo(out);
				}
			}
		}
		return new ByteArrayInputStream(copy.toByteArray());
	}
}
