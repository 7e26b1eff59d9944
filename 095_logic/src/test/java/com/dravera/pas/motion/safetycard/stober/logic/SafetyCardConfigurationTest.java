/*
 * Exercises the safety-card model end to end on a headless OSGi runtime that starts once per
 * class, with card descriptions loaded from the test resources. Helpers make a fresh workspace
 * project per test, named through a static counter, create an SE6 card as the new-card wizard
 * does, and look up card I/Os, block I/Os and connections. The tests add and wire blocks through
 * the editor's commands and carry configurations through export, import and the saved transfer
 * XML. They also check parameter rules and password levels, and run the clipboard-bound cut in a
 * child JVM with a display. Model changes made outside commands go through EMFResourceModifier
 * without undo support.
 */
package com.dravera.pas.motion.safetycard.stober.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.ProjectData;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.MinMaxRule;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.CreateConnectionCommand;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.FunctionCreationCommand;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPasswordUtils;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SetPasswordLevelController;
import com.dravera.pas.motion.safetycard.common.logic.project.CreateNewSafetyCardConfigController;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardComponentProjectManagerAdapter;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.transfer.TransferController;
import com.dravera.pas.motion.safetycard.common.logic.transfer.TransferController.TransferMode;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferDataConverter;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferModelUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.FunctionHelper;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.compatible.Dis3TransferCompat;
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
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.stober.logic.ini.BasicDriveSectionDataValidator;
import com.dravera.pas.motion.safetycard.stober.logic.ini.DriveSectionData;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;
import com.dravera.pas.testsupport.EquinoxValidation;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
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

	/**
	 * A fresh directory per test for exported configurations, the saved XML and the INI files,
	 * deleted after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Numbers projects across all tests so each one gets a new name; it is static because JUnit
	 * makes a new instance for every test.
	 */
	private static int projects;

	@BeforeClass
	public static void startRuntime() throws Exception {
		// Runs once for the class, and the workspace stays up for all tests, which is why project
		// names must not repeat.
		EquinoxValidation.startWithWorkspaceAndRegistry();
		// the device descriptions this plug-in contributes
		DataDefinitionFunctionController.getInstance()
				.loadData(new File(SafetyCardConfigurationTest.class.getResource("/devices").toURI()));
	}

	@Test
	public void configuresExportsAndImportsACard() throws Exception {
		SafetyCardProject project = newProject();
		SafetyCard card = newCard(project, "Feed", "1234567");
		// A card made with its passwords set starts at the full level.
		assertEquals(PasswordLevel.FULL, card.getInformation().getPasswordLevel());
		assertEquals(1, card.getFunctionsContainer().getFunctions().size()); // the SS1 of the axis

		// a safety function block is added ...
		Location location = DiagramFactory.eINSTANCE.createLocation();
		location.setX(0);
		location.setY(1);
		FunctionCreationCommand create = new FunctionCreationCommand(card, SafetyFunctionType.SLS, location, null);
		// canExecute is checked first, as the editor does; it is false on a read-only card, as the
		// password test shows.
		assertTrue(create.canExecute());
		create.execute();
		// The command keeps the function it created, so it can be read back after execute.
		SafetyFunction sls = (SafetyFunction) create.getFunction();
		assertEquals(2, card.getFunctionsContainer().getFunctions().size());
		assertEquals(SafetyFunctionType.SLS, sls.getSafetyFunctionType());
		// its speed limit takes the card's user-defined speed unit, as the block's page reads it
		assertNotNull(SafetyFunctionInspector.getSafeUserDefinableParameter(sls, "SLS#speed_thr").getUserDefinedUnitCategory());

		// ... and its activation is connected to the card's first input
		SafetyCardIO input = cardIO(card, IOType.INPUT, "1");
		FunctionIO act = functionIO(sls, "ACT");
		// A connection is built in two steps, source first and then target; the location is only
		// passed through.
		CreateConnectionCommand connect = new CreateConnectionCommand(card, null);
		connect.setSourceOrTarget(input, CreateConnectionCommand.IOConnectionType.SOURCE, location);
		connect.setSourceOrTarget(act, CreateConnectionCommand.IOConnectionType.TARGET, location);
		assertTrue(connect.canExecute());
		connect.execute();
		// connectionsOf returns an empty list while the card has no connections container, so this
		// fails on a count and not with an exception.
		assertEquals(1, connectionsOf(card, act).size());

		// the configuration goes to a file ...
		File file = new File(folder.getRoot(), "Feed" + TransferController.CONFIGURATION_FILE_EXTENSION);
		TransferController export = new TransferController(TransferMode.EXPORT, card, List.of(file.getPath()));
		// The transfer data's message is the failure text shown when transfer returns false.
		assertTrue(export.getTransferData().getMessage(), export.transfer(null));
		// The serial set in the wizard appears in the written file.
		assertTrue(Files.readString(file.toPath()).contains("1234567"));

		// ... and from there into another card, which then has the block and its connection
		SafetyCard other = newCard(project, "Belt", "7654321");
		// A second card of the same project, with a different serial, receives the import.
		TransferController importer = new TransferController(TransferMode.IMPORT, other, List.of(file.getPath()));
		assertTrue(importer.getTransferData().getMessage(), importer.transfer(null));
		Function imported = other.getFunctionsContainer().getFunctions().stream()
				.filter(f -> f instanceof SafetyFunction sf && sf.getSafetyFunctionType() == SafetyFunctionType.SLS)
				.findFirst().orElse(null);
		assertNotNull(imported);
		// The imported block's activation is wired to the receiving card's own input, with the
		// same system and address as before.
		Connection connection = connectionsOf(other, functionIO(imported, "ACT")).get(0);
		assertEquals(IOSystem.IO, connection.getSafetyCardIO().getIoSystem());
		assertEquals("1", connection.getSafetyCardIO().getAddress());

		// a card not selected is no import target
		assertFalse(new TransferController(TransferMode.IMPORT, null, List.of(file.getPath())).transfer(null));
	}

	/**
	 * A drive's two-axis card is saved as the motion program saves it (the card's transfer XML at the
	 * drive's path) and read back as its next start reads it: axes, units, blocks and their wiring
	 * are kept, also after the configuration went out to a file and came back into the card.
	 */
	@Test
	public void keepsATwoAxisCardWithUserUnitsThroughSaveAndRestart() throws Exception {
		SafetyCardProject project = newProject();
		// The highest firmware known for order number 680120; it is used for the card, the XML
		// save options and the axis count read back.
		String firmware = DataDefinitionFunctionController.getHighestKnownFirmwareVersion("680120");
		// as the program makes a drive's card from its section (SX6, AxisCount = 2)
		SafetyCard card = SafetyCardConfigUtil.createNewSafetyCardInstance("680120", "", "SX6: 680120", firmware,
				new ArrayList<>(), PasswordLevel.FULL, "1", 2);
		// The card is added to the project and saved before any block exists, as when the program
		// makes a drive's card.
		SafetyCardProjectManager.addCardToProject(card, project);
		project.saveProject();
		SafetyFunction sls = null;
		// SS2 is made first and SLS second; sls ends up holding the SLS block because each pass
		// overwrites it.
		for (SafetyFunctionType type : List.of(SafetyFunctionType.SS2, SafetyFunctionType.SLS)) {
			Location location = DiagramFactory.eINSTANCE.createLocation();
			FunctionCreationCommand create = new FunctionCreationCommand(card, type, location, null);
			assertTrue(create.canExecute());
			create.execute();
			sls = (SafetyFunction) create.getFunction();
		}
		// Copied into an effectively final local so the anonymous modifier below can use it.
		SafetyFunction block = sls;
		CreateConnectionCommand connect = new CreateConnectionCommand(card, null);
		// Input 1 is wired to the SLS activation without any diagram location.
		connect.setSourceOrTarget(cardIO(card, IOType.INPUT, "1"), CreateConnectionCommand.IOConnectionType.SOURCE, null);
		connect.setSourceOrTarget(functionIO(block, "ACT"), CreateConnectionCommand.IOConnectionType.TARGET, null);
		connect.execute();
		// the second axis gets a user-defined unit (3/2 mm, speeds in mm/s) and the SLS block
		EMFResourceModifier.modifyWithoutUndoRedoSupport(new AEMFModifier() {
			@Override
			public IStatus modify() {
				// Axes are counted from 1 here, so 2 is the second axis.
				UnitConversionSettings units = SafetyCardConfigUtil.getUnitConversionSettings(card, 2);
				SafetyCardConfigUtil.setParameterValue(units, SafetyParameterNames.UNITS_POSITION_NAME.getParamName(), "mm");
				SafetyCardConfigUtil.setParameterValue(units, SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName(), "3");
				SafetyCardConfigUtil.setParameterValue(units, SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName(), "2");
				SafetyCardConfigUtil.setParameterBooleanValue(units, SafetyParameterNames.UNITS_USAGE_SPEED.getParamName(), true);
				block.setAxisID(2);
				return Status.OK_STATUS;
			}

			@Override
			public String getDescriptionForUndoableStack() {
				return "units"; //$NON-NLS-1$
			}

			@Override
			public EObject getModifiableObject() {
				return card;
			}
		});
		// Export Configuration, then Import Configuration into the same card
		File configuration = new File(folder.getRoot(), "Feed" + TransferController.CONFIGURATION_FILE_EXTENSION);
		// The card is exported and then imported into itself, so the save below stores what a
		// configuration round trip leaves.
		assertTrue(new TransferController(TransferMode.EXPORT, card, List.of(configuration.getPath())).transfer(null));
		assertTrue(new TransferController(TransferMode.IMPORT, card, List.of(configuration.getPath())).transfer(null));

		// Save: the card's transfer XML at the drive's path, as StoberXMLFileWriter writes it
		File saved = new File(folder.getRoot(), "safety.xml");
		// The transfer model is built from the card and filled with its data, then written with
		// the save options that the firmware version calls for.
		DIS3Transfer transfer = DIS3TransferModelUtil.createPASmotionSafetyConfiguratorModelObject(card);
		new DIS3TransferDataConverter().exportData(transfer, (DIS3SafetyCard) card);
		EMFUtils.exportRuntimeXMLToFile(transfer, saved.getPath(), "xml", Dis3TransferCompat.getRuntimeXMLSaveOptions(firmware));

		// the next start: a card made from the XML's device and the XML imported into it
		DIS3Transfer read = StoberProjectCreator.createRuntimeModelFromXML(saved.toPath());
		int axes = Dis3TransferCompat.get(firmware).getAxisCount(read.getProject().getDevice());
		assertEquals(2, axes);
		SafetyCard restarted = SafetyCardConfigUtil.createNewSafetyCardInstance("680120", "", "SX6: 680120", firmware,
				new ArrayList<>(), PasswordLevel.NONE, "2", axes);
		SafetyCardProjectManager.addCardToProject(restarted, project);
		project.saveProject();
		TransferController.importTransfer((DIS3SafetyCard) restarted, read);
		// Validation runs after the import, so the rule checks see the imported values.
		project.validateAllModelConstraints(restarted);

		UnitConversionSettings units = SafetyCardConfigUtil.getUnitConversionSettings(restarted, 2);
		assertEquals("3", SafetyCardConfigUtil.getParameterValue(units, SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName()));
		assertEquals("mm", SafetyCardConfigUtil.getParameterValue(units, SafetyParameterNames.UNITS_POSITION_NAME.getParamName()));
		SafetyFunction readSls = (SafetyFunction) restarted.getFunctionsContainer().getFunctions().stream()
				.filter(f -> f instanceof SafetyFunction sf && sf.getSafetyFunctionType() == SafetyFunctionType.SLS)
				.findFirst().orElseThrow();
		assertEquals(2, readSls.getAxisID());
		// The SLS speed threshold resolves to the same unit settings object as axis 2, so both the
		// axis id and the unit link survived.
		assertEquals(units, SafetyCardConfigUtil.getUnitConversionSettings(
				SafetyFunctionInspector.getSafeUserDefinableParameter(readSls, "SLS#speed_thr")));
		// Exactly one connection on the SLS activation shows the wiring was kept.
		assertEquals(1, connectionsOf(restarted, functionIO(readSls, "ACT")).size());
	}

	/**
	 * A two-axis drive's card of the single-axis layout (SE6), made as the motion program's start
	 * makes a drive from the drive tool's ini file, is saved, and the next start makes it again
	 * from the saved XML with both axes, the block of the second axis finding its units and the
	 * first axis, whose settings the XML keeps, keeping its units, motor and reactive current.
	 */
	@Test
	public void restartsOnATwoAxisDriveWhoseCardKeepsNoAxisCount() throws Exception {
		File xml = new File(folder.getRoot(), "safety.xml");
		File write = new File(folder.getRoot(), "WriteToPASmotion.ini");
		// The drive tool's INI file: one drive section with index 0, an SE6 card, an XML path in
		// the temp folder where no file exists yet, and AxisCount 2.
		Files.writeString(write.toPath(), String.join("\n", "[Project]", "ProjectName = Lines", "MaxDriveSectionIndex = 0", "[Drive_0]",
				"DriveName = Feed", "DriveStatus = offline", "DriveType = SC6", "SafetyCardType = SE6",
				"SafetyCardReadOnly = no", "SafetyCardXMLFilePath = " + xml.getPath(), "AxisCount = 2", ""));
		File from = new File(folder.getRoot(), "GetFromPASmotion.ini");
		// An empty second INI file; the creator takes both paths as its program arguments.
		Files.writeString(from.toPath(), "");
		StoberProjectCreator creator = new StoberProjectCreator(new ProgramArguments(new String[] { write.getPath(), from.getPath() }));
		// The drive sections are checked as the program checks them before it makes a drive, and
		// the only one is taken.
		DriveSectionData drive = new BasicDriveSectionDataValidator()
				.validate(new WriteToPASmotion(write.getPath()).getAllDrives()).get(0);

		// First start: no XML exists yet, so the card comes from the section, and its axis count
		// must follow the section's 2.
		SafetyCard card = creator.processDeviceSection(stoberProject(), drive).getSafetyCard();
		assertEquals(2, card.getInformation().getAxisCount());
		// the first axis's Units (the unit wizard's 3/2 mm), Motor and Reactive current pages
		EMFResourceModifier.modifyWithoutUndoRedoSupport(new AEMFModifier() {
			@Override
			public IStatus modify() {
				// Axis 1's units and the first motor and reactive current entries; these are what
				// the saved XML must keep.
				UnitConversionSettings units = SafetyCardConfigUtil.getUnitConversionSettings(card, 1);
				SafetyCardConfigUtil.setParameterValue(units, SafetyParameterNames.UNITS_POSITION_NAME.getParamName(), "mm");
				SafetyCardConfigUtil.setParameterValue(units, SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName(), "3");
				SafetyCardConfigUtil.setParameterValue(units, SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName(), "2");
				SafetyCardConfigUtil.setParameterValue(card.getMotorContainer().getMotors().get(0),
						SafetyParameterNames.MOTOR_POLES.getParamName(), "6");
				SafetyCardConfigUtil.setParameterValue(card.getReactiveCurrentSettingsContainer().getReactiveCurrentSettings().get(0),
						SafetyParameterNames.REACTIVECURRENTSETTINGS_REACTIVE_CURRENT.getParamName(), "25");
				return Status.OK_STATUS;
			}

			@Override
			public String getDescriptionForUndoableStack() {
				return "settings"; //$NON-NLS-1$
			}

			@Override
			public EObject getModifiableObject() {
				return card;
			}
		});
		// exportXML reports success as true.
		assertTrue(StoberXMLFileWriter.exportXML(card)); // Save

		// the next start
		SafetyCard read = creator.processDeviceSection(stoberProject(), drive).getSafetyCard();
		assertEquals(2, read.getInformation().getAxisCount());
		// Relies on container order: the second function is expected to be the block of the second
		// axis.
		SafetyFunction second = (SafetyFunction) read.getFunctionsContainer().getFunctions().get(1);
		assertEquals(2, second.getAxisID());
		// A non-null result means the block found the unit settings of its axis.
		assertNotNull(SafetyCardConfigUtil.getUnitConversionSettings(second));
		UnitConversionSettings units = SafetyCardConfigUtil.getUnitConversionSettings(read, 1);
		// Numerator, denominator and name are joined so one assertion compares all three.
		assertEquals("3/2 mm", SafetyCardConfigUtil.getParameterValue(units, SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName()) + "/"
				+ SafetyCardConfigUtil.getParameterValue(units, SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName()) + " "
				+ SafetyCardConfigUtil.getParameterValue(units, SafetyParameterNames.UNITS_POSITION_NAME.getParamName()));
		assertEquals("6", SafetyCardConfigUtil.getParameterValue(read.getMotorContainer().getMotors().get(0),
				SafetyParameterNames.MOTOR_POLES.getParamName()));
		assertEquals("25", SafetyCardConfigUtil.getParameterValue(read.getReactiveCurrentSettingsContainer().getReactiveCurrentSettings().get(0),
				SafetyParameterNames.REACTIVECURRENTSETTINGS_REACTIVE_CURRENT.getParamName()));
	}

	@Test
	public void offersTheSumBlockAndAWholeNumberMotorBrake() throws Exception {
		// A serial that differs from the other tests' cards.
		SafetyCard card = newCard(newProject(), "Turn", "2223334");
		// the palette's logic block is one the card type describes, so the editor places it
		assertTrue(FunctionHelper.isNewInstancePermited(card, LogicalFunctionType.SUM));
		// the motor page reads the brake as a number (0 without, 1 with brake)
		assertEquals("0", SafetyFunctionInspector.getSafeIntegerValue(card.getMotorContainer().getMotors().get(0), "MOTOR#brake"));
	}

	@Test
	public void marksTheAsynchronousMotorTypeOutOfRangeOnAnSX6Card() throws Exception {
		String firmware = DataDefinitionFunctionController.getHighestKnownFirmwareVersion("680120");
		// A one-axis SX6 card whose motor entry supplies the parameter the range rule checks.
		SafetyCard card = SafetyCardConfigUtil.createNewSafetyCardInstance("680120", "", "SX6: 680120", firmware,
				new ArrayList<>(), PasswordLevel.FULL, "1", 1);
		// the SX6 motor page offers the synchronous and the linear type only; Apply copies a drive's
		// asynchronous type (3) as it is, and the out-of-range check marks it
		MinMaxRule type = new MinMaxRule(card.getMotorContainer().getMotors().get(0), SafetyParameterNames.MOTOR_TYPE.getParamName(), false);
		// 2 passes and 3 fails, so the allowed motor type range ends at 2 for this card type.
		assertTrue(type.checkRule(BigInteger.valueOf(2)));
		assertFalse(type.checkRule(BigInteger.valueOf(3)));
	}

	/**
	 * Edit > Cut of both axes' SS1 blocks of a two-axis card, whose block type needs one instance:
	 * one block is cut, the other stays and the cut warns. A cut puts the blocks on the clipboard,
	 * so it runs in a JVM of its own on a display (the one of DISPLAY, else an Xvfb that the test
	 * starts).
	 */
	@Test
	public void keepsTheMinimumOfABlockTypeWhenSeveralBlocksAreCut() throws Exception {
		// Xvfb is started only when DISPLAY is unset or empty; with -displayfd 1 it writes the
		// display number it picked to standard output as one line.
		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		if (display == null || display.isEmpty()) {
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
					.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			// The number read is turned into a display name of the form :N.
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		List<String> out = new ArrayList<>();
		try {
			// Runs the same java binary with the same class path, so the probe sees the same
			// classes and resources; stderr is merged so a stack trace shows up in the log.
			ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
					System.getProperty("java.class.path"), CutBlocksProbe.class.getName())
					.redirectErrorStream(true);
			// The child process gets the display through its environment.
			pb.environment().put("DISPLAY", display);
			Process probe = pb.start();
			try (BufferedReader r = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
				// Every line is echoed to the log, and only the prefixed lines, with the prefix
				// removed, go to the compared list. Reading until end of stream also waits until
				// the probe closes its output.
				for (String line; (line = r.readLine()) != null;) {
					System.out.println(line);
					if (line.startsWith("[cut] ")) {
						out.add(line.substring("[cut] ".length()));
					}
				}
			}
			// waitFor with a timeout returns false if the probe is still running after a minute.
			assertTrue("the probe did not end", probe.waitFor(60, TimeUnit.SECONDS));
		} finally {
			// Xvfb is stopped even when an assertion above failed.
			if (xvfb != null) {
				xvfb.destroy();
			}
		}
		assertEquals(List.of("before: 2", "after: 1", "warned: true"), out);
	}

	@Test
	public void refusesAPasswordLevelWithoutItsPassword() throws Exception {
		SafetyCard card = newCard(newProject(), "Lift", "1112223");
		SetPasswordLevelController levels = new SetPasswordLevelController(card);
		// Dropping to read only is accepted with an empty password.
		assertTrue(levels.setPasswordLevel(PasswordLevel.READONLY, ""));
		assertEquals(PasswordLevel.READONLY, card.getInformation().getPasswordLevel());

		// the level dialog hands on the password as the card keeps it: hashed
		assertFalse(levels.setPasswordLevel(PasswordLevel.FULL, SafetyCardPasswordUtils.sha1AndBase64Encode("guessed1")));
		assertEquals(PasswordLevel.READONLY, card.getInformation().getPasswordLevel());
		// a block is not added while the card is read only
		Location location = DiagramFactory.eINSTANCE.createLocation();
		// canExecute is false while the card is read only, so no block can be added.
		assertFalse(new FunctionCreationCommand(card, SafetyFunctionType.SLS, location, null).canExecute());

		// The hash of the card's full password raises the level again.
		assertTrue(levels.setPasswordLevel(PasswordLevel.FULL, SafetyCardPasswordUtils.sha1AndBase64Encode("Full1234")));
		assertEquals(PasswordLevel.FULL, card.getInformation().getPasswordLevel());
	}

	/**
	 * A motion project of the workspace, made as the new project wizard makes it, with its safety
	 * card part as this plug-in's project manager contribution makes it.
	 */
	private static SafetyCardProject newProject() throws Exception {
		// Pre-incremented, so the first project is Line1 and names never repeat within this
		// runtime.
		IProject eclipseProject = ResourcesPlugin.getWorkspace().getRoot().getProject("Line" + ++projects);
		MotionProject motionProject = MotionProjectManager.getInstance().createProject(eclipseProject, null, "Tester",
				"", "1.0");
		// Lets the project manager register the safety-card part, which the lookup below returns.
		new SafetyCardComponentProjectManagerAdapter().onMotionProjectCreated(motionProject);
		return SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(motionProject);
	}

	/**
	 * A drive tool's project as the motion program's start makes it.
	 */
	private static StoberProject stoberProject() throws Exception {
		IProject eclipseProject = ResourcesPlugin.getWorkspace().getRoot().getProject("Line" + ++projects);
		// The workspace project is created and opened before the drive project wraps it.
		eclipseProject.create(null);
		eclipseProject.open(null);
		StoberProject project = new StoberProject(eclipseProject,
				MotionProjectManager.getInstance().createMotionModelProject("Tester", "", "1.0"),
				new ProjectData(eclipseProject.getName()), "", "Lines");
		// Registered with the motion manager, the drive manager and the safety-card manager in
		// this order.
		MotionProjectManager.getInstance().updateProject(project);
		StoberDriveManager.INSTANCE.onProjectCreate(project);
		SafetyCardProjectManager.getInstance().createProject(project);
		return project;
	}

	/**
	 * A card of the SE6 type made as the new card wizard makes it.
	 */
	private static SafetyCard newCard(SafetyCardProject project, String name, String serial) throws Exception {
		CreateNewSafetyCardConfigController wizard = new CreateNewSafetyCardConfigController(project);
		List<SafetyCardDeviceData> types = wizard.getSafetyCardDeviceTypes();
		// The last type with order number 680110 wins; if none matches, no selection is set here.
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
		// The first I/O of the card's IO system with the given type and address; throws
		// NoSuchElementException when there is none.
		return card.getSafetyCardIOConfigs().getIos().stream()
				.filter(io -> io.getIoType() == type && io.getIoSystem() == IOSystem.IO && address.equals(io.getAddress()))
				.findFirst().orElseThrow();
	}

	private static FunctionIO functionIO(Function function, String name) {
		// Matched by name id, such as ACT; throws NoSuchElementException when the block has no
		// such I/O.
		return function.getFunctionIOContainer().getFunctionIOs().stream().filter(io -> name.equals(io.getNameID()))
				.findFirst().orElseThrow();
	}

	private static List<Connection> connectionsOf(SafetyCard card, FunctionIO io) {
		// A card without a connections container yields an empty list. Connections match by
		// identity of the block I/O, so the I/O must come from the same card.
		return card.getConnectionsContainer() == null ? Collections.emptyList()
				: card.getConnectionsContainer().getConnections().stream().filter(c -> c.getFunctionIO() == io).toList();
	}
}
