/*
 * Builds a project with a Modbus file, adds a read/write client connection inside a recorded
 * command, and checks the accesses the initialiser makes. It then exercises the input validation
 * for names and addresses, applies an address through the edit command, saves, and reloads the
 * file in an unrelated resource set to check the stored values. The steps depend on order: the
 * workspace starts first, the settings exist before the initialiser runs, and saving comes before
 * reloading.
 */
package com.dravera.pas.modbus.logic.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A Modbus/TCP client connection in a project's configuration, edited as the Modbus editor edits
 * it: its function code's data access points are made by the model initialiser, the editor's
 * checks refuse a second connection of the same name and a register address past the address
 * space, the accepted address is set through the edit command, and the saved configuration opens
 * again with its connection and registers.
 */
public class ModbusConnectionChecksTest {

	/**
	 * A class rule, so the temporary folder exists for the whole class and is deleted after it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void wrongValuesAreRefusedAndTheConfigurationSavesAndOpens() throws Exception {
		// The workspace must be running before the project manager can create or activate
		// projects.
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		// The path begins with the project name given to createProject, so the file lands inside
		// that project.
		URI uri = URI.createPlatformResourceURI("/Press_Line/src/.modbus", true);
		final Resource resource = domain.getResourceSet().createResource(uri);
		final ModbusConfiguration configuration = ModbusFactory.eINSTANCE.createModbusConfiguration();
		final ModbusConnection connection = ModbusFactory.eINSTANCE.createModbusConnection();
		// The transactional domain only allows model changes inside a write transaction, which the
		// recorded command provides.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				resource.getContents().add(configuration);
				connection.setName("Client_1");
				connection.setConnectionName("Client_1");
				connection.setPartnerPort(502);
				// The settings must exist before the initialiser runs, since it writes the
				// accesses into them.
				connection.setModbusClientSettings(ModbusFactory.eINSTANCE.createModbusClientSettings());
				connection.getModbusClientSettings().setFunctionCode(ModbusFunctionCodes.READ_WRITE_MULTIPLE_REGISTERS4X);
				// This runs before the connection is added to the configuration, so no device name
				// is found and the access names get no prefix.
				ModbusModelUtils.initModbusConnectionGivenFunctionCode(connection, ModbusFunctionCodes.READ_WRITE_MULTIPLE_REGISTERS4X);
				configuration.getConnections().add(connection);
			}
		});
		ModbusClientSettings settings = connection.getModbusClientSettings();
		// The read/write code makes both accesses, and the transmission one is named from the
		// connection name with the Send suffix.
		assertEquals("Client_1_Send", settings.getTransmissionDataAccess().getName());
		assertTrue(settings.getTransmissionDataAccess().isOutput());
		assertTrue(settings.getReceptionDataAccess().isInput());

		// Client_1 is already taken in the configuration, so the name check answers false under
		// the MethodResult key, while Client_2 is free.
		assertEquals(Boolean.FALSE, ModbusInputValidation.validateConnectionName("Client_1", configuration).get("MethodResult"));
		assertEquals(Boolean.TRUE, ModbusInputValidation.validateConnectionName("Client_2", configuration).get("MethodResult"));
		// 65536 is one past the 16-bit address space, and 65000 plus 537 is 65537, which also runs
		// past it; 100 fits.
		assertFalse(ModbusInputValidation.validWriteStartAddress(65536));
		assertFalse(ModbusInputValidation.validAddressLengthTotal(65000, 537));
		assertTrue(ModbusInputValidation.validWriteStartAddress(100));

		ModbusEditCommandUtil.setDataAccessAddressCommand(configuration, connection, settings.getTransmissionDataAccess(), 100, null);
		// The length is still 1 from the initialiser, so the bounds become 100 and 100 + 1 - 1 =
		// 100.
		assertEquals("100 100 ", ((IfaceDataTypeArray) settings.getTransmissionDataAccess().getDatatype()).getArraySize().get(0));
		resource.save(Collections.emptyMap());

		// A fresh resource set with an XMI factory for every extension reads the saved file on its
		// own, independent of the editing domain.
		ResourceSetImpl other = new ResourceSetImpl();
		other.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		ModbusConfiguration opened = (ModbusConfiguration) other.getResource(uri, true).getContents().get(0);
		assertEquals(1, opened.getConnections().size());
		ModbusConnection openedConnection = (ModbusConnection) opened.getConnections().get(0);
		assertEquals("Client_1", openedConnection.getConnectionName());
		assertEquals(502, openedConnection.getPartnerPort());
		assertEquals(ModbusFunctionCodes.READ_WRITE_MULTIPLE_REGISTERS4X, openedConnection.getModbusClientSettings().getFunctionCode());
		ModbusDataAccess send = openedConnection.getModbusClientSettings().getTransmissionDataAccess();
		assertEquals(100, send.getAddress());
		assertEquals(1, send.getLength());
		assertEquals("100 100 ", ((IfaceDataTypeArray) send.getDatatype()).getArraySize().get(0));
		// The test never creates a server table, so after reloading the configuration has none.
		assertNull(opened.getModbusServerTable());
	}
}
