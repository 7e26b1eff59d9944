/*
 * Fills the Properties view for a Stober motion device. The superclass fills three table rows for
 * the selected device: name, type and serial. The type text comes from the StoberDrive that
 * StoberDriveManager holds for the device's project.
 */
package com.dravera.pas.motion.safetycard.stober.gui.properties;

import com.dravera.pas.motion.common.gui.properties.MotionDevicePropertiesItem;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.safetycard.stober.logic.StoberDriveManager;
import com.dravera.pas.motion.safetycard.stober.logic.drive.StoberDrive;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Properties view items for Stober motion device.
 *
 */
public class StoberDevicePropertiesItem extends MotionDevicePropertiesItem
{
    private static final long serialVersionUID = 6314299821098683045L;

    @Override
    protected String getDeviceTypeInfo()
    {
        // Resolves the project that owns the selected device, because StoberDriveManager looks up
        // drives per project.
        MotionProject project = MotionProjectManager.getMotionProject(_selectedMotionDevice);
        StoberDrive drive = StoberDriveManager.INSTANCE.getDrive(project, _selectedMotionDevice);
        // The shown type is the drive's own type string, not a value stored on the device model.
        return drive.getDriveType();
    }

    @Override
    public void createTableItems(Table table)
    {
        // Rows are created only when a device is selected and the table still exists, because
        // adding a TableItem to a disposed table fails.
        if (_selectedMotionDevice != null && table != null && !table.isDisposed())
        {
            // Creation order sets row order in the view: name, then type, then serial.
            _itemDeviceName = new TableItem(table, SWT.NONE);
            _itemDeviceType = new TableItem(table, SWT.NONE);
            _itemDeviceSerial = new TableItem(table, SWT.NONE);
        }
    }

    @Override
    public TableItem[] getEditableTableItems()
    {
        // Returns null rather than an array, so this item offers no editable rows.
        return null;
    }


}
