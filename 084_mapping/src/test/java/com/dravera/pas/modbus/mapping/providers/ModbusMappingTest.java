/*
 * Builds the same kind of project as a running workspace would: a device whose Modbus
 * configuration has its server table. It adds a Modbus/TCP client connection through the editor's
 * command utility. It then follows the connection's reception data access through three platform
 * services. The mappable target service offers it, the Modbus I/O points provider lists it as an
 * input, and the mapper records a mapping between its link and a program variable's link. The
 * write range of the server table serves as the negative case: it gets a link but no mapping, so
 * isMapped is false for it.
 */
package com.dravera.pas.modbus.mapping.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.ui.provider.ModbusIOPointsProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappableTargetVariablesService;
import com.dravera.pas.platform.interaspect.services.AspectId;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointsProviderService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The I/O of a controller's Modbus configuration is mapped to the controller's variables: a
 * Modbus/TCP client connection dropped on a variable in the mapping editor offers its data access
 * (the Modbus mapping provider the mapping service finds), which the I/O points provider of the
 * Modbus aspect lists among the project's inputs; mapped to a program variable by the links of
 * both sides it is mapped, the server table's write range not.
 */
public class ModbusMappingTest {

	/**
	 * One temporary folder for the class; it is deleted after the class's tests.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aClientConnectionsDataIsOfferedAndMapped() throws Exception {
		File install = folder.newFolder("install");
		new File(install, "PASConfig/devices").mkdirs();
		// The relative path needs the test to run from its module's directory.
		Files.copy(new File("../product/src/product/PASConfig/devices/empty.ddf.xml").toPath(), new File(install, "PASConfig/devices/empty.ddf.xml").toPath());
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/PNOZ_1.device", true));
		// The configuration's resource is named ".modbusconfig" under the project's source folder.
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/.modbusconfig", true));
		final ModbusConfiguration configuration = ModbusFactory.eINSTANCE.createModbusConfiguration();
		// Changes to the domain's resources have to happen inside a write transaction, so they run
		// in a recording command.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName("PNOZ_1");
				device.setOrderNo("999999");
				device.setIpAddress("127.0.0.1");
				device.setGatewayAddress("127.0.0.1");
				device.setSubnetMask("255.0.0.0");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				// as the device's Modbus configuration is made: with its server allocation table
				ModbusUtils.configureServerTableForModbusConfiguration(configuration, device);
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				configurationResource.getContents().add(configuration);
			}
		});
		// the editor's "Add Modbus/TCP Client": function code 1 (read coils) reads into a data access
		ModbusConnection connection = (ModbusConnection) ModbusEditCommandUtil.createModbusClientConnectionCommand(configuration);
		// This is the data access that every check below is about.
		ModbusDataAccess reception = connection.getModbusClientSettings().getReceptionDataAccess();

		// Dropping the connection offers exactly one target, its reception data access.
		List<IMAbstractVariable> targets = MappableTargetVariablesService.getInstance().getMappableTargetVariables(null, connection);
		assertEquals(1, targets.size());
		assertEquals(reception, targets.get(0));

		IIOPointsProvider ioPoints = IOPointsProviderService.getInstance().getIOPointsProvider(AspectId.MODBUS_ASPECT_ID);
		// The provider registered for the Modbus aspect id is the Modbus one, so the input list
		// below comes from the Modbus model.
		assertTrue(ioPoints instanceof ModbusIOPointsProvider);
		assertTrue(ioPoints.getInputIOVariables(project).contains(reception));

		// Element 1 of the link names the controller, "PNOZ_1".
		Link receptionLink = GetLinkForIMInterfaceService.getInstance().getLink(project, reception);
		assertEquals("PNOZ_1", receptionLink.getElements()[1].getInstance());
		IMapper mapper = MapperFactory.getMapper(project);
		// The target side is built by hand in the IEC 1131 domain: variable "coils" of type "ARRAY
		// OF BOOL" in program "Main". An array of BOOL matches the coils that the connection
		// reads.
		mapper.createAndSaveMapping(new LinkBuilder(Link.Domain.IEC1131).add("Main", "PROGRAM").add("coils", "ARRAY OF BOOL").toLink(), receptionLink);
		// The reception link counts as mapped once the mapping has been created and saved.
		assertTrue(mapper.isMapped(receptionLink));
		Link writeRangeLink = GetLinkForIMInterfaceService.getInstance().getLink(project, configuration.getModbusServerTable().getModbusServerRange4Write());
		// The write range was never given to createAndSaveMapping, so it is reported as unmapped.
		assertFalse(mapper.isMapped(writeRangeLink));
	}
}
