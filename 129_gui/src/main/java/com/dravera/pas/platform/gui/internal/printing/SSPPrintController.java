package com.dravera.pas.platform.gui.internal.printing;

import com.dravera.pas.platform.gui.internal.printing.context.APrintItem;
import com.dravera.pas.platform.gui.internal.printing.context.PrintContext;
import com.dravera.pas.platform.gui.internal.printing.preferences.PrintPreferenceAdapter;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Shell;

/**
 * The print controller lets the user choose a printer and has each print
 * item printed by its generator.
 */
public class SSPPrintController {
	
	private static SSPPrintController _instance = null;
	
	
	/** 
	 * Performs a print job. Initiates the printing of all print
	 * items in the given print context.
	 * @param pc the print context containing all print items
	 */
	public void print(PrintContext pc) {
		
		// Initiate the print preference adapter
		PrintPreferenceAdapter.init(null);
		
		// The new Shell parents the dialog only and is never disposed here.
		PrintDialog pDialog = new PrintDialog(new Shell());
		PrinterData pData = pDialog.open();
		// A cancelled dialog returns null, so nothing is printed and no printer is created.
		if (pData == null) return;

		Printer printer = new Printer(pData );
		
		printAll(pc, printer);
	}
	
	/**
	 * Returns the one and only instance of this class.
	 * @return the instance of the print controller
	 */
	public static SSPPrintController instance() {
		// Lazy creation is not synchronized, so it should be called from the UI thread only.
		if (_instance == null) {
			_instance = new SSPPrintController();
		}
		return _instance;
	}
	
	/**
	 * Initiates the printing of all print items in the given 
	 * print context.
	 * @param pc the print context containing all print items
	 * @param printer the printer to use
	 * @return always true
	 */
	private static boolean printAll(PrintContext pc, Printer printer) {
		
		List<APrintItem> itemList = pc.getPrintItems();
		Iterator iter = itemList.iterator();
		while(iter.hasNext()) {
			// Each result from printDocument is ignored, so one failed item does not stop the
			// rest.
			printDocument((APrintItem)iter.next(), printer);
		}
		// The printer is disposed only after every item has printed. If a generator throws, this
		// line is skipped.
		printer.dispose();
		
		return true;
	}

	
	/**
	 * Generates and executes a separate print job for the given print item.
	 * @param pItem the print data to print
	 * @param printer the printer to use
	 * @return the result of the generator's print job
	 */
	private static boolean printDocument(APrintItem pItem, Printer printer) {
		
		// Call back the generator for printing
		IPrintDocGenerator docGen = pItem.getPrintDocGenerator();
		// A null generator from the item throws here.
		return docGen.performPrintJob(pItem, printer);
	}
	
}
