/*
 * Callbacks for walking a backend instance table, in begin and end pairs for each resource, task
 * root and POU instance.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInstance;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceRoot;

public interface IInstanceTableVisitor {
	void actOnResourceBegin(String resource);
	void actOnResourceEnd(String resource);

	void actOnTaskBegin(IBackendInstanceRoot backendInstanceRoot);
	void actOnTaskEnd(IBackendInstanceRoot backendInstanceRoot);
	
	void actOnPouBegin(IBackendInstance backendInstance);
	void actOnPouEnd(IBackendInstance backendInstance);
}
