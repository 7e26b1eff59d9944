/*
 * Exposes a single top margin value for figures that implement it.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

public interface IMarginProvider {

	int getTopMargin();
}
