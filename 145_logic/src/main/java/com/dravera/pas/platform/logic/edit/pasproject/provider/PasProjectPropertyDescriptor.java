/*
 * Connects a PAS project's properties to the property sheet. createPropertyEditor picks a cell
 * editor by the descriptor's EMF feature, getPropertyValue turns stored values into display text,
 * and setPropertyValue writes user input back by matching the descriptor's display name against
 * localized feature labels. The editor path depends on canSetProperty, which checks corruption,
 * open state, the active project and the EDIT_FS_ST_PROJECT feature expression. The diagnostic
 * language and online-change combos use the inner content and label providers, which pass an
 * Object[] input straight through and show strings as they are. Download-source device and
 * password editors are offered only while the apply-download option is a backup, and changing that
 * option resets or defaults the backup device.
 */
package com.dravera.pas.platform.logic.edit.pasproject.provider;

import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.CheckSumFormatter;
import com.dravera.pas.platform.logic.edit.resources.Messages;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectApprovedByValidator;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectAuthorValidator;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectCommentValidator;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectDownloadBackupPasswordValidator;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectVersionValidator;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DiagLanguageUtils;
import com.dravera.pas.platform.logic.util.DisableOnlineChangeUtils;
import com.dravera.pas.platform.logic.util.PASDownloadSourceUtils;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Works on the object and itemPropertyDescriptor fields inherited from PlatformPropertyDescriptor,
 * and casts that object to IPasProject or PasProject in most paths.
 */
public class PasProjectPropertyDescriptor extends PlatformPropertyDescriptor
{
	/**
	 * The minimum number of groups separated by '_' that must be in the fs
	 * checksum
	 */
	private static final int MIN_NUM_GROUPS_IN_FS_CHECKSUM = 2;

	public PasProjectPropertyDescriptor(Object object,
			IItemPropertyDescriptor itemPropertyDescriptor)
	{
		super(object, itemPropertyDescriptor);
	}

	/**
	 * Creates the cell editor matching the edited project property, or null
	 * if the property cannot be edited.
	 */
	@Override
	public CellEditor createPropertyEditor(Composite composite) {
		// Every branch sits behind this check, so a project that cannot be edited gets no editor
		// at all.
		if (canSetProperty(object)) {
			// A comment descriptor gets a dialog editor only when it is multi-line; a single-line
			// comment descriptor falls through to the final return null.
			if (PasProjectPackage.Literals.PROJECT_PROPERTIES__COMMENT
					.equals(itemPropertyDescriptor.getFeature(object))) {
				if (itemPropertyDescriptor.isMultiLine(object)) {
					PasProjectCommentValidator commentValidator = new PasProjectCommentValidator(
							null, (EObject) object);
					return createMultiLineExtendedDialogCellEditor(null,
							composite, (EObject) object, commentValidator);
				}
			} else if (PasProjectPackage.Literals.PROJECT_PROPERTIES__AUTHOR
					.equals(itemPropertyDescriptor.getFeature(object))) {
				// Author, version and approved-by use the same multi-line dialog editor and differ
				// only in the validator passed to it, which is built from the project.
				PasProjectAuthorValidator authorValidator = new PasProjectAuthorValidator(
						null, (EObject) object);
				return createMultiLineExtendedDialogCellEditor(null, composite,
						(EObject) object, authorValidator);
			} else if (PasProjectPackage.Literals.PROJECT_PROPERTIES__VERSION
					.equals(itemPropertyDescriptor.getFeature(object))) {
				PasProjectVersionValidator versionValidator = new PasProjectVersionValidator(
						null, (EObject) object);
				return createMultiLineExtendedDialogCellEditor(null, composite,
						(EObject) object, versionValidator);
			} else if (PasProjectPackage.Literals.PROJECT_PROPERTIES__APPROVED_BY
					.equals(itemPropertyDescriptor.getFeature(object))) {
				PasProjectApprovedByValidator approvedByValidator = new PasProjectApprovedByValidator(
						null, (EObject) object);
				return createMultiLineExtendedDialogCellEditor(null, composite,
						(EObject) object, approvedByValidator);
			} else if (PasProjectPackage.Literals.PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE
					.equals(itemPropertyDescriptor.getFeature(object))) {
				// getControl is overridden so the providers and input are installed each time the
				// control is fetched, and the permission check is repeated at that moment; if it
				// now fails, null is returned instead of the control.
				return new ComboBoxViewerCellEditor(composite) {

					@Override
					public Control getControl() {
						// top level check for editing
						if (canSetProperty(object)) {
							Control ctrl = super.getControl();
							setContentProvider(new DiagLangContentProvider());
							setLabelProvider(new DiagLangLabelProvider());
							// use an array object as the root element
							setInput(DiagLanguageUtils.getAllDiagLanaguages()
									.toArray());
							return ctrl;
						}
						return null;
					}
				};
			} else if (PasProjectPackage.Literals.PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE
					.equals(itemPropertyDescriptor.getFeature(object))) {
				// Same lazy set-up as the language combo; DisableOnlineChangeContentProvider
				// returns elements only if the input it receives is an Object[].
				return new ComboBoxViewerCellEditor(composite) {
					@Override
					public Control getControl() {
						// top level check for editing
						if (canSetProperty(object)) {
							Control ctrl = super.getControl();
							setContentProvider(new DisableOnlineChangeContentProvider());
							setLabelProvider(new DisableOnlineChangeLabelProvider());
							// use an array object as the root element
							setInput(DisableOnlineChangeUtils
									.getDisableOnlineChangeItems());
							return ctrl;
						}
						return null;
					}
				};
			} else if (PasProjectPackage.Literals.PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE
					.equals(itemPropertyDescriptor.getFeature(object))) {
				// Unlike the two combos above, this one is configured at once with the stock
				// ArrayContentProvider and a plain LabelProvider, which shows each option's
				// toString().
				ComboBoxViewerCellEditor editor = new ComboBoxViewerCellEditor(
						composite);
				editor.setContentProvider(new ArrayContentProvider());
				editor.setLabelProvider(new LabelProvider());
				editor.setInput(PASDownloadSourceUtils
						.getApplyDownloadOptions());
				return editor;
			} else if (PasProjectPackage.Literals.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE
					.equals(itemPropertyDescriptor.getFeature(object))) {
				// Ensure this cell editor only appears if the backup option is
				// set
				if (object instanceof IPasProject
						&& PASDownloadSourceUtils
								.isApplyDownloadBackup((IPasProject) object)) {
					// The choices are the names of the project's SSP devices from
					// getDevicesInProject, sorted by PASDownloadSourceUtils before they go into
					// the table dialog.
					return createTableDialogCellEditor(null, composite, (EObject) object,
							PASDownloadSourceUtils
									.sortDeviceNames(getDevicesInProject((IPasProject) object)));
				}
			} else if (PasProjectPackage.Literals.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD
					.equals(itemPropertyDescriptor.getFeature(object))) {
				// Ensure this cell editor only appears if the backup option is
				// set
				if (object instanceof IPasProject
						&& PASDownloadSourceUtils
								.isApplyDownloadBackup((IPasProject) object)) {
					// The password goes through a password dialog editor that is checked by the
					// download-backup password validator.
					PasProjectDownloadBackupPasswordValidator versionValidator = new PasProjectDownloadBackupPasswordValidator(
							null, (EObject) object);
					return createPasswordDialogCellEditor(null, composite,
							(EObject) object, versionValidator);
				}
			}
		}
		// Reached when the permission check fails, when a feature has no branch (the checksum and
		// PASconnect properties, for example), or when a backup-only field is requested without
		// the backup option set.
		return null;
	}

	/**
	 * Determines if we can set the value of this property. The project must
	 * not be corrupt on disk, its Eclipse project must be open, it must be the
	 * active project and the user must be allowed to edit projects.
	 * 
	 * @return true if we can set the property, false otherwise
	 */
	public boolean canSetProperty(Object object) {
		// Check if the project is corrupt on disk, if so it cannot be edited.
		if (((IPasProject) object).isProjectCorruptOnDisk()) {
			return false;
		}

		// Check if the Eclipse project is open, otherwise it cannot be edited
		if (!((IPasProject) object).isEclipseProjectOpen()) {
			return false;
		}

		// The first branch handles any IPasProject; the second evaluates the same feature
		// expression against the object typed as PBaseObject. Both require the project to be the
		// active one and the expression to be true.
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			IAuthenticationService authenticationService = PASServicePlugin
					.getPASService(IAuthenticationService.class);
			boolean isEnable = authenticationService
					.evaluateFeatureExpression((IPasProject) object,
							"EDIT_FS_ST_PROJECT", false);
			if (!((IPasProject) object).isActive() || !isEnable) {
				return false;
			} else
				return true;
		} else if (FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(
				object)) {
			IAuthenticationService authenticationService = PASServicePlugin
					.getPASService(IAuthenticationService.class);
			boolean isEnable = authenticationService
					.evaluateFeatureExpression((PBaseObject) object,
							"EDIT_FS_ST_PROJECT", false);
			if (!((IPasProject) object).isActive() || !isEnable) {
				return false;
			} else
				return true;
		}

		// Objects that are neither an IPasProject nor a PBaseObject cannot be edited.
		return false;
	}

	// Applies the entered value to the property matching the descriptor's
	// display name
	public void setPropertyValue(Object object, Object userEnteredText) {

		// The property is identified by comparing the descriptor's display name with each
		// localized feature label, so a display name that matches no label, or an object that is
		// not an IPasProject, leads to no change.
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			if (itemPropertyDescriptor
					.getDisplayName(object)
					.equals(PasProjectEditPlugin.INSTANCE.getString(
							"_UI_ProjectProperties_comment_feature", true))) {
				// Each setter runs only when the value differs, so re-entering the current text
				// leaves the model untouched.
				if (!(((PasProject) object).getComment()
						.equals(userEnteredText))) {
					((PasProject) object).setComment((String) userEnteredText);
				}
			} else if (itemPropertyDescriptor
					.getDisplayName(object)
					.equals(PasProjectEditPlugin.INSTANCE.getString(
							"_UI_ProjectProperties_author_feature", true))) {
				if (!(((PasProject) object).getAuthor()
						.equals(userEnteredText))) {
					((PasProject) object).setAuthor((String) userEnteredText);
				}
			} else if (itemPropertyDescriptor
					.getDisplayName(object)
					.equals(PasProjectEditPlugin.INSTANCE.getString(
							"_UI_ProjectProperties_version_feature", true))) {
				// Version also refuses an empty string, so clearing the field keeps the old
				// version.
				if (!(((PasProject) object).getVersion()
						.equals(userEnteredText)) && !"".equals(userEnteredText)) {
					((PasProject) object).setVersion((String) userEnteredText);
				}
			} else if (itemPropertyDescriptor
					.getDisplayName(object)
					.equals(PasProjectEditPlugin.INSTANCE.getString(
							"_UI_ProjectProperties_approvedBy_feature", true))) {
				if (!(((PasProject) object).getApprovedBy()
						.equals(userEnteredText))) {
					((PasProject) object)
							.setApprovedBy((String) userEnteredText);
				}
			} else if (itemPropertyDescriptor
					.getDisplayName(object)
					.equals(PasProjectEditPlugin.INSTANCE.getString(
							"_UI_ProjectProperties_diagnosticLanguage_feature",
							true))) {
				IPasProject project = (PasProject) object;
				// The combo shows language identifiers; the entered identifier is turned into a
				// locale string, and a null lookup leaves the language unchanged.
				String lang = DiagLanguageUtils
						.getLocaleForidentifier((String) userEnteredText);
				if (lang != null) {

					// The old primary language is read before setDiagLang overwrites it so the two
					// can be compared. A real change sets BUILD_REQUIRED to Y, stores the current
					// epoch milliseconds as the rebuild modification date and refreshes the icon;
					// picking the same language only rewrites it.
					String existingLang = DiagLanguageUtils
							.getPrimaryDiagLang((IPasProject) project);
					DiagLanguageUtils
							.setDiagLang(
									project,
									DiagLanguageUtils
											.getLocaleForidentifier((String) userEnteredText));

					// If the language has changed, then a build will be
					// required
					if (!existingLang.equals(lang)) {
						// set build Required
						project.setProperty(
								IPasProject.Prop.BUILD_REQUIRED, "Y");
						// Set the modification date to now
						project.setProperty(
								IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE,
								Long.toString(new Date().getTime()));
						// force the UI to refresh
						MenuItemUtil.refreshBuildRequiredIcon();
					}
				}
			} else if (itemPropertyDescriptor
					.getDisplayName(object)
					.equals(PasProjectEditPlugin.INSTANCE
							.getString("_UI_ProjectProperties_disableOnlineChange_feature",
									true))) {
				PasProject project = (PasProject) object;
				// Text that matches no option gives a null id and leaves the stored setting
				// unchanged.
				String id = DisableOnlineChangeUtils
						.getIdFromText((String) userEnteredText);
				if (id != null) {
					DisableOnlineChangeUtils.setDisableOnlineChange(project, id);
				}
			} else if (itemPropertyDescriptor
					.getDisplayName(object)
					.equals(PasProjectEditPlugin.INSTANCE
							.getString("_UI_ProjectProperties_applyDownloadSource_feature",
									true))) {
				if (userEnteredText != null && object instanceof IPasProject) {
					String applyDownload = (String) userEnteredText;
					// The displayed option text is mapped back to an id, where N stands for none.
					String id = PASDownloadSourceUtils
							.getIdFromText(applyDownload);

					// Update the options on the projects
					IPasProject pasProject = (IPasProject) object;
					pasProject.setApplyDownloadSource(id);

					// If set to None, clear the selected option
					if ("N".equals(id)) {
						pasProject.setProperty(
								IPasProject.Prop.DOWNLOAD_WITH_BACKUP_COPY_CHECKED_STATE, "N");
					}

					// Any id other than N picks a default backup device from the project's SSP
					// device names; N stores the placeholder device "-" instead.
					if (!id.equals("N")) {
						// Set the default device for the backup
						PASDownloadSourceUtils.setDefaultDeviceForBackup(
								(IPasProject) object,
								getDevicesInProject((IPasProject) object));
					} else {
						// If set to 'No' then set the device to no value
						PASDownloadSourceUtils.setDeviceBackup(
								(IPasProject) object, "-");

						// There is no need to clear the password, its cell
						// editor is not shown
					}
				}
			} else if (itemPropertyDescriptor
					.getDisplayName(object)
					.equals(PasProjectEditPlugin.INSTANCE
							.getString("_UI_ProjectProperties_downloadSourceDevice_feature_SKIP_KEY",
									true))) {
				// The chosen device name is written through PASDownloadSourceUtils and also set
				// directly on the project's download source device.
				if (userEnteredText != null && object instanceof IPasProject) {
					String device = (String) userEnteredText;
					PASDownloadSourceUtils.setDeviceBackup(
							(PasProject) object, device);

					((PasProject) object).setDownloadSourceDevice(device);
				}
			} else if (itemPropertyDescriptor
					.getDisplayName(object)
					.equals(PasProjectEditPlugin.INSTANCE
							.getString("_UI_ProjectProperties_downloadSourcePassword_feature_SKIP_KEY",
									true))) {
				// Beyond the null check nothing is tested here; the validator is attached to the
				// password editor in createPropertyEditor.
				if (userEnteredText != null && object instanceof IPasProject) {
					String password = (String) userEnteredText;
					((PasProject) object).setDownloadSourcePassword(password);
				}
			}
		}
	}

	/**
	 * Collects the names of all SSP devices that the device service reports for the project, in
	 * the service's order, and returns an empty array when there are none. It feeds both the
	 * device editor's choices and the default backup device.
	 */
	private String[] getDevicesInProject(IPasProject pasProject) {
		List<String> deviceNames = new ArrayList<String>();
		ISSPDeviceService sspDeviceService = PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		List<ISSPDevice> sspDevices = sspDeviceService
				.getAllSSPDevices((IPasProject) pasProject);
		for (ISSPDevice device : sspDevices) {
			deviceNames.add(device.getName());
		}
		return deviceNames.toArray(new String[deviceNames.size()]);

	}

	/*
	 * Provides the display values for the checksum, diagnostic language,
	 * online change, PASconnect and download source properties
	 */
	@Override
	public Object getPropertyValue(Object object) {
		// The inherited value is the fallback for features with no special case; the three
		// checksum branches replace it and the other branches return directly.
		Object retObject = super.getPropertyValue(object);
		Object feature = itemPropertyDescriptor.getFeature(object);

		IPasProject pasProject = (IPasProject) object;
		if (feature == PasProjectPackage.Literals.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM) {
			String checkSum = CheckSumFormatter
					.formatFSCheckSum(pasProject.getDisplayFSCheckSum());

			// The suffix logic runs only when a checksum exists and isBuildRequiredFast is true. A
			// stored BUILD_REQUIRED of null or N makes isBuildRequired decide, and its result is
			// stored back as Y or N, with the suffix added for Y. Any other stored value adds the
			// suffix without calling isBuildRequired.
			if (pasProject.getFsProjectChecksum() != null
					&& pasProject.isBuildRequiredFast()) {
				String buildRequired = pasProject
						.getProperty(IPasProject.Prop.BUILD_REQUIRED);
				if (buildRequired == null
						|| buildRequired.equalsIgnoreCase("N")) {
					if (pasProject.isBuildRequired()) {
						pasProject.setProperty(IPasProject.Prop.BUILD_REQUIRED,
								"Y");
						checkSum += " " + Messages.ProjectCompare_ChecksumBuildRequired; //$NON-NLS-1$
					} else {
						pasProject.setProperty(IPasProject.Prop.BUILD_REQUIRED,
								"N");
					}
				} else {
					checkSum += " " + Messages.ProjectCompare_ChecksumBuildRequired; //$NON-NLS-1$
				}
			}
			retObject = checkSum;
		} else if (feature == PasProjectPackage.Literals.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_PARAMETERS_ONLY) {
			// The parameters-only and excluding-parameter-values checksums share getChecksumLabel,
			// which only reads BUILD_REQUIRED and never writes it, unlike the main checksum branch
			// above.
			retObject = getChecksumLabel(pasProject,
					pasProject.getFsProjectChecksumParametersOnly());
		} else if (feature == PasProjectPackage.Literals.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES) {
			retObject = getChecksumLabel(pasProject,
					pasProject.getFsProjectChecksumExcludingParameterValues());
		} else if (feature == PasProjectPackage.Literals.PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE) {
			// Returns the identifier of the project's primary language, the same form that
			// setPropertyValue converts back through getLocaleForidentifier.
			return DiagLanguageUtils
					.getIdentifierForLocale(DiagLanguageUtils
							.getPrimaryDiagLang((IPasProject) pasProject));
		} else if (itemPropertyDescriptor.getFeature(object) == PasProjectPackage.Literals.PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE) {
			String currentValue = DisableOnlineChangeUtils
					.getDisableOnlineChange((IPasProject) pasProject);

			/*
			 * If no value has been stored yet, persist the setting first so
			 * that the user can change it afterwards
			 */
			if (currentValue == null) {
				DisableOnlineChangeUtils.setDisableOnlineChange(
						(IPasProject) pasProject, currentValue);
			}

			// The stored id is shown as text, the form that setPropertyValue maps back through
			// getIdFromText.
			return DisableOnlineChangeUtils.getTextFromId(currentValue);
		} else if (itemPropertyDescriptor.getFeature(object) == PasProjectPackage.Literals.PROJECT_PROPERTIES__PAS_CONNECT_SUB_PROJECT) {
			String currentValue = PASconnectUtils
					.getPASconnectSubProject((IPasProject) pasProject);
			return PASconnectUtils.getTextFromId(currentValue);
		} else if (itemPropertyDescriptor.getFeature(object) == PasProjectPackage.Literals.PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER) {
			return PASconnectUtils
					.getPASconnectExchangeFolder((IPasProject) pasProject);
		} else if (itemPropertyDescriptor.getFeature(object) == PasProjectPackage.Literals.PROJECT_PROPERTIES__PAS_CONNECT_VERSION) {
			return PASconnectUtils
					.getPASconnectVersionLabel((IPasProject) pasProject);
		} else if (itemPropertyDescriptor.getFeature(object) == PasProjectPackage.Literals.PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE) {
			String currentValue = PASDownloadSourceUtils
					.getPASApplyDownloadBackup(pasProject);

			// Shown as option text so that setPropertyValue can map the selection back to an id
			// with getIdFromText.
			return PASDownloadSourceUtils.getTextFromId(currentValue);
		} else if (itemPropertyDescriptor.getFeature(object) == PasProjectPackage.Literals.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE) {
			// The device lookup is told whether the backup option is currently applied.
			return PASDownloadSourceUtils.getDeviceName(pasProject,
					PASDownloadSourceUtils.isApplyDownloadBackup(pasProject));
		} else if (itemPropertyDescriptor.getFeature(object) == PasProjectPackage.Literals.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD) {
			// The password is shown through getDownloadSourcePasswordForDisplay rather than read
			// from the model directly.
			return PASDownloadSourceUtils
					.getDownloadSourcePasswordForDisplay(pasProject);
		}
		return retObject;
	}

	/**
	 * Provides a label for the specified checksum which is appropriate to
	 * display to the user
	 * 
	 * @return the label for the specified checksum.
	 */
	public static String getChecksumLabel(IPasProject pasProject,
			String checksum) {
		// The checksum is formatted with '_' as the separator and MIN_NUM_GROUPS_IN_FS_CHECKSUM as
		// the minimum group count. This method is static, so it can be used without a descriptor.
		String value = CheckSumFormatter.formatFSCheckSum(
				pasProject.getDisplayFSCheckSum(checksum),
				"_", 4,
				MIN_NUM_GROUPS_IN_FS_CHECKSUM);

		// A null checksum gets no suffix. Otherwise the suffix is added when isBuildRequiredFast
		// is true and either BUILD_REQUIRED is stored as Y in any case or isBuildRequired returns
		// true; a stored N still lets isBuildRequired decide.
		if (checksum != null && pasProject.isBuildRequiredFast()) {
			String buildRequired = pasProject
					.getProperty(IPasProject.Prop.BUILD_REQUIRED);
			if ((buildRequired != null && buildRequired.equalsIgnoreCase("Y"))
					|| pasProject.isBuildRequired()) {
				value += ' ' + Messages.ProjectCompare_ChecksumBuildRequired;
			}
		}
		return value;
	}

	// Content provider for the diagnostic language combo box
	class DiagLangContentProvider implements IStructuredContentProvider {
		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		// Input elements for the drop down list
		public Object[] getElements(Object inputElement) {
			// An Object[] input is returned as is, so each array entry becomes one combo item; any
			// other input gives null.
			if (inputElement != null && inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else {
				return null;
			}
		}
	}

	// Label provider for the diagnostic language combo box
	class DiagLangLabelProvider implements ILabelProvider {
		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

		public Image getImage(Object element) {
			return null;
		}

		// Label values for the drop down list
		public String getText(Object element) {
			// Strings are shown unchanged, and a null or non-string element gets an empty label.
			// Listeners are ignored and no images are supplied.
			if (element != null && element instanceof String) {
				return (String) element;
			} else {
				return "";
			}
		}
	}

	/**
	 * Behaves like DiagLangContentProvider, serving the online-change combo.
	 */
	class DisableOnlineChangeContentProvider implements
			IStructuredContentProvider {
		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		// Input elements for the drop down list
		public Object[] getElements(Object inputElement) {
			if (inputElement != null && inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else {
				return null;
			}
		}
	}

	/**
	 * Behaves like DiagLangLabelProvider: listeners are ignored, there are no images, and
	 * non-string elements get an empty label.
	 */
	class DisableOnlineChangeLabelProvider implements ILabelProvider {
		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

		public Image getImage(Object element) {
			return null;
		}

		// Label values for the drop down list
		public String getText(Object element) {
			if (element != null && element instanceof String) {
				return (String) element;
			} else {
				return "";
			}
		}
	}
}
