/*
 * A two-value choice of how the editor shows a device: GENERAL or PSS67.
 */
package com.dravera.pas.hwconfig.diagram;

/**
 * How the hardware configuration editor shows a device: the general (PSSu) module bus with its
 * diagram, or the fixed configuration of an IP67 (PSS67) device.
 */
public enum EditorDisplayType {
	GENERAL,
	PSS67
}
