/*
 * Runs one end-to-end build in a started Equinox workspace. It creates a project with one
 * controller, adds a Modbus/TCP client through the editor's commands, builds a small runtime
 * network for the same device, and checks what ModbusBuildProvider writes into it. The two build
 * calls must run in order: buildRuntimeModel attaches the Modbus entity to the device, and
 * buildXmlModels reads that entity afterwards. Before the second call, the test gives the device
 * the ids and converter map that other build steps would otherwise supply.
 */
package com.dravera.pas.modbus.runtime.buildProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.runtime.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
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
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.RIOMBTCPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSTCPCONNECTIONRMCOMBINED;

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
 * A build writes the Modbus/TCP part of a controller's runtime configuration: for a controller of the product's
 * description with a Modbus configuration holding one Modbus/TCP client connection that reads 4 coils, the build
 * provider adds the Modbus runtime entity to the device with its task, the connection (its partner, function code
 * and read area) and the connection's production (the 4 coils and the valid bit), and writes its I/O, generic and
 * device application documents.
 */
public class ModbusBuildProviderTest {

	/**
	 * One temporary folder serves the whole class; it is created before the tests run and deleted
	 * after them, and both the install area and the projects live in it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theBuildWritesTheModbusRuntimeConfigurationOfTheDevice() throws Exception {
		File install = folder.newFolder("install");
		// The install area gets a devices folder holding the controller description, copied from
		// the product sources by a path relative to the working directory, so the copy only
		// succeeds when the test runs from a directory beside the product folder.
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());
		// Set before the workspace starts, so the started platform takes this folder as its
		// install area.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		// The returned configuration is the one the client connection is added to below.
		ModbusConfiguration configuration = addController(project);

		// the editor's "Add Modbus/TCP Client": reads coils; 4 of them from the partner on this machine
		ModbusConnection client = (ModbusConnection) ModbusUICommandController.addModbusClientConnection(configuration);
		// The editor's commands change the model as the UI would; the port is left at its default
		// and is checked as 502 further down.
		ModbusUICommandController.updateConnectionPartnerIP(client, "127.0.0.1");
		ModbusUICommandController.updateModbusConnectionReadDataLength(client, 4);
		// Saved before either build call runs.
		ModbusUtils.saveConfiguration(configuration);

		// the runtime model of the project: the controller, as the build system makes it
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		network.setSystemCycleTickTime(1000);
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		// The name, the order number (312000, given as an int here and as a string in
		// addController) and the release cycle 1 all match the project device created in
		// addController.
		device.setDeviceName("PNOZ_1");
		device.setDeviceOrderNumber(312000);
		device.setEngineeringDefinitionExists(true);
		PilzRTFirmwareInformation firmware = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		firmware.setReleaseCycleNumber(1);
		device.setFirmwareInformation(firmware);
		network.getDevices().add(device);
		// The device is linked both ways: added to the network's list and pointed back at its
		// parent.
		device.setParentNetworkRuntime(network);

		ModbusBuildProvider provider = new ModbusBuildProvider();
		BuildContext<Object> context = new BuildContext<Object>(project);
		// The third argument is null, and true means the provider built the runtime model.
		assertTrue(provider.buildRuntimeModel(context, network, null));

		// The entity is looked up on the device by its class, so null here means the provider
		// added none.
		ModbusTCPSystemEntity entity = device.getSystemEntity(ModbusTCPSystemEntity.class);
		assertNotNull("the controller gets its Modbus entity", entity);
		assertEquals("ssp.platform.entity::rio.mbtcp.udp.st", entity.getEntityName());
		assertEquals(1, entity.getModbusTCPConnectionList().size());
		ModbusTCPConnection connection = entity.getModbusTCPConnectionList().get(0);
		assertTrue(connection.isIsClient());
		assertEquals(client.getConnectionName(), connection.getName());
		assertEquals("127.0.0.1", connection.getTcpIPConnection().getIpConnection().getCommunicationPartner().getIpAddress());
		// 502 is the standard Modbus/TCP port; the test never set a port, so the client's default
		// carries through the build.
		assertEquals(502, connection.getTcpIPConnection().getIpConnection().getCommunicationPartner().getPort());
		assertEquals(ModbusFunctionCodes.READ_COILS0X, connection.getClientSettings().getFunctionCode());
		// The read data length of 4 set above becomes the reception length.
		assertEquals(4, connection.getClientSettings().getReceptionLength());
		// the device description's limits of the Modbus entity
		Task task = entity.getTasks().get(0);
		assertEquals(1000, task.getMinimalCycleTime());
		assertEquals(100000, task.getMaximalCycleTime());
		// the client's production: the 4 coils and the valid bit, joined to the connection
		assertEquals(1, task.getProductions().size());
		Production production = task.getProductions().get(0);
		// Five elements: the 4 coils plus the valid bit.
		assertEquals(5, production.getElements().size());
		// The entity's data flow node map links the production back to its connection.
		assertEquals(connection, entity.getDataFlowNodeMap().getEntry(production));

		// the ids of the device's diagnostic runtime and project server, which their build steps give it
		device.setDiagnosticRtId("prj::press_line.entity:pnoz_1.mydrt");
		device.setProjectServerId("prj::press_line.entity:pnoz_1.myps");
		// the build manager's set-up of the device's document converter map
		DocumentConverterMapUtil.createInstance("PNOZ_1").initialise("PNOZ_1");
		List<SSPDocumentType> documents = provider.buildXmlModels(context, device, null);
		List<String> types = new ArrayList<String>();
		RIOMBTCPCONFIGCONTENT io = null;
		// Records every document's type for the assertion messages below, and keeps the document
		// whose content is the Modbus/TCP I/O configuration.
		for (SSPDocumentType document : documents) {
			types.add(DocumentUtils.getDocumentType(document));
			Object content = document.getDocumentContent().getDocumentContentAny().getAny();
			if (content instanceof RIOMBTCPCONFIGCONTENT) {
				io = (RIOMBTCPCONFIGCONTENT) content;
			}
		}
		// Exactly three documents: the I/O, generic and device application documents.
		assertEquals(3, documents.size());
		assertTrue(types.toString(), types.contains("ssp.platform.sw_domain::rio.mbtcp.config.v1"));
		assertTrue(types.toString(), types.contains("ssp.platform.sw_domain::rio.generic.config.v1"));
		assertTrue(types.toString(), types.contains("ssp.platform.sw_domain::sfw.dab.config.v1"));
		// the I/O document (version 2.1 in the description) holds the client connection: partner and function code
		assertNotNull(io);
		List<TMODBUSTCPCONNECTIONRMCOMBINED> connections = io.getTModbusTcpUdpConfiguration().getTModbusTcpConnectionList().getTModbusTcpConnection();
		assertEquals(1, connections.size());
		assertTrue(connections.get(0).getBIsClient().isValue());
		assertEquals("127.0.0.1", connections.get(0).getTTcpIpConnection().getTIpConnection().getTCommunicationPartner().getTIPAddress().getValue());
		// Function code 1 in the XML is the Modbus Read Coils code, matching the READ_COILS0X
		// checked on the runtime connection.
		assertEquals(1, connections.get(0).getTModbusClient().getEFunctionCode().getValue());
	}

	/**
	 * A controller PNOZ_1 of the product's controller description, which gets its Modbus configuration as a new
	 * device gets its configurations.
	 */
	private static ModbusConfiguration addController(IPasProject project) throws Exception {
		// The device is created and linked inside a RecordingCommand because a transactional
		// editing domain allows model changes only within a write transaction.
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		// The device gets its own resource file under the project's src folder.
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/PNOZ_1.device", true));
		final Device device = DeviceFactory.eINSTANCE.createDevice();
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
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
			}
		});
		// Saved after the command has run, so the file holds the finished device.
		deviceResource.save(null);
		// Creates the device's configurations; the test takes the first child of the config
		// container as the Modbus configuration, so the cast fails if another configuration comes
		// first.
		DeviceServiceUtils.createDeviceConfigurations(project, device);
		return (ModbusConfiguration) device.getDeviceConfigContainer().getChildrenLink().get(0);
	}
}
