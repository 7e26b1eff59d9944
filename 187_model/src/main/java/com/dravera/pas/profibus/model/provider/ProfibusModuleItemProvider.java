package com.dravera.pas.profibus.model.provider;

import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.fieldbus.model.ModelFactory;
import com.dravera.pas.fieldbus.model.ModelPackage;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.model.custom.Helpers;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.provider.internal.ProfibusItemPropertyDescriptor;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.profibus.model.ProfibusModule} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ProfibusModuleItemProvider
	extends PObjectItemProvider
	{
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProfibusModuleItemProvider(AdapterFactory adapterFactory)
		{
		super(adapterFactory);
		}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object)
		{
		itemPropertyDescriptors = null;
		if (itemPropertyDescriptors == null)
			{
			super.getPropertyDescriptors(object);
	
			itemPropertyDescriptors.clear();
			addModuleDefinitionPropertyDescriptor(((ProfibusModule)object).getModuleDefinition());
			}
		return itemPropertyDescriptors;
		}

	/**
	 * This adds a property descriptor for the Device Id feature.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	protected void addDeviceIdPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add(
				createItemPropertyDescriptor(
						((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IModule_deviceId_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IModule_deviceId_feature", "_UI_IModule_type"),
						ModelPackage.Literals.IMODULE__DEVICE_ID,
						true,
						false,
						false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
						null,
						null));
		}

	/**
	 * This adds a property descriptor for the Interface Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add(
				createItemPropertyDescriptor(
						((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_interfaceName_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_interfaceName_feature", "_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME,
						true,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
		}

	/**
	 * This adds a property descriptor for the Aspect ID feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addAspectIDPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_aspectID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_aspectID_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Safetytype feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSafetytypePropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_safetytype_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_safetytype_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Display Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDisplayNamePropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_displayName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_displayName_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Instance Tree feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInstanceTreePropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_instanceTree_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_instanceTree_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the In Library feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInLibraryPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_inLibrary_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_inLibrary_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Input feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInputPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMAbstractVariable_input_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_input_feature", "_UI_IMAbstractVariable_type"),
				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__INPUT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Output feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addOutputPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMAbstractVariable_output_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_output_feature", "_UI_IMAbstractVariable_type"),
				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Path feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPathPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMAbstractVariable_path_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_path_feature", "_UI_IMAbstractVariable_type"),
				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Extensions feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addExtensionsPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMAbstractVariable_extensions_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_extensions_feature", "_UI_IMAbstractVariable_type"),
				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__EXTENSIONS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Sub Variables feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSubVariablesPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMAbstractVariable_subVariables_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_subVariables_feature", "_UI_IMAbstractVariable_type"),
				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__SUB_VARIABLES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Variable Parent feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addVariableParentPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMAbstractVariable_variableParent_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_variableParent_feature", "_UI_IMAbstractVariable_type"),
				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Referenced Exec feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addReferencedExecPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMVariable_referencedExec_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMVariable_referencedExec_feature", "_UI_IMVariable_type"),
				 InterfaceModelPackage.Literals.IM_VARIABLE__REFERENCED_EXEC,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Defined Name Namespace feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDefinedNameNamespacePropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FieldbusIMVariable_definedNameNamespace_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FieldbusIMVariable_definedNameNamespace_feature", "_UI_FieldbusIMVariable_type"),
				 ModelPackage.Literals.FIELDBUS_IM_VARIABLE__DEFINED_NAME_NAMESPACE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Definedname PAS Application feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDefinednamePASApplicationPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_FieldbusIMVariable_definednamePASApplication_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_FieldbusIMVariable_definednamePASApplication_feature", "_UI_FieldbusIMVariable_type"),
				 ModelPackage.Literals.FIELDBUS_IM_VARIABLE__DEFINEDNAME_PAS_APPLICATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Inputs feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInputsPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModule_inputs_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModule_inputs_feature", "_UI_ProfibusModule_type"),
				 ProfibusPackage.Literals.PROFIBUS_MODULE__INPUTS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Outputs feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addOutputsPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModule_outputs_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModule_outputs_feature", "_UI_ProfibusModule_type"),
				 ProfibusPackage.Literals.PROFIBUS_MODULE__OUTPUTS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Module Definition feature.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 */
	protected void addModuleDefinitionPropertyDescriptor(Object object)
		{
		if (object == null)
			{
			return;
			}
		Assert.isTrue(object instanceof ProfibusModuleDefinition);
		ProfibusModuleDefinition pmd = (ProfibusModuleDefinition)object;
		
		String key  = "_UI_ProfibusModule_moduleDefinition_feature"; 
		
		if(pmd.getSafetyType().equals("FS"))
			{
			key = "_UI_ProfibusModule_moduleDefinition_failsafe_feature";
			}
			
		IItemPropertyDescriptor descriptor = (createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(key),
				 getString("_UI_PropertyDescriptor_description", key, "_UI_ProfibusModule_type"),
				 ProfibusPackage.Literals.PROFIBUS_MODULE__MODULE_DEFINITION,
				 false,
				 false,
				 true,
				 null,
				 null,
				 null));
		 itemPropertyDescriptors.add(new ItemPropertyDescriptorDecorator(object, descriptor)
		 {
			 @Override
			public Object getPropertyValue(Object object)
				{
				 super.getPropertyValue(object);
				 return this.object;
				}
			 public Collection<?> getChoiceOfValues(Object object)
				{
				return null;
				}
		 });
		}

	/**
	 * This adds a property descriptor for the Container ID feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addContainerIDPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModule_containerID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModule_containerID_feature", "_UI_ProfibusModule_type"),
				 ProfibusPackage.Literals.PROFIBUS_MODULE__CONTAINER_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Valid Bit feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addValidBitPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModule_validBit_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModule_validBit_feature", "_UI_ProfibusModule_type"),
				 ProfibusPackage.Literals.PROFIBUS_MODULE__VALID_BIT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
		}

	/**
	 * This adds a property descriptor for the Slid feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSlidPropertyDescriptor(Object object)
		{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusModule_slid_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusModule_slid_feature", "_UI_ProfibusModule_type"),
				 ProfibusPackage.Literals.PROFIBUS_MODULE__SLID,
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
	 * @generated NOT
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object)
		{
		if (childrenFeatures == null)
			{
			super.getChildrenFeatures(object);
			childrenFeatures.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
			}
		return childrenFeatures;
		}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child)
		{
		return super.getChildFeature(object, child);
		}

	/**
	 * This returns the generic edit image of the container edit plugin.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object)
		{
		return ContainerEditPlugin.INSTANCE.getImage("gif/edit");
		}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object)
		{
		String label = ((ProfibusModule)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_ProfibusModule_type") :
			new StringBuilder().append(Helpers.getModulePosition((ProfibusModule)object)).append(": ").append(label).toString();
		}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void notifyChanged(Notification notification)
		{
		updateChildren(notification);

		switch (notification.getFeatureID(ProfibusModule.class))
			{
			// features that only affect the label
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 14:
			case 15:
			case 16:
			case 21:
			case 22:
			case 26:
			case 28:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				break;
			// feature that requires a content refresh
			case 13:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				break;
			default:
				super.notifyChanged(notification);
			}
		}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object)
		{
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

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModelFactory.eINSTANCE.createProcessImage()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModelFactory.eINSTANCE.createStructure()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModelFactory.eINSTANCE.createFieldbusIMVariable()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeBool()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeByte()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeWord()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeReal()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeTime()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeDate()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeTimeOfDay()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeDateAndTime()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeUserDefined()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeArray()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAny()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyBit()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyElementary()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDate()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyReal()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyNum()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyMagnitude()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDerived()));
		}
	
	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public ResourceLocator getResourceLocator()
		{
		return ProfibusEditPlugin.INSTANCE;
		}

	
@Override
protected ItemPropertyDescriptor createItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
    String displayName, String description, EStructuralFeature feature, boolean isSettable, boolean multiLine,
    boolean sortChoices, Object staticImage, String category, String[] filterFlags)
    {
    return new ProfibusItemPropertyDescriptor (adapterFactory, resourceLocator, displayName, description,
        feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
    }
	}
