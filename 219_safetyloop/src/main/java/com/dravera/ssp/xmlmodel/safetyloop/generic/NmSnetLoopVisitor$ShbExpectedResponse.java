/*
 * Field holder extending NmSnetLoopVisitor$PacketBase with responseCode, cycleTime and count; the
 * owner is also passed to the superclass.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

class NmSnetLoopVisitor$ShbExpectedResponse extends NmSnetLoopVisitor$PacketBase
{
  long responseCode;
  long cycleTime;
  long count;
  final NmSnetLoopVisitor owner;

  NmSnetLoopVisitor$ShbExpectedResponse(final NmSnetLoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
