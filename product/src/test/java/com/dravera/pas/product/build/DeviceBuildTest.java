/*
 * Runs the packaged program twice through ProgramProbe, with InProgram.run executing inside it.
 * The checks run against the PREFIX-tagged lines it prints, which end with an exit code line.
 * Before the first run the test writes files into the program's runtime folder: an event log and a
 * controller folder PLC_A with device properties and variable values. Afterwards it checks the
 * build output in the project's bin folder. Between runs two output documents are deleted so the
 * second build must write them again, and the second run's lines are compared with values from the
 * first. InProgram tells the runs apart by whether the project folder already exists.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.iec1131.debug.gui.controlforce.actions.ControlVariablePerList;
import com.dravera.pas.iec1131.debug.gui.controlforce.actions.ForceVariablePerList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.StartVariableWatchPerList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.StopVariableForcePerList;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITLazyLoadBaseVisitor;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.network.logic.services.NetworkDeviceManager;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPI;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.ISources;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorExtension;
import org.junit.Test;

/**
 * Starts the assembled program, makes a project with the New Project wizard and two controllers
 * with Create Device of the device container's context menu (the wizard's family, a name it
 * refuses, then the controller's name, Finish), then runs Build Project: each controller is counted
 * once and the build writes the controllers' network runtime output into the project's bin folder;
 * then Tools > Diagnostic Log brings the local runtime in line with the build and lists the events
 * of the diagnostic server (the stand-in runtime's event log); Tools > Variable Lists watches a list with
 * the program's Count and Door on the stand-in controller PLC_A (which holds the built documents, as a
 * download leaves them), Control Variables writes Count, Force Variables forces Door and Stop Force of
 * List releases it; after the restart the list still watches Count's written value. Two diagnostics
 * made from the ST program's variable (as the New Diagnostic wizard's Finish makes them) are in the
 * controller's diagnostic runtime data and the diagnostic server's message assignment, also after a
 * restart.
 * With the build's documents in the stand-in controller PLC_A, Online Task Information of its context
 * menu lists the controller's task once (two programs run in it), its state and processing time, read through the PLC Debugger
 * (the controller names them as the program writes them). The program Valve, write protected through the API, opens read-only as
 * its Project view node opens it, also after the restart, and Return in its code logs nothing; Conveyor opens writable.
 * Tools > Licence Calculation then lists the built project's items by name, their total is the Total cost of components,
 * and the project stays unlicensed.
 * Before that, a PC at this machine's address (in a project of its own) named other than the local runtime fails Build
 * Project with a message naming both names, and an ST program dropped on its ST resource gets a task there that the
 * deployment marks as not supported. A controller renamed to the local runtime's name fails Build Project with a message
 * naming both; renamed back, it builds.
 */
public class DeviceBuildTest {

	/**
	 * Every line InProgram prints starts with this tag, and the same tag is handed to
	 * ProgramProbe.run together with the class.
	 */
	private static final String PREFIX = "[devices] ";

	/**
	 * Name of the project both runs work on; the second run recognises itself by a folder of this
	 * name under projects.
	 */
	private static final String NAME = "Line";

	@Test
	public void twoControllersMadeWithTheWizardAreBuilt() throws Exception {
		File work = java.nio.file.Files.createTempDirectory("pas-devices").toFile();
		File projects = new File(work, "projects");
		projects.mkdirs();
		// the diagnostic server's event log, as the stand-in runtime keeps it
		File eventLog = new File("target/product/runtime/eventlog");
		File controller = new File("target/product/runtime/devices/PLC_A");
		controller.mkdirs();
		// Two event log entries, one JSON object per line; the Diagnostic Log step waits for
		// exactly two table rows and prints the number, text and state of each.
		java.nio.file.Files.writeString(eventLog.toPath(), "{\"Id\":1,\"Txt\":\"The door is open\",\"StateTxt\":\"Coming\"}\n"
			+ "{\"Id\":2,\"Txt\":\"The door is open\",\"StateTxt\":\"Going\"}\n");
		// the stand-in controller PLC_A: its ST resource runs Task_1 (the documents of the build are put into it below)
		new File(controller, "variables").mkdirs();
		java.nio.file.Files.writeString(new File(controller, "device.properties").toPath(), "orderNumber=312000\nreleaseCycleNumber=22\n");
		// Variable values keyed by project, resource and task, which Online Task Information reads
		// for Task_1; the printed row expects the processing time 2500 as 2.5.
		java.nio.file.Files.writeString(new File(controller, "variables/ST.json").toPath(),
			"{\"prj::Line.exec:PLC_A_stResource.task:State:Task_1\":{\"type\":4,\"value\":\"2\"},"
				+ "\"prj::Line.exec:PLC_A_stResource.task:ProcessingTime:Task_1.Current\":{\"type\":6,\"value\":\"2500\"}}");
		List<String> out;
		try {
			// out holds the tagged lines the first run printed, in order; the last one is the exit
			// line checked below.
			out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.device.gui", "com.dravera.pas.device.model",
				"com.dravera.pas.network.logic", "com.dravera.pas.services.core.logic", "com.dravera.pas.platform.logic",
				"com.dravera.pas.platform.passerver", "com.dravera.pas.diag.ui.aspect", "com.dravera.pas.diagnostic.model.impl",
				"com.dravera.pas.iec1131.debug.gui", "com.dravera.pas.iec1131.debug.logic",
				"com.dravera.pas.iec1131.debug.model", "com.dravera.pas.iec1131.logic", "com.dravera.pas.platform.model",
				"com.dravera.pas.network.online.taskinfo", "com.dravera.pas.iec1131.gui", "com.dravera.pas.iec1131.gui.editor",
				"com.dravera.pas.platform.deployment2.logic", "com.dravera.pas.platform.communication.service");
		} finally {
			// Deleted in finally so a failing run does not leave its events for the next one.
			eventLog.delete();
		}
		assertTrue(String.valueOf(out), out.contains("families: PSSu, PC"));
		assertTrue(String.valueOf(out), out.contains("Finish with the name PLC A: false"));
		assertTrue(String.valueOf(out), out.contains("project devices: PLC_A 192.0.2.3, PLC_B 192.0.2.4"));
		assertTrue(String.valueOf(out), out.contains("print enabled: true true"));
		assertTrue(String.valueOf(out), out.contains("ST program deployed: true true true true true"));
		assertTrue(String.valueOf(out), out.contains("diagnostic log: 1 The door is open Coming, 2 The door is open Going"));
		assertTrue(String.valueOf(out), out.contains("watched: Count 0, Door FALSE"));
		assertTrue(String.valueOf(out), out.contains("controlled: Count 7"));
		assertTrue(String.valueOf(out), out.contains("forced: Door TRUE"));
		assertTrue(String.valueOf(out), out.contains("force stopped: Door TRUE"));
		assertTrue(String.valueOf(out), out.contains("online task information: Task_1 PLC_A Running 2.5, rows: 1"));
		assertTrue(String.valueOf(out), out.contains("Valve made: true") && out.contains("Valve write protected: true"));
		assertTrue(String.valueOf(out), out.contains("opened editable: Valve false false, Conveyor true true, Return logged: false"));
		assertTrue(String.valueOf(out), out.contains("licence calculation: 14 items, Communications 1 EtherNet/IP Adapter 500, Unlicensed, total of the rows: true"));
		assertTrue(String.valueOf(out), out.contains("PC made: true true") && out.contains("PC tasks: 1"));
		// The \\1 back-reference makes the runtime name quoted in the build message equal the name
		// printed after the slash, whatever this machine's local runtime is called.
		assertTrue(String.valueOf(out), out.stream().anyMatch(
			l -> l.matches("PC name: The PC device's name Office_PC differs from the local runtime's name (\\S+), which the build expects\\. / \\1")));
		// Same pattern for the renamed controller: the name in the message, the local runtime's
		// name and the printed name must all be one.
		assertTrue(String.valueOf(out), out.stream().anyMatch(l -> l.matches("controller name: The controller (\\S+) has the local runtime's name \\1\\. / \\1")));
		assertTrue(String.valueOf(out), out.contains("PC deployment: Tasks of priority Medium are not supported in resource 'Office_PC.ST_Resource'."));
		assertTrue(String.valueOf(out), out.contains("closed: true"));
		// The exit line comes last, so every other line was printed before the program ended with
		// code 0.
		assertEquals("exit: 0", out.get(out.size() - 1));
		File bin = new File(projects, NAME + "/bin");
		// Counted with split minus one: the two diagnostics made in the run give two Entry
		// elements and two Message elements.
		assertEquals(2, document(bin, "PLC_A.mydiagnosticrt.data").split("<Entry>").length - 1);
		assertEquals(2, document(bin, "myDsrv.messageassign").split("<Message>").length - 1);
		List<String> files = Arrays.asList(bin.list());
		// The converter map names the device in upper case, e.g. DocumentConverterMap.PLC_A.xml,
		// while the .nam files end with the lower-case name, e.g. ....plc_a.mysafetynet.nam.
		for (String device : new String[] { "plc_a", "plc_b" }) {
			assertTrue(String.valueOf(files), files.contains("DocumentConverterMap." + device.toUpperCase() + ".xml"));
			assertTrue(String.valueOf(files), files.stream().anyMatch(f -> f.endsWith("." + device + ".mysafetynet.nam")));
			assertTrue(String.valueOf(files), files.stream().anyMatch(f -> f.endsWith("." + device + ".mydevicemanager.projectlicence.nam")));
		}
		// Project > Exit, start again with the same workspace, activate the project and build it again
		new File(bin, "DocumentConverterMap.PLC_B.xml").delete();
		String dataFile = Arrays.stream(bin.list()).filter(f -> f.endsWith("PLC_A.mydiagnosticrt.data.nam")).findFirst().get();
		// A .nam file's name starts with the hash of its .xml document followed by a space, so the
		// text before the first space plus .xml names that document.
		new File(bin, dataFile.substring(0, dataFile.indexOf(' ')) + ".xml").delete();
		List<String> again;
		try {
			again = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.device.gui",
				"com.dravera.pas.device.model", "com.dravera.pas.network.logic", "com.dravera.pas.services.core.logic", "com.dravera.pas.platform.logic",
				"com.dravera.pas.platform.passerver", "com.dravera.pas.diag.ui.aspect", "com.dravera.pas.diagnostic.model.impl",
				"com.dravera.pas.iec1131.debug.gui", "com.dravera.pas.iec1131.debug.logic",
				"com.dravera.pas.iec1131.debug.model", "com.dravera.pas.iec1131.logic", "com.dravera.pas.platform.model",
				"com.dravera.pas.iec1131.gui", "com.dravera.pas.iec1131.gui.editor");
		} finally {
			// Reverse path order puts every file before its parent folder, so each folder is empty
			// by the time it is deleted.
			try (java.util.stream.Stream<java.nio.file.Path> left = java.nio.file.Files.walk(controller.toPath())) {
				left.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
			}
		}
		// The second run watches the list without writing anything and must see the values from
		// the first run: Count 7 as controlled, Door TRUE as forced.
		assertTrue(String.valueOf(again), again.contains("watched: Count 7, Door TRUE"));
		assertTrue(String.valueOf(again), again.contains("build enabled: true"));
		assertTrue(String.valueOf(again), again.contains("opened editable: Valve false false, Conveyor true true, Return logged: false"));
		assertTrue(String.valueOf(again), again.contains("print enabled: true true"));
		assertTrue(String.valueOf(again), again.contains("closed: true"));
		// The first build's result count must be non-zero and reappear unchanged after the second
		// build, since each build replaces the markers of the one before.
		String results = out.stream().filter(l -> l.startsWith("build results: ")).findFirst().get();
		assertTrue(String.valueOf(again), !results.equals("build results: 0") && again.contains(results));
		assertTrue(new File(bin, "DocumentConverterMap.PLC_B.xml").isFile());
		assertEquals(2, document(bin, "PLC_A.mydiagnosticrt.data").split("<Entry>").length - 1);
	}

	/** The build output document of the name (its file is named by the hash its name file starts with). */
	private static String document(File bin, String name) throws IOException {
		// get() throws when no name file ends with the name, so an output the build did not write
		// fails the test here.
		String nameFile = Arrays.stream(bin.list()).filter(f -> f.endsWith(name + ".nam")).findFirst().get();
		return Files.readString(new File(bin, nameFile.substring(0, nameFile.indexOf(' ')) + ".xml").toPath());
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		public static void run(String work) throws Exception {
			// ProgramProbe starts this method before the workbench exists, so it sleeps until
			// PlatformUI reports it running.
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			// The window counts as ready only when it has an active page, its shell is visible and
			// the workbench has stopped starting; polled for up to 300 seconds.
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			// The project folder exists only after a first run, so this branch reopens the
			// project, builds it and watches the list again without making anything.
			if (new File(work, "projects/" + NAME).isDirectory()) {
				NewProjectTest.InProgram.reopen(window, NAME);
				// the project manager names the project active before the activation tells the workbench, which enables the commands
				System.out.println(PREFIX + "build enabled: " + NewProjectTest.InProgram.waitFor(display, 60,
					() -> window.getService(ICommandService.class).getCommand("com.dravera.pas.platform.gui.buildProject").isEnabled() ? true : null));
				printEnabled(window);
				build(window, work, false);
				return;
			}
			// The PC project Office is made first, so its failing build and not-supported marker
			// stay out of the Line project built below.
			pcProgram(window, work);
			NewProjectTest.InProgram.newProject(window, NAME, new File(work, "projects").getPath());
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (TreeItem i : ProjectViewManager.getCommonViewer().getTree().getItems()) {
					if (i.getText().contains(NAME)) {
						return i;
					}
				}
				return null;
			});
			// Waits until no shell but the main window is visible, so the wizard and any follow-up
			// dialog have closed before devices are created.
			NewProjectTest.InProgram.waitFor(display, 60, () -> noDialog(display, window));
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName(NAME);
			createDevice(window, project, "PLC_A");
			createDevice(window, project, "PLC_B");
			// PLC_B renamed to the local runtime's name fails Build Project; renamed back, the build below runs
			rename(window, project, "PLC_B", RuntimeUtils.getLocalDeviceName());
			System.out.println(PREFIX + "controller name: " + localRuntimeMessage(window, NAME));
			rename(window, project, RuntimeUtils.getLocalDeviceName(), "PLC_B");
			List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(project);
			System.out.println(PREFIX + "project devices: "
				+ devices.stream().map(d -> d.getName() + " " + d.getIpAddress()).collect(Collectors.joining(", ")));
			// an ST program on a task of PLC_A, through the API methods the server serves; the build refuses it
			// when the controller's firmware does not run ST; a second program runs in the same task
			PASAPI api = new PASAPI(new PASAPIManager(null));
			System.out.println(PREFIX + "ST program deployed: "
				+ api.createPOU("PROGRAM Conveyor\nVAR\n  Count : INT;\n  Door AT %I* : BOOL;\nEND_VAR\nCount := Count + 1;\nEND_PROGRAM\n", "ST").get("MethodResult") + " "
				+ api.createTask("PLC_A", false, "Task_1", "MEDIUM", 20, false).get("MethodResult") + " "
				+ api.assignResource("Conveyor", "PLC_A", false, "Task_1").get("MethodResult") + " "
				+ api.createPOU("PROGRAM Lamp\nVAR\n  On : BOOL;\nEND_VAR\nOn := NOT On;\nEND_PROGRAM\n", "ST").get("MethodResult") + " "
				+ api.assignResource("Lamp", "PLC_A", false, "Task_1").get("MethodResult"));
			System.out.println(PREFIX + "Valve made: " + api.createPOU("PROGRAM Valve\nVAR\n  Level : INT;\nEND_VAR\nLevel := Level + 1;\nEND_PROGRAM\n", "ST")
				.get("MethodResult"));
			// Made on the display thread because the diagnostics change the project model the
			// views show.
			display.syncExec(() -> {
				// Two diagnostics with IDs C/1/1 and C/1/2, each set when Conveyor's Count equals
				// its number n; the bin checks count two entries and two messages.
				for (int n = 1; n <= 2; n++) {
					DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
					did.setKindPart('C');
					did.setClassPart("1");
					did.setNumberPart(String.valueOf(n));
					Condition condition = DiagnosticFactory.eINSTANCE.createCondition();
					condition.setConditionType(ConditionType.VALUE);
					condition.setVariableLogicalAddress(new Link("1131:-/Conveyor:Conveyor/Count:INT"));
					condition.setValueAnal(BigDecimal.valueOf(n));
					condition.setValueAnalOperator("=");
					new CreateDiagnosticController(project.getModel()).createDiagnostic(CreateDiagnosticParameter.create()
						.setDiagnosticName("Count_" + n).setDid(did).setMessageText("Count is " + n).setSetCondition(condition)
						.setPriority(PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.PRIORITY, 3, project.getModel()))
						.setScope(PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.SCOPE, 1, project.getModel()))
						.setLogicalAddressLink(new Link("1131:-/Conveyor:Conveyor")).setAuthor("tester"));
				}
			});
			// Print commands are checked after the devices and programs exist and before the
			// build; the second run checks them after reopening.
			printEnabled(window);
			build(window, work, true);
		}

		/** Whether Project > Print Parts List and Print Hardware Configuration as XML are enabled. */
		private static void printEnabled(IWorkbenchWindow window) {
			// Read on the display thread, where command enablement is kept.
			window.getWorkbench().getDisplay().syncExec(() -> System.out.println(PREFIX + "print enabled: "
				+ window.getService(ICommandService.class).getCommand("com.dravera.pas.hwconfig.ui.printProjectBOM").isEnabled() + " "
				+ window.getService(ICommandService.class).getCommand("com.dravera.pas.hwconfig.ui.printProjectXML").isEnabled()));
		}

		/** Project > Build Project (then Tools > Diagnostic Log when asked), then closes the workbench. */
		private static void build(IWorkbenchWindow window, String work, boolean log) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			// asyncExec lets the build open its dialogs while this thread keeps polling; syncExec
			// would block until the build command returned.
			display.asyncExec(() -> execute(window, "com.dravera.pas.platform.gui.buildProject", StructuredSelection.EMPTY));
			File bin = new File(work, "projects/" + NAME + "/bin");
			// PLC_B's converter map marks the build's output as written; in the second run it was
			// deleted beforehand, so this waits for the new build.
			NewProjectTest.InProgram.waitFor(display, 300, () -> new File(bin, "DocumentConverterMap.PLC_B.xml").isFile() ? bin : null);
			NewProjectTest.InProgram.waitFor(display, 300, () -> noDialog(display, window));
			// the Problems view's build results: each build replaces those of the one before
			System.out.println(PREFIX + "build results: " + ResourcesPlugin.getWorkspace().getRoot().getProject(NAME)
				.findMarkers(PlatformMarkerUtil.PLATFORM_MARKER_TYPE, true, IResource.DEPTH_INFINITE).length);
			if (log) {
				display.asyncExec(() -> execute(window, "com.dravera.pas.diag.ui.errorlog.launchDiagnosticLog", StructuredSelection.EMPTY));
				// Waits until the Diagnostic Log table holds both events of the log written before
				// the run.
				Table table = NewProjectTest.InProgram.waitFor(display, 300, () -> {
					Table events = eventTable(window.getShell());
					return events != null && events.getItemCount() == 2 ? events : null;
				});
				display.syncExec(() -> {
					List<String> rows = new ArrayList<>();
					for (TableItem item : table.getItems()) {
						// Prints the first, fourth and sixth columns, which the expected line
						// reads as number, text and state.
						rows.add(item.getText(0) + " " + item.getText(3) + " " + item.getText(5));
					}
					System.out.println(PREFIX + "diagnostic log: " + String.join(", ", rows));
				});
			}
			// the build's documents put into the stand-in controller PLC_A, as a download puts them
			File documents = new File(Platform.getInstallLocation().getURL().getFile(), "runtime/devices/PLC_A/documents");
			documents.mkdirs();
			for (File document : bin.listFiles(File::isFile)) {
				Files.copy(document.toPath(), new File(documents, document.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
			// Task information and licence calculation run only in the first run, when the build
			// documents were copied for the first time.
			if (log) {
				taskInformation(window);
				licence(window);
			}
			watch(window, log);
			if (log) {
				// Valve is write protected only now, after the build and through the API;
				// protection then checks that its editors open read-only, and after the restart
				// that this was kept.
				System.out.println(PREFIX + "Valve write protected: "
					+ new PASAPI(new PASAPIManager(null)).setPOUProtection("Valve", "write").get("MethodResult"));
			}
			// Runs in both runs, so the second run checks the protection stored on disk.
			protection(window);
			// Closing the workbench ends the program; true means no editor or dialog vetoed the
			// close.
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + window.getWorkbench().close()));
		}

		/**
		 * A second project holding the PC at this machine's address: Build Project fails as the PC is not named like the
		 * local runtime; an ST program dropped on the PC's ST resource in the Deployment editor gets a new task there, which
		 * the deployment marks as not supported (the PC's description names no tasks it runs).
		 */
		private static void pcProgram(IWorkbenchWindow window, String work) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			NewProjectTest.InProgram.newProject(window, "Office", new File(work, "projects").getPath());
			// Waits until Office is the active project, so the API calls below act on it rather
			// than on another project.
			IPasProject office = NewProjectTest.InProgram.waitFor(display, 120, () -> {
				IPasProject p = PlatformUIPlugin.getProjectManager().getActivePasProject();
				return p != null && "Office".equals(p.getName()) ? p : null;
			});
			NewProjectTest.InProgram.waitFor(display, 60, () -> noDialog(display, window));
			PASAPI api = new PASAPI(new PASAPIManager(null));
			// The device gets the address of this machine's PC from the network adapter service.
			String address = ((INetworkAdapterService) PASServicePlugin.getPASService(INetworkAdapterService.class.getName())).getPASPCIPAddress();
			System.out.println(PREFIX + "PC made: " + api.createDevice("Office_PC", "0", "", address, "").get("MethodResult") + " "
				+ api.createPOU("PROGRAM Fan\nVAR\n  On : BOOL;\nEND_VAR\nOn := NOT On;\nEND_PROGRAM\n", "ST").get("MethodResult"));
			// Office_PC differs from the local runtime's name, so this build must fail with a
			// message naming both.
			System.out.println(PREFIX + "PC name: " + localRuntimeMessage(window, "Office"));
			display.syncExec(() -> {
				// Drops Fan onto the first deployment target's resource, as the Deployment
				// editor's drop does; the printed task count must be 1, the task made for it.
				DeploymentController controller = DeploymentController.getInstance(office);
				controller.createDeployments(new DeployableItemNode[] { controller.findNode(new Link("1131:-/Fan:Fan")) },
					controller.getDeploymentTargets(false).get(0).getResource(false));
				System.out.println(PREFIX + "PC tasks: " + controller.getDeploymentTargets(false).get(0).getResource(false).getTasks().size());
			});
			// Polls the Office project's problem markers for the one reporting the new task as not
			// supported, and prints its message.
			System.out.println(PREFIX + "PC deployment: " + NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (IMarker marker : ResourcesPlugin.getWorkspace().getRoot().getProject("Office").findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE)) {
					if (marker.getAttribute(IMarker.MESSAGE, "").contains("not supported")) {
						return marker.getAttribute(IMarker.MESSAGE, "");
					}
				}
				return null;
			}));
		}

		/** Project > Build Project: the build's message naming the local runtime, then the local runtime's name. */
		private static String localRuntimeMessage(IWorkbenchWindow window, String project) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			display.asyncExec(() -> execute(window, "com.dravera.pas.platform.gui.buildProject", StructuredSelection.EMPTY));
			// Only platform markers mentioning the local runtime count, so other build results do
			// not end the wait.
			String message = NewProjectTest.InProgram.waitFor(display, 120, () -> {
				for (IMarker marker : ResourcesPlugin.getWorkspace().getRoot().getProject(project).findMarkers(PlatformMarkerUtil.PLATFORM_MARKER_TYPE, true, IResource.DEPTH_INFINITE)) {
					if (marker.getAttribute(IMarker.MESSAGE, "").contains("local runtime")) {
						return marker.getAttribute(IMarker.MESSAGE, "");
					}
				}
				return null;
			}) + " / " + RuntimeUtils.getLocalDeviceName();
			// Waits for the build's dialogs to close before the caller renames or builds again.
			NewProjectTest.InProgram.waitFor(display, 120, () -> noDialog(display, window));
			return message;
		}

		/** The controller's node selected in the Project view, Rename (F2): the new name, OK. */
		private static void rename(IWorkbenchWindow window, IPasProject project, String name, String newName) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			com.dravera.pas.device.model.device.Device device = device(project, name);
			display.syncExec(() -> {
				// The Project view is activated and fully expanded so the device's node exists in
				// the tree and can be selected.
				window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
				ProjectViewManager.getCommonViewer().expandAll();
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(device), true);
			});
			// asyncExec because the rename dialog is modal and would block a syncExec until it
			// closed.
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "org.eclipse.ui.edit.rename"));
			org.eclipse.jface.dialogs.TitleAreaDialog dialog = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.dialog(display));
			display.syncExec(() -> {
				List<Text> texts = new ArrayList<>();
				NewProjectTest.InProgram.texts(dialog.getShell(), texts);
				// The dialog's first text field holds the name.
				texts.get(0).setText(newName);
				NewProjectTest.InProgram.press(dialog.getShell(), IDialogConstants.OK_ID);
			});
			// Done once the model's device carries the new name, not when the dialog closes.
			NewProjectTest.InProgram.waitFor(display, 60, () -> newName.equals(device.getName()) ? device : null);
		}

		/** The controller's node of the Project view. */
		private static com.dravera.pas.device.model.device.Device device(IPasProject project, String name) {
			// The device container's children come from the Project view's content provider; only
			// Device instances with the exact name match, and get() fails when none does.
			return (com.dravera.pas.device.model.device.Device) java.util.stream.Stream.of(new com.dravera.pas.device.gui.cnf.DeviceTreeContentProvider()
				.getChildren(project.getModel().getChild(DeviceContainer.class))).filter(com.dravera.pas.device.model.device.Device.class::isInstance)
				.filter(d -> name.equals(((com.dravera.pas.device.model.device.Device) d).getName())).findFirst().get();
		}

		/**
		 * Tools > Variable Lists on the controller PLC_A, which holds the built documents as a download leaves
		 * them: the first time Count and Door go into the list "Belt" (as the Add Variable dialog puts them),
		 * the list is watched, Count controlled with 7, Door forced TRUE and released; after the restart the
		 * list is watched again.
		 */
		private static void watch(IWorkbenchWindow window, boolean first) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			VariableWatchLogicControl logic = VariableWatchLogicControl.getInstance();
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName(NAME);
			if (first) {
				display.syncExec(() -> {
					logic.getLists();
					WatchList belt = ModelFactoryImpl.init().createWatchList();
					belt.setListName("Belt");
					logic.addList(belt);
					for (String name : new String[] { "Count", "Door" }) {
						List<PlatformInstanceTreeNode> found = new ArrayList<>();
						// Walks the whole debug instance tree and collects every node with the
						// name; the first one found supplies the link added to Belt.
						DebugInstanceTreeProxy.getInstance().getInstanceTree().apply(new PITLazyLoadBaseVisitor() {
							@Override
							public void inPITreeNode(PlatformInstanceTreeNode node) {
								if (name.equals(node.getName())) {
									found.add(node);
								}
							}
						});
						logic.createVariableInList(found.get(0).getLink(), "Belt", project);
					}
				});
			}
			// Opening the view runs synchronously so findView below can find it right away.
			display.syncExec(() -> execute(window, "com.dravera.pas.iec1131.debug.gui.openVariableWatch", StructuredSelection.EMPTY));
			WatchListView view = NewProjectTest.InProgram.waitFor(display, 60,
				() -> (WatchListView) window.getActivePage().findView("com.dravera.pas.iec1131.debug.gui.views.watchlistview"));
			WatchList belt = logic.getLists().stream().filter(l -> "Belt".equals(l.getListName())).findFirst().get();
			// Count and Door are read by position, in the order they were added to Belt in the
			// first run.
			WatchedVariable count = belt.getVariables().get(0);
			WatchedVariable door = belt.getVariables().get(1);
			display.syncExec(() -> {
				view.getViewer().setSelection(new StructuredSelection(belt));
				new StartVariableWatchPerList(view).run();
			});
			// The first run expects the controller's initial values; the second expects the values
			// written in the first.
			String expected = first ? "0" : "7";
			System.out.println(PREFIX + "watched: " + shown(display, view, "Count", expected) + ", " + shown(display, view, "Door", first ? "FALSE" : "TRUE"));
			// The second run only watches; controlling and forcing happen once.
			if (!first) {
				return;
			}
			display.syncExec(() -> {
				// The value is prepared on the watched variable first; the list-wide Control
				// action then writes every prepared value.
				ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(count, "7", true);
				new ControlVariablePerList(view).run();
			});
			System.out.println(PREFIX + "controlled: " + shown(display, view, "Count", "7"));
			display.syncExec(() -> {
				ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(door, "TRUE", true);
				new ForceVariablePerList(view).run();
			});
			// Forcing is confirmed by the variable's flag before the row is read, so the row shows
			// the forced value and not one from before.
			NewProjectTest.InProgram.waitFor(display, 60, () -> door.isForcing() ? door : null);
			System.out.println(PREFIX + "forced: " + shown(display, view, "Door", "TRUE"));
			display.syncExec(() -> new StopVariableForcePerList(view).run());
			// Waits until the flag clears; the row must still show TRUE, the forced value left in
			// place after release.
			NewProjectTest.InProgram.waitFor(display, 60, () -> door.isForcing() ? null : door);
			System.out.println(PREFIX + "force stopped: " + shown(display, view, "Door", "TRUE"));
		}

		/**
		 * The write-protected program Valve and the program Conveyor, each opened as its Project view node opens it:
		 * whether its declaration and code editors are editable; Return released in Valve's code editor, with the
		 * caret on its first line, logs nothing (nothing is formatted there).
		 */
		private static void protection(IWorkbenchWindow window) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			List<String> opened = new ArrayList<>();
			java.io.StringWriter logged = new java.io.StringWriter();
			// A log4j appender on the root logger collects everything logged while the editors are
			// open; a BadLocationException in it counts as logged by Return.
			org.apache.log4j.Logger.getRootLogger().addAppender(new org.apache.log4j.WriterAppender(new org.apache.log4j.SimpleLayout(), logged));
			for (String name : new String[] { "Valve", "Conveyor" }) {
				// Opens the editor as the node's double click does; the loop then waits until the
				// active editor is the split editor titled with the program's name.
				display.syncExec(() -> EditorHelper.openEditor(ProjectNavigation.getPOUByName(name)));
				SplitEditorMain editor = NewProjectTest.InProgram.waitFor(display, 60, () -> {
					IEditorPart active = window.getActivePage().getActiveEditor();
					return active instanceof SplitEditorMain && name.equals(active.getTitle()) ? (SplitEditorMain) active : null;
				});
				display.syncExec(() -> {
					opened.add(name + " " + editable(editor.getTopEditor()) + " " + editable(editor.getBottomEditor()));
					if ("Valve".equals(name)) {
						// The bottom editor is the code editor; its StyledText is reached through
						// the editor's Control adapter.
						org.eclipse.swt.custom.StyledText code = (org.eclipse.swt.custom.StyledText) ((IEditorPart) editor.getBottomEditor()).getAdapter(Control.class);
						// Offset 1 puts the caret on the first line, where Return releases trigger
						// the editor's key handling.
						code.setSelection(1);
						Event enter = new Event();
						enter.keyCode = SWT.CR;
						enter.character = '\r';
						code.notifyListeners(SWT.KeyUp, enter);
					}
					// Closed without saving, so the next program opens as the only active editor
					// and nothing is written to Valve.
					window.getActivePage().closeEditor(editor, false);
				});
			}
			System.out.println(PREFIX + "opened editable: " + String.join(", ", opened) + ", Return logged: " + logged.toString().contains("BadLocationException"));
		}

		/** Whether the text editor takes typing and its status line says Writable. */
		private static boolean editable(IEditorPart part) {
			// Both must hold: a writable input in an editor that refuses typing counts as
			// read-only, and so does the reverse.
			return ((ITextEditor) part).isEditable() && !((ITextEditorExtension) part).isEditorInputReadOnly();
		}

		/** The row of the variable in the watch list view once its value column shows the value. */
		private static String shown(Display display, WatchListView view, String name, String value) throws Exception {
			// Polls until a row named like the variable shows the value, and returns name and
			// value; a row showing another value keeps it waiting.
			return NewProjectTest.InProgram.waitFor(display, 60, () -> {
				org.eclipse.jface.viewers.TreeViewer viewer = (org.eclipse.jface.viewers.TreeViewer) view.getViewer();
				viewer.expandAll();
				for (TreeItem list : viewer.getTree().getItems()) {
					for (TreeItem row : list.getItems()) {
						// a BOOL shows its value as an LED, green for TRUE, dark for FALSE
						String cell = row.getImage(2) == null ? row.getText(2).trim() : led(row.getImage(2));
						if (name.equals(row.getText(0)) && value.equals(cell)) {
							return name + " " + value;
						}
					}
				}
				return null;
			});
		}

		private static String led(org.eclipse.swt.graphics.Image image) {
			org.eclipse.jface.resource.ImageRegistry images = com.dravera.pas.iec1131.debug.gui.DebugUIPlugin.getDefault().getImageRegistry();
			// The images are compared by identity with the registry's LED images; any other image
			// yields an empty string, which no expected value matches.
			return image == images.get("image.greenled") ? "TRUE" : image == images.get("image.darkled") ? "FALSE" : "";
		}

		/**
		 * Online Task Information of the controller's context menu lists its task as the controller
		 * answers it.
		 */
		private static void taskInformation(IWorkbenchWindow window) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName(NAME);
			Object device = device(project, "PLC_A");
			display.asyncExec(() -> {
				// The action gets the device node as its selection, as the context menu gives it;
				// the empty Action only fills selectionChanged's parameter.
				com.dravera.pas.network.online.taskinfo.action.ShowTaskInfoAction action = new com.dravera.pas.network.online.taskinfo.action.ShowTaskInfoAction();
				action.selectionChanged(new org.eclipse.jface.action.Action() {
				}, new StructuredSelection(device));
				action.run(null);
			});
			TableItem task = NewProjectTest.InProgram.waitFor(display, 120, () -> {
				Table tasks = taskTable(display);
				// The first row counts only once its eighth column is filled, which is the
				// processing time printed below as 2.5.
				return tasks != null && tasks.getItemCount() > 0 && !tasks.getItem(0).getText(7).isEmpty() ? tasks.getItem(0) : null;
			});
			display.syncExec(() -> {
				// Prints task, controller, state and processing time, then the row count, which
				// must be 1 although two programs run in Task_1.
				System.out.println(PREFIX + "online task information: " + task.getText(1) + " " + task.getText(2) + " " + task.getText(4) + " " + task.getText(7) + ", rows: " + task.getParent().getItemCount());
				// Closing the dialog's shell keeps it from counting as an open dialog in later
				// waits.
				task.getParent().getShell().close();
			});
		}

		/** The task table of the Online Task Information dialog. */
		private static Table taskTable(Display display) {
			for (Shell shell : display.getShells()) {
				// Invisible shells are skipped, so a closed dialog that still exists is not found.
				Table table = shell.isVisible() ? tableWithColumn(shell, "Task") : null;
				if (table != null) {
					return table;
				}
			}
			return null;
		}

		private static Table tableWithColumn(Composite composite, String column) {
			for (Control child : composite.getChildren()) {
				// The task table has more than six columns and its second column is headed Task.
				if (child instanceof Table && ((Table) child).getColumnCount() > 6 && column.equals(((Table) child).getColumn(1).getText())) {
					return (Table) child;
				}
				if (child instanceof Composite) {
					Table found = tableWithColumn((Composite) child, column);
					if (found != null) {
						return found;
					}
				}
			}
			return null;
		}

		/**
		 * Tools > Licence Calculation after the build: the project's items by category, named and counted, and
		 * the licence status, which stays Unlicensed (the CodeMeter stand-in refuses).
		 */
		private static void licence(IWorkbenchWindow window) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			// asyncExec because the licence view may open a dialog that would block a syncExec.
			display.asyncExec(() -> execute(window, "com.dravera.pas.platform.license.gui.commands.accountView", StructuredSelection.EMPTY));
			System.out.println(PREFIX + "licence calculation: " + NewProjectTest.InProgram.waitFor(display, 60, () -> {
				// The items tree has five columns with Name as the third heading; until it exists
				// the loop sees no rows.
				Tree tree = control(window.getShell(), Tree.class, c -> ((Tree) c).getColumnCount() == 5 && "Name".equals(((Tree) c).getColumn(2).getText()));
				List<String> rows = new ArrayList<>();
				long sum = 0;
				for (TreeItem group : tree == null ? new TreeItem[0] : tree.getItems()) {
					for (TreeItem item : group.getItems()) {
						rows.add(group.getText(0) + " " + item.getText(1) + " " + item.getText(2) + " " + item.getText(3));
						// The fifth column holds each item's cost; the sum is compared with the
						// Total cost label.
						sum += Long.parseLong(item.getText(4));
					}
				}
				// the Total cost of components reads the sum of the rows
				String total = sum + " ";
				// null while the tree has no rows, so waitFor keeps polling; "?" is printed when
				// no Unlicensed label is found.
				return rows.isEmpty() ? null : rows.size() + " items, " + rows.get(0) + ", "
					+ (control(window.getShell(), Label.class, c -> "Unlicensed".equals(((Label) c).getText())) != null ? "Unlicensed" : "?")
					+ ", total of the rows: " + (control(window.getShell(), Label.class, c -> total.equals(((Label) c).getText())) != null);
			}));
		}

		/** The first control of the type below the composite that meets the condition. */
		private static <T extends Control> T control(Composite composite, Class<T> type, java.util.function.Predicate<Control> condition) {
			// Depth first: each child is tested before its own children, and the first match wins.
			for (Control child : composite.getChildren()) {
				if (type.isInstance(child) && condition.test(child)) {
					return type.cast(child);
				}
				T found = child instanceof Composite ? control((Composite) child, type, condition) : null;
				if (found != null) {
					return found;
				}
			}
			return null;
		}

		/** The table of the Diagnostic Log view (its columns No., Date/Time, Priority, Text...). */
		private static Table eventTable(Composite composite) {
			for (Control child : composite.getChildren()) {
				// The Diagnostic Log table has more than three columns and the fourth is headed
				// Text.
				if (child instanceof Table && ((Table) child).getColumnCount() > 3 && "Text".equals(((Table) child).getColumn(3).getText())) {
					return (Table) child;
				}
				if (child instanceof Composite) {
					Table found = eventTable((Composite) child);
					if (found != null) {
						return found;
					}
				}
			}
			return null;
		}

		/** Create Device in the context menu of the project's device container, through the wizard. */
		static void createDevice(IWorkbenchWindow window, IPasProject project, String name) throws Exception {
			Display display = window.getWorkbench().getDisplay();
			DeviceContainer container = (DeviceContainer) project.getModel().getChild(DeviceContainer.class);
			// Printed so the output shows whether the project was active when the wizard opened.
			System.out.println(PREFIX + "active: " + project.isActive());
			// the device container's node selected in the Project view
			display.asyncExec(() -> execute(window, "com.dravera.pas.network.gui.createDevice", new TreeSelection(new TreePath(new Object[] { container }))));
			WizardDialog wizard = NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					// A wizard's shell carries its WizardDialog as data; only a visible one
					// counts.
					if (shell.getData() instanceof WizardDialog && shell.isVisible()) {
						return (WizardDialog) shell.getData();
					}
				}
				return null;
			});
			display.syncExec(() -> {
				Composite page = (Composite) wizard.getCurrentPage().getControl();
				// The family combo is the control placed right after the family label.
				Combo family = (Combo) after(page, Messages.Device_Product_Family_LABEL);
				System.out.println(PREFIX + "families: " + String.join(", ", family.getItems()));
				family.select(Arrays.asList(family.getItems()).indexOf("PSSu"));
				// select() sends no event, so a Selection event is sent by hand for the wizard to
				// take the family.
				family.notifyListeners(SWT.Selection, new Event());
				NewProjectTest.InProgram.press(wizard.getShell(), IDialogConstants.NEXT_ID);
			});
			display.syncExec(() -> {
				// the name page: the device name is its first text field
				Text text = (Text) first((Composite) wizard.getCurrentPage().getControl(), Text.class);
				// A name with a space must be refused: canFinish is printed and expected false
				// before the real name is typed.
				text.setText("PLC A");
				System.out.println(PREFIX + "Finish with the name PLC A: " + wizard.getCurrentPage().getWizard().canFinish());
				text.setText(name);
				NewProjectTest.InProgram.press(wizard.getShell(), IDialogConstants.FINISH_ID);
			});
			// Waits until the wizard and any follow-up dialog have closed, so the next device
			// starts from the main window.
			NewProjectTest.InProgram.waitFor(display, 60, () -> noDialog(display, window));
		}

		/** Runs the command with the selection of the Project view, as its menu item does. */
		static void execute(IWorkbenchWindow window, String command, ISelection selection) {
			IHandlerService handlers = window.getService(IHandlerService.class);
			// The snapshot copies the window's current context; only the selection variable is
			// replaced, so handlers see the given selection.
			IEvaluationContext context = handlers.createContextSnapshot(true);
			context.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, selection);
			try {
				handlers.executeCommandInContext(new ParameterizedCommand(window.getService(ICommandService.class).getCommand(command), null), null,
					context);
			} catch (Exception e) {
				// Wrapped unchecked so the method can run inside the Runnable lambdas passed to
				// asyncExec and syncExec.
				throw new IllegalStateException(e);
			}
		}

		static IWorkbenchWindow noDialog(Display display, IWorkbenchWindow window) {
			for (Shell shell : display.getShells()) {
				// Any visible shell other than the main window counts as a dialog and yields null,
				// so waitFor keeps waiting.
				if (shell != window.getShell() && shell.isVisible()) {
					return null;
				}
			}
			return window;
		}

		/** The first control of the given type among the page's controls. */
		private static Control first(Composite composite, Class<?> type) {
			for (Control child : composite.getChildren()) {
				if (type.isInstance(child)) {
					return child;
				}
				if (child instanceof Composite) {
					Control control = first((Composite) child, type);
					if (control != null) {
						return control;
					}
				}
			}
			return null;
		}

		/** The control that follows the label of the given text among the page's controls. */
		private static Control after(Composite composite, String label) {
			Control[] children = composite.getChildren();
			for (int i = 0; i < children.length; i++) {
				// A matching label that is the last child has no following control, and the search
				// goes on.
				if (children[i] instanceof Label && label.equals(((Label) children[i]).getText()) && i + 1 < children.length) {
					return children[i + 1];
				}
				if (children[i] instanceof Composite) {
					Control control = after((Composite) children[i], label);
					if (control != null) {
						return control;
					}
				}
			}
			return null;
		}
	}
}
