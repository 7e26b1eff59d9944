/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.ui.operation;

import java.util.HashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.team.svn.core.operation.AbstractActionOperation;
import org.eclipse.team.svn.core.resource.IRepositoryResource;

/**
 * Names the projects to check out: each repository folder by its last URL segment.
 */
public class ObtainProjectNameOperation extends AbstractActionOperation {

	private final IRepositoryResource[] _resources;
	private final HashMap<String, IRepositoryResource> _names2Resources = new HashMap<String, IRepositoryResource>();

	public ObtainProjectNameOperation(IRepositoryResource[] resources) {
		super("Operation_ObtainProjectName"); //$NON-NLS-1$
		_resources = resources;
	}

	@Override
	protected void runImpl(IProgressMonitor monitor) throws Exception {
		for (IRepositoryResource resource : _resources) {
			String url = resource.getUrl();
			while (url.endsWith("/")) { //$NON-NLS-1$
				url = url.substring(0, url.length() - 1);
			}
			_names2Resources.put(url.substring(url.lastIndexOf('/') + 1), resource);
		}
	}

	public HashMap<String, IRepositoryResource> getNames2Resources() {
		return _names2Resources;
	}
}
