/*
 * Adds only another owner field, set to the same visitor that is passed up the constructor chain.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Producer for the V1 visitor. It adds nothing beyond the transmit config.
 */
class ShbProducer extends TxPacketConfig
{
  final NmSnetV1LoopVisitor owner;

  ShbProducer(final NmSnetV1LoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
