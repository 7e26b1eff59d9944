/*
 * Builds compare-tree elements for a model object from its EMF item property descriptors.
 * getPropertyDescriptors gets the adapter factory from the object's transactional editing domain
 * and asks its IItemPropertySource for descriptors, and extractDescriptorsByCategory narrows them
 * to one category. The group builders turn each descriptor into a HardwareChildCompareElement leaf
 * holding the display name and a value rendered by getValue and convert. A non-empty set of leaves
 * is then wrapped in an ordered or unordered parent element and appended to the caller's list.
 * Every element carries the inherited _category, NO_FOCUS_PROPERTY and the module's logical
 * position.
 */
package com.dravera.pas.hwconfig.ui.compare;

import com.dravera.pas.device.gui.compare.provider.ACompareTreeCategoryContentProvider;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.device.model.utils.DeviceModelConstants;
import com.dravera.pas.hwconfig.model.provider.utils.PluginTexts;
import com.dravera.pas.hwconfig.model.util.IHwconfigModelConstants;
import com.dravera.pas.hwconfig.ui.compare.model.HardwareChildCompareElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.osgi.framework.Bundle;

public abstract class AComparePropertySheetContentProvider extends ACompareTreeCategoryContentProvider {

	/**
	 * Resolved once for each provider instance; getResString looks up its keys in this bundle.
	 */
	private Bundle DEVICE_EDIT_BUNDLE = ContainerEditPlugin.getPlugin()
			.getBundle();

	public AComparePropertySheetContentProvider(EObject model) {
		super(model);
	}

	/* ==================================================================== */
	/* ==================================================================== */

	/**
	 * 
	 * @param model
	 * @return - the property descriptors of the model, an empty list instead of null
	 */
	protected List<IItemPropertyDescriptor> getPropertyDescriptors(EObject model) {

		// The factory comes from the model's transactional editing domain, so the model must
		// belong to one for the adapt call below to work.
		AdapterFactory adapterFactory = getAdapterFactory(model);
		IItemPropertySource ips = (IItemPropertySource) adapterFactory
				.adapt(model, IItemPropertySource.class);

		List<IItemPropertyDescriptor> fullDescriptors = ips
				.getPropertyDescriptors(model);

		// A null list from the property source becomes a new empty list, so callers can iterate
		// without a check; a non-null list is returned as given.
		if (fullDescriptors == null) {
			return new ArrayList<IItemPropertyDescriptor>();
		}
		return fullDescriptors;
	}

	/**
	 * A factory is returned only when the object has a TransactionalEditingDomain, which is cast
	 * to AdapterFactoryEditingDomain; otherwise the result is null.
	 */
	protected AdapterFactory getAdapterFactory(Object object) {
		TransactionalEditingDomain editingDomain = TransactionUtil
				.getEditingDomain(object);
		if (editingDomain != null) {
			return ((AdapterFactoryEditingDomain) editingDomain)
					.getAdapterFactory();
		}

		return null;
	}

	protected String getResString(String key) {

		// The "%" prefix makes Platform.getResourceString treat the text as a key to translate
		// from the bundle's localization; for example, key "abc" is looked up as "%abc".
		return Platform.getResourceString(DEVICE_EDIT_BUNDLE, "%" + key);

	}

	/**
	 * Returns all descriptors of <code>fullDescriptors</code> whose category
	 * equals the given <code>categoryTitle</code>.
	 * 
	 * @param module
	 * @param fullDescriptors
	 * @param categoryTitle
	 */
	protected List<IItemPropertyDescriptor> extractDescriptorsByCategory(
			Object module, List<IItemPropertyDescriptor> fullDescriptors,
			String categoryTitle) {

		/*
		 * Bestimme alle Properties mit der analogen Categeory
		 */
		List<IItemPropertyDescriptor> descriptorsOfCategory = new ArrayList<IItemPropertyDescriptor>();
		// Descriptor order is kept, and categoryTitle must not be null because equals is called on
		// it; a descriptor with a null category never matches.
		for (IItemPropertyDescriptor idesc : fullDescriptors) {
			if (categoryTitle.equals(idesc.getCategory(module)))
				descriptorsOfCategory.add(idesc);
		}

		return descriptorsOfCategory;
	}

	/**
	 * Creates a group element with given parameters as children and adds it to
	 * the
	 * <code>groupChildren<code> list. 
	 */
	protected void createOrderedGroupWithChildren(EObject parentModule,
			List<IItemPropertyDescriptor> descriptors, EObject model,
			int order, List<IDeviceCompareElement> groupChildren,
			int moduleLogicalPosition, boolean generalSystem) {

		// Passing a null group name makes the group fall back to the category of the first
		// descriptor.
		createOrderedGroupWithChildren(parentModule, descriptors, model, order,
				groupChildren, null, moduleLogicalPosition, generalSystem);
	}
	
	/**
	 * Creates a unordered group element with given parameters as children and adds it to
	 * the
	 * <code>groupChildren<code> list.
	 */
	protected void createUnorderedGroupWithChildren(EObject parentModule,
			List<IItemPropertyDescriptor> descriptors, EObject model,
			List<IDeviceCompareElement> groupChildren,
			int moduleLogicalPosition, boolean generalSystem) {

		// Same fallback as the ordered variant, but the group element carries no order value.
		createUnorderedGroupWithChildren(parentModule, descriptors, model, groupChildren, null, moduleLogicalPosition, generalSystem);
	}

	/**
	 * Creates a group element with given parameters as children and adds it to
	 * the
	 * <code>groupChildren<code> list.
	 * @param moduleLogicalPosition
	 */
	protected void createOrderedGroupWithChildren(EObject parentModule,
			List<IItemPropertyDescriptor> descriptors, EObject pasObject,
			int order, List<IDeviceCompareElement> groupChildren,
			String groupName, int moduleLogicalPosition, boolean generalSystem) {

		IDeviceCompareElement groupElement = null;

		// Leaves are built first because an empty result, from null or empty descriptors, means no
		// group is added at all.
		List<IDeviceCompareElement> children = createUnorderedChildren(
				parentModule, descriptors, pasObject, moduleLogicalPosition, generalSystem);

		if (!children.isEmpty()) {

			/* Take the category of the first descriptor as group name */
			if (groupName == null || groupName.isEmpty()) {
				// Safe to index here because a non-empty child list implies at least one
				// descriptor; the category is read with pasObject as the property owner.
				groupName = descriptors.get(0).getCategory(pasObject);
			}

			/* Erzeuge Kategorie-Element */
			groupElement = createGroupElement(parentModule, groupName, order,
					children, moduleLogicalPosition, generalSystem);
			// The group is appended at the end of the caller's list; its position among siblings
			// comes from the order value given to the parent element.
			groupChildren.add(groupElement);
		}

	}
	
	/**
	 * Creates a group element with given parameters as children and adds it to
	 * the
	 * <code>groupChildren<code> list.
	 */
	protected void createUnorderedGroupWithChildren(EObject parentModule,
			List<IItemPropertyDescriptor> descriptors, EObject pasObject,
			List<IDeviceCompareElement> groupChildren,
			String groupName, int moduleLogicalPosition, boolean generalSystem) {

		IDeviceCompareElement groupElement = null;

		List<IDeviceCompareElement> children = createUnorderedChildren(
				parentModule, descriptors, pasObject, moduleLogicalPosition, generalSystem);

		if (!children.isEmpty()) {

			/* Take the category of the first descriptor as group name */
			if (groupName == null || groupName.isEmpty()) {
				// Same rule as the ordered variant: the first descriptor's category names the
				// group only when no name was supplied.
				groupName = descriptors.get(0).getCategory(pasObject);
			}

			/* Erzeuge Kategorie-Element */
			groupElement = createUnorderedGroupElement(parentModule, groupName,
					children, moduleLogicalPosition, generalSystem);
			groupChildren.add(groupElement);
		}

	}

	/**
	 * Transforms the given property <code>descriptors</code> into
	 * {@link IDeviceCompareElement}s.
	 * 
	 * @param parentModule
	 * @param descriptors
	 * @param pasObject
	 * @param moduleLogicalPosition
	 * @param generalSystem 
	 * @return
	 */
	protected List<IDeviceCompareElement> createUnorderedChildren(
			EObject parentModule, List<IItemPropertyDescriptor> descriptors,
			EObject pasObject, int moduleLogicalPosition, boolean generalSystem) {

		List<IDeviceCompareElement> children = new ArrayList<IDeviceCompareElement>();

		// Returns a new empty list for null or empty input, which the group builders take as "add
		// no group".
		if (descriptors == null || descriptors.isEmpty())
			return children;

		String name = "";
		String value = "";

		for (IItemPropertyDescriptor propertyDesc : descriptors) {

			name = propertyDesc.getDisplayName(pasObject);
			value = getValue(propertyDesc, pasObject);

			IDeviceCompareElement element = null;
			// Each leaf is created unordered and keeps the descriptor's feature, which HwFilter
			// later reads through getFeature to decide which properties to keep.
			element = HardwareChildCompareElement.createUnorderedElement(
					parentModule, name, value, _category, NO_FOCUS_PROPERTY,
					propertyDesc.getFeature(pasObject), generalSystem);

			// The location is set after creation, so every leaf carries the module's logical
			// position like its group.
			element.setLocation(moduleLogicalPosition);
			children.add(element);
		}

		return children;
	}

	@SuppressWarnings("deprecation")
	protected String getValue(IItemPropertyDescriptor descriptor,
			EObject containingPasObject) {

		// Stays the result only when the property-value lookup at the end is skipped.
		String value = "?";

		Object genericFeature = descriptor.getFeature(containingPasObject);
		// Only structural features get type-specific rendering; any other feature object falls
		// through to the descriptor's property value.
		if (genericFeature instanceof EStructuralFeature) {
			EStructuralFeature feature = (EStructuralFeature) genericFeature;
			EClassifier eType = feature.getEType();

			if (eType instanceof EDataType) {
				EDataType eDataType = (EDataType) eType;

				// Both boxed and primitive Boolean attributes go through convert, so the label can
				// be yes/no, on/off and so on instead of the plain literal.
				if ((eDataType.getInstanceClass() == Boolean.class)
						|| (eDataType.getInstanceClass() == boolean.class)) {

					// An unset wrapper Boolean is null here and is shown through the
					// descriptor's property value below instead.
					Boolean actualValue = (Boolean) containingPasObject
							.eGet(feature);

					if (actualValue != null) {
						return convert(actualValue, feature);
					}
				} else if (eType instanceof EEnum) {
					return descriptor
							.getLabelProvider(containingPasObject).getText(containingPasObject.eGet(feature));
					
				}

			}
		}

		if (descriptor != null && containingPasObject != null) {
			// A String value is used as is; any other value is handled as a PropertyValueWrapper
			// rendered with getText(""), and a null value gives an empty string.
			Object object = descriptor.getPropertyValue(containingPasObject);
			if (object instanceof String) {
				value = (String) object;
			} else {
				ItemPropertyDescriptor.PropertyValueWrapper valueWapper = (ItemPropertyDescriptor.PropertyValueWrapper) object;
				value = valueWapper != null ? valueWapper.getText("") : "";
			}
		}
		return value;
	}

	/**
	 * The lists are checked in a fixed order and the first match wins; for example, an attribute
	 * in both a YES_NO list and ON_OFF_LIST is shown as yes/no. The feature must be an EAttribute
	 * because of the casts, and a true value in SNP_MODE_LIST shows the reduce-receive text, false
	 * the reduce-response text.
	 */
	protected String convert(Boolean state, EStructuralFeature feature) {

		if (contains(IHwconfigModelConstants.YES_NO_LIST, (EAttribute) feature)
				|| contains(DeviceModelConstants.YES_NO_LIST,
						(EAttribute) feature))

			return state ? PluginTexts._UI_hwconfig_specific_boolean_true_yes_version
					: PluginTexts._UI_hwconfig_specific_boolean_false_no_version;

		else if (contains(IHwconfigModelConstants.ON_OFF_LIST,
				(EAttribute) feature))
			return state ? PluginTexts._UI_hwconfig_specific_boolean_true_on_version
					: PluginTexts._UI_hwconfig_specific_boolean_false_off_version;

		else if (contains(IHwconfigModelConstants.LEFT_RIGHT_LIST,
				(EAttribute) feature))
			return state ? PluginTexts._UI_hwconfig_specific_boolean_true_right_version
					: PluginTexts._UI_hwconfig_specific_boolean_false_left_version;

		else if (contains(DeviceModelConstants.SNP_MODE_LIST,
						(EAttribute) feature))
			return state ? Messages._UI_device_specific_boolean_true_reduce_receive_version
					: Messages._UI_device_specific_boolean_false_reduce_response_version;

		else {
			// Any Boolean attribute found in none of the lists gets the generic true/false
			// literal.
			return state ? PluginTexts._UI_Boolean_true_literal
					: PluginTexts._UI_Boolean_false_literal;
		}

	}

	/**
	 * A linear scan using equals; the array and its entries must be non-null, and a null key gives
	 * false.
	 */
	protected boolean contains(EAttribute[] array, EAttribute key) {
		for (EAttribute attribute : array) {
			if (attribute.equals(key)) {
				return true;
			}
		}

		return false;

	}

	/**
	 * The parent is created as ordered with the given order, then gets the prepared children and
	 * the module's location.
	 */
	protected IDeviceCompareElement createGroupElement(EObject module,
			String name, int order, List<IDeviceCompareElement> children, int moduleLogicalPosition, boolean generalSystem) {

		DeviceCompareElement groupElement = HardwareChildCompareElement
				.createOrderedParentElement(module, name, order, _category,
						NO_FOCUS_PROPERTY, generalSystem);
		groupElement.setChildren(children);
		groupElement.setLocation(moduleLogicalPosition);
		return groupElement;
	}
	
	/**
	 * Same as createGroupElement but creates an unordered parent, so no order value is needed.
	 */
	protected IDeviceCompareElement createUnorderedGroupElement(EObject module,
			String name, List<IDeviceCompareElement> children, int moduleLogicalPosition, boolean generalSystem) {

		DeviceCompareElement groupElement = HardwareChildCompareElement
				.createUnorderedParentElement(module, name, _category,
						NO_FOCUS_PROPERTY, generalSystem);
		groupElement.setChildren(children);
		groupElement.setLocation(moduleLogicalPosition);
		return groupElement;
	}

}
