/*
 * One row of the textual powerflow view, built as a composite that holds a gray line number label
 * followed by the styled texts of its source elements. Elements are added in left-to-right order,
 * and each new text is placed after getLastControl. Tab expansion and font changes walk the same
 * element list. The row's visibility flag is set from row events, so callers can skip value
 * updates for rows that are out of sight.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.gui.utilities.FontUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * One source line of the textual powerflow view: its line number, then the source elements of
 * the line from left to right with their displayers. Only rows in the visible part of the view
 * take new values.
 */
public class PowerflowRowComposite extends Composite implements IPowerflowRowListener
{
	private final PowerflowView _view;
	private final int _lineNumber;
	private final Label _lineNumberLabel;
	private final List<ASourceElement> _elements = new ArrayList<ASourceElement>();
	/**
	 * False until a VISIBLE event arrives, so a new row counts as out of sight.
	 */
	private boolean _visibleToUser = false;

	/**
	 * @param lineNumber the number of the line in the whole POU source (declarations included)
	 * @param lineNumberFormat the format of the line number, e.g. "%3d"
	 */
	public PowerflowRowComposite(Composite parent, int style, PowerflowView view, int lineNumber, String lineNumberFormat)
	{
		super(parent, style);
		_view = view;
		_lineNumber = lineNumber;
		_lineNumberLabel = new Label(this, SWT.NONE);
		_lineNumberLabel.setText(String.format(lineNumberFormat, lineNumber) + " ");
		_lineNumberLabel.setForeground(getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
		_lineNumberLabel.setFont(JFaceResources.getFont(FontUtilities.getPreferenceName()));
		_lineNumberLabel.setLayoutData(new FormData());
	}

	public int getLineNumber()
	{
		return _lineNumber;
	}

	public PowerflowView getView()
	{
		return _view;
	}

	public void addElement(ASourceElement element)
	{
		_elements.add(element);
	}

	public List<ASourceElement> getElements()
	{
		return _elements;
	}

	/**
	 * The control the next element is put to the right of: the last element's text, or the line
	 * number.
	 */
	public Control getLastControl()
	{
		for (int i = _elements.size() - 1; i >= 0; i--)
		{
			// Elements without a styled text are skipped, so a row that has none of them places
			// the next element after the line number.
			StyledText text = _elements.get(i).getStyledText();
			if (text != null)
			{
				return text;
			}
		}
		return _lineNumberLabel;
	}

	/**
	 * Shows the tabs of the line as spaces up to the next tab stop, counting from the start of the
	 * line over all elements.
	 */
	public void replaceTabWithSpace()
	{
		int column = 0;
		for (ASourceElement element : _elements)
		{
			String expanded = TabToSpacesConverter.expandTabs(element.getText(), column);
			// The column carries over to the next element so that tab stops line up across the
			// whole line: after "ab", a following "\tc" starts at column 2 and its tab becomes two
			// spaces.
			column += expanded.length();
			StyledText text = element.getStyledText();
			// Texts that are already expanded are not set again.
			if (text != null && !text.getText().equals(expanded))
			{
				text.setText(expanded);
			}
		}
	}

	/**
	 * Takes the current editor font for the line number and the texts of the row.
	 */
	public void updateFont()
	{
		_lineNumberLabel.setFont(JFaceResources.getFont(FontUtilities.getPreferenceName()));
		for (ASourceElement element : _elements)
		{
			StyledText text = element.getStyledText();
			if (text != null && !text.isDisposed())
			{
				text.setFont(JFaceResources.getFont(FontUtilities.getPreferenceName()));
			}
		}
		// Both flags lay out all descendants again, since a new font changes the size of every
		// text.
		layout(true, true);
	}

	public boolean isVisibleToUser()
	{
		return _visibleToUser;
	}

	@Override
	public void handlePowerflowRowEvent(PowerflowRowEvent event, int line)
	{
		// The line argument is not used, and any event other than VISIBLE marks the row as hidden.
		_visibleToUser = event == PowerflowRowEvent.VISIBLE;
	}
}
