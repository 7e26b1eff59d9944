/*
 * start runs once per JVM. It makes a temporary install area, copies the device description from
 * the product sources into it, points osgi.install.area at it and starts the Equinox workspace. It
 * then starts two plug-ins by hand against proxy bundle contexts that answer only a few calls.
 */
package com.dravera.pas.profibus.integration;

import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts the platform as the mapping plug-in's tests do, with an install area holding the
 * program's empty device description (the device description service reads PASConfig/devices),
 * and the plug-ins without a plug-in descriptor that the product starts as bundles: the PROFIBUS
 * module catalogue and EMF Workspace (whose command stack traces a failed command).
 */
public final class ProfibusTestPlatform {

	/**
	 * Guarded by the synchronized start and set only after every step succeeds, so a start that
	 * fails is tried again on the next call.
	 */
	private static boolean started;

	private ProfibusTestPlatform() {
	}

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		File install = Files.createTempDirectory("install").toFile();
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// The source path is relative, so the tests must run from a working directory whose parent
		// holds the product folder.
		Files.copy(new File("../product/src/product/PASConfig/devices/empty.ddf.xml").toPath(), new File(devices, "empty.ddf.xml").toPath());
		// Set before the workspace starts, so the platform finds the copied devices under this
		// install area.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		startPlugin(new com.dravera.pas.profibus.resources.Activator(), com.dravera.pas.profibus.resources.Activator.PLUGIN_ID);
		startPlugin(new EMFWorkspacePlugin.Implementation(), "org.eclipse.emf.workspace");
		started = true;
	}

	private static void startPlugin(Plugin plugin, final String name) throws Exception {
		final Class<?> pluginClass = plugin.getClass();
		// The proxy bundle serves getEntry from the plug-in class's own resources and
		// getSymbolicName from name; every other call answers null.
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(ProfibusTestPlatform.class.getClassLoader(), new Class<?>[] { Bundle.class },
			(InvocationHandler) (proxy, method, args) -> {
				if (method.getName().equals("getEntry"))
					return pluginClass.getResource((String) args[0]);
				if (method.getName().equals("getSymbolicName"))
					return name;
				return null;
			});
		BundleContext context = (BundleContext) Proxy.newProxyInstance(ProfibusTestPlatform.class.getClassLoader(), new Class<?>[] { BundleContext.class },
			(InvocationHandler) (proxy, method, args) -> method.getName().equals("getBundle") && args == null ? bundle : null);
		plugin.start(context);
	}
}
