/*
 * Singleton that turns a palette entry name into a new module by passing the name's text to
 * ModuleSetupHelper's createModule.
 */
package com.dravera.pas.hwconfig.model.helper;

import com.dravera.pas.hwconfig.logic.util.ModuleSetupHelper;
import com.dravera.pas.hwconfig.model.Module;

/**
 * Makes the module of a palette entry of the module catalogue.
 */
public final class ModuleCreationHelper {

	private static final ModuleCreationHelper INSTANCE = new ModuleCreationHelper();

	private ModuleCreationHelper() {
	}

	public static ModuleCreationHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * @param entryName the name of the palette entry
	 * @return a new module of the entry
	 */
	public Module getModule(StringBuffer entryName) {
		// Only the buffer's current text is passed on, so later edits to the buffer do not affect
		// this call.
		return ModuleSetupHelper.getInstance().createModule(entryName.toString());
	}
}
