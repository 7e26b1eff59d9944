package com.dravera.pas.motion.safetycard.common.gui.assignmentView;

import com.dravera.pas.motion.common.gui.composites.notification.TitleArea;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.SetFilterTimeModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;

/**
 * Editing support class FilterTimeEditingSupport.
 * 
 * 
 */
public class FilterTimeEditingSupport extends EditingSupport {

  /**
   * Checked before parsing so an overlong entry reports its own message and is never handed to
   * Long.parseLong.
   */
  private static final int FILTER_TIME_MAX_NUMBER_OF_CHARACTERS = 15;

  private TableViewer tviewer;

  private TitleArea _titleArea;

  /**
   * Constructor - creates a new FilterTimeEditingSupport instance.
   * 
   * @param viewer
   *          the TableViewer
   * @param tarea
   *          the Title Area
   */
  public FilterTimeEditingSupport(TableViewer viewer, TitleArea tarea) {
    super(viewer);
    _titleArea = tarea;
    tviewer = viewer;
  }

  @Override
  protected CellEditor getCellEditor(Object element) {

    // initialize minimum and maximum value for filter time
    String filterTimeMinStr = "1";
    // Defaults used only when the element is not a SafetyCardIO; a SafetyCardIO always supplies
    // its own bounds.
    String filterTimeMaxStr = "10";
    if (element instanceof SafetyCardIO) {
      filterTimeMinStr = ((SafetyCardIO) element).getFilterTimeMin();
      filterTimeMaxStr = ((SafetyCardIO) element).getFilterTimeMax();
    }
    // Effectively final copies so the anonymous editor, listener and validator below can capture
    // the bounds.
    final String FILTER_TIME_MIN_STR = filterTimeMinStr;
    final String FILTER_TIME_MAX_STR = filterTimeMaxStr;

    // prepare messages
    final String rangeInformationMessage =
      ResourceStringFormatter.formatResource(Messages.Assignment_Filter_Range_Information,
        new String[] {FILTER_TIME_MIN_STR, FILTER_TIME_MAX_STR});

    final String rangeWarningMessage =
      ResourceStringFormatter.formatResource(Messages.Assignment_Filter_Range_Warning_with_unit,
        new String[] {FILTER_TIME_MIN_STR, FILTER_TIME_MAX_STR});

    // create new CellEditor instance
    final TextCellEditor textCellEditor = new TextCellEditor(tviewer.getTable()) {

      @Override
      protected void doSetFocus() {
        super.doSetFocus();

        if ((_titleArea != null) && !_titleArea.isDisposed()) {
          _titleArea.displayInformation(rangeInformationMessage);
        }
      }

      @Override
      protected void focusLost() {
        super.focusLost();

        if ((_titleArea != null) && !_titleArea.isDisposed()) {
          _titleArea.displayDefaultMessage();
        }
      }
    };

    // The error branch shows the validator's message and turns the cell red; once the value is
    // valid again, the range hint and white background return.
    textCellEditor.addListener(new ICellEditorListener() {

      @Override
      public void editorValueChanged(boolean oldValidState, boolean newValidState) {
        String errorMessage = textCellEditor.getErrorMessage();
        if (errorMessage != null) {
          // Unlike the focus handlers, these calls do not check _titleArea for null or disposal,
          // so this listener needs a live title area.
          _titleArea.displayError(errorMessage);
          textCellEditor.getControl().setBackground(GUIUtils.getColour(SWT.COLOR_RED));
        } else {
          _titleArea.displayInformation(rangeInformationMessage);
          textCellEditor.getControl().setBackground(GUIUtils.getColour(SWT.COLOR_WHITE));
        }
      }

      @Override
      public void cancelEditor() {
        // Nothing to do here
      }

      @Override
      public void applyEditorValue() {
        _titleArea.displayDefaultMessage();
      }
    });

    // The bounds are parsed on every keystroke; a non-numeric min or max string from the model
    // throws NumberFormatException here, not inside isOutOfRange.
    textCellEditor.setValidator(new ICellEditorValidator() {

      @Override
      public String isValid(Object value) {
        String errorMessage = null;
        // A non-String value passes as valid because errorMessage stays null.
        if (value instanceof String) {
          errorMessage =
            isOutOfRange((String) value, Integer.parseInt(FILTER_TIME_MIN_STR), Integer.parseInt(FILTER_TIME_MAX_STR),
              rangeWarningMessage);
        }
        return errorMessage;
      }
    });

    return textCellEditor;
  }

  @Override
  protected Object getValue(Object element) {
    // initialize value
    String value = ""; //$NON-NLS-1$

    if (element instanceof SafetyCardIO) {
      value = ((SafetyCardIO) element).getFilterTime();
    }

    return value;
  }

  /**
   * Validate whether the given value is in range between
   * <code>filterTimeMin</code> and <code>filterTimeMax</code>.
   * 
   * @param value
   *          the value as String
   * @param filterTimeMin
   *          the minimum filter time as int value
   * @param filterTimeMax
   *          the maximum filter time as int value
   * @param rangeWarningMessage
   *          a warning message which is printed on GUI when value is invalid
   * @return a warning message, otherwise null
   */
  public String isOutOfRange(String value, int filterTimeMin, int filterTimeMax, String rangeWarningMessage) {
    String errorMessage = null;

    // Length rule first, numeric rule second, so only one message is returned. A 16-character
    // entry reports the length message even if it is a number.
    if (value.length() > FILTER_TIME_MAX_NUMBER_OF_CHARACTERS) {
      errorMessage = Messages.Assignment_Filter_Time_Max_Characters;
    }

    if (errorMessage == null) {
      try {
        // Parsed as long so inputs beyond int, for example "3000000000", still compare against the
        // int bounds instead of failing as non-numeric. With min 1 and max 10, "0" and "11" give
        // the range warning, and "1" and "10" are accepted.
        long range = Long.parseLong(value);
        if ((range < filterTimeMin) || (range > filterTimeMax)) {
          errorMessage = rangeWarningMessage;
        }
      } catch (NumberFormatException e) {
        errorMessage = Messages.Assignment_Numeric_Warning;
      }
    }
    return errorMessage;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean canEdit(Object o) {
    // Editing requires maintenance access on the owning card; any other element type stays
    // read-only.
    boolean canEdit = false;
    if (o instanceof SafetyCardIO) {
      SafetyCardIO cardIO = (SafetyCardIO) o;
      SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(cardIO);
      canEdit = SafetyCardPermissions.MaintenanceAccess.hasPermission(safetyCard);
    }
    return canEdit;
  }

  /**
   * Sets the given value to the given element.
   * 
   * @param element
   *          the element provided by the table viewer
   * @param val
   *          the new value
   */
  @Override
  protected void setValue(Object element, Object val) {

    if (element instanceof SafetyCardIO) {
      // Null is stored as an empty string. A failed modification is only logged, and the table
      // still refreshes to show the model's actual value.
      String value = (String) val;

      // set the new filter time for the IO
      if (value == null) {
        value = ""; //$NON-NLS-1$
      }
      SetFilterTimeModifier modifier = new SetFilterTimeModifier((SafetyCardIO) element, value);
      try {
        EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
      } catch (ExecutionException e) {
        MotionLogger.logError(e);
      }
    }
    // always refresh the viewer in the end (also in case of non-modifying
    // elements)
    tviewer.refresh();
  }

}
