package com.dravera.pas.motion.common.model.provider;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EObjectItemProvider;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.emf.ecore.provider.EObjectItemProvider;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.motion.common.model.MotionDevice} object.
 */
public class MotionDeviceItemProvider
	extends EObjectItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public MotionDeviceItemProvider(AdapterFactory adapterFactory) {
		// This provider extends EObjectItemProvider rather than ItemProviderAdapter directly, so
		// its behaviour inherits whatever that class adds; the factory must still be a
		// ComposeableAdapterFactory because of the cast used in the add methods.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once and then reused for every object this provider adapts.
		if (itemPropertyDescriptors == null) {
			// The super call creates the list; the base class may already place its own
			// descriptors in it before these are appended.
			super.getPropertyDescriptors(object);

			// The nine calls fix the property order in a property sheet.
			addConnectionPropertiesPropertyDescriptor(object);
			addDriveMotionCapabilityPropertyDescriptor(object);
			addControllerMotionCapabilityPropertyDescriptor(object);
			addDeviceTypePropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addCommunicationModePropertyDescriptor(object);
			addDeviceIdPropertyDescriptor(object);
			addCommunicationCapabilityPropertyDescriptor(object);
			addConnectorsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Connection Properties feature.
	 */
	protected void addConnectionPropertiesPropertyDescriptor(Object object) {
		// The third flag true makes this property sortable, and the null image is passed because a
		// reference feature gets its image from the value's provider instead of a generic value
		// icon.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_MotionDevice_connectionProperties_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_MotionDevice_connectionProperties_feature", "_UI_MotionDevice_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						ConfigurationModelPackage.Literals.MOTION_DEVICE__CONNECTION_PROPERTIES, true, false, true,
						null, null, null));
	}

	/**
	 * This adds a property descriptor for the Drive Motion Capability feature.
	 */
	protected void addDriveMotionCapabilityPropertyDescriptor(Object object) {
		// Like connection properties, this descriptor is sortable and takes its image from the
		// referenced value.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_MotionDevice_driveMotionCapability_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_MotionDevice_driveMotionCapability_feature", "_UI_MotionDevice_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						ConfigurationModelPackage.Literals.MOTION_DEVICE__DRIVE_MOTION_CAPABILITY, true, false, true,
						null, null, null));
	}

	/**
	 * This adds a property descriptor for the Controller Motion Capability feature.
	 */
	protected void addControllerMotionCapabilityPropertyDescriptor(Object object) {
		// Sortable and imageless like the other capability references.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_MotionDevice_controllerMotionCapability_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_MotionDevice_controllerMotionCapability_feature", "_UI_MotionDevice_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						ConfigurationModelPackage.Literals.MOTION_DEVICE__CONTROLLER_MOTION_CAPABILITY, true, false,
						true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Device Type feature.
	 */
	protected void addDeviceTypePropertyDescriptor(Object object) {
		// Attribute-like properties such as this one use the generic value image and are not
		// sorted.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_MotionDevice_deviceType_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_MotionDevice_deviceType_feature", "_UI_MotionDevice_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						ConfigurationModelPackage.Literals.MOTION_DEVICE__DEVICE_TYPE, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_MotionDevice_name_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description", "_UI_MotionDevice_name_feature", "_UI_MotionDevice_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				ConfigurationModelPackage.Literals.MOTION_DEVICE__NAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Communication Mode feature.
	 */
	protected void addCommunicationModePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_MotionDevice_communicationMode_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_MotionDevice_communicationMode_feature", "_UI_MotionDevice_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						ConfigurationModelPackage.Literals.MOTION_DEVICE__COMMUNICATION_MODE, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Device Id feature.
	 */
	protected void addDeviceIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_MotionDevice_deviceId_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description", "_UI_MotionDevice_deviceId_feature", "_UI_MotionDevice_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				ConfigurationModelPackage.Literals.MOTION_DEVICE__DEVICE_ID, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Communication Capability feature.
	 */
	protected void addCommunicationCapabilityPropertyDescriptor(Object object) {
		// Sortable and without a fixed image, matching the other capability descriptors.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_MotionDevice_communicationCapability_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_MotionDevice_communicationCapability_feature", "_UI_MotionDevice_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						ConfigurationModelPackage.Literals.MOTION_DEVICE__COMMUNICATION_CAPABILITY, true, false, true,
						null, null, null));
	}

	/**
	 * This adds a property descriptor for the Connectors feature.
	 */
	protected void addConnectorsPropertyDescriptor(Object object) {
		// Unlike the capability descriptors, this one uses the generic value image and is not
		// sorted.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_MotionDevice_connectors_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description", "_UI_MotionDevice_connectors_feature", "_UI_MotionDevice_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				ConfigurationModelPackage.Literals.MOTION_DEVICE__CONNECTORS, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the MotionDevice image.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/MotionDevice")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label uses the device name: null or empty gives the type name alone, otherwise type
		// name, space and name, so "Axis1" becomes "Motion Device Axis1".
		String label = ((MotionDevice) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_MotionDevice_type") : //$NON-NLS-1$
				getString("_UI_MotionDevice_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Only feature IDs 3, 4, 5, 6 and 8 update the label; 7 and 0 to 2 are skipped here and go
		// to the base class, so those features do not fire this label update.
		switch (notification.getFeatureID(MotionDevice.class)) {
			case 3:
			case 4:
			case 5:
			case 6:
			case 8:
				// The flags ask viewers to refresh the label of the notifier only, not its
				// children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Every feature not listed above is passed on to the base class.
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
		// Strings and images for this provider come only from this plugin, so every
		// "_UI_MotionDevice" key used above must exist there.
		return MotionEditPlugin.INSTANCE;
	}

}
