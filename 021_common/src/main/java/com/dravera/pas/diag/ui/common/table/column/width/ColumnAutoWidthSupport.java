package com.dravera.pas.diag.ui.common.table.column.width;

import com.dravera.pas.diag.ui.common.table.column.TableColumnPacker;
import com.dravera.pas.diag.ui.common.table.column.TreeColumnPacker;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * Static entry points that attach an auto-width listener to a viewer's label provider.
 */
public class ColumnAutoWidthSupport {

  /**
   * Sets up auto sizing for all columns of a TableViewer.
   * 
   * <p>
   * The following pre-requisites must be met before calling this method:
   * <ul>
   * <li>the TableViewer's LabelProvider must be an instance of
   * {@link ILabelContentProvider}
   * <li>{@link TableColumn TableColumn's} must not yet be built, i.e.
   * setInput() and/or refresh() must not yet have been called on the table
   * viewer
   * </ul>
   * </p>
   * 
   * @param viewer
   *          the table viewer on which to set up auto-sizing
   */
  @SuppressWarnings("unused")
  public static void initialize(TableViewer viewer) {

    // Checked before anything is attached, so a wrong label provider leaves the viewer unchanged
    // and raises IllegalArgumentException.
    if (viewer.getLabelProvider() instanceof ILabelContentProvider) {
      final ILabelContentProvider parent = //
          (ILabelContentProvider) viewer.getLabelProvider();
      // The listener packs columns of the SWT Table, not the viewer, using a table-specific
      // packer.
      parent.addListener(new AutoWidthLabelContentListener<>(
          viewer.getTable(), new TableColumnPacker()));
    } else {
      throw new IllegalArgumentException("the viewer must have a label provider"
          + " of class " + ILabelContentProvider.class.getSimpleName());
    }
  }

  /**
   * Sets up auto sizing for all columns of a TreeViewer.
   * 
   * <p>
   * The following pre-requisites must be met before calling this method:
   * <ul>
   * <li>the TreeViewer's LabelProvider must be an instance of
   * {@link ILabelContentProvider}
   * <li>{@link TreeColumn TreeColumn's} must not yet be built, i.e.
   * setInput() and/or refresh() must not yet have been called on the
   * TreeViewer
   * </ul>
   * </p>
   * 
   * @param viewer
   *          the tree viewer on which to set up auto-sizing
   */
  @SuppressWarnings("unused")
  public static void initialize(TreeViewer viewer) {

    // Same rule as the table variant: the label provider must implement ILabelContentProvider or
    // nothing is attached.
    if (viewer.getLabelProvider() instanceof ILabelContentProvider) {
      final ILabelContentProvider parent = //
          (ILabelContentProvider) viewer.getLabelProvider();
      // The tree variant passes the SWT Tree with a tree-specific packer; the listener itself is
      // shared through its type parameter.
      parent.addListener(new AutoWidthLabelContentListener<>(
          viewer.getTree(), new TreeColumnPacker()));
    } else {
      throw new IllegalArgumentException("the viewer must have a label provider"
          + " of class " + ILabelContentProvider.class.getSimpleName());
    }
  }
}
