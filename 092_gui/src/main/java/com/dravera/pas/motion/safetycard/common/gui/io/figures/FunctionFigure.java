package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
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
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.ResourceManager;

/**
 * The Class FunctionFigure.
 * A function block as a figure
 */
public class FunctionFigure extends Figure implements ISelectableFigure
{
    
    /** The theme. */
    private final ITheme _theme;
    
    /** The block image. */
    private final Image _blockImage;
    
    /** The connectors map. */
    private final Map<IOConnectorFigure, ChopboxAnchor> _anchorsMap;
    
    /** The safety function name label. */
    private Label _nameLabel;
    
    /** The axis ID label. */
    private Label _axisLabel;
    
    /** To set an invalid status if the axis ID on the function block is invalid */
    private boolean _axisIDValid = true;

    /** ToolTip for the Name */
    private Label _nameLabelToolTip;
    
    /** ToolTip for the Axis-ID  */
    private Label _axisLabelToolTip;
    
    /** The Constant DEFAULT_BORDER_LINE_WIDTH. */
    private final int DEFAULT_BORDER_LINE_WIDTH = 2;
    
    /** The Constant COMPONENT_SPACING. */
    private final int COMPONENT_SPACING = 1;
    
    /** The Constant AXIS_LABEL_DISTANCE_HORIZONTAL. */
    private final int AXIS_LABEL_DISTANCE_HORIZONTAL = 11;
    
    /** The Constant AXIS_LABEL_DISTANCE_VERTICAL. */
    private final int AXIS_LABEL_DISTANCE_VERTICAL = 29;
    
    /** The Constant AXIS_LABEL_HEIGHT. */
    private final int AXIS_LABEL_HEIGHT = 19;
    
    /** The border line width. */
    private int _borderLineWidth = DEFAULT_BORDER_LINE_WIDTH;
    
    /** The place holders for the output connectors and labels. */
    private ArrayList<IOConnectorAndLabelPlaceHolderFigure> _placeHolderFiguresOutputs = new ArrayList<IOConnectorAndLabelPlaceHolderFigure>(3);
    
    /** The place holders for the input connectors and labels. */
    private ArrayList<IOConnectorAndLabelPlaceHolderFigure> _placeHolderFiguresInputs = new ArrayList<IOConnectorAndLabelPlaceHolderFigure>(3);
    
    /** Icon to show the user that the Axis-ID has not been set. */
    ImageFigure _errorIcon;

    /*
     *  To store the number of connectors added to the function block.
     */
    private int _connectorCntLeft,_connectorCntRight;
    
    /*The label for the name must take up most the width of the function block*/
    private final double PERCENTAGE_OF_OVERALL_WIDTH = 0.85;
    
    /*The maximum width the name of a function block can take up*/
    private final int MAX_WIDTH = 123;
   
    /**
     * Instantiates a new function figure.
     *
     * @param theme the theme to be used
     * @param blockImage the image to be used for this function
     */
    public FunctionFigure(final ITheme theme, final Image blockImage)
    {
        // The theme must be non-null before createContents runs, since the name and axis labels
        // read their font from it.
        _theme = theme;
        _blockImage = blockImage;
        
        /* Build a map of figure ids to anchors.*/
        _anchorsMap = new HashMap<IOConnectorFigure, ChopboxAnchor>();

        // create the function block visual elements
        createContents();
        
        // allow background to be drawn by paintFigure
        setOpaque(true);
        // Setting this lets the figure take keyboard focus, so a block can be reached by tab
        // traversal as well as by a click.
        this.setFocusTraversable(true);

        //** Indicate that nobody has place any connector on the Function Figure
        _connectorCntLeft = 0;
        // These counters are only reset here and are not read or updated by the methods in this
        // class.
        _connectorCntRight = 0;

    }
    
    /**
     * Creates the function block components (safety function name, function name, ...).
     */
    private void createContents()
    {
        /* The order that the functions appear on the display relies on the order of 
         * the addXYZ methods called.
         * FIELDS
         * This is just the layout of the visual part of the function block, not where the connectors 
         * are placed.
         */
        
        ToolbarLayout layout = new ToolbarLayout();
        // The ToolbarLayout stacks the children vertically in the order they were added, centred
        // horizontally, with one pixel between them.
        layout.setMinorAlignment(ToolbarLayout.ALIGN_CENTER);
        layout.setSpacing(COMPONENT_SPACING);
        // The order of the add calls that follow fixes the order on screen: image row, name,
        // connector grid, axis label.
        this.setLayoutManager(layout);
        

        ///////////////////////////////////////////////////////////////////////////////////////////

        addImageAndSafetyFunctionName();

        ///////////////////////////////////////////////////////////////////////////////////////////

        addIOConnectorContainer();

        ///////////////////////////////////////////////////////////////////////////////////////////

        addAxisLabel();

        ///////////////////////////////////////////////////////////////////////////////////////////

    }

    /**
     * Adds the image and safety function name.
     */
    private void addImageAndSafetyFunctionName() {
        
        //Spacer label from top of function block to the function block image
        final Figure topSpacer = new Figure();
        final int SPACER=5;
        topSpacer.setSize(0, SPACER);
        
        final Figure containerImageAndLabel = new Figure();
        
        final int NUMBER_OF_COLUMNS = 3;
        
        // The grid has three equal columns holding the error icon, the block image and an empty
        // filler, so the image stays centred whether or not the icon is shown.
        containerImageAndLabel.setLayoutManager(new GridLayout(NUMBER_OF_COLUMNS, true));
        
        //label holding the block image
        final Label imageLabel = new Label();
        imageLabel.setIcon(_blockImage);
                
        // add the name of the safety function and background
        _nameLabel = new Label();
        _nameLabel.setFont(_theme.getBlockFont());        
        _nameLabel.setBackgroundColor(GUIUtils.LIGHT_GREY); 
        
        final boolean invisibleError = false;
        
        // The error icon is created hidden and is only shown through setErrorVisible.
        _errorIcon = buildErrorIcon(invisibleError);
        
        /*Set the maximum size for the label so that the text is shown*/
        final int MAX_HEIGHT = 20;
        // The name is capped at MAX_WIDTH by 20 pixels, so a long name is cut off; the tooltip
        // below carries the full text.
        _nameLabel.setMaximumSize(new Dimension(MAX_WIDTH, MAX_HEIGHT));
               
        /*Set the tool tip for the function block name*/
        _nameLabelToolTip = new Label();
        _nameLabel.setToolTip(_nameLabelToolTip);
              
        containerImageAndLabel.add(_errorIcon,new GridData(SWT.FILL, SWT.CENTER, true, true));
        containerImageAndLabel.add(imageLabel, new GridData(SWT.FILL, SWT.CENTER, true, true));
        //dummy figure in order to get alignment right
        containerImageAndLabel.add(new Figure(),new GridData(SWT.FILL, SWT.CENTER, true, true));
                
        // Adding these as direct children places them in the vertical toolbar order after the
        // five-pixel top spacer.
        add(topSpacer);
        add(containerImageAndLabel);
        add(_nameLabel);
    }

    /**
     * Adds the IO connector container onto the screen. Where IOConnector(Circle), Label is placed.
     */
    private void addIOConnectorContainer() {
        
    	final Figure topSpacer = new Figure();
    	final int SPACER=1;
        topSpacer.setSize(0, SPACER);
                
        RectangleFigure connectorContainer = createConnectorContainer();
        
        //number of input and output place holders of a function block
        final int NUMBER_OF_INPUTS_OUTPUTS= 4;
        
        // Each pass adds one input holder and one output holder, so the two-column grid pairs
        // input i with output i on the same row. This gives four slots per side.
        for (int i=0;i<NUMBER_OF_INPUTS_OUTPUTS;i++)
        {
        	GridData gd_labels = new GridData(SWT.FILL, SWT.LEFT, true, true);
        	
        	/*Keep track of all the IO connector and label place holders*/
        	IOConnectorAndLabelPlaceHolderFigure ioLabelInput = new IOConnectorAndLabelPlaceHolderFigure(SWT.LEFT);
        	// The holders go into the list in the same order as their grid rows, so connectors
        	// fill the rows from the top down.
        	this._placeHolderFiguresInputs.add(ioLabelInput);
        	connectorContainer.add(ioLabelInput,gd_labels);
        	
        	IOConnectorAndLabelPlaceHolderFigure ioLabelOutput = new IOConnectorAndLabelPlaceHolderFigure(SWT.RIGHT);
        	this._placeHolderFiguresOutputs.add(ioLabelOutput);
        	connectorContainer.add(ioLabelOutput, new GridData(SWT.FILL, SWT.LEFT, true, true));
        	
        }
        
		add(topSpacer);
		add(connectorContainer);
    }
    
    /**
     * Adds the axis label.
     */
    private void addAxisLabel() {
        /*Axis and label to the figure*/
        _axisLabel = new Label();
        
        /*Set the maximum size for the label so that the text is shown*/
        final int MAX_HEIGHT = 20;
        // The axis label has a maximum size here, but paintFigure also calls setBounds on it every
        // time it paints.
        _axisLabel.setMaximumSize(new Dimension(MAX_WIDTH, MAX_HEIGHT));
     
        _axisLabel.setFont(_theme.getBlockFont());
        
        /* have the instance ready before the connectIO method is called. If need be replace the text*/
        _axisLabel.setText("");
        
        /*Set the tool tip for the axis ID*/
        _axisLabelToolTip = new Label();
        // The text starts out empty so that setAxisLabel can replace it at any time without a null
        // check.
        _axisLabelToolTip.setText("");   
        _axisLabel.setToolTip(_axisLabelToolTip);
        
        add(_axisLabel);
    }
    
    /**
     * Creates the connector container that will contain the connectors (circle icons) for the inputs and ouputs
     *
     * @return the rectangle to hold the connectors
     */
    private RectangleFigure createConnectorContainer(){
    	
    	RectangleFigure connectorContainer = new RectangleFigure();
        final int ONE_COLUMN_INPUTS = 1;
        final int ONE_COLUMN_OUTPUTS = 1;
        final int TWO_COLUMN = ONE_COLUMN_INPUTS + ONE_COLUMN_OUTPUTS;
        
        // Alpha 0 makes the rectangle's own fill and outline invisible, so only the child
        // connectors and labels are drawn.
        final int TOTALLY_TRANSPARENT = 0;
        //allow the container to be "transparent"
        connectorContainer.setAlpha(TOTALLY_TRANSPARENT);
        // The grid has two equal columns, inputs on the left and outputs on the right, with no
        // margins and no horizontal gap, so the circles sit on the block's side edges.
        final GridLayout g_layout = new GridLayout((TWO_COLUMN), true);
        
        //the spacing for the Inputs should place a circle along the left side of the border of the function block
        //the spacing for the Outputs should place a circle along the right side of the border of the function block
        
        //the vertical spacing of the connectors (circle) has to be 3
        final int VERTICAL_SPACING = 3;
        final int HORIZONTAL_SPACING = 0;
        g_layout.verticalSpacing = VERTICAL_SPACING;
        g_layout.horizontalSpacing = HORIZONTAL_SPACING;
        g_layout.marginHeight = 0;
        g_layout.marginWidth=0;
        connectorContainer.setLayoutManager(g_layout);
     
		return connectorContainer;
    	
    }

    /**
     * Adds the given connector to the chopbox figure.
     * 
     * @param connectorFigure the connector to be added
     * @param label the label to be added
     * @param position the side of the block (SWT.LEFT or SWT.RIGHT)
     */
    public void addConnector(final IOConnectorFigure connectorFigure, IOConnectorLabelFigure label, int position) {
        /* Map a chopbox anchor to the figure*/
        ChopboxAnchor anchor = new ChopboxAnchor(connectorFigure);
        // The anchor is keyed by the connector figure itself, so adding the same figure again
        // replaces its anchor.
        _anchorsMap.put(connectorFigure, anchor);
        // The connector is placed in the first empty holder on the chosen side. If all four
        // holders on that side are full, it is mapped to an anchor but never added to the figure.
        addLabelAndFigureToPlaceHolderList(connectorFigure, label, position);
    }
    
    /**
     * Adds the label and figure to place holder list.
     *
     * @param connectorFigure the connector figure
     * @param label the label figure
     * @param position the position
     */
    private void addLabelAndFigureToPlaceHolderList(IOConnectorFigure connectorFigure, IOConnectorLabelFigure label, int position)
    {
    	/*Add to the correct group or List*/
    	final ArrayList<IOConnectorAndLabelPlaceHolderFigure> list = getListBasedOnPosition(position);
    	
    	for(IOConnectorAndLabelPlaceHolderFigure containerList : list)
		{
			// A holder with no children is treated as free. A holder is emptied again when its
			// connector is removed through removeConnector.
			if (containerList.getChildren().size() == 0)
			{
				// On the left the circle comes first so it sits on the outer edge; on the right
				// the label comes first so the circle again ends up on the outer edge.
				if (position == SWT.LEFT) /*The connector figure goes first followed by the label*/
				{
					containerList.addConnectorFigure(connectorFigure);
					containerList.addConnectorLabel(label);
				}
				else if(position == SWT.RIGHT) /*The label goes first followed by the connector figure*/
				{
					containerList.addConnectorLabel(label);
					containerList.addConnectorFigure(connectorFigure);
				}
				break;
			}
		}

    }

    /**
     * Gets the list based on position.
     *
     * @param position the position
     * @return the list based on position
     */
    private ArrayList<IOConnectorAndLabelPlaceHolderFigure> getListBasedOnPosition(int position) {
    	
    	ArrayList<IOConnectorAndLabelPlaceHolderFigure> list = null;
    	// Any position other than SWT.LEFT or SWT.RIGHT returns null, and the caller's loop will
    	// then throw a NullPointerException.
    	if (position == SWT.LEFT)
    	{
    		list = this._placeHolderFiguresInputs;
    	}
    	else if(position == SWT.RIGHT)
    	{
    		list = this._placeHolderFiguresOutputs;
    	}
		return list;
	}

	/**
     * Gets the child IO connector figures.
     *
     * @return the child IO connector figures
     */
    public ArrayList<IOConnectorFigure> getChildIOConnectorFigures(){
    	
    	ArrayList<IOConnectorFigure> childIOConnectorList = new ArrayList<IOConnectorFigure>();
    	
    	// Inputs are listed before outputs, each in row order, and only holders that already
    	// contain a connector are included.
    	addChildFiguresToList(childIOConnectorList,this._placeHolderFiguresInputs);
    	addChildFiguresToList(childIOConnectorList,this._placeHolderFiguresOutputs);

    	
    	return childIOConnectorList;
    }
    
    
    /**
     * Adds the child figures to list.
     *
     * @param listOfConnectorFigures the list of connector figures
     * @param list the list
     */
    private void addChildFiguresToList(ArrayList<IOConnectorFigure> listOfConnectorFigures,List<IOConnectorAndLabelPlaceHolderFigure> list)
    {
    	
    	for(IOConnectorAndLabelPlaceHolderFigure container : list)
		{
			if (container.getConnectorFigure() != null)
			{
				listOfConnectorFigures.add(container.getConnectorFigure());
			}
			
		}
    }

    /**
     * Adds the child label figures to list.
     *
     * @param listOfConnectorFigures the list of connector figures
     * @param list the list
     */
    private void addChildLabelFigurestoList(ArrayList<IOConnectorLabelFigure> listOfConnectorFigures,List<IOConnectorAndLabelPlaceHolderFigure> list)
    {
    	
    	for(IOConnectorAndLabelPlaceHolderFigure container : list)
		{
			// This tests the connector rather than the label, so the list can hold a null label
			// for a holder that has a connector but no label.
			if (container.getConnectorFigure() != null)
			{
				listOfConnectorFigures.add(container.getLabelFigure());
			}
			
		}
    }
    
    /**
     * Gets the child IO connector labels.
     *
     * @return the child IO connector labels
     */
    public ArrayList<IOConnectorLabelFigure> getChildIOConnectorLabelFigures(){
    	
    	ArrayList<IOConnectorLabelFigure> childIOLabelFigureList = new ArrayList<IOConnectorLabelFigure>();
    	
    	// The labels come in the same input-then-output order as getChildIOConnectorFigures, so
    	// index i in both lists refers to the same holder.
    	addChildLabelFigurestoList(childIOLabelFigureList,this._placeHolderFiguresInputs);
    	addChildLabelFigurestoList(childIOLabelFigureList,this._placeHolderFiguresOutputs);    	
    	
    	return childIOLabelFigureList;
    }
    
    /**
     * Removes the given connector figure.
     * 
     * @param connectorFigure the connector figure to be removed
     */
    public void removeConnector(IOConnectorFigure connectorFigure)
    {
        IFigure parent = connectorFigure.getParent();
        // Connectors are placed inside holder figures, so their parent is usually a holder and not
        // this figure. In that case the holder is emptied so its slot can be reused.
        if (parent == this)
        {
            remove(connectorFigure);
            
            /* remove the connectorFigure Anchor from trackedAnchors */
            _anchorsMap.remove(connectorFigure);
        }
        else if (parent instanceof IOConnectorAndLabelPlaceHolderFigure)
        {
            for (Object child : new ArrayList<Object>(parent.getChildren()))
            {
                parent.remove((IFigure) child);
            }
            
            /* remove the connectorFigure Anchor from trackedAnchors */
            _anchorsMap.remove(connectorFigure);
        }
    }
    
    /**
     * Get a location based on the centre of connector.
     * 
     * @param connectorFigure the connector to be located
     * 
     * @return the location of the connector
     */
    public Point getConnectorLocation(IOConnectorFigure connectorFigure)
    {
        // A connector that was never added through addConnector has no anchor, and calling
        // getReferencePoint on it throws a NullPointerException.
        ChopboxAnchor anchor = _anchorsMap.get(connectorFigure);

        // The ChopboxAnchor's reference point is the centre of the connector's bounds.
        return anchor.getReferencePoint();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.draw2d.Figure#paintFigure(org.eclipse.draw2d.Graphics)
     */
    @Override
    protected void paintFigure(Graphics graphics)
    {
    	final Rectangle rcFigure = getBounds();
        
        // The axis label is placed with an 11-pixel inset on each side and its top 29 pixels above
        // the block's bottom edge. For example, a block at y 0 with height 200 and width 150 gives
        // x 11, y 171, width 128 and height 19.
        final int x = rcFigure.x + AXIS_LABEL_DISTANCE_HORIZONTAL;
        final int y = rcFigure.y + rcFigure.height - AXIS_LABEL_DISTANCE_VERTICAL;
        final int width = rcFigure.width - (2 * AXIS_LABEL_DISTANCE_HORIZONTAL);
        final int height = AXIS_LABEL_HEIGHT;
        
        final Rectangle rcAxisLabel = new Rectangle(x, y, width, height);
        
        // Calling setBounds and setting colours during painting means the position and the
        // validity colour only change on the next repaint.
        _axisLabel.setBounds(rcAxisLabel);
        
        /* color this label black if the axis ID is valid */
        if (_axisIDValid)
        {
        	_axisLabel.setForegroundColor(ITheme.BLACK);
        }
        else //otherwise red
        {
        	_axisLabel.setForegroundColor(ITheme.RED);
        }
        /* paint the block background */
        _theme.paintBlockBackground(graphics, getBounds(), _borderLineWidth);
    }
    
    /**
     * Sets the name label text.
     *
     * @param name the new name label
     */
    public void setName(String name)
    {
    	_nameLabel.setText(name);
    	/*Set the tool tip for the name of the function block*/
        _nameLabelToolTip.setText(name); 
        
    }

    /**
     * Sets the axis label.
     *
     * @param axisLabel the new axis label
     */
    public void setAxisLabel(final String axisLabel)
    {
    	_axisLabel.setText(axisLabel);
    	/*Set the tool tip for the axis ID*/
    	_axisLabelToolTip.setText(axisLabel);
    }
    
    /**
     * Sets the Axis-ID valid or invalid
     *
     * @param valid the new axis ID validity state
     */
    public void setAxisIDValidityState(boolean valid)
    {
    	_axisIDValid = valid;
    }


    
    
    /**
     * return the connection anchor for the specified point.
     *
     * @param location the location
     * @return the connection anchor
     */
    public ConnectionAnchor getConnectionAnchor(final Point location)
    {
        ConnectionAnchor anchor = null;
        /* get set of connector figures */
        final Set<IOConnectorFigure> connectorFigures = _anchorsMap.keySet();
        // The search goes through a HashMap key set, so when connectors overlap the one that is
        // matched is not fixed.
        for (IOConnectorFigure connectorFigure : connectorFigures)
        {
            if (connectorFigure.containsPoint(location))
            {
                anchor = _anchorsMap.get(connectorFigure);
                break;
            }
        }
        
        return anchor;
    }
    
    /**
     * Returns the connection anchor for the specified connectorFigure id.
     *
     * @param connectionFigureID the connection figure id
     * @return the connection anchor
     */
    public ConnectionAnchor getConnectionAnchor(String connectionFigureID)
    {
        /* iterate tracked anchors */
        for (Map.Entry<IOConnectorFigure, ChopboxAnchor> connectorEntry : _anchorsMap.entrySet())
        {
            /* if we've located the connector */
            if (connectorEntry.getKey().getID().equals(connectionFigureID))
            {
                /* return the anchor to the caller */
                return connectorEntry.getValue();
            }
        }
        
        /* record that we failed to find the anchor */
        final Exception e = new Exception("Failed to find anchor for " + connectionFigureID);
        // Failing to find the ID is logged rather than thrown, so callers must handle a null
        // return.
        MotionLogger.logError(e);
        
        return null;
    }
    

    /**
     * Selection draws the border two pixels wider than the default width.
     */
    @Override
    public void showSelection()
    {
        _borderLineWidth = DEFAULT_BORDER_LINE_WIDTH + 2;
        repaint();
    }

    @Override
    public void hideSelection()
    {
        _borderLineWidth = DEFAULT_BORDER_LINE_WIDTH;
        repaint();
    }
    
    /**
     * Builds the icon for the errored figure
     *
     * @param visible: indicate that initially the icon is not visible
     */
    private ImageFigure buildErrorIcon(final boolean visible)
    {
    	// The image is loaded from this plugin's bundle through ResourceManager, which caches it.
    	final Image image = ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "/images/status/ErrorIcon12x12.png");
		final ImageFigure errorIcon = new ImageFigure();

		final int DIM = 3;
		errorIcon.setSize(DIM, DIM);
		errorIcon.setOpaque(false);
		errorIcon.setVisible(visible);
		// The value 5 is passed to setAlignment as it stands.
		errorIcon.setAlignment(5);
		errorIcon.setImage(image);
		
		return errorIcon;
    }
    
    /**
     * Set the visibility of the error image
     */
    public void setErrorVisible(boolean isVisible)
    {
    	_errorIcon.setVisible(isVisible);
    }

}
