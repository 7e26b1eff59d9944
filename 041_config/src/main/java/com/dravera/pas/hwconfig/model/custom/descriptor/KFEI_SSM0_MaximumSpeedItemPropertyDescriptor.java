/*
 * Returns the localized label of one input property by looking up the constant KEY in the given
 * resource locator; the input argument is not read, so all inputs share one label.
 */
package com.dravera.pas.hwconfig.model.custom.descriptor;

import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The property of a motion monitoring (KFEI) input: the maximum speed of the safe speed monitor (SSM).
 */
public final class KFEI_SSM0_MaximumSpeedItemPropertyDescriptor {

	private static final String KEY = "_UI_Input_maximumSpeed_KFEI_feature"; //$NON-NLS-1$

	private KFEI_SSM0_MaximumSpeedItemPropertyDescriptor() {
	}

	/**
	 * @return the label of the property of the input
	 */
	public static String getDisplayName(Object input, ResourceLocator resourceLocator) {
		return resourceLocator.getString(KEY);
	}
}
