/*
 * Answers and changes a project's team state through Eclipse's RepositoryProvider. A project
 * counts as a team project only while it is accessible and mapped. Disconnecting removes the
 * mapping and leaves an empty .disconnected file in the project.
 */
package com.dravera.pas.vcs.ui;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.interfaces.IPasTeamService;

import java.io.ByteArrayInputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.team.core.RepositoryProvider;

/**
 * The team state of projects: a project is a team project while a team provider is mapped to it.
 * A disconnected project gets the marker file that keeps {@link VCSProjectNotifier} from
 * reconnecting it when it is activated.
 */
public class VCSTeamService implements IPasTeamService {

	/** The marker file of a project disconnected from version control. */
	public static final String VCS_DISCONNECTED_FILE = ".disconnected"; //$NON-NLS-1$

	@Override
	public boolean isTeamProject(IProject project) {
		// A closed or missing project is never a team project; accessibility is checked first.
		return project.isAccessible() && RepositoryProvider.isShared(project);
	}

	@Override
	public void disconnectPas(IProject project) {
		try {
			// An unshared project skips the unmap but still gets the marker file.
			if (RepositoryProvider.isShared(project)) {
				RepositoryProvider.unmap(project);
			}
			IFile disconnectedFile = project.getFile(VCS_DISCONNECTED_FILE);
			// An existing marker is kept, so calling this twice is harmless.
			if (!disconnectedFile.exists()) {
				disconnectedFile.create(new ByteArrayInputStream(new byte[0]), true, null);
			}
		} catch (CoreException e) {
			// Failures are logged, not thrown; a failed unmap also skips the marker.
			ExceptionLogger.logException(e);
		}
	}
}
