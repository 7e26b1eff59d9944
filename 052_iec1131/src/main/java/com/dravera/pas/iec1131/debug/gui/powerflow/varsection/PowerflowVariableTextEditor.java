/*
 * Adapts the variable text editor for display beside a powerflow. Editing is refused, the line
 * count is the offset for numbering the code lines, and the text widget can be disabled, enabled
 * again, or have its caret removed. Every widget access goes through getTextWidget, which
 * tolerates a missing viewer.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.varsection;

import com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor;

import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.ui.IEditorInput;

/**
 * The variable section (the declarations) of the POU, shown read-only above a powerflow view.
 */
public class PowerflowVariableTextEditor extends VariableTextEditor
{
	public PowerflowVariableTextEditor(IEditorInput input)
	{
		super(input);
	}

	/** The declarations are not edited in a powerflow view. */
	@Override
	public boolean isEditable()
	{
		return false;
	}

	/**
	 * The number of lines of the variable section: the code lines of the powerflow view are
	 * numbered on from it.
	 */
	public int getLastLine()
	{
		IDocument document = getDocument();
		// With no document the count is 0, so the code lines get no offset.
		return document == null ? 0 : document.getNumberOfLines();
	}

	/** Hides the caret of the text. */
	public void disableCaret()
	{
		StyledText text = getTextWidget();
		if (text != null)
		{
			// A null caret leaves the read-only text without a visible caret.
			text.setCaret(null);
		}
	}

	/** Lets the text take the focus and the mouse again (the variable section is shown). */
	public void enable()
	{
		setTextEnabled(true);
	}

	/** Keeps the text from the focus and the mouse (the variable section is hidden). */
	public void disable()
	{
		setTextEnabled(false);
	}

	private void setTextEnabled(boolean enabled)
	{
		StyledText text = getTextWidget();
		// A disposed widget is skipped, because SWT throws when a disposed widget is used.
		if (text != null && !text.isDisposed())
		{
			text.setEnabled(enabled);
		}
	}

	private StyledText getTextWidget()
	{
		// Null when there is no source viewer.
		return getAbstractSourceViewer() == null ? null : getAbstractSourceViewer().getTextWidget();
	}
}
