/*
 * ULabel variant that measures its text width in the small bold font rather than its own font, and
 * draws its underline one pixel higher.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.TextUtilities;

public class ULabelPrime extends ULabel {

	@Override
	public int getTextWidth() {
		String textWithEllipsis = getText();
		return TextUtilities.INSTANCE.getStringExtents(textWithEllipsis, SWTConstants.SMALL_FONT_BOLD).width;
	}

	public ULabelPrime(){
		this(true);
	}
	
	public ULabelPrime(boolean enableTooltip){
		super(enableTooltip);
	}

}
