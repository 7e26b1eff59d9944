/*
 * Builds the backend task table from a common one. It first copies the seven event-to-task
 * assignments (after reset, before reset, division by zero, out of bounds, shutdown, start, stop).
 * It then wraps each task configuration in a BackendTaskConfigData carrying that task's maximum
 * stack usage, looked up in the given map.
 */
package com.dravera.ssp.compiler.backend.model.taskconfig;

import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IBackendTaskConfigurationTable;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.common.model.taskConfiguration.TaskConfigurationTable;

import java.util.ArrayList;
import java.util.HashMap;

public class BackendTaskConfigurationTable extends TaskConfigurationTable
		implements IBackendTaskConfigurationTable {

	private static final long serialVersionUID = 3169885842405223562L;

	public BackendTaskConfigurationTable(
			ITaskConfigurationTable taskConfigurationTable,
			HashMap<String, Long> taskStackUsages) {
		this.setAfterReset(taskConfigurationTable.getTaskNumberForAfterResetEvent());
		this.setBeforeReset(taskConfigurationTable.getTaskNumberForBeforeResetEvent());
		this.setDivByZero(taskConfigurationTable.getTaskNumberForDivByZeroEvent());
		this.setOutOfBounce(taskConfigurationTable.getTaskNumberForOutOfBoundsEvent());
		this.setShutdown(taskConfigurationTable.getTaskNumberForShutdownEvent());
		this.setStart(taskConfigurationTable.getTaskNumberForStartEvent());
		this.setStop(taskConfigurationTable.getTaskNumberForStopEvent());
		
		// The double cast through the raw ArrayList reinterprets the element type. It requires
		// getTaskConfigurations to return an ArrayList, or the cast throws ClassCastException at
		// run time.
		for (ITaskConfiguration config : (ArrayList<ITaskConfiguration>) (ArrayList) taskConfigurationTable
				.getTaskConfigurations()) {
			long maximumStackUsage = 0l;
			// stack usages are keyed by the lower-case task name
			if (taskStackUsages != null) {
				String lowerCaseTaskName = config.getTaskName().toLowerCase();
				if (taskStackUsages.containsKey(lowerCaseTaskName)) {
					// The Long is auto-unboxed here, so a null value stored under an existing key
					// throws NullPointerException.
					maximumStackUsage = taskStackUsages.get(lowerCaseTaskName);
				}else {
					throw new InternalCompilerException("Could not retrieve stack usage of task: \""+config.getTaskName()+"\"");
				}

			}
			BackendTaskConfigData backendTaskConfigData = new BackendTaskConfigData(
					config, maximumStackUsage);
			// Entries are appended in the same order as the source table's task list.
			this.getTaskConfigurations().add(backendTaskConfigData);
		}
	}

}
