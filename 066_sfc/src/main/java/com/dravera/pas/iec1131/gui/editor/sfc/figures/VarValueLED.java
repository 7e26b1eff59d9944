package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.text.FlowAdapter;
import org.eclipse.swt.graphics.Image;

/**
 * FlowAdapter showing a picture of a LED. Is placed inside a FLow.
 * 
 * 
 */
public class VarValueLED extends FlowAdapter {

	/**
	 * Stores a <code>ImageFigure</code> object. This is the object that is
	 * placed inside and is the picture of the LED.
	 */
	private ImageFigure _varValueLED;

	/**
	 * Builds the FlowAdapter.
	 * This Figure consists of an ImageFigure (which shows the icon of an LED)
	 * which is embedded into a stacked layout.
	 * 
	 */
	public VarValueLED(final ImageFigure ledFigure) {
		super();

		// Set the LED image figure
		_varValueLED = ledFigure;

		// StackLayout makes the child fill the whole adapter, so the LED takes up the flow space
		// the adapter is given.
		setLayoutManager(new StackLayout());

		RectangleFigure rectangleFigure = new RectangleFigure();
		rectangleFigure.setLayoutManager(new StackLayout());
		// The outline is switched off so that no frame is drawn around the LED image.
		rectangleFigure.setOutline(false);

		rectangleFigure.add(_varValueLED);

		add(rectangleFigure);

	}

	/**
	 * Gets the image in the var figure LED.
	 * 
	 * @return The image of the figure.
	 */
	public Image getVarLEDImage() {
		// The image figure is kept as passed in, so getting or setting the image here also changes
		// the caller's ImageFigure.
		return _varValueLED.getImage();
	}

	/**
	 * Sets the image for the var figure LED.
	 * 
	 * @param ledImage
	 *            The image that should be used.
	 */
	public void setVarLEDImage(final Image ledImage) {
		_varValueLED.setImage(ledImage);
	}
}
