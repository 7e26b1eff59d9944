/*
 * Adapts an InterfaceDevice model object for EMF editing views. It supplies two editable property
 * rows, one child branch for the connection settings, an icon and a label, and resolves all texts
 * and images through MotionEditPlugin.INSTANCE. The descriptor list and the children-feature list
 * are built on the first request and cached in inherited fields, so later calls return the same
 * lists. Model changes arrive in notifyChanged, which turns each feature change into either a
 * label update or a content refresh for viewers.
 */
package com.dravera.pas.motion.common.model.provider;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.InterfaceDevice;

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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.motion.common.model.InterfaceDevice} object.
 */
public class InterfaceDeviceItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public InterfaceDeviceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The inherited cache is null only before the first call. The super call creates the empty
		// list that the two add methods append to, so it must run before them.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addCommunicationModePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// Registers Name as settable (true), single-line and unsorted (the two false flags), with
		// no category or filter flags. The description text fills a pattern key with the feature
		// and type keys, all looked up through getResourceLocator.
		itemPropertyDescriptors.add(createItemPropertyDescriptor
			(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InterfaceDevice_name_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_InterfaceDevice_name_feature", "_UI_InterfaceDevice_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 ConfigurationModelPackage.Literals.INTERFACE_DEVICE__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the CommunicationMode feature.
	 */
	protected void addCommunicationModePropertyDescriptor(Object object) {
		// Uses the same descriptor shape as Name, bound to CommunicationMode. Because it is added
		// second, it sits after Name in the cached list.
		itemPropertyDescriptors.add(createItemPropertyDescriptor
			(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InterfaceDevice_communicationMode_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_InterfaceDevice_communicationMode_feature", "_UI_InterfaceDevice_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 ConfigurationModelPackage.Literals.INTERFACE_DEVICE__COMMUNICATION_MODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * The contained objects shown below the object.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Cached like the descriptors: the super call allocates the list, then ConnectionSettings
		// is added. This makes it the only feature whose contents are listed beneath the device.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ConfigurationModelPackage.Literals.INTERFACE_DEVICE__CONNECTION_SETTINGS);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Only delegates. The superclass decides which children feature holds the given child.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns InterfaceDevice.gif.
	 */
	@Override
	public Object getImage(Object object) {
		// Loads the icon by its path from the plugin resources and passes it through overlayImage,
		// which may decorate it.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/InterfaceDevice")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// Only an empty name gives the bare type text. A name such as Axis1 gives the type text, a
		// space and Axis1.
		String label = String.valueOf(((InterfaceDevice)object).getName());
		return label == null || label.length() == 0 ?
			getString("_UI_InterfaceDevice_type") : //$NON-NLS-1$
			getString("_UI_InterfaceDevice_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached child wrappers are updated first, so a content refresh fired below already sees
		// the new children.
		updateChildren(notification);

		// Feature IDs are taken relative to InterfaceDevice, so the cases match that class's
		// feature constants.
		switch (notification.getFeatureID(InterfaceDevice.class)) {
			case ConfigurationModelPackage.INTERFACE_DEVICE__NAME:
			case ConfigurationModelPackage.INTERFACE_DEVICE__COMMUNICATION_MODE:
				// For attribute changes, the flags false and true ask viewers to update only this
				// item's label, leaving its children untouched.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case ConfigurationModelPackage.INTERFACE_DEVICE__CONNECTION_SETTINGS:
				// For a change to the connection settings, the flags true and false ask for a
				// refresh of this item's contents without a label update.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Any other feature goes to the superclass. The returns above keep the handled features
		// from reaching it.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Adds nothing of its own, so only what the superclass collects is offered as new
		// children.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// This one locator serves every getString key and image path used in this class.
		return MotionEditPlugin.INSTANCE;
	}
}
