// The runtime model of the diagnostic server: what the diagnostic build steps keep for their documents.
package com.dravera.pas.diag.runtime.runtimemodel;

import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;

import java.util.List;
import java.util.Map;

/**
 * The diagnostic server of a device: its locations (by key), code mappings (by key), parameter
 * mappings and the ids of the diagnostic runtime tables of the device.
 */
public interface DiagnosticServerEntity extends SSPSystemEntity {

	/**
	 * Locations and code mappings are maps keyed by string, and their setters replace the whole
	 * map rather than merging into it.
	 */
	Map<String, LocationInformationHolder> getDsvLocationInformation();

	void setDsvLocationInformation(Map<String, LocationInformationHolder> value);

	Map<String, CodeMappingHolder> getDsvCodeMappings();

	void setDsvCodeMappings(Map<String, CodeMappingHolder> value);

	List<ParameterMappingHolder> getDsvParameterMappings();

	void setDsvParameterMappings(List<ParameterMappingHolder> value);

	/**
	 * Has no setter: callers add drt ids to the returned list itself.
	 */
	List<String> getDeviceDRTid();
}
