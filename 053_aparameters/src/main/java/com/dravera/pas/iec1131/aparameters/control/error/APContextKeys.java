/*
 * Defines two string keys for entries in a shared context map.
 */
package com.dravera.pas.iec1131.aparameters.control.error;

public interface APContextKeys {

	public static final String KEY_INSTANCE_TREE_PATH = "key.it.path";

	public static final String KEY_PAS_EVENT = "key.pas.event";

}
