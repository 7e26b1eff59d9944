/*
 * Gives the localized label of one input property: getDisplayName looks up the fixed KEY in the
 * resource locator it is passed and never reads the input, so every input gets the same text.
 */
package com.dravera.pas.hwconfig.model.custom.descriptor;

import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The property of a motion monitoring (KFEI) input: the standstill speed of a proximity switch input.
 */
public final class KFEI_EI_StandstillSpeedProximitySwitchPropertyDescriptor {

	private static final String KEY = "_UI_Input_standStillSpeedProxSwitch_KFEI_feature"; //$NON-NLS-1$

	private KFEI_EI_StandstillSpeedProximitySwitchPropertyDescriptor() {
	}

	/**
	 * @return the label of the property of the input
	 */
	public static String getDisplayName(Object input, ResourceLocator resourceLocator) {
		return resourceLocator.getString(KEY);
	}
}
