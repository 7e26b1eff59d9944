/*
 * Answers the form's questions about a module type, such as its size, direction, and whether the
 * user picks its array size, by reading the shared module configuration. Names must be ones that
 * configuration knows.
 */
package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider.ModuleConfig;

/**
 * What the EtherNet/IP form needs to know of a module type of its lists (e.g. "IW", or "IWAn"
 * whose array size the user chooses).
 */
public final class GUIUtilities {

	private GUIUtilities() {
	}

	/**
	 * The bytes one module of the type takes; for a type whose array size is chosen, the bytes of
	 * one element.
	 */
	public static int getModuleSize(String module) {
		if (isArrayModule(module)) {
			// Every "n" becomes "1", so "IWAn" is read as "IWA1", the one-element variant.
			return getConfig(module.replace("n", "1")).getByteSize(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return getConfig(module).getByteSize();
	}

	/**
	 * Whether the user chooses the array size of the type.
	 */
	public static boolean isArrayModule(String module) {
		ModuleConfig config = getConfig(module);
		// An array type with zero elements is a type whose size is left for the user to choose; a
		// fixed array such as "IWA16" is not.
		return config.isArray() && config.getNumberOfElements() == 0;
	}

	public static boolean isInputModule(String module) {
		return getConfig(module).isInput();
	}

	public static boolean isOutputModule(String module) {
		// Every type that is not an input counts as an output.
		return !getConfig(module).isInput();
	}

	private static ModuleConfig getConfig(String module) {
		return StaticEthipConfigProvider.getInstance().getConfig(module);
	}
}
