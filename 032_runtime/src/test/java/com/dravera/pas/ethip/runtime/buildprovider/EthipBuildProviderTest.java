/*
 * Drives the EtherNet/IP build provider over a real workspace project without the build manager.
 * It builds the runtime model into a hand-made network runtime that holds one device, then builds
 * the XML documents for that device and checks the numbers the entity carries. The two tests share
 * one static temporary folder, and start copies the controller description only when it first
 * creates the install folder, so either test can run first. The second test needs only that
 * preBuild returns without throwing for a controller whose configuration was never attached.
 */
package com.dravera.pas.ethip.runtime.buildprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A build writes the EtherNet/IP part of a controller's runtime configuration: for a controller of
 * the product's description whose EtherNet/IP configuration holds a scanner output assembly with an
 * IWA2 module and a scanner input assembly with an OW module, the build provider adds the
 * EtherNet/IP adapter entity to the device on both channels, with its assemblies and modules, the
 * production (valid bit and the two words: 8 bytes) and consumption (one word: 2 bytes) of the data
 * flow, and the description's cycle times; its configuration, generic and device application
 * documents are written. A controller without an EtherNet/IP configuration passes the provider's
 * pre-build checks.
 */
public class EthipBuildProviderTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theBuildWritesTheEthipRuntimeConfigurationOfTheDevice() throws Exception {
		start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The folder names differ between the tests ("projects" and "second") because both create
		// their project inside the same class-wide temporary folder.
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		// With true, the configuration is attached to the device and saved, and this same object
		// is then edited below.
		EthipConfiguration configuration = addController(project, true);
		// as the EtherNet/IP editor adds them
		StInputAssembly input = EthipModelInitializer.createStInputAssembly(100);
		EthipEditUtil.addStInputAssembly(configuration, input);
		EthipEditUtil.addModule(configuration, input, "IWA2", 1);
		StOutputAssembly output = EthipModelInitializer.createStOutputAssembly(150);
		EthipEditUtil.addStOutputAssembly(configuration, output);
		EthipEditUtil.addModule(configuration, output, "OW", 1);

		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		// The runtime device is built by hand to match the project's controller: same name and
		// order number, two channels and release cycle 1.
		PilzDevice device = addRuntimeDevice(network);

		EthipBuildProvider provider = new EthipBuildProvider();
		BuildContext<Object> context = new BuildContext<Object>(project);
		// The third argument is null here, and the call is expected to report success.
		assertTrue(provider.buildRuntimeModel(context, network, null));

		EthipRuntimeConfiguration runtime = (EthipRuntimeConfiguration) device.getSystemEntity(EthipRuntimeConfiguration.class);
		assertNotNull("the controller gets its EtherNet/IP entity", runtime);
		assertEquals("ssp.platform.entity::rio.ethernetip.fs", runtime.getEntityName());
		// Index 1 is the second channel, whose application type id ends in ".b".
		assertEquals("ssp.platform.entity::rio.ethernetip.fs.b", runtime.getDeviceApplication().getChannelInformation().get(1).getDeviceApplicationTypeId());
		assertEquals(312000, runtime.getProductCode());
		EthipRuntimeStInputAssembly runtimeInput = runtime.getStInputAssemblyList().get(0);
		assertEquals(100, runtimeInput.getInstanceNumber());
		assertEquals("IWA2", runtimeInput.getModuleList().get(0).getName());
		// Eight bytes: the 4 bytes ahead of the module data, plus the two WORD elements of IWA2 at
		// 2 bytes each from the catalogue.
		assertEquals(8, runtimeInput.getProduction().getDataLength());
		EthipRuntimeStOutputAssembly runtimeOutput = runtime.getStOutputAssemblyList().get(0);
		assertEquals(150, runtimeOutput.getInstanceNumber());
		assertEquals("OW", runtimeOutput.getModuleList().get(0).getName());
		// OW is one WORD, so the consumption carries 2 bytes.
		assertEquals(2, runtimeOutput.getConsumption().getDataLength());
		// the data flow: valid bit + 2 words produced, 1 word consumed, on the FS task of both channels
		Task task = runtime.getTasks().get(0);
		assertEquals(3, task.getProductions().get(0).getElements().size());
		assertEquals(1, task.getConsumptions().get(0).getElements().size());
		assertEquals(8, runtime.getRioGenericConfiguration().getDataFlowMapping().getProductions().get(0).getLength());
		// the description's cycle times: default ticker while calculated, entity range, task minimum and RPI
		assertEquals(10000L, runtime.getRioGenericConfiguration().getCycleTimeTicker());
		assertEquals(2000, task.getMinimalCycleTime());
		assertEquals(100000, task.getMaximalCycleTime());
		assertEquals(2000L, runtime.getEthipTaskCycleTime().getEthipTaskCycleTimeMin());
		assertEquals(2000L, runtime.getEthipTaskCycleTime().getEthipTaskRPI());

		// the ids of the device's diagnostic runtime and project server, which their build steps give it
		device.setDiagnosticRtId("prj::press_line.entity:pnoz_1.mydrt");
		device.setProjectServerId("prj::press_line.entity:pnoz_1.myps");
		// the build manager's set-up of the device's document converter map
		DocumentConverterMapUtil.createInstance("PNOZ_1").initialise("PNOZ_1");
		List<String> types = new ArrayList<String>();
		// The type string of every document is collected, so a failing assertion prints the whole
		// list. Exactly three documents are expected, in any order.
		for (SSPDocumentType document : provider.buildXmlModels(context, device, null)) {
			types.add(DocumentUtils.getDocumentType(document));
		}
		assertEquals(types.toString(), 3, types.size());
		assertTrue(types.toString(), types.contains("ssp.platform.sw_domain::rio.ethernetip.config.v1"));
		assertTrue(types.toString(), types.contains("ssp.platform.sw_domain::rio.generic.config.v1"));
		assertTrue(types.toString(), types.contains("ssp.platform.sw_domain::sfw.dab.config.v1"));
	}

	@Test
	public void theBuildTakesAControllerWithoutEthipConfiguration() throws Exception {
		// If the other test ran first, the install folder already exists and only the workspace
		// start is repeated.
		start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// A separate folder and project name keep this project apart from the first test's
		// project, which lives in the same class-wide folder.
		IPasProject project = manager.createProject(folder.newFolder("second").getAbsolutePath(), "Paint_Line", true, "", "");
		manager.setProjectActive(project);
		// as Delete EtherNet/IP Configuration leaves it (offered while its release does not support it)
		addController(project, false);
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		addRuntimeDevice(network);

		// The test passes as long as preBuild returns without an exception, since nothing else is
		// asserted.
		new EthipBuildProvider().preBuild(new BuildContext<Object>(project), network, null);
	}

	/** The install folder with the product's controller description, and the workspace. */
	private static void start() throws Exception {
		File install = new File(folder.getRoot(), "install");
		// mkdir returns false when the folder already exists, so the copy and the system property
		// are done once per class run even though both tests call start.
		if (install.mkdir()) {
			File devices = new File(install, "PASConfig/devices");
			devices.mkdirs();
			Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());
			System.setProperty("osgi.install.area", install.toURI().toString());
		}
		EquinoxWorkspace.start();
	}

	/** The runtime model of the project: the controller PNOZ_1, as the build system makes it. */
	private static PilzDevice addRuntimeDevice(NetworkRuntime network) {
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("PNOZ_1");
		device.setDeviceOrderNumber(312000);
		// Two channels, which the first test relies on when it reads the application of channel
		// index 1.
		device.setNumberOfChannels(2);
		device.setEngineeringDefinitionExists(true);
		PilzRTFirmwareInformation firmware = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		firmware.setReleaseCycleNumber(1);
		device.setFirmwareInformation(firmware);
		network.getDevices().add(device);
		device.setParentNetworkRuntime(network);
		return device;
	}

	/**
	 * A controller PNOZ_1 of the product's controller description, with its EtherNet/IP
	 * configuration in a file of the project if asked for.
	 */
	private static EthipConfiguration addController(IPasProject project, final boolean withEthip) throws Exception {
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		// The resource URIs are built from the project's own name, so both tests can use this
		// helper for projects with different names.
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/" + project.getName() + "/src/PNOZ_1.device", true));
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/" + project.getName() + "/src/PNOZ_1.ethip", true));
		final EthipConfiguration configuration = EthipFactory.eINSTANCE.createEthipConfiguration();
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName("PNOZ_1");
				device.setOrderNo("312000");
				device.setReleaseCycleNumber(1);
				device.setIpAddress("127.0.0.1");
				device.setGatewayAddress("127.0.0.1");
				device.setSubnetMask("255.0.0.0");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				// Without withEthip, the configuration is created but never linked to the device
				// or put into a resource, and the caller ignores the returned object.
				if (withEthip) {
					device.getDeviceConfigContainer().getChildrenLink().add(configuration);
					configuration.setParentLink(device.getDeviceConfigContainer());
					configurationResource.getContents().add(configuration);
				}
			}
		});
		deviceResource.save(null);
		// The configuration resource is saved only when it holds the configuration, so without
		// withEthip no configuration file is written for the controller.
		if (withEthip) {
			configurationResource.save(null);
		}
		return configuration;
	}
}
