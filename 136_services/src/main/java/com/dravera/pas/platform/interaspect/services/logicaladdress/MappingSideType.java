package com.dravera.pas.platform.interaspect.services.logicaladdress;

public enum MappingSideType {
			/**
			 * Kind of target a mapping side link points to.
			 */
			VAR, 		// The link points to an variable, internal logic address
			IO, 		// The link points to an IO, e.g. to ESRs and SRs   
			MODBUS,		// The link represents a Modbus datum   
			PROFIBUS, 	// The link represents a data point on a Profibus device
			ETHIP,		// The link represents a data point on a Ethip device  
			PROFINET;   // The link represents a data point on a Profinet device
}
