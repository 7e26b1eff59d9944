/*
 * Adapts a LibraryElement model object for EMF editors, supplying its property-sheet descriptors,
 * tree children, icon, label, viewer refreshes and new-child choices. getPropertyDescriptors and
 * getChildrenFeatures each build a cached list on their first call by letting the superclass
 * create it and then appending this class's entries. Each add...PropertyDescriptor method appends
 * one descriptor whose texts come from getResourceLocator, and several go through the create...
 * factory methods at the end so that chosen features get their own descriptor class. notifyChanged
 * turns a changed feature ID into either a label update or a content refresh for viewers.
 */
package com.dravera.pas.librarymanagement.provider;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.platform.library.model.provider.LibElementItemProvider;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.librarymanagement.LibraryElement} object.
 */
public class LibraryElementItemProvider extends LibElementItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public LibraryElementItemProvider(AdapterFactory adapterFactory) {
		// The factory is kept by the superclass as adapterFactory; every add...PropertyDescriptor
		// method casts it to ComposeableAdapterFactory, so callers must pass a composeable factory
		// or building descriptors fails with a ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only on the first call; later calls return the cached list unchanged,
		// so the object passed on that first call is the one the add methods receive.
		if (itemPropertyDescriptors == null) {
			// The superclass call is what creates the descriptor list; the clear below relies on
			// it being non-null afterwards.
			super.getPropertyDescriptors(object);
			// drop the descriptors added by the super class and build an own list
			itemPropertyDescriptors.clear();

			// Descriptors land in the list in the order of these calls. Of the fourteen calls,
			// addCommentPropertyDescriptor appends nothing, so the finished list holds thirteen
			// descriptors.
			addTypePropertyDescriptor(object);
			addToolInterfaceNamePropertyDescriptor(object);
			addVersionPropertyDescriptor(object);
			addPaletteVisibilityPropertyDescriptor(object);
			addUsedEditorsPropertyDescriptor(object);
			addValuePropertyDescriptor(object);
			addMinFirmwareVersionPropertyDescriptor(object);
			addMinPASVersionPropertyDescriptor(object);
			addManufacturerNamePropertyDescriptor(object);
			addSafetyStatePropertyDescriptor(object);
			addDeploymentRestrictionPropertyDescriptor(object);
			addFsChecksumPropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
			addLastModificationDatePropertyDescriptor(object);
		}
		// Returns the same list instance on every call, so changes a caller makes to it persist in
		// the cache.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Safety State feature.
	 *
	 */
	protected void addSafetyStatePropertyDescriptor(Object object) {
		// Uses the root of the composed adapter factory so labels and icons of referenced values
		// come from the whole factory chain. The description argument fills the
		// "_UI_PropertyDescriptor_description" pattern with the localized feature name and type
		// name. The three false flags are isSettable, multiLine and sortChoices, so this row is
		// read-only; category and filter flags are null.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_safetyState_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_safetyState_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__SAFETY_STATE, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Description feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	protected void addDescriptionPropertyDescriptor(Object object) {
		// Same read-only, single-line, unsorted pattern as the safety state descriptor, bound to
		// the description feature.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_description_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_description_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__DESCRIPTION, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Manufacturer Name feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	protected void addManufacturerNamePropertyDescriptor(Object object) {
		// Read-only descriptor for the manufacturer name, built with the default descriptor class.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_manufacturerName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_manufacturerName_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__MANUFACTURER_NAME, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Value feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	protected void addValuePropertyDescriptor(Object object) {
		// Differs from its siblings only in the icon: INTEGRAL_VALUE_IMAGE marks an integer-valued
		// property instead of the generic value icon. The row is read-only.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_value_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_value_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__VALUE, false, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Version feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	protected void addVersionPropertyDescriptor(Object object) {
		// Read-only descriptor for the version feature, using the generic value icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_version_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_version_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__VERSION, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Type feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 */
	protected void addTypePropertyDescriptor(Object object) {
		// Read-only descriptor for the type feature; it is the first entry getPropertyDescriptors
		// appends after clearing the list.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_type_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_type_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__TYPE, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Min Firmware Version feature.
	 *
	 */
	protected void addMinFirmwareVersionPropertyDescriptor(Object object) {
		// Read-only descriptor for the minimum firmware version, built with the default descriptor
		// class.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_minFirmwareVersion_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_minFirmwareVersion_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__MIN_FIRMWARE_VERSION, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Elementlocation feature.
	 *
	 */
	protected void addElementlocationPropertyDescriptor(Object object) {
		// Read-only descriptor for the elementlocation feature, same argument pattern as the
		// others.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_elementlocation_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_elementlocation_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__ELEMENTLOCATION, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Fs Checksum feature.
	 *
	 */
	protected void addFsChecksumPropertyDescriptor(Object object) {
		// Goes through createChecksumItemPropertyDescriptor, so this row is a
		// ChecksumItemPropertyDescriptor instead of the default class; it stays read-only.
		itemPropertyDescriptors.add(createChecksumItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_fsChecksum_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_fsChecksum_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__FS_CHECKSUM, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Customer Exclusive feature.
	 *
	 */
	protected void addCustomerExclusivePropertyDescriptor(Object object) {
		// Read-only descriptor for the customer exclusive feature, built with the default
		// descriptor class.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_customerExclusive_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_customerExclusive_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__CUSTOMER_EXCLUSIVE, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Element Name feature.
	 *
	 */
	protected void addElementNamePropertyDescriptor(Object object) {
		// Read-only descriptor for the element name feature.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_elementName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_elementName_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__ELEMENT_NAME, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Tool Interface Name feature.
	 *
	 */
	protected void addToolInterfaceNamePropertyDescriptor(Object object) {
		// Read-only descriptor for the tool interface name; getPropertyDescriptors appends it
		// second.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_toolInterfaceName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_toolInterfaceName_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__TOOL_INTERFACE_NAME, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Used Programming Language feature.
	 *
	 */
	protected void addUsedProgrammingLanguagePropertyDescriptor(Object object) {
		// Read-only descriptor for the used programming language feature.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_usedProgrammingLanguage_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_usedProgrammingLanguage_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Deployment Restriction feature.
	 *
	 */
	protected void addDeploymentRestrictionPropertyDescriptor(Object object) {
		// Built by createDeploymentRestrictionPropertyDescriptor, so the row uses
		// DeploymentRestrictionPropertyDescriptor; isSettable is false.
		itemPropertyDescriptors.add(createDeploymentRestrictionPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_deploymentRestriction_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_deploymentRestriction_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__DEPLOYMENT_RESTRICTION, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Element Location Type feature.
	 *
	 */
	protected void addElementLocationTypePropertyDescriptor(Object object) {
		// Unlike the descriptors above, isSettable is true here, so the element location type can
		// be edited; multiLine and sortChoices stay false.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_elementLocationType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_elementLocationType_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__ELEMENT_LOCATION_TYPE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Signature feature.
	 *
	 */
	protected void addSignaturePropertyDescriptor(Object object) {
		// Editable descriptor (isSettable true) for the signature feature, built with the default
		// descriptor class.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_signature_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_signature_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__SIGNATURE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Palette Visibility feature.
	 *
	 */
	protected void addPaletteVisibilityPropertyDescriptor(Object object) {
		// Editable and built by createPaletteVisibilityPropertyDescriptor, so the row uses
		// PaletteVisibilityPropertyDescriptor.
		itemPropertyDescriptors.add(createPaletteVisibilityPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_paletteVisibility_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_paletteVisibility_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__PALETTE_VISIBILITY, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Small Icon feature.
	 *
	 */
	protected void addSmallIconPropertyDescriptor(Object object) {
		// Editable descriptor for the small icon feature.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_smallIcon_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_smallIcon_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__SMALL_ICON, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Large Icon feature.
	 *
	 */
	protected void addLargeIconPropertyDescriptor(Object object) {
		// Editable descriptor for the large icon feature.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_largeIcon_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_largeIcon_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__LARGE_ICON, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Element Type feature.
	 *
	 */
	protected void addElementTypePropertyDescriptor(Object object) {
		// Editable descriptor for the element type feature.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_elementType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_elementType_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__ELEMENT_TYPE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Used Programming Language Type feature.
	 *
	 */
	protected void addUsedProgrammingLanguageTypePropertyDescriptor(Object object) {
		// Editable descriptor for the used programming language type feature; the description
		// pattern takes the same two keys as the others, only wrapped differently.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_usedProgrammingLanguageType_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_LibraryElement_usedProgrammingLanguageType_feature", "_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE_TYPE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Min PAS Version feature.
	 *
	 */
	protected void addMinPASVersionPropertyDescriptor(Object object) {
		// Editable and built by createMinimumPASVersionPropertyDescriptor, so the row uses
		// MinimumPASVersionPropertyDescriptor.
		itemPropertyDescriptors.add(createMinimumPASVersionPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_minPASVersion_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_minPASVersion_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__MIN_PAS_VERSION, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Used Editors feature.
	 *
	 */
	protected void addUsedEditorsPropertyDescriptor(Object object) {
		// Editable and built by createUsedEditorsPropertyDescriptor, so the row uses
		// UsedEditorsPropertyDescriptor.
		itemPropertyDescriptors.add(createUsedEditorsPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_usedEditors_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_usedEditors_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__USED_EDITORS, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Stays in the call sequence of getPropertyDescriptors yet appends nothing, so the cached list
	 * never gets a descriptor for the comment feature; being protected, a subclass can override it
	 * to append one.
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		// adds no descriptor, so the comment is not shown
	}

	/**
	 * This adds a property descriptor for the Last Modification Date feature.
	 *
	 */
	protected void addLastModificationDatePropertyDescriptor(Object object) {
		// Built by createLastModificationDatePropertyDescriptor and read-only; it is the last
		// descriptor getPropertyDescriptors appends.
		itemPropertyDescriptors.add(createLastModificationDatePropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_LibraryElement_lastModificationDate_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_LibraryElement_lastModificationDate_feature",
						"_UI_LibraryElement_type"),
				LibraryManagementPackage.Literals.LIBRARY_ELEMENT__LAST_MODIFICATION_DATE, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Cached like the property descriptors: built once on the first call, after which the same
		// collection is returned.
		if (this.childrenFeatures == null) {
			// The superclass creates the collection and adds its own features first, so the two
			// below come after the inherited ones.
			super.getChildrenFeatures(object);
			// Registering dependencies and attach points as children features makes their
			// contained objects appear as tree children and lets add, remove and move commands
			// pick these features.
			this.childrenFeatures.add(LibraryManagementPackage.Literals.LIBRARY_ELEMENT__DEPENDENCIES);
			this.childrenFeatures.add(LibraryManagementPackage.Literals.LIBRARY_ELEMENT__ATTACH_POINTS);
		}
		// Later calls skip the block, so the two features are added only once per provider.
		return this.childrenFeatures;
	}

	/**
	 * Only delegates; the override changes nothing about which feature is chosen for a child.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the LibraryElement icon. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		// overlayImage lets the framework lay extra decorations over the base icon, which is
		// loaded from this plugin's resources under the path given.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/LibraryElement")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		// The object must be a LibraryElement, or the cast throws a ClassCastException.
		String label = ((LibraryElement) object).getName();
		// A null or empty name gives just the localized type label; otherwise the label, one space
		// and the name. For a name "Motor" the text is the type label followed by " Motor".
		return label == null || label.length() == 0 ? getString("_UI_LibraryElement_type") : getString("_UI_LibraryElement_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating
	 * a viewer notification, which it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 */

	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed first so that viewers reacting to the notifications below
		// see current children.
		updateChildren(notification);

		// The feature ID is taken relative to LibraryElement, so the case numbers are positions of
		// features within that class.
		switch (notification.getFeatureID(LibraryElement.class)) {
		// These 25 IDs (7, 9 to 21, and 23 to 33) raise a viewer notification with contentRefresh
		// false and labelUpdate true: only the element's label is redrawn, its children are not
		// reloaded.
		case 7:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			// Returning here means super.notifyChanged is not called for these IDs.
			return;
		// IDs 8 and 22 raise contentRefresh true with labelUpdate false, so the element's subtree
		// is reloaded but its label is not updated.
		case 8:
		case 22:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		// Any ID not listed above, including one outside LibraryElement, is left to the
		// superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created
	 * under this object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The superclass adds its own choices first, so the four below follow them in the list.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each parameter pairs a containment feature with a fresh instance; this one offers a new
		// Library under the children feature inherited from the framework base object.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				LibraryManagementFactory.eINSTANCE.createLibrary()));

		// Offers a new LibraryElement under the same children feature, so library elements can
		// nest.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				LibraryManagementFactory.eINSTANCE.createLibraryElement()));

		// Offers a new Dependency under the dependencies feature, matching one of the two children
		// features registered in getChildrenFeatures.
		newChildDescriptors.add(createChildParameter(LibraryManagementPackage.Literals.LIBRARY_ELEMENT__DEPENDENCIES,
				LibraryManagementFactory.eINSTANCE.createDependency()));

		// Offers a new AttachPoint under the attach points feature, the other children feature
		// registered in getChildrenFeatures.
		newChildDescriptors

				.add(createChildParameter(LibraryManagementPackage.Literals.LIBRARY_ELEMENT__ATTACH_POINTS,
						LibraryManagementFactory.eINSTANCE.createAttachPoint()));
	}

	/**
	 * Return the resource locator for this item provider's resources. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString key and image path in this class is resolved against this edit plugin,
		// so those keys must exist in its resources.
		return LibraryManagementEditPlugin.INSTANCE;
	}

	/**
	 * Each create... factory passes all eleven arguments through unchanged and only picks the
	 * class; being protected, a subclass can override one to swap the class for that feature.
	 */
	protected ItemPropertyDescriptor createChecksumItemPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage, String category,
			String[] filterFlags) {
		return new ChecksumItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, description, feature,
				isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

	/**
	 * Used only by addDeploymentRestrictionPropertyDescriptor; passes every argument through to
	 * DeploymentRestrictionPropertyDescriptor.
	 */
	protected ItemPropertyDescriptor createDeploymentRestrictionPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage, String category,
			String[] filterFlags) {
		return new DeploymentRestrictionPropertyDescriptor(adapterFactory, resourceLocator, displayName, description,
				feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

	/**
	 * Used only by addPaletteVisibilityPropertyDescriptor; passes every argument through to
	 * PaletteVisibilityPropertyDescriptor.
	 */
	protected ItemPropertyDescriptor createPaletteVisibilityPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage, String category,
			String[] filterFlags) {
		return new PaletteVisibilityPropertyDescriptor(adapterFactory, resourceLocator, displayName, description,
				feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

	/**
	 * Used only by addUsedEditorsPropertyDescriptor; passes every argument through to
	 * UsedEditorsPropertyDescriptor.
	 */
	protected ItemPropertyDescriptor createUsedEditorsPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage, String category,
			String[] filterFlags) {
		return new UsedEditorsPropertyDescriptor(adapterFactory, resourceLocator, displayName, description, feature,
				isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

	/**
	 * Used only by addLastModificationDatePropertyDescriptor; passes every argument through to
	 * LastModificationDatePropertyDescriptor.
	 */
	protected ItemPropertyDescriptor createLastModificationDatePropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage, String category,
			String[] filterFlags) {
		return new LastModificationDatePropertyDescriptor(adapterFactory, resourceLocator, displayName, description,
				feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

	/**
	 * Used only by addMinPASVersionPropertyDescriptor; passes every argument through to
	 * MinimumPASVersionPropertyDescriptor.
	 */
	protected ItemPropertyDescriptor createMinimumPASVersionPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage, String category,
			String[] filterFlags) {
		return new MinimumPASVersionPropertyDescriptor(adapterFactory, resourceLocator, displayName, description,
				feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}
}
