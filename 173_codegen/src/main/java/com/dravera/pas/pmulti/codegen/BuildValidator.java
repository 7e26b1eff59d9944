package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.codegen.utils.CodeGenUtils;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * Validates the single PasMultiProgram of a project before a build and writes build markers for
 * every problem found.
 */
public class BuildValidator implements IBuildValidator {
    
    /**
     * The Pas project associated with this logical check
     */
    private Project _project;
    
    /**
     * Constructor
     * 
     * @param pProject the Pas project to check
     */
    public BuildValidator(Project pProject) {
        _project = pProject;
    }

    /**
     * Look in the Pas project for a PasMultiProgram. This is
     * the top level element in a Programming Multi project, and it contains
     * all object types that can be valid in a Programming Multi application.
     * 
     * @return the PasMultiProgram if it has been found, else null
     */
    private PasMultiProgram findMultiProgram() {
        EList<PBaseObject> elAllEntityElements = _project.getChildren();
        if (null==elAllEntityElements || 0==elAllEntityElements.size())
            return null;
        
        // Only the first PasMultiProgram among the project children is returned; any further ones
        // are ignored.
        int nCount = elAllEntityElements.size();
        for (int nLoop = 0; nLoop < nCount; nLoop++) {
            PBaseObject pboItem = elAllEntityElements.get(nLoop);
            if (pboItem instanceof PasMultiProgram) {
                PasMultiProgram progObj = (PasMultiProgram)pboItem;
                return progObj;
            }
                
        }
        return null;
    }
    
    /**
     * Check to see if there is a program that is not structurally sound
     * for building.
     *
     * @return boolean true if the program is OK, else false
     */
    @Override
    public boolean isMultiValid() {
        PasMultiProgram prog = findMultiProgram();
        if (prog == null) {
            // A project without a program counts as valid, so a build of such a project is not
            // blocked.
            return true; // There is no program
        }
        
        // Component blocks that have already been validated through a program page
        Set<ComponentBlockType> componentsAlreadyValidated = new HashSet<ComponentBlockType>();
        
        boolean isValid = true;
        // clear old errors
        for (PBaseObject tmpCbType : prog.getComponentBlockTypesContainer().getChildren()) {
            if (tmpCbType instanceof ComponentBlockType) {
                ComponentBlockType tmp = (ComponentBlockType)tmpCbType; 
                clearOutOldErrorsBeforeBuilding(tmp.getWrappedObject());
            }
        }

        MultiBlocksValidator reconciler = new MultiBlocksValidator();
        
        // The per-build caches of already validated blocks and of filesystem CRC resources are
        // reset here, so results from a previous build do not suppress markers in this one.
        CodeGenUtils.clearBlocksValidatedForSTLMap();
        CodeGenUtils.clearBlocksValidatedForRealMap();
        
        MultiFlatteningConverter.resetFsCrcResourceCache();
        
        Set<Page> pages = new HashSet<Page>();
        for (PageDefinition blockInstance : prog.getProgramsContainer().getPageDefinitions()) {
            clearOutOldErrorsBeforeBuilding(blockInstance);
            pages.add(blockInstance.getPage());
            // All page definitions are validated even after a failure, so every error of the build
            // gets a marker.
            if (!reconciler.validatePage(blockInstance.getPage(),
                    createBuildVisitor(blockInstance), componentsAlreadyValidated)) {
                isValid = false;
            }
        }
        
        // Validate the pages of the component block types that were
        // not reached through a program page
        for (PBaseObject pbo : prog.getComponentBlockTypesContainer().getChildren()) {
            if (pbo instanceof ComponentBlockType) {
                ComponentBlockType cbt = (ComponentBlockType) pbo;
                Page page = cbt.getWrappedObject().getPage();
                if (!componentsAlreadyValidated.contains(cbt)) {
                    clearOutOldErrorsBeforeBuilding(page.getPageDefinition());
                    // The result of validating an unreached component block page is not added to
                    // isValid; only its markers are produced.
                    reconciler.validateCBPage(page, new BuilderVisitor(page));
                }
            }
        }
        return isValid;
    }

    /**
     * @param blockInstance the page definition to validate
     * @return the visitor used to validate the page of the given page definition
     */
    protected AbstractBlockVisitor createBuildVisitor(PageDefinition blockInstance) {
        // Kept protected so a subclass can supply a different visitor for program pages.
        return new BuilderVisitor(blockInstance.getPage());
    }

    /**
     * Removes the build markers from the file of the given page definition.
     * 
     * @param blockInstance the page definition whose markers are removed
     */
    private void clearOutOldErrorsBeforeBuilding(PageDefinition blockInstance) {
        IFile file;
        try {
            file = (IFile) WorkspaceSynchronizer
                    .getFile(blockInstance.eResource());
            if (file == null || !file.exists()) {
                return;
            }
            // Only markers on the file itself are removed (DEPTH_ZERO); subtypes of these marker
            // types are kept.
            file.deleteMarkers("com.dravera.pas.pmulti.diagram.nodisconnectedblocks", false, IResource.DEPTH_ZERO);
            file.deleteMarkers("com.dravera.pas.pmulti.diagram.multimarker", false, IResource.DEPTH_ZERO);
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
            // A failure to clear markers aborts the whole validation as an unchecked exception
            // after it has been logged.
            throw new RuntimeException(e);
        }
        
    }

}
