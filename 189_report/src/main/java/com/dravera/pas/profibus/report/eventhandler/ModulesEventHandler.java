/*
 * Builds one HTML block per Profibus configuration and serves the blocks as rows of a BIRT
 * scripted data set. beforeOpen chooses the configurations: only the active editor's when
 * printing, otherwise every device in the project. For each one it writes a header, send and
 * receive byte counts, the module slots with failsafe sub-tables, and diagnostics, in that order,
 * into one StringBuilder. The finished strings go into _mpPrint, and beforeOpen points the static
 * iteratorStat at its entries. fetch then advances that iterator and writes one block per row, so
 * it depends on beforeOpen having run first.
 */
package com.dravera.pas.profibus.report.eventhandler;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.presentation.ProfibusEditor;
import com.dravera.pas.profibus.report.resources.PluginTexts;
import com.dravera.pas.profisafe.ui.internal.resources.ProfibusDiagnosticsTranslationUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;
import org.eclipse.emf.common.util.EList;

/**
 * Data set handler whose only output column receives a complete HTML fragment for one device per
 * row.
 */
public class ModulesEventHandler extends ScriptedDataSetEventAdapter {

    private static final String DIV = ": ";
    private static final String NEXT_TD = "</td><td>";
    private static final String BR = "<br/>";
    private static final String FAILSAFE_MODULE_MARKER = "*";
    /**
     * Never reset in beforeOpen, so keys keep growing across reopenings of one instance; row order
     * still follows insertion because the map is cleared.
     */
    private int _counter                                = 0;
    /**
     * Static, so every instance of the handler shares it; each beforeOpen call replaces it with a
     * fresh iterator over that instance's _mpPrint.
     */
    private static Iterator<Map.Entry<Integer, String>> iteratorStat;
    /**
     * A LinkedHashMap, so rows come out in the order the devices were processed, whatever the key
     * values are.
     */
    private Map<Integer, String>                    _mpPrint;

    public ModulesEventHandler() {
        _mpPrint = new LinkedHashMap<>();
    }

    @Override
    public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {

        StringBuilder builder = null;
        // Clearing drops the blocks from an earlier open, so a reopened data set does not repeat
        // pages.
        _mpPrint.clear();
        String deviceZStripe = "";
        Object object = reportContext.getAppContext().get("pasProject");
        // One map is used for all configurations; printModules fills it with the failsafe modules
        // of the current configuration and clears it after printing their sub-tables.
        Map<ProfibusFailsafeModule, ProfibusConfiguration> failsafeMods = new HashMap<>();
        // With no project in the app context, the method returns with an iterator over the empty
        // map, so fetch hands out no rows.
        if (!(object instanceof IPasProject)) {
            // An iterator is still set here so fetch finds an exhausted iterator and returns false
            // at once.
            iteratorStat = _mpPrint.entrySet().iterator();
            return;
        }
        IPasProject pasProject = (IPasProject) object;
        Project project = pasProject.getModel();

        List<ProfibusConfiguration> profibusConfigurations = null;
        Object option = reportContext.getRenderOption().getOption("PRINT_REPORT");
        Object editor = reportContext.getAppContext().get("activeEditor");
        // Only the print path, with PRINT_REPORT equal to "YES" and an active ProfibusEditor,
        // limits the report to that editor's single configuration; any other case reports every
        // device's configuration.
        if (option != null && option.equals("YES") && editor instanceof ProfibusEditor) {
            ProfibusEditor proEditor = (ProfibusEditor) editor;
            profibusConfigurations = new ArrayList<>();
            profibusConfigurations.add(ProfibusDomainLogic.getProfibusConfiguration(proEditor.getEditorInput()));
        } else {
            profibusConfigurations = getProfibusConfigurations(project);
        }
        for (ProfibusConfiguration profiConfig : profibusConfigurations) {
            // Grey background style, reused for the cycle-time row below and for the even-numbered
            // diagnostic rows.
            deviceZStripe = " style='background-color: #EEEEEE;' ";

            builder = new StringBuilder(1024);

            // String.valueOf prints "null" instead of failing when the device name is null; byte
            // order shows the big-endian text when isByteSwap is true, otherwise little-endian.
            builder.append(new StringBuilder("<h3 style='border-bottom: 1px solid black;'>").append(com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_Device).append(DIV).toString())
                            .append(new StringBuilder(String.valueOf(ProfibusDomainLogic.getDeviceName(profiConfig))).append("</h3>").toString())

                            .append("<table style='margin-left:0%; border-collapse: collapse;'>")
                            .append(String.format("<tr><td>%s%s</td><td>%s</td></tr>", com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_ByteOrder, DIV, profiConfig.isByteSwap() ? com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_BigEndian : com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_LittleEndian))
                            .append(String.format("<tr %s><td>%s%s</td><td>%s</td></tr>", deviceZStripe, com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_CycleTime, DIV, getCycleTime(profiConfig)))
                            .append("</table>")

                            .append(BR);

            // The sections are appended to the same builder in page order: send data, receive
            // data, module slots, diagnostics, then a separator line.
            printSendData(builder, profiConfig);

            printReveiceData(builder, profiConfig);

            printModules(builder, failsafeMods, profiConfig);

            builder.append(BR);

            printDiagnostic(builder, profiConfig, deviceZStripe);

            builder.append(BR)
                            .append("<table><tr><td style='text-align: center;'>_________________________________</td></tr></table>");

            // add PRINT String to Map
            _mpPrint.put(_counter++, builder.toString());
        }
        // Create iterator based on the collected pages
        iteratorStat = _mpPrint.entrySet().iterator();

    }

    /**
     * @param builder
     * @param failsafeMods
     * @param profiConfig
     */
    private void printModules(StringBuilder builder, Map<ProfibusFailsafeModule, ProfibusConfiguration> failsafeMods, ProfibusConfiguration profiConfig) {
        // Holds "*" for failsafe modules and "" otherwise; it is appended to the slot number so
        // such rows show, for example, "3*".
        String fModIndicator;
        // PRINT the slot configuration
        if (profiConfig.getModules().size() > 0) {
            builder.append(new StringBuilder("<p style='margin-left: 5%; margin-bottom:0%;font-weight: bold;'>").append(com.dravera.pas.profibus.report.resources.PluginTexts.ProfibusPASReport_ConfiguredModules).append(DIV).append("</p>").toString());
            // Slot numbers are positions in the module list, starting at 0, not values read from
            // the modules.
            int currentSlot = 0;
            fModIndicator = "";
            builder.append("<table style='margin-left: 5%; border-collapse: collapse;' >") /** <========= TABLE ==========> */
                            .append("<col style='width:20%;'>")
                            .append("<col style='width:35%;'>")
                            
                            .append("<tr style='margin: auto; border-bottom: 1px solid black;'>")
                            .append(String.format("<td><b>%s</b></td><td><b>%s</b></td><td><b>%s</b></td></tr>", com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_Slot, com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_DisplayName, com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_PSS4000ModuleSize));

            for (ProfibusModule profibusModule : profiConfig.getModules()) {
                String zStripe = "";
                /** Stripes implementation */
                if (currentSlot % 2 != 0) {
                    zStripe = " style='background-color: #EEEEEE;' ";
                }
                /** Failsafe modules check */
                if (profibusModule instanceof ProfibusFailsafeModule) {
                    // Records the module with its configuration so its sub-modules can be printed
                    // in a separate table after the slot table.
                    failsafeMods.put((ProfibusFailsafeModule) profibusModule, profiConfig);
                    fModIndicator = FAILSAFE_MODULE_MARKER;
                } else {
                    fModIndicator = "";
                }
                int arraySize = profibusModule.getModuleDefinition().getNumberOfIos();
                // The localized description is a MessageFormat pattern filled with the IO count
                // minus one; a module with 8 IOs fills {0} with 7.
                String moduleSize = MessageFormat.format(com.dravera.pas.profibus.modules.model.provider.util.PluginTexts.getLocalisedDescription(profibusModule.getModuleDefinition()
                                .getPSS4000ModuleDefinition()), (arraySize - 1));
                
                // create table rows for a module
                builder.append(String.format(new StringBuilder("<tr").append(zStripe).append("><td>%s%s</td><td>%s</td><td>%s</td></tr>").toString(), /** <==== TD ====> */
                                currentSlot, fModIndicator, profibusModule.getName(), moduleSize));

                currentSlot++;

            }
            builder.append("</table>"); /** <================ END TABLE ================> */
    }

builder.append(BR)
                        .append(BR);
// Iterates a HashMap key set, so the failsafe sub-tables do not necessarily follow slot order.
for (ProfibusFailsafeModule failsafeMod : failsafeMods.keySet()) {
    // Each sub-table opens with the failsafe destination address, prefixed by the same "*" marker
    // used in the slot table.
    EList<ProfibusModule> subModules = failsafeMod.getSubModules();
    // PRINT the slot configuration for failsafe modules
    builder.append("<table style='margin-left:10%;'>")/** <================= TABLE ==================> */
                    .append("<col style='width:18%;'>")
                    .append("<col style='width:25%;'>")
                    .append("<col style='width:35%;'>")
                    .append("<col style='width:25%;'>")

                    .append(String.format("<tr><td align='left'><b>%s%s%s%s</b></td></tr>", //
                        FAILSAFE_MODULE_MARKER, com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_FailsafeAddress, DIV, failsafeMod.getF_destAddress())) //
                    .append("<tr style='border-bottom: 1px solid black;'>")
                    .append(String.format("<td><b>%s</b></td>", com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_SubSlot))
                    .append(String.format("<td><b>%s</b></td>", com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_DisplayName))
                    .append(String.format("<td><b>%s</b></td>", com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_DataType))
                    .append(String.format("<td><b>%s</b></td>", com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_Config))
                    .append("</tr>");
    // Sub-module rows, and the closing table tag, are written only when the failsafe module has
    // sub-modules.
    if (subModules.size() > 0) {
        int subSlot = 0;
        for (ProfibusModule subModule : subModules) {
            // Stripes implementation
            String submodDefAux = "";
            String zStripe = "";
            // Same striping as the slot table: odd sub-slots are grey.
            if (subSlot % 2 != 0) {
                zStripe = " style='background-color: #EEEEEE;' ";
            }

            // configuration bytes as hex values, one per line
            for (Integer step : subModule.getModuleDefinition().getConfig()) {
                if (submodDefAux.length() > 0) {
                    submodDefAux += "\n";
                }
                submodDefAux += "0x" + Integer.toHexString(step);
            }

            int subarraySize = subModule.getModuleDefinition().getNumberOfIos();

            // Unlike the slot table, this pattern receives two arguments: for 16 IOs {0} is 16 and
            // {1} is 15.
            String submoduleSize = MessageFormat.format(com.dravera.pas.profibus.modules.model.provider.util.PluginTexts.getLocalisedDescription(subModule.getModuleDefinition()
                            .getPSS4000ModuleDefinition()), subarraySize, subarraySize - 1);

            // Cells in order: sub-slot index, display name, formatted size, config bytes.
            builder.append(new StringBuilder("<tr").append(zStripe).append("><td>").append(subSlot).append("</td>").toString());
            builder.append(new StringBuilder("<td>").append(subModule.getDisplayName()).append("</td>").toString());
            builder.append(new StringBuilder("<td>").append(submoduleSize).append("</td>").toString());
            builder.append(new StringBuilder("<td>").append(submodDefAux).append("</td></tr>").toString());

            subSlot++;
        }
        builder.append("</table>"); /** <================================= END TABLE =================================> */
    }
}
// remove the already printed modules
failsafeMods.clear();
}

/**
* @param builder
* @param profiConfig
* @param deviceZStripe
*/
private void printDiagnostic(StringBuilder builder, ProfibusConfiguration profiConfig, String deviceZStripe) {
// The heading and the activation flag row are always written; the per-diagnostic rows follow only
// when diagnostics are enabled.
builder.append("<table style='margin-left:0%; border-collapse: collapse;'>") /** <=============================== TABLE ===============================> */
        .append("<tr><td><br/><b>")
        .append(com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_DiagnosticsEnabled).append(DIV)
        .append("</b></td></tr>")
        .append(String.format("<tr><td>%s%s</td><td>%s</td></tr>", com.dravera.pas.profibus.report.resources.PluginTexts.PASReport_ActivateDiagnostics,
                DIV, Boolean.toString(profiConfig.isDiagnostics())));

// check if diagnostics are enabled
if (profiConfig.isDiagnostics()) {
int zStripeCounter = 0;
// Walks every enum value in declaration order, so row order follows the enum, not the
// configuration.
for (ProfibusDiagnoticsEnum key : ProfibusDiagnoticsEnum.values()) {
    // INVALID_DATA is not printed
    if (key == ProfibusDiagnoticsEnum.INVALID_DATA) {
        continue;
    }
    String localName = ProfibusDiagnosticsTranslationUtil.getDisplayName(key);
    // The element is looked up by the enum's numeric value in the configuration's diagnostics
    // collection.
    ProfibusDiagnosticElement profibusDiagnostic = profiConfig.getDiagnosticsConfig().getProfibusDiagnostics()
            .get(key.getValue());

    // Even-numbered entries start with closing tags and open a row with deviceZStripe;
    // odd-numbered entries open a plain row. For instance, entry 0 is grey, entry 1 plain and
    // entry 2 grey, the opposite of the module tables.
    if (zStripeCounter % 2 != 0) {
        /*
         * <tr> <td>localName</td> <td>isEnabled
         */
        builder.append(new StringBuilder("<tr><td>").append(localName).append(DIV).append(NEXT_TD)
                .append(Boolean.toString(profibusDiagnostic.isEnabled())).toString());
    } else {
        /*
         * </td></tr> <tr stripe> <td>localName</td> <td>isEnabled
         */
        builder
                .append(new StringBuilder("</td></tr><tr").append(deviceZStripe).append("><td>").append(localName)
                        .append(DIV).append(NEXT_TD).toString())
                .append(Boolean.toString(profibusDiagnostic.isEnabled()));
    }
    zStripeCounter++;

}
}

// Closes the last open cell and row and the table; it is appended whether or not diagnostics are
// enabled.
builder.append("</td></tr></table><br/>"); /** <================================= END TABLE =================================> */

}

/**
* @param builder
* @param profiConfig
*/
private void printReveiceData(StringBuilder builder, ProfibusConfiguration profiConfig) {
// Required bytes are the maximum minus the remaining bytes: a maximum of 244 with 200 remaining
// shows 44 required and 200 available.
builder.append("<table>") /** <================================= TABLE =================================> */
        .append(String.format("<tr><td style='font-weight: bold;'>%s%s</td></tr>", com.dravera.pas.profibus.report.resources.PluginTexts.ProfibusPASReport_ReceiveData, DIV))
        .append(String.format("<tr style='background-color: #EEEEEE;'><td>%s%s</td><td>%s</td></tr>", com.dravera.pas.profibus.report.resources.PluginTexts.ProfibusPASReport_BytesRequired, DIV, profiConfig.getMaxInputBytes() - profiConfig.getInputBytesRemaining()))
        .append(String.format("<tr><td>%s%s</td><td>%s</td></tr>", com.dravera.pas.profibus.report.resources.PluginTexts.ProfibusPASReport_BytesAvailable, DIV, profiConfig.getInputBytesRemaining()))
        .append("</table><br/>"); /** <================================= END TABLE =================================> */
}

/**
* @param builder
* @param profiConfig
*/
private void printSendData(StringBuilder builder, ProfibusConfiguration profiConfig) {
// Same layout as the receive table but for output bytes: a maximum of 244 with 240 remaining shows
// 4 required and 240 available.
builder.append("<table>") /** <================================= TABLE =================================> */
        .append(String.format("<tr><td style='font-weight: bold;'>%s%s</td></tr>", com.dravera.pas.profibus.report.resources.PluginTexts.ProfibusPASReport_SendData, DIV))
        .append(String.format("<tr style='background-color: #EEEEEE;'><td>%s%s</td><td>%s</td></tr>", com.dravera.pas.profibus.report.resources.PluginTexts.ProfibusPASReport_BytesRequired, DIV, profiConfig.getMaxOutputBytes() - profiConfig.getOutputBytesRemaining()))
        .append(String.format("<tr><td>%s%s</td><td>%s</td></tr>", com.dravera.pas.profibus.report.resources.PluginTexts.ProfibusPASReport_BytesAvailable, DIV, profiConfig.getOutputBytesRemaining()))
        .append("</table><br/>"); /** <================================= END TABLE =================================> */
}

/**
* Hand over the profibus configuration and return the cycle time
*
* @param configuration
* @return "Auto" if the cycle time is calculated automatically, otherwise the configured cycle time
*/
private static String getCycleTime(ProfibusConfiguration configuration) {

// When automatic calculation is enabled the stored cycle time is not shown, only the fixed text
// "Auto".
if (configuration.isAutoCalcCycleTimeEnabled()) {
return "Auto";
}

// The configured value is printed as a bare integer with no unit.
return Integer.toString(configuration.getConfigCycleTime());
}

/**
 * Called by BIRT once per row; each call consumes one HTML block, and returning false ends the
 * data set.
 */
public boolean fetch(IDataSetInstance dataset, IUpdatableDataSetRow row) {
if (!iteratorStat.hasNext()) {
    return false;
}

Map.Entry<Integer, String> entry = iteratorStat.next();
String value = entry.getValue();

try {
    // Column index 1 receives the whole HTML fragment for the device.
    row.setColumnValue(1, value);
} catch (ScriptException e) {
    // A failed write is logged and reported as the end of data, so any remaining blocks are not
    // delivered.
    ExceptionLogger.logException(e);
    return false;
}
return true;
}

private List<ProfibusConfiguration> getProfibusConfigurations(Project project) {
List<ProfibusConfiguration> profibusConfigurations = new ArrayList<ProfibusConfiguration>();

// The IPasProject is looked up again from the project model through the project manager before
// listing its devices.
List<Device> devices = DeviceServiceUtils.getAllDevices(PlatformLogicPlugin.getProjectManager().getPasProject(project));
ProfibusConfiguration pc;

for (Device device : devices) {
    // Devices that have no Profibus configuration return null and are skipped, so the list may be
    // empty and the report then has no rows.
    pc = (ProfibusConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device, ProfibusConfiguration.class);
    if (pc != null) {
        profibusConfigurations.add(pc);
    }
}

return profibusConfigurations;
}
}
