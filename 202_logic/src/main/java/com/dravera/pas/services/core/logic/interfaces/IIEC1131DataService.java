package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * A service used for retrieving data specific to IEC61131-3 projects.
 * 
 */
public interface IIEC1131DataService {

	/**
	 * Returns {@code true} if given {@code pou} is a valid IEC61131-3 interface
	 * @param pou IMInterface of POU
	 * @return true is given POU is an IEC61131-3 POU
	 */
	boolean is1131(IMInterface pou);

	/**
	 * Retrieves a POU with given name in given project.
	 * 
	 * @param project project instance
	 * @param POUName POU name
	 * 
	 * @return  POU instance
	 */
	public EObject getPOUFromProjectUsingId(Project project, String POUName);

	/**
	 *
	 * @param pasProject project instance
	 * @param POUName POU name
	 * @return POU instance
	 */
	public IMInterface getPOUFromProjectUsingName(Project pasProject,
			final String POUName);

	/**
	 * Returns the global interfaces of the given project.
	 */
	public List<IMInterface> getGlobalIMInterfaces(Project pasProject);

	/**
	 * Like getGlobalIMInterfaces, but limited to located variables.
	 */
	public List<IMInterface> getLocatedGlobalIMInterfaces(Project IPasProject);

	/**
	 * With the PASIEC protocol we need all variables of a cyclical or
	 * interrupt program to be flattened up to the first complex type boundary.
	 *
	 * @param project
	 * @return
	 */
	public List<IMInterface> getFlattenedLocatedLocalIMInterfaces(
			Project project);

	/**
	 * Local counterpart of getLocatedGlobalIMInterfaces, without flattening.
	 */
	public List<IMInterface> getLocatedLocalIMInterfaces(Project IPasProject);

	public List<IMInterface> getProgramInterfaces(Project project,
			String programCallString);

	/**
	 * Throws IllegalArgumentException, as declared, for arguments it cannot resolve.
	 */
	boolean isPOUOrDependencyUsingReadFsCrc(String pouName, Project pasProject)
			throws IllegalArgumentException;

	IPlatformInstanceTreeNode getInstanceTreeForPou(String libraryName,IPasProject pasProject);

	Collection<? extends IPlatformInstanceTreeNode> getGlobalItNodes(Project pasProject, String instanceName);

	ViewerSorter getInstanceTreeSorter();

	List<ViewerFilter> getInstanceTreeFilters();

	/**
	 * getInfoOnUDPFunctionUsageForBuild
	 *
	 * @param platformGenID
	 * @param pasProject
	 * @return short
	 */
	short getInfoOnUDPFunctionUsageForBuild(String platformGenID, IPasProject pasProject);

	/**
	 * Maps each given id to an integer protection status.
	 */
	Map<String, Integer> getProtectionStatusForIDs(Project pasProject, Collection<String> ids);

	/**
	 * Builds the tree node for one link below the given parent.
	 */
	IPlatformInstanceTreeNode getPlatformInstanceTreeNode(
			IPlatformInstanceTreeNode parent, Link cur);

	/**
	 * Returns the root of the project's instance tree.
	 */
	IPlatformInstanceTreeNode getPlatfromInstanceTree(IPasProject pasProject);

	IContentProvider getInstanceTreeContentProvider();

}
