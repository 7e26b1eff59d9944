/*
 * Implements a BIRT scripted data set that turns EtherNet/IP device configurations into report
 * rows, one HTML fragment per configuration. beforeOpen picks the configurations, either the one
 * in the active editor when printing or every device in the active project, and renders each
 * through printEthipReport. printEthipReport chains the header, output-assembly and input-assembly
 * builders into one shared StringBuilder. The fragments are kept in insertion order, and fetch
 * hands them out one per row through an iterator that beforeOpen must create first.
 */
package com.dravera.pas.ethip.report.eventhandler;

import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.gui.editor.EthipEditor;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

public class EthernetIPEventHandler extends ScriptedDataSetEventAdapter {

	private static final String DIV = ": "; //$NON-NLS-1$
	private static final String BR = "<br>"; //$NON-NLS-1$
	public static final String MODULE_LIST = "Ethip_Module_List"; //$NON-NLS-1$

	/**
	 * Cursor over _mpPrint that fetch advances. It is created only in beforeOpen, and fetch uses
	 * it without a null check, so the engine must call beforeOpen before any fetch.
	 */
	private Iterator<Map.Entry<Integer, String>> _iteratorStat;
	/**
	 * A LinkedHashMap keeps insertion order, so rows come out in the same order the configurations
	 * were listed.
	 */
	private Map<Integer, String> _mpPrint;
	/**
	 * Key source for _mpPrint. beforeOpen clears the map but never resets this counter, so a
	 * second open keeps counting upward, for example keys 2 and 3 after a first open that used 0
	 * and 1. Only the map order matters to fetch.
	 */
	private int _counter;
	
	public EthernetIPEventHandler(){
		_mpPrint = new LinkedHashMap<>();
		_counter = 0;
	}
	
	/**
	 * Collects configurations from every SSP device in the active project, in the order the device
	 * service returns them.
	 */
	private List<EthipConfiguration> getEthipConfigurations(){
		List<EthipConfiguration> ethipConfigurations = new ArrayList<EthipConfiguration>();
		
		// Obtain the service from PAS_Services plug-in
		ISSPDeviceService sspDeviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
		
		// Get list of SSPDevices
		List<ISSPDevice> sspdevices = sspDeviceService.getAllSSPDevicesInActiveProject();
		
		// Iterate of SSPDevices list
		for (ISSPDevice sspdevice : sspdevices) {
			
			// Try to obtain the EthipConfiguration (could be null)
			EthipConfiguration result = (EthipConfiguration) sspdevice.getConfigurationOnDevice(EthipConfiguration.class);
			// Devices that carry no EtherNet/IP configuration are skipped, so the list can be
			// shorter than the device list or empty.
			if (result != null){
				ethipConfigurations.add(result);
			}
		}
		return ethipConfigurations;
	}
	
	/**
	 * Returns the editor's single configuration when the render option PRINT_REPORT is "YES",
	 * otherwise all project configurations. It returns null when printing is requested but the
	 * active editor is not an EthipEditor.
	 */
	private List<EthipConfiguration> getEthipConfig(IReportContext reportContext){
		List<EthipConfiguration> ethipConfigurations = null;
		Object option = reportContext.getRenderOption().getOption("PRINT_REPORT"); //$NON-NLS-1$
		
		// The comparison is exact and case-sensitive: "yes" or a missing option falls through to
		// the project-wide branch.
		if(option != null && option.equals("YES")){ //$NON-NLS-1$
			Object object =  reportContext.getAppContext().get("activeEditor"); //$NON-NLS-1$

			// Any other editor, or no editor in the app context, leaves the result null, which
			// beforeOpen treats as no rows.
			if (object instanceof EthipEditor) {
				ethipConfigurations = new ArrayList<EthipConfiguration>();
				ethipConfigurations.add(((EthipEditor)object).getEthipConfiguration());
			}
		}else{
			ethipConfigurations = getEthipConfigurations();
		}
		return ethipConfigurations;
	}
	
	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext)
			throws ScriptException {
		
		// Clearing drops fragments from a previous open so reopening the data set does not repeat
		// rows.
		_mpPrint.clear();
		List<EthipConfiguration> ethipConfigurations = getEthipConfig(reportContext);
		
		if (ethipConfigurations != null) {
			for (EthipConfiguration ethipConfiguration : ethipConfigurations) {
				StringBuilder builder = new StringBuilder(1024);
				printEthipReport(builder, ethipConfiguration);
				// Each configuration gets its own builder, so one fragment never contains another
				// device's HTML.
				_mpPrint.put(_counter++, builder.toString());
			}
		}
		
		// The iterator is taken after the map is filled. Changing _mpPrint afterwards would
		// invalidate it for fetch.
		_iteratorStat = _mpPrint.entrySet().iterator();
	}
	
	private String boldHtmlText(String text){
		return new StringBuilder("<b>").append(text).append("</b>").toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Writes the device header first, then the output and input assembly sections, then a closing
	 * separator line. This order is the order they appear on the page.
	 */
	private void printEthipReport(StringBuilder builder, EthipConfiguration ethipConfiguration){
		
		String deviceName = EthipModelUtils.getDeviceName(ethipConfiguration);		
		ethidModuleHeadDetails(builder, ethipConfiguration, deviceName);
		ethipOutputAssembly(builder, ethipConfiguration);
		ethipInputAssembly(builder, ethipConfiguration);
		
		builder.append("</div>") //$NON-NLS-1$
			   .append(BR)
			   .append("<table><tr><td align='center'>                     __________________________________________</td></tr></table>"); //$NON-NLS-1$
	}
	
	private void ethipInputAssembly(StringBuilder builder, EthipConfiguration ethipConfiguration) {
		String auxString;
		int start = 0;

		// With no input assemblies this section writes nothing at all, not even its heading.
		if(ethipConfiguration.getStInputAssemblyList().size() > 0){
			builder
				.append(BR).append(BR) //Default spaces.
				.append(boldHtmlText(Messages.EthipPASReport_OutputAssembly)).append(DIV).append(BR)
				;
			// The byte offset starts at zero once per configuration and then carries across all of
			// its input assemblies, because each call to buildEthipInternalModule returns the
			// updated value.
			start = 0;
			for(StInputAssembly stInputAssembly : ethipConfiguration.getStInputAssemblyList()){
				builder 
					.append("<table><tr style='background-color: #EEEEEE;'><td>") //$NON-NLS-1$
					.append(Messages.EthipPASReport_InstanceNumber).append(DIV)
					.append("</td><td>").append(stInputAssembly.getInstanceNbr()) //$NON-NLS-1$
					.append("</td></tr><tr><td>").append(Messages.EthipPASReport_Endianess).append(DIV) //$NON-NLS-1$
					.append("</td><td>") //$NON-NLS-1$
				;
				// Only the exact value "little" prints little-endian. Any other value, including
				// null, prints big-endian.
				if("little".equals(stInputAssembly.getEndianess())){ //$NON-NLS-1$
					builder.append(Messages.EthipLittleEndian);
				}else{
					builder.append(Messages.EthipBigEndian);
				}
				// Configured bytes are derived from the remaining count: with 100 remaining this
				// prints 508 - (100 + 4) = 404.
				builder
					.append("</td></tr><tr style='background-color: #EEEEEE;'><td>").append(Messages.EthipPASReport_ConfiguredBytes).append(DIV).append("</td><td>") //$NON-NLS-1$ //$NON-NLS-2$
					.append((508-(stInputAssembly.getBytesRemaining()+ 4)))
					.append("</td></tr><tr><td>").append(Messages.EthipPASReport_RemainingBytes).append(DIV) //$NON-NLS-1$
					.append("</td><td>").append(stInputAssembly.getBytesRemaining()) //$NON-NLS-1$
					.append("</td></tr><tr style='background-color: #EEEEEE;'><td>") //$NON-NLS-1$
				;
				// The label is chosen here, but the row below is only written when the header flag
				// is set. Otherwise the grey row opened above stays empty before the table closes.
				if(stInputAssembly.isRunIdleHeader()){
					auxString = Messages.EthipPASReport_Enabled;
				}else{
					auxString = Messages.EthipPASReport_Disabled;
				}
				if(stInputAssembly.isRunIdleHeader()){
					builder.append(Messages.EthipPASReport_WithRunIdleHeader).append(DIV).append("</td><td>").append(auxString).append("</td></tr><tr><td>"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				builder
					.append("</td></tr></table>"); //$NON-NLS-1$
	
				if(stInputAssembly.getInputModuleList().size() > 0){
					builder
						.append(BR)
						.append("<div style='margin-left:3em;'>") //$NON-NLS-1$
						.append(boldHtmlText(Messages.EthipPASReport_ConfiguredModules)).append(DIV)
						.append("</div>") //$NON-NLS-1$
						.append("<table style='margin-left: 5%;'>") //$NON-NLS-1$
						.append("<tr style='border-bottom: 1px solid black;'>") //$NON-NLS-1$
						.append("<td>").append(String.format("<b>%s</b>", Messages.EthipModuleSlot)).append("</td>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						.append("<td>").append(String.format("<b>%s</b>", com.dravera.pas.ethip.report.internal.resources.Messages.Ethip_Report_ModuleName)).append("</td>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						.append("<td>").append(String.format("<b>%s</b>", com.dravera.pas.ethip.report.internal.resources.Messages.Ethip_Report_ModuleSize)).append("</td>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						.append("</tr>"); //$NON-NLS-1$
					// Slot numbers restart at zero for each assembly, so they are positions within
					// that assembly's module list.
					int currentSlot = 0;
					for(EthipModule ethipModule : stInputAssembly.getInputModuleList()){
						start = buildEthipInternalModule(builder, start, currentSlot++, ethipModule);
					}
					builder.append("</table>"); //$NON-NLS-1$
				}
			}
		}
	}
	
	/**
	 * Appends one table row with slot, module name and module data. It returns start plus the
	 * module's byte size from the static config provider, giving the callers a running offset.
	 */
	private int buildEthipInternalModule(StringBuilder builder,int start,int currentSlot,EthipModule ethipModule){
		String zStripe;
		// The byte size is looked up by module name in the static provider's configuration.
		int length = StaticEthipConfigProvider.getInstance().getConfig(ethipModule.getModuleName()).getByteSize();
		
		//Display the inner slots for the module.
		if(currentSlot % 2 == 0){
			zStripe = " style='background-color: #EEEEEE;' "; //$NON-NLS-1$
		}else{
			zStripe = ""; //$NON-NLS-1$
		}
		builder.append(new StringBuilder("<tr").append(zStripe).append(">").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			 builder.append("<td>") //$NON-NLS-1$
						.append(currentSlot)
						.append("</td>") //$NON-NLS-1$
						.append("<td>") //$NON-NLS-1$
						.append(ethipModule.getModuleName())
						.append("</td>") //$NON-NLS-1$
						.append("<td>") //$NON-NLS-1$
						.append(ethipModule.getData())
						.append("</td>") //$NON-NLS-1$
						.append("</tr>"); //$NON-NLS-1$
			// Adding the length here is what lets consecutive calls accumulate. For example,
			// modules of 4 and 8 bytes take the offset from 0 to 4 and then to 12.
			start += length;
		return start;
	}
	
	private void ethipOutputAssembly(StringBuilder builder, EthipConfiguration ethipConfiguration) {
		int start = 0;
		String auxString;
		
		// Like the input section, an empty output-assembly list writes nothing.
		if(ethipConfiguration.getStOutputAssemblyList().size() > 0){
			builder
				.append(BR).append(BR).append(boldHtmlText(Messages.EthipPASReport_InputAssembly))
				.append(DIV).append(BR)
				;
			for(StOutputAssembly stOutputAssembly : ethipConfiguration.getStOutputAssemblyList()){
				builder
					.append("<table><tr style='background-color: #EEEEEE;'><td>") //$NON-NLS-1$
					.append(Messages.EthipPASReport_InstanceNumber).append(DIV).append("</td><td>") //$NON-NLS-1$
					.append(stOutputAssembly.getInstanceNbr()).append("</td></tr><tr><td>") //$NON-NLS-1$
					.append(Messages.EthipPASReport_Endianess).append(DIV).append("</td><td>") //$NON-NLS-1$
				;
				if("little".equals(stOutputAssembly.getEndianess())){ //$NON-NLS-1$
					builder.append(Messages.EthipLittleEndian);
				}else{
					builder.append(Messages.EthipBigEndian);
				}
				// Unlike the input side, no extra 4 is subtracted here: with 100 remaining this
				// prints 508 - 100 = 408.
				builder
					.append("</td></tr><tr style='background-color: #EEEEEE;'><td>") //$NON-NLS-1$
					.append(Messages.EthipPASReport_ConfiguredBytes).append(DIV).append("</td><td>") //$NON-NLS-1$
					.append((508- stOutputAssembly.getBytesRemaining())).append("</td></tr><tr><td>") //$NON-NLS-1$
					.append(Messages.EthipPASReport_RemainingBytes).append(DIV).append("</td><td>") //$NON-NLS-1$
					.append(stOutputAssembly.getBytesRemaining())
					.append("</td></tr><tr style='background-color: #EEEEEE;'><td>") //$NON-NLS-1$
				;
				
				// The status-word row is always written, showing enabled or disabled, in contrast
				// to the input side's conditional run/idle row.
				if(stOutputAssembly.isUseStatusWord()){
					auxString = Messages.EthipPASReport_Enabled;
				}else{
					auxString = Messages.EthipPASReport_Disabled;
				}
				builder
				.append(Messages.EthipPASReport_WithStatusWord).append(DIV)
				.append("</td><td>").append(auxString).append("</td></tr><tr><td>") //$NON-NLS-1$ //$NON-NLS-2$
				;
				
				builder
					.append("</td></tr></table>"); //$NON-NLS-1$
	
				// The module table is written only when the assembly has modules. Its slot numbers
				// and offset work exactly as in the input section.
				if(stOutputAssembly.getOutputModuleList().size() > 0){					
					builder
						.append(BR)
						.append("<div style='margin-left:3em;'>") //$NON-NLS-1$
						.append(boldHtmlText(Messages.EthipPASReport_ConfiguredModules)).append(DIV)
						.append("</div>") //$NON-NLS-1$
						.append("<table style='margin-left: 5%;'>") //$NON-NLS-1$
						.append("<tr style='border-bottom: 1px solid black;'>") //$NON-NLS-1$
						.append("<td>").append(String.format("<b>%s</b>", Messages.EthipModuleSlot)).append("</td>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						.append("<td>").append(String.format("<b>%s</b>", com.dravera.pas.ethip.report.internal.resources.Messages.Ethip_Report_ModuleName)).append("</td>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						.append("<td>").append(String.format("<b>%s</b>", com.dravera.pas.ethip.report.internal.resources.Messages.Ethip_Report_ModuleSize)).append("</td>") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						.append("</tr>"); //$NON-NLS-1$
					int currentSlot = 0;
					for(EthipModule ethipModule : stOutputAssembly.getOutputModuleList()){
						start = buildEthipInternalModule(builder, start, currentSlot++, ethipModule);
					}
					builder.append("</table>"); //$NON-NLS-1$
				}
			}
		}
	}
	
	/**
	 * Writes the device heading and a three-row striped table of product code, product name and
	 * cycle time.
	 */
	private void ethidModuleHeadDetails(StringBuilder builder, EthipConfiguration ethipConfiguration, String deviceName){		
			// String.valueOf makes a null device name print as the text "null" rather than
			// failing.
			builder
				.append(new StringBuilder("<h3 style='border-bottom: 1px solid black;'>").append(Messages.EthipPASReport_Device).append(DIV).toString()) //$NON-NLS-1$
				.append(new StringBuilder(String.valueOf(deviceName)).append("</h3>").toString()) //$NON-NLS-1$
				.append("<table>") //$NON-NLS-1$
				.append("<tr style='background-color: #EEEEEE;'><td>") //$NON-NLS-1$
				.append(Messages.EthipPASReport_ProductCode).append(DIV).append("</td><td>") //$NON-NLS-1$
				.append(ethipConfiguration.getProductCode())
				.append("</td></tr>") //$NON-NLS-1$
				.append("<tr><td>") //$NON-NLS-1$
				.append(Messages.EthipPASReport_ProductName).append(DIV).append("</td><td>") //$NON-NLS-1$
				.append(ethipConfiguration.getProductName()).append("</td></tr>") //$NON-NLS-1$
				.append("<tr style='background-color: #EEEEEE;'><td>") //$NON-NLS-1$
				.append(Messages.EthipPASReport_CycleTime).append(DIV)
				.append("</td><td>") //$NON-NLS-1$
				.append(getCycleTimeForPrint(ethipConfiguration))
				.append("</td></tr>") //$NON-NLS-1$
				.append("</table>"); //$NON-NLS-1$
	}
	
	/**
	 * Prints "Auto" when automatic cycle-time calculation is on. Otherwise it prints the
	 * configured cycle time as a plain integer, so a value of 10 prints "10".
	 */
	private Object getCycleTimeForPrint(EthipConfiguration ethipConfiguration) {
		if (ethipConfiguration.isAutoCalcCycleTimeEnabled()) {
			return "Auto"; //$NON-NLS-1$
		} else {
			return Integer.toString(ethipConfiguration.getConfigCycleTime());
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter#fetch(org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance, org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow)
	 */
	@Override
	public boolean fetch(IDataSetInstance dataSet,
			IUpdatableDataSetRow row) {

		// Returning false tells BIRT the data set has no more rows, which happens at once when
		// beforeOpen found no configurations.
		if (!_iteratorStat.hasNext()) {
			return false;
		}

		Map.Entry<Integer, String> entry = _iteratorStat.next();
		String value = entry.getValue();
		try {
			// The whole HTML fragment goes into column 1, so the report layout must bind that
			// column to an HTML-capable element.
			row.setColumnValue(1, value);
			return true;
		} catch (ScriptException e) {
			// A failure to set the column is logged and ends the data set early. Fragments not yet
			// fetched are not shown.
			ExceptionLogger.logException(e);
			return false;
		}
	}
}
