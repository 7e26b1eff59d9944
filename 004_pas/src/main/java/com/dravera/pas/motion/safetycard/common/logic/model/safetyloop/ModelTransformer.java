package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.functions.SafetyFunctionListTransformer;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings.ConnectionsListTransformer;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings.EncoderTransformer;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings.MotorTransformer;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings.ReactiveCurrentSettingsTransformer;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings.ResetSettingsTransformer;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings.SafetyCardIOTransformer;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings.UnitsTransformer;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.ReactiveCurrentSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.ResetSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SetpointSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import java.util.List;

/**
 * Converts the data in the safety configuration model to a string representation for the relevant data relative to the CRC calculation.
 * These transformed data can be used as input to create the MD5 checksum for the actual configuration data.
 */

public class ModelTransformer {
	/**
	 * Calculates the MD5 checksum for the network connections
	 * @param connections List of connections, as source data to calculate an MD5 value
	 * @return The MD5 checksum as byte array
	 * @throws SafetyLoopException
	 */
	protected static byte[] convertConnections(List<Connection> connections) throws SafetyLoopException {
		// Each convert method returns the MD5 of a string form of one section; callers combine
		// these digests.
		byte[] data = new byte[0];

		ConnectionsListTransformer calculator = new ConnectionsListTransformer();
		// The string form must stay stable, because any change in it changes the checksum.
		String connectionsAsString = calculator.toString(connections);
		data = CRCCalculator.toMD5(connectionsAsString);

		return data;

	}

	/**
	 * Calculates the MD5 checksum for the safety card IO
	 * @param cardIo The IO settings
	 * @return The MD5 checksum as byte array
	 * @throws SafetyLoopException
	 */
	public static byte[] convertSafetyCardIO(SafetyCardIO cardIo) throws SafetyLoopException {
		byte[] data = new byte[0];

		SafetyCardIOTransformer transformer = new SafetyCardIOTransformer();
		String cardIOdata = transformer.toString(cardIo);
		data = CRCCalculator.toMD5(cardIOdata);

		return data;
	}
	
	/**
	 * Calculates the MD5 checksum for the reset
	 * @param resetSettings The reset settings
	 * @return The MD5 checksum as byte array
	 * @throws SafetyLoopException
	 */
	protected static byte[] convertReset(ResetSettings resetSettings) throws SafetyLoopException {
		byte[] data = new byte[0];

		ResetSettingsTransformer calculator = new ResetSettingsTransformer();
		String resetSettingsAsString = calculator.toString(resetSettings);
		data = CRCCalculator.toMD5(resetSettingsAsString);

		return data;

	}

	/**
	 * Calculates the MD5 checksum for the reactive current settings
	 * @param reactiveCurrentSettings The current settings
	 * @return The MD5 checksum as byte array
	 * @throws SafetyLoopException
	 */
	protected static byte[] convertCurrent(ReactiveCurrentSettings reactiveCurrentSettings) throws SafetyLoopException {
		byte[] data = new byte[0];

		ReactiveCurrentSettingsTransformer calculator = new ReactiveCurrentSettingsTransformer();
		// Called statically; the instance created above is not used for the conversion.
		String reactiveCurrentSettingsAsString = ReactiveCurrentSettingsTransformer.toString(reactiveCurrentSettings);
		data = CRCCalculator.toMD5(reactiveCurrentSettingsAsString);

		return data;
	}
	
	/**
	 * Calculates the MD5 checksum for the setpoint settings
	 * @param setpointSettings the setpoint settings
	 * @return The MD5 checksum as byte array
	 * @throws SafetyLoopException
	 */
	protected static byte[] convertSetpoint(SetpointSettings setpointSettings) throws SafetyLoopException{
		byte[] data = new byte[0];
		// only the boolean setpoint parameter is used for the checksum
		data = CRCCalculator.toMD5(Boolean.toString(SafetyCardConfigUtil.getParameterBooleanValue(setpointSettings,SafetyParameterNames.SETPOINTSETTINGS_SETPOINT.getParamName())));
		return data;
	}
	
	/**
	 * Returns an empty checksum for the network settings
	 * @return an empty byte array
	 */
	protected static byte[] convertNetwork(){
		// The network settings always contribute an empty array and thus never change the
		// checksum.
		byte[] data = new byte[0];

		return data;
	}
	
	/**
	 * Calculates the MD5 checksum for the feedback settings
	 * @param encoder The feedback settings
	 * @return The MD5 checksum as byte array
	 * @throws SafetyLoopException
	 */
	protected static byte[] convertEncoder(FeedbackSettings encoder) throws SafetyLoopException {
		byte[] data = new byte[0];

		// Unlike the other sections, encoder, motor and units use static transformers.
		String encoderAsString = EncoderTransformer.toString(encoder);
		data = CRCCalculator.toMD5(encoderAsString);

		return data;

	}

	/**
	 * Calculates the MD5 checksum for the motor settings
	 * @param motor The motor settings
	 * @return The MD5 checksum as byte array
	 * @throws SafetyLoopException
	 */
	protected static byte[] convertMotor(Motor motor) throws SafetyLoopException {
		byte[] data = new byte[0];

		String motorAsString = MotorTransformer.toString(motor);
		data = CRCCalculator.toMD5(motorAsString);

		return data;
	}

	/**
	 * Calculates the MD5 checksum for the unit settings
	 * @param unitSettings The unit settings
	 * @return The MD5 checksum as byte array
	 * @throws SafetyLoopException
	 */
	protected static byte[] convertUnits(UnitConversionSettings unitSettings) throws SafetyLoopException {
		byte[] data = new byte[0];

		// The variable name says motor, but it holds the unit settings string.
		String motorAsString = UnitsTransformer.toString(unitSettings);
		data = CRCCalculator.toMD5(motorAsString);

		return data;
		
	}

	/**
	 * Creates the bits values from function
	 * @param safetyFunctionsList the safety functions
	 * @return the bit array (as byte array)
	 * @throws SafetyLoopException
	 */
	protected static byte[] convertSafetyFunctions(List<Function> safetyFunctionsList) throws SafetyLoopException {
		// Safety functions are encoded as a bit array, not an MD5 digest, so their length and
		// layout depend on SafetyFunctionListTransformer.
		byte[] data = SafetyFunctionListTransformer.toByteArray(safetyFunctionsList);

		return data;
	}
	
	
	
}
