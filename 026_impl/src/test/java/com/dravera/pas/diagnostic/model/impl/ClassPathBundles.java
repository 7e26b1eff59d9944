package com.dravera.pas.diagnostic.model.impl;

import java.net.URL;
import java.security.CodeSource;
import java.util.Optional;

import org.osgi.framework.Bundle;
import org.osgi.framework.connect.FrameworkUtilHelper;

/**
 * Tells the framework which of the bundles that {@link EquinoxValidation} started a class of the
 * test's class path belongs to: the one installed from the jar the class was loaded from. Without
 * it a bundle activator loaded that way cannot find its own bundle.
 */
public class ClassPathBundles implements FrameworkUtilHelper {

	@Override
	public Optional<Bundle> getBundle(Class<?> classFromBundle) {
		CodeSource source = classFromBundle.getProtectionDomain().getCodeSource();
		if (source == null || source.getLocation() == null) {
			return Optional.empty();
		}
		URL jar = source.getLocation();
		return EquinoxValidation.bundleInstalledFrom(jar.toString());
	}
}
