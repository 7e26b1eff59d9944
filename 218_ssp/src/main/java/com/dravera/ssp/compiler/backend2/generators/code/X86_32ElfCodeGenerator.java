/*
 * Pulls the machine code and system-function call sites for one POU out of an x86 32-bit ELF
 * object file. loadCode opens "<working dir><shortened lowercased POU name>.o", requires exactly
 * one POU symbol, and copies that POU's bytes into binaryData. It then converts each REL
 * relocation inside the POU into a SystemFunctionEntry. Because REL entries carry no addend field,
 * each addend is read from the four code bytes being relocated. So binaryData must be filled
 * before collectSystemFunctions runs. This target reports a stack usage of zero.
 */
package com.dravera.ssp.compiler.backend2.generators.code;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorB;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32RelEntry;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.EElfAlgorithmTypes;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend2.model.elf.util.Endianess;
import com.dravera.ssp.compiler.backend2.model.elf.util.EndianessType;
import com.dravera.ssp.compiler.backend2.model.elf.x86_32.X86_32File;
import com.dravera.ssp.compiler.backend2.model.elf.x86_32.X86_32RelocationTypes;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.common.tools.files.FileNameHandler;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class X86_32ElfCodeGenerator extends AElfCodeGeneratorBase {

    public X86_32ElfCodeGenerator(IMakeFileGeneratorB makeFileGenerator, CompilerVariations variations) {
        super(makeFileGenerator, variations);
    }

    @Override
    protected void loadCode(ICCodeListing clStructure) throws IOException {
        X86_32File elfFile = loadElfFile(clStructure);

        List<PouInfo> pouInfos = collectPouInfos(elfFile.getSymbolTable());

        if (pouInfos.size() != 1) {
            // more than one function or no function => crash ...
            // exactly one POU is expected
            throw new InternalCompilerException("Could not read file!");
        }

        PouInfo pouInfo = pouInfos.get(0);

        // This must run before collectSystemFunctions, which reads addends out of these bytes.
        binaryData = readPouBytes(elfFile, pouInfo);

        systemFunctions = collectSystemFunctions(
                elfFile, binaryData, pouInfo);
    }

    private X86_32File loadElfFile(ICCodeListing clStructure) throws IOException {
        String compressedPouName = FileNameHandler.getShortenedFileName(
                clStructure.getPouName().toLowerCase(),
                ".o",
                variations);

        String elfFilePath = makeFileGenerator.getWorkingDirectory() + compressedPouName + ".o";
        X86_32File elfFile = new X86_32File(elfFilePath);

        return elfFile;
    }

    private List<Integer> readPouBytes(X86_32File elfFile,
                                       PouInfo pouInfo) throws IOException {

        ElfBinaryData elfBinaryData = elfFile.getBinaryData();

        List<Integer> elfBinaryList = new ArrayList<>(elfBinaryData);
        // The copy is narrowed to start inclusive, end exclusive. All relocation offsets below
        // index into this slice.
        return elfBinaryList.subList(pouInfo.getStartAddress(),
                pouInfo.getEndAddress());
    }

    /**
     * Call sites are relative to the POU start. The addend is taken from the relocated bytes, as
     * REL-type ELF relocations require, rather than from the entry.
     */
    private ISystemFunctionList collectSystemFunctions(X86_32File elfFile,
                                                       List<Integer> pouBinary,
                                                       PouInfo pouInfo)
            throws IOException {

        Elf32RelocationTable relocationTable = elfFile.getRelocationTable();

        ISystemFunctionList result = new SystemFunctionList();

        if (relocationTable == null) {
            return result;
        }

        // The iterator assumes the table holds REL entries, which have offset, type and symbol but
        // no addend.
        Iterator<Elf32RelEntry> relEntries = relocationTable.iterator();

        while (relEntries.hasNext())
        {
            Elf32RelEntry relEntry = relEntries.next();

            int entryType = relEntry.getType();

            int entryLocation = relEntry.getOffset();

            // The inclusive range check mirrors the ColdFire generator. An entry at 0x4A in a POU
            // starting at 0x40 becomes relative offset 10.
            if (entryLocation < pouInfo.getStartAddress()
                    || entryLocation > pouInfo.getEndAddress())
            {
                continue;
            }

            // get entry location relative to start of pou
            entryLocation -= pouInfo.getStartAddress();

            // get addendum
            byte[] AddendumBytes = new byte[4];

            // Four bytes starting at the relative offset must exist in the slice. byteValue keeps
            // only the low 8 bits of each stored Integer.
            AddendumBytes[0] = pouBinary.get(entryLocation).byteValue();
            AddendumBytes[1] = pouBinary.get(entryLocation + 1).byteValue();
            AddendumBytes[2] = pouBinary.get(entryLocation + 2).byteValue();
            AddendumBytes[3] = pouBinary.get(entryLocation + 3).byteValue();

            // The bytes are read as a little-endian 32-bit integer. For example, bytes 10 00 00 00
            // give 16, and FC FF FF FF give -4.
            int addendum = Endianess.toInteger(AddendumBytes, 0,
                                               EndianessType.LittleEndian);

            // The uppercased symbol name must match an ESystemFunctionList constant, or valueOf
            // throws IllegalArgumentException. Here the constant is wrapped in a SystemFunction
            // before building the entry.
            ESystemFunctionList systemFunctionList = ESystemFunctionList.valueOf(relEntry.getSymbolName().toUpperCase());
            SystemFunction systemFunctionType = new SystemFunction(systemFunctionList);
            SystemFunctionEntry function = new SystemFunctionEntry(systemFunctionType);


            function.setOffset(entryLocation);
            function.setAddendum(addendum);

            // search for the algorithm object that is represented by entryType
            EElfAlgorithmTypes algorithm = X86_32RelocationTypes.getAlgorithm(entryType);
            // A relocation type with no mapped patch algorithm aborts compilation.
            if (algorithm != null) {
                function.setAlgorithm(algorithm.getId());
            }
            else {
                throw new InternalCompilerException("Could not find algorithm type.");
            }

            result.add(function);
        }

        return result;
    }

    /**
     * No ".su" file is read for this target, so the base class always receives 0.
     */
    @Override
    protected long readStackUsage(ICodeListingBase clStructure) {
        // stack usage is not determined for this target
        return 0;
    }
}
