/*
 * Supplies the command prefix for Safetycard commands by asking the first provider contributed to
 * an extension point, and falls back to a fixed default when there is none. One shared instance is
 * created on first use, and its constructor loads the provider once. Every prefix request then
 * goes to that cached provider, or logs a warning and returns the default.
 */
package com.dravera.pas.motion.common.logic.impl;

import com.dravera.pas.motion.common.logic.ISafetyCardCommandPrefixProvider;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.ExtensionHelper;

import java.util.List;

public class SafetyCardCommandPrefixService {

	/**
	 * Default extension-point id that getInstance passes to the constructor.
	 */
	public static final String EXT_PT_DATA_PROVIDER = "com.dravera.pas.motion.common.logic.safetyCardCommandPrefixProvider"; //$NON-NLS-1$
	
	private static SafetyCardCommandPrefixService instance = null;
	
	/**
	 * Creates the instance on the first call and returns the same one afterwards, so the extension
	 * lookup runs only once per instance.
	 */
	public static SafetyCardCommandPrefixService getInstance() {
		if(instance==null) {
			instance = new SafetyCardCommandPrefixService(EXT_PT_DATA_PROVIDER);
		}
		return instance;
	}
	
	//-----------------------------
	
	private ISafetyCardCommandPrefixProvider provider = null;
	
	/**
	 * Protected so a subclass can read providers from a different extension point; the lookup
	 * happens here and is not retried later.
	 */
	protected SafetyCardCommandPrefixService(String extensionPointName) {
		loadProvider(extensionPointName);
	}
	
	private void loadProvider(String extensionPointName) {
		
		ExtensionHelper<ISafetyCardCommandPrefixProvider> extHelper = new ExtensionHelper<ISafetyCardCommandPrefixProvider>(extensionPointName);
		
		List<ISafetyCardCommandPrefixProvider> list = extHelper.getList();
		// Only the first contribution is used and any further ones are ignored; with none,
		// provider stays null and the default prefix applies.
		if(list!=null && list.size()!=0) {
			provider = list.get(0);
		}else {
			MotionLogger.logError("Failed to find any contributions to ISafetyCardCommandPrefixProvider extension point.", "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Returns the prefix of PMC commands that applies to the Safetycard on this drive
	 * @return the prefix of PMC commands that applies to the Safetycard on this drive
	 */
	public String getSafetyCardCommandPrefix() {
		// Default prefix, including its trailing space, returned whenever no provider was found;
		// the warning below is logged on every such call.
		String result = "CS "; //$NON-NLS-1$
		if( provider != null)
			result = provider.getSafetyCardCommandPrefix();
		else
			MotionLogger.logWarning("Warning!: Using DEFAULT Safetycard prefix, which is an CS. !!!");
		return result;
	}
}
