package com.dravera.pas.network.gui.pasconnectinterface.dialogs;

import com.dravera.pas.platform.gui.treeview.TreeViewContentProvider;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Map;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TreeItem;

public class InstanceCheckboxTreeViewerWidget {

	protected Composite _parent;
	protected CheckboxTreeViewer _checkboxTreeViewer;
	protected IPlatformInstanceTreeNode _instanceTreeRoot;
	private Map<String, IPASconnectVar> _variables;
	private IPasProject _pasProject;
	private AddPasconnectVarDialog _dialog;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            the widgets parent element
	 * @param instanceTreeRoot
	 *            the root node of the {@link IPlatformInstanceTreeNode} tree
	 * @param labelText
	 *            text for initialization of the label
	 */
	public InstanceCheckboxTreeViewerWidget(Composite parent, IPlatformInstanceTreeNode instanceTreeRoot,
			IPasProject pasProject, Map<String, IPASconnectVar> variables, String labelText,
			AddPasconnectVarDialog dialog) {
		this._parent = parent;
		this._instanceTreeRoot = instanceTreeRoot;
		this._pasProject = pasProject;
		this._variables = variables;
		this._dialog = dialog;

		initLabel(labelText);
		// Expands the first three levels of the tree after the input is set.
		initTreeViewer(3);
	}

	private void initLabel(String labelText) {
		Label label = new Label(_parent, SWT.NONE);
		label.setText(labelText);

		GridData iPathLabelGridData = new GridData();
		iPathLabelGridData.horizontalAlignment = GridData.FILL;
		iPathLabelGridData.horizontalSpan = 2;
		iPathLabelGridData.verticalIndent = 6;
		label.setLayoutData(iPathLabelGridData);
	}

	/**
	 * Inits the {@link CheckboxTreeViewer} and internal listeners
	 */
	protected void initTreeViewer(int level) {
		// create CheckboxTreeViewer
		_checkboxTreeViewer = new CheckboxTreeViewer(_parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL
				| SWT.FULL_SELECTION);

		// set layout in parent
		GridData viewerGridData = new GridData(GridData.FILL_BOTH);
		viewerGridData.horizontalAlignment = GridData.FILL;
		viewerGridData.horizontalSpan = 2;
		_checkboxTreeViewer.getTree().setLayoutData(viewerGridData);

		// set label provider
		AddPasconnectVarTreeLabelProvider labelProvider = new AddPasconnectVarTreeLabelProvider(_pasProject, _variables);
		_checkboxTreeViewer.setLabelProvider(labelProvider);

		_checkboxTreeViewer.setContentProvider(new TreeViewContentProvider());

		// add check state listener
		_checkboxTreeViewer.addCheckStateListener(new ICheckStateListener() {
			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				// uncheck all parents
				if (!event.getChecked()) {
					// An unchecked node cannot leave its ancestors checked, so every parent up to
					// the root is cleared.
					uncheckParents((IPlatformInstanceTreeNode) event.getElement());
				}
				// Selecting the element also reveals it, which keeps the changed item in view.
				_checkboxTreeViewer.setSelection(new StructuredSelection(event.getElement()), true);
				
				// give all children the check state of the item
				TreeItem item = (TreeItem) _checkboxTreeViewer.testFindItem(event.getElement());
				_checkboxTreeViewer.setSubtreeChecked(item.getData(), item.getChecked());
				// The dialog is notified last, once parents and children already hold their final
				// check states.
				_dialog.updatePage();
			}
		});

		// supply data
		setInstanceTreeRoot(_instanceTreeRoot);

		// if a level is set, expand it
		if (level != -1) {
			_checkboxTreeViewer.expandToLevel(level);
		} else {
			_checkboxTreeViewer.expandAll();
		}
	}

	/**
	 * Sets the {@link IPlatformInstanceTreeNode} for the {@link CheckboxTreeViewer}
	 * 
	 * @param root
	 *            root node
	 */
	public void setInstanceTreeRoot(IPlatformInstanceTreeNode root) {
		this._instanceTreeRoot = root;
		_checkboxTreeViewer.setInput(_instanceTreeRoot);
	}

	/**
	 * Returns the set {@link IPlatformInstanceTreeNode} for the {@link CheckboxTreeViewer}
	 * 
	 * @return the root of this
	 */
	public IPlatformInstanceTreeNode getInstanceTreeRoot() {
		return _instanceTreeRoot;
	}

	/**
	 * Adds the specified listener to the set of listeners.
	 * 
	 * @param listener
	 */
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		_checkboxTreeViewer.addSelectionChangedListener(listener);
	}

	/**
	 * Removes the specified listener from the set of listeners.
	 * 
	 * @param listener
	 */
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		_checkboxTreeViewer.removeSelectionChangedListener(listener);
	}

	private TreeItem findSingleTreeItem(TreeItem[] items, Link link) {
		for (TreeItem item : items) {
			IPlatformInstanceTreeNode instanceTreeNode = (IPlatformInstanceTreeNode) item.getData();
			// Items without data are not matched, but their children are still searched.
			if (instanceTreeNode != null) {
				if ((instanceTreeNode.getLink() != null) && instanceTreeNode.getLink().equals(link)) {
					return item;
				}
			}
			// Depth-first search: children are searched before the next sibling, so the first
			// match in display order wins.
			item = findSingleTreeItem(item.getItems(), link);
			if (item != null) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Searches the tree for the item whose node has the given link.
	 * 
	 * @param link
	 *            the link
	 * @return the first matching item, or null if none is found
	 */
	public TreeItem findSingleTreeItem(Link link) {
		// Only items already created in the tree are searched, so nodes under levels that were
		// never expanded may not be found.
		TreeItem[] rootItems = _checkboxTreeViewer.getTree().getItems();
		return findSingleTreeItem(rootItems, link);
	}

	/*
	 * Methods of CheckboxTreeViewer
	 */

	/**
	 * Get all checked checkbox viewer items.
	 * 
	 * @return the checked elements
	 */
	public Object[] getCheckedElements() {
		return _checkboxTreeViewer.getCheckedElements();
	}

	/**
	 * Set a list of object checked.
	 * 
	 * @param elements
	 *            The list of checked elements.
	 */
	public void setCheckedElements(Object[] elements) {
		_checkboxTreeViewer.setCheckedElements(elements);
	}

	/**
	 * Returns the internal {@link TreeViewer} used to render the instance tree view.
	 * 
	 * @return the {@link TreeViewer}
	 */
	public TreeViewer getViewer() {
		return _checkboxTreeViewer;
	}

	/**
	 * Adds a {@link ViewerFilter} to the underlying viewer.
	 * 
	 * @param filter
	 *            the filter to add
	 */
	public void addFilter(ViewerFilter filter) {
		_checkboxTreeViewer.addFilter(filter);
	}

	/**
	 * Adds a set of {@link ViewerFilter} to the underlying viewer.
	 * 
	 * @param filter
	 *            the filters to add
	 */
	public void addFilters(ViewerFilter... filter) {
		for (ViewerFilter viewerFilter : filter) {
			_checkboxTreeViewer.addFilter(viewerFilter);
		}
	}

	/**
	 * uncheck all parents
	 * 
	 * @param uncheckedNode
	 */
	private void uncheckParents(IPlatformInstanceTreeNode uncheckedNode) {
		TreeItem item = (TreeItem) _checkboxTreeViewer.testFindItem(uncheckedNode);
		// The search starts at the parent, so the unchecked node itself is left as it is;
		// top-level items have no parent and stop the loop at once.
		item = item.getParentItem();

		while (item != null) {
			item.setChecked(false);
			item = item.getParentItem();
		}
	}
}
