/*
 * Copy action for the Modbus connections table. When the table has focus, it deep-copies every
 * selected connection into ModbusClipBoard and asks the connection master to re-check its delete
 * button. When a text field has focus instead, it puts that field's whole text on the system
 * clipboard. With focus anywhere else, nothing happens.
 */
package com.dravera.pas.modbus.ui.actions;

import com.dravera.pas.modbus.model.Connection;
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
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.editor.FormEditor;

public class CopyAction extends org.eclipse.emf.edit.ui.action.CopyAction {

	private Viewer _viewer;
	private FormEditor _editor;

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(CopyAction.class);
	}

	/**
	 * Creates a new instance of the action.
	 *
	 * @param viewer The viewer whose selected connections are copied.
	 * @param editor The Modbus form editor the viewer belongs to.
	 */
	public CopyAction(Viewer viewer, FormEditor editor) {
		super();
		setText(Messages.CopyAction_ModbusTable_MENU_Copy);
		setToolTipText(Messages.CopyAction_ModbusTable_MENU_Copy_TOOLTIP);
		_viewer = viewer;
		_editor = editor;
	}

	@Override
	public void run() {
		// Focus decides the target, so the same command copies rows in the table and text in form
		// fields.
		if (_viewer.getControl().isFocusControl()) {
			final IStructuredSelection selection = (IStructuredSelection) _viewer.getSelection();
			final ArrayList<Connection> connectionsCopied = new ArrayList<Connection>();
			for (Object conObject : selection.toList()) {
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
						"Copying " + (Connection) conObject);
				// EcoreUtil.copy makes a detached deep copy, so later edits to the original rows
				// do not change what is pasted.
				connectionsCopied
						.add((Connection) EcoreUtil.copy((Connection) conObject));
			}
			ModbusClipBoard.setCopiedConnections(connectionsCopied);
			// The editor passed to the constructor must be a ModbusFormEditor; otherwise this cast
			// throws a ClassCastException.
			ModbusConnectionMaster mcm = (ModbusConnectionMaster)((ModbusFormEditor) _editor).getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
			mcm.checkDeleteButtonEnable();
		} else if (Display.getCurrent().getFocusControl() instanceof Text) {
			Text text = (Text) Display.getCurrent().getFocusControl();
			// Copies the field's entire text, not only the selected part.
			StringSelection ss = new StringSelection(text.getText());
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
		}
	}

}
