/*
 * Rectangle without an outline that wraps a given image figure, stretched by a stack layout, to
 * show a variable's value as an LED image. The image is read and replaced through the wrapped
 * figure.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.swt.graphics.Image;

public class VarValueLEDFigure extends RectangleFigure{
	
	private ImageFigure _varValueLED;
	
	public VarValueLEDFigure(ImageFigure imageFigure){
		super();
		
		setLayout();
		
		addVarLED(imageFigure);
		
		// Turned off so only the image is visible, not the rectangle's border.
		setOutline(false);
	}

	private void setLayout() {
		StackLayout sl = new StackLayout();
		setLayoutManager(sl);
	}

	private void addVarLED(ImageFigure imageFigure) {
		_varValueLED = imageFigure;
		
		add(imageFigure);
		
	}
	
	public Image getVarLEDImage(){
		return _varValueLED.getImage();
	}
	
	public void setVarLEDImage(Image image){
		_varValueLED.setImage(image);
	}
	
	
}
