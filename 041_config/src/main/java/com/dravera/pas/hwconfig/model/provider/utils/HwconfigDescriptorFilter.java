/*
 * Builds the list of attribute names an element shows: the caller's fixed names first, then the
 * element's own attributes from the hardware configuration package. Those attributes are filtered
 * by whether they are motion monitoring settings and by whether they are set. The module, input
 * and output descriptor switches all call it.
 */
package com.dravera.pas.hwconfig.model.provider.utils;

import com.dravera.pas.hwconfig.model.HwconfigPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * Picks the settings of a hardware configuration element that its property sheet, report and
 * compare show: the element's own attributes (not those it has as a project object) whose value
 * is set (differs from the default), or all of them.
 */
final class HwconfigDescriptorFilter {

	private HwconfigDescriptorFilter() {
	}

	/**
	 * @param always names of features shown in any case, first
	 * @param kfei whether the motion monitoring (KFEI) settings are the element's settings
	 * @param all whether every setting is shown, set or not
	 * @return the names of the features to show
	 */
	static String[] select(EObject object, List<String> always, boolean kfei, boolean all) {
		// The fixed names keep the caller's order and come first. An attribute whose name is
		// already in the list is skipped, so no name appears twice.
		List<String> names = new ArrayList<String>(always);
		for (EAttribute attribute : object.eClass().getEAllAttributes()) {
			// Attributes declared in other packages, such as those the element has as a project
			// object, are skipped, and so are derived and transient ones.
			if (attribute.getEContainingClass().getEPackage() != HwconfigPackage.eINSTANCE
					|| names.contains(attribute.getName()) || attribute.isDerived() || attribute.isTransient()) {
				continue;
			}
			// The name suffix alone decides the group. For example, with kfei false an attribute
			// named speed_KFEI is skipped, and with kfei true only attributes ending in _KFEI can
			// be listed.
			boolean kfeiSetting = attribute.getName().endsWith("_KFEI"); //$NON-NLS-1$
			if (kfei != kfeiSetting) {
				continue;
			}
			// In motion monitoring mode every remaining attribute is listed whether it is set or
			// not. Otherwise an unset attribute, whose value is its default, is listed only when
			// all is true.
			if (all || kfei || object.eIsSet(attribute)) {
				names.add(attribute.getName());
			}
		}
		return names.toArray(new String[names.size()]);
	}
}
