/*
 * Holds the outcome of an indirect download request: a main and a detailed Response, both decoded
 * from integer codes by enum ordinal, plus the request id and the device project root directory.
 * Both responses start as PAS_REQUEST_NOT_SENT until setResponse stores real codes, and each
 * subclass supplies its own message text.
 */
package com.dravera.pas.platform.online.indirectDownload;

public abstract class IndirectDownloadResponse 
{
    // Response type 
	public enum Response {
	    /**
	     * Order matters: integer codes map to these constants by ordinal, so code 0 is SERVICE_OK
	     * and code 2 is SERVICE_TIMEOUT. Inserting or reordering constants changes the meaning of
	     * every received code.
	     */
	    SERVICE_OK("Succeeded"),
	    SERVICE_ERROR("Service error"),
	    SERVICE_TIMEOUT("Service Time out"),
	    DETAILED_RESULT_GENERAL_IO_ERROR("Service returned I/O error"),
	    DETAILED_RESULT_OUT_OF_MEMORY("Service returned out of memory error"),
	    DETAILED_RESULT_WRITE_PROTECTION_ACTIVATED("Service returned write protection error"),
	    DETAILED_RESULT_DEVICE_PROJECT_ROOT_NOT_EXIST("Service returned error, project root does not exis"),
	    DETAILED_RESULT_NO_NAMING_FOUND("Service returned error No naming data found"),
	    DETAILED_RESULT_NAMING_DATA_DOES_NOT_FIT("Service returned error, Naming data does not fit"),
	    DETAILED_RESULT_NO_SERIAL_NUMBER_TRANSMITTED("Service returned error, sd card Serial number expected"),
	    PAS_BUILD_REQUIRED("The build command has not been executed."),
	    PAS_REQUEST_FAILED("Failed to send Indirect download request, check json log for details."),
	    PAS_REQUEST_TIMEOUT("Pas timed out waiting for indirect download response"),
	    PAS_RESPONSE_MALFORMED("Indirect download response could not be parsed"),
	    PAS_BIND_TO_SD_NOT_ENABLED("Device is expected to be bound to sd card"),
	    PAS_REQUEST_NOT_SENT("Request Not Sent"),
	    PAS_INSECURE_BOUND_SD_CARD("Cannot download to non secure SD Card if bound flag set"),
	    PAS_INVALID_DEVICENAME("The device name is not valid"),
	    PAS_INVALID_NAMING_DATA("The naming data is invalid or incomplete"),
	    PAS_SECURE_SERIAL_NUM_NOT_AVAILABLE("On download to directory with bind to sd, no secure serial number was provided"),
	    DIRECTORY_DOES_NOT_EXIST("The directory does not exist");
	    
	    private String _message;

	    private Response(String message) {
	        this._message = message;
	    }

	    public String getMessage() {
	        return _message;
	    }

	    public String toString() {
	        return this.getMessage();
	    }

	    /**
	     * Only SERVICE_OK and PAS_REQUEST_NOT_SENT count as non-errors, so a response whose
	     * request was never sent does not report a failure.
	     */
	    public boolean isError() {
	        if (SERVICE_OK.equals(this) || PAS_REQUEST_NOT_SENT.equals(this))
	        {
	            return false;
	        }
	        else
	        {
	            return true;
	        }
	    }
	}
			
	// Id of the request this response belongs to
	public void setRequestId(int requestId) {
		_requestId = requestId;
	}
	
	public int getRequestId() {
		return _requestId;
	}
	
	protected String _deviceProjectRootDirectory;
	
	public IndirectDownloadResponse(String deviceProjectRootDirectory){
		_deviceProjectRootDirectory = deviceProjectRootDirectory;
		// Passes ordinals so the stored values go through the same decoding as service codes; both
		// fields become PAS_REQUEST_NOT_SENT.
		setResponse(Response.PAS_REQUEST_NOT_SENT.ordinal(), Response.PAS_REQUEST_NOT_SENT.ordinal());
	}

	private int _requestId;
	private Response _response;		
	private Response _detailedResponse;
	
	//Return the response from the code
	Response responseFromCode(int code) {
		// Valid codes run from 0 to 20, one per constant; any other value throws
		// ArrayIndexOutOfBoundsException instead of returning null.
		return Response.values()[code];
	}
	
	public Response response() {
		return _response;
	}
	
	public Response detailedResponse() {
		return _detailedResponse;
	}

	/*
	 * Set the response in the form of codes
	 * @param responseCode The response returned from a service End Condition
	 * @param detailedCode The response return from a detailed command result
	 */
	public void setResponse(int responseCode, int detailedCode) {
		// Decodes the main code inline with the same ordinal lookup used for the detailed code.
		_response = Response.values()[responseCode];
		_detailedResponse = responseFromCode(detailedCode);
	}
	
	public abstract String getMessage();
}
