// Stand-in for org.eclipse.gmf.runtime.common.core.service.IOperation of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.core.service;

/**
 * An operation a service hands to its providers.
 */
public interface IOperation {

	/**
	 * Executes the operation on the provider.
	 *
	 * @param provider a provider that provides this operation
	 * @return the result
	 */
	public Object execute(IProvider provider);
}
