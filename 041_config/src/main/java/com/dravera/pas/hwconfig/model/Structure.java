// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;


/**
 * The structured variable of an I/O point: its process image.
 */
public interface Structure extends HwconfigIMVariable {

	/**
	 * Holds one ProcessImage, whose four lists carry the pii, pio, status and control variables of
	 * this structure.
	 */
	ProcessImage getProcessImageAny();

	void setProcessImageAny(ProcessImage value);
}
