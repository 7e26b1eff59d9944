/*
 * Sends a request of a fixed type to each selected edit part and runs the commands they return as
 * one compound command.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import org.eclipse.gef.Request;

public class InsertParallelSequencesHandler extends BaseCommandRequestHandler
{
  public static final String CREATE_PARALLEL_SEQUENCES_REQUEST = "CreateParallelSequencesRequest";
  
  


 @Override
    public Request createRequest()
    {
      Request createRequest = new Request();
      createRequest.setType(CREATE_PARALLEL_SEQUENCES_REQUEST);
      return createRequest;

    }

}
