/*
 * Closes the motion projects behind the PMC objects selected in the project tree, after the user
 * confirms. execute gathers the projects into a set, which it shares with run through fields, so
 * several PMCs of one project close it only once. A single project is closed directly. Several are
 * closed inside a progress dialog that runs on a worker thread and passes each close back to the
 * UI thread. Closing a project first closes its editors, and only when none refuses are its
 * devices disconnected and its Eclipse project closed.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.dialogs.AMultipleItemConfirmationDialog;
import com.dravera.pas.motion.common.gui.dialogs.MultipleProjectsConfirmationDialog;
import com.dravera.pas.motion.common.gui.editors.IPMCEditorInput;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.PMC;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class CloseProjectHandler extends AbstractHandler implements IRunnableWithProgress {

	/**
	 * Rebuilt on every execute call; run reads whatever the latest execute stored here.
	 */
	private Set<MotionProject> _projects;
	private Display _display;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
	
		_projects = new HashSet<>();
		Shell shell = GUIUtils.getActiveShell();
		// Kept so that run, on a worker thread, can reach the UI thread.
		_display = shell.getDisplay();
		
		//get the selection. it is from the motion project tree.
		if(HandlerUtil.getCurrentSelection(event) instanceof StructuredSelection) {
			StructuredSelection selection = (StructuredSelection)HandlerUtil.getCurrentSelection(event);
			
			Object[] objList = selection.toArray();
			
			if (objList != null && objList.length > 0) {
				for (int i = 0; i < objList.length; i++) {
					Object obj = objList[i];
					// Selected objects that are not PMC are ignored.
					if(obj instanceof PMC){
						MotionProject project = ProjectInspectorUtils.getProjectOfPMC((PMC)obj);
						_projects.add(project);
					}
				}
			}
		
			String message = Messages.CloseProjectHandler_WarningMessage;
			AMultipleItemConfirmationDialog dialog = new MultipleProjectsConfirmationDialog(GUIUtils.getActiveShell(),
					Messages.PASdrive, message, _projects);
			boolean okPressed = dialog.open() == MessageDialog.OK;

			if (okPressed) {
				
				// An empty set takes the progress path, where run has nothing to close.
				if (_projects.size() == 1) {
					
					closePMCProject(_projects.iterator().next().getModel());
					
				}
				else {
					ProgressMonitorDialog progMon = new ProgressMonitorDialog(shell);
					try {
						// fork=true runs this handler's run method off the UI thread;
						// cancelable=false gives the user no way to stop it partway through.
						progMon.run(true, false, this);
					} catch (InvocationTargetException | InterruptedException e) {
						MotionLogger.logError(e);
					}
				}
			}
			// Runs whether or not the user confirmed.
			GUIUtils.refreshProjectManagerTree();
		}

		return null;
	}

	private void closePMCProject(PMC pmc) {
		
		try {
			boolean okToClose = true;

			// The wrapper is looked up again from its model, and a missing wrapper ends the close
			// with only a log entry.
			MotionProject mProject = MotionProjectManager.getMotionProject(pmc);
			
			if(mProject == null) {
				MotionLogger.logInfo("Attempted to close a project... but Project was null!", "com.dravera.pas.motion.common.gui");
				return;
			}

			final IEditorPart[] allOpenEditors = GUIUtils.getAllOpenEditors();
			for (IEditorPart openEditor : allOpenEditors) {
				if (openEditor.getEditorInput() instanceof IPMCEditorInput) {
					final IPMCEditorInput ipei = (IPMCEditorInput) openEditor.getEditorInput();
					if (mProject.equals(ipei.getMotionProject())) {
						// Passing true lets the editor prompt to save; the call returns false when
						// the user cancels that prompt.
						okToClose = openEditor.getSite().getPage().closeEditor(openEditor, true);
						// Stops at the first refusal, leaving the project open; editors already
						// closed stay closed.
						if (!okToClose) {
							break;
						}
					}
				} else {
					// Editors with other input types are logged and left open.
					MotionLogger.logWarning("WARNING: editor " + openEditor.getTitle() + "does not implement " + IPMCEditorInput.class.toString());
				}
			}
			if (okToClose) {
				ConnectionUtility.disconnectAllDevices(mProject);
				IProject eclipseProject = mProject.getEclipseProject();
				if (eclipseProject != null) {
					GUIUtils.closeProject(eclipseProject);
				}
			}
			
		} catch(Exception e) {
			// Exceptions are logged rather than rethrown, so in run a failure on one project does
			// not stop the others.
			MotionLogger.logError(e);
		}
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		monitor.beginTask(Messages.ClosingProjectsInProgress_Message, _projects.size());
		
		for (Iterator<MotionProject> iterator = _projects.iterator(); iterator.hasNext();) {
			final MotionProject project = iterator.next();
			// syncExec waits for each close to finish on the UI thread, so the monitor advances
			// only after that project is done.
			_display.syncExec( new Runnable() {
				@Override
				public void run() {
					closePMCProject(project.getModel());
				}
			});
			monitor.worked(1);
		}
	}
}
