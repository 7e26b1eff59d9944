/*
 * Builds the backend copy of a whole instance table. It copies the resource name and turns each
 * task root into a BackendInstanceRoot, so constructing the table deep-copies every root and
 * instance beneath it into backend types. Walkers enter through acceptWalker, which calls
 * traverseInstanceTable and leaves further descent to the walker.
 */
package com.dravera.ssp.compiler.backend.model.runtimeConfiguration;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.IInstanceTableWalker;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceTable;

/**
 * Holds all instance information for all devices and resources
 */

public class BackendInstanceTable extends InstanceTable implements IBackendInstanceTable
{

  /**
   * serial Version UID
   */
  private static final long serialVersionUID = -2174587742502368227L;

  public BackendInstanceTable(IInstanceTable pInstanceTable)
  {
    super();

    setResourceName(pInstanceTable.getResourceName());

    // Copy all Backend specific information from the given InstanceTable
    for (IInstanceRoot root : pInstanceTable.getInstances())
    {
      addRootNode(new BackendInstanceRoot(root));
    }
  }

  @Override
  public void acceptWalker(IInstanceTableWalker pWalker)
  {
    pWalker.traverseInstanceTable(this);
  }
}
