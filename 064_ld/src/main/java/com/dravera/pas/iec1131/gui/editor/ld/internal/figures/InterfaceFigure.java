package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.Iterator;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.Shape;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class InterfaceFigure extends Figure implements WithAnchor, IWithAssignmentAndInterfaceFigureParts {
	
	// Interface specific constants
	public static final int ELLIPSE_SIZE = 12;
	public static final int INTERFACE_HEIGHT = 18;
	public static final int LINE_WIDTH = 5;	
	public static final int LABELS_MARGIN_INSET = 2;
	

	/**
	 * Enum type to reflect Input/Output socket interface.
	 */
	public enum SocketType {
		INPUT, OUTPUT
	}

	/**
	 * Socket interface type (i.e. Input/Output)
	 */
	private SocketType _socketInterfaceType;

	/**
	 * The extended line figure comprised of ellipse and line. 
	 */
	private EllipseWithLine _ellipseWithLine;
	
	/**
	 * Interface label.
	 */
	private ULabel _interfaceLabel;
	
	/**
	 * The label containing the name of preceding/succeeding IObject.
	 */
	private ULabel _primeObjectLabel;
	
	/*
	 * Various width hints
	 */
	public static int DEFAULT_PRIME_LABEL_WIDTH = 30;
	public static int DEFAULT_INTERFACE_LABEL_WIDTH = 100;
	public int _primeLabelWidthHint = DEFAULT_PRIME_LABEL_WIDTH;
	private int _interfaceLabelWidthHint = DEFAULT_INTERFACE_LABEL_WIDTH;

	/**
	 * Indicator if this is the first socket (ENO/EN) on an IFunctionBox.
	 */
	private boolean _isFirstSocket = true;
	
	private boolean _debug = false;
	
	/**
	 * The Constructor.
	 * @param socketInterfaceType Socket interface type (i.e. Input/Output). Non-null value required!
	 * @param isFirstSocket Indicator if this is the first socket (ENO/EN) on an IFunctionBox.
	 * @throws NullPointerException When socketInterfaceType is null. 
	 */
	public InterfaceFigure (SocketType socketInterfaceType, boolean isFirstSocket) {
		// isFirstSocket = true: for 'Fist-socket' that is the interface with ENO/EN
		_isFirstSocket = isFirstSocket;
		
		// The socket type must be set before the labels and the ellipse are created, since their
		// alignment and line direction read it.
		_socketInterfaceType = socketInterfaceType;
		
		/*
		 * Grid layout with 3 columns (i.e. prime-object label, line-ellipse and interface label),
		 * without spacing and margins.
		 */
		GridLayout layout = new GridLayout(3, false);
		// Spacing and margins are zeroed so the three cells touch and the line runs straight into
		// both labels without gaps.
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		setLayoutManager(layout);
		
		// Create label for interface/ socket name.
		_interfaceLabel = createInterfaceLabel();		
		
		// Create ellipse with line
		_ellipseWithLine = new EllipseWithLine(ELLIPSE_SIZE,LINE_WIDTH,_socketInterfaceType==SocketType.INPUT);
		
		// Create label for preceding/succeeding object
		if (!isFirstSocket)
			_primeObjectLabel = createPrimeLabel();
		
		/*
		 * Set up figure's children according to
		 * their Input/Output nature and 
		 * first-socket status.
		 */
		addInterfaceFigureChildren();		
	}
	
	/**
	 * Helper method to create iterface-label.
	 * @return Interface-label
	 */
	private ULabel createInterfaceLabel() {
		ULabel lblInterface = new ClickableTextLabel();
		lblInterface.setFont(SWTConstants.INTERFACE_FONT);
		// Input labels sit left, next to the ellipse on their left; output labels sit right, next
		// to the ellipse on their right.
		lblInterface.setLabelAlignment(_socketInterfaceType==SocketType.INPUT ? PositionConstants.LEFT : PositionConstants.RIGHT);
		lblInterface.setBorder(new MarginBorder(0,LABELS_MARGIN_INSET,0,LABELS_MARGIN_INSET));
		return lblInterface;
	}
	
	/**
	 * Helper method to create prime-object label.
	 * @return Prime-object label
	 */
	private ULabel createPrimeLabel() {
		ULabel lblPrimeObject = new ULabelPrime();
		// The placeholder is set before font and border, and the call also installs a tooltip
		// holding the placeholder text.
		setPrimeObjectName("<....>", lblPrimeObject);
		lblPrimeObject.setFont(SWTConstants.INTERFACE_FONT);
		lblPrimeObject.setBorder(new MarginBorder(0,LABELS_MARGIN_INSET,0,LABELS_MARGIN_INSET));
		// Alignment mirrors the interface label so the prime name always hugs the ellipse side.
		lblPrimeObject.setLabelAlignment(_socketInterfaceType==SocketType.INPUT ? PositionConstants.RIGHT : PositionConstants.LEFT);
		return lblPrimeObject;
	}
	
	/**
	 * Sets the children of this InterfaceFigure depending upon the Input/Output nature
	 * and of the interface is the first socket or not.
	 */
	private void addInterfaceFigureChildren() {
		// A socket type outside INPUT and OUTPUT adds no children at all.
		switch (_socketInterfaceType) {
			case INPUT: addChildrenAsInputInterface(); break;
			case OUTPUT: addChildrenAsOutputInterface(); break;
		}
	}
		
	/**
	 * Adds children of this InterfaceFigure as an Input interface.
	 */
	private void addChildrenAsInputInterface() {

		// add prime-object label
		if (!_isFirstSocket) {
			GridData primeLabelGridData = new GridData();
			primeLabelGridData.widthHint = DEFAULT_PRIME_LABEL_WIDTH;
			primeLabelGridData.heightHint = INTERFACE_HEIGHT;
			add(_primeObjectLabel, primeLabelGridData);
		}
		
		// add ellipse
		GridData ellipseGridData = new GridData();
		// A first socket has no prime label, so the ellipse spans two cells to keep the
		// three-column grid filled.
		ellipseGridData.horizontalSpan = _isFirstSocket ? 2 : 1;
		add(_ellipseWithLine, ellipseGridData);
		
		// add interface-label
		GridData interfaceLabelGridData = new GridData();
		interfaceLabelGridData.widthHint = DEFAULT_INTERFACE_LABEL_WIDTH;
		interfaceLabelGridData.heightHint = INTERFACE_HEIGHT;
		add(_interfaceLabel, interfaceLabelGridData);
	}
	
	/**
	 * Adds children of this InterfaceFigure as an Output interface.
	 */
	private void addChildrenAsOutputInterface() {

		// add interface-label
		GridData interfaceLabelGridData = new GridData();
		interfaceLabelGridData.widthHint = DEFAULT_INTERFACE_LABEL_WIDTH;
		interfaceLabelGridData.heightHint = INTERFACE_HEIGHT;
		add(_interfaceLabel, interfaceLabelGridData);
		
		// add ellipse
		GridData ellipseGridData = new GridData();
		// Same two-cell span as for inputs, so first and later sockets line up in the same
		// columns.
		ellipseGridData.horizontalSpan = _isFirstSocket ? 2 : 1;
		add(_ellipseWithLine, ellipseGridData);
		
		// add prime-object label
		if (!_isFirstSocket) {
			GridData primeLabelGridData = new GridData();
			primeLabelGridData.widthHint = DEFAULT_PRIME_LABEL_WIDTH;
			primeLabelGridData.heightHint = INTERFACE_HEIGHT;
			add(_primeObjectLabel, primeLabelGridData);
		}
	}

	@Override
	public ConnectionAnchor getAnchor(Position position) {
		// A new anchor is built per call; its location is read from the ellipse bounds each time,
		// so it follows layout changes.
		return new AbstractConnectionAnchor(this) {

			@Override
			public Point getLocation(Point reference) {
				// The reference point is ignored.
				// TODO: Take care of position here
				Rectangle rect = _ellipseWithLine.getBounds().getCopy();
				// Bounds are converted to absolute coordinates because connections are routed
				// outside this figure's coordinate space.
				_ellipseWithLine.translateToAbsolute(rect);
				Point anchorPoint = null;
				switch (_socketInterfaceType) {
					// Inputs connect at the left edge of the ellipse part and outputs at the
					// right, matching the order the children are added in.
					case INPUT: anchorPoint = rect.getLeft(); break;
					case OUTPUT: anchorPoint = rect.getRight(); break;
				}
				return anchorPoint;
			}
		};
	}
	
	@Override
	public IFigure getAssignmentFigure() {
		// On a first socket this is null, because no prime label is created there.
		return _primeObjectLabel;
	}

	@Override
	public IFigure getInterfaceFigure() {
		return _interfaceLabel;
	}
	
	@Override
	public ULabel getAssignmentLabel() {
		return _primeObjectLabel;		
	}
		
	public ULabel getPrimeObjectLabel() {
		// Returns null on a first socket, like getAssignmentFigure.
		return (ULabel)getAssignmentFigure();
	}
	
	public ULabel getInterfaceLabel() {
		return (ULabel)getInterfaceFigure();
	}

	public Shape getEllipse() {
		return _ellipseWithLine.getCirclePart();
	}

	public EllipseWithLine getEllipseWithLine() {
		return _ellipseWithLine;
	}

	public void setInterfaceLabelWidthHint(int width) {
		_interfaceLabelWidthHint = width;
	}
	
	public void setPrimeLabelWidthHint(int w) {
		_primeLabelWidthHint = w;
	}
	
	/**
	 * Sets the name of preceding/succeeding IObject. If the name is empty then a default place holder is set.
	 * @param primeObjectLable The name of preceding/succeeding IObject.
	 */
	public void setPrimeObjectName(String primeObjectLable) {
		// On a first socket _primeObjectLabel is null, so this call would fail there.
		setPrimeObjectName(primeObjectLable, _primeObjectLabel);
	}
	
	private void dumpFigure() {
		if (_debug) {
			if (_socketInterfaceType == SocketType.INPUT && !_isFirstSocket) {		
				System.out.println("================= Input : " + _interfaceLabel.getText() + " =================");
				System.out.println(">>>>> _primeObjectLabel Width = " + _primeObjectLabel.getBounds().width );
				System.out.println(">>>>> _ellipseWithLine Width = " + _ellipseWithLine.getBounds().width );
				System.out.println(">>>>> _interfaceLabel Width = " + _interfaceLabel.getBounds().width );
				System.out.println(">>>>> Total Width = " + (_primeObjectLabel.getBounds().width + _ellipseWithLine.getBounds().width + _interfaceLabel.getBounds().width));
				System.out.println("\n");
			}	
			if (_socketInterfaceType == SocketType.INPUT && _isFirstSocket) {		
				System.out.println("================= Input : EN =================");
				System.out.println(">>>>> _ellipseWithLine Width = " + _ellipseWithLine.getBounds().width );
				System.out.println(">>>>> _interfaceLabel Width = " + _interfaceLabel.getBounds().width );	
				System.out.println(">>>>> Total Width = " + (_ellipseWithLine.getBounds().width + _interfaceLabel.getBounds().width));
				System.out.println("\n");
			}
		}
	}

	
	public void setPrimeObjectName(String primeObjectName, ULabel primeObjectLabel) {
		// if primeObjectName is empty set the default text
		if (primeObjectName == null || primeObjectName.equals(""))  {
			primeObjectLabel.setText("<....>");
			ColoringInfo cinfo = new ColoringInfo(SWTConstants.NO_ERROR_COLOR, null, null, SWTConstants.INTERFACE_FONT);
			primeObjectLabel.setProperties(cinfo);
		}
		else {
			primeObjectLabel.setText(primeObjectName);
		}

		// set primeObjectName as tooltip
		Label tooltip = new Label(primeObjectLabel.getText());
		primeObjectLabel.setToolTip(tooltip);
	}
	
	/**
	 * Sets the width hint for the cell holding the prime object label.
	 * This is different from the 'PrimeObjectLabel' since the cell has
	 * the added margin.
	 */
	public void setPrimeObjContainerSize(int w) {
		setPrimeLabelWidthHint(w);
		// On a first socket the label is null and has no GridData constraint, so nothing changes
		// beyond the stored hint.
		Object constraint = getLayoutManager().getConstraint(_primeObjectLabel);
		if (constraint instanceof GridData){
			((GridData)constraint).widthHint = _primeLabelWidthHint +(2 *LABELS_MARGIN_INSET);
			if (getParent() != null) {
				// The parent tree is invalidated so the new width hint takes effect in the next
				// layout pass.
				getParent().invalidateTree();				
			}
		}
	}
	
	/**
	 * Sets the given text to the interface label.
	 * Also modifies the constraint given to it's parent in order to scale the width of the label.
	 * 
	 * @param text
	 */
	public void setTextToInterfaceLabel(String text){
		_interfaceLabel.setText(text);
		Object constraint = getLayoutManager().getConstraint(_interfaceLabel);
		if (constraint instanceof GridData){
			((GridData)constraint).widthHint = _interfaceLabelWidthHint +(2 *LABELS_MARGIN_INSET);
			if (getParent() != null) {
				getParent().invalidateTree();				
			}
		}
	}

	/**
	 * @return Indicator if this is the first socket on an IFunctionBox.
	 */
	public boolean isFirstSocket() {
		return _isFirstSocket;
	}

	/**
	 * Modifies the length of the line of the extended line figure (used to represented InterfaceFigure)
	 * @param w Width of the line
	 */
	public void resizeExtendedLineFigureWidth(int w) {
		// For example, w = 20 gives 20 + 5 + 4 = 29 for the line length.
		int totalLengthOfLine = w + LINE_WIDTH + 4;
		_ellipseWithLine.updateLineLength(totalLengthOfLine);
	}

	/**
	 * Sets the given line width to both the line and the circle part.
	 */
	public void setLineThickness(int lineThickness) {
		_ellipseWithLine.getLinePart().setLineWidth(lineThickness);
		_ellipseWithLine.getCirclePart().setLineWidth(lineThickness);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.Figure#setForegroundColor(org.eclipse.swt.graphics.Color)
	 */
	@Override
	public void setForegroundColor(Color fg) {
		// Only the ellipse and line take the colour; the labels and this figure keep their own
		// foreground.
		_ellipseWithLine.setForegroundColor(fg);
	}
	
	/**
	 * Overridden to check if one of its children contains the given point.
	 */
	@Override
    public boolean containsPoint(int x, int y) {
		// Hit testing uses only the children, so empty grid space between or around them is not
		// clickable.
		for (Iterator iter = getChildren().iterator(); iter.hasNext();) {
			Object o = iter.next();
			if (o instanceof Figure)  {
				Figure f = (Figure)o;
				if (f.containsPoint(x, y))
					return true;
			}
		}
		return false;
    }
	
	/**
	 * Special class type of ULabel to consider the text-label if thins contains a point 
	 * which is inside its bounds and at the content-box. 
	 */
	private class ClickableTextLabel extends ULabel {
		@Override
		public boolean containsPoint(int x, int y) {
			// Only the drawn text counts as a hit; the rest of the label's width and its margins
			// do not.
			int textWidth = getTextWidth();
			int textOriginXCoord = getTextOrigin().x();
			// Y is tested against the full label height, X only against the text extent.
			if (y >= bounds.y && y < bounds.y + bounds.height && 
					x >= textOriginXCoord && x < textOriginXCoord + textWidth)
				return true;
			return false;
		}
	}
}
