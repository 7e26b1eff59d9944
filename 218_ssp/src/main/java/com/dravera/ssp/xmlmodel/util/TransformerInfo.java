package com.dravera.ssp.xmlmodel.util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Designation of a class to be a Transformer to a specific type, <p>
 * so that a plugin might evaluate this class in a specific context.<br>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
/**
 *  used to restrict a set of transformations to a certain level specified by an enumeration
 */
public @interface TransformerInfo { 	
	/**
	 * TRANS2CONV is the default when an annotated type does not name a level.
	 */
	enum TransformerType {TRANS2DEFAULT, TRANS2CONV, TRANS2DF, TRANS2TRANS}; 
	public TransformerType TransformerClassType() default TransformerType.TRANS2CONV;
}
