/*
 * Holds one image, loaded from the editor plugin's bundle when the class is first initialised; the
 * private constructor keeps the class from being instantiated.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.common;

import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.swt.graphics.Image;

/**
 * Images shared by the multi editor's property sections.
 */
public final class PmultiGuiConstants {

	/** The error sign shown beside an invalid value. */
	public static final Image ERROR_IMAGE = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/error.gif"); //$NON-NLS-1$

	private PmultiGuiConstants() {
	}
}
