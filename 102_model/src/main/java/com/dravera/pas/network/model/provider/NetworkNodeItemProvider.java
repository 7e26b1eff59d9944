package com.dravera.pas.network.model.provider;

import com.dravera.pas.network.model.NetworkFactory;
import com.dravera.pas.network.model.NetworkNode;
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
 * This is the item provider adapter for a
 * {@link com.dravera.pas.network.model.NetworkNode} object. <!-- begin-user-doc
 * --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class NetworkNodeItemProvider extends PBaseObjectItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NetworkNodeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNetworkTypePropertyDescriptor(object);
			addRtflLinePropertyDescriptor(object);
			addDeviceAddressPropertyDescriptor(object);
			addRtflLineAddressPropertyDescriptor(object);
			addDeviceReferencePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Network Type feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addNetworkTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_INetwork_networkType_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_INetwork_networkType_feature",
						"_UI_INetwork_type"),
				NetworkPackage.Literals.INETWORK__NETWORK_TYPE, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Rtfl Line feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addRtflLinePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_NetworkNode_rtflLine_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_NetworkNode_rtflLine_feature",
						"_UI_NetworkNode_type"),
				NetworkPackage.Literals.NETWORK_NODE__RTFL_LINE, true, false,
				true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Device Address feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addDeviceAddressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_NetworkNode_deviceAddress_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_NetworkNode_deviceAddress_feature",
						"_UI_NetworkNode_type"),
				NetworkPackage.Literals.NETWORK_NODE__DEVICE_ADDRESS, true,
				false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Rtfl Line Address feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addRtflLineAddressPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_NetworkNode_rtflLineAddress_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_NetworkNode_rtflLineAddress_feature",
								"_UI_NetworkNode_type"),
						NetworkPackage.Literals.NETWORK_NODE__RTFL_LINE_ADDRESS,
						true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Device Reference feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addDeviceReferencePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_NetworkNode_deviceReference_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_NetworkNode_deviceReference_feature",
						"_UI_NetworkNode_type"),
				NetworkPackage.Literals.NETWORK_NODE__DEVICE_REFERENCE, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This returns the NetworkNode image. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/NetworkNode"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((NetworkNode) object).getId();
		return label == null || label.length() == 0 ? getString("_UI_NetworkNode_type")
				: getString("_UI_NetworkNode_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// feature IDs whose changes only refresh the label
		switch (notification.getFeatureID(NetworkNode.class)) {
		case 3:
		case 5:
		case 6:
		case 7:
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						NetworkFactory.eINSTANCE.createNetworkGroup()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				NetworkFactory.eINSTANCE.createNetworkNode()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				NetworkFactory.eINSTANCE.createNetworkContainer()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						NetworkFactory.eINSTANCE
								.createHBConfigurationElement()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						NetworkFactory.eINSTANCE.createHBConfiguration()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						NetworkFactory.eINSTANCE.createHBElement()));
	}

	/**
	 * Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return NetworkEditPlugin.INSTANCE;
	}

}
