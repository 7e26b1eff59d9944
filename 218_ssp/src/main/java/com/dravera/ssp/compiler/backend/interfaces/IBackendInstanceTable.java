package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.IInstanceTableWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;

/**
 * Defines an object containing symbol-offset-data on stack, heap, env etc. .
 */
public interface IBackendInstanceTable extends IInstanceTable {
  
    /**
     * Entry point for walking the table; passes the walker in so it can visit the table's entries.
     */
    public void acceptWalker(IInstanceTableWalker instanceTableWalker);

}
