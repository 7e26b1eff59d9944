/*
 * Builds a form section for editing one task's name, cycle time, priority (three radio buttons)
 * and exclusive type (a check box), and keeps it in step with the task model. Typing validates the
 * whole form and colours the edited field. Leaving a field, pressing Return or clicking a button
 * saves: save copies the task, applies the widget values to the copy and hands the original and
 * the copy to DeploymentController.updateTask. refresh then writes the model values back into the
 * widgets. While code itself writes to widgets, the shared _disableListener flag stops the
 * listeners from reacting. setInput must run before refresh, because refresh reads _task.
 */
package com.dravera.pas.platform.deployment2.internal.ui.propertiesview;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.operations.UpdateTaskOperation;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.Section;

public class TaskWrapperTaskSection
{
	/**
	 * ensureFormIscorrect resets _currentErrorLevel to this value and any failing validator lowers
	 * it to 1, so the form counts as valid only if the level is still at this value afterwards.
	 */
	public final static int MAX_ERROR_LEVEL = 1000;
	/**
	 * getTextBoxStringValue turns this marker into empty text instead of "-1".
	 */
	private final static int INTEGER_NOT_POPULATED = -1;

	private Composite _parent;
	private ManagedForm _mform;
	private String _sectionName;
	protected Text _taskNameText;
	protected Task _task;
	protected Text _taskCycleTime;

	private int _currentErrorLevel;
	private Section _section;
	/**
	 * True while code sets widget values or state, so that the modify and selection events those
	 * calls fire neither validate nor save.
	 */
	private boolean _disableListener;
	protected IPasProject _pasProject;
	protected DeploymentSection _deploymentSection;
	private Button[] _priorityButtons;
	private Button _exclusive;
	private ButtonSelectionListener _buttonSelectionListener;

	public TaskWrapperTaskSection(DeploymentSection deploymentSection,
			Composite parent, String sectionName)
	{
		_parent = parent;
		_mform = deploymentSection.getManagedForm();
		_sectionName = sectionName;
		_deploymentSection = deploymentSection;
		_buttonSelectionListener = new ButtonSelectionListener(); 
		
		// Widgets exist from construction on, but _task stays null until setInput is called.
		create();
	}

	protected void setInput(IPasProject pasProject, Task task)
	{
		_task = task;
		_pasProject = pasProject;
	}

	public void refresh()
	{
		try
		{
			// Controls are editable only if the section is editable, the task's device is not
			// deleted and the task still belongs to a resource.
			setEnabled(_deploymentSection.isEditable() && !_task.getDevice().isDeleted() && _task.eResource() != null);
			// This must come after setEnabled, whose finally block clears the flag again; set
			// earlier, the setText calls below would fire the modify listeners.
			_disableListener = true;
			_taskCycleTime.setText(Integer.toString(_task.getCycleTime()));
			
			for (int i = 0; i < _priorityButtons.length; i++)
			{
				// Button index equals the priority's enum value, because create builds button i
				// from TaskPriority.get(i); a priority value of 2 selects the third button.
				_priorityButtons[i].setSelection(i == _task.getTaskPriority().getValue());
			}
			
			_exclusive.setSelection(_task.getTaskType() == TaskType.INTERVAL_OWN_TASK);
			_taskNameText.setText(_task.getName());
		}
		finally
		{
			_disableListener = false;
		}
	}

	private void create()
	{
		_section = _mform.getToolkit().createSection(_parent, Section.TITLE_BAR);

		_section.marginWidth = 0;
		_section.setText(_sectionName);

		Composite client = _mform.getToolkit().createComposite(_section,
				Section.COMPACT);
		_section.setClient(client);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		client.setLayout(layout);
		
		
		Label taskNameLabel = _mform.getToolkit().createLabel(client,
				Messages.Task_Name_LABEL);
		 

		_taskNameText = _mform.getToolkit().createText(client,
				null);
		_taskNameText.setTextLimit(256);

		
		GridDataFactory.fillDefaults().grab(false, true).span(1, 1).hint(150, -1).applyTo(_taskNameText);

		_taskNameText.addModifyListener(new TextModificationListener(
				_taskNameText));
		_taskNameText
				.addFocusListener(new TextFocusListener(_taskNameText));
		_taskNameText.addKeyListener(new TextReturnKeyListener(_taskNameText));
		
		// exclude takes the hidden label and text out of the grid, so no empty cells remain in the
		// two-column layout.
		if (!shouldShowTaskName())
		{
			GridDataFactory.fillDefaults().exclude(true).applyTo(_taskNameText);
			GridDataFactory.fillDefaults().exclude(true).applyTo(taskNameLabel);
			_taskNameText.setEnabled(false);
		}

		Label cycleTimeLabel = _mform.getToolkit().createLabel(client,
				Messages.Task_Value_LABEL);
		GridDataFactory.fillDefaults().applyTo(cycleTimeLabel);

		_taskCycleTime = _mform.getToolkit().createText(client, null);
		_taskCycleTime.setTextLimit(15);
		
		
		GridDataFactory.fillDefaults().grab(false, false).span(1, 1).hint(150, -1).applyTo(_taskCycleTime);

		_taskCycleTime.addModifyListener(new TextModificationListener(_taskCycleTime));
		_taskCycleTime.addFocusListener(new TextFocusListener(_taskCycleTime));
		_taskCycleTime.addKeyListener(new TextReturnKeyListener(_taskCycleTime));	
	
		_mform.getToolkit().paintBordersFor(client);
		
		// The loop below fills one button per TaskPriority value, so this length must equal that
		// count.
		_priorityButtons = new Button[3];
		
		Group priorityGroup = new Group(client, SWT.NONE);
		priorityGroup.setText(Messages.Task_Priority_LABEL);
		GridDataFactory.fillDefaults().span(2, 1).applyTo(priorityGroup);
		GridLayoutFactory.swtDefaults().numColumns(3).applyTo(priorityGroup);
				
		for (int i = 0; i < TaskPriority.VALUES.size(); i++)
		{
			TaskPriority priority = TaskPriority.get(i);
			
			_priorityButtons[i] = _mform.getToolkit().createButton(priorityGroup, priority.getLocalisedName(), SWT.RADIO);
			_priorityButtons[i].addListener(SWT.Selection, _buttonSelectionListener);
		}
		
		_exclusive = _mform.getToolkit().createButton(client, TaskType.INTERVAL_OWN_TASK.getLocalisedName(), SWT.CHECK);
		GridDataFactory.fillDefaults().span(2, 1).applyTo(_exclusive);
		_exclusive.addListener(SWT.Selection, _buttonSelectionListener);
	}
	
	
	protected boolean shouldShowTaskName()
	{
		return true;
	}

	private void indicateValidityByTextColor(Text t, boolean isValid)
	{
		t.setForeground(Display.getCurrent().getSystemColor(
				isValid ? SWT.COLOR_LIST_FOREGROUND : SWT.COLOR_RED));
	}

	protected boolean ensureFormIscorrect()
	{
		// Both fields are always checked, even if the first fails; when both fail, the cycle time
		// message is set last and is the one shown. The message area is cleared only when both
		// pass.
		_currentErrorLevel = TaskWrapperTaskSection.MAX_ERROR_LEVEL;
		validateTaskName(_taskNameText.getText());
		validateCycleTime(_taskCycleTime.getText());

		if (_currentErrorLevel == TaskWrapperTaskSection.MAX_ERROR_LEVEL)
		{
			removeError();
			return true;
		}

		return false;
	}
	
	/**
	 * The checks run in order and stop at the first non-null message: naming rule, then syntax,
	 * then uniqueness of the name against the other tasks of _task's resource.
	 */
	protected boolean validateTaskName(String taskName)
	{
		String error = NamingObjectsValidator.isName1131RuleCompliant(taskName);
		
		if (error == null)
			error = NamingObjectsValidator.isName1131SyntaxCompliant(taskName);
		
		if (error == null)
			error = UpdateTaskOperation.ensureTaskNameUniquePerResource(_task, taskName);
		
		if (error != null)
		{
			setErrorMessage(error);
			_currentErrorLevel = 1;
			return false;
		}
		
		return true;		
	}
	
	protected boolean validateCycleTime(String cycleTime)
	{
		String error = UpdateTaskOperation.getCycleTimeParseError(cycleTime);
		
		if (error != null)
		{
			setErrorMessage(error);
			_currentErrorLevel = 1;
			return false;
		}
		
		return true;		
	}	

	/**
	 * For example, -1 gives "" and 42 gives "42".
	 */
	protected String getTextBoxStringValue(int value)
	{
		if (value == TaskWrapperTaskSection.INTEGER_NOT_POPULATED)
			return ""; //$NON-NLS-1$

		return Integer.toString(value);
	}

	protected void setErrorMessage(String errorText)
	{
		_deploymentSection.setContextMessage(errorText, IMessageProvider.ERROR);
	}

	protected void removeError()
	{
		_deploymentSection.setContextMessage("", IMessageProvider.NONE); //$NON-NLS-1$
	}

	private void setEnabled(boolean enabled)
	{
		_disableListener = true;
		try
		{
			_taskNameText.setEnabled(enabled);
			_exclusive.setEnabled(enabled);
			_taskCycleTime.setEnabled(enabled);
			
			for (Button b : _priorityButtons)
			{
				b.setEnabled(enabled);
			}
		}
		finally
		{				
			_disableListener = false;
		}
	}

	/**
	 * exclude(!isVisible) makes a hidden section take no space in its parent's grid.
	 */
	public void setVisible(boolean isVisible)
	{
		_disableListener = true;
		try
		{
			_section.setVisible(isVisible);
			GridDataFactory.fillDefaults().span(1, 1).grab(false, true).exclude(!isVisible).applyTo(_section);
		}
		finally
		{
			_disableListener = false;
		}
	}

	private final class TextModificationListener implements ModifyListener
	{
		private Text _text;

		public TextModificationListener(Text control)
		{
			_text = control;
		}

		/**
		 * ensureFormIscorrect updates the shared message for the whole form, and then only this
		 * field is checked again to pick its colour. A text that is neither field keeps success
		 * false and turns red.
		 */
		public void modifyText(ModifyEvent event)
		{
			if (_disableListener)
				return;

			ensureFormIscorrect();

			boolean success = false;
			

			if (_text == _taskCycleTime)
			{
				success = validateCycleTime(_taskCycleTime.getText());
			}
			else if (_text == _taskNameText)
			{
				success = validateTaskName(_taskNameText.getText());
			}

			indicateValidityByTextColor((Text) event.widget, success);
		}
	}

	private class ButtonSelectionListener implements Listener
	{
		/**
		 * A click saves at once, and refresh reloads every widget from the task model.
		 */
		public void handleEvent(Event event)
		{
			if (_disableListener)
				return;
			
			save();
			refresh();
		}
	}
	
	/**
	 * Returns the priority of the first selected radio button and throws IllegalStateException
	 * when none is selected.
	 */
	private TaskPriority getSelectedTaskPriority()
	{
		for (int i = 0; i < _priorityButtons.length; i++)
		{
			if (_priorityButtons[i].getSelection())
				return TaskPriority.get(i);
		}

		throw new IllegalStateException();
	}
	
	private class TextFocusListener implements FocusListener
	{
		private Text _text;

		public TextFocusListener(Text control)
		{
			_text = control;
		}

		public void focusGained(FocusEvent event)
		{
			if (_disableListener)
				return;
			
				((Text) event.widget).setSelection(Integer.MAX_VALUE);
		}

		public void focusLost(FocusEvent event)
		{
			if (_disableListener)
				return;			

				// Saves only when both fields are valid. The following refresh writes the model
				// values back, which also discards invalid input. The colour is then reset, and
				// the second check and refresh bring the message area in line with the restored
				// values.
				boolean success = ensureFormIscorrect();

				if (success)
					success = save();

				refresh();

				indicateValidityByTextColor(_text, true);
	
				ensureFormIscorrect();
				refresh();
		}
	}

	private class TextReturnKeyListener implements KeyListener
	{

		private Text _text;

		public TextReturnKeyListener(Text text)
		{
			_text = text;
		}

		public void keyPressed(KeyEvent e)
		{
			if (_disableListener)
				return;

			// Moving focus to the parent and back fires focusLost, which takes the save path
			// above, and then focusGained.
			if (e.keyCode == SWT.KEYPAD_CR || e.character == SWT.CR)
			{
				_text.getParent().forceFocus();
				_text.forceFocus();
			}
		}

		public void keyReleased(KeyEvent e)
		{
		}
	}

	protected boolean save()
	{
		TaskType taskType = _exclusive.getSelection() ? TaskType.INTERVAL_OWN_TASK : TaskType.INTERVAL;
		TaskPriority taskPriority = getSelectedTaskPriority();
		int cycleTime = Integer.parseInt(_taskCycleTime.getText());
		String newTaskName = _taskNameText.getText();
		
		
		// The edit goes into a copy made by EcoreUtil, so _task itself is not changed here and the
		// controller gets both the old task and the new one.
		Task newTask = (Task) EcoreUtil.copy(_task);
		newTask.setName(newTaskName);
		newTask.setCycleTime(cycleTime);
		newTask.setTaskPriority(taskPriority);
		newTask.setTaskType(taskType);
		DeploymentController.getInstance(_pasProject).updateTask(_task, newTask);
	
		return true;
	}
}
