/*
 * Reads and checks the seven simple trace-rule fields shared by rule-editing commands and stores
 * them in protected fields for the subclass to use. A subclass calls parseSimpleTraceRuleParams
 * before using the fields; a null return means every field was found and set. inspectCommand and
 * stopCommand are no-ops returning null, so subclasses need only implement startCommand and the
 * namespace.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.tracing.model.StorageOptionType;

import java.util.Map;

/**
 * 
 * Commonly used to parse the below fields
 * PreTracingTime
 * PostTracingTime
 * Comment 
 * StorageOptionType 
 * ReservedAmount
 * RecordingInterval 
 * IsSwitchedOn
 */

public abstract class BaseTraceRuleParser extends BasePASAPICommand {
	
	/**
	 * These fields hold the values from the most recent parse and are filled in declaration order
	 * by parseSimpleTraceRuleParams.
	 */
	protected Integer _preTracingTime;
	protected Integer _postTracingTime;
	protected String _comment;
	protected StorageOptionType _storageOptionType;
	protected Integer _reservedAmount;
	protected Integer _recordingInterval;
	protected Boolean _isSwitchedOn;

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		return null;
	}
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> stopCmdData) {
		return null;
	}
	
	/**
	 * Returns null on success or the message for the first missing or invalid field. Fields are
	 * set one by one, so after an early return the fields before the failing one hold this call's
	 * values and later ones keep whatever they held before.
	 */
	public String parseSimpleTraceRuleParams() {
		String errorStr = null;
		_preTracingTime = (Integer) this.getParamData().get("PreTracingTime");
		if(_preTracingTime==null) return "The 'PreTracingTime' parameter is missing but must be specified";
		_postTracingTime = (Integer) this.getParamData().get("PostTracingTime");
		if(_postTracingTime==null) return "The 'PostTracingTime' parameter is missing but must be specified";
		_comment = (String) this.getParamData().get("Comment");
		if(_comment==null) return "The 'Comment' parameter is missing but must be specified";
		final String strStorageOptionType = (String) this.getParamData().get("StorageOptionType");
		if(strStorageOptionType==null) return "The 'StorageType' parameter is missing but must be specified";
		// Cleared first so an unmatched string never leaves an earlier parse's storage type in
		// place.
		_storageOptionType = null;
		// Matching is an exact, case-sensitive comparison against each enum literal; any other
		// text returns an error naming both allowed literals.
		if(strStorageOptionType.equals(StorageOptionType.RESERVED.getLiteral())) {
			_storageOptionType = StorageOptionType.RESERVED;
		}else if(strStorageOptionType.equals(StorageOptionType.SHARED.getLiteral())) {
			_storageOptionType = StorageOptionType.SHARED;
		}else {
			return "The Storage Type must be set to either " + StorageOptionType.RESERVED.getLiteral() +" or " + StorageOptionType.SHARED.getLiteral(); 
		}
		_reservedAmount = (Integer) this.getParamData().get("ReservedAmount");
		if(_reservedAmount==null) return "The 'ReservedAmount'  parameter is missing but must be specified";
		_recordingInterval = (Integer) this.getParamData().get("RecordingInterval");
		if(_recordingInterval==null) return "The 'RecordingInterval'  parameter is missing but must be specified";
		_isSwitchedOn = (Boolean) this.getParamData().get("IsSwitchedOn");
		if(_isSwitchedOn==null) return "The 'IsSwitchedOn'  parameter is missing but must be specified";
		
		return errorStr;
	}

}
