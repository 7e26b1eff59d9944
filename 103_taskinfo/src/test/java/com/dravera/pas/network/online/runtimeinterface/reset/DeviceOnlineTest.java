/*
 * Runs scan, blink and reset end to end against a runtime started from target/runtime, whose
 * devices folder holds one controller folder with a device.properties file. The class setup wipes
 * and refills that folder before StandInRuntime.start. The test checks what each command reached
 * by reading the files (blink, reset) that the runtime writes into the controller folder. The
 * single test keeps the steps in order because the reset and the wait use the entry that the scan
 * returned. Class teardown stops the tool adapter's server.
 */
package com.dravera.pas.network.online.runtimeinterface.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.blink.BlinkTest;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.network.online.runtimeinterface.util.DeviceOnlineUtils;
import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.testsupport.StandInRuntime;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What the scan, identify (blink) and reset commands ask of a controller on the network, answered by the
 * controller stand-in behind the runtime's tool adapter, which the program starts from the runtime folder that the
 * pilzRtDir setting names: the scan finds the controller, which blinks and stops, is reset cold (the waiting command
 * is told) and answers again; a device that is not on the network gives no answer.
 */
public class DeviceOnlineTest {

	/**
	 * Name of the controller folder, which the scan must report as the device name.
	 */
	private static final String DEVICE = "PLC_1";

	/**
	 * The controller folder; read looks up the files the runtime writes into it.
	 */
	private static File controller;

	@BeforeClass
	public static void runtimeWithControllerStandIn() throws Exception {
		EquinoxWorkspace.start();
		File runtime = new File("target/runtime").getAbsoluteFile();
		if (runtime.exists()) {
			// Sorting paths in reverse order deletes files before their folders, so nothing left
			// from an earlier run reaches the scan.
			try (Stream<Path> old = Files.walk(runtime.toPath())) {
				old.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		File devices = new File(runtime, "devices");
		controller = new File(devices, DEVICE);
		controller.mkdirs();
		// Describes the one controller; the serial number and IP address written here are what the
		// scan assertions below expect.
		Files.write(new File(controller, "device.properties").toPath(),
				"orderNumber=312000\nreleaseCycleNumber=1\nserialNumber=1234\nipAddress=127.0.0.1\n".getBytes(StandardCharsets.UTF_8));
		StandInRuntime.start(runtime);
	}

	@AfterClass
	public static void disconnect() {
		TooladapterServiceProvider.getInstance().stopServerLeaveRuntime();
	}

	/**
	 * The timeout bounds the whole chain, including the two ten-second waits for the
	 * acknowledgement and for the controller to come back.
	 */
	@Test(timeout = 120000)
	public void theControllerBlinksIsResetAndAnswersAgain() throws Exception {
		// scan: the controller is found with its description
		List<NetworkOnlineDeviceEntry> found = ScanNetwork.instance().commenceScanning("PC", null);
		assertEquals(1, found.size());
		NetworkOnlineDeviceEntry device = found.get(0);
		assertEquals(DEVICE, device.getDeviceName());
		assertEquals("1234", device.getProductInformation().getSerialNumber());
		assertEquals("127.0.0.1", device.getDeviceIP());
		assertTrue(device.isCommunicationAllowed());

		// identify, with what the scan found: blink and stop
		assertTrue(BlinkTest.instance().blinkDevice(device.getDeviceName(), device.getProductInformation().getSerialNumber(),
				device.getDeviceOrderNumber(), true));
		assertEquals("on", read("blink"));
		// Stopping the blink uses the literal values from device.properties rather than the
		// scan's, so the two sources must agree.
		assertTrue(BlinkTest.instance().blinkDevice(DEVICE, "1234", "312000", false));
		assertEquals("off", read("blink"));
		// A name with no folder in the runtime's devices folder is refused, and the device
		// response read afterwards must be 1.
		assertFalse(BlinkTest.instance().blinkDevice("PLC_NotInTheNetwork", "1", "312000", true));
		assertEquals(Integer.valueOf(1), BlinkTest.instance().getDeviceResponse());

		// reset, as the reset command asks it: the command waits for the controller's acknowledgement
		CountDownLatch acknowledged = new CountDownLatch(1);
		// The latch is counted down when the controller acknowledges; waiting on it ensures the
		// reset file has been written before it is read.
		ResetDeviceService.instance().performColdReset(device, "Line_1", acknowledged);
		assertTrue(acknowledged.await(10, TimeUnit.SECONDS));
		assertEquals("Cold", read("reset"));
		// Right after the reset the entry is marked as not to be contacted, until
		// waitForDeviceToComeOnline sees the controller answer again within ten seconds.
		assertFalse("not contacted while it restarts", device.isCommunicationAllowed());
		assertTrue(DeviceOnlineUtils.instance().waitForDeviceToComeOnline(device, 10, true));
		assertTrue(device.isCommunicationAllowed());

		NetworkOnlineDeviceEntry absent = new NetworkOnlineDeviceEntry();
		absent.setDeviceName("PLC_NotInTheNetwork");
		// For a device that is not present the latch is never counted down and no folder is made
		// for it, so File.list returns null.
		CountDownLatch never = new CountDownLatch(1);
		ResetDeviceService.instance().performFactoryReset(absent, never);
		assertEquals(1, never.getCount());
		assertNull(new File(controller.getParentFile(), "PLC_NotInTheNetwork").list());
	}

	private static String read(String name) throws Exception {
		// Reads a whole file of the controller folder as UTF-8 text.
		return new String(Files.readAllBytes(new File(controller, name).toPath()), StandardCharsets.UTF_8);
	}
}
