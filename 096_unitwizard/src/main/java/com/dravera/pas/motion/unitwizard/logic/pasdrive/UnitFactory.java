package com.dravera.pas.motion.unitwizard.logic.pasdrive;

import com.dravera.pas.motion.unitwizard.model.model.ModelFactory;
import com.dravera.pas.motion.unitwizard.model.model.Unit;

import org.eclipse.emf.common.util.EList;

public class UnitFactory {


	/**
	 * This method adds all units to an EList&lt;Unit&gt;.
	 * 
	 * @param units
	 *            - list the units are added to
	 */
	public void addUnits(EList<Unit> units) {
		// Order of insertion is the order the units appear in the list.
		units.add(createUnit("Counts"));
		units.add(createUnit("dm"));
		units.add(createUnit("cm"));
		units.add(createUnit("mm"));
		// The escape keeps the micro sign independent of the source file encoding.
		units.add(createUnit("100\u00b5m"));
		units.add(createUnit("10\u00b5m"));
		units.add(createUnit("nm"));
		units.add(createUnit("in."));
		units.add(createUnit("mils"));
		// deg is the only unit flagged as a degree unit; all others keep the default flag.
		Unit deg = createUnit("deg");
		deg.setDegUnit(true);
		units.add(deg);
	}

	/**
	 * Creates a unit with _name used for _external and _internal
	 * 
	 * @param _name
	 *            - name of the unit
	 * @return new instance of Unit
	 */
	private Unit createUnit(String _name) {
		// Internal and external names are the same for every unit created here.
		return createUnit(_name, _name);
	}

	/**
	 * Creates a unit with separate _internal and _external.
	 * 
	 * @param _internal
	 *            - internal name of the unit
	 * @param _external
	 *            - external name of the unit
	 * @return new instance of Unit
	 */
	private Unit createUnit(String _internal, String _external) {
		Unit x = ModelFactory.eINSTANCE.createUnit();
		x.setInternal(_internal);
		x.setExternal(_external);
		return x;
	}

}
