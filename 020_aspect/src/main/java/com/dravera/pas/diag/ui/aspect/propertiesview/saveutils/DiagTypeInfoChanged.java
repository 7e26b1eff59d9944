/*
 * Five constants naming the general-tab fields a change can concern.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview.saveutils;

/**
 * Which part of a diagnostic's general information the user changed.
 */
public enum DiagTypeInfoChanged {
	DID, PRIORITY, SCOPE, TEXT, COMMENT
}
