package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.utils.MappingUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/** 
 * The PASAPI command PAS_createMapping.
 * 
 */
public class PAS_createMapping extends BasePASAPICommand {
	
	/**
	 * Declares the command's namespace.
	 * 
	 * @return name of command
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.createConnection"; //$NON-NLS-1$
	}

	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * Executes the command.
	 * Return value is a hash-map:
	 * <ul>
	 * <li>"MethodResult" (Boolean) command successful (true) or not (false)</li>
	 * <li>"MethodMessage" (String) an error message</li>
	 * <li>"ValidationResults" (String[]) validation result strings</li>
	 * </ul>
	 */

	@Override 
	public Map<String, Object> startCommand() {
		// Replaced wholesale on success, so the catch block below only ever fills this initial
		// empty map.
		Map<String, Object> methodResult = new HashMap<String, Object>();
		try {
			// More than two parameters selects the three-list form; any map of two or fewer
			// entries falls through to the two-list form.
			if (this.getParamData().size() > 2) {
				@SuppressWarnings("unchecked")
				List<String> standardMappingList = (List<String>) this.getParamData().get("FirstAgreeList"); //$NON-NLS-1$
				@SuppressWarnings("unchecked")
				List<String> safeMappingList = (List<String>) this.getParamData().get("SecondAgreeList"); //$NON-NLS-1$
				@SuppressWarnings("unchecked")
				List<String> iopointMappingList = (List<String>) this.getParamData().get("ThirdAgreeList"); //$NON-NLS-1$
				// The three lists are passed in the order first, second, third as read from the
				// agree keys.
				List<ValidationResult> result = MappingUtils.createMappings(standardMappingList, safeMappingList, iopointMappingList);
				methodResult = createResult(result);
			} else 
			{
				@SuppressWarnings("unchecked")
				List<String> lhsMappingList = (List<String>) this.getParamData().get("FirstMappingList"); //$NON-NLS-1$
				@SuppressWarnings("unchecked")
				List<String> rhsMappingList = (List<String>) this.getParamData().get("SecondMappingList"); //$NON-NLS-1$
				// Any list missing from the parameters reaches createMappings as null.
				List<ValidationResult> result = MappingUtils.createMappings(lhsMappingList, rhsMappingList);
				methodResult = createResult(result);				
			}

			return methodResult;
		} catch (Exception re) {	
			// report the error and return
			ExceptionLogger.logException(re);
			Activator.getLogger().debug(new StringBuilder("PAS_createMappings failed:: startCommand () method.").append( re.getMessage()).toString()); //$NON-NLS-1$
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", new StringBuilder().append(re.getMessage()).toString()); //$NON-NLS-1$
			// A single empty string keeps the array non-empty for callers that read the first
			// entry.
			methodResult.put("ValidationResults", new String[]{""}); //$NON-NLS-1$
			return methodResult;
		}
	}
	
	private Map<String, Object> createResult(List<ValidationResult> result) {
		final Map<String, Object> methodResult = new HashMap<String, Object>();
		Boolean allMappingSuccesful = true;
		String methodMessage = ""; //$NON-NLS-1$
		// One slot per validation result, so index i of the array matches index i of the input
		// list; an empty list gives an empty array and a true MethodResult.
		String[] validationResults = new String[result.size()];
		for (int i = 0; i < result.size(); i++) {
			
			ValidationResult vr = result.get(i);
			if (!vr.isResult()) {
				allMappingSuccesful = false;
				// When several results fail, the message of the last failing one wins.
				methodMessage = vr.getErrorString();
			}
				
			String validationResult = vr.getErrorString();
			// Null error strings become empty strings so the array holds no nulls.
			if(validationResult != null) {
				validationResults[i] = validationResult;
			} else
				validationResults[i] = ""; //$NON-NLS-1$
		}
		
		methodResult.put("MethodResult", allMappingSuccesful); //$NON-NLS-1$
		methodResult.put("MethodMessage", methodMessage); //$NON-NLS-1$
		methodResult.put("ValidationResults", validationResults); //$NON-NLS-1$

		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
	
	
	/**
	 * Extracts the variable part of a dot-separated variable path.
	 * Paths with 4 tokens yield the last token, paths with 6 tokens
	 * yield the last two tokens; any other path yields null.
	 */
	@SuppressWarnings("unchecked")
	protected String parseVariable(String fullvariablePath) {
		String parsedVariable = null;
		// Tokenizing on dots skips empty tokens, so "a..b.c.d" counts as four tokens, not five.
		StringTokenizer variableParse = new StringTokenizer(fullvariablePath,"."); //$NON-NLS-1$
		int count = variableParse.countTokens();
		if (count == 4) {
			variableParse.nextToken();
			variableParse.nextToken();
			variableParse.nextToken();
			// For "a.b.c.d" this yields "d".
			parsedVariable = variableParse.nextToken();
		} else if (count == 6) {
			variableParse.nextToken();
			variableParse.nextToken();
			variableParse.nextToken();
			variableParse.nextToken();
			// For "a.b.c.d.e.f" this yields "e.f".
			parsedVariable = variableParse.nextToken() + "." + variableParse.nextToken(); //$NON-NLS-1$
		}
		return parsedVariable;
	}
	
}
