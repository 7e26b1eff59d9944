/*
 * Cuts a provider's descriptor list down for grouped views. It keeps only the descriptors of named
 * module features for the general and location groups, or drops an I/O point's comment descriptor
 * when that comment is empty. It always returns a new list and leaves the input list unchanged.
 */
package com.dravera.pas.hwconfig.model.provider.utils;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Picks the property descriptors of hardware configuration elements that a view shows in a group
 * of its own.
 */
public final class HwconfigPropertyDescriptorUtils {

	private HwconfigPropertyDescriptorUtils() {
	}

	/**
	 * The result follows the order of the given descriptors, not of the features. A null
	 * descriptor list gives an empty list.
	 */
	private static List<IItemPropertyDescriptor> filter(List<IItemPropertyDescriptor> descriptors, Object object,
			List<EStructuralFeature> features) {
		List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>();
		if (descriptors != null) {
			for (IItemPropertyDescriptor descriptor : descriptors) {
				// Each descriptor's feature is looked up for this object and matched by contains
				// against the wanted features.
				if (features.contains(descriptor.getFeature(object))) {
					result.add(descriptor);
				}
			}
		}
		return result;
	}

	/**
	 * @return the module's descriptors of its catalogue data shown in general: its order number
	 *         (the product class)
	 */
	public static List<IItemPropertyDescriptor> filterMetaDataGeneralDescriptors(List<IItemPropertyDescriptor> descriptors,
			Module module) {
		// Only the product class descriptor is kept. The result is empty if the list holds no such
		// descriptor.
		return filter(descriptors, module, Arrays.<EStructuralFeature> asList(HwconfigPackage.Literals.MODULE__PRODUCT_CLASS));
	}

	/**
	 * @return the module's descriptors of its location: equipment ID, location description and
	 *         device name
	 */
	public static List<IItemPropertyDescriptor> filterModuleLocationDescriptors(List<IItemPropertyDescriptor> descriptors,
			Module module) {
		// For example, descriptors ordered device name, comment, equipment ID yield device name
		// then equipment ID.
		return filter(descriptors, module, Arrays.<EStructuralFeature> asList(HwconfigPackage.Literals.MODULE__EQUIPMENT_ID,
				HwconfigPackage.Literals.MODULE__LOCATION_DESCRIPTION, HwconfigPackage.Literals.MODULE__DEVICE_NAME));
	}

	/**
	 * @return the output's descriptors without that of its comment when the comment is empty
	 */
	public static List<IItemPropertyDescriptor> removeFilterOutputComment(List<IItemPropertyDescriptor> descriptors,
			IOPoint output) {
		return removeEmpty(descriptors, output, HwconfigPackage.Literals.OUTPUT__COMMENT);
	}

	/**
	 * @return the input's descriptors without that of its comment when the comment is empty
	 */
	public static List<IItemPropertyDescriptor> removeFilterInputComment(List<IItemPropertyDescriptor> descriptors,
			IOPoint input) {
		return removeEmpty(descriptors, input, HwconfigPackage.Literals.INPUT__COMMENT);
	}

	private static List<IItemPropertyDescriptor> removeEmpty(List<IItemPropertyDescriptor> descriptors, IOPoint ioPoint,
			EStructuralFeature comment) {
		List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>();
		if (descriptors == null) {
			return result;
		}
		// The comment feature is read only if the I/O point's class has it. Otherwise the value
		// counts as null, which makes the comment count as empty.
		Object value = ioPoint.eClass().getEAllStructuralFeatures().contains(comment) ? ioPoint.eGet(comment) : null;
		// Only null or a zero-length text counts as empty, so a comment holding a space keeps its
		// descriptor.
		boolean empty = value == null || value.toString().isEmpty();
		for (IItemPropertyDescriptor descriptor : descriptors) {
			// Only the comment's descriptor is dropped, and only when the comment is empty. All
			// other descriptors are copied in order.
			if (!(empty && comment.equals(descriptor.getFeature(ioPoint)))) {
				result.add(descriptor);
			}
		}
		return result;
	}
}
