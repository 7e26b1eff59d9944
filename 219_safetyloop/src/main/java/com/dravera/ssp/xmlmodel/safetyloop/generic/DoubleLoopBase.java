/*
 * Compares an XML configuration against its binary image value by value. compareFile and
 * compareContent get a binary reader from createBinReader and decode binData into a list. They
 * turn the XML into a list through parseXml and check the binary header against the values given
 * to configure. Both lists must then match in length and, index by index, in type and value. Any
 * mismatch is thrown as a SafetyloopException, and a passing run returns true. Subclasses supply
 * only the two factory methods.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopBase;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public abstract class DoubleLoopBase implements LoopBase {

	/**
	 * Alignment and failsafe standard are read only by checkHeader. Endianness and channel are
	 * protected because subclasses such as NM_SAFETYNET_LOOP pass them to their XML visitors.
	 */
	private int alignment;
	private String failsafeStandard;
	protected int endianness;
	protected int channel;

	
	@Override
	public void configure(int endianness, int alignment, int channel, String failsafeStandard){
		this.endianness = endianness;
		this.alignment = alignment;
		this.channel = channel;
		this.failsafeStandard = failsafeStandard;
	}

	/**
	 * Rebuilds the file line by line with "\n" after each line, so CRLF endings become "\n" and
	 * the text always ends in a newline: lines "a" and "b" give "a\nb\n". The reader is closed in
	 * finally. An IOException is printed and yields null.
	 */
	private List readXmlFile(File file) throws SafetyloopException {
		try {
			StringBuilder strB = new StringBuilder();
		    String str;
		    BufferedReader in = null;
		    try {
		        in = new BufferedReader(new FileReader(file));
		        while ((str = in.readLine()) != null) {
		            strB.append(str+"\n");
		        }
			} catch (Exception e) {
				// forward exception
				throw e;
			} finally {
		        if (in != null) 
		            in.close();
		    }	
			String temp = strB.toString();
			return parseXml(temp);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	} 

	
	@Override
	public boolean compareFile(String pathToXml, byte[] binData) throws SafetyloopException {
		// open xml config file
		File file = new File( pathToXml );
		// read bin config file
		IBinReader binReader = createBinReader();
		
		// Binary data is decoded before the XML is read. checkHeader then inspects the header info
		// of this same reader.
		List binResult = binReader.read(binData);
		List xmlResult = readXmlFile(file); 

		checkHeader( binReader );
		
		boolean result = compareLists(xmlResult, binResult);		
		
		IHeaderInfo headerInfo = binReader.getHeaderInfo2();
		// This runs only after compareLists has passed, so a value mismatch is reported before
		// this header check.
		if ( headerInfo.getContentLength() != headerInfo.getChecksum() ) {
			throw new SafetyloopException("CRCs are unequal!");
		}
		
		return result;
	}

	@Override
	public boolean compareContent(String xmlContent, byte[] binData) throws SafetyloopException {
		// read bin config file
		IBinReader binReader = createBinReader();
		
		List binResult = binReader.read(binData);
		// The content variant parses the string directly; the remaining steps and their order
		// match compareFile.
		List xmlResult = parseXml( xmlContent );

		checkHeader( binReader );
		
		boolean result = compareLists(xmlResult, binResult);		
		
		IHeaderInfo headerInfo = binReader.getHeaderInfo2();
		if ( headerInfo.getContentLength() != headerInfo.getChecksum() ) {
			throw new SafetyloopException("CRCs are unequal!");
		}
		
		return result;
	}
	
	private boolean compareLists(List xmlResult, List binResult) throws SafetyloopException {
		boolean result = true;
		
		// The length check comes first, so the index loop never runs past either list: 12 XML
		// values against 13 binary values fail here, naming both sizes.
		if( xmlResult.size() != binResult.size() ) {
			throw new SafetyloopException("lists sizes are unequal!\n Size from XML: " + xmlResult.size() + "\n Size from BIN: "+ binResult.size()); 
		}
		
		for (int i = 0; i < xmlResult.size(); i++) {
			
			// Both lists are expected to hold TypedValue elements; any other element type makes
			// the cast throw ClassCastException.
			TypedValue xml = (TypedValue) xmlResult.get(i);
			TypedValue bin = (TypedValue) binResult.get(i);
			
			ValueType xmlType = xml.getType();
			ValueType binType = bin.getType();
			// Types are compared by identity before values, so a type difference at index 5 is
			// reported as such. The first differing index ends the comparison.
			if( xmlType != binType ) {
				throw new SafetyloopException("Types are unequal!\n Index: " + i +"\nin class: "+getClass().getName()+"\nBinVal: "+ (binType + " - " + bin.getInfo()) + "\nXmlVal: "+ (xmlType + " - " + xml.getInfo()));
			}else if( !xml.equalsValue( bin ) ) {
				throw new SafetyloopException("Values are unequal!\n Index: " + i +"\nin class: "+getClass().getName()+"\nBinVal: "+ (bin.getValue() + " - " + bin.getInfo()) + "\nXmlVal: "+ (xml.getValue() + " - " + xml.getInfo()));
			}
		}		
		// result is never set to false; a mismatch shows up only as an exception.
		return result;
	}
	
	private void checkHeader(IBinReader binReader) throws SafetyloopException {
		IHeaderInfo headerInfo = binReader.getHeaderInfo2();
		
		// The checks run in this order, and the first mismatch throws: alignment, endianness,
		// channel, then failsafe standard.
		if ( headerInfo.getAlignment() != alignment ) {
			throw new SafetyloopException("Set and found Alignement doesn' match");
		}
		if ( headerInfo.getEndianess() != endianness ) {
			throw new SafetyloopException("Set and found Endianess doesn' match");
		}
		if ( headerInfo.getChannel() != channel ) {
			throw new SafetyloopException("Set and found Channel doesn' match");
		}
		// Case is ignored by lowering both sides, so "ABC" in the header matches "abc" from
		// configure.
		if ( headerInfo.getFsst().toLowerCase().compareTo(failsafeStandard.toLowerCase()) != 0 ) {
			throw new SafetyloopException("Set and found failsafe-standard attribute doesn' match");
		}
	}
	
	
	//-----------------------------------------------------------
	//-------  abstract methods
	//-----------------------------------------------------------
	/**
	 * Converts the XML content into a list of TypedValues.
	 * @param xmlContent a string containing the XML document
	 * @return the list of values or null
	 * @throws SafetyloopException
	 */
	protected abstract List parseXml( String xmlContent ) throws SafetyloopException;
	/**
	 * This factory method creates and returns the IBinReader which fits best for this loop.
	 * @return the IBinReader
	 * @throws SafetyloopException
	 */
	protected abstract IBinReader createBinReader() throws SafetyloopException;
}
