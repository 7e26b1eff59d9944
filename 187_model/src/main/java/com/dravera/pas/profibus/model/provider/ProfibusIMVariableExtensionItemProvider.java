package com.dravera.pas.profibus.model.provider;

import com.dravera.pas.fieldbus.model.ModelFactory;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a
 * {@link com.dravera.pas.profibus.model.ProfibusIMVariableExtension} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class ProfibusIMVariableExtensionItemProvider extends
		PBaseObjectItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ProfibusIMVariableExtensionItemProvider(AdapterFactory adapterFactory) {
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

			addInterfaceNamePropertyDescriptor(object);
			addAspectIDPropertyDescriptor(object);
			addSafetytypePropertyDescriptor(object);
			addDisplayNamePropertyDescriptor(object);
			addInstanceTreePropertyDescriptor(object);
			addInLibraryPropertyDescriptor(object);
			addInputPropertyDescriptor(object);
			addOutputPropertyDescriptor(object);
			addPathPropertyDescriptor(object);
			addExtensionsPropertyDescriptor(object);
			addSubVariablesPropertyDescriptor(object);
			addVariableParentPropertyDescriptor(object);
			addExtensionTypePropertyDescriptor(object);
			addExtendedFromPropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addCreationDatePropertyDescriptor(object);
			addLastModificationDatePropertyDescriptor(object);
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
						.getRootAdapterFactory(),
				getResourceLocator(),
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
				getString("_UI_IMInterface_aspectID_feature"), getString(
						"_UI_PropertyDescriptor_description",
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
				getString("_UI_IMInterface_safetytype_feature"), getString(
						"_UI_PropertyDescriptor_description",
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
				getString("_UI_IMInterface_displayName_feature"), getString(
						"_UI_PropertyDescriptor_description",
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
				getString("_UI_IMInterface_instanceTree_feature"), getString(
						"_UI_PropertyDescriptor_description",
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
				getString("_UI_IMInterface_inLibrary_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMInterface_inLibrary_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY, true,
				false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This adds a property descriptor for the Input feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addInputPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMAbstractVariable_input_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_input_feature",
						"_UI_IMAbstractVariable_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__INPUT,
				true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Output feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addOutputPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMAbstractVariable_output_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_output_feature",
						"_UI_IMAbstractVariable_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT,
				true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Path feature. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addPathPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMAbstractVariable_path_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_path_feature",
						"_UI_IMAbstractVariable_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Extensions feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addExtensionsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMAbstractVariable_extensions_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_extensions_feature",
						"_UI_IMAbstractVariable_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__EXTENSIONS,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Variables feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addSubVariablesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMAbstractVariable_subVariables_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_subVariables_feature",
						"_UI_IMAbstractVariable_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__SUB_VARIABLES,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Variable Parent feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addVariableParentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMAbstractVariable_variableParent_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_variableParent_feature",
						"_UI_IMAbstractVariable_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Extension Type feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addExtensionTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMAbstractVariableExtension_extensionType_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariableExtension_extensionType_feature",
						"_UI_IMAbstractVariableExtension_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE_EXTENSION__EXTENSION_TYPE,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Extended From feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addExtendedFromPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMAbstractVariableExtension_extendedFrom_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariableExtension_extendedFrom_feature",
						"_UI_IMAbstractVariableExtension_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE_EXTENSION__EXTENDED_FROM,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Name feature. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PObject_name_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_PObject_name_feature", "_UI_PObject_type"),
						FrameworkPackage.Literals.POBJECT__NAME, false, false,
						false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Creation Date feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addCreationDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PObject_creationDate_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_PObject_creationDate_feature",
						"_UI_PObject_type"),
				FrameworkPackage.Literals.POBJECT__CREATION_DATE, false, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Last Modification Date feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addLastModificationDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PObject_lastModificationDate_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_PObject_lastModificationDate_feature",
						"_UI_PObject_type"),
				FrameworkPackage.Literals.POBJECT__LAST_MODIFICATION_DATE,
				false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link
	 * org.eclipse.emf.edit.command.RemoveCommand} or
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
					.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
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
	 * This returns the ProfibusIMVariableExtension image. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object,
				getResourceLocator().getImage(
						"full/obj16/ProfibusIMVariableExtension"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((ProfibusIMVariableExtension) object).getName();
		return label != null && label.length() != 0 ? getString(
				"_UI_ProfibusIMVariableExtension_type") + " " + label
				: getString("_UI_ProfibusIMVariableExtension_type");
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

		// Feature IDs relative to ProfibusIMVariableExtension
		switch (notification
				.getFeatureID(ProfibusIMVariableExtension.class)) {
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 10:
		case 11:
		case 12:
		case 16:
		case 18:
		case 19:
		case 20:
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), false, true));
			return;
		case 9:
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), true, false));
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
				ProfibusFactory.eINSTANCE.createProfibusConfiguration()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProfibusFactory.eINSTANCE.createProfibusModule()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProfibusFactory.eINSTANCE.createProfibusIMVariable()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProfibusFactory.eINSTANCE.createProfibusIOPoint()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProfibusFactory.eINSTANCE.createProfibusOutput()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProfibusFactory.eINSTANCE.createProfibusInput()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ProfibusFactory.eINSTANCE
								.createProfibusIMVariableExtension()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProfibusFactory.eINSTANCE.createProfibusFailsafeModule()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ModelFactory.eINSTANCE.createProcessImage()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ModelFactory.eINSTANCE.createStructure()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ModelFactory.eINSTANCE.createFieldbusIMVariable()));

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

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeBool()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeInt()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeByte()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeWord()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeReal()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeTime()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeDate()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeTimeOfDay()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeDateAndTime()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeUserDefined()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeArray()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeAny()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyBit()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE
								.createIfaceDataTypeAnyElementary()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyInt()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDate()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyReal()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyNum()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyMagnitude()));

		newChildDescriptors
				.add(createChildParameter(
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
						DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDerived()));
	}

	/**
	 * Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return ProfibusEditPlugin.INSTANCE;
	}

}
