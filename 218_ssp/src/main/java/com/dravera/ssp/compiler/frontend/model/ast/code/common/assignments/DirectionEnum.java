/*
 * Direction of a parameter assignment: input, output, or not yet set.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments;

public enum DirectionEnum {
    PARAM_IN, PARAM_OUT, UNDEFINED
}
