package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.Activator;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.EllipseAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LayoutManager;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * The Class IOFigure.
 */
public class IOFigure extends Figure implements ISelectableFigure {

    /** The font. */
    private final static Font FONT = new Font(GUIUtils.getDisplay(), "Arial", 11, SWT.BOLD);

    /** The Constant ROUNDED_CORNER. */
    private static final int ROUNDED_CORNER = 15;

    /** The theme. */
    private final ITheme _theme;


    /** The connection anchor. */
    private EllipseAnchor _connectionAnchor;

    /** Whether the figure is drawn from left to right. */
    private final boolean _drawLeftToRight;

    /** The figure name. */
    private String _name;

    /** The name label rounded rect container. */
    private RoundedRectangle _nameLabelRoundedRectContainer;

    /** The name label figure. */
    private Label _nameLabel;

    /** The line figure bounds. */
    private Rectangle _lineBounds;

    /** The name label bounds. */
    private Rectangle _labelRectangle;

    /** The location of the circle. */
    private Rectangle _circleRectangle;

    /** The IO connection circle. */
    private IOCirclePlaceholderFigure _circle;

    /** The default line width for this figure. */
    private final int DEFAULT_BORDER_LINE_WIDTH = 1;

    /** The selected line width for this figure. */
    private final int SELECTED_BORDER_LINE_WIDTH = 2;

    /** The border line width. */
    private int _borderLineWidth = DEFAULT_BORDER_LINE_WIDTH;

    /** The selection marker. */
    private RoundedRectangle _selectionFeedback;

    /** The line from this Figure to its parent. */
    private LineFigure _lineFigure;

    /**
     * Instantiates a new IOFigure.
     * 
     * @param theme              The theme used to paint this figure.
     * @param drawLeftToRight The position of the IO. Example left to right or right to left.
     */
    public IOFigure(ITheme theme, boolean drawLeftToRight) {
        // The theme must be set before createContents, which hands it to the circle figure.
        _theme = theme;
        // Read by createLineFromCircleToWorkspace and createContents to pick the mirrored
        // geometry, so it must be set before createContents runs.
        _drawLeftToRight = drawLeftToRight;
        setOpaque(false);
        setFocusTraversable(true);
        // At this point _name is still null, so the label is built with no text until setName is
        // called with a real name.
        createContents();
        setName(_name);
    }

    /**
     * Creates the contents.
     */
    private void createContents() {
        // The name container stacks its single label with a ToolbarLayout, so the label fills the
        // rounded rectangle's width.
        _nameLabelRoundedRectContainer = new RoundedRectangle();
        _nameLabelRoundedRectContainer.setCornerDimensions(new Dimension(ROUNDED_CORNER, ROUNDED_CORNER));
        LayoutManager layout = new ToolbarLayout();
        _nameLabelRoundedRectContainer.setLayoutManager(layout);
        _nameLabelRoundedRectContainer.setLineWidth(DEFAULT_BORDER_LINE_WIDTH);
        _nameLabelRoundedRectContainer.setForegroundColor(ITheme.WHITE);
        _nameLabelRoundedRectContainer.setAntialias(SWT.ON);

        _nameLabel = new Label();
        _nameLabel.setForegroundColor(ITheme.WHITE);
        _nameLabel.setOpaque(false);
        _nameLabel.setFont(FONT);

        _nameLabelRoundedRectContainer.add(_nameLabel);

        // create the circle at the end
        _circle = new IOCirclePlaceholderFigure(_theme);

        // add selection feedback
        _selectionFeedback = new RoundedRectangle();
        // Shares the name container's corner size so the dashed selection outline follows the same
        // rounded shape.
        _selectionFeedback.setCornerDimensions(_nameLabelRoundedRectContainer.getCornerDimensions());
        _selectionFeedback.setAntialias(SWT.ON);
        _selectionFeedback.setForegroundColor(ITheme.WHITE);
        // Hidden until showHoverFeedback(true); it sits on top of the name container with
        // identical bounds.
        _selectionFeedback.setVisible(false);
        _selectionFeedback.setBorder(new LineBorder(ITheme.GREY, 2, SWT.LINE_DASH));

        // add the plus sign to indicate the possibility of adding an IO.
        ImageFigure plusFigure = new ImageFigure();
        // The image comes from the plugin's shared registry; the plus figure fills the whole
        // feedback area.
        final Image image = Activator.getDefault().getImageRegistry().get("/images/general/Add15x15.png");
        plusFigure.setImage(image);
        _selectionFeedback.add(plusFigure);

        // add line from the circle to the right of the main container
        _lineFigure = createLineFromCircleToWorkspace();

        /* Layout used to set the layout for this figure. */
        XYLayout xyLayout = new XYLayout();
        setLayoutManager(xyLayout);

        // add figure elements and rectangles to the IO figure
        add(_circle);
        // Children are added in paint order, so the selection feedback, added last, draws over the
        // name container.
        add(_nameLabelRoundedRectContainer);
        add(_lineFigure);
        add(_selectionFeedback);

        // Right-to-left puts the circle at x 15 and the name at x 30, so the name container starts
        // at 31 instead of 0.
        int contentsXPosition = 0;
        if (!_drawLeftToRight) {
            contentsXPosition = 31;
        }

        // add constraints
        setNameRectangleConstraint(_nameLabelRoundedRectContainer, contentsXPosition);
        xyLayout.setConstraint(_circle, _circleRectangle);
        xyLayout.setConstraint(_lineFigure, _lineBounds);

        // bounds for the contents
        _nameLabelRoundedRectContainer.setBounds(_labelRectangle);
        _lineFigure.setBounds(_lineBounds);
        _circle.setBounds(_circleRectangle);
        _selectionFeedback.setBounds(_nameLabelRoundedRectContainer.getBounds());
        plusFigure.setBounds(_selectionFeedback.getBounds());

        // IO connection anchor used to connect resource to other figures
        _connectionAnchor = new EllipseAnchor(_circle);
    }

    @Override
    public void erase() {
        super.erase();
    }

    /**
     * Gets the circle figure.
     * 
     * @return the circle figure
     */
    public Figure getCircleFigure() {
        return _circle;
    }

    /**
     * Creates the line from circle to workspace.
     * 
     * @return the line figure
     */
    private LineFigure createLineFromCircleToWorkspace() {

        // The returned line has no bounds yet; createContents applies _lineBounds to it.
        LineFigure lineFigure = new LineFigure();
        _lineBounds = null;

        // The point where the line starts
        if (_drawLeftToRight) {

            // Left to right: name 0..110, circle 110..125, and the line starts at 110 + 15 = 125.
            _labelRectangle = new Rectangle(0, 0, 110, 18);
            _circleRectangle = new Rectangle(110, 0, 15, 15);
            int lineXPos = _circleRectangle.x + _circleRectangle.width;
            _lineBounds = createLineFigureBounds(lineXPos);

        } else {

            // Right to left: line 0..15, circle 15..30, name from 30; the name is 110 wide in both
            // directions.
            _labelRectangle = new Rectangle(30, 0, 110, 18);
            _circleRectangle = new Rectangle(15, 0, 15, 15);
            _lineBounds = createLineFigureBounds(0);
        }
        return lineFigure;
    }


    /*
     * (non-Javadoc)
     * @see org.eclipse.draw2d.Figure#paintFigure(org.eclipse.draw2d.Graphics)
     */
    @Override
    protected void paintFigure(Graphics graphics) {

        // border line width for this figure
        _nameLabelRoundedRectContainer.setLineWidth(_borderLineWidth);
    }

    /**
     * Sets the fore ground color.
     * 
     * @param color the new fore ground color
     */
    public void setForeGroundColor(Color color) {
        _nameLabelRoundedRectContainer.setForegroundColor(color);
    }

    /**
     * Creates the line figure bounds.
     * 
     * @param xPos the x position of the line
     * @return the rectangle
     */
    private Rectangle createLineFigureBounds(int xPos) {
        Rectangle lineBounds = null;
        final int LINE_WIDTH = 15;
        final int LINE_HEIGHT = 2;
        // The line is 15 wide and 2 high, at y 6, roughly level with the centre of the 15-pixel
        // circle.
        final int linYPos = 6;
        final int LINE_Y_POS = linYPos >= 0 ? linYPos : 0;
        lineBounds = new Rectangle(xPos, LINE_Y_POS, LINE_WIDTH, LINE_HEIGHT);
        return lineBounds;
    }

    /**
     * Sets the name rectangle constraint.
     * 
     * @param roundedRectangle The rectangle figure to which we are applying constraint setting
     * @param x the x
     */
    private void setNameRectangleConstraint(IFigure roundedRectangle, int x) {
        // The constraint is 20 high, while the initial bounds set in createContents are 18 high.
        Rectangle constraint = new Rectangle(x, 0, 110, 20);
        setConstraint(roundedRectangle, constraint);
    }

    /**
     * Sets the name of the IO.
     * 
     * @param name the new name
     */
    public void setName(String name) {
        _name = name;
        _nameLabel.setText(_name);
    }

    /**
     * Sets the colour of the IO.
     * 
     * @param color the new color
     */
    public void setColour(Color color) {
        _circle.setCircleColour(color);
    }

    /**
     * Sets the line colour.
     * 
     * @param color the new line colour
     */
    public void setLineColour(Color color) {
        _lineFigure.setForegroundColor(color);
        _lineFigure.setBackgroundColor(color);
    }

    /**
     * Gets the connection anchor.
     * 
     * @return the connection anchor
     */
    public ConnectionAnchor getConnectionAnchor() {
        return _connectionAnchor;
    }

    /**
     * Shows or hides the hover feedback.
     * 
     * @param show whether the hover feedback is shown
     */
    public void showHoverFeedback(boolean show) {
        // The hover state changes the circle colour and the plus-sign overlay together so the two
        // always agree.
        if (show) {
            setColour(ITheme.PILZ_GRAY);
            _selectionFeedback.setVisible(true);
        } else {
            setColour(GUIUtils.LIGHT_GREY);
            _selectionFeedback.setVisible(false);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.motion.safetycard.common.gui.io.figures.ISelectableFigure
     * #showSelection()
     */
    @Override
    public void showSelection() {
        // The new width takes effect when paintFigure runs after repaint.
        _borderLineWidth = SELECTED_BORDER_LINE_WIDTH;
        _nameLabelRoundedRectContainer.setForegroundColor(ITheme.BLACK);
        repaint();
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.motion.safetycard.common.gui.io.figures.ISelectableFigure
     * #hideSelection()
     */
    @Override
    public void hideSelection() {
        // Restores the width and white border that createContents sets.
        _borderLineWidth = DEFAULT_BORDER_LINE_WIDTH;
        _nameLabelRoundedRectContainer.setForegroundColor(ITheme.WHITE);
        repaint();
    }
}
