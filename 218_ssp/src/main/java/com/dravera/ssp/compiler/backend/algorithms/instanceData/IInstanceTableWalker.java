/*
 * Entry points for walking a whole backend instance table, one task root, or one POU instance.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInstance;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceRoot;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceTable;

public interface IInstanceTableWalker {
	void traverseInstanceTable(IBackendInstanceTable backendInstanceTable);
	void traverseTaskInstance(IBackendInstanceRoot task);
	void traversePouInstance(IBackendInstance pou);
}
