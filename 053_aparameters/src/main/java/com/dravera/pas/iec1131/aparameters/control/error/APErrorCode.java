package com.dravera.pas.iec1131.aparameters.control.error;

/**
 * Error codes for application parameters, each with a marker severity.
 *
 */
public enum APErrorCode {

	/** an error occurred (remember to set a message via {@link APError#setErrorMessage(String)}) */
	ERROR_UNDEFINED(2),

	/** Instance does not exist. In a scenario where this error is used, it may be that the instance was deleted. */
	ERROR_INSTANCE_DOES_NOT_EXIST(2),

	/**
	 * Defines that the instance already exists on the target tree, can be used when
	 * creating instance to defend this.
	 */
	ERROR_INSTANCE_ALREADY_EXISTS(2),

	/**
	 * Defines that the group already exists on the target tree, can be used when
	 * adding groups to defend this.
	 */
	ERROR_GROUP_ALREADY_EXISTS(2),

	/**
	 * Defines that a creation of the instance is intended, but this instance is
	 * already marked for creation.
	 */
	ERROR_DUPLICATE_CREATION_INSTANCE(2),

	/**
	 * Definition: the maximum of parameters of this type was exceeded.
	 */
	ERROR_MAX_APPLICATION_PARAMETERS_EXCEEDED(2),

	/**
	 * The maximum of allowed groups was exceeded.
	 */
	ERROR_MAX_APPLICATION_PARAMETER_GROUPS_EXCEEDED(2),

	/**
	 * Definition: the name of the parameter group exceeds the max length or
	 * contains illegal characters.
	 */
	ERROR_INVALID_GROUP_NAME(2, false, true),

	/**
	 * The deployed parameters of a group do not all have the same value.
	 */
	ERROR_GROUP_VALUES_DIFFERENT(2, false, true),

	/**
	 * The type of an application parameter is not supported.
	 */
	ERROR_UNSUPPORTED_TYPE(2),

	/**
	 * The selected value does not match the data type format, etc.
	 */
	ERROR_INVALID_VALUE_FORMAT(2),

	/**
	 * Definition: The user selected a variable as application parameter the type
	 * cannot be resolved with a library type.
	 */
	ERROR_CANNOT_RESOLVE_LINK_WITH_TYPES(2),

	/**
	 * One or more types discovered during the path resolution process have been
	 * renamed since the AP was defined.
	 */
	ERROR_TYPE_NAME_CHANGED_ON_PATH(2, true, false),

	/**
	 * Because of the declaration of the SFC step the value cannot be used as an
	 * application parameter.
	 */
	ERROR_VARIABLE_CONTEXT_SFC_STEP_USED(2),

	/**
	 * Because of the declaration of the constant the value cannot be used as an
	 * application parameter.
	 */
	ERROR_VARIABLE_CONTEXT_CONSTANT_USED(2),

	/**
	 * Because of the declaration of the extended the value cannot be used as an
	 * application parameter.
	 */
	ERROR_VARIABLE_CONTEXT_EXTENDED_USED(2),

	/**
	 * Because of the declaration of the extension of the value cannot be used as an
	 * application parameter.
	 */
	ERROR_VARIABLE_CONTEXT_EXTENSION_OF_USED(2),

	/**
	 * Because of the declaration of the in out the value cannot be used as an
	 * application parameter.
	 */
	ERROR_VARIABLE_CONTEXT_IN_OUT_USED(2),

	/**
	 * Because of the declaration of the located the value cannot be used as an
	 * application parameter.
	 */
	ERROR_VARIABLE_CONTEXT_LOCATED_USED(2),

	/**
	 * Because of the declaration of the retain or persistent the value cannot be
	 * used as an application parameter.
	 */
	ERROR_VARIABLE_CONTEXT_RETAIN_PERSISTENT_USED(2),

	/**
	 * Because of the declaration of the temp the value cannot be used as an
	 * application parameter.
	 */
	ERROR_VARIABLE_CONTEXT_TEMP_USED(2),

	/**
	 * Because of the declaration of the external the value cannot be used as an
	 * application parameter.
	 */
	ERROR_VARIABLE_CONTEXT_EXTERNAL_USED(2),

	/**
	 * Because of the declaration of the edge the value cannot be used as an
	 * application parameter.
	 */
	ERROR_VARIABLE_CONTEXT_EDGE_USED(2),

	/**
	 * Definition: the root type is invalid (e.g. VOID).
	 */
	ERROR_INVALID_ROOT_TYPE_SPECIFIED(2),

	/**
	 * The instance link newly created or updated represents a path to an
	 * instance that should be protected.
	 */
	ERROR_PROTECTED_PARAMETER(2),

	/**
	 * Warning: the AP is not yet deployed.
	 */
	WARNING_AP_NOT_DEPLOYED(1),

	/**
	 * The import codes have no documentation and use the default flags.
	 */
	ERROR_IMPORT_TOKEN_COUNT(2),

	ERROR_IMPORT_LINE_EMPTY(2),

	ERROR_IMPORT_FILE_INVALID_FORMAT(2),

	/**
	 * The severity values match the marker severities, where 2 is an error and 1 a warning.
	 * Constant names are also used as message keys and as the marker errorType attribute, so
	 * renaming a constant breaks both lookups.
	 */
	;

	private final int severity;

	private final boolean fixable;

	/**
	 * Set only through the three-argument constructor. ERROR_INVALID_GROUP_NAME and
	 * ERROR_GROUP_VALUES_DIFFERENT report true.
	 */
	private boolean isGroupError;

	/**
	 * Codes built this way are neither fixable nor group errors.
	 */
	private APErrorCode(int severity) {
		this(severity, false, false);
	}

	private APErrorCode(int severity, boolean fixable, boolean isGroupError) {
		this.severity = severity;
		this.fixable = fixable;
		this.isGroupError = isGroupError;
	}

	public int getSeverity() {
		return severity;
	}

	/**
	 * Decides whether a quick fix is offered for a marker. Only ERROR_TYPE_NAME_CHANGED_ON_PATH
	 * sets it.
	 */
	public boolean isFixable() {
		return fixable;
	}

	public boolean isGroupError() {
		return isGroupError;
	}

}
