/*
 * Lays out the header bar of the online tracing editor as three groups of push buttons: trace
 * rules, trace files and refresh, side by side in a three-column grid in the form heading. Each
 * button shows its action's display name and image, uses the shared OnlineActionHandler as
 * selection listener and starts in the action's default enabled state. Each button is also stored
 * in the action-to-button map that the caller supplies, so the caller can later find the button
 * for an action and enable or disable it. The map is filled as a side effect of construction.
 */
package com.dravera.pas.tracing.gui.editor.online;

import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.editor.online.OnlineActionHandler.Actions;

import java.util.Arrays;
import java.util.Map;

import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ActionsComposite extends Composite
{

	private IManagedForm _managedForm;
	private FormToolkit _toolkit;
	private OnlineActionHandler _actionHandler;
	private Map<Actions, Button> _actionToButtonMap;

	public ActionsComposite(IManagedForm managedForm, OnlineActionHandler actionHandler,
			Map<Actions, Button> actionToButtonMap)
	{
		// The composite's parent is the heading of the managed form's inner form, not the form
		// body.
		super(managedForm.getForm().getForm().getHead(), SWT.NONE);

		_managedForm = managedForm;
		_toolkit = managedForm.getToolkit();
		_actionHandler = actionHandler;

		_actionToButtonMap = actionToButtonMap;

		ScrolledForm form = _managedForm.getForm();

		GridLayout gridLayout = new GridLayout();

		gridLayout.marginLeft = 0;
		gridLayout.marginTop = 5;
		gridLayout.marginRight = 0;
		gridLayout.marginBottom = 5;
		// Three columns so the three button groups sit next to each other in a single row.
		gridLayout.numColumns = 3;

		setLayout(gridLayout);
		
		setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// style the title bar for the online editor.
		_toolkit.decorateFormHeading(form.getForm());

		// Must run after the fields are set, because button creation uses the toolkit, the handler
		// and the map.
		buttonGroupSetup(this);
	}

	/**
	 * Creates the button groups and their buttons.
	 * @param composite 
	 */
	private void buttonGroupSetup(Composite composite)
	{

		Actions[] traceRuleActions = new Actions[]
		{ Actions.SWITCH_ON, Actions.SWITCH_OFF,
				Actions.UPLOAD_TRACE_CONFIG, Actions.DELETE_RULE };

		Actions[] traceLogActions = new Actions[]
		{ Actions.UPLOAD_TRACE_LOGS, Actions.OPEN_TRACE_LOGS, Actions.DELETE_TRACE_LOGS };

		Actions[] refreshAction = new Actions[]
		{ Actions.REFRESH };

		// All groups are created before any buttons, so they take their grid cells in the order
		// rules, files, refresh.
		Group traceRuleGroup = createButtonGroup(Messages.Trace_Rules_Button_Group_Text, traceRuleActions, composite);
		Group traceLogGroup = createButtonGroup(Messages.Trace_Files_Button_Group_Text, traceLogActions, composite);
		// A null title leaves the refresh group without text and with its default font.
		Group refreshGroup = createButtonGroup(null,refreshAction,composite);
		
		addButtonActionsForGroups(composite, traceRuleGroup, traceRuleActions);
		addButtonActionsForGroups(composite, traceLogGroup, traceLogActions);
		addButtonActionsForGroups(composite, refreshGroup,refreshAction);
		
	}

	/**
	 * Creates a group for the given actions, with a bold title if text is not null.
	 */
	private Group createButtonGroup(String text, Actions[] actions, Composite composite)
	{
		Group traceRuleGroup = new Group(composite, SWT.SHADOW_NONE);

		// Callers pass at least one action, because temp[0] is read below.
		Actions[] temp = Arrays.copyOf(actions, actions.length);
		
		if(text!=null)
		{
		// The bold font is derived from the group's current font.
		FontDescriptor boldDescriptor = FontDescriptor.createFrom(traceRuleGroup.getFont()).setStyle(SWT.BOLD);
		Font boldFont = boldDescriptor.createFont(traceRuleGroup.getDisplay());
		traceRuleGroup.setFont(boldFont);

		traceRuleGroup.setText(text);
		}

		GridLayout gridLayout = new GridLayout();

		// Since we have placed the actions in order, we will have a grouping based on the action length.
		gridLayout.numColumns = actions.length;
		gridLayout.horizontalSpacing = 20;
		gridLayout.verticalSpacing = 30;
		traceRuleGroup.setLayout(gridLayout);
		
		traceRuleGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		// Only a group whose first action is REFRESH grabs extra horizontal space, so it fills the
		// rest of the header width.
		if(temp[0] == Actions.REFRESH)
		{
		traceRuleGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		}

		return traceRuleGroup;
	}

	/**
	 * The method which does the actual adding of the actions (buttons) to the group.
	 */
	private void addButtonActionsForGroups(Composite composite, Group group, Actions[] actions)
	{
		for (Actions act : actions)
			{
				Button button = _toolkit.createButton(group, act.getDisplayName(), SWT.PUSH | SWT.RIGHT_TO_LEFT);
				
				button.setToolTipText(act.getDisplayName());
				
				if(act==Actions.REFRESH){
					// The refresh button is aligned right and grabs space, and because its group
					// fills the width, it sits at the right edge of the header.
					button.setLayoutData(new GridData(SWT.RIGHT, SWT.NONE, true, false));
				}
				Image image = act.getImage();
				button.setImage(image);
				button.addSelectionListener(_actionHandler);
				
				button.setEnabled(act.isEnabledByDefault());
				
				// A repeated action would replace the earlier button stored for it in the map.
				_actionToButtonMap.put(act, button);
				button.pack();
				// The group is packed after each button, so its size follows the buttons added so
				// far.
				group.pack();
			}

	}
}
