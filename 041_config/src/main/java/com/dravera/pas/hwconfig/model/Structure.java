// The hardware configuration model (EMF), written for the callers of the hardware configuration folders.
package com.dravera.pas.hwconfig.model;


/**
 * The structured variable of an I/O point: its process image.
 */
public interface Structure extends HwconfigIMVariable {

	ProcessImage getProcessImageAny();

	void setProcessImageAny(ProcessImage value);
}
