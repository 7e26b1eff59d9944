/*
 * All three public starters go through the private start. It launches Equinox with an instance
 * area, installs and starts the given bundles, adds EMF Validation from its own jar, and may stop
 * the registry. The starters differ in the bundle set, the instance folder and whether the
 * registry stays. start returns true only on the call that launched, and the workspace starters
 * use that to open the workspace once.
 */
package com.dravera.pas.testsupport;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.osgi.framework.BundleContext;

/**
 * Starts the Equinox bundles of the runtime and its extension registry, as the product has them,
 * and then the EMF Validation plug-in, so that it knows its bundle and validates the commits of
 * transactions in a test; with a workspace also the resources plug-in.
 */
public final class EquinoxValidation {

	private EquinoxValidation() {
	}

	/**
	 * The runtime and the validation plug-in; afterwards the registry goes, as the project's own
	 * extension points are not in it and the project's code, finding a registry, would look for
	 * them.
	 */
	public static synchronized void start() throws Exception {
		start(ClassPathBundles.runtimeBundles(), new File("target/osgi-instance"), false);
	}

	/**
	 * As {@link #start()}, with the workspace in target/osgi-instance (the resources plug-in,
	 * which files are refreshed through).
	 */
	public static synchronized void startWithWorkspace() throws Exception {
		if (start(ClassPathBundles.workspaceBundles(), new File("target/osgi-instance"), false)) {
			// Only the launching call opens the workspace; a later call finds the framework
			// running and does nothing.
			org.eclipse.core.resources.ResourcesPlugin.getWorkspace();
		}
	}

	/**
	 * The runtime, a new workspace for each run and the validation plug-in, the extension
	 * registry staying with the platform's extensions (the local file system), so that the code
	 * can keep its projects in the workspace.
	 */
	public static synchronized void startWithWorkspaceAndRegistry() throws Exception {
		// A new folder under target/ on every call, whose name begins with workspace. A call that
		// finds the framework already running still makes one but leaves it unused.
		File workspace = Files.createTempDirectory(new File("target").toPath(), "workspace").toFile();
		if (start(ClassPathBundles.workspaceBundles(), workspace, true)) {
			org.eclipse.core.resources.ResourcesPlugin.getWorkspace();
		}
	}

	private static boolean start(Class<?>[] bundleClasses, File instanceArea, boolean keepRegistry)
			throws Exception {
		if (ClassPathBundles.started()) {
			return false;
		}
		Map<String, String> settings = new HashMap<String, String>();
		settings.put("osgi.instance.area", instanceArea.toURI().toString());
		BundleContext context = ClassPathBundles.launch(settings);
		ClassPathBundles.installAndStart(context, bundleClasses, true);
		// The plug-in of 2007 asks for bundles of its time (ICU 3, EMF Edit of Ecore) that the
		// class path does not have as bundles; every class comes from the class path anyway, so it
		// is installed from its jar without those requirements.
		String validation = ClassPathBundles.jarOf(EMFModelValidationPlugin.class);
		// The bundle's location is its jar path, and its manifest is the stream from
		// withoutRequiredBundles. It is started at once so that getPlugin() below is already set.
		context.installBundle(validation, ClassPathBundles.withoutRequiredBundles(validation)).start();
		if (!keepRegistry) {
			// the plug-ins read their extensions as they start
			context.getBundle(ClassPathBundles.jarOf(org.eclipse.core.runtime.IExtensionRegistry.class)).stop();
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			throw new IllegalStateException("The validation plug-in did not start");
		}
		return true;
	}
}
