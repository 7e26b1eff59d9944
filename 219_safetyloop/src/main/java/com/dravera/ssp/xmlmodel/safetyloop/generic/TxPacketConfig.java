/*
 * Holds the send time, offset and count beside the inherited period; all three start at 0 until
 * set.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Transmit config with send time, offset and count, built on top of PacketConfig.
 */
class TxPacketConfig extends PacketConfig
{
  long sendTime;
  long sendOffset;
  long sendCount;
  final NmSnetV1LoopVisitor owner;

  TxPacketConfig(final NmSnetV1LoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
