package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Consumer for the V1 visitor. Its timeout and cycleTime hide the fields of the same name in
 * PacketBase.
 */
class NmSnetV1LoopVisitor$ShbConsumer extends NmSnetV1LoopVisitor$PacketBase
{
  long timeout;
  long cycleTime;
  long deadline;
  long count;
  final NmSnetV1LoopVisitor owner;

  NmSnetV1LoopVisitor$ShbConsumer(final NmSnetV1LoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
