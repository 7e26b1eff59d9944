package com.dravera.pas.profinet.ui.logic;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.logic.utils.DeviceMutExValidationUtil;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.ui.editor.ProfinetEditor;

import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorPart;

/**
 * Only noftifyOfSave does real work here; every other hook is a no-op that lets the save go ahead.
 */
public class ProfinetPreSaveValidation implements IPreSaveValidation {

	@Override
	public Map<IEditorPart, List<String>> getDependentEditorList(
			List<IEditorPart> cdpdEditorsToBeSaved) {
		// no dependent editors
		return null;
	}

	@Override
	public List<IEditorPart> getEditorsWithErrors(
			IEditorPart[] allOpenDirtyEditors) {
		return null;
	}

	@Override
	public void continueWithoutSave(
			List<IEditorPart> editorPartsWithValidationIssues) {
	}

	@Override
	public void notifyOfCancel(List<IEditorPart> editorsToBeSaved) {

	}

	@Override
	public boolean okToContinueSave(List<IEditorPart> editorsToBeSaved) {
		return true;
	}

	@Override
	public void validateSave(List<IEditorPart> path1) {
	}
	
	/**
	 * After a failed save, every open Profinet editor is put back in line with its file on disk;
	 * other editors are left alone.
	 */
	public void noftifyOfSave(boolean saved, List<IEditorPart> editorsToBeSaved) {
		if (saved == false) {
			// the save failed, so revert the Profinet editors to the
			// version on disk.
			for (IEditorPart edPart : editorsToBeSaved) {
				if (edPart instanceof ProfinetEditor) {
					ProfinetEditor profinetdEditor = (ProfinetEditor)edPart;
					
					//re-load the resource and also 
					// and reload the model in tree.
					Resource resource = profinetdEditor.getResource();
					// Assumes the resource's first root is the ProfinetConfiguration; an empty
					// resource throws here.
					ProfinetConfiguration profinetConf = (ProfinetConfiguration)resource.getContents().get(0);
					Device device = ProfinetModelUtils.getDevice(profinetConf);
					// The project and device are looked up before reloading, because the reload
					// replaces the in-memory contents that profinetConf belongs to.
					IPasProject pasProject  = PlatformLogicPlugin.getProjectManager().getPasProject(device);					
					
					// remove the configuration from the project tree before reloading it
					ProjectViewManager.getCommonViewer().remove(profinetConf);
					
					// need to bring the undo-redo stack is in-line with the disk version
					IOperationHistory	operationHistory = PlatformTransactionUtils.getWorkspaceOperationHistory();						
					((PASOperationHistory)operationHistory).clearStack(profinetdEditor.getUndoContext());					
				
					// need to bring the files in memory to in-line with disk version
					DeviceResourceUtils.reloadResourceFromDisk(resource);	
					
					// then validate the views
					DeviceMutExValidationUtil.validateMutualExclusivityAcross(device);	
					
					// and refresh the tree
					DeviceUiUtils.refreshDeviceTree(pasProject);
				}
			}
		}
		
	}

}
