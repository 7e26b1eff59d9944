/*
 * Supplies the Eclipse property-sheet rows, tree label and icon for a PAS project through EMF's
 * item-provider adapter. On the first getPropertyDescriptors call it builds one cached list by
 * calling a series of add...PropertyDescriptor methods. Each of these reads a current value from
 * the project or from the PASconnect, diagnostic-language, online-change and download-source
 * utility classes, builds an EMF ItemPropertyDescriptor for a PROJECT_PROPERTIES feature, and
 * wraps it in a PasProjectPropertyDescriptor bound to the project. The sub-project and
 * download-source-device rows override the wrapper's reset behaviour so it writes settings through
 * utility classes. notifyChanged turns model changes for a fixed set of feature IDs into
 * label-refresh viewer notifications, and getImage and getText pick the icon and label from
 * project state and name. Every localized string and image comes from the resource locator
 * returned by getResourceLocator.
 */
package com.dravera.pas.platform.logic.pasproject.provider;

import com.dravera.pas.platform.logic.edit.pasproject.provider.PasProjectEditPlugin;
import com.dravera.pas.platform.logic.edit.pasproject.provider.PasProjectPropertyDescriptor;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DiagLanguageUtils;
import com.dravera.pas.platform.logic.util.DisableOnlineChangeUtils;
import com.dravera.pas.platform.logic.util.PASDownloadSourceUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * The descriptor list lives in the inherited itemPropertyDescriptors field, so it is built once
 * per provider instance and then reused. The adapter factory must be a ComposeableAdapterFactory,
 * because every descriptor is created with its root adapter factory through a cast.
 */
public class ProjectPropertiesItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public ProjectPropertiesItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only while the cached list is null. Each row therefore carries the
		// value read at the first call, and later calls return the same list without reading the
		// project again.
		if (itemPropertyDescriptors == null) {
			// The inherited method creates the empty list when it is null. Every add method below
			// appends to that list, so this call must come first or the appends would hit a null
			// list.
			super.getPropertyDescriptors(object);

			// Rows are appended in this order: name and comment, author and directory, versions,
			// approval and dates, checksums, diagnostics, PASconnect, download source, and build
			// time last.
			addNamePropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
			
			addAuthorPropertyDescriptor(object);
			addProjectDirectoryPropertyDescriptor(object);

			addVersionPropertyDescriptor(object);
			addVersionBuiltWithPropertyDescriptor(object);
			addApprovedByPropertyDescriptor(object);
			addCreationDatePropertyDescriptor(object);
			addLastDownloadDatePropertyDescriptor(object);
			addLastModifiedDatePropertyDescriptor(object);
			
			addFsProjectChecksumPropertyDescriptor(object);
			addFsProjectChecksumParametersOnlyPropertyDescriptor(object);
			addFsProjectChecksumExcludingParameterValuesPropertyDescriptor(object);
			
			addDiagLangPropertyDescriptor(object);
			addDisableOnlineChangePropertyDescriptor(object);
			
			addPASconnectSubProjectPropertyDescriptor(object);
			addPasConnectVersionPropertyDescriptor(object);
			addPasConnectExchangeFolderPropertyDescriptor(object);
			
			addApplyDownloadSourcePropertyDescriptor(object);
			addDownloadSourceDevicePropertyDescriptor(object);
			addDownloadSourcePasswordPropertyDescriptor(object);
			
			addBuildTimePropertyDescriptor(object);			
		}
		return itemPropertyDescriptors;
	}
	
	@SuppressWarnings("nls")
	protected void addBuildTimePropertyDescriptor(Object object){
		String buildTime = "";
		// isAssignableFrom on the runtime class acts as an instanceof test for a non-null object.
		// The cast that follows needs the object to be the PasProject implementation, because
		// getBuildTime is read from that class.
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			PasProject pasProject = (PasProject) object;			
			buildTime = pasProject.getBuildTime();
		}
		// A missing build time becomes empty text, so the descriptor is never given a null string
		// here.
		if (buildTime == null) buildTime = "";
		// EMF's ItemPropertyDescriptor constructor takes, in order: the root adapter factory,
		// resource locator, display name, description, feature, isSettable, multiLine,
		// sortChoices, static image, category and filter flags. The value read above goes in the
		// description position, and this row is settable, single-line and unsorted.
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_buildTime_feature"),
				buildTime,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__BUILD_TIME,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		// The wrapper binds the row to the project object. Every row this class appends is wrapped
		// in the same class.
		PasProjectPropertyDescriptor buildTimePropertyDescriptor = new PasProjectPropertyDescriptor(object,
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(buildTimePropertyDescriptor);
	}	

	@SuppressWarnings("nls")
	protected void addNamePropertyDescriptor(Object object) {
		String name = "";
		// The name is read through the IPasProject interface itself, so unlike most rows no
		// PasProject cast is needed. A null name and a non-project object both give empty text.
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			IPasProject pasProject = (IPasProject) object;
			name = pasProject.getName();
		}
		if (name == null) name = "";
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_name_feature"),
				name,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__NAME,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor namePropertyDescriptor = new PasProjectPropertyDescriptor(object, itemPropertyDescriptor);
		itemPropertyDescriptors.add(namePropertyDescriptor);
	}
	
	/**
	 * The comment row is one of seven rows built with multiLine set to true. The others are
	 * author, version, approved-by, apply-download-source and both download-source rows.
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		String comment = "";
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			PasProject pasProject = (PasProject) object;
			comment = pasProject.getComment();
			
		}
		if (comment == null) comment = "";
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_comment_feature"),
				comment,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__COMMENT,
				true,
				true,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor commentPropertyDescriptor = new PasProjectPropertyDescriptor(object, 
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(commentPropertyDescriptor);
	}

	/**
	 * This adds a property descriptor for the Active feature.
	 */
	@SuppressWarnings("unused")
	protected void addActivePropertyDescriptor(Object object) {
		// This row is built with EMF's createItemPropertyDescriptor. Its description comes from
		// the _UI_PropertyDescriptor_description pattern filled with the feature and type keys. It
		// uses the boolean image and reads no value from the project.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_ProjectProperties_active_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProjectProperties_active_feature",
						"_UI_ProjectProperties_type"), PasProjectPackage.Literals.PROJECT_PROPERTIES__ACTIVE, true,
				false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Object Type feature.
	 */
	@SuppressWarnings("unused")
	protected void addObjectTypePropertyDescriptor(Object object) {
		// Built the same way as the active row, but isSettable is false, so this feature cannot be
		// edited from the sheet.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_ProjectProperties_objectType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProjectProperties_objectType_feature",
						"_UI_ProjectProperties_type"), PasProjectPackage.Literals.PROJECT_PROPERTIES__OBJECT_TYPE,
				false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}
	
	@SuppressWarnings("nls")
	protected void addAuthorPropertyDescriptor(Object object) {
		// The author is read from the PasProject. A null author and a non-project object both fall
		// back to empty text.
		String author = "";
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			PasProject pasProject = (PasProject) object;
			author = pasProject.getAuthor();
		}
		if (author == null) author = "";
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_author_feature"),
				author,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__AUTHOR,
				true,
				true,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor authorPropertyDescriptor = new PasProjectPropertyDescriptor(object,itemPropertyDescriptor);
		itemPropertyDescriptors.add(authorPropertyDescriptor);		
	}	

	protected void addProjectDirectoryPropertyDescriptor(Object object) {
		String projectDirectory = "";
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			IPasProject pasProject = (IPasProject) object;
			// The directory is the file-system location of the underlying Eclipse project, turned
			// into the platform's path form by toOSString, for example with backslash separators
			// on Windows. A null string result becomes empty text below.
			projectDirectory = pasProject.getEclipseProject().getLocation().toOSString();
			
		}
		if (projectDirectory == null) projectDirectory = "";

		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_projectDirectory_feature"),
				projectDirectory,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__PROJECT_DIRECTORY,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);	
		PasProjectPropertyDescriptor projectDirectoryPropertyDescriptor = new PasProjectPropertyDescriptor(object,itemPropertyDescriptor);
		itemPropertyDescriptors.add(projectDirectoryPropertyDescriptor);
	}	

	/**
	 * This adds a property descriptor for the Build CRC feature.
	 */
	@SuppressWarnings("unused")
	protected void addBuildCRCPropertyDescriptor(Object object) {
		// A settable, generic-image row built from resource keys alone, with no value read from
		// the project.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_ProjectProperties_buildCRC_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProjectProperties_buildCRC_feature",
						"_UI_ProjectProperties_type"), PasProjectPackage.Literals.PROJECT_PROPERTIES__BUILD_CRC, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Locked By User Name feature.
	 */
	@SuppressWarnings("unused")
	protected void addLockedByUserNamePropertyDescriptor(Object object) {
		// Same pattern as the build CRC row: a settable, generic-image row whose description is
		// filled from the feature and type keys.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ProjectProperties_lockedByUserName_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_lockedByUserName_feature", "_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__LOCKED_BY_USER_NAME, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Version feature.
	 */
	protected void addVersionPropertyDescriptor(Object object) {
		// The version is read from the PasProject, and null becomes empty text before the
		// descriptor is built.
		String version = "";
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			PasProject pasProject = (PasProject) object;
			version = pasProject.getVersion();
		}
		if (version == null) version = ""; //$NON-NLS-1$;
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_version_feature"),
				version,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__VERSION,
				true,
				true,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor versionPropertyDescriptor = new PasProjectPropertyDescriptor(object,
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(versionPropertyDescriptor);
	}

	protected void addVersionBuiltWithPropertyDescriptor(Object object) {
		// Unlike the rows above, the value from getVersionBuiltWith is not normalized, so a null
		// passes into the descriptor as is. Only non-project objects get empty text.
		String versionBuiltWith = null;
		if (object instanceof IPasProject) {
			PasProject pasProject = (PasProject) object;
			versionBuiltWith = pasProject.getVersionBuiltWith();
		}
		else {
			versionBuiltWith = "";
		}
		
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_versionBuiltWith_feature"),
				versionBuiltWith,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__VERSION_BUILT_WITH,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor versionPropertyDescriptor = new PasProjectPropertyDescriptor(object,
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(versionPropertyDescriptor);
	}
	
	// Primary diagnostic language
	@SuppressWarnings("nls")
	protected void addDiagLangPropertyDescriptor(Object object) {
		String diagLang = null;
		if (object instanceof IPasProject) {
			// The language comes from DiagLanguageUtils.getPrimaryDiagLang, which is called
			// without the project, so the value does not depend on which project is passed.
			// Non-project objects get empty text.
			diagLang = DiagLanguageUtils.getPrimaryDiagLang();
		}
		else {
			diagLang = "";
		}
		
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_diagnosticLanguage_feature"),
				diagLang,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor versionPropertyDescriptor = new PasProjectPropertyDescriptor(object,
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(versionPropertyDescriptor);
	}		
	
	// Disable online change
	@SuppressWarnings("nls")
	protected void addDisableOnlineChangePropertyDescriptor(Object object) {
		String disableOnlineChange = null;
		if (object instanceof IPasProject) {
			PasProject pasProject = (PasProject) object;
			// The stored setting is an id. getTextFromId turns it into the text placed in the
			// descriptor, so the row carries readable text rather than the raw id.
			String currentValue = DisableOnlineChangeUtils.getDisableOnlineChange(pasProject);
			disableOnlineChange = DisableOnlineChangeUtils.getTextFromId(currentValue);
		}
		else {
			disableOnlineChange = "";
		}
		
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_disableOnlineChange_feature"),
				disableOnlineChange,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor versionPropertyDescriptor = new PasProjectPropertyDescriptor(object,
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(versionPropertyDescriptor);
	}	

	@SuppressWarnings("nls")
	protected void addPASconnectSubProjectPropertyDescriptor(Object object) {
		// The id is turned into text the same way as in the online-change row. pasProject stays
		// null for closed or non-project objects, and that null later selects the inherited set
		// and reset behaviour.
		String pasConnectSubProject = null;
		PasProject pasProject = null;
		
		// A closed project has no folders to read the PASconnect properties from.
		if (object instanceof IPasProject && ((IPasProject) object).isEclipseProjectOpen()) {
			pasProject = (PasProject) object;
			String currentValue = PASconnectUtils.getPASconnectSubProject(pasProject);
			pasConnectSubProject = PASconnectUtils.getTextFromId(currentValue);
		} else {
			pasConnectSubProject = "";
		}

		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_pasConnectSubProject_feature"),
				pasConnectSubProject,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__PAS_CONNECT_SUB_PROJECT,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		
		// Copied to a final local so the anonymous subclass below can capture it.
		final PasProject pasProjectFinal = pasProject;
		
		// "N" is the unset value of the sub project setting
		PasProjectPropertyDescriptor versionPropertyDescriptor = new PasProjectPropertyDescriptor(object, itemPropertyDescriptor) {
			@Override
			public boolean isPropertySet(Object object) {
				// For example, a stored setting of "n" or "N" gives false, and any other value
				// such as "Y" gives true. The setting is read again on each call, so the result
				// follows changes made after the list was cached.
				boolean result;
			
				if (pasProjectFinal !=null) {
					String currentSetting = PASconnectUtils.getPASconnectSubProject(pasProjectFinal);
					result = !"N".equalsIgnoreCase(currentSetting);
				}
				else {
					result = super.isPropertySet(object);
				}
				return result;
			}
			
			@Override
			public void resetPropertyValue(Object object) {
				if (pasProjectFinal != null) {
					// Resetting writes "N" back through PASconnectUtils, which is exactly the
					// value isPropertySet treats as unset.
					PASconnectUtils.setPASconnectSubProject(pasProjectFinal, "N");
				}
				else {
					super.resetPropertyValue(object);
				}
			}

		};
		
		
		itemPropertyDescriptors.add(versionPropertyDescriptor);
	}

	@SuppressWarnings("nls")
	protected void addPasConnectVersionPropertyDescriptor(Object object) {
		String pasConnectVersion = null;
		// For a project, the version comes from PASconnectUtils. Otherwise the fixed text "1.3.*"
		// is used rather than empty text.
		if (object instanceof IPasProject) {
			PasProject pasProject = (PasProject) object;

			pasConnectVersion = PASconnectUtils.getPASconnectVersion(pasProject);
		} else {
			pasConnectVersion = "1.3.*";
		}

		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_pasConnectVersion_feature"),
				pasConnectVersion,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__PAS_CONNECT_VERSION,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor versionPropertyDescriptor = new PasProjectPropertyDescriptor(object,
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(versionPropertyDescriptor);
	}

	@SuppressWarnings("nls")
	protected void addPasConnectExchangeFolderPropertyDescriptor(Object object) {

		PasProject pasProject = null;
		String exchangeFolder = "";
		// Any IPasProject takes its exchange folder from PASconnectUtils. The else branch repeats
		// the empty default set above.
		if (object instanceof IPasProject) {
			pasProject = (PasProject) object;
			// The exchange folder, as the row's value shows it ("-" unless a PASconnect sub project).
			exchangeFolder = PASconnectUtils.getPASconnectExchangeFolder(pasProject);
		} else {
			exchangeFolder = "";
		}

		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_pasConnectExchangeFolder_feature"),
				exchangeFolder,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor versionPropertyDescriptor = new PasProjectPropertyDescriptor(object,
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(versionPropertyDescriptor);
	}
	
	@SuppressWarnings("nls")
	protected void addDownloadSourcePasswordPropertyDescriptor(Object object) {
		String dldSrcPwd = "";
	
		// The value is read from the PasProject, and null becomes empty text. The display name
		// uses a key ending in _SKIP_KEY, and the row is settable and multi-line like the other
		// download-source rows.
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			PasProject pasProject = (PasProject) object;
			dldSrcPwd = pasProject.getDownloadSourcePassword();
		}
		if (dldSrcPwd == null) dldSrcPwd = "";
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_downloadSourcePassword_feature_SKIP_KEY"),
				dldSrcPwd,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD,
				true,
				true,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor dldSrcPwdPropertyDescriptor = new PasProjectPropertyDescriptor(object, 
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(dldSrcPwdPropertyDescriptor);
	}	
	
	@SuppressWarnings("nls")
	protected void addDownloadSourceDevicePropertyDescriptor(Object object) {
		String dldSrcDevice = "";
	
		// Precondition: the object must be a PasProject, since it is cast before the type test.
		// The anonymous descriptor below captures this variable as the target of its reset writes.
		IPasProject pasProject = (PasProject) object;
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			dldSrcDevice = ((PasProject) object).getDownloadSourceDevice();
		}
		// A missing device becomes "-". This is the same placeholder the reset below writes when
		// the project has no SSP devices.
		if (dldSrcDevice == null) dldSrcDevice = "-";
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_downloadSourceDevice_feature_SKIP_KEY"),
				dldSrcDevice,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE,
				true,
				true,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		
		PasProjectPropertyDescriptor versionPropertyDescriptor = new PasProjectPropertyDescriptor(object, 
				itemPropertyDescriptor) 
			{
				// Overridden only to delegate, so the set test is the inherited one.
				@Override public boolean isPropertySet(Object object) {
				    	return super.isPropertySet(object);
				}
				
				// Resetting picks a default among the project's SSP devices, or "-" if there are none
				@Override
				public void resetPropertyValue(Object object) {
					if (pasProject !=null) {
						List<String> deviceNames = new ArrayList<String>();
						// The SSP device service is looked up from PASServicePlugin on each reset.
						// The devices are listed for the object passed to resetPropertyValue,
						// while the writes go to the captured project.
						ISSPDeviceService sspDeviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
						List<ISSPDevice> sspDevices = sspDeviceService.getAllSSPDevices((IPasProject) object);
						// For example, devices named A and B give a two-element array {A, B} in
						// the service's list order, which is passed to setDefaultDeviceForBackup.
						// An empty list skips that call and stores "-" instead.
						if (!sspDevices.isEmpty()) {
							for (ISSPDevice device : sspDevices) {
								deviceNames.add(device.getName());
							}
							PASDownloadSourceUtils.setDefaultDeviceForBackup(pasProject, deviceNames.toArray(new String[deviceNames.size()]));
						}
						else {
							PASDownloadSourceUtils.setDeviceBackup(pasProject, "-");
						}
					}
					else {
						super.resetPropertyValue(object);
					}
				}
			};
		itemPropertyDescriptors.add(versionPropertyDescriptor);
	}	

	@SuppressWarnings("nls")
	protected void addApplyDownloadSourcePropertyDescriptor(Object object) {
		String applyDldSrc = "";
	
		if (object instanceof IPasProject) {
			PasProject pasProject = (PasProject) object;
			applyDldSrc = PASDownloadSourceUtils.getPASApplyDownloadBackup(pasProject);
		}
		// For example, a project with no stored setting yields null or empty text, and both become
		// "N", so the row never carries an empty value. A stored "Y" passes through unchanged.
		if (applyDldSrc == null || applyDldSrc.equals("")) applyDldSrc = "N";
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_applyDownloadSource_feature"),
				applyDldSrc,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE,
				true,
				true,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor approvedByPropertyDescriptor = new PasProjectPropertyDescriptor(object, 
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(approvedByPropertyDescriptor);
	}	

	// User approval
	@SuppressWarnings("nls")
	protected void addApprovedByPropertyDescriptor(Object object) {
		String approvedBy = "";
		// The approver is read from the PasProject, and null or a non-project object gives empty
		// text. This row is settable and multi-line.
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			PasProject pasProject = (PasProject) object;
			approvedBy = pasProject.getApprovedBy();
		}
		if (approvedBy == null) approvedBy = "";
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_approvedBy_feature"),
				approvedBy,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__APPROVED_BY,
				true,
				true,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor approvedByPropertyDescriptor = new PasProjectPropertyDescriptor(object, 
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(approvedByPropertyDescriptor);
	}	
	
	// Creation date of the project
	@SuppressWarnings("nls")
	protected void addCreationDatePropertyDescriptor(Object object) {
		String creationDate = "";
		// Dates are passed on as the strings PasProject returns, with no parsing or formatting
		// here. A null date becomes empty text.
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			PasProject pasProject = (PasProject) object;
			creationDate = pasProject.getCreationDate();
		}
		if (creationDate == null) creationDate = "";
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_creationDate_feature"),
				creationDate,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__CREATION_DATE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor creationDatePropertyDescriptor = new PasProjectPropertyDescriptor(object, 
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(creationDatePropertyDescriptor);
	}		
	
	@SuppressWarnings("nls")
	protected void addLastDownloadDatePropertyDescriptor(Object object) {
		String lastDownloadDate = "";
		// Read and normalized the same way as the creation date. The row is settable and
		// single-line.
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			PasProject pasProject = (PasProject) object;
			lastDownloadDate = pasProject.getLastDownloadDate();
		}
		if (lastDownloadDate == null) lastDownloadDate = "";
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_lastDownloadDate_feature"),
				lastDownloadDate,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__LAST_DOWNLOAD_DATE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor lastDownloadDatePropertyDescriptor = new PasProjectPropertyDescriptor(object, 
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(lastDownloadDatePropertyDescriptor);
	}	

	// Last modification date of the project
	@SuppressWarnings("nls")
	protected void addLastModifiedDatePropertyDescriptor(Object object) {
		String lastModifiedDate = "";
		// Same handling as the other two date rows: the string from PasProject, with null replaced
		// by empty text.
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			PasProject pasProject = (PasProject) object;
			lastModifiedDate = pasProject.getLastModifiedDate();
		}
		if (lastModifiedDate == null) lastModifiedDate = "";
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_lastModifiedDate_feature"),
				lastModifiedDate,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__LAST_MODIFIED_DATE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor lastModifiedDatePropertyDescriptor = new PasProjectPropertyDescriptor(object, 
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(lastModifiedDatePropertyDescriptor);
	}	
	
	@SuppressWarnings("nls")
	protected void addFsProjectChecksumPropertyDescriptor(Object object) {
		String fsProjectChecksum = "";
		if (IPasProject.class.isAssignableFrom(object.getClass())) {
			PasProject pasProject = (PasProject) object;
			// The checksum string comes from getDisplayFSCheckSum, and null becomes empty text.
			fsProjectChecksum = pasProject.getDisplayFSCheckSum();
		}
		if (fsProjectChecksum == null) fsProjectChecksum = "";
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProjectProperties_fsProjectChecksum_feature"),
				fsProjectChecksum,
				PasProjectPackage.Literals.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null);
		PasProjectPropertyDescriptor fsProjectChecksumPropertyDescriptor = new PasProjectPropertyDescriptor(object, 
				itemPropertyDescriptor);
		itemPropertyDescriptors.add(fsProjectChecksumPropertyDescriptor);
	}			
	
	protected void addFsProjectChecksumParametersOnlyPropertyDescriptor(Object object){
		// This row and the next read no value from the project. They use EMF's
		// createItemPropertyDescriptor with isSettable false, so the sheet cannot edit them.
		ItemPropertyDescriptor itemPropertyDescriptor = createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString("_UI_ProjectProperties_fsProjectChecksumParametersOnly_feature"), 
				getString("_UI_PropertyDescriptor_description", "_UI_ProjectProperties_fsProjectChecksumParametersOnly_feature", "_UI_ProjectProperties_type"), 
				PasProjectPackage.Literals.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_PARAMETERS_ONLY, false, false, false, 
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null);
		itemPropertyDescriptors.add(new PasProjectPropertyDescriptor(object, itemPropertyDescriptor));
	}	

	protected void addFsProjectChecksumExcludingParameterValuesPropertyDescriptor(Object object){
		// Same construction as the parameters-only checksum row, differing only in its feature and
		// resource keys.
		ItemPropertyDescriptor itemPropertyDescriptor = createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString("_UI_ProjectProperties_fsProjectChecksumExcludingParameterValues_feature"), 
				getString("_UI_PropertyDescriptor_description", "_UI_ProjectProperties_fsProjectChecksumExcludingParameterValues_feature", "_UI_ProjectProperties_type"), 
				PasProjectPackage.Literals.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES, false, false, false, 
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null);
		itemPropertyDescriptors.add(new PasProjectPropertyDescriptor(object, itemPropertyDescriptor));
	}	
	
	/**
	 * This returns the project image for its state: closed, corrupt, active or inactive.
	 */
	public Object getImage(Object object) {
		// The checks run in a fixed order: a closed project gets the closed icon even if it is
		// corrupt, and corruption is checked before activity. For example, an open, non-corrupt,
		// inactive project gets InactiveProject. Each branch casts the object to PasProject.
		if (!((PasProject) object).isEclipseProjectOpen()) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/ClosedProject")); //$NON-NLS-1$
		} else if (((PasProject) object).isProjectCorruptOnDisk()) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/CorruptProject")); //$NON-NLS-1$
		}
		if (((PasProject) object).isActive())
			return overlayImage(object, getResourceLocator().getImage("full/obj16/Project")); //$NON-NLS-1$
		else
			return overlayImage(object, getResourceLocator().getImage("full/obj16/InactiveProject")); //$NON-NLS-1$
	}
	
	/**
	 * This returns the label text for the adapted class.
	 */
	@SuppressWarnings("nls")
	public String getText(Object object) {
		// This casts to ProjectProperties, while the property rows cast to PasProject. For
		// example, the name "Alpha" gives the type string plus " Alpha", and a null or empty name
		// gives the type string alone.
		String label = ((ProjectProperties) object).getName();
		return label == null || label.length() == 0
				? getString("_UI_ProjectProperties_type")
				: getString("_UI_ProjectProperties_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any notification is fired, so viewers refreshed by it
		// see current children.
		updateChildren(notification);

		// Feature IDs are resolved relative to ProjectProperties. IDs 0 to 12 and 17 fire a
		// notification with contentRefresh false and labelUpdate true, then return without calling
		// super. For example, a change to ID 5 refreshes only the label, while ID 13 falls through
		// to the inherited handling.
		switch (notification.getFeatureID(ProjectProperties.class)) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 17:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Adds nothing beyond what the inherited method collects.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// This shared plug-in instance serves every getString key and image path used in this
		// class.
		return PasProjectEditPlugin.INSTANCE;
	}

}
