package com.dravera.pas.motion.common.application;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Starts the Equinox bundles of the runtime plug-in and of the workspace (the resources plug-in),
 * as the product has them, so that the motion logic can write its log and keep its projects in a
 * test. The bundles delegate every class to the test's class path, so Platform here and in the
 * bundles is one and the same; the EMF Validation plug-in validates the commits of the projects'
 * editing domains. The extension registry holds the platform's extensions (the local
 * file system); the project's own extension points are not in it.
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
		// a new workspace for each run
		config.put("osgi.instance.area",
				Files.createTempDirectory(new File("target").toPath(), "workspace").toUri().toString());
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();

		BundleContext context = framework.getBundleContext();
		// one class of each bundle the runtime plug-in needs, to find its jar
		// declarative services first: the content type manager is one of its components
		Class<?>[] bundleClasses = { org.osgi.util.function.Function.class, org.osgi.util.promise.Promise.class,
				org.osgi.service.component.ComponentContext.class, org.apache.felix.scr.info.ScrInfo.class,
				org.eclipse.core.runtime.IProgressMonitor.class, // equinox.common
				org.osgi.service.prefs.Preferences.class, org.osgi.service.event.Event.class,
				org.eclipse.core.runtime.preferences.IPreferencesService.class, // equinox.preferences
				org.eclipse.core.runtime.jobs.Job.class, IExtensionRegistry.class,
				org.eclipse.core.runtime.content.IContentTypeManager.class,
				org.eclipse.equinox.app.IApplication.class, Platform.class,
				org.eclipse.core.filesystem.EFS.class, org.eclipse.core.expressions.Expression.class,
				ResourcesPlugin.class };
		Bundle[] bundles = new Bundle[bundleClasses.length];
		for (int i = 0; i < bundleClasses.length; i++) {
			bundles[i] = context.installBundle(jarOf(bundleClasses[i]));
		}
		for (Bundle bundle : bundles) {
			bundle.start();
		}
		// The validation plug-in of 2007, which validates the commits of the projects' editing
		// domains, asks for bundles of its time (ICU 3, EMF Edit of Ecore) that the class path
		// does not have as bundles; every class comes from the class path anyway, so it is
		// installed from its jar without those requirements.
		String validation = jarOf(EMFModelValidationPlugin.class);
		context.installBundle(validation, withoutRequiredBundles(validation)).start();
		ResourcesPlugin.getWorkspace();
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
