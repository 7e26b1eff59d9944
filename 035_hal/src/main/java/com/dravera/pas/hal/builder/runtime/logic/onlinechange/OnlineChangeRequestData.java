/*
 * Holds what one online change request sends for a POU type: the fixed type data set at
 * construction and a replaceable collection of per-resource infos.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import java.util.ArrayList;
import java.util.Collection;

/**
 * What an online change request sends for one POU type: its name, version checksum and code
 * access id, whether the user is logged on for FS, and the binaries per device resource.
 */
public class OnlineChangeRequestData {

	private final String _pouTypeName;
	/**
	 * Boxed, so it can be null; stored without check.
	 */
	private final Long _pouTypeChecksum;
	private final String _pouCodeAccessId;
	private final boolean _logOnInfo;
	/**
	 * Starts as an empty list; the getter returns it live, so callers may add to it or replace it
	 * with the setter.
	 */
	private Collection<OC_DevResourceInfo> _perDevResInfoList = new ArrayList<OC_DevResourceInfo>();

	/**
	 * @param logOnInfo true if the user is logged on for FS
	 */
	public OnlineChangeRequestData(String pouTypeName, Long pouTypeChecksum, String pouCodeAccessId, boolean logOnInfo) {
		_pouTypeName = pouTypeName;
		_pouTypeChecksum = pouTypeChecksum;
		_pouCodeAccessId = pouCodeAccessId;
		_logOnInfo = logOnInfo;
	}

	public String getPouTypeName() {
		return _pouTypeName;
	}

	public Long getPouTypeChecksum() {
		return _pouTypeChecksum;
	}

	public String getPouCodeAccessId() {
		return _pouCodeAccessId;
	}

	public boolean getLogOnInfo() {
		return _logOnInfo;
	}

	public Collection<OC_DevResourceInfo> getPerDevResInfoList() {
		return _perDevResInfoList;
	}

	/**
	 * Replaces the collection as a whole, the instance given included, so later changes to it show
	 * here.
	 */
	public void setPerDevResInfoList(Collection<OC_DevResourceInfo> perDevResInfoList) {
		_perDevResInfoList = perDevResInfoList;
	}
}
