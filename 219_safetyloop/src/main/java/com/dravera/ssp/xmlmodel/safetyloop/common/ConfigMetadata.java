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
	 * Gets the compiler name.
	 * 
	 * @return the name
	 */
	String name() default "???";

	/**
	 * Gets the source id.
	 * 
	 * @return the source id
	 */
	String sourceId() default "0";

	/**
	 * Gets the source version.
	 * 
	 * @return the source version
	 */
	String sourceVersion() default "0";

	/**
	 * Gets the svn date.
	 * 
	 * @return the svn date
	 */
	String sourceDate() default "0";

	/**
	 * Gets the svn revision.
	 * 
	 * @return the svn revision
	 */
	String sourceRevision() default "0";

	/**
	 * Gets the svn path.
	 * 
	 * @return the svn path
	 */
	String sourcePath() default "0";

	/**
	 * Gets the svn branch.
	 * 
	 * @return the svn branch
	 */
	String sourceBranch() default "0";

	/**
	 * Gets the svn revision.
	 * 
	 * @return the svn revision
	 */
	String revisionTag() default "$Revision: 68149 $";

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
	String lastChanged() default "$Date: 2010-10-09 09:49:24 +0200 (Sa, 09 Okt 2010) $";
}
