/*
 * Builds prefixed key names from the String-typed fields that a class declares.
 */
package com.dravera.pas.motion.unitwizard.gui.keys;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GetKeys {

	public static List<String> getKeys(Class<?> classToInspect) {
		Field[] allFields = classToInspect.getDeclaredFields();
		List<String> list = new ArrayList<String>();

		for (Field field : allFields) {
			// This test also matches fields typed Object or CharSequence, and private fields are
			// included.
			if (field.getType().isAssignableFrom(String.class)) {
				list.add("GRP_UNIT-WIZARD_" + field.getName());
			}
		}
		return list;
	}
}
