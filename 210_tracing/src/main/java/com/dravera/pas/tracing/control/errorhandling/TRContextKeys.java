/*
 * Keys for the validator context map shared across validation calls.
 */
package com.dravera.pas.tracing.control.errorhandling;

public interface TRContextKeys {
	public static final String KEY_INSTANCE_TREE_PATH = "key.it.path";
	public static final String KEY_PAS_EVENT = "key.pas.event";
}
