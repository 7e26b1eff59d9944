package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.util.DynamicImageCompositeFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import java.util.Observable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Super class for all SafetyFunction components that are split into sections<br>
 *  
 * 
 */
public abstract class ASafetyFunctionComponentWithSections extends ASafetyFunctionComponent
{

    /**
     * Layout sizes are in pixels. The graph constants give the image size handed to the image
     * factory.
     */
    protected static final int TOP_SECTION_HEIGHT_HINT = 80;
    protected static final int BOTTOM_SECTION_HEIGHT_HINT = 80;
    protected static final int MIDDLE_LEFT_WDITH_HINT = 290;
    protected static final int MIDDLE_RIGHT_WDITH_HINT = 200;
    protected static final int GRAPH_WIDTH = 485;
    protected static final int GRAPH_HEIGHT = 365;

    private Composite _topSection = null;

    private Composite _middleLeftSection = null;

    private Composite _middleRightSection = null;

    private Composite _bottomSection = null;

    /** The image composite. */
    protected DynamicImageComposite _imageComposite = null;

    /**
     * Instantiates a new ASafetyFunctionComponentWithSections.
     * 
     * @param controller
     *            the controller
     */
    protected ASafetyFunctionComponentWithSections(ISafetyFunctionController controller)
    {
        super(controller);
    }

    // ---------------
    // Interface implementation
    // ---------------

    /*
     * (non-Javadoc)
     * 
     * @see com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent#
     * addContents(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void addContents(Composite contentArea)
    {
        // The sections are created in this order and stacked vertically under the title area: top,
        // middle, bottom.
        super.addContents(contentArea);
        createTopSection(contentArea);
        createMiddleSection(contentArea);
        createBottomSection(contentArea);
    }

    // ---------------
    // Updating
    // ---------------
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent#update
     * (java.util.Observable, java.lang.Object)
     */
    @Override
    public void update(Observable o, Object arg)
    {
        super.update(o, arg);
        // Skipped when no image composite exists or it has been disposed, so updates that arrive
        // after disposal do nothing.
        if ((getImageComposite() != null) && !getImageComposite().isDisposed())
        {
            getImageComposite().update();
        }
    }

    // ---------------
    // Private Methods
    // ---------------
    // ------
    // Top Section
    // ------
    /**
     * Creates the top section.
     * 
     * @param contentArea
     *            the content area
     */
    private void createTopSection(Composite contentArea)
    {
        _topSection = new Composite(contentArea, SWT.NONE);
        GridLayout topGL = new GridLayout();
        topGL.marginHeight = 0;
        _topSection.setLayout(topGL);
        GridData topGD = new GridData(SWT.FILL, SWT.FILL, true, true);
        _topSection.setLayoutData(topGD);
        populateTopSection(_topSection);
    }

    // ------
    // Middle Section
    // ------
    /**
     * Creates the middle section.
     * 
     * @param contentArea
     *            the content area
     */
    private void createMiddleSection(Composite contentArea)
    {
        Composite middleSection = new Composite(contentArea, SWT.NONE);
        GridLayout gl = LayoutUtils.createGridLayoutWithZeroMargins();
        // Three columns: left controls, image, right controls. The creation order below decides
        // each column's position.
        gl.numColumns = 3;
        middleSection.setLayout(gl);
        GridData midGD = new GridData(SWT.FILL, SWT.TOP, true, false);

        middleSection.setLayoutData(midGD);

        // --- Left middle section
        _middleLeftSection = new Composite(middleSection, SWT.NONE);
        _middleLeftSection.setLayout(new GridLayout());
        // A fixed width hint of 290 pixels keeps the left column from growing, so extra space goes
        // to the right column.
        GridData midLeftGD = new GridData(SWT.LEFT, SWT.FILL, false, true);
        midLeftGD.widthHint = MIDDLE_LEFT_WDITH_HINT;
        _middleLeftSection.setLayoutData(midLeftGD);
        // --- Middle middle section (image)
        _imageComposite = createImageComposite(middleSection);

        // --- Right middle section
        _middleRightSection = new Composite(middleSection, SWT.NONE);
        _middleRightSection.setLayout(new GridLayout());
        GridData midRightGD = new GridData(SWT.LEFT, SWT.FILL, true, true);
        // This is a minimum, not a hint. The right column takes at least 200 pixels and grabs any
        // extra width.
        midRightGD.minimumWidth = MIDDLE_RIGHT_WDITH_HINT;
        _middleRightSection.setLayoutData(midRightGD);

        // Populate middle left section
        populateLeftMiddleSection(_middleLeftSection);

        // Populate middle right section
        populateRightMiddleSection(_middleRightSection);
    }

    /**
     * Factory method to create an Image Composite.
     * 
     * @param middleSection
     *            the middle section
     * 
     * @return the dynamic image composite
     */
    public DynamicImageComposite createImageComposite(Composite middleSection)
    {
        // The argument order is height then width, which is 365 then 485.
        DynamicImageComposite imageComposite = DynamicImageCompositeFactory.create(middleSection,
                _controller, GRAPH_HEIGHT, GRAPH_WIDTH);
        return imageComposite;
    }

    /**
     * Sets the image composite.
     * 
     * @param imageComposite
     *            the image composite to set
     */
    public void setImageComposite(DynamicImageComposite imageComposite)
    {
        // This only replaces the reference. The widget built in createMiddleSection stays in the
        // layout.
        _imageComposite = imageComposite;
    }

    /**
     * Gets the image composite.
     * 
     * @return the imageComposite
     */
    public DynamicImageComposite getImageComposite()
    {
        return _imageComposite;
    }

    // ------
    // Bottom Section
    // ------
    /**
     * Creates the bottom section.
     * 
     * @param contentArea
     *            the content area
     */
    private void createBottomSection(Composite contentArea)
    {
        _bottomSection = new Composite(contentArea, SWT.NONE);
        _bottomSection.setLayout(new GridLayout());
        GridData botGD = new GridData(SWT.FILL, SWT.FILL, true, true);
        // A minimum height, so the bottom section keeps at least 80 pixels even when it is empty.
        botGD.minimumHeight = BOTTOM_SECTION_HEIGHT_HINT;
        _bottomSection.setLayoutData(botGD);

        // Called after the top and middle sections exist, so the bottom section is the last child
        // of contentArea.
        populateBottomSection(_bottomSection);
    }

    // ---------------
    // Abstract Methods
    // ---------------
    /**
     * Abstract method to be implemented by subclasses.
     * 
     * @param topSection
     *            the top section
     */
    public abstract void populateTopSection(Composite topSection);

    /**
     * Abstract method to be implemented by subclasses.
     * 
     * @param leftMiddleSection
     *            the left middle section
     */
    public abstract void populateLeftMiddleSection(Composite leftMiddleSection);

    /**
     * Abstract method to be implemented by subclasses.
     * 
     * @param rightMiddleSection
     *            the right middle section
     */
    public abstract void populateRightMiddleSection(Composite rightMiddleSection);

    /**
     * Abstract method to be implemented by subclasses.
     * 
     * @param bottomSection
     *            the bottom section
     */
    public abstract void populateBottomSection(Composite bottomSection);

}
