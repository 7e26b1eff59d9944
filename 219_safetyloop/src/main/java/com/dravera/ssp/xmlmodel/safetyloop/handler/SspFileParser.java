/*
 * Parses an SSP XML document from a file or a string into a DataflowBlock by handing a StAX reader
 * to the inherited dispatch parser. createHandlers maps tag names to handlers and creates a fresh
 * DataflowBlock that the data-interface and block handlers both write into. After parsing, each
 * parse method takes that block, clears the field and stamps it with two of the constructor
 * values. The result field is set only by createHandlers, so a parse depends on it having run.
 */
package com.dravera.ssp.xmlmodel.safetyloop.handler;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ElementDispatchParser;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Parses SSP files into a {@link DataflowBlock}.
 */
public class SspFileParser extends ElementDispatchParser
{
   /**
    * Written onto each returned block as its endianness string.
    */
   private int blockIndex;

   /**
    * Written onto each returned block as its alignment string.
    */
   private int dataIndex;
   
   /**
    * Passed with identifier to the ChannelPartHandler.
    */
   private int channel;

   private String identifier;

   /**
    * Block under construction; set in createHandlers and cleared when a parse method returns it.
    */
   private DataflowBlock result;

   public SspFileParser( int blockIndex, int dataIndex, int channel, String identifier )
   {
      this.blockIndex = blockIndex;
      this.dataIndex = dataIndex;
      this.channel = channel;
      this.identifier = identifier;
   }

   /***
    * Parses an input file without resolving external links.
    * 
    * @param file
    *           the input file
    * @return the parsed data flow block
    */
   public DataflowBlock parseFile( File file ) throws SafetyloopException
   {
      try
      {
         XMLInputFactory factory = XMLInputFactory.newInstance();
         // External entities are turned off, so entity references pointing at other files or URLs
         // are not resolved.
         factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
         InputStream inputStream = null;
         XMLStreamReader parser = null;

         try
         {
            inputStream = new BufferedInputStream(new FileInputStream(file));
            parser = factory.createXMLStreamReader(inputStream);
            parse(parser);
         }
         finally
         {
            // The reader is closed first; closing an XMLStreamReader does not close the underlying
            // input stream, so the stream is closed separately.
            if (parser != null)
               parser.close();
            if (inputStream != null)
               inputStream.close();
         }
      }
      catch (XMLStreamException e)
      {
         throw new SafetyloopException(e);
      }
      catch (IOException e)
      {
         throw new SafetyloopException(e);
      }

      // The block is taken and the field cleared, so this parser holds no reference to a block it
      // has returned.
      DataflowBlock result = this.result;
      this.result = null;
      // Both values become decimal strings, e.g. dataIndex 4 and blockIndex 1 give alignment "4"
      // and endianness "1".
      result.setAlignment(Integer.toString(dataIndex));
      result.setEndianness(Integer.toString(blockIndex));
      return result;
   }

   /***
    * Parses an input string without resolving external links.
    * 
    * @param data
    *           the input data
    * @return the parsed data flow block
    */
   public DataflowBlock parseString( String data ) throws SafetyloopException
   {
      try
      {
         StringReader inputStream = new StringReader(data);
         XMLInputFactory factory = XMLInputFactory.newInstance();
         factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
         XMLStreamReader parser = factory.createXMLStreamReader(inputStream);

         parse(parser);
         parser.close();
         inputStream.close();
         inputStream = null;
         parser = null;
      }
      catch (XMLStreamException e)
      {
         throw new SafetyloopException(e);
      }

      // Same hand-over as in parseFile.
      DataflowBlock result = this.result;
      this.result = null;
      result.setAlignment(Integer.toString(dataIndex));
      result.setEndianness(Integer.toString(blockIndex));
      return result;
   }
   
   @Override
   protected Map createHandlers()
   {
      // Assigned before the handlers are built so they receive this block; the local map below
      // shadows the field, hence this.result later.
      result = new DataflowBlock();
      
      Map result = new HashMap();
      
      // One ChannelPartHandler instance serves all three container tags.
      ChannelPartHandler cpart = new ChannelPartHandler(channel, identifier);
      result.put("SSPTBLOCK", cpart);
      result.put("SSPDATAINTERFACEDB", cpart);
      result.put("SSPDATAINTERFACETCT", cpart);
      
      // Shares the new block with the block handler below, so both fill the same result.
      DataInterfaceHandler interfaceHandler = new DataInterfaceHandler(this.result);
      result.put("Consumption", interfaceHandler);
      result.put("Production", interfaceHandler);
      result.put("SSPIDName", interfaceHandler);
      result.put("SSPIDAlgorithm", interfaceHandler);
      result.put("SSPIDMD5", interfaceHandler);
      result.put("Length", interfaceHandler);
      result.put("GraceTime", interfaceHandler);
      result.put("DefaultValidTime", interfaceHandler);
      
      // Tags such as Name and Type are generic; SspBlockHandler's path checks decide which
      // occurrences it uses.
      SspBlockHandler blockHandler = new SspBlockHandler(this.result);
      result.put("Element", blockHandler);
      result.put("Index", blockHandler);
      result.put("Type", blockHandler);
      result.put("Name", blockHandler);
      result.put("Offset", blockHandler);
      result.put("BitOffset", blockHandler);
      result.put("Size", blockHandler);
      result.put("InvalidityReaction", blockHandler);
      result.put("DefaultValue", blockHandler);
      result.put("ValidBit", blockHandler);
      
      return result;
   }
}
