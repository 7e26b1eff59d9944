/*
 * Produces the data result for a configuration's global variables. It collects descriptor entries
 * for the global template and then for each complex consumption and production, checking that
 * every consumption and production descriptor list ends near its template's size. It then turns
 * the global initializer into padded Intel HEX text. Descriptor entries come from the caller's
 * IDescriptorGenerator, bytes from the shared ICalculateInitializerBytes, and the hex text from
 * the formatter given at construction. Failures raised as InternalCompilerBackendException inside
 * the try block are returned as an MscPouDataError rather than thrown.
 */
package com.dravera.ssp.compiler.backend.generators.data;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.generators.IConfigurationDataGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorEntry;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsNode;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IInstanceTableLnsNode;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorDataList;
import com.dravera.ssp.compiler.backend.model.pouData.MscPouData;
import com.dravera.ssp.compiler.backend.model.pouData.MscPouDataError;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.ICalculateInitializerBytes;
import com.dravera.ssp.compiler.common.interfaces.IDescriptorGenerator;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * Creates the MSC data of the global variables, consumptions and productions of a configuration.
 */
public class ConfigurationDataGenerator implements IConfigurationDataGenerator {

    /**
     * Shared calculator; its hasErrors is checked right after the calculation below.
     */
    private final ICalculateInitializerBytes initializerBytes;
    /**
     * Turns the padded initializer bytes into the hex string stored in the result.
     */
    private final Function<byte[], String> intelHexFormatter;
    private final CompilerVariations variations;
    private IMscInstanceTable instanceTable;
    /**
     * Channel written into the MscPouData result.
     */
    private final EChannelIDs channel;

    public ConfigurationDataGenerator(final ICalculateInitializerBytes initializerBytes, final Function<byte[], String> intelHexFormatter,
            final CompilerVariations variations, final IMscInstanceTable instanceTable, final EChannelIDs channel) {
        this.initializerBytes = initializerBytes;
        this.intelHexFormatter = intelHexFormatter;
        this.variations = variations;
        this.instanceTable = instanceTable;
        this.channel = channel;
    }

    @Override
    public IMscPouDataResult generateConfigurationData(IMscAlignedData alignedData, String configurationName, IDescriptorGenerator descriptorGenerator) {
        IBackendDescriptorDataList descriptorData = new DescriptorDataList();

        // This check comes before the try block, so the exception reaches the caller instead of
        // becoming an error result.
        if (alignedData == null) {
            throw new InternalCompilerException("aligned data has not been created!");
        }

        /* POU signature */
        String pouSignature;

        try {
            /* POU signature */
            pouSignature = "[#" + configurationName + PredefinedTemplateNames.GLOBAL_VARIABLES + "#]";

            /* global templates */
            IBackendInstanceTemplate globalInstanceTemplate = InstanceDataConverter
                    .castInstanceTemplate((IInstanceTemplate) alignedData.getGlobalTemplates().getInstanceTemplateByName(PredefinedTemplateNames.GLOBAL_VARIABLES.toString()));
            IBackendInitializerTemplate initializerTemplate = InstanceDataConverter.castInitializerTemplate(
                    (IInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName(PredefinedTemplateNames.GLOBAL_VARIABLES.toString()));

            /* first store global variables descriptor data */
            descriptorData.addAll(descriptorGenerator.create(globalInstanceTemplate, configurationName));

            /* consumptions */
            for (IInstanceTemplate consumption : (Collection<IInstanceTemplate>) (Collection) alignedData.getComplexConsumptions().getElements()) {
                IBackendInstanceTemplate consumptionTemplate = InstanceDataConverter.castInstanceTemplate(consumption);
                IBackendDescriptorDataList consumptionData = descriptorGenerator.create(consumptionTemplate, configurationName);
                final int consumptionDataSize = consumptionData.size();
                if (consumptionDataSize > 0) {
                    // Only the end of the last entry is compared with the template size.
                    IBackendDescriptorEntry lastConsumptionDataEntry = consumptionData.get(consumptionDataSize - 1);
                    if (lastConsumptionDataEntry != null) {
                        long lastEntryEndPosition = 0;
                        // For arrays the end is the offset plus element size times count; for
                        // example, offset 8, size 2 and 3 elements end at 14.
                        if (lastConsumptionDataEntry.getNumberOfElements() > 1) { // an actual array
                            lastEntryEndPosition = lastConsumptionDataEntry.getOffset() + (lastConsumptionDataEntry.getDataSize() * lastConsumptionDataEntry.getNumberOfElements());
                        } else {
                            lastEntryEndPosition = lastConsumptionDataEntry.getOffset() + lastConsumptionDataEntry.getDataSize();
                        }

                        // With a template size of 16 and an end of 14 the difference is 2 and
                        // passes; an end of 12 gives 4 and throws.
                        final long consumptionSizeDifference = consumptionTemplate.getSize() - lastEntryEndPosition;
                        if (consumptionSizeDifference > 3) { // up to 3 bytes of difference are allowed
                            throw new InternalCompilerBackendException("Size of consumption descriptors is different from intializer data size");
                        }
                    }
                }
                descriptorData.addAll(consumptionData);
            }

            /* productions */
            for (IInstanceTemplate production : (Collection<IInstanceTemplate>) (Collection) alignedData.getComplexProductions().getElements()) {
                IBackendInstanceTemplate productionTemplate = InstanceDataConverter.castInstanceTemplate(production);
                IBackendDescriptorDataList productionDescriptorData = descriptorGenerator.create(productionTemplate, configurationName);
                final int productionDataSize = productionDescriptorData.size();
                if (productionDataSize > 0) {
                    IBackendDescriptorEntry lastProductionDataEntry = productionDescriptorData.get(productionDataSize - 1);
                    if (lastProductionDataEntry != null) {
                        long lastEntryEndPosition = 0;
                        if (lastProductionDataEntry.getNumberOfElements() > 1) { // an actual array
                            lastEntryEndPosition = lastProductionDataEntry.getOffset() + (lastProductionDataEntry.getDataSize() * lastProductionDataEntry.getNumberOfElements());
                        } else {
                            lastEntryEndPosition = lastProductionDataEntry.getOffset() + lastProductionDataEntry.getDataSize();
                        }

                        final long productionSizeDifference = productionTemplate.getSize() - lastEntryEndPosition;
                        if (productionSizeDifference > 3) { // up to 3 bytes of difference are allowed
                            throw new InternalCompilerBackendException("Size of production descriptors is different from intializer data size");
                        }
                    }
                }
                descriptorData.addAll(productionDescriptorData);
            }

            /* global init data */
            if (globalInstanceTemplate.getSize() != initializerTemplate.getSize()) {
                throw new InternalCompilerBackendException("Size of template does not fit to size of initializer data: " + PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
            } else {
                final String pouName = PredefinedTemplateNames.GLOBAL_VARIABLES.toString();

                // Bytes are laid out in the target's byte order, taken from the compiler
                // variations.
                byte[] initializerBytes = this.initializerBytes.calculateBytesFor(initializerTemplate, this.variations.getTarget().getByteOrder());

                // hasErrors reports the calculator's whole error list, which includes errors from
                // earlier calls.
                if (this.initializerBytes.hasErrors()) {
                    throw new InternalCompilerBackendException(String.format("Error while calculating initializer bytes for POU `%s`", pouName));
                }

                /*
                 * Pad the initializer bytes to the combined size of the global templates, consumptions and productions.
                 */
                byte[] paddedInitializerBytes = Arrays.copyOf(initializerBytes, (int) alignedData.getGlobalTemplates().getSize() + (int) alignedData.getConsumptions().getSize()
                        + (int) alignedData.getProductions().getSize());
                // The hex text covers the padded buffer. With globals of 12, consumptions of 8 and
                // productions of 4 bytes the buffer is 24 bytes, so Arrays.copyOf gives a 12-byte
                // initializer 12 trailing zero bytes, and a longer one would be cut to 24.
                String intelHexString = this.intelHexFormatter.apply(paddedInitializerBytes);
                List<IPouLnsNode> lnsNodes = new ArrayList<>(); // no lns nodes by default
                // LNS nodes are built only when no global LNS document is generated, from the
                // instance table's LNS node and the full descriptor list built above.
                if (!this.variations.needToGenerateGlobalLNSDocument()) {
                    final IInstanceTableLnsNode instanceTableLns = this.instanceTable.getInstanceTable().getInstanceLns();
                    PouDataLnsGenerator pouDataLnsGenerator = new PouDataLnsGenerator(this.instanceTable.getInstanceTable());
                    lnsNodes = pouDataLnsGenerator.createGlobalLns(descriptorData, instanceTableLns);
                }
                // The result name is the configuration name followed by the global variables name.
                // The signature goes where PouDataGenerator passes a POU's data access ID.
                return new MscPouData(configurationName + PredefinedTemplateNames.GLOBAL_VARIABLES, this.channel, false, intelHexString, pouSignature, descriptorData, lnsNodes);
            }
        } catch (InternalCompilerBackendException e) {
            // Any backend exception from the steps above, including a failed size check, ends
            // generation and is reported under the GLOBAL_VARIABLES constant's name().
            List<Exception> errors = new ArrayList<>();
            errors.add(e);
            return new MscPouDataError(errors, PredefinedTemplateNames.GLOBAL_VARIABLES.name());
        }
    }
    
}
