/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.operation.local.management;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.team.core.RepositoryProvider;
import org.eclipse.team.svn.core.operation.AbstractActionOperation;
import org.eclipse.team.svn.core.resource.IRepositoryLocation;

/**
 * Connects projects whose folders are working copies to the team provider of Subversion again,
 * remembering the repository they come from.
 */
public class ReconnectProjectOperation extends AbstractActionOperation {

	/** The id of Subversion's team provider. */
	public static final String PROVIDER_ID = org.eclipse.team.svn.core.SVNTeamProvider.ID;

	/** The project property holding the root URL of the project's repository. */
	public static final QualifiedName LOCATION_PROPERTY = new QualifiedName(PLUGIN_ID, "location"); //$NON-NLS-1$

	private final IProject[] _projects;
	private final IRepositoryLocation _location;

	public ReconnectProjectOperation(IProject[] projects, IRepositoryLocation location) {
		super("Operation_ReconnectProject"); //$NON-NLS-1$
		_projects = projects;
		_location = location;
	}

	@Override
	protected void runImpl(IProgressMonitor monitor) throws Exception {
		for (IProject project : _projects) {
			project.setPersistentProperty(LOCATION_PROPERTY, _location.getRepositoryRootUrl());
			RepositoryProvider.map(project, PROVIDER_ID);
		}
	}
}
