/*
 * Joins the editor save cycle for Ethernet/IP editors. validateSave asks each Ethip editor's
 * services controller which IM interfaces presync would remove, then gathers their connections,
 * without duplicates, into one list per editor. When a save does not happen, noftifyOfSave reloads
 * each Ethip editor's resource from disk, clears its undo history and refreshes the project view
 * and device tree. okToContinueSave always returns true, and the error and dependent-editor
 * queries return null.
 */
package com.dravera.pas.ethip.ui.logic;

import com.dravera.pas.platform.logic.resources.IPasProject;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;

import com.dravera.pas.device.model.utils.DeviceResourceUtils;

import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.gui.editor.EthipEditor;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorPart;

public class EthipPreSaveValidation implements IPreSaveValidation {

	@Override
	public void validateSave(
			List<IEditorPart> parts) {
		
		// Each Ethip editor part maps to the connections its save would remove.
		Map<IEditorPart, List<IACConnection>> partToConnsMap = new HashMap<IEditorPart, List<IACConnection>>();
		
		for (IEditorPart iEditorPart : parts) {
			if(iEditorPart instanceof EthipEditor){
				
				EthipEditor editor = (EthipEditor)iEditorPart;
				EthipConfiguration ethipConfig =  editor.getEthipConfiguration();
				
				//get the services controller and get list of eth/ip im objects that will be deleted
				IAMServicesController controller = IAMServicesControllerImpl.getInstance(ethipConfig);
				
				// These are all IM interfaces the configuration currently holds. presync receives
				// them together with the aspect ID and configuration ID and returns the interfaces
				// the save would drop.
				List<IMInterface> domainIMInterfaces = EthipIMUtils
						.getAllIMInterfaces(ethipConfig);
				
				// 13 is the Ethernet/IP aspect id
				List<IMInterface> interfacesBeingRemovedBySave = controller.presync(domainIMInterfaces, 13, ethipConfig.getId());
				
				// for each im, need to get all the connections for it and addAll
				Set<IACConnection> iacConnectionSet =  new LinkedHashSet<IACConnection>();
				
				// The LinkedHashSet keeps a connection shared by several removed interfaces only
				// once, in first-seen order. For example, interfaces A and B both linked by
				// connection C add C a single time.
				for (IMInterface imInterface : interfacesBeingRemovedBySave) {
					iacConnectionSet.addAll(controller.getConnections(imInterface));
				}
				// at this point, we have a set of all connections for every removed im
				
				
				List<IACConnection> connectionsBeingRemovedBySave = new ArrayList<IACConnection>();
				// Copying into a list keeps the set's order.
				connectionsBeingRemovedBySave.addAll(iacConnectionSet);
				
				partToConnsMap.put(iEditorPart, connectionsBeingRemovedBySave);
				
				
			}
			
		}
		
	}

	@Override
	public List<IEditorPart> getEditorsWithErrors(IEditorPart[] editorParts) {
		
		// Returns null.
		return null;
	}

	public List<IEditorPart> getEditorsWithVetoErrors(IEditorPart[] editorParts) {
		return null;
	}

	@Override
	public Map<IEditorPart, List<String>> getDependentEditorList(
			List<IEditorPart> input) {
		
		return null;
	}

	@Override
	public void continueWithoutSave(List<IEditorPart> editors) {
		
	}

	@Override
	public boolean okToContinueSave(List<IEditorPart> editorParts) {
		// Always true, so this validator never stops a save.
		return true;
	}

	@Override
	public void noftifyOfSave(boolean saved, List<IEditorPart> parts) {
	
		
	// After a successful save nothing needs reloading, so only the unsaved case does any work.
	if(!saved){
		
		//if the save was not done, the EthipEditors that weren't saved must be reloaded.
		
		for (IEditorPart iEditorPart : parts) {
			
			if (iEditorPart instanceof EthipEditor) {

				//need to get ethip configuration from the Ethip Resource EObject[0]
				EthipEditor ethipEditor = (EthipEditor)iEditorPart;
				Resource ethipResource = ethipEditor.getResource();
				// The configuration must be the first root object of the editor's resource; an
				// empty resource would throw here.
				EthipConfiguration ethipConfig = (EthipConfiguration) ethipResource.getContents().get(0);
				
				// The project is resolved from the configuration object before the reload, and it
				// is used afterwards to refresh the device tree.
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(ethipConfig);
				// The old configuration element is removed from the project viewer before the
				// reload, and the refresh that follows shows the reloaded contents.
				ProjectViewManager.getCommonViewer().remove(ethipConfig);
				
				// The editor's undo stack is cleared so that undo cannot replay changes onto
				// objects replaced by the reload. The cast requires the workspace history to be a
				// PASOperationHistory.
				IOperationHistory iOperationHistory = PlatformTransactionUtils.getWorkspaceOperationHistory();
				((PASOperationHistory)iOperationHistory).clearStack(ethipEditor.getUndoContext());
				
				DeviceResourceUtils.reloadResourceFromDisk(ethipResource);
				
				ProjectViewManager.getCommonViewer().refresh();
				
				DeviceUiUtils.refreshDeviceTree(pasProject);
			}
		}
		
		
		
	}

	}

	/**
	 * Cancelling a save does nothing.
	 */
	@Override
	public void notifyOfCancel(List<IEditorPart> parts) {
	
		
		
	}

}
