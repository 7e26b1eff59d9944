/*
 * Builds a device model by hand: one module row with a head module and two I/O modules sharing one
 * order number, linked under a device through its config container.
 * DeviceProcessor.accumulateInformation counts the parts into the map it is given, keyed by order
 * number. collectForPrinting picks the entries to print, and PartsListCSVWriter writes them to a
 * file in a temporary folder, which the test reads back.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.info;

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
import com.dravera.pas.hwconfig.ui.HwconfigTestPlatform;
import com.dravera.pas.hwconfig.ui.internal.billing.engine.csv.PartsListCSVWriter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Print Parts List of a device (the handler's engine): the controller's parts are its head module
 * and its modules, counted by order number, and the printed parts list file holds the I/O modules.
 */
public class DeviceBOMTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs once before any test, so the platform holds the controller description for order number
	 * 312000, the number given to the head module and the device below.
	 */
	@BeforeClass
	public static void startPlatform() throws Exception {
		HwconfigTestPlatform.start();
	}

	/**
	 * Each I/O module gets its own metadata object; two with order number 312200 must still count
	 * as one part with quantity 2.
	 */
	private static IOModule ioModule(int slot) {
		IOModule module = HwconfigFactory.eINSTANCE.createIOModule();
		module.setSlotNumber(slot);
		ModuleMetaData metaData = HwconfigFactory.eINSTANCE.createModuleMetaData();
		metaData.setModuleName("PSSu E F 4DI");
		metaData.setOrderNumber("312200");
		module.setMetaData(metaData);
		return module;
	}

	@Test
	public void partsListHoldsTheModules() throws Exception {
		HwconfigFactory factory = HwconfigFactory.eINSTANCE;
		HardwareDevice hardwareDevice = factory.createHardwareDevice();
		ModuleContainer row = factory.createModuleContainer();
		hardwareDevice.getDeviceParts().add(row);
		HeadModule head = factory.createHeadModule();
		ModuleMetaData headData = factory.createModuleMetaData();
		headData.setModuleName("Controller");
		headData.setOrderNumber("312000");
		head.setMetaData(headData);
		row.getModules().add(head);
		// Slots 1 and 2: with the head module the row holds three modules but only two distinct
		// order numbers.
		row.getModules().add(ioModule(1));
		row.getModules().add(ioModule(2));

		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("PLC_1");
		// The count for 312000 must stay 1 even though both the device and its head module carry
		// this number.
		device.setOrderNo("312000");
		DeviceConfigContainer container = DeviceFactory.eINSTANCE.createDeviceConfigContainer();
		device.setDeviceConfigContainer(container);
		container.getChildrenLink().add(hardwareDevice);

		// Starting from an empty map, the result maps 312200 to 2 (slots 1 and 2) and 312000 to 1.
		Map<String, InformationBean> parts = DeviceProcessor.accumulateInformation(device, new HashMap<String, InformationBean>(), false);
		assertEquals(2, parts.get("312200").getQuantity());
		assertEquals(1, parts.get("312000").getQuantity());

		File partsList = new File(folder.getRoot(), "PLC_1.csv");
		PartsListCSVWriter.write(new NullProgressMonitor(), DeviceProcessor.collectForPrinting(parts).values(),
				partsList.getAbsolutePath());
		String csv = new String(Files.readAllBytes(partsList.toPath()), StandardCharsets.UTF_8);
		// Each line holds order number, module name and quantity separated by semicolons, so the
		// two I/O modules appear as one line with quantity 2.
		assertTrue(csv, csv.contains("312200;PSSu E F 4DI;2"));
	}
}
