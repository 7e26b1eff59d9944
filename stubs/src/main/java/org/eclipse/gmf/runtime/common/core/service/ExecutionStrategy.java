// Stand-in for org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.core.service;

import java.util.ArrayList;
import java.util.List;

/**
 * How a service runs an operation on its providers.
 */
public abstract class ExecutionStrategy {

	/**
	 * Runs the operation on every provider that provides it, from the highest priority to the
	 * lowest, and returns all their results in that order.
	 */
	public static final ExecutionStrategy FORWARD = new ExecutionStrategy() {
		// Only FORWARD is defined here. GMF's ExecutionStrategy also has FIRST, LAST and REVERSE.
		@Override
		public List execute(Service service, IOperation operation) {
			List<Object> results = new ArrayList<>();
			for (IProvider provider : service.getProviders(operation)) {
				results.add(operation.execute(provider));
			}
			return results;
		}
	};

	/**
	 * Runs the operation on the providers of the service.
	 *
	 * @param service the service whose providers run the operation
	 * @param operation the operation
	 * @return the results of the providers
	 */
	public abstract List execute(Service service, IOperation operation);
}
