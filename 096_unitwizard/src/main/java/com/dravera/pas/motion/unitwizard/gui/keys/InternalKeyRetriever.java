/*
 * Resolves prefixed keys to Messages text by reflection. It returns a fixed error string when no
 * field matches, or when the field cannot be read, as with the private bundle name.
 */
package com.dravera.pas.motion.unitwizard.gui.keys;

import com.dravera.pas.motion.unitwizard.gui.dialogs.internal.resources.Messages;

import java.lang.reflect.Field;

public class InternalKeyRetriever implements IKeyRetriever{
	private static final String NLS_TEXT_ERROR = "NLS: Text Error";

	public String getResource(String key) {
		try {
			String val = getKeyValue(key);
			return val;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return NLS_TEXT_ERROR;
	}
	

	private String getKeyValue(String key) throws IllegalArgumentException,
			IllegalAccessException {

		Class<?> classToInspect = Messages.class;

		Field[] allFields = classToInspect.getDeclaredFields();

		// For example, GRP_UNIT-WIZARD_OK becomes OK and yields Messages.OK. Every occurrence of
		// the prefix is removed, not only a leading one.
		key = key.replace("GRP_UNIT-WIZARD_", "");
		String strValue = NLS_TEXT_ERROR;

		for (Field field : allFields) {
			if (field.getType().isAssignableFrom(String.class)) {
				String fieldName = field.getName();
				if (fieldName.equals(key)) {
					strValue = (String) field.get(null);
				}

			}
		}

		return strValue;
	}

}
