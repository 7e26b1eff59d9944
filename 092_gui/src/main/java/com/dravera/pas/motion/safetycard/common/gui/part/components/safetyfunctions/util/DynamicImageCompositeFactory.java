package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.util;

import com.dravera.pas.motion.safetycard.common.gui.part.components.images.ADynamicImageChooser;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageChooserFactory;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageComposite;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import org.eclipse.swt.widgets.Composite;

/**
 * Utility class for creating instances of {@link DynamicImageComposite}
 */
public class DynamicImageCompositeFactory {

    // .........................................................................

    /**
     * Create a {@link DynamicImageComposite} with default size.
     * 
     * @param parent
     *            parent of this composite
     * @param controller
     *            base controller for the composite
     * @return an instance of {@link DynamicImageComposite}
     */
    public static DynamicImageComposite create(Composite parent, IBaseComponentController controller) {
	// Passing -1 for both hints leaves the image size to DynamicImageComposite's default.
	return create(parent, controller, -1, -1);
    }

    // .........................................................................

    /**
     * Create a {@link DynamicImageComposite} with specified width and height of
     * dynamic image.
     * 
     * @param parent
     *            parent of this composite
     * @param controller
     *            base controller for the composite
     * @param heightHint
     *            height of dynamic image to use
     * @param widthHint
     *            width of dynamic image to use
     * @return an instance of {@link DynamicImageComposite}
     */
    public static DynamicImageComposite create(Composite parent, IBaseComponentController controller,
	    int heightHint, int widthHint) {

	// A new chooser factory is built on every call; no factory or chooser is shared between
	// composites.
	DynamicImageChooserFactory factory = new DynamicImageChooserFactory(controller);
	// The cast requires the controller's model to be a SafetyFunction; any other model type throws
	// ClassCastException here.
	ADynamicImageChooser chooser = factory.getChooser((SafetyFunction) controller.getModel());
	// The argument order is height then width, matching this method's parameter order.
	DynamicImageComposite c = new DynamicImageComposite(parent, heightHint, widthHint, chooser);
	return c;
    }

}
