package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Enables aspects to add functionality to the process of creating links. For instance remove a
 * dedicated aspect from a runtime link, because that element does not have a real runtime
 * counterpart.
 * 
 */
public interface ILinkPreparer {

	/**
	 * Returns the link to use in place of the given one, possibly with an aspect removed.
	 */
	Link prepare(Link link);

}
