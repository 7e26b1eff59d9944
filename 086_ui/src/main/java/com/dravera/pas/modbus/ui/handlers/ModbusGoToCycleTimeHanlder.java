package com.dravera.pas.modbus.ui.handlers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.IGoToCycleTimeHandler;

import java.util.Collections;
import java.util.Objects;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Handler for Modbus cycle times
 * 
 *
 */
public class ModbusGoToCycleTimeHanlder implements IGoToCycleTimeHandler
{

    /**
     * allow this type of handler, if the source in Modbus Configuration
     */
    @Override
    public boolean canHandle(CycleTimeInfo cycleTime)
    {
        // Checks for the exact ModbusConfiguration class, not for subclasses.
        return cycleTime.getSourceObject() == ModbusConfiguration.class ? true : false;
    }

    /**
     * Open the modbus editor with the selected connection
     */
    @Override
    public void goToCycleTime(CycleTimeInfo cycleTime)
    {
        // Returns quietly when the device has no Modbus configuration, no page is active, or the
        // file is missing.
        ModbusConfiguration modbus = DeviceServiceUtils.getConfigurationOnDevice(cycleTime, ModbusConfiguration.class);

        if (Objects.nonNull(modbus))
        {
            IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

            if (Objects.nonNull(activePage))
            {
                // find the modbus file depending on the connection selected
                IFile modbudResourceFile = WorkspaceSynchronizer.getFile(modbus.eResource());

                // The editor can only open on a file in the workspace, so a configuration without
                // one is skipped.
                if (Objects.nonNull(modbudResourceFile) && modbudResourceFile.exists())
                {
                    try
                    {
                        // open editor
                        ModbusFormEditor mfe = (ModbusFormEditor) activePage.openEditor(new FileEditorInput(modbudResourceFile),
                                "com.dravera.pas.modbus.ui.ModbusEditorID", true);

                        // get the master details page
                        ModbusConnectionMaster mcm = (ModbusConnectionMaster) mfe.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster();
                        // get the connections table
                        TableViewer conTableViewer = mcm.getConnectionTableViewer();
                        Table table = conTableViewer.getTable();
                        // iterate through the table and find the connection selected
                        for (TableItem tableItem : table.getItems())
                        {
                            // Column 2 holds the connection name matched against the cycle time
                            // name; when several rows match, the last one stays selected.
                            if (tableItem.getText(2).equals(cycleTime.getName()))
                            {
                                table.setSelection(tableItem);
                            }
                        }
                        // selected item is in the selection now
                        IStructuredSelection sSelect = (IStructuredSelection) conTableViewer.getSelection();
                        //pass the selected connection as it is used in the master detail page
                        mcm.setSelectedConnections(Collections.singletonList((Connection) sSelect.getFirstElement()));

                    }
                    catch (PartInitException e)
                    {
                        // Only a failed editor open is caught; a ClassCastException from the casts
                        // above is not.
                        ExceptionLogger.logException(e);
                    }

                }

            }

        }

    }
}
