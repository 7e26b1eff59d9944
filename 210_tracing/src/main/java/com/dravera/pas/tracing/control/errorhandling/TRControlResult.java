/*
 * Pairs an optional error detail with the tracing object it concerns. A null detail means success,
 * and each error getter then returns null.
 */
package com.dravera.pas.tracing.control.errorhandling;

import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TraceRule;

/**
 * Validate Results have errorCodes and an error message in case of failed
 * validation
 * 
 *
 */
public class TRControlResult {

	private TRErrorDetail _errorDetail;

	private TRObject _trObject;

	public TRControlResult(TRErrorDetail apErrorDetail, TRObject object) {
		_errorDetail = apErrorDetail;
		this._trObject = object;
	}

	/**
	 * The error state rests only on whether a detail was supplied, not on its code or message.
	 */
	public boolean hasError() {
		if (_errorDetail != null)
			return true;
		else
			return false;
	}

	public TRErrorCode getErrorCode() {
		return _errorDetail == null ? null : _errorDetail.getErrorCode();
	}

	public String getErrorMessage() {
		return _errorDetail == null ? null : _errorDetail.getErrorMessage();
	}

	public TRErrorCode getErrorDetail() {
		return _errorDetail == null ? null : _errorDetail.getErrorCode();
	}

	/**
	 * Returns null when the object is null or is not a TraceRule.
	 */
	public TraceRule getTraceRule() {
		return _trObject instanceof TraceRule ? (TraceRule) _trObject : null;
	}

}
