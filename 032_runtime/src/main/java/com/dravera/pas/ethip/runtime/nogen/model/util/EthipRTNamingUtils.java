package com.dravera.pas.ethip.runtime.nogen.model.util;

import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;

import org.apache.log4j.Logger;

/**
 * This class provides naming helper methods for the ethip bundle.
 * 
 */
public class EthipRTNamingUtils
{
    /**
     * The deviceType name for Ethernet/IP
     */
    public static final String DEVICE_TYPE_NAME = "PSS 4000";

    /**
     * The default instance number
     */
    public static final int DEFAULT_INSTANCE_NBR = 1;

    /**
     * This field is public, static and not final, so any caller can reassign it for all users.
     */
    public static String noActiveProjectName = "noactiveproject";

    /**
     * This private constructor is empty.
     */
    private EthipRTNamingUtils()
    {
        // empty private constructor
    }

    /**
     * Returns the logger
     * 
     * @return the logger
     */
    public static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(EthipRTNamingUtils.class);
    }

    /**
     * Returns the AM Project name as String, using a custom PObject.
     * 
     * @param pObject
     *            The PObject from where the AMProjectName should be read.
     * @return the AMProjectName
     */
    public static String getProjectName(PObject pObject)
    {
        return PlatformLogicPlugin.getProjectManager().getPasProject(pObject).getModel().getName();
    }

    /**
     * Method returns the "logical id" of the EthIP system entity.
     * 
     * @param project
     *            project the entity owner
     * @param ethIPEntity
     *            the system entity
     * @return the "logical id"
     */
    public static String getEthipLogicalId(IPasProject project, ISystemEntity ethIPEntity)
    {
        final String projectName = project.getModel().getName();
        final String deviceName = ethIPEntity.getParentDevice().getDeviceName();
        final String nodeName = ethIPEntity.getInstanceName();

        // Project, device and instance names are lowercased, so names differing only in case
        // produce the same id.
        String logicalId = String.format("prj::%s.entity:%s.%s", projectName, deviceName, nodeName).toLowerCase();
        getLogger().trace(logicalId);
        return logicalId;
    }

    /**
     * Returns the name of the device application document name.
     * 
     * @param project
     *            project the entity owner
     * @param entity
     *            the parent entity to be used to calculate the document name
     * @return the device application document name
     */
    public static String getDeviceApplicationDocName(IPasProject project, ISystemEntity entity)
    {
        String name = String.format("prj::%s.config_doc_rts:%s.myethip.deviceapplication", project.getModel().getName(),
                entity.getParentDevice().getDeviceName()).toLowerCase();
        getLogger().trace(name);
        return name;
    }

    /**
     * Returns the name of the Ethernet-IP configuration document.
     * 
     * @param project
     *            project the entity owner
     * @param entity
     *            the parent entity to be used to calculate the document name
     * @return the document name
     */
    public static String getEthipConfigDocumentName(IPasProject project, ISystemEntity entity)
    {

        final String projectName = project.getModel().getName();
        final String deviceName = entity.getParentDevice().getDeviceName();

        String docRefName = String.format("prj::%s.config_doc_rts:%s.myethip.config", projectName, deviceName)
                .toLowerCase();

        getLogger().trace(docRefName);
        return docRefName;
    }

    /**
     * Returns the name of a generic document wrapper for the given entity.
     * 
     * @param project
     *            project the entity owner
     * @param entity
     *            the parent entity to be used to calculate the document name
     * @return the document name
     */
    public static String getGenericDocName(IPasProject project, IEntity entity)
    {
        final String projectName = project.getModel().getName();
        final String deviceName = entity.getParentDevice().getDeviceName();
        final String nodeName = entity.getInstanceName();

        final String docRefName = String.format("prj::%s.config_doc_rts:%s.%s", projectName, deviceName, nodeName)
                .toLowerCase();

        getLogger().trace(docRefName);
        return docRefName;
    }

    /**
     * Returns the DocRef name for the device of the given entity.
     * 
     * @param project
     *            project the entity owner
     * @param entity
     *            the parent entity to be used to calculate the document name
     * @return the DocRefName of the device
     */
    public static String getDocRefName(IPasProject project, IEntity entity)
    {

        final String projectName = project.getModel().getName();
        final String hostName = entity.getParentDevice().getDeviceName();

        // This produces the same string as getEthipConfigDocumentName, but accepts any IEntity.
        String docRefName = String.format("prj::%s.config_doc_rts:%s.myethip.config", projectName, hostName)
                .toLowerCase();

        getLogger().trace(docRefName);
        return docRefName;
    }

    /**
     * Get the name of the Array consumption output element to an Dataflow mapping of type external or internal.
     * 
     * @param ioPoint
     *            the {@link EthipIOPoint} of the Array consumption.
     * @return the name
     */
    public static String getRIOElementNameArrayConsumptionOutput(EthipIOPoint ioPoint)
    {
        // An array element sits one level below its module, under a parent point that holds the
        // array, so the module is the grandparent. A scalar point passed here would make the cast
        // fail.
        final EthipModule ethModule = (EthipModule) ioPoint.getParent().getParent();
        final StOutputAssembly stOutputAssembly = (StOutputAssembly) (ethModule.getParent());

        final String deviceName = EthipModelUtils.getDeviceName(ioPoint);
        final String projectName = getProjectName(ioPoint);
        final String datatype = StaticEthipConfigProvider.getInstance().getConfig(ethModule.getModuleName())
                .getDatatype();

        // The index is zero-based and gives the element's position in its array. It is -1 if the
        // point is not in its parent's list.
        final int indexInOutputPointList = ((EthipIOPoint) ioPoint.getParent()).getIoPoints().indexOf(ioPoint);
        // The module's position in the assembly's output list becomes part of the address.
        // Reordering modules therefore changes every generated name.
        final int nbrInOutputModuleList = stOutputAssembly.getOutputModuleList().indexOf(ethModule);
        final int instanceNbr = stOutputAssembly.getInstanceNbr();

        // A sample result is "prj::p.address:d.myethip.aobj1.module:0:m.output:b:2" for instance
        // 1, module 0 of type BYTE, element 2. The whole name is lowercased.
        final String name = (String.format("prj::%s.address:%s.myethip.aobj%s.module:%s:%s.output:%s:%s", projectName,
                deviceName, instanceNbr, nbrInOutputModuleList, ethModule.getModuleName(),
                getDataTypeLetter(datatype), indexInOutputPointList)).toLowerCase();

        return name;
    }

    /**
     * Get the name of the scalar consumption output element to an Dataflow mapping of type external or internal.
     * 
     * @param ioPoint
     *            the {@link EthipIOPoint} of the consumption .
     * @return the name
     */
    public static String getRIOElementNameConsumptionOutput(EthipIOPoint ioPoint)
    {
        // A scalar point hangs directly under its module. Its element index is always written as
        // 0.
        final EthipModule ethModule = (EthipModule) ioPoint.getParent();
        final StOutputAssembly stOutputAssembly = (StOutputAssembly) (ethModule.getParent());

        final String deviceName = EthipModelUtils.getDeviceName(ioPoint);
        final String projectName = getProjectName(ioPoint);
        final String datatype = StaticEthipConfigProvider.getInstance().getConfig(ethModule.getModuleName())
                .getDatatype();

        final int nbrInOutputModuleList = stOutputAssembly.getOutputModuleList().indexOf(ethModule);
        final int instanceNbr = stOutputAssembly.getInstanceNbr();

        // This uses the same pattern as the array form, with a fixed index of 0, so a scalar and
        // the first array element get the same name shape.
        final String name = (String.format("prj::%s.address:%s.myethip.aobj%s.module:%s:%s.output:%s:%s", projectName,
                deviceName, instanceNbr, nbrInOutputModuleList, ethModule.getModuleName(),
                getDataTypeLetter(datatype), 0)).toLowerCase();

        return name;
    }

    /**
     * Get the name of the Array production input element to an Dataflow mapping of type external or internal.
     * 
     * @param ioPoint
     *            the {@link EthipIOPoint} of the Array activatable production.
     * @return the name
     */
    public static String getRIOElementNameArrayProductionInput(EthipIOPoint ioPoint)
    {
        // This is the input-side twin of the array consumption case: the module is the
        // grandparent, and its parent must be an StInputAssembly.
        final EthipModule ethModule = (EthipModule) ioPoint.getParent().getParent();
        final StInputAssembly stInputAssembly = (StInputAssembly) (ethModule.getParent());

        final String deviceName = EthipModelUtils.getDeviceName(ioPoint);
        final String projectName = getProjectName(ioPoint);
        final String datatype = StaticEthipConfigProvider.getInstance().getConfig(ethModule.getModuleName())
                .getDatatype();

        // The result is -1 if the point is not found in its parent's list.
        final int indexInInputPointList = ((EthipIOPoint) ioPoint.getParent()).getIoPoints().indexOf(ioPoint);
        final int nbrInInputModuleList = stInputAssembly.getInputModuleList().indexOf(ethModule);
        final int instanceNbr = stInputAssembly.getInstanceNbr();

        final String name = (String.format("prj::%s.address:%s.myethip.aobj%s.module:%s:%s.input:%s:%s", projectName,
                deviceName, instanceNbr, nbrInInputModuleList, ethModule.getModuleName(), getDataTypeLetter(datatype),
                indexInInputPointList)).toLowerCase();

        return name;
    }

    /**
     * Get the name of the scalar production input element to an Dataflow mapping of type external or internal.
     * 
     * @param ioPoint
     *            the {@link EthipIOPoint} of the production .
     * @return the name
     */
    public static String getRIOElementNameProductionInput(EthipIOPoint ioPoint)
    {
        // The direct parent must be the module. Its parent must be an StInputAssembly, or the cast
        // throws.
        final EthipModule ethModule = (EthipModule) ioPoint.getParent();
        final StInputAssembly stInputAssembly = (StInputAssembly) (ethModule.getParent());

        final String deviceName = EthipModelUtils.getDeviceName(ioPoint);
        final String projectName = getProjectName(ioPoint);
        final String datatype = StaticEthipConfigProvider.getInstance().getConfig(ethModule.getModuleName())
                .getDatatype();

        final int nbrInInputModuleList = stInputAssembly.getInputModuleList().indexOf(ethModule);
        final int instanceNbr = stInputAssembly.getInstanceNbr();

        final String name = (String.format("prj::%s.address:%s.myethip.aobj%s.module:%s:%s.input:%s:%s", projectName,
                deviceName, instanceNbr, nbrInInputModuleList, ethModule.getModuleName(), getDataTypeLetter(datatype),
                0)).toLowerCase();

        return name;
    }

    /**
     * Returns the Valid Bit for the Ethertnet IP bus assembly
     * 
     * @param stInputAssembly
     *            the StInputAssembly on which the Valid Bit definition is required
     * @return the Valid Bit for the Ethertnet IP bus assembly as string
     */
    public static String getValidBitName(StInputAssembly stInputAssembly)
    {
        // Lowercasing here is redundant with the lowercase of the final string, but it is
        // harmless.
        final String deviceName = EthipModelUtils.getDeviceName(stInputAssembly).toLowerCase();
        final String projectName = getProjectName(stInputAssembly).toLowerCase();
        final int instanceNbr = stInputAssembly.getInstanceNbr();

        // The valid bit is always addressed as BOOL ("x") at index 0 of the assembly's input.
        final String validBitName = String.format("prj::%s.address:%s.myethip.aobj%s.input.valid:x:0", projectName,
                deviceName, instanceNbr).toLowerCase();

        return validBitName;
    }

    /**
     * Returns the name of the data flow mapping in external production scenario
     * 
     * @param stAssembly
     *            the StAssembly object
     * @return the External data flow mapping name
     */
    public static String getDataFlowMappingExternalProductionName(StInputAssembly stAssembly)
    {
        final String deviceName = EthipModelUtils.getDeviceName(stAssembly);
        final String projectName = getProjectName(stAssembly);
        final int instanceNbr = stAssembly.getInstanceNbr();

        final String name = String.format("prj::%s.entity:%s.myethip.production:aobj%s", projectName, deviceName,
                instanceNbr).toLowerCase();
        return name;
    }

    /**
     * Returns the name of the data flow mapping in internal production scenario
     * 
     * @param stAssembly
     *            the StAssembly object
     * @return the Internal data flow mapping name
     */
    public static String getDataFlowMappingInternalProductionName(StInputAssembly stAssembly)
    {
        final int instanceNbr = stAssembly.getInstanceNbr();

        // The internal name does not depend on project or device, only on the instance number. For
        // example, instance 2 gives "ssp.platform.sw_domain::rio.ethernetip.aobj2".
        final String name = String.format("ssp.platform.sw_domain::rio.ethernetip.aobj%s", instanceNbr).toLowerCase();
        return name;
    }

    /**
     * Returns the name of the data flow mapping in external consumption scenario
     * 
     * @param stAssembly
     *            the StAssembly object
     * @return the External data flow mapping name
     */
    public static String getDataFlowMappingExternalConsumptionName(StOutputAssembly stAssembly)
    {
        final String deviceName = EthipModelUtils.getDeviceName(stAssembly);
        final String projectName = getProjectName(stAssembly);
        final int instanceNbr = stAssembly.getInstanceNbr();

        final String name = String.format("prj::%s.entity:%s.myethip.consumption:aobj%s", projectName, deviceName,
                instanceNbr).toLowerCase();
        return name;
    }

    /**
     * Returns the name of the data flow mapping in internal consumption scenario
     * 
     * @param stAssembly
     *            the StAssembly object
     * @return the Internal data flow mapping name
     */
    public static String getDataFlowMappingInternalConsumptionName(StOutputAssembly stAssembly)
    {
        final int instanceNbr = stAssembly.getInstanceNbr();

        // This is the same string as the internal production name, so an input and an output
        // assembly with equal instance numbers map to one name.
        final String name = String.format("ssp.platform.sw_domain::rio.ethernetip.aobj%s", instanceNbr).toLowerCase();
        return name;
    }

    /**
     * This method returns the letter for the datatypes required for the
     * element names of remote I/O elements (activatable output, status
     * module,...)
     * 
     * @param datatype
     *            the given datatype
     * @return the character that corresponds to the datatype
     */
    public static String getDataTypeLetter(String datatype)
    {
        // The match ignores case. Any other type, including one that is only surrounded by
        // whitespace, makes this throw. A null datatype throws NullPointerException.
        if (datatype.equalsIgnoreCase("BYTE"))
        {
            return "b";
        } else if (datatype.equalsIgnoreCase("WORD"))
        {
            return "w";
        } else if (datatype.equalsIgnoreCase("DWORD"))
        {
            return "d";
        } else if (datatype.equalsIgnoreCase("BOOL"))
        {
            return "x";
        } else if (datatype.equalsIgnoreCase("LWORD"))
        {
            return "l";
        } else
        {
            throw new RuntimeException("EthipUtils: invalid datatype letter: " + datatype);
        }
    }

    /**
     * This method returns the production list id
     * 
     * @param stAssembly
     *            the input assembly
     * @return the production id
     */
    public static String getProductionListOfElementId(final StInputAssembly stAssembly)
    {
        final String deviceName = EthipModelUtils.getDeviceName(stAssembly);
        // This is not lowercased, unlike the other names, so the device name's case is kept. For
        // example, device "Dev" and instance 1 give "Dev_myEthip_prod_1".
        return String.format("%s_myEthip_prod_%s", deviceName, stAssembly.getInstanceNbr());
    }

    /**
     * This method returns the consumption list id
     * 
     * @param stAssembly
     *            the output assembly
     * @return the consumption id
     */
    public static String getConsumptionListOfElementId(final StOutputAssembly stAssembly)
    {
        final String deviceName = EthipModelUtils.getDeviceName(stAssembly);
        return String.format("%s_myEthip_cons_%s", deviceName, stAssembly.getInstanceNbr());
    }

}
