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

/**
 * Cell editing for a range's length column: checks the typed text against this column's bounds and
 * the register limit, shows the result through the page's error manager, and on Enter moves to the
 * next cell.
 */
final class LengthIntegerEditingSupport extends EditingSupport
{
	private final ModbusServerConnectionDetailsPage modbusServerConnectionDetailsPage;
	
	/**
	 * Keys the validator hands back as error messages; the listener matches them to pick the
	 * message shown.
	 */
	private static final String INVALID_INT = "invalid-int";
	private static final String INVALID_RANGE = "invalid-range";
	private static final String INVALID_NOERROR = "invalid-noerror";
	
	/**
	 * A reference to the tableviewer that owns this cell editor
	 */
	private final ModbusServerConnectionDetailsPage.ModbusTableViewer tableViewer;
	
	/**
	 * Values for the range this column may accept. This is a local  parameter as it may vary from column to column
	 */
	private final int[] range;

	/**
	 * Accepts an instance of the ModbusPage so we can call its private/package members
	 * @param modbusServerConnectionDetailsPage
	 * @param cviewer
	 * @param tableViewer
	 * @param range
	 */
	LengthIntegerEditingSupport(ModbusServerConnectionDetailsPage modbusServerConnectionDetailsPage, ColumnViewer cviewer, ModbusServerConnectionDetailsPage.ModbusTableViewer tableViewer, int[] range) 
	{
		super(cviewer);
		this.modbusServerConnectionDetailsPage = modbusServerConnectionDetailsPage;
		this.tableViewer = tableViewer;
		this.range = range;
	}
	
	@Override
	protected void setValue(Object element, Object value)	//element corresponds to the row it is on i.e the node in the model
	{
		// The value is the text from the cell editor; it has passed the validator only when the
		// editor reports it valid, so parseInt below expects an integer string.
		updateLengthValue(null, (ModbusServerRange)element, (String)value);
	}
	
	@Override
	protected Object getValue(Object element) 
	{
		final ModbusServerRange modbusServerRange = (ModbusServerRange)element;
		return modbusServerRange.getLength()+"";
	}
	
	/**
	 * Shows or clears the page's error messages as the validity of the cell editor's value changes
	 */
	private final class RangeCellEditorListener implements ICellEditorListener
	{
		private final TextCellEditor textCellEditor;
		private RangeCellEditorListener(TextCellEditor textCellEditor, Object element)
		{
			this.textCellEditor = textCellEditor;
		}
		
		//Receives notifications from the cell editor when some aspect of its state changes
		@Override
		public void editorValueChanged(boolean oldValidState, boolean newValidState) 
		{
			// Holds the validator's key, or null while the value is valid; only read when the
			// state is invalid, where a key is present.
			final String localkey = textCellEditor.getErrorMessage();
			if (newValidState == false) {
				if (localkey.equals(INVALID_INT)) {
					modbusServerConnectionDetailsPage.getErrorManager().setErrorMessage(Messages.LENGTH_INVALID_INTEGER_ERROR, 3, Messages.LENGTH_INVALID_INTEGER_ERROR);
				}
				else if (localkey.equals(INVALID_RANGE)) {
					modbusServerConnectionDetailsPage.getErrorManager().setErrorMessage(Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX, 3, Messages.STARTADDRESS_DATALENGTH_EXCEED_MAX);
				}
				else if (localkey.equals(INVALID_NOERROR)) {
					modbusServerConnectionDetailsPage.getErrorManager().clearErrorMessages();
				}
			}
			else {
				modbusServerConnectionDetailsPage.getErrorManager().clearErrorMessages();
			}
		}
		
		/**
		 * @see org.eclipse.jface.viewers.ICellEditorListener#cancelEditor()
		 */
		@Override
		public void cancelEditor() { modbusServerConnectionDetailsPage.getErrorManager().clearErrorMessages(); }
		
		/**
		 * @see org.eclipse.jface.viewers.ICellEditorListener#applyEditorValue()
		 */
		@Override
		public void applyEditorValue() { modbusServerConnectionDetailsPage.getErrorManager().clearErrorMessages(); }
	}
	
	private final class RangeCellEditorValidator implements ICellEditorValidator
	{
		final Object element;
		
		public RangeCellEditorValidator(Object element)
		{
			this.element = element;
		}
		
		@Override
		public String isValid(Object value) 
		{
			if(value instanceof String)
			{
				String vstring = (String)value;
				if(!ModbusGUIValidator.isValidIntegerValue(vstring))
					return INVALID_INT;
				Integer in = Integer.parseInt(vstring);
				// Out of bounds reports the same key as non-numeric text, so both show the invalid
				// integer message.
				if(!(in.intValue() >= range[0] && in.intValue() <= range[1]))
					return INVALID_INT;

				final ModbusServerRange modbusServerRange = (ModbusServerRange) element;
				// Start register plus length may reach 65536 but not exceed it, e.g. start 65530
				// with length 6 passes, length 7 fails.
				if(modbusServerRange.getStartRegister() + in.intValue() > 65536)
					return INVALID_RANGE;
			} 
			return null;
		}
	}
	
	/**
	 * Fetches the viewer row of the table's first item via reflection
	 */
	private Object getFirstRowOfTable()
	{
		try 
		{
			// Uses the viewer superclass's getViewerRowFromItem, looked up by name and made
			// accessible; any failure, including an empty table at getItem(0), becomes a
			// RuntimeException.
			Method m = tableViewer.getClass().getSuperclass().getDeclaredMethod("getViewerRowFromItem", Widget.class);
			m.setAccessible(true);
			Object oFirstRow = m.invoke(tableViewer, tableViewer.getTable().getItem(0));
			return oFirstRow;
		} 
		catch (Exception e) 
		{
			throw new RuntimeException(e);
		}  
	}
	
	/**
	 * @param currentCell
	 * @return the next cell by index based on 0. Columns being 0, 1, 2, ...
	 */
	public ViewerCell getNextEditableCellEditor(final ViewerCell currentCell)
	{
		// Goes down the same column first; past the last row it wraps to the first row of the next
		// column.
		ViewerCell nextCell = currentCell.getNeighbor(ViewerCell.BELOW, false);
		if (nextCell == null) 
		{
			/* Now cater for the scenario where there is no "next" field in the table, so we go to the next column, first row */
			int newColumnIndex = tableViewer.getColumnViewerEditor().getFocusCell().getColumnIndex() + 1;
			
			/* Range 0 -> 3 for a total of 4 columns */
			if (newColumnIndex > 3)
			{
				// Past the last of the four columns, wrapping resumes at column 2.
				newColumnIndex = 2;
			}
			Object oFirstRow = getFirstRowOfTable();
			if (oFirstRow != null) {
				final TableViewerRow firstRow = (TableViewerRow)oFirstRow;
				nextCell = firstRow.getCell(newColumnIndex);
			}
		}
		return nextCell;
	}

	/**
	 * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
	 * 
	 */
	@Override
	protected CellEditor getCellEditor(final Object element) 
	{
		final TextCellEditor textCellEditor = new TextCellEditor(tableViewer.getTable())
		{
			@Override
			protected void handleDefaultSelection(SelectionEvent event)
			{
				final ViewerCell focusedCell = tableViewer.getColumnViewerEditor().getFocusCell();
				// The next cell is computed before the default selection handling ends this edit,
				// while the focus cell still names the current cell.
				final ViewerCell nextCell = getNextEditableCellEditor(focusedCell);
				
				super.handleDefaultSelection(event);
				tableViewer.editElement(nextCell.getElement(), nextCell.getColumnIndex());

				// Set after editElement so the page sees a cell in edit mode again once the next
				// editor opens.
				tableViewer.setHasTableCellInEditMode(true);
			}
			
			@Override
			public void focusLost()
			{
				super.focusLost();
				tableViewer.setHasTableCellInEditMode(false);
			}
		};
		final RangeCellEditorValidator validator = new RangeCellEditorValidator(element);
		textCellEditor.setValidator(validator);
		textCellEditor.addListener(new RangeCellEditorListener(textCellEditor, element));
		return textCellEditor;
	}

	/**
	 * Editable only while the project is active with Modbus support and the user may edit the project
	 */
	@Override
	protected boolean canEdit(Object element) 
	{
		// Reaches the editor through the form's container, which is expected to be a
		// ModbusConnectionMasterDetailsPage.
		ModbusFormEditor modbusFormEditor = (ModbusFormEditor)((ModbusConnectionMasterDetailsPage) modbusServerConnectionDetailsPage.getForm().getContainer()).getEditor();
		final boolean isProjectStateActive = modbusFormEditor.isProjectActiveAndModbusSupported();
		//retrieve the PasProject for PlatformLogic
		final IPasProject pasProject =  PlatformLogicPlugin.getProjectManager().getPasProject(modbusFormEditor.getModbusConfiguration().getProject());
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class.getName());
		// Both the active Modbus project state and the EDIT_FS_ST_PROJECT feature must hold; the
		// final argument is passed as false.
		boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
		if(isProjectStateActive && isEnable)
		{
			return true;
		}
		return false;
	}

	private void updateLengthValue(ModbusConfiguration modbusConfiguration, ModbusServerRange range, String value)
	{	
		final int newLength = Integer.parseInt(value);
		final int oldLength = range.getLength();
		if(newLength != oldLength)
		{
			// Only a changed length issues the update command, so confirming an unchanged value
			// leaves the model untouched.
			ModbusUICommandController.updateModbusServerRangeDataLength(range, modbusServerConnectionDetailsPage.getConnectionFromInput(), newLength);
			tableViewer.refresh();
		}
	}
}
