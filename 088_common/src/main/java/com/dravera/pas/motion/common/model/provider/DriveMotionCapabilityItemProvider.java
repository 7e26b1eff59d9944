package com.dravera.pas.motion.common.model.provider;

import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelFactory;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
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
 * This is the item provider adapter for a
 * {@link com.dravera.pas.motion.common.model.DriveMotionCapability} object.
 * 
 */
public class DriveMotionCapabilityItemProvider extends ItemProviderAdapter
		implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DriveMotionCapabilityItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addSerialNumberPropertyDescriptor(object);
			addFirmwareVersionPropertyDescriptor(object);
			addCpuSpeedPropertyDescriptor(object);
			addDriveParametersPropertyDescriptor(object);
			addErrorLogPropertyDescriptor(object);
			addMotionTasksPropertyDescriptor(object);
			addMotorParamsSnapShotPropertyDescriptor(object);
			addMotorTypeKeyPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Serial Number feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addSerialNumberPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_MotionConfiguration_serialNumber_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_MotionConfiguration_serialNumber_feature",
								"_UI_MotionConfiguration_type"),
						ConfigurationModelPackage.Literals.MOTION_CONFIGURATION__SERIAL_NUMBER,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Firmware Version feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addFirmwareVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_MotionConfiguration_firmwareVersion_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_MotionConfiguration_firmwareVersion_feature",
								"_UI_MotionConfiguration_type"),
						ConfigurationModelPackage.Literals.MOTION_CONFIGURATION__FIRMWARE_VERSION,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Cpu Speed feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addCpuSpeedPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_MotionConfiguration_cpuSpeed_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_MotionConfiguration_cpuSpeed_feature",
								"_UI_MotionConfiguration_type"),
						ConfigurationModelPackage.Literals.MOTION_CONFIGURATION__CPU_SPEED,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Drive Parameters feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addDriveParametersPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_DriveMotionCapability_driveParameters_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_DriveMotionCapability_driveParameters_feature",
								"_UI_DriveMotionCapability_type"),
						ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__DRIVE_PARAMETERS,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Error Log feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addErrorLogPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_DriveMotionCapability_errorLog_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_DriveMotionCapability_errorLog_feature",
								"_UI_DriveMotionCapability_type"),
						ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__ERROR_LOG,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Motion Tasks feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addMotionTasksPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_DriveMotionCapability_motionTasks_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_DriveMotionCapability_motionTasks_feature",
								"_UI_DriveMotionCapability_type"),
						ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__MOTION_TASKS,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Motor Params Snap Shot feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addMotorParamsSnapShotPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_DriveMotionCapability_motorParamsSnapShot_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_DriveMotionCapability_motorParamsSnapShot_feature",
								"_UI_DriveMotionCapability_type"),
						ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__MOTOR_PARAMS_SNAP_SHOT,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Motor Type Key feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addMotorTypeKeyPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_DriveMotionCapability_MotorTypeKey_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_DriveMotionCapability_MotorTypeKey_feature",
								"_UI_DriveMotionCapability_type"),
						ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__MOTOR_TYPE_KEY,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures
					.add(ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__SAFETY_CARD_ONLINE_DATA);
			childrenFeatures
					.add(ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA);
			childrenFeatures
					.add(ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__MONITORED_ASCII_PARAMETERS);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper
		// feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	/**
	 * This returns DriveMotionCapability.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object,
				getResourceLocator().getImage(
						"full/obj16/DriveMotionCapability"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((DriveMotionCapability) object).getSerialNumber();
		return label == null || label.length() == 0 ? getString("_UI_DriveMotionCapability_type")
				: getString("_UI_DriveMotionCapability_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating
	 * a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(DriveMotionCapability.class)) {
		case 0:
		case 2:
		case 10:
		case 11:
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			return;
		case 7:
		case 8:
		case 9:
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created
	 * under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__SAFETY_CARD_ONLINE_DATA,
				ConfigurationModelFactory.eINSTANCE.createDISOnlineData()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__SAFETY_CARD_ONLINE_DATA,
				ConfigurationModelFactory.eINSTANCE.createDIS3OnlineData()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createDriveMotionCapability()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createControllerMotionCapability()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createDriveParameter()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createSDriveCard()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createMotionTask()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createError()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createErrorLog()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createFirmwareVersion()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createMotionDevice()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createPMC()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createNetworksContainer()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createNetworkNode()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createInterfaceDevice()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createDISOnlineData()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createDIS3OnlineData()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createConnectionSettings()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createRS232ConnectionSettings()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createEthernetConnectionSettings()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				ConfigurationModelFactory.eINSTANCE.createCommunicationCapability()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createEAttribute()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createEAnnotation()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createEClass()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createEDataType()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createEEnum()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createEEnumLiteral()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createEFactory()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createEObject()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createEOperation()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createEPackage()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createEParameter()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createEReference()));

		newChildDescriptors
				.add(createChildParameter(
						ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
						EcoreFactory.eINSTANCE
								.create(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY)));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createEGenericType()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				EcoreFactory.eINSTANCE.createETypeParameter()));

		newChildDescriptors
				.add(createChildParameter(
						ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
						PropertiesModelFactory.eINSTANCE
								.createConnectionProperties()));

		newChildDescriptors.add(createChildParameter(
				ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA,
				PropertiesModelFactory.eINSTANCE.createSerialProperties()));

		newChildDescriptors
				.add(createChildParameter(
						ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__MONITORED_ASCII_PARAMETERS,
						EcoreFactory.eINSTANCE
								.create(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY)));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return MotionEditPlugin.INSTANCE;
	}

	/**
	 * This returns a string describing the creation of the specified type of object.  These labels are
	 * used in pop-ups such as the context menu created by the
	 * {@link org.eclipse.emf.edit.ui.provider.ExtendedItemProviderAdapter}.   * <!-- begin-user-doc -->
	 * Note, we specialize this here to ensure meaningful labels for the newChildDescriptors.  Strictly speaking,
	 * this should simply be child.eClass.name, so don't specialize this unless you really need to.
	 * 
	 * @see org.eclipse.emf.edit.provider.ItemProviderAdapter#getCreateChildText(java.lang.Object, java.lang.Object,
	 *      java.lang.Object, java.util.Collection)
	 *      <!-- end-user-doc -->
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature,
			Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify = childFeature == ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__SAFETY_CARD_ONLINE_DATA
				|| childFeature == ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__WIZARD_DATA
				|| childFeature == ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY__MONITORED_ASCII_PARAMETERS;

		if (qualify) {
			return getString("_UI_CreateChild_text2", //$NON-NLS-1$
					(new Object[] { getTypeText(childObject),
							getFeatureText(childFeature), getTypeText(owner) }));
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}
}
