package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

/**
 * Marks classes with known semantic gaps in SFC or IEC standard.
 */
public @interface SFCDoNotForget {
	/**
	 * Contains a descriptive comment for SFC
	 */
	String comment() default "";
	/**
	 * Contains a milestone for the semantic gap
	 */
	SFCMilestone milestone() default SFCMilestone.UNDEFINED;

	/**
	 * UNDEFINED is the default when no milestone is given.
	 */
	public enum SFCMilestone{
		UNDEFINED, M1,M2, M3
	}
}
