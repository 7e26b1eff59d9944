/*
 * Extracts the machine code of one compiled POU from its ARM 32-bit ELF object file, together with
 * the system function relocations inside it and the stack usage reported for it. loadCode opens
 * the object file named after the POU in the make-file generator's working directory and requires
 * exactly one __impl__ function symbol. It copies that function's byte range into binaryData and
 * turns the relocations in that range into SystemFunctionEntry objects. readStackUsage separately
 * parses the matching .su file and rounds the value up to a multiple of 4. The base class combines
 * both in getPouCodeResults.
 */
package com.dravera.ssp.compiler.backend2.generators.code;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorB;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32RelEntry;
import com.dravera.ssp.compiler.backend2.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend2.model.elf.arm32.ARM_32File;
import com.dravera.ssp.compiler.backend2.model.elf.arm32.ARM_32RelocationTypes;
import com.dravera.ssp.compiler.backend2.model.elf.core.EElfAlgorithmTypes;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend2.model.elf.util.Endianess;
import com.dravera.ssp.compiler.backend2.model.elf.util.EndianessType;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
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

public class ARM_32ElfCodeGenerator extends AElfCodeGeneratorBase {

    public ARM_32ElfCodeGenerator(IMakeFileGeneratorB makeFileGenerator, CompilerVariations compilerVariations) {
        super(makeFileGenerator, compilerVariations);
    }

    @Override
    protected void loadCode(ICCodeListing codeListing) throws IOException {
        ARM_32File elfFile = openElfFile(codeListing);
        List<PouInfo> pouInfos = collectPouInfos(elfFile.getSymbolTable());
        // Zero or several __impl__ functions are both rejected, because the byte range and
        // relocation offsets below depend on a single function.
        if (pouInfos.size() != 1) {
            throw new InternalCompilerException("Could not read file!");
        } else {
            PouInfo pou = pouInfos.get(0);
            // binaryData must be set before collectRelocations, which reads branch fields from it.
            binaryData = extractBinaryData(elfFile, pou);
            systemFunctions = collectRelocations(elfFile, binaryData, pou);
        }
    }

    private ARM_32File openElfFile(ICCodeListing codeListing) throws IOException {
        // The POU name is lower-cased before shortening, and ".o" is appended to the shortened
        // name.
        String filename = FileNameHandler.getShortenedFileName(codeListing.getPouName().toLowerCase(), ".o", variations);
        String fullFileName = makeFileGenerator.getWorkingDirectory() + filename + ".o";
        return new ARM_32File(fullFileName);
    }

    private List<Integer> extractBinaryData(ARM_32File elfFile, PouInfo pouInfo) throws IOException {
        final ElfBinaryData binaryData = elfFile.getBinaryData();
        // Copies all ELF binary data, then keeps the view from the start address up to but
        // excluding the end address, so indexes into the result are relative to the function
        // start.
        return new ArrayList<>(binaryData).subList(pouInfo.getStartAddress(), pouInfo.getEndAddress());
    }

    private ISystemFunctionList collectRelocations(ARM_32File armFile, List<Integer> code, PouInfo pouInfo) throws IOException {
        Elf32RelocationTable relocationTable = armFile.getRelocationTable();
        ISystemFunctionList functionList = new SystemFunctionList();

        // A file without a relocation table yields an empty list.
        if (relocationTable != null) {
            for (Elf32RelEntry row : relocationTable) {
                final int type = row.getType();
                final int address = row.getOffset();
                // The range check includes the end address, unlike the byte slice. Each kept
                // offset is made relative to the function start, so address 0x48 in a function
                // starting at 0x40 gives offset 8.
                if ((address >= pouInfo.getStartAddress()) && (address <= pouInfo.getEndAddress())) {
                    final int offset = address - pouInfo.getStartAddress();
                    final String functionName = row.getSymbolName();

                    ESystemFunctionList functionEnum;

                    // The AEABI helper names map to fixed enum entries. Any other symbol must
                    // equal an enum constant name after upper-casing; otherwise valueOf throws
                    // IllegalArgumentException, which this class does not catch.
                    if (functionName.equals("__aeabi_idiv")) {
                        functionEnum = ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_S32_AEABI_IDIV;
                    } else if (functionName.equals("__aeabi_uidiv")) {
                        functionEnum = ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32_AEABI_UIDIV;
                    } else if (functionName.equals("__aeabi_idivmod")) {
                        functionEnum = ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_S64_AEABI_IDIVMOD;
                    } else if (functionName.equals("__aeabi_uidivmod")) {
                        functionEnum = ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U64_AEABI_UIDIVMOD;
                    } else if (functionName.equals("__aeabi_l2f")) {
                        functionEnum = ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_REAL_AEABI_L2F;
                    } else if (functionName.equals("__aeabi_l2d")) {
                        functionEnum = ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_LREAL_AEABI_L2D;
                    } else if (functionName.equals("__aeabi_f2l")) {
                        functionEnum = ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_S64_AEABI_F2L;
                    } else if (functionName.equals("__aeabi_d2l")) {
                        functionEnum = ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_S64_AEABI_D2L;
                    } else {
                        functionEnum = ESystemFunctionList.valueOf(functionName.toUpperCase());
                    }

                    int addendum = 0;
                    SystemFunction systemFunction = new SystemFunction(functionEnum);
                    SystemFunctionEntry systemFunctionEntry = new SystemFunctionEntry(systemFunction);
                    systemFunctionEntry.setOffset(offset);

                    // MOVW and MOVT get addendum 0. For CALL and JMP24 the addendum is read from
                    // the instruction itself, where the first three bytes of the little-endian
                    // word form its 24-bit branch field.
                    EElfAlgorithmTypes algorithm = ARM_32RelocationTypes.getAlgorithm(type);
                    if (algorithm != null) {
                        if ((algorithm == EElfAlgorithmTypes.R_ARM_MOVT_ABS) || (algorithm == EElfAlgorithmTypes.R_ARM_MOVW_ABS_NC)) {
                            addendum = 0;
                        } else if ((algorithm == EElfAlgorithmTypes.R_ARM_CALL) || (algorithm == EElfAlgorithmTypes.R_ARM_JMP24)) {
                            // sign-extend the 24-bit branch field to 32 bits
                            byte[] num = new byte[4];
                            num[0] = code.get(offset).byteValue();
                            num[1] = code.get(offset + 1).byteValue();
                            num[2] = code.get(offset + 2).byteValue();
                            // For bytes 0xFE, 0xFF, 0xFF, byte 2 is negative, so byte 3 becomes
                            // 0xFF and the addendum is 0xFFFFFFFE, that is -2; bytes 0x10, 0x00,
                            // 0x00 give 16.
                            if (num[2] < 0) {
                                num[3] = (byte) 0xFF;
                            } else {
                                num[3] = 0;
                            }
                            addendum = Endianess.toInteger(num, 0, EndianessType.LittleEndian);
                        } else {
                            // Any other known relocation type aborts generation with an unchecked
                            // exception.
                            throw new RuntimeException("unsupported relocation in ARM_ELF target");
                        }
                    } else {
                        throw new InternalCompilerException("Could not find algorithm type.");
                    }

                    // The algorithm id and the addendum are stored with the entry next to its
                    // offset.
                    systemFunctionEntry.setAlgorithm(algorithm.getId());
                    systemFunctionEntry.setAddendum(addendum);

                    functionList.add(systemFunctionEntry);
                }
            }
        }

        return functionList;
    }

    @Override
    protected long readStackUsage(ICodeListingBase codeListingBase) {
        // The .su file name uses the lower-cased POU name, while fileNameC below is built from the
        // name as given.
        String suFileName = makeFileGenerator.getWorkingDirectory() + FileNameHandler.getShortenedFileName(codeListingBase.getPouName().toLowerCase(), ".su", variations) + ".su";

        Long stackUsage = null;
        FileReader fileReader = null;
        String fileNameC = FileNameHandler.getShortenedFileName(codeListingBase.getPouName(), ".c", variations);
        try {
            File suFile = new File(suFileName);
            fileReader = new FileReader(suFile);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            try {
                String line;
                // Each line must have exactly three tab-separated fields, or parsing stops with an
                // exception. The part of the first field before its first dot is compared,
                // ignoring case, with the shortened C file name, and the second field is parsed as
                // the byte count. If several lines match, the last one wins, and a non-numeric
                // count throws NumberFormatException. With fileNameC "pou1", the line
                // "pou1.c:3:6:f", tab, "42", tab, "static" matches and yields 42.
                while ((line = bufferedReader.readLine()) != null) {
                    String[] split = line.split("\t");
                    if ((split != null) && (split.length == 3)) {
                        String[] prefix = split[0].split("\\.");
                        if (prefix[0].equalsIgnoreCase(fileNameC)) {
                            stackUsage = Long.valueOf(split[1]);
                        }
                    } else {
                        throw new InternalCompilerException("Stack usage has different format than expected for POU \"" + codeListingBase.getPouName() + "\"!");
                    }
                }
            } finally {
                bufferedReader.close();
            }

        } catch (FileNotFoundException e) {
            throw new InternalCompilerException("Could not find stack usage file for POU \"" + codeListingBase.getPouName() + "\"!");
        } catch (IOException e) {
            throw new InternalCompilerException("Could not read stack usage file for POU \"" + codeListingBase.getPouName() + "\"!");
        } finally {
            // When the FileReader was never opened, this throws and replaces the exception raised
            // by the catch blocks above.
            try {
                if (fileReader != null) {
                    fileReader.close();
                } else {
                    throw new InternalCompilerException("Could not read file.");
                }
            } catch (IOException e) {
                throw new InternalCompilerException("Could not read stack usage file for POU \"" + codeListingBase.getPouName() + "\"!");
            }
        }

        // If no line matched, stackUsage is still null and unboxing it throws
        // NullPointerException. A matched value is rounded up, so 42 becomes 44.
        long stackUsageValue = stackUsage.longValue();
        stackUsageValue = AElfCodeGeneratorBase.alignTo4(stackUsageValue);
        
        return stackUsageValue;
    }
}
