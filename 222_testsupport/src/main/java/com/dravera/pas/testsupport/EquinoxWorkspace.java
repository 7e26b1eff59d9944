/*
 * start does the whole launch in one pass. It clears target/workspace and launches Equinox. It
 * installs, as rebuilt bundles, every plug-in found through a plugin.xml on the class path whose
 * name passes the filter, and resolves them. It then installs and starts the runtime and resources
 * bundles from the jars of chosen classes, and only after that starts the plug-ins' activators.
 * pluginBundle builds each rebuilt bundle in memory, and deleteTree clears the former workspace.
 * The plug-ins are installed and resolved before the registry bundle starts.
 */
package com.dravera.pas.testsupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.wiring.FrameworkWiring;

/**
 * Starts the Equinox bundles of the runtime, its extension registry and the resources plug-in
 * with a workspace in target/, as the product has them. Every plug-in of the program on the
 * test's class path (a jar or folder with plugin.xml and a bundle manifest) joins as a bundle of
 * its name and activator, so the registry knows the program's extension points and extensions
 * and the plug-ins find their files.
 * All bundles delegate every class to the test's class path, so a class here and in a bundle is
 * one and the same.
 */
public final class EquinoxWorkspace {

	private EquinoxWorkspace() {
	}

	public static synchronized void start() throws Exception {
		if (ClassPathBundles.started()) {
			return;
		}
		File workspace = new File("target/workspace");
		// Cleared on the launching call only, so no projects or settings of a former run reach
		// this one.
		deleteTree(workspace);
		Map<String, String> config = new HashMap<String, String>();
		config.put("osgi.instance.area", workspace.toURI().toString());
		// a test that gives the program's install area (its PASConfig/ files) sets it as the launcher does
		if (System.getProperty("osgi.install.area") != null) {
			config.put("osgi.install.area", System.getProperty("osgi.install.area"));
		}
		BundleContext context = ClassPathBundles.launch(config);
		// the program's plug-ins and those of EMF Transaction, Workspace and Validation of 2007 first,
		// so the registry reads their descriptors as it starts
		List<Bundle> plugins = new ArrayList<Bundle>();
		Enumeration<URL> descriptors = EquinoxWorkspace.class.getClassLoader().getResources("plugin.xml");
		while (descriptors.hasMoreElements()) {
			URL descriptor = descriptors.nextElement();
			// For example, jar:file:/m2/x.jar!/plugin.xml gives jar:file:/m2/x.jar!/, and
			// file:/p/target/classes/plugin.xml gives file:/p/target/classes/. The manifest is
			// then read from that base.
			String base = descriptor.toString().substring(0, descriptor.toString().length() - "plugin.xml".length());
			Manifest manifest;
			try (InputStream in = new URL(base + "META-INF/MANIFEST.MF").openStream()) {
				manifest = new Manifest(in);
			} catch (IOException e) {
				// A plugin.xml with no readable META-INF/MANIFEST.MF at its base is no bundle, so
				// it is passed over.
				continue;
			}
			String name = manifest.getMainAttributes().getValue("Bundle-SymbolicName");
			// Each EMF name has to be followed by ';', as in
			// org.eclipse.emf.transaction;singleton:=true. So org.eclipse.emf.transaction.ui;...
			// does not match, nor does the bare name without directives. Any name with the
			// program's own prefix matches, with or without directives.
			if (name == null || !(name.startsWith("com.dravera.") || name.startsWith("org.eclipse.emf.transaction;")
					|| name.startsWith("org.eclipse.emf.workspace;") || name.startsWith("org.eclipse.emf.validation;"))) {
				continue;
			}
			// The bundle is read from the rebuilt stream, but base stays its location, so each jar
			// or folder has its own location.
			plugins.add(context.installBundle(base, pluginBundle(manifest, base)));
		}
		// resolved, so that the registry reads their descriptors
		context.getBundle(0).adapt(FrameworkWiring.class).resolveBundles(null);
		// one class of each bundle the resources plug-in needs, to find its jar
		Class<?>[] bundleClasses = {
				// declarative services first: it registers the content type manager
				org.osgi.util.function.Function.class, org.osgi.util.promise.Promise.class,
				org.osgi.service.component.ComponentContext.class, org.apache.felix.scr.info.ScrInfo.class,
				org.eclipse.core.runtime.IProgressMonitor.class, // equinox.common
				org.osgi.service.prefs.Preferences.class, org.osgi.service.event.Event.class,
				org.eclipse.core.runtime.preferences.IPreferencesService.class, // equinox.preferences
				org.eclipse.core.runtime.jobs.Job.class, org.eclipse.core.runtime.IExtensionRegistry.class,
				org.eclipse.core.runtime.content.IContentTypeManager.class,
				org.eclipse.equinox.app.IApplication.class, org.eclipse.core.runtime.Platform.class,
				org.eclipse.core.expressions.Expression.class, org.eclipse.core.filesystem.EFS.class,
				ResourcesPlugin.class };
		List<Bundle> bundles = new ArrayList<Bundle>();
		for (Class<?> bundleClass : bundleClasses) {
			// Each bundle comes from the jar or folder its marker class was loaded from. Under
			// OSGi, installing a location already known returns the bundle that is already there,
			// so two markers in one jar give one bundle.
			bundles.add(context.installBundle(bundleClass.getProtectionDomain().getCodeSource().getLocation().toString()));
		}
		for (Bundle bundle : bundles) {
			// Fragments cannot be started; they attach to their host when it resolves.
			if (bundle.getHeaders().get("Fragment-Host") == null) {
				bundle.start();
			}
		}
		// the plug-ins' activators, as their classes are first used in the product; those of the
		// user interface stay stopped, as no workbench and no display are there
		for (Bundle plugin : plugins) {
			String activator = plugin.getHeaders().get("Bundle-Activator");
			// Class.forName loads the activator from the test's class path only to test its type.
			// Plug-ins without an activator are left unstarted.
			if (activator != null && !AbstractUIPlugin.class.isAssignableFrom(Class.forName(activator))) {
				plugin.start();
			}
		}
		if (ResourcesPlugin.getWorkspace() == null) {
			throw new IllegalStateException("The workspace did not open");
		}
	}

	/**
	 * The plug-in's jar or folder as a bundle of its name and activator that imports and
	 * requires nothing: every class comes from the class path.
	 */
	private static InputStream pluginBundle(Manifest plugin, String base) throws Exception {
		Manifest manifest = new Manifest();
		Attributes attributes = manifest.getMainAttributes();
		attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		// Import-Package, Require-Bundle, Export-Package and Bundle-ClassPath are not copied, so
		// the bundle needs no wiring to resolve.
		for (String header : new String[] { "Bundle-ManifestVersion", "Bundle-SymbolicName", "Bundle-Version",
				"Bundle-Activator", "Bundle-Localization" }) {
			String value = plugin.getMainAttributes().getValue(header);
			if (value != null) {
				attributes.putValue(header, value);
			}
		}
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		try (JarOutputStream out = new JarOutputStream(copy, manifest)) {
			if (base.startsWith("jar:")) {
				// Removing "jar:" at the front and "!/" at the end turns jar:file:/m2/x.jar!/ into
				// file:/m2/x.jar, the jar itself.
				try (JarInputStream in = new JarInputStream(new URL(base.substring(4, base.length() - 2)).openStream())) {
					// When the jar's own manifest leads the jar, as usual, JarInputStream keeps it
					// apart rather than giving it as an entry. So only the new manifest ends up in
					// the copy.
					for (JarEntry entry; (entry = in.getNextJarEntry()) != null;) {
						out.putNextEntry(new JarEntry(entry.getName()));
						// transferTo copies the current entry up to its end; the next putNextEntry
						// closes it in the output.
						in.transferTo(out);
					}
				}
			} else {
				Path root = Paths.get(new URL(base).toURI());
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
						// Entry names use '/' whatever the file system's separator is, as jar
						// names must.
						String name = root.relativize(file).toString().replace(File.separatorChar, '/');
						if (!name.equals("META-INF/MANIFEST.MF")) {
							out.putNextEntry(new JarEntry(name));
							Files.copy(file, out);
						}
					}
				}
			}
		}
		// The whole bundle is held in memory and handed to installBundle as a stream.
		return new ByteArrayInputStream(copy.toByteArray());
	}

	private static void deleteTree(File file) throws Exception {
		if (file.exists()) {
			try (Stream<Path> paths = Files.walk(file.toPath())) {
				// Reverse order puts every path before its parent, such as target/workspace/a/b
				// before target/workspace/a. So each folder is already empty when its turn comes.
				paths.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
	}
}
