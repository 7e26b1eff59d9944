package com.dravera.pas.platform.library.model.provider;

import com.dravera.pas.platform.library.model.AbstractLibElement;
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
 * This is the item provider adapter for a {@link com.dravera.pas.platform.library.model.AbstractLibElement} object.
 * 
 * 
 */
public class AbstractLibElementItemProvider extends PBaseObjectItemProvider implements IEditingDomainItemProvider,
        IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * 
	 * 
	 */
	public AbstractLibElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * 
	 * 
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached; the super call creates the list and adds
		// inherited descriptors before these are appended.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// Order of these calls fixes the order in which the properties appear after the
			// inherited ones.
			addReferenceCountPropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addLibElementIdPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Reference Count feature.
	 * 
	 * 
	 */
	protected void addReferenceCountPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
		        ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		        getString("_UI_AbstractLibElement_referenceCount_feature"), //$NON-NLS-1$
		        getString("_UI_PropertyDescriptor_description", "_UI_AbstractLibElement_referenceCount_feature", "_UI_AbstractLibElement_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		        PlatformLibraryPackage.Literals.ABSTRACT_LIB_ELEMENT__REFERENCE_COUNT, false, false, false,
		        ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * 
	 * 
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
		        ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		        getString("_UI_AbstractLibElement_name_feature"), //$NON-NLS-1$
		        getString("_UI_PropertyDescriptor_description", "_UI_AbstractLibElement_name_feature", "_UI_AbstractLibElement_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		        PlatformLibraryPackage.Literals.ABSTRACT_LIB_ELEMENT__NAME, true, false, false,
		        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Lib Element Id feature.
	 * 
	 * 
	 */
	protected void addLibElementIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
		        ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		        getString("_UI_AbstractLibElement_libElementId_feature"), //$NON-NLS-1$
		        getString("_UI_PropertyDescriptor_description", "_UI_AbstractLibElement_libElementId_feature", "_UI_AbstractLibElement_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		        PlatformLibraryPackage.Literals.ABSTRACT_LIB_ELEMENT__LIB_ELEMENT_ID, true, false, false,
		        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the label text for the adapted class.
	 * 
	 * 
	 */
	@Override
	public String getText(Object object) {
		// Label uses the name; a null or empty name yields just the type string, otherwise type
		// plus a space plus the name.
		String label = ((AbstractLibElement) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_AbstractLibElement_type") : getString("_UI_AbstractLibElement_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * 
	 * 
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature IDs 3, 4 and 5 are refreshed as label-only changes (no content refresh); any
		// other feature falls through to the superclass handling.
		switch (notification.getFeatureID(AbstractLibElement.class)) {
			case 3:
			case 4:
			case 5:
				// The false, true flags request a label update without refreshing children.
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
		// Inherited child descriptors come first; these add every library element kind as a
		// possible child under the children feature.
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
		// All strings and images for this provider resolve through the library edit plugin.
		return LibraryModelEditPlugin.INSTANCE;
	}

}
