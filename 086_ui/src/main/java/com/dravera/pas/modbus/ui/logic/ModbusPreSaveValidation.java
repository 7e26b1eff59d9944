/*
 * When a save does not finish, every dirty Modbus form editor loses its unsaved state. Its
 * configuration is removed from the project tree and its undo history is cleared. The resource is
 * then reloaded from disk and revalidated, and the device tree is refreshed. The other callbacks
 * of the save protocol do nothing, report no editors with errors and always let the save go on.
 */
package com.dravera.pas.modbus.ui.logic;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorPart;

public class ModbusPreSaveValidation implements IPreSaveValidation {

	@Override
	public void noftifyOfSave(boolean isFinished, List<IEditorPart> dirtyEditors) {
		// Only an unfinished save triggers the discard. A completed save leaves the editors as
		// they are.
		if(!isFinished){
			for(IEditorPart editor : dirtyEditors){
				if(editor instanceof ModbusFormEditor){
					ModbusFormEditor mformEditor = (ModbusFormEditor)editor;
					Resource resource = mformEditor.getResource();
					// The configuration is the resource's first root object. This is the in-memory
					// copy, and it is removed from the viewer before the reload replaces it.
					ModbusConfiguration config = (ModbusConfiguration) resource.getContents().get(0);
					ProjectViewManager.getCommonViewer().remove(config);
					IOperationHistory operationHistory = PlatformTransactionUtils.getWorkspaceOperationHistory();
					((PASOperationHistory)operationHistory).clearStack(mformEditor.getUndoContext());
					// The reload returns the resource to read from. The configuration is therefore
					// fetched again from it, so validation and the tree refresh work on the disk
					// state.
					resource = DeviceResourceUtils.reloadResourceFromDisk(resource);
					config = (ModbusConfiguration) resource.getContents().get(0);
					ModbusGUIValidator.performBatchValidationViaSemantic(config);
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(config);
					DeviceUiUtils.refreshDeviceTree(pasProject);
				}
			}
		}
	}

	@Override
	public List<IEditorPart> getEditorsWithErrors(IEditorPart[] arg0) {	 
		return Collections.emptyList();
	}

	@Override
	public void continueWithoutSave(List<IEditorPart> arg0) {
	}


	@Override
	public void notifyOfCancel(List<IEditorPart> arg0) {
	}

	@Override
	public void validateSave(List<IEditorPart> arg0) {
	}

	@Override
	public boolean okToContinueSave(List<IEditorPart> editors) {
		return true;
	}

	@Override
	public Map<IEditorPart, List<String>> getDependentEditorList(
			List<IEditorPart> editorParts) {
		return null;
	}

}
