package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Font;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * This is the custom figure to draw a Connector Label.
 * @see IOConnectorFigure
 */
public class IOConnectorLabelFigure extends Figure {
	
	// the default font used by the labels
	/** The font family. */
	private final String _fontStyle = "Arial";
	
	/** The font size. */
	private final int FONT_SIZE = 7;
	
	/**
	 * Instantiates a new IO connector label figure.
	 */
	public IOConnectorLabelFigure(String fontTxt,int position) {

		// Create layout manager
		GridLayout layout = new GridLayout();
		// The default GridLayout has a single column, so an overline, when added, sits in the row
		// above the label text.
		setLayoutManager(layout);
		
		Label lbl = new Label();
		// The style value 0 is SWT.NORMAL, so the labels are plain 7-point Arial.
		Font font = SWTResourceManager.getFont(_fontStyle,FONT_SIZE,0,false,false);

		lbl.setFont(font);
		lbl.setText(fontTxt);
		lbl.setForegroundColor(ITheme.DARK_GREY);
		
		// The value 2 is passed as the vertical alignment. The horizontal alignment is the SWT
		// side given by the caller.
		GridData data = new GridData(position,2,true,true);
		
		/*Check if the label is equal to Fault then we have to put an over line this is different to an underline (i.e. E-STOP_CHANNEL1)*/
		if (fontTxt.equals("FAULT"))
		{
			//Draw line here
			addOverlineToLabel(lbl,position,layout);
		}
		// The label is added after the overline so that, in the one-column grid, the line appears
		// above the text.
		add(lbl,data);
		
	}
	


	/**
	 * Draw an over line to the top of a label
	 *
	 * @param lbl the label
	 * @param position the position 
	 * @param layout the layout use to add more rows
	 */
	private void addOverlineToLabel(Label lbl,int position, GridLayout layout) {
		
		// One pixel of spacing separates the overline from the text below it.
		layout.verticalSpacing = 1;
		GridData lineData = new GridData(position,2,false,false);
		
		/*A rectangle figure for the over line*/
		RectangleFigure overline = new RectangleFigure();
		/*Get the dim of the text*/
		int width =lbl.getTextBounds().width;

		/*The width should be equal to the width of the text and 1 pixel in height*/
		overline.setPreferredSize(new Dimension(width,1));
		add(overline,lineData);
	}




}
