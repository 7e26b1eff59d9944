/*
 * Provides a paste action for the Modbus connection editor that works in two modes, depending on
 * focus. When the connection viewer has focus, it pastes the connections held by ModbusClipBoard
 * into the editor's Modbus configuration through ModbusUICommandController, revalidates that
 * configuration and refreshes the master page. If the connection limit would be exceeded, it shows
 * an error on the form instead. Otherwise it reads plain text from the system clipboard and writes
 * it into the SWT Text widget that has focus.
 */
package com.dravera.pas.modbus.ui.actions;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.pages.ModbusConnectionMasterDetailsPage;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.modbus.ui.util.ModbusClipBoard;
import com.dravera.pas.modbus.ui.util.ModbusUIUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.IMessageManager;
import org.eclipse.ui.forms.editor.FormEditor;

public class PasteAction extends org.eclipse.emf.edit.ui.action.PasteAction
{

    /**
     * Returns a {@link Logger} object to log messages to.
     */
    public static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(PasteAction.class);
    }

    /**
     * Viewer whose focus decides whether run pastes connections or clipboard text.
     */
    private Viewer _viewer;

    private ModbusFormEditor _editor;

    public PasteAction(Viewer viewer, FormEditor editor)
    {
        super();
        setText(Messages.PasteAction_ModbusTable_MENU_Paste);
        setToolTipText(Messages.PasteAction_ModbusTable_MENU_Paste_TOOLTIP);
        _viewer = viewer;
        // The cast ties the action to a ModbusFormEditor; any other FormEditor fails here with a
        // ClassCastException.
        _editor = (ModbusFormEditor) editor;
        // The action starts disabled and stays that way until setEnabled(true) is called on it.
        setEnabled(false);
    }

    public void run()
    {
        if (_viewer.getControl().isFocusControl())
        {
            int noCopiedConnections = ModbusClipBoard.getCopiedConnections().size();
            ModbusConfiguration mcfe = _editor.getModbusConfiguration();

            // The limit check takes the whole count of copied connections, so a paste of, say, 5
            // connections is either done in full or refused in full.
            if (ModbusUIUtils.okToAddMultipleConnections(mcfe, noCopiedConnections))
            {
                EList<Connection> allPastedConnections = ModbusUICommandController.pasteConnections(mcfe,
                        ModbusClipBoard.getCopiedConnections());
                // Validation runs after the paste and before the master page refresh, so the
                // pasted connections are validated together with the rest of the configuration.
                ModbusGUIValidator.performBatchValidationViaSemantic(mcfe);

                ((ModbusConnectionMaster) _editor.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster())
                        .updateEditorsAfterAdd(allPastedConnections);
            }
            else
            {

                ModbusFormEditor modbusEditor = (ModbusFormEditor) _editor;
                ModbusConnectionMasterDetailsPage masterDetailsPage = modbusEditor.getModbusConnectionMasterDetailsPage();

                ModbusConnectionMaster modbusConnectionMaster = (ModbusConnectionMaster) masterDetailsPage.getModbusConnectionMaster();
                IManagedForm managedForm = modbusConnectionMaster.getManagedForm();
                IMessageManager mm = managedForm.getMessageManager();
                // The message text is also its key, so a repeated refused paste replaces the
                // earlier message on the form instead of adding another copy.
                mm.addMessage(Messages.MAXIMUM_NUMBER_OF_CONNECTIONS_REACHED, Messages.MAXIMUM_NUMBER_OF_CONNECTIONS_REACHED, null,
                        IMessageProvider.ERROR);
            }
        }
        else
        {
            String clipBoardContents = getClipboard();
            getLogger().trace(clipBoardContents);
            // The focused widget is looked up when run is called, and only a Text widget receives
            // the text. Its whole content is replaced rather than the text being inserted at the
            // caret.
            Control control = Display.getCurrent().getFocusControl();
            if(control instanceof Text && clipBoardContents != null)
            {
                Text focusedText = (Text) control;
                focusedText.setText(clipBoardContents);
            }
        }
    }

    /**
     * Reads the text content of the system clipboard.
     * 
     * @return the clipboard text, or <code>null</code> if the clipboard holds no text
     */
    public String getClipboard()
    {
        // A null Transferable, or one without a string flavor, skips the read and ends in the null
        // return; read failures are logged and also end there.
        Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
        try
        {
            if (t != null && t.isDataFlavorSupported(DataFlavor.stringFlavor))
            {
                String text = (String) t.getTransferData(DataFlavor.stringFlavor);
                return text;
            }
        }
        catch (UnsupportedFlavorException e)
        {
            ExceptionLogger.logException(e);
        }
        catch (IOException e)
        {
            ExceptionLogger.logException(e);
        }
        return null;
    }
}
