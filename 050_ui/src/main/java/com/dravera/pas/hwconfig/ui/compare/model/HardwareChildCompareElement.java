package com.dravera.pas.hwconfig.ui.compare.model;

import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IModelReferenceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.ISystemTypeCompareElement;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * 
 * Helper class for easier Modeling of difference elements within the category hierachy.
 * 
 */
public class HardwareChildCompareElement extends DeviceCompareElement implements IModelReferenceCompareElement,
		ISystemTypeCompareElement {
	/**
	 * Reference to the model element
	 */
	private final EObject _module;

	/**
	 * indicates a general system
	 */
	private boolean _generalSystem;

	/**
	 * 
	 * the feature
	 */
	private EStructuralFeature _feature;


	/**
	 * 
	 * Creates a hardware child compare element with an order position. The element is marked as general system.
	 * 
	 * @param module - the module representing this parent.
	 * 
	 * @param displayName - the name to display. <b>NOTE:</b> The display Text must be localized!
	 * 
	 * @param displayValue - the value to display. <b>NOTE:</b> The display Text must be localized!
	 * 
	 * @param orderPosition - the position in model representation
	 * 
	 * @param sourceCategory - the source category this element belongs to
	 * 
	 * @param focusProperty - the property of the compare view, we should focus or <code>null</code>, if not needed.
	 * 
	 * @return the requested compare element.
	 */
	public static IDeviceCompareElement createOrderedElement(final EObject module, final String displayName,
			final String displayValue, final int orderPosition, final DeviceCompareCategory sourceCategory,
			final Object focusProperty) {
		// Ordered elements are always marked as general system, and no failsafe variant exists for
		// this factory.
		return new HardwareChildCompareElement(module, displayName, displayValue, orderPosition, sourceCategory,
				focusProperty, true);
	}


	/**
	 * 
	 * Creates a hardware child compare element without order position.
	 * 
	 * @param module - the module representing this parent.
	 * 
	 * @param displayName - the name to display. <b>NOTE:</b> The display Text must be localized!
	 * 
	 * @param displayValue - the value to display. <b>NOTE:</b> The display Text must be localized!
	 * 
	 * @param sourceCategory - the source category this element belongs to
	 * 
	 * @param focusProperty - the property of the compare view, we should focus or <code>null</code>, if not needed.
	 * 
	 * @param generalSystem - determines is the element is standard or failsafe
	 * 
	 * @return the requested compare element.
	 */
	public static IDeviceCompareElement createUnorderedElement(final EObject module, final String displayName,
			final String displayValue, final DeviceCompareCategory sourceCategory, final Object focusProperty,
			final boolean generalSystem) {
		// -1 stands for "no order position" in every unordered factory of this class.
		return new HardwareChildCompareElement(module, displayName, displayValue, -1,
				sourceCategory, focusProperty, generalSystem);
	}


	/**
	 * 
	 * Creates a hardware child compare element without order position.
	 * 
	 * @param module - the module representing this parent.
	 * 
	 * @param displayName - the name to display. <b>NOTE:</b> The display Text must be localized!
	 * 
	 * @param displayValue - the value to display. <b>NOTE:</b> The display Text must be localized!
	 * 
	 * @param sourceCategory - the source category this element belongs to
	 * 
	 * @param focusProperty - the property of the compare view, we should focus or <code>null</code>, if not needed.
	 * 
	 * @param eAttribute - the attribute
	 * 
	 * @param generalSystem - determines is the element is standard or failsafe
	 * 
	 * @return the requested compare element.
	 */
	public static IDeviceCompareElement createUnorderedElement(final EObject module, final String displayName,
			final String displayValue, final DeviceCompareCategory sourceCategory, final Object focusProperty,
			final Object eAttribute, final boolean generalSystem) {
		// eAttribute must be an EStructuralFeature or null, because the constructor casts it.
		return new HardwareChildCompareElement(module, displayName, displayValue, -1,
				sourceCategory, focusProperty, eAttribute, generalSystem);
	}


	/**
	 * 
	 * Creates a hardware child compare element <b>without</b> any content, but an order position. The parent is closely
	 * related to module and uses the instance as display Name.
	 * 
	 * @param module - the module representing this parent.
	 * 
	 * @param instance - the instance.
	 * 
	 * @param orderPosition - the position in model representation
	 * 
	 * @param sourceCategory - the source category this element belongs to
	 * 
	 * @param focusProperty - the property of the compare view, we should focus or <code>null</code>, if not needed.
	 * @param generalSystem - determines is the element is standard or failsafe
	 * 
	 * @return the requested compare element.
	 */
	public static DeviceCompareElement createOrderedParentElement(final EObject module, final String instance,
			final int orderPosition, final DeviceCompareCategory sourceCategory, final Object focusProperty,
			final boolean generalSystem) {
		// "-" is the display value for parent elements that carry no content of their own.
		return new HardwareChildCompareElement(module, instance, "-", orderPosition, sourceCategory, focusProperty, //$NON-NLS-1$
				generalSystem);
	}


	/**
	 * 
	 * Creates a hardware child compare element <b>without</b> any content, and <b>no</b> order position. The parent is
	 * closely related to module and uses the instance as display Name.
	 * 
	 * @param module - the module representing this parent.
	 * 
	 * @param instance - the instance.
	 * 
	 * @param sourceCategory - the source category this element belongs to
	 * 
	 * @param focusProperty - the property of the compare view, we should focus or <code>null</code>, if not needed.
	 * 
	 * @param generalSystem - determines is the element is standard or failsafe
	 * 
	 * @return the requested compare element.
	 */
	public static DeviceCompareElement createUnorderedParentElement(final EObject module, final String instance,
			final DeviceCompareCategory sourceCategory, final Object focusProperty, final boolean generalSystem) {
		// Same placeholder value as the ordered parent, with order position -1.
		return new HardwareChildCompareElement(module, instance, "-", -1, //$NON-NLS-1$
				sourceCategory, focusProperty, generalSystem);
	}


	/**
	 * 
	 * Creates a hardware child compare element.
	 * 
	 * @param module - the module.
	 * 
	 * @param instance - the display name.
	 * 
	 * @param displayValue - the value to display.
	 * 
	 * @param orderPosition - the order position.
	 * 
	 * @param sourceCategory - the source category.
	 * 
	 * @param focusProperty - the property to focus on.
	 * 
	 * @param generalSystem - general or failsafe system.
	 */
	protected HardwareChildCompareElement(final EObject module, final String instance, final String displayValue,
			final int orderPosition, final DeviceCompareCategory sourceCategory, final Object focusProperty,
			final boolean generalSystem) {
		// The display name, value, order and focus go to the superclass; only the model, system
		// type and feature are kept here.
		super(instance, displayValue, orderPosition, sourceCategory, focusProperty);
		this._module = module;
		this._generalSystem = generalSystem;
	}


	/**
	 * 
	 * Creates a hardware child compare element referring to a feature.
	 * 
	 * @param module - the module.
	 * 
	 * @param instance - the display name.
	 * 
	 * @param displayValue - the value to display.
	 * 
	 * @param orderPosition - the order position.
	 * 
	 * @param sourceCategory - the source category.
	 * 
	 * @param focusProperty - the property to focus on.
	 * 
	 * @param eAttribute - the eAttribute
	 * 
	 * @param generalSystem - general or failsafe system.
	 */
	protected HardwareChildCompareElement(final EObject module, final String instance, final String displayValue,
			final int orderPosition, final DeviceCompareCategory sourceCategory, final Object focusProperty,
			final Object eAttribute, final boolean generalSystem) {
		this(module, instance, displayValue, orderPosition, sourceCategory, focusProperty, generalSystem);

		// A ClassCastException is thrown unless eAttribute is null or an EStructuralFeature; a
		// null value leaves getFeature returning null.
		this._feature = (EStructuralFeature) eAttribute;
	}


	/**
	 * @return the _module
	 */
	public EObject getModel() {
		return this._module;
	}


	/**
	 * @return the feature
	 */
	public EStructuralFeature getFeature() {
		// Null for every element built without an eAttribute.
		return this._feature;
	}


	/**
	 * @see com.dravera.pas.device.gui.compare.provider.model.ISystemTypeCompareElement#getSystemType()
	 */
	public boolean getSystemType() {
		// True means general (standard) system, false means failsafe.
		return this._generalSystem;
	}
}
