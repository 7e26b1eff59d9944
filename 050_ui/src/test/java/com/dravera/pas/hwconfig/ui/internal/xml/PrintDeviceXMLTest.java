/*
 * Builds a device with a head module and one I/O module at slot 3 and logical position 1, then
 * drives PrintDeviceXML through its three steps in order. startXML gives the project and its
 * devices element, getDeviceXML fills a device element that was already added to that list, and
 * finishXML writes the project as the named file into a temporary folder. The test reads that file
 * back and checks that the slot number is printed.
 */
package com.dravera.pas.hwconfig.ui.internal.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.ui.internal.xml.schema.generated.Project;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import com.dravera.pas.hwconfig.ui.HwconfigTestPlatform;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Print as XML of a device (the Print as XML handler's document): the device's I/O module is in the
 * printed file with its slot number.
 */
public class PrintDeviceXMLTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The item providers and texts of the models come from their plug-ins. */
	@BeforeClass
	public static void startPlatform() throws Exception {
		HwconfigTestPlatform.start();
	}

	@Test
	public void printedDeviceHoldsItsModule() throws Exception {
		HwconfigFactory factory = HwconfigFactory.eINSTANCE;
		HardwareDevice hardwareDevice = factory.createHardwareDevice();
		ModuleContainer row = factory.createModuleContainer();
		hardwareDevice.getDeviceParts().add(row);
		HeadModule head = factory.createHeadModule();
		// The head module has no metadata and is not among the printed modules: the row holds two
		// modules, but the assertion below expects one.
		row.getModules().add(head);
		IOModule ioModule = factory.createIOModule();
		ioModule.setSlotNumber(3);
		ioModule.setLogicalPosition(1);
		ModuleMetaData metaData = factory.createModuleMetaData();
		metaData.setModuleName("PSSu E F 4DI");
		metaData.setOrderNumber("312200");
		ioModule.setMetaData(metaData);
		row.getModules().add(ioModule);

		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("PLC_1");
		DeviceConfigContainer container = DeviceFactory.eINSTANCE.createDeviceConfigContainer();
		device.setDeviceConfigContainer(container);
		container.getChildrenLink().add(hardwareDevice);

		// The returned list is positional: index 0 is the Project root and index 1 its Devices
		// element.
		List<?> start = PrintDeviceXML.startXML("Press_Line");
		Project project = (Project) start.get(0);
		Project.Devices devices = (Project.Devices) start.get(1);
		Project.Devices.Device xmlDevice = new com.dravera.pas.hwconfig.ui.internal.xml.schema.generated.ObjectFactory()
				.createProjectDevicesDevice();
		// The element joins the devices list before getDeviceXML fills it, so it is part of the
		// project that finishXML writes.
		devices.getDevice().add(xmlDevice);
		PrintDeviceXML.getDeviceXML(device, project, xmlDevice);

		assertEquals(1, xmlDevice.getModules().getModule().size());
		// The file name is the second argument plus .xml, here PLC_1.xml, as the next line
		// expects.
		PrintDeviceXML.finishXML(folder.getRoot().getAbsolutePath(), "PLC_1", project);
		File printed = new File(folder.getRoot(), "PLC_1.xml");
		assertTrue(printed.isFile());
		String xml = new String(Files.readAllBytes(printed.toPath()), StandardCharsets.UTF_8);
		// The check only needs a "Slot number" label and the quoted value "3" somewhere in the
		// file, not in the same element.
		assertTrue(xml, xml.contains("Slot number") && xml.contains("\"3\""));
	}
}
