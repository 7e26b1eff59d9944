/*
 * Imports all projects found under a folder the user picks. A cancelable progress dialog walks the
 * folder tree depth-first on a worker thread. Each file whose name ends in "project" is opened
 * through OpenProjectHandler.openMultipleProjects on the UI thread. Each open either increments
 * the success count or records its message under the file's path. Both counters are reset at the
 * start of each execute. When the walk ends, failures are shown in a dialog; if there are none and
 * nothing succeeded, an information message is shown instead.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.dialogs.ImportMultipleProjectsFailedInformationDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Shell;

public class ImportMultipleProjectsHandler extends AbstractHandler {
	
	public static final String FILE_EXTENSION = "project";
	public static final int MAX_DEPTH =10;
	public static final String DIALOG_TITLE = "PASmotion";
	
	/**
	 * Written only inside syncExec on the UI thread and read after the progress dialog returns.
	 */
	Map<Path, String> _fails = new HashMap<Path, String>();
	private int _successfullyImported = 0;
	
	ImportMultipleProjectsFailedInformationDialog _dialog;
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		Shell shell=GUIUtils.getActiveShell();
	    DirectoryDialog dirDialog = new DirectoryDialog(shell, SWT.OPEN);
	    String dirName= dirDialog.open();
	    // The dialog was cancelled.
	    if (dirName == null) {
	    	return null;
	    }
	    
	    _fails.clear();
	    _successfullyImported = 0;
	    try {
			// Forked and cancelable; on cancel, the walk stops and run throws
			// InterruptedException.
			new ProgressMonitorDialog(GUIUtils.getActiveShell()).run(true, true, new ReadAllFilesWithExtension(new File(dirName)));
		} catch (InvocationTargetException | InterruptedException e) {
			MotionLogger.logError(e);
		}
	    	    
	    // Failures take precedence. If every import succeeded, nothing is shown.
	    if (!_fails.isEmpty())
	    	new ImportMultipleProjectsFailedInformationDialog(GUIUtils.getActiveShell(), _fails).open();
	    else if (_successfullyImported == 0) {
	    	MessageDialog.openInformation(GUIUtils.getActiveShell(),
					DIALOG_TITLE, Messages.ImportProjects_NothingImported);
	    }
			
		return null;
	}
	
	class ReadAllFilesWithExtension implements IRunnableWithProgress {

		File folder;
		
		public ReadAllFilesWithExtension(File folder) {
			this.folder = folder;
		}
		
		@Override
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			monitor.beginTask(Messages.Searching_Projects + "...", IProgressMonitor.UNKNOWN);
			readAllMotionProjectsInDirectory(this.folder, monitor);
			Thread.sleep(888);
			monitor.done();
			if (monitor.isCanceled())
				throw new InterruptedException(Messages.Extract_Projects+" was cancelled");
		}
		
		public void readAllMotionProjectsInDirectory(File folder, IProgressMonitor monitor) throws InterruptedException {
			File[] files = folder.listFiles();
			
			if (files != null) {
				// The loop checks for cancellation before each entry, so a cancel stops the walk
				// within the current level and every level above it.
				for(int i=0; i < files.length && !monitor.isCanceled(); i++) {
					if (files[i].isDirectory()) {
					    readAllMotionProjectsInDirectory(files[i], monitor);
					}
					else if(files[i].getName().endsWith(FILE_EXTENSION) ) {
						// Copied into an effectively final variable so the anonymous Runnable can
						// capture it.
						final int index = i;
						 // syncExec makes the worker wait, so each open finishes and the counters
						 // are updated before the next file is examined.
						 GUIUtils.getDisplay().syncExec(new Runnable() {
							@Override
							public void run() {
								 ProjectStatus openProjectResult = OpenProjectHandler.openMultipleProjects(files[index].getAbsolutePath().toString());
				    			if (openProjectResult.getStatus() == ProjectStatus.STATUS.OK) {
				    				_successfullyImported++;
				    			} else {
				    				_fails.put(files[index].toPath(), openProjectResult.getMessage());
				    			}
							}
						});
					}
				}
			}
			
			// Each recursion level throws after a cancel, so the exception travels up through
			// every nested call and out of run.
			if (monitor.isCanceled())
				throw new InterruptedException(Messages.Extract_Projects+" was cancelled");
		}
	}

}
