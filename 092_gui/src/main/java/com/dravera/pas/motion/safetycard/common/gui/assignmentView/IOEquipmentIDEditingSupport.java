/*
 * Lets a table cell edit an IO's equipment ID in place. The constructor builds one text cell
 * editor on the viewer's table, capped at 12 characters and given an alphanumeric verify listener,
 * and getCellEditor returns that same instance for every row. getValue fills the editor with the
 * current ID, and setValue writes an edited ID back through a model modifier run without undo/redo
 * support.
 */
package com.dravera.pas.motion.safetycard.common.gui.assignmentView;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.validation.AlphaNumericVerifyListener;
import com.dravera.pas.motion.safetycard.common.logic.model.SetIOEquipmentIDModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Text;

/**
 * Editing support class IOEquipmentIDEditingSupport.
 * 
 * 
 */
public class IOEquipmentIDEditingSupport extends EditingSupport {

  /**
   * MAX_PERMITTED_NO_CHARACTERS.
   */
  private static final int MAX_PERMITTED_NO_CHARACTERS = 12;

  /**
   * Created once in the constructor and shared by all rows, so its limit and listener are set up
   * only once.
   */
  private TextCellEditor editor = null;

  /**
   * Constructor - creates a new IOEquipmentIDEditingSupport instance.
   * 
   * @param viewer
   *          the TableViewer
   */
  public IOEquipmentIDEditingSupport(TableViewer viewer) {
    super(viewer);
    // initialize TextCellEditor object
    editor = new TextCellEditor(viewer.getTable());
    // limit the number of characters to 12
    Text text = (Text) editor.getControl();
    // The Text control enforces the limit, so setValue does no length check of its own.
    text.setTextLimit(MAX_PERMITTED_NO_CHARACTERS);

    text.addVerifyListener(new AlphaNumericVerifyListener());
  }

  @Override
  protected CellEditor getCellEditor(Object element) {
    return editor;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean canEdit(Object element) {
    // Elements that are not IO stay editable by default; only IO instances can refuse editing
    // through isEditable.
    boolean isEditable = true;
    if (element instanceof IO) {
      isEditable = ((IO) element).isEditable();
    }

    return isEditable;
  }

  @Override
  protected Object getValue(Object element) {
    // initialize IO Equipment ID
    String equipId = ""; //$NON-NLS-1$

    if (element instanceof SafetyCardIO) {
      SafetyCardIO io = (SafetyCardIO) element;
      // A null ID is shown as an empty string, so the editor always receives a String.
      if (io.getEquipmentID() != null) {
        equipId = io.getEquipmentID();
      }
    }

    return equipId;
  }

  @Override
  protected void setValue(Object element, Object value) {
    if (element instanceof SafetyCardIO) {
      if (value instanceof String) {
        SafetyCardIO io = (SafetyCardIO) element;
        String newName = (String) value;
        // Unchanged text is skipped and no modifier runs. A null stored ID edited to empty still
        // counts as a change, because "".equals(null) is false, so the empty string gets written.
        if (!newName.equals(io.getEquipmentID())) {
          SetIOEquipmentIDModifier modifier = new SetIOEquipmentIDModifier(io, newName);
          modifyResource(modifier);
        }
      }
    }
  }

  private void modifyResource(AEMFModifier modifier) {
    try {
      EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
    } catch (ExecutionException e) {
      MotionLogger.logError(e);
      // The failure is logged and then rethrown unchecked, so it leaves setValue instead of being
      // swallowed.
      throw new RuntimeException(e);
    }
  }

}
