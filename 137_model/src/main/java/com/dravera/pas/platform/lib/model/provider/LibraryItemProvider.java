package com.dravera.pas.platform.lib.model.provider;

import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.PlatformLibFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.platform.lib.model.Library} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class LibraryItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LibraryItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns Library.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Library")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		return ((Library) object).getName();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PlatformLibFactory.eINSTANCE.createLibrary()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PlatformLibFactory.eINSTANCE.createComponentLibElement()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PlatformLibFactory.eINSTANCE.createStringLibData()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PlatformLibFactory.eINSTANCE.createDateLibData()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PlatformLibFactory.eINSTANCE.createIntegerLibData()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PlatformLibFactory.eINSTANCE.createDoubleLibData()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PlatformLibFactory.eINSTANCE.createLongLibData()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PlatformLibFactory.eINSTANCE.createFloatLibData()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				PlatformLibFactory.eINSTANCE.createLibElementDependence()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return PlatformLibEditPlugin.INSTANCE;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.edit.provider.ItemProviderAdapter#getColumnImage(java.lang.Object, int)
	 */
	@Override
	public Object getColumnImage(final Object object, final int columnIndex) {
		Object image = null;
		if (columnIndex == 0) {
			image = getImage(object);
		}
		return image;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.edit.provider.ItemProviderAdapter#getColumnText(java.lang.Object, int)
	 */
	@Override
	public String getColumnText(final Object object, final int columnIndex) {
		String columnText = null;
		if (columnIndex == 0) {
			columnText = getText(object);
		}
		return columnText;
	}
}
