/*
 * Reacts to application lifecycle notifications. On closing it ends every report task process; on
 * opening it calls a report-engine setup method whose body is empty.
 */
package com.dravera.pas.platform.gui.internal.extension.impl;

import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;
import com.dravera.pas.platform.report.logic.internal.ReportTask;

public class PasNotificationHandler implements IPasNotifier {

	@Override
	public void notifyPasClosingDown() {
		ReportTask.destroyAllProcesses();		
	}

	@Override
	public void notifyPasOpening() {
		initialiseReportEngine();
	}

	private void initialiseReportEngine() {
		// Does nothing
	}

}
