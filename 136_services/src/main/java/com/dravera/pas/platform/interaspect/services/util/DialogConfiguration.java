package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.services.internal.Messages;

import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;

/**
 * Dialog type ids are not contiguous. Values 2 and 6 are unused and produce null from every
 * lookup.
 */
@SuppressWarnings("nls")
public class DialogConfiguration {

	/** Constant for a Delete Dialog. */
	public static final int DELETE_DIALOG = 0;
	/** Title for a Delete Dialog. */
	public static final String DELETE_TITLE = Messages.ResourceDeleteDialog_TITLE;
	/** Button strings for a Delete Dialog. */
	public static final String[] DELETE_BUTTONS = { Messages.ResourceDeleteDialog_BUTTON_Ok,
			Messages.ResourceDeleteDialog_BUTTON_Cancel };

	/** Constant for a Save Dialog. */
	public static final int SAVE_DIALOG = 1;
	/** Title for a Save Dialog. */
	public static final String SAVE_TITLE = Messages.SaveResourceDialog_TITLE;
	/** Button strings for a Save Dialog. */
	public static final String[] SAVE_BUTTONS = { Messages.SaveResourceDialog_BUTTON_Yes,
			Messages.ResourceDeleteDialog_BUTTON_Cancel };
	/** Note for a SAVE_DIALOG. */
	public static final String SAVE_NOTE = Messages.MSG_SaveResultInDeletionOfSharedDataConnections;

	/** Constant for a SAVE_ALL Dialog. */
	public static final int SAVE_ALL_DIALOG = 3;
	/** Title for a SAVE_ALL Dialog. */
	public static final String SAVE_ALL_TITLE = Messages.SaveAllDialog_TITLE;
	/** Message for a SAVE_ALL Dialog. */
	public static final String SAVE_ALL_MESSAGE = Messages.MSG_DoYouWantToSaveAllTheChanges;
	/** Note for a SAVE_ALL Dialog. */
	public static final String SAVE_ALL_NOTE = Messages.MSG_SaveResultInDeletionOfSharedDataConnections;
	/** Button strings for a SAVE_ALL Dialog. */
	public static final String[] SAVE_ALL_BUTTONS = { Messages.SaveResourceDialog_BUTTON_Yes,
			Messages.ResourceDeleteDialog_BUTTON_Cancel };

	/** Constant for a close Dialog. */
	public static final int CLOSE_DIALOG = 4;
	/** Title for a close Dialog. */
	public static final String CLOSE_TITLE = SAVE_TITLE;
	/** Note for a close Dialog. */
	public static final String CLOSE_NOTE = SAVE_NOTE;
	/** Button strings for a close Dialog. */
	public static final String[] CLOSE_BUTTONS = { Messages.SaveResourceDialog_BUTTON_Yes,
			Messages.SaveResourceDialog_BUTTON_No, Messages.SaveResourceDialog_BUTTON_Cancel };

	/** Constant for a close ALL Dialog. */
	public static final int CLOSE_ALL_DIALOG = 5;
	/** Title for a close ALL Dialog. */
	public static final String CLOSE_ALL_TITLE = SAVE_ALL_TITLE;
	/** Note for a close ALL Dialog. */
	public static final String CLOSE_ALL_NOTE = SAVE_ALL_NOTE;
	/** Button strings for a close ALL Dialog. */
	public static final String[] CLOSE_ALL_BUTTONS = { Messages.SaveResourceDialog_BUTTON_Yes,
			Messages.SaveResourceDialog_BUTTON_No, Messages.SaveResourceDialog_BUTTON_Cancel };

	/** Constant for a NO_CANCEL dialog */
	public static final int CLOSE_NO_CANCEL_DIALOG = 7;
	/** Titel for a NO_CANCEL dialog */
	public static final String CLOSE_NO_CANCEL_TITLE = SAVE_TITLE;
	/** Button strings for a NO_CANCEL Dialog. */
	public static final String[] CLOSE_NO_CANCEL_BUTTONS = { Messages.SaveResourceDialog_BUTTON_Yes };
	/** Note for a NO_CANCEL dialog. */
	public static final String CLOSE_NO_CANCEL_NOTE = "";
	/**
	 * Methods returns the corresponding dialog title for a given dialog constant.
	 * 
	 * @param dialog
	 *            Type of dialog.
	 * @return Title of the dialog.
	 */
	public static String getDialogTitle(int dialog) {
		// Unknown dialog ids return null.
		String title = null;
		switch (dialog) {
		case DELETE_DIALOG:
			title = DELETE_TITLE;
			break;
		case SAVE_DIALOG:
			title = SAVE_TITLE;
			break;
		case SAVE_ALL_DIALOG:
			title = SAVE_ALL_TITLE;
			break;
		case CLOSE_DIALOG:
			title = CLOSE_TITLE;
			break;
		case CLOSE_ALL_DIALOG:
			title = CLOSE_ALL_TITLE;
			break;
		case CLOSE_NO_CANCEL_DIALOG:
			title = SAVE_TITLE;
			break;
		default:
			break;
		}
		return title;
	}

	/**
	 * The length of the returned array sets the button layout of the dialogs: 2 means Yes and
	 * Cancel, and 3 means Yes, No and Cancel. Unknown ids return null.
	 */
	public static String[] getButtonStrings(int dialog) {
		String[] strs = null;
		switch (dialog) {
		case DELETE_DIALOG:
			strs = DELETE_BUTTONS;
			break;
		case SAVE_DIALOG:
			strs = SAVE_BUTTONS;
			break;
		case SAVE_ALL_DIALOG:
			strs = SAVE_ALL_BUTTONS;
			break;
		case CLOSE_DIALOG:
			strs = CLOSE_BUTTONS;
			break;
		case CLOSE_ALL_DIALOG:
			strs = CLOSE_ALL_BUTTONS;
			break;
		case CLOSE_NO_CANCEL_DIALOG:
			strs = CLOSE_NO_CANCEL_BUTTONS;
			break;
		default:
			break;

		}
		return strs;
	}

	/**
	 * connObject is used only for SAVE and CLOSE, and projectName only for the ALL variants. Other
	 * dialog types return null.
	 */
	public static String getDialogMessage(int dialog, IEditorPart connObject, String projectName) {

		String strs = null;
		switch (dialog) {

		case SAVE_DIALOG:

			// The template here is the empty string, so binding the title into it yields no
			// visible text.
			strs = NLS.bind("", connObject.getTitle());
			break;

		case SAVE_ALL_DIALOG:
			strs = NLS.bind(SAVE_ALL_MESSAGE, projectName);
			break;

		case CLOSE_DIALOG:

			strs = NLS.bind("", connObject.getTitle());
			break;

		case CLOSE_ALL_DIALOG:

			strs = NLS.bind(SAVE_ALL_MESSAGE, projectName);
			break;
		default:
			break;
		}
		return strs;
	}

	/**
	 * DELETE and unknown ids have no note and return null. NO_CANCEL returns the empty string
	 * instead.
	 */
	public static String getDialogNote(int dialog) {

		String strs = null;
		switch (dialog) {

		case SAVE_DIALOG:
			strs = SAVE_NOTE;
			break;

		case SAVE_ALL_DIALOG:
			strs = SAVE_ALL_NOTE;
			break;

		case CLOSE_DIALOG:
			strs = CLOSE_NOTE;
			break;

		case CLOSE_ALL_DIALOG:
			strs = CLOSE_ALL_NOTE;
			break;
		case CLOSE_NO_CANCEL_DIALOG:
			strs = CLOSE_NO_CANCEL_NOTE;
			break;
		default:
			break;
		}
		return strs;
	}

}
