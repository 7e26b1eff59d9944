/*
 * Builds a labelled tree viewer over a platform instance tree inside a parent composite; both
 * widgets carry GridData spanning two columns, so the parent needs a two-column GridLayout. The
 * constructor adds the label, then the tree, expanded four levels. Callers and subclasses reach
 * the viewer through protected methods, add filters and selection listeners, and call
 * setSelectedNode to copy the tree's current selection into _selectedNodes, which getSelectedNodes
 * returns and which stays null until that first call.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.platform.gui.treeview.TreeViewContentProvider;
import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.visitors.PITPathToGetter;

import java.util.Objects;

import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TreeItem;

public class TreeViewerWidget {

	protected Composite _parent = null;
	protected TreeViewer _treeViewer = null;
	protected IPlatformInstanceTreeNode _instanceTreeRoot = null;
	protected IPlatformInstanceTreeNode[] _selectedNodes = null;
	protected boolean _typing = true;
	protected ContentProposalAdapter _cpAdapter = null;
	protected FontData _fontData = null;

	/**
	 * The label is created before the tree because the grid layout places children in creation
	 * order, so the label sits above the tree.
	 */
	public TreeViewerWidget(Composite parent, IPlatformInstanceTreeNode instanceTreeRoot, String labelText) {
		_parent = parent;
		_instanceTreeRoot = instanceTreeRoot;
		_fontData = PreferenceConverter.FONTDATA_DEFAULT_DEFAULT;
		initLabel(labelText);
		initTreeViewer(4);

	}

	private void initLabel(final String labelText) {
		// instance label
		final Label label = new Label(_parent, SWT.NONE);
		label.setText(labelText);
		final GridData iPathLabelGridData = new GridData();
		iPathLabelGridData.horizontalAlignment = GridData.FILL;
		iPathLabelGridData.horizontalSpan = 2;
		iPathLabelGridData.verticalIndent = 6;
		label.setLayoutData(iPathLabelGridData);
	}

	protected void initTreeViewer(int level) {
		// create tree viewer
		int treeStyle = SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER;
		_treeViewer = new TreeViewer(_parent, treeStyle);

		final GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = 2;
		_treeViewer.getTree().setLayoutData(data);
		_treeViewer.setLabelProvider(new TreeViewLabelProvider());
		_treeViewer.setContentProvider(new TreeViewContentProvider());
		_treeViewer.setInput(_instanceTreeRoot);
		// -1 expands every level; any other value expands only down to that depth.
		if (level != -1) {
			_treeViewer.expandToLevel(level);
		} else {
			_treeViewer.expandAll();
		}
	}

	protected IPlatformInstanceTreeNode[] getSelectedNodes() {
		return _selectedNodes;
	}

	protected TreeViewer getViewer() {

		return _treeViewer;
	}

	/**
	 * A null varargs array is ignored and leaves the current filters in place.
	 */
	protected void setFilters(ViewerFilter... filters) {
		if (Objects.nonNull(filters)) {
			_treeViewer.setFilters(filters);
		}
	}

	/**
	 * Collects the dotted path by visiting the node and its ancestors with the path getter; for an
	 * array element the last dot becomes '[' and a ']' is appended, so 'a.b.3' turns into
	 * 'a.b[3]'. A null node gives an empty string.
	 */
	protected String getInstancePathWithBracketsForDisplay(IPlatformInstanceTreeNode node) {
		StringBuilder pathToVariable = new StringBuilder();
		if (node != null) {
			PITPathToGetter pathgetter = new PITPathToGetter();
			node.applyUp(pathgetter);
			pathToVariable.append(pathgetter.getPathAsString());
			if (node.getLink() != null && node.getLink().isArrayElement()) {
				int index = pathToVariable.lastIndexOf(".");
				pathToVariable.replace(index, index + 1, "[").append("]");
			}
		}

		return pathToVariable.toString();
	}

	protected void addSelectionChangedListener(ISelectionChangedListener iSelectionChangedListener) {
		_treeViewer.addSelectionChangedListener(iSelectionChangedListener);
	}

	/**
	 * Rebuilds _selectedNodes from the data of each selected tree item, so getSelectedNodes only
	 * reflects the selection after this runs; each item's data must be an
	 * IPlatformInstanceTreeNode or the cast throws.
	 */
	protected void setSelectedNode() {
		TreeItem[] items = _treeViewer.getTree().getSelection();
		if (items != null) {
			_selectedNodes = new IPlatformInstanceTreeNode[items.length];
			for (int i = 0; i < items.length; i++)
				_selectedNodes[i] = (IPlatformInstanceTreeNode) items[i].getData();
		}
	}

}
