/*
 * JFace cell editor backed by an SWT StyledText widget for in-place text editing. createControl
 * builds the widget and wires key, mouse, selection, traverse, focus, modify and verify-key
 * listeners. After each key press, mouse release, focus change or clipboard action, the check
 * methods compare cached flags with the widget state and fire enablement events for copy, cut,
 * delete and select-all only when a flag flips. Text set through doSetValue bypasses the modify
 * listener, while user edits go through editOccured to validation and valueChanged.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import java.text.MessageFormat;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class StyledTextCellEditor extends CellEditor {

	protected StyledText _styledText;
	private ModifyListener _modifyListener;
	/**
	 * Cached enablement flags start false, so the first check fires an event only if the widget
	 * state differs from false.
	 */
	private boolean _isSelection = false;
	private boolean _isDeleteable = false;
	private boolean _isSelectable = false;
	private VerifyKeyListener _verifyKeyListener;

	public StyledTextCellEditor() {
	}

	public StyledTextCellEditor(Composite parent) {
		super(parent, SWT.NULL);
	}

	private void checkDeleteable() {
		boolean oldIsDeleteable = _isDeleteable;
		_isDeleteable = isDeleteEnabled();
		if (oldIsDeleteable != _isDeleteable) {
			fireEnablementChanged(DELETE);
		}
	}

	private void checkSelectable() {
		boolean oldIsSelectable = _isSelectable;
		_isSelectable = isSelectAllEnabled();
		if (oldIsSelectable != _isSelectable) {
			fireEnablementChanged(SELECT_ALL);
		}
	}

	/**
	 * Copy and cut share one flag because both depend only on whether any text is selected.
	 */
	private void checkSelection() {
		boolean oldIsSelection = _isSelection;
		_isSelection = _styledText.getSelectionCount() > 0;
		if (oldIsSelection != _isSelection) {
			fireEnablementChanged(COPY);
			fireEnablementChanged(CUT);
		}
	}

	protected Control createControl(Composite parent) {
		_styledText = createStyledText(parent);
		_styledText.setMargins(4, 0, 0, 0);
		_styledText.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
				handleDefaultSelection(e);
			}
		});
		_styledText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// keyReleaseOccured is called from keyPressed, so Return and Escape handling runs
				// on press. The disposal check follows because handling those keys can end the
				// edit and leave the control gone.
				keyReleaseOccured(e);

				if (getControl() == null || getControl().isDisposed()) {
					return;
				}
				checkSelection();
				checkDeleteable();
				checkSelectable();
			}
		});

		_styledText.addTraverseListener(new TraverseListener() {
			@Override
			public void keyTraversed(TraverseEvent e) {
				// Vetoing the traversal keeps Escape and Return from moving focus, so they arrive
				// as key events for keyReleaseOccured.
				if (e.detail == SWT.TRAVERSE_ESCAPE || e.detail == SWT.TRAVERSE_RETURN) {
					e.doit = false;
				}
			}
		});

		_styledText.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				checkSelection();
				checkDeleteable();
				checkSelectable();
			}
		});

		_styledText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Delegates to CellEditor.focusLost, which applies the value and deactivates the
				// editor when it is active.
				StyledTextCellEditor.this.focusLost();
			}
		});
		_styledText.setFont(parent.getFont());
		_styledText.setBackground(parent.getBackground());
		// The empty text is set before the modify listener is attached, so it triggers no
		// validation.
		_styledText.setText("");
		_styledText.addModifyListener(getModifyListener());
		_styledText.addVerifyKeyListener(getVerifyKeyListener());

		// sets the tab width
		_styledText.setTabs(16);

		return _styledText;
}

	protected VerifyKeyListener getVerifyKeyListener() {
		// Created once and cached, so createControl adds a single shared instance.
		if (_verifyKeyListener == null) {
			_verifyKeyListener = new VerifyKeyListener() {
				@Override
				public void verifyKey(VerifyEvent event) {
					// The state mask must equal CONTROL exactly, so Ctrl combined with Shift or
					// Alt skips this branch. The listed character codes dispatch to select-all,
					// copy and cut, and doit stays true so the widget still receives the key.
					if (event.stateMask == SWT.CONTROL) {
						switch (event.character) {

						case 1:
							performSelectAll();
							break;
						case 3:
							performCopy();
							break;
						case 24:
							performCut();
							break;
						}
						event.doit = true;
					} else if (event.stateMask == SWT.NONE && event.character == SWT.CR) {
						event.doit = false;
					}
				}
			};
		}
		return _verifyKeyListener;
	}

	/**
	 * Uses the style bits given to the CellEditor constructor; subclasses can override this to
	 * build a differently configured widget.
	 */
	protected StyledText createStyledText(Composite parent) {
		return new StyledText(parent, getStyle());
}

	protected Object doGetValue() {
		if (_styledText.isDisposed())
			return null;
		return _styledText.getText();
	}

	@Override
	protected void doSetFocus() {
		if (_styledText != null) {
			_styledText.setFocus();
			checkSelection();
			checkDeleteable();
			checkSelectable();
		}
	}

	/**
	 * Detaching the modify listener while the text is set keeps a programmatic value from reaching
	 * editOccured, so loading a value fires neither validation nor valueChanged. The assertion
	 * rejects a missing widget and any non-String value, including null.
	 */
	protected void doSetValue(Object value) {
		Assert.isTrue(_styledText != null && (value instanceof String));
		_styledText.removeModifyListener(getModifyListener());
		_styledText.setText((String) value);
		_styledText.addModifyListener(getModifyListener());
	}

	/**
	 * isCorrect runs the installed validator. On failure, the resulting error message is used as a
	 * MessageFormat pattern with the text as argument {0}; for example, pattern "Bad: {0}" and
	 * text "a b" give "Bad: a b". valueChanged then reports the old and new validity.
	 */
	protected void editOccured(ModifyEvent e) {
		String value = _styledText.getText();
		if (value == null) {
			value = ""; //$NON-NLS-1$
		}
		Object typedValue = value;
		boolean oldValidState = isValueValid();
		boolean newValidState = isCorrect(typedValue);
		if (!newValidState) {
			// try to insert the current value into the error message.
			setErrorMessage(MessageFormat.format(getErrorMessage(), value));
		}
		valueChanged(oldValidState, newValidState);
	}

	@Override
	public LayoutData getLayoutData() {
		LayoutData data = new LayoutData();
		data.minimumWidth = 0;
		return data;
	}

	private ModifyListener getModifyListener() {
		if (_modifyListener == null) {
			_modifyListener = new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					editOccured(e);
				}
			};
		}
		return _modifyListener;
	}

	protected void handleDefaultSelection(SelectionEvent event) {
		// same with enter-key handling code in keyReleaseOccured(e);
		fireApplyEditorValue();
		deactivate();
	}

	
	@Override
	public boolean isCopyEnabled() {
		if (_styledText == null || _styledText.isDisposed()) {
			return false;
		}
		return _styledText.getSelectionCount() > 0;
	}

	@Override
	public boolean isCutEnabled() {
		if (_styledText == null || _styledText.isDisposed()) {
			return false;
		}
		return _styledText.getSelectionCount() > 0;
	}

	@Override
	public boolean isDeleteEnabled() {
		if (_styledText == null || _styledText.isDisposed()) {
			return false;
		}
		// Delete is possible with a selection or when a character follows the caret. For text "ab"
		// with nothing selected, caret 2 gives false and caret 1 gives true.
		return _styledText.getSelectionCount() > 0 || _styledText.getCaretOffset() < _styledText.getCharCount();
	}

	@Override
	public boolean isPasteEnabled() {
		if (_styledText == null || _styledText.isDisposed()) {
			return false;
		}
		return true;
	}

	public boolean isSaveAllEnabled() {
		if (_styledText == null || _styledText.isDisposed()) {
			return false;
		}
		return true;
	}

	@Override
	public boolean isSelectAllEnabled() {
		if (_styledText == null || _styledText.isDisposed()) {
			return false;
		}
		return _styledText.getCharCount() > 0;
	}

	@Override
	protected void keyReleaseOccured(KeyEvent keyEvent) {
		// For a multi-line widget, Alt+Return returns early, so the base handling that applies the
		// value and ends the edit is skipped.
		if (keyEvent.character == SWT.CR
				&& _styledText != null && !_styledText.isDisposed() && (_styledText.getStyle() & SWT.MULTI) != 0
				&& (keyEvent.stateMask & SWT.ALT) != 0) {
			return; // inserting a line break
		}
		super.keyReleaseOccured(keyEvent);
	}

	@Override
	public void performCopy() {
		_styledText.copy();
	}

	@Override
	public void performCut() {
		_styledText.cut();
		checkSelection();
		checkDeleteable();
		checkSelectable();
	}

	@Override
	public void performDelete() {
		// Removes a selection by inserting empty text over it. Without a selection, it selects the
		// one character after the caret and removes it, and does nothing when the caret is at the
		// end.
		if (_styledText.getSelectionCount() > 0) {
			_styledText.insert(""); //$NON-NLS-1$
		} else {
			int pos = _styledText.getCaretOffset();
			if (pos < _styledText.getCharCount()) {
				_styledText.setSelection(pos, pos + 1);
				_styledText.insert(""); //$NON-NLS-1$
			}
		}
		checkSelection();
		checkDeleteable();
		checkSelectable();
	}

	@Override
	public void performPaste() {
		_styledText.paste();
		checkSelection();
		checkDeleteable();
		checkSelectable();
	}

	@Override
	public void performSelectAll() {
		_styledText.selectAll();
		checkSelection();
		checkDeleteable();
	}

	@Override
	protected boolean dependsOnExternalFocusListener() {
		// Only subclasses report relying on an external focus listener; this exact class handles
		// focus loss with its own listener from createControl.
		if (getClass() != StyledTextCellEditor.class) {
			return true;
		}
		return false;
	}

}
