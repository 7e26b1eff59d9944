/*
 * Plain field holder extending NmSnetLoopVisitor$PacketBase with timeout, cycleTime, deadline and
 * count, all zero until assigned.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

class NmSnetLoopVisitor$ShbConsumer extends NmSnetLoopVisitor$PacketBase
{
  long timeout;
  long cycleTime;
  long deadline;
  long count;
  final NmSnetLoopVisitor owner;

  NmSnetLoopVisitor$ShbConsumer(final NmSnetLoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
