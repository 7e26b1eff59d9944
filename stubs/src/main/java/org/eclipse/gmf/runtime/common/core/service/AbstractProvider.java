// Stand-in for org.eclipse.gmf.runtime.common.core.service.AbstractProvider of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.core.service;

/**
 * Base of service providers; subclasses tell which operations they provide.
 */
public abstract class AbstractProvider implements IProvider {
}
