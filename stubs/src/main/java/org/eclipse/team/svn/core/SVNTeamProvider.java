/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.team.core.RepositoryProvider;

/**
 * The team provider of projects whose folders are Subversion working copies.
 */
public class SVNTeamProvider extends RepositoryProvider {

	public static final String ID = "org.eclipse.team.svn.core.svnnature"; //$NON-NLS-1$

	@Override
	public String getID() {
		return ID;
	}

	@Override
	public void configureProject() throws CoreException {
	}

	@Override
	public void deconfigure() throws CoreException {
	}
}
