/*
 * Adapts LibString model objects for EMF-based editors by supplying their icon, tree label, one
 * editable value property, and the child kinds that can be created under them. Descriptors are
 * built on the first request and cached in the inherited itemPropertyDescriptors list. All strings
 * and images come from the locator returned by getResourceLocator. notifyChanged turns changes to
 * one feature into label-only refreshes and passes the rest to the base provider.
 * eBasicSetContainer returns its notification chain without using the container arguments.
 */
package com.dravera.pas.platform.library.model.provider;

import com.dravera.pas.platform.library.model.LibString;
import com.dravera.pas.platform.library.model.PlatformLibraryFactory;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.InternalEObject;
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
 * This is the item provider adapter for a {@link com.dravera.pas.platform.library.model.LibString} object.
 * 
 */
public class LibStringItemProvider extends PBaseObjectItemProvider
		implements
			IEditingDomainItemProvider,
			IStructuredItemContentProvider,
			ITreeItemContentProvider,
			IItemLabelProvider,
			IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * 
	 */
	public LibStringItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * 
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is null until the first call fills it, and later calls reuse the same list.
		if (itemPropertyDescriptors == null) {
			// This has to run before the add below, which appends to the list the base call leaves
			// in place.
			super.getPropertyDescriptors(object);

			addValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Value feature.
	 * 
	 */
	protected void addValuePropertyDescriptor(Object object) {
		// Value is settable, single-line and has unsorted choices, with the generic value icon and
		// no category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LibString_value_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LibString_value_feature", "_UI_LibString_type"),
				 PlatformLibraryPackage.Literals.LIB_STRING__VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the LibString icon.
	 * 
	 */
	public Object getImage(Object object) {
		// The icon at full/obj16/LibString goes through overlayImage so overlays can be applied.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/LibString"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * 
	 */
	public String getText(Object object) {
		// The label uses the object's id rather than its string value.
		String label = ((LibString)object).getId();
		// A null or empty id gives the bare type string; an id such as s1 gives the type string, a
		// space, then s1.
		return label == null || label.length() == 0 ?
			getString("_UI_LibString_type") :
			getString("_UI_LibString_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * 
	 */
	public void notifyChanged(Notification notification) {
		// Children are updated before the viewer notification is created, so viewers see the
		// current state.
		updateChildren(notification);

		// The feature ID is relative to LibString, so the case number follows that class's own
		// features.
		switch (notification.getFeatureID(LibString.class)) {
			case 3:
				// Feature ID 3 triggers a label update only, and the return skips the base
				// handling for it.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Every other feature is handled by the base provider.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * 
	 */
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The base provider's descriptors come before the eight appended here.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each entry pairs the inherited children feature with a new factory prototype, from
		// library through boolean.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibraryFactory.eINSTANCE.createLibrary()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibraryFactory.eINSTANCE.createLibString()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibraryFactory.eINSTANCE.createLibInteger()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibraryFactory.eINSTANCE.createLibDouble()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibraryFactory.eINSTANCE.createLibBinary()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibraryFactory.eINSTANCE.createLibElement()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibraryFactory.eINSTANCE.createLibReference()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibraryFactory.eINSTANCE.createLibBoolean()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * 
	 */
	public ResourceLocator getResourceLocator() {
		// All getString keys and image paths in this class are resolved through this plugin
		// instance.
		return LibraryModelEditPlugin.INSTANCE;
	}

	public NotificationChain eBasicSetContainer(InternalEObject newContainer, int newContainerFeatureID,
			NotificationChain msgs) {
		// The chain comes back as it was passed in, and the new container and feature ID are not
		// used.
		return msgs;
	}

}
