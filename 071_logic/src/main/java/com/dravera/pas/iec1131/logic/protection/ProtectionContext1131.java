/*
 * Context that never reports multi-protection, so the rule checks skip or drop the protected root
 * POUs themselves.
 */
package com.dravera.pas.iec1131.logic.protection;

public class ProtectionContext1131 implements IProtectionContext {


	@Override
	public boolean isMultiProtection() {
		return false;
	}

}
