// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;


/**
 * A module that supplies the module bus and the periphery.
 */
public interface PowerModule extends Module {

	/**
	 * Consumption is held as a double, while production and the integer totals are ints, so
	 * comparing them needs a conversion.
	 */
	double getPeripherySupplyConsumption();

	void setPeripherySupplyConsumption(double value);

	double getModuleSupplyConsumption();

	void setModuleSupplyConsumption(double value);

	int getPeripheryCurrentProduction();

	void setPeripheryCurrentProduction(int value);

	/**
	 * The integer totals have their own setters, and no code here derives them from the double
	 * values.
	 */
	int getPeripheryCurrentConsumptionIntegerTotal();

	void setPeripheryCurrentConsumptionIntegerTotal(int value);

	int getModuleCurrentProduction();

	void setModuleCurrentProduction(int value);

	int getModuleCurrentConsumptionIntegerTotal();

	void setModuleCurrentConsumptionIntegerTotal(int value);
}
