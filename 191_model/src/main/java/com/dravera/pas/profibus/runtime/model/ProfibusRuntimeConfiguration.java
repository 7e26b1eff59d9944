package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;

import org.eclipse.emf.common.util.EList;

/**
 * Top-level Profibus runtime entity. It owns its modules, one Diagnostics object and one generic
 * configuration by containment. Setting a new Diagnostics or generic configuration detaches the
 * previous one from this object. Its own features start at id 18, after the inherited end-point
 * features.
 */
public interface ProfibusRuntimeConfiguration extends SSPEndPointSystemEntity {

	/**
	 * Returns the value of the '<em><b>Modules</b></em>' containment reference list.
	 * 
	 */
	EList<ProfibusRuntimeModule> getModules();

	/**
	 * Returns the value of the '<em><b>Byte Swap</b></em>' attribute.
	 * 
	 */
	boolean isByteSwap();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration#isByteSwap <em>Byte Swap</em>}' attribute.
	 * 
	 */
	void setByteSwap(boolean value);

	/**
	 * Returns the value of the '<em><b>Diagnostics</b></em>' containment reference.
	 * 
	 */
	Diagnostics getDiagnostics();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration#getDiagnostics <em>Diagnostics</em>}' containment reference.
	 * 
	 */
	void setDiagnostics(Diagnostics value);

	/**
	 * Returns the value of the '<em><b>Rio Generic Configuration</b></em>' containment reference.
	 * 
	 */
	ProfibusRioGenericConfiguration getRioGenericConfiguration();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration#getRioGenericConfiguration <em>Rio Generic Configuration</em>}' containment reference.
	 * 
	 */
	void setRioGenericConfiguration(ProfibusRioGenericConfiguration value);

}
