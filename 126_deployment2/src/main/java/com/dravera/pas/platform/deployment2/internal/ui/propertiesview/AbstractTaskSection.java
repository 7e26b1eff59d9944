/*
 * Builds an Eclipse Forms section that edits one deployment Task: a name text, priority and type
 * combos, and a cycle time text, laid out in a two-column grid. The constructor builds all widgets
 * at once, setInput then fills them from a task and project, and subclasses supply save() to write
 * the widgets back. Edits reach save() through combo selection events and through focus loss on
 * the text fields, where the Return key forces a focus round trip. The shared _disableListener
 * flag mutes most listeners while the code itself changes widgets, and _currentErrorLevel collects
 * validation results that set or clear the form's error message.
 */
package com.dravera.pas.platform.deployment2.internal.ui.propertiesview;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.legacy.ResourceMessages;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Abstract base class for all tasks sections
 */
public abstract class AbstractTaskSection {
    /* MAX_ERROR_LEVEL is the maximum error level */
    public static final int MAX_ERROR_LEVEL = 1000; 
    /**
     * Sentinel that getTextBoxStringValue turns into an empty string instead of "-1".
     */
    private static final int INTEGER_NOT_POPULATED = -1; 
    
    /**
     * Placeholder name; when the name text holds exactly this string, clicking, focusing or
     * releasing a key selects it all so typing replaces it.
     */
    public static final String DEFAULT_NAME = "<please enter a name>"; 
	
    private Composite _parent;
    private FormToolkit _toolkit;
    private ManagedForm _mform;
    protected ComboViewer _taskPriorityCombo; 
    protected ComboViewer _taskTypeCombo; 
    private String _sectionName;    
    protected Text _taskNameText;
    protected Task _task;  
    protected Text _taskCycleTime;     
    private int _currentErrorLevel; // MAX_ERROR_LEVEL: valid, lower: error
	private Section _section;
	/**
	 * True while this class sets widget values itself, so the modify, focus, key and selection
	 * listeners return early instead of validating or saving.
	 */
	private boolean _disableListener;
	protected IPasProject _pasProject;
	
    /**
     * create() runs inside this constructor, so an override of shouldShowTaskName runs before a
     * subclass's own field initializers and must not rely on them; the focus-lost handlers read
     * _task, so setInput has to come before the user edits the fields.
     */
    public AbstractTaskSection(Composite parent, FormToolkit toolkit, ManagedForm mform, String sectionName) {
        _toolkit = toolkit;
        _parent = parent;
        _mform = mform;
        _sectionName = sectionName;
        this.create();
    }

    /**
     * Tries to save the displayed data
     * @return 
     *    <code>true</code> if the data was successfully saved and 
     *    <code>false</code> if not
     */
    protected abstract boolean save();

    /**
     * Sets the input 
     * @param task
     *    the selected task
     */
    protected void setInput(IPasProject pasProject, Task task) {
        // task must be non-null because its getters are called below; the fields are stored before
        // widgets change so later saves see the new task.
        _task = task;
        _pasProject = pasProject;
        try {
        	// setText and setSelection fire modify and selection events synchronously, which would
        	// otherwise call save() or validation while the widgets are only half filled; the
        	// finally block clears the flag even if a getter throws.
        	_disableListener = true;

            _taskCycleTime.setText(Integer.toString(task.getCycleTime()));
            _taskPriorityCombo.setSelection(new StructuredSelection(task.getTaskPriority()));
            _taskTypeCombo.setSelection(new StructuredSelection(task.getTaskType()));
            _taskNameText.setText(_task.getName());
        } finally {
        	_disableListener = false;
        }
    }

    /**
     * Creates the section
     */
    private void create() {
    	// Title bar plus description style; the client composite below is handed to the section so
    	// it is shown inside it.
    	_section  = _toolkit.createSection(_parent, Section.TITLE_BAR | Section.DESCRIPTION);
        _section.marginWidth = 0;
        _section.setText(_sectionName);

        Composite client = _toolkit.createComposite(_section, SWT.WRAP);
        _section.setClient(client);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        client.setLayout(layout);
        
        // Four label/field rows follow, each label in the first column and its field in the
        // second, matching numColumns = 2.
        Label taskNameLabel = _mform.getToolkit().createLabel(client, "Task Name: "); 
        _taskNameText = new Text(client, SWT.NONE);
        GridDataFactory.swtDefaults().span(1, 1).hint(150, SWT.DEFAULT).applyTo(_taskNameText);
        _taskNameText.addFocusListener(new TaskNameFocusListener());
        _taskNameText.addKeyListener(new TaskNameListener());
        _taskNameText.addListener(SWT.MouseUp, new SelectTaskNameIfDefaultListener()); 
        // This later GridData replaces the one applied above, so the name field fills its cell
        // with a 150 pixel width hint.
        GridDataFactory.fillDefaults().grab(false, false).span(1, 1).hint(150, 0).applyTo(_taskNameText);        
        
        // Excluded controls take no space in the GridLayout, so subclasses that return false get a
        // layout without the name row, and the text is also disabled.
        if (!shouldShowTaskName()) {
            GridDataFactory.fillDefaults().exclude(true).applyTo(_taskNameText);
            GridDataFactory.fillDefaults().exclude(true).applyTo(taskNameLabel);
            _taskNameText.setEnabled(false);
        }
        
        Label priorityLabel = _toolkit.createLabel(client, Messages.Task_Priority_LABEL + ":"); 
        GridDataFactory.fillDefaults().applyTo(priorityLabel);
        _taskPriorityCombo = new ComboViewer(client, SWT.DROP_DOWN | SWT.READ_ONLY);
        GridDataFactory.fillDefaults().grab(false, false).span(1, 1).hint(150, 0).applyTo(_taskPriorityCombo.getControl());         
        _taskPriorityCombo.setContentProvider(new ArrayContentProvider());
        _taskPriorityCombo.setLabelProvider(new LabelProvider() {
            
            @Override
            public String getText(Object element) {
                // Any element outside LOW, MEDIUM and HIGH reaches the exception below; the combo
                // input only ever holds these three.
                TaskPriority priority = (TaskPriority)element;                
                
                if (priority == TaskPriority.LOW) {
                    return ResourceMessages.Task_Priority_Low_LABEL;
                }
                else if (priority == TaskPriority.MEDIUM) {                    
                    return ResourceMessages.Task_Priority_Medium_LABEL;                    
                }
                else if (priority == TaskPriority.HIGH) {                    
                    return ResourceMessages.Task_Priority_High_LABEL;
                }
                throw new IllegalStateException("Should be one of three!");
            }
        });
        // The input list fixes the order shown in the drop-down: low, medium, high.
        _taskPriorityCombo.setInput(Arrays.asList(new TaskPriority[] {TaskPriority.LOW, TaskPriority.MEDIUM, TaskPriority.HIGH}));          
        _taskPriorityCombo.addSelectionChangedListener(new ISelectionChangedListener() {            
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
	        	if (_disableListener) {
	        		return;	
	        	}            
            	
            	// The save result is ignored here; focus is then forced back to the combo so the
            	// user stays on the control just changed.
            	save();
            	_taskPriorityCombo.getCombo().forceFocus();
            }
        });  
        
        Label typeLabel = _toolkit.createLabel(client, ResourceMessages.Task_TYPE_LABEL + ":"); 
        GridDataFactory.fillDefaults().applyTo(typeLabel);
        
        _taskTypeCombo = new ComboViewer(client, SWT.DROP_DOWN | SWT.READ_ONLY);
        GridDataFactory.fillDefaults().grab(false, false).span(1, 1).hint(150, 0).applyTo(_taskTypeCombo.getControl());         
        _taskTypeCombo.setContentProvider(new ArrayContentProvider());
        _taskTypeCombo.setLabelProvider(new LabelProvider() {
            
            @Override
            public String getText(Object element) {
                TaskType type = (TaskType)element;                
                
                if (type == TaskType.INTERVAL) {
                    return ResourceMessages.IntervalTask_LABEL;
                }
                else if (type == TaskType.INTERVAL_OWN_TASK) {                    
                    return ResourceMessages.IntervalOwnTask_LABEL;                    
                }
                // Only INTERVAL and INTERVAL_OWN_TASK get labels, matching the two entries set as
                // input below.
                throw new IllegalStateException("Should be one of two!");
            }
        });
        _taskTypeCombo.setInput(Arrays.asList(new TaskType[] {TaskType.INTERVAL, TaskType.INTERVAL_OWN_TASK}));   
        _taskTypeCombo.addSelectionChangedListener(new ISelectionChangedListener() {            
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
	        	if (_disableListener) {
	        		return;	
	        	}
	        	            	
            	// As with priority, a selection change saves at once and focus returns to the type
            	// combo.
            	save();

            	_taskTypeCombo.getCombo().forceFocus();
            }
        });
        
        Label cycleTimeLabel = _toolkit.createLabel(client, Messages.Task_Value_LABEL + ":"); 
        GridDataFactory.fillDefaults().applyTo(cycleTimeLabel);        
        _taskCycleTime = _toolkit.createText(client, null); 
        GridDataFactory.fillDefaults().grab(false, false).span(1, 1).hint(150, 0).applyTo(_taskCycleTime);        
        // Three listeners split the work: modify recolors the text while typing, focus loss
        // validates and saves, and Return forces that focus loss.
        _taskCycleTime.addModifyListener(new CycleTimeModificationListener());
        _taskCycleTime.addFocusListener(new CycleTimeFocusListener());
        _taskCycleTime.addKeyListener(new TaskCycleTimeReturnKeyListener());
        
        // Draws the toolkit's flat borders around the text and combo controls inside the client
        // composite.
        _toolkit.paintBordersFor(client);
    }
    
    /**
     * Subclasses override this to hide and disable the name row; it is also checked in setEnabled
     * so a hidden name never gets enabled.
     */
    protected boolean shouldShowTaskName() {
    	return true;
    }
    
    private void indicateValidityByTextColor(Text text, boolean isValid) {
        // Display.getCurrent() is non-null only on the UI thread, so this must be called from SWT
        // event handling.
        Color color = Display.getCurrent().getSystemColor(isValid ? SWT.COLOR_LIST_FOREGROUND : SWT.COLOR_RED);
        text.setForeground(color);
    }
    
    /**
     * Checks if the form is correct and marks it correspondingly
     * @return <code>true</code> if the form is correct and <code>false</code> if it is not correct
     */
    protected boolean ensureFormIscorrect() {
        // start without error
        _currentErrorLevel = MAX_ERROR_LEVEL;
        
        // Validate all fields
        // ATTENTION: no conditional call here otherwise maybe some fields don't get validated
        // Before adding a call to this method, make sure the widgets have been created
        validateCycleTime(_taskCycleTime.getText());
       
        // Example: text "abc" makes validateCycleTime set the level to 1, so this returns false
        // and the error message stays; text "42" keeps the level at MAX_ERROR_LEVEL and clears the
        // message.
        if (_currentErrorLevel == MAX_ERROR_LEVEL) {
            // no error --> remove error message
            removeError();
            return true; 
        } else {
            return false;
        }
    }
    
    /**
     * Validates the cycle time
     * @param s
     *    the s to check
     * @return true if everything is OK or false if not
     */
    protected boolean validateCycleTime(final String s) {
        // Only parseability is checked, so any integer, including negatives and -1, is accepted;
        // the mapped string is not used for the result.
        try {
        	String mappedString = getTextBoxStringValue(Integer.parseInt(s));
            
            return true;
        } catch (NumberFormatException e) {
            ExceptionLogger.handledException("User entered gibberish for integer!", e);
            addError(Messages.MSG_Interval_Value_Must_Be_Integer);
            // Any level below MAX_ERROR_LEVEL marks the form invalid for ensureFormIscorrect.
            _currentErrorLevel = 1;
            return false;
        }        
    }    
    
    /**
     * 
     * @param value
     * 	  a value
     * @return
     *    either an empty string if value equals INTEGER_NOT_POPULATED or the string representation of the integer
     */
    protected String getTextBoxStringValue(final int value) {
    	// Example: -1 gives "", 42 gives "42".
    	if (value == INTEGER_NOT_POPULATED) {
    		return "";
    	}
    	return Integer.toString(value);
    }

    /**
     * Shows the error message on the form
     * @param s
     *    the text of the error message
     */
    protected void addError(final String s) {
    	// Sets the message on the managed form's header with error severity; removeError replaces
    	// it with an empty message of no severity.
    	_mform.getForm().getForm().setMessage(s, IMessageProvider.ERROR);
    }
    
    protected void removeError() {
    	_mform.getForm().getForm().setMessage("", IMessageProvider.NONE);
    }

    /**
     * Enabled or disables all controls
     * @param enabled
     *    <code>true</code> to enable the controls, or <code>false</code> to disable them
     */
    public void setEnabled(boolean enabled) {
    	_disableListener = true;
        try {
            _taskTypeCombo.getCombo().setEnabled(enabled);
            _taskCycleTime.setEnabled(enabled);
            _taskPriorityCombo.getCombo().setEnabled(enabled);
            // The name field is enabled only if the subclass also shows it, keeping a hidden name
            // row disabled.
            _taskNameText.setEnabled(enabled && shouldShowTaskName());
        } finally {
        	_disableListener = false;
        }
    }
   
	/**
     * Shows or hides the section
     * @param isVisible
     *    <code>true</code> to show the section, or <code>false</code> to hide it
     */
    public void setVisible(boolean isVisible) {
    	_disableListener = true;
        try {
        	_section.setVisible(isVisible);
            // Excluding the hidden section from the grid layout lets the remaining sections take
            // its space; visible sections grab extra vertical space.
            GridDataFactory.fillDefaults().span(1,1).grab(false, true).exclude(!isVisible).applyTo(_section);
        } finally {
        	_disableListener = false;
        }
    }

	private final class CycleTimeModificationListener implements ModifyListener {
		public void modifyText(ModifyEvent e) {
			if (_disableListener) {
				return;	
			}
			
			// Runs the full form check first so the header message matches the current text, then
			// validates again for this field's color.
			ensureFormIscorrect();
			
        	boolean itemValid = validateCycleTime(_taskCycleTime.getText());
        	// Invalid text turns red while typing; nothing is saved until focus is lost.
        	indicateValidityByTextColor((Text)e.widget, itemValid);
		}
	}

	private class CycleTimeFocusListener implements FocusListener {

		@Override
		public void focusGained(FocusEvent e) {
			if (_disableListener) {
				return;	
			}
			
			((Text)e.widget).setSelection(Integer.MAX_VALUE);
		}

		@Override
		public void focusLost(FocusEvent e) {
			if (_disableListener) {
				return;	
			}			
			
			// check if the item is correct
			Assert.isTrue(e.widget == _taskCycleTime);
			
			// regardless if the value changed
			// save the old value in case it does not succeed
			int oldValue = _task.getCycleTime();
			
			boolean isCorrect = ensureFormIscorrect();
			
			if (isCorrect) {
				// save() runs only when validation passed, and its own result decides whether the
				// old value is restored.
				isCorrect = save();
			}
			
			if (!isCorrect) {
				// set the old value on error
				_disableListener = true;
				// The flag keeps this setText from firing the modify listener and revalidating
				// mid-restore.
				_taskCycleTime.setText(Integer.toString(oldValue)); 
				_disableListener = false;
			}
			
			// indicate that the item is correct
			indicateValidityByTextColor(_taskCycleTime, true);
			
			// re-generate the error messages
			ensureFormIscorrect();
		}	
	}

	private class TaskCycleTimeReturnKeyListener implements KeyListener {
		public void keyPressed(KeyEvent e) {
			if (_disableListener) {
				return;
			}
			
			if ((e.keyCode == SWT.KEYPAD_CR) || (e.character == '\r')) {		
	            // Moving focus to the parent and back fires focusLost then focusGained, which runs
	            // the validate-and-save path without leaving the field.
	            _taskCycleTime.getParent().forceFocus();                                        
	            _taskCycleTime.forceFocus();	
			}
		}

		public void keyReleased(KeyEvent e) {
		}
	}

	private class SelectTaskNameIfDefaultListener implements Listener {
		public void handleEvent(Event event) {
			// Runs on every mouse-up in the name text, without checking _disableListener.
			selectAllTaskNameIfNotSet();			
		}
	}	    

	private class TaskNameListener implements KeyListener {
		public void keyPressed(KeyEvent e) {
			if (_disableListener) {
				return;
			}			
			
			if ((e.keyCode == SWT.KEYPAD_CR) || (e.character == '\r')) {		
	            // Same focus round trip as the cycle time field, so Return commits the name
	            // through the focus-lost handler.
	            _taskNameText.getParent().forceFocus();                                        
	            _taskNameText.forceFocus();	
			}
		}

		public void keyReleased(KeyEvent e) {
			if (_disableListener) {
				return;
			}			
			
			// Reselects the placeholder after key release, so it stays fully selected until the
			// user types something else.
			selectAllTaskNameIfNotSet();
		}
	}

	private class TaskNameFocusListener implements FocusListener {

		@Override
		public void focusGained(FocusEvent e) {
			if (_disableListener) {
				return;
			}
			
			selectAllTaskNameIfNotSet();
		}

		@Override
		public void focusLost(FocusEvent e) {
			if (_disableListener) {
				return;
			}			
			
			// check if the item is correct
			Assert.isTrue(e.widget == _taskNameText);
			
			// regardless if the value changed
			// save the old value in case it does not succeed
			String oldValue = _task.getName();
			
			boolean isCorrect = ensureFormIscorrect();
			
			if (isCorrect) {
				// Form validation covers only the cycle time, so a name change is saved whenever
				// that field holds an integer and save() succeeds.
				isCorrect = save();
			}
			
			if (!isCorrect) {
				// set the old value on error
				_disableListener = true;
				// Restores the stored name with listeners muted so no further save is triggered.
				_taskNameText.setText(oldValue); 
				_disableListener = false;
			}
			
			// indicate that the item is correct
			indicateValidityByTextColor(_taskCycleTime, true);
			
			// re-generate the error messages
			ensureFormIscorrect();
		}	
	}
	
	private void selectAllTaskNameIfNotSet() {
		// select later so the default name is selected after the widget handled the event
    	if (DEFAULT_NAME.equals(_taskNameText.getText())) {
            // asyncExec defers the selection until the current mouse, key or focus event is fully
            // handled, so the widget's own caret placement does not undo it.
            _taskNameText.getDisplay().asyncExec(new Runnable() {
                public void run() {
                	_taskNameText.selectAll();                    
                }
            });
    	}		
	}
}
