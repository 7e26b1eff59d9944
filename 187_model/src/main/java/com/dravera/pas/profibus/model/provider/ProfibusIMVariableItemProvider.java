package com.dravera.pas.profibus.model.provider;

import com.dravera.pas.fieldbus.model.provider.FieldbusIMVariableItemProvider;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusIMVariable;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.profibus.model.ProfibusIMVariable} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class ProfibusIMVariableItemProvider extends FieldbusIMVariableItemProvider {

	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ProfibusIMVariableItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is cached after the first build. No descriptors are added beyond the inherited
		// ones.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the ProfibusIMVariable icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		// The icon path has no file extension, and any overlay is applied over it.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ProfibusIMVariable"));
	}

	/**
	 * Returns the type label, followed by the variable name if it has one.
	 */
	@Override
	public String getText(Object object) {
		// The cast assumes that this provider is only ever asked about ProfibusIMVariable objects.
		String label = ((ProfibusIMVariable)object).getName();
		// A null or empty name gives only the type label. Otherwise the name follows the type
		// label after one space.
		return label == null || label.length() == 0 ?
			getString("_UI_ProfibusIMVariable_type") :
			getString("_UI_ProfibusIMVariable_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// This refreshes the cached children, then lets the superclass decide which viewer
		// notification to fire.
		updateChildren(notification);

		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The superclass entries come first. The entries below all go into the generic children
		// list.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusConfiguration()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusIMVariable()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusIOPoint()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusOutput()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusInput()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusIMVariableExtension()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusFailsafeModule()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Both providers use the same plugin for their strings and images.
		return ProfibusEditPlugin.INSTANCE;
	}

}
