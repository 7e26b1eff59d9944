/*
 * Validates a pmulti project, or a chosen set of its pages, before a build. It first removes stale
 * problem markers from the workspace files behind the model, then resets caches held by
 * CodeGenUtils and MultiFlatteningConverter. After that it hands the real checks to an
 * IMultiConstraintValidation service looked up through PASServicePlugin. Because markers and
 * caches are cleared before the service runs, its new markers and cache entries do not mix with
 * those of an earlier run. Whole-project validation also records its result on the project, while
 * page validation only returns it.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.codegen.utils.CodeGenUtils;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IMultiConstraintValidation;

import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * Validates a complete pmulti project, or a selection of its pages.
 */
public class CompleteValidator implements ICompleteValidator
{
    /**
     * The project which is to be validated.
     */
    private IPasProject _project;

    /**
     * Main Constructor
     * 
     * @param pProject
     *            -
     */
    public CompleteValidator(IPasProject pProject)
    {
        _project = pProject;
    }

    /**
     * Gets the MultiProgram from the project.
     * 
     * @return - the PasMultiProgram contained in the project, or {null} if none were found
     */
    private PasMultiProgram findMultiProgram()
    {
        // Only the direct children of the model are searched, and the first PasMultiProgram wins,
        // so any later ones are ignored.
        EList<PBaseObject> list = _project.getModel().getChildren();
        // A null or empty child list gives null, which isMultiValid treats as a valid project.
        if ((list == null) || (list.size() == 0))
        {
            // project model is empty.
            return null;
        }
        else
        {
            int size = list.size();
            // For example, with the children [X, program], the loop returns the program at i = 1;
            // a list with no program falls through to null.
            for (int i = 0; i < size; i++)
            {
                PBaseObject obj = list.get(i);
                if (obj instanceof PasMultiProgram)
                {
                    return (PasMultiProgram) obj;
                }
            }
        }
        return null;
    }

    /**
     * Validates all the content in a particular PMultiProject.
     * 
     * @return - Whether the pmulti program is valid.
     */
    @Override
    public boolean isMultiValid()
    {
        // With no program, nothing is cleared, no service is called and no
        // MultiBuildValidationResult is mapped.
        PasMultiProgram prog = findMultiProgram();
        if (prog == null)
        {
            // no multi program in the project. Nothing to do here.
            return true;
        }

        // Stays true unless a present service reports the project invalid.
        boolean isValid = true;

        // clear out old progs container errors.
        clearOutOldProgContainerErrorsBeforeBuilding(prog);

        // Clear out old Errors of the component block types.
        EList<PBaseObject> cbTypes = prog.getComponentBlockTypesContainer().getChildren();
        for (PBaseObject tmpCbType : cbTypes)
        {
            // Only ComponentBlockType children are handled; other kinds of children in the
            // container are skipped.
            if (tmpCbType instanceof ComponentBlockType)
            {
                ComponentBlockType tmp = (ComponentBlockType) tmpCbType;
                // The wrapped object is passed as a page definition, so the markers removed are
                // those on the file of its page.
                clearOutOldErrorsBeforeBuilding(tmp.getWrappedObject());
            }
        }
        // Clear out old Errors of the programs.
        EList<PageDefinition> pageDefs = prog.getProgramsContainer().getPageDefinitions();
        for (PageDefinition blockInstance : pageDefs)
        {
            clearOutOldErrorsBeforeBuilding(blockInstance);
        }

        // These resets run after the marker clearing and before the service call, so the service
        // does not start from entries left by an earlier run.
        CodeGenUtils.clearBlocksValidatedForSTLMap();
        CodeGenUtils.clearBlocksValidatedForRealMap();
        MultiFlatteningConverter.resetFsCrcResourceCache();

        // without a validation service the program counts as valid
        IMultiConstraintValidation service = (IMultiConstraintValidation) PASServicePlugin
                        .getPASService(IMultiConstraintValidation.class.getName());
        // A missing service leaves isValid true.
        if (service != null)
        {
            if (!service.isMultiValid(_project))
            {
                isValid = false;
            }
        }

        // The result is mapped onto the project on every run that found a program, whether valid
        // or not; arePagesVaild does not record its result this way.
        _project.mapObject(new MultiBuildValidationResult(_project, isValid));
        return isValid;

    }

    /**
     * Validates selected pages in a particular PMultiProject
     * 
     * @param pPages
     *            - Pages whose validity need to be checked
     * 
     * @return - Whether pages are valid
     */

    @Override
    public boolean arePagesVaild(Collection<Object> pPages)
    {
        boolean isValid = true;
        // These are the same three resets as in isMultiValid, but here they come before the marker
        // clearing.
        CodeGenUtils.clearBlocksValidatedForSTLMap();
        CodeGenUtils.clearBlocksValidatedForRealMap();
        MultiFlatteningConverter.resetFsCrcResourceCache();

        IMultiConstraintValidation service = (IMultiConstraintValidation) PASServicePlugin
                        .getPASService(IMultiConstraintValidation.class.getName());

        // Clear out all old validation errors
        for (Object tmpObject : pPages)
        {
            // Every element must be a Page, or the cast throws ClassCastException before the
            // service is reached. An empty collection clears no markers but is still passed to the
            // service.
            Page tmpPage = (Page) tmpObject;

            clearOutOldErrorsBeforeBuilding(tmpPage.getPageDefinition());
        }
        // Revalidate all warnings and errors.
        if (service != null)
        {
            // The service answer replaces the default of true completely.
            isValid = service.arePagesVaild(_project, pPages);
        }

        return isValid;
    }

    /**
     * Clears all old errors in a model from a previous build, so that the user does not see them
     * and spend time correcting something that is not in fact erroneous.
     * 
     * @param blockInstance
     *            Component Block Instance or Entry Block
     */
    private void clearOutOldErrorsBeforeBuilding(PageDefinition blockInstance)
    {
        try
        {
            // The target is the workspace file behind the page's EMF resource; getFile gives null
            // for a resource outside the workspace, and then nothing is deleted.
            IFile file = WorkspaceSynchronizer.getFile(blockInstance.getPage().eResource());
            if (file != null && file.exists())
            {
                // Each call removes only markers of exactly this type (includeSubtypes is false)
                // and only on this file (DEPTH_ZERO). Markers of subtypes, of unlisted types or on
                // other resources survive revalidation, so a marker type that validation creates
                // on page files needs its own line here to be cleared.
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.multimarker", false, IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.editedpou",
                                false,
                                IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.varinout",
                                false,
                                IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.sfccall",
                                false,
                                IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.lossyconnection",
                                false,
                                IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.mismatchedconnection",
                                false,
                                IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.std2fsConnection",
                                false,
                                IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.novalueparameterpoint",
                                false,
                                IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint",
                                false,
                                IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.emptycomponent",
                                false,
                                IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.typelessblock",
                                false,
                                IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.wireinerror", false, IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.nodisconnectedblocks",
                                false,
                                IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.datatypehaserrors", false, IResource.DEPTH_ZERO);

                file.deleteMarkers("com.dravera.pas.pmulti.diagram.datatypemissing", false, IResource.DEPTH_ZERO);

                file.deleteMarkers("com.dravera.pas.pmulti.diagram.blocknotinlib", false, IResource.DEPTH_ZERO);

                file.deleteMarkers("com.dravera.pas.pmulti.diagram.duplicateinterfacenameincb",
                                false,
                                IResource.DEPTH_ZERO);

                file.deleteMarkers("com.dravera.pas.pmulti.diagram.fsinterfaceinstprogram",
                                false,
                                IResource.DEPTH_ZERO);
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.invalidlatestversionblock",
                                false,
                                IResource.DEPTH_ZERO);

                file.deleteMarkers("com.dravera.pas.pmulti.diagram.validblockdeployment", false, IResource.DEPTH_ZERO);

                file.deleteMarkers("com.dravera.pas.pmulti.diagram.BlocksConnectedToUnDeployedBlock",
                                false,
                                IResource.DEPTH_ZERO);

                file.deleteMarkers("com.dravera.pas.pmulti.diagram.unsupporteddatatypeused",
                                false,
                                IResource.DEPTH_ZERO);

            }
        }
        catch (CoreException e)
        {
            // The CoreException is logged and rethrown unchecked, so a failed deletion aborts
            // validation before the caches are reset and before the service runs.
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Clears only the name-conflict and unmapped marker types, and only on the file behind the
     * programs container, which is a different target from the page files handled above. It runs
     * first in isMultiValid.
     */
    private void clearOutOldProgContainerErrorsBeforeBuilding(PasMultiProgram prog)
    {
        try
        {
            IFile file = WorkspaceSynchronizer.getFile(prog.getProgramsContainer().eResource());

            if (file != null && file.exists())
            {
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.nameconflict", false, IResource.DEPTH_ZERO);
                // Uses the same exact-type, depth-zero deletion as the page method, so markers of
                // any other type on this file remain.
                file.deleteMarkers("com.dravera.pas.pmulti.diagram.unmapped", false, IResource.DEPTH_ZERO);
            }
        }
        catch (CoreException e)
        {
            ExceptionLogger.logException(e);
            // As with the page method, a deletion failure stops isMultiValid before any component
            // block or page markers are cleared.
            throw new RuntimeException(e);
        }
    }
}
