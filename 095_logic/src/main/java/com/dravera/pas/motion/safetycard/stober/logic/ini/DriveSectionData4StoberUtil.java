/*
 * Writes a safety card's state into its drive section of the INI held by FromPASmotion, or removes
 * that section. The section name comes from IniUtil for the given card. updateDriveSection expands
 * _ALL into every other SectionInfoType and passes each to doUpdateDriveSectionInfoType, which
 * dispatches to the per-type writer.
 */
package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.validation.util.SafetyCardValidationUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

public class DriveSectionData4StoberUtil {
	
	private final FromPASmotion _data4Stober;
	
	public enum SectionInfoType {
		
		_ALL,
		SM_CONFIG_VALIDITY;
	}

	public DriveSectionData4StoberUtil(FromPASmotion fromPasMotion) {
		_data4Stober = fromPasMotion;
	}
	
	public void updateDriveSection(SafetyCard card, SectionInfoType sectionInfoType) {
		
		if (SectionInfoType._ALL.equals(sectionInfoType)) {
			
			// Skipping _ALL here keeps the fan-out from reaching the error branch below.
			for (SectionInfoType value : SectionInfoType.values()) {
				
				if (!SectionInfoType._ALL.equals(value)) {
					
					doUpdateDriveSectionInfoType(card, value);
				}
			}
		} else {
			
			doUpdateDriveSectionInfoType(card, sectionInfoType);
		}
	}
	
	protected void doUpdateDriveSectionInfoType(SafetyCard card, SectionInfoType sectionInfoType) {

		switch (sectionInfoType) {

			// Only a direct call to this method can reach this case, because updateDriveSection
			// expands _ALL first.
			case _ALL:

				MotionLogger.logError("Parameter value invalid: " + sectionInfoType,
						"com.dravera.pas.motion.common.logic");

				break;

			case SM_CONFIG_VALIDITY:

				updateSmConfigValidity(card);

				break;

			default:
				MotionLogger.logUnhandledSwitchCase(sectionInfoType, "com.dravera.pas.motion.common.logic", getClass());
				break;
		}
	}
	
	protected void updateSmConfigValidity(SafetyCard card) {
		
		boolean isValid = !SafetyCardValidationUtil.hasErrorMarker(card);
		String sectionName = IniUtil.getIniDriveSectionNameForSafetyCard(card);
		// Writes "true" when the card has no error marker and "false" otherwise.
		_data4Stober.writeProperty(sectionName, "SMconfigValid", String.valueOf(isValid));
	}
	
	public void removeDriveSection(SafetyCard card) {
		
		String sectionName = IniUtil.getIniDriveSectionNameForSafetyCard(card);
		_data4Stober.removeSection(sectionName);
	}
}
