package com.dravera.pas.iec1131.aparameters.common.widgets;

import com.dravera.pas.iec1131.gui.treehierarchy.LazyLoadArrayTreeViewContentProvider;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIITFolderNode;
import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TreeItem;

/**
 * GUI widget for composite with a checkbox tree viewer for viewing
 * an instance tree.
 */
public class InstanceCheckboxTreeViewerWidget {

	protected Composite _parent;
	protected CheckboxTreeViewer _checkboxTreeViewer;
	protected IPlatformInstanceTreeNode _instanceTreeRoot;
	protected IPlatformInstanceTreeNode _selectedNode;
	
	/**
	 * Constructor for composite with a checkbox tree viewer for viewing
	 * an instance tree.
	 * 
	 * @param parent
	 * @param instanceTreeRoot
	 * @param labelText
	 */
	public InstanceCheckboxTreeViewerWidget(Composite parent,
			IPlatformInstanceTreeNode instanceTreeRoot,
			String labelText) {
		_parent = parent;
		_instanceTreeRoot = instanceTreeRoot;
		initLabel(labelText);
		// The label must be created before the tree so it sits above it in the parent's two-column
		// grid; 4 is the initial expand level.
		initTreeViewer(4);
	}

	/**
	 * Initializes the label for this widget.
	 * 
	 * @param labelText
	 */
	private void initLabel(String labelText) {
		Label label = new Label(_parent, SWT.NONE);
		label.setText(labelText);

		GridData iPathLabelGridData = new GridData();
		iPathLabelGridData.horizontalAlignment = SWT.FILL;
		iPathLabelGridData.horizontalSpan = 2;
		iPathLabelGridData.verticalIndent = 6;
		label.setLayoutData(iPathLabelGridData);
	}

	/**
	 * Initializes the tree viewer for this widget.
	 * 
	 * @param initExpandLevel
	 *            Integer specifying initial expand level of tree viewer.
	 *            -1 specifies it should all be expanded.
	 */
	protected void initTreeViewer(int initExpandLevel) {
		_checkboxTreeViewer = new CheckboxTreeViewer(_parent, SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);

		GridData viewerGridData = new GridData(GridData.FILL_BOTH);
		viewerGridData.horizontalAlignment = SWT.FILL;
		viewerGridData.horizontalSpan = 2;
		_checkboxTreeViewer.getTree().setLayoutData(viewerGridData);
		_checkboxTreeViewer.setLabelProvider(new TreeViewLabelProvider());
		_checkboxTreeViewer
				.setContentProvider(new LazyLoadArrayTreeViewContentProvider());

		_checkboxTreeViewer
				.addCheckStateListener(new ICheckStateListener() {

					@Override
					public void checkStateChanged(CheckStateChangedEvent event) {
						// testFindItem returns the widget for the element, which exists only for
						// items already created; children of collapsed items are filled in later
						// by the expansion listener.
						TreeItem itemToCheck = (TreeItem)_checkboxTreeViewer.testFindItem(event.getElement());
						setSubtreeChecked(itemToCheck);
						// Unchecking a node also unchecks every ancestor, so a checked parent
						// never has an unchecked child; checking a node does not check its
						// parents.
						if(event.getChecked() == false) {
							uncheckParents((IPlatformInstanceTreeNode)event.getElement());
						}
						// Selecting the toggled element (and revealing it) lets selection
						// listeners react to check changes as well as clicks.
						_checkboxTreeViewer
								.setSelection(new StructuredSelection(event.getElement()), true);
					

					}
				});
		
		/*
		 * Child tree items only exist once their parent has been expanded, so
		 * the checked state of an expanded, checked item is passed on to its
		 * children at that point.
		 */
		_checkboxTreeViewer.addTreeListener(new ITreeViewerListener() {

			@Override
			public void treeCollapsed(TreeExpansionEvent event) {

			}

			@Override
			public void treeExpanded(TreeExpansionEvent event) {
				// getCheckedElements covers only items that currently exist in the tree, which
				// includes the just-expanded element itself.
				List<Object> list = Arrays.asList(_checkboxTreeViewer.getCheckedElements());
				if(list.contains(event.getElement())) {
					TreeItem treeItem = (TreeItem)_checkboxTreeViewer.testFindItem(event.getElement());
					setSubtreeChecked(treeItem);
				}
			}
		});

		// The input must be set before expanding, otherwise there are no items to expand.
		setInstanceTreeRoot(_instanceTreeRoot);
		if (initExpandLevel != -1) {
			_checkboxTreeViewer.expandToLevel(initExpandLevel);
			// Reads the expanded elements right after expandToLevel, so only global-variable
			// folders opened by that initial expansion are collapsed back.
			collapseGlobalsToLevelOne(_checkboxTreeViewer,
					_checkboxTreeViewer.getExpandedElements());
		} else {
			_checkboxTreeViewer.expandAll();
		}


	}
	
	/**
	 * Sets the checked state of the selected element and its children to be the same.
	 * 
	 * @param itemToCheck
	 *            TreeItem
	 */
	private void setSubtreeChecked(TreeItem itemToCheck) {
		// Recurses over created child items only; items not yet materialised are handled when
		// their parent is expanded.
		boolean check = itemToCheck.getChecked();
		TreeItem[] items = itemToCheck.getItems();

		for (int i = 0; i < items.length; i++) {
			TreeItem treeItem = items[i];
			treeItem.setChecked(check);	
			setSubtreeChecked(treeItem);
		}
	}
	
	/**
	 * Unchecks the parent tree items.
	 * 
	 * @param instanceTreeNode
	 *            IPlatformInstanceTreeNode
	 */
	private void uncheckParents(IPlatformInstanceTreeNode instanceTreeNode) {
		// Assumes the node has a tree item; a null result would throw here.
		TreeItem treeItem = (TreeItem) _checkboxTreeViewer.testFindItem(instanceTreeNode);
		TreeItem parentTreeItem = treeItem.getParentItem();
		while(parentTreeItem != null) {
			parentTreeItem.setChecked(false);
			parentTreeItem = parentTreeItem.getParentItem();
		}
	}

	/**
	 * Sets the instance tree root as the input for the tree viewer.
	 * 
	 * @param instanceTreeRoot
	 */
	public void setInstanceTreeRoot(IPlatformInstanceTreeNode instanceTreeRoot) {
		_instanceTreeRoot = instanceTreeRoot;
		_checkboxTreeViewer.setInput(_instanceTreeRoot);
	}

	/**
	 * Retrieves the instance tree root.
	 * 
	 * @return IPlatformInstanceTreeNode
	 */
	public IPlatformInstanceTreeNode getInstanceTreeRoot() {
		return _instanceTreeRoot;
	}

	/**
	 * Adds a listener for selection changes in this tree viewer.
	 * 
	 * @param selectionChangedListener
	 */
	public void addSelectionChangedListener(
			ISelectionChangedListener selectionChangedListener) {
		_checkboxTreeViewer
				.addSelectionChangedListener(selectionChangedListener);
	}

	/***
	 * Removes a listener for selection changes in this tree viewer.
	 * 
	 * @param selectionChangedListener
	 */
	public void removeSelectionChangedListener(
			ISelectionChangedListener selectionChangedListener) {
		_checkboxTreeViewer
				.removeSelectionChangedListener(selectionChangedListener);
	}
	
	/**
	 * Collapses the global variables node to level 1.
	 * 
	 * @param checkboxTreeViewer
	 *            TreeViewer
	 * @param expandedElements
	 *            Object[]
	 */
	private void collapseGlobalsToLevelOne(TreeViewer checkboxTreeViewer, Object[] expandedElements) {
		for (int i = 0; i < expandedElements.length; i++) {
			Object element = expandedElements[i];
			if(element instanceof GUIITFolderNode) {
				GUIITFolderNode guiitFolderNode = (GUIITFolderNode)element;
				// Matches the folder name case-insensitively against the localised
				// global-variables text.
				if(guiitFolderNode.getName().equalsIgnoreCase(ResourceMessages.GLOBAL_VARIABLES)) {
					checkboxTreeViewer.collapseToLevel(guiitFolderNode, 1);	
				}
			}
		}		
	}
	
	/**
	 * Finds the first tree item whose node has the specified link.
	 * 
	 * @param treeItems
	 *            TreeItem[]
	 * @param link
	 *            Link
	 * @return TreeItem
	 */
	private TreeItem findSingleTreeItem(TreeItem treeItems[],Link link) {
		// Depth-first search in tree order over created items only, so nodes under never-expanded
		// parents are not found; returns null when nothing matches.
		for (TreeItem treeItem : treeItems) {
			IPlatformInstanceTreeNode intanceNode = (IPlatformInstanceTreeNode)treeItem.getData();
			// Items whose data is null or has no link are skipped but their children are still
			// searched.
			if(intanceNode != null && intanceNode.getLink() != null && intanceNode.getLink().equals(link)) {
				return treeItem;
			}
			TreeItem childTreeItem = findSingleTreeItem(treeItem.getItems(), link);
			if(childTreeItem != null) {
				return childTreeItem;
			}
		}
		return null;
	}
	
	/**
	 * Finds the first tree item in the tree whose node has the specified link.
	 * 
	 * @param link
	 *            Link
	 * @return TreeItem
	 */
	public TreeItem findSingleTreeItem(Link link) {
		return findSingleTreeItem(_checkboxTreeViewer.getTree().getItems(),link);
	}
	
	/**
	 * Specifies the tree node to select
	 * 
	 * @param treeItem
	 *            TreeItem
	 */
	public void selectNode(TreeItem treeItem) {
		if(treeItem != null) {
			_checkboxTreeViewer.getTree().setSelection(treeItem);
			_checkboxTreeViewer.getTree().setFocus();
			IPlatformInstanceTreeNode intanceNode = (IPlatformInstanceTreeNode)treeItem.getData();
			_selectedNode = intanceNode;
			// Selecting a node also checks it and its whole subtree; an already checked node is
			// left as is, so its children are not re-checked.
			if(treeItem.getChecked() == false) {
				treeItem.setChecked(true);
				_checkboxTreeViewer.setSubtreeChecked(treeItem.getData(), true);
			}
		}
	}
	
	/**
	 * Returns the node last selected via selectNode.
	 * 
	 * @return IPlatformInstanceTreeNode
	 */
	public IPlatformInstanceTreeNode getSelectedNode() {
		return _selectedNode;
	}
	
	/**
	 * Retrieves an array of checked elements.
	 * @return Object[]
	 */
	public Object[] getCheckedElements() {
		return _checkboxTreeViewer.getCheckedElements();
	}
	
	/**
	 * Returns the tree viewer of this widget.
	 * 
	 * @return TreeViewer
	 */
	public TreeViewer getViewer() {
		return _checkboxTreeViewer;
	}
	
	/**
	 * Checks every root item of the tree and its whole subtree.
	 */
	public void checkAllInTree() {
		// Covers every root item regardless of scrolling; an empty tree checks nothing.
		for (TreeItem root : _checkboxTreeViewer.getTree().getItems()) {
			_checkboxTreeViewer.setSubtreeChecked((root.getData()), true);
		}
	}
	
	/**
	 * Sets the filters for this viewer.
	 * 
	 * @param filters
	 */
	public void setFilters(ViewerFilter... filters) {
		// A null array is ignored, leaving the existing filters in place; an empty array clears
		// them.
		if (Objects.nonNull(filters)) {
			_checkboxTreeViewer.setFilters(filters);
		}
	}
}
