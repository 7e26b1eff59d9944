/*
 * Adapts ArrayIndexVarProxy model objects for EMF-based editors. It supplies property-sheet
 * descriptors, tree children, icon and label, child-creation options and viewer refreshes after
 * model changes. Property descriptors and children features are built lazily on first request and
 * cached in inherited fields, each time after the superclass has added its own entries. Model
 * notifications arrive through notifyChanged, which first updates cached children and then turns
 * the change into a viewer notification for a label or content refresh. All display strings and
 * images come from the resource locator returned at the end of the class.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.provider;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;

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
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Combines the base item provider behaviour with the editing-domain, content, tree, label and
 * property-source interfaces, so one instance answers each kind of viewer query for the objects it
 * adapts. It declares no fields of its own beyond the inherited caches.
 */
public class ArrayIndexVarProxyItemProvider extends PBaseObjectItemProvider
		implements
			IEditingDomainItemProvider,
			IStructuredItemContentProvider,
			ITreeItemContentProvider,
			IItemLabelProvider,
			IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public ArrayIndexVarProxyItemProvider(AdapterFactory adapterFactory) {
		// The factory is kept by the superclass and later cast to ComposeableAdapterFactory in
		// every descriptor method, so it must implement that interface or those methods throw
		// ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The null check makes this a one-time build: later calls skip the block and return the
		// same cached list, whatever object they pass in.
		if (itemPropertyDescriptors == null) {
			// The superclass call comes first so that itemPropertyDescriptors exists and already
			// holds the inherited descriptors before the appends below, which call add on it
			// directly.
			super.getPropertyDescriptors(object);

			// Appends 17 descriptors in a fixed order, covering interface, abstract variable,
			// variable and array-proxy features; reordering these calls reorders the entries in
			// the returned list.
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
			addArrayVarPropertyDescriptor(object);
			addConnectedPropertyDescriptor(object);
			addElementIndexPropertyDescriptor(object);
			addOnDemandArrayPropertyDescriptor(object);
		}
		// Returns the cached list itself rather than a copy, so a caller that changes it changes
		// what every later call returns.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature.
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		// Every descriptor method follows this pattern. The root adapter factory lets the
		// descriptor find item providers for values anywhere in the composed factory, the first
		// string is the display name, and the description comes from formatting the description
		// key with the feature and type names. The three booleans are settable, multi-line and
		// sort-choices, so the interface name is editable single-line text with the generic value
		// icon, no category and no filter flags.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_interfaceName_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_IMInterface_interfaceName_feature",
								"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Aspect ID feature.
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
		// Unlike interface name, the settable flag is false here, so the aspect ID is shown
		// read-only, with the integral value icon.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_aspectID_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_IMInterface_aspectID_feature",
								"_UI_IMInterface_type"),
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
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
		// Also read-only, because settable is false, and shown with the generic value icon.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_safetytype_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_IMInterface_safetytype_feature",
								"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE,
						false, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Display Name feature.
	 */
	protected void addDisplayNamePropertyDescriptor(Object object) {
		// Display name is editable and uses the same single-line, unsorted settings as interface
		// name.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_displayName_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_IMInterface_displayName_feature",
								"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Instance Tree feature.
	 */
	protected void addInstanceTreePropertyDescriptor(Object object) {
		// Instance tree is editable with the generic icon; its value is edited as text and not
		// offered as sorted choices.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_instanceTree_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_IMInterface_instanceTree_feature",
								"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the In Library feature.
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		// An editable flag shown with the boolean icon; input and output below use the same
		// settings under the abstract-variable keys.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_inLibrary_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_IMInterface_inLibrary_feature",
								"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY,
						true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Input feature.
	 */
	protected void addInputPropertyDescriptor(Object object) {
		// Input and output take their strings from the abstract-variable keys, because these
		// features are defined at that level and not on the proxy itself.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMAbstractVariable_input_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_IMAbstractVariable_input_feature",
								"_UI_IMAbstractVariable_type"),
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__INPUT,
						true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Output feature.
	 */
	protected void addOutputPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMAbstractVariable_output_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_IMAbstractVariable_output_feature",
								"_UI_IMAbstractVariable_type"),
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT,
						true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Path feature.
	 */
	protected void addPathPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMAbstractVariable_path_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_IMAbstractVariable_path_feature",
								"_UI_IMAbstractVariable_type"),
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Extensions feature.
	 */
	protected void addExtensionsPropertyDescriptor(Object object) {
		// Reference-style descriptors such as this one pass true for sort-choices, so candidate
		// values offered in the editor are sorted. They pass no static image, so the icon comes
		// from the label provider of the value itself.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMAbstractVariable_extensions_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_IMAbstractVariable_extensions_feature",
								"_UI_IMAbstractVariable_type"),
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__EXTENSIONS,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Variables feature.
	 */
	protected void addSubVariablesPropertyDescriptor(Object object) {
		// Same settable, sorted-choice shape as extensions; the sub-variable, variable-parent and
		// referenced-exec descriptors differ only in feature and string keys.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMAbstractVariable_subVariables_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_IMAbstractVariable_subVariables_feature",
								"_UI_IMAbstractVariable_type"),
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__SUB_VARIABLES,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Variable Parent feature.
	 */
	protected void addVariableParentPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMAbstractVariable_variableParent_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_IMAbstractVariable_variableParent_feature",
								"_UI_IMAbstractVariable_type"),
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Referenced Exec feature.
	 */
	protected void addReferencedExecPropertyDescriptor(Object object) {
		// The referenced exec feature belongs to the variable level, so its strings use the
		// IMVariable keys rather than the abstract-variable ones.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMVariable_referencedExec_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_IMVariable_referencedExec_feature",
								"_UI_IMVariable_type"),
						InterfaceModelPackage.Literals.IM_VARIABLE__REFERENCED_EXEC,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Array Var feature.
	 */
	protected void addArrayVarPropertyDescriptor(Object object) {
		// The four descriptors from here on are the proxy's own features and use the
		// ArrayIndexVarProxy keys for name and description.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ArrayIndexVarProxy_arrayVar_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ArrayIndexVarProxy_arrayVar_feature",
								"_UI_ArrayIndexVarProxy_type"),
						InterfaceModelPackage.Literals.ARRAY_INDEX_VAR_PROXY__ARRAY_VAR,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Connected feature.
	 */
	protected void addConnectedPropertyDescriptor(Object object) {
		// Connected is an editable flag, the only one of the four proxy descriptors shown with the
		// boolean icon.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ArrayIndexVarProxy_connected_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ArrayIndexVarProxy_connected_feature",
								"_UI_ArrayIndexVarProxy_type"),
						InterfaceModelPackage.Literals.ARRAY_INDEX_VAR_PROXY__CONNECTED,
						true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Element Index feature.
	 */
	protected void addElementIndexPropertyDescriptor(Object object) {
		// Element index is edited as plain single-line text with the integral icon; nothing in
		// this descriptor limits the range of the value.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ArrayIndexVarProxy_elementIndex_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_ArrayIndexVarProxy_elementIndex_feature",
								"_UI_ArrayIndexVarProxy_type"),
						InterfaceModelPackage.Literals.ARRAY_INDEX_VAR_PROXY__ELEMENT_INDEX,
						true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the On Demand Array feature.
	 */
	protected void addOnDemandArrayPropertyDescriptor(Object object) {
		// On demand array is offered as a sorted list of choices like the other reference-style
		// entries, with no static image.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ArrayIndexVarProxy_onDemandArray_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_ArrayIndexVarProxy_onDemandArray_feature",
								"_UI_ArrayIndexVarProxy_type"),
						InterfaceModelPackage.Literals.ARRAY_INDEX_VAR_PROXY__ON_DEMAND_ARRAY,
						true, false, true, null, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce
	 * an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object) {
		// Same lazy pattern as the property descriptors: the collection is built once and then
		// returned from the cache.
		if (childrenFeatures == null) {
			// The superclass call supplies the collection and any inherited child features before
			// the datatype feature is appended.
			super.getChildrenFeatures(object);
			// Adding the datatype feature makes the contained datatype object appear as a tree
			// child, and lets add, remove and move commands on such a child resolve to this
			// feature.
			childrenFeatures
					.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Only delegates, so the feature chosen for a given child is whatever the superclass picks
		// from the children features collected above.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the ArrayIndexVarProxy image.
	 */
	@Override
	public Object getImage(Object object) {
		// Loads the icon through the resource locator and passes it through overlayImage, which
		// may decorate the base image before it is returned.
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/ArrayIndexVarProxy"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast assumes the adapted object is an ArrayIndexVarProxy; any other type throws
		// ClassCastException.
		String label = ((ArrayIndexVarProxy) object).getId();
		// Null and empty ids both fall back to the bare type name; otherwise the id follows after
		// one space, so an id of x7 yields the type name, a space and x7.
		return label == null || label.length() == 0
				? getString("_UI_ArrayIndexVarProxy_type")
				: getString("_UI_ArrayIndexVarProxy_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which it
	 * passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch so that cached children are current before any viewer is told to
		// refresh.
		updateChildren(notification);

		// feature IDs of ArrayIndexVarProxy: most only need a label update,
		// feature 9 needs a content refresh
		switch (notification
				.getFeatureID(ArrayIndexVarProxy.class)) {
			// The feature ID is taken relative to ArrayIndexVarProxy, so these numbers are
			// positions in that class's feature list and must be revised if its features are added
			// or reordered.
			case 3 :
			case 4 :
			case 5 :
			case 6 :
			case 7 :
			case 8 :
			case 10 :
			case 11 :
			case 12 :
			case 18 :
			case 19 :
				// The two flags are content refresh and label update; here only the label is
				// refreshed, and the object's children are not reloaded.
				fireNotifyChanged(new ViewerNotification(notification,
						notification.getNotifier(), false, true));
				// Returning skips the superclass handler, so each handled change fires exactly one
				// viewer notification from this method.
				return;
			// Content refresh with label update off, so the viewer reloads this element's children
			// without relabelling the element.
			case 9 :
				fireNotifyChanged(new ViewerNotification(notification,
						notification.getNotifier(), true, false));
				return;
		}
		// Feature IDs not listed above fall through to the superclass, which decides whether to
		// fire anything for them.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors,
			Object object) {
		// The superclass contributes its own child options first; the entries below are appended
		// after them.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each descriptor pairs a containment feature with a freshly created prototype object. Two
		// go under the generic children feature, an interface model root and another proxy, so
		// proxies can be created inside proxies.
		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		// The remaining 30 entries all target the datatype feature, one for each datatype class
		// listed from the datatypes factory. New prototype instances are created on every call
		// rather than reused, and a datatype class without an entry here is not offered as a child
		// option.
		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeBool()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeByte()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeWord()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeReal()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeTime()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDate()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeTimeOfDay()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDateAndTime()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUserDefined()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeArray()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAny()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyBit()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE
						.createIfaceDataTypeAnyElementary()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDate()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyReal()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyNum()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE
						.createIfaceDataTypeAnyMagnitude()));

		// Last datatype option; the order of these calls is the order in which the options are
		// returned.
		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDerived()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString key and image path in this class is resolved through this locator, so a
		// renamed key or icon path must be matched in the resources it reads.
		return InterfaceModelEditPlugin.INSTANCE;
	}
}
