package com.dravera.pas.motion.common.logic.report.provider.data;

import java.util.HashMap;
import java.util.List;

/**
 * Interface which represents a report data builder.
 */
public interface IReportDataBuilder {

	/** Identifier for the identification data part. */
	String IDENTIFICATION_DATA_KEY = "IDENTIFICATION_DATA_KEY"; //$NON-NLS-1$

	/** Identifier for the parameters data part. */
	String PARAMETERS_DATA_KEY = "PARAMETERS_DATA_KEY"; //$NON-NLS-1$

	/**
	 * Creates the data maps which contain the data sections of the report
	 * parts.
	 * 
	 * @return The data model for the data map
	 */
	List<HashMap<String, List<ReportDataSection>>> createPartDataSections();
}
