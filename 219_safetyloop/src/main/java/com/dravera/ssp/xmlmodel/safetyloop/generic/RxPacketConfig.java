package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Its own label, name, timeout and cycleTime hide the same-named fields of PacketBase. Code
 * reading them through a base reference sees the base copies.
 */
class NmSnetV1LoopVisitor$RxPacketConfig extends NmSnetV1LoopVisitor$PacketConfig
{
  String label = "";
  long timeout;
  long cycleTime;
  String name = "";
  final NmSnetV1LoopVisitor owner;

  NmSnetV1LoopVisitor$RxPacketConfig(final NmSnetV1LoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }

}
