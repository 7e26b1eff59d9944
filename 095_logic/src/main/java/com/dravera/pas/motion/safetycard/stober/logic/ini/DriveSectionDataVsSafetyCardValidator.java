package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;
import com.dravera.pas.motion.safetycard.stober.logic.internal.resources.Messages;

/**
 * Validator class for the content of a {@link DriveSectionData} and {@link SafetyCard} objects
 */
public class DriveSectionDataVsSafetyCardValidator {

	/**
	 * Compares the order number and axis count specified for a {@link SafetyCard} and its {@link DriveSectionData}
	 * If an error occurs, a detailed message is thrown as part of a {@link ValidationException}
	 * 
	 * @param driveSectionData {@link DriveSectionData} object to be validated against the {@link SafetyCard}
	 * @param safetyCard {@link SafetyCard} to be validated against the {@link DriveSectionData}
	 */
	public static void validate(DriveSectionData driveSectionData, SafetyCard safetyCard)
			throws ValidationException {
		
		String orderNumberForSectionSafetyCardType;
		
		try {
			// Any failure in the type mapping, including an unknown or null type, becomes a
			// ValidationException with the original as its cause.
			orderNumberForSectionSafetyCardType = 
					IniUtil.safetyCardType2OrderNumber(driveSectionData.getSafetyCardType());
		} catch (Exception e) {
			throw new ValidationException(e);
		}
		
		// Order number is checked before axis count, so a type mismatch is reported even when the
		// counts also differ.
		validateOrderNumber(orderNumberForSectionSafetyCardType, safetyCard);
		validateAxisCount(driveSectionData.getAxisCount(), safetyCard);
	}
	
	/**
	 * Validates the order number as determined from the INI through a {@link DriveSectionData}
	 * object against a given {@link SafetyCard} object.
	 *  
	 * @param orderNumberForSection expected order number as determined by the {@link DriveSectionData} value
	 * @param safetyCard the safety card against which the order number is validated
	 * @throws ValidationException 
	 */
	protected static void validateOrderNumber(String orderNumberForSection, SafetyCard safetyCard) 
			throws ValidationException {
		
		// The INI-derived number is the receiver, so a null card order number gives a mismatch
		// instead of an exception.
		if (!orderNumberForSection.equals(safetyCard.getInformation().getOrderNumber())) {
			
			throw new ValidationException(ResourceStringFormatter.formatResource(
					Messages.DriveSectionDataVsSafetyCardValidator_SafetyCardTypeDoesNotMatchSafetyCardConfigType,
					new String[] {orderNumberForSection, safetyCard.getInformation().getOrderNumber()}));
		}
	}
	
	/**
	 * Validates the axis count as determined from the INI through a {@link DriveSectionData}
	 * object against a given {@link SafetyCard} object.
	 *  
	 * @param axisCount expected axis count as determined by the {@link DriveSectionData} value
	 * @param safetyCard the safety card against which the axis count is validated
	 * @throws ValidationException 
	 */
	protected static void validateAxisCount(int axisCount, SafetyCard safetyCard) throws ValidationException {
		
		if (axisCount != safetyCard.getInformation().getAxisCount()) {
			
			throw new ValidationException(ResourceStringFormatter.formatResource(
					Messages.DriveSectionDataVsSafetyCardValidator_AxisCountDoesNotMatchSafetyCardConfigAxisCount,
					new String[] {Integer.toString(axisCount), 
							Integer.toString(safetyCard.getInformation().getAxisCount())}));
		}
	}
}
