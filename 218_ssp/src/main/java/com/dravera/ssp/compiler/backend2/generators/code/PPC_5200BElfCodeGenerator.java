package com.dravera.ssp.compiler.backend2.generators.code;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorB;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32RelaEntry;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.EElfAlgorithmTypes;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend2.model.elf.ppc_32.PPC_5200BFile;
import com.dravera.ssp.compiler.backend2.model.elf.ppc_32.PPC_RelocationTypes;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunction;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.common.tools.files.FileNameHandler;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PPC_5200BElfCodeGenerator extends AElfCodeGeneratorBase {

    public PPC_5200BElfCodeGenerator(IMakeFileGeneratorB makeFileGeneratorB, CompilerVariations compilerVariations) {
        super(makeFileGeneratorB, compilerVariations);
    }

    @Override
    protected void loadCode(ICCodeListing listing) throws IOException {
        PPC_5200BFile elfFile = createBinaryFile(listing);
        binaryData = readBinaryData(elfFile);
        systemFunctions = buildSystemFunctionList(elfFile, binaryData);
    }

    @Override
    protected long readStackUsage(ICodeListingBase listing) {
        // Always 0 for this architecture.
        return 0;
    }

    /**
     * Returns the binary file.
     *
     * @param listing The corresponding code listing.
     * @return The binary file.
     */
    private PPC_5200BFile createBinaryFile(ICCodeListing listing) throws IOException {
        // The shortened name is built for ".o" and ".o" is then appended again, so the path must
        // match how the makefile names its object files.
        String fileNameConform = FileNameHandler.getShortenedFileName(listing.getPouName().toLowerCase(), ".o", variations);
        String filePath = makeFileGenerator.getWorkingDirectory() + fileNameConform + ".o";
        return new PPC_5200BFile(filePath);
    }

    /**
     * Returns the binary data as a list of its physical bytes.
     *
     * @param elfFile The corresponding elf binary file.
     * @return The read binary data in byte representation.
     * @throws IOException The exception in case of failed read.
     */
    List<Integer> readBinaryData(PPC_5200BFile elfFile) throws IOException {
        ElfBinaryData elfBinaryData = elfFile.getBinaryData();

        // Copied into a mutable list so that the ADDR16_LO patching below can write into it
        // without touching the ELF model.
        return new ArrayList<>(elfBinaryData);
    }

    /**
     * Returns a list with adjusted system function offsets, algorithm fields and adjusted code at the corresponding offsets.
     *
     * @param elfFile    The corresponding elf binary file.
     * @param binaryData The corresponding binary data to be adjusted.
     * @return The adjusted system function list.
     * @throws IOException The exception in case of failed read.
     */
    private ISystemFunctionList buildSystemFunctionList(PPC_5200BFile elfFile, List<Integer> binaryData) throws IOException {
        Elf32RelocationTable relocs = elfFile.getRelocationTable();
        ISystemFunctionList systemFunctionList = new SystemFunctionList();
        ISystemFunctionList adjustedSystemFunctionList;

        if (relocs != null) {
            Elf32RelaEntry entry;

            for (int i = 0; i < relocs.size(); i++) {
                entry = (Elf32RelaEntry) relocs.get(i);

                int entryIdx = entry.getType();

                byte[] value;
                // Reads the four bytes at the relocation offset; an offset within 3 bytes of the
                // end throws IndexOutOfBoundsException. The value array is never used afterwards.
                int offset = entry.getOffset();
                value = new byte[]{
                        binaryData.get(offset).byteValue(),
                        binaryData.get(offset + 1).byteValue(),
                        binaryData.get(offset + 2).byteValue(),
                        binaryData.get(offset + 3).byteValue()
                };

                // Every relocation symbol must name an ESystemFunctionList constant in upper case;
                // any other symbol makes valueOf throw IllegalArgumentException.
                ESystemFunctionList systemFunction = ESystemFunctionList.valueOf(entry.getSymbolName().toUpperCase());

                ISystemFunctionEntry systemFunctionEntry = new SystemFunctionEntry(systemFunction);
                systemFunctionEntry.setOffset(offset);
                systemFunctionEntry.setAddendum(entry.getAddend());

                EElfAlgorithmTypes algorithm = PPC_RelocationTypes.getAlgorithm(entryIdx);

                if (algorithm == null) {
                    throw new InternalCompilerException("Could not find algorithm type.");
                }

                systemFunctionEntry.setAlgorithm(algorithm.getId());

                // PPC specific: modify code in case of ADDR16_LO
                if (systemFunctionEntry.getAlgorithm() == EElfAlgorithmTypes.R_PPC_ADDR16_LO.getId()) {
                    // keep the low two bits of the byte two positions before the offset and set 0x60
                    int adjustedBinaryCode = binaryData.get(offset - 2) & 0x03;
                    // Keeps the low two bits of the byte two positions before the offset and sets
                    // its upper bits to 0x60. Example: 0x3B becomes 0x63. This requires offset to
                    // be at least 2.
                    adjustedBinaryCode |= 0x60;

                    binaryData.set(offset - 2, adjustedBinaryCode);
                }

                systemFunctionList.add(systemFunctionEntry);
            }

            // merge each R_PPC_ADDR16_HA (high adjusted) entry followed by an R_PPC_ADDR16_LO (low) entry into one entry
            adjustedSystemFunctionList = new SystemFunctionList();
            ISystemFunctionEntry nextElement;
            // Relies on relocation order: a HA entry is merged only when the LO entry for the same
            // pair comes right after it. Interleaved pairs are left unmerged.
            for (int i = 0; i < systemFunctionList.size(); i++) {
                ISystemFunctionEntry currentElement = systemFunctionList.get(i);
                nextElement = i + 1 < systemFunctionList.size() ? systemFunctionList.get(i + 1) : null;

                if (currentElement.getAlgorithm() == EElfAlgorithmTypes.R_PPC_ADDR16_HA.getId() && nextElement != null && nextElement.getAlgorithm() == EElfAlgorithmTypes.R_PPC_ADDR16_LO.getId()) {
                    ISystemFunction systemFunction = currentElement.getSystemFunction();
                    int offset = currentElement.getOffset();
                    int addendum = currentElement.getAddendum();
                    ISystemFunctionEntry entry1 = new SystemFunctionEntry(systemFunction);
                    entry1.setOffset(offset);
                    entry1.setAddendum(addendum);
                    // The merged entry keeps the HA offset and addend and uses algorithm id 0 to
                    // mark a combined high/low pair. The LO entry's own offset and addend are
                    // dropped.
                    entry1.setAlgorithm(0);

                    adjustedSystemFunctionList.add(entry1);
                    // Skips the LO entry that was just merged.
                    i++;
                } else {
                    adjustedSystemFunctionList.add(currentElement);
                }
            }

            // overwrite original list
            systemFunctionList = adjustedSystemFunctionList;
        }

        // With no relocation table the list is returned empty and the binary data is left
        // unpatched.
        return systemFunctionList;
    }
}
