/*
 * Draws one input or output socket of a ladder-diagram block in the power-flow debug view. It uses
 * a three-column grid holding an interface label, an ellipse-with-line connector and, unless this
 * is the first socket, a container for the assigned variable name (the prime object). The
 * constructor fixes the socket type and first-socket flag, builds the children, adds them in
 * mirrored order for inputs and outputs, then sets a border. Connection anchors are computed from
 * the ellipse bounds each time they are asked for. Callers tune grid width hints and line size,
 * and add or remove watched-value figures in containers they pass in.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.AnchorEditPartPF;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.EllipseWithLine;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarContainerFigureAccess;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IWithAssignmentAndInterfaceFigureParts;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InterfaceFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InterfaceVarNameFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InterfaceVarValueFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.LDLabelDataContainer;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabelPrime;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarNameFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueLEDFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.WithAnchor;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.List;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.LayoutManager;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.Shape;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class InterfaceFigurePF extends Figure implements WithAnchor,
		IVarContainerFigureAccess, IWithAssignmentAndInterfaceFigureParts {

	public static final int ELLIPSE_SIZE = 12;
	public static final int INTERFACE_HEIGHT = 18;
	public static final int LINE_WIDTH = 5;

	/**
	 * Left and right margin of the interface label, 2 px on each side.
	 */
	private static final int LABELS_MARGIN_INSET = 2; // not for prime object.

	/**
	 * Equals LINE_WIDTH (5). Non-first sockets use it as a left border for inputs and a right
	 * border for outputs, so the gap sits on the prime-object side.
	 */
	public static final int PRIMARY_MARGIN_OFFSET = LINE_WIDTH; // space between
																	// lines to
																	// area where
																	// prime is
																	// located.

	// offset from top in case of EN/ENO
	public static final int EN_ENO_TOP_OFFSET = 20;

	/**
	 * Chosen once in the constructor. It drives label alignment, child order, which side gets the
	 * border and which ellipse edge the anchor uses.
	 */
	private InterfaceFigure.SocketType _socketInterfaceType;

	private EllipseWithLine _ellipseWithLine;

	private ULabel _interfaceLabel;

	/**
	 * When true, no prime container is built, so the prime fields below stay null.
	 */
	private boolean _isFirstSocket = true;

	// prime container and labels; only created when this is not the first socket.
	private LDLabelDataContainer _primeObjNameAndValContainer;
	/**
	 * Null for the first socket, so getPrimeObjectLabel, setPrimeObjectName(String) and getIsSplit
	 * may only be called on non-first sockets.
	 */
	private InterfaceVarNameFigure _primeObjectContainer;
	public static final String DEFAULT_LABEL_TEXT = "";
	/**
	 * Not final and read only while children are added, so changing it affects only sockets
	 * constructed afterwards.
	 */
	public static int DEFAULT_INTERFACE_LABEL_WIDTH = 10;
	public static final int DEFAULT_PRIME_LABEL_WIDTH = 10;
	/**
	 * Width passed to each InterfaceVarValueFigure created by addWatchedVarLabel.
	 */
	public static final int PRIME_OBJECT_VALUE_WIDTH = 50;

	public InterfaceFigurePF(InterfaceFigure.SocketType socketInterfaceType,
			boolean isFirstSocket) {
		this._isFirstSocket = isFirstSocket;
		this._socketInterfaceType = socketInterfaceType;

		// Three columns with zero spacing and margins. Inputs are laid out prime, ellipse, label;
		// outputs are label, ellipse, prime. The connector therefore meets its neighbours without
		// gaps.
		GridLayout layout1 = new GridLayout(3, false);
		layout1.horizontalSpacing = 0;
		layout1.verticalSpacing = 0;
		layout1.marginHeight = 0;
		layout1.marginWidth = 0;
		setLayoutManager(layout1);

		// Interface Label setup:
		_interfaceLabel = createInterfaceLabel();
		// The third argument is true only for INPUT sockets.
		_ellipseWithLine = new EllipseWithLine(ELLIPSE_SIZE,
				InterfaceFigurePF.LINE_WIDTH,
				_socketInterfaceType == InterfaceFigure.SocketType.INPUT);

		// prime obj:
		if (!isFirstSocket)
			_primeObjNameAndValContainer = createPrimeObjectContainer();

		// add children in order depending on socket type and init borders:
		addInterfaceFigureChildren();
		Border socketBorder = null;

		// The first socket gets a 20 px top margin and no side margin. Other sockets get a 5 px
		// margin on the prime-object side instead.
		if (isFirstSocket)
			socketBorder = new MarginBorder(EN_ENO_TOP_OFFSET, 0, 0, 0);
		else
			switch (_socketInterfaceType) {
			case INPUT:
				socketBorder = new MarginBorder(0, PRIMARY_MARGIN_OFFSET, 0, 0);
				break;
			case OUTPUT:
				socketBorder = new MarginBorder(0, 0, 0, PRIMARY_MARGIN_OFFSET);
				break;
			default:
				break;
			}

		setBorder(socketBorder);
	}

	/**
	 * Inputs align text left and outputs align it right, so the text sits toward the block body in
	 * both cases.
	 */
	private ULabel createInterfaceLabel() {
		ULabel ilabel = new ULabel();
		ilabel.setFont(SWTConstants.INTERFACE_FONT);
		ilabel.setLabelAlignment((_socketInterfaceType == InterfaceFigure.SocketType.INPUT ? PositionConstants.LEFT
				: PositionConstants.RIGHT));
		ilabel.setBorder(new MarginBorder(0, LABELS_MARGIN_INSET, 0,
				LABELS_MARGIN_INSET));
		return ilabel;
	}

	/**
	 * Delegates to the prime container, which exists only for non-first sockets.
	 */
	public boolean getIsSplit() {
		return _primeObjNameAndValContainer.getIsSplit();
	}

	/**
	 * Creates the prime name figure with empty text and the interface font. It also stores that
	 * figure in _primeObjectContainer as a side effect.
	 */
	private LDLabelDataContainer createPrimeObjectContainer() {
		LDLabelDataContainer pnvContainer = new LDLabelDataContainer();
		_primeObjectContainer = new InterfaceVarNameFigure(
				_socketInterfaceType);
		ULabelPrime pobj = _primeObjectContainer.getVarNameLabel();
		setPrimeObjectName(DEFAULT_LABEL_TEXT, pobj);
		pobj.setFont(SWTConstants.INTERFACE_FONT);
		pnvContainer.add(_primeObjectContainer);
		LayoutManager lm1 = pnvContainer.getLayoutManager();
		// The minor alignment is only changed if the container's layout is a ToolbarLayout:
		// bottom-right for inputs, top-left for outputs.
		if (lm1 instanceof ToolbarLayout) {
			switch (_socketInterfaceType) {
			case INPUT:
				((ToolbarLayout) lm1)
						.setMinorAlignment(ToolbarLayout.ALIGN_BOTTOMRIGHT);
				break;
			case OUTPUT:
				((ToolbarLayout) lm1)
						.setMinorAlignment(ToolbarLayout.ALIGN_TOPLEFT);
				break;
			default:
				break;
			}
		}
		return pnvContainer;
	}

	private void addInterfaceFigureChildren() {
		switch (_socketInterfaceType) {
		case INPUT:
			addChildrenAsInputInterface();
			break;
		case OUTPUT:
			addChildrenAsOutputInterface();
			break;
		default:
			break;
		}
	}

	/**
	 * Column order must match the three-column grid; each add uses a GridData constraint so the
	 * width-hint setters can later find and change it.
	 */
	private void addChildrenAsInputInterface() {
		if (!_isFirstSocket) {
			GridData gdi1 = new GridData();
			gdi1.widthHint = DEFAULT_PRIME_LABEL_WIDTH;
			add(_primeObjNameAndValContainer, gdi1);
		}

		GridData gdi2 = new GridData();
		// the first socket has no prime container, so the ellipse also takes its column
		gdi2.horizontalSpan = _isFirstSocket ? 2 : 1;
		add(_ellipseWithLine, gdi2);

		GridData gdi = new GridData();
		gdi.widthHint = DEFAULT_INTERFACE_LABEL_WIDTH;
		gdi.heightHint = INTERFACE_HEIGHT;
		add(_interfaceLabel, gdi);
	}

	/**
	 * Mirror of the input order: label first, prime container last.
	 */
	private void addChildrenAsOutputInterface() {
		GridData gdi = new GridData();
		gdi.widthHint = DEFAULT_INTERFACE_LABEL_WIDTH;
		gdi.heightHint = INTERFACE_HEIGHT;
		add(_interfaceLabel, gdi);

		GridData gdi2 = new GridData();
		gdi2.horizontalSpan = this._isFirstSocket ? 2 : 1;
		add(_ellipseWithLine, gdi2);

		if (!_isFirstSocket) {
			GridData gdi1 = new GridData();
			gdi1.widthHint = DEFAULT_PRIME_LABEL_WIDTH;
			add(_primeObjNameAndValContainer, gdi1);
		}
	}

	public Shape getEllipse() {
		return _ellipseWithLine.getCirclePart();
	}

	public EllipseWithLine getEllipseWithLine() {
		return _ellipseWithLine;
	}

	/**
	 * The position argument is ignored. Each call returns a new anchor whose location does not
	 * depend on the reference point.
	 */
	@Override
	public ConnectionAnchor getAnchor(Position position) {
		return new AbstractConnectionAnchor(this) {
			@Override
			public Point getLocation(Point reference) {
				return getCorrectLocation();
			}

			@Override
			public Point getReferencePoint() {
				return getCorrectLocation();
			}

			/**
			 * Returns the left edge of the ellipse for inputs and the right
			 * edge for outputs, in absolute coordinates.
			 * 
			 * @return
			 */
			private Point getCorrectLocation() {
				// Bounds are copied first because translateToAbsolute changes the rectangle in
				// place, and the figure's own bounds must stay untouched.
				Rectangle bounds = _ellipseWithLine.getBounds().getCopy();
				_ellipseWithLine.translateToAbsolute(bounds);
				Point outPoint = null;
				switch (_socketInterfaceType) {
				case INPUT:
					outPoint = bounds.getLeft();
					break;
				case OUTPUT:
					outPoint = bounds.getRight();
					break;
				default:
					break;

				}
				return outPoint;
			}
		};
	}

	public ULabel getPrimeObjectLabel() {
		return _primeObjectContainer.getVarNameLabel();
	}

	public ULabel getInterfaceLabel() {
		return _interfaceLabel;
	}

	public void setPrimeObjectName(String name) {
		setPrimeObjectName(name, _primeObjectContainer.getVarNameLabel());
	}

	/**
	 * Null or empty names both end up as DEFAULT_LABEL_TEXT; any other string is set as given.
	 */
	private void setPrimeObjectName(String name, ULabel labelControl) {
		if (name != null && !name.isEmpty()) {
			labelControl.setText(name);
		} else {
			labelControl.setText(name != null && !name.isEmpty() ? name
					: DEFAULT_LABEL_TEXT);
		}
	}

	/**
	 * Edits the existing GridData constraint in place. No revalidate is requested here, so the new
	 * hint shows up at the next layout pass.
	 */
	public void setInterfaceLabelWidthHint(int width) {
		Object obj = this.getLayoutManager().getConstraint(_interfaceLabel);
		if (obj instanceof GridData)
			((GridData) obj).widthHint = width;
	}

	/**
	 * The instanceof check skips any constraint that is not a GridData.
	 */
	public void setPrimeContainerWidthHint(int width) {
		Object obj = this.getLayoutManager().getConstraint(
				_primeObjNameAndValContainer);
		if (obj instanceof GridData)
			((GridData) obj).widthHint = width;
	}

	public void setTextToInterfaceLabel(String text) {
		_interfaceLabel.setText(text);
	}

	@Override
	public IFigure getAssignmentFigure() {
		// Returns null for the first socket, which has no assignment area.
		return _isFirstSocket ? null : _primeObjNameAndValContainer;
	}

	public ULabel getAssignmentLabel() {
		return _isFirstSocket ? null
				: _primeObjectContainer.getVarNameLabel();
	}

	/**
	 * The cast requires the parent to be a Figure.
	 */
	public Figure getParentSocketContainer() {
		return (Figure) super.getParent();
	}

	@Override
	public IFigure getInterfaceFigure() {
		return _interfaceLabel;
	}

	/**
	 * The LED is placed in the BorderLayout.RIGHT slot of the given container with a StackLayout
	 * inside. It is returned so the caller can track it.
	 */
	public Figure addWatchedVarLed(AnchorEditPartPF editPart,
			Figure rightSifterContainer, ImageFigure savedLEDImage) {
		VarValueLEDFigure watchedValueLEDFigure = new VarValueLEDFigure(
				savedLEDImage);
		watchedValueLEDFigure.setLayoutManager(new StackLayout());
		rightSifterContainer.add(watchedValueLEDFigure, BorderLayout.RIGHT);
		return watchedValueLEDFigure;
	}

	/**
	 * Added without a constraint, unlike the LED variant, using the power-flow value colours and a
	 * width of 50.
	 */
	public Figure addWatchedVarLabel(AnchorEditPartPF editPart,
			Figure rightSifterContainer) {
		InterfaceVarValueFigure _value = new InterfaceVarValueFigure(
				SWTConstants.powerflowValueLDColorInfo,
				PRIME_OBJECT_VALUE_WIDTH);
		_value.setLayoutManager(new StackLayout());
		rightSifterContainer.add(_value);
		return _value;
	}

	/**
	 * Detaches the first LED or value figure found, then removes that figure's first child. The
	 * figure must have at least one child, otherwise get(0) throws.
	 */
	public void removeWatched(AnchorEditPartPF editPart,
			LDLabelDataContainer labelContainer) {
		Figure watchedContainer = getWatchedContainer(labelContainer);
		if (watchedContainer == null)
			return;
		labelContainer.remove(watchedContainer);
		Figure myFigure = (Figure) watchedContainer.getChildren().get(0);
		watchedContainer.remove(myFigure);
		watchedContainer = null;
		myFigure = null;
	}

	/**
	 * Split containers yield null, so removeWatched leaves them unchanged.
	 */
	private Figure getWatchedContainer(LDLabelDataContainer labelContainer) {
		if (labelContainer.getIsSplit())
			return null;
		Figure watchedVal = null;
		List childList = getVarPartsList(labelContainer);
		for (Object _child : childList)
			if (_child instanceof VarValueLEDFigure
					|| _child instanceof InterfaceVarValueFigure) {
				watchedVal = (Figure) _child;
				break;
			}
		return watchedVal;

	}

	private List getVarPartsList(LDLabelDataContainer labelContainer) {
		return labelContainer.getChildren();
	}

	@Override
	public void addPlainLabel(Figure varNameLabelContainer, String remainingNameAfterSplit, ColoringInfo valueLDColorInfo) {
		ULabel varNameLabelNoWarnable = new ULabel(false);
		varNameLabelNoWarnable.setText(remainingNameAfterSplit);
		varNameLabelNoWarnable.setProperties(SWTConstants.defaultColorInfo);
		// recalculate the size for text.
		varNameLabelNoWarnable.setPreferredSize(
				varNameLabelNoWarnable.getTextWidth(),
				varNameLabelNoWarnable.getPreferredSize().height);
		varNameLabelContainer.add(varNameLabelNoWarnable);
	}

	/**
	 * Wraps a coloured name figure in its own container, which is added with no border to the
	 * parent.
	 */
	@Override
	public LDLabelDataContainer addSubVarNameLabel(
			Figure varNameLabelContainer, boolean isSubNameSimpleIdentifier,
			String labelName, ColoringInfo valueLDColorInfo) {
		LDLabelDataContainer labelContainer = new LDLabelDataContainer();
		InterfaceVarNameFigure varNameFigure = new InterfaceVarNameFigure(_socketInterfaceType);
		ULabel varNameLabel = varNameFigure.getVarNameLabel();
		varNameLabel.setProperties(valueLDColorInfo);
		varNameLabel.setText(labelName);
		labelContainer.add(varNameFigure);
		varNameLabelContainer.add(labelContainer);
		// The parent's layout must be a ToolbarLayout or the cast throws. Making it horizontal
		// places sub-names side by side.
		ToolbarLayout tbl=((ToolbarLayout)varNameLabelContainer.getLayoutManager());
		tbl.setHorizontal(true);
		labelContainer.setBorder(null);
		return labelContainer;

	}

	/**
	 * Adds LINE_WIDTH to the requested width, e.g. 40 gives a line length of 45.
	 */
	public void resizeExtendedLineFigureWidth(int width) {
		_ellipseWithLine.updateLineLength(width + LINE_WIDTH);
	}

	/**
	 * Line and circle get the same thickness so the connector looks uniform.
	 */
	public void setLineThickness(int lineThickness) {

		_ellipseWithLine.getLinePart().setLineWidth(lineThickness);
		_ellipseWithLine.getCirclePart().setLineWidth(lineThickness);
	}

	@Override
	public void setForegroundColor(Color bGCol) {
		_ellipseWithLine.setForegroundColor(bGCol);
	}

	@Override
	public LDLabelDataContainer getVarContainer(Boolean isTopVarLabelNameFirstRow) {
		return _primeObjNameAndValContainer;
	}

	/**
	 * Same result as the Boolean overload, whatever figure is passed.
	 */
	public Figure getVarContainer(VarNameFigure varNameFigure) {
		return _primeObjNameAndValContainer;
	}

	public boolean isFirstSocket() {
		return _isFirstSocket;
	}

}
