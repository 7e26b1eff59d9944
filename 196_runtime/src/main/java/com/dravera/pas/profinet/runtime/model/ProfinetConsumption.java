/*
 * Adds to the build system's Consumption a data length, which the build provider test expects to
 * be 4 for four output bytes, and an element list id.
 */
package com.dravera.pas.profinet.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Consumption;

/**
 * The data the PROFINET entity consumes: its length and the id of its list of elements.
 */
public interface ProfinetConsumption extends Consumption
{
	int getDataLength();

	void setDataLength(int value);

	String getListOfElementsId();

	void setListOfElementsId(String value);
}
