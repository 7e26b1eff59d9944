/*
 * Maps the version string in a DM root document header to a constant, with UNDEFINED covering
 * every string that matches no known version.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.version;

public enum DMRootDocumentVersion {
    UNDEFINED("UNDEFINED"),
    V03("0.3"),
    V10("1.0"),
    V20("2.0")
    ;
    
    private String _version;
    
    private DMRootDocumentVersion(String version) {
        _version = version;
    }
    
    public String getVersion() {
        return _version;
    }
    
    /**
     * Scans the constants in order and compares exact strings, so "2.00" or null falls through to
     * UNDEFINED.
     */
    public static DMRootDocumentVersion getDMRootDocumentVersion(String version) {
        for (DMRootDocumentVersion d : DMRootDocumentVersion.values()) {
            if (d.getVersion().equals(version))
                return d;
        }
        
        return DMRootDocumentVersion.UNDEFINED;
    }
}
