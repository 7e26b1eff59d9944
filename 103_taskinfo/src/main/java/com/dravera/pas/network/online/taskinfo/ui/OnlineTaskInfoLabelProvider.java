/*
 * Supplies the text and icon for each cell of the online task table, where each row is a
 * TaskAndResourceWrapper. Static facts come from the task and its resource. Live status and
 * processing times are read as strings from the shared TaskInfoVariWatchManagerProcess on every
 * call and turned into display text. OnlineTaskInfoStringColumnSorter calls getColumnText too, so
 * the text produced here also decides row order for its columns.
 */
package com.dravera.pas.network.online.taskinfo.ui;

import com.dravera.pas.network.online.taskinfo.Activator;
import com.dravera.pas.network.online.taskinfo.internal.resources.Messages;
import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.network.online.taskinfo.variwatch.TaskInfoVariWatchManagerProcess;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class OnlineTaskInfoLabelProvider implements ITableLabelProvider {

	private Image _taskImage;
	private TaskInfoVariWatchManagerProcess _vwProcess;

	/**
	 * Copied from Messages when the provider is built; Messages fills its fields in its static
	 * initializer, which runs before these reads.
	 */
	private final String BROKEN_MESSAGE = Messages.taskBroken;
	private final String STOPPED_MESSAGE = Messages.taskStopped;
	private final String RUNNING_MESSAGE = Messages.taskRunning;
	private final String TERMINATED_MESSAGE = Messages.taskTerminated;
	private final String UNREACHABLE_MESSAGE = Messages.taskUnreachable;
	private final String CONTACTING_MESSAGE = Messages.taskContacting;
	private final String SYNCERROR_MESSAGE = Messages.taskSYNCError;

	private final String INTERVAL_TASK = Messages.interval;
	private final String INTERVAL_ONLY_TASK = Messages.intervalOnly;

	/**
	 * Status codes as parsed from the status string; 0 to 3 are task states, and the public codes
	 * 100 to 102 are also read by TaskTreeViewerFilter.
	 */
	private final int BROKEN = 0;
	private final int STOPPED = 1;
	private final int RUNNING = 2;
	private final int TERMINATED = 3;

	public static final int CONTACTING = 100;
	public static final int UNREACHABLE = 101;
	public static final int SYNCERROR = 102;

	public OnlineTaskInfoLabelProvider(TaskInfoVariWatchManagerProcess vwProcess) {
		_taskImage = Activator.getDefault().getBundledImage("/icons/task.gif"); //$NON-NLS-1$
		_vwProcess = vwProcess;
	}

	/**
	 * Returns the task image, null for other columns
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		if (columnIndex == 1) {
			return _taskImage;
		} else {
			return null;
		}
	}

	/**
	 * @return The column text
	 */
	public String getColumnText(Object element, int columnIndex) {
		TaskAndResourceWrapper wrapper = (TaskAndResourceWrapper) element;
		// The device is looked up on every call, whatever the column, but only column 2 uses it.
		ISSPDevice device = ((ISSPDeviceService) PASServicePlugin
				.getPASService(ISSPDeviceService.class))
				.getSSPDeviceInActiveProject(wrapper.getResource().getDevice()
						.getName());
		String taskStatus;
		switch (columnIndex) {
		case 1:
			return wrapper.getTask().getName();
		case 2:
			return device.getName();
		case 3:
			return wrapper.getResource().isFS() ? Messages.Online_task_dialog_FS_Resource
					: Messages.Online_task_dialog_ST_Resource;
		case 4:
			taskStatus = _vwProcess.getTaskStatus(wrapper);
			// An empty status means no value has arrived yet and shows as a blank cell.
			if (taskStatus.length() == 0) {
				return ""; //$NON-NLS-1$
			}
			// The status must be an integer string; e.g. "2" gives RUNNING_MESSAGE and "100" gives
			// CONTACTING_MESSAGE, while an unlisted code such as "5" falls through to a blank
			// cell.
			int statusEnum = Integer.parseInt(taskStatus);
			if (statusEnum == STOPPED) {
				return STOPPED_MESSAGE;
			} else if (statusEnum == BROKEN) {
				return BROKEN_MESSAGE;
			} else if (statusEnum == RUNNING) {
				return RUNNING_MESSAGE;
			} else if (statusEnum == TERMINATED) {
				return TERMINATED_MESSAGE;
			} else if (statusEnum == CONTACTING) {
				return CONTACTING_MESSAGE;
			} else if (statusEnum == UNREACHABLE) {
				return UNREACHABLE_MESSAGE;
			} else if (statusEnum == SYNCERROR) {
				return SYNCERROR_MESSAGE;
			}
			return ""; //$NON-NLS-1$
		case 5:
			// Only the two interval task types get a label; any other type shows blank.
			if (wrapper.getTask().getTaskType() == TaskType.INTERVAL) {
				return INTERVAL_TASK;
			} else if (wrapper.getTask().getTaskType() == TaskType.INTERVAL_OWN_TASK) {
				return INTERVAL_ONLY_TASK;
			} else {
				return ""; //$NON-NLS-1$
			}
		case 6:
			// The configured cycle time comes from the task model, not from the live values.
			return Integer.toString(wrapper.getTask().getCycleTime());
		case 7:
			return roundDoubleStringToTwoDecimals(_vwProcess
					.getCurrProcessingTime(wrapper));
		case 8:
			return roundDoubleStringToTwoDecimals(_vwProcess
					.getMinProcessingTime(wrapper));
		case 9:
			return roundDoubleStringToTwoDecimals(_vwProcess
					.getMaxProcessingTime(wrapper));

		default:
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Not used
	 * 
	 * @param listener
	 */
	public void addListener(ILabelProviderListener listener) {
		// Do nothing

	}

	/**
	 * Not used
	 */
	public void dispose() {
		// Do nothing
	}

	/**
	 * Not used
	 * 
	 * @param element
	 * @param property
	 * @return <code>false</code>
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	/**
	 * Not used
	 * 
	 * @param listener
	 */
	public void removeListener(ILabelProviderListener listener) {
		// Do nothing
	}

	/**
	 * take the double string, round to 2 places after decimal point
	 * 
	 * @param stringToBeRounded
	 *            a double in string format
	 * @return the double string, rounded
	 */
	private String roundDoubleStringToTwoDecimals(String stringToBeRounded) {
		// An empty input, meaning no value yet, stays empty instead of reaching the BigDecimal
		// parse.
		if (stringToBeRounded.length() == 0)
			return "";
		BigDecimal twoDecimalNumber = new BigDecimal(stringToBeRounded);
		double temporaryDouble = twoDecimalNumber.doubleValue();
		// The pattern keeps at most two fraction digits and drops trailing zeros, e.g. "12.3456"
		// gives "12.35" and "3.10" gives "3.1"; the separator follows the default locale.
		DecimalFormat df = new DecimalFormat("#.##"); //$NON-NLS-1$
		String tmp = df.format(temporaryDouble);
		return tmp;
	}
}
