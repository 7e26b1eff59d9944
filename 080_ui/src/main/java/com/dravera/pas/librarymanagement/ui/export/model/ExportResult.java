/*
 * Carries the outcome of an export in final fields that are set once by a constructor and only
 * read afterwards.
 */
package com.dravera.pas.librarymanagement.ui.export.model;

import java.util.Collections;
import java.util.Set;

/**
 * The outcome of a library element export: whether the element file was written, and the names of
 * the data types on the exported POU's interface that went into the element as dependencies.
 */
public class ExportResult {

    private final boolean successful;

    private final Set<String> interfaceDDTs;

    /**
     * @param successful
     *            true if the element file was written
     */
    public ExportResult(boolean successful) {
        // The one-argument form supplies an unmodifiable empty set, so callers can iterate the
        // result without a null check.
        this(successful, Collections.<String> emptySet());
    }

    /**
     * @param successful
     *            true if the element file was written
     * @param interfaceDDTs
     *            names of the data types on the exported POU's interface
     */
    public ExportResult(boolean successful, Set<String> interfaceDDTs) {
        this.successful = successful;
        // The set is stored as passed, without a copy, so later changes by the caller show through
        // getInterfaceDDTs.
        this.interfaceDDTs = interfaceDDTs;
    }

    /**
     * @return true if the element file was written
     */
    public boolean isSuccessful() {
        return successful;
    }

    /**
     * @return names of the data types on the exported POU's interface
     */
    public Set<String> getInterfaceDDTs() {
        return interfaceDDTs;
    }
}
