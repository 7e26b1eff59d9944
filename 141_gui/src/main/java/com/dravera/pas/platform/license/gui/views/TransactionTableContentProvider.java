package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/*
 *   class to provide content to the TransactionTableViewer.
 * The aim is to take an Object[] comprising ArrayLists<Transaction>, collect the transactions of each ArrayList into one list and return its toArray .
 */
public class TransactionTableContentProvider implements IStructuredContentProvider {

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		// Rows from every group are concatenated in group order; input that is not an Object[]
		// yields an empty table, and non-list elements are ignored.
		ArrayList<Transaction> transactions = new ArrayList<Transaction>();
		if (inputElement instanceof Object[]) {
			Object[] elementArray = (Object[]) inputElement;
			for (Object element : elementArray) {
				if (element instanceof ArrayList<?>) {
					@SuppressWarnings("unchecked")
					ArrayList<Transaction> transactionArrayList = (ArrayList<Transaction>) element;
					for (Transaction transaction : transactionArrayList) {
						transactions.add(transaction);
					}
				}
			}
		}
		return transactions.toArray();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	@Override
	public void dispose() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
