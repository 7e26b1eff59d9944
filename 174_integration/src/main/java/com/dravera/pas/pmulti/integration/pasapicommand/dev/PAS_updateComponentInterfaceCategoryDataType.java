/*
 * Serves an API command that changes either the interface category or the data type of one named
 * interface on a compound block. startCommand finds the block instance at CompBlockPath and scans
 * its interface instances for a block interface named LadderName. It passes that interface to
 * updateInterfaceCategory or updateInterfaceDataType. An empty message from those helpers counts
 * as success, after which both the CB type's wrapped object and the parent page's definition are
 * saved.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import java.util.HashMap;
import java.util.Map;

public class PAS_updateComponentInterfaceCategoryDataType extends BasePMultiAPICommand {

	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.updateLadderCategoryDataType";
	}
	

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		final Map<String, Object> methodResult = new HashMap<>();	
		
		String cbPath = (String)getParamData().get("CompBlockPath");
		String blockInterfaceName = (String) getParamData().get("LadderName");
		// The cast unboxes, so a missing isInput key throws NullPointerException.
		boolean isInput = (boolean) getParamData().get("isInput");
		
		InterfaceCategory interfaceCategory = null;
		if(getParamData().get("InterfaceCategoryName") != null){
			String interfaceCategoryName = (String) getParamData().get("InterfaceCategoryName");
			interfaceCategory = InterfaceCategory.getByName(interfaceCategoryName);
		}
	
		String dataType = null;
		if(getParamData().get("InterfaceDataType") != null)
			dataType = (String) getParamData().get("InterfaceDataType");
		
		TBlockInstance pageBlock=MultiInstanceController.getInstance(ProjectUtils.getActiveProject()).findBlockInstance(new Link(cbPath));
		CompoundBlock compBlock=(CompoundBlock)pageBlock.getAbstractBlock();
		BlockInterface bi = null;
		
		// Names are compared ignoring case and the first match wins. If none matches, bi stays
		// null and the result is MethodResult false with no MethodMessage.
		for(TInterfaceInstance instance : pageBlock.getInterfaceInstances()){
			if(blockInterfaceName.equalsIgnoreCase(instance.getBlockInterface().getName())){
				bi = instance.getBlockInterface();
				break;
			}
		}
		if(bi != null)
		{
			String message = "";
			// When both InterfaceCategoryName and InterfaceDataType are given, only the category
			// is updated.
			if(interfaceCategory != null){
				message = updateInterfaceCategory(compBlock, bi, interfaceCategory, isInput);
			}
			else if(dataType != null){
				message = updateInterfaceDataType(compBlock, bi, dataType, isInput);
			}
			else
				message = "Category and data type both cannot be null.";
			
			// Nothing is saved unless the helper returned an empty message. Any text is passed
			// back as MethodMessage.
			if(message.isEmpty()){
				savePage(compBlock.getCbType().getWrappedObject());
				savePage(((Page)compBlock.getParent()).getPageDefinition());
				methodResult.put("MethodResult", true);
			}
			else{
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", message);
			}
		}
		else
			methodResult.put("MethodResult", false);

		return methodResult;
	}

	

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
