/*
 * Converts safety card configuration both ways between the editable DIS3SafetyCard model and the
 * DIS3Transfer file model. Import first checks the transfer's safety and project CRCs. It then
 * overwrites passwords, device data, IOs, settings, functions and metadata on the card, rebuilds
 * connections, drops shadowed safety connections and clears online state. Export fills a transfer
 * model from the card in a similar order and writes both CRCs last. Per-axis sections have
 * single-axis and Sx6 overloads, and several steps go through Dis3TransferCompat,
 * DIS3TransferModelUtil, SafetyCardConfigUtil and ToolOnlyDataConverter.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.RuleFactory;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.ChangePasswordModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.CRCUtil;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.SafetyLoopValidator;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.XMLSerializationUtil;
import com.dravera.pas.motion.safetycard.common.logic.part.io.ConnectionHelper;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyCardIOFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyFunctionFactory;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectException;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectValidator;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardInspector;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ADISTransferDataConverter;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.UnitsConversionCalculator;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.compatible.Dis3TransferCompat;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.ExternalDeviceSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.ResetSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIndividualProjectData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current_Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Encoder;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Input;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Inputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor_Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Output;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Outputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.PositionDec;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Project;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Reset;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Setpoint;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Settings;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Time;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Tool;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units_Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Usage;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Converter for import/export from/to DIS3Transfer. This class does all model
 * conversions between DIS3SafetyCard and DIS3Transfer.
 *
 */
public class DIS3TransferDataConverter extends ADISTransferDataConverter {

	/**
	 * Text forms of a boolean in the transfer file. exportSetpoint writes one of these two
	 * strings, and importSetPoint treats only the TRUE text as switched on.
	 */
	protected static final String FALSE = "0";
	protected static final String TRUE = "1";

	// Used in a case the mapping value is missing.
	private static final String DEFAULT_MAPPING = "0"; //$NON-NLS-1$

	// License key written on export.
	private static final String DEF_LICENSE_KEY = "0"; //$NON-NLS-1$

	/**
	 * Import entry point. The card passed in is changed in place by runImport. An
	 * ExecutionException raised during the import is rethrown as a SafetyLoopException carrying
	 * the internal error message. SafetyLoopException and SafetyCardProjectException from the
	 * checks pass through unchanged.
	 */
	@Override
	protected DIS3SafetyCard doImportData(DIS3Transfer tm, DIS3SafetyCard sc)
			throws com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException, SafetyCardProjectException {

		DIS3SafetyCard card = null;

		try {
			// runImport works on a deep copy of the transfer model. Writes it makes to transfer
			// objects, such as the SS1 reset value read back in importResetSettings, therefore
			// stay out of the original tm that runSafetyLoopImport then checks against the filled
			// card.
			DIS3Transfer copyTransfer = (DIS3Transfer) EcoreUtil.copy(tm);
			runImport(copyTransfer, sc);
			SafetyLoopValidator.runSafetyLoopImport(tm, sc);
		} catch (org.eclipse.core.commands.ExecutionException e) {
			throw new SafetyLoopException(Messages.DIS3TransferDataConverter_InternalError);
		}

		return card;

	}

	/**
	 * Imports DIS3Transfer XML data into the safety card. The XML data can be a
	 * SafetyCard with the same order number, or another one. The import is done
	 * removing the old configuration and adding the new one.
	 *
	 * 
	 * @param sc
	 *            !<b><=DIS3SafetyCard.</b>
	 * 
	 * @throws SafetyLoopException
	 *             Exception caught if there is an error during the import.
	 * @throws ExecutionException
	 * @throws SafetyCardProjectException
	 */
	public void runImport(DIS3Transfer tm, DIS3SafetyCard sc)
			throws SafetyLoopException, ExecutionException, SafetyCardProjectException {
		// A null transfer model is rejected before anything on the card changes. It uses the same
		// internal error message as the other import failures.
		if (tm == null) {
			throw new SafetyLoopException(Messages.DIS3TransferDataConverter_InternalError);
		}

		// Verify SafetyCRC and ProjectCRC
		runSafetyLoopOnImportedData(tm);
		// Both CRC checks run before the card is touched. If either one throws, nothing from the
		// file has been written to the card yet.
		validateProjectOnImportedData(tm);

		final Device device = tm.getProject().getDevice();
		final Project project = tm.getProject();

		// Both password levels are replaced through EMFResourceModifier without undo/redo support,
		// so the old passwords cannot be restored by an undo step.
		EMFResourceModifier.modifyWithoutUndoRedoSupport(
				new ChangePasswordModifier(sc, PasswordLevel.FULL, project.getLevel1()));
		EMFResourceModifier.modifyWithoutUndoRedoSupport(
				new ChangePasswordModifier(sc, PasswordLevel.MAINTENANCE, project.getLevel2()));

		// Device identity from the file overwrites the card's name, order number, serial number
		// and version. Import does not check that the order number matches the card's previous
		// one.
		SafetyCardInformation sci = sc.getInformation();
		sci.setName(device.getName());
		sci.setOrderNumber(device.getOrder());
		sci.setSerialNumber(device.getSerial());
		sci.setVersion(device.getFirmware());

		// Import functions.
		importIndividualProjectData(project, sc);
		// Hardware IOs of the IO system are recreated before importFunctions runs. importIO looks
		// up existing card IOs by system, direction and address, so function IO mappings onto this
		// system can find these entries there instead of adding new ones. Tool data then sets
		// their ids.
		importDigitalHardwareIOSettings(sc, device, project.getTool());
		ToolOnlyDataConverter.setSafetyCardIOIDsFromToolData(project.getTool(), sc);
		importResetSettings(device.getSettings().getReset(), sc);
		importExternalDeviceSettings(device, sc.getExternalDeviceSettings());
		// Encoder is only importable for devices with encoder parameters.
		if (SafetyCardConfigUtil.hasEncoderParameter(sc)) {
			// For cards without encoder parameters, the file's encoder section is ignored and the
			// card's feedback settings keep their previous values.
			importEncoder(device.getSettings().getEncoder(), sc.getFeedback());
		}
		// Motor, current and units go through the compat helper obtained for this card. The
		// single-axis and Sx6 overloads below show the two shapes these transfer sections can
		// take.
		Dis3TransferCompat.get(sc).importMotor(device.getSettings().getMotor(), sc);
		Dis3TransferCompat.get(sc).importCurrent(device.getSettings().getCurrent(), sc);
		// Setpoint monitoring ends up on only when the file holds exactly the TRUE text; see
		// importSetPoint.
		importSetPoint(device.getSettings(), sc);
		Dis3TransferCompat.get(sc).importUnitConversionSettings(device.getSettings().getUnits(), sc);
		// Functions are imported after all settings and hardware IOs exist. importIO adds or
		// reuses card IOs and records their ids on each mapped function IO.
		importFunctions(sc, device);
		importMetaData(device, sc);

		// Create the connections between functions and IOs.

		sc.getConnectionsContainer().getConnections().clear();
		// Connections are rebuilt by ConnectionHelper from the card as it stands after
		// importFunctions. They must come after the connected IO ids have been written on the
		// imported function IOs and before the shadowed ones are filtered out below.
		ConnectionHelper.createConnections(sc);

		// Tool-only data is applied once functions, IOs and connections are in place on the card.
		ToolOnlyDataConverter.importToolData(project, project.getTool(), sc);

		// Remove shadowed connections in the safetycard
		removeShadowedConnections(sc);
		// Mark IOs that should be activated initially
		SafetyCardConfigUtil.initIOActivation(sc);
		// Online state is cleared last, so that the imported configuration carries no online
		// values left from before the import.
		resetAllOnlineData(sc);
	}

	/**
	 * Copies six project header fields from the file onto the card: author, comment, date, name,
	 * project id, and version as tool version. exportIndividualProjectData writes the same six
	 * fields back.
	 */
	protected void importIndividualProjectData(Project p, SafetyCard sc) {
		SafetyCardIndividualProjectData ipd = sc.getIndividualProjectData();

		ipd.setAuthor(p.getAuthor());
		ipd.setComment(p.getComment());
		ipd.setDate(p.getDate());
		ipd.setName(p.getName());
		ipd.setProjectID(p.getProjectid());
		ipd.setToolVersion(p.getVersion());
	}

	/**
	 * Unsets one feature on every card IO, every connection and every function IO. Each feature is
	 * picked by its index in the owning EClass. It then unsets every OnlineStatus feature except
	 * firmwareVersion. eUnset returns each feature to its unset default. Any exception is logged
	 * and swallowed, so a failure here does not abort the import, though the loops may stop
	 * partway.
	 */
	private void resetAllOnlineData(SafetyCard sc) {
		try {
			for (SafetyCardIO scio : sc.getSafetyCardIOConfigs().getIos()) {
				scio.eUnset(DisPackage.eINSTANCE.getSafetyCardIO().getEStructuralFeature(10));
			}

			for (Connection c : sc.getConnectionsContainer().getConnections()) {
				c.eUnset(DisPackage.eINSTANCE.getConnection().getEStructuralFeature(3));
			}

			for (Function f : sc.getFunctionsContainer().getFunctions()) {
				for (FunctionIO fio : f.getFunctionIOContainer().getFunctionIOs()) {
					fio.eUnset(DisPackage.eINSTANCE.getFunctionIO().getEStructuralFeature(12));
				}
			}

			for (EStructuralFeature onlineStatusStructuralFeature : DisPackage.eINSTANCE.getOnlineStatus()
					.getEAllStructuralFeatures()) {
				// firmwareVersion is the one OnlineStatus feature kept across an import. Every
				// other feature of that class is unset.
				if (!onlineStatusStructuralFeature.getName().equals("firmwareVersion")) //$NON-NLS-1$
					sc.getOnlineStatus().eUnset(onlineStatusStructuralFeature);
			}

		} catch (Exception e) {
			// Logged with the plugin id only. The caller continues as if the reset had finished.
			MotionLogger.logError(
					"Error while resetting online data during import from transfer model", //$NON-NLS-1$
					"com.dravera.pas.motion.safetycard.common.logic", e); //$NON-NLS-1$
		}

	}

	/**
	 * Removes every function from the card, then creates one card function per transfer function
	 * in file order. A SafetyLoopException from any function stops the loop, leaving the functions
	 * converted before it already in the container.
	 */
	private void importFunctions(DIS3SafetyCard sc, Device device) throws SafetyLoopException {
		sc.getFunctionsContainer().getFunctions().clear();
		for (com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function f : device.getFunctions()
				.getFunction()) {
			Function sf = importSF(f, sc);
			sc.getFunctionsContainer().getFunctions().add(sf);
		}
	}

	/**
	 * Run safety loop on loaded file
	 * 
	 * @throws SafetyLoopException
	 */
	private static void runSafetyLoopOnImportedData(DIS3Transfer transfer) throws SafetyLoopException {
		// Safety loop check over the loaded transfer model. Any SafetyLoopException it raises
		// propagates to runImport and stops the import before the card changes.
		SafetyLoopValidator.runImportXMLSafetyLoop(transfer);

	}

	/**
	 * Check project crc
	 * 
	 * @throws SafetyCardProjectException
	 */
	private static void validateProjectOnImportedData(DIS3Transfer transfer) throws SafetyCardProjectException {
		// Project CRC check over the loaded transfer model. A SafetyCardProjectException
		// propagates out of runImport.
		SafetyCardProjectValidator.runImportXMLcheckProjectCRC(transfer);
	}

	/**
	 * Imports the <code>Motor</code> data from a device configuration to a
	 * <code>SafetyCard</code>
	 * 
	 * @param motor
	 *            <b><=Motor. Motor object from the device to be imported.</b>
	 * @param sc
	 *            !<b><=SafetyCard.</b>
	 * @throws SafetyLoopException
	 */
	public static void importMotor(Motor motor, SafetyCard sc) throws SafetyLoopException {
		// Single-axis form: writes type, brake and poles into the first motor of the card. A card
		// with an empty motor list makes get(0) throw an IndexOutOfBoundsException.
		com.dravera.pas.motion.safetycard.common.model.dis.Motor scMotor = sc.getMotorContainer().getMotors().get(0);
		SafetyCardConfigUtil.setParameterValue(scMotor, SafetyParameterNames.MOTOR_TYPE.getParamName(),
				motor.getType());
		SafetyCardConfigUtil.setParameterValue(scMotor, SafetyParameterNames.MOTOR_BRAKE.getParamName(),
				motor.getBrake());
		SafetyCardConfigUtil.setParameterValue(scMotor, SafetyParameterNames.MOTOR_POLES.getParamName(),
				motor.getPoles());
	}
	
	/**
	 * Imports the <code>Motor_Sx6</code> data from a device configuration to a
	 * <code>SafetyCard</code>
	 * 
	 * @param motor
	 *            <b><=Motor. Motor object from the device to be imported.</b>
	 * @param sc
	 *            !<b><=SafetyCard.</b>
	 * @throws SafetyLoopException
	 */
	public static void importMotor(Motor_Sx6 motor, SafetyCard sc) throws SafetyLoopException {
		// Sx6 form: for each axis in the file, looks up a card motor with the same numeric axis
		// id. File axes whose id matches no card motor are skipped. A non-numeric id throws
		// NumberFormatException. Example: file axes 1 and 3 with card motors 1 and 2 update motor
		// 1, ignore axis 3, and leave motor 2 unchanged.
		ListIterator<Motor_Axis> motorAxisIt = motor.getAxis().listIterator();
		while(motorAxisIt.hasNext()) {
			Motor_Axis motorAxis = motorAxisIt.next();
			com.dravera.pas.motion.safetycard.common.model.dis.Motor scMotor = sc.getMotorContainer().getMotors().stream()
					.filter(m -> m.getAxisID() == Integer.valueOf(motorAxis.getId()))
					.findAny().orElse(null);
			if (scMotor != null) {
			// Re-sets the axis id to the value the motor was just matched on.
			scMotor.setAxisID(Integer.valueOf(motorAxis.getId()));
			SafetyCardConfigUtil.setParameterValue(scMotor, SafetyParameterNames.MOTOR_TYPE.getParamName(),
					motorAxis.getType());
			SafetyCardConfigUtil.setParameterValue(scMotor, SafetyParameterNames.MOTOR_BRAKE.getParamName(),
					motorAxis.getBrake());
			SafetyCardConfigUtil.setParameterValue(scMotor, SafetyParameterNames.MOTOR_POLES.getParamName(),
					motorAxis.getPoles());
			}
		}
	}

	private void importExternalDeviceSettings(Device device, ExternalDeviceSettings externalDeviceSettings) {
	}

	/**
	 * Imports the <code>Reset</code> data from a device configuration to a
	 * <code>SafetyCard</code> .
	 * 
	 * @param reset <b><=Reset object.</b>
	 * @param card  <b> SafetyCard.</b>
	 * @throws SafetyLoopException
	 */
	public static void importResetSettings(Reset reset, SafetyCard card) throws SafetyLoopException {
		// Writes the SS1 reset and clear-fault values from the file into the card's reset
		// settings. The SS1 value then flows back into the transfer object.
		ResetSettings resetSettings = card.getResetSettings();

		// SS1 Time Monitoring
		SafetyCardConfigUtil.setParameterValue(resetSettings,
				SafetyParameterNames.RESET_SS1_RESET.getParamName(), reset.getSs1_reset());
		// Reads the card's stored SS1 value back into the transfer reset object, so the transfer
		// mirrors what the card holds after setParameterValue. On import this object belongs to
		// the copy made in doImportData.
		reset.setSs1_reset(SafetyCardConfigUtil.getParameterValue(resetSettings,
				SafetyParameterNames.RESET_SS1_RESET.getParamName()));

		// The clear-fault parameter is fetched by name from the reset settings' parameter map and
		// set directly. A name missing from the map makes get return null.
		Map<String, SafeParameter> spm = resetSettings.getSafetyParametersContainer().getSafetyParameters().map();
		SafetyCardConfigUtil.setParameterValue(spm.get(SafetyParameterNames.RESET_CLEAR_FAULT.getParamName()),
				reset.getClrfault_reset());
	}

	private Function importSF(com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function f, DIS3SafetyCard sc)
			throws SafetyLoopException {
		// The card function's type is derived from the transfer config. SafetyFunctionFactory then
		// creates a new card function of that type. The name and config are set before the IOs,
		// and the new function is returned for importFunctions to add.
		SafetyFunctionType sft = DIS3TransferModelUtil.functionConfigType2SafetyFunctionType(f.getConfig());
		SafetyFunctionFactory sff = new SafetyFunctionFactory(sc, sft);
		Function sf = (Function) sff.getNewObject();
		sf.getInformation().setName(f.getName());
		importSFConfig(f.getConfig(), sf);
		importIOs(sf, f, sc);
		return sf;
	}

	/**
	 * Imports the function's inputs first, then its outputs, each tagged with its direction. The
	 * first IO that cannot be assigned throws and ends the import of this function.
	 */
	protected void importIOs(Function sf, com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function f, DIS3SafetyCard sc) throws SafetyLoopException {
		for (com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO io : f.getInputs().getInput()) {
			importIO(sf, io, IOType.INPUT, sc);
		}

		for (com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO io : f.getOutputs().getOutput()) {
			importIO(sf, io, IOType.OUTPUT, sc);
		}
	}

	/**
	 * Imports <code>FunctionIO</code> from a device configuration to a
	 * <code>SafetyFunction</code>.
	 *
	 * 
	 * 
	 * @param io     <b><=FunctionIO.</b>
	 * @param ioType <b><=IOType. Determines the type of the IO.</b>
	 * @param sc     !<b><=SafetyCard.</b>
	 * @throws SafetyLoopException if failed to assign IO to the safety function.
	 */
	protected void importIO(Function sf, com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO io, IOType ioType, SafetyCard sc) throws SafetyLoopException {
		boolean added = false;

		// A transfer IO with an empty type or the DEFAULT_MAPPING type counts as unmapped and is
		// skipped without error. Any other type must match a card function IO with the same id and
		// direction; otherwise the SafetyLoopException below is thrown.
		if (!io.getType().isEmpty() && !io.getType().equals(DEFAULT_MAPPING)) {
			FunctionIO sfio = SafetyFunctionInspector.getSafetyFunctionIO(sf, io.getId());

			// A function IO found by id but with the opposite direction counts as a failed
			// assignment, just like an id that is not found.
			if (sfio != null && sfio.getIoType().equals(ioType)) {

				// Set the ioSystem where sfio is connected
				// in case of an internal connection,
				// the obtained IOSYstem and Mapping are internal always.
				String address = io.getMapping();
				// Internally mapped function IOs store the file's mapping text as their internal
				// mapping. They get no card IO and no connected id.
				if (sfio.getIOMappingType() == IOType.INTERNAL.getValue()) {
					sfio.setInternalMapping(address);
				} else {
					// For external mappings, the file's type text selects the IO system, and the
					// file's mapping text is the address within it.
					IOSystem iosys = DIS3TransferModelUtil.ioSystem2IoSystem(io.getType());

					// Check if we already have a SafetyCardIO available
					SafetyCardIO safetyCardIO = SafetyCardInspector.getSafetyCardIO(sc, iosys, ioType, address);

					// A card IO is created only when none exists yet for this system, direction
					// and address. Example: two function IOs mapped to the same system and address
					// create one card IO on the first call. The second call finds it, and both
					// record its id.
					if (safetyCardIO == null) {
						// Add a new SafetyCardIO to the SafetyCard.
						// Create a SafetyCardIO from the given FunctionIO.
						safetyCardIO = DisFactory.eINSTANCE.createSafetyCardIO();
						safetyCardIO.setIoSystem(iosys);
						safetyCardIO.setIoType(sfio.getIoType());
						safetyCardIO.setAddress(address);

						// IO parameters are filled in only for a non-empty address. An empty
						// address gives a card IO with just the fields set around this call.
						if (!address.isEmpty()) {
							SafetyCardIOFactory.setSafetyCardIOParams(sc, iosys, ioType, safetyCardIO, address);
						}

						safetyCardIO.setEditable(true);
						safetyCardIO.setEquipmentID(""); //$NON-NLS-1$
						// The new card IO takes the transfer function IO's id. That id is the
						// value recorded as connected below.
						safetyCardIO.setId(io.getId());
						safetyCardIO.setLocationDescription(""); //$NON-NLS-1$

						sc.getSafetyCardIOConfigs().getIos().add(safetyCardIO);
					}

					// The id of the SafetyCardIO has to be set for connecting with FunctionIO.
					sfio.getConnectedIOIDs().add(safetyCardIO.getId());
				}

				// Reached for both internal and external mappings. Only a missing or mismatched
				// function IO leaves added false.
				added = true;
			}

			if (!added) {
				throw new SafetyLoopException(Messages.DIS3TransferDataConverter_IOAssignmentFailed);
			}
		}
	}

	/**
	 * Removes safety-function connections whose card IO is also connected to a logical function.
	 * Example: card IO X wired to safety function A and logical function L loses the A connection
	 * and keeps the L connection. Connections are sorted into two lists first, so removal never
	 * edits the EList being iterated.
	 */
	public static void removeShadowedConnections(SafetyCard safetyCard) {
		EList<Connection> connections = safetyCard.getConnectionsContainer().getConnections();
		List<Connection> safetyConnections = new ArrayList<>();
		List<Connection> logicalConnections = new ArrayList<>();

		for (Connection connection : connections) {
			// Connections missing either their card IO or their function are ignored and kept.
			// Functions that are neither safety nor logical are ignored too.
			if (connection.getSafetyCardIO() != null && connection.getFunction() != null) {
				if (connection.getFunction() instanceof SafetyFunction) {
					safetyConnections.add(connection);
				} else if (connection.getFunction() instanceof LogicalFunction) {
					logicalConnections.add(connection);
				}
			}
		}

		// Without at least one connection of each kind, nothing can be shadowed, so the card is
		// left as it is.
		if (safetyConnections.isEmpty() || logicalConnections.isEmpty()) {
			return;
		}

		// The removal list is separate from the card's connection list, so removeConnection can
		// shrink the card's list safely while this loop runs.
		List<Connection> connectionToRemove = getSafetyConnectionToRemove(safetyConnections, logicalConnections);
		for (Connection connection : connectionToRemove) {
			removeConnection(connection, safetyCard);
		}
	}

	/**
	 * Returns each safety connection whose card IO equals the card IO of some logical connection.
	 * The break adds each safety connection at most once, even when several logical connections
	 * share its IO. The cost is safety count times logical count comparisons.
	 */
	public static List<Connection> getSafetyConnectionToRemove(List<Connection> safetyConnections, List<Connection> logicalConnections) {
		List<Connection> connectionToRemove = new ArrayList<>();

		for (Connection sConnection : safetyConnections) {
			SafetyCardIO sConnectionSafetyCardIO = sConnection.getSafetyCardIO();
			for (Connection lConnection : logicalConnections) {
				SafetyCardIO lConnectionSafetyCardIO = lConnection.getSafetyCardIO();
				// Card IOs are compared with equals. When called from removeShadowedConnections,
				// both sides are non-null because of the filter there.
				if (sConnectionSafetyCardIO.equals(lConnectionSafetyCardIO)) {
					connectionToRemove.add(sConnection);
					break;
				}
			}
		}
		return connectionToRemove;
	}

	/**
	 * Detaches the IO from both sides: the card IO's id is removed from the function IO's
	 * connected id list, and the connection is removed from the card's container. Only one
	 * occurrence of the id is removed.
	 */
	public static void removeConnection(Connection connection, SafetyCard safetyCard) {
		FunctionIO functionIO = connection.getFunctionIO();
		SafetyCardIO safetyCardIO = connection.getSafetyCardIO();
		functionIO.getConnectedIOIDs().remove(safetyCardIO.getId());
		safetyCard.getConnectionsContainer().getConnections().remove(connection);
	}

	/**
	 * DIS3TransferModelUtil picks a converter for this function and transfer config. Its
	 * importData writes the config values into the card function.
	 */
	private void importSFConfig(FunctionConfig config, com.dravera.pas.motion.safetycard.common.model.dis.Function sf)
			throws SafetyLoopException {

		ASafetyFunctionConfigConverter converter = DIS3TransferModelUtil.createSafetyFunctionConfigTransformator(sf,
				config);
		converter.importData();

	}

	/**
	 * Imports the <code>Units</code> data from a device configuration to a
	 * <code>SafetyCard</code>.
	 * 
	 * @param units
	 *            <b><=Units.</b>
	 * @param sc
	 *            !<b><=SafetyCard.</b>
	 * @throws SafetyLoopException
	 */
	public static void importUnitConversionSettings(com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units units,
			DIS3SafetyCard sc) throws SafetyLoopException {
		// Single-axis form: works only on the first units entry of the card, so a card with no
		// units entries throws on get(0).
		UnitConversionSettings ucs = sc.getUnitContainer().getUnits().get(0);
		SafetyCardConfigUtil.setParameterBooleanValue(ucs, SafetyParameterNames.UNITS_USAGE_ACC.getParamName(),
				DIS3TransferModelUtil.bool2bool(units.getUsage().getAcceleration()));
		SafetyCardConfigUtil.setParameterBooleanValue(ucs, SafetyParameterNames.UNITS_USAGE_SPEED.getParamName(),
				DIS3TransferModelUtil.bool2bool(units.getUsage().getSpeed()));
		SafetyCardConfigUtil.setParameterBooleanValue(ucs, SafetyParameterNames.UNITS_USAGE_POSITION.getParamName(),
				DIS3TransferModelUtil.bool2bool(units.getUsage().getPosition()));

		// Position and time are read before any parameter is written. Usage flags are converted
		// through bool2bool.
		PositionDec p = units.getPosition();
		Time t = units.getTime();

		SafetyCardConfigUtil.setParameterValue(ucs, SafetyParameterNames.UNITS_POSITION_NAME.getParamName(),
				p.getName());
		SafetyCardConfigUtil.setParameterValue(ucs, SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName(),
				p.getDenominator());
		SafetyCardConfigUtil.setParameterValue(ucs, SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName(),
				p.getNumerator());

		// The dec value is handled separately, because single-axis files may omit it; see
		// importLegacySingleAxisDecParameter.
		importLegacySingleAxisDecParameter(sc, units);

		SafetyCardConfigUtil.setParameterValue(ucs, SafetyParameterNames.UNITS_TIME_NAME.getParamName(), t.getName());
		SafetyCardConfigUtil.setParameterValue(ucs, SafetyParameterNames.UNITS_TIME_DENOMINATOR.getParamName(),
				t.getDenominator());
		SafetyCardConfigUtil.setParameterValue(ucs, SafetyParameterNames.UNITS_TIME_NUMERATOR.getParamName(),
				t.getNumerator());

		// Puts the same object back at index 0. That entry is the one the new calculator below is
		// built from.
		sc.getUnitContainer().getUnits().set(0, ucs);
		// if we use just a setter, we have to set the unitsCalculator manualy, or we
		// can call run "UnitConversionSettingspropertyChanged()" afterwards
		ucs.setUnitsCalculator(new UnitsConversionCalculator(sc.getUnitContainer().getUnits().get(0))); //TODO DIS3 only for first axis
	}

	/**
	 * Imports the <code>Units</code> data from a device configuration to a
	 * <code>SafetyCard</code>.
	 * 
	 * @param units <b><=Units_Sx6.</b>
	 * @param sc    !<b><=SafetyCard.</b>
	 * @throws SafetyLoopException
	 */
	public static void importUnitConversionSettings(com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units_Sx6 units,
			DIS3SafetyCard sc) throws SafetyLoopException {
		// Sx6 form: matches each file axis to the card units entry with the same axis id and skips
		// unmatched axes. A non-numeric id throws NumberFormatException. Unlike the single-axis
		// form, dec is taken directly from the axis position, and the card's decInPos flag is not
		// touched.
		ListIterator<Units_Axis> UnitAxisIt = units.getAxis().listIterator();
		while (UnitAxisIt.hasNext()) {
			Units_Axis unitsAxis = UnitAxisIt.next();
			UnitConversionSettings ucs = sc.getUnitContainer().getUnits().stream()
					.filter(m -> (m.getAxisID() == Integer.valueOf(unitsAxis.getId())))
					.findAny()
					.orElse(null);
			if (ucs != null) {
				// The index of the matched entry is kept, so the entry is written back to the same
				// position in the list.
				int i = sc.getUnitContainer().getUnits().indexOf(ucs);
				ucs.setAxisID(Integer.parseInt(unitsAxis.getId()));
				SafetyCardConfigUtil.setParameterBooleanValue(ucs, SafetyParameterNames.UNITS_USAGE_ACC.getParamName(),
						DIS3TransferModelUtil.bool2bool(unitsAxis.getUsage().getAcceleration()));
				SafetyCardConfigUtil.setParameterBooleanValue(ucs, SafetyParameterNames.UNITS_USAGE_SPEED.getParamName(),
						DIS3TransferModelUtil.bool2bool(unitsAxis.getUsage().getSpeed()));
				SafetyCardConfigUtil.setParameterBooleanValue(ucs, SafetyParameterNames.UNITS_USAGE_POSITION.getParamName(),
						DIS3TransferModelUtil.bool2bool(unitsAxis.getUsage().getPosition()));
				
				PositionDec p = unitsAxis.getPosition();
				
				SafetyCardConfigUtil.setParameterValue(ucs, SafetyParameterNames.UNITS_POSITION_NAME.getParamName(),
						p.getName());
				SafetyCardConfigUtil.setParameterValue(ucs, SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName(),
						p.getDenominator());
				SafetyCardConfigUtil.setParameterValue(ucs, SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName(),
						p.getNumerator());
				// Per-axis dec is written as given, with no blank check or default fallback.
				SafetyCardConfigUtil.setParameterValue(ucs, SafetyParameterNames.UNITS_POSITION_DEC.getParamName(), p.getDec());
				
				Time t = unitsAxis.getTime();
				
				SafetyCardConfigUtil.setParameterValue(ucs, SafetyParameterNames.UNITS_TIME_NAME.getParamName(), t.getName());
				SafetyCardConfigUtil.setParameterValue(ucs, SafetyParameterNames.UNITS_TIME_DENOMINATOR.getParamName(),
						t.getDenominator());
				SafetyCardConfigUtil.setParameterValue(ucs, SafetyParameterNames.UNITS_TIME_NUMERATOR.getParamName(),
						t.getNumerator());
							
				// Writes the entry back at its own index before its calculator is replaced.
				sc.getUnitContainer().getUnits().set(i, ucs);
				// if we use just a setter, we have to set the unitsCalculator manualy, or we
				// can call run "UnitConversionSettingspropertyChanged()" afterwards
				ucs.setUnitsCalculator(new UnitsConversionCalculator(ucs)); 
			}
		}
	}

	/**
	 * 
	 * Import the global dec parameter from the single axis units format.
	 * 
	 * @param sc    !<b><=DIS3SafetyCard the imported safety card.</b>
	 * @param units <b><=Units old format units transfer representation.</b>
	 */
	private static void importLegacySingleAxisDecParameter(DIS3SafetyCard sc, Units units) {
		// Sets the first units entry's dec parameter and the card's decInPos flag. The flag
		// records whether the file supplied dec.
		String dec;
		boolean hasDec = true;
		com.dravera.pas.motion.safetycard.common.model.dis3transfer.PositionDec posDec = units.getPosition();
		UnitConversionSettings ucs = sc.getUnitContainer().getUnits().get(0);

		// check if we have global dec parameter provided
		if (posDec == null || posDec.getDec() == null || posDec.getDec().isBlank()) {
			// Example: a missing position, a null dec or a blank dec such as "  " stores the
			// default from DIS3TransferModelUtil and a false flag. A dec of "3" stores "3" and a
			// true flag.
			dec = DIS3TransferModelUtil.getPositionDecDefaultValue(sc);
			hasDec = false;
		} else {
			dec = posDec.getDec();
		}
		SafetyCardConfigUtil.setParameterValue(ucs,
				SafetyParameterNames.UNITS_POSITION_DEC.getParamName(), dec);
		// exportUnitConversionSettings(Units) reads this flag. A file without dec therefore
		// re-exports with the transfer model's default instead of the card's stored dec.
		sc.getSafetyCardMetaDataContained().setDecInPos(hasDec);
	}

	/**
	 * Imports the <code>Encoder</code> data from a device configuration to a
	 * <code>SafetyCard</code>.
	 * 
	 * @param encoder    <b><=Encoder.</b>
	 * @param feedback <b>=> Feedback Settings</b>
	 * @throws SafetyLoopException
	 */
	public static void importEncoder(Encoder encoder, FeedbackSettings feedback) throws SafetyLoopException {
		
			// Copies nine encoder values into the card's feedback settings. The used and invert
			// flags go through bool2bool, and the rest are passed as the file's text.
			SafetyCardConfigUtil.setParameterValue(feedback, SafetyParameterNames.ENCODER_TYPE.getParamName(),
					encoder.getType());
			SafetyCardConfigUtil.setParameterBooleanValue(feedback, SafetyParameterNames.ENCODER_ENABLED.getParamName(),
					DIS3TransferModelUtil.bool2bool(encoder.getUsed()));
			SafetyCardConfigUtil.setParameterBooleanValue(feedback, SafetyParameterNames.ENCODER_INVERT.getParamName(),
					DIS3TransferModelUtil.bool2bool(encoder.getInvert()));
			SafetyCardConfigUtil.setParameterValue(feedback, SafetyParameterNames.ENCODER_SSIBITS.getParamName(),
					encoder.getSsi_bits());
			SafetyCardConfigUtil.setParameterValue(feedback, SafetyParameterNames.ENCODER_GEARIN.getParamName(),
					encoder.getGear_in());
			SafetyCardConfigUtil.setParameterValue(feedback, SafetyParameterNames.ENCODER_GEAROUT.getParamName(),
					encoder.getGear_out());
			SafetyCardConfigUtil.setParameterValue(feedback, SafetyParameterNames.ENCODER_INCREV.getParamName(),
					encoder.getInc_rev());
			SafetyCardConfigUtil.setParameterValue(feedback, SafetyParameterNames.ENCODER_MAXDEV.getParamName(),
					encoder.getMax_deviation());
			SafetyCardConfigUtil.setParameterValue(feedback, SafetyParameterNames.ENCODER_MOTOROFFSET.getParamName(),
					encoder.getMotor_offset());
			SafetyCardConfigUtil.setParameterValue(feedback, SafetyParameterNames.ENCODER_OFFSET.getParamName(),
					encoder.getEncoder_offset());
		
	}

	/**
	 * Imports the digital IO elements from a device configuration to a<br>
	 * <code>SafetyCard</code>.
	 */
	private void importDigitalHardwareIOSettings(SafetyCard safetyCard, Device device, Tool tool)
			throws SafetyLoopException {

		// Replaces the card's IO-system IOs with those listed in the device settings. IOs of other
		// systems stay untouched. If the card has no IO list, nothing is imported.
		EList<SafetyCardIO> ios = safetyCard.getSafetyCardIOConfigs().getIos();

		if (ios != null) {
			// Removing the old IO-system entries first keeps repeated imports from piling up
			// duplicate hardware IOs.
			ios.removeIf(io -> IOSystem.IO.equals(io.getIoSystem()));
			for (Input i : device.getSettings().getIo().getInputs().getInput()) {
				// Inputs carry their filter flag and filter time. Each is created from the file's
				// id and appended to the card's list.
				SafetyCardIO io = SafetyCardIOFactory.createIO(safetyCard, IOSystem.IO, IOType.INPUT,
						i.getId());

				io.setFilterTimeEnabled(DIS3TransferModelUtil.bool2bool(i.getUse_filter()));
				io.setFilterTime(i.getFilter_time());

				ios.add(io);
			}

			for (Output o : device.getSettings().getIo().getOutputs().getOutput()) {
				// Outputs carry their on-test and off-test flags. Each is created from the file's
				// id and appended after the inputs.
				SafetyCardIO io = SafetyCardIOFactory.createIO(safetyCard, IOSystem.IO, IOType.OUTPUT,					
						o.getId());

				io.setOnTest(DIS3TransferModelUtil.bool2bool(o.getOn_test()));
				io.setOffTest(DIS3TransferModelUtil.bool2bool(o.getOff_test()));

				ios.add(io);
			}
		}
	}

	/**
	 * Export a DIS3SafetyCard to a DIS3Transfer. The safety loop is run against a
	 * copy of the card taken before the export.
	 */
	@Override
	protected DIS3Transfer doExportData(DIS3Transfer tm, DIS3SafetyCard sc)
			throws com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException {
		// Export entry point. It returns the same tm it was given, now filled. ExecutionException
		// and SafetyCardProjectException are logged and rethrown as a SafetyLoopException with the
		// internal error message.
		try {
			// The deep copy is taken before runExport. runSafetyLoopExport then checks the filled
			// transfer model against the card state captured here.
			DIS3SafetyCard copy = (DIS3SafetyCard) EcoreUtil.copy(sc);

			runExport(tm, sc);
			SafetyLoopValidator.runSafetyLoopExport(tm, copy);

		} catch (org.eclipse.core.commands.ExecutionException ex) {
			MotionLogger.logError(ex);
			throw new SafetyLoopException(Messages.DIS3TransferDataConverter_InternalError);
		} catch (SafetyCardProjectException e) {
			MotionLogger.logError(e);
			throw new SafetyLoopException(Messages.DIS3TransferDataConverter_InternalError);
		}

		return tm;
	}

	/**
	 * Exports the safety card data into the given transfer model.
	 * 
	 * @throws SafetyLoopException
	 */
	public boolean runExport(DIS3Transfer tm, DIS3SafetyCard sc)
			throws SafetyLoopException {

		boolean result = false;
		// The card must be registered with SafetyCardProjectManager. Otherwise scp is null and the
		// next line throws a NullPointerException before anything is exported.
		SafetyCardProject scp = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(sc);
		scp.getMotionProject();

		// The transfer version is read from a system property. If that property is not set,
		// System.getProperty returns null and null is stored.
		tm.setVersion(System.getProperty("pasmotion.buildversion")); //$NON-NLS-1$
		tm.setLicense_key(DEF_LICENSE_KEY);

		Project tm_p = tm.getProject();
		// Both password levels are exported, mirroring the two ChangePasswordModifier calls in
		// runImport.
		tm_p.setLevel1(SafetyCardInspector.getPassword(sc, PasswordLevel.FULL));
		tm_p.setLevel2(SafetyCardInspector.getPassword(sc, PasswordLevel.MAINTENANCE));
		exportIndividualProjectData(sc, tm_p);

		// Tool-only data is written before the device section is filled.
		ToolOnlyDataConverter.exportToolOnlyData(tm_p, sc);

		Device tm_d = tm_p.getDevice();
		// Device identity mirrors the four information fields set during import.
		tm_d.setName(sc.getInformation().getName());
		tm_d.setOrder(sc.getInformation().getOrderNumber());
		tm_d.setSerial(sc.getInformation().getSerialNumber());
		tm_d.setFirmware(sc.getInformation().getVersion());

		// The compat helper writes the axis count onto the device before the per-axis sections are
		// exported.
		Dis3TransferCompat.get(sc).setAxisCount(tm_d, sc);

		// The device format version is written as the fixed text "1.0", independent of the card.
		tm_d.setVersion("1.0"); //$NON-NLS-1$
		// Hardware IOs are appended to the device's existing input and output lists, so tm should
		// arrive with empty lists.
		exportDigitalHardwareIOSettings(tm_d, sc);
		exportResetSettings(sc.getResetSettings(), tm_d.getSettings().getReset());

		exportExternalDeviceSettings(sc.getExternalDeviceSettings(), tm_d);
		Dis3TransferCompat.get(sc).exportCurrent(sc, tm_d.getSettings().getCurrent());

		exportSetpoint(sc, tm_d.getSettings());

		// Encoder is only exportable for devices with encoder parameters.
		if (SafetyCardConfigUtil.hasEncoderParameter(sc)) {
			// Encoder data is written only for cards with encoder parameters. Otherwise the
			// transfer encoder object is left as it was.
			exportEncoder(sc.getFeedback(), tm_d.getSettings().getEncoder());
		}

		Dis3TransferCompat.get(sc).exportMotor(sc, tm_d.getSettings().getMotor());
		Dis3TransferCompat.get(sc).exportUnitConversionSettings(sc, tm_d.getSettings().getUnits());
		// Only safety functions are exported; see exportFunctions.
		exportFunctions(sc, tm_d);
		exportMetaData(sc, tm_d);

		// Checksums are computed last, over the whole transfer model. Any value written after this
		// call would not be covered by either CRC.
		exportChecksums(tm_p, tm);

		// Reached only when every step finished. Failures leave runExport as a SafetyLoopException
		// instead of a false result.
		result = true;

		return result;
	}

	/**
	 * Mirror of importIndividualProjectData: the same six header fields, with the tool version
	 * written as the project version.
	 */
	protected void exportIndividualProjectData(SafetyCard sc, Project p) {
		SafetyCardIndividualProjectData ipd = sc.getIndividualProjectData();

		p.setName(ipd.getName());
		p.setVersion(ipd.getToolVersion());
		p.setAuthor(ipd.getAuthor());
		p.setDate(ipd.getDate());
		p.setComment(ipd.getComment());
		p.setProjectid(ipd.getProjectID());
	}

	/**
	 * Exports the <code>UnitConversionSettings</code> data from a
	 * <code>SafetyCard</code> to <code>Units</code> object within the
	 * <code>DIS3Transfer</code> (Device configuration file).
	 * 
	 * @param sc   !<b><=SafetyCard.</b>
	 * @param tm_u !<b>=>Units.</b>
	 *
	 */
	public static void exportUnitConversionSettings(DIS3SafetyCard sc, Units tm_u) {
		// Single-axis form: reads only the card's first units entry. It builds new Usage,
		// PositionDec and Time objects for tm_u.
		UnitConversionSettings ucs = sc.getUnitContainer().getUnits().get(0);
		Usage usage = Dis3transferFactory.eINSTANCE.createUsage();

		usage.setAcceleration(DIS3TransferModelUtil.bool2bool(SafetyCardConfigUtil
				.getParameterBooleanValue(ucs, SafetyParameterNames.UNITS_USAGE_ACC.getParamName())));
		usage.setPosition(DIS3TransferModelUtil.bool2bool(SafetyCardConfigUtil
				.getParameterBooleanValue(ucs, SafetyParameterNames.UNITS_USAGE_POSITION.getParamName())));
		usage.setSpeed(DIS3TransferModelUtil.bool2bool(SafetyCardConfigUtil
				.getParameterBooleanValue(ucs, SafetyParameterNames.UNITS_USAGE_SPEED.getParamName())));

		String p_name = SafetyCardConfigUtil.getParameterValue(ucs,
				SafetyParameterNames.UNITS_POSITION_NAME.getParamName());
		String p_denominator = SafetyCardConfigUtil.getParameterValue(ucs,
				SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName());
		String p_numerator = SafetyCardConfigUtil.getParameterValue(ucs,
				SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName());

		// Default of the dec feature of PositionDec
		String p_dec = (String) Dis3transferPackage.eINSTANCE.getPositionDec().getEStructuralFeature(3).getDefaultValue();
		// Example: a card imported from a file without dec has decInPos false. The export then
		// writes the transfer model's default of PositionDec's feature at index 3 instead of the
		// card's dec. If the file had a dec, the card's value is written.
		if (sc.getSafetyCardMetaDataContained().isDecInPos()) {
			p_dec = SafetyCardConfigUtil.getParameterValue(ucs,
					SafetyParameterNames.UNITS_POSITION_DEC.getParamName());
		}
		
		String t_name = SafetyCardConfigUtil.getParameterValue(ucs,
				SafetyParameterNames.UNITS_TIME_NAME.getParamName());
		String t_denominator = SafetyCardConfigUtil.getParameterValue(ucs,
				SafetyParameterNames.UNITS_TIME_DENOMINATOR.getParamName());
		String t_numerator = SafetyCardConfigUtil.getParameterValue(ucs,
				SafetyParameterNames.UNITS_TIME_NUMERATOR.getParamName());

		// The position object is built by DIS3TransferModelUtil from numerator, denominator, name
		// and dec, with the card also passed in.
		PositionDec tm_up = DIS3TransferModelUtil.createUnitsPosition(p_numerator, p_denominator, p_name, p_dec, sc);
		Time tm_ut = DIS3TransferModelUtil.createUnitsTime(t_numerator, t_denominator, t_name);

		// Replaces any usage, position and time objects already on tm_u.
		tm_u.setUsage(usage);
		tm_u.setPosition(tm_up);
		tm_u.setTime(tm_ut);
	}
	
	/**
	 * Exports the <code>UnitConversionSettings</code> data from a
	 * <code>SafetyCard</code> to <code>Units_Sx6</code> object within the
	 * <code>DIS3Transfer</code> (Device configuration file).
	 * 
	 * @param sc   !<b><=SafetyCard.</b>
	 * @param tm_u !<b>=>Units_Sx6.</b>
	 *
	 */
	public static void exportUnitConversionSettings(DIS3SafetyCard sc, Units_Sx6 tm_u) {
		// Sx6 form: appends one axis entry per card units entry, in list order, without clearing
		// tm_u's axis list first. Each entry's id is the axis id as text, and its dec is always
		// the card's value, regardless of decInPos.
		ListIterator<UnitConversionSettings> UnitIt = sc.getUnitContainer().getUnits().listIterator();
		while (UnitIt.hasNext()) {
			UnitConversionSettings ucs = UnitIt.next();
			Units_Axis units = Dis3transferFactory.eINSTANCE.createUnits_Axis();
			Usage usage = Dis3transferFactory.eINSTANCE.createUsage();
	
			usage.setAcceleration(DIS3TransferModelUtil.bool2bool(SafetyCardConfigUtil
					.getParameterBooleanValue(ucs, SafetyParameterNames.UNITS_USAGE_ACC.getParamName())));
			usage.setPosition(DIS3TransferModelUtil.bool2bool(SafetyCardConfigUtil
					.getParameterBooleanValue(ucs, SafetyParameterNames.UNITS_USAGE_POSITION.getParamName())));
			usage.setSpeed(DIS3TransferModelUtil.bool2bool(SafetyCardConfigUtil
					.getParameterBooleanValue(ucs, SafetyParameterNames.UNITS_USAGE_SPEED.getParamName())));
	
			String p_name = SafetyCardConfigUtil.getParameterValue(ucs,
					SafetyParameterNames.UNITS_POSITION_NAME.getParamName());
			String p_denominator = SafetyCardConfigUtil.getParameterValue(ucs,
					SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName());
			String p_numerator = SafetyCardConfigUtil.getParameterValue(ucs,
					SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName());
			
			String p_dec = SafetyCardConfigUtil.getParameterValue(ucs, SafetyParameterNames.UNITS_POSITION_DEC.getParamName());
	
			String t_name = SafetyCardConfigUtil.getParameterValue(ucs,
					SafetyParameterNames.UNITS_TIME_NAME.getParamName());
			String t_denominator = SafetyCardConfigUtil.getParameterValue(ucs,
					SafetyParameterNames.UNITS_TIME_DENOMINATOR.getParamName());
			String t_numerator = SafetyCardConfigUtil.getParameterValue(ucs,
					SafetyParameterNames.UNITS_TIME_NUMERATOR.getParamName());
	
			PositionDec tm_up = DIS3TransferModelUtil.createUnitsPosition(p_numerator, p_denominator, p_name, p_dec, sc);
			Time tm_ut = DIS3TransferModelUtil.createUnitsTime(t_numerator, t_denominator, t_name);
	
			units.setUsage(usage);
			units.setPosition(tm_up);
			units.setTime(tm_ut);
			units.setId(String.valueOf(ucs.getAxisID()));
			tm_u.getAxis().add(units);
		}
	}

	/**
	 * Walks the card's functions and exports only SafetyFunction instances. Logical and other
	 * functions are not written to the transfer model.
	 */
	private void exportFunctions(DIS3SafetyCard sc, Device tm_d) throws SafetyLoopException {
		for (Function sf : sc.getFunctionsContainer().getFunctions()) {
			if (sf instanceof SafetyFunction) {
				com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function function = exportSF((Function) sf, sc);
				// Only for cards with this one order number is the function's grid position
				// exported, with x written as the column and y as the row.
				if (sc.getInformation().getOrderNumber().equals("680120")) { //$NON-NLS-1$
					int row = 0, column = 0;
					if (function != null) {
						row = sf.getLocation().getY();
						column = sf.getLocation().getX();
						function.setCol(Integer.toString(column));
						function.setRow(Integer.toString(row));
					} else {
						MotionLogger.logWarning("Unknown function! " + function); //$NON-NLS-1$
					}
				}

				// Functions are appended to the device in the card's function order.
				tm_d.getFunctions().getFunction().add(function);
			}
		}
	}

	/**
	 * Compute Safety CRC.
	 * 
	 * @return Calculate and returned data CRC.
	 */
	public static String calculateDeviceSafetyCRC(DIS3Transfer tm_p) {
		// Serializes a deep copy of the transfer model to XML and hands the text to CRCUtil.
		// Whatever serialization does to its input stays off the model passed in.
		String incrementalXML = XMLSerializationUtil.convertToXML((DIS3Transfer) EcoreUtil.copy(tm_p));
		// Apply the CRC algorithm
		// Contract: it is guaranteed the model doesn't change.
		return CRCUtil.calculateSafetyCRC(incrementalXML);
	}

	/**
	 * Compute Project CRC.
	 * 
	 * @return Calculate and returned data CRC.
	 */
	public static String calculateProjectCRC(DIS3Transfer runtimeModel) {
		// Same approach as the safety CRC: a deep copy is serialized, and CRCUtil's project CRC is
		// computed from that XML.
		String xml = XMLSerializationUtil.convertToXML((DIS3Transfer) EcoreUtil.copy(runtimeModel));
		return CRCUtil.calculateProjectCRC(xml);
	}

	/**
	 * The safety CRC is computed first and stored on the device. The project CRC is computed
	 * afterwards, so its XML already contains the new safety_crc value. Swapping the order would
	 * change the project CRC. The safety CRC is also returned.
	 */
	private static String exportChecksums(Project tm_p, DIS3Transfer runtimeModel) {
		final String safeCRC = calculateDeviceSafetyCRC(runtimeModel);
		Device device = tm_p.getDevice();
		device.setSafety_crc(safeCRC);

		final String projectCRC = calculateProjectCRC(runtimeModel);
		runtimeModel.setProject_crc(projectCRC);

		return safeCRC;
	}

	/**
	 * Appends one transfer input or output per card IO of the IO system. IOs of other systems are
	 * not exported here.
	 */
	protected void exportDigitalHardwareIOSettings(Device device, DIS3SafetyCard sc) {

		Inputs inputs = device.getSettings().getIo().getInputs();
		Outputs outputs = device.getSettings().getIo().getOutputs();
		ListIterator<com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO> safetyCardIOConfigs = sc.getSafetyCardIOConfigs()
				.getIos().listIterator();

		while (safetyCardIOConfigs.hasNext()) {

			SafetyCardIO io = safetyCardIOConfigs.next();
			if(IOSystem.IO.equals(io.getIoSystem())) {
				
			// Inputs export address, filter flag and filter time, while outputs export address and
			// the on-test and off-test flags.
			switch (io.getIoType()) {
			case INPUT:
				String filterTime = io.getFilterTime();
				String address = io.getAddress();
				boolean useFilter = io.isFilterTimeEnabled();
				inputs.getInput().add(DIS3TransferModelUtil.createInput(address, useFilter, filterTime));
				break;
			case OUTPUT:
				boolean onTest = io.isOnTest();
				boolean offTest = io.isOffTest();
				String outputAddress = io.getAddress();

				outputs.getOutput().add(DIS3TransferModelUtil.createOutput(outputAddress, onTest, offTest));
				break;

			// Any other direction is logged at info level and left out of the export.
			default:
				MotionLogger.logInfo(
						"Unexpected IO type %s in export digital hardware IOs".formatted(io.getIoType()), //$NON-NLS-1$
						"com.dravera.pas.motion.safetycard.common.logic"); //$NON-NLS-1$
			}
			}
		}
	}

	/**
	 * Single-axis form: exports type, poles and brake from the card's first motor only.
	 */
	public static void exportMotor(SafetyCard card, Motor tm_m) throws SafetyLoopException {
		com.dravera.pas.motion.safetycard.common.model.dis.Motor scMotor = card.getMotorContainer().getMotors().get(0);
		tm_m.setType(SafetyCardConfigUtil.getParameterValue(scMotor, SafetyParameterNames.MOTOR_TYPE.getParamName()));
		tm_m.setPoles(SafetyCardConfigUtil.getParameterValue(scMotor, SafetyParameterNames.MOTOR_POLES.getParamName()));
		tm_m.setBrake(SafetyCardConfigUtil.getParameterValue(scMotor, SafetyParameterNames.MOTOR_BRAKE.getParamName()));
	}
	
	/**
	 * Sx6 form: appends one motor axis per card motor, in list order. Each axis id is the motor's
	 * axis id as text.
	 */
	public static void exportMotor(SafetyCard card, Motor_Sx6 tm_m) throws SafetyLoopException {
		ListIterator<com.dravera.pas.motion.safetycard.common.model.dis.Motor> motorIt = card.getMotorContainer().getMotors().listIterator();
		while (motorIt.hasNext()) {
			com.dravera.pas.motion.safetycard.common.model.dis.Motor motor = motorIt.next();
			tm_m.getAxis().add(DIS3TransferModelUtil.createMotorAxis(String.valueOf(motor.getAxisID()), SafetyCardConfigUtil.getParameterValue(motor, SafetyParameterNames.MOTOR_TYPE.getParamName()),
					SafetyCardConfigUtil.getParameterValue(motor, SafetyParameterNames.MOTOR_POLES.getParamName()), SafetyCardConfigUtil.getParameterValue(motor, SafetyParameterNames.MOTOR_BRAKE.getParamName())));
		}
	}

	/**
	 * Replaces the settings' setpoint with a new Setpoint. Its velocity monitoring text is TRUE
	 * when the card's setpoint parameter is set and FALSE otherwise.
	 */
	private void exportSetpoint(SafetyCard safetyCard, Settings settings) {

	
			boolean isSet = SafetyCardConfigUtil.getParameterBooleanValue(SafetyCardConfigUtil.getParameter(safetyCard.getSetpointSettings(),
					SafetyParameterNames.SETPOINTSETTINGS_SETPOINT.getParamName()));
			String textValue = isSet ? TRUE : FALSE;
			Setpoint setPoint = Dis3transferFactory.eINSTANCE.createSetpoint();
			setPoint.setVelocity_monitoring(textValue);
			settings.setSetpoint(setPoint);
		
	}
	
	/**
	 * Only the exact text TRUE switches setpoint monitoring on. Example: "1" gives true, while
	 * "true", an empty string or null give false.
	 */
	private void importSetPoint(Settings settings, SafetyCard safetyCard) {

			boolean isSet = false;
			Setpoint setPoint = settings.getSetpoint();
			String velocityMonitoring = setPoint.getVelocity_monitoring();
			
			isSet = TRUE.equals(velocityMonitoring);
			SafetyCardConfigUtil.setParameterBooleanValue(safetyCard.getSetpointSettings(),
					SafetyParameterNames.SETPOINTSETTINGS_SETPOINT.getParamName(), isSet);
		
	}

	/**
	 * Single-axis form: exports the reactive current of the first reactive current settings entry
	 * only.
	 */
	public static void exportCurrent(SafetyCard sc, Current current) {
		ReactiveCurrentSettings currentSettings = sc.getReactiveCurrentSettingsContainer()
				.getReactiveCurrentSettings().get(0);
		String reactiveCurrent = SafetyCardConfigUtil.getParameterValue(
				SafetyCardConfigUtil.getParameter(currentSettings,
						SafetyParameterNames.REACTIVECURRENTSETTINGS_REACTIVE_CURRENT.getParamName()));

		current.setReactive_current(reactiveCurrent);
	}
	
	/**
	 * Sx6 form: appends one current axis per card settings entry, in list order. Each carries the
	 * entry's axis id as text.
	 */
	public static void exportCurrent(SafetyCard sc, Current_Sx6 current) {
		ListIterator<ReactiveCurrentSettings> currentIt = sc.getReactiveCurrentSettingsContainer()
				.getReactiveCurrentSettings().listIterator();
		while (currentIt.hasNext()) {
			ReactiveCurrentSettings currentSettings = currentIt.next();
			Current_Axis ca = Dis3transferFactory.eINSTANCE.createCurrent_Axis();
			String reactiveCurrent = SafetyCardConfigUtil.getParameterValue(
					SafetyCardConfigUtil.getParameter(currentSettings,
							SafetyParameterNames.REACTIVECURRENTSETTINGS_REACTIVE_CURRENT.getParamName()));
			ca.setId(String.valueOf(currentSettings.getAxisID()));
			ca.setReactive_current(reactiveCurrent);
			current.getAxis().add(ca); 
		}
	}
	
	/**
	 * Single-axis form: writes the file's reactive current into the first reactive current
	 * settings entry.
	 */
	public static void importCurrent(Current current, SafetyCard sc) {
	 final ReactiveCurrentSettings currentSettings = sc.getReactiveCurrentSettingsContainer()
						.getReactiveCurrentSettings().get(0);
	 final String reactiveCurrent = current.getReactive_current();
	 SafetyCardConfigUtil.setParameterValue(
		SafetyCardConfigUtil.getParameter(currentSettings,
		SafetyParameterNames.REACTIVECURRENTSETTINGS_REACTIVE_CURRENT.getParamName()), reactiveCurrent);
	}
	
	/**
	 * Sx6 form: matches each file axis to the card settings entry with the same axis id and skips
	 * unmatched axes. A non-numeric id throws NumberFormatException.
	 */
	public static void importCurrent(Current_Sx6 current, SafetyCard sc) {
		ListIterator<Current_Axis> currentAxisIt = current.getAxis().listIterator();
		while (currentAxisIt.hasNext()) {
			Current_Axis ca = currentAxisIt.next();
			ReactiveCurrentSettings rcs = sc.getReactiveCurrentSettingsContainer()
					.getReactiveCurrentSettings().stream()
					.filter(c -> (c.getAxisID() == Integer.valueOf(ca.getId())))
					.findAny().orElse(null);
			if (rcs != null) {
			final String reactiveCurrent = ca.getReactive_current();
	 SafetyCardConfigUtil.setParameterValue(
		SafetyCardConfigUtil.getParameter(rcs,
		SafetyParameterNames.REACTIVECURRENTSETTINGS_REACTIVE_CURRENT.getParamName()), reactiveCurrent);
				// The axis id is re-set to the value the entry was matched on, after the current
				// value is written.
				rcs.setAxisID(Integer.parseInt(ca.getId()));					
			}
		}
	}
	

	private void exportExternalDeviceSettings(ExternalDeviceSettings externalDeviceSettings, Device tm_d) {
	}

	/**
	 * Exports the <code>ResetSettings</code> data from a <code>SafetyCard</code> to
	 * <code>Reset</code> object within the <code>DIS3Transfer</code> (Device
	 * configuration file).
	 * 
	 * @param resetSettings <b><=Reset Settings.</b>
	 * @param reset:        <b><=Reset Settings.</b>
	 * @throws SafetyLoopException
	 */
	public static void exportResetSettings(ResetSettings resetSettings, Reset reset) throws SafetyLoopException {
		// SS1 Time Monitoring
		reset.setSs1_reset(SafetyCardConfigUtil.getParameterValue(resetSettings,
				SafetyParameterNames.RESET_SS1_RESET.getParamName()));

		// Like the import, the clear-fault parameter is looked up by name in the parameter map,
		// not through the name-based getter used for SS1.
		Map<String, SafeParameter> spm = resetSettings.getSafetyParametersContainer().getSafetyParameters().map();
		// reset clear fault
		reset.setClrfault_reset(
				SafetyCardConfigUtil.getParameterValue(spm.get(SafetyParameterNames.RESET_CLEAR_FAULT.getParamName())));
	}

	/**
	 * Exports the <code>Encoder</code> data from a <code>SafetyCard</code> to
	 * <code>Encoder</code> object within the <code>DIS3Transfer</code> (Device
	 * configuration file).
	 * 
	 * @param fbs     <b><=FeedbackSettings.</b>
	 * @param encoder <b><=Encoder. Destination device configuration object.</b>
	 * @throws SafetyLoopException
	 */
	public static void exportEncoder(FeedbackSettings fbs, Encoder encoder) throws SafetyLoopException {
		
		// These fallbacks stay empty unless the feedback settings sit directly inside a
		// SafetyCard. In that case they come from the card's range rules.
		String INC_REV_DEFAULTVALUE = "";
		String MAXDEVIATION_DEFAULTVALUE = "";
		 String GEARIN_DEFAULTVALUE = "";
		String GEAROUT_DEFAULTVALUE = "";
		
		
	  // getDefault is used only when the container is a SafetyCard; any other container keeps the
	  // empty fallbacks.
	  if (fbs.eContainer() instanceof SafetyCard) {
		 SafetyCard safetycard = (SafetyCard) fbs.eContainer();
	  INC_REV_DEFAULTVALUE = getDefault(safetycard, SafetyParameterNames.ENCODER_INCREV.getParamName());
	  MAXDEVIATION_DEFAULTVALUE = getDefault(safetycard, SafetyParameterNames.ENCODER_MAXDEV.getParamName());
	  GEARIN_DEFAULTVALUE = getDefault(safetycard, SafetyParameterNames.ENCODER_GEARIN.getParamName());
	  GEAROUT_DEFAULTVALUE = getDefault(safetycard, SafetyParameterNames.ENCODER_GEAROUT.getParamName());
	  }
	  
	  encoder.setUsed(DIS3TransferModelUtil.bool2bool(
					SafetyCardConfigUtil.getParameterBooleanValue(fbs, SafetyParameterNames.ENCODER_ENABLED.getParamName())));
	  
			encoder.setType(SafetyCardConfigUtil.getParameterValue(fbs, SafetyParameterNames.ENCODER_TYPE.getParamName()));
			String incrementsPerRevolution = SafetyCardConfigUtil.getParameterValue(fbs,
					SafetyParameterNames.ENCODER_INCREV.getParamName());
			
			// Example: an empty increments value with a range default of 2048 exports 2048. With
			// no range found, it exports an empty string. Max deviation and both gear values
			// follow the same rule.
			encoder.setInc_rev(incrementsPerRevolution.isEmpty() ? INC_REV_DEFAULTVALUE : incrementsPerRevolution);
			String maxDeviation = SafetyCardConfigUtil.getParameterValue(fbs, SafetyParameterNames.ENCODER_MAXDEV.getParamName());
			encoder.setMax_deviation(maxDeviation.isEmpty() ? MAXDEVIATION_DEFAULTVALUE : maxDeviation);
			encoder.setInvert(DIS3TransferModelUtil.bool2bool(
					SafetyCardConfigUtil.getParameterBooleanValue(fbs, SafetyParameterNames.ENCODER_INVERT.getParamName())));
			String gearIn = SafetyCardConfigUtil.getParameterValue(fbs, SafetyParameterNames.ENCODER_GEARIN.getParamName());
			encoder.setGear_in(gearIn.isEmpty() ? GEARIN_DEFAULTVALUE : gearIn);
			String gearOut = SafetyCardConfigUtil.getParameterValue(fbs, SafetyParameterNames.ENCODER_GEAROUT.getParamName());
			encoder.setGear_out(gearOut.isEmpty() ? GEAROUT_DEFAULTVALUE : gearOut);
			// SSI bits and both offsets are exported as stored, with no default substitution.
			encoder.setSsi_bits(String.valueOf(SafetyCardConfigUtil.getParameterValue(fbs, SafetyParameterNames.ENCODER_SSIBITS.getParamName())));
			encoder.setEncoder_offset(String.valueOf(SafetyCardConfigUtil.getParameterValue(fbs, SafetyParameterNames.ENCODER_OFFSET.getParamName())));
			encoder.setMotor_offset(String.valueOf(SafetyCardConfigUtil.getParameterValue(fbs, SafetyParameterNames.ENCODER_MOTOROFFSET.getParamName())));	
			
	}

	/**
	 * Returns the default of the range that RuleFactory reads for this card and parameter, as
	 * text. If no range is found, it returns the empty string.
	 */
	public static String getDefault(SafetyCard safetycard, String prameterName) {
		String result = ""; //$NON-NLS-1$
		SafetyCardRange readSafetyCardRange = RuleFactory.INSTANCE.readSafetyCardRange(safetycard, prameterName);
		if (readSafetyCardRange != null) {
		result = readSafetyCardRange.getDefault().toString();
		}
		return result;
	}

	/**
	 * Convert modeled Safety function to DIS3Transfer format
	 * 
	 * @param sf !<b><=Function. Safety function.</b>
	 * @return Function of the DIS3Transfer.
	 * @throws SafetyLoopException
	 */
	private com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function exportSF(com.dravera.pas.motion.safetycard.common.model.dis.Function sf,
			DIS3SafetyCard sc) throws SafetyLoopException {
		// Returns null for anything that is not a SafetyFunction. exportFunctions passes only
		// safety functions, so its result is non-null there.
		com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function f = null;

		if (sf instanceof SafetyFunction) {
			SafetyFunction sfunction = (SafetyFunction) sf;

			f = Dis3transferFactory.eINSTANCE.createFunction();
			f.setInputs(Dis3transferFactory.eINSTANCE.createFunctionInputs());
			f.setOutputs(Dis3transferFactory.eINSTANCE.createFunctionOutputs());

			// Set function name
			String functionName = sfunction.getInformation().getName();
			f.setName(functionName);

			// Set Function Config
			FunctionConfig fc = exportSFConfig(sfunction);
			f.setConfig(fc);

			// Set Function Type
			int orderNumber = Integer.parseInt(sc.getInformation().getOrderNumber());
			// The numeric function type id comes from DataDefinitionFunctionController, keyed by
			// the order number parsed as an int, the firmware version and the safety function
			// type. A non-numeric order number throws NumberFormatException.
			String firmwareVersion = sc.getInformation().getVersion();
			SafetyFunctionType type = sfunction.getSafetyFunctionType();
			String numbericIdOfSafetyFunction= DataDefinitionFunctionController.getInstance()
					.getFunctionTypeIdFromSafetyFunction(orderNumber, firmwareVersion, type);

			f.setType(numbericIdOfSafetyFunction);

			// Set Function IOs
			List<com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO> inputs = exportIOs(sfunction, IOType.INPUT, sc);
			// Inputs and outputs are exported in separate calls, and each call builds the
			// function-IO-to-card-IO map again.
			List<com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO> outputs = exportIOs(sfunction, IOType.OUTPUT, sc);

			f.getInputs().getInput().addAll(inputs);
			f.getOutputs().getOutput().addAll(outputs);
		}

		return f;
	}

	/**
	 * Converts the FunctionIOs of Safety Function to DIS3Transfer format.
	 * 
	 * @param ioType !<b><=IO Type.</b>
	 * @return List of <code>FunctionIO</code>.
	 * @throws SafetyLoopException
	 */
	private List<com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO> exportIOs(Function sf, IOType ioType, DIS3SafetyCard sc)
			throws SafetyLoopException {

		// List of the final functionIOs ready for export
		List<com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO> fioResultList = new ArrayList<>();

		// Get the available Safety Card IOs
		Map<FunctionIO, Set<SafetyCardIO>> safetyCardIOMap = SafetyCardInspector.getFunctionIOToSafetyCardIOsMap(sc);

		// Only function IOs of the requested direction are exported, and only those that are
		// active or marked for download when inactive.
		for (FunctionIO sfio : sf.getFunctionIOContainer().getFunctionIOs()) 
			{
			// Get only the required io type.
			if (sfio.getIoType().equals(ioType) && (sfio.isActive() || sfio.isDownloadWhenInactive())) {
				com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO transferFunctionIO = Dis3transferFactory.eINSTANCE
						.createFunctionIO();
				transferFunctionIO.setId(sfio.getNameID());
				// Set the type of IO to inactive mode

				String textValueOfIOSystem = DIS3TransferModelUtil.ioSystem2IoSystem(IOSystem.NONE);
				transferFunctionIO.setType(textValueOfIOSystem);

				// Set mapping to zero (for inactive I/O)
				transferFunctionIO.setMapping(DEFAULT_MAPPING);

				// Check if the IO is internally connected
				if (sfio.isInternalConnected()) {
					// For internal connections, the type is the integer mapping type written as
					// decimal text, and the mapping is the stored internal mapping.
					transferFunctionIO.setType(Integer.toString(sfio.getIOMappingType()));
					transferFunctionIO.setMapping(sfio.getInternalMapping());
				} else {
					// FunctionIO is externally connected.
					Set<SafetyCardIO> safetyCardIOs = safetyCardIOMap.get(sfio);

					// Without connected SafetyCardIOs the 0 - mapping is exported.
					if (safetyCardIOs != null && !safetyCardIOs.isEmpty()) {
						// When several card IOs are connected, only the first in the set's
						// iteration order is exported.
						SafetyCardIO s = safetyCardIOs.iterator().next();
						transferFunctionIO.setType(DIS3TransferModelUtil.ioSystem2IoSystem(s.getIoSystem()));
						transferFunctionIO.setMapping(s.getAddress());
					}
				}

				// Every selected function IO is exported. Unconnected external ones keep the NONE
				// type text and the default mapping.
				fioResultList.add(transferFunctionIO);
			}
		}
		
		return fioResultList;
	}

	/**
	 * Converts the <code>FunctionConfig</code> of Safety Function to DIS3Transfer
	 * format. An intermediate transformator is created, based on its
	 * SafetyFunctionType. Use: delegate the transformation of
	 * safetyFunctionParameters to the creator of the transformator
	 * 
	 * @param sf !<b><=Safety function.</b>
	 * @return !<b>=>FunctionConfig. Dis3 Transfer FunctionConfig.</b>
	 * @throws SafetyLoopException
	 */
	private FunctionConfig exportSFConfig(Function sf) throws SafetyLoopException {
		// The converter is chosen from the card function alone. exportData fills its
		// FunctionConfig, which is returned for exportSF to attach.
		ASafetyFunctionConfigConverter configTransformator = DIS3TransferModelUtil
				.createSafetyFunctionConfigTransformator(sf);
		configTransformator.exportData();
		FunctionConfig fc = configTransformator.getFunctionConfig();
		return fc;
	}

	/**
	 * Copies the two metadata flags from the card onto the device. importMetaData reads them back.
	 */
	private static void exportMetaData(SafetyCard sc, Device tm_d) {
		tm_d.setLegacyXML(sc.getSafetyCardMetaData().isLegacyTransferXML());
		tm_d.setBug492_ImportOldSe6Project(sc.getSafetyCardMetaData().isBug492_ImportOldSe6Project());
	}

	/**
	 * Mirror of exportMetaData: the device's two flags are written into the card's metadata.
	 */
	private static void importMetaData(Device tm_d, SafetyCard sc) {
		sc.getSafetyCardMetaData().setLegacyTransferXML(tm_d.isLegacyXML());
		sc.getSafetyCardMetaData().setBug492_ImportOldSe6Project(tm_d.isBug492_ImportOldSe6Project());
	}

	public static void exportIOBlock(SafetyCard sc, Device_Sx6 tm_d) {
	}

	public static void importIOBlock(Device_Sx6 tm_d, SafetyCard sc) {
	}
}
