/*
 * Pulls the machine code and system-function call sites for one POU out of a ColdFire/m68k 32-bit
 * ELF object file, and reads its stack usage from a companion ".su" file. loadCode opens "<working
 * dir><shortened lowercased POU name>.o", finds the single POU symbol, and copies that POU's byte
 * range into the inherited binaryData field. It then turns each RELA relocation that falls in that
 * range into a SystemFunctionEntry in systemFunctions. readStackUsage is independent of loadCode
 * and only needs the POU name.
 */
package com.dravera.ssp.compiler.backend2.generators.code;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorB;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32RelaEntry;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.EElfAlgorithmTypes;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend2.model.elf.m68k_32.M68k_32File;
import com.dravera.ssp.compiler.backend2.model.elf.m68k_32.M68k_RelocationTypes;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.common.tools.files.FileNameHandler;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CF_5480ElfCodeGenerator extends AElfCodeGeneratorBase {

    public CF_5480ElfCodeGenerator(IMakeFileGeneratorB makeFileGenerator, CompilerVariations variations) {
        super(makeFileGenerator, variations);
    }

    /**
     * Fills the inherited fields binaryData and systemFunctions. Both are derived from the same
     * PouInfo, so the bytes and the relocation offsets share one origin.
     */
    @Override
    protected void loadCode(ICCodeListing clStructure) throws IOException {
        M68k_32File elfFile = loadElfFile(clStructure);

        List<PouInfo> pouInfos = collectPouInfos(elfFile.getSymbolTable());

        // The object file must define exactly one POU. Zero or several POU symbols abort
        // compilation, because no single byte range could be chosen.
        if (pouInfos.size() != 1) {
            // more than one function or no function => crash ...
            // exactly one POU is expected
            throw new InternalCompilerException("Could not read file!");
        }

        PouInfo pouInfo = pouInfos.get(0);

        binaryData = readPouBytes(elfFile, pouInfos.get(0));

        systemFunctions = collectSystemFunctions(
                elfFile, binaryData, pouInfo);
    }

    private M68k_32File loadElfFile(ICCodeListing clStructure) throws IOException {
        // The name is lowercased before shortening. For example, POU "Motor" is looked up as the
        // shortened form of "motor" followed by ".o" in the make working directory.
        String compressedPouName = FileNameHandler.getShortenedFileName(
                clStructure.getPouName().toLowerCase(),
                ".o",
                variations);

        String elfFilePath = makeFileGenerator.getWorkingDirectory() + compressedPouName + ".o";
        M68k_32File elfFile = new M68k_32File(elfFilePath);

        return elfFile;
    }

    private List<Integer> readPouBytes(M68k_32File elfFile,
                                       PouInfo pouInfo) throws IOException {

        ElfBinaryData elfBinaryData = elfFile.getBinaryData();

        // The ELF bytes are copied into an ArrayList and then narrowed with subList, which is a
        // view of that copy. Its start is inclusive and its end exclusive, so start 0x40 and end
        // 0x80 yield 64 entries.
        List<Integer> elfBinaryList = new ArrayList<>(elfBinaryData);
        return elfBinaryList.subList(pouInfo.getStartAddress(),
                pouInfo.getEndAddress());
    }

    /**
     * Each relocation whose offset lies inside the POU becomes one system-function call site. Its
     * offset is made relative to the POU start, and its addend and patch algorithm come from the
     * relocation entry.
     */
    private ISystemFunctionList collectSystemFunctions(M68k_32File elfFile,
                                                       List<Integer> polBinary,
                                                       PouInfo pouInfo)
            throws IOException {

        Elf32RelocationTable relocationTable = elfFile.getRelocationTable();

        ISystemFunctionList result = new SystemFunctionList();

        // Without a relocation table the POU references no system functions, so an empty list is
        // returned rather than null.
        if (relocationTable == null) {
            return result;
        }

        for (int i = 0; i < relocationTable.size(); i++) {
            // This target's table is read as RELA entries, which carry their addend explicitly.
            // Any other entry class would fail this cast.
            Elf32RelaEntry relEntry
                    = (Elf32RelaEntry) relocationTable.get(i);

            int entryType = relEntry.getType();

            int entryLocation = relEntry.getOffset();

            // The bounds are inclusive at both ends. With start 0x40 and end 0x80, an entry at
            // 0x4A passes and becomes relative offset 10 after the subtraction below.
            if (entryLocation < pouInfo.getStartAddress()
                    || entryLocation > pouInfo.getEndAddress()) {
                // entry doesn't belong to the passed pou => continue
                continue;
            }

            // get entry location relative to start of pou
            entryLocation -= pouInfo.getStartAddress();
            // The relocation's symbol name, uppercased, must match an ESystemFunctionList constant
            // exactly. Otherwise Enum.valueOf throws IllegalArgumentException.
            ESystemFunctionList systemFunctionType = ESystemFunctionList.valueOf(relEntry.getSymbolName().toUpperCase());

            SystemFunctionEntry function = new SystemFunctionEntry(systemFunctionType);

            function.setOffset(entryLocation);
            // The addend is taken straight from the RELA entry rather than from the code bytes.
            function.setAddendum(relEntry.getAddend());

            // search for the algorithm object that is represented by entryType
            EElfAlgorithmTypes algorithm = M68k_RelocationTypes.getAlgorithm(entryType);
            // An ELF relocation type with no mapped patch algorithm aborts compilation instead of
            // silently dropping the call site.
            if (algorithm == null) {
                throw new InternalCompilerException("Could not find algorithm type.");
            }
            function.setAlgorithm(algorithm.getId());

            result.add(function);
        }

        return result;
    }

    @Override
    protected long readStackUsage(ICodeListingBase clStructure) {
        Long result = null;
        String compressedPouName = FileNameHandler.getShortenedFileName(
                clStructure.getPouName().toLowerCase(), ".su",
                variations);

        String stackUsageFilePath = makeFileGenerator.getWorkingDirectory()
                + compressedPouName + ".su";

        FileReader reader = null;

        // Unlike the ".su" path, this name is shortened from the POU name in its original case.
        // The comparison below ignores case, so the two still match.
        String compressedCFileName = FileNameHandler.getShortenedFileName(
                clStructure.getPouName(), ".c",
                variations);

        try {
            File   stackUsageFile = new File(stackUsageFilePath);
            reader = new FileReader(stackUsageFile);

            BufferedReader buf = new BufferedReader(reader);
            try {
                String line;
                while ((line = buf.readLine()) != null) {
                    String[] lineCells = line.split("\t");

                    // A single malformed line fails the whole read, even if a valid matching line
                    // appears elsewhere.
                    if (lineCells == null || lineCells.length != 3) {
                        throw new InternalCompilerException("Stack usage has different format than expected for POU \""
                                                    + clStructure.getPouName()
                                                    + "\"!");
                    }

                    // Only the text before the first dot is compared. For example, the cell
                    // "motor.c:12:6:motor" reduces to "motor".
                    String fileName = lineCells[0].split("\\.")[0];

                    if (fileName.equalsIgnoreCase(compressedCFileName)) {
                        // A later matching line overwrites an earlier one. A non-numeric second
                        // cell throws NumberFormatException.
                        result = Long.valueOf(lineCells[1]);
                    }
                }

            }
            finally {
                buf.close();
            }
        }
        catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException and must be caught first. This
            // lets a missing file get its own message.
            throw new InternalCompilerException("Could not find stack usage file for POU \""
                                        + clStructure.getPouName() + "\"!");
        }
        catch (IOException e) {
            throw new InternalCompilerException("Could not read stack usage file for POU \""
                                        + clStructure.getPouName() + "\"!");
        }
        finally {
            // close stream
            try {
                if (reader == null) {
                    throw new InternalCompilerException("Could not read file.");
                }
                reader.close();
            }
            catch (IOException e) {
                throw new InternalCompilerException("Could not read stack usage file for POU \""
                                            + clStructure.getPouName() + "\"!");
            }
        }

        return alignTo4(result);
    }
}
