package com.dravera.pas.device.model.device.provider;

import com.dravera.pas.device.model.container.ContainerFactory;
import com.dravera.pas.device.model.custom.descriptor.BindToSDSecureSerialNumberItemPropertyDescriptor;
import com.dravera.pas.device.model.custom.descriptor.BindToSdCardItemPropertyDescriptor;
import com.dravera.pas.device.model.custom.descriptor.DeviceItemPropertyDescriptor;
import com.dravera.pas.device.model.custom.descriptor.DeviceTextPropertyDescriptor;
import com.dravera.pas.device.model.custom.descriptor.GatewayAddressItemPropertyDescriptor;
import com.dravera.pas.device.model.custom.descriptor.IPAddressItemPropertyDescriptor;
import com.dravera.pas.device.model.custom.descriptor.SerialNumberItemPropertyDescriptor;
import com.dravera.pas.device.model.custom.descriptor.SubnetMaskItemPropertyDescriptor;
import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.SntpConfiguration;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;
import com.dravera.pas.platform.online.logic.BindToSdUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public class DeviceItemProvider extends PVersionObjectItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public DeviceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		List<IItemPropertyDescriptor> ret = new ArrayList<IItemPropertyDescriptor>();
		if (object instanceof Device) {

			Device dev = (Device) object;

			ret.addAll(getNamingPropertyDescriptors(dev));
			ret.addAll(getGeneralInfoPropertyDescriptors(dev));
			ret.addAll(addSntpConfigurationPropertyDescriptor(dev));

			IDDFService ddfService = (IDDFService) PASServicePlugin
					.getPASService(IDDFService.class.getName());
			Assert.isNotNull(ddfService);

			if (ddfService.isCapabilitySupported(dev.getOrderNo(),
					dev.getReleaseCycleNumber(),
					IDDFService.SupportedCapabilities.OPCSERVER_CAPABILITY)) {
				ret.addAll(getOPCPropertyDescriptors(dev));
			} else if (ddfService.isCapabilitySupported(dev.getOrderNo(), dev
					.getReleaseCycleNumber(),
					IDDFService.SupportedCapabilities.OPCUASERVER_CAPABILITY)) {
				ret.addAll(getOPCPropertyDescriptors(dev));
			}

			ret.addAll(getCommentPropertyDescriptors(dev));
			ret.addAll(getLocationInfoPropertyDescriptors(dev));
		}

		return ret;
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptorsGen(
			Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addInterfaceNamePropertyDescriptor(object);
			addAspectIDPropertyDescriptor(object);
			addSafetytypePropertyDescriptor(object);
			addDisplayNamePropertyDescriptor(object);
			addInstanceTreePropertyDescriptor(object);
			addInLibraryPropertyDescriptor(object);
			addParentLinkPropertyDescriptor(object);
			addDeviceTypePropertyDescriptor(object);
			addIpAddressPropertyDescriptor(object);
			addSntpConfigurationPropertyDescriptor(object);
			addSerialNoPropertyDescriptor(object);
			addOrderNoPropertyDescriptor(object);
			addChecksumPropertyDescriptor(object);
			addReleaseCycleNumberPropertyDescriptor(object);
			addProductClassPropertyDescriptor(object);
			addEquipmentIdPropertyDescriptor(object);
			addLocationDescPropertyDescriptor(object);
			addDeviceTextPropertyDescriptor(object);
			addLongCommentPropertyDescriptor(object);
			addProductTypePropertyDescriptor(object);
			addGatewayAddressPropertyDescriptor(object);
			addSubnetMaskPropertyDescriptor(object);
			addOpcServerTypePropertyDescriptor(object);
			addOpcPortPropertyDescriptor(object);
			addSecondaryAddressPropertyDescriptor(object);
			addBindToSdCardPropertyDescriptor(object);
			addSnpSchedulingModePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_interfaceName_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_interfaceName_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Aspect ID feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_aspectID_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_aspectID_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID, false,
				false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Safetytype feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_safetytype_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_safetytype_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE,
				false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Display Name feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addDisplayNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_displayName_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_displayName_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Instance Tree feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addInstanceTreePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_instanceTree_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_instanceTree_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the In Library feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_inLibrary_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_inLibrary_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY, true,
				false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This adds a property descriptor for the Parent Link feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addParentLinkPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ChildSideOfReference_parentLink_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_ChildSideOfReference_parentLink_feature",
						"_UI_ChildSideOfReference_type"),
				FrameworkPackage.Literals.CHILD_SIDE_OF_REFERENCE__PARENT_LINK,
				true, false, true, null, null, null));
	}

	protected IItemPropertyDescriptor addFsstDeployedUnitsPropertyDescriptor(
			Object object) {
		return createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ChildSideOfReference_parentLink_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_ChildSideOfReference_parentLink_feature",
						"_UI_ChildSideOfReference_type"),
				FrameworkPackage.Literals.CHILD_SIDE_OF_REFERENCE__PARENT_LINK,
				true, false, true, null, null, null);
	}

	/**
	 * This adds a property descriptor for the Device Type feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addDeviceTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Device_deviceType_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_deviceType_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__DEVICE_TYPE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Ip Address feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	protected IItemPropertyDescriptor addIpAddressPropertyDescriptor(
			Object object) {
		return createIPAddressItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_ipAddress_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_ipAddress_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__IP_ADDRESS, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null,
				(Device) object);

	}

	/**
	 * This adds a property descriptor for the Gateway Address feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated not
	 */
	protected IItemPropertyDescriptor addGatewayAddressPropertyDescriptor(
			Object object) {

		return createGatewayAddressItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_gatewayAddress_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_gatewayAddress_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__GATEWAY_ADDRESS, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null,
				(Device) object);

	}

	/**
	 * This adds a property descriptor for the Subnet Mask feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated not
	 */
	protected IItemPropertyDescriptor addSubnetMaskPropertyDescriptor(
			Object object) {
		return createSubnetMaskItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_subnetMask_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_subnetMask_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__SUBNET_MASK, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null,
				(Device) object);

	}

	/**
	 * This adds a property descriptor for the Opc Server Type feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addOpcServerTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Device_opcServerType_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_opcServerType_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__OPC_SERVER_TYPE, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Opc Port feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addOpcPortPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Device_opcPort_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_opcPort_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__OPC_PORT, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Secondary Address feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addSecondaryAddressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Device_secondaryAddress_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_secondaryAddress_feature",
						"_UI_Device_type"),
				DevicePackage.Literals.DEVICE__SECONDARY_ADDRESS, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the property descriptors for the Sntp Configuration
	 * feature, all shown in one category.
	 */
	protected List<IItemPropertyDescriptor> addSntpConfigurationPropertyDescriptor(
			Object object) {
		List<IItemPropertyDescriptor> ret = new ArrayList<IItemPropertyDescriptor>();

		final String topSNTPNodeName = getString("_UI_Device_sntpConfiguration_feature");

		Device dev = (Device) object;
		ret.addAll(getSNTPPropertyDescriptors(dev.getSntpConfiguration(),
				topSNTPNodeName));

		return ret;

	}

	private List<IItemPropertyDescriptor> getLocationInfoPropertyDescriptors(
			final Device dev) {
		List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>();

		final String cat = getString("_UI_PropertySection_LocationInfo");

		result.add(createLocInfoDecorator(cat, dev,
				getEquipmentIdPropertyDescriptor(dev)));
		result.add(createLocInfoDecorator(cat, dev,
				getDeviceTextPropertyDescriptor(dev)));
		result.add(createLocInfoDecorator(cat, dev,
				getLocationDescPropertyDescriptor(dev)));

		return result;
	}

	private List<IItemPropertyDescriptor> getGeneralInfoPropertyDescriptors(
			final Device dev) {

		List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>();

		final String cat = getString("_UI_PropertySection_GeneralInfo");

		IDDFService ddfService = (IDDFService) PASServicePlugin
				.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);

		// PC product classes get no order number, serial number and product
		// type properties
		String productClass = dev.getProductClass();
		if (!ddfService.isPC(productClass)) {
			result.add(createLocInfoDecorator(cat, dev,
					addOrderNoPropertyDescriptor(dev)));
			result.add(createLocInfoDecorator(cat, dev,
					addSerialNoPropertyDescriptor(dev)));
			result.add(createLocInfoDecorator(cat, dev,
					getProductTypePropertyDescriptor(dev)));
		}

		if (BindToSdUtils.isDeviceSupportingBindToSD(ddfService, productClass)) {

			result.add(createLocInfoDecorator(cat, dev,
					addChecksumPropertyDescriptor(dev)));

			result.add(createLocInfoDecorator(cat, dev,
					addFSDeviceChecksumParametersOnlyPropertyDescriptor()));

			result.add(createLocInfoDecorator(cat, dev,
					addFSDeviceChecksumExcludingParameterValuesPropertyDescriptor()));

			result.add(createLocInfoDecorator(cat, dev,
					addBindToSdCardPropertyDescriptor(dev)));

			result.add(createLocInfoDecorator(cat, dev,
					addBindToSdCardSerialNumberPropertyDescriptor(dev)));

			result.add(createLocInfoDecorator(cat, dev,
					addSnpSchedulingModePropertyDescriptor(dev)));
		}

		result.add(createLocInfoDecorator(cat, dev,
				addReleaseCycleNumberPropertyDescriptor(dev)));

		return result;
	}

	private List<IItemPropertyDescriptor> getOPCPropertyDescriptors(
			final Device dev) {
		List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>();
		final String cat = getString("_UI_PropertySection_OPC");

		result.add(createLocInfoDecorator(cat, dev,
				addOpcServerPropertyDescriptor(dev)));
		result.add(createLocInfoDecorator(cat, dev,
				createOpcServerArrayAccessTypePropertyDescriptor(dev)));

		return result;
	}

	private List<IItemPropertyDescriptor> getCommentPropertyDescriptors(
			final Device dev) {
		List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>();
		final String cat = getString("_UI_PropertySection_Comment");

		result.add(createLocInfoDecorator(cat, dev,
				getDeviceCommentPropertyDescriptor(dev)));

		return result;
	}

	/**
	 * Returns the list of naming properties.
	 * 
	 * @param dev
	 *            The parent device whose properties are shown.
	 * @return The list of naming properties.
	 */
	private List<IItemPropertyDescriptor> getNamingPropertyDescriptors(
			final Device dev) {
		List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>();
		final String cat = getString("_UI_PropertySection_Naming");

		result.add(createLocInfoDecorator(cat, dev,
				getReadOnlyNamePropertyDescriptor(dev)));
		result.add(createLocInfoDecorator(cat, dev,
				addIpAddressPropertyDescriptor(dev)));
		result.add(createLocInfoDecorator(cat, dev,
				addSubnetMaskPropertyDescriptor(dev)));
		result.add(createLocInfoDecorator(cat, dev,
				addGatewayAddressPropertyDescriptor(dev)));

		return result;
	}

	private IItemPropertyDescriptor getReadOnlyNamePropertyDescriptor(
			Device dev) {
		IItemPropertyDescriptor result = createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PropertyRow_Device_Name"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_PropertyRow_Device_Name", "_UI_Device_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME,
				false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null);

		return result;
	}

	/**
	 * Wraps a descriptor so that it is shown in the given category.
	 * 
	 * @param category
	 *            The category to show the property in.
	 * @param dev
	 *            The device the property belongs to.
	 * @param itemDesc
	 *            The descriptor to wrap.
	 * @return The wrapping descriptor.
	 */
	private ItemPropertyDescriptorDecorator createLocInfoDecorator(
			final String category, final Device dev,
			IItemPropertyDescriptor itemDesc) {
		ItemPropertyDescriptorDecorator nameDesc = new ItemPropertyDescriptorDecorator(
				dev, itemDesc) {
			public String getCategory(Object thisObject) {
				return category;
			}

			@Override
			public String getId(Object object) {
				return category + getDisplayName(object);
			}

			@Override
			public boolean canSetProperty(Object thisObject) {
				return itemPropertyDescriptor.canSetProperty(object);
			}

		};
		return nameDesc;
	}

	/**
	 * @param sntp
	 *            The SNTP configuration the properties should be taken from.
	 * @param topSNTPNodeName
	 *            The category of the SNTP properties.
	 * @return A list with the SNTP properties.
	 */
	private List<IItemPropertyDescriptor> getSNTPPropertyDescriptors(
			SntpConfiguration sntp, final String topSNTPNodeName) {

		ItemProviderAdapter sntpItemProvider = (ItemProviderAdapter) this.adapterFactory
				.adapt(sntp, IItemPropertySource.class);

		List<IItemPropertyDescriptor> descriptors = sntpItemProvider
				.getPropertyDescriptors(sntp);

		List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>();

		for (IItemPropertyDescriptor pd : descriptors) {
			ItemPropertyDescriptorDecorator nameDesc = new ItemPropertyDescriptorDecorator(
					sntp, pd) {
				public String getCategory(Object thisObject) {
					return topSNTPNodeName;
				}

				@Override
				public String getId(Object object) {
					return topSNTPNodeName + getDisplayName(object);
				}

				@Override
				public boolean canSetProperty(Object thisObject) {
					return itemPropertyDescriptor.canSetProperty(object);
				}
			};
			result.add(nameDesc);
		}
		return result;
	}

	/**
	 * This adds a property descriptor for the Serial No feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated not
	 */
	protected IItemPropertyDescriptor addSerialNoPropertyDescriptor(
			Object object) {
		return createSerialNumberModuleItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_serialNo_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_serialNo_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__SERIAL_NO, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null,
				(Device) object);

	}

	private IItemPropertyDescriptor createSerialNumberModuleItemPropertyDescriptor(
			ComposeableAdapterFactory rootAdapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EAttribute feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage,
			String category, String[] filterFlags, Device device) {
		return new SerialNumberItemPropertyDescriptor(rootAdapterFactory,
				resourceLocator, displayName, description, feature, isSettable,
				multiLine, sortChoices, staticImage, category, filterFlags,
				device);
	}

	private IItemPropertyDescriptor createIPAddressItemPropertyDescriptor(
			ComposeableAdapterFactory rootAdapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EAttribute feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage,
			String category, String[] filterFlags, Device device) {
		return new IPAddressItemPropertyDescriptor(rootAdapterFactory,
				resourceLocator, displayName, description, feature, isSettable,
				multiLine, sortChoices, staticImage, category, filterFlags,
				device);
	}

	private IItemPropertyDescriptor createGatewayAddressItemPropertyDescriptor(
			ComposeableAdapterFactory rootAdapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EAttribute feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage,
			String category, String[] filterFlags, Device device) {
		return new GatewayAddressItemPropertyDescriptor(rootAdapterFactory,
				resourceLocator, displayName, description, feature, isSettable,
				multiLine, sortChoices, staticImage, category, filterFlags,
				device);
	}

	private IItemPropertyDescriptor createSubnetMaskItemPropertyDescriptor(
			ComposeableAdapterFactory rootAdapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EAttribute feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage,
			String category, String[] filterFlags, Device device) {
		return new SubnetMaskItemPropertyDescriptor(rootAdapterFactory,
				resourceLocator, displayName, description, feature, isSettable,
				multiLine, sortChoices, staticImage, category, filterFlags,
				device);
	}

	/**
	 * Creates a read-only descriptor that shows the OPC server type or the
	 * OPC array access type as text.
	 */
	private DeviceItemPropertyDescriptor createOPCDecorator(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description,
			EStructuralFeature feature, boolean isSettable, boolean multiLine,
			boolean sortChoices, Object staticImage, String category,
			String[] filterFlags) {
		return new DeviceItemPropertyDescriptor(adapterFactory, resourceLocator,
				displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags) {
			@Override
			public boolean canSetProperty(Object thisObject) {
				return false;
			}

			@Override
			public Object getPropertyValue(Object thisObject) {
				Device dev = (Device) thisObject;
				if (feature == DevicePackage.Literals.DEVICE__OPC_SERVER_TYPE)
					return dev.getOpcServerType().getLiteral();
				if (feature == DevicePackage.Literals.DEVICE__OPC_ARRAY_ACCESS_TYPE) {
					final String accessTypeValueKey = dev
							.getOpcArrayAccessType() == ArrayAccessType.INDEX_BASED ? "_UI_Device_opc_array_access_type_index_based"
							: "_UI_Device_opc_array_access_type_data_type_based";
					return resourceLocator.getString(accessTypeValueKey);
				}
				return null;
			}
			
			@Override
			public Collection<?> getChoiceOfValues(Object object) {
				return super.getChoiceOfValues(object);
			}
		};
	}

	protected IItemPropertyDescriptor addOrderNoPropertyDescriptor(Object object) {

		return createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_orderNo_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_orderNo_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__ORDER_NO, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null);

	}

	protected IItemPropertyDescriptor addOpcServerPropertyDescriptor(
			Object object) {

		return createOPCDecorator(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_opcServer_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_opcServer_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__OPC_SERVER_TYPE, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null);

	}

	protected IItemPropertyDescriptor createOpcServerArrayAccessTypePropertyDescriptor(
			Object object) {

		return createOPCDecorator(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_PS_opc_array_access_type"),
				"",
				DevicePackage.Literals.DEVICE__OPC_ARRAY_ACCESS_TYPE, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null);

	}

	protected IItemPropertyDescriptor addChecksumPropertyDescriptor(
			Object object) {

		return createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_checksum_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_checksum_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__CHECKSUM, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null);

	}

	protected IItemPropertyDescriptor addFSDeviceChecksumParametersOnlyPropertyDescriptor() {
		return createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_fsChecksumParametersOnly_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_Device_fsChecksumParametersOnly_feature",
						"_UI_Device_type"),
				DevicePackage.Literals.DEVICE__FS_DEVICE_CHECKSUM_PARAMETERS_ONLY,
				false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null);
	}

	protected IItemPropertyDescriptor addFSDeviceChecksumExcludingParameterValuesPropertyDescriptor() {
		return createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_fsChecksumExcludingParameterValues_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_Device_fsChecksumExcludingParameterValues_feature",
						"_UI_Device_type"),
				DevicePackage.Literals.DEVICE__FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES,
				false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null);
	}

	protected IItemPropertyDescriptor addReleaseCycleNumberPropertyDescriptor(
			Object object) {

		return createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_releaseCycleNumber_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_releaseCycleNumber_feature",
						"_UI_Device_type"),
				DevicePackage.Literals.DEVICE__RELEASE_CYCLE_NUMBER, false,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null);

	}

	/**
	 * This adds a property descriptor for the Product Class feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addProductClassPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Device_productClass_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_productClass_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__PRODUCT_CLASS, false, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Equipment ID feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addEquipmentIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Device_equipmentId_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_equipmentId_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__EQUIPMENT_ID, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected IItemPropertyDescriptor getEquipmentIdPropertyDescriptor(
			Object object) {
		return createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_equipmentId_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_equipmentId_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__EQUIPMENT_ID, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null);
	}

	protected IItemPropertyDescriptor getLocationDescPropertyDescriptor(
			Object object) {
		return createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_locationDesc_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_locationDesc_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__LOCATION_DESC, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null);
	}

	/**
	 * This adds a property descriptor for the Location Desc feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addLocationDescPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Device_locationDesc_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_locationDesc_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__LOCATION_DESC, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Device Text feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addDeviceTextPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Device_deviceText_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_deviceText_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__DEVICE_TEXT, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Long Comment feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addLongCommentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Device_longComment_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_longComment_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__LONG_COMMENT, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Product Type feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addProductTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Device_productType_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_productType_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__PRODUCT_TYPE, false, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns a property descriptor for the Bind To Sd Card feature.
	 */
	protected ItemPropertyDescriptor addBindToSdCardPropertyDescriptor(
			Object object) {
		return createBindToSdCardPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_bindToSdCard_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_bindToSdCard_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__BIND_TO_SD_CARD, true, false,
				false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null,
				(Device) object);
	}

	/**
	 * This returns a property descriptor for the Snp Scheduling Mode feature.
	 */
	protected ItemPropertyDescriptor addSnpSchedulingModePropertyDescriptor(
			Object object) {
		return createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_snpSchedulingMode_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_snpSchedulingMode_feature",
						"_UI_Device_type"),
				DevicePackage.Literals.DEVICE__SNP_SCHEDULING_MODE, true, false,
				false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null);
	}

	protected IItemPropertyDescriptor addBindToSdCardSerialNumberPropertyDescriptor(
			Object object) {
		return createBindToSdCardSerialNumberPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_bindToSdCardSerialNumber_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_bindToSdCardSerialNumber_feature",
						"_UI_Device_type"),
				DevicePackage.Literals.DEVICE__BOUND_TO_SD_CARD_SERIAL_NUMBER,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null, (Device) object);
	}

	private IItemPropertyDescriptor createBindToSdCardSerialNumberPropertyDescriptor(
			ComposeableAdapterFactory rootAdapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EAttribute feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage,
			String category, String[] filterFlags, Device device) {
		return new BindToSDSecureSerialNumberItemPropertyDescriptor(
				rootAdapterFactory, resourceLocator, displayName, description,
				feature, isSettable, multiLine, sortChoices, staticImage,
				category, filterFlags);
	}

	private ItemPropertyDescriptor createBindToSdCardPropertyDescriptor(
			ComposeableAdapterFactory rootAdapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EAttribute feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage,
			String category, String[] filterFlags, Device device) {
		return new BindToSdCardItemPropertyDescriptor(rootAdapterFactory,
				resourceLocator, displayName, description, feature, isSettable,
				multiLine, sortChoices, staticImage, category, filterFlags,
				device);
	}

	/**
	 * This returns a property descriptor for the Product Type feature.
	 */
	protected IItemPropertyDescriptor getProductTypePropertyDescriptor(
			Object object) {
		return createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_productType_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_productType_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__PRODUCT_TYPE, false, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null);
	}

	/**
	 * This returns a property descriptor for the Device Text feature.
	 */
	protected IItemPropertyDescriptor getDeviceTextPropertyDescriptor(
			Object object) {
		return createDeviceTextItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_deviceText_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_deviceText_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__DEVICE_TEXT, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null);
	}

	/**
	 * This returns a property descriptor for the Long Comment feature.
	 */
	protected IItemPropertyDescriptor getDeviceCommentPropertyDescriptor(
			Object object) {
		return createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Device_longComment_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Device_longComment_feature", "_UI_Device_type"),
				DevicePackage.Literals.DEVICE__LONG_COMMENT, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null);
	}

	/**
	 * This returns the children of a device: the PLC resources defined for it
	 * followed by the model children.
	 */
	@Override
	public Collection<?> getChildren(Object object) {
		List children = new ArrayList();

		if (DevicePackage.eINSTANCE.getDevice().isInstance(object)) {
			Device dev = (Device) object;

			final IPasProject pasProject = PlatformLogicPlugin
					.getProjectManager().getPasProject(dev);
			final List<PLCResource> resources = DeploymentUtilities
					.getResourcesAsDefinedBySupportOnly(pasProject,
							dev.getName());

			children.addAll(resources);
		}

		children.addAll(super.getChildren(object));

		return children;
	}

	@Override
	public Object getParent(Object object) {

		if (object instanceof PLCResource) {
			PLCResource plc = (PLCResource) object;
			final String deviceName = plc.getDevice().getName();

			final List<Device> devices = DeviceModelUtils
					.getDevicesFromProject(plc.getPasProject().getModel());
			for (final Device dev : devices) {
				if (deviceName.equals(dev.getName())) {
					return dev;
				}
			}
		}

		Object ret = null;
		EObject eObject = (EObject) object;
		ret = eObject.eContainer();
		if (ret == null) {
			ret = eObject.eResource();
		}
		return ret;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures
					.add(FrameworkPackage.Literals.PARENT_SIDE_OF_REFERENCE__CHILDREN_LINK);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the image of the device. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated not
	 */
	@Override
	public Object getImage(Object object) {

		// Devices get their own image with overlay
		if (DevicePackage.eINSTANCE.getDevice().isInstance(object)) {
			Device dev = (Device) object;

			return overlayImage(dev,
					ContainerEditPlugin.INSTANCE.getDeviceImage(dev));
		}

		// Any other object gets the default device image
		return overlayImage(object,
				getResourceLocator().getImage("full/device/default_Device"));

	}

	/**
	 * This returns the label text for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated not
	 */
	@Override
	public String getText(Object object) {
		
		Device rmobject = (Device) object;

		return rmobject.getDisplayName();

	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated not
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// feature IDs of Device
		switch (notification.getFeatureID(Device.class)) {
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 18:
		case 19:
		case 22:
		case 23:
		case 24:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 41:
		case 42:
		case 45:

			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			return;
		case 20:
		case 27:
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), true, false));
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

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				DeviceFactory.eINSTANCE.createDevice()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						DeviceFactory.eINSTANCE.createDeviceConfigContainer()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ContainerFactory.eINSTANCE.createDeviceContainer()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						InterfaceModelFactory.eINSTANCE
								.createInterfaceModelRoot()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						InterfaceModelFactory.eINSTANCE
								.createArrayIndexVarProxy()));

		newChildDescriptors.add(createChildParameter(
				DevicePackage.Literals.DEVICE__DEVICE_CONFIG_CONTAINER,
				DeviceFactory.eINSTANCE.createDeviceConfigContainer()));

		newChildDescriptors.add(createChildParameter(
				DevicePackage.Literals.DEVICE__ENTITY_ID_TO_LNS_ID_MAP,
				DeviceFactory.eINSTANCE
						.create(DevicePackage.Literals.STRING_TO_STRING_MAP)));

	}

	/**
	 * This returns the label text for
	 * {@link org.eclipse.emf.edit.command.CreateChildCommand}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature,
			Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
				|| childFeature == DevicePackage.Literals.DEVICE__DEVICE_CONFIG_CONTAINER;

		if (qualify) {
			return getString("_UI_CreateChild_text2", new Object[] {
					getTypeText(childObject), getFeatureText(childFeature),
					getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return ContainerEditPlugin.INSTANCE;
	}

	@Override
	protected ItemPropertyDescriptor createItemPropertyDescriptor(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description,
			EStructuralFeature feature, boolean isSettable, boolean multiLine,
			boolean sortChoices, Object staticImage, String category,
			String[] filterFlags) {
		return new DeviceItemPropertyDescriptor(adapterFactory, resourceLocator,
				displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
	}

	/**
	 * Creates an item property descriptor.
	 *
	 * @param adapterFactory
	 *            the adapter factory.
	 * @param resourceLocator
	 *            the resource locator.
	 * @param displayName
	 *            the feature name.
	 * @param description
	 *            the feature description.
	 * @param feature
	 *            the structural feature.
	 * @param isSettable
	 *            the flag for whether the feature is settable.
	 * @param multiLine
	 *            the flag for multi line representation.
	 * @param sortChoices
	 *            the flag for sorting choices.
	 * @param staticImage
	 *            the static image.
	 * @param category
	 *            the category.
	 * @param filterFlags
	 *            the filter flags.
	 * @return the new created {@link ItemPropertyDescriptor}.
	 */
	protected ItemPropertyDescriptor createDeviceTextItemPropertyDescriptor(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description,
			EStructuralFeature feature, boolean isSettable, boolean multiLine,
			boolean sortChoices, Object staticImage, String category,
			String[] filterFlags) {
		return new DeviceTextPropertyDescriptor(adapterFactory,
				resourceLocator, displayName, description, feature,
				isSettable, multiLine, sortChoices, staticImage, category,
				filterFlags);
	}

	/**
	 * Returns the property descriptors for the head module.
	 * 
	 * @param object
	 *            The object the properties can be derived from.
	 * @return The property descriptors.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptorsforHeadModule(
			Object object) {

		List<IItemPropertyDescriptor> ret = new ArrayList<IItemPropertyDescriptor>();

		ret.add(addIpAddressPropertyDescriptor(object));
		ret.add(addSerialNoPropertyDescriptor(object));
		ret.add(addOrderNoPropertyDescriptor(object));
		ret.add(addChecksumPropertyDescriptor(object));
		ret.add(addReleaseCycleNumberPropertyDescriptor(object));

		return ret;
	}

	@Override
	protected boolean hasChildren(Object object, boolean checkProperties) {
		if (DevicePackage.eINSTANCE.getDevice().isInstance(object)) {
			final Device device = (Device) object;
			// A pasted device is in the tree a moment before its resource is created.
			final IFile resourceFile = device.eResource() == null ? null : WorkspaceSynchronizer.getFile(device
					.eResource());

			if (resourceFile == null) {
				return super.hasChildren(object, checkProperties);
			}

			try {
				final IMarker[] markers = resourceFile.findMarkers(
						"com.dravera.pas.device.logic.deviceProblemMarker", true,
						IResource.DEPTH_ZERO);

				for (IMarker marker : markers) {
					if (marker
							.isSubtypeOf("com.dravera.pas.device.logic.missingDeviceSettingsProblemMarker")) {
						return false;
					}
				}
			} catch (CoreException e) {
				ExceptionLogger.handledException("ignore", e);
				return false;
			}
		}
		return super.hasChildren(object, checkProperties);
	}
}
