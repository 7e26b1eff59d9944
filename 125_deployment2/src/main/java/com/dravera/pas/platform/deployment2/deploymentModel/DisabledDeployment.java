package com.dravera.pas.platform.deployment2.deploymentModel;

/**
 * A disabled deployment holds a reference to the {@link IDeployment2} that it disables.
 * 
 */
public interface DisabledDeployment extends IDeployment2 {

  /**
   * @return the deployment that is disabled by this disabled deployment
   */
  IDeployment2 getMatchedDeployment();

  /**
   * Not a structural feature of the model: the link to the disabled deployment is not persisted.
   */
  void setMatchedDeployment(IDeployment2 deployment2);

}
