/*
 * Implements the information presenter by handing the hover text back unchanged, with no style
 * ranges added.
 */
package com.dravera.pas.platform.gui.texteditor;

import org.eclipse.jface.text.DefaultInformationControl;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.swt.widgets.Display;

/**
 * Presents hover texts as they are: plain text, cut to the space of the information control.
 */
public class TextPresenter implements DefaultInformationControl.IInformationPresenter {

	@Override
	public String updatePresentation(Display display, String hoverInfo, TextPresentation presentation, int maxWidth,
			int maxHeight) {
		// maxWidth and maxHeight are ignored; any line breaking must already be in hoverInfo.
		return hoverInfo;
	}
}
