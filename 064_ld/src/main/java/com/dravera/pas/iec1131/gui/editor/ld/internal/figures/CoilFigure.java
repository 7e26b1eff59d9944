/*
 * Draws a ladder coil as a left wire stub, a middle circle and a right wire stub, placed in the
 * left, center and right regions with BorderLayout constraints. Line thickness and foreground
 * colour set on the coil are passed on to all three parts. Each preferred-size query also rebuilds
 * the side stubs, so the coil stretches to fit either the variable name text or, when node size is
 * fixed, the value figures shown outside the editor.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineShape;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.Shape;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.TextUtilities;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.PlatformUI;

public class CoilFigure extends InvisibleRectangleFigure 
{
	/**
	 * Both stubs are replaced on each recreateFigure call, and the setters below reach whichever
	 * stubs are current at that moment.
	 */
	private Shape _left;
	private Shape _right;
	
	private CoilMiddleFigure _middle;
	
	/**
	 * Width added for each VarValueFigure child in calcVarValueWidths.
	 */
	private static final int DEFAULT_MIDDLE_RECT_WIDTH = 50;
	/**
	 * Default length of each side stub, used when the name fits within the minimum width.
	 */
	private static final int HORIZONTAL_LINE_LENGTHS = 14;
	private static final int ELLIPSE_PREFEREED_WIDTH = 30;
	private static final int ELLIPSE_PREFERRED_HEIGHT = 30;
	
	public CoilFigure() {this(UIContext.EDITOR);}
	public CoilFigure(UIContext uiContext) 
	{
		super(uiContext);
		
		_left=getLineFigure(HORIZONTAL_LINE_LENGTHS);
		add(_left,BorderLayout.LEFT);
		_middle = createMiddleFigure();
		add(_middle,BorderLayout.CENTER);
		_right=getLineFigure(HORIZONTAL_LINE_LENGTHS);
		add(_right,BorderLayout.RIGHT);
	}
	
	@Override
	public IToolTipable getMiddleFigure() {return _middle;}
	
	@Override
	public void setLineThickness(int lineWidth) 
	{
		// The superclass stores the value, and the children read it back through getLineThickness
		// so that they match what was kept.
		super.setLineThickness(lineWidth);
		_left.setLineWidth(getLineThickness());
		_right.setLineWidth(getLineThickness());
		_middle.setEllipseLineWidth(getLineThickness());
	}
	
	/**
	 * Hook for subclasses to supply a different middle figure; the constructor calls it once.
	 */
	protected CoilMiddleFigure createMiddleFigure(){
		
		return new CoilMiddleFigure();
	}
	
	/**
	 * leftBorder and rightBorder become empty side boxes of those widths around a stacked,
	 * outline-less rectangle in the center.
	 */
	protected Figure createBorderFigure(int leftBorder,int rightBorder)
	{	
		Figure parent = createMarginFigure(0,rightBorder,0,leftBorder);
		Figure child = new Figure();
		child.setLayoutManager(new StackLayout());
		RectangleFigure border = new RectangleFigure();
		border.setOutline(false);
		child.add(border);
		parent.add(child,BorderLayout.CENTER);
		return parent;
	}
	
	/**
	 * Each side with a positive size gets an empty box of that thickness in the matching region;
	 * zero or negative sizes add nothing, so the center takes that space.
	 */
	public Figure createMarginFigure(int top,int right,int bottom,int left)
	{	
		Figure container = new Figure();
		container.setLayoutManager(new BorderLayout());
		
		if(top > 0) 
		{
			IFigure box = createBoxFigure(-1,top);
			container.add(box,BorderLayout.TOP);
		}
		if(right >  0)
		{
			IFigure box = createBoxFigure(right,-1);
			container.add(box,BorderLayout.RIGHT);
		}
		if(bottom > 0)
		{
			IFigure box = createBoxFigure(-1,bottom);
			container.add(box,BorderLayout.BOTTOM);
		}
		if(left > 0)
		{
			IFigure box = createBoxFigure(left,-1);
			container.add(box,BorderLayout.LEFT);
		}
		
		return container;
	}
	
	/**
	 * The arguments become the box's preferred size; callers pass -1 for the dimension they leave
	 * open.
	 */
	private IFigure createBoxFigure(int width,int height)
	{
		Figure f = new Figure();
		f.setPreferredSize(width,height);
		return f;
	}
	
	/**
	 * The line runs at y=18 in a box 36 pixels high, so the wire sits halfway up the stub;
	 * lineLength sets both the line's end and the preferred width.
	 */
	private PolylineShape getLineFigure(int lineLength)
	{
		PolylineShape line = new PolylineShape();
		line.addPoint(new Point(0,18));
		line.addPoint(new Point(lineLength,18));
		line.setLineWidth(getLineThickness());
		line.setPreferredSize(lineLength,36);
		return line;
	}
	
	/**
	 * The circle's preferred size is 30 by 30 pixels, and antialiasing smooths its outline.
	 */
	private Ellipse getHalfEllipseFigure()
	{
		Ellipse halfEllipse = new Ellipse();
		halfEllipse.setAntialias(SWT.ON);
		halfEllipse.setLineWidth(getLineThickness());
		halfEllipse.setPreferredSize(ELLIPSE_PREFEREED_WIDTH,ELLIPSE_PREFERRED_HEIGHT);
		return halfEllipse;
	}
	
	@Override
	public Dimension getPreferredSize(int wHint, int hHint) 
	{
		Dimension size = super.getPreferredSize(wHint, hHint);
		// With the fixedNodeSize workbench preference off, the width follows the displayed
		// variable name.
		if(!PlatformUI.getPreferenceStore().getBoolean("fixedNodeSize"))
		{
			int width = 0;
			// In powerflow the variable container's preferred width is used; otherwise the name's
			// extent in the small bold font.
			if(_uiContext == UIContext.POWERFLOW) width = _containerFigure.getPreferredSize().width;
			else width = TextUtilities.INSTANCE.getStringExtents(getVarName(),SWTConstants.SMALL_FONT_BOLD).width;
			if(width + 16 > getMinimumWidth())
			{
				size.width = width + 16;
				// Each stub takes half of the extra width: a 100-pixel name gives a width of 116
				// and stubs of (100-50+16)/2 = 33.
				int lineWidth = (width-50+16)/2;	
				recreateFigure(lineWidth);
			}
			else
			{
				size.width = getMinimumWidth();
				recreateFigure(HORIZONTAL_LINE_LENGTHS);
			}
		}
		else
		{
			// Value widths are added only outside the editor, half to each stub: two
			// VarValueFigures add 100 pixels, which is 50 more per stub.
			int addVarValueWidth = _uiContext == UIContext.EDITOR ? 0 : calcVarValueWidths();
			int extraLineWidth = 0;
			if(addVarValueWidth > 0) {extraLineWidth = addVarValueWidth/2;}
			size.width = getMinimumWidth() + addVarValueWidth; 
			recreateFigure(HORIZONTAL_LINE_LENGTHS + extraLineWidth);
		}
		return size;
	}
	
	/**
	 * Removes the side stubs and adds new ones of the given length back into the left and right
	 * regions; the new stubs take the current line thickness.
	 */
	protected void recreateFigure(int lineWidth)
	{
		remove(_left);
		remove(_right);
		_left = getLineFigure(lineWidth);
		_right = getLineFigure(lineWidth);
		add(_left,BorderLayout.LEFT);
		add(_right,BorderLayout.RIGHT);
	}

	/**
	 * Adds 50 pixels for each VarValueFigure and the LED image width for each VarValueLEDFigure
	 * among the container's children; other children add nothing.
	 */
	protected int calcVarValueWidths()
	{
		int additionalWidth = 0;
		for(Object child:_containerFigure.getChildren())
		{
			if(child instanceof VarValueFigure)
				additionalWidth += DEFAULT_MIDDLE_RECT_WIDTH;
			else if(child instanceof VarValueLEDFigure)
				additionalWidth += ((VarValueLEDFigure)child).getVarLEDImage().getBounds().width;
		}
		return additionalWidth;
	}
	
	/**
	 * The rectangle is added after the circle, so the stack layout paints it over the circle's
	 * middle, between 7-pixel side margins.
	 */
	protected class CoilMiddleFigure extends ToolTipableFigure
	{
		private Shape _ellipse;
		
		public CoilMiddleFigure() 
		{
			setLayoutManager(new StackLayout());
			_ellipse = getHalfEllipseFigure();
			add(_ellipse);
			
			Figure figure1=createBorderFigure(7,7);
			add(figure1);
		}
		
		void setEllipseLineWidth(int lineWidth){_ellipse.setLineWidth(lineWidth);}
	}
	
	@Override
	public void setForegroundColor(Color fg) 
	{
		// Passed on to all three current parts so that the stubs and the circle share the colour.
		super.setForegroundColor(fg);
		_left.setForegroundColor(fg);
		_middle.setForegroundColor(fg);
		_right.setForegroundColor(fg);
	}
	
}
