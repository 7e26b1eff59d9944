/*
 * Adds block IO of the requested interface category to the page of the program found by
 * ProgramPath, with the safety type fixed to standard. The page is saved only when the helper
 * returns an empty message. A non-empty message is returned as MethodMessage with MethodResult
 * false, and when no page definition is found the map is returned empty.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.HashMap;
import java.util.Map;

public class PAS_createBlockIO extends BasePMultiAPICommand{

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createBlockIO";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<String, Object>();

		//Get parameters
		String programPath = (String)getParamData().get("ProgramPath");
		// WireInput must be a Boolean; a missing entry throws NullPointerException on unboxing.
		boolean wireInput= (Boolean)getParamData().get("WireInput");
		String interfaceCategoryName =  (String) getParamData().get("InterfaceCategoryName");
		InterfaceCategory interfaceCategory = InterfaceCategory.getByName(interfaceCategoryName);

		String linkValue = programPath;
		TBlockInstance bi = MultiInstanceController.getInstance(ProjectUtils.getActiveProject()).findBlockInstance(new Link(linkValue));
		// bi is passed on even when the link resolved to nothing, leaving getPageDefinition to
		// handle that case.
		PageDefinition pageDef = getPageDefinition(bi, true);
		if(pageDef != null){
			Page page = pageDef.getPage();
			
			String message = createBlockIO(page,wireInput,Safetytype.STANDARD,interfaceCategory);
			// An empty message means success; on any other message the page is not saved.
			if(message.isEmpty()){
			savePage(pageDef);
			methodResult.put("MethodResult", true);
			}else{
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", message);
			}
		}
		
		return methodResult;
	}
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
