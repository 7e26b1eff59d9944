package com.dravera.pas.device.gui.actions;

import com.dravera.pas.device.gui.instancetree.InstanceTreeOrganiser;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.impl.DeviceImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.gui.treeview.actions.InstanceTreeActionsAdapter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionDelegate;

/**
 * Action delegate that opens the instance tree for the selected
 * devices and PLC resources.
 */
public class OpenInstanceTreeAction extends InstanceTreeActionsAdapter implements IActionDelegate {
	
	/**
	 * Last selection passed to selectionChanged, which run later opens the tree for.
	 */
	private ISelection _selection;
	
	public OpenInstanceTreeAction() { }

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(OpenInstanceTreeAction.class);
	}
	
	@Override
	public void run(IAction action) {
		//Get selected elements from project view
		final StructuredSelection sSelection = (StructuredSelection)_selection;
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening the instance tree for "+sSelection);
		Object element=null;
		Object contextToOpenOn=null;
		if (sSelection!=null && (sSelection.toArray().length >= 1)) {
			Object[] selections = sSelection.toArray();
			
			// Every selected device or PLC resource gets its own tree opened; other element types
			// are skipped.
			for (int i =0 ; i< selections.length; i++) {
				
				element = selections[i];
			
				if (element instanceof Device || element instanceof PLCResource) {
					IPlatformInstanceTreeNode root = null;
					String treeTitle="";
					
					// A new organiser per element, since it is handed to the controller together
					// with that element's tree.
					InstanceTreeOrganiser treeOrg = new InstanceTreeOrganiser();
					
					if (element instanceof Device) {
						Device device = (Device)element;
						treeTitle = device.getName();
						root = treeOrg.getInstanceTree(device);
						contextToOpenOn=device;
					}
					else if (element instanceof PLCResource){
						PLCResource resource = (PLCResource)element;
						treeTitle = resource.getResourceSSPName();
						root = treeOrg.getInstanceTree(resource);
						contextToOpenOn=resource;
					}
					
					// When the organiser builds no tree for an element, nothing is opened for it
					// and the loop continues.
					if (root != null) {
						InstanceTreeController itController = InstanceTreeController.getInstance();
						// The title is set on the shared controller just before opening, so it
						// must stay directly ahead of openInstanceTree.
						itController.setTreeTitle(treeTitle);
						//Let the controller open the treeview
						itController.openInstanceTree(root, treeOrg,contextToOpenOn);
					} 
					
				}
			}
		}
	}
	

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		//save selection for later use
		_selection = selection;
		//Check selection, if it doesn't suit, deactivate action
		if (action.isEnabled()&&selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection)this._selection;
			Object element = structuredSelection.getFirstElement();
			IPasProject pasProject = null;
			if(element instanceof Device)
				pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject)element);
			else if(element instanceof PLCResource)
			{
				PLCResource resource = (PLCResource)element;
				pasProject = resource.getPasProject();
			}
			
			if (pasProject!=null) {
				if (!pasProject.isActive()) {
					action.setEnabled(false);
				}
			}
		}
	}
	
	@Override
	public void setInitialState(TreeViewer viewer, IPlatformInstanceTreeNode root, Object nodeToExpandTo) {
		// Automatic expansion only applies when the tree was opened on a device or PLC resource.
		if (nodeToExpandTo instanceof DeviceImpl || nodeToExpandTo instanceof PLCResource) {	

			Tree tree = viewer.getTree();
			TreeItem[] treeItems = tree.getItems();
			expandTreeItems(viewer, treeItems);
		}
	}
	
	/**
	 * For each of the tree items in the treeItems array, we will check if the 
	 * node is a TaskImpl, PLCResource or DeviceImpl.
	 * If so, we expand the node and iterate for all the elements under this node
	 * for all TreeItems that are Tasks, PLC resources or Devices. We do not expand any other node
	 * 
	 * @param viewer
	 * @param treeItems
	 */
	private void expandTreeItems(final TreeViewer viewer,final TreeItem[] treeItems) {
		for (int i =0; i< treeItems.length; i++) {
			TreeItem treeItem = treeItems[i];
			
			// Items without data, such as ones not yet filled by the viewer, are skipped.
			IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode)treeItem.getData();
			if (node != null) {
				Object innerNode = node.getNode();
				
				if (innerNode instanceof DeviceImpl ||
						innerNode instanceof PLCResource ||
						innerNode instanceof TaskImpl) {

					// Expanding one level first creates the child items that the recursive call
					// then walks; without it getItems would find nothing new.
					viewer.expandToLevel(node, 1);
					expandTreeItems(viewer, treeItem.getItems());
				}
			}
		}
		
	}
}
