/*
 * Dispatches on an EObject's classifier to a typed case method, falling back to defaultCase. Only
 * the configuration classifier has its own case here. Subclasses override caseModbusConfiguration
 * and defaultCase to return a result. The package instance is cached in a static field shared by
 * all switches.
 */
package com.dravera.pas.modbus.model.util;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)}
 * calls <code>caseXXX</code> for the object's class until one returns a non-null result.
 * @see com.dravera.pas.modbus.model.ModbusPackage
 */
public class ModbusSwitch<T> extends Switch<T> {
	/**
	 * The cached model package.
	 */
	protected static ModbusPackage modelPackage;

	public ModbusSwitch() {
		// Set by the first switch constructed and then kept for every later instance.
		if (modelPackage == null) {
			modelPackage = ModbusPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Dispatch by classifier id is only done for classes of this package, because ids from
		// another package could collide with these case labels.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// All classifiers other than the configuration go straight to defaultCase.
		switch (classifierID) {
			case ModbusPackage.MODBUS_CONFIGURATION: {
				ModbusConfiguration modbusConfiguration = (ModbusConfiguration)theEObject;
				T result = caseModbusConfiguration(modbusConfiguration);
				// A null from the typed case falls through to defaultCase, so overriding either
				// one is enough to produce a result.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Configuration</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 */
	public T caseModbusConfiguration(ModbusConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch, but
	 * this is the last case anyway.
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //ModbusSwitch
