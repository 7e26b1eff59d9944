/*
 * Sets up the comparison for one configuration kind by pairing an EthernetIpBinReader over a new
 * TypedValueReader and BinaryBuffer with an EthipSafetyDataProvider for the XML side. configure
 * hands the expected header settings to ALoopBase and then creates the provider. Until then,
 * createXmlReader returns null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.EthernetIpBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.parse.EthipSafetyDataProvider;

/**
 * Declares the configuration id with major 0 and minor range 1 to 1 for both version and format.
 */
@ConfigMetadata(
    id = "com.dravera.ssp.xmlmodel.rio.ethernetip.config",
    versionMajor = "0", versionMinorMin = "1", versionMinorMax = "1", formatMajor = "0", formatMinorMin = "1", formatMinorMax = "1",
    revision = "$Revision: 121875 $",
    headUrl = "$HeadURL: https://scm.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_ETHIP_LOOP.java $",
    author = "$Author: jdoe $",
    date = "$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $")
public class RIO_ETHIP_LOOP extends ALoopBase
{
  private EthipSafetyDataProvider xmlReader;

  /**
   * {@inheritDoc}
   */
  @Override
  public void configure(int	endianness, int alignment, int channel, String failsafeStandard)
  {
    super.configure(endianness, alignment, channel, failsafeStandard);
    // Replaced on each configure call; every later createXmlReader call returns this same
    // instance.
    xmlReader = new EthipSafetyDataProvider();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected IBinReader createBinReader() throws SafetyloopException
  {
    // Builds a new reader chain on every call, so no binary read state carries over between calls.
    BinaryBuffer buffer = new BinaryBuffer();
    TypedValueReader valueReader = new TypedValueReader(buffer);
    IBinReader binReader = new EthernetIpBinReader(valueReader);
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
