package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.pasevent.SaveEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISaveablePart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.actions.CommandAction;

/**
 * Shared single instance, like the save action; the constructor is also public.
 */
public class PASSaveAllAction extends CommandAction implements ActionFactory.IWorkbenchAction {

	private static PASSaveAllAction action = null;
	private boolean continueOperation = true;

	public static PASSaveAllAction getInstance(IWorkbenchWindow window) {
		if(action == null){
			action = new PASSaveAllAction(window);
		}

		return action;
	}

	/**
	 * The logger for this object.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PASSaveAllAction.class);
	}
	
	/**
	 * Creates a <code>PASSaveAllAction</code> for saving all the model objects. 
	 * <p>
	 * The command id is <code>org.eclipse.ui.file.saveAll</code>. 
	 * </p>
	 * 
	 * @param window the window to act on
	 */
	public PASSaveAllAction(IWorkbenchWindow window) {
		super(window, "org.eclipse.ui.file.saveAll");
		setText(WorkbenchMessages.SaveAll_text);
		setToolTipText(WorkbenchMessages.SaveAll_toolTip);
		setId("saveAll");
	}

	/**
	 * Save quietly without showing any error, this will be used to save platform configuration, not used in the normal save business
	 * Internal function, will not be used by elements , to save please still use the runWithEvent function 
	 *
	 */
	public void saveWithoutDisplayingDialog() {
		// Skips the validators, events and cancel notices below and runs the plain workbench
		// command.
		super.runWithEvent(null);
	}
	/**
	 * Validates and saves all dirty editors of the active page.
	 * 
	 * @param event the triggering event
	 */
	@Override
	public void runWithEvent(Event event) {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Save all editor menu is clicked");
		IEditorPart[] editors = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow().getActivePage()
			.getDirtyEditors();
		if(!ApplicationWorkbenchAdvisorHelper.isOKToContinueWithErrors(editors)){
			continueOperation = false;
			return;
		}
		// Set after the error check; an early return clears it instead.
		continueOperation = true;

		List<IEditorPart> parts = new ArrayList<IEditorPart>();
		for(int i = 0; i < editors.length; i++){
			IEditorPart editorPart = editors[i];
			parts.add(editorPart);
		}
		
		// Unlike the single save, every validator sees all dirty editors before okToSave decides.
		List<IPreSaveValidation> validation = ApplicationWorkbenchAdvisorHelper.validatePreSave();
		for (Iterator iterator = validation.iterator(); iterator.hasNext();) {
			IPreSaveValidation val = (IPreSaveValidation) iterator.next();
			val.validateSave(parts);
		}		
		int result = ApplicationWorkbenchAdvisorHelper.okToSave(validation, parts);
		
		if(result == 0){
			continueOperation = true;
		}else{
			continueOperation = false;
		}
		if(continueOperation){
			PASSaveAction.flushPendingUIChanges();
			
			/* preSave a Event shall be send before the model will be saved */
			PasNotifier.getInstance().sendEvent(new SaveEvent("com.dravera.pas.platform.logic.pasevent.preSaveAllEvent"));
			
	        // The pre and post events bracket the actual save, so listeners can rely on that
	        // order.
	        superSave();
	        
			/* postSave a Event shall be send after the model has been saved */
			PasNotifier.getInstance().sendEvent(new SaveEvent("com.dravera.pas.platform.logic.pasevent.postSaveAllEvent"));			
	        
		}

		// On refusal each validator is told the same parts it was asked to validate.
		if(!continueOperation){
			for (IPreSaveValidation val : validation) {
				val.notifyOfCancel(parts);
			}
			return;
		}
	}
	/**
	 * Saves all dirty editors of the active page and notifies the pre save validations.
	 */
	public void superSave(){
		List<IPreSaveValidation> validation = ApplicationWorkbenchAdvisorHelper.validatePreSave();
		// Dirty editors are fetched again, so editors that become dirty or clean during validation
		// change what gets saved.
		IEditorPart[] editors = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage()
		.getDirtyEditors();

		List<IEditorPart> editList = new ArrayList<IEditorPart>();
		for(int i = 0; i < editors.length; i++){
			IEditorPart editorPart = editors[i];
			editList.add(editorPart);
		}
		saveAllEditors(editList, validation);
	}

	/**
	 * Saves each part and then sends "notify of save" for it to all the pre save validations.
	 * @param pParts the parts to save
	 * @param pSaveListeners the pre save validations to notify
	 */
	private void saveAllEditors(List<IEditorPart> pParts, List<IPreSaveValidation> pSaveListeners) {
		for (IEditorPart part : pParts) {
			ISaveablePart saveAblePart = part;
			saveAblePart.doSave(new NullProgressMonitor());
			ArrayList<IEditorPart> parts = new ArrayList<IEditorPart>();
			parts.add(part);
			for (IPreSaveValidation saveListener : pSaveListeners) {
				// Called once per editor with a single-item list, right after that editor is
				// saved, not once for the whole batch.
				saveListener.noftifyOfSave(true, parts);
			}
		}
	}
	/**
	 * Tells whether the last save all operation was continued.
	 * @return true if the save was not canceled
	 */
	public boolean isContinueOperation(){
		return continueOperation;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The old value is taken as the negation of the new one, so the event fires even when
		// nothing changed.
		firePropertyChange("IS_SAVEALL_ENABLED", !enabled, enabled);
	}
}
