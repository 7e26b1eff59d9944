/*
 * Adapts a ConnectionSettings model object for EMF editors and viewers. It gives the property
 * sheet descriptors for name and favourite, supplies a label and an icon, and turns changes of
 * those two features into label refreshes. The descriptors are built once and kept in the
 * inherited list, and subclasses such as the Ethernet provider add to that same list and pass up
 * the notifications they do not handle.
 */
package com.dravera.pas.motion.common.model.provider;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.ConnectionSettings;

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
 * This is the item provider adapter for a {@link com.dravera.pas.motion.common.model.ConnectionSettings} object.
 */
public class ConnectionSettingsItemProvider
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
	public ConnectionSettingsItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The super call creates the inherited list, and the two descriptors are then added to it
		// once; later calls skip this block and return the cached list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addFavouritePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The root adapter factory lets the descriptor find item providers across composed
		// factories, so the cast to ComposeableAdapterFactory must hold. The description pattern
		// is filled with the looked-up feature and type names, and the flags make the value
		// settable, single-line and unsorted, with no category or filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor
			(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionSettings_name_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionSettings_name_feature", "_UI_ConnectionSettings_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 ConfigurationModelPackage.Literals.CONNECTION_SETTINGS__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Favourite feature.
	 */
	protected void addFavouritePropertyDescriptor(Object object) {
		// Same settings as the name descriptor, but with the boolean value image for the favourite
		// flag.
		itemPropertyDescriptors.add(createItemPropertyDescriptor
			(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionSettings_favourite_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionSettings_favourite_feature", "_UI_ConnectionSettings_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 ConfigurationModelPackage.Literals.CONNECTION_SETTINGS__FAVOURITE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns ConnectionSettings.gif.
	 */
	@Override
	public Object getImage(Object object) {
		// The image key has no file extension; the resource locator resolves it, and overlayImage
		// lets the base class decorate the icon for the object.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ConnectionSettings")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A name of "Main" gives the localized type name, a space and "Main"; an empty name gives
		// the type name alone.
		String label = String.valueOf(((ConnectionSettings)object).getName());
		return label == null || label.length() == 0 ?
			getString("_UI_ConnectionSettings_type") : //$NON-NLS-1$
			getString("_UI_ConnectionSettings_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature IDs are read relative to ConnectionSettings, so they can be compared with its
		// constants even when a subclass instance sends the notification.
		switch (notification.getFeatureID(ConnectionSettings.class)) {
			case ConfigurationModelPackage.CONNECTION_SETTINGS__NAME:
			case ConfigurationModelPackage.CONNECTION_SETTINGS__FAVOURITE:
				// A name or favourite change refreshes only the notifier's label (no content
				// refresh) and returns without calling the super method.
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
		// Adds nothing of its own, so only the inherited child descriptors are offered.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every string key and image path in this provider is resolved through this locator.
		return MotionEditPlugin.INSTANCE;
	}
}
