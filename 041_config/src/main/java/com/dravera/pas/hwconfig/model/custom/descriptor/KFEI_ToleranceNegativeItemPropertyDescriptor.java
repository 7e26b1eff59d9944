/*
 * Gives the localized label of one input property: the fixed KEY is looked up in the passed
 * resource locator, and the input is never read, so the label is the same for every input.
 */
package com.dravera.pas.hwconfig.model.custom.descriptor;

import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The property of a motion monitoring (KFEI) input: the negative tolerance.
 */
public final class KFEI_ToleranceNegativeItemPropertyDescriptor {

	private static final String KEY = "_UI_Input_toleranceNeg_KFEI_feature"; //$NON-NLS-1$

	private KFEI_ToleranceNegativeItemPropertyDescriptor() {
	}

	/**
	 * @return the label of the property of the input
	 */
	public static String getDisplayName(Object input, ResourceLocator resourceLocator) {
		return resourceLocator.getString(KEY);
	}
}
