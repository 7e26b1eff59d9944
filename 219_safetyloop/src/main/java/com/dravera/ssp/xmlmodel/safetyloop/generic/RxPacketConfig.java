/*
 * Receive config with a label and a second timeout, cycle time and name; the two strings start
 * empty and the longs at 0.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Its own timeout2, cycleTime2 and name2 stand beside the timeout, cycleTime and name of
 * PacketBase, so code reading a packet through a base reference sees the base values.
 */
class RxPacketConfig extends PacketConfig
{
  String label = "";
  long timeout2;
  long cycleTime2;
  String name2 = "";
  final NmSnetV1LoopVisitor owner;

  RxPacketConfig(final NmSnetV1LoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }

}
