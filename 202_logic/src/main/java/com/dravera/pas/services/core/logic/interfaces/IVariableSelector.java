package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Selects process image and diagnostic variables and builds the tree models that show them.
 */
public interface IVariableSelector {

    /**
     * Check if the variable is a process image variable or is mapped to a process image variable and get the process image variable.
     * 
     * @param pasProject
     * @param link
     * @return The Link of the PI variable that was either directly selected or the one it is mapped to, or null, if
     *         there is none
     */
    Link getMappablePIVariableFrom(IPasProject pasProject, Link link);

    /**
     * Gets an {@link IPlatformInstanceTreeNode} node that represents the type of the instance variable that is mapped
     * to the given process image variable, wrapped in a structure which includes the path of sub-nodes up to the
     * selected node, starting at the parent instance or library of the base type of the selected instance.
     * <p>
     * If the given process image variable has no connection, returns null.
     * </p>
     * <p>
     * e.g:<br/>
     * Model looks like this:<br/>
     * instance: <br/>
     * prj::library1.dummyInstance.t1<br/>
     * instanceType: <br/>	
     * prj::library2.dummyType.t<br/>
     * typeStructure:<br/>  
     * .t.array[2].boolVar<br/>
     * The operation would return a tree with three nodes:</br>
     * - the parent library node (library2)<br/>
     * - an array node (array)<br/>
     * - a leaf node (boolVar)<br/>
     * </p>
     * 
     * @param pasProject
     * @param piVar
     *            the id of a process image variable
     * @return the wrapped model structure, or <code>null</code> if no connection exists.
     */
    IPlatformInstanceTreeNode getModelForTypePIVar(IPasProject pasProject, Link piVar);

    /**
     * Get the {@link IPlatformInstanceTreeNode} for a PI variable that is connected to an instance variable.
     * A wrapped model structure of the instance variable is returned, which is beginning at the global/parent library (e.g. Pou_v3)
     * <p>
     * E.g. The PI-variable could be connected to an instance variable that has relative access: 
     * {@code ....t.array[2].boolVar} <br/>
     * Further, we assume that the ID of the {@code t} is {@code prj::library.t}. Provided that {@code piVar} is connected to that instance variable,
     * the returned object are the tree nodes representing {@code library} as parent and {@code t} as a child node.
     * <p>
     * <p>
     * In case not datatype is represented, the returned model is null(e.g. if the instance variable is global and its datatype is a
     * elementary datatype).
     * <p>
     *
     * @param piVar
     * @return the parent library node representing the tree structure model of the datatype of the connected instance
     *         variable or null if the instancevar is global and elementary datatype.
     */
    IPlatformInstanceTreeNode getModelForInstancePIVar(IPasProject pasProject,Link piVar);

    /**
     * Returns the variables that are currently mapped with the given diagnostic variable link.
     * @param pasProject
     * @param diagVar Diagnostics Variable
     * @param devLink
     * @return
     */
    List<Link> getVariablesForDiag(IPasProject pasProject, Link diagVar, Optional<Link> devLink);

    /**
     * Returns the deployed path which should be used in the runtime tool(e.g. PCI Diag Configurator) for a given diagVar
     * @param path
     * @param buildContext
     * @param pasProject
     * @param diagVar
     * @return
     */
    String getDeployedPathForDiag(String path, BuildContext buildContext, Link pasProject, Link diagVar);

    /**
     * Returns the default instance variable suggestions for a diagnostic variable.  
     * @param diagVar diagnostic variable
     * @param devLink
     * @return
     */
    Link getDefaultPIInstanceVariable(IPasProject pasProject, Link diagVar, Link devLink);
    
    /**
     * Filters that limit the offered variables to those valid for the given diagnostic variable.
     */
    Collection<ViewerFilter> getFiltersForAvailableDiagnosticVariables(IPasProject pasProject, Link diagVar);


}
