/*
 * Adds nothing to the HAL class it extends; code-generator callers get the inherited behaviour
 * unchanged.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

/**
 * The name of the parameter a parameter assignment sets (IN1 of "IN1 := x"): the HAL's getter,
 * under the name the code generator uses.
 */
public class ParamNameGetter extends com.dravera.pas.hal.internal.semantics.errorsetting.library.ParamNameGetter {

	public ParamNameGetter() {
		super();
	}
}
