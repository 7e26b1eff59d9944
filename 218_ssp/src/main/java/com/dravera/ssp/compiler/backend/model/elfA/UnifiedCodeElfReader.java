/*
 * Splits object files that hold the code of several POUs into one code record per POU. Function
 * symbols whose names contain "__impl__" mark each POU's byte range, and the code is cut into a
 * separate copy for each POU. Each relocation goes to the POU whose range holds its offset and
 * becomes either a system-function entry or a constant row, with offsets made relative to that
 * POU. After the relocation pass, and on PowerPC after the inherited resolveSystemFunctions runs
 * per POU, each range is matched by name to a code listing. It then becomes an MscPouCode with its
 * own constant pool, keyed by the listing's POU name.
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
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.backend.utils.Hex2IntelConv;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;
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

public class UnifiedCodeElfReader extends AElfReader {

    private String outputDir;
    /**
     * Base names of the object files to read; each is shortened and given ".o" in the output
     * directory.
     */
    private List<String> objectFileNames;
	/**
	 * Stack sizes keyed by lower-cased POU name; a missing POU gets a stack usage of 0.
	 */
	private Map<String, PouInfoData> pouInfoMap;
	private final CompilerVariations compilerVariations;




    public UnifiedCodeElfReader(String outputDir, List<String> objectFileNames, Map<String, PouInfoData> pouInfoMap, CompilerVariations compilerVariations) {
		this.outputDir = outputDir;
        this.objectFileNames = objectFileNames;
		this.pouInfoMap = pouInfoMap;
        this.compilerVariations = compilerVariations;
	}

    /**
     * Reads every configured object file and searches codeListings for each POU found in it. Where
     * two files yield the same POU name, the later file's record replaces the earlier one in the
     * merged map.
     */
    public HashMap<String, MscPouCode> readElfFile(ArrayList<IcrCodeListing> codeListings, ECpuArchitecture mechatronicCpuArchitecture) {

		HashMap<String, MscPouCode> result = new HashMap<String,MscPouCode>();

        for(String objectFileName:objectFileNames)
        {
            String objectFilePath = outputDir + File.separator + FileNameHandler.getShortenedFileName(objectFileName, ".o", compilerVariations) + ".o";
            result.putAll(readObjectFile(codeListings,mechatronicCpuArchitecture, objectFilePath));
        }
        
        return result;
    }

    /**
     * Single-listing form: the object file is named "c_" plus the POU name, shortened, with ".o".
     * Every "__impl__" function in that file must match this one listing, or the read fails.
     */
    public HashMap<String, MscPouCode> readElfFile(IcrCodeListing codeListing, ECpuArchitecture mechatronicCpuArchitecture) {

        String objectFilePath = outputDir + File.separator + FileNameHandler.getShortenedFileName("c_" + codeListing.getPouName(), ".o", compilerVariations) + ".o";
        
        ArrayList<IcrCodeListing> codeListings = new ArrayList<IcrCodeListing>();
        codeListings.add(codeListing);
        return readObjectFile(codeListings, mechatronicCpuArchitecture, objectFilePath);
    }
    

	/**
	 * An IOException becomes an InternalCompilerException carrying its message; a POU without a
	 * matching listing, or an unsupported ARM relocation, also ends the read.
	 */
	private HashMap<String, MscPouCode> readObjectFile(ArrayList<IcrCodeListing> codeListings, ECpuArchitecture mechatronicCpuArchitecture, String objectFilePath) {

		
		HashMap<String, MscPouCode> result = new HashMap<String,MscPouCode>();

		try {

			Elf32FileWrapper elf = new Elf32FileWrapper(objectFilePath);

			Elf32SymbolTable symbolTable = elf.getSymbolTable();
			List<PouInfo> pouInfos = findPouInfos(symbolTable);

            
            ArrayList<Integer> binary = new ArrayList<Integer>(elf.getBinaryData());
            
            for(PouInfo info: pouInfos)
            {
                // The size field holds the end offset (see findPouInfos), so this copies bytes
                // from the POU's start up to its end; a start of 0x40 and an end of 0x60 copy 32
                // bytes.
                info.code = new ArrayList<Integer>(binary.subList(info.offset, info.size));
            }
			
			Elf32RelocationTable relocation = elf.getRelocationTable();

			
			if (relocation != null) {
				for (Elf32RelEntry relEntry : relocation.getTable()) {
					Elf32SymbolTableEntry symbolTableEntry = symbolTable.get(relEntry.getSymbolTableIndex());

					short sectionTableHeaderIndex = symbolTableEntry.getSectionTableHeaderIndex();
					Elf32SectionHeader sectionHeader = (Elf32SectionHeader) elf.getSectionHeaderTable().get(sectionTableHeaderIndex);

					// A named section means a constant reference. It is attached to every POU
					// whose range holds the code offset, together with the section it points into;
					// the offsets stay absolute here and become relative when the rows are built.
					if (!sectionHeader.getName().isEmpty()) {

						Elf32DataSection dataSection = elf.getDataSection(sectionHeader.getName());
                        
                        TemporaryConstantResolveRow tempRow = new TemporaryConstantResolveRow();
                        tempRow.algorithm = findAlgorithm(relEntry, mechatronicCpuArchitecture).getId();
                        tempRow.codeOffset = relEntry.getOffset();
                        tempRow.sectionName = sectionHeader.getName();
                        tempRow.symbolValue = symbolTableEntry.getValue();

                        for(PouInfo pouInfo:pouInfos)
                        {
                            if(tempRow.codeOffset >= pouInfo.offset && tempRow.codeOffset < pouInfo.size)
                            {
                                pouInfo.addTemporaryConstantRow(tempRow);
                                pouInfo.dataSections.put(sectionHeader.getName(), dataSection);
                            }
                        }
                        
						continue;
					}

					// Otherwise this is a system-function call; a relocation whose offset lies in
					// no POU range produces no entry at all.
					int offset = relEntry.getOffset();

					
					
                    for(PouInfo pouInfo: pouInfos)
                    {
                        if(offset >= pouInfo.offset && offset < pouInfo.size)
                        {
                            // The offset is made POU-relative so the addendum is read from the
                            // POU's own code copy; a relocation at 0x48 in a POU starting at 0x40
                            // gives 8.
                            int pouOffset = offset - pouInfo.offset;
                            
                            ESystemFunctionList targetSystemFunction = toSystemFunction(relEntry.getSymbolName().toUpperCase());
                            
                            SystemFunction systemFunction = new SystemFunction(targetSystemFunction);
                            SystemFunctionEntry systemFunctionEntry = new SystemFunctionEntry(systemFunction);
                            systemFunctionEntry.setOffset(pouOffset);

                            EElfAlgorithmTypes algorithmType = findAlgorithm(relEntry, mechatronicCpuArchitecture);
                            systemFunctionEntry.setAlgorithm(algorithmType.getId());

                            if (mechatronicCpuArchitecture == ECpuArchitecture.x86_32_elf) {

                                // The four bytes at the relative offset are read little-endian as
                                // the in-place addend.
                                byte[] addendumData = new byte[]{
                                        pouInfo.code.get(pouOffset).byteValue(),
                                        pouInfo.code.get(pouOffset + 1).byteValue(),
                                        pouInfo.code.get(pouOffset + 2).byteValue(),
                                        pouInfo.code.get(pouOffset + 3).byteValue()
                                };

                                int addendum = Endianess.toInteger(addendumData, 0, EEndianess.LittleEndian);
                                systemFunctionEntry.setAddendum(addendum);

                            } else if (mechatronicCpuArchitecture == ECpuArchitecture.cf5480_elf) {

                                // The same four bytes are read big-endian for this target.
                                byte[] addendumData = new byte[]{
                                        pouInfo.code.get(pouOffset).byteValue(),
                                        pouInfo.code.get(pouOffset + 1).byteValue(),
                                        pouInfo.code.get(pouOffset + 2).byteValue(),
                                        pouInfo.code.get(pouOffset + 3).byteValue()
                                };

                                int addendum = Endianess.toInteger(addendumData, 0, EEndianess.BigEndian);
                                systemFunctionEntry.setAddendum(addendum);

                            } else if (mechatronicCpuArchitecture == ECpuArchitecture.arm_32_elf) {

                                int addendum = 0;
                                // Absolute MOVT/MOVW and 32-bit relocations get no addend; only
                                // call and jump branches read one.
                                if (algorithmType == EElfAlgorithmTypes.R_ARM_MOVT_ABS || algorithmType == EElfAlgorithmTypes.R_ARM_MOVW_ABS_NC || algorithmType == EElfAlgorithmTypes.R_ARM_ABS32) {
                                    addendum = 0;
                                } else if (algorithmType == EElfAlgorithmTypes.R_ARM_CALL || algorithmType == EElfAlgorithmTypes.R_ARM_JMP24) {
                                    // 24-bit branch field, sign-extended into the top byte
                                    byte [] addendumData = new byte[] {pouInfo.code.get(pouOffset).byteValue(),
                                                                       pouInfo.code.get(pouOffset+1).byteValue(),
                                                                       pouInfo.code.get(pouOffset+2).byteValue(),
                                                                       (byte)((pouInfo.code.get(pouOffset+2).byteValue() < 0) ? -1:0)};
                                    // Bytes FE FF FF give 0xFFFFFFFE, which is -2, because the
                                    // third byte's sign fills the top byte.
                                    addendum = Endianess.toInteger(addendumData, 0, EEndianess.LittleEndian);
                                } else {
                                    // Other ARM relocation types stop the read; the IOException
                                    // handler does not catch them.
                                    throw new RuntimeException("unsupported relocation in ARM_ELF target");
                                }

                                systemFunctionEntry.setAddendum(addendum);

                            } else if (mechatronicCpuArchitecture == ECpuArchitecture.ppc5200B_elf) {
                                // The PowerPC addend is fixed at 0; targets not listed in this
                                // chain leave the addendum unset.
                                systemFunctionEntry.setAddendum(0);
                            }

                            pouInfo.addSystemFunction(systemFunctionEntry);
                        
                        
                        }
                    }


				}

				// Runs only when a relocation table exists, after every entry has been added; it
				// works on each POU's code and entry list, which the records below then take.
				if (mechatronicCpuArchitecture == ECpuArchitecture.ppc5200B_elf) {
					for(PouInfo pouInfo:pouInfos)
                    {
                        resolveSystemFunctions(pouInfo);
                    }
                    
					
				}
			}


            // A POU with no relocations still gets a record, with no entries and no constant pool.
            for(PouInfo pouInfo: pouInfos) {
            
                MscPouCode mscPouCode = new MscPouCode();

                // Drops the last eight characters, the length of "__impl__", so "MOTOR__impl__"
                // becomes "MOTOR", and that name is used to find the listing.
                mscPouCode.setPouName(pouInfo.name.substring(0, pouInfo.name.length() - "__impl__".length()));
                
                // The match is exact and case-sensitive; a POU without a listing aborts the whole
                // read.
                IcrCodeListing listing = findListing(mscPouCode.getPouName(), codeListings);
                if(listing == null)
                    throw new InternalCompilerException(String.format("Could not find unified code counterpart named '%s'.", mscPouCode.getPouName()));
                    
			
			    mscPouCode.setPouName(listing.getPouName());
                mscPouCode.setCodeType(listing.getCodeType());
                mscPouCode.setTarget(mechatronicCpuArchitecture);
                mscPouCode.setPouType(listing.getPouType());
                mscPouCode.setCodeAccessID(listing.getCodeAccessID());

                if (pouInfoMap.get(listing.getPouName().toLowerCase()) == null) {
                    mscPouCode.setStackUsage(0L);
                } else {
                    mscPouCode.setStackUsage(pouInfoMap.get(listing.getPouName().toLowerCase()).getStackSize());
                }
                
                mscPouCode.setBinaryCode(Hex2IntelConv.makeIntelHexString(pouInfo.code, false));
                
                for(ISystemFunctionEntry systemFunctionEntry: pouInfo.getSystemFunctionList())
                {
                    mscPouCode.getSystemFunctionList().add(systemFunctionEntry);
                }
                

                // Each POU builds its own pool from only the sections its own constant rows
                // reference, with every section start aligned to 4: a 6-byte section at 0 pushes
                // the next section to 8.
                if (!pouInfo.dataSections.isEmpty()) {

                    ArrayList<Integer> constantPool = new ArrayList<Integer>();
                    Map<String, Long> sectionOffsetMap = new HashMap<String, Long>();

                    for (String key: pouInfo.dataSections.keySet()) {
                        

                        sectionOffsetMap.put(key, Long.valueOf(constantPool.size()));
                        constantPool.addAll(pouInfo.dataSections.get(key));


                        while (constantPool.size() % 4 != 0) {
                            constantPool.add(0);
                        }
                    }

                    mscPouCode.setConstantPool(Hex2IntelConv.makeIntelHexString(constantPool, false));
                    
                    for (TemporaryConstantResolveRow tempRow: pouInfo.getTemporaryConstantResolveList()) {

                        
						ConstantResolveRow row = new ConstantResolveRow();
						// A row at 0x48 in a POU starting at 0x40 that points 2 bytes into a
						// section placed at 8 gets code offset 8 and pool offset 10.
						row.setCodeOffset(tempRow.codeOffset - pouInfo.offset);
						row.setConstantPoolOffset(tempRow.symbolValue + sectionOffsetMap.get(tempRow.sectionName));
						row.setAlgorithm(tempRow.algorithm);

						mscPouCode.getConstantResolveList().add(row);
					}
                }
                
                
                // Keyed by the listing's POU name, not by the symbol name.
                result.put(mscPouCode.getPouName(), mscPouCode);
            }
            
			

			return result;

		} catch (IOException e) {
			throw new InternalCompilerException(String.format("Could not read unified object file: " + e.getMessage()));
		}
	}

    /**
     * Returns the first listing whose POU name equals pouName exactly, or null when none does.
     */
    private IcrCodeListing findListing(String pouName, ArrayList<IcrCodeListing> codeListings) {

        for(IcrCodeListing listing: codeListings)
        {
            if(listing.getPouName().equals(pouName))
                return listing;
        }
        
        return null;
    }


    /**
     * Only function symbols are considered: an unnamed one throws, and names without "__impl__"
     * are skipped. The size field is stored as the end offset, value plus symbol size, so later
     * range tests use offset <= x < size.
     */
    private List<PouInfo> findPouInfos(Elf32SymbolTable symbolTable) {
        List<PouInfo> result = new ArrayList<PouInfo>(); 
        
        for (Elf32SymbolTableEntry symbolTableEntry: symbolTable.getSymbolList()) { 
            if (symbolTableEntry.isFunction())
            {   
                if(symbolTableEntry.getName() == null || symbolTableEntry.getName().isEmpty())
                    throw new InternalCompilerException("unknown POU in ELF found");
                
                PouInfo info = new PouInfo();
                info.name = symbolTableEntry.getName();
                if(!info.name.contains("__impl__"))
                    continue;
                    
                
                info.offset = symbolTableEntry.getValue();
                info.size = info.offset + symbolTableEntry.getSize();
                
                result.add(info);
            }
        }
        return result;
    }

    





}
