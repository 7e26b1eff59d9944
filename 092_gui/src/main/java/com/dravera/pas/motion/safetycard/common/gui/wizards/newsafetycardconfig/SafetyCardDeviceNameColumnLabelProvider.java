/*
 * Supplies column text in a JFace viewer, showing the device name for SafetyCardDeviceData rows
 * and default label text for any other element.
 */
package com.dravera.pas.motion.safetycard.common.gui.wizards.newsafetycardconfig;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardDeviceData;

import org.eclipse.jface.viewers.ColumnLabelProvider;

public class SafetyCardDeviceNameColumnLabelProvider extends ColumnLabelProvider {

	@Override
	public String getText(Object element) {
		String result = "";
		if (element instanceof SafetyCardDeviceData) {
			SafetyCardDeviceData scd = (SafetyCardDeviceData)element;
			result = scd.getName();
		} else {
			// The inherited JFace label provider returns an empty string for null and otherwise
			// the element's toString().
			result = super.getText(element);
		}

		return result;
	}
}
