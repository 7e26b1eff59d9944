package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

/**
 * Interface definition for extensions that are responsible for providing access to a parts io
 * points, which they want to publish to the link manager.
 * 
 */
public interface IIOPointsProvider {

	/**
	 * Key under which IOPointsProviderService registers this provider; it has to be unique across
	 * all providers.
	 */
	int getAspectId();

	List<IMAbstractVariable> getInputIOVariables(IPasProject project);

	List<IMAbstractVariable> getOutputIOVariables(IPasProject project);

	/**
	 * The return type is Object, so callers have to know the concrete type the implementation
	 * hands back.
	 */
	Object getIOStructVariables(final IPasProject project);

	/**
	 * Variant limited to the given names.
	 */
	Object getIOStructVariables(IPasProject project, List<String> names);

}
