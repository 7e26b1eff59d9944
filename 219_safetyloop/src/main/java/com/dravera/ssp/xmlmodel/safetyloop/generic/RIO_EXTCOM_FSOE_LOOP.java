/*
 * Adapts NodeLoopBase to one configuration kind: TopListNodeReader parses the binary and
 * Mbus2ConfigReader parses the XML. configure builds a new XML reader, drops any cached binary
 * reader and stores the header settings in NodeLoopBase. The binary reader is created lazily and
 * then reused. So the reader that parsed the image is the same one compareLists later queries for
 * header info, the root descriptor and checksum data.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.TopListNodeReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;
import com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus2.Mbus2ConfigReader;

/**
 * Declares the configuration id with major 0 and minor range 0 to 1 for both version and format.
 */
@ConfigMetadata(
    id = "com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe.destformat",
    versionMajor = "0", versionMinorMin = "0", versionMinorMax = "1", formatMajor = "0", formatMinorMin = "0", formatMinorMax = "1",
    revision = "$Revision: 145491 $",
    headUrl = "$HeadURL: https://scm.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_EXTCOM_FSOE_LOOP.java $",
    author = "$Author: b.miller@workstation.example $",
    date = "$Date: 2020-05-20 09:12:37 +0200 (Mi, 20 Mai 2020) $")
public class RIO_EXTCOM_FSOE_LOOP extends NodeLoopBase
{
  private Mbus2ConfigReader xmlReader;
  private TopListNodeReader binReader;

  /**
   * {@inheritDoc}
   */
  @Override
  public void configure(int	endianness, int alignment, int channel, String failsafeStandard)
  {
    xmlReader = new Mbus2ConfigReader();
    // Dropping the cached reader makes the next comparison start from a fresh buffer and value
    // reader.
    binReader = null;
    super.configure(endianness, alignment, channel, failsafeStandard);
  }

  // created once and reused until the next configure call
  @Override
  protected IBinReader createBinReader() throws SafetyloopException
  {
    if (binReader == null) {
      binReader = new TopListNodeReader(new TypedValueReader(new BinaryBuffer()));
    }
    return binReader;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected IXmlReader createXmlReader()
  {
    // Null until configure runs; after that, the instance configure created.
    return xmlReader;
  }
}
