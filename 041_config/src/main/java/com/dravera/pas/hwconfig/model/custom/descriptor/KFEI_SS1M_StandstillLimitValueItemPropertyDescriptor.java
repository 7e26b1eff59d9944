/*
 * Supplies the localized label of one input property; getDisplayName looks up the constant KEY in
 * the given resource locator and ignores the input argument, so the text never varies per input.
 */
package com.dravera.pas.hwconfig.model.custom.descriptor;

import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The property of a motion monitoring (KFEI) input: the standstill limit value of the safe stop 1 monitor (SS1M).
 */
public final class KFEI_SS1M_StandstillLimitValueItemPropertyDescriptor {

	private static final String KEY = "_UI_Input_standStillSTO_KFEI_feature"; //$NON-NLS-1$

	private KFEI_SS1M_StandstillLimitValueItemPropertyDescriptor() {
	}

	/**
	 * @return the label of the property of the input
	 */
	public static String getDisplayName(Object input, ResourceLocator resourceLocator) {
		return resourceLocator.getString(KEY);
	}
}
