/*
 * Stores a CRC in the static-configuration checksum of a v1-model project root document;
 * DMRootDocumentVersionUtil takes this path when the header version is 1.0.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.version;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

public class DMRootDocumentV10Util {

    public static void setFSCheckSumInDMRoot(SSPDocumentType rootDoc, long unsignedCRC) {
        // The cast throws ClassCastException if the content is some other type.
        com.dravera.ssp.xmlmodel.v1.dm.projectroot.SSPDMPROJECTROOT rootDocument = (com.dravera.ssp.xmlmodel.v1.dm.projectroot.SSPDMPROJECTROOT)rootDoc.getDocumentContent().getDocumentContentAny().getAny();
        rootDocument.getProjectFSChecksumStaticConfiguration().setValue(unsignedCRC);
    }
}
