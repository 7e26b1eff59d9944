/*
 * Property page that edits an Application's comment. createContents loads the existing comment
 * into data_comment before calling the superclass, because createCommentArea fills the text box
 * from that field. The modify listener keeps data_comment as the trimmed text and checks it
 * against a 10000 character limit, marking the page invalid when it is too long. Apply writes the
 * comment and the current time to the application and notifies the project manager. Restore
 * Defaults clears the comment in both the widget and the model right away.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.model.Application;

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

public class ApplicationPropertiesPage extends PObjectPropertiesPage {
	/**
	 * Set in createContents. performApply and performDefaults rely on it having been set.
	 */
	private Application application;
	/**
	 * The limit applies to the trimmed text.
	 */
	private static final int MAX_FILE_COMMENT_NUM_CHARS = 10000;

	protected void performApply() {
		// Saves the trimmed text kept by the modify listener, together with the current time as
		// the modification date.
		application.setComment(data_comment);
        application.setLastModificationDate(new Date());
        // The model has been changed, so the project manager is told about this application.
        PlatformUIPlugin.getProjectManager().propertyChanged(this.application);
		super.performApply();
	}

	protected void performDefaults() {
		data_comment = "";
		// setText fires the modify listener, which recomputes data_comment and validates again.
		txt_comment.setText(data_comment);
		// The model is cleared now, without waiting for Apply.
		application.setComment(data_comment);
		application.setLastModificationDate(new Date());
		// Notify
		PlatformUIPlugin.getProjectManager().propertyChanged(this.application);
		super.performDefaults();
	}

	protected Control createContents(Composite parent) {
		// A null element keeps the default empty comment.
		application = (Application) getElement();
		if (application != null) {
			if (application.getComment() != null) {
				data_comment = application.getComment();
			}
		}
		super.createContents(parent);
		// Returns the parent composite that was passed in.
		return parent;
	}

	protected Composite createFields(Composite parent) {
		Composite area = super.createFields(parent);

		// The comment area is added below the fields built by the superclass.
		createCommentArea(area);

		return area;

	}

	// fields comment
	private static final String MSG_COMMENT = PASMessages.NewDialog_MESSAGE_Comment;
	private Text txt_comment;
	/**
	 * Trimmed comment text. It starts empty until createContents loads the model's comment.
	 */
	private String data_comment = "";


	protected void createCommentArea(Composite parent) {

		// Group
		Composite group = new Composite(parent, SWT.NONE);
		GridData gridDataGroup = new GridData(GridData.FILL_BOTH);
		// Spans two columns of the parent grid.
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
		// Asks for a comment box about 150 pixels high.
		gridDataComment.heightHint = 150;
		txt_comment = new Text(group, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
		txt_comment.setText(data_comment);
		txt_comment.setLayoutData(gridDataComment);
		txt_comment.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Trimming means surrounding whitespace does not count. For example, 10005
				// characters that include 10 trailing spaces become 9995 and pass.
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
		// The early return leaves nothing further to check at present.
		if (!isValid()) {
			return;
		}

	}

	/**
	 * validate the comment input
	 */
	protected void validateComment() {
		// The page starts invalid, so returning early after an error leaves it invalid.
		setValid(false);

		if (data_comment != null) {
			// check length
			if (data_comment.length() > MAX_FILE_COMMENT_NUM_CHARS) {
				String message = PASMessages.Generic_MESSAGE_MustNotBeGreaterThan;
				// Fills the message placeholders with the field label and the limit of 10000.
				message = NLS.bind(message, new Object[] { MSG_COMMENT, MAX_FILE_COMMENT_NUM_CHARS });
				this.setErrorMessage(message);
				return;
			}
		}

		// Reached only when the comment is null or at most 10000 characters.
		setValid(true);
	}

}
