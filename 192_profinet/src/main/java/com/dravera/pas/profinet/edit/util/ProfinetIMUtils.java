/*
 * Derives and applies the names of the IM interface data points of a PROFINET configuration, and
 * lists those interfaces for other callers. updateProfinetConfiguration gathers the data point of
 * each CCA module, builds a name from the device display name, the module's list position and its
 * IO direction, and passes the whole map to ProfinetEditUtil.setIMNamesAccross so all renames
 * happen in one command. getIMInterfaces returns the same data points but also adds the index
 * proxies of array modules.
 */
package com.dravera.pas.profinet.edit.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ProfinetIMUtils {
    private ProfinetIMUtils() {
    }

    /**
     * Fetched from the platform plugin on each call rather than held in a field.
     */
    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(ProfinetIMUtils.class);
    }

    /**
     * Recalculates the names of the IMs of the profinet configuration and sets them
     * @param profinetConfiguration
     */
    public static void updateProfinetConfiguration(ProfinetConfiguration profinetConfiguration) {
        // Only the base data points are renamed; array index proxies are not collected here.
        List<IMInterface> allDIMs = getDomainIMInterfaces(profinetConfiguration);
        Map<IMInterface, String> workToDo = new HashMap<IMInterface, String>();
        for (IMInterface dIM : allDIMs) {
            String newName = calculateNewName(dIM, profinetConfiguration);
            workToDo.put(dIM, newName);
        }
        ProfinetEditUtil.setIMNamesAccross(profinetConfiguration, workToDo);
    }

    /**
     * Builds the IM name from the device name, the module index and the IO direction
     */
    private static String calculateNewName(IMInterface imInterface, ProfinetConfiguration profinetConfiguration) {

        // Array index proxies are given an empty name instead of a derived one.
        if (imInterface instanceof ArrayIndexVarProxy) {
            return "";
        } else {
            ProfinetIOPoint ioPoint = (ProfinetIOPoint) imInterface;

            IProfinetModule profinetModule = ProfinetModelUtils.getProfinetModule(ioPoint);

            Device device = ProfinetModelUtils.getDevice(profinetConfiguration);

            String deviceName = device.getDisplayName();
            // The index is the module's position in the configuration's modules list, so moving or
            // deleting modules changes the names of later modules.
            String moduleIndex = Integer.toString(profinetConfiguration.getModules().indexOf(profinetModule));
            String ioDataName = "";
            // Direction is decided from the module name alone; any module not recognised as input
            // is named as output.
            if (ProfinetStaticDataUtils.isInputModule(profinetModule.getModuleName())) {
                ioDataName = "InputData";
            } else {
                ioDataName = "OutputData";
            }

            // For example, display name "Pump1", position 2 and an input module give
            // "Pump1.ProfinetIODev.2.InputData".
            String formattedName = String.format("%s.ProfinetIODev.%s.%s", deviceName, moduleIndex, ioDataName);
            getLogger().trace(formattedName);

            return formattedName;
        }

    }

    /**
     * Same walk as getIMInterfaces but without the array index proxies.
     */
    private static List<IMInterface> getDomainIMInterfaces(ProfinetConfiguration profinetConfiguration) {

        List<IMInterface> imVariableList = new ArrayList<IMInterface>();

        List<IProfinetModule> modules = profinetConfiguration.getModules();

        for (IProfinetModule pm : modules) {
            // only ProfinetModuleCCA has IO-Points
            if (ProfinetPackage.eINSTANCE.getProfinetModuleCCA().isInstance(pm)) {
                ProfinetModuleCCA cca = (ProfinetModuleCCA) pm;
                imVariableList.add(cca.getDatapoint());
            }
        }

        return imVariableList;

    }

    /**
     * Get all IM Interfaces from the profinet configuration incl. arrays.
     * 
     * @param profinetConfiguration
     * @return a list of the IM interfaces of all modules of the configuration
     */
    public static List<IMInterface> getIMInterfaces(ProfinetConfiguration profinetConfiguration) {

        List<IMInterface> imVariableList = new ArrayList<IMInterface>();

        List<IProfinetModule> modules = profinetConfiguration.getModules();

        for (IProfinetModule pm : modules) {

            // Keeps module order, with each array module's proxies right after its own data point.
            imVariableList.addAll(getIMInterfaces(pm));
        }

        return imVariableList;
    }

    /**
     * Modules other than ProfinetModuleCCA contribute an empty list.
     */
    public static List<IMInterface> getIMInterfaces(IProfinetModule profinetModule) {

        List<IMInterface> imVariableList = new ArrayList<IMInterface>();

        // only ProfinetModuleCCA has IO-Points
        if (ProfinetPackage.eINSTANCE.getProfinetModuleCCA().isInstance(profinetModule)) {
            ProfinetModuleCCA cca = (ProfinetModuleCCA) profinetModule;

            imVariableList.add(cca.getDatapoint());
            // For array modules the elements follow their parent data point in the returned list:
            // made on demand as index proxies, whose links are those an element's mapping holds.
            if (ProfinetStaticDataUtils.isArray(cca.getModuleName())) {
                imVariableList.addAll(ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(cca.getDatapoint(), false));
            }
        }

        return imVariableList;
    }
}
