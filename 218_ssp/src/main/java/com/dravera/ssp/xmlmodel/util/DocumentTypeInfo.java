package com.dravera.ssp.xmlmodel.util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the document type of the annotated type. It is compared against the documentType attribute of a package
 * in the manifest.<br>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DocumentTypeInfo {	
	/**
	 * The default is only a placeholder; checkPackageDocType compares it case-insensitively after
	 * trimming, so an annotation left at the default fails against any real manifest doctype.
	 */
	public String documentType() default "???";
}
