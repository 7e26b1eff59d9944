/*
 * Every value set through the device property sheet passes through here. setPropertyValue drops
 * values that fail isValidValue or that equal the current one before handing over to
 * ItemPropertyDescriptor. Subclasses hook in either by rewriting the value first or by narrowing
 * isValidValue. getLabelProvider picks a BooleanLabelProvider for the listed boolean features.
 */
package com.dravera.pas.device.model.custom.descriptor;

import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.util.DeviceValidator;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.device.model.utils.DeviceModelConstants;

import java.util.Arrays;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * Property descriptor of the device features. A value of a data type of the device model
 * (address, serial number, texts) is only set when it passes the data type's constraints, and
 * the boolean features listed in {@link DeviceModelConstants} are shown as yes/no and as
 * scheduling mode texts.
 */
public class DeviceItemPropertyDescriptor extends ItemPropertyDescriptor {

	public DeviceItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
	}

	/**
	 * @return true if the value may be stored in the feature: values of the device model's own
	 *         data types must meet their constraints
	 */
	protected boolean isValidValue(Object value) {
		// A null value, or a value for a reference feature, is never rejected.
		if (value != null && feature instanceof EAttribute) {
			EDataType dataType = ((EAttribute) feature).getEAttributeType();
			// Only data types defined in the device package are validated, so an attribute typed
			// by another package, such as a plain Ecore string, always passes. The validator gets
			// no diagnostics or context, so only its boolean result is used.
			if (dataType.getEPackage() == DevicePackage.eINSTANCE) {
				return DeviceValidator.INSTANCE.validate(dataType, value, null, null);
			}
		}
		return true;
	}

	/**
	 * Sets the value if it is valid and differs from the current one.
	 */
	@Override
	public void setPropertyValue(Object object, Object value) {
		// Invalid values are dropped silently, and no error reaches the caller.
		if (!isValidValue(value)) {
			return;
		}
		// This assumes the object is an EObject. The comparison treats null as equal to null, so
		// clearing a feature that is already empty also does nothing.
		Object current = ((EObject) object).eGet(feature);
		if (current == null ? value == null : current.equals(value)) {
			return;
		}
		super.setPropertyValue(object, value);
	}

	@Override
	public IItemLabelProvider getLabelProvider(Object object) {
		final IItemLabelProvider defaultLabelProvider = super.getLabelProvider(object);
		// The yes/no list is checked first, so a feature that is in both lists gets the yes/no
		// texts.
		if (Arrays.asList(DeviceModelConstants.YES_NO_LIST).contains(feature)) {
			return new BooleanLabelProvider(defaultLabelProvider, "_UI_Boolean_Yes", "_UI_Boolean_No"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (Arrays.asList(DeviceModelConstants.SNP_MODE_LIST).contains(feature)) {
			return new BooleanLabelProvider(defaultLabelProvider, "_UI_SnpSchedulingMode_true", //$NON-NLS-1$
					"_UI_SnpSchedulingMode_false"); //$NON-NLS-1$
		}
		return defaultLabelProvider;
	}

	/**
	 * Shows a boolean value with the texts of the given keys.
	 */
	private static final class BooleanLabelProvider implements IItemLabelProvider {

		private final IItemLabelProvider defaultLabelProvider;
		private final String trueKey;
		private final String falseKey;

		BooleanLabelProvider(IItemLabelProvider defaultLabelProvider, String trueKey, String falseKey) {
			this.defaultLabelProvider = defaultLabelProvider;
			this.trueKey = trueKey;
			this.falseKey = falseKey;
		}

		@Override
		public String getText(Object value) {
			if (value instanceof Boolean) {
				// The texts come from ContainerEditPlugin, whatever resource locator the
				// descriptor was built with. Null and non-Boolean values fall through to the
				// default provider.
				return ContainerEditPlugin.INSTANCE.getString(((Boolean) value) ? trueKey : falseKey);
			}
			return defaultLabelProvider.getText(value);
		}

		@Override
		public Object getImage(Object value) {
			return defaultLabelProvider.getImage(value);
		}
	}
}
