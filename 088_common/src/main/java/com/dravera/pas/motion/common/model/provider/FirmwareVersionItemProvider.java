package com.dravera.pas.motion.common.model.provider;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.FirmwareVersion;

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
 * This is the item provider adapter for a {@link com.dravera.pas.motion.common.model.FirmwareVersion} object.
 */
public class FirmwareVersionItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public FirmwareVersionItemProvider(AdapterFactory adapterFactory) {
		// The factory is later cast to ComposeableAdapterFactory when descriptors are built, so it
		// must be of that type.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once per provider and cached; every later call returns the same
		// list.
		if (itemPropertyDescriptors == null) {
			// The super call creates the list the add methods append to, so it must run first.
			super.getPropertyDescriptors(object);

			// The five calls fix the display order of the properties.
			addMainversionPropertyDescriptor(object);
			addSubversionPropertyDescriptor(object);
			addSuffixPropertyDescriptor(object);
			addTestVersionPropertyDescriptor(object);
			addFirmwareStringPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Mainversion feature.
	 */
	protected void addMainversionPropertyDescriptor(Object object) {
		// All five FirmwareVersion properties are editable, single-line and unsorted, and shown
		// with the generic value image.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_FirmwareVersion_mainversion_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_FirmwareVersion_mainversion_feature", "_UI_FirmwareVersion_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						ConfigurationModelPackage.Literals.FIRMWARE_VERSION__MAINVERSION, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Subversion feature.
	 */
	protected void addSubversionPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_FirmwareVersion_subversion_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_FirmwareVersion_subversion_feature", "_UI_FirmwareVersion_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						ConfigurationModelPackage.Literals.FIRMWARE_VERSION__SUBVERSION, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Suffix feature.
	 */
	protected void addSuffixPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_FirmwareVersion_suffix_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_FirmwareVersion_suffix_feature", "_UI_FirmwareVersion_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						ConfigurationModelPackage.Literals.FIRMWARE_VERSION__SUFFIX, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Test Version feature.
	 */
	protected void addTestVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_FirmwareVersion_testVersion_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_FirmwareVersion_testVersion_feature", "_UI_FirmwareVersion_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						ConfigurationModelPackage.Literals.FIRMWARE_VERSION__TEST_VERSION, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Firmware String feature.
	 */
	protected void addFirmwareStringPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_FirmwareVersion_firmwareString_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_FirmwareVersion_firmwareString_feature", "_UI_FirmwareVersion_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						ConfigurationModelPackage.Literals.FIRMWARE_VERSION__FIRMWARE_STRING, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the FirmwareVersion image.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/FirmwareVersion")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// Only the main version appears in the label: null or empty gives the type name alone,
		// otherwise the type name plus a space and the value, so "3" becomes "Firmware Version 3".
		String label = ((FirmwareVersion) object).getMainversion();
		// Because the label shows just the main version, two versions differing only in subversion
		// or suffix look alike in a tree.
		return label == null || label.length() == 0 ? getString("_UI_FirmwareVersion_type") : //$NON-NLS-1$
				getString("_UI_FirmwareVersion_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature IDs 0 to 4 are taken to cover all five properties, and each change triggers a
		// label update without a content refresh.
		switch (notification.getFeatureID(FirmwareVersion.class)) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any feature outside that range is passed to the base class unchanged.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// No child descriptors are added beyond those of the base class.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Strings and images for this provider come only from this plugin's resources.
		return MotionEditPlugin.INSTANCE;
	}

}
