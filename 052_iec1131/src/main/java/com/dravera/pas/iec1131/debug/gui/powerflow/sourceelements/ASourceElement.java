/*
 * Represents a slice of source text in the textual powerflow view, together with the single-line,
 * read-only StyledText that shows it. An element is created from explicit positions or from a
 * parser TextNode, gets its text later, and is then installed into a PowerflowRowComposite. There,
 * FormLayout attachments chain it to the right of the previous control. It forwards source-element
 * events to its own listeners, registers itself with each displayer added, and provides the
 * overlap test and ordering used to place elements by source position.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowRowComposite;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.EditorDisplayerAction;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IDisplayerDisposeListener;
import com.dravera.pas.iec1131.gui.utilities.FontUtilities;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A piece of one source line of the textual (ST/IL) powerflow view: its text, its place in the
 * code section (1-based line and column, the end column exclusive) and the read-only text widget
 * showing it in its row. The pieces of a line lie side by side in the row, each attached to the
 * one on its left; displayers are put between them.
 */
public abstract class ASourceElement extends AASourceElement<ADisplayer>
		implements Comparable<ASourceElement>, ISourceElementListener, IDisplayerDisposeListener
{
	private static final SSPTextEditorColorProvider COLORS = new SSPTextEditorColorProvider();

	protected String _text = "";
	protected int _startPos;
	protected int _endPos;
	protected int _startLine;
	protected int _endLine;
	private StyledText _styledText;
	private PowerflowRowComposite _row;
	private PowerflowView _view;
	private List<ISourceElementListener> _listeners = new ArrayList<ISourceElementListener>();

	protected ASourceElement(String text, int startPos, int endPos, int startLine, int endLine)
	{
		// A null text becomes empty, so the constructor never leaves the text null.
		_text = text == null ? "" : text;
		_startPos = startPos;
		_endPos = endPos;
		_startLine = startLine;
		_endLine = endLine;
	}

	/**
	 * Takes the place of the node; the text is filled in when the element is cut to the source.
	 */
	protected ASourceElement(TextNode node)
	{
		this("", node.getPos(), node.getPosEnd(), node.getLine(), node.getLineEnd());
		// _node is inherited and is set after the delegating call, since this() must come first.
		_node = node;
	}

	/** The colour of the text. */
	protected RGB getForegroundRGB()
	{
		// Subclasses can override this to give their text its own colour; the default is the
		// provider's default text colour.
		return SSPTextEditorColorProvider.DEFAULT;
	}

	/**
	 * Makes the text widget of the element in the row, to the right of what the row holds so far.
	 */
	public void install(PowerflowRowComposite row)
	{
		_row = row;
		// The left neighbour is read before the new widget is created in the row.
		Control left = row.getLastControl();
		_styledText = new StyledText(row, SWT.SINGLE | SWT.READ_ONLY);
		_styledText.setText(_text);
		_styledText.setFont(JFaceResources.getFont(FontUtilities.getPreferenceName()));
		_styledText.setForeground(COLORS.getColor(getForegroundRGB()));
		// Zero margins let neighbouring pieces abut, so the text runs on as one line.
		_styledText.setMargins(0, 0, 0, 0);
		FormData data = new FormData();
		if (left != null)
		{
			// FormAttachment(control) binds the left edge to the right side of the neighbour; the
			// first element of a row has no left attachment.
			data.left = new FormAttachment(left);
		}
		_styledText.setLayoutData(data);
		createContextMenu(_styledText);
	}

	/**
	 * The context menu opens the POU in its editor at the line of the element.
	 */
	protected void createContextMenu(Control control)
	{
		MenuManager menuMgr = new MenuManager("#PopUp");
		// The menu is emptied and refilled each time it opens, so it always reflects the current
		// view. With no view or no powerflow instance, it opens empty.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener()
		{
			@Override
			public void menuAboutToShow(IMenuManager mgr)
			{
				if (_view != null && _view.getPowerflowInstance() != null)
				{
					fillContextMenu(mgr);
				}
			}
		});
		control.setMenu(menuMgr.createContextMenu(control));
	}

	protected void fillContextMenu(IMenuManager mgr)
	{
		// For an element spanning several lines, this opens the editor at its start line.
		mgr.add(new EditorDisplayerAction(_view.getPowerflowInstance(), _startLine));
	}

	public StyledText getStyledText()
	{
		return _styledText;
	}

	/** The height of the text widget, 0 while there is none. */
	public int getStyledTextHeight()
	{
		if (_styledText == null || _styledText.isDisposed())
		{
			return 0;
		}
		// With both hints set to SWT.DEFAULT, this is the widget's preferred height for its
		// current text and font.
		return _styledText.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
	}

	/** The row holding the element. */
	public Composite getParent()
	{
		return _row;
	}

	/** The next element of the same row, null for the last one. */
	public ASourceElement getRightElement()
	{
		if (_row == null)
		{
			return null;
		}
		List<ASourceElement> elements = _row.getElements();
		// indexOf relies on equals; an element missing from its row's list gives -1 and so has no
		// right neighbour.
		int index = elements.indexOf(this);
		if (index < 0 || index + 1 >= elements.size())
		{
			return null;
		}
		return elements.get(index + 1);
	}

	public void setView(PowerflowView view)
	{
		_view = view;
	}

	public PowerflowView getView()
	{
		return _view;
	}

	@Override
	public void addDisplayer(ADisplayer displayer)
	{
		_displayers.add(displayer);
		// The element registers itself as a listener of the displayer.
		displayer.addListener(this);
	}

	@Override
	public void removeDisplayer(ADisplayer displayer)
	{
		_displayers.remove(displayer);
	}

	public void addSourceElementlistener(ISourceElementListener listener)
	{
		_listeners.add(listener);
	}

	/**
	 * Hands the event on to the listeners of the element.
	 */
	@Override
	public void handleSourceElementEvent(AASourceElement sourceElement, SourceElementEvent event)
	{
		// Iterating over a copy lets a listener add or remove listeners during delivery without a
		// ConcurrentModificationException.
		for (ISourceElementListener listener : new ArrayList<ISourceElementListener>(_listeners))
		{
			listener.handleSourceElementEvent(sourceElement, event);
		}
	}

	/** The selection in the text widget (offset and length). */
	public Point getSelectionRange()
	{
		if (_styledText == null || _styledText.isDisposed())
		{
			return new Point(0, 0);
		}
		return _styledText.getSelectionRange();
	}

	public void setSelectionRange(int start, int length)
	{
		if (_styledText != null && !_styledText.isDisposed())
		{
			_styledText.setSelectionRange(start, length);
		}
	}

	/** Whether the element overlaps the other one in the source. */
	public boolean intersect(ASourceElement other)
	{
		return intersect(other.getStartPos(), other.getEndPos(), other.getStartLine(), other.getEndLine());
	}

	/**
	 * Whether the element overlaps the span from (startLine, startPos) to (endLine, endPos), the end
	 * exclusive. Spans that only touch do not overlap.
	 */
	public boolean intersect(int startPos, int endPos, int startLine, int endLine)
	{
		return compare(_startLine, _startPos, endLine, endPos) < 0 && compare(startLine, startPos, _endLine, _endPos) < 0;
	}

	private static int compare(int line1, int pos1, int line2, int pos2)
	{
		if (line1 != line2)
		{
			// Positions are ordered by line first and by column only within the same line, so 2:80
			// comes before 3:1.
			return line1 < line2 ? -1 : 1;
		}
		return Integer.compare(pos1, pos2);
	}

	/** Orders the elements as they stand in the source. */
	@Override
	public int compareTo(ASourceElement other)
	{
		int result = compare(_startLine, _startPos, other._startLine, other._startPos);
		if (result == 0)
		{
			// Elements starting at the same place are ordered by their end, the shorter first; the
			// result is 0 only when both ends match too.
			result = compare(_endLine, _endPos, other._endLine, other._endPos);
		}
		return result;
	}

	public String getText()
	{
		return _text;
	}

	public void setText(String text)
	{
		_text = text;
	}

	public void addText(String text)
	{
		// Only the stored text grows; an installed widget keeps showing its old text.
		_text += text;
	}

	public int getStartPos()
	{
		return _startPos;
	}

	public void setStartPos(int startPos)
	{
		_startPos = startPos;
	}

	public int getEndPos()
	{
		return _endPos;
	}

	public void setEndPos(int endPos)
	{
		_endPos = endPos;
	}

	public int getStartLine()
	{
		return _startLine;
	}

	public int getEndLine()
	{
		return _endLine;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "[" + _startLine + ":" + _startPos + "-" + _endLine + ":" + _endPos + " '" + _text + "']";
	}
}
