/*
 * A deployment entry that switches off its deployable item link: it keeps the link inherited from
 * IDeployment2Impl but takes part in no task. The deployment it disables is paired with it through
 * setMatchedDeployment and held only in memory, so a newly created or loaded entry has no partner
 * until one is set.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Disabled Deployment</b></em>'. It adds no
 * feature to the inherited deployable item link. <!-- end-user-doc -->
 *
 */
public class DisabledDeploymentImpl extends IDeployment2Impl implements DisabledDeployment {
  /**
   * The deployment of the same link that this one disables; not a model feature, so not persisted.
   */
  private IDeployment2 _matchedDeployment;

  protected DisabledDeploymentImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ModelPackage.Literals.DISABLED_DEPLOYMENT;
  }

  @Override
  public IDeployment2 getMatchedDeployment() {
    return _matchedDeployment;
  }

  @Override
  public void setMatchedDeployment(IDeployment2 deployment2) {
    // The partner is stored as given; null clears the pairing.
    _matchedDeployment = deployment2;
  }

  /**
   * A disabled deployment runs in no task, so the list is always a new empty one.
   */
  @Override
  public List<Task> getTasks() {
    return new ArrayList<>();
  }

  @Override
  public Task getTask(boolean isFS) {
    // No task for either value of isFS, which matches the empty list from getTasks.
    return null;
  }

} // DisabledDeploymentImpl
