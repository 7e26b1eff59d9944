package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * A mapping between logical addresses: the links it joins.
 */
public interface IMapping {

	/**
	 * @return the links the mapping joins
	 */
	List<Link> getLinks();
}
