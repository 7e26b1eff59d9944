/*
 * Shows the validation state of one SWT Text field. Its text turns red on warnings and errors and
 * returns to the list foreground colour when all is clear. The matching messages are passed to an
 * ErrorManagerMultiPage so they appear in the multi-page form editor. The methods override or
 * extend callbacks of Warner.
 */
package com.dravera.pas.profisafe.ui.view;

import com.dravera.pas.device.utils.ui.ErrorManagerMultiPage;
import com.dravera.pas.device.utils.ui.Warner;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;

public class RedTextAndFormMessageWarner extends Warner {

	private Text text;
	private IManagedForm form = null;
	private ErrorManagerMultiPage _multiPageErrorMngr;

	public RedTextAndFormMessageWarner(Text text, ErrorManagerMultiPage multiPageErrorMngr) {
		this.text = text;
		this._multiPageErrorMngr = multiPageErrorMngr;
		this.form = this._multiPageErrorMngr.getManagedForm();
	}

	/**
	 * This constructor sets no ErrorManagerMultiPage, so only the argument-less showWarning works
	 * with it. Every method that forwards messages needs the other constructor.
	 */
	public RedTextAndFormMessageWarner(Text text, IManagedForm form) {
		this.text = text;
		this.form = form;
	}

	@Override
	protected void showWarning() {
		text.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
	}

	protected void updateWarning(String tab) {
		// The managed form's container must be a FormEditor. The tab argument is not used; the
		// warning is refreshed for the title of the page that is currently active.
		FormEditor formEditor = (FormEditor) form.getContainer();
		String activeTab = formEditor.getActivePageInstance().getTitle();
		this._multiPageErrorMngr.updateWarningMessage(activeTab);
	}

	@Override
	protected void showWarning(String message) {
		this.showWarning();
		// All warnings from this method share the fixed key "WARNING".
		this._multiPageErrorMngr.addMessage("WARNING", IMessageProvider.WARNING, message);
	}

	protected void showError(String message) {
		text.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
		this._multiPageErrorMngr.addMessage("ERROR", IMessageProvider.ERROR, message);
	}

	@Override
	protected void showAllClear() {
		text.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
		this._multiPageErrorMngr.removeErrorMessages();
	}

	protected void showAllClearTab(String tab) {
		// Removes by tab key, which matches the key showWarningTab uses for its messages.
		this._multiPageErrorMngr.removeMessage(tab, IMessageProvider.WARNING);

	}

	@Override
	protected void showWarningTab(String message, String sourceTab) {
		FormEditor formEditor = (FormEditor) form.getContainer();
		String activeTab = formEditor.getActivePageInstance().getTitle();
		// The message is keyed by its source tab and is also given the title of the active page.
		this._multiPageErrorMngr.addMessage(sourceTab, IMessageProvider.WARNING, message, activeTab);

	}

}
