/*
 * Builds an HTML hardware-configuration report for BIRT as a scripted data set: beforeOpen renders
 * either the device of the active editor or every device of the project into HTML fragments, and
 * fetch then hands out one fragment per row. The print methods append headings, tables and rows to
 * the shared _buffer, and flushBuffer moves the finished text into the ordered _mpPrint map as one
 * row and empties the buffer. A plain device becomes one row; a hardware device becomes a head row
 * followed by one row per non-head module. The _counter field tracks row shading within the open
 * table, and endTableBreak, flushBuffer and endCell reset it.
 */
package com.dravera.pas.hwconfig.report.eventhandler;

import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.logic.util.HwconfigLocationUtils;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleType;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.custom.descriptor.KFEI_EI_StandstillSpeedProximitySwitchPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.KFEI_SS1M_StandstillLimitValueItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.KFEI_SSM0_MaximumSpeedItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.KFEI_ToleranceNegativeItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.KFEI_TolerancePositiveItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigCommunicationDescriptorSwitch;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigIOModuleDescriptorSwitch;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigInputDescriptorSwitch;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigOutputDescriptorSwitch;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.IHwconfigModelConstants;
import com.dravera.pas.hwconfig.report.resources.PluginTexts;
import com.dravera.pas.hwconfig.utils.HwconfigDDFUtils;
import com.dravera.pas.platform.core.utils.CheckSumFormatter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.online.logic.BindToSdUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.StringEscapeUtils;
import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Extends the BIRT scripted data set adapter, so the engine calls beforeOpen to prepare the rows
 * and then calls fetch repeatedly until it returns false. All state lives in instance fields
 * except the static key counter.
 */
@SuppressWarnings("nls")
public class ModulesEventHandler extends ScriptedDataSetEventAdapter {

	public static final String MODULE_LIST = "Module_List"; //$NON-NLS-1$

	/**
	 * Walks the entries of _mpPrint in insertion order. It stays null until the end of beforeOpen,
	 * so fetch must not run before beforeOpen.
	 */
	private Iterator<Map.Entry<Integer, String>> _iteratorStat = null;
	/**
	 * Holds the finished HTML fragments, one per report row, keyed by _mapCounter. A LinkedHashMap
	 * keeps them in the order they were flushed, and fetch hands rows out in that order.
	 */
	private Map<Integer, String> _mpPrint = new LinkedHashMap<>();
	/**
	 * Parity counter for the shading that moduleInfoPrint gives to alternate rows. It is set back
	 * to 0 whenever a table is closed with endTableBreak or a row is flushed, so each new table
	 * starts with an unshaded row.
	 */
	private int _counter = 0;
	/**
	 * Static, so every instance shares it, and the shown code never resets it; keys keep growing
	 * across report runs. Row order does not depend on the key values, because _mpPrint is cleared
	 * in beforeOpen and keeps insertion order, so keys only have to differ within one run.
	 */
	private static int _mapCounter = 0;
	/**
	 * Collects the HTML for the row being built. It is replaced in beforeOpen and emptied by
	 * flushBuffer after each row is stored. The print methods receive it as a parameter, but
	 * several helpers append to this field directly, so the parameter must always be this same
	 * object.
	 */
	private StringBuffer _buffer;

	/**
	 * Separator placed between the key and the value of every heading.
	 */
	private static final String DIV = ": "; //$NON-NLS-1$
	/**
	 * Left margins, in percent of the page width, for slot headings, input or output terminal
	 * headings and communication headings. The literal margins of 5%, 10% and 15% in the table
	 * tags elsewhere line up with these values.
	 */
	private static final int SLOT_INDENT_AMT = 5;
	private static final int TERMINAL_INDENT_AMT = 10;
	private static final int COMMUNICATION_INDENT_AMT = 15;

	/**
	 * Prepares every row before BIRT fetches any. Clearing the map and creating a new buffer stops
	 * a reopened data set from repeating rows from an earlier run. All rendering happens here, and
	 * fetch only walks the iterator.
	 */
	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {
		_mpPrint.clear();
		_buffer = new StringBuffer();
		// The DDF service is looked up once and passed down to each print method. They use it to
		// classify devices and to read firmware versions.
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// if the render option PRINT_REPORT is "YES", print the device of the
		// active editor; else print all devices of the project
		boolean printingReport = false;
		// The option is compared with equals, so any value other than the exact string YES selects
		// the whole-project report, and so does a missing option.
		Object printOptionValue = reportContext.getRenderOption().getOption("PRINT_REPORT"); //$NON-NLS-1$
		if (printOptionValue != null) {
			printingReport = printOptionValue.equals("YES"); //$NON-NLS-1$
		}
		if (printingReport) {
			// print the device of the active editor
			this.printActiveWindow(reportContext, ddfService);
		} else {
			// print all devices in the project
			Object pasProjectVar = reportContext.getAppContext().get("pasProject"); //$NON-NLS-1$
			// instanceof also rejects null, so when the application context has no pasProject
			// entry, no device is printed and the data set yields no rows.
			if (pasProjectVar instanceof IPasProject) {
				this.printAllDevices(ddfService, pasProjectVar);
			}
		}
		// The iterator is created only after all rendering has finished. Adding to _mpPrint after
		// this point would make the iterator throw ConcurrentModificationException on its next
		// use.
		_iteratorStat = _mpPrint.entrySet().iterator();
	}

	/**
	 * Renders each device of the project model in the order DeviceModelUtils returns them, and
	 * each device adds one or more rows through print. The parameter is typed Object because it
	 * comes straight from the application context; the caller has already checked its type.
	 */
	private void printAllDevices(IDDFService ddfService, Object pasProjectVar) {
		IPasProject pasProject = (IPasProject) pasProjectVar;
		Project project = pasProject.getModel();
		List<Device> children = DeviceModelUtils.getDevicesFromProject(project);
		for (Device child : children) {
			print(_buffer, child, ddfService);
		}
	}

	/**
	 * Renders only the device behind the active editor. When the activeEditor entry is missing or
	 * is not a HwconfigMultiPageEditor, nothing is appended and the report has no rows.
	 */
	private void printActiveWindow(IReportContext reportContext, IDDFService ddfService) {
		Object editorVar = reportContext.getAppContext().get("activeEditor"); //$NON-NLS-1$
		if (editorVar instanceof HwconfigMultiPageEditor) {
			HwconfigMultiPageEditor editor = (HwconfigMultiPageEditor) editorVar;
			// The hardware device is read on the UI thread and then mapped to its owning Device,
			// which print needs for the order number and release cycle.
			HardwareDevice hardwareDevice = getHardwareDevice(editor);
			Device device = HwconfigModelUtils.getDevice(hardwareDevice);
			print(_buffer, device, ddfService);
		}
	}

	/**
	 * Appends an h3 heading of the form key, separator, value to _buffer. Only the value is
	 * HTML-escaped. The key and the style go in as they are, so they must already be valid HTML
	 * text.
	 */
	private void printHeadingWithStyle(String style, String key, String val) {
		_buffer.append(String.format("<h3 style='%s'>%s%s%s</h3>", style, key, DIV, StringEscapeUtils.escapeHtml(val))); //$NON-NLS-1$
	}

	/**
	 * Builds the inline style for an underlined heading shifted right by indentAmt percent. For
	 * example, indentAmt 10 gives border-bottom: 1px solid black; margin-left: 10%;.
	 */
	private void printHeadingWithUnderline(String key, String val, int indentAmt) {
		printHeadingWithStyle(
				new StringBuilder("border-bottom: 1px solid black; margin-left: ").append(indentAmt).append("%;").toString(), key, val); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Closes the table of the current module and stores everything appended since the last flush
	 * as one report row. printHwconfig calls it once for each non-head module.
	 */
	private void endCell() {
		_buffer.append("</table>"); //$NON-NLS-1$
		flushBuffer(_buffer);
	}

	/**
	 * Stores the whole buffer as the next row, empties the buffer in place so the same object
	 * stays in use, and resets the shading counter for the next row's first table. An empty buffer
	 * still produces a row, with an empty string.
	 */
	private void flushBuffer(StringBuffer buffer) {
		_mpPrint.put(_mapCounter++, buffer.toString());
		buffer.delete(0, buffer.length());
		_counter = 0;
	}

	/**
	 * Closes the open table and adds a line break without storing a row, so several tables can
	 * share one report row. The counter reset makes the first moduleInfoPrint row of the next
	 * table unshaded.
	 */
	private void endTableBreak() {
		_buffer.append("</table><br />"); //$NON-NLS-1$
		_counter = 0;
	}

	/**
	 * Reads the hardware device of the editor on the SWT display thread. syncExec blocks until the
	 * runnable has finished, so the one-element array already holds the result on return. The
	 * array is needed because the anonymous class can only capture an effectively final variable.
	 */
	private HardwareDevice getHardwareDevice(HwconfigMultiPageEditor editor) {
		final HardwareDevice[] hardwareDevice = new HardwareDevice[1];
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				hardwareDevice[0] = HwconfigGMFEditorUtils.getHardwareDeviceFromEditor(editor);
			}
		});
		return hardwareDevice[0];
	}

	/**
	 * Chooses the layout from the order number and release cycle. Hardware devices go through
	 * printHwconfig, which stores its own rows. Any other device is printed as one block and
	 * flushed here as a single row.
	 */
	private void print(StringBuffer buffer, Device device, IDDFService ddfService) {
		String orderNo = device.getOrderNo();
		int releaseCycleNumber = device.getReleaseCycleNumber();

		if (HwconfigDDFUtils.isHardwareDevice(orderNo, releaseCycleNumber)) {
			printHwconfig(buffer, device, ddfService);
		} else {
			printDevice(buffer, device, ddfService);
			flushBuffer(buffer);
		}
	}

	/**
	 * Hands BIRT the next stored fragment. It returns false once all rows are used, which ends the
	 * data set. It also returns false when writing the column fails, after logging the exception,
	 * so a failure stops the remaining rows.
	 */
	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {
		if (!_iteratorStat.hasNext()) {
			return false;
		}
		Map.Entry<Integer, String> entry = _iteratorStat.next();
		String value = entry.getValue();
		try {
			// Each row carries its whole HTML block in the column at index 1.
			row.setColumnValue(1, value);
		} catch (ScriptException e) {
			ExceptionLogger.logException(e);
			return false;
		}
		return true;
	}

	///////////////////////////////////////////////////////////////////////////

	private void moduleInfoPrint(String type, String value, String css) {
		// The test uses the value before the increment. So the first row of a table (counter 0) is
		// plain, the second (1) is shaded, the third plain, and so on.
		String colorRule = ""; //$NON-NLS-1$
		if (0 != _counter++ % 2) {
			colorRule = "background-color: #EEEEEE;"; //$NON-NLS-1$
		}

		// Writes a three-cell row; the first cell spans two columns and holds the label. The label
		// and css go in unescaped, and a null value becomes an empty cell. This overload does not
		// escape the value, so callers must pass text that is already escaped.
		_buffer.append("<tr style='" + colorRule + css + "'><td colspan='2'>" + type + "" + "</td><td>" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ (value == null ? "" : value) //$NON-NLS-1$
				+ "</td></tr>"); //$NON-NLS-1$
	}

	// escapes the value to be HTML encoded
	private void moduleInfoPrint(String type, String value) {
		if (type.equals("Communication")) { //$NON-NLS-1$
			type = new StringBuilder(type).toString();
		}
		// The value is HTML-escaped here before the row is written; the label is not. A null value
		// stays null through escapeHtml and then becomes an empty cell.
		moduleInfoPrint(type, StringEscapeUtils.escapeHtml(value), ""); //$NON-NLS-1$
	}

	/*
	 * Gets table row
	 */
	private String getTableRow(int index, String name, String value) {
		// Shading follows the index given by the caller, not _counter. Callers start an
		// AtomicInteger at -1 and call incrementAndGet, so the first row gets index 0 and is
		// shaded and the second is plain. This is the opposite phase to moduleInfoPrint.
		String style = (index % 2 == 0) ? "background-color: #EEEEEE;" : ""; //$NON-NLS-1$ //$NON-NLS-2$

		// Builds a row string with two cells. The name is inserted unescaped and the value
		// escaped, and a null value becomes an empty cell. The string is returned rather than
		// appended, so callers chain it into the buffer.
		return String.format("<tr style='%s'><td>%s</td><td>%s</td>", style, name, (value == null ? "" : StringEscapeUtils.escapeHtml(value))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/*
	 * Prints device name information
	 */
	private void printDeviceName(int indent, StringBuffer buffer, String name, String ipAddress, String subnetMask, String gatewayAddress) {
		// The counter starts at -1 so that the first incrementAndGet yields 0. The other
		// table-building methods below use the same pattern.
		final AtomicInteger index = new AtomicInteger(-1);

		// An indent of 0 becomes a 5% margin, because tableStart adds SLOT_INDENT_AMT to both the
		// heading and the table.
		tableStart(indent, ContainerEditPlugin.INSTANCE.getString("_UI_PropertySection_Naming", true), "", buffer); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		// Four rows in fixed order: name, IP address, subnet mask and gateway. They get indexes 0
		// to 3, so the first and third rows are shaded.
		buffer.append(getTableRow(index.incrementAndGet(), ContainerEditPlugin.INSTANCE.getString("_UI_PropertyRow_Device_Name", true), name)) //$NON-NLS-1$
				.append(getTableRow(index.incrementAndGet(), ContainerEditPlugin.INSTANCE.getString("_UI_Device_ipAddress_feature", true), ipAddress)) //$NON-NLS-1$
				.append(getTableRow(index.incrementAndGet(), ContainerEditPlugin.INSTANCE.getString("_UI_Device_subnetMask_feature", true), subnetMask)) //$NON-NLS-1$
				.append(getTableRow(index.incrementAndGet(), ContainerEditPlugin.INSTANCE.getString("_UI_Device_gatewayAddress_feature", true), gatewayAddress)); //$NON-NLS-1$

		tableEnd(buffer);
	}

	/*
	 * Prints oversampling rates
	 */
	private void overSamplingRates(StringBuffer buffer, HeadModule headModule) {
		final AtomicInteger index = new AtomicInteger(-1);

		// Head-module tables are always placed at indent 0, which tableStart turns into a 5%
		// margin.
		tableStart(0, HwconfigEditPlugin.INSTANCE.getString("_UI_PropertySheet_Group_Oversampling", true), "", buffer); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		// Both divisors are numbers; String.valueOf turns them into text before getTableRow
		// escapes them.
		buffer.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_HeadModule_fsOverSamplingDivisor_feature", true), //$NON-NLS-1$
				String.valueOf(headModule.getFsOverSamplingDivisor()))).append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_HeadModule_stOverSamplingDivisor_feature", true), //$NON-NLS-1$
						String.valueOf(headModule.getStOverSamplingDivisor())));

		tableEnd(buffer);
	}

	/*
	 * Prints mechanical dimensions
	 */
	private void mechanicalDimesions(StringBuffer buffer, HeadModule headModule) {
		final AtomicInteger index = new AtomicInteger(-1);

		tableStart(0, HwconfigEditPlugin.INSTANCE.getString("_UI_PropertySheet_Group_Dimension", true), "", buffer); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		// Width, height and depth each come from the head module's dimension object, in that
		// order, as rows 0 to 2.
		buffer.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_Dimension_width_feature", true), //$NON-NLS-1$
				String.valueOf(headModule.getDimension().getWidth()))).append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_Dimension_height_feature", true), //$NON-NLS-1$
						String.valueOf(headModule.getDimension().getHeight()))).append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_Dimension_depth_feature", true), //$NON-NLS-1$
								String.valueOf(headModule.getDimension().getDepth())));

		tableEnd(buffer);
	}

	/*
	 * Prints power section
	 */
	private void printSupplyVoltage(StringBuffer buffer, Module module) {
		// The parameter is typed Module, but every branch casts it to HeadModule, so only a head
		// module may be passed. printDeviceHead is the caller.
		final AtomicInteger index = new AtomicInteger(-1);

		tableStart(0, HwconfigEditPlugin.INSTANCE.getString("_UI_PropertySheet_Group_Power", true), "", buffer); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		// PSS67 head modules get two rows, for periphery and module supply consumption. Other head
		// modules get four rows, with the production and total consumption of both the periphery
		// and the module supply.
		if (HwconfigIP67Util.isPSS67((HeadModule) module)) {
			buffer.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_PowerModule_peripherySupplyConsumption_feature", true), //$NON-NLS-1$
					String.valueOf(((HeadModule) module).getPeripherySupplyConsumption())));
			buffer.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_PowerModule_moduleSupplyConsumption_feature", true), //$NON-NLS-1$
					String.valueOf(((HeadModule) module).getModuleSupplyConsumption())));
		} else {
			buffer.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_PowerModule_peripheryCurrentProduction_feature", true), //$NON-NLS-1$
					String.valueOf(((HeadModule) module).getPeripheryCurrentProduction())));
			buffer.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_PowerModule_peripheryCurrentConsumptionIntegerTotal_feature", true), //$NON-NLS-1$
					String.valueOf(((HeadModule) module).getPeripheryCurrentConsumptionIntegerTotal())));
			buffer.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_PowerModule_moduleCurrentProduction_feature", true), //$NON-NLS-1$
					String.valueOf(((HeadModule) module).getModuleCurrentProduction())));
			buffer.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_PowerModule_moduleCurrentConsumptionIntegerTotal_feature", true), //$NON-NLS-1$
					String.valueOf(((HeadModule) module).getModuleCurrentConsumptionIntegerTotal())));
		}

		tableEnd(buffer);
	}

	/*
	 * Prints general device details
	 */
	private void printDeviceGeneralInfo(int indent, StringBuffer buffer, Device sspDevice, IDDFService ddfService) {
		// Rows are numbered in the order they are appended, so each optional row further down
		// shifts the shading of the rows after it.
		final AtomicInteger index = new AtomicInteger(-1);

		tableStart(indent, ContainerEditPlugin.INSTANCE.getString("_UI_PropertySection_GeneralInfo", true), "", buffer); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		buffer.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_ModuleMetaData_orderNumber_feature", true), sspDevice.getOrderNo())); //$NON-NLS-1$
		// The serial number row uses a label from the report's own texts, not from the edit plugin
		// resources.
		buffer.append(getTableRow(index.incrementAndGet(), PluginTexts.PASReport_SerialNumber, sspDevice.getSerialNo()));
		buffer.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_ModuleMetaData_moduleName_feature", true), sspDevice.getDeviceType())); //$NON-NLS-1$

		String checksumA = sspDevice.getChecksum();
		String checksumB = sspDevice.getFsDeviceChecksumParametersOnly();
		String checksumC = sspDevice.getFsDeviceChecksumExcludingParameterValues();
		// The firmware version is asked from the DDF service by order number and release cycle,
		// not read from the device object.
		String firmwareVersion = ddfService.getFirmwareVersion(sspDevice.getOrderNo(), sspDevice.getReleaseCycleNumber());

		// if the checksums are null or empty, replace these with zeros
		checksumA = ((checksumA == null) || (checksumA.isEmpty())) ? "0" : checksumA; //$NON-NLS-1$
		checksumB = ((checksumB == null) || (checksumB.isEmpty())) ? "0" : checksumB; //$NON-NLS-1$
		checksumC = ((checksumC == null) || (checksumC.isEmpty())) ? "0" : checksumC; //$NON-NLS-1$

		// Each checksum is passed to CheckSumFormatter.formatFSCheckSum with the argument 2, and
		// at this point it is never null or empty. For example, a null checksum is first replaced
		// by 0 and then formatted.
		buffer.append(getTableRow(index.incrementAndGet(), PluginTexts.PASReport_DeviceChecksum, CheckSumFormatter.formatFSCheckSum(checksumA, 2)))
				.append(getTableRow(index.incrementAndGet(), PluginTexts.PASReport_DeviceChecksum_Parameters_Only, CheckSumFormatter.formatFSCheckSum(checksumB, 2))).append(getTableRow(index.incrementAndGet(), //$NON-NLS-1$
						PluginTexts.PASReport_DeviceChecksum_Excluding_Parameter_Values, CheckSumFormatter.formatFSCheckSum(checksumC, 2)))
				.append(getTableRow(index.incrementAndGet(), PluginTexts.PASReport_FirmwareVersion, firmwareVersion))
				.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_Module_comment_feature", true), sspDevice.getLongComment())); //$NON-NLS-1$

		// OPC server rows appear only for devices that the DDF service classifies as PC or PMI;
		// other devices skip the whole block.
		if (ddfService.isPC(sspDevice.getOrderNo()) || ddfService.isPMIDevice(sspDevice.getOrderNo())) {
			// For a UA server the rows are the type text, the secondary address as the OPC
			// address, the port, an optional read-only port and the array access type. The type
			// text is looked up by the key _UI_Device_opc_type_ followed by the enum's name.
			if (sspDevice.getOpcServerType() == OPCServerType.UA) {
				buffer.append(getTableRow(index.incrementAndGet(), ContainerEditPlugin.INSTANCE.getString("_UI_Device_opc_type_feature", true), //$NON-NLS-1$
						ContainerEditPlugin.INSTANCE.getString(new StringBuilder("_UI_Device_opc_type_").append(sspDevice.getOpcServerType().getName()).toString(), true))) //$NON-NLS-1$
						.append(getTableRow(index.incrementAndGet(), ContainerEditPlugin.INSTANCE.getString("_UI_Device_opc_ip_feature", true), //$NON-NLS-1$
								sspDevice.getSecondaryAddress()))
						.append(getTableRow(index.incrementAndGet(), ContainerEditPlugin.INSTANCE.getString("_UI_Device_opc_port_feature", true), //$NON-NLS-1$
								Integer.toString(sspDevice.getOpcPort())));
				// The read-only port row is added only when read-only access is enabled, so the
				// shading of the rows after it can shift by one.
				if (sspDevice.isEnableOpcReadOnlyAccess()) {
					buffer.append(getTableRow(index.incrementAndGet(), ContainerEditPlugin.INSTANCE.getString("_UI_Device_opc_read_only_port_feature", true), //$NON-NLS-1$
							String.valueOf(sspDevice.getOpcReadOnlyPort())));
				}
				// Any array access type other than INDEX_BASED is printed with the data-type based
				// text.
				buffer.append(getTableRow(index.incrementAndGet(), ContainerEditPlugin.INSTANCE.getString("_UI_Device_opc_array_access_type_feature", true), //$NON-NLS-1$
						(sspDevice.getOpcArrayAccessType() == ArrayAccessType.INDEX_BASED) ? PluginTexts.PASReport_OPC_ArrayAccessType_IndexBased
								: PluginTexts.PASReport_OPC_ArrayAccessType_DataTypeBased));
			} else if (sspDevice.getOpcServerType() == OPCServerType.DA) {
				// A DA server shows only its type, and any other server type adds no OPC row at
				// all.
				buffer.append(getTableRow(index.incrementAndGet(), ContainerEditPlugin.INSTANCE.getString("_UI_Device_opc_type_feature", true), //$NON-NLS-1$
						ContainerEditPlugin.INSTANCE.getString(new StringBuilder("_UI_Device_opc_type_").append(sspDevice.getOpcServerType().getName()).toString(), true))); //$NON-NLS-1$
			}
		}

		// Add the Bind to SD card information only for the SSP devices which are
		// supporting this feature.
		String productClass = sspDevice.getProductClass();
		// The two SD-card rows are added only when the product class supports binding. The bound
		// serial number is printed even when binding is off, and a null number gives an empty
		// cell.
		if (BindToSdUtils.isDeviceSupportingBindToSD(ddfService, productClass)) {
			buffer.append(getTableRow(index.incrementAndGet(), PluginTexts.PASReport_BindToSD,
					sspDevice.isBindToSdCard() ? PluginTexts.PASReport_BindToSD_Yes : PluginTexts.PASReport_BindToSD_No));
			buffer.append(getTableRow(index.incrementAndGet(), PluginTexts.PASReport_BindToSDSecureSerialNo, sspDevice.getBoundToSDCardSerialNumber()));
		}

		// The boolean mode picks one of two fixed texts. This row is always the last in the table.
		boolean state = sspDevice.getSnpSchedulingMode();
		String snpMode = state ? PluginTexts._UI_device_specific_boolean_true_reduce_receive_version : PluginTexts._UI_device_specific_boolean_false_reduce_response_version;
		buffer.append(getTableRow(index.incrementAndGet(), PluginTexts.PASReport_SNP_Optimisation_Mode, snpMode));

		tableEnd(buffer);
	}

	/*
	 * Prints SSP details
	 */
	private void printDevice(StringBuffer buffer, Device sspDevice, IDDFService ddfService) {
		String deviceName = sspDevice.getName();
		// The top heading of the device sits at indent 0 and carries the device name, which
		// printHeadingWithStyle escapes.
		printHeadingWithUnderline(PluginTexts.PASReport_Device, deviceName, 0);

		// The naming table and the general table build their rows with getTableRow, so their
		// shading uses local indexes and leaves _counter unchanged.
		printDeviceName(0, buffer, sspDevice.getName(), sspDevice.getIpAddress(), sspDevice.getSubnetMask(), sspDevice.getGatewayAddress());

		printDeviceGeneralInfo(0, buffer, sspDevice, ddfService);

		// Location rows are added only for devices that are not PCs. The project is found from the
		// device through the project manager, and the location service is then asked by project
		// and device name.
		if (!ddfService.isPC(sspDevice.getOrderNo())) {
			ILocationInformation locationService = (ILocationInformation) PASServicePlugin.getPASService(ILocationInformation.class);
			Project project = PlatformLogicPlugin.getProjectManager().getPasProject(sspDevice).getModel();
			LocationInformationBean bean = locationService.getLocationInformation(project, sspDevice.getName());
			// The location table uses moduleInfoPrint, so its shading follows _counter rather than
			// a local index. tableEnd does not reset the counter, so it carries on from the
			// moduleInfoPrint calls since the last flush or table break.
			tableStart(0, HwconfigEditPlugin.INSTANCE.getString("_UI_PropertySheet_Group_Location", true), "", buffer); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

			moduleInfoPrint(ContainerEditPlugin.INSTANCE.getString("_UI_Device_equipmentId_feature", true), bean.getEquipmentId()); //$NON-NLS-1$
			moduleInfoPrint(ContainerEditPlugin.INSTANCE.getString("_UI_Device_deviceText_feature", true), bean.getTextFor()); //$NON-NLS-1$
			moduleInfoPrint(ContainerEditPlugin.INSTANCE.getString("_UI_Device_locationDesc_feature", true), bean.getLocationDescription()); //$NON-NLS-1$

			tableEnd(buffer);
		}
	}

	/**
	 * Renders a hardware device as several rows. printDeviceHead stores the device-level row, then
	 * each non-head module of each container becomes its own row. isPSS67 is worked out once from
	 * the device that owns the hardware device and changes what several module sections show.
	 */
	private void printHwconfig(StringBuffer buffer, Device sspDevice, IDDFService ddfService) {
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDeviceFromParent(sspDevice);
		boolean isPSS67 = HwconfigIP67Util.isPSS67(HwconfigModelUtils.getDevice(hardwareDevice));

		printDeviceHead(buffer, sspDevice, ddfService, hardwareDevice);

		// Containers and their modules are visited in list order, so the report follows the order
		// of the model.
		EList<ModuleContainer> containers = hardwareDevice.getDeviceParts();

		for (ModuleContainer container : containers) {
			EList<Module> modules = container.getModules();
			for (Module module : modules) {
				// Head modules are skipped because printDeviceHead has already printed their data.
				if (module instanceof HeadModule) {
					continue;
				}

				// The calls below fill the row in this order: header with its table, metadata, I/O
				// current, filter settings, base module and location, inputs, outputs and
				// communications. The header opens the table that the later sections fill, and
				// endCell closes the last open table and stores the row, so the order must stay as
				// it is.
				getModuleHeaderSection(module);
				getModuleMetaDataSection(module, isPSS67);
				getIoModuleSection(module);
				getFilterSection(module);
				getModuleSection(module, isPSS67);
				// KFEI modules, recognised by the device ID in their metadata, use the compact
				// input layout with no separate table per input. All other modules use the
				// per-terminal layout.
				if (HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId())) {
					getKFEIInputsSection(module);
				} else {
					getInputsSection(module, isPSS67);
				}
				getOutputsSection(module);
				getCommunicationsSection(module);
				// Stores the module as its own row and resets shading, so the next module starts
				// on a fresh row.
				endCell();
			}
		}
	}

	/*
	 * Prints general module information
	 */
	private void printDeviceHead(StringBuffer buffer, Device sspDevice, IDDFService ddfService, HardwareDevice hardwareDevice) {
		// Takes the first module of the first container as the head module. The get(0) calls and
		// the cast need the hardware device to have at least one part whose first module is a
		// HeadModule.
		HeadModule headModule = (HeadModule) hardwareDevice.getDeviceParts().get(0).getModules().get(0);

		// print the device name, oversampling rates, mechanical dimensions, and power
		printDevice(buffer, sspDevice, ddfService);
		// The head module sections come after the device block and stay in the same row as it.
		overSamplingRates(buffer, headModule);
		mechanicalDimesions(buffer, headModule);
		printSupplyVoltage(buffer, headModule);
		// Flushing here stores the device-level block as its own row before any module is
		// rendered.
		flushBuffer(buffer);
	}

	/*
	 * Prints header information
	 */
	private void getModuleHeaderSection(Module module) {
		// This repeats the HeadModule filter in printHwconfig, so for its only caller the branch
		// always runs.
		if (!(module instanceof HeadModule)) {
			int slotNumber = module.getSlotNumber();
			int slotWeight = module.getMetaData().getSlotWeight();
			String auxiliarString;
			// A slot weight of 0 shows the not-applicable text instead of the slot number. For
			// example, slot 3 with weight 0 prints the not-applicable text, while slot 3 with
			// weight 1 prints 3.
			if (slotWeight == 0) {
				auxiliarString = PluginTexts.PASReport_NotApplicable;
			} else {
				auxiliarString = Integer.toString(slotNumber);
			}

			printHeadingWithUnderline(HwconfigEditPlugin.INSTANCE.getString("_UI_Module_slotNumber_feature", true), auxiliarString, SLOT_INDENT_AMT); //$NON-NLS-1$
			// Opens the module table at 5%, matching the slot indent. Later sections add rows to
			// it until getModuleSection or a terminal section closes it.
			_buffer.append("<table style='margin-left: 5%;'>"); //$NON-NLS-1$
		}
	}

	/*
	 * Prints module metadata
	 */
	private void getModuleMetaDataSection(Module module, boolean isPSS67) {
		if (!(module instanceof HeadModule)) {
			String name = module.getMetaData().getModuleName();
			// These rows use moduleInfoPrint, so they follow _counter. The first row after a flush
			// is plain.
			moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_ModuleMetaData_moduleName_feature", true), name); //$NON-NLS-1$

			int maxPerCurConsumption = module.getMetaData().getMaxPeripheryCurrentConsumption();
			moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_ModuleMetaData_maxPeripheryCurrentConsumption_feature", true), Integer.toString(maxPerCurConsumption)); //$NON-NLS-1$

			// The module order number row is left out for PSS67 devices.
			if (!isPSS67) {
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_ModuleMetaData_orderNumber_feature", true), module.getMetaData().getOrderNumber()); //$NON-NLS-1$
			}

			moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Module_comment_feature", true), module.getComment()); //$NON-NLS-1$
		}
	}

	/**
	 * Prints base module and location information of a module
	 */
	private void getModuleSection(Module module, boolean isPSS67) {
		// Base module rows go into the module table opened by the header section, before the
		// location table.
		BaseModule baseModule = module.getBaseModule();

		if (baseModule != null) {
			moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_BaseModule_baseModuleName_feature", true), baseModule.getBaseModuleName()); //$NON-NLS-1$
			moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_BaseModule_baseModulePartNumber_feature", true), Integer.toString(baseModule.getBaseModulePartNumber())); //$NON-NLS-1$
		}

		// For non-PSS67 devices the module table is closed, the location table is inserted, and a
		// fresh module table is opened so the I/O sections after it still have an open table. For
		// PSS67 the module table simply stays open.
		if ((!(module instanceof HeadModule)) && !isPSS67) {
			// This also resets _counter, so the first moduleInfoPrint row of the reopened table is
			// unshaded.
			endTableBreak();

			final AtomicInteger index = new AtomicInteger(-1);

			// Indent SLOT_INDENT_AMT plus the 5 that tableStart adds gives a 10% margin, one step
			// further in than the module table.
			tableStart(SLOT_INDENT_AMT, HwconfigEditPlugin.INSTANCE.getString("_UI_PropertySheet_Group_Location", true), "", _buffer); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

			// deviceText
			String deviceText = HwconfigLocationUtils.getDeviceTextOrProductType(module);
			// Each location text comes from HwconfigLocationUtils for the module, and getTableRow
			// escapes it and turns null into an empty cell.
			_buffer.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_Module_deviceName_feature", true), deviceText)); //$NON-NLS-1$

			// equipId
			String equipText = HwconfigLocationUtils.getEquipmentId(module);
			_buffer.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_Module_equipmentID_feature", true), equipText)); //$NON-NLS-1$

			// location description
			String locationText = HwconfigLocationUtils.getLocationDescription(module);
			_buffer.append(getTableRow(index.incrementAndGet(), HwconfigEditPlugin.INSTANCE.getString("_UI_Module_locationDescription_feature", true), locationText)); //$NON-NLS-1$

			tableEnd(_buffer);
			// Reopens a table at the module margin so that the sections appended afterwards, and
			// finally endCell, have a table to write into and close.
			_buffer.append("<table style='margin-left: 5%;'>"); //$NON-NLS-1$
		}
	}

	/**
	 * Tag off the current table and separate the next table
	 * 
	 * @param buffer
	 */
	private void tableEnd(StringBuffer buffer) {
		// Closes the table and adds a break. Unlike endTableBreak it leaves _counter unchanged,
		// and unlike flushBuffer it stores no row.
		buffer.append("</table>"); //$NON-NLS-1$
		buffer.append("</br>"); //$NON-NLS-1$
	}

	/**
	 * Start the table by printing out a heading and creating a styled table and append the given buffer
	 * 
	 * @param indent
	 * @param key
	 * @param value
	 * @param buffer
	 * 
	 */
	private void tableStart(int indent, String key, String value, StringBuffer buffer) {
		// The heading always goes to _buffer through printHeadingWithUnderline, while the table
		// tag goes to the buffer argument. They stay in order only when the argument is _buffer,
		// as it is in every call shown. Both are shifted by SLOT_INDENT_AMT: indent 0 gives 5% and
		// indent 5 gives 10%.
		printHeadingWithUnderline(key, value, indent + SLOT_INDENT_AMT);
		buffer.append(new StringBuilder("<table style='margin-left: ").append(indent + SLOT_INDENT_AMT).append("%;'>").toString());
	}

	/*
	 * Gets I/O module section
	 */
	private void getIoModuleSection(Module module) {
		// Only I/O modules of type PD, FS_DIG or ST_DIG get a periphery current row; any other
		// module or type adds nothing.
		if (module instanceof IOModule) {
			ModuleType moduleType = module.getMetaData().getModuleType();

			// PD modules always show the value, under a PD-specific label.
			if (moduleType == ModuleType.PD) {
				int peripheryCurrentConsumption = ((IOModule) module).getPeripheryModuleCurrentConsumption();
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_PDModule_peripheryModuleCurrentConsumption_feature", true), Integer.toString(peripheryCurrentConsumption)); //$NON-NLS-1$
			} else if ((moduleType == ModuleType.FS_DIG) || (moduleType == ModuleType.ST_DIG)) {
				// Digital modules with at least one output always show the value, even 0. Those
				// without outputs show it only when it is greater than 0.
				if (!((IOModule) module).getOutputs().isEmpty()) {
					int peripheryCurrentConsumption = ((IOModule) module).getPeripheryModuleCurrentConsumption();
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_IOModule_peripheryModuleCurrentConsumption_feature", true), Integer.toString(peripheryCurrentConsumption)); //$NON-NLS-1$
				} else {
					int peripheryCurrentConsumption = ((IOModule) module).getPeripheryModuleCurrentConsumption();
					if (peripheryCurrentConsumption > 0) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_IOModule_peripheryModuleCurrentConsumption_feature", true), Integer.toString(peripheryCurrentConsumption)); //$NON-NLS-1$
					}
				}
			}
		}
	}

	/*
	 * Prints filter information
	 */
	private void getFilterSection(Module module) {
		// The descriptor switch returns the names of the features to show for this module, or
		// null, in which case no row is added. A row appears for each listed name that one of the
		// checks below handles, in list order, and names not handled are ignored.
		String[] filter = (String[]) new HwconfigIOModuleDescriptorSwitch(module).doSwitch(module);

		if (filter == null) {
			return;
		}

		for (int i = 0; i < filter.length; i++) {
			// The operating mode literal becomes display text through translateEnumLiteral with
			// the enum type's name. Like most branches here it casts the module to IOModule, so
			// the switch must list this feature only for I/O modules.
			if (filter[i].equals(HwconfigPackage.Literals.IO_MODULE__MODULE_OPERATING_MODE.getName())) {
				String moduleOperatingMode = translateEnumLiteral(HwconfigPackage.eINSTANCE.getModuleOperatingModeType().getName(), ((IOModule) module).getModuleOperatingMode().getName());
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_IOModule_moduleOperatingMode_feature", true), moduleOperatingMode); //$NON-NLS-1$
			}

			if (filter[i].equals(HwconfigPackage.Literals.IO_MODULE__EFAI_TEST_VALUE_ENABLED.getName())) {
				// Boolean features are rendered by convert, which picks yes/no, on/off, left/right
				// or true/false text depending on the feature.
				String efaiTestValueEnabled = convert(((IOModule) module).isEfaiTestValueEnabled(), HwconfigPackage.Literals.IO_MODULE__EFAI_TEST_VALUE_ENABLED);
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_IOModule_efaiTestValueEnabled_feature", true), efaiTestValueEnabled); //$NON-NLS-1$
			}

			if (filter[i].equals(HwconfigPackage.Literals.IO_MODULE__FCU_MODULE_MODE.getName())) {
				String fcuMode = translateEnumLiteral(HwconfigPackage.eINSTANCE.getFCUModuleModeType().getName(), ((IOModule) module).getFcuModuleMode().getName());
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_IOModule_fcuModuleMode_feature", true), fcuMode); //$NON-NLS-1$
			}

			if (filter[i].equals(HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I0_0TO_I07.getName())) {
				// Filter and pulse-stretching times are printed with the toString of the returned
				// value.
				String moduleFilterTime = ((IOModule) module).getFilterTimeI00toI07().toString();
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_IOModule_filterTimeI00toI07_feature", true), moduleFilterTime); //$NON-NLS-1$
			}

			if (filter[i].equals(HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I08_TO_I11.getName())) {
				String moduleFilterTime = ((IOModule) module).getFilterTimeI08ToI11().toString();
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_IOModule_filterTimeI08ToI11_feature", true), moduleFilterTime); //$NON-NLS-1$
			}

			if (filter[i].equals(HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I03.getName())) {
				String moduleFilterTime = ((IOModule) module).getFilterTimeI00ToI03().toString();
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_IOModule_filterTimeI00ToI03_feature", true), moduleFilterTime); //$NON-NLS-1$
			}

			if (filter[i].equals(HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I11.getName())) {
				String moduleFilterTime = ((IOModule) module).getFilterTimeI00ToI11().toString();
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_IOModule_filterTimeI00ToI03_feature", true), moduleFilterTime); //$NON-NLS-1$
			}

			if (filter[i].equals(HwconfigPackage.Literals.IO_MODULE__PULSE_STRETCHING_TIME_I00_TO_I07.getName())) {
				String pulseStretchingTime = ((IOModule) module).getPulseStretchingTimeI00ToI07().toString();
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_IOModule_pulseStretchingTimeI00ToI07_feature", true), pulseStretchingTime); //$NON-NLS-1$
			}

			if (filter[i].equals(HwconfigPackage.Literals.IO_MODULE__OVER_RUN_DISTANCE_FOR_PROTECTION_AREA.getName())) {
				// The overrun distance is an enum and becomes display text through its enum type
				// name.
				String protectionArea = translateEnumLiteral(HwconfigPackage.eINSTANCE.getOverrunDistance().getName(), ((IOModule) module).getOverRunDistanceForProtectionArea().getName());
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_IOModule_OverRunDistanceForProtectionArea_feature", true), protectionArea); //$NON-NLS-1$
			}

			if (filter[i].equals(HwconfigPackage.Literals.IO_MODULE__RECEIVER_POSITION.getName())) {
				String receiverPosition = convert(((IOModule) module).isReceiverPosition(), HwconfigPackage.Literals.IO_MODULE__RECEIVER_POSITION);
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_IOModule_receiverPosition_feature", true), receiverPosition); //$NON-NLS-1$
			}

			// The IP address is read from Module, so this row needs no cast.
			if (filter[i].equals(HwconfigPackage.Literals.MODULE__IP_ADDRESS.getName())) {
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Module_IPAddress_feature", true), module.getIPAddress()); //$NON-NLS-1$
			}
		}
	}

	/*
	 * Gets input section information
	 */
	private void getInputsSection(Module module, boolean isPSS67) {
		// Gives each input terminal its own heading and table, one after another, until the first
		// fast-struct or internal input. The break ends the whole loop, so no input after such an
		// entry is printed.
		if (module instanceof IOModule) {
			// Counts the inputs handled so far. It numbers the port labels and also advances when
			// an input has no descriptor list, so the numbers follow the input order.
			int inputNo = 0;
			EList<Input> inputs = ((IOModule) module).getInputs();
			for (Input input : inputs) {
				if (HwconfigModelUtils.isFastStructIO(input)) {
					break;
				}

				if (input.isInternal()) {
					break;
				}

				String port = null;
				if (isPSS67) {
					port = String.format("%s", input.getClamp()); //$NON-NLS-1$
				} else {
					port = String.format("%s%s(%s)", PluginTexts.PASReport_I, inputNo, input.getClamp()); //$NON-NLS-1$
				}

				// Closes the table that is open at this point, either the module table or the
				// previous terminal's table, and resets shading before the terminal heading.
				endTableBreak();
				printHeadingWithUnderline(PluginTexts.PASReport_InputClamp, port, TERMINAL_INDENT_AMT);
				// Terminal tables sit at 10%, in line with TERMINAL_INDENT_AMT.
				_buffer.append("<table style='margin-left: 10%;'>"); //$NON-NLS-1$

				// The input switch is built for this input, evaluated against the module, and
				// returns the names of the features to print for this terminal, or null.
				String[] filter = (String[]) new HwconfigInputDescriptorSwitch(input, false).doSwitch(module);

				// With no feature list the heading and the open table stay empty. The number still
				// advances, so the next input gets the next label.
				if (filter == null) {
					inputNo++;
					continue;
				}

				// Writes one row per listed feature in list order. The else-if chain takes the
				// first branch whose feature name matches, and a name with no branch adds nothing.
				for (int i = 0; i < filter.length; i++) {
					if (filter[i].equals(HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ManufacturerScaling_feature", true), convert(input.isManufacturerScaling(), HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__USER_SCALING.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_UserScaling_feature", true), convert(input.isUserScaling(), HwconfigPackage.Literals.INPUT__USER_SCALING)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SIGN_PRESENTATION.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_SignPresentation_feature", true), convert(input.isSignPresentation(), HwconfigPackage.Literals.INPUT__SIGN_PRESENTATION)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__RANGE_MONITORING.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_RangeMonitoring_feature", true), convert(input.isRangeMonitoring(), HwconfigPackage.Literals.INPUT__RANGE_MONITORING)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__ADC_RAW_VALUE.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ADCRawValue_feature", true), convert(input.isADCRawValue(), HwconfigPackage.Literals.INPUT__ADC_RAW_VALUE)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__LIMIT1_MONITORING.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_Limit1Monitoring_feature", true), convert(input.isLimit1Monitoring(), HwconfigPackage.Literals.INPUT__LIMIT1_MONITORING)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__LIMIT2_MONITORING.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_Limit2Monitoring_feature", true), convert(input.isLimit2Monitoring(), HwconfigPackage.Literals.INPUT__LIMIT2_MONITORING)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__FILTER.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_Filter_feature", true), convert(input.isFilter(), HwconfigPackage.Literals.INPUT__FILTER)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__FILTER_CHARACTERISTIC.getName())) {
						// Enum features are looked up as display text with translateEnumLiteral,
						// from the enum type's name and the literal's name.
						String filterCharacteristic = translateEnumLiteral(HwconfigPackage.eINSTANCE.getFilterType().getName(), input.getFilterCharacteristic().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_FilterCharacteristic_feature", true), filterCharacteristic); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_OFFSET.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ManufacturerScalingOffset_feature", true), Integer.toString(input.getManufacturerScalingOffset())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_GAIN.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ManufacturerScalingGain_feature", true), Integer.toString(input.getManufacturerScalingGain())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__THERMO_MANUFACTURER_SCALING_GAIN.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ThermoManufacturerScalingGain_feature", true), Integer.toString(input.getThermoManufacturerScalingGain())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__REFERENCE_TEMPERATURE_MEASURING.getName())) {
						String refTempMesure = translateEnumLiteral(HwconfigPackage.eINSTANCE.getReferenceTemperatureMeasuringType().getName(), input.getReferenceTemperatureMeasuring().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ReferenceTemperatureMeasuring_feature", true), refTempMesure); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__UPPER_LIMIT_VALUE.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_UpperLimitValue_feature", true), Integer.toString(input.getUpperLimitValue())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__LOWER_LIMIT_VALUE.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_LowerLimitValue_feature", true), Integer.toString(input.getLowerLimitValue())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__USER_SCALING_OFFSET.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_UserScalingOffset_feature", true), Integer.toString(input.getUserScalingOffset())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__USER_SCALING_GAIN.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_UserScalingGain_feature", true), Integer.toString(input.getUserScalingGain())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__THERMO_USER_SCALING_GAIN.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ThermoUserScalingGain_feature", true), Integer.toString(input.getThermoUserScalingGain())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__LIMIT1_VALUE.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_Limit1Value_feature", true), Integer.toString(input.getLimit1Value())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__LIMIT2_VALUE.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_Limit2Value_feature", true), Integer.toString(input.getLimit2Value())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__ADC_INITIALISATION_PRESET.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ADCInitialisationPreset_feature", true), Integer.toString(input.getADCInitialisationPreset())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName())) {
						// Location fields of an input are read through HwconfigLocationUtils
						// rather than straight from the input.
						String converted = HwconfigLocationUtils.getEquipmentId(input);
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_EquipmentID_feature", true), converted); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName())) {
						String converted = HwconfigLocationUtils.getDeviceName(input);
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_deviceName_feature", true), converted); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName())) {
						String converted = HwconfigLocationUtils.getLocationDescription(input);
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_LocationDescription_feature", true), converted); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__COMMENT.getName())) {
						// The comment label is a template bound with the port label, so it names
						// the terminal it belongs to.
						moduleInfoPrint(NLS.bind(com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_PropertySheet_Special_InputComment, port), input.getComment()); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__RX_BUFFER_LIMIT.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_RxBufferLimit_feature", true), Integer.toString(input.getRxBufferLimit())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SERIAL_TRANSMISSION_RATE.getName())) {
						String transmissionType = translateEnumLiteral(HwconfigPackage.eINSTANCE.getSerialTransmissionType().getName(), input.getSerialTransmissionRate().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_SerialTransmissionRate_feature", true), transmissionType); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__DATA_FRAME.getName())) {
						String dataFrame = translateEnumLiteral(HwconfigPackage.eINSTANCE.getDataFrameType().getName(), input.getDataFrame().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_DataFrame_feature", true), dataFrame); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__STOP_BITS.getName())) {
						String stopBits = translateEnumLiteral(HwconfigPackage.eINSTANCE.getStopBitsType().getName(), input.getStopBits().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_StopBits_feature", true), stopBits); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__CONTINUOUS_SENDING.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ContinuousSending_feature", true), convert(input.isContinuousSending(), HwconfigPackage.Literals.INPUT__CONTINUOUS_SENDING)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TX_XON_XOFF.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_TxXonXoff_feature", true), convert(input.isTxXonXoff(), HwconfigPackage.Literals.INPUT__TX_XON_XOFF)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__DUPLEX_OPERATION.getName())) {
						String duplexOperation = translateEnumLiteral(HwconfigPackage.eINSTANCE.getDuplexType().getName(), input.getDuplexOperation().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_DuplexOperation_feature", true), duplexOperation); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__RX_XON_XOFF.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_RxXonXoff_feature", true), convert(input.isRxXonXoff(), HwconfigPackage.Literals.INPUT__RX_XON_XOFF)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__RTSCTS_ENABLED.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_RTSCTSEnabled_feature", true), convert(input.isRTSCTSEnabled(), HwconfigPackage.Literals.INPUT__RTSCTS_ENABLED)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__COUNTER_MODE.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_CounterMode_feature", true), convert(input.isCounterMode(), HwconfigPackage.Literals.INPUT__COUNTER_MODE)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__INPUT_BLOCKING.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_InputBlocking_feature", true), convert(input.isInputBlocking(), HwconfigPackage.Literals.INPUT__INPUT_BLOCKING)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__PERIOD_MEASURING_LATCH_FUNCTIONING.getName())) {
						String periodMeasuringLatchFunctioning = translateEnumLiteral(HwconfigPackage.eINSTANCE.getINCFunctionType().getName(), input.getPeriodMeasuringLatchFunctioning().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_PeriodMeasuringLatchFunctioning_feature", true), periodMeasuringLatchFunctioning); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MULTIPLE_EVALUATION.getName())) {
						String multipleEvaluation = translateEnumLiteral(HwconfigPackage.eINSTANCE.getMultipleEvaluationType().getName(), input.getMultipleEvaluation().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_MultipleEvaluation_feature", true), multipleEvaluation); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__STATUS_INPUT.getName())) {
						String statusInput = translateEnumLiteral(HwconfigPackage.eINSTANCE.getStatusInputType().getName(), input.getStatusInput().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_StatusInput_feature", true), statusInput); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TRANSMISSION_RATE.getName())) {
						String transmissionRate = translateEnumLiteral(HwconfigPackage.eINSTANCE.getTransmissionType().getName(), input.getTransmissionRate().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_TransmissionRate_feature", true), transmissionRate); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__GRAY_CODE_FORMAT.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_GrayCodeFormat_feature", true), convert(input.isGrayCodeFormat(), HwconfigPackage.Literals.INPUT__GRAY_CODE_FORMAT)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__DATA_FRAME_FAULT_DETECTION.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_DataFrameFaultDetection_feature", true), //$NON-NLS-1$
								convert(input.isDataFrameFaultDetection(), HwconfigPackage.Literals.INPUT__DATA_FRAME_FAULT_DETECTION));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__INPUT_DATA_LENGTH.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_InputDataLength_feature", true), Integer.toString(input.getInputDataLength())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SWITCH_TYPE.getName())) {
						String switchType = translateEnumLiteral(HwconfigPackage.eINSTANCE.getSwitchType().getName(), input.getSwitchType().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_switchType_feature", true), switchType); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TEST_PULSE.getName())) {
						String testPulseType = translateEnumLiteral(HwconfigPackage.eINSTANCE.getTestPulseType().getName(), input.getTestPulse().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_testPulse_feature", true), testPulseType); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__WIRE_BREAK_DETECTION.getName())) {
						String wireBreakType = translateEnumLiteral(HwconfigPackage.eINSTANCE.getWireBreakDetectionType().getName(), input.getWireBreakDetection().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_WireBreakDetection_feature", true), wireBreakType); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__THERMO_ADC_RAW.getName())) {
						String thermoADCRawType = translateEnumLiteral(HwconfigPackage.eINSTANCE.getThermoADCRawType().getName(), input.getThermoADCRaw().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ThermoADCRaw_feature", true), thermoADCRawType); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__THERMO_CONNECTION.getName())) {
						String thermoConnectionType = translateEnumLiteral(HwconfigPackage.eINSTANCE.getThermoConnectionType().getName(), input.getThermoConnection().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ThermoConnection_feature", true), thermoConnectionType); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__THERMO_FILTER.getName())) {
						// When isFilterToBeDoubled is true, the literal name gets a Double_
						// prefix, which selects a different resource key. For example, a literal
						// named F is looked up as Double_F.
						String key = input.getThermoFilter().getName();
						if (HwconfigModelUtils.isFilterToBeDoubled(input)) {
							key = new StringBuilder("Double_").append(key).toString(); //$NON-NLS-1$
						}
						String thermoFilterType = translateEnumLiteral(HwconfigPackage.eINSTANCE.getThermoFilterType().getName(), key);
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ThermoFilter_feature", true), thermoFilterType); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__THERMO_OFFSET_ON_TWO_WIRE_MEASUREMENT.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ThermoOffsetOnTwoWireMeasurement_feature", true), //$NON-NLS-1$
								Integer.toString(input.getThermoOffsetOnTwoWireMeasurement()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__THERMO_RTD_MEASURING_RANGE.getName())) {
						String thermoRTDMeasuringRangeType = translateEnumLiteral(HwconfigPackage.eINSTANCE.getThermoRTDMeasuringRangeType().getName(), input.getThermoRTDMeasuringRange().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ThermoRTDMeasuringRange_feature", true), thermoRTDMeasuringRangeType); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__THERMO_TC_MEASURING_RANGE.getName())) {
						String thermoTCMeasuringRangeType = translateEnumLiteral(HwconfigPackage.eINSTANCE.getThermoTCMeasuringRangeType().getName(), input.getThermoTCMeasuringRange().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_ThermoTCMeasuringRange_feature", true), thermoTCMeasuringRangeType); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__HYSTERESIS_KFEI.getName())) {
						int hysteresis = input.getHysteresis_KFEI();
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_hysteresis_KFEI_feature", true), Integer.toString(hysteresis)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__ENABLE_CASCADING_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_enableCascading_KFEI_feature", true), //$NON-NLS-1$
								convert(input.isEnableCascading_KFEI(), HwconfigPackage.Literals.INPUT__ENABLE_CASCADING_KFEI));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TOLERANCE_VALUE_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_toleranceValue_KFEI_feature", true), //$NON-NLS-1$
								Integer.toString(input.getToleranceValue_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TOLERANCE_TIME_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_toleranceTime_KFEI_feature", true), //$NON-NLS-1$
								Integer.toString(input.getToleranceTime_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TOLERANCE_PERIOD_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_tolerancePeriod_KFEI_feature", true), //$NON-NLS-1$
								Integer.toString(input.getTolerancePeriod_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_activateToleranceZone_KFEI_feature", true), //$NON-NLS-1$
								convert(input.isActivateToleranceZone_KFEI(), HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAXIMUM_SPEED_KFEI.getName())) {
						// Long and short values are printed in decimal with Long.toString or
						// Short.toString.
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_maximumSpeed_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getMaximumSpeed_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__STAND_STILL_STO_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_standStillSTO_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getStandStillSTO_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TOLERANCE_POS_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_tolerancePos_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getTolerancePos_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TOLERANCE_NEG_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_toleranceNeg_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getToleranceNeg_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__DELAY_TIME_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_delayTime_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getDelayTime_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SENSOR_TYPE_KFEI.getName())) {
						String sensorType = translateEnumLiteral(HwconfigPackage.eINSTANCE.getKFEI_SensorType().getName(), input.getSensorType_KFEI().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_sensorType_KFEI_feature", true), //$NON-NLS-1$
								sensorType);
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SENSOR_RESOLUTION_KFEI.getName())) {
						// The sensor resolution is printed with toPlainString rather than
						// toString.
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_sensorResolution_KFEI_feature", true), //$NON-NLS-1$
								input.getSensorResolution_KFEI().toPlainString());
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__INCREMENTS_PER_REVOLUTION_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_incrementsPerRevolution_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getIncrementsPerRevolution_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_AB_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_maxFrequencyAB_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getMaxFrequencyAB_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_ZKFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_maxFrequencyZ_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getMaxFrequencyZ_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__STAND_STILL_SPEED_PROX_SWITCH_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_standStillSpeedProxSwitch_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getStandStillSpeedProxSwitch_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_trackSConfigured_KFEI_feature", true), //$NON-NLS-1$
								convert(input.isTrackSConfigured_KFEI(), HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TRACK_SU_MAX_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_trackSUMax_KFEI_feature", true), //$NON-NLS-1$
								Short.toString(input.getTrackSUMax_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TRACK_SU_MIN_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_trackSUMin_KFEI_feature", true), //$NON-NLS-1$
								Short.toString(input.getTrackSUMin_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SCALING_NUMERATOR_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_scalingNumerator_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getScalingNumerator_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SCALING_DENOMINATOR_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_scalingDenominator_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getScalingDenominator_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__POSITION_UNIT_KFEI.getName())) {
						// Unit fields are already strings and go through the escaping overload
						// like every other value.
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_positionUnit_KFEI_feature", true), //$NON-NLS-1$
								input.getPositionUnit_KFEI());
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_UNIT_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_maxPositionValue_Unit_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getMaxPositionValue_Unit_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_UNIT_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_positionResolution_Unit_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getPositionResolution_Unit_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_INCREMENTS_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_maxPositionValue_Increments_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getMaxPositionValue_Increments_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_INCREMENTS_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_positionResolution_Increments_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getPositionResolution_Increments_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TIME_NUMERATOR_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_timeNumerator_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getTimeNumerator_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TIME_DENOMINATOR_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_timeDenominator_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getTimeDenominator_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TIME_UNIT_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_timeUnit_KFEI_feature", true), //$NON-NLS-1$
								input.getTimeUnit_KFEI());
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_maxSpeedValue_PositionOverTime_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getMaxSpeedValue_PositionOverTime_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_POSITION_OVER_TIME_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_speedResolution_PositionOverTime_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getSpeedResolution_PositionOverTime_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_MHZ_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_maxSpeedValue_mHz_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getMaxSpeedValue_mHz_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_MHZ_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_speedResolution_mHz_KFEI_feature", true), //$NON-NLS-1$
								Long.toString(input.getSpeedResolution_mHz_KFEI()));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_useUserDefinedUnitForPosition_KFEI_feature", true), //$NON-NLS-1$
								convert(input.isUseUserDefinedUnitForPosition_KFEI(), HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_useUserDefinedUnitForSpeed_KFEI_feature", true), //$NON-NLS-1$
								convert(input.isUseUserDefinedUnitForSpeed_KFEI(), HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_invertDirectionOfRotation_KFEI_feature", true), //$NON-NLS-1$
								convert(input.isInvertDirectionOfRotation_KFEI(), HwconfigPackage.Literals.INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI));
					} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__PULSE_STRETCHING.getName())) {
						String pulseStretchingType = translateEnumLiteral(HwconfigPackage.eINSTANCE.getPulseStretchType().getName(), input.getPulseStretching().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_pulseStretching_feature", true), pulseStretchingType); //$NON-NLS-1$
					}

				}
				inputNo++;
			}
		}

	}

	/*
	 * Gets KFEI input section information
	 */
	private void getKFEIInputsSection(Module module) {
		// The cast is unconditional, so only I/O modules may reach this method. printHwconfig
		// sends modules here by their KFEI device ID.
		EList<Input> inputs = ((IOModule) module).getInputs();

		// Unlike getInputsSection, this has no fast-struct check, no running number and no table
		// per terminal. Every input goes into the current module table, headed by a row with an
		// empty label and the clamp as its value.
		for (Input input : inputs) {
			// The first internal input ends the loop, so no input after it is listed.
			if (input.isInternal()) {
				break;
			}

			String port = input.getClamp();

			moduleInfoPrint("", port); //$NON-NLS-1$

			String[] filter = (String[]) new HwconfigInputDescriptorSwitch(input, false).doSwitch(module);

			// Without a feature list, only the clamp row is written for this input.
			if (filter == null) {
				continue;
			}

			for (int i = 0; i < filter.length; i++) {

				if (filter[i].equals(HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.getName())) {
					String converted = HwconfigLocationUtils.getEquipmentId(input);
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_EquipmentID_feature", true), converted); //$NON-NLS-1$
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__DEVICE_NAME.getName())) {
					String converted = HwconfigLocationUtils.getDeviceName(input);
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_deviceName_feature", true), converted); //$NON-NLS-1$
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.getName())) {
					String converted = HwconfigLocationUtils.getLocationDescription(input);
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_LocationDescription_feature", true), converted); //$NON-NLS-1$
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__COMMENT.getName())) {
					moduleInfoPrint(NLS.bind(com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_PropertySheet_Special_InputComment, port), input.getComment()); //$NON-NLS-1$
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__HYSTERESIS_KFEI.getName())) {
					int hysteresis = input.getHysteresis_KFEI();
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_hysteresis_KFEI_feature", true), Integer.toString(hysteresis)); //$NON-NLS-1$
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__ENABLE_CASCADING_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_enableCascading_KFEI_feature", true), //$NON-NLS-1$
							convert(input.isEnableCascading_KFEI(), HwconfigPackage.Literals.INPUT__ENABLE_CASCADING_KFEI));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TOLERANCE_VALUE_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_toleranceValue_KFEI_feature", true), //$NON-NLS-1$
							Integer.toString(input.getToleranceValue_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TOLERANCE_TIME_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_toleranceTime_KFEI_feature", true), //$NON-NLS-1$
							Integer.toString(input.getToleranceTime_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TOLERANCE_PERIOD_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_tolerancePeriod_KFEI_feature", true), //$NON-NLS-1$
							Integer.toString(input.getTolerancePeriod_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_activateToleranceZone_KFEI_feature", true), //$NON-NLS-1$
							convert(input.isActivateToleranceZone_KFEI(), HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAXIMUM_SPEED_KFEI.getName())) {
					// Some labels come from KFEI property descriptors, which work out the display
					// name from the input instead of using a fixed resource key. The other labels
					// built with getDisplayName below work the same way.
					String label = KFEI_SSM0_MaximumSpeedItemPropertyDescriptor.getDisplayName(input, HwconfigEditPlugin.INSTANCE.getPluginResourceLocator());
					moduleInfoPrint(label, Long.toString(input.getMaximumSpeed_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__STAND_STILL_STO_KFEI.getName())) {
					String label = KFEI_SS1M_StandstillLimitValueItemPropertyDescriptor.getDisplayName(input, HwconfigEditPlugin.INSTANCE.getPluginResourceLocator());
					moduleInfoPrint(label, Long.toString(input.getStandStillSTO_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TOLERANCE_POS_KFEI.getName())) {
					String label = KFEI_TolerancePositiveItemPropertyDescriptor.getDisplayName(input, HwconfigEditPlugin.INSTANCE.getPluginResourceLocator());
					moduleInfoPrint(label, Long.toString(input.getTolerancePos_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TOLERANCE_NEG_KFEI.getName())) {
					String label = KFEI_ToleranceNegativeItemPropertyDescriptor.getDisplayName(input, HwconfigEditPlugin.INSTANCE.getPluginResourceLocator());
					moduleInfoPrint(label, Long.toString(input.getToleranceNeg_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__DELAY_TIME_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_delayTime_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getDelayTime_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SENSOR_TYPE_KFEI.getName())) {
					String sensorType = translateEnumLiteral(HwconfigPackage.eINSTANCE.getKFEI_SensorType().getName(), input.getSensorType_KFEI().getName());
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_sensorType_KFEI_feature", true), //$NON-NLS-1$
							sensorType);
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SENSOR_RESOLUTION_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_sensorResolution_KFEI_feature", true), //$NON-NLS-1$
							input.getSensorResolution_KFEI().toPlainString());
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__INCREMENTS_PER_REVOLUTION_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_incrementsPerRevolution_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getIncrementsPerRevolution_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_AB_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_maxFrequencyAB_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getMaxFrequencyAB_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_ZKFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_maxFrequencyZ_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getMaxFrequencyZ_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__STAND_STILL_SPEED_PROX_SWITCH_KFEI.getName())) {
					String label = KFEI_EI_StandstillSpeedProximitySwitchPropertyDescriptor.getDisplayName(input, HwconfigEditPlugin.INSTANCE.getPluginResourceLocator());
					moduleInfoPrint(label, Long.toString(input.getStandStillSpeedProxSwitch_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_trackSConfigured_KFEI_feature", true), //$NON-NLS-1$
							convert(input.isTrackSConfigured_KFEI(), HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TRACK_SU_MAX_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_trackSUMax_KFEI_feature", true), //$NON-NLS-1$
							Short.toString(input.getTrackSUMax_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TRACK_SU_MIN_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_trackSUMin_KFEI_feature", true), //$NON-NLS-1$
							Short.toString(input.getTrackSUMin_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SCALING_NUMERATOR_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_scalingNumerator_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getScalingNumerator_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SCALING_DENOMINATOR_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_scalingDenominator_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getScalingDenominator_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__POSITION_UNIT_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_positionUnit_KFEI_feature", true), //$NON-NLS-1$
							input.getPositionUnit_KFEI());
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_UNIT_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_maxPositionValue_Unit_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getMaxPositionValue_Unit_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_UNIT_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_positionResolution_Unit_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getPositionResolution_Unit_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_INCREMENTS_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_maxPositionValue_Increments_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getMaxPositionValue_Increments_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_INCREMENTS_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_positionResolution_Increments_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getPositionResolution_Increments_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TIME_NUMERATOR_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_timeNumerator_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getTimeNumerator_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TIME_DENOMINATOR_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_timeDenominator_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getTimeDenominator_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__TIME_UNIT_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_timeUnit_KFEI_feature", true), //$NON-NLS-1$
							input.getTimeUnit_KFEI());
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_maxSpeedValue_PositionOverTime_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getMaxSpeedValue_PositionOverTime_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_POSITION_OVER_TIME_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_speedResolution_PositionOverTime_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getSpeedResolution_PositionOverTime_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_MHZ_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_maxSpeedValue_mHz_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getMaxSpeedValue_mHz_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_MHZ_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_speedResolution_mHz_KFEI_feature", true), //$NON-NLS-1$
							Long.toString(input.getSpeedResolution_mHz_KFEI()));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_useUserDefinedUnitForPosition_KFEI_feature", true), //$NON-NLS-1$
							convert(input.isUseUserDefinedUnitForPosition_KFEI(), HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_useUserDefinedUnitForSpeed_KFEI_feature", true), //$NON-NLS-1$
							convert(input.isUseUserDefinedUnitForSpeed_KFEI(), HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI.getName())) {
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_invertDirectionOfRotation_KFEI_feature", true), //$NON-NLS-1$
							convert(input.isInvertDirectionOfRotation_KFEI(), HwconfigPackage.Literals.INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI));
				} else if (filter[i].equals(HwconfigPackage.Literals.INPUT__COUNTER_EVALUATION_KFEICV.getName())) {
					// Counter evaluation is handled only in this KFEI layout; getInputsSection has
					// no branch for it.
					String counterEvalMode = translateEnumLiteral(HwconfigPackage.eINSTANCE.getCounterEvaluationType().getName(), input.getCounterEvaluation_KFEICV().getName());
					moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Input_CounterEvaluation_KFEICV_feature", true), counterEvalMode); //$NON-NLS-1$
				}
			}
		}
	}

	/*
	 * Gets output section information
	 */
	private void getOutputsSection(Module module) {
		// Works like getInputsSection for outputs: each output gets a heading and a 10% table, and
		// the loop stops at the first fast-struct or internal output.
		if (module instanceof IOModule) {
			int outputNo = 0;
			EList<Output> outputs = ((IOModule) module).getOutputs();
			for (Output output : outputs) {
				if (HwconfigModelUtils.isFastStructIO(output)) {
					break;
				}

				if (output.isInternal()) {
					break;
				}

				// Output labels always combine the O text, the running number and the clamp, with
				// no PSS67 variant. For example, output 0 on clamp X2 gives the O text followed by
				// 0(X2).
				String port = String.format("%s%s(%s)", PluginTexts.PASReport_O, outputNo, output.getClamp()); //$NON-NLS-1$

				// Closes whatever table is open, which after the input loop is the last input's
				// table, and resets shading.
				endTableBreak();
				printHeadingWithUnderline(PluginTexts.PASReport_OutputClamp, port, TERMINAL_INDENT_AMT);
				_buffer.append("<table style='margin-left: 10%;'>"); //$NON-NLS-1$

				// The output switch is built like the input one and returns the names to print for
				// this output, or null.
				String[] filter = (String[]) new HwconfigOutputDescriptorSwitch(output, false).doSwitch(module);
				// An output with no feature list keeps its empty table and still advances the
				// number.
				if (filter == null) {
					outputNo++;
					continue;
				}

				for (int i = 0; i < filter.length; i++) {

					if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__ON_TEST.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_onTest_feature", true), convert(output.isOnTest(), HwconfigPackage.Literals.OUTPUT__ON_TEST)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__OFF_TEST.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_offTest_feature", true), convert(output.isOffTest(), HwconfigPackage.Literals.OUTPUT__OFF_TEST)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__FAST_SWITCH_OFF_ENABLED.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_fastSwitchOffEnabled_feature", true), //$NON-NLS-1$
								convert(output.isFastSwitchOffEnabled(), HwconfigPackage.Literals.OUTPUT__FAST_SWITCH_OFF_ENABLED));
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__ACTIVATED.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_activated_feature", true), convert(output.isActivated(), HwconfigPackage.Literals.OUTPUT__ACTIVATED)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName())) {
						String converted = HwconfigLocationUtils.getEquipmentId(output);
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_EquipmentID_feature", true), converted); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName())) {
						String converted = HwconfigLocationUtils.getDeviceName(output);
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_deviceName_feature", true), converted); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION.getName())) {
						String converted = HwconfigLocationUtils.getLocationDescription(output);
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_LocationDescription_feature", true), converted); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__COMMENT.getName())) {
						// The comment label is bound with the output's port label, as for inputs.
						moduleInfoPrint(NLS.bind(com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_PropertySheet_Special_OutputComment, port), output.getComment()); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_ManufacturerScaling_feature", true), convert(output.isManufacturerScaling(), HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__USER_SCALING.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_UserScaling_feature", true), convert(output.isUserScaling(), HwconfigPackage.Literals.OUTPUT__USER_SCALING)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__SIGN_PRESENTATION.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_SignPresentation_feature", true), //$NON-NLS-1$
								convert(output.isSignPresentation(), HwconfigPackage.Literals.OUTPUT__SIGN_PRESENTATION));
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__SWITCHON_VALUE.getName())) {
						String switchonValue = translateEnumLiteral(HwconfigPackage.eINSTANCE.getSwitchOnType().getName(), output.getSwitchonValue().getName());
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_SwitchonValue_feature", true), switchonValue); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__FORMATION_OF_MAGNITUDE.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_FormationOfMagnitude_feature", true), //$NON-NLS-1$
								convert(output.isFormationOfMagnitude(), HwconfigPackage.Literals.OUTPUT__FORMATION_OF_MAGNITUDE));
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__DAC_RAW_VALUE.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_DACRawValue_feature", true), convert(output.isDACRawValue(), HwconfigPackage.Literals.OUTPUT__DAC_RAW_VALUE)); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_OFFSET.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_ManufacturerScalingOffset_feature", true), //$NON-NLS-1$
								Integer.toString(output.getManufacturerScalingOffset()));
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_GAIN.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_ManufacturerScalingGain_feature", true), //$NON-NLS-1$
								Integer.toString(output.getManufacturerScalingGain()));
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__USER_SCALING_OFFSET.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_UserScalingOffset_feature", true), Integer.toString(output.getUserScalingOffset())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__USER_SCALING_GAIN.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_UserScalingGain_feature", true), Integer.toString(output.getUserScalingGain())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SWITCHON_VALUE.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_ManufacturerSwitchonValue_feature", true), Integer.toString(output.getManufacturerSwitchonValue())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__USER_SWITCHON_VALUE.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_UserSwitchonValue_feature", true), Integer.toString(output.getUserSwitchonValue())); //$NON-NLS-1$
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__LIST_RESULT_LOGIC_OP.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_listResultLogicOp_feature", true), //$NON-NLS-1$
								convert(output.isListResultLogicOp(), HwconfigPackage.Literals.OUTPUT__LIST_RESULT_LOGIC_OP));
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__ACTIVATE_FUNC_STO.getName())) {
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_activateFuncSTO_feature", true), //$NON-NLS-1$
								convert(output.isActivateFuncSTO(), HwconfigPackage.Literals.OUTPUT__ACTIVATE_FUNC_STO));
					} else if (filter[i].equals(HwconfigPackage.Literals.OUTPUT__DELAY_TIME_STO.getName())) {
						// The STO delay time is a long value printed in decimal.
						moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString("_UI_Output_delayTimeSTO_feature", true), Long.toString(output.getDelayTimeSTO())); //$NON-NLS-1$
					}
				}
				outputNo++;
			}
		}
	}

	/*
	 * Gets communications section information
	 */
	private void getCommunicationsSection(Module module) {
		// Each communication of an I/O module gets its own heading and a 15% table with four rows:
		// equipment ID, device name, location description and comment.
		if (module instanceof IOModule) {
			EList<Communication> communications = ((IOModule) module).getCommunications();
			for (Communication communication : communications) {
				// The switch returns a text that is appended to each resource key below, so the
				// labels can differ by kind of communication.
				String resourceKeyAppendage = (String) new HwconfigCommunicationDescriptorSwitch(communication).doSwitch(module);

				endTableBreak();
				// The heading shows the communication's defined name, which printHeadingWithStyle
				// escapes.
				printHeadingWithUnderline(HwconfigEditPlugin.INSTANCE.getString("_UI_Communication_type", true), communication.getDefinedNamePASApplication(), COMMUNICATION_INDENT_AMT); //$NON-NLS-1$
				_buffer.append("<table style='margin-left: 15%;'>"); //$NON-NLS-1$

				// equipment Id
				String equipId = HwconfigLocationUtils.getEquipmentId(communication);
				// Equipment ID and location description come through HwconfigLocationUtils, while
				// the device name is read straight from the communication.
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString(new StringBuilder("_UI_Communication_EquipmentID_feature").append(resourceKeyAppendage).toString(), true), //$NON-NLS-1$
						equipId);

				// device name
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE.getString(new StringBuilder("_UI_Communication_deviceName_feature").append(resourceKeyAppendage).toString(), true), //$NON-NLS-1$
						communication.getDeviceName());

				// location description
				String locDesc = HwconfigLocationUtils.getLocationDescription(communication);
				moduleInfoPrint(HwconfigEditPlugin.INSTANCE
						.getString(new StringBuilder("_UI_Communication_LocationDescription_feature").append(resourceKeyAppendage).toString(), //$NON-NLS-1$
								true),
						locDesc);

				// comment
				moduleInfoPrint(
						NLS.bind(HwconfigEditPlugin.INSTANCE
								.getString(new StringBuilder("_UI_PropertySheet_Special_CommunicationComment").append(resourceKeyAppendage).toString()), //$NON-NLS-1$
								communication.getDefinedNamePASApplication()),
						communication.getComment());
			}
		}
	}

	/**
	 * Looks up the display text for an enum literal. The key has the form
	 * _UI_<enum>_<literal>_literal and gets a leading percent sign, which makes
	 * Platform.getResourceString treat it as a key into the edit plugin bundle's resources. For
	 * example, enum FilterType with literal X becomes %_UI_FilterType_X_literal.
	 */
	private String translateEnumLiteral(String enumClassName, String enumLiteralName) {
		// Each Assert.isNotNull throws an AssertionFailedException when its argument is null.
		Assert.isNotNull(enumClassName);
		Assert.isNotNull(enumLiteralName);

		String key = String.format("_UI_%s_%s_literal", enumClassName, enumLiteralName); //$NON-NLS-1$
		key = new StringBuilder(String.valueOf('%')).append(key).toString();
	
		Assert.isNotNull(key);
		String value = Platform.getResourceString(HwconfigEditPlugin.getPlugin().getBundle(), key);
		// A null lookup result fails this assertion instead of putting a null value into the row.
		Assert.isNotNull(value);
		return value;
	}

	/**
	 * Chooses the wording for a boolean feature by checking, in this order, the yes/no list, the
	 * on/off list and the left/right list; any other feature gets the plain true/false literals.
	 * For example, a feature in the left/right list prints the right text for true and the left
	 * text for false. The Boolean is unboxed, so it must not be null; every caller passes a
	 * primitive result.
	 */
	private String convert(Boolean state, EAttribute feature) {
		if (contains(IHwconfigModelConstants.YES_NO_LIST, feature)) {
			return (state ? HwconfigEditPlugin.INSTANCE.getString("_UI_hwconfig_specific_boolean_true_yes_version", true) : HwconfigEditPlugin.INSTANCE //$NON-NLS-1$
					.getString("_UI_hwconfig_specific_boolean_false_no_version", true)); //$NON-NLS-1$
		} else if (contains(IHwconfigModelConstants.ON_OFF_LIST, feature)) {
			// The on/off texts come from the model provider's PluginTexts constants rather than
			// from the edit plugin's resources.
			return (state ? com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_hwconfig_specific_boolean_true_on_version
					: com.dravera.pas.hwconfig.model.provider.utils.PluginTexts._UI_hwconfig_specific_boolean_false_off_version);
		} else if (contains(IHwconfigModelConstants.LEFT_RIGHT_LIST, feature)) {
			return (state ? HwconfigEditPlugin.INSTANCE.getString("_UI_hwconfig_specific_boolean_true_right_version", true) : HwconfigEditPlugin.INSTANCE //$NON-NLS-1$
					.getString("_UI_hwconfig_specific_boolean_false_left_version", true)); //$NON-NLS-1$
		} else {
			return (state ? HwconfigEditPlugin.INSTANCE.getString("_UI_Boolean_true_literal", true) : HwconfigEditPlugin.INSTANCE.getString("_UI_Boolean_false_literal", true)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Linear search using equals. It returns false for an empty array and throws on a null array
	 * or a null entry.
	 */
	private boolean contains(EAttribute[] array, EAttribute key) {
		for (EAttribute attribute : array) {
			if (attribute.equals(key)) {
				return true;
			}
		}

		return false;
	}

}
