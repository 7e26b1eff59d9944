package com.dravera.pas.network.model.provider;

import com.dravera.pas.network.model.HBElement;
import com.dravera.pas.network.model.NetworkFactory;
import com.dravera.pas.network.model.NetworkPackage;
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
 * This is the item provider adapter for a {@link com.dravera.pas.network.model.HBElement} object.
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 * 
 */
public class HBElementItemProvider extends PBaseObjectItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public HBElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached; the superclass call creates it and adds
		// the inherited descriptors, so it must run before the local additions, which would
		// otherwise add to a null list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The order of these calls is the order the properties are listed in; each call
			// appends, so calling one twice would show the property twice.
			addDeviceReferencePropertyDescriptor(object);
			addResponsePIDPropertyDescriptor(object);
			addCycleTimePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Device Reference feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addDeviceReferencePropertyDescriptor(Object object) {
		// Settable, single-line, not sorted, shown with the generic value icon; no category and no
		// filter flags are given.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_HBElement_deviceReference_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_HBElement_deviceReference_feature", "_UI_HBElement_type"),
				 NetworkPackage.Literals.HB_ELEMENT__DEVICE_REFERENCE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Response PID feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addResponsePIDPropertyDescriptor(Object object) {
		// Same layout as the device reference descriptor, but with the integral value icon, so the
		// value is edited as a whole number.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_HBElement_responsePID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_HBElement_responsePID_feature", "_UI_HBElement_type"),
				 NetworkPackage.Literals.HB_ELEMENT__RESPONSE_PID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cycle Time feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addCycleTimePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_HBElement_cycleTime_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_HBElement_cycleTime_feature", "_UI_HBElement_type"),
				 NetworkPackage.Literals.HB_ELEMENT__CYCLE_TIME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the HBElement image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/HBElement"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public String getText(Object object) {
		String label = ((HBElement)object).getId();
		// An id that is null or empty gives the bare type name; otherwise the id follows the type
		// name after one space.
		return label == null || label.length() == 0 ?
			getString("_UI_HBElement_type") :
			getString("_UI_HBElement_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before any viewer notification goes out, so a viewer that
		// reacts reads the updated child list.
		updateChildren(notification);

		// Changes to features 3, 4 and 5 only refresh this element's label, with no content
		// refresh; every other feature, including one that may hold children, is left to the
		// superclass.
		switch (notification.getFeatureID(HBElement.class)) {
			// feature IDs of the HBElement's own attributes
			case 3:
			case 4:
			case 5:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The superclass descriptors come first, so the create-child menu lists inherited choices
		// ahead of these six network types.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Every one of these is offered under the generic children feature, including another
		// HBElement, so elements can nest to any depth.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 NetworkFactory.eINSTANCE.createNetworkGroup()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 NetworkFactory.eINSTANCE.createNetworkNode()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 NetworkFactory.eINSTANCE.createNetworkContainer()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 NetworkFactory.eINSTANCE.createHBConfigurationElement()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 NetworkFactory.eINSTANCE.createHBConfiguration()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 NetworkFactory.eINSTANCE.createHBElement()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return NetworkEditPlugin.INSTANCE;
	}

}
