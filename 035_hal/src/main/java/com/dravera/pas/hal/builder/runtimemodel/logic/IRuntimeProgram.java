package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

/**
 * A program generated for the runtime: its instance and type names, the unit it is deployed with
 * (to a task), and its generated source (channel A).
 */
public interface IRuntimeProgram {

	/** @return the name of the program instance in the runtime */
	String getName();

	/** @return the name of the program's type */
	String getTypeName();

	/** @return the unit the program is deployed with to its task */
	IMInterface getTaskBasedDeployableUnit();

	/** @return the source generated for channel A */
	IPOUSource getChannelASource();
}
