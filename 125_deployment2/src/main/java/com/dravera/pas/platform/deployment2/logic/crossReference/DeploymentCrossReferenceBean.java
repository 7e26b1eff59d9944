package com.dravera.pas.platform.deployment2.logic.crossReference;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Holds one deployed node of an object for display: device, task and resource names, the displayed
 * object text and two links. All fields are set once, in the constructor.
 */
public class DeploymentCrossReferenceBean
{
	/** the deployed device for the DIF */
	String _deviceName = "";
	/** the belonged task to the DIF */
	String _taskName = "";
	/** the belonged resource to the DIF */
	String _resourceName = "";
	/** the DOF */
	String _deployedObject = "";
	/** the link to the nodel which is reference to the DOF */
	Link _nodeLink;
	/** the link to the DOF */
	Link  _deployedObjectLink;

	public DeploymentCrossReferenceBean (IPasProject pasProject, DeployedNode nodel_p,
			 							Link deployedObjLink_p, Link displayLink_p)
	{
        String deviceName = "";
        String taskName = "";
        String resourceName = "";
        String deployedObject = "";
        Link nodeLink = null;
        
        // nodel_p, its task, and that task's device and resource must be non-null, or this throws
        // NullPointerException and no bean is created.
        Task t = nodel_p.getTask();
        deviceName = t.getDevice().getName();
        resourceName = t.getResource().getName();
        taskName = t.getName();
        nodeLink = nodel_p.getLink();
        
        // The displayed text is the instance path of displayLink_p. It can differ from
        // deployedObjLink_p, which is stored unchanged below.
        LinkResolverService service = LinkResolverService.getInstance();
        deployedObject = service.getDisplayableFormat(pasProject, 
        		ILinkResolver.DisplayFormat.INSTANCE_PATH, displayLink_p);
        
        // Fields are assigned only after every lookup above has succeeded.
        _deviceName = deviceName;
        _taskName = taskName;
        _resourceName = resourceName;
        _deployedObject = deployedObject;
        _nodeLink = nodeLink;
        _deployedObjectLink = deployedObjLink_p;
        
	} // DeploymentCrossReferenceBean
	
	/**
	 * @return link of the nodel, which is a reference for the deployed object 
	 */
	public Link getNodeLink() {
		return _nodeLink;
	} // getNodeLink
	
	/**
	 * @return the deployed object
	 */
	public Link getDeployedObjectLink() {
		return _deployedObjectLink;
	} // getDeployedObjectLink

	/**
	 * @return deployed object name
	 */
	public String getDeployedObject() {
		
		return _deployedObject;
	} // getDeployedObject
	
	/**
	 * @return device name
	 */
	public String getDeviceName() {

		return _deviceName;
	} // getDeviceName

	/**
	 * @return task name
	 */
	public String getTaskName() {
	
		return _taskName;
	} // getTaskName
	
	/**
	 * @return resource name
	 */
	public String getResourceName() {

		return _resourceName;
	} // getResourceName

} // class DeploymentCrossReferenceBean
