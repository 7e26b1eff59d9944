package com.dravera.ssp.xmlmodel.safetyloop.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The Interface ConfigMetadata.
 * 
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ConfigMetadata {

	/**
	 * Gets the document type id name the loop handles.
	 * 
	 * @return the document type
	 */
	String id();

	/**
	 * Gets the major version of the xml document.
	 * 
	 * @return the xml major version
	 */
	String versionMajor() default "0";

	/**
	 * Gets the lowest minor version of the xml document.
	 * 
	 * @return the lowest xml minor version
	 */
	String versionMinorMin() default "0";

	/**
	 * Gets the highest minor version of the xml document.
	 * 
	 * @return the highest xml minor version
	 */
	String versionMinorMax() default "0";

	/**
	 * Gets the major version of the binary format.
	 * 
	 * @return the binary major version
	 */
	String formatMajor() default "0";

	/**
	 * Gets the lowest minor version of the binary format.
	 * 
	 * @return the lowest binary minor version
	 */
	String formatMinorMin() default "0";

	/**
	 * Gets the highest minor version of the binary format.
	 * 
	 * @return the highest binary minor version
	 */
	String formatMinorMax() default "0";

	/**
	 * Gets the svn revision.
	 * 
	 * @return the svn revision
	 */
	String revision() default "$Revision: 68149 $";

	/**
	 * Gets the svn head url.
	 * 
	 * @return the svn head url
	 */
	String headUrl() default "$HeadURL: https://svn.example/svn/src/branches/release/R24_0s/platform/compiler/src/safetyloop/ConverterInfo.java $";

	/**
	 * Gets the svn author.
	 * 
	 * @return the svn author
	 */
	String author() default "$Author: jdoe $";

	/**
	 * Gets the svn date of the last change.
	 * 
	 * @return svn date of last change
	 */
	String date() default "$Date: 2010-10-09 09:49:24 +0200 (Sa, 09 Okt 2010) $";
}
