package com.dravera.pas.platform.integration.Ddt.provider;

import com.dravera.pas.platform.integration.Ddt.ConnectionType;
import com.dravera.pas.platform.integration.Ddt.DdtFactory;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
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
 * This is the item provider adapter for a {@link com.dravera.pas.platform.integration.Ddt.ConnectionType} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ConnectionTypeItemProvider
	extends ItemProviderAdapter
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
	public ConnectionTypeItemProvider(AdapterFactory adapterFactory) {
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

			addConnectionIDPropertyDescriptor(object);
			addLocalPortPropertyDescriptor(object);
			addPartnerIPPropertyDescriptor(object);
			addPartnerPortPropertyDescriptor(object);
			addBroadcastEnabledPropertyDescriptor(object);
			addLoopbackReceptionPropertyDescriptor(object);
			addReceiveInSequencePropertyDescriptor(object);
			addServerModePropertyDescriptor(object);
			addUnitIDPropertyDescriptor(object);
			addDataBlockingCombinedRequestsPropertyDescriptor(object);
			addTypePropertyDescriptor(object);
			addSendOnlyIfModifiedPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Connection ID feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addConnectionIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionType_connectionID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionType_connectionID_feature", "_UI_ConnectionType_type"),
				 DdtPackage.Literals.CONNECTION_TYPE__CONNECTION_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Local Port feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLocalPortPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionType_localPort_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionType_localPort_feature", "_UI_ConnectionType_type"),
				 DdtPackage.Literals.CONNECTION_TYPE__LOCAL_PORT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Partner IP feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPartnerIPPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionType_partnerIP_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionType_partnerIP_feature", "_UI_ConnectionType_type"),
				 DdtPackage.Literals.CONNECTION_TYPE__PARTNER_IP,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Partner Port feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPartnerPortPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionType_partnerPort_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionType_partnerPort_feature", "_UI_ConnectionType_type"),
				 DdtPackage.Literals.CONNECTION_TYPE__PARTNER_PORT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Broadcast Enabled feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addBroadcastEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionType_broadcastEnabled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionType_broadcastEnabled_feature", "_UI_ConnectionType_type"),
				 DdtPackage.Literals.CONNECTION_TYPE__BROADCAST_ENABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Loopback Reception feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLoopbackReceptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionType_loopbackReception_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionType_loopbackReception_feature", "_UI_ConnectionType_type"),
				 DdtPackage.Literals.CONNECTION_TYPE__LOOPBACK_RECEPTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Receive In Sequence feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addReceiveInSequencePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionType_receiveInSequence_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionType_receiveInSequence_feature", "_UI_ConnectionType_type"),
				 DdtPackage.Literals.CONNECTION_TYPE__RECEIVE_IN_SEQUENCE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Server Mode feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addServerModePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionType_serverMode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionType_serverMode_feature", "_UI_ConnectionType_type"),
				 DdtPackage.Literals.CONNECTION_TYPE__SERVER_MODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Unit ID feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addUnitIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionType_unitID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionType_unitID_feature", "_UI_ConnectionType_type"),
				 DdtPackage.Literals.CONNECTION_TYPE__UNIT_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Data Blocking Combined Requests feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDataBlockingCombinedRequestsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionType_dataBlockingCombinedRequests_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionType_dataBlockingCombinedRequests_feature", "_UI_ConnectionType_type"),
				 DdtPackage.Literals.CONNECTION_TYPE__DATA_BLOCKING_COMBINED_REQUESTS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionType_type_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionType_type_feature", "_UI_ConnectionType_type"),
				 DdtPackage.Literals.CONNECTION_TYPE__TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Send Only If Modified feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSendOnlyIfModifiedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConnectionType_sendOnlyIfModified_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConnectionType_sendOnlyIfModified_feature", "_UI_ConnectionType_type"),
				 DdtPackage.Literals.CONNECTION_TYPE__SEND_ONLY_IF_MODIFIED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(DdtPackage.Literals.CONNECTION_TYPE__MULTICAST_SETTINGS);
			childrenFeatures.add(DdtPackage.Literals.CONNECTION_TYPE__KEEP_ALIVE_SETTINGS);
			childrenFeatures.add(DdtPackage.Literals.CONNECTION_TYPE__TIMEOUT);
			childrenFeatures.add(DdtPackage.Literals.CONNECTION_TYPE__TIMING_VALUES);
			childrenFeatures.add(DdtPackage.Literals.CONNECTION_TYPE__MODBUS_CLIENT);
			childrenFeatures.add(DdtPackage.Literals.CONNECTION_TYPE__COMMUNICATION);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the ConnectionType icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ConnectionType"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		BigInteger labelValue = ((ConnectionType)object).getConnectionID();
		String label = labelValue==null ? null : labelValue.toString();
		return label == null || label.length() == 0 ?
			getString("_UI_ConnectionType_type") :
			getString("_UI_ConnectionType_type") + " " + label;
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

		switch (notification.getFeatureID(ConnectionType.class)) {
			// attribute features: label update only
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 6:
			case 7:
			case 9:
			case 10:
			case 11:
			case 16:
			case 17:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// containment features: content refresh
			case 5:
			case 8:
			case 12:
			case 13:
			case 14:
			case 15:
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
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.CONNECTION_TYPE__MULTICAST_SETTINGS,
				 DdtFactory.eINSTANCE.createMulticastSettingsType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.CONNECTION_TYPE__KEEP_ALIVE_SETTINGS,
				 DdtFactory.eINSTANCE.createKeepAliveSettingsType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.CONNECTION_TYPE__TIMEOUT,
				 DdtFactory.eINSTANCE.createTimeoutType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.CONNECTION_TYPE__TIMING_VALUES,
				 DdtFactory.eINSTANCE.createTimingValuesType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.CONNECTION_TYPE__MODBUS_CLIENT,
				 DdtFactory.eINSTANCE.createModbusClientType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.CONNECTION_TYPE__COMMUNICATION,
				 DdtFactory.eINSTANCE.createCommunicationType()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return DdtEditPlugin.INSTANCE;
	}

}
