/*
 * Turns one compiled object file into the code record for one POU. The POU's metadata comes from
 * the code listing, its stack size from the stack map, and its binary from the object's code data.
 * readElfFile walks the relocation table and sorts each entry into either a system-function call
 * or a constant reference. On the PowerPC target it then lets the inherited resolveSystemFunctions
 * rework the code and the entries. Last, it lays the referenced data sections out in a constant
 * pool so that each constant row can point into it.
 */
package com.dravera.ssp.compiler.backend.model.elfA;

import com.dravera.ssp.compiler.backend.generators.ninja.PouInfoData;
import com.dravera.ssp.compiler.backend.model.elfA.base.Elf32FileWrapper;
import com.dravera.ssp.compiler.backend.model.elfA.base.Elf32SectionHeader;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfAlgorithmTypes;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EEndianess;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.dataSection.Elf32DataSection;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.relocation.Elf32RelEntry;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.relocation.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.symbolTable.Elf32SymbolTable;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.symbolTable.Elf32SymbolTableEntry;
import com.dravera.ssp.compiler.backend.model.elfA.util.Endianess;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.backend.utils.Hex2IntelConv;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.icrcode.IcrCodeListing;
import com.dravera.ssp.compiler.common.model.library.ConstantResolveRow;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.common.tools.files.FileNameHandler;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElfFileReader extends AElfReader {

    private String outputDir;
	/**
	 * Stack sizes keyed by lower-cased POU name; a POU missing from this map gets a stack usage of
	 * 0.
	 */
	private Map<String, PouInfoData> pouInfoMap;
	private final CompilerVariations compilerVariations;

	/**
	 * Holds a constant reference until the constant pool is laid out, because its final pool
	 * offset depends on where its section lands; symbolValue is the offset inside the section
	 * named sectionName.
	 */
	class TemporaryConstantResolveRow {
		public String sectionName;
		public long codeOffset;
		public long symbolValue;
		public int algorithm;
	}

	public ElfFileReader(String outputDir, Map<String, PouInfoData> pouInfoMap, CompilerVariations compilerVariations) {
		this.outputDir = outputDir;
		this.pouInfoMap = pouInfoMap;
        this.compilerVariations = compilerVariations;
	}

	/**
	 * An IOException becomes an InternalCompilerException naming the listing's file rather than
	 * the object path, while an unsupported ARM relocation escapes as a RuntimeException. Without
	 * a relocation table the record carries the binary but no system functions and no constant
	 * pool.
	 */
	public MscPouCode readElfFile(IcrCodeListing codeListing, ECpuArchitecture mechatronicCpuArchitecture) {

		MscPouCode mscPouCode = new MscPouCode();

		String fileName = codeListing
				.getIcrCode()
				.getFileName();

		mscPouCode.setPouName(codeListing.getPouName());
		mscPouCode.setCodeType(codeListing.getCodeType());
		mscPouCode.setTarget(mechatronicCpuArchitecture);
		mscPouCode.setPouType(codeListing.getPouType());
		mscPouCode.setCodeAccessID(codeListing.getCodeAccessID());

        if (pouInfoMap.get(codeListing.getPouName().toLowerCase()) == null) {
			mscPouCode.setStackUsage(0L);
		} else {
			mscPouCode.setStackUsage(pouInfoMap.get(codeListing.getPouName().toLowerCase()).getStackSize());
		}

		String objectFilePath = getObjectFilePath(codeListing);

		try {

			Elf32FileWrapper elf = new Elf32FileWrapper(objectFilePath);

			Elf32DataSection binary = elf.getBinaryData();
			// Encoded before the relocations are read; on the PowerPC target this value is
			// replaced once system functions are resolved.
			mscPouCode.setBinaryCode(Hex2IntelConv.makeIntelHexString(binary, false));

			Elf32RelocationTable relocation = elf.getRelocationTable();

			ISystemFunctionList systemFunctionList = new SystemFunctionList();
			mscPouCode.setSystemFunctionList(systemFunctionList);

			Elf32SymbolTable symbolTable = elf.getSymbolTable();

			Map<String, Elf32DataSection> dataSectionMap = new HashMap<String, Elf32DataSection>();

			List<TemporaryConstantResolveRow> temporaryConstantResolveRows = new ArrayList<TemporaryConstantResolveRow>();

			if (relocation != null) {
				for (Elf32RelEntry relEntry : relocation.getTable()) {
					Elf32SymbolTableEntry symbolTableEntry = symbolTable.get(relEntry.getSymbolTableIndex());

					short sectionTableHeaderIndex = symbolTableEntry.getSectionTableHeaderIndex();
					Elf32SectionHeader sectionHeader = (Elf32SectionHeader) elf.getSectionHeaderTable().get(sectionTableHeaderIndex);

					// A symbol whose section header has a name refers to data in that section and
					// becomes a constant row; any other symbol falls through and is treated as a
					// system-function call named by the relocation's symbol.
					if (!sectionHeader.getName().isEmpty()) {

						String name = sectionHeader.getName();
						Elf32DataSection dataSection = elf.getDataSection(sectionHeader.getName());

						// Keyed by section name, so several relocations into one section put that
						// section into the pool only once.
						dataSectionMap.put(sectionHeader.getName(), (Elf32DataSection) dataSection);

						TemporaryConstantResolveRow tempRow = new TemporaryConstantResolveRow();
						tempRow.algorithm = findAlgorithm(relEntry, mechatronicCpuArchitecture).getId();
						tempRow.codeOffset = relEntry.getOffset();
						tempRow.sectionName = sectionHeader.getName();
						tempRow.symbolValue = symbolTableEntry.getValue();

						temporaryConstantResolveRows.add(tempRow);

						continue;
					}

					int offset = relEntry.getOffset();

					ESystemFunctionList targetSystemFunction = toSystemFunction(relEntry.getSymbolName().toUpperCase());

					SystemFunction systemFunction = new SystemFunction(targetSystemFunction);
					SystemFunctionEntry systemFunctionEntry = new SystemFunctionEntry(systemFunction);

					// The offset is the byte position of the relocated field in the code binary,
					// which is also where the addendum is read below.
					systemFunctionEntry.setOffset(offset);

					EElfAlgorithmTypes algorithmType = findAlgorithm(relEntry, mechatronicCpuArchitecture);
					systemFunctionEntry.setAlgorithm(algorithmType.getId());

					if (mechatronicCpuArchitecture == ECpuArchitecture.x86_32_elf) {

						// x86 keeps the addend in place: the four code bytes at the offset are
						// read little-endian, so bytes 10 00 00 00 give 16.
						byte[] addendumData = new byte[]{
								binary.get(offset).byteValue(),
								binary.get(offset + 1).byteValue(),
								binary.get(offset + 2).byteValue(),
								binary.get(offset + 3).byteValue()
						};

						int addendum = Endianess.toInteger(addendumData, 0, EEndianess.LittleEndian);
						systemFunctionEntry.setAddendum(addendum);

					} else if (mechatronicCpuArchitecture == ECpuArchitecture.cf5480_elf) {

						// The same four bytes are read big-endian for this target, so 00 00 00 10
						// gives 16.
						byte[] addendumData = new byte[]{
								binary.get(offset).byteValue(),
								binary.get(offset + 1).byteValue(),
								binary.get(offset + 2).byteValue(),
								binary.get(offset + 3).byteValue()
						};

						int addendum = Endianess.toInteger(addendumData, 0, EEndianess.BigEndian);
						systemFunctionEntry.setAddendum(addendum);

					} else if (mechatronicCpuArchitecture == ECpuArchitecture.arm_32_elf) {

						int addendum = 0;
						// Absolute MOVT/MOVW and 32-bit relocations get no addend here; only call
						// and jump branches read one from the code.
						if (algorithmType == EElfAlgorithmTypes.R_ARM_MOVT_ABS || algorithmType == EElfAlgorithmTypes.R_ARM_MOVW_ABS_NC || algorithmType == EElfAlgorithmTypes.R_ARM_ABS32) {
							addendum = 0;
						} else if (algorithmType == EElfAlgorithmTypes.R_ARM_CALL || algorithmType == EElfAlgorithmTypes.R_ARM_JMP24) {
							// 24-bit branch field, sign-extended into the top byte
							byte[] addendumData = new byte[]{
									binary.get(offset).byteValue(),
									binary.get(offset + 1).byteValue(),
									binary.get(offset + 2).byteValue(),
									(byte) (binary.get(offset + 2).byteValue() < 0 ? -1 : 0)
							};
							// Bytes FE FF FF give a sign byte of FF and the value 0xFFFFFFFE,
							// which is -2; bytes 10 00 00 give a sign byte of 0 and the value 16.
							addendum = Endianess.toInteger(addendumData, 0, EEndianess.LittleEndian);
						} else {
							// Any other ARM relocation type stops the read; the IOException
							// handler below does not catch it.
							throw new RuntimeException("unsupported relocation in ARM_ELF target");
						}
						systemFunctionEntry.setAddendum(addendum);
					} else if (mechatronicCpuArchitecture == ECpuArchitecture.ppc5200B_elf) {
						// The PowerPC addend is fixed at 0; targets not listed in this chain leave
						// the addendum unset.
						systemFunctionEntry.setAddendum(0);
					}

					systemFunctionList.add(systemFunctionEntry);
				}

				// Runs after all entries are collected: the code and entries go into a PouInfo,
				// the binary is re-encoded from its code afterwards, and the list is replaced by
				// the PouInfo's list.
				if (mechatronicCpuArchitecture == ECpuArchitecture.ppc5200B_elf) {
					PouInfo pouInfo = new PouInfo();
					pouInfo.code = binary;
					pouInfo.getSystemFunctionList().addAll(systemFunctionList.getSystemFunctionList());

					resolveSystemFunctions(pouInfo);

					mscPouCode.setBinaryCode(Hex2IntelConv.makeIntelHexString(pouInfo.code, false));

					systemFunctionList.getSystemFunctionList().clear();
					systemFunctionList.getSystemFunctionList().addAll(pouInfo.getSystemFunctionList());
				}

				if (!dataSectionMap.isEmpty()) {

					// Each referenced section is appended, then padded with zeros to a multiple of
					// 4, and its start is recorded. A 6-byte section placed first starts at 0 and
					// is padded to 8, so a second section starts at 8. HashMap order decides the
					// order of sections, but the offsets and the rows come from this same pass, so
					// they agree.
					ArrayList<Integer> constantPool = new ArrayList<Integer>();
					Map<String, Long> sectionOffsetMap = new HashMap<String, Long>();

					for (String key: dataSectionMap.keySet()) {

						sectionOffsetMap.put(key, Long.valueOf(constantPool.size()));
						constantPool.addAll(dataSectionMap.get(key));

						while (constantPool.size() % 4 != 0) {
							constantPool.add(0);
						}
					}

					mscPouCode.setConstantPool(Hex2IntelConv.makeIntelHexString(constantPool, false));

					for (TemporaryConstantResolveRow tempRow: temporaryConstantResolveRows) {
						ConstantResolveRow row = new ConstantResolveRow();
						row.setCodeOffset(tempRow.codeOffset);
						// The pool offset is the symbol's offset inside its section plus that
						// section's start, so symbolValue 2 in a section starting at 8 gives 10.
						row.setConstantPoolOffset(tempRow.symbolValue + sectionOffsetMap.get(tempRow.sectionName));
						row.setAlgorithm(tempRow.algorithm);

						mscPouCode.getConstantResolveList().add(row);
					}
				}
			}

			return mscPouCode;

		} catch (IOException e) {
			throw new InternalCompilerException(String.format("Could not read object file: %s", fileName));
		}
	}

    /**
     * The object file lies in outputDir under the shortened form of the listing's file name, with
     * ".o" appended.
     */
    private String getObjectFilePath(IcrCodeListing codeListing) {
		String fileName = FileNameHandler.getShortenedFileName(codeListing.getIcrCode().getFileName(), ".o", compilerVariations);
		return outputDir + File.separator + fileName + ".o";
    }

}
