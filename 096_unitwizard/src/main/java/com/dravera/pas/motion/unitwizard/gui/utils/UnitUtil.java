/*
 * Builds model Unit objects from the model factory and gives each one the same string for its
 * internal and external values.
 */
package com.dravera.pas.motion.unitwizard.gui.utils;

import com.dravera.pas.motion.unitwizard.model.model.ModelFactory;
import com.dravera.pas.motion.unitwizard.model.model.Unit;

public final class UnitUtil {

	public static Unit createUnit(String name) {
		return createUnit(name, name);
	}

	private static Unit createUnit(String internal, String external) {
		Unit u = ModelFactory.eINSTANCE.createUnit();
		u.setInternal(internal);
		u.setExternal(external);
		return u;
	}

}
