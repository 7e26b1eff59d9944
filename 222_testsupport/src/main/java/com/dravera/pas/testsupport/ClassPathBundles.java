/*
 * Holds the Equinox framework that launch starts, in a static field shared by all starters in the
 * JVM. Starters call launch, then installAndStart with one of the class lists, whose classes only
 * serve to find each bundle's jar. The framework, through the FrameworkUtilHelper service, then
 * calls getBundle. That maps a class to a bundle by comparing its code source location with bundle
 * install locations, which are the same jar URLs that jarOf returned. withoutRequiredBundles gives
 * a jar's content with its Require-Bundle header removed.
 */
package com.dravera.pas.testsupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.security.CodeSource;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.osgi.framework.connect.FrameworkUtilHelper;

/**
 * Tells the framework which of the bundles that a starter of this package (EquinoxPreferences,
 * EquinoxInstallArea, EquinoxValidation, EquinoxWorkspace) installed a class of the test's class
 * path belongs to: the one installed from the jar or folder the class was loaded from. Without it
 * a bundle activator loaded that way cannot find its own bundle. The starters launch the framework
 * here; every bundle delegates every class to the test's class path, so a class here and in a
 * bundle is one and the same.
 */
public class ClassPathBundles implements FrameworkUtilHelper {

	/**
	 * Null until launch; bundleInstalledFrom copies it once into a local so it reads one value.
	 */
	private static Framework framework;

	@Override
	public Optional<Bundle> getBundle(Class<?> classFromBundle) {
		CodeSource source = classFromBundle.getProtectionDomain().getCodeSource();
		// Classes from the boot loader or defined without a code source have no location and so
		// get no bundle.
		if (source == null || source.getLocation() == null) {
			return Optional.empty();
		}
		URL location = source.getLocation();
		return bundleInstalledFrom(location.toString());
	}

	/**
	 * The bundle installed from the jar or folder at the location, if any: the bundle itself or
	 * the one holding its plug-in descriptor.
	 */
	static Optional<Bundle> bundleInstalledFrom(String location) {
		Framework started = framework;
		if (started == null) {
			return Optional.empty();
		}
		BundleContext context = started.getBundleContext();
		// A bundle may be installed under the plain location or its jar: form; for "file:/x/a.jar"
		// the lookups are "file:/x/a.jar", then "jar:file:/x/a.jar!/".
		for (String installed : new String[] { location, "jar:" + location + "!/" }) {
			Bundle bundle = context.getBundle(installed);
			if (bundle != null) {
				return Optional.of(bundle);
			}
		}
		return Optional.empty();
	}

	static synchronized boolean started() {
		return framework != null;
	}

	/**
	 * Starts the framework with its storage in target/, every class from the test's class path,
	 * and the given settings (instance area, install area).
	 */
	static synchronized BundleContext launch(Map<String, String> settings) throws BundleException {
		Map<String, String> config = new HashMap<String, String>();
		// Relative to the working directory, so the storage lands in the module's target folder.
		config.put("org.osgi.framework.storage", new File("target/osgi-storage").getAbsolutePath());
		// Storage left by an earlier run is wiped when the framework first initialises, so stale
		// installed bundles are not reused.
		config.put("org.osgi.framework.storage.clean", "onFirstInit");
		// Boot delegation of every package sends class loads to the parent loader first.
		config.put("org.osgi.framework.bootdelegation", "*");
		// With the application loader as parent, bundles load the test class path's classes, so a
		// class is one and the same inside and outside the framework.
		config.put("osgi.parentClassloader", "app");
		// Put last, so the caller's settings override the defaults above.
		config.putAll(settings);
		// Uses the first FrameworkFactory that ServiceLoader finds on the class path; with none,
		// next() throws NoSuchElementException.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		return framework.getBundleContext();
	}

	/**
	 * Installs the bundle of each class's jar, in this order, and starts them but the fragments and
	 * the extension registry when it is to stay stopped.
	 */
	static void installAndStart(BundleContext context, Class<?>[] bundleClasses, boolean startRegistry)
			throws BundleException {
		Bundle[] bundles = new Bundle[bundleClasses.length];
		// All bundles are installed before any starts, so each one resolves against all the others
		// whatever their order.
		for (int i = 0; i < bundleClasses.length; i++) {
			bundles[i] = context.installBundle(jarOf(bundleClasses[i]));
		}
		for (Bundle bundle : bundles) {
			// Fragments cannot be started, and the registry bundle is left installed but stopped
			// when startRegistry is false.
			if (bundle.getHeaders().get("Fragment-Host") == null
					&& (startRegistry || !"org.eclipse.equinox.registry".equals(bundle.getSymbolicName()))) {
				bundle.start();
			}
		}
	}

	/**
	 * One class of each bundle the runtime plug-in needs, to find its jar.
	 */
	static Class<?>[] runtimeBundles() {
		// The order here is the install and start order.
		return new Class<?>[] { org.eclipse.core.runtime.IProgressMonitor.class, // equinox.common
				org.osgi.service.prefs.Preferences.class, org.osgi.service.event.Event.class,
				org.eclipse.core.runtime.preferences.IPreferencesService.class, // equinox.preferences
				org.eclipse.core.runtime.jobs.Job.class, org.eclipse.core.runtime.IExtensionRegistry.class,
				org.eclipse.core.runtime.content.IContentTypeManager.class,
				org.eclipse.equinox.app.IApplication.class, org.eclipse.core.runtime.Platform.class };
	}

	/**
	 * One class of each bundle the runtime and resources plug-ins need, to find its jar;
	 * declarative services first: the content type manager is one of its components.
	 */
	static Class<?>[] workspaceBundles() {
		return new Class<?>[] { org.osgi.util.function.Function.class, org.osgi.util.promise.Promise.class,
				org.osgi.service.component.ComponentContext.class, org.apache.felix.scr.info.ScrInfo.class,
				org.eclipse.core.runtime.IProgressMonitor.class, // equinox.common
				org.osgi.service.prefs.Preferences.class, org.osgi.service.event.Event.class,
				org.eclipse.core.runtime.preferences.IPreferencesService.class, // equinox.preferences
				org.eclipse.core.runtime.jobs.Job.class, org.eclipse.core.runtime.IExtensionRegistry.class,
				org.eclipse.core.runtime.content.IContentTypeManager.class,
				org.eclipse.equinox.app.IApplication.class, org.eclipse.core.runtime.Platform.class,
				org.eclipse.core.filesystem.EFS.class, org.eclipse.core.expressions.Expression.class,
				org.eclipse.core.resources.ResourcesPlugin.class };
	}

	static String jarOf(Class<?> bundleClass) {
		// The URL string is the install location, the same string bundleInstalledFrom later looks
		// up.
		return bundleClass.getProtectionDomain().getCodeSource().getLocation().toString();
	}

	/**
	 * The jar at the location, with a manifest that requires no bundles.
	 */
	static InputStream withoutRequiredBundles(String location) throws Exception {
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		try (JarInputStream in = new JarInputStream(new URL(location).openStream())) {
			// JarInputStream reads the manifest itself and does not return it as an entry, so the
			// copy holds only the rewritten one.
			Manifest manifest = in.getManifest();
			manifest.getMainAttributes().remove(new Attributes.Name("Require-Bundle"));
			// The JarOutputStream constructor writes the changed manifest as the first entry.
			try (JarOutputStream out = new JarOutputStream(copy, manifest)) {
				for (JarEntry entry; (entry = in.getNextJarEntry()) != null;) {
					// A new entry with only the name, so sizes and checksum are worked out for the
					// new stream, not taken from the old entry.
					out.putNextEntry(new JarEntry(entry.getName()));
					// transferTo copies the bytes of the current entry only, up to its end.
					in.transferTo(out);
				}
			}
		}
		// The whole rewritten jar is held in memory.
		return new ByteArrayInputStream(copy.toByteArray());
	}
}
