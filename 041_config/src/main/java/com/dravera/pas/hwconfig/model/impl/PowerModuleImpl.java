// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.PowerModule;

/**
 * A module that supplies the module bus and the periphery.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public abstract class PowerModuleImpl extends ModuleImpl implements PowerModule {

	private static final long serialVersionUID = 1L;

	protected PowerModuleImpl() {
		super();
		// Runs after ModuleImpl's constructor, replacing MODULE with POWER_MODULE; a subclass
		// constructor that calls eSetClass after this one overrides it again.
		eSetClass(HwconfigPackage.Literals.POWER_MODULE);
	}

	@Override
	public double getPeripherySupplyConsumption() {
		// The supply consumptions are doubles read with a Double cast, while the currents below
		// are ints; the two groups are separate attributes.
		return (Double) eGet(HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_SUPPLY_CONSUMPTION, true);
	}

	@Override
	public void setPeripherySupplyConsumption(double newValue) {
		eSet(HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_SUPPLY_CONSUMPTION, newValue);
	}

	@Override
	public double getModuleSupplyConsumption() {
		return (Double) eGet(HwconfigPackage.Literals.POWER_MODULE__MODULE_SUPPLY_CONSUMPTION, true);
	}

	@Override
	public void setModuleSupplyConsumption(double newValue) {
		eSet(HwconfigPackage.Literals.POWER_MODULE__MODULE_SUPPLY_CONSUMPTION, newValue);
	}

	@Override
	public int getPeripheryCurrentProduction() {
		// Production and the totals are stored values: this class sums nothing from other modules,
		// so a total stays as last set until a setter writes a new one.
		return (Integer) eGet(HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_PRODUCTION, true);
	}

	@Override
	public void setPeripheryCurrentProduction(int newValue) {
		eSet(HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_PRODUCTION, newValue);
	}

	@Override
	public int getPeripheryCurrentConsumptionIntegerTotal() {
		// Being ints, the totals cannot hold a fraction such as 0.5, unlike the double supply
		// consumptions above.
		return (Integer) eGet(HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_CONSUMPTION_INTEGER_TOTAL, true);
	}

	@Override
	public void setPeripheryCurrentConsumptionIntegerTotal(int newValue) {
		eSet(HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_CONSUMPTION_INTEGER_TOTAL, newValue);
	}

	@Override
	public int getModuleCurrentProduction() {
		// The module-side pair mirrors the periphery-side pair above: a production and a total,
		// each read and written on its own.
		return (Integer) eGet(HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_PRODUCTION, true);
	}

	@Override
	public void setModuleCurrentProduction(int newValue) {
		eSet(HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_PRODUCTION, newValue);
	}

	@Override
	public int getModuleCurrentConsumptionIntegerTotal() {
		return (Integer) eGet(HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_CONSUMPTION_INTEGER_TOTAL, true);
	}

	@Override
	public void setModuleCurrentConsumptionIntegerTotal(int newValue) {
		eSet(HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_CONSUMPTION_INTEGER_TOTAL, newValue);
	}
}
