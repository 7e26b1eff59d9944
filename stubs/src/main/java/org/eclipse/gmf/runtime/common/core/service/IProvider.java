// Stand-in for org.eclipse.gmf.runtime.common.core.service.IProvider of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.core.service;

/**
 * A provider of a service.
 */
public interface IProvider {

	/**
	 * @param operation an operation of the service
	 * @return true if this provider carries the operation out
	 */
	public boolean provides(IOperation operation);
}
