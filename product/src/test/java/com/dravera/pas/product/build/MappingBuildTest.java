/*
 * Starts the assembled program through ProgramProbe with InProgram driving the window. InProgram
 * creates project Line4 with controllers PLC_1 and PLC_2 through PASAPI and types four located
 * globals. It maps each global in the I/O mapping editor and sets two Modbus connections. It then
 * builds and prints the mapping editor's Connections rows, PROFINET warning markers and every
 * Project view node path. The test asserts those lines and reads the Modbus, PROFINET and device
 * manager XML the build wrote to bin. The mapping editor stays the active editor before and after
 * the build, so the same editor(window) lookup serves both phases.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.MappingCommonViewer;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPI;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.texteditor.ITextEditor;
import org.junit.Test;

/**
 * Starts the assembled program, makes a project with a controller whose EtherNet/IP scanner
 * assembly holds an output word, whose PROFIBUS-DP slave holds an output byte module, whose PROFINET
 * IO device (its cycle time set to 20 ms in its setup) holds an output word array module and whose
 * hardware configuration holds a 4DI module,
 * types four located global variables into the global variables editor and saves them (their edit
 * stays on the undo stack), maps each to its point in Tools > Open I/O Mapping (Alt+M on the selected
 * pair), finds the PROFIBUS mapping in the Connections section with the module's container ID, the
 * PROFINET mapping of an array element with its module's slot, the EtherNet/IP mapping with its
 * assembly and the local I/O mapping with its slot, name and direction, and runs Project > Build
 * Project with both editors open: the build ends with no PROFINET warning, leaves no temporary project
 * in the Project view, and the mapping editor still shows the mappings; finds the module's input down to
 * its variable, the assembly and the PROFINET module's variable in the Project view; then closes the workbench.
 * A raw TCP (40 ms) and a multicast UDP connection (60 ms) set in the controller's Modbus editor are in the build's Modbus
 * document, their cycle multipliers 2 and 3 on the Modbus task's scheduled 20 ms;
 * the PROFINET document's cycle time ticker is the 20 ms set (also when the build's scheduling runs).
 * A Controller PROFIsafe with a 4DO module beside it is built with the device cycle scheduling gives.
 */
public class MappingBuildTest {

	/**
	 * Tag on every printed line; it is passed to ProgramProbe.run, and the assertions compare
	 * lines without it.
	 */
	private static final String PREFIX = "[mappingbuild] ";

	/**
	 * Used for the project folder, the bin path and the Project view node paths.
	 */
	private static final String NAME = "Line4";

	@Test
	public void buildProjectEndsWithTheMappingEditorOpen() throws Exception {
		File work = Files.createTempDirectory("pas-mappingbuild").toFile();
		new File(work, "projects").mkdirs();
		// The bundles ProgramProbe loads InProgram below.
		List<String> out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.platform.logic",
			"com.dravera.pas.platform.interaspect.mapping.gui", "com.dravera.pas.platform.passerver", "com.dravera.pas.iec1131.gui.editor",
			"com.dravera.pas.iec1131.logic", "com.dravera.pas.device.logic", "com.dravera.pas.modbus.logic", "com.dravera.pas.modbus.ui");
		// Each of these must appear as an exact line of the output.
		for (String line : List.of("mapped: [Line4.Global Variables.Out_Word]", "build ended: true, built: true", "temporary project: false",
			"after the build: [Line4.Global Variables.Out_Word]", "closed: true")) {
			assertTrue(String.valueOf(out), out.contains(line));
		}
		// the PROFIBUS mapping's row: the controller, the output module's container ID (its SLID's index), type, data and data type
		for (String when : List.of("PROFIBUS connections: ", "PROFIBUS connections after the build: ")) {
			// Only the row's ending is fixed; the cells before the variable name are not checked.
			assertTrue(String.valueOf(out), out.stream().anyMatch(line -> line.startsWith(when + "[") && line.endsWith("|Out_Byte|-->||PLC_1|0|OB[0]|OutputData|BYTE]")));
		}
		// the PROFINET mapping's row: the controller, the module's slot (its SLID's index), type, array element and its data type
		for (String when : List.of("PROFINET connections: ", "PROFINET connections after the build: ")) {
			assertTrue(String.valueOf(out), out.stream().anyMatch(line -> line.startsWith(when + "[") && line.endsWith("|PN_Word|-->||PLC_1|1|OWA2|OutputData[1]|WORD]")));
		}
		// the EtherNet/IP mapping's row: the controller, the assembly, the virtual slot, module, data and its data type
		for (String when : List.of("EtherNet/IP connections: ", "EtherNet/IP connections after the build: ")) {
			assertTrue(String.valueOf(out), out.stream().anyMatch(line -> line.startsWith(when + "[") && line.endsWith("|Out_Word|-->||PLC_1|101|0|OW|OutputData|WORD]")));
		}
		// the local I/O mapping's row: the controller, the module's slot, module, clamp, structure type, name and direction
		for (String when : List.of("I/O connections: ", "I/O connections after the build: ")) {
			// The direction arrow points left for the input, unlike the three output rows.
			assertTrue(String.valueOf(out), out.stream().anyMatch(line -> line.startsWith(when + "[")
				&& line.endsWith("|In_Safe|<--||PLC_1|1|PSSu E F 4DI|X1|FS_DIG_I_SAFEBOOL|I0|Data source]")));
		}
		// the array element's mapping counts for the PROFINET configuration
		assertTrue(String.valueOf(out), out.contains("PROFINET build warnings: []"));
		// the Project view's nodes below the controller's configurations, kept by the shortcut bar filter's lists
		for (String node : List.of("/Hardware Device PLC_1/Module Container/IOModule PSSu E F 4DI/Input I0/Structure X1 : I0/Process Image/Hwconfig IMVariable I0",
			"/EtherNet/IP/Assembly", "/PROFINET/Virtual Module OWA2/PROFINET Variable")) {
			// Each path is printed by nodes() after the tree is fully expanded.
			assertTrue(node + " in " + out, out.contains("node: /Project " + NAME + "/Devices/PLC_1" + node));
		}
		// the Modbus document of the build: the raw TCP connection's partner, direction and short data, the UDP connection's multicast TTL
		File bin = new File(work, "projects/" + NAME + "/bin");
		// The document is found through its .nam file; the XML shares the part of that name before
		// the first space. With no such file, get() throws, and with no space, substring does.
		String name = Arrays.stream(bin.list()).filter(f -> f.endsWith("plc_1.mymbtcp.modbus.nam")).findFirst().get();
		// Whitespace between tags is removed so adjacent elements can be matched as one string.
		String modbus = Files.readString(new File(bin, name.substring(0, name.indexOf(' ')) + ".xml").toPath()).replaceAll(">\\s+<", "><");
		// The values set through ModbusUICommandController in InProgram, as written by the build.
		for (String value : List.of("<tIPAddress fsst=\"st\">192.0.2.20</tIPAddress><u16Port fsst=\"st\">2048</u16Port>",
			"<eCommDirection fsst=\"st\">TRANSMISSION_RECEPTION</eCommDirection>", "<bAcceptShortData fsst=\"st\">true</bAcceptShortData>",
			"<tMulticastDestIP fsst=\"st\">239.1.2.4</tMulticastDestIP><u8MulticastTTL fsst=\"st\">5</u8MulticastTTL>")) {
			assertTrue(modbus, modbus.contains(value));
		}
		// the connections' cycle multipliers (raw TCP 40 ms, UDP 60 ms) on the Modbus task's scheduled cycle time
		assertEquals(modbus, List.of("2", "3"), Pattern.compile("<u32CycleMultiplier fsst=\"st\">(\\d+)<").matcher(modbus).results().map(m -> m.group(1)).toList());
		String pnd = Arrays.stream(bin.list()).filter(f -> f.endsWith("plc_1.mypniodevice.nam")).findFirst().get();
		String profinet = Files.readString(new File(bin, pnd.substring(0, pnd.indexOf(' ')) + ".xml").toPath()).replaceAll(">\\s+<", "><");
		// The 20 passed to profinetIODeviceSetup appears in the document as 20000.
		assertTrue(profinet, profinet.contains("<Value fsst=\"fs\">20000</Value></CycleTimeTicker>"));
		// the Controller PROFIsafe beside it is built too, its device cycle the scheduled 10 ms
		String dm = Arrays.stream(bin.list()).filter(f -> f.endsWith("plc_2.mydevicemanager.nam")).findFirst().get();
		String devices = Files.readString(new File(bin, dm.substring(0, dm.indexOf(' ')) + ".xml").toPath());
		// The class comment gives this as the scheduled 10 ms device cycle.
		assertTrue(devices, devices.contains("<tDeviceCycleTime fsst=\"fs\">10000</tDeviceCycleTime>"));
		// The exit line is last; halt(1) in InProgram makes it fail.
		assertEquals("exit: 0", out.get(out.size() - 1));
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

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
			// Waits until only the main window is visible before PASAPI is used.
			NewProjectTest.InProgram.newProject(window, NAME, new File(work, "projects").getPath());
			NewProjectTest.InProgram.waitFor(display, 60, () -> noDialog(display, window) ? window : null);
			PASAPI api = new PASAPI(new PASAPIManager(null));
			// Each call's MethodResult is printed on the "made:" line, which nothing asserts. Each
			// protocol's setup call comes before the modules added to it.
			System.out.println(PREFIX + "made: " + api.createDevice("PLC_1", "312000", "1.22", "192.168.0.10", "").get("MethodResult") + " "
				+ api.ethernetIPSetup("PLC_1", true, "Auto").get("MethodResult") + " "
				+ api.ethernetIPAddScannerInput("PLC_1", true, "Little Endian").get("MethodResult") + " "
				+ api.ethernetIPAddVirtualModulesToScannerInput("PLC_1", 101, "OW", 1).get("MethodResult") + " "
				+ api.profibusDPSlaveSetup("PLC_1", "Little Endian").get("MethodResult") + " "
				+ api.profibusDPSlaveAddOutputVirtualModules("PLC_1", "OB", 1).get("MethodResult") + " "
				+ api.profinetIODeviceSetup("PLC_1", "20").get("MethodResult") + " " + api.profinetIODeviceAddOutputVirtualModules("PLC_1", "OWA2", 1).get("MethodResult")
				+ " " + api.addNewModule("PLC_1", "PSSu E F 4DI").get("MethodResult") + " "
				+ api.createDevice("PLC_2", "312001", "1.22", "192.168.0.11", "").get("MethodResult") + " " + api.addNewModule("PLC_2", "PSSu E F 4DO 0.5").get("MethodResult"));
			// the variable typed into the project's global variables, as their node opens them, and File > Save
			display.syncExec(() -> {
				// Opened as its node opens it, so the active editor is the global variables text
				// editor.
				EditorHelper.openEditor(ProjectNavigation.getGlobalVariable(PlatformUIPlugin.getProjectManager().getProjectByName(NAME).getModel()));
				ITextEditor globals = (ITextEditor) window.getActivePage().getActiveEditor();
				IDocument document = globals.getDocumentProvider().getDocument(globals.getEditorInput());
				try {
					// The four declarations go in front of the first END_VAR. If there is none,
					// indexOf gives -1, replace throws BadLocationException, and that surfaces as
					// IllegalStateException.
					document.replace(document.get().indexOf("END_VAR"), 0, "Out_Word AT %Q* : WORD;\nOut_Byte AT %Q* : BYTE;\nPN_Word AT %Q* : WORD;\nIn_Safe AT %I* : SAFEBOOL;\n");
				} catch (BadLocationException e) {
					throw new IllegalStateException(e);
				}
				NewProjectTest.InProgram.execute(window, "org.eclipse.ui.file.save");
			});
			// Tools > Open I/O Mapping; "Variable to PROFIBUS": the byte variable to the PROFIBUS output byte, shown in Connections
			display.syncExec(() -> NewProjectTest.InProgram.execute(window, "com.dravera.pas.platform.interaspect.mapping.gui.openMappingEditor"));
			// Each index selects the combo entry named in the comment above it.
			map(display, window, 4, "Out_Byte", "OutputData");
			display.syncExec(() -> System.out.println(PREFIX + "PROFIBUS connections: " + connections(window)));
			// "Variable to PROFINET": the word variable to the second word of the PROFINET output word array
			map(display, window, 8, "PN_Word", "PLC_1.ProfinetIODev.0.OutputData[1]");
			display.syncExec(() -> System.out.println(PREFIX + "PROFINET connections: " + connections(window)));
			// "Variable to EtherNet/IP": the word variable to the output word's data
			map(display, window, 6, "Out_Word", "OutputData");
			display.syncExec(() -> System.out.println(PREFIX + "EtherNet/IP connections: " + connections(window)));
			// "Variable to I/O": the safe input variable to the first input of the 4DI module
			map(display, window, 0, "In_Safe", "I0");
			display.syncExec(() -> System.out.println(PREFIX + "I/O connections: " + connections(window)));
			// The EtherNet/IP type is reselected so mappedTo reads Out_Word's OutputData.
			display.syncExec(() -> type(window, 6));
			display.syncExec(() -> System.out.println(PREFIX + "mapped: " + mappedTo(window)));
			// PLC_1's Modbus editor, opened as its node opens it: a raw TCP and a UDP connection added with its buttons, their
			// values set as the connections' pages set them (partner, direction, short data; multicast and its TTL), File > Save
			display.syncExec(() -> {
				// The Modbus configuration is the first ModbusConfiguration child of PLC_1's
				// config container.
				Object modbus = DeviceServiceUtils.getDevice(PlatformUIPlugin.getProjectManager().getProjectByName(NAME), "PLC_1")
					.getDeviceConfigContainer().getChildrenLink().stream().filter(ModbusConfiguration.class::isInstance).findFirst().get();
				OpenEditorManager.openSelection(new StructuredSelection(modbus));
				for (String add : List.of(Messages.ADD_TCP_RAW_CONNECTION_BUTTON_NAME, Messages.ADD_UDP_CONNECTION_BUTTON_NAME)) {
					// The buttons are found by label in the window's shell, and a Selection event
					// stands in for the click.
					NewProjectTest.InProgram.button(window.getShell(), add).notifyListeners(SWT.Selection, new Event());
				}
				// Connections are taken in the order the buttons added them: TCP first, UDP
				// second.
				TCPConnection tcp = (TCPConnection) ((ModbusConfiguration) modbus).getConnections().get(0);
				ModbusUICommandController.updateConnectionPartnerIP(tcp, "192.0.2.20");
				ModbusUICommandController.updateConnectionPartnerPort(tcp, 2048);
				ModbusUICommandController.updateRawConnectionTransmissionType(tcp, RawCommunicationTypes.TRANSMISSION_RECEPTION);
				ModbusUICommandController.updateRawTCPAllowReceiveShort(tcp, true);
				UDPConnection udp = (UDPConnection) ((ModbusConfiguration) modbus).getConnections().get(1);
				ModbusUICommandController.updateUDPConnectionMultiCastEnabled(udp, true);
				ModbusUICommandController.updateUDPConnectionMultiCastDestIPAddress(udp, "239.1.2.4");
				ModbusUICommandController.updateUDPConnectionTimeToLive(udp, (short) 5);
				// Automatic cycle calculation is switched off for each connection before its fixed
				// time is set; these give the multipliers 2 and 3 the test expects.
				ModbusUICommandController.updateConnectionAutoCalcCycleTime(tcp, false);
				ModbusUICommandController.updateModbusConnectionCycleTime(tcp, 40);
				ModbusUICommandController.updateConnectionAutoCalcCycleTime(udp, false);
				ModbusUICommandController.updateModbusConnectionCycleTime(udp, 60);
			});
			// Waits until Save is enabled, that is until the editor reports changes; the value
			// true is only a non-null result.
			NewProjectTest.InProgram.waitFor(display, 60,
				() -> window.getService(ICommandService.class).getCommand("org.eclipse.ui.file.save").isEnabled() ? true : null);
			display.syncExec(() -> {
				NewProjectTest.InProgram.execute(window, "org.eclipse.ui.file.save");
				// The Modbus editor closes so the mapping editor is active again for the reads
				// after the build.
				window.getActivePage().closeEditor(window.getActivePage().getActiveEditor(), false);
			});
			// Project > Build Project; the UI thread answers again once the progress dialog has ended
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "com.dravera.pas.platform.gui.buildProject"));
			boolean ended = false;
			// Every second it posts a probe. The build counts as ended only when the UI thread
			// runs the probe within 30 s and sees no other visible shell. The whole loop is
			// bounded at 300 000 ms.
			for (long end = System.currentTimeMillis() + 300_000; !ended && System.currentTimeMillis() < end;) {
				Thread.sleep(1000);
				CountDownLatch answered = new CountDownLatch(1);
				AtomicBoolean idle = new AtomicBoolean();
				display.asyncExec(() -> {
					idle.set(noDialog(display, window));
					answered.countDown();
				});
				ended = answered.await(30, TimeUnit.SECONDS) && idle.get();
			}
			System.out.println(PREFIX + "build ended: " + ended + ", built: " + new File(work, "projects/" + NAME + "/bin/DocumentConverterMap.PLC_1.xml").isFile());
			if (!ended) {
				// Ends the process at once with status 1 instead of closing a window that may not
				// respond.
				Runtime.getRuntime().halt(1);
			}
			display.syncExec(() -> {
				boolean temporary = false;
				for (TreeItem item : ProjectViewManager.getCommonViewer().getTree().getItems()) {
					// Only top-level Project view items are checked, by their label text.
					temporary |= item.getText().contains("temp");
				}
				System.out.println(PREFIX + "temporary project: " + temporary);
				System.out.println(PREFIX + "after the build: " + mappedTo(window));
				// Each mapping type is reselected before its Connections rows are read.
				type(window, 4);
				System.out.println(PREFIX + "PROFIBUS connections after the build: " + connections(window));
				type(window, 8);
				System.out.println(PREFIX + "PROFINET connections after the build: " + connections(window));
				type(window, 6);
				System.out.println(PREFIX + "EtherNet/IP connections after the build: " + connections(window));
				type(window, 0);
				System.out.println(PREFIX + "I/O connections after the build: " + connections(window));
				List<String> warnings = new ArrayList<>();
				try {
					// Markers of the platform type and its subtypes, across the whole workspace.
					for (IMarker marker : ResourcesPlugin.getWorkspace().getRoot().findMarkers(PlatformMarkerUtil.PLATFORM_MARKER_TYPE, true,
						IResource.DEPTH_INFINITE)) {
						// Markers without a severity count as info, so they are skipped; only
						// warnings and errors whose message mentions PROFINET are kept.
						if (marker.getAttribute(IMarker.SEVERITY, IMarker.SEVERITY_INFO) >= IMarker.SEVERITY_WARNING
							&& marker.getAttribute(IMarker.MESSAGE, "").contains("PROFINET")) {
							warnings.add(marker.getAttribute(IMarker.MESSAGE, ""));
						}
					}
				} catch (CoreException e) {
					throw new IllegalStateException(e);
				}
				System.out.println(PREFIX + "PROFINET build warnings: " + warnings);
			});
			display.syncExec(() -> {
				// expandAll creates the nested TreeItems so nodes() can walk them all.
				ProjectViewManager.getCommonViewer().expandAll();
				nodes("", ProjectViewManager.getCommonViewer().getTree().getItems());
			});
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** Prints the path of every shown node of the Project view below the given items. */
		private static void nodes(String path, TreeItem[] items) {
			for (TreeItem item : items) {
				System.out.println(PREFIX + "node: " + path + "/" + item.getText());
				// Depth first: each item is printed before its children, with its path carried
				// down.
				nodes(path + "/" + item.getText(), item.getItems());
			}
		}

		/** Chooses the mapping type, selects the variable on the left and the item on the right and presses Alt+M. */
		private static void map(Display display, IWorkbenchWindow window, int mappingType, String variable, String item) throws InterruptedException {
			display.syncExec(() -> type(window, mappingType));
			// Fixed one-second pauses after the type change and after the key press; no condition
			// is polled.
			Thread.sleep(1000);
			display.syncExec(() -> {
				MappingCommonViewer left = editor(window).getCompleteMappingEditor().getLHSMappingCommonViewer();
				MappingCommonViewer right = editor(window).getCompleteMappingEditor().getRHSMappingCommonViewer();
				select(left, find(left, variable));
				select(right, find(right, item));
				Event key = new Event();
				// MOD3 is Alt in SWT. The key event goes to the left tree with both sides
				// selected.
				key.character = 'm';
				key.stateMask = SWT.MOD3;
				left.getTree().notifyListeners(SWT.KeyDown, key);
			});
			Thread.sleep(1000);
		}

		private static void type(IWorkbenchWindow window, int mappingType) {
			Combo type = first(editor(window).getCompleteMappingEditor().getControl(), Combo.class);
			// Combo.select fires no event, so Selection is sent for the editor to switch types.
			type.select(mappingType);
			type.notifyListeners(SWT.Selection, new Event());
		}

		/** The rows of the editor's Connections table, its cells joined by "|". */
		private static List<String> connections(IWorkbenchWindow window) {
			// The Connections section is expanded first; its table is the first Table found depth
			// first.
			editor(window).getCompleteMappingEditor().ensureOverviewSectionExpanded();
			Table table = first(editor(window).getCompleteMappingEditor().getControl(), Table.class);
			List<String> rows = new ArrayList<>();
			for (TableItem item : table.getItems()) {
				List<String> cells = new ArrayList<>();
				// Every column is read, so empty cells show as adjacent "|" in the asserted rows.
				for (int i = 0; i < table.getColumnCount(); i++) {
					cells.add(item.getText(i));
				}
				rows.add(String.join("|", cells));
			}
			return rows;
		}

		private static boolean noDialog(Display display, IWorkbenchWindow window) {
			for (Shell shell : display.getShells()) {
				// Any visible shell other than the main window counts as a dialog.
				if (shell != window.getShell() && shell.isVisible()) {
					return false;
				}
			}
			return true;
		}

		/** The first control of the type in the composite's tree, depth first. */
		private static <T> T first(Control control, Class<T> type) {
			if (type.isInstance(control)) {
				return type.cast(control);
			}
			// Non-composites have no children to search; the result is null when nothing matches.
			for (Control child : control instanceof Composite ? ((Composite) control).getChildren() : new Control[0]) {
				T found = first(child, type);
				if (found != null) {
					return found;
				}
			}
			return null;
		}

		private static MappingMultiPageEditor editor(IWorkbenchWindow window) {
			// Throws ClassCastException if another editor is active.
			return (MappingMultiPageEditor) window.getActivePage().getActiveEditor();
		}

		/** The labels below the output word's data in the editor's right tree: the variables mapped to it. */
		private static List<String> mappedTo(IWorkbenchWindow window) {
			MappingCommonViewer right = editor(window).getCompleteMappingEditor().getRHSMappingCommonViewer();
			List<String> labels = new ArrayList<>();
			// Reads the children of the first item labelled OutputData under the current mapping
			// type.
			for (TreeItem item : find(right, "OutputData").getItems()) {
				labels.add(item.getText());
			}
			return labels;
		}

		/** The first item of the expanded tree whose label starts with the text. */
		private static TreeItem find(MappingCommonViewer viewer, String text) {
			viewer.expandAll();
			// Breadth first: each item's children are appended to the list as it is passed, so
			// shallower items are checked first.
			List<TreeItem> items = new ArrayList<>(List.of(viewer.getTree().getItems()));
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).getText().startsWith(text)) {
					return items.get(i);
				}
				items.addAll(List.of(items.get(i).getItems()));
			}
			// The message lists every label seen, to show what the tree held.
			throw new IllegalStateException(text + " not in " + items.stream().map(TreeItem::getText).toList());
		}

		private static void select(MappingCommonViewer viewer, TreeItem item) {
			// setSelection fires no event, so Selection is sent with the item for the viewer's
			// listeners.
			viewer.getTree().setSelection(item);
			Event selected = new Event();
			selected.item = item;
			viewer.getTree().notifyListeners(SWT.Selection, selected);
		}
	}
}
