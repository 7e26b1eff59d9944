/*
 * Serves an API command that wires one interface of a named block to the ladder of its page.
 * startCommand resolves ProgramPath to a block instance, takes its page and finds the block by
 * BlockName. It picks the interface at index InterfaceNo from the block's visible inputs or
 * outputs, depending on WireInput. After wireToLadder and saving, it marks the page's CB type
 * dirty in TypesController, flags the matching compound-block type as edited, and refreshes the
 * instance tree.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.HashMap;
import java.util.Map;

public class PAS_wireToLadder extends BasePMultiAPICommand{

	@Override
	public String getCommandNamespace() {
		
		return "pas.server.api.project.wireToLadder";
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		final Map<String, Object> methodResult = new HashMap<>();	
		String programPath = (String)getParamData().get("ProgramPath");
		String blockName = (String)getParamData().get("BlockName");
		boolean wireInput = (boolean)getParamData().get("WireInput");
		// WireInput and InterfaceNo are unboxed from the map, so a missing key throws
		// NullPointerException.
		int interfaceNo = (int)getParamData().get("InterfaceNo");
		
		
		String interfaceCategoryName = (String)getParamData().get("InterfaceCategoryName");
		String interfaceType = (String)getParamData().get("InterfaceType");
		InterfaceCategory interfaceCategory = InterfaceCategory.getByName(interfaceCategoryName);

		//Wire to ladder
		TBlockInstance pageBlock = MultiInstanceController.getInstance(
				ProjectUtils.getActiveProject()).findBlockInstance(
				new Link(programPath));
		if (pageBlock !=null)
		{
			Page page = (Page)pageBlock.getPage();
			AbstractBlock blockToWire = getBlockByName(blockName, page);
			BlockInterface blInt = null;
			
			// InterfaceNo indexes the visible list chosen here, so 0 picks the first visible input
			// or output.
			if(wireInput)
				blInt = (BlockInterface) blockToWire.getVisibleInputInterfaces().get(interfaceNo);
			else
				blInt = (BlockInterface) blockToWire.getVisibleOutputInterfaces().get(interfaceNo);
			wireToLadder(blInt, interfaceCategory, page, interfaceType);
			savePage(page.getPageDefinition());						
			//refresh TypeController
			TypesController.getInstance(page).dirtyBlocks(page.getCbType());
			BlockType bType= TypesController.getInstance(page).getTypeFromName(TypeCategory.COMPOUND_BLOCK.getLiteral(), page.getCbType().getName());
			bType.setEdited(true);
			bType= (BlockType) TypesController.getInstance(page).getTypeFromName(TypeCategory.COMPOUND_BLOCK.getLiteral(), page.getCbType().getName());
		
			// The tree refresh uses the project of the wired interface.
			MultiInstanceController.getInstance(blInt.getProject()).refreshTree();
			methodResult.put("MethodResult", true);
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
