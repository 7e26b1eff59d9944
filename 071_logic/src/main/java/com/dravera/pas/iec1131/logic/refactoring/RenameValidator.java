package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.POU;

public class RenameValidator
{
	/**
	 * Does the validation of the new Name based on what is selected for rename.
	 * 
	 * @param info
	 * @return The error message string to be displayed for the user
	 */
	public static String validateNameForRename(RenameInfo info)
	{
		String message = null;
		// POUs and POU descriptors get different rules from variables and other elements.
		if(!info.getType().equals(LogicTypes.L1131_POU) && !info.getType().equals(LogicTypes.L1131_POUDESCRIPTOR))
		{
		   message = validateName(info);
		}else
		{
			//If user just changes the case of POU/TYPE then the message stays null so that rename is not prevented. This is a special case.
			boolean isPOUValid = info.getOldName().equalsIgnoreCase(info.getNewName()) && !info.getOldName().equals(info.getNewName());
			if(!isPOUValid)
			{
				message = validateName(info);
			}
		}
		return message;
	}
	
	private static String validateName(RenameInfo info)
	{
		String message = null;
		A61131NameValidation validator = validate(info);
		if(validator != null)
		{
			message = validator.getErrorText();
		}else if(info.getOldName().equals(info.getNewName()))
		{
			// An empty string, unlike null, blocks the rename when the name has not changed.
			message = ""; //Return empty message so that rename will be prevented
		}
		return message;
	}
	
	
	private static A61131NameValidation validate(RenameInfo info)
	{
		A61131NameValidation pouValidation = new A61131NameValidation();

		    boolean isVar = !(info.getType().equals(LogicTypes.L1131_POU) || info.getType().equals(LogicTypes.L1131_POUDESCRIPTOR));
			if(isVar)
			{
				// Variables are checked by name only.
				if(!pouValidation.isValid(info.getNewName(), isVar))
				return pouValidation;
			}else
			{
				POU pou = info.getPou();
				// POUs are checked against their parent's path; with no POU no check runs and null
				// is returned.
				if(pou != null && !pouValidation.isPathAndNameValid(info.getNewName(), pou.getParent()))
				{
					return pouValidation;
				}
				
			}

		return null;
	}
}
