package com.dravera.ssp.xmlmodel.util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks how a type may be used, e.g. as the entry point for starting the converter, deprecated or not to be used.
 * <p>
 * <br>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface UsageInfo {
	/**
	 * ENTRYPOINT is the default, so annotating a type without arguments marks it as an entry
	 * point.
	 */
	enum Use {ENTRYPOINT, DEPRECATED, NOENTRYPOINT, DONOTUSE};
	public Use usage() default Use.ENTRYPOINT;
}
