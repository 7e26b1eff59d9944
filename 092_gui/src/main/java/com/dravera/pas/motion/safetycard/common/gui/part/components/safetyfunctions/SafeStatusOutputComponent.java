/*
 * Shows the safe status output function, which has no editable parameters. The top section holds
 * only a label whose text is a formatted message naming the function's type, and the other three
 * sections stay empty.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.io.FunctionSupportManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SafeStatusOutputComponent extends ASafetyFunctionComponentWithSections
{
    /**
     * Keeps the constructor's controller as the interface type so populateTopSection can reach
     * getSafetyFunction.
     */
    private ISafetyFunctionController _controller;

    public SafeStatusOutputComponent(final ISafetyFunctionController controller)
    {
        super(controller);
        _controller = controller;
    }

    @Override
    public Image getIcon()
    {
        return getImageFromRegistry("/images/safetyfunctions/icons/SSO.png");
    }

    @Override
    public void populateTopSection(Composite component)
    {

        Label label = new Label(component, SWT.NONE);
        SafetyFunctionType type = _controller.getSafetyFunction().getSafetyFunctionType();
        // The type's user-friendly name from FunctionSupportManager is the single argument
        // substituted into the NO_CONFIGURABLE_PARAMS resource text.
        String[] args = { FunctionSupportManager.getUserFriendlyName(type) };
        String text = ResourceStringFormatter.formatResource(Messages.NO_CONFIGURABLE_PARAMS, args);
        label.setText(text);

    }

    @Override
    public void populateLeftMiddleSection(Composite component)
    {

    }

    @Override
    public void populateRightMiddleSection(Composite component)
    {

    }

    @Override
    public void populateBottomSection(Composite component)
    {

    }
}
