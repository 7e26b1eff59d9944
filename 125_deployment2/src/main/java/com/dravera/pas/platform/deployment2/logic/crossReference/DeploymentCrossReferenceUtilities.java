package com.dravera.pas.platform.deployment2.logic.crossReference;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class provides utilities for cross reference between the project objects and the 
 * deployment. It is also responsible for retrieving the deployed objects.
 */

public class DeploymentCrossReferenceUtilities {

	/**
	 * Returns a collection of DeploymentCrossReferenceBean if the the obj is deployed.
	 * 
     * @param obj a link or a DeploymentLinkObject
     * @param ipasProject_p pasProject 
	 * @return a list of deployments
	 */
	public static List<DeploymentCrossReferenceBean> getDeployedNodes(
			Object obj, IPasProject ipasProject_p) 
	{
		// The result is never null. It is empty when the object is not deployed or when no task
		// holds a node for it.
		List<DeploymentCrossReferenceBean> objs = new ArrayList<DeploymentCrossReferenceBean>();
		
		// obj must be a DeploymentLinkObject or a Link. Any other type fails with
		// ClassCastException inside isDeployed.
		if(isDeployed(ipasProject_p, obj))
		{
			Link link = null;
			Link displayLink = null;
			
			// If it is type of DeploymentLinkObject, it should be delivered as original
			// links and deployable links. Otherwise, it is a link to  one single object.
			if(obj instanceof DeploymentLinkObject)
			{
				DeploymentLinkObject dlo = (DeploymentLinkObject)obj;
				// Nodes are searched by the deployable link, while each bean shows the instance
				// path of the original link.
				link = dlo.getDeployableLink();
				displayLink = dlo.getOriginalLink();
			}
			else 
			{
				link = (Link)obj;
				displayLink = link;
			}

			Collection<DeployedNode> dns = getAllDeployedNodes(ipasProject_p, link);
			for(Iterator iterator = dns.iterator() ; iterator.hasNext();)
			{
				// convert deployed nodel to DeploymentCrossReferenceBean
				DeployedNode deployedNode = (DeployedNode)iterator.next();
				// Yields one bean per task holding a node for link, in task order.
				objs.add(getBean(deployedNode, link, displayLink, ipasProject_p));
			}
			return objs;
		} // if
		return objs;
	} // getDeployedNodes
	
	/**
	 * Returns true, if the obj is deployed otherwise false.
	 * 
     * @param ipasProject_p pasProject 
     * @param obj a link or a DeploymentLinkObject
	 * @return true if the object is deployed
	 */
	public static boolean isDeployed(IPasProject ipasProject_p, Object obj)
	{
		Link link = null;
		// If it is type of DeploymentLinkObject, it should be delivered as original
		// links and deployable links. Otherwise, it is a link to  one single object.
		if(obj instanceof DeploymentLinkObject)
		{
			DeploymentLinkObject dlo = (DeploymentLinkObject)obj;
			// Only the deployable link decides; the original link is ignored here.
			link = dlo.getDeployableLink();
		}
		else
			link = (Link)obj;
		return DeploymentUtilities.isDeployed(ipasProject_p, link);
	} // isDeployed
	
	/**
	 * This method searches for all deployed nodes belonged to the link l.
	 */
	private static Collection<DeployedNode> getAllDeployedNodes(IPasProject pasProject_p,
					Link l) 
	{
		ArrayList<DeployedNode> foundNodes = new ArrayList<DeployedNode>();
		List<Task> tasks = new ArrayList<Task>();
		
		// Every task of the project's DeploymentController is searched, not only the tasks of one
		// device.
		for(Task t : DeploymentController.getInstance(pasProject_p).getAllTasks())
			tasks.add(t);
		
		for(Task t : tasks)
		{
			// At most one node per task is collected, and tasks without a match are skipped. The
			// cast assumes findNode returns a DeployedNode.
			DeployedNode foundNode = (DeployedNode)NodeUtils.findNode(l, t.getDeployedNodes());
			if(foundNode != null)
				foundNodes.add(foundNode);
		}
		return foundNodes;
	} // getAllDeployedNodes

	private static DeploymentCrossReferenceBean getBean(DeployedNode deployedNode_p,
			Link deployedObjLink_p, Link displayLink_p, IPasProject pasProject_p)
	{
		return new DeploymentCrossReferenceBean(pasProject_p, deployedNode_p, 
												deployedObjLink_p, displayLink_p);
		
	} // getBean

} // class DeploymentCrossReferenceUtilities
