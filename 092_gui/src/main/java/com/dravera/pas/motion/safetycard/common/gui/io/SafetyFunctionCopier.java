/*
 * EMF copier for model objects that gives each copied attribute named id a freshly generated UUID
 * and sets each attribute named crc to an empty string. All other attributes are copied in the
 * usual way.
 */
package com.dravera.pas.motion.safetycard.common.gui.io;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class SafetyFunctionCopier extends EcoreUtil.Copier {
	/**
	 * The setting name 'id'.
	 */
	public static final String SETTINGS_ID_NAME = "id";

	/**
	 * The setting name 'crc'.
	 */
	public static final String SETTINGS_CRC_NAME = "crc";

	@Override
	protected void copyAttribute(final EAttribute eAttribute, final EObject eObject, final EObject copyEObject) {
		final EStructuralFeature.Setting setting = getTarget(eAttribute, eObject, copyEObject);
		// Attributes are matched only by name, so these rules apply to any class in the copied
		// tree with such an attribute.
		switch (eAttribute.getName()) {

		case SETTINGS_ID_NAME: {
			final String id = EcoreUtil.generateUUID();
			setting.set(id);
			break;
		}
		case SETTINGS_CRC_NAME: {
			final String crc = "";
			setting.set(crc);
			break;
		}
		default: {
			super.copyAttribute(eAttribute,  eObject, copyEObject);
		}
		}

	}

}
