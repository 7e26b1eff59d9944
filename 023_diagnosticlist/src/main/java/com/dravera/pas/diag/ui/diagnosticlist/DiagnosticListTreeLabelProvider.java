/*
 * Supplies the text, icon and background colour for each cell of the diagnostic list tree. Every
 * tree element is an Integer row index into the shared DiagnosticListValuesMap singleton. Cell
 * text is read by a column-specific key, and some values have line breaks or spaces cleaned out.
 * Each text is passed to the registered ILabelContentListener objects before it goes back to the
 * viewer. The column 0 icon and the row background both map priorities 1–5, 6–10 and 11–15 to
 * three levels, and the background alternates shades on even rows.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.diag.ui.common.datetime.LocalDateTimeConverter;
import com.dravera.pas.diag.ui.common.table.column.width.ILabelContentListener;
import com.dravera.pas.diag.ui.common.table.column.width.ILabelContentProvider;
import com.dravera.pas.diag.ui.common.utils.GuiHelper;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class DiagnosticListTreeLabelProvider implements ITableLabelProvider, ITableColorProvider, ILabelContentProvider {

	/**
	 * The three band colours are fetched once per provider and reused by getBackground for every
	 * row.
	 */
	private final Color RED = GuiHelper.getColorForDiagnostics(0);
	private final Color YELLOW = GuiHelper.getColorForDiagnostics(1);
	private final Color WHITE = GuiHelper.getColorForDiagnostics(2);

	/**
	 * This is the platform line separator, used as a regular expression in column 3: "\r\n" on
	 * Windows and "\n" on Unix-like systems.
	 */
	private final String LINE_SEPARATOR = System.getProperty("line.separator");

	private final String EMPTY = "";

	// The first column shows an icon depending on the priority number
	@Override
	public Image getColumnImage(final Object element, final int columnIndex) {

		if (columnIndex == 0) {
			final Integer rowIndex = (Integer) element;
			// The priority picks one of three shared workbench icons. For example, priority 7
			// falls in 6–10 and shows the warning icon, while a number outside 1–15 leaves the
			// switch and yields no image.
			final Short priorityNumber = DiagnosticListValuesMap.getInstance().getPriorityNumber(rowIndex);
			switch (priorityNumber) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_INFO_TSK);
			}
		}
		return null;
	}

	// Get the text for every column and notify the content listeners
	@Override
	public String getColumnText(final Object element, final int columnIndex) {
		final String result = internalGetColumnText(element, columnIndex);

		// Listeners flagged for removal are dropped through the iterator during notification.
		// Removing them from the list directly inside this loop would raise a
		// ConcurrentModificationException. The remaining listeners receive the element, the column
		// and the final text.
		for (final Iterator<ILabelContentListener> it = listeners.iterator(); it.hasNext();) {
			final ILabelContentListener listener = it.next();
			if (listener.isMarkedForRemoval()) {
				it.remove();
			} else {
				listener.contentProvided(element, columnIndex, result);
			}
		}

		return result;
	} // getColumnText()

	private String internalGetColumnText(final Object element, final int columnIndex) {
		// Column 0 has no case and falls through to the empty string, so that column shows only
		// the icon from getColumnImage.
		final Integer rowIndex = (Integer) element;
		switch (columnIndex) {
		case 1:
			final String timestamp = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex, "TimeStamp");
			return LocalDateTimeConverter.instance().convertToLocalTime(timestamp);
		case 2:
			return DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex, "Priority");
		case 3:
			String desc = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex, "Description");
			// Removing line separators (which occur eg. on Windows)
			desc = desc.replaceAll(LINE_SEPARATOR, EMPTY);
			// Removing individual line breaks
			desc = desc.replaceAll("\r\n", EMPTY);
			desc = desc.replaceAll("\n", EMPTY);
			// After the three passes no line break is left on any platform, so "A\r\nB" becomes
			// "AB".
			return desc;
		case 4:
			final String did = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex, "DID");
			// All spaces are stripped, so "12 34" shows as "1234".
			return did.replaceAll(" ", "");
		case 5:
			return DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex, "Scope");
		case 6:
			// This column formats the numeric value from getPriorityNumber rather than a stored
			// string.
			return String.valueOf(DiagnosticListValuesMap.getInstance().getPriorityNumber(rowIndex));
		case 7:
			return DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex, "Location:EquipmentId");
		case 8:
			return DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex, "Location:Device");
		case 9:
			return DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex, "Location:Description");
		case 10:
			return DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex, "Location:Address");
		case 11:
			final String rawString = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex, "ParameterList");
			// Line feeds become spaces here instead of being removed, so parameters on separate
			// lines stay apart.
			final String cleanedString = rawString.replace("\n", " ");
			return cleanedString;
		default:
			return EMPTY;
		}
	}

	/**
	 * JFace label-change listeners are not stored, so this provider never notifies the viewer of
	 * label changes.
	 */
	@Override
	public void addListener(final ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isLabelProperty(final Object element, final String property) {
		// Returning false tells the viewer that no property change of an element affects its
		// label.
		return false;
	}

	@Override
	public void removeListener(final ILabelProviderListener listener) {
	}

	@Override
	public Color getBackground(final Object element, final int columnIndex) {
		Color returnColor = null;
		final Integer rowIndex = (Integer) element;

		// The background reads the stored "PriorityNo" string, not getPriorityNumber. An empty
		// string leaves the colour null, so the viewer's default background applies.
		final String priorityNumber = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndex, "PriorityNo");

		if (!priorityNumber.isEmpty()) {
			switch (Integer.parseInt(priorityNumber)) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				returnColor = RED;
				break;
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				returnColor = YELLOW;
				break;
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				returnColor = WHITE;
				break;
			}
			// Paint every second line a different shade of the same color
			if (rowIndex % 2 == 0) {
				// Row 4 with priority 3 gets a shade of RED, while row 5 keeps RED itself.
				returnColor = PilzLookAndFeelUtils.getDifferentShade(returnColor);
			}
		}

		return returnColor;
	}

	@Override
	public Color getForeground(final Object element, final int columnIndex) {
		return null;
	}

	/* ILabelContentProvider */

	private final List<ILabelContentListener> listeners = new ArrayList<>();

	/**
	 * This overload is chosen by parameter type. There is no duplicate check, so a listener added
	 * twice is notified twice per cell.
	 */
	@Override
	public void addListener(final ILabelContentListener listener) {
		this.listeners.add(listener);
	}

}
