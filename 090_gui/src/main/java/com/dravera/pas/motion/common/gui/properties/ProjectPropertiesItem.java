/*
 * Shows a PMC's project data as six label/value rows in the Properties View table and lets the
 * user edit four of them. On each refresh the page calls setPropertiesModelObject, then
 * createTableItems and updateTableItemData. The row fields are therefore recreated every time, and
 * updateTableItemData depends on them. getEditableTableItems gives the editable rows to the page,
 * which attaches edit buttons wired to the adapter from getSelectionAdapter. A click runs doAction
 * and then doPMCFieldChange, which either renames the project or applies an EMF modifier and
 * saves, then rewrites the rows.
 */
package com.dravera.pas.motion.common.gui.properties;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ResourceRenameUtil;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.PMCAuthorModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.PMCCommentModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.PMCVersionModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.PMC;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * @description The Class ProjectPropertiesItem displays the properties information of a Project Item in the Properties View 
 */
public class ProjectPropertiesItem implements IPropertiesItem
{

  /**
   * Also returned by getID as this item's identifier.
   */
  private static final long serialVersionUID = 6112844834443650587L;
  /**
   * Set only by setPropertiesModelObject; while it is null, no rows are created or filled and edit
   * clicks do nothing.
   */
  private PMC _selectedPMC;
  /**
   * In each row, column 0 holds the label and column 1 the value. Rows are recreated on every
   * createTableItems call and compared by identity to find which row an edit button belongs to.
   */
  private TableItem _itemProjName;
  private TableItem _itemProjAuthor;
  private TableItem _itemProjCreationDate;
  private TableItem _itemProjComment;
  private TableItem _itemProjVersion;
  private TableItem _itemProjDirectory;

  /*
   * (non-Javadoc)
   * 
   * @see com.dravera.pas.motion.common.gui.properties.IPropertiesItem#createTableItems(org.eclipse.swt.widgets.Table)
   */
  public void createTableItems(Table table)
  {
    if ((_selectedPMC != null) && (!table.isDisposed()))
    {
      // Rows appear in creation order: name, author, creation date, comment, directory, version.
      _itemProjName = new TableItem(table, SWT.NONE);
      _itemProjAuthor = new TableItem(table, SWT.NONE);
      _itemProjCreationDate = new TableItem(table, SWT.NONE);
      _itemProjComment = new TableItem(table, SWT.NONE);
      _itemProjDirectory = new TableItem(table, SWT.NONE);
      _itemProjVersion = new TableItem(table, SWT.NONE);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dravera.pas.motion.common.gui.properties.IPropertiesItem#updateTableItemData(org.eclipse.swt.widgets.Table)
   */
  public void updateTableItemData(Table table)
  {
    // Needs createTableItems to have run for the same selection, because the row fields are
    // written without null checks.
    if ((_selectedPMC != null) && (table != null) && (!table.isDisposed()))
    {
      // Name, creation date, version and directory come from the owning MotionProject; author and
      // comment are read from the PMC itself.
      MotionProject project = ProjectInspectorUtils.getProjectOfPMC(_selectedPMC);
      String name = project.getDisplayName();
      String author = _selectedPMC.getAuthor();
      String creationDate = project.getCreationDate();
      String version = project.getVersion();
      String comment = _selectedPMC.getComment();

      // The directory shown is the absolute file-system path of the underlying Eclipse project
      // location.
      File file = project.getEclipseProject().getLocation().toFile();
      String projectDir = file.getAbsolutePath();

      _itemProjAuthor.setText(new String[] { Messages.PropProject_Author, author });
      _itemProjName.setText(new String[] { Messages.PropProject_Name, name });
      _itemProjCreationDate.setText(new String[] { Messages.PropProject_CreationDaten, creationDate });
      _itemProjComment.setText(new String[] { Messages.PropProject_Comment, comment });
      _itemProjDirectory.setText(new String[] { Messages.PropProject_ProjectDirectory, projectDir });
      _itemProjVersion.setText(new String[] { Messages.PropProject_Version, version });
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dravera.pas.motion.common.gui.properties.IPropertiesItem#isValidPropertiesItem(org.eclipse.emf.ecore.EObject)
   */
  public boolean isValidPropertiesItem(EObject modelObject)
  {
    // Any PMC is accepted; null fails the instanceof test and gives false.
    boolean isValidType = modelObject instanceof PMC;
    return isValidType;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dravera.pas.motion.common.gui.properties.IPropertiesItem#setPropertiesModelObject(org.eclipse.emf.ecore.EObject)
   */
  public void setPropertiesModelObject(EObject emfObject)
  {
    // Objects of other types are ignored, so the previous selection stays in place.
    if (isValidPropertiesItem(emfObject))
    {
      PMC pasMotionProject = (PMC) emfObject;
      _selectedPMC = pasMotionProject;
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dravera.pas.motion.common.gui.properties.IPropertiesItem#getPropertiesModelObject()
   */
  public EObject getPropertiesModelObject()
  {
    return _selectedPMC;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dravera.pas.motion.common.gui.properties.IPropertiesItem#getID()
   */
  public long getID()
  {
    return serialVersionUID;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dravera.pas.motion.common.gui.properties.IPropertiesItem#getModelObjectsToObserve()
   */
  public List<EObject> getModelObjectsToObserve()
  {
    // Builds a fresh list on each call: empty when nothing is selected, otherwise holding just the
    // selected PMC.
    List<EObject> modelObjectList = new ArrayList<EObject>();
    if (_selectedPMC != null)
    {
      modelObjectList.add(_selectedPMC);
    }
    return modelObjectList;
  }

  /**
   * Do action:Property Change
   * 
   * @param itemSelected
   * @param newFieldText
   * @param currentText
   */
  private void doPMCFieldChange(TableItem itemSelected, String newFieldText, String currentText)
  {
    // The dialog is labelled with the property name and preset with the value currently shown, so
    // the user starts from the old text.
    PropertyEditDialog dialog = new PropertyEditDialog(GUIUtils.getActiveShell(), newFieldText);
    dialog.setResult(currentText);
    if (_selectedPMC != null)
    {
      // Renaming is refused while a device of the project is online. The message names the
      // project, and nothing is changed or refreshed.
      boolean isOnline = ProjectInspectorUtils.isDeviceInPMCOnline(_selectedPMC);
      if (isOnline && (itemSelected == _itemProjName))
      {
        MotionProject project = ProjectInspectorUtils.getProjectOfPMC(_selectedPMC);
        String errorMessage = ResourceStringFormatter.formatResource(Messages.PropSheet_OnlineErrorProject,
            project.getName());
        MessageDialog.openInformation(GUIUtils.getActiveShell(), Messages.PASdrive, errorMessage);
      }
      else
      {
        // The name row bypasses the dialog and hands the rename to ResourceRenameUtil with the
        // currently shown name.
        if (itemSelected.equals(_itemProjName))
        {
          ResourceRenameUtil.renameProject(_selectedPMC, currentText);
        }
        else
        {
          openPMCFieldChangeDialog(itemSelected, dialog);
        }
        // Rewrites every row from the model so the table shows the edited value; this also runs
        // when the dialog was cancelled.
        updateTableItemData(itemSelected.getParent());
      }
    }
  }

  /**
   * Allow user to edit PMC field
   * 
   * @param itemSelected
   * @param dialog
   */
  private void openPMCFieldChangeDialog(TableItem itemSelected, PropertyEditDialog dialog)
  {
    // Cancel leaves the model untouched.
    if (dialog.open() == PropertyEditDialog.OK)
    {
      String itemText = dialog.getResult();
      // Null for rows that have no modifier (name, creation date, directory), in which case
      // nothing is written.
      AEMFModifier modifier = getModifier(itemSelected, itemText);
      if (modifier != null)
      {
        try
        {
          // The change is applied outside the undo stack and saved at once. If the modify throws,
          // the save is skipped, the failure is logged as a warning and an error dialog is shown.
          EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
          MotionProjectManager.getInstance().saveResourceOf(_selectedPMC);
        }
        catch (ExecutionException e)
        {
          MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e));
          MessageDialog.openError(GUIUtils.getActiveShell(), Messages.Error_Common, Messages.PropSheet_ModifyError);
        }
      }
    }

  }

  /**
   * Get appropriate modifier
   * 
   * @param itemSelected
   * @param newText
   * @return the modifier for the selected item, or null if the item has none
   */
  private AEMFModifier getModifier(TableItem itemSelected, String newText)
  {
    // Rows are matched by identity against the current row fields; any other row yields null.
    AEMFModifier modifier = null;
    if (itemSelected == _itemProjAuthor)
    {
      modifier = new PMCAuthorModifier(_selectedPMC, newText);
    }
    else if (itemSelected == _itemProjComment)
    {
      modifier = new PMCCommentModifier(_selectedPMC, newText);
    }
    else if (itemSelected == _itemProjVersion)
    {
      modifier = new PMCVersionModifier(_selectedPMC, newText);
    }
    return modifier;
  }

  @Override
  public TableItem[] getEditableTableItems()
  {
    // Creation date and directory are read-only and get no edit button. Entries are null if no
    // rows were created; PropertiesUtil skips null entries.
    TableItem[] itemsForEditing = { _itemProjName, _itemProjAuthor, _itemProjVersion, _itemProjComment };
    return itemsForEditing;
  }

  @Override
  public AMotionPropertySelectionAdapter getSelectionAdapter()
  {
    // Returns a new listener on each call.
    return new PropertySelectionListener();
  }

  /**
   * Sends an edit-button click to doPMCFieldChange with the row's label and its current value from
   * column 1. Clicks on any other row are ignored, as are all clicks while nothing is selected.
   */
  class PropertySelectionListener extends AMotionPropertySelectionAdapter
  {
    @Override
    public void doAction()
    {
      TableItem itemSelected = getButtonTableItem();
      if (_selectedPMC != null)
      {
        if (itemSelected == _itemProjAuthor)
        {
          doPMCFieldChange(itemSelected, Messages.PropProject_Author, _itemProjAuthor.getText(1));
        }
        else if (itemSelected == _itemProjComment)
        {
          doPMCFieldChange(itemSelected, Messages.PropProject_Comment, _itemProjComment.getText(1));
        }
        else if (itemSelected == _itemProjVersion)
        {
          doPMCFieldChange(itemSelected, Messages.PropProject_Version, _itemProjVersion.getText(1));
        }
        else if (itemSelected == _itemProjName)
        {
          doPMCFieldChange(itemSelected, Messages.PropProject_Name, _itemProjName.getText(1));
        }
      }
    }
  }
}
