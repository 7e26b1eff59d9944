/*
 * Plain field holder extending NmSnetLoopVisitor$PacketBase with label, name, timeout and
 * cycleTime; both strings start empty rather than null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

class NmSnetLoopVisitor$RxPacketConfig extends NmSnetLoopVisitor$PacketBase
{
  String label = "";
  long timeout;
  long cycleTime;
  String name = "";
  final NmSnetLoopVisitor owner;

  NmSnetLoopVisitor$RxPacketConfig(final NmSnetLoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
