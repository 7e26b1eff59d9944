package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Used to determine the source and target of a class, if it is a cross reference source element.
 * 
 */
public interface ICrossReferenceSourceTargetElement {

	/**
	 * Link of the element the cross reference starts from.
	 */
	Link getSource();

	/**
	 * Link of the element the cross reference points to.
	 */
	Link getTarget();

}
