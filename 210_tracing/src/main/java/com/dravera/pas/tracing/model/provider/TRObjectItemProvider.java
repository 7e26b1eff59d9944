package com.dravera.pas.tracing.model.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
import com.dravera.pas.tracing.model.TRModelFactory;
import com.dravera.pas.tracing.model.TRObject;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.tracing.model.TRObject} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class TRObjectItemProvider
	extends PObjectItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TRObjectItemProvider(AdapterFactory adapterFactory) {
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
	 * This returns TRObject.png.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/TRObject"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((TRObject)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_TRObject_type") :
			getString("_UI_TRObject_type") + " " + label;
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
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 TRModelFactory.eINSTANCE.createTRRootContainer()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 TRModelFactory.eINSTANCE.createTRObject()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 TRModelFactory.eINSTANCE.createTraceRule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 TRModelFactory.eINSTANCE.createTRComparison()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 TRModelFactory.eINSTANCE.createTRVariable()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return Tracing_ruleEditPlugin.INSTANCE;
	}

}
