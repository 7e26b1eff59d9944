package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.logic.ISafetyCardCommandPrefixProvider;

/**
 * Provider class to supply a discriminator prefix for safety card parameter commands.
 */
public class StoberSafetyCardCommandPrefixProvider implements ISafetyCardCommandPrefixProvider {

	@Override
	public String getSafetyCardCommandPrefix() {
		// Stober cards use no prefix, so commands stay unchanged.
		return "";
	}
}
