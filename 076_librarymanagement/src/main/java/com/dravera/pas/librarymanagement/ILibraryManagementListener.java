package com.dravera.pas.librarymanagement;

import org.eclipse.core.resources.IProject;

/**
 * {@link ILibraryManagementListener} allows to listen for modifications of the {@link ILibraryManager}.
 * <p>
 * Loading/Creating and Unloading new {@link Library}'s can be listened for.
 * <p>
 * Adding and Removing of {@link LibraryElement}'s also.
 * <p>
 * Furthermore {@link IProject}'s referencing other {@link Library}'s can be listened for.
 * <p>
 */

public interface ILibraryManagementListener {

    /**
     * Notifies that a new {@link LibraryElement} has been added.
     * <p>
     *
     * @param library the {@link Library} the {@link LibraryElement} has been added to.
     * @param element the added {@link LibraryElement}.
     */
    void elementAdded(Library library, LibraryElement element);

    /**
     * Notifies that an {@link LibraryElement} has been replaced by another {@link LibraryElement}.
     * <p>
     *
     * @param library the {@link Library} the replacement happens.
     * @param oldElement the{@link LibraryElement} that gets replaced.
     * @param element the the element that replaces the old one.
     */
    void elementReplaced(Library library, LibraryElement oldElement, LibraryElement element);

    /**
     * Notifies before an {@link LibraryElement} has been replaced by another {@link LibraryElement}.
     * <p>
     *
     * @param library the {@link Library} the replacement happens.
     * @param oldElement the{@link LibraryElement} that is about to get replaced.
     * @param element the the element that will replace the old one.
     */
    boolean initElementReplaced(Library library, LibraryElement oldElement, LibraryElement element);

    /**
     * Notifies that an {@link LibraryElement} has been removed.
     * <p>
     *
     * @param library the {@link Library} the {@link LibraryElement} has been removed from.
     * @param element the removed {@link LibraryElement}.
     */
    void elementRemoved(Library library, LibraryElement element);

    /**
     * Notifies that a new {@link Library} has been added (created or loaded) to the Library Manager.
     * <p>
     */
    void libraryAdded(Library library);

    /**
     * Notifies that a new {@link Library} has been removed from the Library Manager.
     */
    void libraryRemoved(Library library);

    /**
     * Notifies that the {@link IProject} project has a new reference to the {@link Library} library.
     * <p>
     *
     * @param project the project the reference belongs to.
     */
    void projectReferencedLibraryChanged(IProject project, Library library);

    /**
     * Notifies that the {@link IProject} project has a new project library.
     * <p>
     *
     * @param project the project the project library belongs to.
     */
    void projectLibraryCreated(IProject project, Library library);

    /**
     * A convenience class that provides stub implementations of every method for ease of subclassing. Subclasses may override
     * some of the methods. The actual default of all methods is to do nothing.
     * <p/>
     */
    class Stub implements ILibraryManagementListener {
        /**
         * Each void callback in the stub has an empty body, so a subclass needs to override only
         * the events it handles.
         */
        @Override
        public void elementAdded(Library library, LibraryElement element) { /*empty*/ }

        @Override
        public void elementRemoved(Library library, LibraryElement element) { /*empty*/ }

        @Override
        public void elementReplaced(Library library, LibraryElement oldElement, LibraryElement element) { /*empty*/ }

        /**
         * The stub answers false to the notification sent before a replacement. Subclasses that
         * need a different answer must override this method.
         */
        @Override
        public boolean initElementReplaced(Library library, LibraryElement oldElement, LibraryElement element) { return false; }

        @Override
        public void libraryAdded(Library library) { /*empty*/ }

        @Override
        public void libraryRemoved(Library library) { /*empty*/ }

        @Override
        public void projectLibraryCreated(IProject project, Library library) { /*empty*/ }

        @Override
        public void projectReferencedLibraryChanged(IProject project, Library library) { /*empty*/ }
    }
}
