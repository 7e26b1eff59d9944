package com.dravera.ssp.compiler.backend.model.elfA;

import com.dravera.ssp.compiler.backend.model.elfA.arm_32.ARM_32RelocationTypes;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfAlgorithmTypes;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.dataSection.Elf32DataSection;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.relocation.Elf32RelEntry;
import com.dravera.ssp.compiler.backend.model.elfA.m68k.M68k_RelocationTypes;
import com.dravera.ssp.compiler.backend.model.elfA.ppc.PPC_RelocationTypes;
import com.dravera.ssp.compiler.backend.model.elfA.x86_32.X86_32RelocationTypes;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base class with common members between different elf readers.
 * 
 */
public class AElfReader {
	
	/**
	 * Temporary constant rows to be appended to code
	 */
	class TemporaryConstantResolveRow
	{

		public String name;
		public long value;
		public long mask;
		public int width;
		public String sectionName;
		public long codeOffset;
		public long symbolValue;
		public int algorithm;
	}
	
	
	class PouInfo {
		
		/**
		 * Name of the pou
		 */
		public String name;
		/**
		 * Offset to start of code in file 
		 */
		public int offset;
		/**
		 * Size information of the pou
		 */
		public int size;

		/**
		 * The actual code.
		 */
		public List<Integer> code;

		/**
		 * Map with one entry for each data section.
		 */
		public HashMap<String,Elf32DataSection> dataSections=new HashMap<>();
		/**
		 * Contains information about all symbols of type system function which are used in this pou.
		 */
		private ArrayList<ISystemFunctionEntry> systemFunctions=new ArrayList<>();
		/**
		 * Contains information about all temporary constants appended to code
		 */
		private ArrayList<TemporaryConstantResolveRow> temporaryConstants=new ArrayList<>();
		/**
		 * Consecutive list of code words.
		 */
		public ArrayList<Integer> codeWords;

		/**
		 * Signals a new entry in the resolve table for temporary constants
		 * @param newRow new row
		 */
		public void addTemporaryConstantRow(TemporaryConstantResolveRow newRow)
		{
			this.temporaryConstants.add(newRow);
		}

		/**
		 * Returns list of all temporary constant rows of this pou
		 * @return list of temporary constant rows
		 */
		public ArrayList<TemporaryConstantResolveRow>getTemporaryConstantResolveList()
		{
			return temporaryConstants;
		}
		/**
		 * Signals a new entry in the resolve table for system functions
		 * @param newFunction new row
		 */
		public void addSystemFunction(SystemFunctionEntry newFunction)
		{
			this.systemFunctions.add(newFunction);
		}

		/**
		 * Returns list of all symbols of type system function used in this pou
		 * @return list of system function entries
		 */
		public List<ISystemFunctionEntry>getSystemFunctionList()
		{
			return systemFunctions;
		}
	}
	
	
	/**
	 * Returns the algorithm to be used to position a field based on the given relocation entry.
	 * @throws InternalCompilerException if no algorithm could be found.
	 * @param rox32 relocation entry
	 * @param target target architecture
	 * @return the relocation algorithm
	 */
	protected EElfAlgorithmTypes findAlgorithm(Elf32RelEntry rox32, ECpuArchitecture target) {
		
		EElfAlgorithmTypes ret=null;
		
		// Architectures not listed here leave ret null, so they fail the same way as unknown
		// relocation types.
		if(target== ECpuArchitecture.arm_32_elf) {
			ret=ARM_32RelocationTypes.getAlgorithm(rox32.getType());
		} else  if (target==ECpuArchitecture.x86_32_elf){
			ret=X86_32RelocationTypes.getAlgorithm(rox32.getType());
	  } else  if (target==ECpuArchitecture.ppc5200B_elf){
	  	ret=PPC_RelocationTypes.getAlgorithm(rox32.getType());
		} else  if (target==ECpuArchitecture.cf5480_elf){
		ret= M68k_RelocationTypes.getAlgorithm(rox32.getType());
	} 
		
		if (ret==null) throw new InternalCompilerException("Could not find algorithm type.");
		
		return ret;
	}
	
	
	/**
	 * Maps function names to the corresponding {@link ESystemFunctionList} value.
	 * @throws InternalCompilerException if the name is not a known system function.
	 */
	protected ESystemFunctionList toSystemFunction(String s) {
		
		// ARM EABI aliases and their 4- and 8-byte aligned forms map onto the shared builtin
		// entries before the exact enum name lookup runs.
		if (s.equals("MEMCPY") || s.equals("__AEABI_MEMCPY") || s.equals("__AEABI_MEMCPY4") || s.equals("__AEABI_MEMCPY8"))
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32_LLVM_BUILTIN_MEMCPY;
		else if (s.equals("MEMCMP"))
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32_LLVM_BUILTIN_MEMCMP;
		else if (s.equals("MEMSET") || s.equals("__AEABI_MEMSET") || s.equals("__AEABI_MEMSET4") || s.equals("__AEABI_MEMSET8"))
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32_LLVM_BUILTIN_MEMSET;
		else if (s.equals("__AEABI_MEMCLR") || s.equals("__AEABI_MEMCLR4") || s.equals("__AEABI_MEMCLR8"))
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_AEABI_MEMCLR;
		else if (s.equals("__AEABI_IDIVMOD"))
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_S64_AEABI_IDIVMOD;
		else if (s.equals("__AEABI_UIDIVMOD"))
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U64_AEABI_UIDIVMOD;
		else if (s.equals("__AEABI_IDIV"))
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_S32_AEABI_IDIV;
		else if (s.equals("__AEABI_UIDIV"))
			return ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32_AEABI_UIDIV;
		
		
		// Any name that is not an exact enum constant throws; the UNDEFINED value is never
		// returned.
		ESystemFunctionList fe=null;
		try {
			fe=ESystemFunctionList.valueOf(s);
		} catch (IllegalArgumentException ex) {
			fe= ESystemFunctionList.UNDEFINED;
			throw new InternalCompilerException(String.format("Unknown system function : '%s'", s));
		}
		
		return fe;
	}
	
	
	/**
	 * Replaces jump targets to system internal IO functions with suitable calls of system IO
	 * @param pi pou information to be patched
	 */
	protected void resolveSystemFunctions(PouInfo pi) {
		
		
		// trampoline function for each IO function and their corresponding labels
		HashMap<String,Integer> functionLabelMap=new HashMap<>();
		ArrayList<ISystemFunctionEntry> sfList=new ArrayList<>();

		for(ISystemFunctionEntry entry:pi.getSystemFunctionList()) {

			int newPos;
			Integer label;
			
			if (functionLabelMap.containsKey(entry.getSystemFunction().getName())) {

				label=functionLabelMap.get(entry.getSystemFunction().getName());
				// Offset 22 inside the trampoline is the low half of the load-immediate
				// instruction starting at byte 20, where the absolute address gets patched with
				// R_PPC_ABSOLUTE.
				newPos=label + 22;

				SystemFunctionEntry e=new SystemFunctionEntry(entry.getSystemFunction());
				e.setOffset(newPos);
				e.setAddendum(0);
				e.setAlgorithm(EElfAlgorithmTypes.R_PPC_ABSOLUTE.getId());
				sfList.add(e);
				
				
			} else {

				// The trampoline starts at the current end of the code, which is its byte offset,
				// because code holds one byte per element.
				label=pi.code.size();
				functionLabelMap.put(entry.getSystemFunction().getName(), label);

				// write trampoline function (byte by byte)
				ArrayList<Integer> newFunct=new ArrayList<>();
				
				// These are PowerPC instructions in big-endian byte order, 56 bytes in total. The
				// bytes at offsets 22..23 and 26..27 are left zero for the address.
				appendInts(newFunct, 0x7c, 0x08, 0x02, 0xa6, 0x90, 0x01, 0x00, 0x04, 0x94, 0x21, 0xff, 0xf0,
						0x93, 0xe1, 0x00, 0x0c, 0x7c, 0x3f, 0x0b, 0x78, 0x3d, 0x80, 0x00, 0x00, 0x61, 0x8c, 0x00, 0x00,
						0x7d, 0x89, 0x03, 0xa6, 0x4e, 0x80, 0x04, 0x21, 0x80, 0x01, 0x00, 0x14, 0x83, 0xe1, 0x00, 0x0c,
						0x38, 0x21, 0x00, 0x10, 0x7c, 0x08, 0x03, 0xa6, 0x4e, 0x80, 0x00, 0x20 );
				
				pi.code.addAll(newFunct);
				newPos=label + 22;

				SystemFunctionEntry e=new SystemFunctionEntry(entry.getSystemFunction());
				e.setOffset(newPos);
				e.setAddendum(0);
				e.setAlgorithm(EElfAlgorithmTypes.R_PPC_ABSOLUTE.getId());
				sfList.add(e);

			}
			
			// insert relative jump to trampoline function
			int oldPos=entry.getOffset();

			int[] branch=new int[4];
			// This assumes a 4-byte big-endian branch instruction at the entry offset whose
			// displacement field is still zero, because the bits are ORed in and not replaced.
			branch[0]=pi.code.get(oldPos);
			branch[1]=pi.code.get(oldPos+1);
			branch[2]=pi.code.get(oldPos+2);
			branch[3]=pi.code.get(oldPos+3);

			// insert new target 
			int newTarget=(int)functionLabelMap.get(entry.getSystemFunction().getName());

			// A byte offset relative to the branch, for example a trampoline at 200 and a branch
			// at 40 give delta 160. The low 2 bits are masked off and the top byte keeps only 3
			// bits.
			int delta=(newTarget-oldPos);
			
			branch[0]|=(((delta>>24) & 0x07));
			branch[1]|=(((delta>>16) & 0xFF));
			branch[2]|=(((delta>>8) & 0xFF));
			branch[3]|=((delta) & 0xFC);

			pi.code.set(oldPos,branch[0]);
			pi.code.set(oldPos+1,branch[1]);
			pi.code.set(oldPos+2,branch[2]);
			pi.code.set(oldPos+3,branch[3]);

		}
		// Removes the original entries and leaves only those aimed at trampoline address slots, so
		// running this a second time would patch the wrong places.
		pi.getSystemFunctionList().clear();
		pi.getSystemFunctionList().addAll(sfList);
	}

	/**
	 * Appends a range of integers to a code list
	 * @param out list of code values to be appended to
	 * @param in code values to be added
	 */
	private void appendInts(List<Integer> out, int... in) {

		for (int i: in) out.add(i);

	} 
	
}
