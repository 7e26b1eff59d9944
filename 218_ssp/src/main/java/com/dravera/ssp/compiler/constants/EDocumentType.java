/*
 * Five document kinds, as plain constants: configuration, IL, ST, type and declaration only.
 */
package com.dravera.ssp.compiler.constants;

public enum EDocumentType
{
   CONFIGURATION, IL_DOCUMENT, ST_DOCUMENT, TYPE, DECLARATION_ONLY
}
