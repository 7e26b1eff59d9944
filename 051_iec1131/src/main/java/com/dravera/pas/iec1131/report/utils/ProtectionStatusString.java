/*
 * Gives report templates the protection details of one program: init must be called first to set
 * the program, and the getters then read its POU protection property.
 */
package com.dravera.pas.iec1131.report.utils;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages;

public class ProtectionStatusString 
{

	private Program program = null;
	
	public void init(Program program)
	{
		this.program = program;
		
	}
	
	public String getProtectedBy() 
	{
		return program.getPouProtectionProperty().getProtectedBy();
	}
	
	public String getProtectionStatus() 
	{
		String protectedState = (new String());
		
		// 0 = none, 1 = read, 2 = write, 3 = read/certify
		switch (program.getPouProtectionProperty().getProtectionStatus().getValue())
		{
		case 0 : 
			protectedState = ResourceMessages.PouProtection_Status_None;
			break;
		case 1 : 
			protectedState = ResourceMessages.PouProtection_Status_Read;
			break;
		case 2 :
			protectedState = ResourceMessages.PouProtection_Status_Write;
			break;
		case 3 :
			protectedState = ResourceMessages.PouProtection_Status_Read_Certify;
			break;
		}

		return protectedState;
	}
}
