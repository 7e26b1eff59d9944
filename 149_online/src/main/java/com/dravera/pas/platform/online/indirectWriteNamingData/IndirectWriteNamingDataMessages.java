/*
 * Adds the trace ID that a write reply must carry for the listener to parse its status codes.
 */
package com.dravera.pas.platform.online.indirectWriteNamingData;

import com.dravera.pas.platform.online.indirectNamingData.IndirectNamingDataMessages;

public interface IndirectWriteNamingDataMessages extends IndirectNamingDataMessages {
	String RESULT_TRACE_ID = "CIndirectDownloadService::eWriteNamingDataResponse";

}
