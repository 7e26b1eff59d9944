/*
 * Deletes the motion projects behind the PMC items selected in the project tree. Projects whose
 * Eclipse project no longer exists are deleted at once without asking. All other projects are
 * collected in _projects and confirmed in a dialog. One confirmed project is deleted directly.
 * Several are deleted by a progress dialog that runs this handler's run method on a worker thread,
 * which hands each deletion back to the UI thread. Deletion removes only the names in
 * _syncFileArray and files ending in ".motion", then removes the project folder only if nothing
 * else is left in it.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.dialogs.AMultipleItemConfirmationDialog;
import com.dravera.pas.motion.common.gui.dialogs.MultipleProjectsConfirmationDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.PMC;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;

public class DeleteProjectHandler extends AbstractHandler implements IRunnableWithProgress {

	/**
	 * Filled by execute and read by run, so execute must run first; being a set, a project
	 * selected through several PMC items is deleted once.
	 */
	private Set<MotionProject> _projects;
	
	
	/**
	 * Top-level entries of a project folder that deletion removes, besides ".motion" files;
	 * directories among them are removed recursively.
	 */
	private String[] _syncFileArray = {".project", "devices", "SafetyCard"};

	public Object execute(ExecutionEvent event) throws ExecutionException {
		final Shell shell = GUIUtils.getActiveShell();
		_projects = new HashSet<MotionProject>();
		final TreeItem[] selections = ProjectManagerTreeUtils.getAllSelectedTreeItems();
		int ghostProjectCount = 0;
		for (TreeItem treeItem : selections) {
			if (treeItem.getData() instanceof PMC) {
				final PMC pmc = (PMC) treeItem.getData();
				final MotionProject project = ProjectInspectorUtils.getProjectOfPMC(pmc);
				if (project.getEclipseProject().exists()) {
					_projects.add(project);
				} else {
					MotionLogger.logWarning("Found project with no corresponding data on disk: " + project.getName() +", deleting it");
					deleteMotionProject(project, Arrays.asList(_syncFileArray));
					++ghostProjectCount;
				}
			}
		}

		// The dialog is skipped only when every selected item was a ghost project. For example, 3
		// items with 1 ghost give a dialog listing 2 projects. Items that are not PMCs still count
		// in the selection length.
		if (ghostProjectCount != selections.length) {
			boolean okPressed = false;
	
			String formattedMessage = ResourceStringFormatter.formatResource(
					Messages.DeleteMultipleProjectsDialog_MESSAGE, String.valueOf(_projects.size()));
			AMultipleItemConfirmationDialog dialog = new MultipleProjectsConfirmationDialog(shell, Messages.PASdrive,
					formattedMessage, _projects);
	
			okPressed = dialog.open() == Window.OK;
	
			if (okPressed) {
				if (_projects.size() == 1) {
					// A single project is deleted on the UI thread without a progress dialog.
					deleteMotionProject(_projects.iterator().next(), Arrays.asList(_syncFileArray));				
				} else {
					ProgressMonitorDialog pmd = new ProgressMonitorDialog(GUIUtils.getActiveShell());
					try {
						// Forked and not cancelable: run executes off the UI thread and always
						// processes every collected project.
						pmd.run(true, false, this);
					} catch (InvocationTargetException | InterruptedException e) {
						// Only logged here; per-project failures are already shown by
						// deleteMotionProject.
						MotionLogger.logError(e);
					}
				}
				GUIUtils.clearPropertySheet();
			}
		}
		GUIUtils.refreshProjectManagerTree();
		return null;
	}

	private void deleteMotionProject(MotionProject motionProject, List<String> syncList) {
		final IProject selectedMotionProject = motionProject.getEclipseProject().getProject();
		try {
			if (selectedMotionProject != null && selectedMotionProject.getLocation() != null) {
				final File motionProjectFile = selectedMotionProject.getLocation().toFile();
				// Editors and the Eclipse project are closed before any file is touched.
				GUIUtils.closeAllOpenProjectEditors(motionProject, false);
				GUIUtils.closeProject(selectedMotionProject);

				File[] allFiles = motionProjectFile.listFiles();
				// listFiles gives null when the location is not a readable directory; an empty
				// array then skips the loop.
				for (File file : allFiles != null ? allFiles : new File[0]) {
					String fileName = file.getName();

					// For example, "devices" is deleted with its contents and "axis.motion" is
					// deleted, but "notes.txt" stays, which keeps the folder alive.
					if (syncList.contains(fileName) 
							|| fileName.endsWith(".motion")) {
						if (file.isDirectory()) {
							FileUtils.deleteDirectory(file);
						} else if (!file.delete()) {
							throw new RuntimeException("Unable to delete file: " + file.getAbsoluteFile());
						}
					}
				}
				
				// The folder is listed again after the removals, and it is deleted only when it is
				// now empty.
				allFiles = motionProjectFile.listFiles();
				if (allFiles != null && allFiles.length == 0) {
					if (!motionProjectFile.delete()) {
						throw new RuntimeException("Unable to delete file: " + motionProjectFile.getAbsoluteFile());
					}
				}
			} else if(selectedMotionProject != null) {
				GUIUtils.closeProject(selectedMotionProject);
			}
		} catch (Exception e) {
			MotionLogger.logError(e);
			MotionMessageBox.showMessage(Messages.DeleteProjectHandler_Error_Message);
		}
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		final List<String> syncList = Arrays.asList(_syncFileArray);
		monitor.beginTask(Messages.DeletingProjectsInProgress_Message, _projects.size());
		for (final MotionProject motionProject : _projects) {
			// syncExec blocks the worker until deletion and refresh finish on the UI thread, so
			// each worked(1) marks a completed project.
			GUIUtils.getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					deleteMotionProject(motionProject, syncList);					
					GUIUtils.refreshProjectManagerTree();
				}
			});
			monitor.worked(1);
		}
		monitor.done();
	}
}
