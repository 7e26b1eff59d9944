package com.dravera.pas.modbus.printing.extension.provider;

import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;

import java.net.URL;

import org.eclipse.ui.IEditorPart;

/**
 * Class for report provider
 */
public class EditorReportProvider implements IEditorReportProvider {
	
	/** The design file. */
	private static final String PROJECT_REPORT_FILE = "modbusconfig.rptdesign"; //$NON-NLS-1$

	/**
	 * Gets the Report design file URL.
	 * @return the design file URL.
	 */
	@Override
	public URL getDesignFileURL() {
		// The name has no leading slash, so it resolves relative to this class's package; the
		// result is null if the design file is not packaged there.
		URL designFileUrl = getClass().getResource(PROJECT_REPORT_FILE);
		return designFileUrl;
	}

	/**
	 * Check whether the ModbusFormEditor is supported or not in the active editor.
	 * @param activeEditor the active editor.
	 * @return true if supported else false.
	 */
	@Override
	public boolean isSupported(IEditorPart activeEditor) {
		// The instanceof check also rejects null, so a missing editor is never supported.
		if (activeEditor instanceof ModbusFormEditor) {
			ModbusFormEditor mfe = (ModbusFormEditor) activeEditor;
			// An open Modbus editor counts only once it holds a configuration; otherwise there is
			// nothing to print.
			if(mfe.getModbusConfiguration() != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This method should be used to control the page size dynamically for the report.
	 * 
	 * @param editor the editor for which the page size needs to be determine.
	 * @return the dynamic page size. Return null if no changes require.
	 */
	@Override
	public PrintConstants.PageProperty getDynamicPageProperty(IEditorPart editor) {
		// Null keeps the design's page settings unchanged.
		return null;
	}
	
}
