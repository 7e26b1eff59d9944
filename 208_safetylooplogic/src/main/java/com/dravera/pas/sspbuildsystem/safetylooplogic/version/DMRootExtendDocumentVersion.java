/*
 * Maps the version string in a root-extend document header to a constant, falling back to
 * UNDEFINED for any string it does not recognize.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.version;

public enum DMRootExtendDocumentVersion {

    UNDEFINED("UNDEFINED"),
    V01("0.1");
    ;
    
    private String _version;
    
    private DMRootExtendDocumentVersion(String version) {
        _version = version;
    }
    
    public String getVersion() {
        return _version;
    }
    
    /**
     * Uses the same exact-match scan as DMRootDocumentVersion: only "0.1" selects V01, and null
     * gives UNDEFINED.
     */
    public static DMRootExtendDocumentVersion getDMRootDocumentVersion(String version) {
        for (DMRootExtendDocumentVersion d : DMRootExtendDocumentVersion.values()) {
            if (d.getVersion().equals(version))
                return d;
        }
        
        return DMRootExtendDocumentVersion.UNDEFINED;
    }
}
