package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Transmit config with send time, offset and count, built on top of PacketConfig.
 */
class NmSnetV1LoopVisitor$TxPacketConfig extends NmSnetV1LoopVisitor$PacketConfig
{
  long sendTime;
  long sendOffset;
  long sendCount;
  final NmSnetV1LoopVisitor owner;

  NmSnetV1LoopVisitor$TxPacketConfig(final NmSnetV1LoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
