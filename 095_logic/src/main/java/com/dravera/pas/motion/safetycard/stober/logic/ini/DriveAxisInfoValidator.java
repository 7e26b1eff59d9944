package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;
import com.dravera.pas.motion.safetycard.stober.logic.internal.resources.Messages;

import java.util.Map;

/**
 * Class for validating the set of AxisInfo objects of the Drive Section data of the INI file  
 */
public class DriveAxisInfoValidator {
	
	/**
	 * Validates a whole set of AxisInfo objects against an expected axis count.
	 * The count must be greater or equal to the number of retrieved AxisInfo elements.
	 * Furthermore, all axis indexes must be consecutive, from 1.
	 * 
	 * @param driveData parent DriveData containing the expected axis count
	 * @param driveAxisInfoMap set of AxisInfo to be validated
	 * @throws ValidationException
	 */
	public static void validate(BasicDriveSectionData driveData, Map<Integer, AxisInfo> driveAxisInfoMap) 
			throws ValidationException {
		
		String axisCountStr = driveData.getAxisCount();
		// A missing axis count falls back to 1, so a drive without the entry may carry at most one
		// AxisInfo.
		int validatedAxisCount = 1;
		
		if (axisCountStr != null) {
			
			try {
				validatedAxisCount = Integer.parseInt(axisCountStr);
			} catch (NumberFormatException e) {
				// Only a non-numeric count is rejected here; zero or negative values parse and
				// then fail the size check whenever any AxisInfo exists.
				throw new ValidationException(ResourceStringFormatter.formatResource(Messages.DriveAxisInfoValidator_InvalidDriveAxisCount, 
						axisCountStr));
			}
		}
		
		// Count is checked before consecutiveness, so an oversized map reports the count error
		// first.
		validateAxisInfoCount(driveAxisInfoMap, validatedAxisCount);
		validateAxisInfoConsecutiveness(driveAxisInfoMap);
	}
	
	/**
	 * Checks whether the number of AxisInfo objects is less or equal to the expected axis count. 
	 * @param driveAxisInfoMap - set to be checked against the expected axis count
	 * @param validatedAxisCount - expected axis count of the parent drive
	 * @throws ValidationException
	 */
	protected static void validateAxisInfoCount(Map<Integer, AxisInfo> driveAxisInfoMap, int validatedAxisCount)
			throws ValidationException {
		
		// Fewer entries than the count are allowed; e.g. count 3 with keys {1,2} passes, while
		// count 2 with keys {1,2,3} fails.
		if (driveAxisInfoMap.size() > validatedAxisCount) {
			
			throw new ValidationException(ResourceStringFormatter.formatResource(
					Messages.DriveAxisInfoValidator_DriveAxisCountLessThanNumberOfInfoData, 
					new String[] {Integer.toString(validatedAxisCount), 
							Integer.toString(driveAxisInfoMap.size())}));
		}
	}
	
	/**
	 * Checks whether all axis indexes are consecutive. The axis index must begin at 1.
	 * This is the case, if all integer values between 1 and the set size are set.
	 * @throws ValidationException
	 */
	protected static void validateAxisInfoConsecutiveness(Map<Integer, AxisInfo> driveAxisInfoMap)
			throws ValidationException {
		
		// Keys 1..size must all be present; since map keys are unique, this means the keys are
		// exactly 1..size. E.g. {1,3} fails because 2 is missing, and an empty map passes.
		for (int i = 1; i <= driveAxisInfoMap.size(); ++i) {
			
			AxisInfo driveAxisInfo = driveAxisInfoMap.get(i);
			
			if (driveAxisInfo == null) {
				throw new ValidationException(Messages.DriveAxisInfoValidator_DriveAxisInfoDataNotConsecutive);
			}
		}
	}
}
