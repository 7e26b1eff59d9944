/*
 * Two code kinds, C_CODE and BIN_CODE, carrying no data.
 */
package com.dravera.ssp.compiler.constants;

public enum ECodeType
{
   C_CODE, BIN_CODE 
}
