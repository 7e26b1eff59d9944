/*
 * Gives location providers a null default for every ILocationInformation lookup, so a subclass
 * overrides only those it answers. The GMF AbstractProvider base lets the location service treat
 * each subclass as a provider.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.CodeMappingBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;

import java.util.Map;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;

/**
 * Base of the providers a domain contributes to the location service. A domain overrides the
 * questions it can answer; the others it does not know about (null).
 */
public abstract class AbstractLocationInfoAdapter extends AbstractProvider implements ILocationInformation {

	/**
	 * Returns null, not an empty map, so callers must tell "no answer" apart from an empty answer.
	 */
	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project) {
		return null;
	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, IMVariable variable) {
		return null;
	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, String deviceName) {
		return null;
	}

	@Override
	public Map<String, CodeMappingBean> getAllCodeMappings(Project project) {
		return null;
	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, Link link) {
		return null;
	}
}
