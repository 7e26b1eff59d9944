/*
 * Covers the OPC server setup, the build, and starting and stopping the PLC. The test method
 * writes PLC_A's device.properties, runs InProgram through ProgramProbe, empties the devices
 * directory, checks the printed lines, and checks the workspace log for job-listener timeouts.
 * InProgram deploys programs through PASAPI, fills in the OPC dialog by searching its widget tree,
 * builds, and lists the OPC documents from the bin directory's file names. For Start PLC and then
 * Stop PLC it prints the results table's rows, the resource state files and the job's final
 * status. A JobChangeListener is added around each PLC call and removed once the job's status has
 * been read.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.gui.actions.device.StartPLCOnDeviceAction;
import com.dravera.pas.device.gui.actions.device.StopPLCOnDeviceAction;
import com.dravera.pas.device.gui.cnf.DeviceTreeContentProvider;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.servers.ui.resources.PluginTexts;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPI;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * Starts the assembled program with the stand-in controller PLC_A; makes a project with the New Project
 * wizard and the controllers PLC_A and PLC_B with Create Device, deploys an ST and an FS program on
 * PLC_A's tasks through the API methods the server serves, and sets Tools > Configure OPC Server: PLC_A
 * an OPC UA server (index based, port 4900), PLC_B an OPC DA server. Build Project writes both servers'
 * documents; PLC > Start PLC and Stop PLC of PLC_A's context menu show their results for both
 * resources, their jobs end with an OK status, and the stand-in controller's ST and FS resources run
 * and stop, with no job listener timeout in the log.
 */
public class OpcServerPlcTest {

	/**
	 * Marks every line InProgram prints and is handed to ProgramProbe along with it.
	 */
	private static final String PREFIX = "[opcplc] ";

	@Test
	public void opcServersBuildAndThePlcStartsAndStops() throws Exception {
		File work = Files.createTempDirectory("pas-opcplc").toFile();
		new File(work, "projects").mkdirs();
		// The parent of all device directories; only PLC_A is prepared, and cleanup later empties
		// the parent but keeps it.
		File devices = new File("target/product/runtime/devices").getAbsoluteFile();
		new File(devices, "PLC_A").mkdirs();
		Files.writeString(new File(devices, "PLC_A/device.properties").toPath(), "orderNumber=312000\nreleaseCycleNumber=22\n");
		List<String> out;
		try {
			out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.device.gui",
				"com.dravera.pas.device.model", "com.dravera.pas.network.servers.ui", "com.dravera.pas.platform.passerver",
				"com.dravera.pas.network.logic", "com.dravera.pas.services.core.logic", "com.dravera.pas.platform.logic",
				"com.dravera.pas.iec1131.debug.gui", "com.dravera.pas.iec1131.logic", "com.dravera.pas.platform.model");
		} finally {
			// Reverse-sorted paths delete children before their parent directories, and the filter
			// spares the devices directory.
			try (Stream<Path> files = Files.walk(devices.toPath())) {
				files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(devices.toPath())).map(Path::toFile).forEach(File::delete);
			}
		}
		// Six MethodResult values in call order: Conveyor, Task_1, its assignment, Guard, FS_Task,
		// its assignment.
		assertTrue(String.valueOf(out), out.contains("programs deployed: true true true true true true"));
		// Three documents per server, base, config and gns, sorted by name; they are derived in
		// run from the .nam files in bin.
		assertTrue(String.valueOf(out), out.contains("opc documents: PLC_A.myOPCUA.base, PLC_A.myOPCUA.config, PLC_A.myOPCUA.gns, "
			+ "PLC_B.my_opc.opcserver.base, PLC_B.my_opc.opcserver.config, PLC_B.my_opc.opcserver.gns"));
		// Each row holds columns 0, 1, 2 and 4 of the results table, followed by the two resource
		// state files and the job status.
		assertTrue(String.valueOf(out), out.contains("Start PLC PLC_A: PLC_A stResource Task_1 SUCCEEDED, PLC_A fsResource FS_Task SUCCEEDED; ST RUN, FS RUN; job OK"));
		assertTrue(String.valueOf(out), out.contains("Stop PLC PLC_A: PLC_A stResource Task_1 SUCCEEDED, PLC_A fsResource FS_Task SUCCEEDED; ST STOP, FS STOP; job OK"));
		assertTrue(String.valueOf(out), out.contains("closed: true"));
		assertEquals("exit: 0", out.get(out.size() - 1));
		// The log lies under the work directory, so the device cleanup leaves it in place; a
		// missing log counts as empty.
		File logFile = new File(work, "workspace/.metadata/.log");
		String log = logFile.isFile() ? Files.readString(logFile.toPath()) : "";
		assertFalse(log, log.contains("IJobChangeListener timeout"));
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		/**
		 * Runs on its own thread inside the program; it waits by sleeping and polling and reaches
		 * widgets only through the display.
		 */
		public static void run(String work) throws Exception {
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			NewProjectTest.InProgram.newProject(window, "Line", new File(work, "projects").getPath());
			NewProjectTest.InProgram.waitFor(display, 60, () -> PlatformUIPlugin.getProjectManager().getProjectByName("Line"));
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName("Line");
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			DeviceBuildTest.InProgram.createDevice(window, project, "PLC_A");
			// Both controllers must exist before PLC_A receives programs and before the OPC dialog
			// offers PLC_B.
			DeviceBuildTest.InProgram.createDevice(window, project, "PLC_B");
			PASAPI api = new PASAPI(new PASAPIManager(null));
			// The second argument of createTask and assignResource is false for Task_1 and true
			// for FS_Task, which matches the rows stResource Task_1 and fsResource FS_Task in the
			// expected output.
			System.out.println(PREFIX + "programs deployed: "
				+ api.createPOU("PROGRAM Conveyor\nVAR\n  Count : INT;\nEND_VAR\nCount := Count + 1;\nEND_PROGRAM\n", "ST").get("MethodResult") + " "
				+ api.createTask("PLC_A", false, "Task_1", "MEDIUM", 20, false).get("MethodResult") + " "
				+ api.assignResource("Conveyor", "PLC_A", false, "Task_1").get("MethodResult") + " "
				+ api.createPOU("PROGRAM Guard\nVAR\n  Open : BOOL;\nEND_VAR\nOpen := NOT Open;\nEND_PROGRAM\n", "ST").get("MethodResult") + " "
				+ api.createTask("PLC_A", true, "FS_Task", "MEDIUM", 20, false).get("MethodResult") + " "
				+ api.assignResource("Guard", "PLC_A", true, "FS_Task").get("MethodResult"));
			configureOpcServers(window);
			// Project > Build Project
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.platform.gui.buildProject", StructuredSelection.EMPTY));
			File bin = new File(work, "projects/Line/bin");
			// Waits for PLC_B's converter map, then for the build's dialogs to close, before bin
			// is read.
			NewProjectTest.InProgram.waitFor(display, 300, () -> new File(bin, "DocumentConverterMap.PLC_B.xml").isFile() ? bin : null);
			NewProjectTest.InProgram.waitFor(display, 300, () -> DeviceBuildTest.InProgram.noDialog(display, window));
			// For a name ending in config_doc_rts.PLC_A.myOPCUA.base.nam, the cut starts 15
			// characters past the marker's index (the marker's own length) and drops the
			// 4-character .nam, which leaves PLC_A.myOPCUA.base.
			System.out.println(PREFIX + "opc documents: " + Stream.of(bin.list()).filter(n -> n.contains("_opc") || n.contains("OPCUA"))
				.filter(n -> n.endsWith(".nam")).map(n -> n.substring(n.indexOf("config_doc_rts.") + 15, n.length() - 4)).sorted()
				.collect(Collectors.joining(", ")));
			// Start runs before Stop, so the stop acts on resources that have just been set
			// running.
			plc(display, "Start PLC", device(project, "PLC_A"));
			plc(display, "Stop PLC", device(project, "PLC_A"));
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/**
		 * Tools > Configure OPC Server: PLC_A an OPC UA server with index based array access on port 4900,
		 * PLC_B an OPC DA server, OK.
		 */
		private static void configureOpcServers(IWorkbenchWindow window) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			// asyncExec because the command opens a dialog; this thread then polls for it.
			display.asyncExec(() -> DeviceBuildTest.InProgram.execute(window, "com.dravera.pas.network.servers.ui.configureOPCServer",
				StructuredSelection.EMPTY));
			// The first visible shell other than the main window that holds a Combo anywhere in
			// its tree is taken as the OPC dialog.
			Shell dialog = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					if (shell != window.getShell() && shell.isVisible() && controls(shell).stream().anyMatch(Combo.class::isInstance)) {
						return shell;
					}
				}
				return null;
			});
			display.syncExec(() -> {
				// The first combo in depth-first order is taken as the device choice for the OPC
				// UA server.
				select(combos(dialog).get(0), "PLC_A");
				Button indexBased = (Button) controls(dialog).stream().filter(c -> c instanceof Button
					&& PluginTexts.OPC_Configuration_ArrayIndexBasedAccessLabel.equals(((Button) c).getText())).findFirst().get();
				// SWT's setSelection does not fire Selection, so the event is sent by hand for the
				// dialog to react. After this, the port field is found as the Text showing 4853
				// and its text is set to 4900.
				indexBased.setSelection(true);
				indexBased.notifyListeners(SWT.Selection, null);
				((Text) controls(dialog).stream().filter(c -> c instanceof Text && "4853".equals(((Text) c).getText())).findFirst().get()).setText("4900");
				List<Combo> combos = combos(dialog);
				Combo second = combos.stream().filter(c -> c != combos.get(0) && c.indexOf("<none>") >= 0 && Arrays.stream(c.getItems())
					.anyMatch(i -> i.contains("PLC_B"))).findFirst().get();
				select(second, "PLC_B");
				// The combo right after it in depth-first order is taken as that server's type and
				// set to DA.
				select(combos(dialog).get(combos(dialog).indexOf(second) + 1), PluginTexts.OPC_Configuration_OPCType_DA);
				// OK is found by its label and fired by event, as a click would fire it; the wait
				// afterwards lets the dialog close.
				Button ok = (Button) controls(dialog).stream().filter(c -> c instanceof Button && IDialogConstants.OK_LABEL.equals(((Button) c).getText()))
					.findFirst().get();
				ok.notifyListeners(SWT.Selection, null);
			});
			NewProjectTest.InProgram.waitFor(display, 60, () -> DeviceBuildTest.InProgram.noDialog(display, window));
		}

		/**
		 * Finds the device by name among the content provider's children; get() throws if the
		 * device is absent.
		 */
		private static Device device(IPasProject project, String name) {
			return (Device) Stream.of(new DeviceTreeContentProvider().getChildren(project.getModel().getChild(DeviceContainer.class)))
				.filter(d -> d instanceof Device && name.equals(((Device) d).getName())).findFirst().get();
		}

		/**
		 * PLC > Start PLC or Stop PLC of the controller's context menu: the results dialog's rows, the stand-in's resource states
		 * and the status the function's job ends with.
		 */
		private static void plc(Display display, String function, Device device) throws Exception {
			// Written from the job's thread by the listener; a one-element array lets the
			// anonymous class store into it.
			IStatus[] jobResult = new IStatus[1];
			JobChangeAdapter jobListener = new JobChangeAdapter() {
				@Override
				public void done(IJobChangeEvent event) {
					// Only a job whose name equals the function text, such as Start PLC, is
					// recorded; a later job with the same name overwrites it.
					if (function.equals(event.getJob().getName())) {
						jobResult[0] = event.getResult();
					}
				}
			};
			// Registered before the action runs, so the end of the job cannot slip past
			// unobserved.
			Job.getJobManager().addJobChangeListener(jobListener);
			display.asyncExec(() -> {
				// The delegate is driven directly with a bare Action: selectionChanged hands it
				// the device first, then run acts on it.
				org.eclipse.ui.IActionDelegate delegate = "Start PLC".equals(function) ? new StartPLCOnDeviceAction() : new StopPLCOnDeviceAction();
				Action action = new Action() {
				};
				delegate.selectionChanged(action, new StructuredSelection(device));
				delegate.run(action);
			});
			// The results table is recognised by a visible shell, more than four columns, and
			// Function as the header of column 3.
			Table table = NewProjectTest.InProgram.waitFor(display, 120, () -> {
				for (Shell shell : display.getShells()) {
					for (Control c : controls(shell)) {
						if (c instanceof Table && shell.isVisible() && ((Table) c).getColumnCount() > 4 && "Function".equals(((Table) c).getColumn(3).getText())) {
							return (Table) c;
						}
					}
				}
				return null;
			});
			// Waits until the listener has seen the job end; removing the listener afterwards
			// means each call registers its own.
			IStatus result = NewProjectTest.InProgram.waitFor(display, 60, () -> jobResult[0]);
			Job.getJobManager().removeJobChangeListener(jobListener);
			// The controller keeps one state file per resource, ST and FS, under its plc
			// directory.
			File plc = new File(Platform.getInstallLocation().getURL().getFile(), "runtime/devices/" + device.getName() + "/plc");
			display.syncExec(() -> {
				List<String> rows = new ArrayList<>();
				for (TableItem item : table.getItems()) {
					// Columns 0, 1, 2 and 4; column 3, Function, is left out, which gives for
					// example PLC_A stResource Task_1 SUCCEEDED.
					rows.add(item.getText(0) + " " + item.getText(1) + " " + item.getText(2) + " " + item.getText(4));
				}
				// A status that is not OK prints its message in place of OK.
				System.out.println(PREFIX + function + " " + device.getName() + ": " + String.join(", ", rows) + "; ST " + state(new File(plc, "ST"))
					+ ", FS " + state(new File(plc, "FS")) + "; job " + (result.isOK() ? "OK" : result.getMessage()));
				// Closing the results shell keeps the next call's poll from finding this table
				// again.
				table.getShell().close();
			});
		}

		/** The RUN/STOP state the stand-in keeps in the file, "-" for none. */
		private static String state(File file) {
			try {
				// trim drops a trailing newline, so the file's contents compare as RUN or STOP.
				return file.isFile() ? Files.readString(file.toPath()).trim() : "-";
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}

		/**
		 * Selects the first item that contains the text, not one that equals it, and fires
		 * Selection; if no item matches, it throws, listing all items.
		 */
		private static void select(Combo combo, String text) {
			for (int i = 0; i < combo.getItemCount(); i++) {
				if (combo.getItem(i).contains(text)) {
					combo.select(i);
					combo.notifyListeners(SWT.Selection, null);
					return;
				}
			}
			throw new IllegalStateException(text + " is not in " + String.join(", ", combo.getItems()));
		}

		private static List<Combo> combos(Composite composite) {
			return controls(composite).stream().filter(Combo.class::isInstance).map(Combo.class::cast).collect(Collectors.toList());
		}

		/** The controls below the composite, depth first in their order. */
		private static List<Control> controls(Composite composite) {
			// Each child is added before its own descendants, so the list keeps on-screen nesting
			// order for the index-based lookups above.
			List<Control> all = new ArrayList<>();
			for (Control child : composite.getChildren()) {
				all.add(child);
				if (child instanceof Composite) {
					all.addAll(controls((Composite) child));
				}
			}
			return all;
		}
	}
}
