package com.dravera.ssp.compiler.backend2.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorB;
import com.dravera.ssp.compiler.backend.interfaces.generators.IPouCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;

/**
 * Generates Elf-code for MSC-Devices (Listings, make files and header).
 */
public interface IElfCodeGenerator extends IPouCodeGenerator {
	
	/**
	 * Generates the generic C-Listing which will compile to the Elf-Code.
	 * @param cList the C-Listing which is feed by the Pou-Code Generator
	 * @param make the make file which is feed by the Pou-Code Generator and extended here.
	 */
	public void generateC(ICCodeListing cList, IMakeFileGeneratorB make);
	
	/**
	 * Generates the header file for the given MSC type and binds them into the make file.
	 * @param type the device type
	 * @param make the make file which is feed by the Pou-Code Generator and extended here.
	 */
	public void generateHeader(IMscAlignedData type, IMakeFileGeneratorB make);
}
