package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.Messages;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.Errors;
import com.dravera.pas.motion.safetycard.common.logic.mission.SafetyCardErrorCodes;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectException;
import com.dravera.pas.motion.safetycard.common.logic.safety.SafetyLoopExceptionHandler;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferDataConverter;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferModelUtil;
import com.dravera.pas.motion.safetycard.common.logic.units.calculators.UnitsConversionCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis.ICRC;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Project;

import java.math.BigInteger;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Central Class to handle/store/provide generic SafetyLoop Checks that could be used in different Application Areas
 * Keep in mind that safety tests & loops should be different from consistency checks. A Safety Loop should always
 * consider out-of-safety scenarios. E.g. Safety CRC shall be verified from different locations then inside the same
 * class (i,e SafetyCardProject.saveXXX() -> calling CRC.xxx()).
 * One possible verification via XML import, re-arrange and re-calculating the CRC, and compare with saved CRC.
 *
 */
public class SafetyLoopValidator {

	/**
	 * Runtime validation of CRC. Code should be utilized within business logic. Will throw
	 * a SafetyLoopException is CRC validation failed.<br>
	 * <br>
	 * Runtime check on loaded <code>SafetyCard</> content. SafetyCard == Project when loaded.
	 * 
	 * @throws SafetyLoopException if CRC verification failed
	 */
	public static void runSafetyCardProjectSafetyLoop(SafetyCardProjectDataContainer safetyDataContainer) throws SafetyLoopException {

		// The saved CRC is compared as a hex string, so a saved value that differs only in letter
		// case or leading zeros from toHexString fails the check.
		String savedCRC = safetyDataContainer.getCrc();
		CRC calculatedCRC = CRCCalculator.calculateSafetyCardsContainerCRC(safetyDataContainer);
		String calculatedCRCHexString = calculatedCRC.toHexString();

		if (!(calculatedCRCHexString.equals(savedCRC))) {
			MotionLogger.logError("CRC dont match", "com.dravera.pas.motion.common.logic");
			MotionLogger.logError("Saved CRC:" + savedCRC, "com.dravera.pas.motion.common.logic");
			// Logs the CRC object itself rather than its hex string, so this line shows whatever
			// its toString gives.
			MotionLogger.logError("Calculated CRC:" + calculatedCRC, "com.dravera.pas.motion.common.logic");
			throw new SafetyLoopException(Messages.SafetyLoop_LoadProject_CRCInvalid);
		}

	}

	/**
	 * Runtime validation of importing Data from SCT (DIS3Transfer) to model (DIS3SafetyCard).<br>
	 * Validation will be done by recalculating the CRC from SCT model (DIS3Transfer) and model (DIS3SafetyCard)
	 * 
	 * @throws SafetyLoopException if serialisation are not identical.
	 */
	public static void runSafetyLoopImport(DIS3Transfer transferModel, DIS3SafetyCard safetyCard) throws SafetyLoopException {

		// Deep copy of transfer model to avoid interlink in & out of EMF resource.
		DIS3Transfer transferModelCopy = EcoreUtil.copy(transferModel);

		// Convert DIS3Transfer to XML.
		String DIS3TransferXML = XMLSerializationUtil.convertToXML(transferModelCopy);
		// The CRC is taken over the serialised XML, so anything that changes the XML text, such as
		// save options, attribute order or encoding, changes the CRC even when the model content
		// is equal.
		String crcForDIS3Transfer = CRCUtil.calculateSafetyCRC(DIS3TransferXML);

		// Build DIS3TransferModel from safety card.
		DIS3Transfer transferModelFromHistory = DIS3TransferModelUtil.createPASmotionSafetyConfiguratorModelObject(safetyCard);

		// Run the export.
		DIS3TransferDataConverter mapper = new DIS3TransferDataConverter();

		// The export fills transferModelFromHistory from the safety card; the round trip only
		// passes if this reproduces the same XML as the imported transfer model.
		mapper.runExport(transferModelFromHistory, safetyCard);

		// Deep copy of transfer model to avoid interlink in and out EMF resource.
		DIS3Transfer transferModelFromHistoryCopy = EcoreUtil.copy(transferModelFromHistory);

		// Both sides must go through convertToXML with the same firmware-dependent save options,
		// or equal models can still produce different CRCs.
		String safetyCardXML = XMLSerializationUtil.convertToXML(transferModelFromHistoryCopy);
		String crcafterImport = CRCUtil.calculateSafetyCRC(safetyCardXML);

		if (!crcForDIS3Transfer.equals(crcafterImport)) {

			MotionLogger.logInfo(
					"\n~~~~~~~~~~~~~~~~~~~~~~~~~~DIS3Transfer to XML~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n" + DIS3TransferXML
							+ "\n~~~~~~~~~~~~~~~~~~~~~~~~~DIS3SafetyCard to XML~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n" + safetyCardXML
							+ "\n~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n",
					"com.dravera.pas.motion.common.logic");

			// The user is informed and the application exit is requested before the throw, so
			// callers must not count on handling this exception to recover.
			SafetyLoopException sle = new SafetyLoopException(Messages.SafetyLoop_Transform);
			SafetyLoopExceptionHandler.InformAndExit(sle.getMessage());
			throw sle;
		}

	}

	/**
	 * Runtime validation of importing Data from model (DIS3SafetyCard) to SCT (DIS3Transfer) .<br>
	 * Validation will be done by recalculating the CRC from model (DIS3SafetyCard) and SCT model (DIS3Transfer)
	 * 
	 * @throws SafetyLoopException if serialisation are not identical.
	 */
	public static void runSafetyLoopExport(DIS3Transfer transferModel, DIS3SafetyCard safetyCard) throws SafetyLoopException, ExecutionException, SafetyCardProjectException {

		// The CRC is taken before the import so it can be compared with the one after; both go
		// through the same calculateCRC and getSafetyCardCRC path.
		Map<ICRC, CRC> allCRCsMap = CRCCalculator.calculateCRC(safetyCard);
		CRC safetyCardCRC = CRCHelper.getSafetyCardCRC(allCRCsMap);
		String crcSafetyCardString = safetyCardCRC.toHexString();

		// Run the import.
		DIS3TransferDataConverter mapper = new DIS3TransferDataConverter();
		// runImport writes into safetyCard, so the card is already changed when a mismatch is
		// found and the exception is thrown.
		mapper.runImport(transferModel, safetyCard);

		allCRCsMap = CRCCalculator.calculateCRC(safetyCard);
		safetyCardCRC = CRCHelper.getSafetyCardCRC(allCRCsMap);
		String crcSTookString = safetyCardCRC.toHexString();

		if (!crcSafetyCardString.equals(crcSTookString)) {
			SafetyLoopException sle = new SafetyLoopException(Messages.SafetyLoop_Transform);
			SafetyLoopExceptionHandler.InformAndExit(sle.getMessage());
			throw sle;
		}

	}

	/**
	 * Runtime validation of CRC. Code should be utilized within business logic. Will throw
	 * a SafetyLoopException is CRC validation failed.<br>
	 * <br>
	 * Runtime check on loaded <code>SafetyCard | Device</> content.
	 * 
	 * @throws SafetyLoopException if CRC verification failed
	 */
	public static void runLoadSafetyCardSafetyLoop(SafetyCard safetyCard) throws SafetyLoopException {

		// A null saved CRC never equals the calculated hex string, so it is reported as a corrupt
		// file.
		String savedCRC = safetyCard.getInformation().getCrc();
		/*
		 * Calculate CRCs of each IEC and Save CRC to map
		 */
		Map<ICRC, CRC> allSafetyCardCRCsMap = CRCCalculator.calculateCRC(safetyCard);

		/*
		 * Generate SafetyCard CRC from all CRCs map
		 */
		CRC safetyCardCRC = CRCHelper.getSafetyCardCRC(allSafetyCardCRCsMap);
		String calculatedCRCHexString = safetyCardCRC.toHexString();

		if (!(calculatedCRCHexString.equals(savedCRC))) {

			MotionLogger.logError("CRC dont match", "com.dravera.pas.motion.common.logic");
			MotionLogger.logError("Saved CRC:" + savedCRC, "com.dravera.pas.motion.common.logic");
			MotionLogger.logError("Calculated CRC:" + calculatedCRCHexString, "com.dravera.pas.motion.common.logic");
			throw new SafetyLoopException(Messages.SafetyLoop_LoadProject_FileCorrupt);
		}

	}

	/**
	 * Runtime validation of unit conversion. Will throw a <code>SafetyLoopException</code>
	 * when converted value could not be reverted to original value.
	 * 
	 * @param originalValueToConvert
	 *            original value to convert
	 * @param conversionFraction
	 *            fraction to use for conversion
	 * @param convertedValue
	 *            value converted from original
	 * @throws SafetyLoopException
	 *             on failure of the reverse unit conversion
	 */
	public static void runUnitConversionSafetyLoop(String originalValueToConvert, BigInteger[] conversionFraction, String convertedValue)
			throws SafetyLoopException {

		// Reverse the conversion fraction
		BigInteger[] conversionFractionReciprocal = new BigInteger[2];
		// Swapping numerator and denominator gives the inverse fraction, for example 1000/1
		// becomes 1/1000. The array must hold at least two entries.
		conversionFractionReciprocal[0] = conversionFraction[1];
		conversionFractionReciprocal[1] = conversionFraction[0];

		// Check whether the converted value is a whole number with this reverse conversion fraction
		String reversedConvertedValue = "";
		// An empty converted value leaves the reversed value empty, so it only passes when the
		// original is empty too.
		if (convertedValue.isEmpty() == false) {
			boolean isWholeNumber = UnitsConversionCalculator.isConvertedValueAWholeNumber(convertedValue, conversionFractionReciprocal);

			if (isWholeNumber) {
				// Converted value is a whole number so convert it. If converted value is not a whole number it will not be converted
				BigInteger withFractionApplied = new BigInteger(convertedValue);

				// Multiplying before dividing keeps the result exact once the whole-number check
				// has passed. For example 5000 with 1/1000 gives 5000 * 1 / 1000 = 5.
				withFractionApplied = withFractionApplied.multiply(conversionFractionReciprocal[0]);
				withFractionApplied = withFractionApplied.divide(conversionFractionReciprocal[1]);
				reversedConvertedValue = withFractionApplied.toString();
			}
		}

		// Plain string equality, so an original of "05" or "+5" fails against a reversed "5".
		if (reversedConvertedValue.equals(originalValueToConvert) == false) {
			// If converted/rounded values wont match then throw exception
			MotionLogger.logError("Unable to convert value back to original value", "com.dravera.pas.motion.common.logic");
			MotionLogger.logError("Original Value:" + originalValueToConvert, "com.dravera.pas.motion.common.logic");
			MotionLogger.logError("Converted Value:" + convertedValue, "com.dravera.pas.motion.common.logic");
			MotionLogger.logError("Reverse Converted Value:" + reversedConvertedValue, "com.dravera.pas.motion.common.logic");
			throw new SafetyLoopException(Messages.SafetyLoop_UnitConversion_FailedToMatch);
		}
	}

	/**
	 * The import of an xml file could not be conducted successfully if the saved CRC
	 * does not equal the calculated CRC after its import.
	 * 
	 * @param transfer
	 *            Transfer
	 * @throws SafetyLoopException
	 *             Safety Loop failure
	 */
	public static void runImportXMLSafetyLoop(DIS3Transfer transfer) throws SafetyLoopException {

		Project project = transfer.getProject();
		String savedCRC = project.getDevice().getSafety_crc();
		String calculatedCRC = DIS3TransferDataConverter.calculateDeviceSafetyCRC(transfer);

		// A null saved CRC throws a NullPointerException here instead of a SafetyLoopException.
		if (!savedCRC.equals(calculatedCRC)) {
			throw new SafetyLoopException(Messages.SafetyLoop_ImportXML);
		}

	}

	/**
	 * Returns true if given Errors if of type SafetyCard-CRC Validation.
	 * 
	 * @param error
	 *            the error to check
	 * @return true if the error concerns the safety CRC
	 */
	public static boolean isSafetyCRCError(Errors error) {

		boolean isSafetyCRCAttributeError = false;

		// A checksum mismatch counts as a CRC error whatever its parameters are.
		if (SafetyCardErrorCodes.CheckSumMissmatch.checkErrorCode(error))
		{
			isSafetyCRCAttributeError = true;
		}
		else
		{
			SafetyCardErrorCodes[] attributeConfigurationCodes = {
					SafetyCardErrorCodes.AttributeInvalidError,
					SafetyCardErrorCodes.AttributeMissingError,
					SafetyCardErrorCodes.ParameterValidationError
			};

			// The other codes count only when the first parameter names the safety CRC attribute,
			// and the first match ends the search.
			for (SafetyCardErrorCodes code : attributeConfigurationCodes) {
				if (code.checkErrorCode(error)) {
					// "10004" is the attribute ID of the safety CRC
					if (error.parameterHasAttributeID(Errors.Parameter.PAR_1, "10004")) {
						isSafetyCRCAttributeError = true;
						break;
					}
				}
			}

		}

		return isSafetyCRCAttributeError;

	}

}
