/*
 * Adds a block of a named type to the page of the program found by ProgramPath, and reports the
 * block's name and instance link. startCommand reads the block type and position; for the empty
 * compound block and UDLE types it also reads an instance name and a type name. It finds the
 * container at that position, creates the block, saves the page, and reloads the program's block
 * instance to search its children for the new block. A result carries MethodResult true, BlockName
 * and, when a child matches, BlockInstLink; an unresolved path yields only MethodResult false.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.BlockParams;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.HashMap;
import java.util.Map;

/**
 * API for adding blocks to a program page
 */
public class PAS_addBlockToMultiProgram extends BasePMultiAPICommand {

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.addBlockToMultiProgram";
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> startCommand() {
        Map<String, Object> methodResult = new HashMap<String, Object>();
            String programPath = (String) getParamData().get("ProgramPath");
            String blockType = (String) getParamData().get("BlockType");
            // PosX and PosY must be Integer values; a missing entry throws NullPointerException on
            // unboxing.
            int posX = (Integer) getParamData().get("PosX");
            int posY = (Integer) getParamData().get("PosY");
            // PosY is lowered by one before the container lookup, so a request with PosY 5 asks
            // getContainer for 4.
            posY -= 1;
            String instanceName = null;
            String typeName = null;
            // Only these two block types read InstanceName and TypeName; for any other type both
            // stay null when passed to createAndSetBlock.
            if (blockType.equals(BlockParams.EMPTY_CB.getName()) || blockType.equals(BlockParams.UDLE.getName())) {
                instanceName = (String) getParamData().get("InstanceName");
                typeName = (String) getParamData().get("TypeName");

            }
            PasMultiProgram multiProgram = ProjectUtils.getMultiProgram();
            String linkValue = programPath;

            TBlockInstance pageBlock = MultiInstanceController.getInstance(ProjectUtils.getActiveProject()).findBlockInstance(new Link(linkValue));
            if (pageBlock != null) {

                //Add block
                AbstractContainer container = getContainer(pageBlock.getPage().getPageDefinition(), posX, posY);
                AbstractBlock block = createAndSetBlock(container, multiProgram, BlockParams.getByName(blockType), instanceName, typeName);

                //Ensure page is saved
                savePage(pageBlock.getPage().getPageDefinition());

                //Find block
                pageBlock = MultiInstanceController.getInstance(ProjectUtils.getActiveProject()).findBlockInstance(pageBlock.getLink());
                TBlockInstance blockInstance = null;
                for (TBlockInstance childBlock : pageBlock.getBlockInstances()) {
                    // Names match ignoring case, and the first matching child wins.
                    if (childBlock.getBlockName().equalsIgnoreCase(block.getName())) {
                        methodResult.put("BlockInstLink", childBlock.getLink().toString());
                        blockInstance = childBlock;
                        break;
                    }
                }

                //Annotate compound blocks that have no instance
                if (blockInstance == null){
                    if(block instanceof CompoundBlock){
                        BlockUpdater.updateBlockAnnotation(block, "created by PAS Server");
                    }
                }

                methodResult.put("BlockName", block.getName());
                //Refresh tree
                MultiInstanceController.getInstance(block.getProject()).refreshTree();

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
