/*
 * Runs the network build of one controller from start to end, as the build manager would. Class
 * setup puts the product's controller and PC device descriptions into a temporary install area. It
 * then starts the workspace and a fresh runtime under target/runtime, and class teardown stops the
 * tool adapter server. The first test makes and activates a project with one two-channel
 * controller and builds the network runtime from it. It then runs the event broker, ICC and
 * network manager providers over that runtime and checks the entities and ids they leave on the
 * device. Two smaller tests cover safe id choice and PID generation without a project.
 */
package com.dravera.pas.network.runtime.logic.buildProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.runtime.logic.systemEntityBuilder.pid.SNpV2PIDGenerator;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.testsupport.StandInRuntime;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Properties;
import java.util.stream.Stream;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The network's part of a build, as the build manager calls the network's providers: the network runtime of the
 * active project holds its controller, and the network's build steps give the controller its network system
 * entities (event broker, network manager with its configuration, and, the controller having two channels, the
 * inter controller communication). The controller is the one of the product's device description.
 */
public class NetworkBuildTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startWithTheProductsDeviceDescription() throws Exception {
		// The workspace reads device descriptions from PASConfig/devices under the install area,
		// so both files must be in place before the workspace starts.
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(devices, "controller.ddf.xml").toPath());
		// and the PC the program runs on, which the network holds beside the project's devices
		Files.copy(new File("../product/src/product/PASConfig/devices/pc.ddf.xml").toPath(), new File(devices, "pc.ddf.xml").toPath());
		// The install area must be set as a system property before the workspace starts, because
		// the start reads it.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();

		// the runtime of this PC, whose name the build compares with the devices' names: the tool adapter of the
		// runtime folder that the pilzRtDir setting names is the stand-in, started by the program
		File runtime = new File("target/runtime").getAbsoluteFile();
		if (runtime.exists()) {
			// The walk lists each directory before its contents. Sorting in reverse puts files and
			// subdirectories ahead of their parents, so every directory is empty by the time it is
			// deleted. This removes a runtime left over from an earlier run.
			try (Stream<Path> old = Files.walk(runtime.toPath())) {
				old.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		// Starts the runtime in the cleaned folder so the build can compare this PC's name with
		// the devices' names.
		StandInRuntime.start(runtime);
	}

	@AfterClass
	public static void disconnect() {
		// Stops the tool adapter server after all tests while leaving the runtime process in
		// place.
		TooladapterServiceProvider.getInstance().stopServerLeaveRuntime();
	}

	@Test(timeout = 120000)
	public void theControllerGetsItsNetworkSystemEntities() throws Exception {
		// The project is made active because the network providers work on the active project, not
		// on one passed to them.
		IPasProject project = PlatformLogicPlugin.getProjectManager().createProject(folder.newFolder("projects").getAbsolutePath(),
				"Line_5", true, "", "");
		PlatformLogicPlugin.getProjectManager().setProjectActive(project);
		// a PASconnect project: it exchanges PASconnect variables, not located IEC variables
		PASconnectUtils.setPASconnectSubProject(project, "Y");
		PASServicePlugin.getPASService(ICreateEngDevice.class).createSSPDevice(project, "312000", "PLC_1", 0, "192.168.0.10", "",
				"0.0.0.0", "255.255.255.0");

		// the network providers, as the build manager asks them
		NetworkRuntime network = new NetworkBuildProvider().initialiseNetworkEntities();
		PilzDevice plc = null;
		// The loop keeps the last device named PLC_1. The network also holds the PC, so the
		// controller must be picked out by name.
		for (PilzDevice device : network.getDevices()) {
			if (device.getDeviceName().equals("PLC_1")) {
				plc = device;
			}
		}
		assertNotNull("the project's controller is in the network runtime", plc);
		assertEquals(2, plc.getNumberOfChannels());
		assertEquals("192.168.0.10", plc.getIpAddress());

		// All three providers share one build context on the project and act on the same network
		// runtime. Each one adds its system entities to the devices held there.
		BuildContext<IMappingRegistry> context = new BuildContext<IMappingRegistry>(project);
		new EventBrokerBuildProvider().buildRuntimeModel(context, network, null);
		new ICCBuildProvider().buildRuntimeModel(context, network, null);
		new NetworkManagerBuildProvider().createNetworkManagers(network, context, null);

		EventBrokerSFWEntity eventBroker = (EventBrokerSFWEntity) plc.getEventBroker();
		assertNotNull(eventBroker);
		// The expected logical id contains the device name in lower case. The physical id of
		// channel 0 adds the suffix of channel A.
		assertEquals("pss4000.net.plc_1.sfw.eb", eventBroker.getLogicalId());
		assertEquals("pss4000.net.plc_1.sfw.eb.channel_a", eventBroker.getPhysicalId(0));

		IccSystemEntity icc = plc.getSystemEntity(IccSystemEntity.class);
		assertNotNull("a controller of two channels has an ICC", icc);
		assertEquals("pss4000.net.plc_1.nwm.icc", icc.getLogicalId());

		NetworkManagerSystemEntity networkManager = plc.getSystemEntity(NetworkManagerSystemEntity.class);
		assertNotNull(networkManager);
		assertEquals("ssp.platform.entity::nwm.snet.fs", networkManager.getEntityName());
		// Both sides of the network manager's common configuration must exist. The fail-safe side
		// must hold an SPDO configuration, and the standard side a PDO configuration.
		assertNotNull(networkManager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration());
		assertNotNull(networkManager.getNetworkCommonConfiguration().getNetworkStandardConfiguration().getPdo_Configuration());
		assertTrue(networkManager.getTasks().size() > 0);
	}

	@Test
	public void aNewDeviceGetsASafeIdNoOtherDeviceHolds() {
		// PLC_1 holds safe id 1 on file; a device of the runtime has no safe id yet (0)
		Properties onFile = new Properties();
		onFile.setProperty("plc_1", "1");
		EList<PilzDevice> devices = new BasicEList<PilzDevice>();
		PilzDevice unassigned = ModelFactory.eINSTANCE.createPilzDevice();
		unassigned.setSafeID(0);
		devices.add(unassigned);

		// Safe id 1 is taken on file under the lower-case device key, and the runtime device's 0
		// counts as no id. So the new device PLC_2 is expected to get the next free id, 2.
		assertEquals(2, DeviceSafeIdManager.INSTANCE.getValidSid(onFile, "PLC_2", devices));
	}

	@Test(timeout = 10000)
	public void twoConnectionsToTheHighestSafeIdGetTwoPids() {
		SNpV2PIDGenerator generator = new SNpV2PIDGenerator();
		// Both calls pass the same safe id and the highest safe id. The generator must remember
		// the first PID so that it hands out a different one the second time. The timeout ends the
		// test if generation does not return.
		int first = generator.generateUniqueStandardPid(1, SNpV2PIDGenerator.MAX_SID_VALUE);
		int second = generator.generateUniqueStandardPid(1, SNpV2PIDGenerator.MAX_SID_VALUE);
		assertNotEquals(first, second);
	}
}
