/*
 * Exposes a Link; IMInterface extends this, so every interface-model element offers getLink.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.logicaladdress.model.Link;

public interface ILinkable {
	public Link getLink();
}
