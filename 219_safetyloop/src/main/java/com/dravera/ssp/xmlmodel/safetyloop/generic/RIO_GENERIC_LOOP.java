/*
 * Pairs a SafetyloopHeaderReader over a new TypedValueReader and BinaryBuffer with a
 * DocumentSerializer for the XML side, for use by ALoopBase. configure hands the header settings
 * to ALoopBase and then builds the serializer with the configured channel. A changed channel
 * therefore reaches the XML side only through another configure call.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.SafetyloopHeaderReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.writer.document.DocumentSerializer;

/**
 * Shares its id with RIO_GENERIC_LOOP_V1 but declares format major 0, minor 4, where that class
 * declares format major 1, minor 3.
 */
@ConfigMetadata(
    id = "com.dravera.ssp.xmlmodel.rio.generic",
    versionMajor = "0", versionMinorMin = "4", versionMinorMax = "4", formatMajor = "0", formatMinorMin = "4", formatMinorMax = "4",
    revision = "$Revision: 121875 $",
    headUrl = "$HeadURL: https://scm.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_GENERIC_LOOP.java $",
    author = "$Author: jdoe $",
    date = "$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $")
public class RIO_GENERIC_LOOP extends ALoopBase
{
  private DocumentSerializer xmlReader;

  /**
   * {@inheritDoc}
   */
  @Override
  public void configure(int	endianness, int alignment, int channel, String failsafeStandard)
  {
    super.configure(endianness, alignment, channel, failsafeStandard);
    // Rebuilt on every configure call; createXmlReader returns null before the first one.
    xmlReader = new DocumentSerializer(channel);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected IBinReader createBinReader() throws SafetyloopException
  {
    // A new reader chain on each call, so binary read state is never shared between calls.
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
