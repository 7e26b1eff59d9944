/*
 * Adds no fields to NmSnetLoopVisitor$TxPacketConfig and only keeps its own reference to the
 * owner.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

class NmSnetLoopVisitor$ShbProducer extends NmSnetLoopVisitor$TxPacketConfig
{
  final NmSnetLoopVisitor owner;

  NmSnetLoopVisitor$ShbProducer(final NmSnetLoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
