/*
 * Lets a tree column edit a NetworkComparisonNode's decided action through a read-only combo
 * listing its available actions. getValue and setValue translate between an action and its index
 * in getAvailableActions(), so the names array from getAvailableActionsArray must share that
 * order. When a node with children is set to REMOVE, setValue copies the action to the child nodes
 * returned by NetworkComparisonNodeInspector and refreshes them before the node itself.
 */
package com.dravera.pas.motion.common.logic.tree.provider;

import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode.ACTION;
import com.dravera.pas.motion.common.logic.network.comparison.NetworkComparisonNode;
import com.dravera.pas.motion.common.logic.network.comparison.NetworkComparisonNodeInspector;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;

public class NetworkActionEditingSupport extends EditingSupport {

	private final TreeViewer treeViewer;

	public NetworkActionEditingSupport(TreeViewer viewer) {
		super(viewer);
		this.treeViewer = viewer;
	}

	/**
	 * Returns null, so no editor opens, when the node offers no actions.
	 */
	protected CellEditor getCellEditor(Object element) {
		ComboBoxCellEditor result = null;

		String[] availableActionNames = getAvailableActionNames(element);
		if(availableActionNames != null && availableActionNames.length > 0){
			result = new ComboBoxCellEditor(treeViewer.getTree(), availableActionNames, SWT.READ_ONLY);
		}
		return result;
	}

	/**
	 * Gets the available action names. 
	 * An array of actions applicable to the current node.
	 * @param o - the NetworkComparisonNode
	 * @return an array with action names.
	 */
	private String[] getAvailableActionNames(Object o) {
		String[] names = new String[0];

		// Elements are assumed to be NetworkComparisonNode instances; any other type throws
		// ClassCastException.
		NetworkComparisonNode node = (NetworkComparisonNode)o;
		
		if(node != null && !node.getAvailableActions().isEmpty()){
			names = node.getAvailableActionsArray();
		}
		
		return names;
	}
	
	protected boolean canEdit(Object element) {
		boolean result = false;
		
		String[] availableActionNames = getAvailableActionNames(element);
		// More than one action is required, since a single action leaves nothing to choose.
		if(availableActionNames != null && availableActionNames.length > 1){
			result = true;
		}
		
		return result;
	}

	protected Object getValue(Object element) {
		// Falls back to index 0, the first combo entry, when the node has no actions or its
		// decided action is NONE.
		Integer result = 0;
		
		NetworkComparisonNode node = (NetworkComparisonNode)element;
		if(node != null && !node.getAvailableActions().isEmpty()){
			ACTION decidedAction = node.getDecidedAction();
			if(!ACTION.NONE.equals(decidedAction)){
				result = node.getAvailableActions().indexOf(decidedAction);
			}
		}

		return result;
	}

	protected void setValue(Object element, Object value) {
		// value is the combo selection index from the ComboBoxCellEditor, used directly as a
		// position in getAvailableActions().
		int i = (int) value;

		NetworkComparisonNode node = (NetworkComparisonNode) element;
		node.setDecidedAction((ACTION) node.getAvailableActions().get(i));
		
		// Propagation runs only after the parent's new action is stored, because the children
		// receive getDecidedAction().
		if(isRemoveActionWithChildren(node)){
			applyDecidedActionToChildren(node);
		}

		// A null property list makes the viewer refresh the element fully.
		treeViewer.update(element, null);
	}

	/**
	 * Applies the set node decided action to all children nodes (if any)
	 * @param node parent
	 */
	private void applyDecidedActionToChildren(NetworkComparisonNode node) {
		ACTION decidedParentAction = node.getDecidedAction();
		List<INetworkComparisonNode> allChildNodesNodes = NetworkComparisonNodeInspector.getAllChildNodesNodes(node);
		for (INetworkComparisonNode networkComparisonNode : allChildNodesNodes) {
			networkComparisonNode.setDecidedAction(decidedParentAction);
		}
		treeViewer.update(allChildNodesNodes.toArray(), null);
	}

	/**
	 * Checks whether the decided action of a node with children is a remove action.
	 * @param node
	 * @return true if action needs check on child nodes
	 */
	private boolean isRemoveActionWithChildren(NetworkComparisonNode node) {
		boolean result = false;
		List<ACTION> list = new ArrayList<INetworkComparisonNode.ACTION>();
		list.add(ACTION.REMOVE);
		
		// Only a non-null child list is required, not a non-empty one; the single-entry list means
		// only REMOVE triggers propagation.
		if(node != null && node.getChildren()!=null){
			ACTION activeAction = node.getDecidedAction();
			result = list.contains(activeAction)? true : false;
		}
		return result;
	}
}
