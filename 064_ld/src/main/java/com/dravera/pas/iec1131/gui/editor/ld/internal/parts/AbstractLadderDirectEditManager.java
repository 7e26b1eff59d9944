/*
 * Configuration is set on the manager before editing is shown. setKeypressEditChar, setSetter,
 * setCompareSetter and setIsTopLabel only store values. initCellEditor and createDirectEditRequest
 * read those values when GEF calls them during show and commit. The edit policy finds the setters
 * in the request's extended data under fixed string keys, so a policy reading them has to use the
 * same keys.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.jface.viewers.CellEditor;

/**
 * Base of the ladder editor's direct edit managers. The subclass makes the cell editor; this class
 * fills it with the initial text (or, when editing was started by a key press, with that key's
 * character) and hands the setter that turns the edited text into a command to the edit policy
 * through the direct edit request ("setter", "compareSetter", "topOrBottomLabel").
 */
public abstract class AbstractLadderDirectEditManager extends DirectEditManager {

	/** Makes the command setting the edited text on the model. */
	public interface ITextSetter {
		ICommand createCommand(String value);
	}

	/** Makes the command setting the upper or lower variable of a compare node. */
	public interface ICompareLabelSetter {
		ICommand createCommand(String value, boolean topLabel);
	}

	private final String _initialText;
	private final GraphicalEditPart _source;
	private final CellEditorLocator _locator;
	private String _keypressEditChar;
	private ITextSetter _setter;
	private ICompareLabelSetter _compareSetter;
	/**
	 * The compare label defaults to the upper variable until setIsTopLabel(false) is called.
	 */
	private boolean _isTopLabel = true;

	public AbstractLadderDirectEditManager(GraphicalEditPart source, CellEditorLocator locator, String initialText) {
		// No cell editor class is handed to GEF, because every subclass builds its cell editor in
		// createCellEditorOn.
		super(source, null, locator);
		_source = source;
		_locator = locator;
		// A null initial text is stored as an empty string, so initCellEditor never sets a null
		// value.
		_initialText = initialText == null ? "" : initialText; //$NON-NLS-1$
	}

	/**
	 * Subclasses make their own cell editor.
	 */
	@Override
	protected abstract CellEditor createCellEditorOn(org.eclipse.swt.widgets.Composite composite);

	@Override
	protected void initCellEditor() {
		// A typed character replaces the text instead of being appended. For example, typing x on
		// a label reading start opens the editor with just x.
		getCellEditor().setValue(_keypressEditChar != null ? _keypressEditChar : _initialText);
	}

	@Override
	protected DirectEditRequest createDirectEditRequest() {
		// GEF's request already carries the cell editor. Each setter is added only when it was
		// set, so a policy can recognise a missing setter by the absent key.
		DirectEditRequest request = super.createDirectEditRequest();
		if (_setter != null) {
			request.getExtendedData().put("setter", _setter); //$NON-NLS-1$
		}
		if (_compareSetter != null) {
			request.getExtendedData().put("compareSetter", _compareSetter); //$NON-NLS-1$
			// The label flag is sent only together with the compare setter, because it only
			// chooses which of the compare node's two variables that setter changes.
			request.getExtendedData().put("topOrBottomLabel", Boolean.valueOf(_isTopLabel)); //$NON-NLS-1$
		}
		return request;
	}

	public GraphicalEditPart getSource() {
		return _source;
	}

	protected CellEditorLocator getLocator() {
		return _locator;
	}

	protected String getInitialText() {
		return _initialText;
	}

	/**
	 * Editing started by typing this character: the cell editor starts with it instead of the text.
	 */
	public void setKeypressEditChar(String character) {
		_keypressEditChar = character;
	}

	public void setSetter(ITextSetter setter) {
		_setter = setter;
	}

	public void setCompareSetter(ICompareLabelSetter setter) {
		_compareSetter = setter;
	}

	public void setIsTopLabel(boolean isTopLabel) {
		_isTopLabel = isTopLabel;
	}
}
