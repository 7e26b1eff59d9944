package com.dravera.pas.librarymanagement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class {@link ElementSet} implements a set of {@link LibraryElement}s with random access
 * by <b>id</b>.
 * <p/>
 * The set may contain duplicates for an <b>id</b>, which means the random access returns a list of
 * {@link LibraryElement}s. This is the case if we have 2 or more different versions for an <b>id</b>.
 */
public class ElementSet {

    /**
     * The access by id.
     */
    private final Map<String, List<LibraryElement>> elements = new HashMap<>();

    /**
     * Adds an {@link LibraryElement} to the set.
     * <p/>
     * Adds the {@link LibraryElement} to the random access.
     * <p/>
     * @param element The {@link LibraryElement} to add
     */
    public void add(LibraryElement element) {
        // Elements are grouped by getId(). A null id is a valid HashMap key and collects all
        // elements without an id.
        String id = element.getId();
        List<LibraryElement> idElements = elements.get(id);

        if (idElements == null) {
            idElements = new ArrayList<>();
            elements.put(id, idElements);
        }

        // contains relies on equals, so re-adding an element already in the list has no effect.
        // Different versions under one id stay in insertion order.
        if (!idElements.contains(element)) {
            idElements.add(element);
        }
    }

    /**
     * Returns the {@link LibraryElement}s for the specified <b>id</b>.
     * <p>
     * The returned are the {@link LibraryElement}s that implement the <b>id</b>, one
     * of them is the actual implementation for a specific <b>version</b>.
     * <p>
     * @param id The <b>id</b> to get the {@link LibraryElement}s for
     * @return The List of {@link LibraryElement}s or <code>null</code> if there exists no
     * {@link LibraryElement}
     */
    public List<LibraryElement> get(String id) {
        // Returns the internal list itself, so changes by the caller change the set. Returns null
        // for an id never added.
        return elements.get(id);
    }
}
