package com.dravera.pas.platform.deployment2.internal.ui.propertiesview;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.MarkerHandler;
import com.dravera.pas.platform.deployment2.ui.Messages;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The <code>TaskWrapperPropertiesSection</code> displays task specific settings.
 * This is the first level of the properties view for wrapper subtree and consists of one subsection:
 * <ul>
 * <li> The {@link TaskWrapperTaskSection} shows general task settings.
 * </ul>
 */
public class TaskWrapperPropertiesSection extends DeploymentSection {
	
    //
    // Fields
    //
    private TaskWrapperTaskSection _singleSection;

    /**
     * Disable update events. Needed to avoid circular updates and to increase the performance.
     */
    private boolean _disableListener = false;

    /** The input object, may be <code>null</code>. */
    private Task _task;

    /** The parent control. */
    private Composite _parent;

    //
    // Implemented methods
    //
    /** {@inheritDoc} */
    @Override
    public void refresh() {
    	super.refresh();
    	//
    	// Refresh subsection
    	//
        _singleSection.refresh();
        setErrorMessage();
        
        try {
            _disableListener = true;
            // Runs after the subsection refresh and message update, so a null task still fails
            // here but only after those calls.
            Assert.isNotNull(_task);
        } finally {
            _disableListener = false;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setInput(IWorkbenchPart part, ISelection selection) {
        super.setInput(part, selection);
        _disableListener = true;
        Object o = ((IStructuredSelection) selection).getFirstElement();

        if (o instanceof Task) {
            _task = (Task) o;
        } else {
            _task = null;
        }
        
        // The subsection must receive the task on every selection change so its own refresh reads
        // the new input; a non-task selection passes null.
        _singleSection.setInput(getPasProject(), _task);
        _disableListener = false;
    }

    /** {@inheritDoc} */
    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
        super.createControls(parent, aTabbedPropertySheetPage);
        //
        // Initialize parent.
        //
        _parent = parent;
        GridDataFactory.fillDefaults().grab(true, true).applyTo(parent);
        //
        // Create the TaskWrapperTaskSection with this section as its owner
        //
        _singleSection = new TaskWrapperTaskSection(this, getMainComposite(), Messages.TaskProperties_SECTION_TITLE);

    }

    private void setErrorMessage() {
    	if (_task == null) {
    		setFeedbackMessage(null, IMessageProvider.NONE);
		} else {
	        // The task's highest-priority marker sets the banner; without one, the OK label is
	        // shown as information.
	        IMarker marker = DeploymentController.getInstance(getPasProject()).getMarkerHandler().getHighestPriorityMarker(_task);
	        if (marker == null) {
	        	setFeedbackMessage(Messages.TaskProperties_PROPERTIES_OK_LABEL, IMessageProvider.INFORMATION);
			} else {
		        String message = MarkerHandler.getMessage(marker);
		        int messageProviderSeverity = MarkerHandler.getMessageProviderSeverity(marker);
		        setFeedbackMessage(message, messageProviderSeverity);
			}
		}
	}
    
    /** {@inheritDoc} */
    @Override
    public void dispose() {
        if (_parent != null) {
            // Removes this section from the project's controller; only sections whose controls
            // were created reach this.
            DeploymentController.getInstance(getPasProject()).removeListener(this);
        }
    }
    
}
