/*
 * Draws a ladder contact from three parts added with border-layout constraints: a left wire ending
 * in a vertical bar, a middle figure from createMiddleFigure that subclasses can replace, and a
 * mirrored right wire. getPreferredSize works out the node width and, as a side effect, rebuilds
 * both side wires through recreateFigure so the bars stay against the middle part. Line thickness
 * and foreground colour are pushed down to the parts.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PolylineShape;
import org.eclipse.draw2d.Shape;
import org.eclipse.draw2d.TextUtilities;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.PlatformUI;

public class ContactFigure extends InvisibleRectangleFigure {

	
	/**
	 * Built in the field initializer, so it runs after the superclass constructor and uses the
	 * line thickness already set there; replaced whenever recreateFigure runs.
	 */
	protected Shape _left = createLeftFigure(LINE_LENGTH);
	protected Shape _right;
	private IToolTipable _middle;
	
	/**
	 * Default width of each side wire; with the default middle width the three preferred widths
	 * add up to 19 + 32 + 19 = 70.
	 */
	protected static final int LINE_LENGTH = 19;
	protected static final int DEFAULT_MIDDLE_RECT_WIDTH = 32;
	
	/**
	 * Label whose tooltip is enriched with model information once setModelObject has been called;
	 * until then it returns the plain label tooltip.
	 */
	protected class ToolTipableLabel extends Label implements IToolTipable {
	
		private IWithID _modelObject;
		private EditPart _editPart;
	
		public ToolTipableLabel() {
			super();
		}
	
		public ToolTipableLabel(String s) {
			super(s);
		}
	
		public void setModelObject(IWithID modelObject, EditPart editPart) {
			_modelObject = modelObject;
			_editPart = editPart;
		}
	
		public IFigure getToolTip() {
			return (_modelObject == null) ? super.getToolTip() : LadderUtility.getToolTipLabel(super.getToolTip(), _modelObject, _editPart);
		}
	
	
	}



	public ContactFigure() {
		this(UIContext.EDITOR);
	}

	public ContactFigure(UIContext uiContext) {

		super(uiContext);

		add(_left, BorderLayout.LEFT);

		_middle = createMiddleFigure();
		
		add(_middle, BorderLayout.CENTER);

		_right = createRightFigure(LINE_LENGTH);
		add(_right, BorderLayout.RIGHT);

	}


	private Shape createLeftFigure(int lineLength) {
		PolylineShape line = getLine(lineLength);
	

		// Half the stroke plus one keeps the bar's stroke inside the shape: a thickness of 2 gives
		// 2, so with length 19 the bar sits at x = 17 and the wire at y = 18 runs into it.
		int mytemp = (getLineThickness() / 2) + 1;
		
		
		line.addPoint(new Point(0, 18));
		line.addPoint(new Point(lineLength - mytemp, 18));
		line.addPoint(new Point(lineLength - mytemp,0));
		line.addPoint(new Point(lineLength - mytemp,36));
		
		return line;

	}

	/**
	 * Mirror of the left wire: the bar is drawn first at x = offset, then the path returns to mid
	 * height and the wire runs out to lineLength.
	 */
	private Shape createRightFigure(int lineLength) {

		PolylineShape line = getLine(lineLength);
		
		int mytemp = (getLineThickness() / 2) + 1;
		
		line.addPoint(new Point(mytemp,0));
		line.addPoint(new Point(mytemp, 36));
		line.addPoint(new Point(mytemp, 18));
		line.addPoint(new Point(lineLength, 18));
		
		return line;
	}

	private PolylineShape getLine(int lineLength) {
		PolylineShape line = new PolylineShape();
		// The height of 36 matches the point coordinates used by both side wires.
		line.setPreferredSize(lineLength, 36);
		line.setLineWidth(getLineThickness());
		return line;
	}


	/**
	 * Side wires take the thickness current when they are built, so a later change has to be
	 * pushed to them here.
	 */
	@Override
	public void setLineThickness(int lineWidth) {
		super.setLineThickness(lineWidth);
		_left.setLineWidth(getLineThickness());
		_right.setLineWidth(getLineThickness());
	}
	
	protected IToolTipable createMiddleFigure() {
		IToolTipable gap = new MiddleFigureContact(getMiddleRectWidth());
		return gap;
	}
	
	protected int getMiddleRectWidth() {
		return DEFAULT_MIDDLE_RECT_WIDTH;
	}

	public IToolTipable getMiddleFigure() {
		return _middle;
	}

	/**
	 * Each call replaces both side wires, so their lengths always match the width returned.
	 */
	public Dimension getPreferredSize(int wHint, int hHint) {
		Dimension size = super.getPreferredSize(wHint, hHint);

		// without fixed node size the side lines grow with the displayed text
		if (!PlatformUI.getPreferenceStore().getBoolean("fixedNodeSize")) {
			int width = 0;
			if (_uiContext == UIContext.POWERFLOW) {
				width = _containerFigure.getPreferredSize().width;
			} else {
				// Outside the powerflow view the width follows the variable name measured in the
				// small bold font.
				width = TextUtilities.INSTANCE.getStringExtents(getVarName(),SWTConstants.SMALL_FONT_BOLD).width;
			}
			
			// Adds 16 pixels of padding and splits the extra width over the two wires, e.g. text
			// 80 wide with middle 32 gives size 96 and wires of (80 - 32 + 16) / 2 = 32, and 32 +
			// 32 + 32 = 96.
			if (width + 16 > getMinimumWidth()) {
				size.width = width + 16;			
				
				int lineWidth = (width - getMiddleRectWidth() + 16) / 2;
				recreateFigure(lineWidth );
			} else {
				size.width = getMinimumWidth();
				recreateFigure(LINE_LENGTH);
			}
			
		} else {
			// With fixed node size only non-editor views widen the node by the variable value
			// widths, half going to each wire; 30 extra pixels make each wire 19 + 15 = 34.
			int addVarValueWidth = _uiContext == UIContext.EDITOR ? 0 : _containerFigure.calcVarValueWidths();
			int extraLineWidth = 0;
			if (addVarValueWidth > 0) {
				extraLineWidth = addVarValueWidth / 2;
			}
			size.width = getMinimumWidth() + addVarValueWidth;
			recreateFigure(LINE_LENGTH + extraLineWidth);
		}
		
		return size;
	}


	/**
	 * The old wires are removed first so they do not stay among the children next to the new ones.
	 */
	protected void recreateFigure(int lineWidth) {
		remove(_left);
		remove(_right);
		
		_left = createLeftFigure(lineWidth);
		_right = createRightFigure(lineWidth);

		add(_left, BorderLayout.LEFT);
		add(_right, BorderLayout.RIGHT);
	}

	public void setForegroundColor(Color fg) {
		super.setForegroundColor(fg);
		_left.setForegroundColor(fg);
		_middle.setForegroundColor(fg);
		_right.setForegroundColor(fg);
	}

}
