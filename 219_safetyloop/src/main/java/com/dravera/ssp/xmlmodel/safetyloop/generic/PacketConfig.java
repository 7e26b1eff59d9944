/*
 * Adds a period; the constructor sets both its own owner and, through super, the base owner to the
 * same visitor.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Adds a period on top of the base packet. Rx and Tx configs both inherit it.
 */
class PacketConfig extends PacketBase
{
  long period;
  final NmSnetV1LoopVisitor owner;

  PacketConfig(final NmSnetV1LoopVisitor _owner)
  {
    super(_owner);
    owner = _owner;
  }
}
