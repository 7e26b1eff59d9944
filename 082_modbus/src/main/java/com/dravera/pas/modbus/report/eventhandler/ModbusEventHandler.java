package com.dravera.pas.modbus.report.eventhandler;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.report.utils.ModbusReportBuilder;
import com.dravera.pas.modbus.report.utils.ReportBuilder;
import com.dravera.pas.modbus.report.utils.ReportUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

/**
 * Class for Modbus event handler
 */
public class ModbusEventHandler extends ScriptedDataSetEventAdapter {

	/** The iterator stat. */
	private Iterator<Map.Entry<Integer, String>> _iteratorStat;
	
	/** 
	 * The beforeOpen event is triggered before opening a data set. 
	 * 
	 * @param dataSet The instance of report data set.
	 * @param reportContext The report context.
	 * @throws ScriptException the script exception
	 */
	@Override
	public void beforeOpen(IDataSetInstance dataSet,
			IReportContext reportContext) throws ScriptException {
		// Every configuration in the report context becomes one HTML fragment, built up front and
		// handed out one per fetch call.
		ModbusReportBuilder modbusReportBuilderUtils = new ReportBuilder();
		StringBuilder reportData = new StringBuilder();
		int counter = 0;
		Map<Integer, String> mpPrint = new LinkedHashMap<Integer, String>();
		
		List<ModbusConfiguration> modbusConfigs = ReportUtils.getModbusConfigs(reportContext);
		for (ModbusConfiguration modbusConfig : modbusConfigs) {
			// The device is used without a null check, so each configuration must resolve to a
			// device.
			Device device = ModbusUtils.getDevice(modbusConfig);
			modbusReportBuilderUtils.appendDeviceNameHeading(reportData, device.getName());
			for (Connection connection: modbusConfig.getConnections()) {
				modbusReportBuilderUtils.appendConnection(reportData, connection);
			}
			modbusReportBuilderUtils.appendServerAllocationTable(reportData, modbusConfig,device.getName());
			reportData.append("</br>").append("<center>_________________________________<center>"); //$NON-NLS-1$ //$NON-NLS-2$
			// The LinkedHashMap keyed by a counter from 0 keeps rows in configuration order, e.g.
			// three configurations give keys 0, 1, 2.
			mpPrint.put(Integer.valueOf(counter++), reportData.toString());
			// The builder is cleared so the next configuration's fragment does not repeat the
			// previous one.
			reportData.delete(0, reportData.length());
		}
		// An empty configuration list leaves an empty iterator, so the data set yields no rows.
		_iteratorStat = mpPrint.entrySet().iterator();
		
	}
	
	/**
	 * @param dataSet the data set
	 * @param dataSetRow the data set row where the data needs to be stored.
	 * @return the boolean 
	 */
	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow dataSetRow) {
		// The iterator is set in beforeOpen, so fetch relies on that having run first.
		if(!_iteratorStat.hasNext()) {
			return false;
		}
		Map.Entry<Integer, String> entry = _iteratorStat.next();
		String value = entry.getValue();
		try {
			// Column 1 is the data set's single HTML column; each call emits one configuration's
			// fragment.
			dataSetRow.setColumnValue(1, value);
			return true;
		} catch (ScriptException e) {
			ExceptionLogger.logException(e);
		}
		// A failed write is logged and ends the data set, so later configurations are not emitted.
		return false;
	}

	
}
