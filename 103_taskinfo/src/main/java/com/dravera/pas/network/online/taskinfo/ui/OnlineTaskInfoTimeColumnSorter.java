/*
 * Orders task-table rows numerically by one timing column. It reads raw values straight from the
 * task model and the shared TaskInfoVariWatchManagerProcess instead of the rounded display text,
 * so rounding done by the label provider does not affect order.
 */
package com.dravera.pas.network.online.taskinfo.ui;

import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.network.online.taskinfo.variwatch.TaskInfoVariWatchManagerProcess;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class OnlineTaskInfoTimeColumnSorter extends ViewerSorter {
	private int _columnIndex;
	private TaskInfoVariWatchManagerProcess _vwProcess;

	public OnlineTaskInfoTimeColumnSorter(int columnIndex,
			TaskInfoVariWatchManagerProcess vwProcess) {
		_columnIndex = columnIndex;
		_vwProcess = vwProcess;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		try {
			TaskAndResourceWrapper taskTableEntry1 = (TaskAndResourceWrapper) e1;
			TaskAndResourceWrapper taskTableEntry2 = (TaskAndResourceWrapper) e2;

			// An empty or non-numeric value is treated as NaN, which sorts after all numbers.
			Double number1 = toNumber(getTimeValue(taskTableEntry1,
					_columnIndex));
			Double number2 = toNumber(getTimeValue(taskTableEntry2,
					_columnIndex));
			// SWT.UP negates the result, which also moves NaN rows to the top; e.g. 12.5 versus an
			// empty value compares as -1 normally and 1 under SWT.UP.
			if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP) {
				return number1.compareTo(number2) * -1;
			}

			return number1.compareTo(number2);
		} catch (Exception e) {
			// Any other failure leaves the pair unordered.
			return 0;
		}

	}

	/**
	 * Converts a value string to Double, mapping empty, null or unparsable text to NaN so every
	 * row gets a comparable number.
	 */
	private Double toNumber(String value) {
		try {
			return new Double(value);
		} catch (Exception e) {
			return new Double(Double.NaN);
		}
	}

	private String getTimeValue(TaskAndResourceWrapper wraper, int columnIndex) {
		((ISSPDeviceService) PASServicePlugin
				.getPASService(ISSPDeviceService.class))
				.getSSPDeviceInActiveProject(wraper.getResource().getDevice()
						.getName());
		// Columns other than 6 to 9 keep this default, so every row compares equal for them.
		String displayValueE = "0.0"; //$NON-NLS-1$

		switch (columnIndex) {
		case 6:
			// Cycle time is an int from the task model, turned into a string so all four columns
			// go through the same parse.
			displayValueE = String.valueOf(wraper.getTask().getCycleTime());
			break;
		case 7:
			displayValueE = _vwProcess.getCurrProcessingTime(wraper);
			break;
		case 8:
			displayValueE = _vwProcess.getMinProcessingTime(wraper);
			break;
		case 9:
			displayValueE = _vwProcess.getMaxProcessingTime(wraper);
			break;

		default:
			break;
		}
		return displayValueE;
	}
}
