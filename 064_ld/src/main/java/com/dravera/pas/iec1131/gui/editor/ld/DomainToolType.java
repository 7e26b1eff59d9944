/*
 * Names four tool modes: default and marquee selection, element and connection creation.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

public enum DomainToolType {
	DEFAULT_SELECTION, ELEMENT_CREATION, MARQUEE_SELECTION, CONNECTION_CREATION
}
