/*
 * Builds the reset section of a safety card as two titled groups, each holding a combo box bound
 * to one reset parameter, followed by an info label. addContents creates a two-column composite,
 * prepares a layout and layout data for the groups, and hands them to createResetTriggerGroups,
 * which creates the SS1 group and the QUITT command group and places one combo in each. The two
 * public arrays supply the combo entries in display order.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionComboBox;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ASafetyComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

public class ResetComponent extends ABaseSafetyCardComponent {

    /**
     * Two entries for the SS1 reset combo box, shown in this order.
     */
    public static final String[] RESET_BEHAVIOUR_SS1_TRIGGER = {
	    Messages.SafetyCard_Reset_Behaviour_NoOperation,
	    Messages.SafetyCard_Reset_Behaviour_1_Restart 
    };

    /**
     * Three entries for the clear-fault combo box, shown in this order.
     */
    public static final String[] RESET_BEHAVIOUR = {
	    Messages.SafetyCard_Reset_Behaviour_NoOperation,
	    Messages.SafetyCard_Reset_Behaviour_AcknowledgeErrors, 
	    Messages.SafetyCard_Reset_Behaviour_2_Restart
    };

    /**
     * Each group uses a one-column inner layout and spans one column of the two-column main
     * composite, so the two groups sit side by side in the first row.
     */
    private static final int NUMBER_OF_COLS_IN_RESET = 1;
    private static final int GROUP_MARGIN = 15;
    private Group _ss1ResetTriggerGroup;
    private Group _quittCommandResetTriggerGroup;
    private Label _infoResetTriggerLabel;

    public ResetComponent(IBaseComponentController controller) {
	super(controller);
    }

    @Override
    public SafetyComponentType getComponentType() {
	return SafetyComponentType.RESET;
    }

    @Override
    public Image getIcon() {
	return ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/reset.png");
    }

    @Override
    public void addContents(Composite contentArea) {
	Composite mainComposite = new Composite(contentArea, SWT.NONE);
	mainComposite.setLayout(new GridLayout(2, false));
	GridData dtlsGD = new GridData(SWT.FILL, SWT.FILL, true, true);
	mainComposite.setLayoutData(dtlsGD);

	// Uses the _controller field directly rather than the getter; the controller must be an
	// ASafetyComponentController, or this throws ClassCastException.
	ASafetyComponentController scc = (ASafetyComponentController) _controller;

	GridData dataGroup = new GridData(SWT.FILL, SWT.CENTER, false,false);
	dataGroup.verticalIndent = 5;
	dataGroup.horizontalIndent = 10;
	dataGroup.horizontalSpan = NUMBER_OF_COLS_IN_RESET;
	// A fixed height hint of 65 pixels keeps the group height independent of the combo's preferred
	// size.
	dataGroup.heightHint = 65;

	GridLayout gridLayoutGroup = new GridLayout(NUMBER_OF_COLS_IN_RESET, false);
	gridLayoutGroup.marginWidth = GROUP_MARGIN;
	gridLayoutGroup.marginHeight = GROUP_MARGIN;

	createResetTriggerGroups(mainComposite, scc, gridLayoutGroup, dataGroup);
	// The label is the third child of the two-column grid, so it wraps to the second row, first
	// column, below the SS1 group.
	_infoResetTriggerLabel = new Label(mainComposite, SWT.NONE);
	// A single leading space offsets the info text slightly from the column edge.
	_infoResetTriggerLabel.setText(" " + com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.RESET_Trigger_INFO); //$NON-NLS-1$
    }

    /**
     * Both groups must be created before their combos, because each combo takes its group as
     * parent; the group's title text is what labels the combo on screen.
     */
    private void createResetTriggerGroups(Composite mainComposite, ASafetyComponentController scc, GridLayout gridLayoutGroup, GridData dataGroup) {
	
	_ss1ResetTriggerGroup = new Group(mainComposite, SWT.NONE);
	_ss1ResetTriggerGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.RESET_Trigger_SS1);
	_ss1ResetTriggerGroup.setLayout(gridLayoutGroup);
	_ss1ResetTriggerGroup.setLayoutData(dataGroup);

	_quittCommandResetTriggerGroup = new Group(mainComposite, SWT.NONE);
	_quittCommandResetTriggerGroup.setText(com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages.RESET_Trigger_QUITT_Command);
	_quittCommandResetTriggerGroup.setLayout(gridLayoutGroup);
	_quittCommandResetTriggerGroup.setLayoutData(dataGroup);

	new SafetyFunctionComboBox(_ss1ResetTriggerGroup, scc, getTitleArea(), SafetyParameterNames.RESET_SS1_RESET, RESET_BEHAVIOUR_SS1_TRIGGER, true, true);
	// The QUITT command group's combo binds the clear-fault parameter and offers the three
	// RESET_BEHAVIOUR entries.
	new SafetyFunctionComboBox(_quittCommandResetTriggerGroup, scc, getTitleArea(), SafetyParameterNames.RESET_CLEAR_FAULT, RESET_BEHAVIOUR, true, true);
    }

}
