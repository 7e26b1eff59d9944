/*
 * Customises SVN checkout. A request is refused while another checkout job runs, or while any
 * platform project is active. Otherwise project names are resolved when no map was given, and a
 * checkout is built only for a single project after its remote properties read successfully and
 * the user picks a target directory. The resulting operation is paired with a job-change listener
 * that receives the project name, operation and directory.
 */
package com.dravera.pas.vcs.ui.factory;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.vcs.ui.internal.VCSMessages;
import com.dravera.pas.vcs.ui.listeners.VCSJobChangeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.team.svn.core.SVNMessages;
import org.eclipse.team.svn.core.connector.SVNDepth;
import org.eclipse.team.svn.core.operation.IActionOperation;
import org.eclipse.team.svn.core.operation.remote.GetRemotePropertiesOperation;
import org.eclipse.team.svn.core.resource.IRepositoryResource;
import org.eclipse.team.svn.core.utility.ProgressMonitorUtility;
import org.eclipse.team.svn.ui.action.remote.CheckoutAction;
import org.eclipse.team.svn.ui.dialog.DefaultDialog;
import org.eclipse.team.svn.ui.extension.impl.DefaultCheckoutFactory;
import org.eclipse.team.svn.ui.operation.ObtainProjectNameOperation;
import org.eclipse.team.svn.ui.panel.CheckoutDestinationPanel;
import org.eclipse.team.svn.ui.utility.UIMonitorUtility;

/**
 * The VCSCheckoutFactory extends the DefaultCheckoutFactory.<br>
 */
public class VCSCheckoutFactory extends DefaultCheckoutFactory {
	
    /**
     * Returns null whenever checkout is refused, cancelled or fails a check; a non-null operation
     * is returned only when the map holds exactly one project, its remote properties are read
     * successfully and a destination is chosen.
     */
    public IActionOperation getCheckoutOperation(final Shell shell, IRepositoryResource[] remote, HashMap checkoutMap, boolean respectHierarchy, String location, SVNDepth recurseDepth, boolean ignoreExternals) {
    	final String checkoutJobName = SVNMessages.getString(SVNMessages.Operation_CheckOut);
		// find(null) returns every job, so any job whose name equals the SVN check-out operation
		// name counts as a running checkout.
		for (final Job job : Job.getJobManager().find(null)) {
			if (checkoutJobName.equals(job.getName())) {
				// syncExec shows the error on the UI thread and waits, so the method returns only
				// after the dialog closes.
				Display.getDefault().syncExec(() -> MessageDialog.openError(Display.getCurrent().getActiveShell(), PASMessages.DefaultDialogHeader_TITLE, SVNMessages.OPERATION_RUNNING));
				return null;
			}
		}
		
		if (checkoutMap == null) {
			ObtainProjectNameOperation obtainOperation = new ObtainProjectNameOperation(remote);
			UIMonitorUtility.doTaskNowDefault(obtainOperation, true);

			// exit if the operation did not succeed
			if (obtainOperation.getExecutionState() != 0) {
				return null;
			}
			checkoutMap = obtainOperation.getNames2Resources();
		}
		
		List<IPasProject> allWorkspaceProjects = PlatformLogicPlugin.getProjectManager().getProjects();
    	// Only the first active project is named in the message, even if several are active.
    	Optional<IPasProject> firstActiveProjectOpt = allWorkspaceProjects.stream().filter(p -> p.isActive()).findFirst();
    	if (firstActiveProjectOpt.isPresent()) {
    		String message = NLS.bind(VCSMessages.VCS_CLOSE_ACTIVE_PROJECTS, firstActiveProjectOpt.get().getName());
			MessageDialog.openError(Display.getCurrent().getActiveShell(), PASMessages.DefaultDialogHeader_TITLE, message);
    		return null;
    	}
		
		// A map with two or more projects falls through to return null without any message.
		if (checkoutMap != null && checkoutMap.size() == 1) {
			// Reading the properties of the first remote resource serves as a reachability check;
			// if it fails, the user sees a checkout error and null is returned.
			GetRemotePropertiesOperation op = new GetRemotePropertiesOperation(remote[0]);
			ProgressMonitorUtility.doTaskExternalDefault(op, null);
			if (op.getExecutionState() == 0) {
				String remoteProjectName = (String) checkoutMap.keySet().iterator().next();
				String checkoutDirectory = getCheckoutDirectory(remoteProjectName, shell);
				if (checkoutDirectory == null) {
					return null;
				}
			Set<String> checkoutKeys = checkoutMap.keySet();
			String checkoutProjectName = checkoutKeys.iterator().next();
			IActionOperation svnOperation = CheckoutAction.getCheckoutOperation(shell, remote, checkoutMap, respectHierarchy, checkoutDirectory, recurseDepth, ignoreExternals, true);
			// Adjust the SVN Job
			Job.getJobManager().addJobChangeListener(new VCSJobChangeListener(checkoutProjectName, svnOperation, checkoutDirectory));
			
			return svnOperation;
			} else {
				Display.getDefault().syncExec(() -> MessageDialog.openError(Display.getCurrent().getActiveShell(), PASMessages.DefaultDialogHeader_TITLE, SVNMessages.CHECKOUT_ERROR));
			}
		}			
        return null;
    }
    
    /**
     * Returns null when the destination dialog is cancelled, otherwise the directory entered in
     * the panel.
     */
    private String getCheckoutDirectory(String remoteProjectName, Shell shell) {
		//select the separated directory
		CheckoutDestinationPanel panel = new CheckoutDestinationPanel(remoteProjectName);
		int ret = new DefaultDialog(shell, panel).open();
		return ret == Window.CANCEL ? null : panel.getCheckoutDirectory();	
	}
}
