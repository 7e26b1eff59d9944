package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.model.Project;

/**
 * {@link IProjectLibraryUpdater} provides a call back during {@link ProjectLibrary} updates for interested subscribers (typically
 * implemented in the project model) to get informed of updates and requesting them to react supplying additional information.
 * <p/>
 *
 */
public interface IProjectLibraryUpdater {

    /**
     * Notifies that an {@link LibraryElement} has been replaced by another {@link LibraryElement}.
     * <p>
     * The replacement is not executed as long as the notified subscriber retuned.
     * <p>
     *
     * @param project    the project to which the replacement is applied.
     * @param oldElement the {@link LibraryElement} that will get replaced.
     * @param element    the the element that will replace the old one.
     */
    void onLibraryElementReplaced(Project project, LibraryElement oldElement, LibraryElement element);

}
