/*
 * Supplies the instance-tree behaviour for multi-domain nodes: which nodes may be watched or
 * dragged, how they are added to the watch list, navigation to their component block, and how far
 * the tree expands on first display. Watchability is decided in canAddToWatchList, which
 * canDragNode reuses, so drag and watch follow one rule. For multi nodes the tree element is first
 * unwrapped to its block or interface instance, and the PmultiVwController singleton then decides.
 * setInitialState hands the top SWT items to expandTreeItems, which recurses through folder levels
 * until it reaches multi instance nodes.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIITFolderNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.gui.treeview.actions.IInstanceTreeActions;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.AddToVarListAction;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.OpenComponentBlockAction;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class MultiInstanceTreeActions implements IInstanceTreeActions {

	@SuppressWarnings("unchecked")
	@Override
	public void addToWatchList(IPlatformInstanceTreeNode node) {
		// Set only when the node's element is a block, interface or MultiDomainObject; passed on
		// to AddToVarListAction.
		boolean addRefVar = false;
		// Set when the node wraps an IITNode, and passed on to AddToVarListAction.
		boolean nestedUDLEPOUs = false;
		Object o = node.getNode();
		List varList = new ArrayList();
		if(o instanceof TBlockInstance){
			varList.add(o);
			addRefVar = true;
		}else if(o instanceof TInterfaceInstance){
			varList.add(o);
			addRefVar = true;
		}
		else {
			// This result is used only as a null check: a node is queued only when a block above
			// it is found.
			TBlockInstance blockInstance = (TBlockInstance)BlockInstanceUtils.getLastBlockForNode(node);
			if(varList.isEmpty()) {
				// Here the tree node itself, not its element, is queued, and only for multi tree
				// nodes or nodes wrapping an IITNode.
				if(node instanceof MultiInstanceTreeNode || node.getNode() instanceof IITNode) {
					if(blockInstance != null){
						varList.add(node);
					}
				}
			}
			if(o instanceof MultiDomainObject){
				addRefVar = true;
			}
			if(node.getNode() instanceof IITNode){
				nestedUDLEPOUs = true;
			}
		}
		
		// Nothing runs when no candidate was collected, for example a plain node with no enclosing
		// block.
		if(!varList.isEmpty()){
			AddToVarListAction action = new AddToVarListAction(varList,addRefVar,nestedUDLEPOUs);
			action.run(null);
		}
	}

	@Override
	public boolean canAddToWatchList(IPlatformInstanceTreeNode node) {
		// Starts false, and each check below may overwrite it.
		boolean isAllowed = false;
		if (node.getLink() != null
				&& node.getLink().getDomain().equals(Link.Domain.MULTI)) {
			// A compound link on an IEC1131 node is allowed only when its AST node is a PVariable
			// that DebugLogicUtilities reports as watchable.
			if (node.getLink().isCompound()) {
				if (node instanceof IEC1131InstanceTreeNode) {
					TextNode astNode = ((IEC1131InstanceTreeNode) node).getAstNodeFor(true);
					if( astNode instanceof PVariable ){
						isAllowed = DebugLogicUtilities.isWatchableVar(astNode);
					}
				}
			}
			// For multi tree nodes the result above is replaced, but only when the element
			// resolves to an interface or block instance.
			if(node instanceof MultiInstanceTreeNode) {
				Object nodeElement = node.getNode();
				if (nodeElement instanceof MultiDomainObject) {
					MultiDomainObject mdo = (MultiDomainObject) nodeElement;
					// A MultiDomainObject with no instance of its own takes the instance of its
					// MultiDomainObject parent; otherwise its own instance is used, even if that
					// is null.
					if (mdo.getInstance() == null && 
							mdo.getVariableParent() instanceof MultiDomainObject) {
						nodeElement = ((MultiDomainObject) 
								mdo.getVariableParent()).getInstance();
					} else {
						nodeElement = mdo.getInstance();
					}
				}
				if (nodeElement instanceof TInterfaceInstance) {
					TInterfaceInstance tii = (TInterfaceInstance)nodeElement;
					isAllowed = PmultiVwController.getInstance().
						isInterfaceWatchable(tii,true);
				} else if (nodeElement instanceof TBlockInstance) {
					TBlockInstance blockInstance = (TBlockInstance)nodeElement;
					isAllowed = PmultiVwController.getInstance().
						isBlockWatchable(blockInstance);
				}
			}
		}
		return isAllowed;
	}

	@Override
	public boolean canGoTo(IPlatformInstanceTreeNode node) {
		Boolean canGo = false;
		// Navigation is offered for an IMInterface whose aspect ID is 5, or for any ITInstance.
		if (node.getNode() instanceof IMInterface
				&& ((IMInterface) node.getNode()).getAspectID() == 5) {
			canGo = true;
		}
		canGo = canGo || node.getNode() instanceof ITInstance;
		return canGo;
	}

	@Override
	public void collapseNodes(TreeViewer viewer, IPlatformInstanceTreeNode root) {
		// nothing to do
	}

	@Override
	public String getInstancePath(IPlatformInstanceTreeNode node) {
		return node.getLink().toString();
	}

	@Override
	public boolean goTo(IPlatformInstanceTreeNode node) {
		OpenComponentBlockAction openCompBlockAction = new OpenComponentBlockAction();
		return openCompBlockAction.open(node);
		
	}

	@Override
	public void setInitialState(TreeViewer viewer, IPlatformInstanceTreeNode root, Object context) {
		
		Tree tree = viewer.getTree();
		TreeItem[] treeItems = tree.getItems();
		expandTreeItems(viewer, treeItems,root.getLabel());
	}

	/**
	 * Recursively expands the folder levels of the tree down to the
	 * multi instance nodes.
	 */
	private void expandTreeItems(TreeViewer viewer, TreeItem[] treeItems, String projectName){
		
		// Visits the items of one level; the recursive calls below descend into each expanded
		// item's children.
		for (int i = 0; i < treeItems.length; i++) {
			TreeItem treeItem = treeItems[i];
			IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) treeItem.getData();	
			
			if (node != null) {
				
				if(node instanceof MultiInstanceTreeNode){
					if (node.getNode()!=null) {
						// This return ends the whole loop, so siblings after the first multi node
						// that carries an element are not visited or expanded.
						return;
					}
					// Expanding two levels creates the child items, so the recursive call on
					// getItems has items to visit.
					viewer.expandToLevel(node, 2);
					expandTreeItems(viewer,treeItem.getItems(),projectName);
					
				}else{
					// A folder-like node (no element, at least one child) is expanded one level,
					// but only if its first child is a folder or multi node; other children are
					// not checked.
					if (node.getNode() == null && node.getChildren() != null && !node.getChildren().isEmpty()) {
						if (node.getChildren().get(0) instanceof GUIITFolderNode || node.getChildren().get(0) instanceof MultiInstanceTreeNode) {
							viewer.expandToLevel(node, 1);
							expandTreeItems(viewer,treeItem.getItems(),projectName);
						}
					}
				}
			}
		}
	}
	
	

	@Override
	public boolean canDragNode(IPlatformInstanceTreeNode node) {
		//Forwarding to another method with a more business logicky name
		return canAddToWatchList(node);
	}

	@Override
	public List<PBaseObject> createWatchedVariable(Link link) {
		return PmultiVwController.getInstance().createWatchedVariable(link);
	}

}
