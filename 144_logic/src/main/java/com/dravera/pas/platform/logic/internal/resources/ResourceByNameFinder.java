/*
 * Visitor for IResource.accept that remembers the first resource, other than the workspace root,
 * whose name equals the given name. Once a match is found it stops descending.
 */
package com.dravera.pas.platform.logic.internal.resources;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;

/**
 * Finds the first resource of a name below a container.
 */
public class ResourceByNameFinder implements IResourceVisitor {

	private final String _name;
	private IResource _matchingResource;

	public ResourceByNameFinder(String name) {
		_name = name;
	}

	@Override
	public boolean visit(IResource resource) {
		// After a match, every later visit returns false, which prunes the remaining subtrees, so
		// the first hit in visit order wins.
		if (_matchingResource != null) {
			return false;
		}
		// The workspace root is never matched.
		if (resource.getType() != IResource.ROOT && _name.equals(resource.getName())) {
			_matchingResource = resource;
			// The children of the matched resource are not visited.
			return false;
		}
		return true;
	}

	/**
	 * @return the first resource found, or null
	 */
	public IResource getMatchingResource() {
		return _matchingResource;
	}
}
