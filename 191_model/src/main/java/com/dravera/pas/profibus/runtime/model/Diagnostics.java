package com.dravera.pas.profibus.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Eight boolean diagnostic flags that sit as one containment child of a
 * ProfibusRuntimeConfiguration. The getter order here matches feature ids 0 to 7 in
 * RuntimePackage, so adding or moving a flag means renumbering DIAGNOSTICS__* and
 * DIAGNOSTICS_FEATURE_COUNT together. The spellings "Modulbus" and "Forceing" are part of the
 * feature names and stored data, so keep them as they are.
 */
public interface Diagnostics extends EObject {

	/**
	 * Returns the value of the '<em><b>Device Error</b></em>' attribute.
	 * 
	 */
	boolean isDeviceError();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isDeviceError <em>Device Error</em>}' attribute.
	 * 
	 */
	void setDeviceError(boolean value);

	/**
	 * Returns the value of the '<em><b>Modulbus Error</b></em>' attribute.
	 * 
	 */
	boolean isModulbusError();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isModulbusError <em>Modulbus Error</em>}' attribute.
	 * 
	 */
	void setModulbusError(boolean value);

	/**
	 * Returns the value of the '<em><b>St Snp Error</b></em>' attribute.
	 * 
	 */
	boolean isStSnpError();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isStSnpError <em>St Snp Error</em>}' attribute.
	 * 
	 */
	void setStSnpError(boolean value);

	/**
	 * Returns the value of the '<em><b>Invalid Data</b></em>' attribute.
	 * 
	 */
	boolean isInvalidData();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isInvalidData <em>Invalid Data</em>}' attribute.
	 * 
	 */
	void setInvalidData(boolean value);

	/**
	 * Returns the value of the '<em><b>Device Warning</b></em>' attribute.
	 * 
	 */
	boolean isDeviceWarning();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isDeviceWarning <em>Device Warning</em>}' attribute.
	 * 
	 */
	void setDeviceWarning(boolean value);

	/**
	 * Returns the value of the '<em><b>Fs Forceing Active</b></em>' attribute.
	 * 
	 */
	boolean isFsForceingActive();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isFsForceingActive <em>Fs Forceing Active</em>}' attribute.
	 * 
	 */
	void setFsForceingActive(boolean value);

	/**
	 * Returns the value of the '<em><b>Fs Snp Error</b></em>' attribute.
	 * 
	 */
	boolean isFsSnpError();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isFsSnpError <em>Fs Snp Error</em>}' attribute.
	 * 
	 */
	void setFsSnpError(boolean value);

	/**
	 * Returns the value of the '<em><b>St Forcing Active</b></em>' attribute.
	 * 
	 */
	boolean isStForcingActive();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isStForcingActive <em>St Forcing Active</em>}' attribute.
	 * 
	 */
	void setStForcingActive(boolean value);

}
