/*
 * Reacts to two platform events. On project activation it reconnects a project folder that holds
 * SVN working-copy data but is not shared with SVN, unless a marker file in the project says it
 * was disconnected on purpose. On an object-change event for the MULTI link domain it disconnects
 * a team project, telling the user first when the workbench is running.
 */
package com.dravera.pas.vcs.ui;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IPasTeamService;
import com.dravera.pas.vcs.ui.internal.VCSMessages;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.team.core.RepositoryProvider;
import org.eclipse.team.svn.core.connector.SVNChangeStatus;
import org.eclipse.team.svn.core.operation.CompositeOperation;
import org.eclipse.team.svn.core.operation.local.management.ReconnectProjectOperation;
import org.eclipse.team.svn.core.resource.IRepositoryLocation;
import org.eclipse.team.svn.core.resource.IRepositoryRoot;
import org.eclipse.team.svn.core.utility.ProgressMonitorUtility;
import org.eclipse.team.svn.core.utility.SVNUtility;
import org.eclipse.ui.PlatformUI;

/**
 * The VCSProjectNotifier implements the IPasEventListener to execute additional methods
 * when events for the VCS are relevant.
 * 'com.dravera.pas.platform.logic.project.activate'<br>
 * 'com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent'<br>
 */
public class VCSProjectNotifier implements IPasEventListener {

	private static final Logger _logger = Logger.getLogger(VCSProjectNotifier.class);
	
	/**
	 * Marker file in the project root; while it exists, activation leaves the project unconnected.
	 */
	private static final String VCS_DISCONNECTED_FILE = ".disconnected";

	/**
	 * Reconnects an activated project to its SVN repository unless it was explicitly disconnected.
	 */
	private void activateProjectInitialisation(IPasProject pasProject) throws CoreException {
		IProject project = pasProject.getEclipseProject();
		final IFile disconnectedFile = project.getFile(VCS_DISCONNECTED_FILE);
		if (disconnectedFile.exists()) {
			return;
		}
		try {
			// Makes sure ".svn/tmp" exists in the working copy before SVN info is read from it.
			createTmpSVNDir(pasProject.getProjectDirectory());
			// A non-null provider for the SVN nature means the project is already shared, so
			// reconnecting is skipped.
			RepositoryProvider provider = RepositoryProvider.getProvider(project, "org.eclipse.team.svn.core.svnnature");
			if (provider != null) {
				// already connected to SVN
				return;
			}
			// Null info means the project folder is not an SVN working copy, so there is nothing
			// to reconnect to.
			SVNChangeStatus info = SVNUtility.getSVNInfoForNotConnected(project);
			if (info == null) {
				return;
			}
			String url = SVNUtility.decodeURL(info.url);
			final IRepositoryRoot[] roots = SVNUtility.findRoots(url, true);
			IRepositoryLocation location = null;
			// Only a repository root already known to the SVN plugin is used, the first match from
			// the list; with no match the project stays unconnected and nothing is reported.
			if (roots.length != 0) {
				location = roots[0].getRepositoryLocation();
				ReconnectProjectOperation mainOp = new ReconnectProjectOperation(new IProject[] { project }, location);
				// The reconnect runs inside a composite operation with no progress monitor, on the
				// calling thread.
				CompositeOperation op = new CompositeOperation(mainOp.getId(), mainOp.getMessagesClass());
				op.add(mainOp);
				ProgressMonitorUtility.doTaskExternal(op, null);
			}
		}
		catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}


	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.pasevent.IPasEventListener#handleEvent(com.dravera.pas.platform.logic.pasevent.IPasEvent)
	 */
	public void handleEvent(IPasEvent event) {

		if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
			try {
				activateProjectInitialisation(event.getProject());
			}
			catch (CoreException e) {
				ExceptionLogger.logException(e);
				// A CoreException from the activation step is logged and then rethrown unchecked,
				// because handleEvent declares no checked exceptions.
				throw new RuntimeException(e);
			}
		}
		else if (event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent")){
			ObjectsChangedEvent linkEvent = (ObjectsChangedEvent) event;
			// Only link changes in the MULTI domain matter; the project is disconnected only if
			// the team service reports it as a team project.
			if (linkEvent.getDomain() == Link.Domain.MULTI) {
				IPasTeamService pasProjectService = (IPasTeamService) PASServicePlugin.getPASService(IPasTeamService.class);
				final IProject eclipseProject = linkEvent.getProject().getEclipseProject();
				if (pasProjectService.isTeamProject(eclipseProject)) {
					// The dialog is shown only while the workbench runs; the disconnect happens
					// either way.
					if (PlatformUI.isWorkbenchRunning()) {
						MessageDialog.openInformation(Display.getDefault().getActiveShell(),VCSMessages.NoMultiAndTeam_TITLE,NLS.bind(VCSMessages.NoMultiAndTeam_MESSAGE, event.getProject().getName()));
					}
					pasProjectService.disconnectPas(eclipseProject);
				}
			}
		}
	}

/* ------------static--------------*/
	private static void createTmpSVNDir(String prjLocation) {
		File svnDir = new File(prjLocation,".svn");
		if (svnDir.exists()) {
			File tmpDir = new File(prjLocation,".svn/tmp");
			if (!tmpDir.exists()) {
				boolean succeed = tmpDir.mkdir();
				if (!succeed) {
					_logger.error("Failed to create temporary file in .svn directory");
				}
			}
		}
	}
}
