/*
 * Gathers Eclipse resources from a resource visit into an ordered set that is seeded with roots.
 * The first resource handed to visit is taken as the start of the walk and kept out; every later
 * one is added.
 */
package com.dravera.pas.platform.model.util;

import java.util.Collection;
import java.util.LinkedHashSet;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;

/**
 * Collects the resources a visit reaches below the resource it starts at, together with the roots
 * it was given. The start of the visit itself is left out unless it is one of those roots.
 */
public class ResourceWithRootsCollector implements IResourceVisitor {

	/**
	 * A LinkedHashSet keeps the roots first and then visit order, and a resource that is already a
	 * root is not added twice.
	 */
	private final Collection<IResource> _resourcesCollected = new LinkedHashSet<>();
	private IResource _start;

	public ResourceWithRootsCollector(Collection<? extends IResource> roots) {
		_resourcesCollected.addAll(roots);
	}

	@Override
	public boolean visit(IResource resource) {
		// The visit calls visit on the resource it starts at first, so the first call sees the
		// start. Once set, _start is never cleared, so a second walk with the same collector also
		// collects its start.
		if (_start == null) {
			_start = resource;
			// Returning true lets the visit go on into the members.
			return true;
		}
		_resourcesCollected.add(resource);
		return true;
	}

	/**
	 * The roots and the resources visited below the start.
	 */
	public Collection<IResource> getResourcesCollected() {
		// This is the live set, so it changes if the collector is used for another walk.
		return _resourcesCollected;
	}
}
