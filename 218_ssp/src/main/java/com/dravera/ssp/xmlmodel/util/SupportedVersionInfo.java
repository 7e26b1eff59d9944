package com.dravera.ssp.xmlmodel.util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the range of package versions supported by the annotated converter.
 * @see OwnVersionInfo for specifing the version of the converter.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SupportedVersionInfo { 
	/**
	 * Indicates the major version
	 * @return majorVersion
	 */
	public String majorSupVersion() default "0";
	/**
	 * Indicates the min boundary of a range
	 * @return lowerVersionBoundary
	 */
	public String lowerVersionBoundary() default "0";
	/**
	 * Indicates the max boundary of a range
	 * @return upperVersionBoundary
	 */
	public String upperVersionBoundary() default "0";
}
