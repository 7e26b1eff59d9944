/*
 * Adds a deadline and a count to the base packet, beside its third timeout and cycle time; all of
 * them start at 0.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Consumer for the V1 visitor. Its timeout3 and cycleTime3 stand beside the timeout and cycleTime
 * of PacketBase.
 */
class ShbConsumer extends PacketBase
{
  long timeout3;
  long cycleTime3;
  long deadline;
  long count;
  final NmSnetV1LoopVisitor owner;

  ShbConsumer(final NmSnetV1LoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
