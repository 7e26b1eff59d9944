package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;

/**
 * An interface reached through a logical address (link): its link, data type and model interface,
 * and the interfaces above and below it (elements of arrays and structures).
 */
public interface IInterface {

	/**
	 * @return the logical address of the interface
	 */
	Link getLink();

	/**
	 * @return the data type of the interface
	 */
	AIfaceDataType getType();

	/**
	 * @return the model interface standing for it, or null if there is none
	 */
	IMInterface getIMInterface();

	/**
	 * @return the interface this one is an element of, or null at the top
	 */
	IInterface getParent();

	/**
	 * @return the elements of an array or structure, or null for a simple interface
	 */
	Collection<IInterface> getChildren();
}
