/*
 * Callback notified when a DeploymentController changes, receiving the controller and a boolean
 * error flag.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import org.eclipse.jdt.annotation.NonNull;

public interface IDeploymentControllerListener
{
  public void deploymentControllerChanged(final @NonNull DeploymentController deploymentController, final boolean error);
}
