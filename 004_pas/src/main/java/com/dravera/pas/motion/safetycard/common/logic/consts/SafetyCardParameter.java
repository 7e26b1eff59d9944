/*
 * Declares two parameter-name string constants, each value identical to its field name.
 */
package com.dravera.pas.motion.safetycard.common.logic.consts;

/**
 * The Interface SafetyCardParameter.
 */
public interface SafetyCardParameter {

	public static final String SSI_RAD = "SSI_RAD"; //$NON-NLS-1$

	public static final String SSI_SCHNUCKEL = "SSI_SCHNUCKEL"; //$NON-NLS-1$
}
