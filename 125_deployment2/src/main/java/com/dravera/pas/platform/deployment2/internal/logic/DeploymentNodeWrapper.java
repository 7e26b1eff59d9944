/*
 * Abstract base for deployment nodes that wrap a DeployableItemNode. Every IDeploymentNode query
 * shown here is forwarded unchanged to the wrapped node, so a wrapper reports the same name, link,
 * FS flag and deployment as the node it holds. Subclasses add their own behaviour on top.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.swt.graphics.Image;

public abstract class DeploymentNodeWrapper implements IDeploymentNode
{
  /**
   * Set once in the constructor and never reassigned.
   */
  protected final @NonNull DeployableItemNode _innerNode;
  
  public DeploymentNodeWrapper(final @NonNull DeployableItemNode innerNode)
  {
    _innerNode = innerNode;
  }
  
  @Override
  public boolean isDeployable()
  {
    return _innerNode.isDeployable();
  }
  
  @Override
  public String getName()
  {
    return _innerNode.getName();
  }
  
  @Override
  public Image getImage()
  {
    return _innerNode.getImage();
  }
  
  @Override
  public boolean isFS()
  {
    return _innerNode.isFS();
  }
  
  @Override
  public boolean isDeploymentInferred()
  {
    return _innerNode.isDeploymentInferred();
  }
  
  @Override
  public IDeployment2 getDeployment()
  {
    return _innerNode.getDeployment();
  }
  
  /**
   * Returns the wrapped node itself, which lets callers map a wrapper back to the underlying item
   * node.
   */
  public DeployableItemNode getInnerNode()
  {
    return _innerNode;
  }
  
  @Override
  public boolean isLeaf()
  {
    return _innerNode.isLeaf();
  }
  
  @Override
  public Link getLink()
  {
    return _innerNode.getLink();
  }
  
  @Override
  public String getTypelessLowercaseLink()
  {
    return _innerNode.getTypelessLowercaseLink();
  }
  
  @Override
  public IPasProject getPasProject()
  {
    return _innerNode.getPasProject();
  }
  
}
