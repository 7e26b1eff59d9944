/*
 * Builds a project with one device and runs the debug data export job against it. It then drives
 * the UAI view's tree, table and log providers directly, with the job as their data, and checks
 * what each would show when no device answers. The class setup must finish first: it puts a device
 * description where the platform looks for it and starts the workspace and the runtime. The class
 * teardown stops the server again.
 */
package com.dravera.pas.platform.uai.gui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.testsupport.StandInRuntime;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.uai.export.commands.ExportUAIDataActiveProjectHandler;
import com.dravera.pas.platform.uai.export.commands.ExportUAIDataJob;
import com.dravera.pas.platform.uai.gui.util.GenericTableLabelProvider;
import com.dravera.pas.platform.uai.gui.util.TableColumnController;
import com.dravera.pas.platform.uai.gui.util.UAITableContentProvider;
import com.dravera.pas.platform.uai.gui.view.device.DeviceTreeContentProvider;
import com.dravera.pas.platform.uai.gui.view.device.DeviceTreeLabelProvider;
import com.dravera.pas.platform.uai.logic.access.DataAccess;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;


/**
 * The UAI view's content on a device without a controller to answer: Generate Debug Data of the
 * active project with the UAI view switched on hands the export job to the view as its input;
 * the view's device tree shows the device and the answer of its root command (unreachable), its
 * "View as Table" page shows that answer's fields as columns, and the diagnostic log is empty.
 */
public class UAIViewContentTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startWithTheProductsDeviceDescription() throws Exception {
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// The description is copied from a path relative to the working directory, so the test
		// must run from a folder where that path resolves.
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());
		// The install area must be set before the workspace starts, so that the platform finds the
		// copied devices folder.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();

		// the runtime of this PC: its tool adapter process is the stand-in (no controllers behind it)
		File runtime = folder.newFolder("runtime");
		StandInRuntime.start(runtime);
	}

	@AfterClass
	public static void disconnect() {
		TooladapterServiceProvider.getInstance().stopServerLeaveRuntime();
	}


	/** The devices of the active project, as Generate Debug Data (Active Project) collects them. */
	static class ActiveProjectDevices extends ExportUAIDataActiveProjectHandler {
		/**
		 * Sets the active project the handler would otherwise obtain itself and collects its
		 * devices through getDevices, passing null.
		 */
		ArrayList<NetworkOnlineDeviceEntry> of(IPasProject project) {
			_activeProject = project;
			return getDevices(null);
		}
	}

	@Test
	public void theViewShowsTheDeviceAndItsAnswer() throws Exception {
		IPasProject plant = PlatformLogicPlugin.getProjectManager().createProject(folder.newFolder("projects").getAbsolutePath(), "Plant", true, "", "");
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		// Adds one device named PLC_1 to the project; that name is what the tree's root label must
		// show.
		createEngDevice.createSSPDevice(plant, "312000", "PLC_1", 0, "192.168.0.10", "", "0.0.0.0", "255.255.255.0");

		ExportUAIDataJob job = new ExportUAIDataJob(folder.newFolder("debug").getAbsolutePath(), new ActiveProjectDevices().of(plant), true, false);
		// Runs the job on this thread with a monitor that reports nowhere, so its data is complete
		// before the checks.
		job.run(new NullProgressMonitor());
		// The job itself serves as the view's data source, and with no controller it reports
		// itself offline.
		DataAccess logic = job;
		assertFalse(logic.isOnline());

		// the device information page
		DeviceTreeContentProvider tree = new DeviceTreeContentProvider();
		DeviceTreeLabelProvider labels = new DeviceTreeLabelProvider();
		Object[] shownDevices = tree.getElements(logic.getDeviceInfo());
		assertEquals(1, shownDevices.length);
		// The device label is the bare name, which shows that the device group holds no elements
		// of its own.
		assertEquals("PLC_1", labels.getText(shownDevices[0]));
		Object[] answers = tree.getChildren(shownDevices[0]);
		assertEquals(1, answers.length);
		Group rootCommand = (Group) answers[0];
		// Only the start is compared; the UAI response value after it is not checked, and the full
		// label is the message shown on failure.
		assertTrue(labels.getText(rootCommand), labels.getText(rootCommand).startsWith("Root command  [Communication: unreachable, UAI response: "));
		// The answer is a leaf: it has elements but no child groups.
		assertFalse(tree.hasChildren(rootCommand));

		// View as Table on the answer
		TableColumnController columns = new TableColumnController();
		// The answer has elements, so it is the one row, and its two element names become columns
		// 0 and 1 in order.
		Object[] rows = new UAITableContentProvider(columns).getElements(rootCommand);
		assertEquals(1, rows.length);
		assertEquals("Communication", columns.getColumnNameFromIndex(0));
		assertEquals("UAI response", columns.getColumnNameFromIndex(1));
		assertEquals(2, columns.getColumnIndexToNames().size());
		// Cell 0 of that row is the value of the Communication element.
		assertEquals("unreachable", new GenericTableLabelProvider(columns).getColumnText(rows[0], 0));

		// the diagnostic log page: no controller, no log entries
		TableColumnController logColumns = new TableColumnController();
		// Without a controller the log input gives no rows, and this holds both when the log is
		// empty and when it is null.
		assertEquals(0, new UAITableContentProvider(logColumns).getElements(logic.getDiagLogInfo()).length);
	}
}
