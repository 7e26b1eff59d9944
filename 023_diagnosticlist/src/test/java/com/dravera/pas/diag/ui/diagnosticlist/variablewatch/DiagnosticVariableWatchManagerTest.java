/*
 * Feeds a batch of watched values through the watch manager and checks them through the shared
 * values map and the list's content provider. It checks counters, row fields and priority, that
 * action descriptions are not stored, and that a later batch can blank a single field.
 */
package com.dravera.pas.diag.ui.diagnosticlist.variablewatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListTreeContentProvider;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

import org.junit.After;
import org.junit.Test;

/**
 * The diagnostic list as the diagnostic server's watched values fill it: counters and rows are
 * stored and listed, the actions are left to the action manager, a "null" text removes a value.
 */
public class DiagnosticVariableWatchManagerTest {

	/** No project is active, so the namespace has no project name. */
	private static final String LINE_1 = "prj::.Diag:List:Line:1.";

	/**
	 * The map read below comes from getInstance and is shared across tests, so each test ends by
	 * calling clean on a fresh process.
	 */
	@After
	public void releaseMap() {
		new DiagnosticListVariableWatchProcess().clean();
	}

	@Test
	public void watchedValuesBecomeRowsOfTheList() {
		DiagnosticListVariableWatchProcess process = new DiagnosticListVariableWatchProcess();
		// The test passes null for the other two collaborators, so handleNewValues has to cope
		// without them on this path.
		DiagnosticVariableWatchManager manager = new DiagnosticVariableWatchManager(process, null, null);

		WatchedValues values = new WatchedValues();
		// The Error and Warning counters of one each come before the rows; the getElements
		// assertion then expects exactly two row indices, 0 and 1.
		values.getValues().add(new WatchedValue("prj::.Diag:List:Number:Error", new LIntValue(1), null));
		values.getValues().add(new WatchedValue("prj::.Diag:List:Number:Warning", new LIntValue(1), null));
		// Values under the "Line:1." prefix are asserted at row index 0, so line numbers are
		// one-based and row indices zero-based.
		values.getValues().add(new WatchedValue(LINE_1 + "Description", new StringValue("Emergency stop"), null));
		values.getValues().add(new WatchedValue(LINE_1 + "PriorityNo", new IntValue((short) 2), null));
		values.getValues().add(new WatchedValue(LINE_1 + "Action:1.Description", new StringValue("Release the button"), null));
		manager.handleNewValues(values);

		DiagnosticListValuesMap map = DiagnosticListValuesMap.getInstance();
		assertArrayEquals(new Object[] { 0, 1 }, new DiagnosticListTreeContentProvider().getElements(""));
		assertEquals("Emergency stop", map.getDiagnosticStringValue(0, "Description"));
		assertEquals(Short.valueOf((short) 2), map.getPriorityNumber(0));
		// The action description was sent but reads back as an empty string, because this manager
		// does not store action values.
		assertEquals("", map.getActionStringValue(0, 0, "Description"));

		WatchedValues cleared = new WatchedValues();
		cleared.getValues().add(new WatchedValue(LINE_1 + "Description", new StringValue("null"), null));
		manager.handleNewValues(cleared);
		// After removal the getter gives an empty string, not null.
		assertEquals("", map.getDiagnosticStringValue(0, "Description"));
	}
}
