/*
 * Shows the project's priority entries as a three-column form-editor page: severity band, priority
 * number and priority name. The constructor fixes column titles, property keys and widths.
 * `addContentProviders` wires a cell modifier, a content provider and a label provider, all tied
 * to the PRIORITY type, then installs a paint listener. That listener colours the first column by
 * row position, not by row data. `fillTable` loads the PRIORITY list of the aspect's project as
 * viewer input, and only the name column gets a cell editor.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableCellModifier;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableLabelProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diag.ui.common.utils.GuiHelper;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.editor.FormEditor;

public class PriorityPage extends AbstractDiagTablePage {
	/**
	 * Page identifier, also handed to the base constructor as the page id.
	 */
	public static String ID = "com.dravera.pas.diag.ui.aspect.editors.pages.PriorityPage";

	// Table column constants
	private static final int ICON_COLUMN = 0;
	/**
	 * Index of the "number" column, which is centred in `addContentProviders`; the name column is
	 * addressed as literal index 2 in `createCellEditors`.
	 */
	private static final int PRIORITY_COLUMN = 1;

	// Severity colors painted into the first column
	private final Color RED = GuiHelper
			.getColorForDiagnostics(0);
	private final Color YELLOW = GuiHelper
			.getColorForDiagnostics(1);
	private final Color GREY = GuiHelper
			.getColorForDiagnostics(3);

	/**
	 * The three arrays are parallel by column index; for example, index 2 pairs the name title
	 * with property "name" and a width of 400 pixels.
	 */
	public PriorityPage(final FormEditor editor) {
		super(editor, PriorityPage.ID, AspectMessages
				.getString("Priority_DIALOG_TITLE"));

		_columnNames = new String[] {
				AspectMessages.getString("Severity_Label"),
				AspectMessages.Priority_Number_COLUMN_TITLE,
				AspectMessages.Priority_Name_COLUMN_TITLE };

		_columnPropertiesName = new String[] { "icon", "number", "name" };

		_columnSizes = new int[] { 140, 120, 400 };
	}

	/**
	 * The listener runs for every painted cell but always fills the first column's bounds of that
	 * item. The band comes from the row index: rows 0–4 are red, 5–9 yellow and 10–14 grey, while
	 * rows 15 and beyond get no fill.
	 */
	private void setupCellPainting() {
		_table.addListener(SWT.PaintItem, new Listener() {
			@Override
			public void handleEvent(Event event) {
				TableItem tItem = (TableItem) event.item;
				Rectangle firstColRect = tItem.getBounds(ICON_COLUMN);

				// Black foreground so the band label drawn below stands out on the coloured fill.
				event.gc.setForeground(Display.getDefault().getSystemColor(
						SWT.COLOR_BLACK));

				// For example, the item at index 6 falls in the second group and gets YELLOW.
				switch (_table.indexOf(tItem)) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					event.gc.setBackground(RED);
					event.gc.fillRectangle(firstColRect);
					break;
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					event.gc.setBackground(YELLOW);
					event.gc.fillRectangle(firstColRect);
					break;
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
					event.gc.setBackground(GREY);
					event.gc.fillRectangle(firstColRect);
					break;
				}

				// One label per band, in its middle row (2, 7, 12), drawn 10 pixels in from the
				// cell's left edge at its top.
				if (_table.indexOf(tItem) == 2) {

					event.gc.drawString(AspectMessages.Priority_Error,
							firstColRect.x + 10, firstColRect.y);
				} else if (_table.indexOf(tItem) == 7) {
					event.gc.drawString(AspectMessages.Priority_Warning,
							firstColRect.x + 10, firstColRect.y);
				} else if (_table.indexOf(tItem) == 12) {
					event.gc.drawString(AspectMessages.Priority_Status,
							firstColRect.x + 10, firstColRect.y);
				}
			}
		});
	}

	/**
	 * Fills the table with data
	 */
	@Override
	protected void fillTable() {
		// Replaces the viewer input with the PRIORITY list for the project of the current
		// diagnostic aspect.
		getTableViewer().setInput(PSRModelObjectRetriever.getInstance().getPSRList(PSRTableContentProvider.PSRType.PRIORITY, _diagAspect.getProject()));
	}

	@Override
	protected CellEditor[] createCellEditors() {

		// Sized to the live column count; slots left null make that column not editable under
		// JFace cell editing.
		CellEditor[] editors = new CellEditor[_table.getColumnCount()];
		editors[ICON_COLUMN] = null;
		editors[PRIORITY_COLUMN] = null;
		TextCellEditor textCellEditor = new TextCellEditor(_table);
		((Text) textCellEditor.getControl()).setTextLimit(64);
		// Index 2 is the "name" property, and the 64-character limit applies to typed names.
		editors[2] = textCellEditor; // Name
		return editors;
	}

	@Override
	protected void addContentProviders() {
		// The modifier and the label provider get the same PRIORITY type as the list loaded in
		// `fillTable`.
		getTableViewer().setCellModifier(new PSRTableCellModifier(getTableViewer(), PSRTableContentProvider.PSRType.PRIORITY));

		getTableViewer().setContentProvider(new PSRTableContentProvider());
		getTableViewer().setLabelProvider(new PSRTableLabelProvider(PSRTableContentProvider.PSRType.PRIORITY));

		_table.setLinesVisible(true);
		_table.getColumn(PRIORITY_COLUMN).setAlignment(SWT.CENTER);

		// Adds a new paint listener each time this method runs.
		setupCellPainting();
	}
}
