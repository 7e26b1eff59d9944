/*
 * Builds the panel for the safe reset link function, whose single setting is the reset action. The
 * top section creates a titled group with a one-column grid layout and places in it a combo box
 * bound to SRL_RESET_ACTION that offers the three reset behaviour messages. The other three
 * sections add nothing.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionComboBox;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class SafeResetLinkComponent extends ASafetyFunctionComponentWithSections
{

    /**
     * Combo entries in display order, taken from the logic-layer messages; the combo receives them
     * in this order, so reordering the array changes which label appears at each position.
     */
    public static final String[] RESET_BEHAVIOUR = {

    Messages.SafetyCard_Reset_Behaviour_NoOperation, Messages.SafetyCard_Reset_Behaviour_AcknowledgeErrors, Messages.SafetyCard_Reset_Behaviour_2_Restart };

    private final static int NUMBER_OF_COLS_IN_RESET = 1;
    private final static int GROUP_MARGIN = 15;

    /**
     * Assigned in populateTopSection and null until that method runs.
     */
    private Group _resetTriggerGroup;

    public SafeResetLinkComponent(final ISafetyFunctionController controller)
    {
        super(controller);

    }

    @Override
    public Image getIcon()
    {
        return getImageFromRegistry("/images/safetyfunctions/icons/SRL.png");
    }

    @Override
    public void populateTopSection(Composite component)
    {

        _resetTriggerGroup = new Group(component, SWT.NONE);
        // Fully qualified because this GUI resources class has the same simple name, Messages, as
        // the imported logic-layer class.
        _resetTriggerGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.RESET_Trigger);

        final GridData dataGroup = new GridData();
        dataGroup.verticalIndent = 5;
        dataGroup.horizontalIndent = 10;
        // The group spans two columns of the parent grid and sits 5 down and 10 across from its
        // cell edge.
        dataGroup.horizontalSpan = 2;

        GridLayout gridLayoutGroup = new GridLayout(NUMBER_OF_COLS_IN_RESET, false);
        // A 15 pixel margin on every side of the group's single column keeps the combo box clear
        // of the group border.
        gridLayoutGroup.marginWidth = GROUP_MARGIN;
        gridLayoutGroup.marginHeight = GROUP_MARGIN;
        _resetTriggerGroup.setLayout(gridLayoutGroup);
        _resetTriggerGroup.setLayoutData(dataGroup);

        // No reference is kept; the combo box is only constructed with the group as its parent and
        // the three behaviour labels as its choices.
        new SafetyFunctionComboBox(_resetTriggerGroup, getController(), this.getTitleArea(), SafetyParameterNames.SRL_RESET_ACTION, RESET_BEHAVIOUR, true, true);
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

    @Override
    public String getLongName()
    {
        return Messages.SRL_LongName;
    }

}
