/*
 * Reports structural problems found while a page's blocks are visited as build markers in the
 * Problems View, instead of the base visitor's default handling. Each handler builds a localized
 * message with NLS.bind and a location string, then passes them with the offending block and a
 * page to the inherited marker helpers; most use the page given at construction. Only blocks that
 * run in some deployed task unit are validated, and checking of contained component blocks and of
 * missing dependencies is switched on for every visit.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import org.eclipse.core.resources.IMarker;
import org.eclipse.osgi.util.NLS;

/**
 * Overrides default logic to generate errors for build purposes.
 */
public class BuilderVisitor extends AbstractBlockVisitor {
    

    /**
     * @param pPage the page that is visited
     */

    public BuilderVisitor(Page pPage) {
        super(pPage);
    }

    @Override
    public boolean shouldValidateBlock(BlockInstance pBlockInstance) {
        // A block counts for the build only when deployment places it in a task unit; blocks
        // without one are not validated, so they raise no build errors.
        if (DeploymentController.getTaskUnitIsRunningIn(pBlockInstance) != null) {
            return true;
        }
        return false;
    }

    /**
     * Report an error message to the Problems View, but don't do anything else
     * (e.g. set the page projectErrorMessage).<br>
     * Implementations of this method should never throw an exception.
     * 
     * @param currentBlock
     *            the block missing from the project library
     * @param isWarning
     *            passed on to the created build marker
     */
    @Override
    public void handleBlockNotInLibrary(AbstractBlock currentBlock, boolean isWarning) {
        // The message template takes no arguments, so the empty array leaves it as written; the
        // block name goes into the location instead.
        String msg = NLS.bind(PASmultiLogicMessages.PASMULTI_BLOCK_ERROR_MISSING_FROM_PROJECT_LIBRARY,
                new Object[] {});

        String location = currentBlock.getName();
        createBuildMarker(currentBlock, _page, msg, location, isWarning);
    }

    /**
     * The short form always reports an error, never a warning.
     */
    @Override
    public void handleBlockNotInLibrary(AbstractBlock currentBlock) {
        handleBlockNotInLibrary(currentBlock, false);
    }
    
    @Override
    public void handleFSInterfaceInSTProgram(AbstractBlock pCurrentBlock, BlockInterfaceInstance pInputInterface) {
        String msg = NLS.bind(PASmultiLogicMessages.PASMULTI_BUILD_ERROR_SafeLadderPoints,
                new Object[] {});

        // The location is derived from the block together with the block interface behind the
        // offending input interface instance, so the marker names the interface as well as the
        // block.
        String location = getLocationString(pCurrentBlock, pInputInterface.getBlockInterface());
        createBuildMarker(pCurrentBlock, _page, msg, location);
    }
    
    
    /**
     * Both this check and the dependency check below answer yes unconditionally, whatever the page
     * or block.
     */
    @Override
    public boolean shouldCheckContainedComponentBlocks() {
        return true;
    }

    
    @Override
    public boolean shouldCheckForMissingDependencies() {
        return true;
    }

    public void handleRealOnFSResource(AbstractBlock currentBlock) {
        // Real-type problems go through a separate marker helper that takes only the block and the
        // bound message, which inserts the block name.
        createRealErrorMarker(currentBlock, NLS.bind(PASmultiLogicMessages.REAL_ON_FS, currentBlock.getName()));
        
    }
    
    public void handleRealOnOldFirmware(AbstractBlock currentBlock) {
        createRealErrorMarker(currentBlock, NLS.bind(PASmultiLogicMessages.REAL_ON_FIRMWARE, currentBlock.getName()));
        
    }

    /**
     * Creates an error marker for a deployment error of the given valid block instance.
     * 
     */
    public void handleValidDeploymentError(BlockInstance validBlkInst) {
        
        // The owning project is looked up from the abstract block; its name is recorded on the
        // marker, and an empty name is used when no project is found.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(validBlkInst.getAbstractBlock());
        String project = "";
        if (pasProject != null) {
            project = pasProject.getName();
        }
       
        String msg = NLS.bind(PASmultiLogicMessages.PASMULTI_BUILD_ERROR_ValidBlockDeploymentError, new Object[] {});

        // The interface name of the instance serves as the marker location.
        String location = validBlkInst.getInterfaceName();
        BlockInstance tmpBlockInstance = validBlkInst;
        // Climbs the parent-instance chain until a PageDefinition is reached or the chain ends; a
        // block nested in a component instance on a program page climbs twice, from block to
        // component instance to page definition.
        while (null != tmpBlockInstance 
                && !(tmpBlockInstance instanceof PageDefinition)) {
            tmpBlockInstance = tmpBlockInstance.getParentInstance();
        }
        PageDefinition pDef = null;
        if (tmpBlockInstance instanceof PageDefinition) {
            pDef = (PageDefinition) tmpBlockInstance;
        }
        // No marker is created when no page definition lies above the block, since the marker
        // needs the page definition id.
        if (null != pDef && null != tmpBlockInstance) {
            // This is one of the marker types BuildValidator deletes before each build, so these
            // errors are cleared on the next run.
            String markerId = "com.dravera.pas.pmulti.diagram.nodisconnectedblocks";
            // Unlike the other handlers, this marker also carries the project name, the block
            // instance id and the page definition id.
            createMarkerForProject(validBlkInst.getAbstractBlock(), _page, msg, location, IMarker.SEVERITY_ERROR, project,
                    validBlkInst.getId(), pDef.getId(), markerId);
        }
        
    }

    public void handleSTLOnOldFirmware(AbstractBlock currentBlock) {
        // The block name is bound into the message and also serves as the location.
        createBuildMarker(currentBlock, _page, NLS.bind(PASmultiLogicMessages.STL_ON_FIRMWARE, currentBlock.getName()),
                currentBlock.getName());
    }

    @Override
    public void handleInvalidLatestVersionBlock(AbstractBlock currentBlock) {
        // The page is taken as the block's grandparent in the model; when that is null, the
        // visited page is used.
        Page blockPage = (Page) currentBlock.getParent().getParent();
        if (blockPage == null) {
            blockPage = _page;
        }
        // The location is page name, backslash, block name; page Main with block Timer1 gives
        // Main\Timer1.
        String location = blockPage.getName() + "\\" + currentBlock.getName();
        String msg = NLS.bind(PASmultiLogicMessages.PASMULTI_BLOCK_ERROR_INVALID_LATEST_VERSION_BLOCK,
                new Object[] { currentBlock.getName() });
        // The marker goes on the block's own page rather than always on the visited one, and is
        // always an error.
        createBuildMarker(currentBlock, blockPage, msg, location, false);
    }

    @Override
    public void handleFsCrcOnOldFirmware(AbstractBlock currentBlock) {
        createBuildMarker(currentBlock, _page, NLS.bind(PASmultiLogicMessages.CRC_ON_FIRMWARE, currentBlock.getName()),
                currentBlock.getName());
    }

}
