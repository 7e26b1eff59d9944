/*
 * Implements ILocationInformation by passing each call on to the LocationService singleton, so
 * code that is given an ILocationInformation instance can reach the provider-backed service
 * without calling getInstance itself. No state is kept here; each method returns the singleton's
 * result unchanged, including any null.
 */
package com.dravera.pas.services.diag.location.internal;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.CodeMappingBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;

import java.util.Map;

public class LocationServiceWrapper implements ILocationInformation {

	/**
	 * @return Map<String, LocationInformationBean>
	 */
	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project) {
		// Returns null when no provider answered, and otherwise the merged map, which may be
		// empty.
		return LocationService.getInstance().getAllLocationInformation(project);
	}

	/**
	 * @return LocationInformationBean
	 */
	@Override
	public LocationInformationBean getLocationInformation(Project project,
			LocationKey key, IMVariable variable) {
		// Returns null unless exactly one provider gives a non-null answer.
		return LocationService.getInstance().getLocationInformation(project, key, variable);
	}

	/**
	 * @return LocationInformationBean
	 */
	@Override
	public LocationInformationBean getLocationInformation(Project project,
			String deviceName) {
		// Returns null unless exactly one provider gives a non-null answer for the device name.
		return LocationService.getInstance().getLocationInformation(project, deviceName);
	}

	/**
	 * @return Map<String, CodeMappingBean>
	 */
	@Override
	public Map<String,CodeMappingBean> getAllCodeMappings(Project project) {
		// Returns null only when no provider answered; entries that share a key are settled by
		// provider order.
		return LocationService.getInstance().getAllCodeMappings(project);
	}

	/**
	 * @return LocationInformationBean
	 */
	@Override
	public LocationInformationBean getLocationInformation(Project project,
			LocationKey key, Link object) {
		// Fails an assertion when two or more providers give a location for the link.
		return LocationService.getInstance().getLocationInformation(project, key, object);
	}
}
