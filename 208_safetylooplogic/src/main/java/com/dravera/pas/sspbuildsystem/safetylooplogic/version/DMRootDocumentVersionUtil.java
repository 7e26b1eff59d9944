/*
 * Sends each checksum write to the helper for the document's version. It reads the version string
 * from the document header, maps it through a version enum and switches on the resulting constant.
 * A document whose version is not recognized is left unchanged and no error is raised.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.version;

import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

public class DMRootDocumentVersionUtil {

    public static void setFSCheckSumInDMRoot(SSPDocumentType rootDoc, long unsignedCRC) {
        // Each helper casts the content to its own model, so the header version must match the
        // model the content was built with.
        DMRootDocumentVersion docVersion = DMRootDocumentVersion.getDMRootDocumentVersion(rootDoc.getDocumentHeader().getDocumentVersion());
        
        switch(docVersion) {
        case V03:
            DMRootDocumentV03Util.setFSCheckSumInDMRoot(rootDoc, unsignedCRC);
            break;
        case V10:
            DMRootDocumentV10Util.setFSCheckSumInDMRoot(rootDoc, unsignedCRC);
            break;
        case V20:
            DMRootDocumentV20Util.setFSCheckSumInDMRoot(rootDoc, unsignedCRC);
            break;
        case UNDEFINED:
            break;
        default:
            break;
        }
    }
    
    public static void setFSChecksumsInDMProjectRootExtend(SSPDocumentType rootDoc, FSChecksums checksums) {
        // Root-extend documents have their own version scheme, and the V20 helper writes version
        // 0.1.
        DMRootExtendDocumentVersion docVersion = DMRootExtendDocumentVersion.getDMRootDocumentVersion(rootDoc.getDocumentHeader().getDocumentVersion());
        
        switch(docVersion) {
        case V01:
            DMRootDocumentV20Util.setFSChecksumsInDMProjectRootExtend(rootDoc, checksums);
            break;            
        case UNDEFINED:
            break;
        default:
            break;
        }
    }
}
