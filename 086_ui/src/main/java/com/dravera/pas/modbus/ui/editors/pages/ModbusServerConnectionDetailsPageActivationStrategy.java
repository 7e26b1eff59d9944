package com.dravera.pas.modbus.ui.editors.pages;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.swt.SWT;

/**
 * Strategy deciding which events start the edition of a cell of the table.
 */
class ModbusServerConnectionDetailsPageActivationStrategy extends
    ColumnViewerEditorActivationStrategy {

  final ModbusServerConnectionDetailsPage detailsPage;

  /**
   * Create an instance of the strategy
   * 
   * @param detailsPage
   *          The editor's page that apply this strategy
   * @param viewer
   *          The viewer associated with this strategy
   */
  ModbusServerConnectionDetailsPageActivationStrategy(
      final ModbusServerConnectionDetailsPage detailsPage, final ColumnViewer viewer) {
    super(viewer);
    this.detailsPage = detailsPage;
  }

  /**
   * The numeric eventType values are compared as literals. A key press (type 1) starts editing
   * only for the Enter key (SWT.CR), and types 2 to 5 always start editing.
   */
  @Override
  protected boolean isEditorActivationEvent(final ColumnViewerEditorActivationEvent event) {
    // Specify on which events the activation is triggered
    if (event.eventType == 5
        || event.eventType == 3
        || event.eventType == 2
        || ((event.eventType == 1) && (event.keyCode == SWT.CR))
        || (event.eventType == 4)) {
      return true;
    }
    return false;
  }
}
