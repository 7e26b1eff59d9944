/*
 * Drives the running program from a test thread and checks what it printed: the JUnit method
 * starts the program through ProgramProbe with the bundles InProgram's classes come from, then
 * matches the returned lines against the text InProgram prints after PREFIX. InProgram.run works
 * the workbench one step at a time. Each UI step runs inside display.syncExec or asyncExec, with
 * Thread.sleep or NewProjectTest.InProgram.waitFor between steps so the UI thread can finish
 * opening editors and dialogs. The steps share the project, the PLC_1 device and the list of its
 * PROFIBUS and Modbus editors, so their order matters: the EtherNet/IP assembly is saved before
 * the mapping editor lists it, and the Modbus editor opened for the project switch is the one the
 * rename and UDP steps inspect. The helpers walk SWT widget trees depth first to find a field, a
 * combo or a tree's labels.
 */
package com.dravera.pas.product.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.pages.UDPConnectionDetailsPage;
import com.dravera.pas.modbus.ui.editors.parts.ModbusIPAddressComponent;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.MappingCommonViewer;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profisafe.ui.appmodel.ProfisafeUiTags;
import com.dravera.pas.profisafe.ui.view.ProfisafeEditor;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.Test;

/**
 * Starts the assembled program, makes a project and a controller in it (the Create Device wizard's
 * Finish), which gives the controller its fieldbus configurations, and double clicks each of them
 * (what the Project view's open listener runs), which opens its editor; a cycle time past the
 * controller's range, typed into the EtherNet/IP editor, is refused; in the PROFIBUS-DP / PROFIsafe
 * editor of a Controller PROFIsafe an added F-module's warnings show on their own pages as the pages
 * are switched; Tools > Open I/O Mapping lists
 * the project's variables and the controller with its configurations, and with the mapping type
 * "Variable to EtherNet/IP" the input word of the EtherNet/IP scanner input assembly; with the
 * controller's PROFIBUS and Modbus editors open, a second new project greys both (the inactive
 * project's image) and Activate Project of the first makes both editable again; the controller's
 * Rename (F2) renames the Modbus editor's heading and page tab, and ends without an error with the
 * EtherNet/IP editor open too (its configuration has an id to match the editor by); the Modbus editor's
 * Add UDP Connection shows its details, which refuse a multicast source address and keep a unicast one and
 * a time to live through File > Save and the editor's reopening; then closes the workbench.
 */
public class FieldbusEditorsTest {

	/**
	 * Marks each line InProgram prints; the expected strings in the test are the text that follows
	 * this prefix.
	 */
	private static final String PREFIX = "[fieldbus] ";

	/**
	 * Name of the first project; it is also the first label of the mapping editor's trees, as in
	 * the expected "variables: [Line3, ...]".
	 */
	private static final String NAME = "Line3";

	@Test
	public void eachFieldbusOfAControllerOpensItsEditor() throws Exception {
		// A fresh temporary folder on each run, so the projects folder made next starts empty.
		File work = Files.createTempDirectory("pas-fieldbus").toFile();
		new File(work, "projects").mkdirs();
		// The bundle names go with InProgram, which is loaded below the program's bundles; they
		// cover the packages whose classes InProgram uses.
		List<String> out = ProgramProbe.run(PREFIX, InProgram.class, work, "com.dravera.pas.platform.gui", "com.dravera.pas.device.logic",
			"com.dravera.pas.services.core.logic", "com.dravera.pas.device.model", "com.dravera.pas.platform.logic",
			"com.dravera.pas.platform.interaspect.mapping.gui", "com.dravera.pas.ethip", "com.dravera.pas.ethip.model.impl", "com.dravera.pas.profibus.model", "com.dravera.pas.profisafe.ui", "com.dravera.pas.modbus.logic",
			"com.dravera.pas.modbus.ui");
		// Each expected line must occur somewhere in the output, in any order, and the failure
		// message prints the whole output. The editor lines pair the configuration's class name
		// with the opened editor's site id and class, as the first loop of run prints them.
		for (String bus : List.of("ProfibusConfigurationImpl: com.dravera.pas.profibus.model.presentation.ProfibusEditorID ProfibusEditor",
			"ProfinetConfigurationImpl: com.dravera.pas.profinet.ui.editor.ProfinetEditorID ProfinetEditor",
			"EthipConfigurationImpl: com.dravera.pas.ethip.gui.editor.EthipEditorID EthipEditor",
			"ModbusConfigurationImpl: com.dravera.pas.modbus.ui.ModbusEditorID ModbusFormEditor",
			"cycle time 99999 shown red: true, refused: Auto",
			"variables: [Line3, Global Variables, Application]", "I/Os: [Line3, PLC_1, Hardware Device PLC_1]",
			"EtherNet/IP: [Line3, PLC_1, EtherNet/IP, ST Scanner Input Assembly 100, 0 : IW : WORD]",
			"PROFINET: [Line3, PLC_1, PROFINET]", "Open I/O Mapping without a project: false",
			"PROFIsafe controller: PROFIBUS-DP / PROFIsafe - PLC_S", "PROFIsafe page warnings: [The configuration takes one F-module only., "
				+ "The submodules of this F-module cannot be changed., The configuration takes one F-module only.]",
			"inactive: [ModbusFormEditor true, ProfibusEditor true]", "active again: [ModbusFormEditor false, ProfibusEditor false]",
			"renamed: Modbus Connections of PLC_9, page heading: , tab: Modbus Connections of PLC_9",
			"rename with the EtherNet/IP editor open: done", "UDP source 239.0.0.5 refused: 0.0.0.0",
			"UDP reopened: 192.168.0.61 4 true, saved: true")) {
			assertTrue(String.valueOf(out), out.contains(bus));
		}
		// Printed only after workbench.close() has returned, so it shows that the last UI step was
		// reached.
		assertTrue(String.valueOf(out), out.contains("closed: true"));
		// The exit line has to be the very last collected line.
		assertEquals("exit: 0", out.get(out.size() - 1));
	}

	/** What the user does in the window; loaded below the program's bundles (see ProgramProbe). */
	public static final class InProgram {

		public static void run(String work) throws Exception {
			// Polls in 200 ms steps, because PlatformUI.getWorkbench throws until the workbench is
			// running.
			while (!PlatformUI.isWorkbenchRunning()) {
				Thread.sleep(200);
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			Display display = workbench.getDisplay();
			// The lambda yields the window only once it has an active page, a visible shell and
			// startup has finished, because every later step reads the active page.
			IWorkbenchWindow window = NewProjectTest.InProgram.waitFor(display, 300, () -> {
				IWorkbenchWindow w = workbench.getActiveWorkbenchWindow();
				return w != null && w.getActivePage() != null && w.getShell().isVisible() && !workbench.isStarting() ? w : null;
			});
			// Read before any project exists; the expected value is false.
			display.syncExec(() -> System.out.println(PREFIX + "Open I/O Mapping without a project: " + window.getService(ICommandService.class)
				.getCommand("com.dravera.pas.platform.interaspect.mapping.gui.openMappingEditor").isEnabled()));
			NewProjectTest.InProgram.newProject(window, NAME, new File(work, "projects").getPath());
			// The project counts as made once a root item of the Project view has NAME in its
			// text.
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (TreeItem i : ProjectViewManager.getCommonViewer().getTree().getItems()) {
					if (i.getText().contains(NAME)) {
						return i;
					}
				}
				return null;
			});
			// Returns the window only when no other shell is visible, so the steps below don't
			// start while a dialog of the New Project action is still up.
			NewProjectTest.InProgram.waitFor(display, 60, () -> {
				for (Shell shell : display.getShells()) {
					if (shell != window.getShell() && shell.isVisible()) {
						return null;
					}
				}
				return window;
			});
			// Looked up by name only after the waits, once the project manager knows it.
			IPasProject project = PlatformUIPlugin.getProjectManager().getProjectByName(NAME);
			display.syncExec(() -> {
				// Both controllers are made in one UI step, and the refresh then lets the Project
				// view show them before any node is selected.
				PASServicePlugin.getPASService(ICreateEngDevice.class).createSSPDevice(project, "312000", "PLC_1", 0, "192.168.0.10", "",
					"0.0.0.0", "255.255.255.0");
				// a controller whose description offers PROFIsafe
				PASServicePlugin.getPASService(ICreateEngDevice.class).createSSPDevice(project, "312001", "PLC_S", 0, "192.168.0.11", "",
					"0.0.0.0", "255.255.255.0");
				ProjectViewManager.getCommonViewer().refresh();
			});
			// PLC_1's configurations are the ones opened, mapped, switched and renamed below;
			// PLC_S serves only the PROFIsafe step.
			Device device = DeviceServiceUtils.getDevice(project, "PLC_1");
			// Done before any editor opens, and saved to the resource, so the editors read the
			// assembly from the model. The 100 passed here reappears in the mapping label "ST
			// Scanner Input Assembly 100", and the "IW" module shows as "0 : IW : WORD".
			for (Object config : device.getDeviceConfigContainer().getChildrenLink()) {
				if (config instanceof EthipConfiguration) {
					// the scanner input assembly with an input word, as the editor's buttons add them
					StInputAssembly assembly = EthipModelInitializer.createStInputAssembly(100);
					EthipEditUtil.addStInputAssembly((EthipConfiguration) config, assembly);
					EthipEditUtil.addModule((EthipConfiguration) config, assembly, "IW", 1);
					PlatformLogicPlugin.getProjectManager().saveResourceOf((EthipConfiguration) config);
				}
			}
			// Each configuration gets its own open, wait and inspection.
			for (Object config : device.getDeviceConfigContainer().getChildrenLink()) {
				display.syncExec(() -> {
					// Closing without saving leaves the newly opened editor as the only and active
					// one, so the active editor read after the wait belongs to this configuration.
					window.getActivePage().closeAllEditors(false);
					try {
						// A failure while opening is printed and the loop goes on; with all
						// editors closed, the line printed after the wait then reads "none".
						OpenEditorManager.openSelection(new StructuredSelection(config));
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				});
				// The sleep is outside syncExec so the UI thread is free to build the editor
				// meanwhile.
				Thread.sleep(2000);
				display.syncExec(() -> {
					IEditorPart editor = window.getActivePage().getActiveEditor();
					System.out.println(PREFIX + config.getClass().getSimpleName() + ": " + (editor == null ? "none" : editor.getSite().getId() + " " + editor.getClass().getSimpleName()));
					// Only a visible text tagged "CycleTime" matches, so for editors without one
					// this is null and no cycle time line is printed.
					Text cycleTime = findCycleTime(window.getShell());
					if (cycleTime != null) {
						// a cycle time past the controller's range, typed and left
						cycleTime.setText("99999");
						// The colour is read right after setText and before focus leaves, so it
						// reflects the check made while typing; red: true is expected.
						boolean red = cycleTime.getForeground().equals(display.getSystemColor(SWT.COLOR_RED));
						// SWT sends no FocusOut for setText, so the event is sent by hand; the
						// field's listener then takes back the refused value, and "Auto" is
						// expected afterwards.
						cycleTime.notifyListeners(SWT.FocusOut, new Event());
						System.out.println(PREFIX + "cycle time 99999 shown red: " + red + ", refused: " + cycleTime.getText());
					}
				});
			}
			// Only PLC_S's PROFIBUS configuration is opened here; the cast to ProfisafeEditor
			// below relies on that configuration opening one.
			for (Object config : DeviceServiceUtils.getDevice(project, "PLC_S").getDeviceConfigContainer().getChildrenLink()) {
				if (config instanceof ProfibusConfiguration) {
					display.syncExec(() -> {
						window.getActivePage().closeAllEditors(false);
						OpenEditorManager.openSelection(new StructuredSelection(config));
						// The expected title "PROFIBUS-DP / PROFIsafe - PLC_S" carries the
						// controller's name.
						System.out.println(PREFIX + "PROFIsafe controller: " + window.getActivePage().getActiveEditor().getTitle());
					});
					Thread.sleep(2000);
					display.syncExec(() -> {
						// an F-module added with its list and the Add button; each page then shows its own warning in the header
						ProfisafeEditor profisafe = (ProfisafeEditor) window.getActivePage().getActiveEditor();
						org.eclipse.swt.widgets.List fModules = (org.eclipse.swt.widgets.List) profisafe.getUiObservables()
							.getTaggedControl(ProfisafeUiTags.FailsafeModuleTypes);
						// A programmatic select fires no SWT listener, hence the explicit
						// Selection event, so the list's listener has taken the choice before the
						// Add button's listener runs.
						fModules.select(1);
						fModules.notifyListeners(SWT.Selection, new Event());
						profisafe.getUiObservables().getTaggedControl(ProfisafeUiTags.AddModule).notifyListeners(SWT.Selection, new Event());
						List<String> warnings = new java.util.ArrayList<>();
						// The first page is visited twice. The expected messages of the first and
						// third visits are equal, so coming back to a page restores its own
						// warning instead of keeping the last page's.
						for (String page : new String[] { "topLevelModuleConfiguration", "fModuleConfiguration", "topLevelModuleConfiguration" }) {
							profisafe.setActivePage(page);
							warnings.add(profisafe.getHeaderForm().getForm().getMessage());
						}
						System.out.println(PREFIX + "PROFIsafe page warnings: " + warnings);
					});
				}
			}
			display.syncExec(() -> {
				window.getActivePage().closeAllEditors(false);
				try {
					// Run through the handler service, as the Tools menu item runs it; an
					// exception is only printed, and the next block then expects the mapping
					// editor to be active.
					window.getService(IHandlerService.class).executeCommand("com.dravera.pas.platform.interaspect.mapping.gui.openMappingEditor", null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			// Time for the mapping editor to open and fill its trees.
			Thread.sleep(2000);
			display.syncExec(() -> {
				// the trees of the editor's first page: variables on the left, I/Os on the right
				IEditorPart editor = window.getActivePage().getActiveEditor();
				MappingMultiPageEditor mapping = (MappingMultiPageEditor) editor;
				// labels keeps the first three labels of a depth-first walk: "Line3", then its
				// first child, then that child's first child.
				System.out.println(PREFIX + "variables: " + labels(mapping.getCompleteMappingEditor().getLHSMappingCommonViewer()));
				System.out.println(PREFIX + "I/Os: " + labels(mapping.getCompleteMappingEditor().getRHSMappingCommonViewer()));
				// Mapping type "Variable to EtherNet/IP": the controller's EtherNet/IP points on the right
				Combo type = findMappingType(mapping.getCompleteMappingEditor().getControl());
				// Only the explicit Selection event makes the combo's listener rebuild the right
				// tree, and the 1 s sleep after this block lets that happen before the tree is
				// read.
				type.select(6);
				type.notifyListeners(SWT.Selection, new Event());
			});
			Thread.sleep(1000);
			display.syncExec(() -> {
				MappingMultiPageEditor mapping = (MappingMultiPageEditor) window.getActivePage().getActiveEditor();
				MappingCommonViewer viewer = mapping.getCompleteMappingEditor().getRHSMappingCommonViewer();
				// Expanded first, so that collect reaches nested items; the first five labels go
				// down to the input word under the assembly.
				viewer.expandAll();
				List<String> labels = new java.util.ArrayList<>();
				collect(viewer.getTree().getItems(), labels);
				System.out.println(PREFIX + "EtherNet/IP: " + labels.subList(0, Math.min(5, labels.size())));
				// Mapping type "Variable to PROFINET": the controller's PROFINET points alone on the right
				Combo type = findMappingType(mapping.getCompleteMappingEditor().getControl());
				// Same combo, another index; the right tree printed next must then start at the
				// controller's PROFINET node.
				type.select(8);
				type.notifyListeners(SWT.Selection, new Event());
			});
			Thread.sleep(1000);
			display.syncExec(() -> {
				MappingMultiPageEditor mapping = (MappingMultiPageEditor) window.getActivePage().getActiveEditor();
				System.out.println(PREFIX + "PROFINET: " + labels(mapping.getCompleteMappingEditor().getRHSMappingCommonViewer()));
			});
			// the controller's PROFIBUS and Modbus editors follow the project's deactivation by a new project and its activation
			List<IEditorPart> buses = new java.util.ArrayList<>();
			// Opened without closing the mapping editor or each other, so both stay open through
			// the project switch; buses keeps both parts for the checks below.
			for (Object config : device.getDeviceConfigContainer().getChildrenLink()) {
				if (config instanceof ProfibusConfiguration || config instanceof ModbusConfiguration) {
					display.syncExec(() -> {
						OpenEditorManager.openSelection(new StructuredSelection(config));
						buses.add(window.getActivePage().getActiveEditor());
					});
				}
			}
			// Making a second project deactivates the first; the wait passes once the project
			// manager reports Line4 as the active project.
			NewProjectTest.InProgram.newProject(window, "Line4", new File(work, "projects").getPath());
			NewProjectTest.InProgram.waitFor(display, 120, () -> {
				IPasProject p = PlatformUIPlugin.getProjectManager().getActivePasProject();
				return p != null && "Line4".equals(p.getName()) ? p : null;
			});
			// Lets the open editors update their title images.
			Thread.sleep(2000);
			// Expected true for both, meaning each shows the inactive project's image.
			display.syncExec(() -> System.out.println(PREFIX + "inactive: " + sleeping(buses)));
			// Activate Project of the first, which this session has logged in already
			display.syncExec(() -> ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(project)));
			// Run with asyncExec, so this thread is not held by the command and can poll for the
			// project becoming active.
			display.asyncExec(() -> NewProjectTest.InProgram.execute(window, "com.dravera.pas.platform.gui.activateProject"));
			NewProjectTest.InProgram.waitFor(display, 120, () -> project.isActive() ? project : null);
			Thread.sleep(2000);
			display.syncExec(() -> System.out.println(PREFIX + "active again: " + sleeping(buses)));
			// the controller's node selected in the Project view, Rename (F2): the new name, OK; its EtherNet/IP editor open too
			Device controller = DeviceServiceUtils.getDevice(project, "PLC_1");
			EthipConfiguration ethip = DeviceServiceUtils.getConfigurationOnDevice(controller, EthipConfiguration.class);
			display.syncExec(() -> {
				// The EtherNet/IP editor is opened so the rename also reaches it. The Project view
				// is activated because Rename acts on the active part's selection, and it is
				// expanded so the controller's node exists before it is selected and revealed.
				OpenEditorManager.openSelection(new StructuredSelection(ethip));
				window.getActivePage().activate(window.getActivePage().findView(ProjectViewManager.ID));
				ProjectViewManager.getCommonViewer().expandAll();
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(controller), true);
			});
			Thread.sleep(1000);
			// asyncExec because the rename dialog is modal: execute returns only once the dialog
			// is closed, which this thread does below, and only then is "done" printed.
			display.asyncExec(() -> {
				try {
					NewProjectTest.InProgram.execute(window, "org.eclipse.ui.edit.rename");
					System.out.println(PREFIX + "rename with the EtherNet/IP editor open: done");
				} catch (IllegalStateException e) {
					System.out.println(PREFIX + "rename with the EtherNet/IP editor open: " + e.getCause());
				}
			});
			// The wait returns the open TitleAreaDialog; the first text field of its shell takes
			// the new name.
			TitleAreaDialog rename = NewProjectTest.InProgram.waitFor(display, 60, () -> NewProjectTest.InProgram.dialog(display));
			display.syncExec(() -> {
				List<Text> texts = new java.util.ArrayList<>();
				NewProjectTest.InProgram.texts(rename.getShell(), texts);
				texts.get(0).setText("PLC_9");
				NewProjectTest.InProgram.press(rename.getShell(), IDialogConstants.OK_ID);
			});
			// The rename counts as done once the device model reports the new name.
			NewProjectTest.InProgram.waitFor(display, 60, () -> "PLC_9".equals(controller.getName()) ? controller : null);
			Thread.sleep(1000);
			display.syncExec(() -> {
				// the open Modbus editor's heading, its page's own heading and its page tab
				ModbusFormEditor modbus = (ModbusFormEditor) buses.stream().filter(e -> e instanceof ModbusFormEditor).findFirst().get();
				// The Modbus editor was opened before the rename, so its heading and tab show
				// whether an editor already open follows the new name.
				Form header = modbus.getHeaderForm().getForm().getForm();
				// The page tabs are the first child of the header form's body, and item 0's text
				// is the one checked.
				CTabFolder tabs = (CTabFolder) modbus.getHeaderForm().getForm().getBody().getChildren()[0];
				// Expected: the new name in the heading and in the tab, with an empty page
				// heading.
				System.out.println(PREFIX + "renamed: " + header.getText() + ", page heading: "
					+ modbus.getModbusConnectionMasterDetailsPage().getManagedForm().getForm().getText() + ", tab: " + tabs.getItem(0).getText());
			});
			// Add UDP Connection in the Modbus editor, its details: multicast on, a source address in the multicast range
			// (refused), a unicast one and a time to live; File > Save, the editor closed and opened again
			display.syncExec(() -> {
				ModbusFormEditor modbus = (ModbusFormEditor) buses.stream().filter(e -> e instanceof ModbusFormEditor).findFirst().get();
				window.getActivePage().activate(modbus);
				// The button is found by its label inside the header form and pressed by sending
				// it a Selection event.
				NewProjectTest.InProgram.button(modbus.getHeaderForm().getForm(), "Add UDP Connection").notifyListeners(SWT.Selection, new Event());
				// The UDP details page is reached through the connection master of the connections
				// details page.
				UDPConnectionDetailsPage udp = ((ModbusConnectionMaster) modbus.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster()).getUDPConnectionDetailsPage();
				udp.getMulticastEnabled().setSelection(true);
				// setSelection fires no listener, so the event is sent by hand. The source field
				// is then found by the "name" data of its component.
				udp.getMulticastEnabled().notifyListeners(SWT.Selection, new Event());
				ModbusIPAddressComponent source = (ModbusIPAddressComponent) NewProjectTest.InProgram.find(modbus.getHeaderForm().getForm(), c -> "Source Address".equals(c.getData("name")));
				source.setWidgetText("239.0.0.5");
				// Leaving the fourth digit's field runs the component's check; the multicast-range
				// address is refused, and the test expects it replaced afterwards.
				source.getIpDigit4().notifyListeners(SWT.FocusOut, new Event());
				System.out.println(PREFIX + "UDP source 239.0.0.5 refused: " + source.getWidgetText());
				// The unicast address then passes the same check and is kept.
				source.setWidgetText("192.168.0.61");
				source.getIpDigit4().notifyListeners(SWT.FocusOut, new Event());
				ModbusTextComponent ttl = (ModbusTextComponent) NewProjectTest.InProgram.find(modbus.getHeaderForm().getForm(), c -> "Time to Live".equals(c.getData("name")));
				ttl.setWidgetText("4");
				// FocusOut on the inner text commits the time to live.
				ttl.getTextComponent().notifyListeners(SWT.FocusOut, new Event());
			});
			// Gives the listeners' updates time before saving.
			Thread.sleep(1000);
			display.syncExec(() -> {
				// Saved before closing, so closing without a prompt loses nothing. The editor is
				// then reopened from the device's Modbus configuration, not taken from buses.
				NewProjectTest.InProgram.execute(window, "org.eclipse.ui.file.save");
				window.getActivePage().closeEditor(window.getActivePage().getActiveEditor(), false);
				// the window active again, as the user's is, for the details page's error tool tip
				window.getShell().forceActive();
				OpenEditorManager.openSelection(new StructuredSelection(DeviceServiceUtils.getConfigurationOnDevice(controller, ModbusConfiguration.class)));
			});
			Thread.sleep(2000);
			display.syncExec(() -> {
				ModbusFormEditor modbus = (ModbusFormEditor) window.getActivePage().getActiveEditor();
				UDPConnectionDetailsPage udp = ((ModbusConnectionMaster) modbus.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster()).getUDPConnectionDetailsPage();
				String saved = "";
				// Reads the stored file through the resource's URI converter, so the check covers
				// what was written, not only the model in memory; a failed read leaves saved empty
				// and prints "saved: false".
				try (java.io.InputStream in = modbus.getResource().getResourceSet().getURIConverter().createInputStream(modbus.getResource().getURI())) {
					saved = new String(in.readAllBytes());
				} catch (java.io.IOException e) {
					e.printStackTrace();
				}
				// Prints the source address, the time to live and the multicast state as the
				// reopened editor shows them, then whether the stored file holds both attributes.
				System.out.println(PREFIX + "UDP reopened: " + ((ModbusIPAddressComponent) NewProjectTest.InProgram.find(modbus.getHeaderForm().getForm(), c -> "Source Address".equals(c.getData("name")))).getWidgetText() + " "
					+ ((ModbusTextComponent) NewProjectTest.InProgram.find(modbus.getHeaderForm().getForm(), c -> "Time to Live".equals(c.getData("name")))).getWidgetText() + " " + udp.getMulticastEnabled().getSelection()
					+ ", saved: " + (saved.contains("multicastSourceIP=\"192.168.0.61\"") && saved.contains("timeToLive=\"4\"")));
			});
			// close() returns false if the close is vetoed; true is expected.
			display.syncExec(() -> System.out.println(PREFIX + "closed: " + workbench.close()));
		}

		/** Each editor with whether it shows the inactive project's image. */
		private static List<String> sleeping(List<IEditorPart> editors) {
			// For example "ProfibusEditor true" means the PROFIBUS editor shows that image.
			List<String> states = new java.util.ArrayList<>();
			for (IEditorPart editor : editors) {
				// The image test compares references, so it is true only when the title image is
				// the very object the plugin returns for "gif/zzz".
				states.add(editor.getClass().getSimpleName() + " " + (editor.getTitleImage() == ContainerEditPlugin.INSTANCE.getBundledImage("gif/zzz")));
			}
			return states;
		}

		/** The first three labels of a mapping tree, expanded, in the order shown. */
		private static List<String> labels(MappingCommonViewer viewer) {
			// Expanded before reading, so nested nodes are included in the walk.
			viewer.expandAll();
			List<String> labels = new java.util.ArrayList<>();
			collect(viewer.getTree().getItems(), labels);
			// With fewer than three labels, all of them are returned; e.g. Line3 > PLC_1 >
			// Hardware Device PLC_1 gives exactly those three.
			return labels.subList(0, Math.min(3, labels.size()));
		}

		/**
		 * Pre-order: each item's text comes before its children's, which gives the
		 * parent-then-child order of the expected lists.
		 */
		private static void collect(TreeItem[] items, List<String> labels) {
			for (TreeItem item : items) {
				labels.add(item.getText());
				collect(item.getItems(), labels);
			}
		}

		/** The mapping editor's mapping type list. */
		private static Combo findMappingType(Control control) {
			// Returns the first Combo of a depth-first walk, so the mapping type list must be the
			// first combo in the editor's control tree; returns null if there is none.
			if (control instanceof Combo) {
				return (Combo) control;
			}
			if (control instanceof Composite) {
				for (Control child : ((Composite) control).getChildren()) {
					Combo found = findMappingType(child);
					if (found != null) {
						return found;
					}
				}
			}
			return null;
		}

		/** The EtherNet/IP editor's cycle time field, which the editor tags with its name. */
		private static Text findCycleTime(Control control) {
			// Hidden fields are skipped, so a cycle time field on a page not shown is not picked;
			// the first match of the depth-first walk wins.
			if (control instanceof Text && control.isVisible() && "CycleTime".equals(control.getData("name"))) {
				return (Text) control;
			}
			if (control instanceof Composite) {
				for (Control child : ((Composite) control).getChildren()) {
					Text found = findCycleTime(child);
					if (found != null) {
						return found;
					}
				}
			}
			return null;
		}
	}
}
