/*
 * Wraps a printer implementation named by an extension configuration element. The constructor
 * instantiates the class given in its schedulePrinterClass attribute, and printSchedule forwards
 * each call to that instance.
 */
package com.dravera.pas.sspbuildsystem.logic.scheduling.printing;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.scheduling.Activator;

import java.io.BufferedWriter;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A printer for the scheduling schedule.
 *
 */
public class SchedulePrinter implements ISchedulingPrinter {

	/** Holds the eclipse plugin delegate. */
	private ISchedulingPrinter printerDelegate = null;

	/**
	 * Instantiates a new schedule printer.
	 * 
	 * @param iConfigurationElement
	 *            - the configuration element
	 */
	public SchedulePrinter(final IConfigurationElement iConfigurationElement) {
		// Without this attribute the delegate stays null, so printSchedule silently prints
		// nothing.
		if (iConfigurationElement
				.getAttribute(classAttribute) != null) {
			try {
				printerDelegate = (ISchedulingPrinter) iConfigurationElement
						.createExecutableExtension(classAttribute);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				Activator.getLogger().error(e.getMessage(), e);
				// Creation failure is logged through both loggers and then rethrown unchecked, so
				// construction fails instead of yielding a printer that does nothing.
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * The type specific class attribute.
	 */
	private static final String classAttribute = "schedulePrinterClass";

	@Override
	public void printSchedule(IPasProject project, BufferedWriter bw) {
		if (printerDelegate != null) {
			printerDelegate.printSchedule(project, bw);
		}
	}
}
