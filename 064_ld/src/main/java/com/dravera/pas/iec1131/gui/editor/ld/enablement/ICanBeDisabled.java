package com.dravera.pas.iec1131.gui.editor.ld.enablement;

/**
 * Interface for LD elements that can be disabled
 * */

public interface ICanBeDisabled {
	
	/**
	 * possibility for lld elements that should be set in enabled mode
	 */
	default void performEnable() {	}
	
	/**
	 * possibility for lld elements that should be set in disabled mode
	 */
	default void performDisable() {	}
}
