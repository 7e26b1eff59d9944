/*
 * Checks the round trip of a Modbus data access's logical address. A fresh project gets a
 * controller device with one Modbus client connection, the platform's link service makes a link
 * for that connection's receive data access, and the Modbus link resolver turns the link, and a
 * dotted display name, back into that data access. The install area is set before the workspace
 * starts, the project is made active before its model is edited, and every model edit runs inside
 * one recording command on the project's editing domain.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The I/O of a controller's Modbus configuration has the logical address (link) the mapping
 * stores: the link the platform's link service makes for a client connection's data access names
 * the controller, and the Modbus link resolver resolves it back to that data access.
 */
public class ModbusLinkTest {

	/**
	 * A class rule, so one temporary folder holds both the install area and the projects for the
	 * whole class and is removed afterwards.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aDataAccessLinkNamesTheControllerAndResolvesBack() throws Exception {
		File install = folder.newFolder("install");
		new File(install, "PASConfig/devices").mkdirs();
		// The source path is relative to the working directory, so the copy only finds the
		// product's device description when the test runs from this module's folder.
		Files.copy(new File("../product/src/product/PASConfig/devices/empty.ddf.xml").toPath(), new File(install, "PASConfig/devices/empty.ddf.xml").toPath());
		// Set before EquinoxWorkspace.start, so the platform that starts sees this install area
		// and its copied description.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		// The device and the configuration each go into their own resource under the project's src
		// folder, added inside the command below.
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/PNOZ_1.device", true));
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/PNOZ_1.modbus", true));
		final ModbusConfiguration configuration = ModbusFactory.eINSTANCE.createModbusConfiguration();
		final ModbusConnection connection = ModbusFactory.eINSTANCE.createModbusConnection();
		// Running the edits as a recording command on the domain's command stack makes them one
		// undoable change on the project's model.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName("PNOZ_1");
				device.setOrderNo("999999");
				// The device gets its config container first, because the Modbus configuration is
				// added to that container's children.
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				container.getChildrenLink().add(device);
				// Both sides of the parent relation are set by hand: the container's child list
				// and the device's parent link.
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				configurationResource.getContents().add(configuration);
				connection.setName("Client_1");
				// Name and connection name are both Client_1, which is why the reception interface
				// name checked below reads PNOZ_1.Client_1_Receive.
				connection.setConnectionName("Client_1");
				configuration.getConnections().add(connection);
				connection.setModbusClientSettings(ModbusFactory.eINSTANCE.createModbusClientSettings());
				connection.getModbusClientSettings().setFunctionCode(ModbusFunctionCodes.READ_HOLDING_REGISTERS4X);
				// Initialising for the read-holding-registers code is what gives the client
				// settings the reception data access read after the command.
				ModbusModelUtils.initModbusConnectionGivenFunctionCode(connection, ModbusFunctionCodes.READ_HOLDING_REGISTERS4X);
			}
		});

		ModbusDataAccess reception = connection.getModbusClientSettings().getReceptionDataAccess();
		// The interface name joins the device name, the connection name and a Receive suffix.
		assertEquals("PNOZ_1.Client_1_Receive", reception.getInterfaceName());
		Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, reception);
		assertNotNull(link);
		// Element 1 of the link names the controller instance, so a renamed device would change
		// this value.
		assertEquals("PNOZ_1", link.getElements()[1].getInstance());
		// resolved by the Modbus sub-domain resolver the device link service hands Modbus links to
		// (the product's device descriptions offer no controller with a Modbus system part, so the
		// service's capability check in front of it is not passed here)
		LinkResult result = new ModbusIInterfaceLinkResolver().resolve(project, DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, link));
		// whole arrays come back wrapped, as the mapping shows them
		assertEquals(reception, ((ModbusAbsVarWrapper) result.getInterface()).unWrapVariable());
		// a client namespace names the connection's data access with five parts; shorter ones name none
		ModbusIInterfaceLinkResolver resolver = new ModbusIInterfaceLinkResolver();
		assertNotNull(resolver.getLinkFromDisplayableFormat(project, ILinkResolver.DisplayFormat.USER_PRG, "PNOZ_1.Modbus.Client.Client_1.Receive"));
		assertNull(resolver.getLinkFromDisplayableFormat(project, ILinkResolver.DisplayFormat.USER_PRG, "PNOZ_1.Modbus.Client.Client_1"));
		// Leaving out the Client part also gives null, even though device and connection names
		// still match.
		assertNull(resolver.getLinkFromDisplayableFormat(project, ILinkResolver.DisplayFormat.USER_PRG, "PNOZ_1.Modbus.Client_1"));
	}
}
