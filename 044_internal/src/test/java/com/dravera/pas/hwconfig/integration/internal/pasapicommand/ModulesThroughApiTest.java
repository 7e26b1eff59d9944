/*
 * Checks, in a started workspace with a real project, what the server API does to a controller's
 * modules. The test fills a temporary install area with a device description, starts the
 * workspace, then creates and activates a project before building the controller in one recorded
 * transaction. Only then does it call the API. It judges each call by the MethodResult and
 * MethodMessage entries of the returned map and by the controller's logical module list.
 */
package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPI;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The API object the server serves adds the catalogue's module to a controller at the next free
 * slot, twice; a module the catalogue does not hold and a test value for a position without a
 * module are answered with a message.
 */
public class ModulesThroughApiTest {

	/**
	 * One folder serves the whole class: it is created before the first test and deleted after the
	 * last.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void modulesAreAddedAtTheNextFreeSlot() throws Exception {
		File install = folder.newFolder("install");
		// The description is copied into PASConfig/devices below the install area, so the
		// directory has to exist before Files.copy runs.
		new File(install, "PASConfig/devices").mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(install, "PASConfig/devices/controller.ddf.xml").toPath());
		// The install area is set before the workspace starts, so the started platform sees the
		// folder with the copied description.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The project name must match the first segment of the platform resource URIs that
		// addController creates.
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		HardwareDevice hardwareDevice = addController(project);
		// The API is built on a manager given null; the calls below need only the active project.
		PASAPI api = new PASAPI(new PASAPIManager(null));

		Map<String, Object> result = api.addNewModule("Press_1", "PSSu E F 4DI");
		// The map's text is the assertion message, so a failure shows the whole answer.
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		result = api.addNewModule("Press_1", "PSSu E F 4DI");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		List<Module> modules = hardwareDevice.getLogicalModules();
		// Three entries: the head module that addController creates, then the two added modules.
		assertEquals(3, modules.size());
		assertEquals("PSSu E F 4DI", modules.get(1).getMetaData().getModuleName());
		// The second module goes to slot 2, one past the first, which shows the next free slot is
		// searched again on each call.
		assertEquals(1, modules.get(1).getSlotNumber());
		assertEquals(2, modules.get(2).getSlotNumber());

		result = api.addNewModule("Press_1", "No_Such_Module");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		// Position 7 holds no module, because the controller has only the head and two modules.
		result = api.addTestValueToProcessImage("Press_1", 7);
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertTrue(result.toString(), result.get("MethodMessage").toString().length() > 0);
		// Neither refused request changed the configuration.
		assertEquals(3, hardwareDevice.getLogicalModules().size());
	}

	/**
	 * A controller of the product's description with its hardware configuration: the head module.
	 */
	private static HardwareDevice addController(IPasProject project) {
		// All model changes below go through this domain's command stack, because a transactional
		// editing domain accepts changes only inside a write transaction.
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/Press_1.device", true));
		final Resource hardwareResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/.hwconfig_semantic", true));
		final HardwareDevice hardwareDevice = HwconfigFactory.eINSTANCE.createHardwareDevice();
		// The device, its hardware device and the module row are all created in one recorded
		// command, so they appear together.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName("Press_1");
				// The same order number is given to the head module's metadata below.
				device.setOrderNo("312000");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				container.getChildrenLink().add(device);
				// The link is set from both sides: the container's children list and the device's
				// parent.
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				hardwareDevice.setName("Press_1");
				device.getDeviceConfigContainer().getChildrenLink().add(hardwareDevice);
				hardwareDevice.setParentLink(device.getDeviceConfigContainer());
				// The hardware device gets its own resource, apart from the device resource.
				hardwareResource.getContents().add(hardwareDevice);
				ModuleContainer row = HwconfigFactory.eINSTANCE.createModuleContainer();
				hardwareDevice.getDeviceParts().add(row);
				HeadModule head = HwconfigFactory.eINSTANCE.createHeadModule();
				head.setName("Press_1");
				ModuleMetaData metaData = HwconfigFactory.eINSTANCE.createModuleMetaData();
				metaData.setModuleName("Controller");
				metaData.setOrderNumber("312000");
				head.setMetaData(metaData);
				row.getModules().add(head);
			}
		});
		// The returned object is the one filled inside the command, so the test reads the live
		// module list through it.
		return hardwareDevice;
	}
}
