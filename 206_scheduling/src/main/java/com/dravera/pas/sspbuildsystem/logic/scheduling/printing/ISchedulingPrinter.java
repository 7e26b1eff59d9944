package com.dravera.pas.sspbuildsystem.logic.scheduling.printing;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.BufferedWriter;

/**
 * The plugin interface for printing a scheduling schedule.
 *
 */
public interface ISchedulingPrinter {
	/**
	 * Creates and saves the printout.
	 * 
	 * @param project
	 *            - the active PAS project
	 * @param bw
	 *            - the writer the printout is written to
	 */
	public void printSchedule(final IPasProject project,
			final BufferedWriter bw);

}
