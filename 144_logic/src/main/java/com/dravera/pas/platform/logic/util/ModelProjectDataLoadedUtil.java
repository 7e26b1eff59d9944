/*
 * Decides whether a project's data is loaded by asking each provider contributed to the
 * model-project-data-loaded extension point in turn; the first provider that answers no ends the
 * check with false.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.IExtensionIDs;
import com.dravera.pas.platform.logic.resources.IModelProjectDataLoaded;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Asks the contributed domains whether they have loaded the data of a project.
 */
public class ModelProjectDataLoadedUtil {

	private ModelProjectDataLoadedUtil() {
	}

	/**
	 * @return true if every contributed domain has loaded the data of the project
	 */
	public static boolean isDomainDataAvailable(IPasProject project) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			// Without a registry, and likewise with no providers at all, nothing blocks and the
			// answer is true.
			return true;
		}
		for (IConfigurationElement element : registry
				.getConfigurationElementsFor(IExtensionIDs.MODEL_PROJECT_DATA_LOADED_PROVIDER)) {
			try {
				IModelProjectDataLoaded provider = (IModelProjectDataLoaded) element
						.createExecutableExtension(IExtensionIDs.MODEL_PROJECT_DATA_LOADED_PROVIDER_CLASS_NAME);
				if (!provider.isDomainDataAvailable(project)) {
					return false;
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				// A provider that cannot be created counts as not loaded, so its failure never
				// lets the check pass.
				return false;
			}
		}
		return true;
	}
}
