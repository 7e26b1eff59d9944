package com.dravera.ssp.xmlmodel.util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the own version of the annotated type.<br>
 * <p>
 * This version indicates the interface and corresponding semantic of the binary. The revision fields hold the
 * svn keywords of the source.
 */
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::xml2bin.interface")
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface OwnVersionInfo {
	/**
	 * @return the majorVersion	contains the approx. modelversion
	 */
	public String majorVersion() default "0";
	/**
	 * @return the minorVersion	contains the variation of the modelversion
	 */
	public String minorVersion() default "0";
	/**
	 * @return the revisionNr
	 */
	public String revisionNr() default "$Revision: 60413 $";
	/**
	 * @return the revisionUrl
	 */
	public String revisionUrl() default "$HeadURL: https://svn-server.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/renretra/com/dravera/ssp/xmlmodel/util/OwnVersionInfo.java $";
	/**
	 * @return the revisionAuthor
	 */
	public String revisionAuthor() default "$Author: jsmith $";
	/**
	 * @return the revisionDate
	 */
	public String revisionDate() default "$Date: 2010-02-17 11:35:49 +0100 (Mi, 17 Feb 2010) $";
}
