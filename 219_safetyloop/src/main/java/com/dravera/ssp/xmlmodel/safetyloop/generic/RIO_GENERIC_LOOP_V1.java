/*
 * Pairs a SafetyloopHeaderReader over a new TypedValueReader and BinaryBuffer with a
 * DocumentHeaderSerializer for the XML side, for use by ALoopBase. configure hands the header
 * settings to ALoopBase and then builds the serializer with the configured channel. A changed
 * channel therefore reaches the XML side only through another configure call.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.SafetyloopHeaderReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.writer.document.DocumentHeaderSerializer;

/**
 * Shares its id and version range with RIO_GENERIC_LOOP but declares format major 1, minor 3,
 * where that class declares format major 0, minor 4.
 */
@ConfigMetadata(
    id = "com.dravera.ssp.xmlmodel.rio.generic",
    versionMajor = "0", versionMinorMin = "4", versionMinorMax = "4", formatMajor = "1", formatMinorMin = "3", formatMinorMax = "3",
    revision = "$Revision: 67689 $",
    headUrl = "$HeadURL: https://repo.example/ssp/src/branches/developer/asmith/r3_safetyloop_rio_gen/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_GENERIC_LOOP.java $",
    author = "$Author: asmith $",
    date = "$Date: 2010-09-17 14:39:34 +0200 (Fr, 17 Sep 2010) $")
public class RIO_GENERIC_LOOP_V1 extends ALoopBase
{
  private DocumentHeaderSerializer xmlReader;

  /**
   * {@inheritDoc}
   */
  @Override
  public void configure(int	endianness, int alignment, int channel, String failsafeStandard)
  {
    super.configure(endianness, alignment, channel, failsafeStandard);
    // Rebuilt on every configure call; createXmlReader returns null before the first one.
    xmlReader = new DocumentHeaderSerializer(channel);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected IBinReader createBinReader() throws SafetyloopException
  {
    // A new reader chain on each call, the same binary reader setup RIO_GENERIC_LOOP uses.
    BinaryBuffer buffer = new BinaryBuffer();
    TypedValueReader valueReader = new TypedValueReader(buffer);
    IBinReader binReader = new SafetyloopHeaderReader(valueReader);
    return binReader;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected IXmlReader createXmlReader() throws SafetyloopException
  {
    return xmlReader;
  }
}
