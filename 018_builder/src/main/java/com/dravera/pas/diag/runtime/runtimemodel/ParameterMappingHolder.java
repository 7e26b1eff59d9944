// The runtime model of the diagnostic server: what the diagnostic build steps keep for their documents.
package com.dravera.pas.diag.runtime.runtimemodel;

/**
 * A parameter placement of the diagnostic server: its id and the engineering data it stands for.
 */
public interface ParameterMappingHolder {

	/**
	 * Two independent text properties: the engineering data and the id of the placement that
	 * carries it.
	 */
	String getEngineeringData();

	void setEngineeringData(String value);

	String getParameterPlacementID();

	void setParameterPlacementID(String value);
}
