/*
 * Carries one variable for a debug job: its fully qualified name, its link and the value involved,
 * plus device name, type and fail-safe flag from BasePasDevice. Callers either pass a link and
 * device details, or pass only the name and let the link be resolved.
 */
package com.dravera.pas.hal.debug.adapter.model.common;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.model.services.BasePasDevice;

/**
 * A JobItem will contain the information about the variable on which an
 * operation has to be done
 * 
 */
public class JobItem extends BasePasDevice {

	private String _fullyQualifiedVariableName;
	private Link _link;
	private AValue _value;

	/**
	 * The link is taken as given, so no lookup runs; device name and type are stored through the
	 * base class setters.
	 */
	public JobItem(String incomingFQVarName, Link link, AValue value, String deviceName, String deviceType, boolean failSafe) {
		this._fullyQualifiedVariableName = incomingFQVarName;
		this._value = value;
		this._link = link;
		setFailSafe(failSafe);
		setDeviceName(deviceName);
		setDeviceType(deviceType);
	}
	
	/**
	 * Resolves the link from the given FQVN.
	 */
	public JobItem(String fqvn, AValue value, boolean failSafe) {
		// Name must be assigned before setLink(), which reads it; device name and type stay unset
		// in this constructor.
		this._fullyQualifiedVariableName = fqvn;
		this._value = value;
		setLink();
		setFailSafe(failSafe);
	}

	/**
	 * Set the link for the given FQVN
	 */
	private void setLink() {
		// Reads the stored name as an FQVN and resolves it against the currently active project.
		_link = LinkResolverService.getInstance().getLinkFromDisplayableFormat(
		        PlatformLogicPlugin.getProjectManager().getActivePasProject(),
		        ILinkResolver.DisplayFormat.LINK_FROM_FQVN,
		        _fullyQualifiedVariableName);
	}

	public String getFullyQualifiedVariableName() {
		return _fullyQualifiedVariableName;
	}

	public Link getLink() {
		return _link;
	}

	/**
	 * Overload of the private setLink(); this one skips the lookup and replaces the link directly.
	 */
	public void setLink(Link link) {
		_link = link;
	}

	public AValue getValue() {
		return _value;
	}

	public void setValue(AValue value) {
		_value = value;
	}
}
