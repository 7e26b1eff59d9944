/*
 * Proxy visitor that adds every file it meets to a list owned by the caller, descending into every
 * container.
 */
package com.dravera.pas.platform.logic.internal.resources;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;

/**
 * Collects every file below the visited container into a list, to find when the sources of a
 * project were last changed.
 */
public class ResourceProxyVisitor implements IResourceProxyVisitor {

	private final List<IResource> _files;

	public ResourceProxyVisitor(List<IResource> files) {
		_files = files;
	}

	@Override
	public boolean visit(IResourceProxy proxy) {
		if (proxy.getType() == IResource.FILE) {
			// Resource handles are requested only for files; folders are only passed through.
			_files.add(proxy.requestResource());
		}
		// Always true, so every container is entered.
		return true;
	}
}
