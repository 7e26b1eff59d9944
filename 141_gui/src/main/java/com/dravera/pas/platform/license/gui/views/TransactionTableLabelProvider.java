package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/*
 * Label provider for the PAS Unit transactions table.
 * Fetches and formats (where applicable) data from the Transaction field to
 * the correct column field
 */

public class TransactionTableLabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// not implemented for this table so always return null and let SWT display the default
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// 	define the column cell text ...
		String elementValue = "";
		
		// Rows are assumed to be Transaction objects; column 0 is the hidden column and always
		// gets an empty string.
		Transaction transaction = (Transaction)element;
	
		switch (columnIndex) {
		case 1:		//returns the date the transaction was performed		
			Date dateValue = transaction.getDate();
			if (dateValue != null) {
				// A new formatter is made per call, since SimpleDateFormat keeps mutable state;
				// output looks like 2020-01-31 14:05:09.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				elementValue = simpleDateFormat.format(dateValue);
			}
			break;

		case 2:		// returns the UUID 
			String licenseID = transaction.getLicenseId();
			if (licenseID != null) {
				elementValue = licenseID;
			}
			break;

		case 3:  // returns the windows login id 
			String windowsLoginID = transaction.getWindowLoginID(); 
			if (windowsLoginID != null) {
				elementValue = transaction.getWindowLoginID();
			}
			break;
		case 4:		// returns the source of the transfer 
			// The source is returned as is, so a null source yields a null label.
			elementValue = transaction.getSource();
			break;
		case 5:		// returns the destination of the transfer  
			String designation = transaction.getDestination();
			if (designation != null) {
				elementValue = transaction.getDestination();
			}
			break;
		case 6:		// returns the transfer amount  
			// Assumes getAmount() is non-null; the long or numeric value is turned into text such
			// as "25".
			String amount = String.valueOf(transaction.getAmount().getAmount());
			if (amount != null) {
				elementValue = String.valueOf(transaction.getAmount().getAmount());
			}			
			break;
		}
		return elementValue;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
		// do nothing
	}

	@Override
	public void dispose() {
		// do nothing
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
		// do nothing
	}
}
