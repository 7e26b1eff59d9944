package com.dravera.common.engtoolexport_1_3.logic.crc;

import com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3;

/**
 * Computes the CRCs of the exchange with the network editor in the 1.3 format.
 */
public interface ICrcAccessor_1_3 {

	/**
	 * Computes the CRC over the interface that the project of the export offers to the network
	 * editor: the project name, and every device with every value of it and of its variables,
	 * including the variable ids and the location information. Left out are what changes nothing in
	 * that interface: the export date, the writing tool, the comments and the stored CRC itself.
	 * Two exports of an unchanged project therefore have the same CRC.
	 *
	 * @param engToolExport the export, with its project set
	 * @return the CRC as eight upper-case hexadecimal digits
	 */
	String generateProjectInterfaceCrc(EngToolExport_1_3 engToolExport);
}
