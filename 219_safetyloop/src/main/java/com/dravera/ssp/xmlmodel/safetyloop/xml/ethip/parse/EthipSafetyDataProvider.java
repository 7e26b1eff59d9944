/*
 * Reads a configuration document into an EthipDocument and flattens it into a list of typed
 * values. getDocumentTree lazily creates the single document object, fillHandlers registers
 * element handlers that all share it, and collectEntries walks each parsed configuration to emit
 * its timing, identity, modules and assemblies in a fixed order. The handlers fill the document
 * while reading, so collectEntries sees whatever the parse put there.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.parse;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.DeviceTimestamp;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.EthipConfiguration;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.EthipDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.InputAssembly;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.InputDataType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.OutputAssembly;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.OutputDataType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.reader.AssemblyObjectHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.reader.CycleTimeValueHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.reader.DeviceStartHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.reader.EthipConfigReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.reader.IdentityValueHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EthipSafetyDataProvider extends AbstractDocumentReader {

    /**
     * Shared by every handler and by collectEntries; stays null until getDocumentTree first runs.
     */
    private EthipDocument configRoot;

    @Override
    protected DocumentModel getDocumentTree() {
        // Creates the document once; later calls return the same instance, so the handlers and the
        // collection step see one tree.
        if(this.configRoot == null) {
            this.configRoot = new EthipDocument();
        }
        return this.configRoot;
    }

    @Override
    protected void fillHandlers(Map map) {
        // Each handler receives configRoot as it is at this moment, so getDocumentTree must have
        // created the document before this method runs, or the handlers would keep null.
        IdentityValueHandler identityValueHandler = new IdentityValueHandler(this.configRoot);
        // Keys are the final element names of the paths each handler checks; a handler still
        // compares the whole path, so one key can serve elements in different places, such as
        // u16DataLength under Production and under Consumption.
        map.put("u16Vendorid", identityValueHandler);
        map.put("u16Devicetype", identityValueHandler);
        map.put("u16ProductCode", identityValueHandler);
        map.put("u16InstanceNumber", identityValueHandler);
        map.put("u16DataLength", identityValueHandler);
        map.put("u16InstanceNumber", identityValueHandler);
        map.put("u16DataLength", identityValueHandler);
        
        CycleTimeValueHandler cycleTimeValueHandler = new CycleTimeValueHandler(this.configRoot);
        map.put("u32EthipCycleTime", cycleTimeValueHandler);
        map.put("u32TaskCycleTimeMin", cycleTimeValueHandler);
        map.put("u32MinSupportedRPI", cycleTimeValueHandler);
        
        EthipConfigReader configReader = new EthipConfigReader(this.configRoot);
        map.put("sProductName", configReader);
        map.put("bRunIdle", configReader);
        map.put("sEndianess", configReader);
        map.put("sName", configReader);
        
        map.put("AssemblyObject", new AssemblyObjectHandler(this.configRoot));        

        DeviceStartHandler deviceHandler = new DeviceStartHandler(this.configRoot);
        // DeviceStartHandler acts only on the EthipConfiguration path; for the other names it is
        // registered under, it returns Continue without change.
        map.put("RIO_ETHIP_CONFIG_CONTENT", deviceHandler);
        map.put("EthipConfiguration", deviceHandler);
        map.put("CycleTimes", deviceHandler);
        map.put("Identity", deviceHandler);
        map.put("StInputAssemblyList", deviceHandler);
        map.put("StOutputAssemblyList", deviceHandler);
        map.put("Production", deviceHandler);
        map.put("Consumption", deviceHandler);
        map.put("SSP_ID", deviceHandler);
        map.put("VirtualModuleList", deviceHandler);
        map.put("InputModule", deviceHandler);
        map.put("OutputModule", deviceHandler);
    }
  
    @Override
    protected List collectEntries() {
        // Going through getDocumentTree rather than the field makes sure a document exists even if
        // no parse has happened.
        EthipDocument document = (EthipDocument) this.getDocumentTree();
        // Entries from the base reader come first; everything below is appended after them.
        List result = super.collectEntries();
        EthipConfiguration cfg;
        // The update clause only clears cfg; next() assigns it at the top of each pass, and the
        // inner loops use the same pattern.
        for(Iterator itCfg = document.getDocumentContent().getConfigurations().iterator(); itCfg.hasNext(); cfg = null) {
            cfg = (EthipConfiguration)itCfg.next();
            // Per configuration the order is fixed: two INT32U timing values, three INT16U
            // identity values and the product name, then three INT32U values per module, then each
            // input and each output assembly.
            result.add(ValueFactory.create(ValueType.INT32U, cfg.getTiming().getEthipCycleTime(), "EthIpCycleTime"));
            result.add(ValueFactory.create(ValueType.INT32U, cfg.getTiming().getTaskCycleTimeMin(), "TaskCycleTimeMin"));
            result.add(ValueFactory.create(ValueType.INT16U, cfg.getIdentity().getVendorId(), "VendorID"));
            result.add(ValueFactory.create(ValueType.INT16U, cfg.getIdentity().getDeviceType(), "DeviceType"));
            result.add(ValueFactory.create(ValueType.INT16U, cfg.getIdentity().getProductCode(), "ProductCode"));
            result.add(ValueFactory.create(ValueType.STRING, cfg.getIdentity().getProductName(), "ProductName"));
            DeviceTimestamp dev;
            for(Iterator it = cfg.getModules().iterator(); it.hasNext(); dev = null) {
                dev = (DeviceTimestamp)it.next();
                result.add(ValueFactory.create(ValueType.INT32U, dev.getDid(), "DID"));
                result.add(ValueFactory.create(ValueType.INT32U, dev.getTime(), "Time"));
                result.add(ValueFactory.create(ValueType.INT32U, dev.getDate(), "Date"));
            }
            InputAssembly inputAssembly;
            // Each assembly adds six values followed by three per virtual module; for example a
            // configuration with no modules and one input assembly holding two virtual modules
            // yields 6 + 6 + 2 × 3 = 18 entries after the base ones.
            for(Iterator it = cfg.getInputAssemblies().iterator(); it.hasNext(); inputAssembly = null) {
                inputAssembly = (InputAssembly)it.next();
                result.add(ValueFactory.create(ValueType.INT16U, inputAssembly.getId(), "InstanceNumber"));
                result.add(ValueFactory.create(ValueType.SSP_ID, inputAssembly.getName(), "ProductionSspId"));
                result.add(ValueFactory.create(ValueType.INT16U, inputAssembly.getSize(), "ProductionDataLength"));
                // Booleans are emitted as 1 or 0 in an INT8U.
                result.add(ValueFactory.create(ValueType.INT8U, inputAssembly.getRunIdle() ? 1L : 0L, "RunIdle"));
                result.add(ValueFactory.create(ValueType.INT8U, inputAssembly.getComment(), "Fsst"));
                // 1 only when the endianness string equals "big" exactly, case included; "little"
                // or "Big" give 0.
                result.add(ValueFactory.create(ValueType.INT8U, inputAssembly.getEndianess().equals("big") ? 1L : 0L, "Fsst"));
                InputDataType dataType;
                for(Iterator itVirtualModules = inputAssembly.getVirtualModules().iterator(); itVirtualModules.hasNext(); dataType = null) {
                    dataType = (InputDataType)itVirtualModules.next();
                    // The first value of each input virtual module is always the constant 128; the
                    // output loop uses 64 instead.
                    result.add(ValueFactory.create(ValueType.INT8U, 128L, "InputModule"));
                    result.add(ValueFactory.create(ValueType.INT8U, dataType.getSize(), "DataPointsInputModule"));
                    result.add(ValueFactory.create(ValueType.INT8U, dataType.getKind(), "DataTypeInputModule"));
                }
            }
            OutputAssembly outputAssembly;
            OutputDataType dataType;
            // Output assemblies are handled after all input assemblies of the same configuration,
            // with the same six-value header and three values per virtual module.
            for(Iterator itOutputAssembly = cfg.getOutputAssemblies().iterator(); itOutputAssembly.hasNext(); outputAssembly = null)
            {
                outputAssembly = (OutputAssembly)itOutputAssembly.next();
                result.add(ValueFactory.create(ValueType.INT16U, outputAssembly.getId(), "InstanceNumber"));
                result.add(ValueFactory.create(ValueType.SSP_ID, outputAssembly.getName(), "ConsumptionSspId"));
                result.add(ValueFactory.create(ValueType.INT16U, outputAssembly.getSize(), "ConsumptionDataLength"));                
                result.add(ValueFactory.create(ValueType.INT8U, outputAssembly.getRunIdle() ? 1L : 0L, "RunIdle"));                                
                result.add(ValueFactory.create(ValueType.INT8U, outputAssembly.getComment(), "Fsst"));
                result.add(ValueFactory.create(ValueType.INT8U, outputAssembly.getEndianess().equals("big") ? 1L : 0L, "Fsst"));
                for(Iterator itVirtualModules = outputAssembly.getVirtualModules().iterator(); itVirtualModules.hasNext(); dataType = null) {
                    dataType = (OutputDataType)itVirtualModules.next();
                    result.add(ValueFactory.create(ValueType.INT8U, 64L, "InputModule"));
                    result.add(ValueFactory.create(ValueType.INT8U, dataType.getSize(), "DataPointsOutputModule"));
                    result.add(ValueFactory.create(ValueType.INT8U, dataType.getKind(), "DataTypeOutputModule"));
                }
            }
        }
        return result;
    }
}
