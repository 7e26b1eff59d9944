/*
 * Delete action for the Modbus connections table. It removes connections through
 * ModbusUICommandController and refreshes the editors, but only when the table holds keyboard
 * focus.
 */
package com.dravera.pas.modbus.ui.actions;

import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.internal.resources.Messages;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.editor.FormEditor;

/**
 * Modbus specific action to switch to the delete action of the Modbus
 * implementation
 *
 */
public class DeleteAction extends org.eclipse.emf.edit.ui.action.DeleteAction {

  private Viewer _viewer;
  private ModbusFormEditor _editor;

  public DeleteAction(Viewer viewer, FormEditor editor) {
    super();
    setText(Messages.DeleteAction_ModbusTable_MENU_Delete);
    setToolTipText(Messages.DeleteAction_ModbusTable_MENU_Delete_TOOLTIP);
    _viewer = viewer;
    _editor = (ModbusFormEditor)editor;
  }

  @Override
  public void run() {
    // Without table focus the action does nothing, so the delete never fires while another control
    // is active.
    if (_viewer.getControl().isFocusControl()) {
    	ModbusUICommandController.removeConnection(_editor);
    	((ModbusConnectionMaster) _editor.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster()).updateEditorsAfterDelete();
    }
  }

  @Override
public void runWithEvent(final Event event) {
    // Returns early for character 127 or for any modifier mask. For example, an event with Ctrl
    // held has a non-zero stateMask and never reaches run.
    if (event.character == 127 || event.stateMask != 0) {
      return;
    }
    run();
  }

}
