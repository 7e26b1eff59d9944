/*
 * Makes one named Program block independent through BlockIndependentController and reports the
 * outcome as MethodResult plus MethodMessage. startCommand rejects a missing POUName or an unknown
 * POU with fixed messages. Otherwise it delegates to makeBlockIndependent, which returns an empty
 * string on success or a display message on failure. Any RuntimeException is logged and returned
 * as a failure carrying the exception message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.blockindependent.BlockIndependentController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PAS_makeBlockIndependent extends BasePASAPICommand {

	
	/**
	 * Mutable static message strings shared by every instance of this command.
	 */
	protected static String PARAM_NOT_PROVIDED = "A mandatory parameter was not provided";
	protected static String POU_DOES_NOT_EXIST = "The POU does not exist";
	
	
	public String getCommandNamespace() {
		
		return "pas.server.api.project.makeBlockIndependent";
	}
	
	
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getLogger().debug("Start PAS_makeBlockIndependent :: startCommand () method.");
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		try {
			
			// Checked before the cast so a missing parameter gives a fixed message instead of a
			// null lookup.
			if(this.getParamData().get("POUName") == null) {
				
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);
				
				return methodResult;
			}
			
			String pouName = (String) this.getParamData().get("POUName");
			Program pou = ProjectNavigation.getPOUByName(pouName);
			
			if(pou == null) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", POU_DOES_NOT_EXIST);
				
				return methodResult;
			}
			
			boolean result = true;
			String errorMsg = makeBlockIndependent(pou);
			
			// The helper signals success with an empty string, so on success MethodMessage is "".
			if(!errorMsg.equalsIgnoreCase("")) {
				result = false;
			}
			
			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", errorMsg);
			
			Activator.getLogger().debug("End PAS_makeBlockIndependent :: startCommand () method.");
			
			return methodResult;
			
		} catch (RuntimeException e) {
			
			// Logged through ExceptionLogger and also printed to standard error before becoming a
			// failure result.
			ExceptionLogger.logException(e);
			e.printStackTrace();
			
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
			
			return methodResult;
		}
		
	
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
	
	/**
	 * Runs three gates in order: protection rules, dependent-set size together with protection
	 * status, then the actual change followed by a recheck. The first non-empty message stops the
	 * later steps and becomes the result.
	 */
	private String makeBlockIndependent(Program pou) {
		
		BlockIndependentController controller = new BlockIndependentController();
		
		POUProtectionRulesResult result = controller.canBlockIndependenceContinue(pou);
		String message = "";
		
		if(result.getType() != POUProtectionRulesResultType.NO_ERROR) {
			
			message = controller.getDisplayErrorString(result);
		}
		
		if(message.isEmpty()) {
			// Read from the same controller after canBlockIndependenceContinue has run on this
			// POU.
			Set<Program> allDependent1131POUs = controller.getAllDependent1131Objects();
			
			// The change may proceed only when the set has two or more members; a size of 0 or 1
			// takes the else branch, so a set holding just one program gives the "no other POUs"
			// message.
			if(allDependent1131POUs.size() != 1 && !allDependent1131POUs.isEmpty()) {
				
				// With two or more dependents, any protection status other than NONE blocks the
				// change.
				if(!pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.NONE)) {
					message = new StringBuilder("Not possible to make ")
							.append(pou.getName())
							.append(" block independent. This pou is protected.").toString();
				}
			} else {
				
				message = new StringBuilder("Not possible to make ")
						.append(pou.getName())
						.append(" block independent. This POU has no other POUs in it hierarchy.").toString();
			}
			
			if(message.isEmpty()) {
				controller.performBlockIndependenceIEC1131(pou);
				
				// Rules are checked again after the change is applied; a non-NO_ERROR result is
				// reported as failure even though performBlockIndependenceIEC1131 has already run.
				POUProtectionRulesResult resultAfter = controller.canBlockIndependenceContinue(pou);
				
				if(resultAfter.getType() != POUProtectionRulesResultType.NO_ERROR) {
					message = controller.getDisplayErrorString(resultAfter);
				}
			}
		} 
		
		return message;
		
	}
}
