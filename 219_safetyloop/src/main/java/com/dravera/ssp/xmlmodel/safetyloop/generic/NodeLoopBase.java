/*
 * Checks that a binary configuration image matches its XML source by parsing both into lists of
 * typed values and comparing them. Subclasses supply the readers through createBinReader and
 * createXmlReader. compareFile and compareContent differ only in whether the XML comes from a file
 * path or a string. configure must run first, because checkHeader compares the binary header
 * against the values it stores. Every mismatch throws SafetyloopException, so a normal return is
 * always true.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.ContentReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.XmlDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopBase;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.NodeValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

import java.io.File;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class NodeLoopBase implements LoopBase
{
  /**
   * Called more than once per comparison: once to read the binary, then again in compareLists for
   * header info, the root descriptor and checksum data.
   */
  protected abstract IBinReader createBinReader() throws SafetyloopException;

  protected abstract IXmlReader createXmlReader();

  /**
   * Expected header values: configure sets them and checkHeader compares each against the binary's
   * header info.
   */
  private int channel;

  private int endianness;

  private int alignment;

  /**
   * Compared case-insensitively. It stays null until configure runs, and checkHeader then throws
   * NullPointerException.
   */
  private String failsafeStandard;

  private static Logger log = Logger.getLogger(LoggerConfig.class);

  @Override
  public boolean compareFile(String fileName, byte[] bin) throws SafetyloopException
  {
    log.trace("Comparing File + " + fileName);

    IBinReader binReader = createBinReader();
    IXmlReader xmlReader = createXmlReader();
    List binList = binReader.read(bin);
    List xmlList = xmlReader.parse(new File(fileName));

    return compareLists(binList, xmlList);
  }

  @Override
  public boolean compareContent(String content, byte[] bin) throws SafetyloopException
  {
    log.trace("Comparing content for " + content);

    IBinReader binReader = createBinReader();
    IXmlReader xmlReader = createXmlReader();
    List binList = binReader.read(bin);
    List xmlList = xmlReader.parse(content);

    return compareLists(binList, xmlList);
  }

  /**
   * Runs the checks in this order: header fields, list sizes, per-index types and values up to the
   * first node entry, node trees, then content length against checksum. Example: two lists [int 5,
   * int 7, NODE_LIST] compare values at indexes 0 and 1, then stop at index 2. The nested content
   * is left to the node-tree match.
   */
  private boolean compareLists(List binList, List xmlList) throws SafetyloopException
  {
    boolean result = true;

    IBinReader binReader = createBinReader();

    checkHeader(binReader);
    // Unequal sizes fail before any element is examined, which also keeps the index loop inside
    // both lists.
    if (xmlList.size() != binList.size())
    {
      throw new SafetyloopException("lists sizes are unequal!\n"
          + " Size from XML: " + xmlList.size() + "\n" + " Size from BIN: " + binList.size());
    }
    for (int i = 0; i < xmlList.size(); i++)
    {
      TypedValue xmlValue = (TypedValue)xmlList.get(i);
      TypedValue binValue = (TypedValue)binList.get(i);
      ValueType xmlType = xmlValue.getType();
      ValueType binType = binValue.getType();

      // Types are checked before values, so a type mismatch fails even where the values might
      // compare equal.
      if (xmlType != binType)
      {
        throw new SafetyloopException("Types are unequal!\n Index: " + i + "\n"
          + "in class: " + this.getClass().getName() + "\n"
          + "BinVal: " + binType + " - " + binValue.getInfo() + "\n"
          + "XmlVal: " + xmlType + " - " + xmlValue.getInfo());
      }
      else if (xmlType.equals(ValueType.NODE_LIST)
        || xmlType.equals(ValueType.NODE_VALUE))
      {
        // for these types we leave the loop!
        break;
      }
      else if (xmlValue.equalsValue(binValue) == false)
      {
        throw new SafetyloopException("Values are unequal!\n Index: " + i + "\n"
              + "in class: " + this.getClass().getName() + "\n"
              + "BinVal: " + binValue.getValue() + " - " + binValue.getInfo() + "\n"
              + "XmlVal: " + xmlValue.getValue() + " - " + xmlValue.getInfo());
      }
    }

    // Node entries are compared as whole trees: the bin reader's root descriptor against the XML
    // reader's default result. These casts throw ClassCastException if a subclass returns readers
    // of other types.
    NodeValue binRoot = ((ContentReader)createBinReader()).getRootDescriptor();
    NodeValue xmlRoot = ((XmlDocumentReader)createXmlReader()).getDefaultResult();
    // here we compare the nodes for their content
    if (binRoot.matchesNode(xmlRoot) == false)
    {
      xmlRoot.matchesNode(binRoot);

      // The message prints both trees indented one level so the differing node can be found.
      throw new SafetyloopException("XML and binary do NOT match: \n"
          + " xml: \n" + xmlRoot.toIndentedString(1) + "\nbinary:\n"
          + binRoot.toIndentedString(1));
    }

    // check for matching CRCs:
    IHeaderInfo info = createBinReader().getHeaderInfo2();
    if (info.getContentLength() != info.getChecksum())
    {
      throw new SafetyloopException("CRCs are unequal!");
    }

    return result;
  }

  /**
   * Each header field must equal the value stored by configure, and the first field that differs
   * throws. Only the endianness message adds details such as converter info, channel and document
   * name.
   */
  private void checkHeader(IBinReader binReader) throws SafetyloopException
  {
    IHeaderInfo info = binReader.getHeaderInfo2();
    if (info.getAlignment() != alignment)
    {
      throw new SafetyloopException("Set and found Alignement doesn't match");
    }
    if (info.getEndianess() != endianness)
    {
      throw new SafetyloopException("Set and found Endianess doesn't match: "
        + "from bin " + info.getEndianess() + " initialized one: " + endianness
        + "\n in converter: " + info.getTransInfo() + "\n channel: "
        + info.getChannel() + " " + info.getDocumentName().getValueString());
    }
    if (info.getChannel() != channel)
    {
      throw new SafetyloopException("Set and found Channel doesn' match");
    }
    if (info.getFsst().toLowerCase().compareTo(failsafeStandard.toLowerCase()) != 0)
    {
      throw new SafetyloopException("Set and found failsafe-standard attribute doesn' match");
    }
  }

  /**
   * Only stores the four expected header values; no reader is created here.
   */
  @Override
  public void configure(int endianness, int alignment, int channel, String failsafeStandard)
  {
    this.channel = channel;
    this.endianness = endianness;
    this.alignment = alignment;
    this.failsafeStandard = failsafeStandard;
  }
}
