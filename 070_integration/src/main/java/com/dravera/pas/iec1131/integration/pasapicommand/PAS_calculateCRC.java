/*
 * Answers a CRC request for one POU in a named project. startCommand checks that the ProjectName
 * and PouName parameters are present, resolves the project through getProject, finds the POU in it
 * and returns the code CRC and hierarchy CRC that CRCUtils computes. Each outcome comes back in
 * one map: MethodResult holds success and MethodMessage the reason for a failure. A
 * RuntimeException is caught and reported the same way rather than passed to the caller.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 'Calculate POU CRC' command implementation
 */
public class PAS_calculateCRC extends PAS_POUProtection{
	/**
	 * Message returned when getProject finds no project whose name matches the ProjectName
	 * parameter.
	 */
	private static String PROJECT_DOES_NOT_EXIST = "The project does not exist";
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.calculateCRC";
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_calculateCRC :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// _errorMsg is an inherited field, so it is cleared on each run to keep a message from an
		// earlier call out of this result.
		_errorMsg = "";
		
		try {
			
			if(getParamData().get("ProjectName") == null ||
					getParamData().get("PouName") == null){
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);
				return methodResult;			
			}
			
			//get the Project
			Project project = getProject();

			//check the project exists
			if(project == null){
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", PROJECT_DOES_NOT_EXIST);
				return methodResult;
			}
			
			//get POU Name from Params
			String pouName = (String) getParamData().get("PouName");
			
			//check the pou exists
			Program pou = ProjectNavigation.getPOUByName(project, pouName);
			if(pou == null){
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", ResourceMessages.POUPROTECTION_POU_DOES_NOT_EXIST);
				return methodResult;
			} 			
			
			// MethodResult is set to true before the CRC is computed; if calculateCRC throws a
			// RuntimeException, the catch block's put replaces it with false.
			methodResult.put("MethodResult", true);
			
			//Calculate the POU CRC's
			IEC1131TEDUtils.PouCrc crc = CRCUtils.calculateCRC(pou);
			
			methodResult.put("CRC", crc.getCodeCrc());
			methodResult.put("HIERCRC", crc.getHierCrc());
			methodResult.put("MethodMessage", _errorMsg);
				
			Activator.getLogger().debug("End PAS_calculateCRC :: startCommand () method.");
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
	
	/**
	 * Scans the projects known to the project manager and returns the model of the first one whose
	 * name equals the ProjectName parameter, ignoring case (for example "Pump" matches "PUMP").
	 * Returns null when none matches.
	 */
	private Project getProject(){
		//Get the Project name from the Params
		String projectName = (String) getParamData().get("ProjectName");
		
		//query the logic plugin for the project details
		Project project = null;		
		List<IPasProject> pasProjects = PlatformLogicPlugin.getProjectManager().getProjects();
		
		for(IPasProject pasProject : pasProjects){
			if(pasProject.getName().equalsIgnoreCase(projectName)){
				project = (Project) pasProject.getModel();
				break;
			}
		}		
		
		return project;
	}

}
