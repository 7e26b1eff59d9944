/*
 * Draws a ladder-diagram call instruction as a rounded outline holding a type label with an
 * optional icon, with input sockets in a left column and output sockets in a right column. The
 * constructor stacks a margin-wrapped border figure and a SocketContainer in one StackLayout
 * container, so the socket columns sit over the side margins that keep the outline inset. Sockets
 * are added and removed through the ISocketFigure methods, while line thickness and foreground
 * colour set on the figure are passed down to the socket figures. Preferred size grows with the
 * type label width and the current border margins. In print preview, the socket columns' layout
 * moves each socket off any page break it straddles, after every layout pass.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.editor.ld.actions.PrintUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.LadderDiagramPlugin;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LibraryElementIconUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.provider.ProgEditPlugin;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureListener;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutManager;
import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class CallInstructionFigure extends InvisibleRectangleFigure implements ISocketFigure {

    // Offsets within CallFigure's container in which to place sockets.

    /** Represents the spacing between each socket in the CallInstructionFigure. */
    public static final int SOCKET_SPACING = 10;
    /** Represents the space from the bottom of the CallInstructionFigure to the border. */
    public static final int SOCKET_BOTTOM_MARGIN = 10;
    /** Represents the space from the top of the CallInstructionFigure to the border. */
    public static final int SOCKET_TOP_MARGIN = 9;

    /** Represents the gap between CallInstruction symbol and the box border. */
    private static final int BORDER_LABEL_GAP = 5;

    /**
     * Holds the input and output socket columns; it is created once in the constructor and never
     * replaced, so every socket method below relies on it.
     */
    private SocketContainer _socketContainer;

    /**
     * Represents the minimum space between the first and last socket figures.
     */
    public static final int GAP_BETWEEN_IOS = 50;
    /**
     * This is the preferred width for this figure. If it is smaller than the minimum width, the
     * minimum width is used instead.
     */
    private int _width = 100;

    /**
     * This is the minimum height for this figure. If the preferred height is any smaller, this
     * size is used instead.
     */
    private int _minHeight = 40;

    /**
     * This is the preferred height for this figure. If it is smaller than the minimum height, the
     * minimum height is used instead.
     */
    private int _height = _minHeight;

    /**
     * Overwritten on every getPreferredSize call with the margins plus fixed gaps, so its initial
     * value only matters before the first size query.
     */
    private int _minWidthMinusLabel = 292;

    /**
     * Added to each side margin, so the outline keeps this extra clearance beyond the socket label
     * width.
     */
    private int _halfEllipseLineWidth = 11;
    private int _leftBorderMargin = InterfaceFigure.DEFAULT_PRIME_LABEL_WIDTH + _halfEllipseLineWidth;
    private int _rightBorderMargin = InterfaceFigure.DEFAULT_PRIME_LABEL_WIDTH + _halfEllipseLineWidth;

    /**
     * Margin container returned by createBorderFigure; its direct children are the left and right
     * spacer boxes plus the outline, which recreateMarginFigure tells apart by preferred width.
     */
    private IFigure _borderFigure;

    private ULabel _typeLabel;
    /**
     * Uses a StackLayout, so the border figure and the socket container share the same bounds and
     * overlap.
     */
    private IFigure _container;
    private IFigure _labelContainer;

    /**
     * Its bounds decide when getToolTip shows the hover information.
     */
    private RoundedRectangle _callSymbolOutline;

    /**
     * Hover content is whatever tooltip has been set on the type label, or null if none has been
     * set.
     */
    public IFigure getHoverInfo()
    {
        return _typeLabel.getToolTip();
    }

    public CallInstructionFigure()
    {
        super();

        _uiContext = UIContext.EDITOR;

        // The border figure is added before the socket container, so the sockets are painted on
        // top of the outline.
        _container = new Figure();
        _container.setLayoutManager(new StackLayout());
        add(_container, BorderLayout.CENTER);

        _typeLabel = new ULabel();
        _typeLabel.setFont(this.getFont());
        _typeLabel.setPreferredHeight(20);
        _typeLabel.setTextAlignment(32);
        // One listener instance watches both labels, so moving either one runs the centring of the
        // variable-name label again.
        final CentreVarnameLabelListener fl = new CentreVarnameLabelListener();
        _varNameLabel.addFigureListener(fl);
        _typeLabel.addFigureListener(fl);

        // Must run after the type label exists, because createBorderFigure places it inside the
        // outline.
        _borderFigure = createBorderFigure(_leftBorderMargin, _rightBorderMargin);
        _container.add(_borderFigure);

        _socketContainer = new SocketContainer(SOCKET_TOP_MARGIN, SOCKET_BOTTOM_MARGIN,
                SOCKET_SPACING);
        _container.add(_socketContainer);

        setBackgroundColor(SWTConstants.CALL_FB_COLOR);
        // With opacity off, this figure does not fill its own background even though a colour is
        // set.
        setOpaque(false);
    }

    /**
     * Computes the left edge that centres the variable-name label horizontally on the type label:
     * with the type label centre at x 200 and a label width of 60, x becomes 200 - 30 = 170.
     */
    private class CentreVarnameLabelListener implements FigureListener
    {
        @Override
        public void figureMoved(final IFigure source)
        {
            final Rectangle c = getLabel().getBounds();
            c.x = getTypeLabel().getBounds().getCenter().x() - c.width() / 2;
        }
    }

    /**
     * Wraps the outline in left and right spacer boxes so it is inset from the figure edges by the
     * socket margins; the outline in turn stacks the label container, which holds the type label
     * at its top.
     */
    private IFigure createBorderFigure(final int leftBorder, final int rightBorder)
    {
        final Figure parent = createMarginFigure(0, rightBorder, 0, leftBorder);
        _callSymbolOutline = new RoundedRectangle();
        _callSymbolOutline.setLayoutManager(new StackLayout());
        // Insets the type label inside the outline: the right spacer ends up 9 wide because
        // createMarginFigure subtracts one from the right value, and the left spacer is 125 wide.
        _labelContainer = createMarginFigure(0, 10, 0, 125);
        _labelContainer.add(_typeLabel, BorderLayout.TOP);
        _callSymbolOutline.add(_labelContainer);
        parent.add(_callSymbolOutline, BorderLayout.CENTER);
        _callSymbolOutline.setAntialias(1);
        return parent;
    }

    /**
     * Resizes the spacer boxes in place instead of rebuilding the border figure. A child counts as
     * the left spacer when its preferred width equals the stored left margin, and as the right
     * spacer when it equals the stored right margin minus one, mirroring the one-pixel reduction
     * in createMarginFigure. Example: with rightBorderWidth 40 the right box gets width 50 and the
     * stored margin becomes 51, so the next call finds it again at 51 - 1 = 50.
     */
    public void recreateMarginFigure(final int leftBorderWidth, final int rightBorderWidth)
    {

        for (final Object obj : _borderFigure.getChildren())
        {
            if (obj instanceof IFigure)
            {

                final int x = ((IFigure) obj).getPreferredSize().width;
                if (x == _leftBorderMargin)
                {
                    ((IFigure) obj).setPreferredSize(new Dimension(leftBorderWidth + _halfEllipseLineWidth,
                            -1));
                    setLeftBorderMargin(leftBorderWidth + _halfEllipseLineWidth);
                }
                if (x == _rightBorderMargin - 1)
                {
                    ((IFigure) obj).setPreferredSize(new Dimension(rightBorderWidth - 1
                            + _halfEllipseLineWidth, -1));
                    setRightBorderMargin(rightBorderWidth + _halfEllipseLineWidth);

                }
            }
        }

    }

    /**
     * Pass <code>0</code> or less for any parameter you do not want to be created.
     */
    private Figure createMarginFigure(final int top, final int right, final int bottom, final int left)
    {
        // Builds a BorderLayout container with an empty spacer on each side whose value is
        // positive; the caller adds the content to CENTER.
        final Figure container = new Figure();
        container.setLayoutManager(new BorderLayout());
        IFigure box;
        if (top > 0)
        {
            box = createBoxFigure(-1, top);
            container.add(box, BorderLayout.TOP);
        }
        if (right > 0)
        {
            // The right spacer is one pixel narrower than requested; recreateMarginFigure depends
            // on this when it looks for the right box by width.
            box = createBoxFigure(right - 1, -1);
            container.add(box, BorderLayout.RIGHT);
        }
        if (bottom > 0)
        {
            box = createBoxFigure(-1, bottom);
            container.add(box, BorderLayout.BOTTOM);
        }
        if (left > 0)
        {
            box = createBoxFigure(left, -1);
            container.add(box, BorderLayout.LEFT);
        }
        return container;
    }

    /**
     * Spacer of fixed preferred size; the callers pass -1 for the dimension they do not fix.
     */
    private IFigure createBoxFigure(final int width, final int height)
    {
        final Figure f = new Figure();
        f.setPreferredSize(width, height);
        return f;
    }

    /**
     * Lays out a top and a bottom spacer for the margins, the input column on the left, the output
     * column on the right and an empty center between them. Both socket columns use
     * ToolbarLayoutWithShift with the given spacing.
     */
    public class SocketContainer extends Figure
    {

        private Figure _left;
        private Figure _right;
        private Figure _center;

        /**
         * @param spacing
         *            The amount of space between sockets in the figure.
         */
        public SocketContainer(final int topMargin, final int bottomMargin, final int spacing)
        {

            setLayoutManager(new BorderLayout());
            add(createBox(topMargin), BorderLayout.TOP);
            add(createBox(bottomMargin), BorderLayout.BOTTOM);

            _left = createContainer(createSocketLayoutManager(spacing));
            _right = createContainer(createSocketLayoutManager(spacing));
            // Gets no layout manager and only fills the space left between the two columns.
            _center = createContainer();

            add(_left, BorderLayout.LEFT);
            add(_center, BorderLayout.CENTER);
            add(_right, BorderLayout.RIGHT);

        }

        /**
         * Despite the parameter name, used for both the top and the bottom spacer; only the height
         * is set.
         */
        private IFigure createBox(final int topMargin)
        {
            final Figure f = new Figure();
            f.setPreferredSize(-1, topMargin);
            return f;
        }

        private ToolbarLayoutWithShift createSocketLayoutManager(final int spacing)
        {
            final ToolbarLayoutWithShift layout = new ToolbarLayoutWithShift();
            layout.setSpacing(spacing);
            return layout;
        }

        /**
         * A null layout leaves the figure's default layout manager in place.
         */
        private Figure createContainer(final LayoutManager layout)
        {
            final Figure figure = new Figure();
            figure.setOpaque(false);
            if (layout != null)
            {
                figure.setLayoutManager(layout);
            }
            return figure;
        }

        private Figure createContainer()
        {
            return createContainer(null);
        }

        public Figure getLeft()
        {
            return _left;
        }

        public Figure getRight()
        {
            return _right;
        }

        public Figure getCenter()
        {
            return _center;
        }

        /**
         * Only the first child of each column is updated, and only when it is an InterfaceFigure;
         * other sockets keep their thickness.
         */
        void setLineThickness(final int lineThickness)
        {
            List leftChildren = _left.getChildren();
            if (leftChildren != null && !leftChildren.isEmpty())
            {
                Object o = leftChildren.get(0);
                if (o instanceof InterfaceFigure)
                {
                    InterfaceFigure interfaceFigure = (InterfaceFigure) o;
                    interfaceFigure.setLineThickness(lineThickness);
                }
            }
            List rightChildren = _right.getChildren();
            if (rightChildren != null && !rightChildren.isEmpty())
            {
                Object o = rightChildren.get(0);
                if (o instanceof InterfaceFigure)
                {
                    InterfaceFigure interfaceFigure = (InterfaceFigure) o;
                    interfaceFigure.setLineThickness(lineThickness);
                }
            }
        }

        /**
         * This class makes no changes to default ToolbarLayout behavior if the
         * {@link CallInstructionFigure} is not in "SnapToGrid" (print preview) mode. If it is in
         * "print preview" mode it will check for and handle the case where
         * {@link InterfaceFigure}s intersect (or overlap) with the page breaks. Each time it
         * layouts, the default layout reverts to the system-calculated absolute positions for
         * those figures, not their relative positions as previously adjusted, so the overlaps
         * have to be resolved again after every layout.
         */
        private class ToolbarLayoutWithShift extends ToolbarLayout
        {
            /**
             * When true, each detected overlap is logged at DEBUG level before the socket is
             * moved.
             */
            private boolean _debug = false;

            @Override
            public void layout(final IFigure parent)
            {
                // The base layout runs first and resets socket positions, so any shift from an
                // earlier pass is lost and overlaps are resolved again below.
                super.layout(parent);
                // The viewer check comes first because isPrintPreviewModeActive reads a property
                // from the viewer.
                if (CallInstructionFigure.this.getViewer() != null && isPrintPreviewModeActive())
                {
                    resolveOverlaps(parent);
                }
            }

            // This is where overlaps between the InterfaceFigure and page breaks are resolved.
            private void resolveOverlaps(final IFigure parent)
            {
                final int pageHeight = PrintUtility.getPreferredPageSize().height;

                // if CallFigure is smaller than the page height there would be no overlaps
                final Rectangle callFigureBounds = CallInstructionFigure.this.getBounds();
                // Only figures taller than one page have their sockets checked; shorter ones keep
                // the positions the base layout gave them.
                if (callFigureBounds.height() > pageHeight)
                {

                    final List<Integer> intersectingPageBreakYPositions = collectIntersectingPageBreakYPositions(
                            callFigureBounds, pageHeight);

                    resolveOverlapsInChildren(intersectingPageBreakYPositions, pageHeight, parent);
                }
            }

            /**
             * Returns every multiple of pageHeight from the one at or above the figure's top (for
             * a non-negative top) up to, but excluding, its bottom. Example: y 1500, height 2000
             * and page 1000 give range 1 and breaks 1000, 2000 and 3000; bottom 3500 stops the
             * loop. The first entry can lie above the figure, which does no harm because each
             * socket is tested against its own bounds.
             */
            private List<Integer> collectIntersectingPageBreakYPositions(final Rectangle callFigureBounds,
                    final int pageHeight)
            {
                final List<Integer> pageBreakYPositions = new ArrayList<Integer>();
                final int bottomYCoord = callFigureBounds.y() + callFigureBounds.height();
                final int range = callFigureBounds.y() / pageHeight;
                int currentPagePositionY = range * pageHeight;
                while (currentPagePositionY < bottomYCoord)
                {
                    pageBreakYPositions.add(Integer.valueOf(currentPagePositionY));
                    currentPagePositionY = currentPagePositionY + pageHeight;
                }
                return pageBreakYPositions;
            }

            private void resolveOverlapsInChildren(
                    final List<Integer> intersectingPageBreakYPositions, final int pageHeight, final IFigure parent)
            {
                // Only InterfaceFigure children are moved; any other child keeps the position the
                // base layout gave it.
                final List interfaceFigures = parent.getChildren();
                for (final Object child : interfaceFigures)
                {
                    if (child instanceof InterfaceFigure)
                    {
                        final InterfaceFigure ifg = (InterfaceFigure) child;
                        resolveInterfaceFigureOverlaps(ifg, intersectingPageBreakYPositions);
                    }
                }
            }

            private void resolveInterfaceFigureOverlaps(final InterfaceFigure ifg,
                    final List<Integer> intersectingPageBreakYPositions)
            {
                // Top and bottom are read once, before the loop, so every break is compared with
                // the socket's bounds before any shift, even after a translate.
                final Rectangle interfaceFigureBounds = ifg.getBounds();
                final int topYCoord = interfaceFigureBounds.y();
                final int bottomYCoord = interfaceFigureBounds.y() + interfaceFigureBounds.height();

                for (final Integer pbYCoord : intersectingPageBreakYPositions)
                {
                    // Strict comparisons: a break exactly on the socket's top or bottom edge does
                    // not count as an overlap.
                    if (pbYCoord > topYCoord && pbYCoord < bottomYCoord)
                    {
                        if (_debug)
                        {
                            final StringBuilder sb = new StringBuilder();
                            sb.append(">>> CallInstructionFigure :: Overlap Detected! Current Interface Figure = ");
                            sb.append(ifg.getInterfaceLabel() != null ? ifg.getInterfaceLabel().getText() : ""); //$NON-NLS-1$
                            LadderUtility.getLogger(CallInstructionFigure.class).log(Level.DEBUG, sb.toString());
                        }
                        repositionInterfaceFigure(ifg, topYCoord, bottomYCoord, pbYCoord);
                    }
                }
            }

            /**
             * Moves the socket to whichever side of the break is nearer its centre so it lies
             * wholly on one page. Example: top 950, bottom 1030, halfway 990; break 1000 is past
             * halfway, so it moves up 30 and its bottom meets the break. With top 980 and bottom
             * 1060, halfway 1020, the break is above halfway, so it moves down 20 and its top
             * meets the break. A break exactly at halfway moves it down.
             */
            private void repositionInterfaceFigure(final InterfaceFigure ifg, final int topYCoord,
                    final int bottomYCoord, final int currentPagePositionY)
            {
                int height = bottomYCoord - topYCoord;
                int halfwayPoint = topYCoord + height / 2;
                if (currentPagePositionY > halfwayPoint)
                {
                    final int yOffset = bottomYCoord - currentPagePositionY;
                    ifg.translate(0, -yOffset);
                }
                else
                {
                    final int yOffset = currentPagePositionY - topYCoord;
                    ifg.translate(0, yOffset);
                }
            }

            /**
             * Print preview counts as active only when the viewer's "SnapToGrid.isVisible"
             * property is a true Boolean; an absent property gives false.
             */
            private boolean isPrintPreviewModeActive()
            {
                Boolean val = (Boolean) CallInstructionFigure.this.getViewer().getProperty("SnapToGrid.isVisible");
                if (val != null && val)
                {
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Input sockets go into the left column; a negative index appends, and any other index inserts
     * at that position among the existing inputs.
     */
    @Override
    public void addInputSocket(final IFigure figure, final int index)
    {
        if (index < 0)
        {
            _socketContainer.getLeft().add(figure);
        }
        else
        {
            _socketContainer.getLeft().add(figure, index);
        }
    }

    /**
     * Same as addInputSocket, but for the right, output column.
     */
    @Override
    public void addOutputSocket(final IFigure figure, final int index)
    {
        if (index < 0)
        {

            _socketContainer.getRight().add(figure);
        }
        else
        {
            _socketContainer.getRight().add(figure, index);
        }
    }

    /**
     * Removes the socket from its direct parent only when the socket container is one of its
     * ancestors; figures that belong elsewhere, or have no parent, are left alone.
     */
    @Override
    public void removeSocket(final IFigure figure)
    {

        if (checkIfMyChild(figure))
        {
            figure.getParent().remove(figure);
        }
    }

    /**
     * Walks up from the figure's parent, so the figure itself is never compared, and returns true
     * at the first ancestor that is the socket container.
     */
    private boolean checkIfMyChild(final IFigure figure)
    {
        IFigure parent = figure.getParent();

        while (parent != null)
        {
            if (parent == this._socketContainer)
            {
                return true;
            }

            parent = parent.getParent();
        }
        return false;
    }

    /**
     * Width is the larger of the stored width and a minimum made of both margins plus
     * GAP_BETWEEN_IOS plus 34 plus the type label's preferred width; height is the larger of the
     * stored and minimum heights. Example: margins of 51 each and a label width of 80 give 51 + 51
     * + 50 + 34 + 80 = 266, so the default width 100 is replaced by 266. Both fields of the
     * superclass result are overwritten, so the hints do not change the size returned.
     */
    @Override
    public Dimension getPreferredSize(final int wHint, final int hHint)
    {
        final int labelWidth = _typeLabel.getPreferredSize().width;

        _minWidthMinusLabel = _leftBorderMargin + _rightBorderMargin + GAP_BETWEEN_IOS + 34;
        final int minWidth = _minWidthMinusLabel + labelWidth;

        final Dimension size = super.getPreferredSize(wHint, hHint);
        if (_width >= minWidth)
        {
            size.width = _width;

        }
        else
        {
            size.width = minWidth;
        }

        if (_height >= _minHeight)
        {
            size.height = _height;

        }
        else
        {
            size.height = _minHeight;
        }
        return size;
    }

    /**
     * Affects only the width computed in getPreferredSize; the spacer boxes themselves are resized
     * by recreateMarginFigure, which also calls this.
     */
    public void setLeftBorderMargin(final int margin)
    {
        _leftBorderMargin = margin;
    }

    public void setRightBorderMargin(final int margin)
    {
        _rightBorderMargin = margin;
    }

    /**
     * Takes effect on the next getPreferredSize call and is ignored while it is below the
     * label-based minimum width.
     */
    public void setWidth(final int width)
    {
        _width = width;
    }

    /**
     * Ignored by getPreferredSize while it is below the minimum height.
     */
    public void setHeight(final int height)
    {
        _height = height;
    }

    public void setMinHeight(final int minHeight)
    {
        _minHeight = minHeight;
    }

    public void setName(final String typeName)
    {
        _typeLabel.setText(typeName);
    }

    /**
     * Keeps any existing icon when no image is found for the name.
     */
    public void setIcon(final IPasProject project, final String name)
    {
        final Image image = getLargeIconForPOU(project, name);
        if (image != null)
        {
            _typeLabel.setIcon(image);
            _typeLabel.setIconAlignment(32);
        }
    }

    /**
     * Looks the name up in the project model. A POU found outside a library gets its image through
     * the ProgEditPlugin locator and the extended image registry; a name that is not found, or one
     * in a library, goes to the library icon lookup. A workspace POU whose image key yields
     * nothing returns null without trying the library lookup.
     */
    public Image getLargeIconForPOU(final IPasProject project, final String name)
    {

        final Program p = ProjectNavigation.getPOUOrTypeFromName(project.getModel(), name);
        if (p != null && !p.isInLibrary())
        {
            // Use normal registry
            final String imgURL = ModelIconsUtils.getImageKey(p);
            final Object o = getResourceLocator().getImage(imgURL);
            if (o != null)
            {
                final Image img = getImageFromObject(o);
                return img;
            }
        }
        else if (LibraryElementIconUtils.containsKey(project, name))
        {
            // Use library-contained registry
            return LadderDiagramPlugin.getDefault().getBundledImage(project, name);
        }
        return null;
    }

    /**
     * Overridable hook that turns the object returned by the resource locator into an SWT Image.
     */
    protected Image getImageFromObject(final Object object)
    {
        return ExtendedImageRegistry.getInstance().getImage(object);
    }

    public ResourceLocator getResourceLocator()
    {
        return ProgEditPlugin.INSTANCE;
    }

    /**
     * Sets a small bold font before hiding, so the label carries that font if it is shown again.
     */
    public void hideVarLabel()
    {

        getLabel().setFont(SWTConstants.SMALL_FONT_BOLD);
        getLabel().setVisible(false);
    }

    public ULabel getTypeLabel()
    {
        return _typeLabel;
    }

    public SocketContainer getSocketContainer()
    {
        return _socketContainer;
    }

    /**
     * Passes to the socket columns the thickness the superclass reports after the update, not the
     * raw argument.
     */
    @Override
    public void setLineThickness(final int lineThickness)
    {
        super.setLineThickness(lineThickness);
        _socketContainer.setLineThickness(getLineThickness());
    }

    public RoundedRectangle getCallSymbolOutline()
    {
        return _callSymbolOutline;
    }

    /**
     * Prints border, margin and column widths to standard output; calling getPreferredSize here
     * also recomputes _minWidthMinusLabel.
     */
    @SuppressWarnings("unused")
    // for debugging purposes only
    private void dumpFigure()
    {

        int i = 0;
        for (final Object object : _borderFigure.getChildren())
        {
            i++;
            final Figure child = (Figure) object;
            System.out.println("border figure child(" + i + ") Preferred width ="
                    + child.getPreferredSize().width);
            System.out.println("border figure child(" + i + ")Bounds width = " + child.getBounds().width);

        }

        System.out.println("---------------------------BEGIN----------------------------------------");
        System.out.println("CallInstruction Figure");
        System.out.println("left border margin = " + _leftBorderMargin);
        System.out.println("right border margin = " + _rightBorderMargin);
        System.out.println("CallInstructionFigure : Preferred Width = " + getPreferredSize().width);
        System.out.println("CallInstructionFigure : Bounds Width = " + getBounds().width);

        System.out.println("left socketContainer : Preferred Width = "
                + _socketContainer.getLeft().getPreferredSize().width);
        System.out.println("left socketContainer : Bounds Width = "
                + _socketContainer.getLeft().getBounds().width);

        System.out.println("right socketContainer : Preferred Width = "
                + _socketContainer.getRight().getPreferredSize().width);
        System.out.println("right socketContainer : Bounds Width = "
                + _socketContainer.getRight().getBounds().width);

        System.out.println("middle socketContainer : Preferred Width = "
                + _socketContainer.getCenter().getPreferredSize().width);
        System.out.println("middle socketContainer : Bounds Width = "
                + _socketContainer.getCenter().getBounds().width);

    }

    /**
     * Returns the type label's tooltip only while the cursor is inside the rounded outline;
     * anywhere else in the figure no tooltip is shown.
     */
    @Override
    public IFigure getToolTip()
    {
        // Requires the viewer to be a GraphicalViewer; the cast fails otherwise.
        final Point point = GEFUtils.getCursorPosition((GraphicalViewer) getViewer());
        if (_callSymbolOutline.containsPoint(point))
        {
            return getHoverInfo();
        }
        return null;
    }

    /**
     * Applies the colour to every socket figure in both columns as well as to this figure; the
     * center column is left unchanged.
     */
    @Override
    public void setForegroundColor(Color fg)
    {
        super.setForegroundColor(fg);

        List leftChildren = getSocketContainer().getLeft().getChildren();
        for (Object child : leftChildren)
        {
            ((IFigure) child).setForegroundColor(fg);
        }

        List rightChildren = getSocketContainer().getRight().getChildren();
        for (Object child : rightChildren)
        {
            ((IFigure) child).setForegroundColor(fg);
        }
    }
}
