/*
 * Opens the Assign IP Address dialog without blocking and finds its IP address components and OK
 * button by walking the shell's widget tree. It then sets the fourth octet of the new address
 * twice and prints the dialog's error message and OK state after each change. The parent test
 * reads these prefixed lines in order, so their count and order are part of its contract.
 */
package com.dravera.pas.device.gui.dialog;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs in a JVM of its own on a display: opens the Assign IP Address dialog on a controller,
 * types a malformed and then a well formed last octet into the new address and prints what the
 * dialog says, one "[assign ip] " line each.
 */
public class AssignIPAddressProbe {

	public static void main(String[] args) {
		Display display = new Display();
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("PLC1");
		device.setIpAddress("192.168.0.10");
		device.setSubnetMask("255.255.0.0");
		device.setGatewayAddress("0.0.0.0");

		AssignDeviceIPAddressDialog dialog = new AssignDeviceIPAddressDialog(new Shell(display), device);
		// Without this, open would run the dialog's event loop and never return to the code below.
		dialog.setBlockOnOpen(false);
		dialog.open();
		List<IPAddressComponent> fields = new ArrayList<>();
		collect(dialog.getShell(), fields);
		// the current address, subnet mask and gateway, then the new ones
		IPAddressComponent current = fields.get(0);
		IPAddressComponent newAddress = fields.get(3);
		Button ok = okButton(dialog.getShell());
		print("current address: " + current.getIPAddressFields());

		// The probe expects the dialog's check to have run by the time setText returns, because no
		// event loop is pumped in between.
		newAddress.getIpDigit4().setText("300");
		// The message is compared with the message constant and printed as a fixed phrase, so the
		// expected line does not depend on the message's wording.
		print("error after 192.168.0.300: " + (Messages.AssignIPAddressDialog_Invalid_IPAddress_Entered.equals(dialog.getErrorMessage())
				? "invalid address" : dialog.getErrorMessage()));
		print("ok enabled after 192.168.0.300: " + ok.isEnabled());

		newAddress.getIpDigit4().setText("30");
		print("error after 192.168.0.30: " + dialog.getErrorMessage());
		print("ok enabled after 192.168.0.30: " + ok.isEnabled());

		dialog.close();
		display.dispose();
		// Ends the JVM so the parent test's wait returns at once.
		System.exit(0);
	}

	/**
	 * Walks depth-first in widget order and does not descend into a component it has found, so any
	 * fields inside one are not counted.
	 */
	private static void collect(Control control, List<IPAddressComponent> fields) {
		if (control instanceof IPAddressComponent) {
			fields.add((IPAddressComponent) control);
			return;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				collect(child, fields);
			}
		}
	}

	/**
	 * Matches a button by its OK label text and returns the first one found depth-first, or null
	 * if there is none.
	 */
	private static Button okButton(Control control) {
		if (control instanceof Button && IDialogConstants.OK_LABEL.equals(((Button) control).getText())) {
			return (Button) control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Button found = okButton(child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void print(String line) {
		System.out.println("[assign ip] " + line);
	}
}
