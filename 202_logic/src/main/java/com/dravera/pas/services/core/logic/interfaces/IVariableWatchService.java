package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * What the variable watch needs to know about the Multi program.
 */
public interface IVariableWatchService {

	/**
	 * @param showNestedUDLEPOUs true to show the user defined POUs nested in blocks
	 * @return the instance tree of the Multi program of the active project, or null
	 */
	public IPlatformInstanceTreeNode getInstanceTree(boolean showNestedUDLEPOUs);

	/**
	 * @return true if the node groups the elements of an array
	 */
	public boolean isArrayGroupNode(IPlatformInstanceTreeNode node);

	/**
	 * @return a filter that shows only the interface variables that can be watched
	 */
	public ViewerFilter createWatchedInterfaceVariableFilter(IPasProject project);

	/**
	 * @return the objects to watch for the element the link points to, or null
	 */
	public List<PBaseObject> createWatchedVariable(Link link);

	/**
	 * @return the fully qualified name of the variable in the runtime, or null
	 */
	public String getFullyQualifiedVariableName(Link link);

	/**
	 * @return the device the instance runs on, or null
	 */
	public ISSPDevice getDeviceForInstancePath(Link link);

	/**
	 * @return the task (of the deployment) the instance runs in, or null
	 */
	public Object getTaskForLink(Link link);

	/**
	 * The safety type (SAFE or not) of the variable an instance path names.
	 */
	public Safetytype getSafetytypeForInstancePath(Link link);
}
