package com.dravera.pas.tracing.control.errorhandling;

/**
 * Message templates are looked up by the constant name, so renaming a constant breaks its message
 * lookup.
 */
public enum TRErrorCode {

	/**
	 * The number is the marker severity: 0 info, 1 warning, 2 error, matching IMarker.
	 */
	ERROR_UNDEFINED(2), // undefined error code, use this error code if there is an error detected,
	// but no further specifics are known yet

	ERROR_TRACERULE_ALREADY_EXISTS(2), // deployment failed - an element with same id (guid)
	// as the new element is already deployed

	ERROR_TRACERULE_NOT_EXISTS(2), // update or delete failed - element with same id (guid)
	// as the to be updated/deleted element is not deployed

	ERROR_TRACERULE_ADD_VARS_FAILED(2), // trace rule no vars could be deployed

	// validation errors
	// resolving to null
	ERROR_CANNOT_RESOLVE_CONDITION_LINK(2),
	// resolving to null
	ERROR_CANNOT_RESOLVE_VARIABLE_LINK(2),
    // empty trace rule
    ERROR_EMPTY_VALUE(2),
    // wrong value, eg text in number conditions
	ERROR_INVALID_VALUE(2),
	// incompatible types, eg conditions between value ranges
	ERROR_INCOMPATIBLE_TYPE(2),
	// out of range of tracing condition position in condition terminals
	ERROR_LITERAL_OUT_OF_RANGE(2),
	// literal with more precision than the supported ms
	WARNING_ALL_TIME_LITERAL_MS_PRECISION(1),
	// literal overflow
	ERROR_ALL_TIME_LITERAL_OVERFLOW(2),
    // type name changes
    ERROR_TYPE_NAME_CHANGED(2),
    // deployment error
    ERROR_DEPLOYMENT(2),
    // failed global transaction (rolled back)
    ERROR_DEPLOYMENT_GLOBAL(2),
    // failed global transaction (stopped)
    ERROR_DEPLOYMENT_GLOBAL_STOP(2),
    // importing unsupported deployment
    ERROR_UNSUPPORTED_DEPLOYMENT(2),
	// condition forbidden
    ERROR_INVALID_CONDITION(2),
    // condition forbidden
    ERROR_INVALID_SECOND_CONDITION(2),
    // importing with non-deployed trace variable
    ERROR_VAR_NOT_DEPLOYED(2),
    // trying to operate with a protected system variable
    ERROR_PROTECTED_VARIABLE(2),
    // trying to import and already existing trID under a different name
    ERROR_IMPORTING_TRACE_RULE(2),
    // trying to import and already existing trID and same name FROM A DIFERENT project
    ERROR_IMPORTING_TRACE_RULE_WRONG_PROJECT(2),
    // trying to use-import an inexisting TraceRule
    ERROR_IMPORTING_TRACE_RULE_NOT_FOUND(2),
    // successful trace rule import with no error    
    IMPORT_TRACE_RULE_OK(0),
    // successful trace rule import BUT with a name clash
    IMPORT_TRACE_RULE_NAME_CLASH_OK(0),
    
    // wants to add more than 100 trace variables to a trace rule
    ERROR_TRACE_VARIABLES_OVER_100(2);

	/**
	 * Severity is read through getSeverity when markers and errors are ranked.
	 */
	private final int severity;
	/**
	 * Only the two-argument constructor sets this, and no constant in this enum uses it, so it
	 * stays false.
	 */
	private final boolean fixable;

	private TRErrorCode(int severity, boolean fixable) {
		this.severity = severity;
		this.fixable = fixable;
	}

	private TRErrorCode(int severity) {
		this.severity = severity;
		this.fixable = false;
	}

	/**
	 * Severity levels correspond to those defines in
	 * {@link org.eclipse.core.resources.IMarker#SEVERITY_ERROR SEVERITY_ERROR}
	 * @return an integer related to {@link IMarker}
	 * @see org.eclipse.core.resources.IMarker
	 */
	public int getSeverity() {
		return this.severity;
	}
}
