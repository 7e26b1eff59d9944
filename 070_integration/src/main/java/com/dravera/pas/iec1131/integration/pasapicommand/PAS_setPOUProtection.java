/*
 * Handles a server API command that applies write or read protection to a POU, answering with a
 * FALSE result and a message at the first check that fails. The checks run in order: both
 * parameters are present, the type is 1 or 2, the POU exists, and its protection status allows the
 * change. Only after all of them pass is the inherited setPouProtection called.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Command to protect a Program Organisational Unit.
 */
public class PAS_setPOUProtection extends PAS_POUProtection {	
	
	protected static String USE_PAS_CERTIFY = "You cannot use this command to certify a POU - use PAS_certifyPOU instead";
	protected static String WRONG_PROTECTION_TYPE = "You have specified an incorrect protection type. Specify either 1 for WRITE protection or 2 for READ protection";

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.setPOUProtection";
	}
	
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_setPOUProtection :: startCommand () method.");
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// Cleared on every run so the message returned at the end reflects only this call's
		// setPouProtection.
		_errorMsg = "";
		try {
			
			if (((String) getParamData().get("POUName") == null) || (getParamData().get("Type") == null)) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);
				
				return methodResult;
			}
			String pouName = (String) getParamData().get("POUName");
			// A Type value that is not an Integer throws ClassCastException, which the
			// RuntimeException handler below turns into a FALSE result.
			int type = (Integer) getParamData().get("Type");
			if (type != 2 && type != 1) {
				String message = "";
				// Type 3 gets its own message pointing to the certify command; any other value
				// outside 1 and 2 gets the generic one.
				if (type == 3){
					message = USE_PAS_CERTIFY;
				}else{
					message = WRONG_PROTECTION_TYPE;
				}
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", message);
			
				return methodResult;
			}
			Program pou = ProjectNavigation.getPOUByName(pouName);
			/* Checking whether POU is null or not.
			 * */
			if (pou == null) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage",
						ResourceMessages.POUPROTECTION_POU_DOES_NOT_EXIST);
				
				return methodResult;
			}

			/* Checking whether POU is already protected or not.
			 * */
			ProtectionStatus status = pou.getPouProtectionProperty().getProtectionStatus();
			// Protection proceeds when the current status value is 0 with either type, or when it
			// is 2 and type 1 is requested; status 2 with type 2, or any other non-zero status, is
			// refused as already protected.
			if (!(status.getValue() == 0 || 
					(status.getValue() == 2 && type == 1))) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage",
						ResourceMessages.POUPROTECTION_POU_ALREADY_PROTECTED);
				
				return methodResult;
			}

			/*  
			 * Setting POU protection.
			 * */
			boolean result = setPouProtection(pou, type);
			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
			
			Activator.getLogger().debug("End PAS_setPOUProtection :: startCommand () method.");
			return methodResult;
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
			return methodResult;
		}
	}
}
