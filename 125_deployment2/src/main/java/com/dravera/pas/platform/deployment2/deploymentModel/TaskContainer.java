package com.dravera.pas.platform.deployment2.deploymentModel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A container for a list of tasks
 */
public interface TaskContainer extends EObject {

  /**
   * Containment list: each task belongs to at most one container.
   */
  EList<Task> getTasks();
}
