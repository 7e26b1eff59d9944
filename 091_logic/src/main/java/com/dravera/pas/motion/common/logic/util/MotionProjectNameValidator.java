package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.io.IOException;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;

/**
 * This class is used to validate a project name.
 * 
 */

public class MotionProjectNameValidator
{
	/**
	 * This is used to make sure that the user entered a valid name for the project that he is going
	 * to create.
	 * 
	 * @return an error message, or null if the name is valid
	 */
	public static String validateProjectName(String projectName, String validatedLocationName)
	{
		Character invalidCharacter = null;
		String updatedMessage = null;

		invalidCharacter = ProjectInspectorUtils.isCharactersInvalid(projectName);
		IWorkspace workspace = ResourcesPlugin.getWorkspace();

		// resolves the workspace location; the result is not used
		workspace.getRoot().getLocation();
		// The workspace name check comes first, so its message wins over the location, character
		// and length checks. Only one message is ever returned.
		IStatus status = workspace.validateName(projectName, IResource.PROJECT);

		if (!status.isOK())
		{
			updatedMessage = status.getMessage();
		}
		else if (validatedLocationName != null && !validatedLocationName.isEmpty() &&

				ProjectInspectorUtils.doesProjectExistAtLocation(
						new Path(validatedLocationName), projectName))
		{
			updatedMessage = Messages.Project_Name_Validation_AlreadyExistsInDirectory + ": " + "\n" + " " + validatedLocationName;
		}
		else if (invalidCharacter != null)
		{
			// Unboxing comparison, reached only when invalidCharacter is non-null. A space gets
			// its own message instead of the generic invalid-character one.
			if (invalidCharacter == ' ')
			{
				updatedMessage = Messages.Project_Name_Validation_SpacesNotAllowed;
			}
			else
			{
				// The ampersand is doubled so that an "&" shows literally rather than as a
				// mnemonic marker.
				updatedMessage = ResourceStringFormatter.formatResource(Messages.NewProject_Validation_Name_InvalidCharacter, StringUtils.doubleTheAmpersand(invalidCharacter));
			}
		}
		else if (ProjectInspectorUtils.isNameTooLong(projectName))
		{
			updatedMessage = ResourceStringFormatter.formatResource(Messages.NewProject_Validation_Name_Length_TooLong,
					"55");
		}

		return updatedMessage;
	}
	
	/**
	 * Validates the project name against the canonical path of the given location.
	 * 
	 * @param projectName
	 * @param validatedLocationName
	 * @return an error message, or null if the name is valid
	 */
	public static String validateProjectName(String projectName, IPath validatedLocationName)
	{
		String locationPath = null;
		
		try
		{
			// The canonical path resolves relative parts and links before the existence check. A
			// location that cannot be resolved returns the invalid-location message without
			// validating the name.
			locationPath = (validatedLocationName).toFile()
					.getCanonicalPath();
		}
		catch (IOException e)
		{
			//invalid location
			MotionLogger.logWarning("Directory IPath location is not valid");
			return Messages.NewProject_Validation_InvalidLocation;
		}

		return validateProjectName(projectName, locationPath);
	}
}
