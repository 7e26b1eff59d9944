package com.dravera.pas.platform.gui.internal.printing;

import com.dravera.pas.platform.gui.internal.printing.context.APrintItem;

import org.eclipse.swt.printing.Printer;

/**
 * Implementations print one item per call and share the caller's printer. They must not dispose
 * it, because printAll disposes it after the last item.
 */
public interface IPrintDocGenerator {
	
	/**
	 * Generates and executes a separate print job for the given print item.
	 * @param item the print data to print
	 * @param printer the printer to use
	 * @return the result of the print job
	 */
	public boolean performPrintJob(APrintItem item, Printer printer);
}
