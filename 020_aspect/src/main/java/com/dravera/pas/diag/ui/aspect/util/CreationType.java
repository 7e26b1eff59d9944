/*
 * Lists the two ways in which CreateDiagnosticParameter can mark a diagnostic's creation.
 */
package com.dravera.pas.diag.ui.aspect.util;

/**
 * How a diagnostic comes into being: new or added from an existing one, or pasted.
 */
public enum CreationType {
	NEWOREXISTING, PASTE
}
