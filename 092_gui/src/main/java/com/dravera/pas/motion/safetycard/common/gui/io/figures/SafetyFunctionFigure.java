package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.ResourceManager;

/**
 * The Class SafetyFunctionFigure provides a figure for safety function GUI resources.
 */
public class SafetyFunctionFigure extends Figure implements ISelectableFigure {

    /**
     * The circle IO Figures for the incoming connections are placed at the left of this figure and
     * for the output connections they are placed at the right side.
     */

    /** The theme. */
    private final ITheme _theme;

    /** The block image. */
    private final Image _blockImage;
    
    /** The error icon figure. **/
    ImageFigure _errorIcon;


    /** The input connector figures. */
    private ArrayList<IOConnectorAndLabelPlaceHolderFigure> _placeHolderFiguresInputs;

    /** The output connector figures. */
    private ArrayList<IOConnectorAndLabelPlaceHolderFigure> 
    
    _placeHolderFiguresOutputs;

    /** The name label. */
    private Label _nameLabel;

    /** The default line width for this figure. */
    private final int DEFAULT_BORDER_LINE_WIDTH = 2;

    /** The component spacing. */
    private final int COMPONENT_SPACING = 2;

    /**
     * The border line width for the outline of this figure.
     */
    private int _borderLineWidth = DEFAULT_BORDER_LINE_WIDTH;

    /** The anchors map. */
    private final Map<IOConnectorFigure, ChopboxAnchor> _anchorsMap;

    /**
     * Instantiates a new safety function figure.
     * 
     * @param theme The theme used to paint this figure.
     * @param blockImage the block image
     */
    public SafetyFunctionFigure(ITheme theme, Image blockImage) {

        // Four placeholders per side are added later, so this initial capacity of 3 only sizes the
        // lists at start.
        _placeHolderFiguresInputs = new ArrayList<IOConnectorAndLabelPlaceHolderFigure>(3);
        _placeHolderFiguresOutputs = new ArrayList<IOConnectorAndLabelPlaceHolderFigure>(3);
        _theme = theme;
        _blockImage = blockImage;
        _anchorsMap = new HashMap<IOConnectorFigure, ChopboxAnchor>();

        createContents();
        setOpaque(true);
        setFocusTraversable(true);
    }

    /**
     * Creates the contents.
     */
    private void createContents() {
        ToolbarLayout layout = new ToolbarLayout();
        // Stacks the spacer, then the image-and-name row, then the connector grid, with each
        // centred horizontally.
        layout.setMinorAlignment(ToolbarLayout.ALIGN_CENTER);
        layout.setSpacing(COMPONENT_SPACING);
        setLayoutManager(layout);

        addImageAndSafetyFunctionName();

        addIOConnectorContainer();

    }

    /**
     * Adds the image and safety function name.
     */
    private void addImageAndSafetyFunctionName() {
        // Container containing the image and the label
        final int spacer = 10;

        Figure topSpacer = new Figure();
        topSpacer.setSize(0, spacer);

        Figure containerImageAndLabel = new Figure();
        final int maxWidth = 94;
        // A 3-column grid fills by rows: error icon, image, blank; then blank, name. So the name
        // sits under the error icon, in column two of the second row.
        containerImageAndLabel.setMaximumSize(new Dimension(maxWidth, 20));
        // The true flag gives all three columns equal width within the 94-pixel maximum.
        containerImageAndLabel.setLayoutManager(new GridLayout(3, true));

        // Label containing the image

        Label imageLabel = new Label();
        imageLabel.setIcon(this._blockImage);

        // Label with name of the SF
        this._nameLabel = new Label();
        this._nameLabel.setFont(this._theme.getBlockFont());
        
        //Label with error ball
        this._errorIcon = buildErrorIcon(false);

        containerImageAndLabel.add(this._errorIcon, new GridData(SWT.FILL,
                SWT.CENTER, true, true));
        containerImageAndLabel.add(imageLabel, new GridData(SWT.FILL,
                SWT.CENTER, true, true));
        containerImageAndLabel.add(new Figure(), new GridData(SWT.FILL,
                SWT.CENTER, true, true));
        containerImageAndLabel.add(new Figure(), new GridData(SWT.FILL,
                SWT.CENTER, true, true));
        containerImageAndLabel.add(this._nameLabel, new GridData(SWT.FILL,
                SWT.CENTER, true, true));

        add(topSpacer);
        add(containerImageAndLabel);
    }

    /**
     * Adds the IO connector container.
     */
    private void addIOConnectorContainer() {

        RectangleFigure connectorContainer = createConnectorContainer();

        // Create an input and an output placeholder for each row
        int maxInputs = 4;
        // A 2-column grid takes input then output on each pass, so inputs fill the left column and
        // outputs the right, four rows each.
        for (int i = 0; i < maxInputs; i++) {
            GridData gd_labels = new GridData(SWT.FILL, SWT.CENTER, true,
                    true);
            IOConnectorAndLabelPlaceHolderFigure ioLabelInput_RGB = 
                new IOConnectorAndLabelPlaceHolderFigure(
                SWT.LEFT);
            this._placeHolderFiguresInputs.add(ioLabelInput_RGB);
            connectorContainer.add(ioLabelInput_RGB, gd_labels);

            IOConnectorAndLabelPlaceHolderFigure ioLabelOutput_RGB = 
                new IOConnectorAndLabelPlaceHolderFigure(
                SWT.RIGHT);
            this._placeHolderFiguresOutputs.add(ioLabelOutput_RGB);
            connectorContainer.add(ioLabelOutput_RGB, new GridData(SWT.FILL, 
                SWT.CENTER, true, true));
        }

        add(connectorContainer);
    }


    /**
     * Creates the input and output containers.
     * 
     * @return the rectangle figure
     */
    private RectangleFigure createConnectorContainer() {
        RectangleFigure connectorContainer = new RectangleFigure();
        // Alpha 0 makes the container itself invisible; it only lays out the placeholders.
        connectorContainer.setAlpha(0);
        GridLayout g_layout = new GridLayout(2, true);
        g_layout.verticalSpacing = 4;
        g_layout.horizontalSpacing = 0;
        g_layout.marginHeight = 0;
        g_layout.marginWidth = 0;
        connectorContainer.setLayoutManager(g_layout);
        return connectorContainer;
    }

    /**
     * Adds the connector.
     *
     * @param figure the figure
     * @param label the label
     * @param position the position
     */
    public void addConnector(IOConnectorFigure figure, 
        IOConnectorLabelFigure label, int position) {

        ChopboxAnchor anchor = new ChopboxAnchor(figure);
        // The anchor is stored under the figure so that getConnectorLocation and
        // getConnectionAnchor can find it later.
        _anchorsMap.put(figure, anchor);
        addLabelAndFigureToPlaceHolderList(figure, label, position);
    }

    /**
     * Adds the figure and its label to the first empty placeholder of the list for
     * the given position.
     *
     * @param figure the IOConnectorFigure we want to add to the list
     * @param label the IOConnectorLabelFigure we want to add
     * @param position the side (left or right) of the IO Connector Container
     *                 for this IO
     */
    private void addLabelAndFigureToPlaceHolderList(IOConnectorFigure figure, 
        IOConnectorLabelFigure label, int position) {
        
        ArrayList<IOConnectorAndLabelPlaceHolderFigure> list = 
            getListBasedOnPosition(position);

        for (IOConnectorAndLabelPlaceHolderFigure containerList : list) {
            // Only an empty placeholder is filled, in list order. If all four on a side are taken,
            // the connector is silently not placed, though its anchor is still registered.
            if (containerList.getChildren().size() == 0) {
                // Inputs show the connector before the label, and outputs the label before the
                // connector, so connectors sit on the outer edges.
                if (position == SWT.LEFT) {
                    containerList.addConnectorFigure(figure);
                    containerList.addConnectorLabel(label);
                } else if (position == SWT.RIGHT) {
                    containerList.addConnectorLabel(label);
                    containerList.addConnectorFigure(figure);
                }
                break;
            }
        }
    }

    /**
     * Gets the list based on position.
     * 
     * @param position the position of the parent IO Connector placeholder 
     *                 container figure that we want to access
     * 
     * @return the list based on position
     */
    private ArrayList<IOConnectorAndLabelPlaceHolderFigure> getListBasedOnPosition(int position) {
        ArrayList<IOConnectorAndLabelPlaceHolderFigure> list = null;

        // Returns null for any position other than SWT.LEFT or SWT.RIGHT, which would make the
        // loop in the caller throw.
        if (position == SWT.LEFT) {
            list = _placeHolderFiguresInputs;
        } else if (position == SWT.RIGHT) {
            list = _placeHolderFiguresOutputs;
        }
        return list;
    }

    /**
     * Returns a list of non null (having added figures) child 
     * IOConnectorFigures 
     * of this parent safety function figure.
     * 
     * @return a list of non null child fioconnector figures
     */
    public ArrayList<IOConnectorFigure> getChildIOConnectorFigures() {
        ArrayList<IOConnectorFigure> childIOConnectorList = 
            new ArrayList<IOConnectorFigure>();

        addChildFiguresToList(childIOConnectorList, _placeHolderFiguresInputs);
        addChildFiguresToList(childIOConnectorList, _placeHolderFiguresOutputs);
        return childIOConnectorList;
    }

    /**
     * Adds the child figures to list.
     * 
     * @param listOfConnectorFigures   list of IO connector figures
     * @param list the list of parent container
     *            figures that support the IOConnector and label figure for 
     *            the parent safety function block figure
     */
    private void addChildFiguresToList(
        ArrayList<IOConnectorFigure> listOfConnectorFigures, 
        List<IOConnectorAndLabelPlaceHolderFigure> list) {

        for (IOConnectorAndLabelPlaceHolderFigure container : list) {
            if (container.getConnectorFigure() != null) {
                listOfConnectorFigures.add(container.getConnectorFigure());
            }
        }
    }

    /**
     * Adds the child labelfigurestolist.
     * 
     * @param listOfConnectorFigures the list of IO connector figures
     * @param list the list of parent container figures that support the 
     *             IOConnector and label figure for the parent safety function 
     *             block figure
     */
    private void addChildLabelFigurestoList(
        ArrayList<IOConnectorLabelFigure> listOfConnectorFigures, 
        List<IOConnectorAndLabelPlaceHolderFigure> list) {

        for (IOConnectorAndLabelPlaceHolderFigure container : list) {
            // A label is only collected when its placeholder holds a connector figure.
            if (container.getConnectorFigure() != null) {
                listOfConnectorFigures.add(container.getLabelFigure());
            }
        }
    }

    /**
     * Returns a list of non null (having added labels) child 
     * IOConnectorLabelFigures of this 
     * parent safety function figure.
     * 
     * @return the list of child IOConnectorLabelFigures
     */
    public ArrayList<IOConnectorLabelFigure> getChildIOConnectorLabelFigures() {

        ArrayList<IOConnectorLabelFigure> childIOLabelFigureList = 
            new ArrayList<IOConnectorLabelFigure>();

        addChildLabelFigurestoList(childIOLabelFigureList, 
            _placeHolderFiguresInputs);
        addChildLabelFigurestoList(childIOLabelFigureList, 
            _placeHolderFiguresOutputs);

        return childIOLabelFigureList;
    }


    /**
     * Removes the connector.
     * 
     * @param figure The figure to be removed.
     */
    public void removeConnector(IOConnectorFigure figure) {
        // Connectors live inside placeholders, so the connector and its label are removed from
        // the placeholder that holds them, leaving it empty.
        Object parent = figure.getParent();
        if (_placeHolderFiguresInputs.contains(parent) || _placeHolderFiguresOutputs.contains(parent)) {
            IOConnectorAndLabelPlaceHolderFigure placeHolder = (IOConnectorAndLabelPlaceHolderFigure) parent;
            IOConnectorLabelFigure label = placeHolder.getLabelFigure();
            placeHolder.remove(figure);
            if (label != null && label.getParent() == placeHolder) {
                placeHolder.remove(label);
            }
            _anchorsMap.remove(figure);
        }
    }

    /**
     * Gets the location of a the input or output IOConnectorFigure .
     * 
     * @param figure the figure
     * @return the connector location
     */
    public Point getConnectorLocation(IOConnectorFigure figure) {
        ChopboxAnchor anchor = _anchorsMap.get(figure);
        // Throws a NullPointerException for a figure that was never added with addConnector.
        return anchor.getReferencePoint();
    }

    /* (non-Javadoc)
     * @see org.eclipse.draw2d.Figure#paintFigure(org.eclipse.draw2d.Graphics)
     */
    @Override
    protected void paintFigure(Graphics graphics) {

        // The theme paints the block background using the current selection width: 2 normally, 4
        // when selected.
        _theme.paintBlockBackground(graphics, getBounds(), _borderLineWidth);
    }


    /**
     * Sets the name of the safety function.
     * 
     * @param name the new name of the safety function block figure
     */
    public void setName(String name) {
        _nameLabel.setText(name);
    }

    /**
     * Gets the anchor of the connector figure containing the given location.
     * 
     * @param location the location
     * @return the connection anchor, or null if none contains the location
     */
    public ConnectionAnchor getConnectionAnchor(Point location) {
        ConnectionAnchor anchor = null;
        Set<IOConnectorFigure> connectorFigures = _anchorsMap.keySet();

        // HashMap order is not defined, so if connector figures overlap, which one wins is
        // arbitrary.
        for (IOConnectorFigure connectorFigure : connectorFigures) {
            if (connectorFigure.containsPoint(location)) {
                anchor = _anchorsMap.get(connectorFigure);
                break;
            }
        }
        return anchor;
    }

    /**
     * Gets the anchor of the connector figure with the given ID.
     * 
     * @param connectionFigureID the ID of the connector figure
     * @return the connection anchor, or null if not found
     */
    public ConnectionAnchor getConnectionAnchor(String connectionFigureID) {
        ConnectionAnchor anchor = null;
        Set<IOConnectorFigure> connectorFigures = _anchorsMap.keySet();

        for (IOConnectorFigure connectorFigure : connectorFigures) {
            // A connector whose ID is null would throw here.
            if (connectorFigure.getID().equals(connectionFigureID)) {
                anchor = _anchorsMap.get(connectorFigure);
                break;
            }
        }

        if (anchor == null) {
            // Failure is logged and null is returned; callers must handle null.
            MotionLogger.logError(new Exception("Failed to find anchor for "
                + connectionFigureID));
        }
        return anchor;
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.motion.safetycard.common.gui.io.figures.
     * ISelectableFigure#showSelection()
     */
    @Override
    public void showSelection() {
        this._borderLineWidth = 4;
        repaint();
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.motion.safetycard.common.gui.io.figures.
     * ISelectableFigure#hideSelection()
     */
    @Override
    public void hideSelection() {
        this._borderLineWidth = this.DEFAULT_BORDER_LINE_WIDTH;
        repaint();
    }


    /**
     * Builds the error icon.
     * 
     * @param visible the visibility of the error icon
     * @return the image figure
     */
    private ImageFigure buildErrorIcon(boolean visible) {
        final Image image =
            ResourceManager.getPluginImage(
                "com.dravera.pas.motion.safetycard.common.gui",
                "/images/status/ErrorIcon12x12.png");
        final ImageFigure errorIcon = new ImageFigure();
        // The 3 by 3 size only holds until the grid layout sets the real bounds of the icon.
        errorIcon.setSize(3, 3);
        errorIcon.setOpaque(false);
        errorIcon.setVisible(visible);
        errorIcon.setAlignment(5);
        errorIcon.setImage(image);
        return errorIcon;
    }
    
    /**
     * Sets the visibility of the error icon.
     * 
     * @param visible the visibility of the figure
     */
    public void setErrorVisible(final boolean visible) {
        this._errorIcon.setVisible(visible);
    }

}
