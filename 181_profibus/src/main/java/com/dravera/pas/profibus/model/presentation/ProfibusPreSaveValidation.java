/*
 * Save hooks for Profibus editors. When a save fails, each Profibus editor's unsaved state is
 * dropped: its configuration leaves the project view, its undo history is cleared, the resource is
 * reloaded from disk and the device tree is refreshed. Continuing without saving clears each
 * editor's messages, and reporting editors with errors moves focus to the cycle time and PROFIsafe
 * address areas. The other hooks approve or do nothing.
 */
package com.dravera.pas.profibus.model.presentation;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profisafe.ui.appmodel.ProfisafeUiTags;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorPart;

public class ProfibusPreSaveValidation implements IPreSaveValidation {

    public ProfibusPreSaveValidation() {
	super();
    }

    @Override
    public void validateSave(List<IEditorPart> editorParts) {
    }

    @Override
    public void noftifyOfSave(boolean wasSuccess, List<IEditorPart> editorParts) {
	// A successful save leaves nothing to roll back.
	if (wasSuccess)
	    return;
	for (IEditorPart editor : editorParts) {
	    if (editor instanceof ProfibusEditor) {
		ProfibusEditor profibusEditor = (ProfibusEditor) editor;
		// Takes the first root object of the editor's resource as its configuration; an empty
		// resource would throw here.
		ProfibusConfiguration configuration = (ProfibusConfiguration) profibusEditor.getResource().getContents().get(0);
		ProjectViewManager.getCommonViewer().remove(configuration);
		// The cast requires the workspace history to be a PASOperationHistory; clearing this
		// editor's undo context stops undo from replaying operations recorded against the unsaved
		// state.
		IOperationHistory history = PlatformTransactionUtils.getWorkspaceOperationHistory();
		((PASOperationHistory) history).clearStack(profibusEditor.getUndoContext());
		DeviceResourceUtils.reloadResourceFromDisk(profibusEditor.getResource());
		// Refresh the device tree so the reloaded configuration is shown again
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(configuration);
		DeviceUiUtils.refreshDeviceTree(pasProject);
	    }
	}

    }

    @Override
    public void continueWithoutSave(List<IEditorPart> editorParts) {
	for (IEditorPart editor : editorParts) {
	    if (editor instanceof ProfibusEditor) {
		ProfibusEditor profibusEditor = (ProfibusEditor) editor;
		// The error manager can be null, so it is checked before clearing.
		if (profibusEditor.getErrorManager() != null) {
		    profibusEditor.getErrorManager().removeAllMessages();
		}
	    }
	}
    }

    @Override
    public boolean okToContinueSave(List<IEditorPart> editorsToSave) {
	// Never blocks a save.
	return true;
    }

    @Override
    public List<IEditorPart> getEditorsWithErrors(IEditorPart[] editorsWithErrors) {
	for (IEditorPart editorPart : editorsWithErrors) {

	    if (editorPart instanceof ProfibusEditor) {
		// Move focus to the parents of the cycle time and address controls
		ProfibusEditor editor = (ProfibusEditor) editorPart;
		// Both controls are looked up by tag; if either is missing, the parent lookup below throws
		// a NullPointerException.
		Control cycleTimeControl = editor.getUiObservables().getControl(ProfisafeUiTags.CycleTime);
		Control profisafeAddressControl = editor.getUiObservables().getControl(ProfisafeUiTags.PROFIsafeAddress);
		// Focus goes first to the cycle time area, then to the address area, so the address area's
		// parent ends up holding focus.
		cycleTimeControl.getParent().forceFocus();
		profisafeAddressControl.getParent().forceFocus();
	    }
	}
	// Returns null, not a list, whatever editors are passed.
	return null;
    }

    @Override
    public void notifyOfCancel(List<IEditorPart> editorsToSave) {
    }

    @Override
    public Map<IEditorPart, List<String>> getDependentEditorList(List<IEditorPart> editors) {
	// No editor depends on another; the empty map is immutable.
	return Collections.emptyMap();
    }

}
