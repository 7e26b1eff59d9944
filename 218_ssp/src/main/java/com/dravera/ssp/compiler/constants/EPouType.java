/*
 * The three POU kinds: program, function block and function.
 */
package com.dravera.ssp.compiler.constants;

public enum EPouType
{
   PROGRAM, FUNCTION_BLOCK, FUNCTION
}
