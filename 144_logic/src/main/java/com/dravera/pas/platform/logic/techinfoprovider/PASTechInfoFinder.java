/*
 * Collects technical information rows from every contributed provider, through one lazily created
 * shared instance. getTechInfoForPAS reads the extension registry on every call, creates a new
 * provider object for each contribution and adds its non-null rows in extension order. Nothing is
 * cached, so each call, toString included, creates all providers again. A provider that cannot be
 * created is left out rather than failing the whole list.
 */
package com.dravera.pas.platform.logic.techinfoprovider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.IExtensionIDs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Collects the technical information of every domain from the contributed tech info providers.
 */
public class PASTechInfoFinder {

	public static final String EXTENSION_POINT_ID = IExtensionIDs.TECHINFO_PROVIDER;

	/**
	 * Created on first use in getSoleInstance under the class lock, so two threads cannot create
	 * two instances.
	 */
	private static PASTechInfoFinder soleInstance;

	private PASTechInfoFinder() {
	}

	public static synchronized PASTechInfoFinder getSoleInstance() {
		if (soleInstance == null) {
			soleInstance = new PASTechInfoFinder();
		}
		return soleInstance;
	}

	/**
	 * @return the rows of every contributed provider, in the order of the extensions
	 */
	public List<ITechInfoDetails> getTechInfoForPAS() {
		List<ITechInfoDetails> details = new ArrayList<ITechInfoDetails>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Without an extension registry the result is an empty list instead of an error.
		if (registry == null) {
			return details;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			try {
				// Only CoreException is caught below, so a contribution of the wrong class or a
				// provider throwing at runtime ends the whole collection.
				ITechInfoProvider provider = (ITechInfoProvider) element.createExecutableExtension(IExtensionIDs.TECHINFO_PROVIDER_CLASS);
				Iterable<ITechInfoDetails> domainDetails = provider.getTechInfoForDomain();
				if (domainDetails != null) {
					for (ITechInfoDetails detail : domainDetails) {
						if (detail != null) {
							details.add(detail);
						}
					}
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		return details;
	}

	/**
	 * @return every row as "software: version", one a line
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Each call collects the rows afresh; a null name or version prints as "null".
		for (ITechInfoDetails detail : getTechInfoForPAS()) {
			sb.append(detail.getSoftwareName()).append(": ").append(detail.getVersionInfo())
					.append(System.lineSeparator());
		}
		return sb.toString();
	}
}
