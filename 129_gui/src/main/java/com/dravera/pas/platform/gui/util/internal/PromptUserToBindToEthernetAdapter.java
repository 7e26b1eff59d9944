/*
 * Warns the user that an IP address is no longer valid, then opens the workbench preferences on
 * the Ethernet adapter selection page and records whether the user confirmed it. As a Runnable it
 * builds SWT dialogs, so run must execute on the display thread, and callers read the result after
 * it returns.
 */
package com.dravera.pas.platform.gui.util.internal;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.internal.dialogs.WorkbenchPreferenceDialog;

public class PromptUserToBindToEthernetAdapter implements Runnable {

	private boolean ethernetAdapterSelected;

	private String ipAddress;

	private static final String ETHERNET_PREFENCE_PAGE_ID = "com.dravera.pas.network.onlineviewer.adapter.preferences.SelectEthernetAdapterPreferences";

	public PromptUserToBindToEthernetAdapter(final String invalidIpAddress) {
		ipAddress = invalidIpAddress;
	}

	public boolean isEthernetAdapterSelected() {
		return ethernetAdapterSelected;
	}

	@Override
	public void run() {
		MessageDialog.openWarning(Display.getDefault().getActiveShell(), PASMessages.ipAddressChanged_MSG_DIALOG_TITLE,
				NLS.bind(PASMessages.ipAddressChanged_MESSAGE_TEXT, ipAddress));

		WorkbenchPreferenceDialog preferenceDialog = WorkbenchPreferenceDialog.createDialogOn(null,
				ETHERNET_PREFENCE_PAGE_ID);

		// True only when the preference dialog closed with OK; it stays false until run has
		// completed.
		ethernetAdapterSelected = (preferenceDialog.open() == Window.OK);
	}

}
