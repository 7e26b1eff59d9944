/*
 * Checks both directions of ComboSelectionConverter with one sample each, relying on the positions
 * of the ApplicationTypes values in the combo.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;

import org.junit.Test;

public class ComboSelectionConverterTest {

	/**
	 * The unit wizard binds the selection index of its application combo to the application type
	 * of its data with this converter in both directions: the model's type selects the combo item
	 * of the same position, the chosen item sets the type.
	 */
	@Test
	public void convertsBetweenComboIndexAndApplicationType() {
		ComboSelectionConverter converter = new ComboSelectionConverter();

		// BELT maps to index 2 and index 8 to DISK, so the combo items must keep this order.
		assertEquals(Integer.valueOf(2), converter.convert(ApplicationTypes.BELT));
		assertEquals(ApplicationTypes.DISK, converter.convert(Integer.valueOf(8)));
	}
}
