/*
 * Produces the data result for a single POU. It combines the initializer as Intel HEX text, the
 * POU's data access ID, the caller's descriptor data and, where needed, LNS nodes built from that
 * data. Problems go into a per-call error list instead of being thrown, and if any are found the
 * call returns an MscPouDataError holding all of them instead of MscPouData. The byte calculator
 * is shared and keeps its own errors across calls, so only the errors it adds during this call are
 * copied.
 */
package com.dravera.ssp.compiler.backend.generators.data;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.generators.IPouDataGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsNode;
import com.dravera.ssp.compiler.backend.model.pouData.MscPouData;
import com.dravera.ssp.compiler.backend.model.pouData.MscPouDataError;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.ICalculateInitializerBytes;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EPouType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Creates the MSC data of a single POU.
 */
public class PouDataGenerator implements IPouDataGenerator {

    /**
     * Shared calculator whose error list grows across calls.
     */
    private final ICalculateInitializerBytes initializerBytes;
    
    private final Function<byte[], String> intelHexFormatter;
    
    /**
     * Errors of the current generatePouData call; a new list is started for each call.
     */
    private List<Exception> errors = new ArrayList<>();
    
    private final CompilerVariations variations;
    
    private final EChannelIDs channel;
    
    public PouDataGenerator(final ICalculateInitializerBytes initializerBytes, final Function<byte[], String> intelHexFormatter, final CompilerVariations variations, final EChannelIDs channel) {
        this.initializerBytes = initializerBytes;
        this.intelHexFormatter = intelHexFormatter;
        this.variations = variations; 
        this.channel = channel;
    }
    
    @Override
    public IMscPouDataResult generatePouData(final IMscAlignedData alignedData, final ICodeListingBase pouTemplateListing,
                    final IBackendDescriptorDataList descriptorData) {
        // Resetting the list here keeps errors from an earlier POU out of this result.
        this.errors = new ArrayList<>();
        /* POU access ID */
        if (pouTemplateListing.getDataAccessID() == null) {
          // A missing access ID is recorded but does not stop the call, so later steps can add
          // their own errors to the same result.
          this.errors.add(new InternalCompilerBackendException(String.format("The data access ID for POU `%s` is null.", pouTemplateListing.getPouName())));
        }

        final String pouName = pouTemplateListing.getPouName();
        // A null hex string means the conversion failed and has already recorded an error.
        final String intelHexInitData = initializerToHex((IInitializerTemplate) alignedData.getInitializers().getInstanceTemplateByName(pouTemplateListing.getPouName()));
        final List<IPouLnsNode> pouLnsNodes = createPouLnsNodes(alignedData, pouTemplateListing, descriptorData);
        /* Create an error object if we have an error */
        if(!this.errors.isEmpty()){
          return new MscPouDataError(this.errors, pouName);
        } else {
          // true and the access ID fill the positions where ConfigurationDataGenerator passes
          // false and its signature.
          return new MscPouData(pouName, this.channel, true, intelHexInitData, pouTemplateListing.getDataAccessID(), descriptorData, pouLnsNodes);
        }
    }

    /**
     * Converts the initializer data into intel hex string
     * @param initializerTemplate
     * @return INTEL-HEX string, or null if the template could not be converted
     */
    private String initializerToHex(final IInitializerTemplate initializerTemplate) {
        final byte[] initializerBytes;
        
        final IBackendInitializerTemplate backendInitializer;
        try {
            backendInitializer = InstanceDataConverter.castInitializerTemplate(initializerTemplate);
        } catch (InternalCompilerBackendException e) {
            this.errors.add(e);
            // Returning null skips the byte calculation, and the recorded error makes
            // generatePouData return an error result.
            return null;
        }

        // If the calculator already holds 2 errors from earlier POUs and adds 1 now, the count
        // here is 2, and skip(2) copies only the new error.
        final int errorCountBefore = this.initializerBytes.getErrors().size();
        initializerBytes = this.initializerBytes.calculateBytesFor(backendInitializer, this.variations.getTarget().getByteOrder());
        // Adds only the errors the calculator recorded during this call.
        this.initializerBytes.getErrors().stream().skip(errorCountBefore).forEach(this.errors::add);
        // The bytes are formatted even when the calculator reported errors; the error object then
        // replaces the result.
        String intelHexString = this.intelHexFormatter.apply(initializerBytes);

        return intelHexString;
    }
    
    
    /**
     * Creates the LNS nodes of a POU; the list is empty if a global LNS document
     * is generated or this is a function POU.
     * @param alignedData
     * @param codeListing
     * @param descriptorData
     * @return the LNS nodes of the POU
     */
    private List<IPouLnsNode> createPouLnsNodes(final IMscAlignedData alignedData, 
                                                final ICodeListingBase codeListing,
                                                final IBackendDescriptorDataList descriptorData) {
        // Function POUs never get LNS nodes.
        final boolean isFunctionPou = codeListing.getPouType() == EPouType.FUNCTION;
        
        List<IPouLnsNode> result;
        if(this.variations.needToGenerateGlobalLNSDocument() || isFunctionPou) {
            // Collections.emptyList returns an immutable list.
            result = Collections.emptyList();
        } else {
            final PouDataLnsGenerator pouDataLnsGenerator = new PouDataLnsGenerator();
            
            // The POU's default template supplies the protection state for its LNS nodes.
            final IInstanceTemplate pouTemplate = (IInstanceTemplate) alignedData.getDefaultTemplates().getInstanceTemplateByName(codeListing.getPouName());
            
            result = pouDataLnsGenerator.createPouLns(descriptorData, pouTemplate.getProtectionState());
        }
        return result;
    }
    
}
