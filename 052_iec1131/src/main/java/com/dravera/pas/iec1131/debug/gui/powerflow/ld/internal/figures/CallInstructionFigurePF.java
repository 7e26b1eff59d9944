/*
 * Draws a call instruction in the powerflow ladder view as a rounded outline with a type label and
 * icon, with input sockets stacked on the left and output sockets on the right. A StackLayout
 * container lays two layers over the same area. One is the border figure, which holds margin boxes
 * around the outline. The other is SocketContainer, which has spacer boxes at top and bottom and
 * left, centre and right columns. getPreferredSize sizes the figure from whichever is wider: the
 * socket columns or the margins plus the type label. A listener keeps the inherited variable-name
 * container centred under the type label, and colour and line thickness are passed down to the
 * sockets.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.editor.ld.internal.LadderDiagramPlugin;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ISocketFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IToolTipable;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.OffsetFromTop;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LibraryElementIconUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.provider.ProgEditPlugin;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureListener;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutManager;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.draw2d.Shape;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class CallInstructionFigurePF extends InvisibleRectangleFigure implements ISocketFigure {
	/**
	 * Vertical spacing between stacked sockets, also used as the width of the border figure's left
	 * and right margin boxes.
	 */
	public static final int SOCKET_SPACING = 10;
	public static final int SOCKET_BOTTOM_MARGIN = 10;
	public static final int SOCKET_TOP_MARGIN = 9;
	/**
	 * Horizontal gap kept between the input and output columns when computing the preferred width.
	 */
	public static final int GAP_BETWEEN_IOS = 50;

	/**
	 * Minimum preferred height, applied even when the figure has no sockets.
	 */
	private static final int MINIMUM_CALL_FIGURE_HEIGHT = 40;

	private SocketContainer _socketContainer;
	private IFigure _borderFigure;

	private ULabel _typeLabel;
	private IToolTipable _container;
	private Shape _callSymbolOutline;

	public CallInstructionFigurePF(UIContext uiContext) {
		super(uiContext);

		_uiContext = uiContext;

		// StackLayout gives every child the same bounds, so the outline and the socket columns
		// overlay each other.
		_container = new ToolTipableFigure();
		_container.setLayoutManager(new StackLayout());
		add(_container, BorderLayout.CENTER);

		_typeLabel = new ULabel();
		_typeLabel.setFont(getFont());
		_typeLabel.setForegroundColor(SWTConstants.TYPE_NAME_COLOR);
		_typeLabel.setPreferredHeight(20);
		_typeLabel.setTextAlignment(PositionConstants.BOTTOM);

		// When the type label moves, the variable-name container is shifted so that its label's
		// centre lines up with the type label's centre. Example: type centre x=100, var label
		// x=60, width 20 gives newX=90, and the container moves right by 30.
		FigureListener f = new FigureListener() {
			@Override
			public void figureMoved(IFigure source) {
				Rectangle varBounds = _varNameLabel.getBounds();
				Rectangle typeBounds = _typeLabel.getBounds().getCopy();

				int newX = typeBounds.getCenter().x() - (varBounds.width() / 2);
				int difference = newX - varBounds.x();

				_containerFigure.translate(difference, 0);
			}
		};

		_typeLabel.addFigureListener(f);

		// Added before the socket container, so draw2d paints the outline first and the sockets on
		// top of it.
		_borderFigure = createBorderFigure(SOCKET_SPACING, SOCKET_SPACING);
		_container.add(_borderFigure);

		_socketContainer = new SocketContainer(SOCKET_TOP_MARGIN, SOCKET_BOTTOM_MARGIN, SOCKET_SPACING);
		_container.add(_socketContainer);

		setOpaque(false);
	}

	@Override
	public Figure handlePowerFlowLabel() {
		Figure f = super.handlePowerFlowLabel();
		_containerFigure.setBorder(new MarginBorder(OffsetFromTop.LADDER_NODE_WITHOUT_TOP_OFFSET.getInsets()));
		return f;
	}

	private IFigure createBorderFigure(int leftBorder, int rightBorder) {
		Figure parent = createMarginFigure(0, rightBorder, 0, leftBorder);
		_callSymbolOutline = new RoundedRectangle();
		_callSymbolOutline.setLayoutManager(new BorderLayout());
		_callSymbolOutline.setBackgroundColor(SWTConstants.CALL_FB_COLOR);
		_callSymbolOutline.add(_typeLabel, BorderLayout.TOP);
		parent.add(_callSymbolOutline, BorderLayout.CENTER);
		_callSymbolOutline.setAntialias(SWT.ON);

		return parent;
	}

	/**
	 * Only the widths of existing LEFT and RIGHT boxes change, and TOP and BOTTOM are ignored. A
	 * side that had zero width at construction has no box, so it stays absent.
	 */
	public void recreateMarginFigure(int leftBorderWidth, int rightBorderWidth) {
		for (Object obj : _borderFigure.getChildren()) {
			if (obj instanceof PositionedFigure) {
				PositionedFigure figure = (PositionedFigure) obj;
				switch (figure.getPosition()) {
				case LEFT:
					figure.getPreferredSize().width = leftBorderWidth;
					break;
				case RIGHT:
					figure.getPreferredSize().width = rightBorderWidth;
					break;
				default:
				}
			}
		}
	}

	/**
	 * A box is created only for a side with a positive size, and -1 leaves the other dimension to
	 * the layout. The constructor passes (0, 10, 0, 10), so only the left and right boxes exist.
	 */
	private Figure createMarginFigure(int top, int right, int bottom, int left) {
		Figure container = new Figure();
		container.setLayoutManager(new BorderLayout());

		if (top > 0) {
			IFigure box = createPositionedBoxFigure(-1, top, Position.TOP);
			container.add(box, BorderLayout.TOP);
		}

		if (right > 0) {
			IFigure box = createPositionedBoxFigure(right, -1, Position.RIGHT);
			container.add(box, BorderLayout.RIGHT);
		}

		if (bottom > 0) {
			IFigure box = createPositionedBoxFigure(-1, bottom, Position.BOTTOM);
			container.add(box, BorderLayout.BOTTOM);
		}

		if (left > 0) {
			IFigure box = createPositionedBoxFigure(left, -1, Position.LEFT);
			container.add(box, BorderLayout.LEFT);
		}

		return container;
	}

	private IFigure createPositionedBoxFigure(int width, int height, final Position position) {
		PositionedFigure f = new PositionedFigure(position);
		f.setPreferredSize(width, height);
		return f;
	}

	/**
	 * A negative index appends the socket to the bottom of the left column; otherwise the socket
	 * is inserted at that position.
	 */
	@Override
	public void addInputSocket(IFigure figure, int index) {
		if (index < 0) {
			_socketContainer.getLeft().add(figure);
		} else {
			_socketContainer.getLeft().add(figure, index);
		}
	}

	@Override
	public void addOutputSocket(IFigure figure, int index) {
		if (index < 0) {
			_socketContainer.getRight().add(figure);
		} else {
			_socketContainer.getRight().add(figure, index);
		}
	}

	@Override
	public void removeSocket(IFigure figure) {
		// Figures outside the socket container are ignored. A match is removed from its direct
		// parent, which may be a wrapper nested inside a column.
		if (checkIfMyChild(figure)) {
			figure.getParent().remove(figure);
		}
	}

	/**
	 * Walks the whole ancestor chain, so a socket nested at any depth inside the container counts.
	 */
	private boolean checkIfMyChild(IFigure figure) {
		IFigure parent = figure.getParent();
		while (parent != null) {
			if (parent == _socketContainer) {
				return true;
			}

			parent = parent.getParent();
		}

		return false;
	}

	/**
	 * Example: left column 30 and right column 40 give 30+50+40=120, while margins 10+10 plus a
	 * type label of 80 give 100, so the width is 120. The height comes from super and is raised to
	 * at least 40.
	 */
	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {

		int leftSocketContainerWidth = getSocketContainer().getLeft().getPreferredSize().width();
		int rightSocketContainerWidth = getSocketContainer().getRight().getPreferredSize().width();

		int widthUsingSocketContainers = leftSocketContainerWidth + GAP_BETWEEN_IOS + rightSocketContainerWidth;

		int widthUsingBorderFigureMargins = 0;
		for (Object borderFigureChild : _borderFigure.getChildren()) {
			if (borderFigureChild instanceof PositionedFigure) {
				PositionedFigure childWithPosition = ((PositionedFigure) borderFigureChild);
				if (childWithPosition.getPosition() == Position.LEFT || childWithPosition.getPosition() == Position.RIGHT) {
					widthUsingBorderFigureMargins += childWithPosition.getPreferredSize().width();
				}
			}
		}
		widthUsingBorderFigureMargins += _typeLabel.getPreferredSize().width();

		Dimension size = super.getPreferredSize(wHint, hHint);
		size.width = Math.max(widthUsingSocketContainers, widthUsingBorderFigureMargins);

		if (size.height < MINIMUM_CALL_FIGURE_HEIGHT) {
			size.height = MINIMUM_CALL_FIGURE_HEIGHT;
		}

		return size;
	}

	/**
	 * The icon is looked up only while the label has none, so a later rename changes the text but
	 * keeps the first icon.
	 */
	public void setName(String name) {
		_typeLabel.setText(name);

		Image image = null;

		if (_typeLabel.getIcon() == null) {
			image = createLargeIcon(name);
		}

		if (image != null) {
			_typeLabel.setIcon(image);
			_typeLabel.setIconAlignment(PositionConstants.BOTTOM);
		}

	}

	/**
	 * @param name - The program element name
	 */
	private Image createLargeIcon(String name) {
		// A program outside a library gets its model icon through the EMF image registry. A
		// library program gets a bundled image only if one is registered under this name for its
		// project. An unknown name returns null, leaving the label without an icon.
		Program p = ProjectNavigation.getPOUOrTypeFromName(name);

		if (p != null && !p.isInLibrary()) {
			String imgURL = ModelIconsUtils.getImageKey(p);
			Object o = getResourceLocator().getImage(imgURL);

			if (o != null) {
				Image img = getImageFromObject(o);
				return img;
			}
		} else if (p != null) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(p.getProject());
			if (LibraryElementIconUtils.containsKey(pasProject, name)) {
				return LadderDiagramPlugin.getDefault().getBundledImage(pasProject, name);
			}
		}

		return null;
	}

	protected Image getImageFromObject(Object object) {
		return ExtendedImageRegistry.getInstance().getImage(object);
	}

	public ResourceLocator getResourceLocator() {
		return ProgEditPlugin.INSTANCE;
	}

	public void hideVarLabel() {
		getLabel().setVisible(false);
	}

	public ULabel getTypeLabel() {
		return _typeLabel;
	}

	public SocketContainer getSocketContainer() {
		return _socketContainer;
	}

	public IToolTipable getMiddleFigure() {
		return _container;
	}

	@Override
	public void setLineThickness(int lineWidth) {
		super.setLineThickness(lineWidth);
		// Passes the thickness stored by super rather than the argument, so both stay in step.
		_socketContainer.setLineThickness(getLineThickness());
	}

	public Figure getCallSymbolOutline() {
		return _callSymbolOutline;
	}

	@SuppressWarnings("unused")
	private void dumpFigure() {
		int i = 0;
		for (Object object : _borderFigure.getChildren()) {
			i++;
			Figure child = (Figure) object;
			System.out.println("border figure child(" + i + ") Preferred width =" + child.getPreferredSize().width);
			System.out.println("border figure child(" + i + ")Bounds width = " + child.getBounds().width);
		}

		System.out.println("---------------------------BEGIN----------------------------------------");
		System.out.println("CallInstruction Figure");
		System.out.println("CallInstructionFigure : Preferred Width = " + this.getPreferredSize().width);
		System.out.println("CallInstructionFigure : Bounds Width = " + this.getBounds().width);
		System.out.println("Left socketContainer : Preferred Width = " + this._socketContainer.getLeft().getPreferredSize().width);
		System.out.println("Left socketContainer : Bounds Width = " + this._socketContainer.getLeft().getBounds().width);
		System.out.println("Right socketContainer : Preferred Width = " + this._socketContainer.getRight().getPreferredSize().width);
		System.out.println("Right socketContainer : Bounds Width = " + this._socketContainer.getRight().getBounds().width);
		System.out.println("Middle socketContainer : Preferred Width = " + this._socketContainer.getCenter().getPreferredSize().width);
		System.out.println("Middle socketContainer : Bounds Width = " + this._socketContainer.getCenter().getBounds().width);

	}

	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.Figure#setForegroundColor(org.eclipse.swt.graphics.Color)
	 */
	@Override
	public void setForegroundColor(Color fg) {
		// Only direct children of the left and right columns are recoloured; the centre column is
		// not touched.
		super.setForegroundColor(fg);

		// loop through Socket children and set colour
		List leftChildren = this.getSocketContainer().getLeft().getChildren();
		for (Object child : leftChildren) {
			((IFigure) child).setForegroundColor(fg);
		}

		List rightChildren = this.getSocketContainer().getRight().getChildren();
		for (Object child : rightChildren) {
			((IFigure) child).setForegroundColor(fg);
		}

	}

	enum Position {
		TOP,
		LEFT,
		BOTTOM,
		RIGHT,
		CENTER;
	}

	/**
	 * A margin box tagged with its side, so recreateMarginFigure and getPreferredSize can pick out
	 * the left and right boxes among the border figure's children.
	 */
	private class PositionedFigure extends Figure {
		private Position position;

		public PositionedFigure(Position position) {
			this.position = position;
		}

		public Position getPosition() {
			return position;
		}
	}
	
	public class SocketContainer extends Figure {
		private Figure _left;
		private Figure _right;
		private Figure _center;

		/**
		 * The top and bottom spacer boxes hold the socket columns away from the outline's edges.
		 * ToolbarLayout's default vertical direction stacks the sockets, while the centre column
		 * has no layout manager.
		 */
		public SocketContainer(int topMargin, int bottomMargin, int spacing) {
			setLayoutManager(new BorderLayout());

			add(createBox(topMargin), BorderLayout.TOP);
			add(createBox(bottomMargin), BorderLayout.BOTTOM);

			_left = createContainer(createSocketLayoutManager(spacing));
			_right = createContainer(createSocketLayoutManager(spacing));
			_center = createContainer();

			add(_left, BorderLayout.LEFT);
			add(_center, BorderLayout.CENTER);
			add(_right, BorderLayout.RIGHT);
		}

		private IFigure createBox(int topMargin) {
			Figure f = new Figure();
			f.setPreferredSize(-1, topMargin);
			return f;
		}

		private LayoutManager createSocketLayoutManager(int spacing) {
			ToolbarLayout layout = new ToolbarLayout();
			layout.setSpacing(spacing);
			return layout;
		}

		private Figure createContainer(LayoutManager layout) {
			Figure figure = new Figure();
			figure.setOpaque(false);

			if (layout != null) {
				figure.setLayoutManager(layout);
			}

			return figure;
		}

		private Figure createContainer() {
			return createContainer(null);
		}

		public Figure getLeft() {
			return _left;
		}

		public Figure getRight() {
			return _right;
		}

		public Figure getCenter() {
			return _center;
		}

		/**
		 * Only the first child of each column receives the thickness, and only when that child is
		 * an InterfaceFigurePF; an empty column is skipped.
		 */
		void setLineThickness(int lineThickness) {
			List leftChildren = _left.getChildren();
			if (leftChildren != null && !leftChildren.isEmpty()) {
				Object o = leftChildren.get(0);
				if (o instanceof InterfaceFigurePF) {
					((InterfaceFigurePF) o).setLineThickness(lineThickness);
				}
			}

			List rightChildren = _right.getChildren();
			if (rightChildren != null && !rightChildren.isEmpty()) {
				Object o = rightChildren.get(0);
				if (o instanceof InterfaceFigurePF) {
					((InterfaceFigurePF) o).setLineThickness(lineThickness);
				}
			}
		}
	}
}
