/*
 * Orders the rows of the connection table by the column the table marks as sorted, in the table's
 * sort direction. Each column's data holds its index, which picks the text the connection label
 * provider shows. Those texts are compared through the sorter's collator. The port column is the
 * exception and is compared as numbers.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.modbus.model.Connection;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ConnectionTableSorter extends ViewerSorter {
	
	public ConnectionTableSorter(){
		super();
	}
	
	public ConnectionTableSorter(Collator collator){
		super(collator);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object element1, Object element2) {
		
		// Get the sort column value
		TableColumn column = ((Table) viewer.getControl()).getSortColumn();
        int direction = ((Table) viewer.getControl()).getSortDirection();

		int value = 0;

        //If we reached this case the table has not have been sorted yet.
        if(column == null){
        	// With no sort column set, every pair compares as 0, so the viewer keeps the content
        	// order.
        	return value;
        }
		
		ConnectionTableLabelProvider labelprov = new ConnectionTableLabelProvider();

        String label1 = labelprov.getColumnText(element1, (Integer) column.getData());
        String label2 = labelprov.getColumnText(element2, (Integer) column.getData());
        
        // Ports are compared as numbers because text order would put "1024" before "502".
        if ((Integer) column.getData() == 6){

            Connection cal1 = (Connection) element1;
            Connection cal2 = (Connection) element2;
            value = compareNumbers(cal1.getPartnerPort(), cal2.getPartnerPort(), direction);
        } else {
        	value = compare(label1, label2, direction);
        }  
        
		return value;
	}
	
	/**
	 * Helper Method
	 */
    private int compare(String label1, String label2, int direction) {
    	
        int value = 0;

        // see definition of class Collator to understand the use
        // of the method compare on a Collator.
        if (direction == SWT.UP) {
            // SWT.UP sorts ascending. Any other direction swaps the arguments to sort descending.
            value = getComparator().compare(label1, label2);
        } else {
            value = getComparator().compare(label2, label1);
        }
        return value;
    }
    
    /**
     * Helper Method
     */
    private int compareNumbers(int number1, int number2, int direction) {
    	
    	boolean value = true;
    	
        // Equal ports give 0. Otherwise, ports 502 and 1024 give -1 in ascending order, so 502
        // comes first, and 1 in descending order.
        if (number1 == number2) {
        	return 0;
        }
        if (direction == SWT.UP) {
        	value = number1 < number2 ? true : false;
        } else {
        	value = number2 < number1 ? true : false;
        }
        return value ? -1 : 1;
    }

}
