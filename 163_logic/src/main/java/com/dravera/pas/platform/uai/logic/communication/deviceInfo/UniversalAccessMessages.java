package com.dravera.pas.platform.uai.logic.communication.deviceInfo;

/**
 * Constant data to the User Access module.
 *
 *
 */
public class UniversalAccessMessages
{
	/**
	 * Service for sending and receiving messages from the User Access module.
	 */
	public static final int ID_SERVICE = 12;
	
	// Application messages
	/**
	 * Request a UAI command.
	 * 
	 * Sender: UAI client 
	 * Receiver: UAI server
	 * Parameters: 
	 *    - para_destinationName (type: string)
	 *    - para_commandId (type: string)
	 *    - para_parameters (type: string)
	 * Expected answer: EVENT_UNIVERSAL_ACCESS_RESPONSE
	 */
	public static final int MSG_UNIVERSAL_ACCESS_REQUEST = 1;
	/**
	 * JSON keys of the request object; they must match the server's names.
	 */
	public static final String PARAM_UNIVERSAL_ACCESS_REQUEST_DESTINATION_NAME = "para_destinationName";
	public static final String PARAM_UNIVERSAL_ACCESS_REQUEST_COMMAND_ID = "para_commandId";
	public static final String PARAM_UNIVERSAL_ACCESS_REQUEST_PARAMETERS = "para_parameters";
	
	 	
	 	
	// Application events
	/**
	 * Response to a MSG_UNIVERSAL_ACCESS_REQUEST.
	 * 
	 * Sender: UAI server
	 * Receiver: UAI client 
	 * Parameters: 
	 *    - para_resp_destination (type: string)
	 *    - para_resp_status (type: int)
	 *    - para_resp_message (type: string)
	 */
	public static final int EVENT_UNIVERSAL_ACCESS_RESPONSE = 1;
	/**
	 * JSON keys read from the response event; status arrives as an integer, message as a string
	 * that may be null.
	 */
	public static final String PARAM_UNIVERSAL_ACCESS_RESP_DESTINATION = "para_resp_destination";
	public static final String PARAM_UNIVERSAL_ACCESS_RESP_STATUS = "para_resp_status";
	public static final String PARAM_UNIVERSAL_ACCESS_RESP_MESSAGE = "para_resp_message";
}
