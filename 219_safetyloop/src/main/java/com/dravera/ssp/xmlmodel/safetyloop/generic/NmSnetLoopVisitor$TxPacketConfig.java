/*
 * Field holder extending NmSnetLoopVisitor$PacketBase with sendTime, sendOffset and sendCount,
 * which NmSnetLoopVisitor$ShbProducer inherits.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

class NmSnetLoopVisitor$TxPacketConfig extends NmSnetLoopVisitor$PacketBase
{
  long sendTime;
  long sendOffset;
  long sendCount;
  final NmSnetLoopVisitor owner;

  NmSnetLoopVisitor$TxPacketConfig(final NmSnetLoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
