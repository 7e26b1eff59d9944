/*
 * Wraps one task's instance root for the backend. The task type goes to the superclass
 * constructor, and the name and number are copied. Each top-level instance is converted into a
 * BackendInstance, which in turn converts its own subtree. acceptWalker routes walkers to
 * traverseTaskInstance.
 */
package com.dravera.ssp.compiler.backend.model.runtimeConfiguration;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.IInstanceTableWalker;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceRoot;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceRoot;

/**
 * BackendInstanceRoot<br>
 * This Class is all information for one SSP Task instance. <br>
 */
public class BackendInstanceRoot extends InstanceRoot implements IBackendInstanceRoot
{

  /**
   * Serial Version UID
   */
  private static final long serialVersionUID = 6854406868385320178L;

  public BackendInstanceRoot(IInstanceRoot pInstanceRoot)
  {
    super(pInstanceRoot.getTaskType());

    setTaskName(pInstanceRoot.getTaskName());
    setTaskNumber(pInstanceRoot.getTaskNumber());

    // Create all nested Instances
    for (IInstance instance : pInstanceRoot.getInstances())
    {
      // Instances are added in the order getInstances returns them.
      this.add(new BackendInstance(instance));
    }
  }

  @Override
  public void acceptWalker(IInstanceTableWalker pWalker)
  {
    pWalker.traverseTaskInstance(this);
  }
}
