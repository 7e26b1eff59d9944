/*
 * Implements the scheduling printer by passing the writer to the project's network manager
 * builder, which writes the production and consumption cycle time details.
 */
package com.dravera.pas.network.runtime.logic.buildProvider.schedulePrinting;

import com.dravera.pas.network.runtime.logic.systemEntityBuilder.NetworkManagerBuilder;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.scheduling.printing.ISchedulingPrinter;

import java.io.BufferedWriter;

public class NetworkSchedulePrinting implements ISchedulingPrinter {

	@Override
	public void printSchedule(IPasProject pasProject, BufferedWriter writer) {
		NetworkManagerBuilder.getInstance(pasProject).printProductionConsumtionCycleTimeDetails(writer);
	}

}
