/*
 * Modeless find/replace dialog that works on whatever target updateTarget last set. The buttons
 * call find, replace or replaceAll, which read the option buttons and delegate to the target's
 * findAndSelect and replaceSelection. The regular-expression variants are used when the target
 * supports extension 3. Button states follow the target and the find text through updateButtons,
 * and the status label reports each action's outcome. Widgets exist only after the dialog is
 * created, so updateTarget can run before that and skips the widget work.
 */
package com.dravera.pas.iec1131.gui.findreplace.dialog;

import com.dravera.pas.iec1131.gui.findreplace.action.TextFindReplaceAction;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension3;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Find/replace dialog of the IEC 61131-3 text editors (modeless): finds the text forward or
 * backward, with or without case, as a whole word or a regular expression, wrapping at the end,
 * and replaces the found text once or everywhere, in the editor the action last gave it.
 */
public class TextFindReplaceDialog extends Dialog {

	/**
	 * Ids above CLIENT_ID cannot clash with the standard dialog button ids.
	 */
	private static final int FIND_ID = IDialogConstants.CLIENT_ID + 1;

	private static final int REPLACE_FIND_ID = IDialogConstants.CLIENT_ID + 2;

	private static final int REPLACE_ID = IDialogConstants.CLIENT_ID + 3;

	private static final int REPLACE_ALL_ID = IDialogConstants.CLIENT_ID + 4;

	private IFindReplaceTarget _target;

	/**
	 * False disables all replace buttons and makes replace calls report read-only.
	 */
	private boolean _isTargetEditable;

	private IWorkbenchPart _part;

	private Text _findText;

	private Text _replaceText;

	private Button _forward;

	private Button _caseSensitive;

	private Button _wrap;

	private Button _wholeWord;

	private Button _regEx;

	private Label _status;

	public TextFindReplaceDialog(Shell parentShell) {
		super(parentShell);
		// Modeless and non-blocking, so the editor stays usable and open returns at once.
		setShellStyle(SWT.DIALOG_TRIM | SWT.MODELESS | SWT.RESIZE);
		setBlockOnOpen(false);
	}

	@Override
	public Shell getParentShell() {
		// Made public, since Window declares it protected, so the stub can compare shells.
		return super.getParentShell();
	}

	public IFindReplaceTarget getTarget() {
		return _target;
	}

	public IWorkbenchPart getPart() {
		return _part;
	}

	/**
	 * Sets the editor the dialog works on.
	 *
	 * @param target Its find/replace target.
	 * @param isTargetEditable Whether its text may be replaced.
	 * @param initializeFindString Whether the find field takes the editor's selected text.
	 * @param part The editor.
	 * @param action The action that opened the dialog.
	 */
	public void updateTarget(IFindReplaceTarget target, boolean isTargetEditable, boolean initializeFindString,
			IWorkbenchPart part, TextFindReplaceAction action) {
		_target = target;
		_isTargetEditable = isTargetEditable;
		_part = part;
		// The find field is filled only after the dialog area exists and while it is not disposed.
		if (initializeFindString && _findText != null && !_findText.isDisposed()) {
			String selection = getSelectedText();
			// Multi-line selections are not taken, as the find field is a single line.
			if (selection != null && !selection.isEmpty() && selection.indexOf('\n') < 0) {
				_findText.setText(selection);
			}
		}
		updateButtons();
	}

	private String getSelectedText() {
		// The part's text selection is preferred; the target's selection text is the fallback.
		if (_part != null && _part.getSite() != null) {
			ISelectionProvider provider = _part.getSite().getSelectionProvider();
			ISelection selection = provider != null ? provider.getSelection() : null;
			if (selection instanceof ITextSelection) {
				return ((ITextSelection) selection).getText();
			}
		}
		return _target != null ? _target.getSelectionText() : null;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(ResourceMessages.FindReplace_TITLE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Composite fields = new Composite(area, SWT.NONE);
		fields.setLayout(new GridLayout(2, false));
		fields.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(fields, SWT.NONE).setText(ResourceMessages.FindReplace_Find_LABEL);
		_findText = new Text(fields, SWT.BORDER);
		_findText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Each edit of the find text re-evaluates which buttons are enabled.
		_findText.addModifyListener(e -> updateButtons());
		new Label(fields, SWT.NONE).setText(ResourceMessages.FindReplace_Replace_LABEL);
		_replaceText = new Text(fields, SWT.BORDER);
		_replaceText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Group direction = new Group(area, SWT.NONE);
		direction.setText(ResourceMessages.FindReplace_Direction_LABEL);
		direction.setLayout(new GridLayout(2, true));
		_forward = new Button(direction, SWT.RADIO);
		_forward.setText(ResourceMessages.FindReplace_ForwardRadioButton_LABEL);
		_forward.setSelection(true);
		// Only the forward button is kept; backward is read as forward not being selected.
		new Button(direction, SWT.RADIO).setText(ResourceMessages.FindReplace_BackwardRadioButton_LABEL);

		Group options = new Group(area, SWT.NONE);
		options.setText(ResourceMessages.FindReplace_Options_LABEL);
		options.setLayout(new GridLayout(2, true));
		_caseSensitive = check(options, ResourceMessages.FindReplace_CaseCheckBox_LABEL);
		_wrap = check(options, ResourceMessages.FindReplace_WrapCheckBox_LABEL);
		// Wrapping is on by default.
		_wrap.setSelection(true);
		_wholeWord = check(options, ResourceMessages.FindReplace_WholeWordCheckBox_LABEL);
		_regEx = check(options, ResourceMessages.FindReplace_RegExCheckbox_LABEL);

		_status = new Label(area, SWT.NONE);
		_status.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return area;
	}

	private static Button check(Composite parent, String label) {
		Button button = new Button(parent, SWT.CHECK);
		button.setText(label);
		return button;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, FIND_ID, ResourceMessages.FindReplace_FindNextButton_LABEL, true);
		createButton(parent, REPLACE_FIND_ID, ResourceMessages.FindReplace_ReplaceFindButton_LABEL, false);
		createButton(parent, REPLACE_ID, ResourceMessages.FindReplace_ReplaceSelectionButton_LABEL, false);
		createButton(parent, REPLACE_ALL_ID, ResourceMessages.FindReplace_ReplaceAllButton_LABEL, false);
		createButton(parent, IDialogConstants.CLOSE_ID, ResourceMessages.FindReplace_CloseButton_LABEL, false);
		// Runs after the buttons exist, so a target set earlier is reflected.
		updateButtons();
	}

	private void updateButtons() {
		// Before the button bar exists there is nothing to enable.
		if (getButton(FIND_ID) == null) {
			return;
		}
		boolean find = _target != null && _target.canPerformFind() && !_findText.getText().isEmpty();
		// Replacing needs a possible find and an editable target.
		boolean replace = find && _isTargetEditable;
		getButton(FIND_ID).setEnabled(find);
		getButton(REPLACE_FIND_ID).setEnabled(replace);
		getButton(REPLACE_ID).setEnabled(replace);
		getButton(REPLACE_ALL_ID).setEnabled(replace);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Clears the status of the last action before each new one.
		_status.setText(""); //$NON-NLS-1$
		switch (buttonId) {
		case FIND_ID:
			find(_forward.getSelection());
			break;
		case REPLACE_FIND_ID:
			replace();
			find(_forward.getSelection());
			break;
		case REPLACE_ID:
			replace();
			break;
		case REPLACE_ALL_ID:
			replaceAll();
			break;
		// The close button and any unknown id close the dialog.
		default:
			close();
		}
	}

	private int findFrom(int offset, boolean forward) {
		String text = _findText.getText();
		if (_target instanceof IFindReplaceTargetExtension3) {
			// Whole word is passed only without a regular expression, so the two are never
			// combined.
			return ((IFindReplaceTargetExtension3) _target).findAndSelect(offset, text, forward,
					_caseSensitive.getSelection(), _wholeWord.getSelection() && !_regEx.getSelection(),
					_regEx.getSelection());
		}
		// Targets without extension 3 search plain text, ignoring the regular-expression option.
		return _target.findAndSelect(offset, text, forward, _caseSensitive.getSelection(), _wholeWord.getSelection());
	}

	/**
	 * Selects the next occurrence; tells when there is none.
	 */
	private boolean find(boolean forward) {
		if (_target == null || _findText.getText().isEmpty()) {
			return false;
		}
		Point selection = _target.getSelection();
		// Forward starts after the selection and backward before it: selection at 10, length 3
		// gives 13 forward and 9 backward.
		int offset = forward ? selection.x + selection.y : selection.x - 1;
		int found = findFrom(offset, forward);
		if (found < 0 && _wrap.getSelection()) {
			// -1 restarts at the document start, or the end when going backward, which gives the
			// wrap-around.
			found = findFrom(-1, forward);
		}
		if (found < 0) {
			_status.setText(ResourceMessages.MSG_FindReplace_Status_noMatch_LABEL);
			getShell().getDisplay().beep();
			return false;
		}
		return true;
	}

	private void replace() {
		if (_target == null || !_isTargetEditable) {
			_status.setText(ResourceMessages.MSG_FindReplace_Status_read_only);
			return;
		}
		// Replaces only a present selection, normally the one a previous find left.
		String selected = _target.getSelectionText();
		if (selected == null || selected.isEmpty()) {
			return;
		}
		if (_target instanceof IFindReplaceTargetExtension3) {
			((IFindReplaceTargetExtension3) _target).replaceSelection(_replaceText.getText(), _regEx.getSelection());
		} else {
			_target.replaceSelection(_replaceText.getText());
		}
		_status.setText(ResourceMessages.MSG_FindReplace_Status_replacement_LABEL);
	}

	private void replaceAll() {
		if (_target == null || !_isTargetEditable) {
			_status.setText(ResourceMessages.MSG_FindReplace_Status_read_only);
			return;
		}
		int count = 0;
		// Starts at the document start and always searches forward, without wrapping, so each
		// match is replaced once.
		int offset = -1;
		while (findFrom(offset, true) >= 0) {
			// Noted before replacing, because the replacement changes the selection.
			boolean emptyMatch = _target.getSelection().y == 0;
			if (_target instanceof IFindReplaceTargetExtension3) {
				((IFindReplaceTargetExtension3) _target).replaceSelection(_replaceText.getText(), _regEx.getSelection());
			} else {
				_target.replaceSelection(_replaceText.getText());
			}
			Point selection = _target.getSelection();
			// Steps one past an empty match so the next search cannot find the same place again.
			// An empty match at 5 replaced by "ab" continues at 8.
			offset = selection.x + selection.y + (emptyMatch ? 1 : 0);
			count++;
		}
		// Reports either no match or the number of replacements.
		_status.setText(count == 0 ? ResourceMessages.MSG_FindReplace_Status_noMatch_LABEL
				: NLS.bind(ResourceMessages.MSG_FindReplace_Status_replacements_LABEL, Integer.valueOf(count)));
	}
}
