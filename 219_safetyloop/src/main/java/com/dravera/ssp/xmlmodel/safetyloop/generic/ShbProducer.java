package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Producer for the V1 visitor. It adds nothing beyond the transmit config.
 */
class NmSnetV1LoopVisitor$ShbProducer extends NmSnetV1LoopVisitor$TxPacketConfig
{
  final NmSnetV1LoopVisitor owner;

  NmSnetV1LoopVisitor$ShbProducer(final NmSnetV1LoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
