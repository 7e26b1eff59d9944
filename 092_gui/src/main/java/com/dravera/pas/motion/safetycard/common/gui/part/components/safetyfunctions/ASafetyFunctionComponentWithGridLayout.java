package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageComposite;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import java.util.Observable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Superclass for all SafetyFunction components that use a grid based layout.
 */
public abstract class ASafetyFunctionComponentWithGridLayout extends ASafetyFunctionComponent
{
    private Composite _sfConfigComposite;
    private GridLayout _sfConfigCompositeGridLayout;

    /**
     * Instantiates a new ASafetyFunctionComponentWithGridLayout.
     * 
     * @param controller
     *            the controller
     */
    protected ASafetyFunctionComponentWithGridLayout(ISafetyFunctionController controller)
    {
        super(controller);
    }

    /**
     * Returns the composite used to insert image and configuration controls.
     */
    protected Composite getSFConfigComposite()
    {
        return _sfConfigComposite;
    }

    /**
     * Returns the grid layout used for the configuration composite.
     */
    protected GridLayout getConfigCompositeGridLayout()
    {
        return _sfConfigCompositeGridLayout;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent#
     * addContents(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void addContents(Composite contentArea)
    {
        super.addContents(contentArea);

        // Created after the title area from super.addContents, so in the content area's layout it
        // sits below the title.
        _sfConfigComposite = new Composite(contentArea, SWT.NONE);
        // Zero margins let the subclass controls line up with the edges of the content area.
        _sfConfigCompositeGridLayout = LayoutUtils.createGridLayoutWithZeroMargins();
        _sfConfigComposite.setLayout(_sfConfigCompositeGridLayout);
        GridData sfGridData = LayoutUtils.getFilledGridData();
        _sfConfigComposite.setLayoutData(sfGridData);

        // Additional behaviour: create safety function config controls
        createSafetyFunctionConfigControls(_sfConfigComposite, _sfConfigCompositeGridLayout);

        // The bottom section is filled last, directly in contentArea, below the config composite.
        populateBottomSection(contentArea);
    }

    /**
     * Populates the composite underneath the main SF config composite (image and controls).
     * 
     * @param bottumSection
     *            the bottum section
     */
    public void populateBottomSection(Composite bottumSection)
    {
        // default behaviour: do nothing
    }

    // --------------------
    // abstract methods
    // --------------------

    /**
     * Creates the safety function config controls.
     * 
     * @param sfConfigComposite
     *            the sf config composite
     * @param configGridLayout
     *            the config grid layout
     */
    protected abstract void createSafetyFunctionConfigControls(Composite sfConfigComposite,
            GridLayout configGridLayout);

    /**
     * Returns the image composite. Needed to update this img upon change.
     */
    protected abstract DynamicImageComposite getImageComposite();

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent
     * #update(java.util.Observable, java.lang.Object)
     */
    @Override
    public void update(Observable o, Object arg)
    {
        // The image is refreshed after the superclass has updated the parameters and read-only
        // states, so it reflects the new values.
        super.update(o, arg);

        // update the image
        updateImageComposite();
    }

    protected void updateImageComposite()
    {
        // getImageComposite may return null, for instance if no image has been created yet. In
        // that case no refresh is done.
        DynamicImageComposite img = getImageComposite();
        if ((img != null) && !img.isDisposed())
        {
            img.update();
        }
    }

}
