/*
 * Adapts EthipIOPoint model objects for EMF editors: it supplies their property-sheet rows, tree
 * children, icon, label, create-child menu entries and viewer refreshes after model changes.
 * Property descriptors and children features are each built once on first request and cached in
 * fields inherited from the base provider, with the inherited entries added before the ones added
 * here. Every string key and the icon are resolved through the resource locator returned by
 * getResourceLocator. notifyChanged turns model notifications into label-only or structure
 * refreshes, and getCreateChildText gives qualified menu labels to entries whose child type
 * appears under more than one feature.
 */
package com.dravera.pas.ethip.model.provider;

import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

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
 * This is the item provider adapter for a {@link com.dravera.pas.ethip.model.EthipIOPoint} object. <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * 
 * 
 */
public class EthipIOPointItemProvider extends PObjectItemProvider
{
	/**
	 * This constructs an instance from a factory and a notifier. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 */
	public EthipIOPointItemProvider(AdapterFactory adapterFactory)
	{
		// Only the factory is stored here; the provider receives model notifications once it is
		// attached to an EthipIOPoint as an adapter.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object)
	{
		// The descriptor list is built once and then reused for every object this provider serves,
		// so changes to the add calls below only show up in a newly created provider.
		if (itemPropertyDescriptors == null)
		{
			// Calling super first fills the cached list with the inherited descriptors, so the
			// ones added below follow them in the property sheet in this order.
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
			addReferencedExecPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object)
	{
		// Arguments after the feature are settable, multi-line and sort-choices; true, false,
		// false makes Interface Name an editable single-line value with unsorted choices. The root
		// adapter factory is used so the descriptor can find item providers for objects from other
		// packages, and the cast expects a ComposeableAdapterFactory.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_interfaceName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_interfaceName_feature",
						"_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Aspect ID feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addAspectIDPropertyDescriptor(Object object)
	{
		// Settable is false here, so Aspect ID appears in the property sheet but cannot be edited
		// there; the integral image marks it as a number.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_aspectID_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_aspectID_feature",
						"_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID, false, false,
				false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Safetytype feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addSafetytypePropertyDescriptor(Object object)
	{
		// Like Aspect ID, Safetytype is passed settable false and so appears without being
		// editable in the property sheet.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_IMInterface_safetytype_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_safetytype_feature",
								"_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE,
						false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Display Name feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addDisplayNamePropertyDescriptor(Object object)
	{
		// Display Name is editable single-line text and uses the same key pattern: the feature key
		// gives the row name, and the description is formed from the feature and type keys.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_displayName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_displayName_feature",
						"_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Instance Tree feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addInstanceTreePropertyDescriptor(Object object)
	{
		// Instance Tree is editable, with the generic value image and no category or filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_instanceTree_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_instanceTree_feature",
						"_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the In Library feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addInLibraryPropertyDescriptor(Object object)
	{
		// The boolean image lets the property sheet show In Library as a true/false value that can
		// be edited.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_inLibrary_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_inLibrary_feature",
						"_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY, true, false,
				false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Input feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addInputPropertyDescriptor(Object object)
	{
		// The label and description keys come from IMAbstractVariable, where this feature is
		// declared, and not from the Ethip package.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMAbstractVariable_input_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_input_feature",
						"_UI_IMAbstractVariable_type"), InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__INPUT,
				true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Output feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addOutputPropertyDescriptor(Object object)
	{
		// Output is the boolean counterpart of Input; getText below checks Input first, so a point
		// with both flags set is labelled as an input.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMAbstractVariable_output_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_output_feature",
						"_UI_IMAbstractVariable_type"), InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT,
				true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Path feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addPathPropertyDescriptor(Object object)
	{
		// Path is an editable single-line value taken from the abstract variable feature.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMAbstractVariable_path_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_path_feature",
						"_UI_IMAbstractVariable_type"), InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Extensions feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addExtensionsPropertyDescriptor(Object object)
	{
		// The third flag is true here, so the choice list offered for Extensions is sorted; the
		// static image is null, so the row shows the image of the referenced value.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_IMAbstractVariable_extensions_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_extensions_feature",
								"_UI_IMAbstractVariable_type"), InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__EXTENSIONS,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Variables feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addSubVariablesPropertyDescriptor(Object object)
	{
		// Sub Variables is settable with sorted choices; whether this list is empty also decides
		// in getText between the display-text helper and the plain name.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMAbstractVariable_subVariables_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_subVariables_feature",
						"_UI_IMAbstractVariable_type"), InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__SUB_VARIABLES,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Variable Parent feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addVariableParentPropertyDescriptor(Object object)
	{
		// Variable Parent is set up the same way as Sub Variables, with sorted choices and no
		// static image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMAbstractVariable_variableParent_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_variableParent_feature",
						"_UI_IMAbstractVariable_type"), InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Referenced Exec feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addReferencedExecPropertyDescriptor(Object object)
	{
		// The label keys for Referenced Exec come from IMVariable, not IMAbstractVariable, and
		// choices are sorted.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMVariable_referencedExec_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMVariable_referencedExec_feature",
						"_UI_IMVariable_type"), InterfaceModelPackage.Literals.IM_VARIABLE__REFERENCED_EXEC, true,
				false, true, null, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object)
	{
		// The feature list is cached after the first call; it drives the tree children and the
		// feature chosen for Add, Remove and Move commands.
		if (childrenFeatures == null)
		{
			// super adds the inherited children features first, so the two added below come after
			// them.
			super.getChildrenFeatures(object);
			// The datatype containment shows as a tree child, which lets the datatype entries from
			// collectNewChildDescriptors be created and moved under a point.
			childrenFeatures.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
			// Nested IO points are listed as children, so points can nest inside points in the
			// tree.
			childrenFeatures.add(EthipPackage.Literals.ETHIP_IO_POINT__IO_POINTS);
		}
		return childrenFeatures;
	}

	/**
	 * Only delegates; super chooses which of the children features above holds a given child.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child)
	{
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns point.gif. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public Object getImage(Object object)
	{
		// The icon is loaded through the edit plugin's resource locator and passed through
		// overlayImage from the base provider, so one fixed icon is used for every point.
		return overlayImage(object, getResourceLocator().getImage("full/custom/point.gif"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public String getText(Object object)
	{
		// A point with neither the input nor the output flag set keeps this initial value as its
		// label when its name is not empty.
		String displayLabel = "";
		EthipIOPoint iopoint = (EthipIOPoint) object;
		// The input check comes first, so a point flagged both input and output takes this branch.
		if (iopoint.isInput())
		{
			// Leaf points, with no sub variables, are labelled by EthipEditUtil.getDisplayText
			// with the key InputData; points that have sub variables show their name instead.
			if (iopoint.getSubVariables().isEmpty()) displayLabel = EthipEditUtil.getDisplayText("InputData", iopoint);
			else displayLabel = iopoint.getName();
		}
		else if (iopoint.isOutput())
		{
			// Same rule as for inputs, using the OutputData key: a leaf point gets the helper's
			// text and a point with sub variables its name.
			if (iopoint.getSubVariables().isEmpty()) displayLabel = EthipEditUtil.getDisplayText("OutputData", iopoint);
			else displayLabel = iopoint.getName();
		}
		// A null or zero-length name overrides the branch result with the type string; for
		// example, an input point named "" shows the _UI_EthipIOPoint_type text even though
		// getDisplayText was already called above.
		return iopoint.getName() == null || iopoint.getName().length() == 0 ? getString("_UI_EthipIOPoint_type")
				: displayLabel;
	}

	/**
	 * This handles model notifications by calling
	 * {@link #updateChildren} to update any cached children and by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public void notifyChanged(Notification notification)
	{
		// Cached children are updated before any viewer notification is fired, so a refresh sees
		// the new child list.
		updateChildren(notification);

		// IDs are taken relative to EthipIOPoint, so inherited and own features share one
		// numbering; IDs not listed fall through to super.
		switch (notification.getFeatureID(EthipIOPoint.class))
		{
		// Cases 6 to 11 and 13 to 15 fire a label-only update with no content refresh.
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 13:
		case 14:
		case 15:
			// The arguments (false, true) mean no content refresh and a label update; the return
			// keeps super from also handling the notification.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		// Cases 12 and 20 need a content refresh, because the children shown under this element
		// change.
		case 12:
		case 20:
			// The arguments (true, false) refresh this element's contents, that is its child
			// nodes, without updating its label.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		// Any feature ID not listed goes to the base provider, which handles inherited features or
		// ignores the notification.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under
	 * this object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object)
	{
		// Inherited child entries come first; each line below adds one create-child menu entry
		// with a freshly created prototype object each time descriptors are collected.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The entries under the inherited children feature offer the Ethip configuration, module,
		// IO point, assembly and variable types, then two interface-model types.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createEthipConfiguration()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createEthipModule()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createEthipIOPoint()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createStInputAssembly()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createStOutputAssembly()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createEthipIMVariable()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, EthipFactory.eINSTANCE.createEthipIMVariableExtension()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		// The entries from here on are alternative datatype objects for the datatype containment;
		// the datatype's kind is fixed by which factory method creates the child.
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeBool()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeByte()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeWord()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeReal()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeTime()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeDate()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeTimeOfDay()));

		// The create call is wrapped onto the next line here, but this is still one entry in the
		// same datatype list.
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE
				.createIfaceDataTypeDateAndTime()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal()));

		// The array and the Any-family types are still datatype entries, set under the same
		// containment as the elementary types above.
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeArray()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeAny()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyBit()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE
				.createIfaceDataTypeAnyElementary()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE
				.createIfaceDataTypeAnyDate()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE
				.createIfaceDataTypeAnyReal()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyNum()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE
				.createIfaceDataTypeAnyMagnitude()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE
				.createIfaceDataTypeAnyDerived()));

		// EthipIOPoint is offered a second time, under the ioPoints feature; getCreateChildText
		// qualifies both entries so the two menu items can be told apart.
		newChildDescriptors.add(createChildParameter(EthipPackage.Literals.ETHIP_IO_POINT__IO_POINTS, EthipFactory.eINSTANCE.createEthipIOPoint()));
	}

	/**
	 * Return the resource locator for this item provider's resources. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public ResourceLocator getResourceLocator()
	{
		// Every getString key and the icon in this provider are resolved against this plugin
		// instance, so any key used above must be defined in its resources.
		return EthipEditPlugin.INSTANCE;
	}

	/**
	 * Overrides the create-child menu text so that entries whose child type appears under more
	 * than one feature name the feature.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection)
	{
		Object childFeature = feature;
		Object childObject = child;

		// The check uses identity against the two feature literals; only the inherited children
		// feature and the ioPoints feature are qualified.
		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
				|| childFeature == EthipPackage.Literals.ETHIP_IO_POINT__IO_POINTS;

		// The text2 pattern takes the child type, the feature name and the owner type; an IO point
		// added under ioPoints of an IO point gets all three filled in.
		if (qualify) return getString("_UI_CreateChild_text2", new Object[]
		{ getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		// Datatype entries and any other feature keep the base label, which names only the child
		// type.
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
