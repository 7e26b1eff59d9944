/*
 * Receives value batches for one task's watch list and stores each value in the manager process as
 * text under its fully qualified name. After a non-empty batch it sends one poll-data
 * notification. Subscribe and unsubscribe responses are ignored, because the manager acts on the
 * result that subscribeWatchList returns.
 */
package com.dravera.pas.network.online.taskinfo.variwatch;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

import java.util.List;

public class TaskInfoVariableWatchSubscriptioner implements IVariableWatchSubscriptioner {

	private TaskInfoVariWatchManagerProcess _taskInfoProcess;

	public TaskInfoVariableWatchSubscriptioner(TaskInfoVariWatchManagerProcess taskInfoProcess) {
		_taskInfoProcess = taskInfoProcess;
	}

	@Override
	public void handleNewValues(WatchedValues values) {
		// A null or empty batch stores nothing and sends no notification.
		if (values.getValues() != null && !values.getValues().isEmpty())
		{
		for (WatchedValue watchedVal : values.getValues()) {
			String fqVarName = watchedVal.getFullyQualifiedVariableName();
			AValue newValue = watchedVal.getValue();
			// Classes are compared exactly, so only these four value types are stored and any
			// other type, subclasses included, is skipped silently. Unsigned values are read into
			// short, int or long and stored in decimal.
			if (newValue.getClass() == StringValue.class) {
				String data = "";
				data = ((StringValue) newValue).getValue();
				_taskInfoProcess.store(fqVarName, data);
			} else if (newValue.getClass() == USIntValue.class) {
				short num = ((USIntValue) newValue).getValue();
				_taskInfoProcess.store(fqVarName, Short.toString(num));
			} else if (newValue.getClass() == UIntValue.class) {
			    int num = ((UIntValue) newValue).getValue();
			    _taskInfoProcess.store(fqVarName, Integer.toString(num));
			} else if (newValue.getClass() == UDIntValue.class) {
				long num = ((UDIntValue) newValue).getValue();
				_taskInfoProcess.store(fqVarName, Long.toString(num));
			}
		}
		// Sent after the whole batch is stored, so listeners see every value of it.
		_taskInfoProcess.handleNewPollDataReceived();
		}
	}

	@Override
	public void handleSubscribeResponse(DebugError subscriptionError, List<VariableError> varErrors) {
	}

	@Override
	public void handleUnsubscribeResponse(DebugError unsubscriptionError) {
		
	}

}
