/*
 * Looks up the access protection service of an element's domain in the platform extension
 * registry. It matches each contribution's "domain" attribute, ignoring case, against the link
 * class of the link's domain, and creates the first match through its "class" attribute. The class
 * has no state; each call reads the registry again and builds a new provider object.
 */
package com.dravera.pas.services.core.logic.controller;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.IAccessProtectionStatusService;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Finds the access protection service of the domain of an element. Domains contribute theirs to
 * the extension point named like {@link IAccessProtectionStatusService}, with the attributes
 * "class" and "domain" (the link class of the domain, e.g. "1131").
 */
public class AccessProtectionStatusService {

	private static final String ATT_CLASS = "class"; //$NON-NLS-1$
	private static final String ATT_DOMAIN = "domain"; //$NON-NLS-1$

	private AccessProtectionStatusService() {
	}

	/**
	 * @param link the link of an element
	 * @return the access protection service of the domain of the element, or null if the domain
	 *         contributes none
	 */
	public static IAccessProtectionStatusService getProtectionStatusProvider(Link link) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// A missing registry, link or domain returns null before the loop, so callers get "no
		// service" instead of an exception.
		if (registry == null || link == null || link.getDomain() == null) {
			return null;
		}
		String linkClass = link.getDomain().getLinkClass();
		for (IConfigurationElement element : registry
				.getConfigurationElementsFor(IAccessProtectionStatusService.class.getName())) {
			// The link class is on the left, so a contribution that has no "domain" attribute
			// gives null on the right and equalsIgnoreCase returns false. Such a contribution is
			// skipped.
			if (linkClass.equalsIgnoreCase(element.getAttribute(ATT_DOMAIN))) {
				try {
					// This creates a new instance of the contributed class each time the method
					// matches, so no provider object is shared between calls.
					Object provider = element.createExecutableExtension(ATT_CLASS);
					// A created object that does not implement the interface is dropped and the
					// search goes on. A CoreException is logged and the search also goes on, so a
					// broken contribution does not hide a later valid one for the same domain.
					if (provider instanceof IAccessProtectionStatusService) {
						return (IAccessProtectionStatusService) provider;
					}
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		return null;
	}
}
