/*
 * Writes checksums into two kinds of document: a single CRC into a project root built on the v2
 * model, and three values from FSChecksums into a root-extend document. DMRootDocumentVersionUtil
 * calls the first for root header version 2.0 and the second for extend header version 0.1.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.version;

import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dm.projectroot.extend.SSPDMRootExtend;

public class DMRootDocumentV20Util {

    public static void setFSCheckSumInDMRoot(SSPDocumentType rootDoc, long unsignedCRC) {
        com.dravera.ssp.xmlmodel.v2.dm.projectroot.SSPDMPROJECTROOT rootDocument = (com.dravera.ssp.xmlmodel.v2.dm.projectroot.SSPDMPROJECTROOT)rootDoc.getDocumentContent().getDocumentContentAny().getAny();
        rootDocument.getProjectFSChecksumStaticConfiguration().setValue(unsignedCRC);
    }

    public static void setFSChecksumsInDMProjectRootExtend(SSPDocumentType rootExtendDoc, FSChecksums checksums) {
        // Each field gets the unsigned form of its checksum: the whole file-system value, the
        // parameters-only value, and the value that leaves out parameter values.
        SSPDMRootExtend projectRootExtendDocument = (SSPDMRootExtend)rootExtendDoc.getDocumentContent().getDocumentContentAny().getAny();
        projectRootExtendDocument.getProjectFSChecksumStaticConfiguration().setValue(checksums.getFSChecksumUnsigned());
        projectRootExtendDocument.getApplicationParametersProjectFSChecksum().setValue(checksums.getFSChecksumParametersOnlyUnsigned());
        projectRootExtendDocument.getProjectFSChecksumWithoutApplicationParameters().setValue(checksums.getFSChecksumExcludingParameterValuesUnsigned());
    }
}
