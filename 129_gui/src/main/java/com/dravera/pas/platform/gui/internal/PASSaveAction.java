/*
 * Saves one editor through one shared action object: the editor given by setEditorToSave for the
 * next run, or else the active editor of the active page. A run flushes pending UI changes, checks
 * for errors, skips clean editors, filters the pre-save validators and then saves with doSave.
 * getInstance clears the target editor and the save-all link on every call, so setEditorToSave and
 * setSaveAllAction must be called after getInstance and before runWithEvent. The result of the
 * last run is kept in a flag that callers read through isContinueWithSave.
 */
package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectView;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.actions.CommandAction;

public class PASSaveAction extends CommandAction implements
		ActionFactory.IWorkbenchAction {

	/**
	 * Shared instance, bound to the window of the first getInstance call; windows passed in later
	 * calls are ignored.
	 */
	private static PASSaveAction action = null;
	/**
	 * Reset to false at the start of each run and set true only after okToSave returned 0 and the
	 * editor was saved.
	 */
	private boolean _continueWithSave = false;
	private IEditorPart _editorToSave  = null;
	/**
	 * While this is set, runWithEvent skips the ProjectView check.
	 */
	private PASSaveAllAction _saveAllAction = null;
	/**
	 * The logger for this object.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PASSaveAction.class);
	}


	/**
	 * Creates a SaveAction that saves the current editor model object/objects in the
	 * given window. 
	 *
	 * @param window the window managing this action
	 */
	private PASSaveAction(IWorkbenchWindow window) {
		super(window, "org.eclipse.ui.file.save");
		setText(WorkbenchMessages.SaveAction_text);
		setToolTipText(WorkbenchMessages.SaveAction_toolTip);
		setId("save");
	}
	
	public static PASSaveAction getInstance(IWorkbenchWindow window) {
		if(action == null){
			action = new PASSaveAction(window);
		}
		// Clears the per-call state so that a target editor or save-all link left by an earlier
		// caller is not reused.
		action._editorToSave = null;
		action._saveAllAction = null;
		return action;
	}
	
	public void setEditorToSave(IEditorPart editorToSave){
		_editorToSave = editorToSave;
	}
	
	public void setSaveAllAction(PASSaveAllAction saveAllAction){
		this._saveAllAction = saveAllAction;
	}

	@Override
	public void runWithEvent(Event event) {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Save active editor menu is clicked, PASSaveAction ");
		_continueWithSave = false;
		IEditorPart activeEditor = null;
		IEditorPart editor = null;

		IWorkbenchPage winPage = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage();
		activeEditor = winPage.getActiveEditor();
		// The explicit target is used once and then cleared, so the next run falls back to the
		// active editor.
		if(_editorToSave != null){
			editor = _editorToSave;
			_editorToSave = null;
		}else{
			editor = activeEditor;
		}
		// The flush runs before the checks so that edits still pending in the UI are counted in
		// the error check and the dirty state.
		flushPendingUIChanges();
		if(!ApplicationWorkbenchAdvisorHelper.isOKToContinueWithErrors(new IEditorPart[]{editor})){
			return;
		}
		// A null or clean editor ends the run with nothing saved and the flag still false.
		if(editor == null || editor.isDirty() == false){
			return;
		}
		if(_saveAllAction == null){
			IWorkbenchPart activePart = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow().getActivePage()
			.getActivePart();
			// If project is just selected and not open, superSave dont allow this
			if(activePart instanceof ProjectView){
				return;
			}
		}
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Saving " + editor.getTitle());
		List<IPreSaveValidation> validators = ApplicationWorkbenchAdvisorHelper.validatePreSave();
		
		// Drops every validator whose class name is not exactly that string. Given three
		// validators of which one matches, only that one reaches okToSave.
		for(Iterator<IPreSaveValidation> iterator = validators.iterator();iterator.hasNext();){
			IPreSaveValidation validator = iterator.next();
			if(!validator.getClass().getName().equals("com.dravera.pas.iec1131.logic.validation.PreValidationSave")){
				iterator.remove();
			}
		}
		List<IEditorPart> parts = new ArrayList<IEditorPart>();
		parts.add(editor);
		int retCode = ApplicationWorkbenchAdvisorHelper.okToSave(validators, parts);
		// Any other return code leaves the editor unsaved and the flag false.
		if(retCode == 0){
			superSave(editor);
			_continueWithSave = true;
		}
		// Reached only when no early return was taken, so an aborted run keeps the save-all link.
		_saveAllAction = null;
	}
	
	public void superSave(IEditorPart partToSave_p){
		partToSave_p.doSave(new NullProgressMonitor());

	}
	/**
	 * Tells whether the last run of this action continued with the save.
	 * @return true if the editor was saved
	 */
	public boolean isContinueWithSave(){
		return _continueWithSave;
	}

	public void dispose() {
	}
	
	/**
	 * Runs an empty operation in an invisible progress dialog so that
	 * pending UI changes are flushed before saving.
	 */
	protected static void flushPendingUIChanges(){
		try {
			IRunnableWithProgress op = new IRunnableWithProgress(){
				public void run(IProgressMonitor monitor) throws InvocationTargetException,
						InterruptedException{
					monitor.beginTask("Saving editors pending changes ...", -1);
					monitor.done();
				}
			};

			ProgressMonitorDialog pmd = new ProgressMonitorDialog(PlatformUI.getWorkbench().
					getActiveWorkbenchWindow().getShell()){
				protected void configureShell(Shell shell){
					super.configureShell(shell);
					// make the dialog shell fully transparent
					shell.setAlpha(0);
				}
				
			};

			// Forks the empty operation and allows no cancel. The dialog runs the event loop while
			// it waits, which lets queued UI events run first.
			pmd.run(true, false, op);
		}
		catch(InvocationTargetException e){
			// Failures are only logged, so the save goes on without the flush.
			ExceptionLogger.handledException("tried, failed, ignore - ", e.getTargetException());
		} catch(InterruptedException e) {
			ExceptionLogger.handledException("tried, failed, ignore - ", e);
		}
	}
}
