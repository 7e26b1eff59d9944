/*
 * Holds the device list passed in at construction and, each time it runs, builds a new firmware
 * manager dialog for those devices and opens it. The dialog's parent is the active shell of the
 * default display. getImageDescriptor supplies the sync icon from the online plugin's bundled
 * images.
 */
package com.dravera.pas.network.firmware.action;

import com.dravera.pas.network.firmware.manager.FirmwareManagerDialog;
import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;

/**
 * Action that opens a {@link FirmwareManagerDialog}
 */
public class LaunchFirwmareManagerAction implements Runnable{

	private FirmwareManagerDialog						_dlg;
	private ArrayList<NetworkOnlineDeviceEntry>			_scannedDevices;

	public LaunchFirwmareManagerAction( ArrayList<NetworkOnlineDeviceEntry> scannedDevices ) {
		_scannedDevices = scannedDevices;
	}

	@Override
	public void run() {
		// A fresh dialog replaces the previous one on every run. This must run on the UI thread,
		// because SWT checks the calling thread in getActiveShell. When no shell is active, null
		// is passed as the parent.
		_dlg = new FirmwareManagerDialog( Display.getDefault().getActiveShell(), _scannedDevices );
		_dlg.open();

	}

	public ImageDescriptor getImageDescriptor() {
	    return ImageDescriptor.createFromImage(Activator.getDefault().getBundledImage("/icons/sync.gif"));
	}
}
