/*
 * Declares lookups of interface signatures, functional-safety checksums and dependencies for
 * library elements and POUs, by element, by id and version, or within a project, plus a check that
 * reports an ExportStatus for a versioned object.
 */
package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;

import java.util.List;

public interface IDependencyProvider {

    /**
     * Returned by areExportConditionsMet, so each caller of that method must handle any value
     * added here.
     */
    enum ExportStatus {
        OK,
        CONTAINS_ERRORS,
        CONTAINS_EXTERNAL_VARS,
        CONTAINS_USER_DDTS,
        IS_DIRTY,
        IS_R1_PROJECT,
        MAX_CALL_DEPTH_EXCEEDED,
        CONTAINS_USER_DEFINED_DDTS_ON_INTERFACE,
        CONTAINS_SFC_POU
    }

    String getInterfaceSignature(LibraryElement libraryElement);

    String getInterfaceSignature(String id, String version);

    String getFsChecksum(Project project, String id, String version);

    String getPOUInterfaceSignature(Project project, String pouID);

    String getInterfaceSignature(Project project, String pouID);

    List<Dependency> getDependenciesForPOU(Project project, String pouID);

    ExportStatus areExportConditionsMet(PVersionObject object);

}
