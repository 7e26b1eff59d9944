/*
 * Supplies a scripted BIRT data set with one HTML block per PROFINET configuration. beforeOpen
 * chooses the configurations: either the one open in the active ProfinetEditor when printing from
 * it, or every one found in the current project. For each one it builds an HTML string through the
 * print helpers: device header and cycle time, send bytes, receive bytes, configured modules, then
 * diagnostics. The strings go into a static map whose iterator fetch then walks, writing one block
 * into column 1 per row. beforeOpen must run before fetch, and all state is static, so every
 * instance of the handler shares it.
 */
package com.dravera.pas.profinet.report.eventhandler;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.ui.editor.ProfinetEditor;
import com.dravera.pas.profinet.ui.resources.Messages;
import com.dravera.pas.profinet.ui.resources.ProfinetDiagnosticsTranslationUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;
import org.eclipse.emf.common.util.EList;

/**
 * ProfinetEventHandler class for Profinet Details Report
 * It is the event handler class for the ProfinetDataSet that is referenced by the profient report design.
 * This class is used to print PROFINET Configuration Details.
 */
public class ProfinetEventHandler extends ScriptedDataSetEventAdapter {

	/**
	 * Number given to the first row of the configured modules table.
	 */
	private static final int INITIAL_VIRTUAL_SLOT = 1;
	private static final String DIV = ": ";
	private static final String BR = "<br>"; //$NON-NLS-1$
	public static final String MODULE_LIST = "Profinet_Module_List";
	/**
	 * Set by beforeOpen and advanced by fetch; being static, all handler instances share one
	 * cursor.
	 */
	private static Iterator<Map.Entry<Integer, String>> _iteratorStat;
	/**
	 * Holds the finished HTML blocks in insertion order; beforeOpen clears it before each build.
	 */
	private static LinkedHashMap<Integer, String> mpPrint = new LinkedHashMap<Integer, String>();
	/**
	 * Not reset in beforeOpen, so keys keep growing across runs (for example 0, 1, then 2, 3);
	 * iteration order still follows insertion.
	 */
	private static int _counter = 0;
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter#beforeOpen(org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance, org.eclipse.birt.report.engine.api.script.IReportContext)
	 */
	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {
		// initialize the context
		mpPrint.clear();
		ArrayList<ProfinetConfiguration> profinetConfigurations = null;
		Object profinetReport = reportContext.getRenderOption().getOption("PRINT_REPORT"); //$NON-NLS-1$
		Object editorPart = reportContext.getAppContext().get("activeEditor"); //$NON-NLS-1$
		// Only a PRINT_REPORT render option equal to "YES" together with a ProfinetEditor as the
		// app context's activeEditor limits the report to that editor's configuration. A missing
		// option, another value or another editor type reports every configuration in the project.
		if (profinetReport != null && profinetReport.equals("YES") && editorPart instanceof ProfinetEditor) //$NON-NLS-1$
		{
			ProfinetEditor proEditor = (ProfinetEditor) editorPart;
			profinetConfigurations = new ArrayList<ProfinetConfiguration>();
			profinetConfigurations.add(proEditor.getProfinetConfiguration());
		}
		else
		{
			profinetConfigurations = getProfinetConfigurations();
		}
		// An empty list adds no entries, so fetch returns false at once and the data set has no
		// rows.
		for (ProfinetConfiguration profinetConfiguration : profinetConfigurations) {
			StringBuilder value = new StringBuilder(1024);
						
			// Cycle time prints "Auto" when auto-calculated, otherwise the configured value as
			// rendered by %s.
			value.append(new StringBuilder(
               "<h3 style='border-bottom: 1px solid black;'>") //$NON-NLS-1$
               .append(Messages.ProfinetPASReport_Device).append(DIV).toString()) //$NON-NLS-1$
                .append(new StringBuilder(String.valueOf(ProfinetModelUtils.getDeviceName(profinetConfiguration))).append("</h3>") //$NON-NLS-1$ //$NON-NLS-2$
                .toString())
                .append("<table>") //$NON-NLS-1$
                .append(String.format("<tr><td>%s%s</td><td>%s</td></tr>", Messages.ProfinetPASReport_CycleTime, DIV, //$NON-NLS-1$ //$NON-NLS-2$
                        profinetConfiguration.isCycleTimeAutoCalculated() ? "Auto" : profinetConfiguration.getCycletime())) //$NON-NLS-1$
                .append("</table>"); //$NON-NLS-1$
			// The order of these calls sets the order of the sections inside each configuration's
			// block.
			printSendBytes(value, profinetConfiguration);
			printReceiveBytes(value, profinetConfiguration);
			printConfiguredVirtualModules(value, profinetConfiguration);
			value.append(BR).append(BR);
			 
			printDiagnostic(value, profinetConfiguration);
			value.append("</div>").append(BR).append("<table><tr><td align='center'>                     _________________________________</td></tr></table>"); //$NON-NLS-1$ //$NON-NLS-2$
			mpPrint.put(_counter++, value.toString());
		}
		// The iterator is taken only after all puts, since LinkedHashMap iterators are fail-fast
		// and a later structural change would make next throw ConcurrentModificationException.
		_iteratorStat = mpPrint.entrySet().iterator();
	}
	
	/**
	 * Builds a bold heading row, then a shaded row with bytes used and a plain row with bytes
	 * remaining. printSendBytes uses the same layout for send data but starts with a line break.
	 */
	private void printReceiveBytes(StringBuilder value, ProfinetConfiguration profinetConfiguration) {
		value.append("<table>") //$NON-NLS-1$
				.append(String.format("<tr><td style='font-weight: bold;'>%s%s</td></tr>", //$NON-NLS-1$
						Messages.ProfinetPASReport_RemainingReceiveBytes, DIV))
				.append(String.format("<tr style='background-color: #EEEEEE;'><td>%s%s</td><td>%s</td></tr>", //$NON-NLS-1$
						Messages.ProfinetPASReport_BytesRequired, DIV, ProfinetModelUtils.getReceiveBytesUsed((profinetConfiguration)))) 
				.append(String.format("<tr><td>%s%s</td><td>%s</td></tr>", Messages.ProfinetPASReport_BytesAvailable, DIV, ProfinetModelUtils.getReceiveBytesRemaining(profinetConfiguration))) //$NON-NLS-1$ //$NON-NLS-2$
				.append("</table></br>"); //$NON-NLS-1$
	}
	
	private void printSendBytes(StringBuilder value, ProfinetConfiguration profinetConfiguration) {
		value.append(BR)
				.append("<table>") //$NON-NLS-1$
				.append(String.format("<tr><td style='font-weight: bold;'>%s%s</td></tr>", //$NON-NLS-1$
						Messages.ProfinetPASReport_RemainingSendBytes, DIV))
				.append(String.format("<tr style='background-color: #EEEEEE;'><td>%s%s</td><td>%s</td></tr>", //$NON-NLS-1$
						Messages.ProfinetPASReport_BytesRequired, DIV, ProfinetModelUtils.getSendBytesUsed(profinetConfiguration)))
				.append(String.format("<tr><td>%s%s</td><td>%s</td></tr>", Messages.ProfinetPASReport_BytesAvailable, DIV, ProfinetModelUtils.getSendBytesRemaining(profinetConfiguration))) //$NON-NLS-1$ //$NON-NLS-2$
				.append("</table></br>"); //$NON-NLS-1$
	}

	/**
	 * Prints the diagnostics
	 * @param value
	 * @param profinetConfiguration
	 */
	private void printDiagnostic(StringBuilder value, ProfinetConfiguration profinetConfiguration) {
		// The list is read by index: the master flag at the ENABLE_DIAGNOSTICS_ON_DEVICE ordinal
		// and each other flag at its enum getValue(). The list must therefore hold an element at
		// each of those indexes, or get throws IndexOutOfBoundsException.
		EList<ProfinetDiagnosticElement> profinetDiagnostics = profinetConfiguration.getDiagnosticGroup().getProfinetDiagnostics();
		value.append("<table>") //$NON-NLS-1$
				 .append(String.format("<tr><td style='font-weight: bold;'>%s%s</td></tr>", //$NON-NLS-1$
				 Messages.ProfinetPASReport_Diagnostic, DIV))
				 .append("</table>"); //$NON-NLS-1$
		boolean diagnosticState = profinetDiagnostics.get(ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE.ordinal()).isEnabled(); 
		// This table is closed only after the loop, so the per-diagnostic rows land in the same
		// table as the master flag row.
		value.append("<table>") //$NON-NLS-1$
				 .append(String.format("<tr><td>%s%s</td><td>%s</td></tr>", //$NON-NLS-1$
		        		 ProfinetDiagnosticsTranslationUtil.getTranslatedString(ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE),
		        		 DIV, diagnosticState)); 
		String style = ""; //$NON-NLS-1$
		// With diagnostics off on the device, only the master row is printed and the other flags
		// are left out.
		if(diagnosticState)
		{	
			ProfinetDiagnosticEnum[] values = ProfinetDiagnosticEnum.values();
			for (int i= 0; i < values.length; i++)
			{
				if(values[i] != ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE)
				{
					// Shading follows the enum index i, which counts the skipped master entry. If
					// the master is at index 0, index 1 is plain, index 2 shaded, index 3 plain,
					// and so on.
					style = i%2 == 0 ? "background-color: #EEEEEE;" : ""; //$NON-NLS-1$ //$NON-NLS-2$
					value.append(String.format("<tr style='%s'>" + //$NON-NLS-1$
							                   "<td>%s%s</td>" + //$NON-NLS-1$
							                   "<td>%s</td>" + //$NON-NLS-1$
							                   "</tr>", //$NON-NLS-1$
							                   style,
							                   ProfinetDiagnosticsTranslationUtil.getTranslatedString(values[i]), //$NON-NLS-1$
							                   DIV, profinetDiagnostics.get(values[i].getValue()).isEnabled())); 
				}
			}
		}
		value.append("</table>"); //$NON-NLS-1$
	}

	/**
	 * @param value
	 * @param profinetConfiguration
	 */
	private void printConfiguredVirtualModules(StringBuilder value, ProfinetConfiguration profinetConfiguration) {
		// With no modules nothing is appended, not even the heading.
		if (profinetConfiguration.getModules().size() > 0) {
			value.append(BR) // space between modules and available bytes
			.append("<table style='margin-left: 50px; margin-right: 5%;'>") //$NON-NLS-1$ 
			.append(String.format("<tr><td colspan='5'><b>%s%s</b></td></tr>", Messages.ProfinetPASReport_ConfiguredModules, DIV)) //$NON-NLS-1$ //$NON-NLS-2$
			.append("<tr style='border-bottom: 1px solid black;'><td colspan='2'><b>") //$NON-NLS-1$
			.append(Messages.ProfinetPASReport_ModuleSlot).append("</b></td><td colspan='3' ><b>").append(Messages.ProfinetPASReport_ModuleName).append("</b></td><td colspan='5' ><b>").append(Messages.ConnectionSection_ProfinetDataType); //$NON-NLS-1$
			// The header row's last cell is left open. Each module row first closes the previous
			// row, and the final append after the loop closes the last one.
			int slotIndex = INITIAL_VIRTUAL_SLOT;
			String moduleSize = ""; //$NON-NLS-1$
			for (IProfinetModule profinetModule : profinetConfiguration.getModules()) {
				// The data type column is looked up from the module name through static data
				// rather than read from the module.
				moduleSize = ProfinetStaticDataUtils.getDatatypeString(profinetModule.getModuleName());
			        
			    // Slots count from 1, so odd slots are shaded: with three modules, slots 1 and 3
			    // get the grey background and slot 2 does not.
			    if (slotIndex % 2 == 0) {
			        value.append("</b></td></tr><tr><td colspan='2'>"); //$NON-NLS-1$
			        
			       } else {
			        value.append("</b></td></tr><tr style='background-color: #EEEEEE;'><td colspan='2'>"); //$NON-NLS-1$
			       } 
				    value.append(slotIndex) //$NON-NLS-1$ 
				    .append("</td><td colspan='3'>").append(profinetModule.getModuleName()).append("</td><td colspan='5'>").append(moduleSize); //$NON-NLS-1$ //$NON-NLS-2$
				
				slotIndex++;
			}
			value.append("</td></tr></table>"); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter#fetch(org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance
	 * , org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow)
	 */
	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {
		try {

			// if stats list is empty, then stop
			if (!_iteratorStat.hasNext()) {
				return false;
			}
			
			@SuppressWarnings("rawtypes")
			Map.Entry pairs = _iteratorStat.next();
			// Each entry is one configuration's whole HTML block, written to column 1, so the data
			// set yields one row per configuration.
			String auxTest1 = (String) pairs.getValue();
			
			// fill data row by row
			row.setColumnValue(1, auxTest1);
			return true;
		} catch (Exception pException) {
			ExceptionLogger.logException(pException);
		}

		// by default, stop fetching
		return false;
	}
		
	/**
	 * Walks project children to DeviceContainers, then their Device children, then each device's
	 * config container, collecting every ProfinetConfiguration child in traversal order. Other
	 * object types at any level are skipped. The current project, its model and each device's
	 * config container must be non-null.
	 */
	private ArrayList<ProfinetConfiguration> getProfinetConfigurations() {
		
		ArrayList<ProfinetConfiguration> profinetConfigurations = new ArrayList<ProfinetConfiguration>();
		Project project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel();
		EList<PBaseObject> list = project.getChildren();
		for (PBaseObject baseObject : list) {
			if (baseObject instanceof DeviceContainer) {
				DeviceContainer dc = (DeviceContainer) baseObject;
				EList<ChildSideOfReference> csor = dc.getChildrenLink();
				for (ChildSideOfReference childSideOfReference : csor) {
					if (childSideOfReference instanceof Device) {
						Device device = (Device) childSideOfReference;
						DeviceConfigContainer dcc = device.getDeviceConfigContainer();
						EList<ChildSideOfReference> children = dcc.getChildrenLink();
						for (ChildSideOfReference childSideOfReference2 : children) {
							if (childSideOfReference2 instanceof ProfinetConfiguration) {
								ProfinetConfiguration profinetConfig = (ProfinetConfiguration) childSideOfReference2;								
								profinetConfigurations.add(profinetConfig);
							}
						}
					}
				}
			}
		}
		return profinetConfigurations;
	}	
		
}
