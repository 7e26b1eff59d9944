/*
 * Adds a response code and a count to the base packet; like the other numbers, they start at 0.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Expected response for the V1 visitor. Its cycleTime4 stands beside the cycleTime of PacketBase.
 */
class ShbExpectedResponse extends PacketBase
{
  long responseCode;
  long cycleTime4;
  long count;
  final NmSnetV1LoopVisitor owner;

  ShbExpectedResponse(final NmSnetV1LoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
