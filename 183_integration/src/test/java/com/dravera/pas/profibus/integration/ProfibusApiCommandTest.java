package com.dravera.pas.profibus.integration;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The API's PROFIBUS command adds modules to the PROFIBUS configuration of a controller of the
 * active project, as a script calls it through the API server: it answers with the configuration's
 * module count and bytes; an addition past the configuration's input bytes is refused and leaves
 * the configuration as it was; a delete of a module the configuration does not hold is refused.
 */
public class ProfibusApiCommandTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void addModuleCommandAnswersForTheConfigurationOfTheDevice() throws Exception {
		ProfibusTestPlatform.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Packing_Line", true, "", "");
		manager.setProjectActive(project);
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/PNOZ_1.device", true));
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/PNOZ_1.profibus", true));
		final ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				// a controller as the project holds it: named, with its configuration container
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName("PNOZ_1");
				// an order number the device descriptions do not know: no PROFIBUS cycle time limits
				device.setOrderNo("999999");
				device.setIpAddress("127.0.0.1");
				device.setGatewayAddress("127.0.0.1");
				device.setSubnetMask("255.0.0.0");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				configurationResource.getContents().add(configuration);
			}
		});

		deviceResource.save(null);
		configurationResource.save(null);

		PASAPIManager apiManager = new PASAPIManager(null);
		IPASAPICommand command = apiManager.findCommand("pas.server.api.offline.dynamic.profibus.addmodule");
		Map<String, Object> result = run(command, apiManager, "IWA4", 1, 4);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		assertEquals(1, result.get("NoProfibusModules"));
		assertEquals(8, result.get("ProfibusInputSizeExceeded"));

		// 236 input bytes are left: 60 double words do not fit and are refused all together
		result = run(command, apiManager, "ID", 60, 1);
		assertEquals(result.toString(), Boolean.FALSE, result.get("MethodResult"));
		assertEquals(1, result.get("NoProfibusModules"));
		assertEquals(1, configuration.getModules().size());
		assertEquals(8, result.get("ProfibusInputSizeExceeded"));

		// a delete of a container ID that no module has is refused and deletes nothing
		IPASAPICommand delete = apiManager.findCommand("pas.server.api.offline.dynamic.profibus.deletemodule");
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("DeviceName", "PNOZ_1");
		parameters.put("ContainerId", 5);
		delete.initialise(parameters, apiManager);
		result = delete.startCommand();
		assertEquals(result.toString(), Boolean.FALSE, result.get("MethodResult"));
		assertEquals(1, configuration.getModules().size());
	}

	private static Map<String, Object> run(IPASAPICommand command, PASAPIManager apiManager, String moduleType, int amount, int arraySize) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("DeviceName", "PNOZ_1");
		parameters.put("ModuleType", moduleType);
		parameters.put("Amount", amount);
		parameters.put("ArraySize", arraySize);
		command.initialise(parameters, apiManager);
		return command.startCommand();
	}
}
