/*
 * Implements the project API command that returns the source text of a POU found by the Name
 * parameter. startCommand looks the POU up and returns a false result if it is missing. Otherwise
 * it loads two files from the POU's folder, the variable declaration file and the code file,
 * through HalPouSourceUtils and returns their text under the keys var and code. A successful
 * result always carries an empty MethodMessage.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;

public class PAS_getPOU extends BasePASAPICommand {

	/***********************************************************************************************
	 * FUNCTION: getCommandNamespace
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.getPOU";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	/***********************************************************************************************
	 * FUNCTION: startCommand This is the entry point into the command.
	 */
	@SuppressWarnings( "nls" )
	@Override
	public Map<String, Object> startCommand() {
		// This value never changes, so a successful result always reports an empty message.
		final String _errorMsg = "";

		Activator.getLogger().debug("Start PAS_getPOU :: startCommand () method."); //$NON-NLS-1$
		System.err.println("Got to the start of PAS_getPOU");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		String pouName = (String) getParamData().get("Name");

		Program pou = ProjectNavigation.getPOUByName(pouName);
		if(pou ==null){
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PAS_getPOU :: the POU does not exist");
			return methodResult;
		}
		// Load the var file first
		IFile file = pou.getFolder().getFile(pou.getVarFileLocation());
		// loadFileContents fills the buffer it is given, so each section uses its own fresh buffer
		// and the var and code texts never mix.
		StringBuffer sectionContent = new StringBuffer();
		HalPouSourceUtils.loadFileContents(pou.getId(), EditorSections.VAR_SECTION.name(),
				file, sectionContent);
		methodResult.put("var", sectionContent.toString());
		
		// Load the code file next
		IFile codefile = pou.getFolder().getFile(pou.getSourceFileLocation());
		StringBuffer codeContent = new StringBuffer();
		HalPouSourceUtils.loadFileContents(pou.getId(), EditorSections.CODE_SECTION.name(),
				codefile, codeContent);
		methodResult.put("code", codeContent.toString());
		
		
		// Report the result
		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", _errorMsg);
		Activator.getLogger().debug("End PAS_getPOU :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}
	
	

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}


	
}
