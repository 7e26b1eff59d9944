package com.dravera.ssp.compiler.frontend.interfaces;

import java.util.Collection;
import java.util.LinkedList;

/**
 * <p>interface of the SoftwareConfiguration.</p>
 *
 */

public interface ISoftwareConfig {

    /**
     * Entry point for walking the whole software configuration tree.
     */
    public void acceptWalker(IAstWalker walker);

    public String getName();

    public void setName(String name);

    /**
     * Global scope; it also holds parameters read from the device description.
     */
    public IGlobalSymbolTable getGlobalSymbolTable();

    /**
     * add a local initialization statement like "MotorA.Start=TRUE;"
     * @param initialization
     */
    public void addInstanceInitialization(IInstanceInitializer initialization);

    /**
     * get a list of all local initialization statements or just an empty list.
     */
    public LinkedList<IInstanceInitializer> getInstanceInitializations();

    /**
     * <p>get all resource declarations.</p>
     * declaration is tree like that:
     * <pre>&lt;resource id="CPU", resourcetype="PLC_PRG">
     *      &lt;programConfiguration name="main", type="MAIN">
     *          &lt;instance xref="main"/>
     *      &lt;/programConfiguration>
     *  &lt;/resource>
     * </pre>
     * these resources comes from SoftwareConfig.xml files.
     * @return collection of resources
     */
    public Collection<IResourceDeclaration> getResourceDeclarations();

    /**
     * look for resource with given name.
     * @param name
     * @return null or resource
     */
    public IResourceDeclaration lookupResource(String name);
}
