/*
 * Names the two frontends, Frontend1 and Frontend2, with no data.
 */
package com.dravera.ssp.compiler.constants;

public enum EFrontend
{
   Frontend1, Frontend2
}
