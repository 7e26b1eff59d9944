package com.dravera.pas.platform.lib.model.provider;

import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.PlatformLibFactory;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.platform.lib.model.LibraryElement} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class LibraryElementItemProvider
	extends PObjectItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LibraryElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(final Object object) {
		if (this.itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return this.itemPropertyDescriptors;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(final Object object) {
		if (this.childrenFeatures == null) {
			super.getChildrenFeatures(object);
			this.childrenFeatures.add(PlatformLibPackage.Literals.LIBRARY_ELEMENT__PROPERTY_ITEMS);
		}
		return this.childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected EStructuralFeature getChildFeature(final Object object, final Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(final Object object) {
		String label = ((LibraryElement)object).getName();
		return label == null || label.length() == 0
			? getString("_UI_LibraryElement_type") //$NON-NLS-1$
			: getString("_UI_LibraryElement_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(final Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(LibraryElement.class)) {
			// property items feature
			case 6:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected void collectNewChildDescriptors(final Collection<Object> newChildDescriptors, final Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibFactory.eINSTANCE.createLibrary()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibFactory.eINSTANCE.createComponentLibElement()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibFactory.eINSTANCE.createStringLibData()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibFactory.eINSTANCE.createDateLibData()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibFactory.eINSTANCE.createIntegerLibData()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibFactory.eINSTANCE.createDoubleLibData()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibFactory.eINSTANCE.createLongLibData()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibFactory.eINSTANCE.createFloatLibData()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PlatformLibFactory.eINSTANCE.createLibElementDependence()));
				 
		newChildDescriptors.add
			(createChildParameter
				(PlatformLibPackage.Literals.LIBRARY_ELEMENT__PROPERTY_ITEMS,
				 PlatformLibFactory.eINSTANCE.create(PlatformLibPackage.Literals.STRING_TO_LIBRARY_DATA)));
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
}
