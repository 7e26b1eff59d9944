/*
 * Adds to the build system's Production a data length, 3 in the build provider test for the valid
 * bit and an input word, and an element list id.
 */
package com.dravera.pas.profinet.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Production;

/**
 * The data the PROFINET entity produces: its length and the id of its list of elements.
 */
public interface ProfinetProduction extends Production
{
	int getDataLength();

	void setDataLength(int value);

	String getListOfElementsId();

	void setListOfElementsId(String value);
}
