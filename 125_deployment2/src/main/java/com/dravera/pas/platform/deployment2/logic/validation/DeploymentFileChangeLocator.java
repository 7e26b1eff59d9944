/*
 * Records whether a resource delta touches a file named deployment.depxmi, keeping that flag
 * across visits until reset clears it.
 */
package com.dravera.pas.platform.deployment2.logic.validation;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;

public class DeploymentFileChangeLocator implements IResourceDeltaVisitor {
	private boolean _deploymentFileChanged;

	public boolean visit(IResourceDelta delta) throws CoreException {
		IResource resource = delta.getResource();
		if (resource.getType() == IResource.FILE && resource.getName().equals("deployment.depxmi")) { //$NON-NLS-1$
			_deploymentFileChanged = true;
		}
		// Returning false once the file is found stops descent into child deltas; because the flag
		// persists, reset must run before reusing this visitor on another delta, or no children
		// will be visited.
		return ! _deploymentFileChanged;
	}

	public boolean isMappingFileChanged() {
		return _deploymentFileChanged;
	}

	public void reset() {
		_deploymentFileChanged = false;
	}
}
