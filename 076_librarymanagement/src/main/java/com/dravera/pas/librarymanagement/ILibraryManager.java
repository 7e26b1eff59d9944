package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

/**
 * {@link ILibraryManager} manages libraries. <br>
 * <br>
 * {@link LibraryElement}s are elements that a library consists of and can be added or removed to/from there.<br>
 * <br>
 * All loading and creating of libraries should be done by this manager. <br>
 * When individual projects load their library they should do this by accessing a {@link ILibraryManager}.
 */

public interface ILibraryManager {

    /**
     * This method adds a new library. <br>
     * Its parent folder must be created before.
     *
     * @param folder The reference path to the library.
     */
    void addLibrary(IPath folder);

    /**
     * Adds a {@link ILibraryManagementListener} to the library manager to allow listening for modifications.
     * <p>
     *
     * @param listener the listener to register.
     */
    void addListener(ILibraryManagementListener listener);

    /**
     * Creates a new library.
     *
     * @param libraryName The name of the created library.
     * @return Newly created library.
     */
    Library createLibrary(String libraryName);

    /**
     * Creates the Library structure for a {@link IProject} project based on the given {@link Library} library.
     * <p>
     *
     * @param project the project for which the structure should be created.
     * @param library the library on which the structure is based.
     */
    void createProjectLibraryStructure(IProject project, Library library);

    /**
     * This method returns all loaded libraries. <br>
     *
     * @return The list of all loaded libraries.
     */
    List<Library> getLibraries();

    /**
     * Retrieve the {@link Library}.
     *
     * @param libraryName The id of the {@link Library} to be retrieved.
     * @return The {@link Library} to be retrieved.
     */
    Library getLibraryById(String libraryName);

    /**
     * Returns the {@link Library} that has been constructed based on the project structure for the given {@link IProject} project.
     * <p>
     *
     * @param project the {@link IProject} project.
     * @return may be null if not already created.
     */
    Library getProjectLibrary(IProject project);

    /**
     * Returns the default system {@link Library}.
     *
     * @return the default system {@link Library}.
     */
    Library getDefaultSystemLibrary();

    /**
     * Returns the {@link Library} that has been referenced by the given {@link IProject} project.
     * <p>
     *
     * @param project the {@link IProject} project.
     * @return may be null if not already created.
     */
    Library getProjectReferencedLibrary(IProject project);

    /**
     * Returns all {@link Library}'s for the given {@link IProject} project.
     * <p>
     * The returned List contains the ProjectLibrary, the referenced Library and the reduced DefaultSystemLibrary based on the
     * version specified for the referenced library.
     * <p>
     *
     * @param project the {@link IProject} project.
     * @return may be null if not already created.
     */
    List<Library> getAllLibraries(IProject project);

    /**
     * Removes a {@link ILibraryManagementListener} from the library manager to stop listening for modifications.
     * <p>
     *
     * @param listener the listener to remove.
     */
    void removeListener(ILibraryManagementListener listener);

    /**
     * Returns the current {@link LibraryResourceManager} to restore libraries.
     *
     * @return the current {@link LibraryResourceManager}
     */
    LibraryResourceManager getLibraryResourceManager();

    /**
     * This method adds the specified {@link LibraryElement} to the library.
     * <p>
     *
     * @param library the {@link Library} to whom the {@link LibraryElement} being added.
     * @param element the {@link LibraryElement} to be added.
     */
    void addLibraryElement(Library library, LibraryElement element);

    /**
     * Removes the specified {@link LibraryElement} from the {@link Library}.
     * <p>
     *
     * @param library the {@link Library} to whom the {@link LibraryElement} being removed.
     * @param element the {@link LibraryElement} to be removed
     * @return boolean flag, true if removed
     */
    boolean removeLibraryElement(Library library, LibraryElement element);

    /**
     * Returns whether the Library has been updated for the current PAS Version specified for the given {@link Project}.
     * <p>
     * @param project the {@link Project}
     *
     * @return the whether the Library has been updated for the current PAS Version specified for the given {@link Project}.
     */
    boolean isLibraryUpgraded(Project project);

}
