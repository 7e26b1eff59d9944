/*
 * Asks the user for a replacement name for a PObject whose name clashes, first proposing a name
 * and then re-checking every edit. createPilzDialogArea shows the old name and replaces _newName
 * with a proposal from NamingObjectsUtil, which is given the project and a clipboard-uniqueness
 * test. It also installs a listener that stores the trimmed text and calls verifyName. JFace
 * builds the dialog area before the button bar, so the proposal is already in place when
 * createButtonsForButtonBar validates it. getNewName returns the last name stored.
 */
package com.dravera.pas.platform.gui.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.gui.validation.ClipboardObjectsValidator;
import com.dravera.pas.platform.gui.validation.INameValidation;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.util.function.BiFunction;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * The dialog to rename PObject.
 * 
 */
public class NameConflictDialog extends PilzTitleAreaDialog {

	private PObject newObject;

	protected String _newName;
	/**
	 * The logger is created lazily on the first getLogger call and is then shared by all
	 * instances.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NameConflictDialog.class);
		}
		return logger;
	}

	protected Project project = null;

	protected ClipBoardContents clipBoardContents;
	
	private int _maxNameAllowed;

	@Override
	protected Point getInitialSize() {
		// The width is fixed at 525 pixels, while the height keeps the value the superclass
		// computes.
		int width = 525;
		int height = super.getInitialSize().y;

		return new Point(width, height);
	}

	/**
	 * Names may be as long as {@link PilzTitleAreaDialog#NAME_MAX_LENGTH}.
	 */
	public NameConflictDialog(Shell shell, Project theProject,
			PObject newObject, ClipBoardContents theClipBoardContents,
			String currentName) {
		// Delegates with NAME_MAX_LENGTH as the limit that is passed on to the name proposal.
		this(shell, theProject, newObject, theClipBoardContents, currentName, NAME_MAX_LENGTH);
	}

	public NameConflictDialog(Shell shell, Project theProject,
			PObject newObject, ClipBoardContents theClipBoardContents,
			String currentName, int maxNameAllowed) {
		super(shell, PASMessages.NameConflictDialog_TITLE);
		this.newObject = newObject;
		project = theProject;
		clipBoardContents = theClipBoardContents;
		_newName = currentName;
		_maxNameAllowed = maxNameAllowed;
	}

	/**
	 * 
	 * This method is called to get new name of object.
	 * 
	 * @return new name of the object if dialog was closed successful.
	 */

	public String getNewName() {
		return _newName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse
	 * .swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The name should always be validated - after the dialog was opened for a particular name
		verifyName(_newName, newObject);
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {

		GridLayout gridLayout = PilzGridLayoutFactory
				.getGridLayoutForPilzStandard();
		GridData gridData = new GridData(GridData.FILL_BOTH);
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		Label name_lbl = new Label(mainPanel, SWT.NONE);
		String objectNameFormatted = _newName;
		// Only the label text is shortened. For example, a 25-character name shows its first 20
		// characters plus "...", which is 23 characters in all.
		if (objectNameFormatted.length() > 20) {
			objectNameFormatted = objectNameFormatted.substring(0, 20).concat(
					"...");
		}
		name_lbl.setText(NLS.bind(PASMessages.NameConflictDialog_LABEL_NewNameFor,
				objectNameFormatted));
		final Text name_txt;

		BiFunction<String, String, Boolean> isUniqueInClipboardFunction = (n,
				ot) -> ClipboardObjectsValidator.isNameUniqueInClipBoard(
				clipBoardContents, n, ot);
				
		// The proposal starts from the name given to the constructor and passes _maxNameAllowed
		// through. The lambda lets the utility ask whether a candidate name is unique among the
		// clipboard contents.
		this._newName = NamingObjectsUtil.getNewNameForConflictingNamedObj(project,
				isUniqueInClipboardFunction, this._newName, null, this._maxNameAllowed);
				
		// The kind of text field depends on the original name, because objectNameFormatted is
		// longer than 20 characters exactly when that name was. Long names get a wrapping,
		// scrollable field 40 pixels high, short names a single-line field, and both fields are
		// 400 pixels wide.
		if (objectNameFormatted.length() > 20) {

			name_txt = new Text(mainPanel, SWT.MULTI | SWT.WRAP
					| SWT.V_SCROLL | SWT.BORDER);
			name_txt.setText(_newName);

			GridData gridDatas = new GridData(GridData.VERTICAL_ALIGN_FILL);
			gridDatas.heightHint = 40;
			gridDatas.widthHint = 400;
			name_txt.setLayoutData(gridDatas);
			

		} else {

			name_txt = new Text(mainPanel, SWT.BORDER);
			name_txt.setText(_newName);
			GridData gridDatas = new GridData();
			gridDatas.widthHint = 400;
			name_txt.setLayoutData(gridDatas);
		}
		
		name_txt.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Trimming here means leading or trailing spaces never reach verifyName or
				// getNewName.
				_newName = name_txt.getText().trim();
				verifyName(_newName , newObject);
			}

		});

		return mainPanel;
	}

	protected void verifyName(String name, PObject newObject) {
		// The page starts incomplete. It becomes complete only after three checks pass, in this
		// order: the name is not empty, it is unique in the project and the clipboard, and it
		// passes the object-specific validation. The first check that fails sets its error message
		// and returns.
		setPageComplete(false);
		if (NamingObjectsValidator.isTextNullOrEmpty(name)) {
			setErrorMessage(PASMessages.NameConflictDialog_MESSAGE_NameEmpty);
			return;
		}
		if (!NamingObjectsValidator.isNameUniqueInProject(project, name,
				project.getChildren())
				|| !ClipboardObjectsValidator.isNameUniqueInClipBoard(
						clipBoardContents, name, null)) {
			setErrorMessage(PASMessages.NameConflictDialog_MESSAGE_NameInUse);
			return;
		}

		INameValidation nameValidationProvider = NamingObjectsValidator.isValid(newObject,name);
		if (nameValidationProvider != null) {
			setErrorMessage(nameValidationProvider.getErrorText());
			return;
		}
		setPageComplete(true);
		return;
	}

}
