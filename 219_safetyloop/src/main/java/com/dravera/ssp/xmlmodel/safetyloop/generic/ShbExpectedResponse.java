package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Expected response for the V1 visitor. Its cycleTime hides the PacketBase field of the same name.
 */
class NmSnetV1LoopVisitor$ShbExpectedResponse extends NmSnetV1LoopVisitor$PacketBase
{
  long responseCode;
  long cycleTime;
  long count;
  final NmSnetV1LoopVisitor owner;

  NmSnetV1LoopVisitor$ShbExpectedResponse(final NmSnetV1LoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
