/*
 * Collects the Modbus configurations a BIRT report should render, choosing the source from the
 * report context. Unless the PRINT_REPORT render option is YES, it returns every configuration in
 * the model of the project stored under pasProject in the application context. In print mode it
 * wraps the configuration of the editor stored under activeEditor in a list.
 */
package com.dravera.pas.modbus.report.utils;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.ui.IEditorPart;

/***
 * Use this class to collect the ModbusConfiguration object from the current source.
 *
 */
public final class ReportUtils {

	/**
	 * Private constructor, because the class only offers static helpers.
	 */
	private ReportUtils() {
	}

	public static List<ModbusConfiguration> getModbusConfigs(final IReportContext reportContext) {

		// Stays null rather than empty when the context object has an unexpected type, so callers
		// must handle a null result.
		List<ModbusConfiguration> modbusConfigs = null;

		Object option = reportContext.getRenderOption().getOption("PRINT_REPORT");

		// The comparison is exact and case-sensitive, so only the string YES selects print mode; a
		// missing option falls back to project mode.
		if (option == null || !option.equals("YES")) {
			// Configurations of the whole project
			Object object = reportContext.getAppContext().get("pasProject");

			if (object instanceof IPasProject) {
				IPasProject pasProject = (IPasProject) object;

				modbusConfigs = ModbusModelUtils.getModbusConfigurations(pasProject.getModel());
			}
		} else {
			//print mode from the Modbus editor
			Object object = reportContext.getAppContext().get("activeEditor");

			if (object instanceof IEditorPart) {
				modbusConfigs = ReportUtils.getModbusConfigs((IEditorPart) object);
			}
		}
		return modbusConfigs;
	}

	public static List<ModbusConfiguration> getModbusConfigs(final IEditorPart editor) {

		List<ModbusConfiguration> modbusConfigs = new ArrayList<ModbusConfiguration>();
		// The cast assumes a ModbusFormEditor and throws ClassCastException for any other editor;
		// the result is a new one-element list.
		modbusConfigs.add(((ModbusFormEditor) editor).getModbusConfiguration());

		return modbusConfigs;
	}

}
