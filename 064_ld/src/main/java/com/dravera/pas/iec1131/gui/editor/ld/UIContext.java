/*
 * Lists the two UI contexts, EDITOR and POWERFLOW, and declares no other members.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

public enum UIContext
{
	EDITOR,POWERFLOW
}
