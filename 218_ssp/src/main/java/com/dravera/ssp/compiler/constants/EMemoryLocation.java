/*
 * Two memory places with no data: STACK and HEAP.
 */
package com.dravera.ssp.compiler.constants;

public enum EMemoryLocation
{
   STACK, HEAP

}
