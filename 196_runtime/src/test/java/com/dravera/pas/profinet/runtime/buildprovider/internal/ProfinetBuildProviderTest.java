/*
 * Builds the runtime model and then the XML documents for one controller, and checks what the
 * PROFINET build provider adds. The setup is a started platform with the controller description,
 * an active project, and controller PNOZ_1 with an input word and an output byte array of 4. The
 * build system's device is made by hand. The order matters: buildRuntimeModel first adds the
 * runtime entity. Then the diagnostic runtime and project server ids and the document converter
 * map are set, and only then does buildXmlModels write the documents.
 */
package com.dravera.pas.profinet.runtime.buildprovider.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetFactory;
import com.dravera.pas.profinet.model.useage.util.ProfinetEditLogicUtil;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeConfiguration;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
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
 * A build writes the PROFINET part of a controller's runtime configuration: for a controller
 * whose description has a PROFINET IO device part and whose PROFINET configuration holds an input
 * word and an output byte array of 4, the build provider adds the PROFINET runtime entity to the
 * device with its modules, its production (the valid bit and the input word: 3 bytes) and its
 * consumption (the 4 array elements: 4 bytes), its diagnostics and its cycle time (the
 * description's default while the cycle time is calculated); its configuration, generic and device
 * application documents are written.
 */
public class ProfinetBuildProviderTest {

	/**
	 * Class-wide folder; the names install and projects can each be created in it only once.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theBuildWritesTheProfinetRuntimeConfigurationOfTheDevice() throws Exception {
		startWithProfinetController(folder.newFolder("install"));
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// Named Packing_Line because addController's URIs put the device files in that project.
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Packing_Line", true, "", "");
		manager.setProjectActive(project);
		ProfinetConfiguration configuration = addController(project);
		// as the PROFINET editor adds them
		ProfinetEditUtil.addModule(configuration, "IW", 1);
		ProfinetEditUtil.addModule(configuration, "OBA4", 1);

		// the runtime model of the project: the controller, as the build system makes it
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		// The name, order number 312000 and release cycle 1 match the Device that addController
		// saves, so both models describe the same controller.
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("PNOZ_1");
		device.setDeviceOrderNumber(312000);
		device.setEngineeringDefinitionExists(true);
		PilzRTFirmwareInformation firmware = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		firmware.setReleaseCycleNumber(1);
		device.setFirmwareInformation(firmware);
		network.getDevices().add(device);
		// The device and the network point to each other in both directions.
		device.setParentNetworkRuntime(network);

		ProfinetBuildProvider provider = new ProfinetBuildProvider();
		BuildContext<Object> context = new BuildContext<Object>(project);
		// The third argument is null; the call must return true before the runtime entity can be
		// looked up.
		assertTrue(provider.buildRuntimeModel(context, network, null));

		ProfinetRuntimeConfiguration runtime = null;
		// Scans every system entity and keeps the last PROFINET one, so the check does not depend
		// on where the provider inserts it.
		for (ISystemEntity entity : device.getSystemEntities()) {
			if (entity instanceof ProfinetRuntimeConfiguration) {
				runtime = (ProfinetRuntimeConfiguration) entity;
			}
		}
		assertNotNull(runtime);
		assertEquals("ssp.platform.entity::rio.pnd.fs", runtime.getEntityName());
		assertEquals(2, runtime.getNumberOfChannelsEntityRunsOn());
		// One runtime module per configured module, in the order addModule added them: IW, then
		// OBA4.
		assertEquals(2, runtime.getModuleList().size());
		assertEquals("IW", runtime.getModuleList().get(0).getName());
		assertEquals("OBA4", runtime.getModuleList().get(1).getName());
		// 1 byte for the valid bit plus 2 for the input word gives 3; the output array adds one
		// byte per element, giving 4 for consumption.
		assertEquals(3, runtime.getProduction().getDataLength());
		assertEquals(4, runtime.getConsumption().getDataLength());
		assertEquals(10000L, runtime.getRioGenericConfiguration().getCycleTimeTicker());
		// The single produced flow carries the same 3 as the production's data length, so the flow
		// mapping and the production must change together.
		assertEquals(1, runtime.getRioGenericConfiguration().getDataFlowMapping().getProductions().size());
		assertEquals(3, runtime.getRioGenericConfiguration().getDataFlowMapping().getProductions().get(0).getLength());
		assertNotNull(runtime.getDiagnostics());
		assertEquals(4000, runtime.getTasks().get(0).getMinimalCycleTime());

		// the ids of the device's diagnostic runtime and project server, which their build steps give it
		device.setDiagnosticRtId("prj::packing_line.entity:pnoz_1.mydrt");
		device.setProjectServerId("prj::packing_line.entity:pnoz_1.myps");
		// the build manager's set-up of the device's document converter map
		DocumentConverterMapUtil.createInstance("PNOZ_1").initialise("PNOZ_1");
		List<String> types = new ArrayList<String>();
		// Each returned document is reduced to its type string, so the checks below do not depend
		// on the order of the documents.
		for (SSPDocumentType document : provider.buildXmlModels(context, device, null)) {
			types.add(DocumentUtils.getDocumentType(document));
		}
		// Exactly three documents; the list of types is the failure message, so an extra or absent
		// type shows at once.
		assertEquals(types.toString(), 3, types.size());
		assertTrue(types.toString(), types.contains("ssp.platform.sw_domain::rio.pnd.config"));
		assertTrue(types.toString(), types.contains("ssp.platform.sw_domain::rio.generic.config.v1"));
		assertTrue(types.toString(), types.contains("ssp.platform.sw_domain::sfw.dab.config.v1"));
	}

	/**
	 * A controller PNOZ_1 of the product's controller description, with its PROFINET
	 * configuration in a file of the project, initialised as the device configuration provider
	 * initialises it.
	 */
	private static ProfinetConfiguration addController(IPasProject project) throws Exception {
		// The domain is the project's; model changes made outside its command stack would fail,
		// hence the RecordingCommand.
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/PNOZ_1.device", true));
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/PNOZ_1.profinet", true));
		// Filled from the device inside the command, before it joins the device's container.
		final ProfinetConfiguration configuration = ProfinetFactory.eINSTANCE.createProfinetConfiguration();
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
				// Container and device point to each other before the device is added to its
				// resource, which decides the file it is saved to.
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				// Initialised from the device once the device is linked and in its resource.
				ProfinetEditLogicUtil.initProfinetConfiguration(configuration, device);
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				configurationResource.getContents().add(configuration);
			}
		});
		// Both files are written after the command completes, with every link in place.
		deviceResource.save(null);
		configurationResource.save(null);
		return configuration;
	}

	/**
	 * Starts the platform as the mapping plug-in's tests do, with an install area holding the
	 * product's controller description, which has a PROFINET IO device part (the device description
	 * service reads PASConfig/devices and checks each file's checksum).
	 */
	private static void startWithProfinetController(File install) throws Exception {
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// The relative source path only resolves from this project's folder beside the product
		// project; the copy fails if controller.ddf.xml already exists in the target.
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());
		// The install area must be set before EquinoxWorkspace.start reads it.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
	}
}
