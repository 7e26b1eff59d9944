/*
 * Pairs each error with a fixed integer code; getError turns a received code back into its
 * constant.
 */
package com.dravera.pas.hal.debug.adapter.model.common;

/**
 * Error codes of the online functions: RTS_ codes are result codes answered by the runtime
 * system, PAS_ codes are raised on this side.
 */
public enum OnlineErrorCodes {

	RTS_TIMEOUT(1),
	RTS_INVALID_DATA(2),
	RTS_INVALID_PARAMETER(3),
	RTS_NOT_INITIALIZED(4),
	RTS_OVERFLOW(5),
	RTS_DATASIZE_OUT_OF_RANGE(6),

	PAS_EMPTY_JOB(-1),
	PAS_ACCESS_INFORMATION_NULL(-2),
	PAS_JSON_EXCEPTION(-3),
	PAS_RUNTIME_EXCEPTION(-4),
	PAS_SERVICE_EXCEPTION(-5),
	PAS_SERVICE_PROVIDER_ERROR(-6),
	PAS_UNKNOWN_ERROR(-7);

	private final int _code;

	private OnlineErrorCodes(int code) {
		_code = code;
	}

	public int getCode() {
		return _code;
	}

	/**
	 * Gives the error with the given result code, PAS_UNKNOWN_ERROR for a code that is not known.
	 */
	public static OnlineErrorCodes getError(int code) {
		// The codes are distinct, so at most one constant matches; a code with none, such as 0 or
		// 7, falls through to PAS_UNKNOWN_ERROR.
		for (OnlineErrorCodes error : values()) {
			if (error._code == code) {
				return error;
			}
		}
		return PAS_UNKNOWN_ERROR;
	}

}
