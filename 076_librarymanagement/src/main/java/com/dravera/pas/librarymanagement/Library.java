package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.model.PVersionObject;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Represents the library element of the library model. Provides several standard blocks. The library is
 * also used as a container for the project library structure.
 */
public interface Library extends PVersionObject, LibraryElementContainer {
    /**
     * Adds the specified {@link LibraryElement} to the library.
     *
     * @param element the {@link LibraryElement} to be added.
     */
    void addElementCopy(LibraryElement element);

    /**
     * Returns the {@link LibraryElement}s with the given id contained in the {@link Library}.
     *
     * @return the contained {@link LibraryElement}s with the given id.
     */
    List<LibraryElement> getElementById(String id);

    /**
     * Returns a modifiable list of all {@link LibraryElement}s currently contained in the {@link Library}.
     *
     * @return all currently contained {@link LibraryElement}s.
     */
    EList<LibraryElement> getElements();

    /**
     * Removes the specified {@link LibraryElement} from the {@link Library}.
     *
     * @param element
     */
    void removeElement(LibraryElement element);

}
