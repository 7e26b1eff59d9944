package com.dravera.pas.platform.gui.internal.printing.context;

import java.util.LinkedList;
import java.util.List;

public class PrintContext {
	
	/**
	 * Items print in insertion order.
	 */
	private List<APrintItem> _printItems = new LinkedList<APrintItem>();
	
	/**
	 * Returns all print items in this print context.
	 * @return a list of all print items contained in this print context
	 */
	public List<APrintItem> getPrintItems() {
		// This returns the live list, so changes made through it affect the context directly.
		return _printItems;
	}
	
	/**
	 * Adds a print item to the context.
	 * @param item the print item to add
	 */
	public void addPrintItem(APrintItem item) {
		_printItems.add(item);
	}

}
