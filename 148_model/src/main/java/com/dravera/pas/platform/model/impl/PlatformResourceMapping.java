/*
 * Exposes a platform model object to the Eclipse resource-mapping API as a single workspace
 * folder. The mapping keeps the domain object and its folder; the PObject constructor asks the
 * object itself for that folder. getProjects reports the folder's project. getTraversals wraps the
 * folder in one traversal that covers everything beneath it. Each query returns an empty array
 * when there is no folder or no project.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.mapping.RemoteResourceMappingContext;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.resources.mapping.ResourceMappingContext;
import org.eclipse.core.resources.mapping.ResourceTraversal;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Maps a platform model object to the workspace folder holding its resources.
 */
public class PlatformResourceMapping extends ResourceMapping {

	private static final String MODEL_PROVIDER_ID = "org.eclipse.core.resources.modelProvider"; //$NON-NLS-1$
	private Object _domainObject;
	private IFolder _folder;

	public PlatformResourceMapping(Object object, IFolder _folder) {
		_domainObject = object;
		this._folder = _folder;
	}
	
	/**
	 * The folder may be null, for example when a PObjectImpl has no resource; getProjects and
	 * getTraversals then return empty arrays.
	 */
	public PlatformResourceMapping(PObject pObject) {
		this(pObject, pObject.getFolder());
	}
	public Object getModelObject() {
		return _domainObject;
	}
	
	public String getModelProviderId() {
		return MODEL_PROVIDER_ID;
	}

	// The project containing the folder, if any
	public IProject[] getProjects() {
		if (Objects.nonNull(_folder)) {

			IProject eclipseProject = (IProject) _folder.getProject();
			if (Objects.nonNull(eclipseProject)) {
				return new IProject[] { eclipseProject };
			}
		}

		return new IProject[] {};
	}

	public ResourceTraversal[] getTraversals(ResourceMappingContext context, IProgressMonitor monitor) throws CoreException {
	
		// Returns an empty array rather than null, so callers find nothing to traverse instead of
		// failing.
		IProject eclipseProject = Objects.nonNull(_folder) ? (IProject) _folder.getProject() : null;
		if (Objects.isNull(eclipseProject)) {
			return new ResourceTraversal[] {};
		}

		IResource[] resourceFiles = getResourceFiles(context);

		// DEPTH_INFINITE takes in the folder and every resource below it, and flags 0 asks for no
		// extra options. When getResourceFiles returns no resources, this single traversal covers
		// nothing.
		ResourceTraversal resourceTraversal = new ResourceTraversal(resourceFiles, IResource.DEPTH_INFINITE, 0);


		return new ResourceTraversal[] {resourceTraversal};

	}
	
	protected IResource[] getResourceFiles(final ResourceMappingContext context) {
		List<IResource> resources = new ArrayList<>();
		// Only the local context or a remote context qualifies; any other context gives an empty
		// array.
		if ((context.equals(ResourceMappingContext.LOCAL_CONTEXT) ||
				context instanceof RemoteResourceMappingContext) && Objects.nonNull(_folder)) {

			resources.add(_folder);
		}

		return resources.toArray(new IResource[resources.size()]);

	}

} // PlatformResourceMapping
