package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Contains utility methods for handling library updates.
 * 
 * 
 */
public class LibraryUpdateUtils
{

    /**
     * Removes the LibraryInfo child from the project model.
     * 
     * @param project - {@link IPasProject}
     */
    public static void removeLibraryInfo(IPasProject project)
    {
        final Project projectModel = project.getModel();
        TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
        // The removal runs as an operation on the project's transactional editing domain, so the
        // model is changed inside a transaction.
        IUndoableOperation operation = new PASAbstractEMFOperation(domain, "Set Library Loaded Info")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                if (projectModel != null)
                {
                    PBaseObject libInfo = null;
                    List<PBaseObject> children = projectModel.getChildren();
                    // The child is matched by the name of its EClass, not by its Java type. Only
                    // the first match is removed.
                    for (PBaseObject child : children)
                    {
                        String eClass = child.eClass().getName();
                        if ("LibraryInfo".equals(eClass))
                        {
                            libInfo = child;
                            break;
                        }
                    }
                    if (libInfo != null)
                    {
                        // Removing after the loop avoids changing the list while it is being
                        // iterated.
                        projectModel.getChildren().remove(libInfo);
                    }
                }
                return Status.OK_STATUS;
            }
        };
        try
        {
            // Runs without a progress monitor or adaptable info. A failure is only logged, so
            // callers cannot tell whether the child was removed.
            operation.execute(null, null);
        }
        catch (ExecutionException e)
        {
            // log the exception and continue
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Checks if the project has the new library infrastructure or not.
     * 
     * @param obj - {@link EObject}
     * @return true if the project has the new library infrastructure loaded, false otherwise
     */
    public static boolean isPartOfProjectWithR2Library(EObject obj)
    {
        // Fails fast on null. Objects that belong to no PAS project are reported as having no R2
        // library, as in withinProjectWithR2Library.
        Assert.isNotNull(obj);
        IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(obj);
        return project != null && hasR2Library(project.getEclipseProject());
    }

    /**
     * Checks if the project has the new library infrastructure or not.
     * 
     * @param project - {@link IProject}
     * @return true if the project contains a library, otherwise false
     */
    public static boolean hasR2Library(IProject project)
    {
        // A project counts as having the R2 library exactly when a project library is found for
        // it.
        final Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(project);

        if (projectLibrary != null)
        {
            return true;
        }

        return false;
    }

    /**
     * Updates the project with the new library infrastructure library.
     * 
     * @param project - {@link IProject}
     */
    public static void update(IProject project)
    {
        // Calling this again is harmless: projects that already have a library are left untouched.
        if (hasR2Library(project))
        {
            return;
        }

        // The structure is built from the library with this fixed id, and the lookup result is
        // passed on without a check.
        final Library pasLibrary = LibraryManagement.getDefault().getLibraryManager().getLibraryById("com.dravera.pas.library");

        LibraryManagement.getDefault().getLibraryManager().createProjectLibraryStructure(project, pasLibrary);
    }

    /**
     * Gets the element from the library by id.
     *
     * @param library
     *            the library
     * @param id
     *            the ID of the element to look for
     * @return the first element with the ID or null
     */
    private static LibraryElement getLibraryElementById(Library library, String id)
    {
        // Several elements can share an id. The first one in the list is taken.
        List<LibraryElement> elementsWithID = library.getElementById(id);
        if (elementsWithID != null && elementsWithID.size() > 0)
        {
            return elementsWithID.get(0);
        }
        return null;
    }

    /**
     * Adds new elements to the given project's library.
     * 
     * @param project - {@link IProject}
     * @param elements a {@link Collection} of {@link LibraryElement}
     */
    public static void addNewElements(IProject project, Collection<LibraryElement> elements)
    {
        // The project library is looked up once and used for every element. An empty collection
        // changes nothing.
        Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(project);
        for (LibraryElement projectLibraryElement : elements)
        {

            LibraryManagement.getDefault().getLibraryManager().addLibraryElement(projectLibrary, projectLibraryElement);
        }
    }

    /**
     * Searches elements with the same IDs in the referenced library and overwrites the version of the project's library
     * elements.
     * 
     * @param project - {@link IProject}
     * @param projectLibraryElements a {@link Collection} of {@link LibraryElement}
     */
    public static void replaceProjectVersions(IProject project, Collection<LibraryElement> projectLibraryElements)
    {
        Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(project);
        Library referencedLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(project);

        // Without a referenced library, nothing is changed.
        if (referencedLibrary != null)
        {
            for (LibraryElement projectLibraryElement : projectLibraryElements)
            {
                LibraryElement referencedLibraryElement = getLibraryElementById(referencedLibrary, projectLibraryElement.getId());
                // A project element with no counterpart of the same id keeps its current version.
                if (referencedLibraryElement == null)
                {
                    // the element is not present in the referenced library with the same id, so just continue
                    continue;
                }
                // The referenced element, not the project element, is what gets added.
                LibraryManagement.getDefault().getLibraryManager().addLibraryElement(projectLibrary, referencedLibraryElement);
            }
        }
    }

    /**
     * Checks if the given object is within a project with new library infrastructure.
     * 
     * @param object - {@link PBaseObject}
     * @return true if the object's project contains a library, otherwise false
     */
    public static boolean withinProjectWithR2Library(PBaseObject object)
    {
        // Objects that belong to no PAS project are reported as having no R2 library.
        IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(object);
        if (project != null)
        {
            return hasR2Library(project.getEclipseProject());
        }
        return false;
    }

}
