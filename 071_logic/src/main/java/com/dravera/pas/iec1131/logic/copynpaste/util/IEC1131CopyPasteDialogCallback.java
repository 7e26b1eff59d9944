/*
 * Supplies a copy/paste name-conflict dialog with what it needs for one source object pasted into
 * a destination: icons for both, a suggested name, validation of a typed name, and a text summary
 * of each object's project, checksum and version details. The dialog reports the user's choice
 * through userSelection, which only stores the selection and name so they can be read back later
 * with getUserSelection and getNewName. The injected _isUniqueInClipboardAndNotPrevUsedFunc is
 * consulted both when suggesting a default name and when validating one, so a name must pass it as
 * well as the destination folder check.
 */
package com.dravera.pas.iec1131.logic.copynpaste.util;

import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.ICopyPasteDialogCallback;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.gui.validation.INameValidation;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import java.util.function.BiFunction;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

public class IEC1131CopyPasteDialogCallback implements ICopyPasteDialogCallback {

	private Project _project;
	private PObject _sourceObject;
	private PObject _destinationObject;
	private int _numOfObjects;
	private UserSelection _userSelection;
	private String _newName;
	private boolean _isReplaceEnable = true;
	/**
	 * Called with a candidate name and the source object's type; true means the name passes the
	 * check that the folder-level uniqueness test does not cover.
	 */
	private BiFunction<String, String, Boolean> _isUniqueInClipboardAndNotPrevUsedFunc;

	public IEC1131CopyPasteDialogCallback(Project project, PObject sourceObject, PObject destinationObject,
			int numOfObjects, boolean replaceEnable,
			BiFunction<String, String, Boolean> isUniqueInClipboardAndNotPrevUsedFunc) {
		_project = project;
		_sourceObject = sourceObject;
		_destinationObject = destinationObject;
		_numOfObjects = numOfObjects;
		_isReplaceEnable = replaceEnable;
		_isUniqueInClipboardAndNotPrevUsedFunc = isUniqueInClipboardAndNotPrevUsedFunc;
	}

	@Override
	public Image getSourceImage() {
		// A new adapter factory is created on each call to obtain the label provider; its image
		// descriptor is then turned into an SWT Image through the shared registry.
		IItemLabelProvider labelProvider = (IItemLabelProvider) new ProgItemProviderAdapterFactory()
				.createAdapter(_sourceObject);
		return ExtendedImageRegistry.getInstance().getImage(labelProvider.getImage(_sourceObject));
	}

	@Override
	public Image getDestinationImage() {
		IItemLabelProvider labelProvider = (IItemLabelProvider) new ProgItemProviderAdapterFactory()
				.createAdapter(_destinationObject);
		return ExtendedImageRegistry.getInstance().getImage(labelProvider.getImage(_destinationObject));
	}

	/**
	 * Derives a replacement from the source object's name and type, passing the project and the
	 * injected check to the generator.
	 */
	@Override
	public String getDefaultName() {
		// 55 is the size limit handed to the name generator
		return NamingObjectsUtil.getNewNameForConflictingNamedObj(_project, _isUniqueInClipboardAndNotPrevUsedFunc,
				_sourceObject.getName(), _sourceObject.getObjectType(), 55);
	}

	/**
	 * Checks run in order and the first failure wins: empty name, then folder and clipboard
	 * uniqueness, then generic validation; for example, a name already present in the destination
	 * folder returns NameInUse without generic validation ever running.
	 */
	@Override
	public IStatus validateNewName(String name) {
		// check the name is unique at the same level, otherwise it's not good
		if (NamingObjectsValidator.isTextNullOrEmpty(name)) {
			return new Status(IStatus.ERROR, "com.dravera.pas.iec1131.logic",
					PASMessages.NameConflictDialog_MESSAGE_NameEmpty);
		}

		// The && short-circuits, so the injected function is only called once the name is unique
		// within the destination folder.
		if (A61131NameValidation.isNameUniqueAtFolderLevel(name, _destinationObject)
				&& _isUniqueInClipboardAndNotPrevUsedFunc.apply(name, _sourceObject.getObjectType())) {
			// now perform generic validation
			INameValidation nameValidationProvider = NamingObjectsValidator.isValid(_sourceObject, name);
			// A non-null provider means the generic validation failed and carries the text to
			// show.
			if (nameValidationProvider != null) {
				return new Status(IStatus.ERROR, "com.dravera.pas.iec1131.logic",
						nameValidationProvider.getErrorText());
			}
			return new Status(IStatus.OK, "com.dravera.pas.iec1131.logic",
					"");
		}

		return new Status(IStatus.ERROR, "com.dravera.pas.iec1131.logic",
				PASMessages.NameConflictDialog_MESSAGE_NameInUse);

	}

	@Override
	public int totalObjectsToBePasted() {
		return _numOfObjects;
	}

	@Override
	public boolean userSelection(UserSelection userSelection, String newName) {
		_userSelection = userSelection;
		_newName = newName;
		return false;
	}

	public boolean isReplaceEnable() {
		return _isReplaceEnable;
	}

	@Override
	public UserSelection getUserSelection() {
		return _userSelection;
	}

	public String getNewName() {
		return _newName;
	}

	@Override
	public String getSrcAllDetails() {
		return getDetails(_sourceObject);
	}

	@Override
	public String getDestAllDetails() {
		return getDetails(_destinationObject);
	}

	/**
	 * Builds newline-separated text: the project line is always present, a checksum line is added
	 * for a Program, and date and author lines for a PVersionObject, so an object that is both
	 * gets all four. The author line has no trailing newline.
	 */
	private String getDetails(PObject pObject) {
		String allDetails = PASMessages.CopyPaste_Project_Name + ": " + pObject.getProject().getName()
				+ "\n";

		if (pObject instanceof Program) {
			Program program = (Program) pObject;
			String crcText = IEC1131TEDUtils.getChecksumLabel(program, false);
			String crcValue = MD5Calculator.stripCRC(CRCUtils.calculateLocalCRC(program));
			// A missing or empty checksum is shown as "--" so the line is never blank.
			if (crcValue == null || crcValue.isEmpty()) {
				crcValue = "--";
			}
			allDetails += crcText + ": " + crcValue + "\n";
		}

		if (pObject instanceof PVersionObject) {
			PVersionObject object = (PVersionObject) pObject;
			String lastModifiedTimeText = FrameworkEditPlugin.INSTANCE
					.getString("_UI_PObject_lastModificationDate_feature", true);
			String authorText = FrameworkEditPlugin.INSTANCE
					.getString("_UI_PVersionObject_author_feature", true);
			String date = Utils.formatDate(object.getLastModificationDate());
			String author = object.getAuthor();
			allDetails += lastModifiedTimeText + ": " + date + "\n";
			// A null author yields an empty value rather than the text "null".
			allDetails += authorText + ": " + ((author != null) ? author : "");
		}

		return allDetails;
	}
}
