/*
 * Holds the outcome of one file request to a device: a request id plus main and detailed Response
 * values decoded from integer codes.
 */
package com.dravera.pas.platform.online.indirectBackup;

public class IndirectBackupResponse
{
    private int _requestId;
    /**
     * Stays PAS_REQUEST_NOT_SENT until setResponse runs, so isOk is false by default.
     */
    private Response _response = Response.PAS_REQUEST_NOT_SENT;
    private Response _detailedResponse = Response.PAS_REQUEST_NOT_SENT;

    public enum Response
    {
        OK, ERROR, TIMEOUT, GENERAL_IO_ERROR,FILE_DOES_NOT_EXIST,ROOT_FOLDER_NOT_EXIST,PAS_REQUEST_NOT_SENT, PAS_RESPONSE_SEND_FAILED, PAS_REQUEST_TIMEOUT, PAS_REQUEST_FAILED, PAS_RESPONSE_MALFORMED,PAS_CANT_CREATE_META
    };

    IndirectBackupResponse()
    {

    }

    public void setRequestId(int requestId)
    {
        _requestId = requestId;
    }

    public int getRequestId()
    {
        return _requestId;
    }

    public void setResponse(int response, int error)
    {
        // Codes are enum ordinals: response 0 is OK and error 4 is FILE_DOES_NOT_EXIST; a code
        // outside 0 to 11 throws ArrayIndexOutOfBoundsException.
        _response = Response.values()[response];
        _detailedResponse = Response.values()[error];
    }

    public boolean isOk()
    {
        return _response.equals(Response.OK);
    }

    public Response getDetailedStatus()
    {
        return _detailedResponse;
    }
}
