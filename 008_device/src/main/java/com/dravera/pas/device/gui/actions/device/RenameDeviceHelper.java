/*
 * Opens a device rename dialog and afterwards reports whether the user confirmed it and which name
 * they entered; openRenameDialog must run first, since the other methods read the dialog it
 * stores.
 */
package com.dravera.pas.device.gui.actions.device;

import com.dravera.pas.device.gui.dialog.DeviceRenameDialog;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Shell;

public class RenameDeviceHelper {

    private DeviceRenameDialog _dialog = null;
    
    public void openRenameDialog(Shell shell, Device device, Project activeProject, boolean isPaste) {
        _dialog  = new DeviceRenameDialog(shell, device, activeProject, isPaste);
    	_dialog.open();
    }
    
    /**
     * True only when a dialog exists and closed with the OK code; false before any dialog is
     * opened.
     */
    public boolean isHandled() {
    	if (_dialog != null) {
    		if (_dialog.getReturnCode() == IDialogConstants.OK_ID) {
    			return true;
    		}
    		return false;
    	}
    	return false;
    }
    
    public String getNewName() {
    	if (_dialog != null) {
    		return _dialog.getUserDefinedName();
    	}
    	return null;
    }
}
