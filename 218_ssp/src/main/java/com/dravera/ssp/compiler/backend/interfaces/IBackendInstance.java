/*
 * Adds to the common instance type a hook that lets an instance-table walker visit the instance.
 */
package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.IInstanceTableWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstance;

/**
 * Instance with data for Backend. <br>
 */
public interface IBackendInstance extends IInstance {

    public void acceptWalker(IInstanceTableWalker instanceTableWalker);

}
