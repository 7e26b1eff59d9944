/*
 * Declares the common contract that single, split and disabled deployments extend: a deployable
 * item link, a cached item node, tasks, a project, and a back link to a matching disabled
 * deployment.
 */
package com.dravera.pas.platform.deployment2.deploymentModel;

import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface IDeployment2 extends EObject, IDeploymentEditorSelection {
  /**
   * @return the deployablItemLink
   */
  public Link getDeployableItemLink();

  /**
   * @param link
   *        the deployablItemLink to set
   */
  public void setDeployableItemLink(Link link);

  /**
   * Only the deployable item link is a modelled feature in ModelPackage, so the cached node and
   * project are not EMF features.
   */
  public void setCachedNode(DeployableItemNode cachedDeployableItem);

  /**
   * @return the cached deployableItemNode
   */
  public DeployableItemNode getCachedNode();

  public String getTypelessLowercaseLink();

  public List<Task> getTasks();

  public void setPasProject(IPasProject pasproject);

  public Task getTask(boolean isFS);

  /**
   * Pairs with DisabledDeployment.setMatchedDeployment, which holds the link in the other
   * direction.
   */
  public void setMatchedDisabledDeployment(DisabledDeployment disabledDeployment);

  public DisabledDeployment getMatchedDisabledDeployment();
}
