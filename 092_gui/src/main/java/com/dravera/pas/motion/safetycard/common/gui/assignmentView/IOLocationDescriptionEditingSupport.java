/*
 * Lets a table cell edit an IO's location description in place. One text cell editor, limited to
 * 256 characters and given an alphanumeric verify listener, is built in the constructor and
 * returned by getCellEditor for every row. getValue supplies the current description, or an empty
 * string when it is null. setValue writes the edited text through a model modifier run without
 * undo/redo support.
 */
package com.dravera.pas.motion.safetycard.common.gui.assignmentView;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.validation.AlphaNumericVerifyListener;
import com.dravera.pas.motion.safetycard.common.logic.model.SetIOLocationDescriptionModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Text;

/**
 * Editing support class IOLocationDescription.
 * 
 * 
 */
public class IOLocationDescriptionEditingSupport extends EditingSupport {

  /**
   * MAX_PERMITTED_NO_CHARACTERS.
   */
  private static final int MAX_PERMITTED_NO_CHARACTERS = 256;

  /**
   * Built once in the constructor and reused for every row the viewer edits.
   */
  private TextCellEditor editor = null;

  /**
   * Constructor - creates a new IOLocationDescription instance.
   * 
   * @param viewer
   *          the TableViewer
   */
  public IOLocationDescriptionEditingSupport(TableViewer viewer) {
    super(viewer);
    // initialize TextCellEditor object
    editor = new TextCellEditor(viewer.getTable());
    // limit the number of characters to 256
    Text text = (Text) editor.getControl();
    // The Text control enforces this cap, so setValue does no length check of its own.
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
    // Elements that are not IO stay editable; only IO instances can refuse editing through
    // isEditable.
    boolean isEditable = true;
    if (element instanceof IO) {
      isEditable = ((IO) element).isEditable();
    }

    return isEditable;
  }

  @Override
  protected Object getValue(Object element) {
    // initialize IO location description
    String locationDescId = ""; //$NON-NLS-1$

    if (element instanceof SafetyCardIO) {
      SafetyCardIO io = (SafetyCardIO) element;
      // A null description becomes an empty string so the text editor always gets a String.
      if (io.getLocationDescription() != null) {
        locationDescId = io.getLocationDescription();
      }
    }

    return locationDescId;
  }

  @Override
  protected void setValue(Object element, Object value) {
    // Other element or value types are ignored silently. There is no comparison with the stored
    // text, so a modifier runs on every commit, even when nothing changed.
    if ((element instanceof SafetyCardIO) && (value instanceof String)) {
      SafetyCardIO io = (SafetyCardIO) element;
      String newName = (String) value;
      AEMFModifier modifier = new SetIOLocationDescriptionModifier(io, newName);
      modifyResource(modifier);
    }
  }

  private void modifyResource(AEMFModifier modifier) {
    try {
      EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
    } catch (ExecutionException e) {
      MotionLogger.logError(e);
      // The error is logged and rethrown as an unchecked exception, which propagates out of
      // setValue.
      throw new RuntimeException(e);
    }
  }

}
