/*
 * Cut action for the Modbus connections table. With the table focused, it puts the selected
 * connections themselves, not copies, into ModbusClipBoard. It then removes them through
 * ModbusUICommandController and updates the editors. With a text field focused, it copies that
 * field's whole text to the system clipboard and leaves the field unchanged.
 */
package com.dravera.pas.modbus.ui.actions;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.util.ModbusClipBoard;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.editor.FormEditor;

public class CutAction extends org.eclipse.emf.edit.ui.action.CutAction {

	private Viewer _viewer;
	private ModbusFormEditor _editor;

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(CutAction.class);
	}

	public CutAction(Viewer viewer, FormEditor editor) {
		super();
		setText(Messages.CutAction_ModbusTable_MENU_Cut);
		setToolTipText(Messages.CutAction_ModbusTable_MENU_Cut_TOOLTIP);
		_viewer = viewer;
		// The cast happens at construction, so passing an editor that is not a ModbusFormEditor
		// fails here rather than on the first run.
		_editor = (ModbusFormEditor)editor;
	}

	@Override
	public void run() {
		if (_viewer.getControl().isFocusControl()) {
			final IStructuredSelection selection = (IStructuredSelection) _viewer.getSelection();
			final ArrayList<Connection> connectionsCut = new ArrayList<Connection>();
			for(Object conObject : selection.toList()){
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
						"Cut " + (Connection)conObject);
				// The original objects are stored, unlike in CopyAction, so a later paste works
				// with the removed connections themselves.
				connectionsCut.add((Connection)conObject);
			}			
			ModbusClipBoard.setCopiedConnections(connectionsCut);
			// The clipboard is filled before the removal, so the removed connections stay
			// reachable through ModbusClipBoard.
			ModbusUICommandController.removeConnection(_editor);
			((ModbusConnectionMaster) _editor.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster()).updateEditorsAfterDelete();		
		} else if (Display.getCurrent().getFocusControl() instanceof Text) {
			Text text = (Text) Display.getCurrent().getFocusControl();
			StringSelection ss = new StringSelection(text.getText());
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
		}
	}
}
