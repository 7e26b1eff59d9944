/*
 * Drives the real SNTP and OPC configuration dialogs in this JVM the way a user would, and prints
 * the settings the devices hold afterwards. It starts the workspace on the given install area and
 * makes an active project with two controllers. It opens each dialog without blocking, then finds
 * its controls by walking the shell's widget tree. It sets values and sends selection events
 * directly, then presses OK. Finally it repeats the SNTP dialog with an external server already
 * stored. Every result goes out as a line starting with "[servers] ", which ServerSettingsTest
 * counts and compares.
 */
package com.dravera.pas.network.servers.ui.dialogs;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.servers.ui.resources.PluginTexts;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs in a JVM of its own on a display, with the platform and a workspace started and the
 * product's device descriptions in the install area (first argument): makes a project with two
 * controllers, then does in the SNTP and the OPC server dialogs what the user does and prints what
 * the devices hold after OK, one "[servers] " line each.
 */
public class ServerSettingsProbe {

	public static void main(String[] args) {
		// Any failure is printed as a line with the prefix, so the test's line count and contents
		// show it. System.exit(0) always ends the JVM, so the result depends on the printed lines
		// alone.
		try {
			run(args[0], args[1]);
		} catch (Throwable e) {
			e.printStackTrace();
			print("failed: " + e);
		}
		System.exit(0);
	}

	private static void run(String installArea, String projects) throws Exception {
		// Set before the workspace starts, so the device descriptions under the install area are
		// found.
		System.setProperty("osgi.install.area", new File(installArea).toURI().toString());
		EquinoxWorkspace.start();
		IPasProject project = PlatformLogicPlugin.getProjectManager().createProject(projects, "Plant", true, "", "");
		// as the New Project wizard leaves it: the dialogs change the active project only
		PlatformLogicPlugin.getProjectManager().setProjectActive(project);
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		createEngDevice.createSSPDevice(project, "312000", "PLC_1", 0, "192.168.0.10", "", "0.0.0.0", "255.255.255.0");
		createEngDevice.createSSPDevice(project, "312000", "PLC_2", 0, "192.168.0.11", "", "0.0.0.0", "255.255.255.0");
		// The Display must exist before the GUI bundle starts and before any shell is made.
		Display display = new Display();
		// the plug-in of the dialogs' common parts (their help button's image), started as the
		// workbench starts it
		Platform.getBundle("com.dravera.pas.platform.gui").start();
		Shell shell = new Shell(display);

		// Tools > Configure SNTP Server: enable, the device PLC_2 as server, OK
		SNTPConfigurationDialog sntp = new SNTPConfigurationDialog(shell, project);
		sntp.setBlockOnOpen(false);
		sntp.open();
		List<Control> controls = new ArrayList<Control>();
		collect(sntp.getShell(), controls);
		// The first check box in the dialog is taken as Enable SNTP, and the first combo as the
		// device list. Setting the selection alone sends no event, so notifyListeners runs the
		// dialog's handler.
		Button enable = (Button) controls.stream().filter(c -> c instanceof Button && (c.getStyle() & SWT.CHECK) != 0).findFirst().get();
		enable.setSelection(true);
		enable.notifyListeners(SWT.Selection, null);
		Combo devices = (Combo) controls.stream().filter(c -> c instanceof Combo).findFirst().get();
		select(devices, "PLC_2");
		press(controls, IDialogConstants.OK_LABEL);
		ISNTPConfiguration sntpConfiguration = PASServicePlugin.getPASService(ISNTPConfiguration.class);
		print("sntp: " + sntpConfiguration.isSNTPEnabled(project) + " " + sntpConfiguration.hasExternalSNTPServer(project) + " "
				+ sntpConfiguration.getSNTPServerIPAddress(project));
		for (String name : new String[] { "PLC_1", "PLC_2" }) {
			Device device = DeviceServiceUtils.getDevice(project, name);
			print(name + " sntp server " + device.getSntpConfiguration().getSntpServerEnabled() + " client "
					+ device.getSntpConfiguration().getSntpClientEnabled() + " of " + device.getSntpConfiguration().getSntpClientIpv4Address()
					+ ":" + device.getSntpConfiguration().getSntpClientPort());
		}

		// Tools > Configure OPC Server: PLC_1 as OPC UA server with index based array access, OK
		OPCConfigurationDialog opc = new OPCConfigurationDialog(shell);
		opc.setBlockOnOpen(false);
		opc.open();
		controls.clear();
		collect(opc.getShell(), controls);
		List<Combo> combos = new ArrayList<Combo>();
		// After the controller is chosen the controls are collected again, so that the list holds
		// the controls present after that choice.
		controls.stream().filter(c -> c instanceof Combo).forEach(c -> combos.add((Combo) c));
		select(combos.get(0), "PLC_1");
		controls.clear();
		collect(opc.getShell(), controls);
		// a controller's arrays are accessed by index (the configurable access is one of PCs and operator terminals)
		Button indexBased = (Button) controls.stream()
				.filter(c -> c instanceof Button && PluginTexts.OPC_Configuration_ArrayIndexBasedAccessLabel.equals(((Button) c).getText())).findFirst().get();
		indexBased.setSelection(true);
		indexBased.notifyListeners(SWT.Selection, null);
		// Combo.indexOf needs an item exactly equal to "OPC UA". Leaving out the device combo
		// keeps a device whose name contains that text from being chosen.
		Combo type = (Combo) controls.stream().filter(c -> c instanceof Combo && c != combos.get(0) && ((Combo) c).indexOf("OPC UA") >= 0).findFirst().get();
		select(type, "OPC UA");
		print("opc message: " + opc.getMessage());
		// Both the index-based button and OK must lie inside their parents all the way up to the
		// shell. This checks that the controller's section is laid out in full.
		print("index based and OK shown: " + (shown(indexBased) && shown(controls.stream()
				.filter(c -> c instanceof Button && IDialogConstants.OK_LABEL.equals(((Button) c).getText())).findFirst().get())));
		press(controls, IDialogConstants.OK_LABEL);
		for (String name : new String[] { "PLC_1", "PLC_2" }) {
			Device device = DeviceServiceUtils.getDevice(project, name);
			print(name + " opc " + device.getOpcServerType() + " port " + device.getOpcPort());
		}

		// Tools > Configure SNTP Server with an external server stored: Enable SNTP unchecked and
		// checked again, OK
		sntpConfiguration.setExternalSNTPServer(project, "192.168.0.99");
		sntp = new SNTPConfigurationDialog(shell, project);
		sntp.setBlockOnOpen(false);
		sntp.open();
		controls.clear();
		collect(sntp.getShell(), controls);
		enable = (Button) controls.stream().filter(c -> c instanceof Button && (c.getStyle() & SWT.CHECK) != 0).findFirst().get();
		enable.setSelection(false);
		enable.notifyListeners(SWT.Selection, null);
		enable.setSelection(true);
		enable.notifyListeners(SWT.Selection, null);
		press(controls, IDialogConstants.OK_LABEL);
		print("sntp again: " + sntpConfiguration.hasExternalSNTPServer(project) + " " + sntpConfiguration.getSNTPServerIPAddress(project));
		display.dispose();
	}

	private static void select(Combo combo, String text) {
		// The first item containing the text wins, so a short text can match a longer name. When
		// nothing matches, the exception lists the combo's items.
		for (int i = 0; i < combo.getItemCount(); i++) {
			if (combo.getItem(i).contains(text)) {
				combo.select(i);
				combo.notifyListeners(SWT.Selection, null);
				return;
			}
		}
		throw new IllegalStateException(text + " is not in " + String.join(", ", combo.getItems()));
	}

	private static void press(List<Control> controls, String label) {
		// A disabled button throws instead of being pressed silently, so a dialog that refuses the
		// input shows up as a failure line.
		Button button = (Button) controls.stream().filter(c -> c instanceof Button && label.equals(((Button) c).getText())).findFirst().get();
		if (!button.isEnabled()) {
			throw new IllegalStateException(label + " is disabled");
		}
		button.notifyListeners(SWT.Selection, null);
	}

	/** Whether the control lies whole inside its parent's client area, and so on up to the shell. */
	private static boolean shown(Control control) {
		for (Control c = control; !(c instanceof org.eclipse.swt.widgets.Shell); c = c.getParent()) {
			org.eclipse.swt.graphics.Rectangle area = c.getParent().getClientArea();
			// Only the bottom edge is checked. Example: a control at y 300 with height 40 under a
			// client area of y 0 and height 320 ends at 340, which is past 320, so it is not
			// shown.
			if (c.getBounds().y + c.getBounds().height > area.y + area.height) {
				return false;
			}
		}
		return true;
	}

	private static void collect(Control control, List<Control> controls) {
		// Depth-first, parents before children, with the shell itself first, so findFirst returns
		// the topmost match in tree order.
		controls.add(control);
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				collect(child, controls);
			}
		}
	}

	private static void print(String line) {
		System.out.println("[servers] " + line);
	}
}
