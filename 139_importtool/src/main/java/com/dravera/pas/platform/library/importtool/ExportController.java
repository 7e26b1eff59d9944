/*
 * Writes the library as an indented XML document to the caller's stream. exportLibrary builds a
 * DOM tree from the first child of the library root. getChildElement turns each library element
 * into an XML element recursively, putting the value kind in a "type" attribute and the value
 * itself in the text. encodeHex supplies the text for binary values. The tree is written by the
 * Xerces serializer, and any failure is logged and rethrown unchecked.
 */
package com.dravera.pas.platform.library.importtool;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.proxy.ILibData;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.LibBinary;
import com.dravera.pas.platform.library.proxy.LibBoolean;
import com.dravera.pas.platform.library.proxy.LibDouble;
import com.dravera.pas.platform.library.proxy.LibInteger;
import com.dravera.pas.platform.library.proxy.LibReference;
import com.dravera.pas.platform.library.proxy.LibString;
import com.dravera.pas.platform.library.proxy.Library;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Handles the export of the library to xml. The export file is created
 * using the XML DOM. 
 */
public class ExportController {
	/**
	 * Lowercase hex digits, indexed by a nibble value from 0 to 15 in encodeHex.
	 */
	private final static char[] DIGITS =
		{         '0' , '1' , '2' , '3' , '4' , '5' ,
		       '6' , '7' , '8' , '9' , 'a' , 'b' ,
		       'c' , 'd' , 'e' , 'f' };
	
	public ExportController() {
	}
	
	
	public void exportLibrary(OutputStream stream){		
		try {
			DocumentBuilderFactory documentBuilderFactory =	null;
			documentBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder;
			builder = documentBuilderFactory.newDocumentBuilder();
			org.w3c.dom.Document doc =builder.newDocument();
			ILibElement libElm = Library.getInstance().getRootElement();
			// The root's first child, not the root itself, becomes the document element, so the
			// root gets no XML element of its own.
			libElm =(ILibElement)
					Library.getInstance().getRootElement().getChildren().get(0);
			doc.appendChild(getChildElement(doc, libElm));			
			OutputFormat format = new OutputFormat(doc);
			// Each nested element is written indented on its own line.
			format.setIndenting(true);
		    format.setPreserveSpace(true);
		    format.setNonEscapingElements(new String[] {"\t"});		    
		    // reads the non-escaping elements back from the format
		    String[] escElements =format.getNonEscapingElements();
		    escElements.getClass();
		    
			XMLSerializer output = new XMLSerializer(stream,format);
			output.serialize(doc);
		} catch (ParserConfigurationException e) {
			// All three handlers log the error, print it and wrap the cause in a RuntimeException,
			// so callers never receive a checked exception from this method.
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}
	
	
	
	private Element getChildElement(Document doc, ILibElement libElm) {
//    	 add a element
        Element elm = doc.createElement(libElm.getName());
        // A reference gets type "ref" and, as text, the target's path without its first 13
        // characters. It returns early, so its id, data and children are not exported.
        if (libElm instanceof LibReference) {
        	elm.setAttribute("type","ref");        	
        	elm.appendChild(doc.createTextNode(
        			((LibReference)libElm).getReferencedElement().getPath().substring(13)));        
        	return elm;
        }
        	
        if (libElm.getId() != null){
            elm.setAttribute("id", libElm.getId());        	
        }
        // Data of a type not listed here leaves the element with no type attribute and no text,
        // but its children are still exported.
        if (libElm.getData()!= null){        	
            ILibData data = libElm.getData();
            if (data instanceof LibString) {
            	elm.setAttribute("type","string");
            	elm.appendChild(doc.createTextNode(((LibString)data).getValue()));
            } else if (data instanceof LibInteger) {
            	elm.setAttribute("type","int");
              	elm.appendChild(doc.createTextNode(((LibInteger)data).getValue().toString()));            	
            } else if (data instanceof LibDouble) {            	
            	elm.setAttribute("type","double");
              	elm.appendChild(doc.createTextNode(((LibDouble)data).getValue().toString()));
              	
            } else if (data instanceof LibBoolean) {

            	elm.setAttribute("type","bool");
            	if  (((LibBoolean)data).getValue()) {            		
                  	elm.appendChild(doc.createTextNode("true"));   
            	} else {
                  	elm.appendChild(doc.createTextNode("false"));   
            	}
            } else if (data instanceof LibBinary) {
            	elm.setAttribute("type","binary");
            	byte[] values = ((LibBinary)data).getValue();
            	// Example: bytes {0x3C, -1} give the text "3cff", and an empty array gives empty
            	// text.
            	char[] hexes = encodeHex(values);
            	String hexString = "";
            	for (int i=0; i<hexes.length;i++){
            		hexString = hexString+hexes[i];
            	}
            	elm.appendChild(doc.createTextNode(hexString)); 
            }      	
        }
        // Children come after any value text in the same element, in list order, and each is
        // converted by this method recursively.
        for (int i=0;i<libElm.getChildren().size();i++){        	
          	elm.appendChild(getChildElement(doc,libElm.getChildren().get(i)));
		}
      return elm;
    }




	/**
	 * Returns two characters per byte, high nibble first, so out is twice as long as data.
	 */
	public static char[] encodeHex( byte []data )
	  {
	    int        l = data.length;
	    char[]     out = new char[l<<1];

	    // two characters form the hex value.
	    for( int i=0, j=0; i<l; i++ )
	    {
	      // Masking with 0xF0 before the unsigned shift keeps the index in 0..15 even for negative
	      // bytes. For example, -1 widens to 0xFFFFFFFF, masks to 0xF0 and shifts to 15, which
	      // gives 'f'.
	      out[j++] = DIGITS[ (0xF0 & data[i]) >>> 4 ];
	      out[j++] = DIGITS[ 0x0F & data[i] ];
	    }

	    return out;
	  }


}
