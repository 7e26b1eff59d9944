/*
 * Supplies the editor for the start-register cell of a table of Modbus server ranges. The
 * validator checks the typed text and reports an error key, and the listener turns that key into a
 * message on the page's error manager. An accepted value is passed to a command only when it
 * differs from the stored start register, and the table is then refreshed. Pressing Enter applies
 * the value and moves editing to the next cell down, or to the top of another column.
 */
package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.lang.reflect.Method;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.TableViewerRow;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Widget;

final class StartAddressIntegerEditingSupport extends EditingSupport {

  private final ModbusServerConnectionDetailsPage modbusServerConnectionDetailsPage;
  /**
   * Keys the validator returns as the cell editor's error message; the listener compares them to
   * choose which text to show.
   */
  private static final String INVALID_INT = "invalid-int";
  private static final String INVALID_RANGE = "invalid-range";
  private static final String INVALID_NOERROR = "invalid-noerror";
  private final ModbusServerConnectionDetailsPage.ModbusTableViewer tableViewer;
  /**
   * Inclusive bounds: index 0 is the lowest allowed start address and index 1 is the highest.
   */
  private final int[] range;

  /**
   * Mirrors the cell editor's validity onto the details page. An invalid state shows the message
   * for the current key, and a valid, cancelled or applied state clears all messages.
   */
  private final class RangeCellEditorListener implements ICellEditorListener {

    private final TextCellEditor textCellEditor;

    private RangeCellEditorListener(final TextCellEditor textCellEditor, final Object element) {
      this.textCellEditor = textCellEditor;
    }

    public void editorValueChanged(final boolean oldValidState, final boolean newValidState) {
      // new valid state is false when we have an error

      final String localkey = textCellEditor.getErrorMessage();
      if (!newValidState) {
        if (localkey.equals(INVALID_INT)) {
          modbusServerConnectionDetailsPage.getErrorManager().setErrorMessage(
              Messages.START_REGISTER_INVALID_INTEGER_ERROR, 3,
              Messages.START_REGISTER_INVALID_INTEGER_ERROR);
        } else if (localkey.equals(INVALID_RANGE)) {
          modbusServerConnectionDetailsPage.getErrorManager().setErrorMessage(
              Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX, 3,
              Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX);
        } else if (localkey.equals(INVALID_NOERROR)) {
          modbusServerConnectionDetailsPage.getErrorManager().clearErrorMessages();
        }

      } else {
        modbusServerConnectionDetailsPage.getErrorManager().clearErrorMessages();
      }

    }

    // used when the cell editor is cancelled
    public void cancelEditor() {
      modbusServerConnectionDetailsPage.getErrorManager().clearErrorMessages();
    }

    // used when the editor value is applied
    public void applyEditorValue() {
      modbusServerConnectionDetailsPage.getErrorManager().clearErrorMessages();
    }

  }

  /**
   * Keeps the range element being edited so its length can be added to the typed start address.
   */
  private final class RangeCellEditorValidator implements ICellEditorValidator {

    final Object element;

    public RangeCellEditorValidator(final Object element) {
      this.element = element;
    }

    public String isValid(final Object value) {
      if (value instanceof String) {
        String vstring = (String) value;
        // Text that is not an integer returns before parseInt runs, so parseInt cannot throw here.
        if (!ModbusGUIValidator.isValidIntegerValue(vstring)) {
          return INVALID_INT;
        }
        Integer in = Integer.parseInt(vstring);

        if ((in.intValue() >= range[0]) && (in.intValue() <= range[1])) {
          ModbusServerRange modbusServerRange = (ModbusServerRange) element;
          // Start plus length may not pass 65536. With length 10, a start of 65526 gives exactly
          // 65536 and is accepted, while 65530 gives 65540 and is rejected.
          if ((in.intValue() + modbusServerRange.getLength()) > 65536) {
            return INVALID_RANGE;
          }
          return null;
        } else {

          // A value outside the bounds gets the same key, and so the same message, as text that is
          // not an integer.
          return INVALID_INT;
        }
      }
      // Values that are not strings are accepted without checks.
      return null;
    }
  }

  /**
   * @param detailsPage
   *          The page holding the table
   * @param cviewer
   *          The viewer of the edited column
   * @param tableViewer
   *          The table of server ranges
   * @param range
   *          Lowest and highest allowed start address
   */
  StartAddressIntegerEditingSupport(final ModbusServerConnectionDetailsPage detailsPage,
      final ColumnViewer cviewer, final ModbusServerConnectionDetailsPage.ModbusTableViewer tableViewer,
      final int[] range) {
    super(cviewer);
    modbusServerConnectionDetailsPage = detailsPage;
    this.tableViewer = tableViewer;
    this.range = range;
  }

  @Override
  protected void setValue(final Object element, final Object value) {
    // The text reaches this point as a String; parseInt in the helper throws on text that is not
    // an integer.
    updateStartRegisterValue(null, (ModbusServerRange) element, (String) value);
  }

  @Override
  protected Object getValue(final Object element) {
    ModbusServerRange modbusServerRange = (ModbusServerRange) element;
    // The cell editor works with text, so the integer register is turned into a string.
    return modbusServerRange.getStartRegister() + "";
  }

  /**
   * Reaches the first table row through reflection, calling the viewer superclass's declared
   * getViewerRowFromItem on item 0. Any reflection failure is rethrown unchecked.
   */
  private Object getFirstRowOfTable() {
    Object oFirstRow = null;
    try {
      Method m =
          tableViewer.getClass().getSuperclass()
              .getDeclaredMethod("getViewerRowFromItem", new Class[] { Widget.class });
      m.setAccessible(true);
      oFirstRow = m.invoke(tableViewer, new Object[] { tableViewer.getTable().getItem(0) });
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return oFirstRow;
  }

  public ViewerCell getNextEditableCellEditor(final ViewerCell currentCell) {
    // Get the cell below the current cell
    ViewerCell nextCell = currentCell.getNeighbor(ViewerCell.BELOW, false);
    // If we are at the last cell of the column enter cell edit mode in
    // a cell that is one column to the right..
    if (nextCell == null) {
      // The last row has been reached, so editing moves to the first row of the next column. The
      // index wraps from past 4 back to 3: focus in column 4 gives 5, which becomes 3, while
      // column 3 gives 4.
      int newColumnIndex =
          tableViewer.getColumnViewerEditor().getFocusCell().getColumnIndex() + 1;
      if (newColumnIndex > 4) {
        newColumnIndex = 3;
      }

      Object oFirstRow = getFirstRowOfTable();
      if (oFirstRow != null) {
        TableViewerRow firstRow = (TableViewerRow) oFirstRow;
        nextCell = firstRow.getCell(newColumnIndex);
      }
    }
    return nextCell;
  }

  @Override
  protected CellEditor getCellEditor(final Object element) {

    TextCellEditor textCellEditor = new TextCellEditor(tableViewer.getTable()) {

      @Override
      protected void handleDefaultSelection(final SelectionEvent event) {
        // The next cell is taken from the focus cell before the superclass call applies the value
        // and closes this editor.
        ViewerCell nextCell =
            getNextEditableCellEditor(tableViewer.getColumnViewerEditor().getFocusCell());
        super.handleDefaultSelection(event);
        // Continue editing in the next cell
        tableViewer.editElement(nextCell.getElement(), nextCell.getColumnIndex());
        tableViewer.setHasTableCellInEditMode(true);
      }

      @Override
      public void focusLost() {
        super.focusLost();
        // When focus leaves, the viewer is told that no cell is being edited any more.
        tableViewer.setHasTableCellInEditMode(false);
      }
    };

    // this adds a validator to the cell editor
    final RangeCellEditorValidator validator = new RangeCellEditorValidator(element);

    // sets the validator to the cell editor
    textCellEditor.setValidator(validator);

    // this adds an eventlistener to the cell editor to get informed when
    // the editor value validity changes
    textCellEditor.addListener(new RangeCellEditorListener(textCellEditor, element));

    return textCellEditor;
  }

  @Override
  protected boolean canEdit(final Object element) {

    ModbusFormEditor modbusFormEditor =
        (ModbusFormEditor) ((ModbusConnectionMasterDetailsPage) modbusServerConnectionDetailsPage
            .getForm().getContainer()).getEditor();
    boolean isProjectStateActive = modbusFormEditor.isProjectActiveAndModbusSupported();
    IPasProject pasProject =
        PlatformLogicPlugin.getProjectManager().getPasProject(
            modbusFormEditor.getModbusConfiguration().getProject());

    IAuthenticationService authenticationService =
        (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class
            .getName());
    // Editing is allowed only when the project is active with Modbus support and the feature
    // expression also evaluates to true. The expression defaults to false.
    boolean isEnable =
        authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
    if (isProjectStateActive && isEnable) {
      return true;
    }

    return false;

  }

  private void updateStartRegisterValue(final ModbusConfiguration modbusConfiguration,
      final ModbusServerRange range, final String value) {
    int newStartAddr = Integer.parseInt(value);
    int oldStartAddr = range.getStartRegister();

    // An unchanged address creates no command and causes no refresh.
    if (newStartAddr != oldStartAddr) {
      ModbusUICommandController.updateModbusServerRangeStartAddress(range,
          modbusServerConnectionDetailsPage.getConnectionFromInput(), newStartAddr);
      tableViewer.refresh();
    }

  }

}
