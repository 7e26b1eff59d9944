package com.dravera.pas.motion.safetycard.stober.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.CreateConnectionCommand;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.FunctionCreationCommand;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPasswordUtils;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SetPasswordLevelController;
import com.dravera.pas.motion.safetycard.common.logic.project.CreateNewSafetyCardConfigController;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardComponentProjectManagerAdapter;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.transfer.TransferController;
import com.dravera.pas.motion.safetycard.common.logic.transfer.TransferController.TransferMode;
import com.dravera.pas.motion.safetycard.common.logic.util.FunctionHelper;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardDeviceData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.testsupport.EquinoxValidation;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A safety card configuration is made as the new card wizard, the card editor and the transfer
 * dialog of the safety card GUI make it: a card of the SE6 type is created in a project, a safety
 * function block is added to it and connected to an input of the card, the configuration is
 * exported to a file and imported into another card, and a password level is asked for.
 */
public class SafetyCardConfigurationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static int projects;

	@BeforeClass
	public static void startRuntime() throws Exception {
		EquinoxValidation.startWithWorkspaceAndRegistry();
		// the device descriptions this plug-in contributes
		DataDefinitionFunctionController.getInstance()
				.loadData(new File(SafetyCardConfigurationTest.class.getResource("/devices").toURI()));
	}

	@Test
	public void configuresExportsAndImportsACard() throws Exception {
		SafetyCardProject project = newProject();
		SafetyCard card = newCard(project, "Feed", "1234567");
		assertEquals(PasswordLevel.FULL, card.getInformation().getPasswordLevel());
		assertEquals(1, card.getFunctionsContainer().getFunctions().size()); // the SS1 of the axis

		// a safety function block is added ...
		Location location = DiagramFactory.eINSTANCE.createLocation();
		location.setX(0);
		location.setY(1);
		FunctionCreationCommand create = new FunctionCreationCommand(card, SafetyFunctionType.SLS, location, null);
		assertTrue(create.canExecute());
		create.execute();
		SafetyFunction sls = (SafetyFunction) create.getFunction();
		assertEquals(2, card.getFunctionsContainer().getFunctions().size());
		assertEquals(SafetyFunctionType.SLS, sls.getSafetyFunctionType());
		// its speed limit takes the card's user-defined speed unit, as the block's page reads it
		assertNotNull(SafetyFunctionInspector.getSafeUserDefinableParameter(sls, "SLS#speed_thr").getUserDefinedUnitCategory());

		// ... and its activation is connected to the card's first input
		SafetyCardIO input = cardIO(card, IOType.INPUT, "1");
		FunctionIO act = functionIO(sls, "ACT");
		CreateConnectionCommand connect = new CreateConnectionCommand(card, null);
		connect.setSourceOrTarget(input, CreateConnectionCommand.IOConnectionType.SOURCE, location);
		connect.setSourceOrTarget(act, CreateConnectionCommand.IOConnectionType.TARGET, location);
		assertTrue(connect.canExecute());
		connect.execute();
		assertEquals(1, connectionsOf(card, act).size());

		// the configuration goes to a file ...
		File file = new File(folder.getRoot(), "Feed" + TransferController.CONFIGURATION_FILE_EXTENSION);
		TransferController export = new TransferController(TransferMode.EXPORT, card, List.of(file.getPath()));
		assertTrue(export.getTransferData().getMessage(), export.transfer(null));
		assertTrue(Files.readString(file.toPath()).contains("1234567"));

		// ... and from there into another card, which then has the block and its connection
		SafetyCard other = newCard(project, "Belt", "7654321");
		TransferController importer = new TransferController(TransferMode.IMPORT, other, List.of(file.getPath()));
		assertTrue(importer.getTransferData().getMessage(), importer.transfer(null));
		Function imported = other.getFunctionsContainer().getFunctions().stream()
				.filter(f -> f instanceof SafetyFunction sf && sf.getSafetyFunctionType() == SafetyFunctionType.SLS)
				.findFirst().orElse(null);
		assertNotNull(imported);
		Connection connection = connectionsOf(other, functionIO(imported, "ACT")).get(0);
		assertEquals(IOSystem.IO, connection.getSafetyCardIO().getIoSystem());
		assertEquals("1", connection.getSafetyCardIO().getAddress());

		// a card not selected is no import target
		assertFalse(new TransferController(TransferMode.IMPORT, null, List.of(file.getPath())).transfer(null));
	}

	@Test
	public void offersTheSumBlockAndAWholeNumberMotorBrake() throws Exception {
		SafetyCard card = newCard(newProject(), "Turn", "2223334");
		// the palette's logic block is one the card type describes, so the editor places it
		assertTrue(FunctionHelper.isNewInstancePermited(card, LogicalFunctionType.SUM));
		// the motor page reads the brake as a number (0 without, 1 with brake)
		assertEquals("0", SafetyFunctionInspector.getSafeIntegerValue(card.getMotorContainer().getMotors().get(0), "MOTOR#brake"));
	}

	@Test
	public void refusesAPasswordLevelWithoutItsPassword() throws Exception {
		SafetyCard card = newCard(newProject(), "Lift", "1112223");
		SetPasswordLevelController levels = new SetPasswordLevelController(card);
		assertTrue(levels.setPasswordLevel(PasswordLevel.READONLY, ""));
		assertEquals(PasswordLevel.READONLY, card.getInformation().getPasswordLevel());

		// the level dialog hands on the password as the card keeps it: hashed
		assertFalse(levels.setPasswordLevel(PasswordLevel.FULL, SafetyCardPasswordUtils.sha1AndBase64Encode("guessed1")));
		assertEquals(PasswordLevel.READONLY, card.getInformation().getPasswordLevel());
		// a block is not added while the card is read only
		Location location = DiagramFactory.eINSTANCE.createLocation();
		assertFalse(new FunctionCreationCommand(card, SafetyFunctionType.SLS, location, null).canExecute());

		assertTrue(levels.setPasswordLevel(PasswordLevel.FULL, SafetyCardPasswordUtils.sha1AndBase64Encode("Full1234")));
		assertEquals(PasswordLevel.FULL, card.getInformation().getPasswordLevel());
	}

	/**
	 * A motion project of the workspace, made as the new project wizard makes it, with its safety
	 * card part as this plug-in's project manager contribution makes it.
	 */
	private static SafetyCardProject newProject() throws Exception {
		IProject eclipseProject = ResourcesPlugin.getWorkspace().getRoot().getProject("Line" + ++projects);
		MotionProject motionProject = MotionProjectManager.getInstance().createProject(eclipseProject, null, "Tester",
				"", "1.0");
		new SafetyCardComponentProjectManagerAdapter().onMotionProjectCreated(motionProject);
		return SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(motionProject);
	}

	/**
	 * A card of the SE6 type made as the new card wizard makes it.
	 */
	private static SafetyCard newCard(SafetyCardProject project, String name, String serial) throws Exception {
		CreateNewSafetyCardConfigController wizard = new CreateNewSafetyCardConfigController(project);
		List<SafetyCardDeviceData> types = wizard.getSafetyCardDeviceTypes();
		for (int i = 0; i < types.size(); i++) {
			if (types.get(i).getOrderNumber().equals("680110")) {
				wizard.setSelectedSafetyCardTypeIndex(i);
			}
		}
		wizard.setSelectedFirmwareVersionIndex(0);
		wizard.setSafetyCardName(name);
		wizard.setSafetyCardSerial(serial, project);
		wizard.setPassword(PasswordLevel.FULL, "Full1234", "Full1234", "Main1234");
		wizard.setPassword(PasswordLevel.MAINTENANCE, "Main1234", "Main1234", "Full1234");
		return wizard.createNewSafetyCardWithCurrentSettings("1");
	}

	private static SafetyCardIO cardIO(SafetyCard card, IOType type, String address) {
		return card.getSafetyCardIOConfigs().getIos().stream()
				.filter(io -> io.getIoType() == type && io.getIoSystem() == IOSystem.IO && address.equals(io.getAddress()))
				.findFirst().orElseThrow();
	}

	private static FunctionIO functionIO(Function function, String name) {
		return function.getFunctionIOContainer().getFunctionIOs().stream().filter(io -> name.equals(io.getNameID()))
				.findFirst().orElseThrow();
	}

	private static List<Connection> connectionsOf(SafetyCard card, FunctionIO io) {
		return card.getConnectionsContainer() == null ? Collections.emptyList()
				: card.getConnectionsContainer().getConnections().stream().filter(c -> c.getFunctionIO() == io).toList();
	}
}
