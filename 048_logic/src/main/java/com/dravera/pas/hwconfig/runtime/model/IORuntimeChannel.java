// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model;

import org.eclipse.emf.common.util.EList;

/**
 * A channel (I/O point) of an analogue module: the defaults of its status, input (PII), control and
 * output (PIO) data.
 */
public interface IORuntimeChannel {

	/**
	 * Each list holds AnalogueDataUnion defaults, each entry one numbered value in a single width.
	 */
	EList<AnalogueDataUnion> getStatus();

	EList<AnalogueDataUnion> getPii();

	EList<AnalogueDataUnion> getControl();

	EList<AnalogueDataUnion> getPio();
}
