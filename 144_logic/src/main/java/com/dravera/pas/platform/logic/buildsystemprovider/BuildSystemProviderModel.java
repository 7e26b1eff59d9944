/*
 * Stands for a build system contributed through the extension point and forwards every
 * IBuildSystemProvider call to the real provider. The first call creates that provider from the
 * extension's class attribute, under the object lock. A creation failure is logged and thrown as
 * RuntimeException, and a later call tries again.
 */
package com.dravera.pas.platform.logic.buildsystemprovider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;

import java.util.Date;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A build system contributed through the extension point
 * com.dravera.pas.platform.logic.buildsystemprovider. The provider class is created from the
 * extension's "class" attribute when it is first used.
 */
public class BuildSystemProviderModel implements IBuildSystemProvider {

	public static final String EXTENSION_POINT_ID = "com.dravera.pas.platform.logic.buildsystemprovider";

	private static final String ATT_CLASS = "class";

	private final IConfigurationElement _element;
	/**
	 * Null until the first call when built from an extension; set at once when built from a
	 * provider.
	 */
	private IBuildSystemProvider _provider;

	public BuildSystemProviderModel(IConfigurationElement element) {
		_element = element;
	}

	/**
	 * Wraps a provider that is already created.
	 */
	public BuildSystemProviderModel(IBuildSystemProvider provider) {
		_element = null;
		_provider = provider;
	}

	/**
	 * Synchronized so two threads building at once create only one provider instance.
	 */
	private synchronized IBuildSystemProvider getProvider() {
		if (_provider == null) {
			try {
				// Needs the contributing bundle to load the class; a missing class or a wrong type
				// fails here on each call until it succeeds.
				_provider = (IBuildSystemProvider) _element.createExecutableExtension(ATT_CLASS);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				// The field stays null, so the next call tries to create the provider again.
				throw new RuntimeException("Cannot create the build system provider "
						+ _element.getAttribute(ATT_CLASS), e);
			}
		}
		return _provider;
	}

	@Override
	public FSChecksums build(IPasProject project, IBuildSystemCallback buildSysCallback, String binDir,
			boolean cleanBuild) {
		// Every other method forwards the same way, so each may create the provider on its first
		// call.
		return getProvider().build(project, buildSysCallback, binDir, cleanBuild);
	}

	@Override
	public BuildState getBuildState() {
		return getProvider().getBuildState();
	}

	@Override
	public Date getBuildTime() {
		return getProvider().getBuildTime();
	}

	@Override
	public NetworkRuntime buildToCalculateShb(IPasProject project) {
		return getProvider().buildToCalculateShb(project);
	}

	@Override
	public void buildLicenseDocument(IPasProject project) {
		getProvider().buildLicenseDocument(project);
	}
}
