/*
 * Describes one mapping entry as seen from a cross reference: the mapping itself, the instance
 * link and the mapped-to link, their display formats, and location information. The generic source
 * and target accessors return the same two links as the instance and mapped-to getters, so generic
 * code and mapping-specific code see the same pair. All values are fixed by the constructor.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;

public class CrossReferenceMappingObject implements
		ICrossReferenceSourceTargetElement {

	private Link _instanceLink;
	private Link _mappedToLink;
	private LocationInformationBean _locationBean;
	private DisplayFormat _instanceFormat;
	private DisplayFormat _mappedToFormat;
	private BaseMapping _mapping;

	/**
	 * Stores every argument as given, with no null checks.
	 */
	public CrossReferenceMappingObject(BaseMapping mapping, final Link instanceLink,
			final Link mappedToLink,
			final LocationInformationBean locationBean,
			final DisplayFormat instanceFormat,
			final DisplayFormat mappedToFormat) {
		_mapping = mapping;
		_instanceLink = instanceLink;
		_mappedToLink = mappedToLink;
		_locationBean = locationBean;
		_instanceFormat = instanceFormat;
		_mappedToFormat = mappedToFormat;
	}

	public Link getInstanceLink() {
		return _instanceLink;
	}

	public Link getMappedToLink() {
		return _mappedToLink;
	}

	public LocationInformationBean getLocationBean() {
		return _locationBean;
	}

	public DisplayFormat getInstanceFormat() {
		return _instanceFormat;
	}

	public DisplayFormat getMappedToFormat() {
		return _mappedToFormat;
	}

	@Override
	public Link getSource() {
		return _instanceLink;
	}

	@Override
	public Link getTarget() {
		return _mappedToLink;
	}

	public BaseMapping getMapping() {
		return _mapping;
	}
}
