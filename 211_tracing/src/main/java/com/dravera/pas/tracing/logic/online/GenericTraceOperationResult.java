/*
 * Holds the outcome of one tracing request. The controller sets the operation, then either the
 * device's status and step or an internal error, and the result dialogs read status, message and
 * severity. A non-OK status or any internal error raises severity to 2, but neither setter ever
 * lowers it, so a lower severity must be set after them. hasError is true for either kind of
 * failure. The static maps turn status numbers and internal errors into message keys.
 */
package com.dravera.pas.tracing.logic.online;

import com.dravera.pas.tracing.logic.online.TraceServiceMessage.STATUS;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The result of one tracing operation on a resource of a device: the status and step the
 * device's tracing service answered with, or an internal error of the program (1 connection,
 * 2 runtime, 3/4 creating the request, 5 reading the answer, 6 no valid trace rules), and a
 * message and severity (0 info, 1 warning, 2 error) for the result dialogs.
 */
public class GenericTraceOperationResult {

	public static final int INTERNAL_ERROR_NONE = 0;
	public static final int INTERNAL_ERROR_SOCKET_CONNECT = 1;
	public static final int INTERNAL_ERROR_RUNTIME = 2;
	public static final int INTERNAL_ERROR_JSON_CREATE = 3;
	public static final int INTERNAL_ERROR_JSON_CREATE_REQUEST = 4;
	public static final int INTERNAL_ERROR_JSON_PARSE = 5;
	public static final int INTERNAL_ERROR_NO_VALID_RULES = 6;

	/** Message key of each status number. */
	public static final Map<Integer, String> traceOpStatusToPropStr;

	/** Message key of each internal error. */
	public static final Map<Integer, String> internalErrorToPropStr;

	static {
		// Keys are STATUS ordinals, the same numbers the controller stores as trace status, so
		// each status maps to its enum name.
		final Map<Integer, String> status = new HashMap<Integer, String>();
		for (STATUS s : STATUS.values()) {
			status.put(s.ordinal(), s.name());
		}
		traceOpStatusToPropStr = Collections.unmodifiableMap(status);
		// There is no entry for INTERNAL_ERROR_NONE, so a lookup of 0 gives null.
		final Map<Integer, String> internal = new HashMap<Integer, String>();
		internal.put(INTERNAL_ERROR_SOCKET_CONNECT, "INTERNAL_ERROR_SOCKET_CONNECT"); //$NON-NLS-1$
		internal.put(INTERNAL_ERROR_RUNTIME, "INTERNAL_ERROR_RUNTIME"); //$NON-NLS-1$
		internal.put(INTERNAL_ERROR_JSON_CREATE, "INTERNAL_ERROR_JSON_CREATE"); //$NON-NLS-1$
		// Errors 3 and 4 share one message key.
		internal.put(INTERNAL_ERROR_JSON_CREATE_REQUEST, "INTERNAL_ERROR_JSON_CREATE"); //$NON-NLS-1$
		internal.put(INTERNAL_ERROR_JSON_PARSE, "INTERNAL_ERROR_JSON_PARSE"); //$NON-NLS-1$
		internal.put(INTERNAL_ERROR_NO_VALID_RULES, "INTERNAL_ERROR_NO_VALID_RULES"); //$NON-NLS-1$
		internalErrorToPropStr = Collections.unmodifiableMap(internal);
	}

	private final String _deviceName;

	private final boolean _isFSResource;

	private int _operationIndex = -1;

	private int _traceStatus;

	private int _traceStep;

	private int _internalError;

	private String _message;

	/**
	 * Stays 0 (info) unless a setter raises it or it is set directly.
	 */
	private int _severity;

	private boolean _cancelledOp;

	public GenericTraceOperationResult(final String deviceName, final boolean isFSResource) {
		_deviceName = deviceName;
		_isFSResource = isFSResource;
	}

	public String getDeviceName() {
		return _deviceName;
	}

	public boolean isFSResource() {
		return _isFSResource;
	}

	/**
	 * @return the display name of the resource
	 */
	public String getResourceName() {
		return TraceOnlineOperationController.getResourceName(_isFSResource);
	}

	/**
	 * @return the operation (EOPTYPE value), -1 if none
	 */
	public int getOperationIndex() {
		return _operationIndex;
	}

	public void setOperationIndex(final int operationIndex) {
		_operationIndex = operationIndex;
	}

	public int getTraceStatus() {
		return _traceStatus;
	}

	public void setTraceStatus(final int traceStatus) {
		_traceStatus = traceStatus;
		// Only raises the severity: setting OK afterwards keeps an earlier 2.
		if (traceStatus != STATUS.eRESULT_OK.ordinal()) {
			_severity = 2;
		}
	}

	public int getTraceStep() {
		return _traceStep;
	}

	public void setTraceStep(final int traceStep) {
		_traceStep = traceStep;
	}

	/**
	 * Boxed on return; it is never null because the field is a primitive.
	 */
	public Integer getInternalError() {
		return _internalError;
	}

	public void setInternalError(final int internalError) {
		_internalError = internalError;
		if (internalError != INTERNAL_ERROR_NONE) {
			_severity = 2;
		}
	}

	public boolean hasInternalError() {
		return _internalError != INTERNAL_ERROR_NONE;
	}

	public boolean hasMessage() {
		// Empty text counts as no message.
		return _message != null && !_message.isEmpty();
	}

	public String getMessage() {
		return _message;
	}

	public void setMessage(final String message) {
		_message = message;
	}

	public int getSeverity() {
		return _severity;
	}

	public void setSeverity(final int severity) {
		_severity = severity;
	}

	public boolean isCancelledOp() {
		return _cancelledOp;
	}

	/**
	 * The controller sets this both for an interrupted wait and for an answer with the aborted
	 * status.
	 */
	public void setIsCancelledOp(final boolean cancelledOp) {
		_cancelledOp = cancelledOp;
	}

	/**
	 * @return true if the program failed (internal error) or the device answered with another
	 *         status than OK
	 */
	public boolean hasError() {
		// Example: status OK with internal error 5 is an error; status OK with no internal error
		// is not.
		return _internalError != INTERNAL_ERROR_NONE || _traceStatus != STATUS.eRESULT_OK.ordinal();
	}
}
