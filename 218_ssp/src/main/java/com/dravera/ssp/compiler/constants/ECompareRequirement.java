/*
 * Four compare choices with no attached data: NONE, ALL, FRONTEND and BACKEND.
 */
package com.dravera.ssp.compiler.constants;

public enum ECompareRequirement
{
   NONE, ALL, FRONTEND, BACKEND
}
