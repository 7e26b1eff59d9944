/*
 * Shows the rows collected by a PLC function in a title-area dialog. The constructor keeps the
 * result list. createContents sets the window size, title and information message after the base
 * class has built its widgets. createDialogArea fills a six-column table with one row per result.
 * Only an OK button is offered, so the dialog is for reading results only.
 */
package com.dravera.pas.device.plc.dialog;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.plc.PLCResult;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ResultsDialog extends TitleAreaDialog {
    /**
     * Held as given, not copied, so entries added to the list before the dialog builds its area
     * still appear in the table.
     */
    final List<PLCResult> results;

    public ResultsDialog(Shell shell, List<PLCResult> _results) {
        super(shell);
        this.results = _results;
    }
    
    @Override
    protected Control createContents(Composite parent) {
        // The base call must run first because it creates the title area that setMessage writes
        // into.
        Control contents = super.createContents(parent);
        Shell shell = parent.getShell();
        // Width 400 and height 300 in pixels.
        shell.setSize(400, 300);
        shell.setText(Messages.PLC_Service_Dialog_TITLE);
        setMessage(Messages.PLC_Service_Dialog_DESCRIPTION, IMessageProvider.INFORMATION);
        return contents;
    }
    
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);
        // FULL_SELECTION highlights the whole row when a cell is clicked, not only the first
        // column.
        Table table = new Table(composite, SWT.BORDER | SWT.FULL_SELECTION);
        // FILL_BOTH lets the table take all free space of the dialog area horizontally and
        // vertically.
        table.setLayoutData(new GridData(GridData.FILL_BOTH));
        // The order in which columns are created fixes the indexes used below: 0 device, 1
        // resource, 2 task, 3 function call, 4 result, 5 additional information.
        TableColumn deviceColumn = new TableColumn(table, SWT.LEFT);
        deviceColumn.setText(Messages.PLC_Service_Dialog_COLUMN_Device);
        
        TableColumn resourceColumn = new TableColumn(table, SWT.LEFT);
        resourceColumn.setText(Messages.PLC_Service_Dialog_COLUMN_Resource);  
        
        TableColumn taskColumn = new TableColumn(table, SWT.LEFT);
        taskColumn.setText(Messages.PLC_Service_Dialog_COLUMN_Task);       

        TableColumn functionCallColumn = new TableColumn(table, SWT.LEFT);
        functionCallColumn.setText(Messages.PLC_Service_Dialog_COLUMN_FunctionCall);
        
        TableColumn functionCallResultColumn = new TableColumn(table, SWT.LEFT);
        functionCallResultColumn.setText(Messages.PLC_Service_Dialog_COLUMN_Result);
        
        TableColumn functionCallResultAdditionalInfoColumn = new TableColumn(table, SWT.LEFT);
        functionCallResultAdditionalInfoColumn.setText(Messages.PLC_Service_Dialog_COLUMN_AdditionalInformation);
        
        table.setHeaderVisible(true);
        Iterator<PLCResult> iterator = results.iterator();
        while (iterator.hasNext()) {
            PLCResult resultElement = iterator.next();
            TableItem item = new TableItem(table, SWT.NONE);
            // Each index must match the column order above; reordering the columns without
            // changing these indexes would put values under the wrong headers.
            item.setText(0, resultElement.getDeviceName());
            item.setText(1, resultElement.getResourceName());
            item.setText(2, resultElement.getTask());
            item.setText(3, resultElement.getJobName());
            // The state is shown by its toString, for example SUCCEEDED or FAILED.
            item.setText(4, resultElement.getState().toString());
            item.setText(5, resultElement.getAdditionalInformation());
        }

        // Packing after the rows are filled sizes each column to the widest of its header and cell
        // texts.
        deviceColumn.pack();
        resourceColumn.pack();
        taskColumn.pack();
        functionCallColumn.pack();
        functionCallResultColumn.pack();
        functionCallResultAdditionalInfoColumn.pack();
        
        return composite;
    }
    
    /**
     * Creates the "OK" button only.
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
      // Passing true makes OK the default button, so pressing Enter closes the dialog.
      createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    }
}
