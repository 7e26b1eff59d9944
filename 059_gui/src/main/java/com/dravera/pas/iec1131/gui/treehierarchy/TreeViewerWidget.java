/*
 * Builds a labelled tree viewer over an instance-tree root inside a parent composite, each control
 * spanning two columns of the parent's grid layout, and records the nodes last selected. The
 * constructor creates the label and then the viewer expanded to four levels. Callers add filters
 * and selection listeners through the widget and must call setSelectedNode to copy the tree's
 * current selection into the array that getSelectedNodes returns. Subclasses can reuse the path
 * formatter and rebuild the viewer with another expand level.
 */
package com.dravera.pas.iec1131.gui.treehierarchy;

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
  protected Composite _parent;
  protected TreeViewer _treeViewer;
  protected IPlatformInstanceTreeNode _instanceTreeRoot;
  /**
   * Null until setSelectedNode first sees a selection; not cleared when the selection later
   * becomes empty.
   */
  protected IPlatformInstanceTreeNode[] _selectedNodes;
  protected boolean _typing = true;
  protected ContentProposalAdapter _cpAdapter;
  protected FontData _fontData;

  public TreeViewerWidget(Composite parent, IPlatformInstanceTreeNode instanceTreeRoot, String labelText) {
    this._parent = parent;
    this._instanceTreeRoot = instanceTreeRoot;
    _fontData = PreferenceConverter.FONTDATA_DEFAULT_DEFAULT;

    initLabel(labelText);
    initTreeViewer(4);
  }

  private void initLabel(String labelText) {
    Label label = new Label(_parent, SWT.NONE);
    label.setText(labelText);

    // The label fills both grid columns and is indented 6 pixels from the control above.
    GridData iPathLabelGridData = new GridData();
    iPathLabelGridData.horizontalAlignment = GridData.FILL;
    iPathLabelGridData.horizontalSpan = 2;
    iPathLabelGridData.verticalIndent = 6;
    label.setLayoutData(iPathLabelGridData);
  }

  /**
   * initialize tree viewer in select dialog
   * 
   * @param level
   *          is the expand level of the viewer, -1 expands all levels
   */
  protected void initTreeViewer(int level) {
    int style =
        SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER;
    _treeViewer = new TreeViewer(_parent, style);

    GridData viewerGridData = new GridData(GridData.FILL_BOTH);
    viewerGridData.horizontalAlignment = GridData.FILL;
    viewerGridData.horizontalSpan = 2;

    _treeViewer.getTree().setLayoutData(viewerGridData);
    _treeViewer.setLabelProvider(new TreeViewLabelProvider());
    _treeViewer.setContentProvider(new TreeViewContentProvider());
    // Providers are set before the input so the viewer can fetch children, and expansion comes
    // after the input because it needs that content.
    _treeViewer.setInput(_instanceTreeRoot);
    // -1 expands every level; any other value expands that many levels.
    if (level != -1) {
      _treeViewer.expandToLevel(level);
    }
    else {
      _treeViewer.expandAll();
    }
  }

  public IPlatformInstanceTreeNode[] getSelectedNodes() {
    return this._selectedNodes;
  }
  
  public TreeViewer getViewer() {
    return this._treeViewer;
  }

  public void setFilters(ViewerFilter... filters) {
    // A null varargs array leaves the current filters untouched; otherwise the given filters
    // replace all filters already set.
    if (Objects.nonNull(filters)) {
      _treeViewer.setFilters(filters);
    }
  }

  /**
   * Builds the path from the root by applying the path visitor upward; a null node gives an empty
   * string.
   */
  protected String getInstancePathWithBracketsForDisplay(IPlatformInstanceTreeNode node) {
    StringBuilder pathToVariable = new StringBuilder();

    if (node != null) {
      PITPathToGetter pathgetter = new PITPathToGetter();
      node.applyUp(pathgetter);
      pathToVariable.append(pathgetter.getPathAsString());

      // if the chosen node is an array element we have to set
      // it in brackets. The array element will be the very last element
      // in the path
      if (node.getLink() != null && node.getLink().isArrayElement()) {
        // An array element is the last path part, so its preceding dot becomes brackets, e.g.
        // "Main.arr.3" becomes "Main.arr[3]".
        int index = pathToVariable.lastIndexOf(".");
        pathToVariable.replace(index, index + 1, "[").append("]");
      }
    }

    return pathToVariable.toString();
  }

  public void addSelectionChangedListener(ISelectionChangedListener iSelectionChangedListener) {
    _treeViewer.addSelectionChangedListener(iSelectionChangedListener);
  }

  public void setSelectedNode(boolean showSelectionCentered) {
    TreeItem[] items = _treeViewer.getTree().getSelection();

    // An empty selection keeps the previously stored nodes.
    if (items != null && items.length > 0) {
      _selectedNodes = new IPlatformInstanceTreeNode[items.length];

      // Item data is cast to instance-tree nodes, as supplied by the content provider for this
      // viewer's input.
      for (int i = 0; i < items.length; ++i)
        _selectedNodes[i] = (IPlatformInstanceTreeNode) items[i].getData();

      // Scrolls the tree so the first selected item is visible.
      if (showSelectionCentered)
        _treeViewer.getTree().showItem(items[0]);
    }
  }
}
