/*
 * Mirrors an IInstance tree as BackendInstance nodes. The constructor copies the source's
 * identifying fields and recursively wraps each child, so one call on a top-level instance copies
 * its whole subtree. acceptWalker hands the node to the walker's traversePouInstance callback.
 */
package com.dravera.ssp.compiler.backend.model.runtimeConfiguration;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.IInstanceTableWalker;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstance;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstance;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceNode;

public class BackendInstance extends InstanceNode implements IBackendInstance
{

  /**
   * Serial Version UID
   */
  private static final long serialVersionUID = -3965828383190154980L;

  public BackendInstance(IInstance pInstance)
  {
    super();

    setInstanceName(pInstance.getInstanceName());
    setPouName(pInstance.getPouName());
    setCodeAccessID(pInstance.getCodeAccessID());
    setDataAccessID(pInstance.getDataAccessID());
    setPouType(pInstance.getPouType());
    setProtectionState(pInstance.getProtectionState());
    setSspID(pInstance.getSspID());
    
    // The flag is only ever set here: a false source leaves whatever value the InstanceNode
    // constructor gave.
    if (pInstance.isChannelAonly())
      setChannelAonly();

    // Create all nested Instances
    for (IInstance child : pInstance.getChildInstances())
    {
      // Recursion depth follows the source tree, and children are added in source order.
      BackendInstance childInstance = new BackendInstance(child);
      this.addChild(childInstance);
    }
  }

  @Override
  public void acceptWalker(IInstanceTableWalker pWalker)
  {
    pWalker.traversePouInstance(this);
  }
}
