/*
 * Starts the platform with the product's controller description, makes an active project holding
 * one controller with a saved PROFINET configuration, and calls PROFINET commands the API manager
 * finds by id. Each command is initialised with the device name plus its own parameters and then
 * run; its answer map carries MethodResult and the configuration's counters. Every refused call is
 * followed by a check that the answer or the model still shows the earlier state.
 */
package com.dravera.pas.profinet.integration;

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
import com.dravera.pas.profinet.integration.codes.ProfinetIntegrationCodes;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetFactory;
import com.dravera.pas.profinet.model.useage.util.ProfinetEditLogicUtil;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.file.Files;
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
 * The API's PROFINET commands change the PROFINET configuration of a controller of the active
 * project, as a script calls them through the API server, and answer with the configuration's
 * module count, bytes and cycle time: modules the send bytes left cannot take, a cycle time
 * below the device's minimum and an empty individual diagnostic flag are refused and leave the
 * configuration as it was.
 */
public class ProfinetApiCommandTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void commandsAnswerForTheConfigurationOfTheDevice() throws Exception {
		// The install area is set up and the platform started before any project is made.
		startWithProfinetController(folder.newFolder("install"));
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Packing_Line", true, "", "");
		manager.setProjectActive(project);
		// Commands act on the active project's controller named by DeviceName, so the project is
		// active and holds the controller before any command runs.
		ProfinetConfiguration configuration = addController(project);

		PASAPIManager apiManager = new PASAPIManager(null);
		IPASAPICommand addModules = apiManager.findCommand("pas.server.api.offline.dynamic.profinet.add.modules");
		// Two input words take 2 send bytes each: 256 goes to 252, and the 64 virtual modules go
		// to 62.
		Map<String, Object> result = run(addModules, apiManager, "ModuleType", "IW", "Multiple", 2);
		// The answer's toString is the failure message, so a failing command shows its whole
		// answer.
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		assertEquals(2, result.get(ProfinetIntegrationCodes.PROFINET_TOTAL_MODULE_COUNT));
		assertEquals(252, result.get(ProfinetIntegrationCodes.PROFINET_SEND_BYTES_REMAINING));
		assertEquals(62, result.get(ProfinetIntegrationCodes.PROFINET_MODULES_REMAINING));

		// 252 send bytes are left: an input double word array of 64 needs 256
		result = run(addModules, apiManager, "ModuleType", "IDA64", "Multiple", 1);
		// 256 bytes are needed against 252 left; the answer still reports a count of 2, and the
		// model's list confirms that nothing was added.
		assertEquals(result.toString(), Boolean.FALSE, result.get("MethodResult"));
		assertEquals(2, result.get(ProfinetIntegrationCodes.PROFINET_TOTAL_MODULE_COUNT));
		assertEquals(2, configuration.getModules().size());

		// the device's PROFINET entity takes 4 to 100 ms
		IPASAPICommand setCycleTime = apiManager.findCommand("pas.server.api.offline.dynamic.profinet.set.cycletime");
		result = run(setCycleTime, apiManager, "CycleTime", "3", null, null);
		assertEquals(result.toString(), Boolean.FALSE, result.get("MethodResult"));
		// The refusal leaves automatic calculation on, as it was after initialisation.
		assertEquals(Boolean.TRUE, result.get(ProfinetIntegrationCodes.PROFINET_AUTO_CALC_CYCLE_TIME));
		result = run(setCycleTime, apiManager, "CycleTime", "12", null, null);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// An accepted fixed time switches automatic calculation off, and the answer reports the
		// time as a string.
		assertEquals(Boolean.FALSE, result.get(ProfinetIntegrationCodes.PROFINET_AUTO_CALC_CYCLE_TIME));
		assertEquals("12", result.get(ProfinetIntegrationCodes.PROFINET_CYCLE_TIME));

		// an individual diagnostic flag left empty is refused and nothing changes
		boolean diagnosticsBefore = configuration.getDiagnosticGroup().getProfinetDiagnostics().get(0).isEnabled();
		IPASAPICommand activateDiagnostics = apiManager.findCommand("pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceActivateDiagnostics");
		result = run(activateDiagnostics, apiManager, "activateDiagnostics", !diagnosticsBefore, "activateIndividualDiagnostics",
				new Object[] { true, false, null, false, true, false, true });
		assertEquals(result.toString(), Boolean.FALSE, result.get("MethodResult"));
		assertEquals(diagnosticsBefore, configuration.getDiagnosticGroup().getProfinetDiagnostics().get(0).isEnabled());
	}

	/**
	 * Always puts the device name and one parameter, plus a second when key2 is not null, then
	 * initialises the given command with them and runs it. The same command object is initialised
	 * again for each call.
	 */
	private static Map<String, Object> run(IPASAPICommand command, PASAPIManager apiManager, String key, Object value, String key2, Object value2) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("DeviceName", "PNOZ_1");
		parameters.put(key, value);
		if (key2 != null) {
			parameters.put(key2, value2);
		}
		command.initialise(parameters, apiManager);
		return command.startCommand();
	}

	/**
	 * A controller PNOZ_1 of the product's controller description, with its PROFINET
	 * configuration in a file of the project, initialised as the device configuration provider
	 * initialises it.
	 */
	private static ProfinetConfiguration addController(IPasProject project) throws Exception {
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/PNOZ_1.device", true));
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/PNOZ_1.profinet", true));
		final ProfinetConfiguration configuration = ProfinetFactory.eINSTANCE.createProfinetConfiguration();
		// Model changes go through a recording command on the domain's stack, as the transactional
		// domain requires.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName("PNOZ_1");
				// The order number and release cycle number select the controller description
				// copied into the install area, which the cycle time check above depends on.
				device.setOrderNo("312000");
				device.setReleaseCycleNumber(1);
				device.setIpAddress("127.0.0.1");
				device.setGatewayAddress("127.0.0.1");
				device.setSubnetMask("255.0.0.0");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				// The configuration is initialised only after the device is in its container and
				// resource.
				ProfinetEditLogicUtil.initProfinetConfiguration(configuration, device);
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				configurationResource.getContents().add(configuration);
			}
		});
		// Both files are saved before any command runs.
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
		// The product's controller description is copied, not the empty one, so the device has a
		// PROFINET IO device part.
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());
		// Set before the start so the platform reads device descriptions from this install area.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
	}
}
