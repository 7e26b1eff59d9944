/*
 * Exposes the link that a link-based location lookup operation carries.
 */
package com.dravera.pas.services.diag.location;

import com.dravera.pas.platform.logicaladdress.model.Link;

public interface IGetLocationInformationLinkOperation {

	/**
	 * @return Link
	 */
	public Link getLink();

}
