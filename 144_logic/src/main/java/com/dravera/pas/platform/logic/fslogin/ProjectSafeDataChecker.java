/*
 * Creates every contributed checker anew on each call and asks it about the active project,
 * stopping at the first checker that answers yes.
 */
package com.dravera.pas.platform.logic.fslogin;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Asks the contributed checkers whether the active project holds safety data.
 */
public class ProjectSafeDataChecker {

	public static final String EXTENSION_POINT_ID = "com.dravera.pas.platform.logic.projectSafeDataChecker"; //$NON-NLS-1$

	private ProjectSafeDataChecker() {
	}

	/**
	 * @return true if one of the checkers finds safety data in the active project
	 */
	public static boolean doesProjectContainSafeData() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// With no active project, or no extension registry, the answer is false without any
		// checker being asked.
		if (project == null) {
			return false;
		}
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return false;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			try {
				// A contribution whose class cannot be created is logged and skipped, so the
				// remaining checkers still decide.
				IProjectSafeDataChecker checker = (IProjectSafeDataChecker) element.createExecutableExtension("class"); //$NON-NLS-1$
				if (checker.containsSafeData(project)) {
					return true;
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		// Also false when no checker is contributed at all.
		return false;
	}
}
