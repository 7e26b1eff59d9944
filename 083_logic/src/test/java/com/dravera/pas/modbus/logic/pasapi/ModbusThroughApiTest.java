/*
 * Drives the server's API object against a freshly made project that holds one controller and its
 * Modbus configuration. It first checks that good calls work: it creates a Modbus/TCP client
 * connection and sets its reception range, then a raw UDP connection with multicast send and
 * receive. Each time it reads the model objects back through the configuration. It then checks
 * that bad calls are refused: they return "MethodResult" false and leave the model unchanged. The
 * API calls name the device and connection by name, so they only work after addController has
 * placed "Press_1" in the active project.
 */
package com.dravera.pas.modbus.logic.pasapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.UDPConnection;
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
 * The API object the server serves gives a controller's Modbus configuration a Modbus/TCP client
 * connection and the range it reads, and a raw UDP connection that sends and receives by
 * multicast; a function code that does not exist, a write range on a reading connection and a
 * multicast group outside the multicast range are answered with a message.
 */
public class ModbusThroughApiTest {

	/**
	 * One temporary folder for the class, holding both the install area and the projects folder.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void connectionsAreMadeAndSetUp() throws Exception {
		File install = folder.newFolder("install");
		new File(install, "PASConfig/devices").mkdirs();
		// The controller description is copied here, not the empty one, so that the API finds a
		// controller for the device's order number.
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(install, "PASConfig/devices/controller.ddf.xml").toPath());
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		// The configuration returned is the model object the API changes, so the assertions below
		// read the API's effects directly from it.
		ModbusConfiguration configuration = addController(project);
		PASAPI api = new PASAPI(new PASAPIManager(null));

		// The failure message is the whole returned map, so a refused call shows what the API
		// answered.
		Map<String, Object> result = api.createModbusTCPClientConnection("Press_1", "Client_1", 0, "192.168.0.51", 502, 1,
				"ReadHoldingRegister4x", 10, "Auto", 0, 1000);
		// "MethodResult" carries the Boolean outcome of each call; true means the change was made.
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// Arguments 10 and 8 set the reception range, so the reception data access has length 8,
		// as checked below.
		result = api.setModbusTCPClientConnectionDataSettingsReceive("Press_1", "Client_1", 10, 8, false);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// The first connection created is at index 0 of the configuration's connection list.
		ModbusConnection client = (ModbusConnection) configuration.getConnections().get(0);
		assertEquals(ModbusFunctionCodes.READ_HOLDING_REGISTERS4X, client.getModbusClientSettings().getFunctionCode());
		assertEquals(8, client.getModbusClientSettings().getReceptionDataAccess().getLength());

		// "NO_SUCH_CODE" names no function code, so the creation is refused.
		result = api.createModbusTCPClientConnection("Press_1", "Client_2", 0, "192.168.0.51", 502, 1, "NO_SUCH_CODE", 10, "Auto", 0, 1000);
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		// Client_1 reads holding registers, so a send range on it is refused.
		result = api.setModbusTCPClientConnectionDataSettingsSend("Press_1", "Client_1", 20, 4, false);
		assertEquals(Boolean.FALSE, result.get("MethodResult"));

		result = api.createRawUDPConnection("Press_1", "Udp_1", 6000, "192.168.0.60", 6001, false, "TRANSMISSION_RECEPTION", 10, "Auto");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		result = api.setRawUDPConnectionMulticastSendReceive("Press_1", "Udp_1", true, false, "239.0.0.1", "192.168.0.60", "239.0.0.2", 4);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// The UDP connection was the second one created, so it sits at index 1.
		UDPConnection udp = (UDPConnection) configuration.getConnections().get(1);
		assertTrue(udp.isMulticastReceptionEnabled());
		assertEquals("239.0.0.1", udp.getMulticastGroupIP());

		result = api.setRawUDPConnectionMulticastReceive("Press_1", "Udp_1", true, false, "192.168.0.1", "192.168.0.60");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		// The refused calls added nothing: Client_2 was never created, so only Client_1 and Udp_1
		// remain.
		assertEquals(2, configuration.getConnections().size());
	}

	/**
	 * A controller of the product's description with its Modbus configuration, as the device's
	 * configuration provider makes it.
	 */
	private static ModbusConfiguration addController(IPasProject project) {
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		// The resource names the same project "Press_Line" that the test created.
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/Press_1.device", true));
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/.modbusconfig", true));
		final ModbusConfiguration configuration = ModbusFactory.eINSTANCE.createModbusConfiguration();
		// All model changes run in one recording command, because the transactional editing domain
		// only accepts changes inside a write transaction.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName("Press_1");
				device.setOrderNo("312000");
				device.setIpAddress("127.0.0.1");
				device.setGatewayAddress("127.0.0.1");
				device.setSubnetMask("255.0.0.0");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				// The server table is set up before the configuration is attached under the
				// device.
				ModbusUtils.configureServerTableForModbusConfiguration(configuration, device);
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				configurationResource.getContents().add(configuration);
			}
		});
		return configuration;
	}
}
