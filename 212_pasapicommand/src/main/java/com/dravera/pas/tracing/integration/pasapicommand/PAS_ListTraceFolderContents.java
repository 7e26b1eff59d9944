/*
 * Lists the entries of a folder on a device and returns them as plain maps. makeCall reads the
 * relative folder path from the request, has a fresh TraceOnlineOperationController fetch the
 * listing and returns that result. setMethodResultData then casts the result to
 * ListFolderContentsResult and, on success only, copies the warning fields and one map per entry
 * into the reply map.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.tracing.logic.online.FileInfoObject;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.ListFolderContentsResult;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Returns the contents of a folder of the device.
 *
 */
public class PAS_ListTraceFolderContents extends BaseSimpleTraceAPI implements IPASAPICommand {

	// API RESULT PARAMS	
	private final String TRACE_FOLDER_CONTENTS_LIST = "ContentsList";
	/**
	 * Keys of each per-entry map that is put into the list stored under ContentsList.
	 */
	private final String TRACE_FILE_NAME = "FileName";
	private final String TRACE_FILE_TYPE = "FileType";
	private final String TRACE_FILE_ATTR = "FileAttr";
	/**
	 * Read from the request parameters in makeCall, not written to the reply.
	 */
	private final String TRACE_REL_FOL_PATH = "RelFolPath"; 
	private final String TRACE_WARNING_STATUS = "WarningStatus"; 
	private final String TRACE_WARNING_STEP = "WarningStep"; 
	

	@Override
	public String getCommandNamespace() {
        return("pas.server.api.online.trace.list.folder.contents");
	}
	
	@Override
	protected void setMethodResultData(GenericTraceOperationResult traceListContentsResult, Map<String,Object> result) {
		super.setMethodResultData(traceListContentsResult, result);
		
		// The cast holds only while makeCall returns a ListFolderContentsResult; any other result
		// type would throw ClassCastException here.
		ListFolderContentsResult listFolderContentsResult = (ListFolderContentsResult)traceListContentsResult;	
		
		// The warnings and the listing are added only when the map's MethodResult is TRUE;
		// otherwise none of the keys below are put.
		if(((Boolean)result.get("MethodResult"))==Boolean.TRUE)
		{
			
			result.put(TRACE_WARNING_STATUS, listFolderContentsResult.getWarningStatus());
			result.put(TRACE_WARNING_STEP, listFolderContentsResult.getWarningStep());
			
			
			List<FileInfoObject> tracingFileObjects = listFolderContentsResult.getListFileInfoObjects();
			
			List<Map<String, Object>> myList = new ArrayList<Map<String,Object>>();
			
			for (FileInfoObject mytraceFileObj : tracingFileObjects) {
			   Map<String,Object> mapTraceFileData = new HashMap<>();
			   mapTraceFileData.put(TRACE_FILE_NAME, mytraceFileObj.getFileName());
			   // The device's type code becomes a word: "0" gives "File", and any other code, such
			   // as "1", gives "Folder".
			   mapTraceFileData.put(TRACE_FILE_TYPE, mytraceFileObj.getFileType().equals("0")?"File":"Folder");
			   mapTraceFileData.put(TRACE_FILE_ATTR, mytraceFileObj.getFileAttr());
			   
			   myList.add(mapTraceFileData);
	       }
			
			// An empty listing still stores an empty list under ContentsList.
			result.put(TRACE_FOLDER_CONTENTS_LIST, myList);
			
		}
	}
	
 	@Override
	protected GenericTraceOperationResult makeCall(IPasProject pasProject,String deviceName, Boolean bIsFSResource, Map<String,Object> paramData) {
		
		String relFilePath = (String)paramData.get(TRACE_REL_FOL_PATH);
		TraceOnlineOperationController traceOnlineOpController = new TraceOnlineOperationController();
		return traceOnlineOpController.getRemoteListFolderContents(pasProject,deviceName,relFilePath,bIsFSResource);
	}
	
}
