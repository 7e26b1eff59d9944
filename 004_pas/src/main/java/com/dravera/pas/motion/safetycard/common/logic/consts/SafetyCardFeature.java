package com.dravera.pas.motion.safetycard.common.logic.consts;

/**
 * The Interface SafetyCardFeature.
 */
public interface SafetyCardFeature {

	/** The FEATURE1. */
	public static final String FEATURE1 = "FEATURE1"; //$NON-NLS-1$

	/** The FEATURE2. */
	public static final String FEATURE2 = "FEATURE2"; //$NON-NLS-1$
}
