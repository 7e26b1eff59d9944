// The runtime model of the diagnostic server: what the diagnostic build steps keep for their documents.
package com.dravera.pas.diag.runtime.runtimemodel.impl;

import com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder;
import com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the diagnostic server's data on top of the system entity. The accessors hand out and take
 * the collections themselves, so changes through them act on this entity directly.
 */
public class DiagnosticServerEntityImpl extends SSPSystemEntityImpl implements DiagnosticServerEntity {

	/**
	 * LinkedHashMap keeps keys in insertion order, so iteration follows the order in which entries
	 * were added.
	 */
	private Map<String, LocationInformationHolder> dsvLocationInformation = new LinkedHashMap<String, LocationInformationHolder>();

	private Map<String, CodeMappingHolder> dsvCodeMappings = new LinkedHashMap<String, CodeMappingHolder>();

	private List<ParameterMappingHolder> dsvParameterMappings = new ArrayList<ParameterMappingHolder>();

	/**
	 * Final and without a setter: this one list lives as long as the entity and is only changed in
	 * place.
	 */
	private final List<String> deviceDRTid = new ArrayList<String>();

	protected DiagnosticServerEntityImpl() {
		super();
		// the entity of the device description whose converters write its documents
		entityName = SystemEntityNames.DIAGNOSTIC_SRV_ENTITY;
	}

	@Override
	public Map<String, LocationInformationHolder> getDsvLocationInformation() {
		// Returns the live map, so callers that add entries change the entity.
		return dsvLocationInformation;
	}

	@Override
	public void setDsvLocationInformation(Map<String, LocationInformationHolder> value) {
		// Stores the given map itself, so later changes through the caller's reference show here,
		// and a null argument makes the getter return null.
		dsvLocationInformation = value;
	}

	@Override
	public Map<String, CodeMappingHolder> getDsvCodeMappings() {
		return dsvCodeMappings;
	}

	@Override
	public void setDsvCodeMappings(Map<String, CodeMappingHolder> value) {
		dsvCodeMappings = value;
	}

	@Override
	public List<ParameterMappingHolder> getDsvParameterMappings() {
		return dsvParameterMappings;
	}

	@Override
	public void setDsvParameterMappings(List<ParameterMappingHolder> value) {
		// Same as for the maps: the caller's list is kept, not copied.
		dsvParameterMappings = value;
	}

	@Override
	public List<String> getDeviceDRTid() {
		return deviceDRTid;
	}
}
