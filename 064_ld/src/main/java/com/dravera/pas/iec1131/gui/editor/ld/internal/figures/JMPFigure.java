/*
 * Contact figure for a jump. The middle part inherited from ContactFigure gets a centered JMP
 * label in the bigger font, with a minimum figure width of 90 and a middle width of 52.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Label;

public class JMPFigure extends ContactFigure {
	
	private static final String JMP = "JMP";

	public JMPFigure(){
		this(UIContext.EDITOR);
	}
	
	public JMPFigure(UIContext uiContext){
		super(uiContext);
	}
	
	@Override
	protected IToolTipable createMiddleFigure(){
		IToolTipable middle = super.createMiddleFigure();
		
		Label label = new Label(JMP);
		label.setFont(SWTConstants.BIGGER_FONT);
		
		middle.add(label, BorderLayout.CENTER);
		
		return middle;
	}
	
	@Override
	protected int getMinimumWidth() {
		return 90;
	}
	
	@Override
	protected int getMiddleRectWidth() {
		return 52;
	}
	
}
