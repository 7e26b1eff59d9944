/*
 * Sends a request of a fixed type to each selected edit part and runs the returned commands as one
 * compound command.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import org.eclipse.gef.Request;

public class InsertNewSequenceHandler extends BaseCommandRequestHandler {

  public static final String CREATE_NEW_SEQUENCES_REQUEST = "InsertNewSequencesRequest";
  
  

  @Override
  public Request createRequest()
  {
    Request createRequest = new Request();
    createRequest.setType(CREATE_NEW_SEQUENCES_REQUEST);
    return createRequest;

  }
  
}
