package com.dravera.pas.platform.deployment2.internal.ui.propertiesview;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;
import com.dravera.pas.platform.deployment2.internal.ui.editors.MainDeploymentPage;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Helper class that maintains a pull down of the tasks selectable for a given deployment.  It also shows
 * the details of the selected task.
 *
 */
@SuppressWarnings({"restriction"})
public class DeploymentTaskCombo {

  // Width hint in pixels shared by the combo and the detail labels so the columns line up.
  public final static int WIDTH_HINT = 180;

  //Deployment data
  private IPasProject _pasProject;
  private IDeployment2 _deployment;

  private ComboViewer _taskAddressCombo;

  //Section in which address combo is placed
  private Section _section;

  //Widgets displaying the task details:
  private Label _taskPriorityLabel;
  private Label _taskCycleTimeLabel;
  private Label _taskTypeLabel;
  
  private final DeploymentSection _parentSection;

  /**
   * Constructor
   */
  public DeploymentTaskCombo(Composite parent, ManagedForm mform, String title, DeploymentSection parentSection) {
    // The controls are built before the parent section is assigned, so create must not use
    // _parentSection.
    create(parent, mform, title);
    _parentSection = parentSection;
    _pasProject = null;
  }

  
  // Task most recently chosen by the user in the combo; setInputInternal uses it to avoid
  // refilling the combo right after a user selection.
  Task _lastPostSelectedTask = null;
  
  /**
   * Create labels and combo for address pulldown.
   *
   */
  private void create(Composite parent, ManagedForm mform, String title) {

    //Section containing combo and label
    _section = mform.getToolkit().createSection(parent, Section.TITLE_BAR);
    _section.setText(title);
    _section.marginWidth = 0;

    //Client 
    Composite client = mform.getToolkit().createComposite(_section, SWT.WRAP);
    _section.setClient(client);
    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    client.setLayout(layout);

    //Controls
    mform.getToolkit().createLabel(client, Messages.Task_Name_LABEL);

    _taskAddressCombo = new ComboViewer(client, SWT.DROP_DOWN | SWT.READ_ONLY);
    GridDataFactory.swtDefaults().hint(WIDTH_HINT, -1)
        .applyTo(_taskAddressCombo.getCombo());
    _taskAddressCombo.setContentProvider(new ArrayContentProvider());

    _taskAddressCombo.setLabelProvider(new LabelProvider() {
      @Override
      public String getText(Object element) {
        return ((Task) element).getDisplayAddress();
      }
    });

    // Post-selection fires when the user finishes choosing, for example after keyboard navigation,
    // so the deployment is only written at that point.
    _taskAddressCombo.addPostSelectionChangedListener(new ISelectionChangedListener() {
      public void selectionChanged(SelectionChangedEvent event) {
        Task t = (Task) ((StructuredSelection) event.getSelection()).getFirstElement();
        _lastPostSelectedTask = t;
        if (t != null && _deployment != null) {
          save(t);
        }
      }
    });

    // Plain selection changes, including programmatic setSelection calls, only refresh the detail
    // labels without saving.
    _taskAddressCombo.addSelectionChangedListener(new ISelectionChangedListener() {
      @Override
      public void selectionChanged(SelectionChangedEvent event) {
        Task t =
            (Task) ((StructuredSelection) _taskAddressCombo.getSelection()).getFirstElement();
        updateWithTaskDetails(t);
      }
    });

    // The viewer sorts case-insensitively, which overrides the case-sensitive order from
    // getFilteredTasks.
    _taskAddressCombo.setSorter(new ViewerSorter() {
      public int compare(Viewer viewer, Object e1, Object e2) {
        return ((Task) e1).getDisplayAddress().compareToIgnoreCase(((Task) e2).getDisplayAddress());
      }
    });

    //Labels (section starts here)
    mform.getToolkit().createLabel(client, Messages.Task_Value_LABEL);
    _taskCycleTimeLabel = mform.getToolkit().createLabel(client, ""); //$NON-NLS-1$
    GridDataFactory.swtDefaults().hint(WIDTH_HINT, -1).applyTo(_taskCycleTimeLabel);

    mform.getToolkit().createLabel(client, Messages.Task_Priority_LABEL);
    _taskPriorityLabel = mform.getToolkit().createLabel(client, ""); //$NON-NLS-1$
    GridDataFactory.swtDefaults().hint(WIDTH_HINT, -1).applyTo(_taskPriorityLabel);

    mform.getToolkit().createLabel(client, Messages.Task_Type_LABEL);
    _taskTypeLabel = mform.getToolkit().createLabel(client, ""); //$NON-NLS-1$
    GridDataFactory.swtDefaults().hint(WIDTH_HINT, -1).applyTo(_taskTypeLabel);
  }

  /**
   * Set input when editing a single device.
   * @param pasProject
   * @param singleDeployment the valid device (not a split device)
   * @see #setInput(IPasProject, SplitDeployment2, boolean)
   */
  public void setInput(IPasProject pasProject, final SingleDeployment2 singleDeployment) {
    setInputInternal(pasProject, singleDeployment, true);
  }

  /**
   * Set input when editing the device of a specified safety state.
   * @param pasProject
   * @param splitDeployment the split device
   * @param isFS whether the FS part of the split device is edited
   * @see #setInput(IPasProject, SingleDeployment2)
   */
  public void setInput(IPasProject pasProject, final SplitDeployment2 splitDeployment,
      final boolean isFS) {
    setInputInternal(pasProject, splitDeployment, isFS);
  }

  @SuppressWarnings("unchecked")
  private void setInputInternal(IPasProject pasProject, IDeployment2 deployment, boolean isFS) {
    _pasProject = pasProject;
    _deployment = deployment;
    if (_deployment != null) {
      Task task = deployment.getTask(isFS);

      //Refill the combo unless the task was just selected in it.
      if (task != _lastPostSelectedTask || task == null) {
        
        
        Collection<Task> filteredTasks = null;

        // A split deployment lists only the tasks of the side being edited, while a single
        // deployment lists every task.
        if (deployment instanceof SplitDeployment2) {
          filteredTasks = getFilteredTasks(isFS, !isFS, task);
        } else {
          filteredTasks = getFilteredTasks(true, true, task);
        }

        _taskAddressCombo.setInput(filteredTasks);
        // A null task clears the selection, and the detail labels then show "?".
        StructuredSelection selection = task == null ? null : new StructuredSelection(task);
        _taskAddressCombo.setSelection(selection);
      }
    }
  }

  /**
   * Update labels describing current tasks details. 
   */
  private void updateWithTaskDetails(Task t) {

    if (t == null) {
      _taskPriorityLabel.setText("?");
      _taskTypeLabel.setText("?");
      _taskCycleTimeLabel.setText("?");
    } else {

      _taskPriorityLabel.setText(t.getTaskPriority().getLocalisedName());
      _taskTypeLabel.setText(t.getTaskType().getLocalisedName());
      _taskCycleTimeLabel.setText(Integer.toString(t.getCycleTime()));
    }
  }

  /**
   * Get all tasks of non-deleted devices that fulfill the specified FS or ST criteria
   * @param includeFS include FS tasks
   * @param includeST include ST tasks
   * @param includedTask task that is always added to the result
   * @return
   */
  private Collection<Task> getFilteredTasks(boolean includeFS, boolean includeST, Task includedTask) {
    Collection<Task> allTasks = DeploymentController.getInstance(_pasProject).getAllTasks();
    List<Task> filteredTasks = new ArrayList<Task>();
    for (Task t : allTasks) {
      if(!t.getDevice().isDeleted()) {
        // With both flags true every task passes; with exactly one true, only tasks whose FS flag
        // equals includeFS pass.
        if (t.isIsFS() == includeFS || t.isIsFS() != includeST) {
          filteredTasks.add(t);
        }
      }
    }

    //Make sure the current task is always available in the list:
    if (includedTask != null && !filteredTasks.contains(includedTask)) {
      filteredTasks.add(includedTask);
    }

    Collections.sort(filteredTasks, new Comparator<Task>() {
      public int compare(Task t1, Task t2) {
        return t1.getDisplayAddress().compareTo(t2.getDisplayAddress());
      }
    });
    return filteredTasks;
  }

  /**
   * Commit current task selection to deployment.
   */
  public void save(Task t) {
    Assert.isNotNull(t);
    Assert.isNotNull(_deployment);
    // Saves only a real change, and the task's own FS flag chooses which side of the deployment
    // gets updated.
    if (_deployment.getTask(t.isIsFS()) != t) {
      DeploymentController.getInstance(_pasProject).setDeploymentTask(_deployment, t);
      
      // Highlighting happens only when the section belongs to a deployment editor.
      if(_parentSection.getPart() instanceof DeploymentEditor) {
        MainDeploymentPage mainPage = ((DeploymentEditor)_parentSection.getPart()).getPage();
        mainPage.highlightObject(_deployment, null);
      }
    }
  }

  /**
   * Change visibility of section containing the task combo
   *
   */
  public void setVisible(boolean isVisible) {
    if (_section.isVisible() != isVisible) {
      _section.setVisible(isVisible);
      // Excluding the hidden section from the layout keeps it from reserving empty space.
      GridDataFactory.fillDefaults().span(1, 1).grab(false, true).exclude(!isVisible)
          .applyTo(_section);
    }
  }

  /**
   * Enable or disable the task combo
   * @param isEnabled
   */
  public void setEnabled(boolean isEnabled) {
    if (_taskAddressCombo.getCombo().isEnabled() != isEnabled) {
      _taskAddressCombo.getCombo().setEnabled(isEnabled);
    }
  }

  /**
   * Displays the specified text in the section section
   * @param text
   */
  public void setText(String text) {
    // Skips redundant setText calls; a null text throws a NullPointerException here.
    if(!text.equals(_section.getText())) {
      _section.setText(text);
    }
  }

  /**
   * Returns the section
   * @return
   */
  public Section getSection() {
    return _section;
  }
}
