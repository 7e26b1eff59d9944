/*
 * Lists the connection breaks that OpenPageAction recorded as wiring table rows, one row per
 * output–input pair. beforeOpen drops entries whose output lies on a read-protected page and
 * counts the rest. fetch then walks blockNumber over the entries and indexNumber over each entry's
 * inputs, repeating the output columns on every row of that entry.
 */
package com.dravera.pas.pmulti.report.extension.eventhandlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.custom.printing.WiringTruncatedData;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.report.utils.ReportUtils;

import java.util.Iterator;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

/**
 * This class is responsible for adding wiring information of a page block to
 * the report.
 * 
 */
public class WiringTableDataSetAdapter extends ScriptedDataSetEventAdapter {

	// Column numbers of wiring report
	private static final int Page_Name = 1;
	private static final int Output_Name = 2;
	private static final int Output_Pos = 3;
	private static final int Input_Name = 4;
	private static final int Input_Pos = 5;
	/**
	 * Widths in pixels at which ReportUtils.wrapWithPixels wraps the name columns.
	 */
	private static final int outputNameColWrapLength = 215;
	private static final int InputNameColWrapLength = 215;

	List<WiringTruncatedData> _connTruncPositions;
	/**
	 * Row cursor: indexNumber selects the input within the entry at blockNumber.
	 */
	int indexNumber = 0;
	int numOfConnectionBreaks = 0;
	int blockNumber = 0;

	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {
		// Every entry that is kept is counted, so afterwards numOfConnectionBreaks equals the
		// number of entries left in the list.
		_connTruncPositions = OpenPageAction.getConnectionIndexes();
		numOfConnectionBreaks = 0;
		for (Iterator<WiringTruncatedData> iterator = _connTruncPositions.iterator(); iterator.hasNext();) {
			WiringTruncatedData wiringData = iterator.next();

			OutputInterfaceEditPart outputInterfaceEP = wiringData.getOutput();
			BlockInterface blkInterface = outputInterfaceEP.getBlockInterface();
			Page page = blkInterface.getBlock().getPage();
			if (!MultiModelUtils.isReadProtected(page))
				numOfConnectionBreaks += 1;
			else {
				iterator.remove();
			}
		}

	}

	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) throws ScriptException {
		int noofInputs = 0;
		// Resets blockNumber on completion so the next run starts at the first entry; indexNumber
		// is already 0 here because it resets each time the block advances.
		if (blockNumber >= numOfConnectionBreaks) {
			blockNumber = 0;
			return false; // Done.
		}
		try {
			WiringTruncatedData wiringData = _connTruncPositions.get(blockNumber);
			OutputInterfaceEditPart outputInterfaceEP = wiringData.getOutput();
			BlockInterface blkInterface = outputInterfaceEP.getBlockInterface();
			List<InputInterfaceEditPart> inputs = wiringData.getInputs();
			Page page = blkInterface.getBlock().getPage();
			noofInputs = inputs.size();

			// add page name of output interface
			row.setColumnValue(Page_Name, ReportUtils.wrapWithPixels(page.getName(), outputNameColWrapLength, true));
			// add output interface name and position
			row.setColumnValue(Output_Name, ReportUtils.wrapWithPixels(blkInterface.getName(), outputNameColWrapLength));
			row.setColumnValue(Output_Pos, page.getGridPositionForInterface(blkInterface).getString());

			// add input interface name and position
			if (indexNumber >= 0 && indexNumber < noofInputs) {
				InputInterfaceEditPart in = inputs.get(indexNumber);
				blkInterface = in.getBlockInterface();
				row.setColumnValue(Input_Name, ReportUtils.wrapWithPixels(blkInterface.getName(), InputNameColWrapLength));
				row.setColumnValue(Input_Pos, page.getGridPositionForInterface(blkInterface).getString());
			}
		} catch (ScriptException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(OpenPageAction.class).error(e, e.fillInStackTrace());
			return false;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(OpenPageAction.class).error(e, e.fillInStackTrace());
			return false;
		}

		// Moves to the next input, or to the next entry once this entry's inputs are used up.
		indexNumber++;
		if (indexNumber >= noofInputs) {
			blockNumber++;
			indexNumber = 0;
		}
		return true;
	}

}
