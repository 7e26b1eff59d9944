/*
 * Builds a dialog that resolves a paste conflict for one destination: source and target details
 * are shown side by side, followed by three clickable rows (replace, don't copy, keep both under a
 * new name) and an optional apply-to-all checkbox. Each row is a composite whose icon and text
 * forward mouse events to a MyMouseListener. That listener reports the row's UserSelection and a
 * name to the callback and closes the dialog. The keep-both name field is checked through the
 * callback on every edit, and the shared valid flag blocks that row while the name is rejected.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.ICopyPasteDialogCallback.UserSelection;
import com.dravera.pas.platform.gui.lookandfeel.PilzColorEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormText;

public class PAS_CopyPasteResolveDialog extends PilzTitleAreaDialog {

	/**
	 * Tags stored on each row composite via setData, so the mouse listener can tell the keep-both
	 * row from the others.
	 */
	private final static String COPY_REPLACE = "1";
	private final static String DONT_COPY = "2";
	private final static String KEEP_BOTH = "3";

	private String destinationName;
	private ICopyPasteDialogCallback callback;
	/**
	 * Cleared when the callback rejects the typed name; while it is false, clicks on the keep-both
	 * row are ignored.
	 */
	private boolean valid = true;
	private boolean _sourceDestEqual;

	public PAS_CopyPasteResolveDialog(Shell parent, String destinationName, ICopyPasteDialogCallback callback, boolean sourceDestEqual) {
		super(parent, PASMessages.CopyPaste_Title);
		this.setShellStyle(getShellStyle() | SWT.RESIZE);
		this.destinationName = destinationName;
		this.callback = callback;
		this._sourceDestEqual = sourceDestEqual;
		// The all flags live on the shared enum constants, so they are reset for every new dialog;
		// otherwise a checkbox choice from an earlier dialog would carry over.
		Arrays.stream(UserSelection.values()).forEach(e -> e.all = false);
	}

	@Override
	protected Control createPilzDialogArea(Composite mainPanel) {

		setTitle(PASMessages.CopyPaste_Status);
		mainPanel.forceFocus();

		// Destination
		FormText text = new FormText(createRowLayout(mainPanel, 1, true, new GridData(GridData.FILL_HORIZONTAL)), SWT.NONE);
		// The second argument makes FormText parse the string as markup, so the destination name
		// appears in bold.
		text.setText("<form><p><b>" + destinationName + "</b></p></form>", true, false);

		// Common details Area
		commonDetailsArea(mainPanel);
		// Copy/Replace
		copyReplaceButton(mainPanel);

		// Dont's copy
		dontCopyButton(mainPanel);

		// Copy + Keep both
		Text newName = copyKeepBothButton(mainPanel);

		checkbox_cancelButton(mainPanel, newName);

		new Label(mainPanel, SWT.HORIZONTAL);

		return mainPanel;
	}

	private void commonDetailsArea(Composite mainPanel) {
		// Three columns: an empty spacer label, then the source panel, then the target panel.
		mainPanel = createRowLayout(mainPanel, 3, false, new GridData(GridData.FILL_HORIZONTAL));

		new Label(mainPanel, SWT.NONE);

		Composite c = createRowLayout(mainPanel, 1, false, new GridData(GridData.FILL_HORIZONTAL));

		FormText clip = new FormText(c, SWT.NONE);
		clip.setText(String.format("<form><p>%s</p></form>", PASMessages.CopyPaste_Source), true, false);

		Label img = new Label(c, SWT.NONE);
		final Image sourceImage = callback.getSourceImage();
		img.setImage(sourceImage);

		FormText t1 = new FormText(c, SWT.NONE);
		List<String> details = new ArrayList<>();
		String srcAllDetails = callback.getSrcAllDetails();
		if (srcAllDetails != null) {
			// Details are split on \n or \r\n and later joined with <br />, so each line of the
			// callback's text becomes one line in the FormText.
			details.addAll(Arrays.asList(escapeSpecialXMLCharsFromDetails(srcAllDetails.split("\\r?\\n"))));
		}

		final String string1 = "<form><p>%s</p></form>";
		t1.setText(String.format(string1, String.join("<br />", details)), true, false);

		Composite cDest = createRowLayout(mainPanel, 1, false, new GridData(GridData.FILL_HORIZONTAL));

		FormText dest = new FormText(cDest, SWT.NONE);
		dest.setText(String.format("<form><p>%s</p></form>", PASMessages.CopyPaste_Target), true, false);

		Label imgDest = new Label(cDest, SWT.NONE);
		// If source and destination are equal, the source image is reused.
		imgDest.setImage(_sourceDestEqual ? sourceImage : callback.getDestinationImage());

		FormText t1Dest = new FormText(cDest, SWT.NONE);
		List<String> details1 = new ArrayList<>();
		if (callback.getDestAllDetails() != null) {
			details1.addAll(Arrays.asList(escapeSpecialXMLCharsFromDetails(callback.getDestAllDetails().split("\\r?\\n"))));
		}
		t1Dest.setText(String.format(string1, String.join("<br />", details1)), true, false);

	}

	/**
	 * Changes the given array in place and returns it; only the first and last entries are
	 * escaped. For three lines, indices 0 and 2 are escaped and index 1 goes into the markup as
	 * is.
	 */
	private String[] escapeSpecialXMLCharsFromDetails(String[] details) {
		// Escape XML special characters in the first (name) and last (author) line
		int authorPositionInElement = details.length - 1;
		details[0] = StringEscapeUtils.escapeXml(details[0]);
		details[authorPositionInElement] = StringEscapeUtils.escapeXml(details[authorPositionInElement]);
		return details;
	}

	private void copyReplaceButton(Composite mainPanel) {
		Composite c = createRowLayout(mainPanel, 2, false, new GridData(GridData.FILL_HORIZONTAL));
		c.setData(COPY_REPLACE);

		Label i = new Label(c, SWT.NONE);
		i.setImage(PlatformUIPlugin.getImageDescriptor("icons/copyReplace.png").createImage());

		FormText text = new FormText(c, SWT.NONE);
		text.setText(String.format("<form><p><b>%s</b><br/>%s</p></form>", PASMessages.CopyPaste_ReplaceExisting_Title,
				PASMessages.CopyPaste_ReplaceExisting), true, false);

		// The listener is attached to the icon and the text only; the composite itself is just
		// recolored on hover.
		new MyMouseListener(c, UserSelection.Copy_Replace, callback.getDefaultName(), i, text);

		// In SWT a disabled composite also blocks input to its children, so the replace row cannot
		// be chosen when the callback disallows it.
		boolean replaceEnable = callback.isReplaceEnable();
		c.setEnabled(replaceEnable);
		text.setEnabled(replaceEnable);
	}

	private void dontCopyButton(Composite mainPanel) {
		Composite c = createRowLayout(mainPanel, 2, false, new GridData(GridData.FILL_HORIZONTAL));
		c.setData(DONT_COPY);

		Label i = new Label(c, SWT.NONE);
		i.setImage(PlatformUIPlugin.getImageDescriptor("icons/dontCopy.png").createImage());

		FormText text = new FormText(c, SWT.NONE);
		text.setText(String.format("<form><p><b>%s</b><br/>%s</p></form>", PASMessages.CopyPaste_DontCopy_Title,
				PASMessages.CopyPaste_DontCopy), true, false);

		new MyMouseListener(c, UserSelection.Dont_copy, callback.getDefaultName(), i, text);

	}

	private Text copyKeepBothButton(Composite mainPanel) {

		// Three columns: icon, description, and the editable new-name field.
		Composite c = createRowLayout(mainPanel, 3, false, new GridData(GridData.FILL_HORIZONTAL));
		c.setData(KEEP_BOTH);

		Label i = new Label(c, SWT.NONE);
		i.setImage(PlatformUIPlugin.getImageDescriptor("icons/keepBoth.png").createImage());

		FormText text = new FormText(c, SWT.NONE);
		text.setText(String.format("<form><p><b>%s</b><br/>%s</p></form>", PASMessages.CopyPaste_RenameAndCopy_Title,
				PASMessages.CopyPaste_RenameAndCopy), true, false);

		final Text newName = new Text(c, SWT.BORDER | SWT.SINGLE);
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		newName.setLayoutData(data);

		newName.setData("newName");
		newName.setText(callback.getDefaultName());

		// The listener starts out with the default name; the modify listener below overwrites its
		// text with each accepted name, so a click reports the latest valid entry.
		MyMouseListener myMouseLi = new MyMouseListener(c, UserSelection.Copy_Merge, callback.getDefaultName(), i, text);

		// A null status leaves valid and the message area unchanged.
		newName.addListener(SWT.Modify, e -> {
			IStatus validationStatus = callback.validateNewName(newName.getText());
			if (validationStatus != null) {
				if (validationStatus.getSeverity() == IStatus.OK) {
					setMessage(null);
					setErrorMessage(null);
					valid = true;
					myMouseLi.text = newName.getText();
				} else {
					// On rejection, myMouseLi.text keeps the last accepted name, and clicks on the
					// row are blocked by the valid flag.
					valid = false;
					setErrorMessage(validationStatus.getMessage());
				}
			}

		});

		return newName;
	}

	/**
	 * Shared helper that creates a child composite with a grid of the given column count and fixed
	 * spacing of 6 and margins of 7.
	 */
	private Composite createRowLayout(Composite mainPanel, int columns, boolean columns_equal, GridData gridData) {
		GridLayout gl = new GridLayout();
		gl.numColumns = columns;
		gl.horizontalSpacing = 6;
		gl.verticalSpacing = 6;
		gl.marginHeight = 7;
		gl.marginWidth = 7;
		gl.makeColumnsEqualWidth = columns_equal;

		Composite c = new Composite(mainPanel, SWT.SHADOW_ETCHED_IN);
		c.setLayout(gl);
		c.setLayoutData(gridData);
		return c;
	}

	private void checkbox_cancelButton(Composite mainPanel, Text title) {
		Composite c = createRowLayout(mainPanel, 2, true, new GridData(GridData.FILL_HORIZONTAL));

		// The checkbox appears only when more than one object is pasted; otherwise a blank label
		// fills the row.
		if (callback.totalObjectsToBePasted() > 1) {
			final Button check = new Button(c, SWT.CHECK);
			check.setText(PASMessages.CopyPaste_Checkbox);

			check.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					// Copies the checkbox state into the all flag of every UserSelection constant.
					// When checked, the name field is disabled and reset to the default name; that
					// setText fires the modify listener, which validates the default name again.
					Arrays.stream(UserSelection.values()).forEach(e1 -> e1.all = check.getSelection());
					title.setEnabled(!check.getSelection());
					title.setText(callback.getDefaultName());
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {

				}
			});

		} else {
			new Label(c, SWT.NONE);
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only Cancel is offered, because a choice is made by clicking one of the rows.
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void cancelPressed() {
		// super.cancelPressed sets the return code to CANCEL and closes, so close below also
		// reports Cancel to the callback.
		callback.userSelection(UserSelection.Cancel, callback.getDefaultName());
		super.cancelPressed();
	}

	private class MyMouseListener implements MouseListener, MouseTrackListener {

		private Composite c;
		private List<Control> controls;
		private UserSelection w;
		/**
		 * Name passed to the callback with the selection; for the keep-both row it follows the
		 * last accepted entry.
		 */
		private String text;

		public MyMouseListener(Composite c, UserSelection w, String text, Control... controls) {
			this.w = w;
			this.text = text;
			this.c = c;
			this.controls = Arrays.asList(controls);
			this.controls.forEach(e -> {
				e.addMouseListener(this);
				e.addMouseTrackListener(this);
			});
		}

		@Override
		public void mouseDoubleClick(MouseEvent e) {

		}

		@Override
		public void mouseDown(MouseEvent e) {
			// Blocks only the keep-both row while the name is invalid; the other rows stay
			// clickable.
			if (!valid && c.getData().equals(KEEP_BOTH)) {
				return;
			}
			callback.userSelection(w, text);
			// The return code is still the JFace Window default OK here, so close does not report
			// Cancel on top of this selection.
			PAS_CopyPasteResolveDialog.this.close();
		}

		@Override
		public void mouseUp(MouseEvent e) {

		}

		@Override
		public void mouseEnter(MouseEvent e) {
			// Hover highlight: the composite and its listened controls are repainted together so
			// the row looks like one button.
			Color color = PilzColorEnum.GREY_4.getAsColor();
			c.setBackground(color);
			controls.forEach(e1 -> e1.setBackground(color));
		}

		@Override
		public void mouseExit(MouseEvent e) {
			// Restores the normal background when the pointer leaves the row.
			Color color = PilzColorEnum.ECLIPSE_GREY.getAsColor();
			c.setBackground(color);
			controls.forEach(e1 -> e1.setBackground(color));
		}

		@Override
		public void mouseHover(MouseEvent e) {

		}

	}

	@Override
	public boolean close() {
		// Any close that does not come from a row click, such as the window's close box, reaches
		// the callback as Cancel with the default name.
		if (getReturnCode() != Dialog.OK) {
			callback.userSelection(UserSelection.Cancel, callback.getDefaultName());
		}
		return super.close();
	}
}
