/*
 * Turns a POU code listing into an IMscPouCodeResult for one CPU architecture, and catches any
 * Exception into an error result instead of throwing it. Listings that already carry precompiled
 * binary code are unpacked here. The block for the target is found, its resolve rows are mapped
 * onto system function entries, and the POU metadata is copied over. Any other listing goes to the
 * subclass through getPouCodeResults. Afterwards a successful MscPouCode gets its stack usage
 * settled, and both paths share the error list that addError fills.
 */
package com.dravera.ssp.compiler.backend2.generators.code;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorB;
import com.dravera.ssp.compiler.backend.interfaces.generators.IPouCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCodeError;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeBlock;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.IFunctionResolveRow;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.util.ArrayList;
import java.util.List;

public abstract class ACodeGenerator implements IPouCodeGenerator {

    /**
     * Created on first use by getErrors or addError. getErrors hands out this same list, so a
     * caller holding it sees errors added later.
     */
    private List<Exception> errors;
    private ECpuArchitecture target;
    /**
     * ARM_32ElfCodeGenerator reads its working directory from this to find the object and stack
     * usage files.
     */
    protected final IMakeFileGeneratorB makeFileGenerator;

    public ACodeGenerator(ECpuArchitecture target, IMakeFileGeneratorB makeFileGenerator) {
        this.target             = target;
        this.makeFileGenerator  = makeFileGenerator;
    }

    public List<Exception> getErrors() {
        if (errors == null) {
            errors = new ArrayList<>();
        }
        return errors;
    }

    protected void addError(Exception error) {
        if (errors == null) {
            errors = new ArrayList<>();
        }
        errors.add(error);
    }

    public ECpuArchitecture getTarget() {
        return target;
    }

    /**
     * Returns an MscPouCodeError instead of throwing. Null arguments, an unknown system function,
     * a missing code block and any exception from getPouCodeResults all land in the catch below,
     * which records it and wraps every error collected so far.
     */
    @Override
    public IMscPouCodeResult generateCode(ICodeListingBase cl, IMscAlignedData alignedData) {
        IMscPouCodeResult pouCodeResult;
        try {
            if(cl == null)
                throw new InternalCompilerBackendException("Parameter codeListing is null!");
            if(alignedData == null)
                throw new InternalCompilerBackendException("Parameter alignedData is null!");

            // Binary listings bypass the subclass and are assembled directly from the stored code
            // block.
            if(cl instanceof IBinaryCodeListing) {
                IBinaryCodeListing binaryCl = (IBinaryCodeListing) cl;

                MscPouCode mscPouCode = new MscPouCode();
                mscPouCode.setPouName(binaryCl.getPouName());
                mscPouCode.setCodeType(binaryCl.getCodeType());
                mscPouCode.setPouType(binaryCl.getPouType());
                mscPouCode.setTarget(target);
                mscPouCode.setCodeAccessID(binaryCl.getCodeAccessID());

                // Throws when no block exists for the target, which ends in the error result.
                IBinaryCodeBlock cb = findCodeBlock(binaryCl);
                mscPouCode.setBinaryCode(cb.getCode());

                SystemFunctionList sfl = new SystemFunctionList();
                // The double cast re-types the list without checking its elements, so an element
                // of another type fails only when the loop assigns it to row.
                List<IFunctionResolveRow> rows = (List<IFunctionResolveRow>) (List) cb.getResolveRows();
                for (IFunctionResolveRow row : rows) {
                    try {
                        String sfAsName = row.getFunctionId();
                        ESystemFunctionList emc = null;
                        // Linear, case-insensitive search of the enum by function name, where the
                        // first match wins; a lower-case row id still matches an upper-case
                        // getFunctionname.
                        for (ESystemFunctionList e : ESystemFunctionList.values()) {
                            if(e.getFunctionname().equalsIgnoreCase(sfAsName)) {
                                emc = e;
                                break;
                            }
                        }

                        if (emc != null) {
                            SystemFunctionEntry sfe = new SystemFunctionEntry(emc);
                            // Offset and addendum are narrowed to int by a cast.
                            sfe.setOffset((int) row.getOffset());
                            sfe.setAddendum((int) row.getAddendum());
                            sfe.setAlgorithm(row.getAlgorithm());
                            sfl.add(sfe);

                        } else {
                            throw new InternalCompilerBackendException("Systemfunction doesn't exist!");
                        }
                    } catch (IllegalArgumentException e) {
                        throw new InternalCompilerBackendException("Systemfunction doesn't exist!");
                    }
                }

                mscPouCode.setSystemFunctionList(sfl);
                pouCodeResult = mscPouCode;
            } else {
                pouCodeResult = getPouCodeResults(cl);
            }

            // Results from either path get their stack usage settled here; results of other types
            // skip this.
            if(pouCodeResult instanceof MscPouCode) {
                MscPouCode mscPouCode = (MscPouCode) pouCodeResult;
                // On x86_32_elf the stack usage is always forced to 0, overwriting any value the
                // subclass set.
                if (target == ECpuArchitecture.x86_32_elf) {
                    ((MscPouCode) mscPouCode).setStackUsage(0);

                } else {
                    // On other targets a 0 is replaced by the size of the stack template named
                    // like the POU. It stays 0 when the lookup gives no BackendInstanceTemplate,
                    // including when it gives null.
                    if (mscPouCode.getStackUsage() == 0) {
                        long size = 0;
                        IInstanceTemplate stackTemplate = (IInstanceTemplate) alignedData.getStackTemplates().getInstanceTemplateByName(cl.getPouName());
                        if(stackTemplate instanceof BackendInstanceTemplate) {
                            size = ((BackendInstanceTemplate)stackTemplate).getSize();
                        }
                        ((MscPouCode) mscPouCode).setStackUsage(size);
                    }
                }
            }
        } catch (Exception e) {
            // addError creates the list if needed, so this.errors is non-null on the next line.
            this.addError(e);
            pouCodeResult = new MscPouCodeError(this.errors);
        }

        return pouCodeResult;
    }

    /**
     * Called only for listings that are not IBinaryCodeListing; it must return the POU result or
     * throw.
     */
    protected abstract IMscPouCodeResult getPouCodeResults(ICodeListingBase codeListingBase) throws InternalCompilerBackendException;

    /**
     * Looks the block up by the target's enum name. For ppc5200B_elf, x86_32_elf and arm_32_elf
     * the lookup is repeated under that constant's name, cf5480_elf gets no second try, and any
     * other target throws. A block still missing after that also throws.
     */
    private IBinaryCodeBlock findCodeBlock(IBinaryCodeListing binaryCl) throws InternalCompilerBackendException {
        IBinaryCodeBlock cb = binaryCl.getCode(target.name());
        if (cb == null) {
            switch (target) {
                case cf5480_elf:    break;  // nothing to do ...

                case ppc5200B_elf:
                    cb = binaryCl.getCode(ECpuArchitecture.ppc5200B_elf.name());
                    break;

                case x86_32_elf:
                    cb = binaryCl.getCode(ECpuArchitecture.x86_32_elf.name());
                    break;

                case arm_32_elf:
                    cb = binaryCl.getCode(ECpuArchitecture.arm_32_elf.name());
                    break;

                default: {
                    throw new InternalCompilerBackendException("ACodeGenerator: target does not exist!");
                }
            }
        }

        if(cb == null) {
            throw new InternalCompilerBackendException("There exists no pre compiled code for this target!");
        }
        return cb;
    }


}
