package com.dravera.pas.motion.common.logic.properties;

import com.dravera.pas.motion.common.logic.util.MotionProjectNameValidator;

public class PMCNameValidator implements IPropertyValidator<String> {

	private String errorMessage;
	
	/** The content of the name text box. */
	private String currentContent;

	/** The excluded name, never use this input for validation */
	private String excludedName;
	
	/** Directory to validate project name against */
	private String directory;	 
	
	public PMCNameValidator(String name, String directory) {
		this.excludedName = name;
		this.directory = directory;
	}
	
	/**
	 * Validates {@code pmcName}.
	 *
	 */
	public boolean validateProperty(String pmcName) {
		final boolean success;

		this.currentContent = pmcName;

		// Case: PMC name is not changed 
		// Case: no directory to validate against
		if (this.currentContent.equalsIgnoreCase(excludedName) || (directory == null)) {
			// The error message is left untouched on this path and may still hold an earlier
			// failure or be null.
			success = true;
		} else {			
			success = validateProjectNameInDirectory(this.currentContent, directory);
		}			

		return success;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Sets the message to be used when the PMCName is invalid.
	 * 
	 * @param message The message to display when the PMCName is invalid.
	 */
	private void setErrorMessage(String message) {
		this.errorMessage = message;
	}

	/**
	 * Validates the project name {@code pmcName} against {@code targetDirectoryPath}.
	 * 
	 * @param pmcName The name of the motion project
	 * @param targetDirectoryPath The directory to validate the project name in
	 * @return {@code true} if the PMC name is valid, otherwise {@code false} and the error message is set
	 */
	private boolean validateProjectNameInDirectory(String pmcName, String targetDirectoryPath) {	
		String validationError = MotionProjectNameValidator.validateProjectName(pmcName, targetDirectoryPath);
		
		final boolean success = (validationError == null);
		
		// Called on both outcomes, so a successful check resets the message to null.
		setErrorMessage(validationError);
		
		return success;
	}	
}
