/*
 * Integration test of the UAI data export. In a temporary Equinox install with the product's
 * controller description, it creates a project with one controller device and checks that the
 * device received its .uai configuration. It then collects the project's devices the way
 * ExportUAIDataActiveProjectHandler does and runs ExportUAIDataJob synchronously into a fresh
 * folder. The test checks the single DebugData folder, the device and diagnostics files inside it,
 * and the XML that reports the device as unreachable.
 */
package com.dravera.pas.platform.uai.export.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.testsupport.StandInRuntime;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;

import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;


/**
 * Generate Debug Data (Active Project) on a project with a controller, as the program makes them:
 * the device gets its UAI device configuration file when it is created, and the export job writes
 * the UAI data file of the device (and the diagnostics file) into a new DebugData folder. No
 * controller answers the runtime here, so the device's data says it could not be reached.
 */
public class ExportUAIDataJobTest {

	/**
	 * The class rule makes one temporary folder for all tests of the class and removes it after
	 * the last one.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startWithTheProductsDeviceDescription() throws Exception {
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// The source path is relative to the module folder, so the test must run with that folder
		// as its working directory.
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());
		// The install area is set before the workspace starts, so the program finds the copied
		// device description below it.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();

		// the runtime of this PC: its tool adapter process is the stand-in (no controllers behind it)
		File runtime = folder.newFolder("runtime");
		StandInRuntime.start(runtime);
		new File(runtime, "log").mkdirs();
	}

	/**
	 * This runs once after the last test, so the tool adapter server started for the runtime does
	 * not outlive the class.
	 */
	@AfterClass
	public static void disconnect() {
		TooladapterServiceProvider.getInstance().stopServerLeaveRuntime();
	}


	@Test
	public void theExportWritesTheUAIDataFileOfTheProjectsDevice() throws Exception {
		IPasProject plant = PlatformLogicPlugin.getProjectManager().createProject(folder.newFolder("projects").getAbsolutePath(), "Plant", true, "", "");
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		// This creates the device PLC_1 with the IP that the handler later reports for it.
		createEngDevice.createSSPDevice(plant, "312000", "PLC_1", 0, "192.168.0.10", "", "0.0.0.0", "255.255.255.0");
		Device device = DeviceServiceUtils.getDevice(plant, "PLC_1");

		// the device's UAI device configuration, made with the device
		UAIDeviceConfiguration uai = null;
		// Every child is checked, and the last UAI configuration found is kept.
		for (ChildSideOfReference config : device.getDeviceConfigContainer().getChildrenLink()) {
			if (config instanceof UAIDeviceConfiguration) {
				uai = (UAIDeviceConfiguration) config;
			}
		}
		assertNotNull("the device has its UAI device configuration", uai);
		// The configuration file lives in the device configuration folder, and its text names the
		// project.
		File uaiFile = device.getDeviceConfigContainer().getFolder().getFile(".uai").getLocation().toFile();
		assertTrue(uaiFile.isFile());
		assertTrue(Files.readString(uaiFile.toPath()).contains("Plant"));

		// the devices of the active project, as the handler collects them
		ExportUAIDataActiveProjectHandler handler = new ExportUAIDataActiveProjectHandler();
		// Setting _activeProject directly makes getDevices read this project.
		handler._activeProject = plant;
		// The project has one device, so exactly one entry is expected.
		ArrayList<NetworkOnlineDeviceEntry> entries = handler.getDevices(null);
		assertEquals(1, entries.size());
		assertEquals("192.168.0.10", entries.get(0).getNetworkInformation().getIPV4Address().getDeviceIP());

		File output = folder.newFolder("debug");
		ExportUAIDataJob job = new ExportUAIDataJob(output.getAbsolutePath(), entries, false, false);
		// run is called directly with a NullProgressMonitor, so the job finishes on this thread
		// before the checks.
		job.run(new NullProgressMonitor());
		assertFalse(job.hasCancelled());
		assertFalse("no local runtime to reconfigure here", job.hasSucceeded());

		// The output folder was empty, so its only child must be the DebugData folder the job
		// created.
		File[] debugData = output.listFiles();
		assertEquals(1, debugData.length);
		assertTrue(debugData[0].getName().startsWith("DebugData"));
		File deviceFile = null;
		File diagnosticsFile = null;
		for (File file : debugData[0].listFiles()) {
			// Device files are named after the device, so PLC_1 appears in the prefix; the
			// diagnostics file has a prefix of its own.
			if (file.getName().startsWith("UAI_Info_PLC_1_")) {
				deviceFile = file;
			} else if (file.getName().startsWith("UAI_Info_Diagnostics_")) {
				diagnosticsFile = file;
			}
		}
		assertNotNull("the UAI data file of the device", deviceFile);
		assertNotNull("the diagnostics file", diagnosticsFile);

		Document data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(deviceFile);
		assertEquals("universal_access_response", data.getDocumentElement().getNodeName());
		// The first group is named after the device, and its first element reports Communication
		// as unreachable because no controller answers.
		Element deviceGroup = (Element) data.getDocumentElement().getElementsByTagName("group").item(0);
		assertEquals("PLC_1", deviceGroup.getAttribute("name"));
		Element communication = (Element) deviceGroup.getElementsByTagName("element").item(0);
		assertEquals("Communication", communication.getAttribute("name"));
		assertEquals("unreachable", communication.getTextContent());

		Document diagnostics = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(diagnosticsFile);
		// Only the diagnostics file's root element is checked, not its content.
		assertEquals("diagnostics", diagnostics.getDocumentElement().getNodeName());
	}
}
