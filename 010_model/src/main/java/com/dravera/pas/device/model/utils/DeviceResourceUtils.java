/*
 * Works on the EMF resource set of a project's transactional editing domain: one helper fetches a
 * resource by URI and loads it on demand, the other drops the in-memory contents and reads the
 * file again.
 */
package com.dravera.pas.device.model.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Helpers to get the resources of device domain files in the resource set of their project.
 */
public final class DeviceResourceUtils {

	private DeviceResourceUtils() {
	}

	/**
	 * @return the resource of the project's resource set for the URI, loaded from disk if it is
	 *         not loaded yet
	 */
	public static Resource getResourceLoadingIfNeccessary(URI uri, IPasProject pasProject) {
		ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
		// Passing false first returns an already loaded resource without demand loading; a
		// resource that exists but is not loaded is loaded by the second call.
		Resource resource = resourceSet.getResource(uri, false);
		if (resource == null || !resource.isLoaded()) {
			resource = resourceSet.getResource(uri, true);
		}
		return resource;
	}

	/**
	 * Discards the changes of the resource by loading it again from its file.
	 *
	 * @return the reloaded resource (the same object)
	 */
	public static Resource reloadResourceFromDisk(Resource resource) {
		if (resource == null) {
			return null;
		}
		// Unloads, then loads again. A failed load is only logged, and the same resource object is
		// still returned, possibly empty or partly loaded.
		resource.unload();
		try {
			resource.load(Collections.emptyMap());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
		return resource;
	}
}
