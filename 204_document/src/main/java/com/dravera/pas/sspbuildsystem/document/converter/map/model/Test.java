/*
 * Builds a sample converter map in memory and writes it as indented XML to a fixed path on a
 * Windows drive. It holds three documents with two, one and two converters, numbered by chid from
 * 1 within each document. The tree is built bottom-up through ObjectFactory, then wrapped in the
 * DocumentConverterMapList element so JAXB can marshal a root that has no @XmlRootElement.
 * Failures are logged, not rethrown, and the stream is flushed and closed in the finally block
 * even when marshalling fails.
 */
package com.dravera.pas.sspbuildsystem.document.converter.map.model;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class Test {
	public static void main(String[] args){
		
		ObjectFactory objectFactory = new ObjectFactory();		

		DocumentConverterMap docConMap1 = objectFactory.createDocumentConverterMap();
		docConMap1.setDocumentName("Doc1");
		// One variable is reused for every converter; each object is added to its list before the
		// variable points at a new one, so each list keeps its own instances.
		Converter converterName = objectFactory.createConverter();
		converterName.setConverterName("doc1conv1");
		converterName.setChid(1);
		docConMap1.getConverter().add(converterName);
		converterName = objectFactory.createConverter();
		converterName.setConverterName("doc1conv2");
		converterName.setChid(2);
		docConMap1.getConverter().add(converterName);

		DocumentConverterMap docConMap2 = objectFactory.createDocumentConverterMap();
		docConMap2.setDocumentName("Doc2");
		converterName = objectFactory.createConverter();
		converterName.setConverterName("doc2conv1");
		converterName.setChid(1);
		docConMap2.getConverter().add(converterName);
		
		
		DocumentConverterMap docConMap3 = objectFactory.createDocumentConverterMap();
		docConMap3.setDocumentName("Doc3");
		converterName = objectFactory.createConverter();
		converterName.setConverterName("doc3conv1");
		converterName.setChid(1);
		docConMap3.getConverter().add(converterName);
		converterName = objectFactory.createConverter();		
		converterName.setConverterName("doc3conv2");
		converterName.setChid(2);
		docConMap3.getConverter().add(converterName);
		
		DocumentConverterMaps docConMaps = objectFactory.createDocumentConverterMaps();		
		
		docConMaps.getDocumentConverterMap().add(docConMap1);
		docConMaps.getDocumentConverterMap().add(docConMap2);
		docConMaps.getDocumentConverterMap().add(docConMap3);

		JAXBElement<DocumentConverterMaps> element = objectFactory.createDocumentConverterMapList(docConMaps);

		
		BufferedOutputStream bos = null;
		try {
			
			System.out.println("*" + docConMaps.getClass().getPackage());
			bos = new BufferedOutputStream(new FileOutputStream("c:\\temp\\Test.xml"));

			// The context is built from the package name, which requires ObjectFactory to be in
			// that package.
			JAXBContext jc = JAXBContext.newInstance( "com.dravera.pas.sspbuildsystem.document.converter.map.model" );

			Marshaller m = jc.createMarshaller();
	        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			m.marshal(element, bos);
			
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(Test.class).error(e.getMessage(), e);
		}finally{
			try {
				// bos stays null if the file could not be opened, so there is then nothing to
				// flush or close.
				if (bos != null) {
					bos.flush();
					bos.close();
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(Test.class).error(e.getMessage(), e);
			}
		}
				
		
	}
	
	
}
