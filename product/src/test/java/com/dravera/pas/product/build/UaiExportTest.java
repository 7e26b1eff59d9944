/*
 * Puts two controller folders, each with a device.properties, and an event log into the product's
 * runtime folder, then runs InProgram inside the program through ProgramProbe. InProgram waits for
 * the workbench and repeats the network scan job until devices are found. It then exports their
 * data into work/debug, opens the online view with all devices chosen, and prints the Diagnostic
 * Log table before and after Refresh. The test checks the reported lines and the exported files,
 * and removes the controllers and the event log whatever the outcome.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.uai.export.commands.ExportUAIDataJob;
import com.dravera.pas.platform.uai.export.commands.ExportUAIDataNetworkScanJob;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.gui.view.ChooseDevicesDialog;
import com.dravera.pas.platform.uai.gui.view.MultiPageEditor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Starts the assembled program with two stand-in controllers in its runtime's devices folder and
 * generates the debug data of a network scan as Tools > Generate Debug Data (Network Scan) does once
 * the user has chosen the folder (a native dialog) and both found controllers: the network scan, then
 * the export into the folder; each controller's file holds what the controller answered. Then Tools >
 * UAI Online View with both controllers chosen: its Diagnostic Log page lists the events of the
 * stand-in runtime's event log under their column headers, also after its Refresh.
 */
public class UaiExportTest {

	private static final String PREFIX = "[uai] ";

	@Test
	public void theDebugDataOfANetworkScanHoldsTheControllersDeviceInformation() throws Exception {
		File work = Files.createTempDirectory("pas-uai").toFile();
		// Absolute, since it is walked in the finally block; only the folder's contents are
		// deleted, not the folder itself.
		File devices = new File("target/product/runtime/devices").getAbsoluteFile();
		// the diagnostic server's event log, as the stand-in runtime keeps it
		File eventLog = new File("target/product/runtime/eventlog");
		// One JSON object per line; the table is expected to show the two events in this order,
		// with the same Id, Txt and StateTxt.
		Files.writeString(eventLog.toPath(), "{\"Id\":1,\"Txt\":\"The door is open\",\"StateTxt\":\"Coming\"}\n"
			+ "{\"Id\":2,\"Txt\":\"The door is open\",\"StateTxt\":\"Going\"}\n");
		for (int i = 1; i <= 2; i++) {
			// PLC_1 and PLC_2 get serial numbers 1001 and 1002 (100 followed by i) and the same
			// order number, which the export check below looks for.
			File controller = new File(devices, "PLC_" + i);
			controller.mkdirs();
			Files.write(new File(controller, "device.properties").toPath(), ("orderNumber=312000\nreleaseCycleNumber=1\nserialNumber=100" + i
				+ "\nipAddress=192.168.0.1" + i + "\n").getBytes(StandardCharsets.UTF_8));
		}
		List<String> out;
		try {
			out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.platform.uai.export",
				"com.dravera.pas.platform.uai.gui");
		} finally {
			// The cleanup runs even when the program fails, so the next run starts without these
			// controllers or events.
			eventLog.delete();
			try (Stream<Path> files = Files.walk(devices.toPath())) {
				// Reverse order puts each file before its folder, so each folder is already empty
				// when it is deleted; devices itself is filtered out.
				files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(devices.toPath())).map(Path::toFile).forEach(File::delete);
			}
		}
		assertTrue(String.valueOf(out), out.contains("found: PLC_1, PLC_2"));
		assertTrue(String.valueOf(out), out.contains("diagnostic log: 1 The door is open Coming, 2 The door is open Going"));
		assertTrue(String.valueOf(out), out.contains("after Refresh: 1 The door is open Coming, 2 The door is open Going"));
		assertEquals("exit: 0", out.get(out.size() - 1));
		// Takes the first entry in debug as the folder the export wrote, and counts only the files
		// whose names start with UAI_Info_PLC_.
		File[] exported = new File(work, "debug").listFiles()[0].listFiles((d, n) -> n.startsWith("UAI_Info_PLC_"));
		assertEquals(2, exported.length);
		for (File file : exported) {
			String data = Files.readString(file.toPath());
			// The file name identifies the controller: a name starting UAI_Info_PLC_1 must hold
			// 1001, and any other must hold 1002.
			String serial = file.getName().startsWith("UAI_Info_PLC_1") ? "1001" : "1002";
			assertTrue(data, data.contains("<element name=\"serialNumber\">" + serial + "</element>"));
			assertTrue(data, data.contains("<element name=\"orderNumber\">312000</element>"));
		}
	}

	/** What the handler runs; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		public static void run(String work) throws Exception {
			// Also waits for start-up to finish; unlike the search test, nothing here goes through
			// the menus until the online view.
			while (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().isStarting()) {
				Thread.sleep(200);
			}
			// the scan answers once the runtime's tool adapter is connected
			ExportUAIDataNetworkScanJob scan = new ExportUAIDataNetworkScanJob();
			for (int i = 0; i < 30 && (scan.getDeviceList() == null || scan.getDeviceList().isEmpty()); i++) {
				Thread.sleep(2000);
				scan = new ExportUAIDataNetworkScanJob();
				scan.run(new NullProgressMonitor());
			}
			StringBuilder found = new StringBuilder();
			// Names are sorted and joined with commas, so PLC_2 and PLC_1 give PLC_1, PLC_2, the
			// line the test expects.
			scan.getDeviceList().stream().map(d -> d.getDeviceName()).sorted().forEach(n -> found.append(found.length() > 0 ? ", " : "").append(n));
			System.out.println(PREFIX + "found: " + found);
			File folder = new File(work, "debug");
			folder.mkdirs();
			// Runs on this thread and returns when the export is done, before the online view
			// opens; the folder takes the place of the one chosen in the native dialog.
			new ExportUAIDataJob(folder.getPath(), scan.getDeviceList(), false, true).run(new NullProgressMonitor());
			onlineView();
			// Closed from the display thread, with the printed flag telling whether the close went
			// through.
			PlatformUI.getWorkbench().getDisplay().syncExec(() -> System.out.println(PREFIX + "closed: " + PlatformUI.getWorkbench().close()));
		}

		/** Tools > UAI Online View: both found controllers chosen, then the Diagnostic Log page and its Refresh. */
		private static void onlineView() throws Exception {
			Display display = PlatformUI.getWorkbench().getDisplay();
			IWorkbenchWindow window = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
			// asyncExec, because the command opens the modal device chooser.
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "com.dravera.pas.platform.uai.gui.uaiOnline"));
			Shell chooser = NewProjectTest.InProgram.waitFor(display, 120, () -> NewProjectTest.InProgram.shell(display, ChooseDevicesDialog.class));
			display.syncExec(() -> {
				// Select All and then OK, in a single syncExec, so both controllers are chosen
				// before the dialog closes.
				NewProjectTest.InProgram.press(chooser, IDialogConstants.SELECT_ALL_ID);
				NewProjectTest.InProgram.press(chooser, IDialogConstants.OK_ID);
			});
			// Any message box that appears in the meantime is reported with its labels and
			// confirmed so it cannot block the wait; the wait ends once a MultiPageEditor is
			// active and its Diagnostic Log table can be found.
			Table table = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				Shell message = NewProjectTest.InProgram.shell(display, MessageDialog.class);
				if (message != null) {
					System.out.println(PREFIX + "message: " + labels(message));
					NewProjectTest.InProgram.press(message, IDialogConstants.OK_ID);
				}
				return window.getActivePage().getActiveEditor() instanceof MultiPageEditor ? diagnosticLog(window.getShell()) : null;
			});
			display.syncExec(() -> {
				System.out.println(PREFIX + "diagnostic log: " + rows(table));
				// Refresh is fired directly with a null event, so the second line shows the table
				// after the Refresh listeners have run.
				NewProjectTest.InProgram.button(table.getParent(), Messages.MultiPageEditor_Diag_Log_Refresh_Button).notifyListeners(SWT.Selection, null);
				System.out.println(PREFIX + "after Refresh: " + rows(table));
			});
		}

		/** The texts of the composite's labels. */
		private static String labels(Composite composite) {
			StringBuilder texts = new StringBuilder();
			for (Control child : composite.getChildren()) {
				// Label texts are joined with no separator, and nested composites are searched
				// depth-first.
				texts.append(child instanceof Label ? ((Label) child).getText() : child instanceof Composite ? labels((Composite) child) : "");
			}
			return texts.toString();
		}

		/** The Diagnostic Log page's table: the one with an Id column. */
		private static Table diagnosticLog(Composite composite) {
			for (Control child : composite.getChildren()) {
				// The table whose first column header is Id counts as the Diagnostic Log; tables
				// with no columns are skipped before getColumn(0) is called.
				if (child instanceof Table && ((Table) child).getColumnCount() > 0 && "Id".equals(((Table) child).getColumn(0).getText())) {
					return (Table) child;
				}
				Table table = child instanceof Composite ? diagnosticLog((Composite) child) : null;
				if (table != null) {
					return table;
				}
			}
			return null;
		}

		/** Each row's Id, Txt and StateTxt, by the column headers. */
		private static String rows(Table table) {
			List<String> headers = new ArrayList<>();
			for (TableColumn column : table.getColumns()) {
				headers.add(column.getText());
			}
			List<String> rows = new ArrayList<>();
			for (TableItem item : table.getItems()) {
				// Columns are found by their header text, so their order on the page does not
				// matter; headers Id, Txt and StateTxt give a row such as 1 The door is open
				// Coming.
				rows.add(item.getText(headers.indexOf("Id")) + " " + item.getText(headers.indexOf("Txt")) + " " + item.getText(headers.indexOf("StateTxt")));
			}
			return String.join(", ", rows);
		}
	}
}
