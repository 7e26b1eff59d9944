/*
 * Runs the API commands end to end on a real workspace with a temporary install area and project.
 * A device named "Press_1" with an empty EtherNet/IP configuration is added through a recording
 * command, and the same configuration object is then inspected after each call. The first part
 * expects every call to succeed; the second expects a refused call to leave the earlier state as
 * it was.
 */
package com.dravera.pas.ethip.pasapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPI;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The API object the server serves sets a controller up as EtherNet/IP adapter with its cycle
 * time, gives it a scanner output assembly of its instance and endianness and two virtual input
 * modules in it; a cycle time that is no number and modules for an assembly that does not exist are
 * answered with a message.
 */
public class EthernetIPThroughApiTest {

	/**
	 * One temporary folder serves the whole class and is deleted after it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theAdapterAndAScannerAssemblyWithModulesAreSetUp() throws Exception {
		// The controller description from the product tree is copied into a fresh install area,
		// and the install area property is set before the workspace starts so that it is read from
		// there.
		File install = folder.newFolder("install");
		new File(install, "PASConfig/devices").mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(install, "PASConfig/devices/controller.ddf.xml").toPath());
		// The path is relative, so the test relies on being run from its project directory.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		// The commands always work on the active project, so this must come before any API call.
		manager.setProjectActive(project);
		EthipConfiguration configuration = addController(project);
		// The commands are called directly through the API object, with no server manager behind
		// it.
		PASAPI api = new PASAPI(new PASAPIManager(null));

		// "10" is not "Auto", so automatic calculation is turned off and 10 is stored.
		Map<String, Object> result = api.ethernetIPSetup("Press_1", true, "10");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		assertFalse(configuration.isAutoCalcCycleTimeEnabled());
		assertEquals(10, configuration.getConfigCycleTime());
		// Instance 150 is given explicitly, so no free number is searched for.
		result = api.ethernetIPAddScannerOutput("Press_1", "Big Endian", 150);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// Adds two "IW" modules to the scanner output assembly 150.
		result = api.ethernetIPAddVirtualModulesToScannerOutput("Press_1", 150, "IW", 2);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// the scanner's output assembly holds the controller's inputs
		StInputAssembly output = configuration.getStInputAssemblyList().get(0);
		assertEquals(150, output.getInstanceNbr());
		assertEquals("big", output.getEndianess());
		assertEquals(2, output.getInputModuleList().size());

		// "Sometimes" is refused by validation, and the stored 10 stays.
		result = api.ethernetIPSetup("Press_1", true, "Sometimes");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertEquals(10, configuration.getConfigCycleTime());
		// No assembly 151 exists, so the answer is negative and the module count stays 2.
		result = api.ethernetIPAddVirtualModulesToScannerOutput("Press_1", 151, "IW", 1);
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertEquals(2, output.getInputModuleList().size());
	}

	/**
	 * A controller of the product's description with its EtherNet/IP configuration, as the device's
	 * configuration provider makes it.
	 */
	private static EthipConfiguration addController(IPasProject project) {
		// The model belongs to the project's transactional editing domain, so the changes below
		// run inside a recording command on its command stack.
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		// Separate resources in the domain's resource set hold the device and its configuration,
		// so saving the configuration writes only its own resource.
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/Press_1.device", true));
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/.ethip", true));
		final EthipConfiguration configuration = EthipFactory.eINSTANCE.createEthipConfiguration();
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName("Press_1");
				// The order number and release cycle the support check reads.
				device.setOrderNo("312000");
				device.setReleaseCycleNumber(1);
				device.setIpAddress("127.0.0.1");
				device.setGatewayAddress("127.0.0.1");
				device.setSubnetMask("255.0.0.0");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				// Both ends of the parent link are set by hand, the container's children and the
				// device's parent, because the lookups may follow either side.
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				configurationResource.getContents().add(configuration);
			}
		});
		// The caller keeps this object and sees every change the commands make to it.
		return configuration;
	}
}
