/*
 * Shared ELF-based code generation. C listings are only registered with the make-file generator,
 * and later the subclass's loadCode reads an object file so that its bytes become an Intel hex
 * string inside an MscPouCode. generateHeader clears binaryData and systemFunctions, then
 * registers the fixed system headers and every header file of the aligned data's templates.
 * getPouCodeResults relies on loadCode to fill binaryData and systemFunctions before they are
 * read, and on readStackUsage for the stack size. collectPouInfos and alignTo4 help subclasses
 * read ELF function symbols and stack sizes.
 */
package com.dravera.ssp.compiler.backend2.generators.code;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorB;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCodeError;
import com.dravera.ssp.compiler.backend.utils.Hex2IntelConv;
import com.dravera.ssp.compiler.backend2.interfaces.generators.IElfCodeGenerator;
import com.dravera.ssp.compiler.backend2.model.ccode.CHeaderStringsB;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32SymbolTable;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32SymbolTableEntry;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.ETemplateListType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AElfCodeGeneratorBase extends ACodeGenerator implements IElfCodeGenerator {
    private static final Logger logger = Logger.getLogger(AElfCodeGeneratorBase.class);

    protected String binaryCode = null ;
    protected String codeAccessId = null;
    /**
     * Both fields are filled by loadCode and cleared by reset, and getPouCodeResults reads them
     * only after loadCode has run.
     */
    protected ISystemFunctionList systemFunctions = null;
    protected List<Integer> binaryData = null;
    /**
     * Supplies the target architecture to the base constructor and is passed to FileNameHandler
     * when subclasses build file names.
     */
    protected CompilerVariations variations;

    public AElfCodeGeneratorBase(IMakeFileGeneratorB makeFileGenerator, CompilerVariations variations) {
        super(variations.getTarget(), makeFileGenerator);
        this.variations = variations;
    }

    /**
     * Order matters: reset runs first so a byte list or relocation list from the previous POU is
     * not reused, then come the fixed system headers, then the template headers.
     */
    @Override
    public void generateHeader(IMscAlignedData alignedData, IMakeFileGeneratorB makeFileGenerator) {
        reset();
        registerSystemHeaders(makeFileGenerator);
        registerHeaders(alignedData, makeFileGenerator);
    }

    /**
     * A null listing is rejected with the same message as a wrong type. Otherwise the listing is
     * only registered and no code is produced here.
     */
    @Override
    public void generateC(ICCodeListing cCodeListing, IMakeFileGeneratorB makeFileGenerator) {
        if (cCodeListing != null) {
            makeFileGenerator.registerCFile(cCodeListing);
        } else {
            throw new InternalCompilerException("Wrong type of ICodeListingBase");
        }
    }

    /**
     * getErrors().size() counts every error recorded on this generator, not only this call's, so
     * one earlier error turns this result into an MscPouCodeError too.
     */
    @Override
    public IMscPouCodeResult getPouCodeResults(ICodeListingBase codeListingBase) {
        IMscPouCodeResult result;
        if (codeListingBase instanceof ICCodeListing) {
            ICCodeListing cCodeListing = (ICCodeListing) codeListingBase;
            // This must run before the result is built, because it calls loadCode, which sets
            // binaryData and systemFunctions. An InternalCompilerException from loadCode is not
            // caught here and reaches the catch in generateCode.
            String binaryCode = generateBinaryString(cCodeListing);
            String codeAccessId = readCodeAccessId(cCodeListing);
            if (this.getErrors().size() != 0){
                result = new MscPouCodeError(this.getErrors());
            } else {
                MscPouCode mscPouCode = new MscPouCode();
                mscPouCode.setBinaryCode(binaryCode);
                mscPouCode.setSystemFunctionList(systemFunctions);
                mscPouCode.setCodeAccessID(codeAccessId);
                // readStackUsage is skipped whenever errors exist, so its own failures cannot mask
                // earlier ones.
                mscPouCode.setStackUsage(readStackUsage(codeListingBase));
                result = mscPouCode;
            }
            // Set on both result kinds, so an error result still names its POU, target and types.
            result.setTarget(this.getTarget());
            result.setCodeType(codeListingBase.getCodeType());
            result.setPouType(codeListingBase.getPouType());
            result.setPouName(codeListingBase.getPouName());

        } else {
            throw new InternalCompilerException("Wrong type of ICodeListingBase");
        }
        return result;
    }

    private void registerHeaders(IMscAlignedData alignedData, IMakeFileGeneratorB makeFileGenerator) {
        // The four template lists are merged into one, so the header files of default, global,
        // production and consumption templates are all registered. Templates whose header list is
        // null are skipped.
        IBackendInstanceTemplateList instanceTemplatesList = new BackendInstanceTemplateList<>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
        instanceTemplatesList.mergeWithList(alignedData.getDefaultTemplates());
        instanceTemplatesList.mergeWithList(alignedData.getGlobalTemplates());
        instanceTemplatesList.mergeWithList(alignedData.getProductions());
        instanceTemplatesList.mergeWithList(alignedData.getConsumptions());

        // The raw casts re-type the elements without checking them.
        for (IInstanceTemplate instanceTemplate : (Collection<IInstanceTemplate>) (Collection) instanceTemplatesList.getElements()) {
            if (instanceTemplate.getHeaderFiles() != null) {
                for (IInstanceHeaderFile instanceHeaderFile : (ArrayList<IInstanceHeaderFile>) (ArrayList) instanceTemplate.getHeaderFiles()) {
                    makeFileGenerator.registerHeaderFile(instanceHeaderFile);
                }
            }
        }
    }

    private void registerSystemHeaders(IMakeFileGeneratorB makeFileGenerator) {
        // The five headers come from CHeaderStringsB. An IOException while reading any of them is
        // rethrown unchecked with only its message, and headers registered before it stay
        // registered.
        try {
            makeFileGenerator.registerSystemHeader("common_define", ".h", CHeaderStringsB.getCommonDefine());
            makeFileGenerator.registerSystemHeader("iec_basictypes", ".h", CHeaderStringsB.getIecBasictypes());
            makeFileGenerator.registerSystemHeader("ircr", ".h", CHeaderStringsB.getIlcr());
            makeFileGenerator.registerSystemHeader("systemfunctions", ".h", CHeaderStringsB.getSystemfunctions());
            makeFileGenerator.registerSystemHeader("fixedPointArithmetic", ".h", CHeaderStringsB.getFixedPointArithmetic());
        } catch (IOException e) {
            throw new InternalCompilerException(e.getMessage());
        }
    }

    private String generateBinaryString(ICCodeListing codeListing) {
        // Stays empty when loadCode or the conversion fails with an IOException. The error is
        // recorded, and getPouCodeResults then returns an error result.
        String code = "";
        try {
            loadCode(codeListing);
            code = Hex2IntelConv.makeIntelHexString(binaryData, false);
            // The byte dump formats every byte, so it is built only at debug level.
            if (logger.isDebugEnabled()) {
                logGeneratedCode(codeListing, binaryData);
            }
        } catch (IOException e) {
            this.addError(e);
        }
        return code;
    }

    /**
     * Must set binaryData and systemFunctions for the POU in the listing.
     */
    protected abstract void loadCode(ICCodeListing codeListing) throws IOException;

    /**
     * The result becomes the MscPouCode stack usage. ACodeGenerator keeps a nonzero value, forces
     * 0 on x86_32_elf, and looks up a template size when the value is 0.
     */
    protected abstract long readStackUsage(ICodeListingBase codeListingBase);

    private String readCodeAccessId(ICCodeListing cCodeListing) {
        String codeAccessId = cCodeListing.getCodeAccessID();
        return codeAccessId;
    }

    /**
     * Bytes 1 and 255 produce "Generated code of P: 0x01, 0xff". The trailing comma is deleted
     * afterwards; with no bytes the colon is deleted instead.
     */
    private void logGeneratedCode(ICCodeListing codeListingBase, List<Integer> binaryData) {
        StringBuilder builder = new StringBuilder();
        builder.append(
                String.format("Generated code of %s:", codeListingBase.getPouName())
        );
        for (Integer value: binaryData) {
            builder.append(
                    String.format(" 0x%02x,", value)
            );
        }
        builder.deleteCharAt(builder.length() - 1);
        logger.debug(builder);
    }

    /**
     * Only function symbols with "__impl__" in the name become PouInfo entries, spanning from
     * value to value plus size; value 0x40 and size 0x20 give 0x40 to 0x60. A function symbol with
     * a null or empty name aborts the scan, and non-function symbols are ignored.
     */
    protected List<PouInfo> collectPouInfos(Elf32SymbolTable symbolTable) {
        List<PouInfo> functions = new ArrayList<>();
        for (Elf32SymbolTableEntry entry : symbolTable) {
            if (entry.isFunction()) {
                if (entry.getName() != null && !entry.getName().isEmpty()) {
                    if (entry.getName().contains("__impl__")) {
                        functions.add(new PouInfo(entry.getName(), entry.getValue(), entry.getValue() + entry.getSize()));
                    }
                } else {
                    throw new InternalCompilerException("unknown POU in ELF found");
                }
            }
        }
        return functions;
    }

    /**
     * Non-static inner class for one function symbol: its name, its first address and the address
     * just past its last byte.
     */
    class PouInfo {
        private final String name;
        private final int startAddress;
        private final int endAddress;

        public PouInfo(String name, int startAddress, int endAddress) {
            this.name = name;
            this.startAddress = startAddress;
            this.endAddress = endAddress;
        }

        public String getName() {
            return name;
        }

        public int getEndAddress() {
            return endAddress;
        }

        public int getStartAddress() {
            return startAddress;
        }
    }

    /**
     * Clears the per-POU results; the error list is not touched.
     */
    protected void reset() {
        systemFunctions = null;
        binaryData = null;
    }

    /**
     * Rounds a non-negative size up to a multiple of 4: 13 has phase 1 and becomes 16, while 16
     * stays 16.
     */
    protected static long alignTo4(long size) {
        long value = size;
        long phase = size % 4;
        if(phase != 0) {
            value += (4 - phase);
        }
        return value;
    }
}
