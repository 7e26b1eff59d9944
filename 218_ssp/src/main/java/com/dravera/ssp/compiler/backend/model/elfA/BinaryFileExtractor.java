/*
 * Converts a binary code listing into an MscPouCode for one fixed CPU architecture. extract copies
 * the POU metadata and picks the code block stored under that architecture's key. It then turns
 * each resolve row of the block into a SystemFunctionEntry by matching the row's function id
 * against the known system function names. An unsupported architecture, a missing code block or an
 * unknown function name each aborts with InternalCompilerException.
 */
package com.dravera.ssp.compiler.backend.model.elfA;

import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeBlock;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.code.IFunctionResolveRow;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.util.List;

/**
 * Extracts binary code and system function references from a binary code listing
 *
 */
public class BinaryFileExtractor {

	private final ECpuArchitecture architecture;

	/**
	 * Constructor
	 * @param architecture target to be extracted
	 */
	public BinaryFileExtractor(ECpuArchitecture architecture) {
		this.architecture = architecture;
	}

	/**
	 * Extracts binary code for the configured target and returns it as a transport object
	 * @param code listing containing binary code for the supported targets
	 * @return extracted code to be returned
	 */
	public MscPouCode extract(IBinaryCodeListing code) {

		MscPouCode pouCode=new MscPouCode();

		pouCode.setPouName(code.getPouName());
    pouCode.setCodeType(code.getCodeType());
    pouCode.setPouType(code.getPouType());
		pouCode.setTarget(this.architecture);
		pouCode.setCodeAccessID(code.getCodeAccessID());

	  // Each supported architecture maps to a lookup key spelled like its own constant; any other
	  // architecture throws before the lookup.
	  String lib="x86";
		switch (this.architecture) {

			case arm_32_elf:  lib="arm_32_elf"; break;
			case x86_32_elf:  lib="x86_32_elf"; break;
			case cf5480_elf:  lib="cf5480_elf"; break;
			case ppc5200B_elf:  lib="ppc5200B_elf"; break;
			default: throw new InternalCompilerException("unsupported library");
		}
			
		IBinaryCodeBlock binCode=code.getCode(lib);

		// A listing with no code under this key fails here instead of producing a POU without
		// code.
		if (binCode==null) throw new InternalCompilerException("lib does not support code for this target and pou combination");

		pouCode.setBinaryCode(binCode.getCode());

		SystemFunctionList systemFunctions=new SystemFunctionList();

		// The double cast through a raw List lets the returned rows be iterated as
		// IFunctionResolveRow.
		for(IFunctionResolveRow resolveRow:(List<IFunctionResolveRow>)(List)binCode.getResolveRows()){
                
      try{

      	String systemFunctionName = resolveRow.getFunctionId();
      	ESystemFunctionList systemFunction = null;
      	// Linear, case-insensitive scan over all function names; an id that differs only in letter
      	// case still matches, and the first match wins.
      	for(ESystemFunctionList candidate:ESystemFunctionList.values()){
      		if(candidate.getFunctionname().equalsIgnoreCase(systemFunctionName)){
      			systemFunction = candidate;
      			break;
      		}
      	}
                            
		    if(systemFunction==null) throw new InternalCompilerException("Systemfunction '"+systemFunctionName+"' doesn't exist!");
          SystemFunctionEntry se=new SystemFunctionEntry(systemFunction);
          // Offset and addendum are narrowed to int by cast, so values outside int range would
          // wrap.
          se.setOffset((int)resolveRow.getOffset());
          se.setAddendum((int)resolveRow.getAddendum());
      	  se.setAlgorithm(resolveRow.getAlgorithm());

 					systemFunctions.add(se);

 				}catch(IllegalArgumentException ex){
 				throw new InternalCompilerException("Systemfunction doesn't exist!");
 			}
 		} 

 		pouCode.setSystemFunctionList(systemFunctions);

		return pouCode;
	}
}
