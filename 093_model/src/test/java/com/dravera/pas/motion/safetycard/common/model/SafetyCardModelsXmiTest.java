/*
 * Builds two complete models in memory, saves them as XMI, and checks that they load back with the
 * same values. The first is a safety card project: a DIS3 safety card with its motor, functions,
 * diagram location, card IOs, connections, units and security. The second is a DIS3 transfer
 * document. Both models are saved through one resource set into a temporary folder, and the raw
 * card XMI is checked as text. Both files are then read through a second, fresh resource set. The
 * loaded trees are compared with the originals using EcoreUtil.equals, and single values and the
 * identity of cross references are asserted. The in-memory password cache is emptied after loading
 * and before the equality checks, because the loaded project has none.
 */
package com.dravera.pas.motion.safetycard.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionType;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.EditorType;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorType;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardConfigContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Factory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IOs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Input;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Inputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Outputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.PositionDec;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Project;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS1Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS1Config;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Settings;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Step;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Tool;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.UIBlock;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units_Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Usage;

/**
 * Builds one model of each kind this folder defines (a safety card project with a DIS3 safety card:
 * motor, functions placed on the diagram, card IOs, connections, units, security; and a DIS3
 * transfer document), saves both to XMI and reads them back in a fresh resource set.
 */
public class SafetyCardModelsXmiTest {

	/**
	 * JUnit creates a new directory before the test and deletes it afterwards, so the fixed names
	 * card.xmi and transfer.xmi never meet files from an earlier run.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The test runs as one long sequence: build the card, build the project, build the transfer
	 * document, save, inspect the text, load, then assert. Later asserts find objects by list
	 * index, so the order in which objects are added is part of the contract.
	 */
	@Test
	public void savesAndLoadsEachModel() throws Exception {
		// Short alias used for every object in the dis package.
		DisFactory f = DisFactory.eINSTANCE;

		// The safety card (DIS3 kind) with its parts
		DIS3SafetyCard card = Dis3Factory.eINSTANCE.createDIS3SafetyCard();
		SafetyCardInformation information = f.createSafetyCardInformation();
		information.setName("Card 1");
		information.setOrderNumber("6540");
		information.setVersion("3.0.0");
		information.setCrc("0xBEEF");
		// The axis count of 2 matches the axisID 2 used below by the motor, the SS1 function and
		// the unit settings, so the model stays self-consistent.
		information.setAxisCount(2);
		card.setInformation(information);

		card.setMotorContainer(f.createMotorContainer());
		Motor motor = f.createMotor();
		motor.setAxisID(2);
		motor.setCrc("0x0101");
		motor.setEditorType(EditorType.MOTOR);
		SafetyParametersContainer motorParameters = f.createSafetyParametersContainer();
		SafeInteger motorType = f.createSafeInteger();
		motorType.setName("MOTOR#type");
		motorType.setValue(String.valueOf(MotorType.LINEAR.getValue()));
		SafetyCardRange range = f.createSafetyCardRange();
		range.setMin("1");
		range.setMax("3");
		range.setDefault(BigInteger.ONE);
		motorType.setRange(range);
		motorParameters.getSafetyParameters().put(motorType.getName(), motorType);
		motor.setSafetyParametersContainer(motorParameters);
		card.getMotorContainer().getMotors().add(motor);

		card.setFunctionsContainer(f.createFunctionContainer());
		SafetyFunction ss1 = f.createSafetyFunction();
		SafetyFunctionInformation ss1Information = f.createSafetyFunctionInformation();
		ss1Information.setName("SS1 1");
		ss1Information.setCategory(FunctionCategory.STOP);
		ss1Information.setFunctionType(SafetyFunctionType.SS1);
		ss1.setInformation(ss1Information);
		ss1.setId("SF1");
		ss1.setCrc("0x2222");
		ss1.setAxisID(2);
		ss1.setMaxInstances(4);
		Location location = DiagramFactory.eINSTANCE.createLocation();
		location.setX(3);
		location.setY(5);
		ss1.setLocation(location);
		ss1.setMonitoringParametersContainer(f.createMonitoringParametersContainer());
		SafeUserDefinableParameter delay = f.createSafeUserDefinableParameter();
		delay.setName("SS1#delay_time");
		delay.setValue("100");
		delay.setUserDefinedUnitCategory(UserDefinedUnitCategory.SPEED);
		ss1.getMonitoringParametersContainer().getSafetyParameters().put(delay.getName(), delay);
		ss1.setFunctionIOContainer(f.createFunctionIOContainer());
		FunctionIO request = f.createFunctionIO();
		request.setId("SF1.IN1");
		request.setIoType(IOType.INPUT);
		request.setNameID("REQUEST");
		request.setActive(false);
		request.getConnectedIOIDs().add("DI1");
		request.setFunctionIODependencyContainer(f.createFunctionIODependencyContainer());
		request.getFunctionIODependencyContainer().getFunctionIODependencys().put("RESET", "IN2");
		ss1.getFunctionIOContainer().getFunctionIOs().add(request);
		card.getFunctionsContainer().getFunctions().add(ss1);

		LogicalFunction sum = f.createLogicalFunction();
		LogicalFunctionInformation sumInformation = f.createLogicalFunctionInformation();
		sumInformation.setName("SUM 1");
		sumInformation.setCategory(FunctionCategory.LOGICAL);
		sumInformation.setFunctionType(LogicalFunctionType.SUM);
		sum.setInformation(sumInformation);
		card.getFunctionsContainer().getFunctions().add(sum);

		card.setSafetyCardIOConfigs(f.createSafetyCardIOsContainer());
		SafetyCardIO input = f.createSafetyCardIO();
		input.setId("DI1");
		input.setIoType(IOType.INPUT);
		input.setIoSystem(IOSystem.FSOE);
		input.setEquipmentID("S1");
		card.getSafetyCardIOConfigs().getIos().add(input);

		card.setConnectionsContainer(f.createConnectionsContainer());
		Connection connection = f.createConnection();
		connection.setFunction(ss1);
		connection.setFunctionIO(request);
		connection.setSafetyCardIO(input);
		connection.setType(ConnectionType.CARD);
		card.getConnectionsContainer().getConnections().add(connection);

		card.setUnitContainer(f.createUnitContainer());
		UnitConversionSettings units = f.createUnitConversionSettings();
		units.setAxisID(2);
		units.setEditorType(EditorType.UNITS);
		card.getUnitContainer().getUnits().add(units);

		SecurityData security = f.createSecurityData();
		security.setPassword("secret");
		security.setPasswordLevel(PasswordLevel.NONE);
		card.getSafetyCardSecurity().add(security);
		card.setWorkspaceSettings(f.createSafetyCardWorkspaceSettings());
		card.setResetSettings(f.createResetSettings());
		card.getResetSettings().setEditorType(EditorType.RESET);

		// The project data that refers to the card
		SafetyCardProjectDataContainer project = f.createSafetyCardProjectDataContainer();
		SafetyCardConfigContainer configurations = f.createSafetyCardConfigContainer();
		configurations.getSafetyCards().add(card);
		configurations.getPasswordCache().add(f.createSecurityData());
		project.setSafetyCardConfigurations(configurations);

		// The DIS3 transfer document
		Dis3transferFactory t = Dis3transferFactory.eINSTANCE;
		DIS3Transfer transfer = t.createDIS3Transfer();
		transfer.setVersion("3.0.0");
		Project transferProject = t.createProject();
		transferProject.setName("Plant");
		Tool tool = t.createTool();
		tool.setPages(2);
		UIBlock block = t.createUIBlock();
		block.setId("SF1");
		block.setRow(5);
		tool.getBlocks().add(block);
		tool.getLogicalConnections().add("SF1.OUT1-SUM1.IN1");
		transferProject.setTool(tool);
		Device_Sx6 device = t.createDevice_Sx6();
		device.setName("Card 1");
		device.setAxiscnt(2);
		Settings settings = t.createSettings();
		IOs ios = t.createIOs();
		Inputs inputs = t.createInputs();
		Input transferInput = t.createInput();
		transferInput.setId("DI1");
		transferInput.setFilter_time("4");
		inputs.getInput().add(transferInput);
		ios.setInputs(inputs);
		ios.setOutputs(t.createOutputs());
		settings.setIo(ios);
		Units_Sx6 unitsSx6 = t.createUnits_Sx6();
		Units_Axis unitsAxis = t.createUnits_Axis();
		unitsAxis.setId("2");
		PositionDec position = t.createPositionDec();
		position.setNumerator("360");
		position.setDenominator("1");
		position.setName("deg");
		position.setDec("1");
		// Through Units_AxisImpl.setPosition this makes the PositionDec a contained child of the
		// axis. Time is never set, so it stays null and its eIsSet is false.
		unitsAxis.setPosition(position);
		Usage usage = t.createUsage();
		// Only speed is set, so position and acceleration keep their empty-string defaults.
		// UsageImpl.eIsSet reports those two as not set, and the loaded object gets the same
		// defaults from its field initialisers.
		usage.setSpeed("1");
		unitsAxis.setUsage(usage);
		// getAxis creates the containment list on first use, so adding to it needs no setup.
		unitsSx6.getAxis().add(unitsAxis);
		settings.setUnits(unitsSx6);
		device.setSettings(settings);
		device.setFunctions(t.createFunctions());
		Function transferFunction = t.createFunction();
		transferFunction.setType("SS1");
		SS1Config ss1Config = t.createSS1Config();
		ss1Config.setDelay_time("100");
		SS1Axis ss1Axis = t.createSS1Axis();
		ss1Axis.setId("2");
		ss1Axis.setDec_ramp("50");
		Step step = t.createStep();
		step.setNum("1");
		ss1Axis.getStep().add(step);
		ss1Config.getAxis().add(ss1Axis);
		transferFunction.setConfig(ss1Config);
		device.getFunctions().getFunction().add(transferFunction);
		transferProject.setDevice(device);
		transfer.setProject(transferProject);

		// Save both models
		File dir = folder.getRoot();
		// Both resources share this set only for saving. Loading uses a separate set, so nothing
		// can come back from this set's cache.
		ResourceSet saveSet = newResourceSet();
		Resource cardResource = saveSet.createResource(URI.createFileURI(new File(dir, "card.xmi").getAbsolutePath()));
		cardResource.getContents().add(project);
		cardResource.getContents().add(card);
		cardResource.save(null);
		Resource transferResource = saveSet.createResource(URI.createFileURI(new File(dir, "transfer.xmi").getAbsolutePath()));
		transferResource.getContents().add(transfer);
		transferResource.save(null);

		// The saved file is read as UTF-8 text so the assertions can check attribute forms
		// directly; each failure message is the whole XMI.
		String cardXmi = new String(Files.readAllBytes(new File(dir, "card.xmi").toPath()), StandardCharsets.UTF_8);
		assertTrue(cardXmi, cardXmi.contains("crc=\"0x2222\""));
		assertTrue(cardXmi, cardXmi.contains("ioSystem=\"FSOE\""));
		assertFalse("the password cache is transient", cardXmi.contains("passwordCache"));

		// Load them in a fresh resource set
		ResourceSet loadSet = newResourceSet();
		// The second argument true makes the set load the file on demand and return the filled
		// resource.
		Resource loadedCardResource = loadSet.getResource(cardResource.getURI(), true);
		Resource loadedTransferResource = loadSet.getResource(transferResource.getURI(), true);

		SafetyCardProjectDataContainer loadedProject = (SafetyCardProjectDataContainer) loadedCardResource.getContents().get(0);
		DIS3SafetyCard loadedCard = (DIS3SafetyCard) loadedCardResource.getContents().get(1);
		// Confirms that the loaded card is a new object and not the one held in memory.
		assertNotSame(card, loadedCard);
		assertSame(loadedCard, loadedProject.getSafetyCardConfigurations().getSafetyCards().get(0));
		assertTrue(loadedProject.getSafetyCardConfigurations().getPasswordCache().isEmpty());
		// The cache was not saved, so the rest of the project is compared without it.
		configurations.getPasswordCache().clear();
		// EcoreUtil.equals compares both trees feature by feature, and cross references are
		// matched by corresponding position, not by identity.
		assertTrue(EcoreUtil.equals(project, loadedProject));
		assertTrue(EcoreUtil.equals(card, loadedCard));

		assertEquals("Card 1", loadedCard.getInformation().getName());
		assertEquals(2, loadedCard.getInformation().getAxisCount());
		Motor loadedMotor = loadedCard.getMotor();
		assertEquals(2, loadedMotor.getAxisID());
		assertEquals("0x0101", loadedMotor.getCrc());
		SafeInteger loadedMotorType = (SafeInteger) loadedMotor.getSafetyParametersContainer().getSafetyParameters().get("MOTOR#type");
		assertSame(MotorType.LINEAR, MotorType.get(Integer.parseInt(loadedMotorType.getValue())));
		assertEquals(BigInteger.ONE, loadedMotorType.getRange().getDefault());
		// The test expects the unit settings accessor to return the first entry of the unit
		// container.
		assertSame(loadedCard.getUnitContainer().getUnits().get(0), loadedCard.getUnitConversionSettings());

		SafetyFunction loadedSs1 = (SafetyFunction) loadedCard.getFunctionsContainer().getFunctions().get(0);
		assertSame(SafetyFunctionType.SS1, loadedSs1.getSafetyFunctionType());
		// Both the specific and the general type accessor are expected to give the same SS1
		// literal set through the information object.
		assertSame(SafetyFunctionType.SS1, loadedSs1.getFunctionType());
		assertEquals("0x2222", loadedSs1.getCrc());
		assertEquals(2, loadedSs1.getAxisID());
		assertEquals(5, loadedSs1.getLocation().getY());
		SafeUserDefinableParameter loadedDelay = (SafeUserDefinableParameter) loadedSs1.getMonitoringParametersContainer().getSafetyParameters().get("SS1#delay_time");
		assertSame(UserDefinedUnitCategory.SPEED, loadedDelay.getUserDefinedUnitCategory());
		FunctionIO loadedRequest = loadedSs1.getFunctionIOContainer().getFunctionIOs().get(0);
		assertFalse(loadedRequest.isActive());
		assertEquals("IN2", loadedRequest.getFunctionIODependencyContainer().getFunctionIODependencys().get("RESET"));
		LogicalFunction loadedSum = (LogicalFunction) loadedCard.getFunctionsContainer().getFunctions().get(1);
		assertSame(LogicalFunctionType.SUM, loadedSum.getLogicalFunctionType());

		Connection loadedConnection = loadedCard.getConnectionsContainer().getConnections().get(0);
		assertSame(loadedSs1, loadedConnection.getFunction());
		assertSame(loadedRequest, loadedConnection.getFunctionIO());
		assertSame(loadedCard.getSafetyCardIOConfigs().getIos().get(0), loadedConnection.getSafetyCardIO());
		assertNull(loadedConnection.getOtherFunction());

		SecurityData loadedSecurity = loadedCard.getSafetyCardSecurity().get(0);
		// The assertion message states the rule: an explicit NONE must still count as set after
		// loading.
		assertTrue("an explicit NONE stays set", loadedSecurity.isSetPasswordLevel());
		assertSame(PasswordLevel.NONE, loadedSecurity.getPasswordLevel());

		DIS3Transfer loadedTransfer = (DIS3Transfer) loadedTransferResource.getContents().get(0);
		// The transfer document is compared as a whole first; the checks that follow repeat single
		// leaf values taken from deep in the tree.
		assertTrue(EcoreUtil.equals(transfer, loadedTransfer));
		Device_Sx6 loadedDevice = (Device_Sx6) loadedTransfer.getProject().getDevice();
		assertEquals(2, loadedDevice.getAxiscnt());
		assertEquals("4", ((Inputs) loadedDevice.getSettings().getIo().getInputs()).getInput().get(0).getFilter_time());
		Units_Axis loadedUnitsAxis = ((Units_Sx6) loadedDevice.getSettings().getUnits()).getAxis().get(0);
		// The numerator, stored as the string "360", is read back through the contained
		// PositionDec.
		assertEquals("360", loadedUnitsAxis.getPosition().getNumerator());
		SS1Config loadedConfig = (SS1Config) loadedDevice.getFunctions().getFunction().get(0).getConfig();
		assertEquals("50", ((SS1Axis) loadedConfig.getAxis().get(0)).getDec_ramp());
		assertEquals("SF1.OUT1-SUM1.IN1", loadedTransfer.getProject().getTool().getLogicalConnections().get(0));
		assertTrue(((Outputs) loadedDevice.getSettings().getIo().getOutputs()).getOutput().isEmpty());
	}

	/**
	 * Each call builds a new ResourceSetImpl and maps the "xmi" extension to
	 * XMIResourceFactoryImpl in that set's own registry. Saving and loading therefore work without
	 * any global registration.
	 */
	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		return resourceSet;
	}

}
