/*
 * Applies protection to a POU that is found by name alone, with no project parameter. startCommand
 * requires POUName (note the capitals, unlike PouName in the CRC command) and CertifiedBy, and
 * copies these and any optional Company, Authority, Number and Justification values into inherited
 * fields. It then looks up the POU and passes it to the inherited setPouProtection. Failures,
 * including a caught RuntimeException, come back as MethodResult false, with MethodMessage holding
 * the reason.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 'Certify POU' command implementation
 */
public class PAS_certifyPOU extends PAS_POUProtection{

	
	private static String POU_NOT_ALREADY_PROTECTED = "The POU is not already READ or WRITE protected";
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.certifyPOU";
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getLogger().debug("Start PAS_certifyPOU :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		_errorMsg = "";
		
		try {
			
			if(getParamData().get("POUName") == null ||
					getParamData().get("CertifiedBy") == null){
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);
				return methodResult;			
			}
			
			//get POU Name from Params
			String pouName = (String) getParamData().get("POUName");
			
			//get the "CertifiedBy" field from params
			_certifiedBy = (String) getParamData().get("CertifiedBy");
			
			//Check the optional params
			if(getParamData().get("Company") != null){
				_company = (String) getParamData().get("Company");
			}
			if(getParamData().get("Authority") != null){
				_authority = (String) getParamData().get("Authority");
			}
			if(getParamData().get("Number") != null){
				_number = (String) getParamData().get("Number");
			}
			if(getParamData().get("Justification") != null){
				_justification = (String) getParamData().get("Justification");
			}			
			
			//check the pou exists
			Program pou = ProjectNavigation.getPOUByName(pouName);
			if(pou == null){
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", ResourceMessages.POUPROTECTION_POU_DOES_NOT_EXIST);
				return methodResult;
			} 
			
			// Apply the certified protection level to the program.
			boolean result = setPouProtection(pou, 3);		
			
			// MethodResult carries setPouProtection's own boolean, and MethodMessage holds
			// _errorMsg, which was cleared at the start of this run.
			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
				
			Activator.getLogger().debug("End PAS_certifyPOU :: startCommand () method.");
			return methodResult;	
		}
		catch(RuntimeException e){
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage()); 			
			return methodResult;		
		}			
		
	}
}
