/*
 * Receives the errors met while a mapping registry is built and, through the inherited link
 * preparer, may alter the links of new mappings. Only the error method must be implemented, since
 * prepare has a default.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Callback of whoever builds a mapping registry (see
 * {@link MapperFactory#getMappingRegistry(com.dravera.pas.platform.logic.resources.IPasProject, ILinkPreparer, boolean)}):
 * it is told of errors met while building the mappings and, as a link preparer, may prepare the
 * links of new mappings. By default links are taken as they are.
 */
public interface IMappingRegistryCallback extends ILinkPreparer {

	/**
	 * An error was met in the mappings.
	 *
	 * @param message the description of the error
	 */
	void notifyErrorMessage(String message);

	/**
	 * {@inheritDoc}
	 * <p>
	 * Leaves the link as it is.
	 */
	@Override
	default Link prepare(Link link) {
		// Returns the same link object, so a callback that only collects errors alters no link.
		return link;
	}
}
