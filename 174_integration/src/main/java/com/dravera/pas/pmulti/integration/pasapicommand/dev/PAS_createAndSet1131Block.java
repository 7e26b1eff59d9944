/*
 * Places a block for the named POU onto a page and returns the block together with its name.
 * ProgramPath is first resolved as a block instance, and failing that as a component block type,
 * whose wrapped page definition is then used. This lets the same command add blocks to program
 * pages and to type pages. After creating the block and saving the page, only the program case
 * refreshes the tree and looks up BlockInstLink.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.HashMap;
import java.util.Map;

public class PAS_createAndSet1131Block extends BasePMultiAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createAndSet1131Block";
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
		String pouName = (String)getParamData().get("PouName");
		// PosX and PosY are unboxed from Integer values; a missing entry throws
		// NullPointerException.
		int posX= (int)getParamData().get("PosX");
		int posY = (int)getParamData().get("PosY");
		String blockName = (String)getParamData().get("BlockName");

		String linkValue = programPath;
		PageDefinition pageDef = null;
		
		//Get blockinstance
		TBlockInstance pageBlock = MultiInstanceController.getInstance(ProjectUtils.getActiveProject()).findBlockInstance(new Link(linkValue));
		if(pageBlock != null){
			pageDef = pageBlock.getPage().getPageDefinition();
		}
		else{
			// The fallback accepts only a ComponentBlockType; any other type object, or none,
			// leaves pageDef null and MethodResult false.
			IMInterface type = MultiInstanceController.getInstance(ProjectUtils.getActiveProject()).findTypeObject(new Link(linkValue));
			if(type instanceof ComponentBlockType){
				pageDef = ((ComponentBlockType) type).getWrappedObject();
			}
		}
		if(pageDef != null){

			//Add block
			AbstractContainer container = getContainer(pageDef, posX, posY);
			
			AspectBlock block = createAndSet1131Block(container,pouName,blockName);

			//Ensure page is saved
			savePage(pageDef);

			// When the path resolved to a component block type, pageBlock is null, so no refresh
			// or instance search happens and BlockInstLink is absent.
			if(pageBlock != null){
				MultiInstanceController.getInstance(block.getProject()).refreshTree();
				//Find block
				pageBlock = MultiInstanceController.getInstance(ProjectUtils.getActiveProject()).findBlockInstance(pageBlock.getLink());
				for (TBlockInstance childBlock : pageBlock.getBlockInstances()) {
					// Names match ignoring case and the first match wins; no match leaves
					// BlockInstLink out while MethodResult stays true.
					if (childBlock.getBlockName().equalsIgnoreCase(block.getName())){
						methodResult.put("BlockInstLink", childBlock.getLink().toString());
						break;
					}
				}
			}			
			// The map holds the AspectBlock model object itself, alongside the string entries.
			methodResult.put("AspectBlock", block);
			methodResult.put("BlockName", block.getName());
			
			methodResult.put("MethodResult", true);
			return methodResult;			
		} else {
			//Unable to find page
			methodResult.put("MethodResult", false);
			return methodResult;
		}
	}
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
