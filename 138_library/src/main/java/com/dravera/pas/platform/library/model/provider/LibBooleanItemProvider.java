package com.dravera.pas.platform.library.model.provider;

import com.dravera.pas.platform.library.model.LibBoolean;
import com.dravera.pas.platform.library.model.PlatformLibraryFactory;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;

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
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.platform.library.model.LibBoolean} object.
 * 
 * 
 */
public class LibBooleanItemProvider extends PBaseObjectItemProvider implements IEditingDomainItemProvider,
        IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * 
	 * 
	 */
	public LibBooleanItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * 
	 * 
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Built once and cached; the super call creates the list with inherited descriptors
			// before Value is added.
			super.getPropertyDescriptors(object);

			addValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Value feature.
	 * 
	 * 
	 */
	protected void addValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
		        ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		        getString("_UI_LibBoolean_value_feature"), //$NON-NLS-1$
		        getString("_UI_PropertyDescriptor_description", "_UI_LibBoolean_value_feature", "_UI_LibBoolean_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		        PlatformLibraryPackage.Literals.LIB_BOOLEAN__VALUE, true, false, false,
		        ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the LibBoolean image.
	 * 
	 * 
	 */
	@Override
	public Object getImage(Object object) {
		// Overlay lets decorations from the model object be drawn over the base icon.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/LibBoolean")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * 
	 * 
	 */
	@Override
	public String getText(Object object) {
		// Label uses the id, not the name; a null or empty id yields just the type string.
		String label = ((LibBoolean) object).getId();
		return label == null || label.length() == 0 ? getString("_UI_LibBoolean_type") : getString("_UI_LibBoolean_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * 
	 * 
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Only feature ID 3 is refreshed here as a label-only change; others go to the superclass.
		switch (notification.getFeatureID(LibBoolean.class)) {
			case 3:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			default:
				break;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under this object.
	 * 
	 * 
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited child descriptors come first; then each library element kind is offered as a
		// child.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
		        PlatformLibraryFactory.eINSTANCE.createLibrary()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
		        PlatformLibraryFactory.eINSTANCE.createLibString()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
		        PlatformLibraryFactory.eINSTANCE.createLibInteger()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
		        PlatformLibraryFactory.eINSTANCE.createLibDouble()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
		        PlatformLibraryFactory.eINSTANCE.createLibBinary()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
		        PlatformLibraryFactory.eINSTANCE.createLibElement()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
		        PlatformLibraryFactory.eINSTANCE.createLibReference()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
		        PlatformLibraryFactory.eINSTANCE.createLibBoolean()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * 
	 * 
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Strings and images resolve through the library edit plugin.
		return LibraryModelEditPlugin.INSTANCE;
	}

}
