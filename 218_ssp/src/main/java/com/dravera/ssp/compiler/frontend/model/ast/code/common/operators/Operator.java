/*
 * Declares an empty class with no fields, methods or explicit supertype.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

public class Operator {

}
