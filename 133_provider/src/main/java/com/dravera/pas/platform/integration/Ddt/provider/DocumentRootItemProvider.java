package com.dravera.pas.platform.integration.Ddt.provider;

import com.dravera.pas.platform.integration.Ddt.DdtFactory;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.DocumentRoot;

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
 * This is the item provider adapter for a {@link com.dravera.pas.platform.integration.Ddt.DocumentRoot} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class DocumentRootItemProvider 
	extends ItemProviderAdapter 
	implements IEditingDomainItemProvider,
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
	public DocumentRootItemProvider(AdapterFactory adapterFactory) {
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

			addActivationTestPropertyDescriptor(object);
			addAddressPropertyDescriptor(object);
			addBroadcastEnabledPropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
			addComment1PropertyDescriptor(object);
			addConnectionIDPropertyDescriptor(object);
			addCycleMultiplierPropertyDescriptor(object);
			addCycleOffsetPropertyDescriptor(object);
			addCycleTimePropertyDescriptor(object);
			addDataBlockingCombinedRequestsPropertyDescriptor(object);
			addDeactivationTestPropertyDescriptor(object);
			addDestinationIPPropertyDescriptor(object);
			addDeviceResourcePropertyDescriptor(object);
			addDirectionPropertyDescriptor(object);
			addFunctionCodePropertyDescriptor(object);
			addGroupIPPropertyDescriptor(object);
			addIopointPropertyDescriptor(object);
			addIpaddressPropertyDescriptor(object);
			addKeepAliveEnabledPropertyDescriptor(object);
			addKeepAliveIntervalPropertyDescriptor(object);
			addKeepAliveTimeoutPropertyDescriptor(object);
			addLengthPropertyDescriptor(object);
			addLocalPortPropertyDescriptor(object);
			addLoopbackReceptionPropertyDescriptor(object);
			addModbusregisterPropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addNumberModulesPropertyDescriptor(object);
			addOffsetPropertyDescriptor(object);
			addPartnerIPPropertyDescriptor(object);
			addPartnerPortPropertyDescriptor(object);
			addPriorityPropertyDescriptor(object);
			addProgramPropertyDescriptor(object);
			addReceiveInSequencePropertyDescriptor(object);
			addSensitivityPropertyDescriptor(object);
			addServerModePropertyDescriptor(object);
			addSourceIPPropertyDescriptor(object);
			addStatePropertyDescriptor(object);
			addTestPulseTypePropertyDescriptor(object);
			addTimePropertyDescriptor(object);
			addTimeoutPropertyDescriptor(object);
			addTimeoutEnabledPropertyDescriptor(object);
			addTimeoutValuePropertyDescriptor(object);
			addTypePropertyDescriptor(object);
			addTypeValuePropertyDescriptor(object);
			addUnitIDPropertyDescriptor(object);
			addVariablePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Activation Test feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addActivationTestPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_activationTest_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_activationTest_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__ACTIVATION_TEST,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Address feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addAddressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_address_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_address_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__ADDRESS,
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
				 getString("_UI_DocumentRoot_broadcastEnabled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_broadcastEnabled_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__BROADCAST_ENABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Comment feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_comment_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_comment_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__COMMENT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Comment1 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addComment1PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_comment1_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_comment1_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__COMMENT1,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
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
				 getString("_UI_DocumentRoot_connectionID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_connectionID_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__CONNECTION_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cycle Multiplier feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCycleMultiplierPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_cycleMultiplier_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_cycleMultiplier_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__CYCLE_MULTIPLIER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cycle Offset feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCycleOffsetPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_cycleOffset_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_cycleOffset_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__CYCLE_OFFSET,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cycle Time feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCycleTimePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_cycleTime_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_cycleTime_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__CYCLE_TIME,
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
				 getString("_UI_DocumentRoot_dataBlockingCombinedRequests_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_dataBlockingCombinedRequests_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__DATA_BLOCKING_COMBINED_REQUESTS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Deactivation Test feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDeactivationTestPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_deactivationTest_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_deactivationTest_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__DEACTIVATION_TEST,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Destination IP feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDestinationIPPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_destinationIP_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_destinationIP_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__DESTINATION_IP,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Device Resource feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDeviceResourcePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_deviceResource_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_deviceResource_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__DEVICE_RESOURCE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Direction feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDirectionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_direction_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_direction_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__DIRECTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Function Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addFunctionCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_functionCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_functionCode_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__FUNCTION_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Group IP feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addGroupIPPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_groupIP_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_groupIP_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__GROUP_IP,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Iopoint feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addIopointPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_iopoint_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_iopoint_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__IOPOINT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Ipaddress feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addIpaddressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_ipaddress_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_ipaddress_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__IPADDRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Keep Alive Enabled feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addKeepAliveEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_keepAliveEnabled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_keepAliveEnabled_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_ENABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Keep Alive Interval feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addKeepAliveIntervalPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_keepAliveInterval_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_keepAliveInterval_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_INTERVAL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Keep Alive Timeout feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addKeepAliveTimeoutPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_keepAliveTimeout_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_keepAliveTimeout_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_TIMEOUT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Length feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLengthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_length_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_length_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__LENGTH,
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
				 getString("_UI_DocumentRoot_localPort_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_localPort_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__LOCAL_PORT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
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
				 getString("_UI_DocumentRoot_loopbackReception_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_loopbackReception_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__LOOPBACK_RECEPTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Modbusregister feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addModbusregisterPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_modbusregister_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_modbusregister_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__MODBUSREGISTER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_name_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Number Modules feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNumberModulesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_numberModules_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_numberModules_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__NUMBER_MODULES,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Offset feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addOffsetPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_offset_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_offset_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__OFFSET,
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
				 getString("_UI_DocumentRoot_partnerIP_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_partnerIP_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__PARTNER_IP,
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
				 getString("_UI_DocumentRoot_partnerPort_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_partnerPort_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__PARTNER_PORT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Priority feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPriorityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_priority_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_priority_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__PRIORITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Program feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addProgramPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_program_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_program_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__PROGRAM,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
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
				 getString("_UI_DocumentRoot_receiveInSequence_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_receiveInSequence_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__RECEIVE_IN_SEQUENCE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sensitivity feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSensitivityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_sensitivity_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_sensitivity_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__SENSITIVITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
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
				 getString("_UI_DocumentRoot_serverMode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_serverMode_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__SERVER_MODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Source IP feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSourceIPPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_sourceIP_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_sourceIP_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__SOURCE_IP,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the State feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addStatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_state_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_state_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__STATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Test Pulse Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTestPulseTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_testPulseType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_testPulseType_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__TEST_PULSE_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Time feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTimePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_time_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_time_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__TIME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Timeout feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTimeoutPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_timeout_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_timeout_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Timeout Enabled feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTimeoutEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_timeoutEnabled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_timeoutEnabled_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT_ENABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Timeout Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTimeoutValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_timeoutValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_timeoutValue_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT_VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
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
				 getString("_UI_DocumentRoot_type_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_type_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Type Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTypeValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_typeValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_typeValue_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__TYPE_VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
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
				 getString("_UI_DocumentRoot_unitID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_unitID_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__UNIT_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Variable feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addVariablePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DocumentRoot_variable_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DocumentRoot_variable_feature", "_UI_DocumentRoot_type"),
				 DdtPackage.Literals.DOCUMENT_ROOT__VARIABLE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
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
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__APPLICATION);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__CODE_SECTION);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__COMMUNICATION);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__CONNECTION);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__CONNECTIONS);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__DATA_RECEPTION);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__DATA_TRANSMISSION);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__DEPLOYMENT);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__DEVICE);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__DEVICE_CONFIG);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__GLOBAL_VAR);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__HARDWARE_REF);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__IO_TO_IO_MAPPING);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_SETTINGS);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__MAPPING);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__MAPPING1);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TO_IO_MAPPING);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TO_VARIABLE_MAPPING);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_CLIENT);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TABLE);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__MODULE);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__MULTICAST_SETTINGS);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__NETWORK);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__POU);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__PROJECT);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__PROJECTS);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__PROPERTY);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__READ0X);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__READ1X);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__READ3X);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__READ4X);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__RES_MAPPING);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__TASK_DEFINITION);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT1);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__TIMING_VALUES);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__VAR_SECTION);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__VARIABLE_TO_IO_MAPPING);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__VARIABLE_TO_VARIABLE_MAPPING);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__WRITE0X);
			childrenFeatures.add(DdtPackage.Literals.DOCUMENT_ROOT__WRITE4X);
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
	 * This returns the DocumentRoot icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/DocumentRoot"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((DocumentRoot)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_DocumentRoot_type") :
			getString("_UI_DocumentRoot_type") + " " + label;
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

		switch (notification.getFeatureID(DocumentRoot.class)) {
			// Features whose change only needs a label update
			case 3:
			case 4:
			case 6:
			case 8:
			case 9:
			case 12:
			case 14:
			case 15:
			case 16:
			case 17:
			case 20:
			case 22:
			case 25:
			case 26:
			case 27:
			case 29:
			case 32:
			case 33:
			case 34:
			case 35:
			case 37:
			case 38:
			case 39:
			case 40:
			case 46:
			case 50:
			case 52:
			case 53:
			case 54:
			case 55:
			case 57:
			case 58:
			case 66:
			case 68:
			case 69:
			case 70:
			case 71:
			case 73:
			case 74:
			case 75:
			case 77:
			case 78:
			case 80:
			case 81:
			case 82:
			case 84:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// Features whose change needs a content refresh
			case 5:
			case 7:
			case 10:
			case 11:
			case 13:
			case 18:
			case 19:
			case 21:
			case 23:
			case 24:
			case 28:
			case 30:
			case 31:
			case 36:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 47:
			case 48:
			case 49:
			case 51:
			case 56:
			case 59:
			case 60:
			case 61:
			case 62:
			case 63:
			case 64:
			case 65:
			case 67:
			case 72:
			case 76:
			case 79:
			case 83:
			case 85:
			case 86:
			case 87:
			case 88:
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
				(DdtPackage.Literals.DOCUMENT_ROOT__APPLICATION,
				 DdtFactory.eINSTANCE.createApplicationType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__CODE_SECTION,
				 DdtFactory.eINSTANCE.createCodeSectionType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__COMMUNICATION,
				 DdtFactory.eINSTANCE.createCommunicationType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__CONNECTION,
				 DdtFactory.eINSTANCE.createConnectionType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__CONNECTIONS,
				 DdtFactory.eINSTANCE.createConnectionsType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__DATA_RECEPTION,
				 DdtFactory.eINSTANCE.createDataReceptionType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__DATA_TRANSMISSION,
				 DdtFactory.eINSTANCE.createDataTransmissionType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__DEPLOYMENT,
				 DdtFactory.eINSTANCE.createDeploymentType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__DEVICE,
				 DdtFactory.eINSTANCE.createDeviceType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__DEVICE_CONFIG,
				 DdtFactory.eINSTANCE.createDeviceConfigType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__GLOBAL_VAR,
				 DdtFactory.eINSTANCE.createGlobalVarType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__HARDWARE_REF,
				 DdtFactory.eINSTANCE.createHardwareRefType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__IO_TO_IO_MAPPING,
				 DdtFactory.eINSTANCE.createIoToIoMappingType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_SETTINGS,
				 DdtFactory.eINSTANCE.createKeepAliveSettingsType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__MAPPING,
				 DdtFactory.eINSTANCE.createMappingType1()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__MAPPING1,
				 DdtFactory.eINSTANCE.createMappingType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TO_IO_MAPPING,
				 DdtFactory.eINSTANCE.createModbusToIoMappingType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TO_VARIABLE_MAPPING,
				 DdtFactory.eINSTANCE.createModbusToVariableMappingType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_CLIENT,
				 DdtFactory.eINSTANCE.createModbusClientType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TABLE,
				 DdtFactory.eINSTANCE.createModbusTableType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__MODULE,
				 DdtFactory.eINSTANCE.createModuleType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__MULTICAST_SETTINGS,
				 DdtFactory.eINSTANCE.createMulticastSettingsType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__NETWORK,
				 DdtFactory.eINSTANCE.createNetworkType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__POU,
				 DdtFactory.eINSTANCE.createPOUType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__PROJECT,
				 DdtFactory.eINSTANCE.createProjectType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__PROJECTS,
				 DdtFactory.eINSTANCE.createProjectsType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__PROPERTY,
				 DdtFactory.eINSTANCE.createPropertyType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__READ0X,
				 DdtFactory.eINSTANCE.createRead0xType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__READ1X,
				 DdtFactory.eINSTANCE.createRead1xType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__READ3X,
				 DdtFactory.eINSTANCE.createRead3xType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__READ4X,
				 DdtFactory.eINSTANCE.createRead4xType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__RES_MAPPING,
				 DdtFactory.eINSTANCE.createResMappingType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__TASK_DEFINITION,
				 DdtFactory.eINSTANCE.createTaskDefinitionType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT1,
				 DdtFactory.eINSTANCE.createTimeoutType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__TIMING_VALUES,
				 DdtFactory.eINSTANCE.createTimingValuesType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__VAR_SECTION,
				 DdtFactory.eINSTANCE.createVarSectionType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__VARIABLE_TO_IO_MAPPING,
				 DdtFactory.eINSTANCE.createVariableToIoMappingType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__VARIABLE_TO_VARIABLE_MAPPING,
				 DdtFactory.eINSTANCE.createVariableToVariableMappingType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__WRITE0X,
				 DdtFactory.eINSTANCE.createWrite0xType()));

		newChildDescriptors.add
			(createChildParameter
				(DdtPackage.Literals.DOCUMENT_ROOT__WRITE4X,
				 DdtFactory.eINSTANCE.createWrite4xType()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return DdtEditPlugin.INSTANCE;
	}

}
