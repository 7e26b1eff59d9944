package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;
import com.dravera.pas.motion.safetycard.stober.logic.internal.resources.Messages;

/**
 * Validator class for data fields of the INI General section
 */
public class GeneralIniDataValidator {
	
	/**
	 * Validates the data fields of the INI General Section
	 * 
	 * @param ds6Ini reference to the DS6 Ini
	 * @return the validated data of the General section
	 * @throws ValidationException
	 */
	public GeneralIniData validate(WriteToPASmotion ds6Ini) throws ValidationException {
		
		String projectName = ds6Ini.getProjectName();
		String maxDriveSectionIndexStr = ds6Ini.getMaxDriveSectionIndexStr();
		String ds6ProcessIdStr = ds6Ini.getStoberProcessID();
		
		GeneralIniData result = new GeneralIniData();
		
		result.setProjectName(validateProjectName(projectName));
		result.setMaxDriveSectionIndex(validateMaxDriveSectionIndex(maxDriveSectionIndexStr));
		result.setDs6ProcessId(validateDs6ProcessId(ds6ProcessIdStr));
		
		return result;
	}
	
	public int validateDs6ProcessId(String ds6ProcessIdStr) throws ValidationException {
		
		try {
			
			int ds6ProcessId = Integer.parseInt(ds6ProcessIdStr);

			// Zero and negative IDs are rejected in the same way as non-numeric text; a null
			// string also ends up here through NumberFormatException.
			if (ds6ProcessId > 0) {

				return ds6ProcessId;
			}

			// else neg. value error thrown below
		} catch (NumberFormatException e) {
			// error thrown below
		}
		
		throw new ValidationException(ResourceStringFormatter.formatResource(Messages.GeneralIniDataValidator_InvalidProcessId, 
				ds6ProcessIdStr));
	}
	
	public int validateMaxDriveSectionIndex(String maxDriveSectionIndexStr) throws ValidationException {
		
		try {
			
			int maxDriveSectionIndex = -1;
			
			// a missing or empty value yields -1
			if (maxDriveSectionIndexStr == null || maxDriveSectionIndexStr.isEmpty()) {
				
				return maxDriveSectionIndex;
			}
			
			// Values below -1 and non-numeric text both fall through to the exception below.
			maxDriveSectionIndex = Integer.parseInt(maxDriveSectionIndexStr);
			
			// -1 is accepted as a valid index
			if (maxDriveSectionIndex >= -1) {

				return maxDriveSectionIndex;
			}
			
			// else neg. value error thrown below
		} catch (NumberFormatException e) {
			// error thrown below
		}
		
		throw new ValidationException(ResourceStringFormatter.formatResource(Messages.GeneralIniDataValidator_InvalidMaxDriveSectionIndex, 
				maxDriveSectionIndexStr));
	}
	
	public String validateProjectName(String projectName) throws ValidationException {
		
		// Whitespace-only names count as missing.
		if (projectName != null && !projectName.isBlank()) {
			
			return projectName;
		}
		
		throw new ValidationException(Messages.GeneralIniDataValidator_NoProjectNameProvided);
	}
}
