/*
 * Only string constants for overlay image paths; the class has no behaviour.
 */
package com.dravera.pas.pmulti.pmultiModel.provider;

/**
 * The images of block instances in the instance tree, relative to the icons folder of the Pmulti edit
 * plugin ({@link PmultiEditPlugin#getImage(String)}).
 */
public final class TBlockInstanceLabelProvider {

	/** Overlay of an instance that is deployed to the controller. */
	public static final String DEPLOYED_IMAGE = "full/ovr16/Deployed"; //$NON-NLS-1$

	/** Overlay of an instance that is disabled. */
	public static final String DISABLED_IMAGE = "full/ovr16/Disabled"; //$NON-NLS-1$

	/**
	 * The private constructor keeps this constants holder from being instantiated.
	 */
	private TBlockInstanceLabelProvider() {
	}
}
