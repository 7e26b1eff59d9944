package com.dravera.ssp.compiler.common.interfaces.model.instanceTable;

import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;

import java.util.List;

/**
 * Represents the mapping of SSP Identifiers to PLC open names for all program organization units in an SSP(L) project.
 */
public interface IPouInstanceNameTable extends IFrontendOutput {


	/**
	 * Returns all name mappings for all program organization units.
	 * 
	 * @return all name mappings for all program organization units
	 */
	List<IPouInstanceName> getPouInstanceNames();

}
