/*
 * Property page for a Component's comment. It loads the current comment into data_comment in
 * createContents before delegating, so that createCommentArea can put it in the text box. Each
 * edit stores the trimmed text and reruns the length check, and a text over 10000 characters marks
 * the page invalid and shows an error. Apply stores the comment and a fresh modification date on
 * the component and notifies the project manager. Restore Defaults empties both the box and the
 * component's comment immediately.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.model.Component;

import java.util.Date;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ComponentPropertiesPage extends PObjectPropertiesPage {
	/**
	 * Assigned in createContents and used by apply and defaults afterwards.
	 */
	private Component component;
	/**
	 * Maximum length of the trimmed comment.
	 */
	private static final int MAX_FILE_COMMENT_NUM_CHARS = 10000;

	protected void performApply() {
		// Writes the trimmed comment held in data_comment.
		component.setComment(data_comment);
		component.setLastModificationDate(new Date());
		// Notification follows the model changes so listeners see the new values.
		PlatformUIPlugin.getProjectManager().propertyChanged(component);
		super.performApply();
	}

	protected void performDefaults() {
		data_comment = "";
		// setText triggers the modify listener, so data_comment and validity are recomputed.
		txt_comment.setText(data_comment);
		// The component is changed here already, before any Apply.
		component.setComment(data_comment);
		component.setLastModificationDate(new Date());
		// Notify
		PlatformUIPlugin.getProjectManager().propertyChanged(component);
		super.performDefaults();
	}

	protected Control createContents(Composite parent) {
		// If there is no element, the comment stays empty.
		component = (Component) getElement();
		if (component != null) {
			if (component.getComment() != null) {
				data_comment = component.getComment();
			}
		}
		super.createContents(parent);
		// The parent is returned, not a new composite.
		return parent;
	}

	protected Composite createFields(Composite parent) {
		Composite area = super.createFields(parent);

		// Adds the comment box under the superclass fields.
		createCommentArea(area);

		return area;

	}

	// fields comment
	private static final String MSG_COMMENT = PASMessages.NewDialog_MESSAGE_Comment;
	private Text txt_comment;
	/**
	 * Last trimmed value from the text box, empty by default.
	 */
	private String data_comment = "";


	protected void createCommentArea(Composite parent) {

		// Group
		Composite group = new Composite(parent, SWT.NONE);
		GridData gridDataGroup = new GridData(GridData.FILL_BOTH);
		// Takes two columns of the parent's grid.
		gridDataGroup.horizontalSpan = 2;
		group.setLayoutData(gridDataGroup);
		GridLayout layout = PilzGridLayoutFactory.getGridLayoutZero();

		group.setLayout(layout);

		// comment
		Label commentLabel = new Label(group, SWT.NONE);
		commentLabel.setText(PASMessages.NewDialog_LABEL_Comment);
		GridData gridDataComment = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		gridDataComment.grabExcessHorizontalSpace = true;
		gridDataComment.grabExcessVerticalSpace = true;
		// Preferred height of the comment box: 150 pixels.
		gridDataComment.heightHint = 150;
		txt_comment = new Text(group, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
		txt_comment.setText(data_comment);
		txt_comment.setLayoutData(gridDataComment);
		txt_comment.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Trimmed, so leading and trailing whitespace never counts toward the limit.
				data_comment = txt_comment.getText().trim();
				validateAll();
			}
		});

	}

	/**
	 * validate all entered values
	 */
	protected void validateAll() {

		/*
		 * If this returns false, there is no need to check the remaining fields.
		 */
		validateComment();
		if (!isValid()) {
			// No further checks follow.
			return;
		}

	}

	/**
	 * validate the comment input
	 */
	protected void validateComment() {
		// Marked invalid first, so an early return keeps the page invalid.
		setValid(false);

		if (data_comment != null) {
			// check length
			if (data_comment.length() > MAX_FILE_COMMENT_NUM_CHARS) {
				String message = PASMessages.Generic_MESSAGE_MustNotBeGreaterThan;
				// The message is given the field label and 10000 as its arguments.
				message = NLS.bind(message, new Object[] { MSG_COMMENT, MAX_FILE_COMMENT_NUM_CHARS });
				this.setErrorMessage(message);
				return;
			}
		}

		// Reached when the comment is null or within the limit.
		setValid(true);
	}

}
