package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.runtime.Assert;

/**
 * 
 * This is an abstract class for tree elements in the deployment editor
 * 
 * 
 */
public abstract class DeployableItemNode implements IDeploymentNode
{

	/**
	 * Nodes cache the display name and typeless link below, so changes to the link or project
	 * after first use are not reflected.
	 */
	private IPasProject _pasProject;
	/**
	 * The deployment of the node, may be null.
	 */
	protected IDeployment2 _deployment;
	
	/**
	 * A record of whether this node deployment has been disabled
	 */
	private DisabledDeployment _disabledDeployment;
	private String _displayName;

	private DeployedNode _deployedNode;

	private String _typelessLowercaseLink;

	@Override
	public abstract DeployableItemNode[] getChildren();

	@Override
	public abstract DeployableItemNode getParent();

	/**
	 * @param pasProject The pas project this deployment node is bound to.
	 */
	protected DeployableItemNode(IPasProject pasProject)
	{
		this._pasProject = pasProject;
	}

	/**
	 * The node is a leaf node of a deployed tree and this node represents a deployed link.
	 * 
	 * @param deployedNode 
	 */
	public void setDeployedLeafNode(DeployedNode deployedNode)
	{
		// Only leaf nodes may hold a deployed node; calling this on a non-leaf fails the
		// assertion.
		Assert.isTrue(isLeaf());
		this._deployedNode = deployedNode;
	}

	/**
	 * The node is a leaf node of a deployed tree and this node represents a deployed link.
	 * 
	 * @return the deployed leaf node, may be null
	 */
	public DeployedNode getDeployedLeafNode()
	{
		if (_deployedNode != null)
		{
			Assert.isTrue(isLeaf()); 
		}
		return _deployedNode;
	}
	
	/**
	 * Note this method works for leaf and non-leaf
	 * 
	 * @return the task of the deployment, or null if there is none or the node is disabled
	 */
	public Task getDeployedLeafTask()
	{
		Task t = null;
		if(_deployment != null)
		{
			// isFS() decides which of the deployment's tasks applies to this node.
			t = _deployment.getTask(isFS());
			if(t == null || isDisabled()) {
				t = null;
			}
		}
		
		// For a leaf, the deployed leaf node must be set and carry the same task, otherwise this
		// asserts or throws a NullPointerException.
		if(t != null && isLeaf())
		{
			Assert.isTrue(t == getDeployedLeafNode().getTask());
		}
		
		return t;
	}

	/**
	 * Determines if this node is a disabled deployment or not.
	 * 
	 * This is determined by the existence of a disabled deployment.
	 * 
	 * @return true if this node is a disabled deployment
	 */
	public boolean isDisabled()
	{
		if (_disabledDeployment != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Sets the disabled deployment for this node.
	 * 
	 * @param disabledDeployment
	 *            may be null
	 */
	public void setDisabledDeployment(DisabledDeployment disabledDeployment)
	{
		_disabledDeployment = disabledDeployment;
	}

	/**
	 * Determines whether this node's disabled deployment is inherited from another node.
	 * 
	 * @return true if the disabled deployment is set and its link does not match the node's link
	 */
	public boolean isDisabledInferred()
	{
		// Callers must check getDisabledDeployment first; with none set this throws.
		if (_disabledDeployment != null)
		{
			// A differing link means the disable record belongs to another node, typically an
			// ancestor.
			return !getTypelessLowercaseLink().equals(_disabledDeployment.getTypelessLowercaseLink());
		}

		throw new NullPointerException("Shouldnt be querying deployment inference if no deployment is set"); //$NON-NLS-1$
	}

	public DisabledDeployment getDisabledDeployment()
	{
		return _disabledDeployment;
	}

	/**
	 * Determines if this node is currently deployed.
	 * 
	 * @return true if this node has a deployment and is not disabled
	 */
	public boolean isDeployed()
	{
		if (getDeployment() != null && !isDisabled())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public void setDeployment(IDeployment2 deployment)
	{
		_deployment = deployment;
	}

	/**
	 * @return the deployment of this node, may be null
	 */
	@Override
	public IDeployment2 getDeployment()
	{
		return _deployment;
	}

	/**
	 * Determines whether this node's deployment is inherited from another node.
	 * 
	 * We do a link based comparison to determine this.
	 * 
	 * @return true if the deployment is set and its link does not match the node's link
	 */
	@Override
	public boolean isDeploymentInferred()
	{
		// Callers must check getDeployment first; with none set this throws.
		if (_deployment != null)
		{
			return !getTypelessLowercaseLink().equals(getDeployment().getTypelessLowercaseLink());
		}

		throw new NullPointerException("Shouldnt be querying deployment inference if no deployment is set"); //$NON-NLS-1$
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Uses the same cached link as equals so equal nodes hash alike.
		result = prime * result + ((getTypelessLowercaseLink() == null) ? 0 : getTypelessLowercaseLink().hashCode());
		return result;
	}

	/**
	 * 
	 * Nodes are equal when they have the same class and the same typeless lowercase link
	 * 
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// Nodes of different subclasses are never equal, even with the same link.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		DeployableItemNode other = (DeployableItemNode) obj;
		if (getTypelessLowercaseLink() == null)
		{
			if (other.getTypelessLowercaseLink() != null)
			{
				return false;
			}
		}
		else if (!getTypelessLowercaseLink().equals(other.getTypelessLowercaseLink()))
		{
			return false;
		}
		return true;
	}

	@Override
	/**
	 *  Return the link of node without type and domain.
	 *  
	 *  @return the link of node without type and domain.,
	 *  e.g. the link without type and domain: HasID=2;name=main;package=Inputprogramm; 
	 */
	public String getTypelessLowercaseLink()
	{
		// Computed once and cached; getLink() must not return null on the first call.
		if (_typelessLowercaseLink == null)
		{
			Link link = getLink();
			// split the link by domain if there are multiple domains and use the first part
			if (link.isCompound())
			{
				// For a compound link only the first domain part is used, so nodes that differ
				// only in later domains compare equal.
				Link[] splits = link.splitByDomain();
				link = splits[0];
			}

			_typelessLowercaseLink = NodeUtils.getTypelessLowercaseLink(link);
		}

		return _typelessLowercaseLink;
	}

	@Override
	public String getEditorDisplayName()
	{
		if (_displayName == null)
		{
			// we need to determine the display name
			if (isDeployable() && getLink() != null)
				_displayName = NodeUtils.getNodeInstanceName(getPasProject(), getLink());

			// Falls back to getName() when the node is not deployable, has no link, or no instance
			// name is found; getName() must not be null or the assertion fails.
			if (_displayName == null)
			{
				_displayName = getName();
			}

			Assert.isNotNull(_displayName);
		}
		return _displayName;
	}

	@Override
	public final boolean hasChildren()
	{
		IDeploymentNode[] children = getChildren();
		if (children != null && children.length > 0)
		{
			return true;
		}
		return false;
	}

	@Override
	public IPasProject getPasProject()
	{
		return _pasProject;
	}

	@Override
	public IDeploymentEditorTreeSelection getEditorTreeParent() {
		return getParent();
	}
}
