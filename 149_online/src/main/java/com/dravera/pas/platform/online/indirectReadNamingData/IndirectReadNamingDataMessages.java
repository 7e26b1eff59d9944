/*
 * Adds the trace ID that a reply to the read command must carry before the listener parses its
 * contents.
 */
package com.dravera.pas.platform.online.indirectReadNamingData;

import com.dravera.pas.platform.online.indirectNamingData.IndirectNamingDataMessages;

public interface IndirectReadNamingDataMessages extends IndirectNamingDataMessages{
	String RESULT_TRACE_ID = "CIndirectDownloadService::eReadNamingDataResponse";

}
