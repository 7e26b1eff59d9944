package com.dravera.pas.diag.ui.common.table.column.width;

import com.dravera.pas.diag.ui.common.table.column.IColumnPacker;

/**
 * Repacks the target widget's columns on every piece of label content until content for a second
 * element arrives, then flags itself for removal.
 */
class AutoWidthLabelContentListener<W> implements ILabelContentListener {

  private final IColumnPacker<W> packer;
  private final W                targetWidget;

  protected AutoWidthLabelContentListener(W targetWidget, IColumnPacker<W> packer) {
    this.targetWidget = targetWidget;
    this.packer = packer;
  }

  /**
   * Identity of the first element seen; compared with != so an equal but distinct object still
   * counts as another element.
   */
  private Object objectForFirstRow      = null;
  private boolean markedForRemoval = false;

  @SuppressWarnings("unused")
  @Override
  public void contentProvided(Object element, int column, String asString) {

    // remember first object in a row to check it in the next call
    if (objectForFirstRow == null) {
      objectForFirstRow = element;
    }

    // repack columns of target widget
    packer.packColumns(targetWidget);

    // once content for another object is provided, mark this listener for
    // removal
    if (objectForFirstRow != element) {
      // The flag is only ever set, never cleared, so once marked the listener stays marked.
      markedForRemoval = true;
    }
  }

  @Override
  public boolean isMarkedForRemoval() {
    return markedForRemoval;
  }
}
