/*
 * Holds one versioned content entry of a section as four separate lists. Each getter creates its
 * list on first access, so callers never get null and can add to the returned list directly.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3;

import java.util.LinkedList;

public class SectionContent {

    private long version;
    /**
     * The fields are raw-typed and the getters return them as typed lists, so only the element
     * type named by each getter should be added.
     */
    private LinkedList varConfigs;
    private LinkedList nvVarConfigs;
    private LinkedList functionRefs;
    private LinkedList globalRefs;

    /**
     * @return the version
     */
    public long getVersion() {
        return version;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * @return the varConfigs
     */
    public LinkedList<Reference> getVarConfigs() {
        // The list is created once and the same instance is returned afterwards, so objects added
        // through one call are visible to all later calls.
        if (varConfigs == null) {
            varConfigs = new LinkedList();
        }
        return varConfigs;
    }

    /**
     * @return the nvVarConfigs
     */
    public LinkedList<Variable> getNvVarConfigs() {
        if (nvVarConfigs == null) {
            nvVarConfigs = new LinkedList();
        }
        return nvVarConfigs;
    }

    /**
     * @return the functionRefs
     */
    public LinkedList<Block> getFunctionRefs() {
        if (functionRefs == null) {
            functionRefs = new LinkedList();
        }
        return functionRefs;
    }

    /**
     * @return the globalRefs
     */
    public LinkedList<Range> getGlobalRefs() {
        if (globalRefs == null) {
            globalRefs = new LinkedList();
        }
        return globalRefs;
    }

}
