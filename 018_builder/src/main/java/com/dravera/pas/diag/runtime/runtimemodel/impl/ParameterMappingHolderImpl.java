// The runtime model of the diagnostic server: what the diagnostic build steps keep for their documents.
package com.dravera.pas.diag.runtime.runtimemodel.impl;

import com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder;

/**
 * A plain store for a parameter mapping: both fields start null and are returned exactly as last
 * set, with no checks.
 */
public class ParameterMappingHolderImpl implements ParameterMappingHolder {

	private String engineeringData;

	/**
	 * Independent of the engineering data; setting one field leaves the other as it was.
	 */
	private String parameterPlacementID;

	@Override
	public String getEngineeringData() {
		return engineeringData;
	}

	@Override
	public void setEngineeringData(String value) {
		engineeringData = value;
	}

	@Override
	public String getParameterPlacementID() {
		return parameterPlacementID;
	}

	@Override
	public void setParameterPlacementID(String value) {
		parameterPlacementID = value;
	}
}
