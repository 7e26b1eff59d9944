/*
 * Stores four build property strings as one JAXB-marshalled XML element in buildProperties.xml, in
 * the directory passed at construction, and reads them back. Every save builds a fresh
 * BuildProperties through the package's ObjectFactory, wraps it in the BuildPropertiesElement root
 * and overwrites the file. Every getter unmarshals the whole file again and returns one field.
 * Saves turn any failure into a RuntimeException. Reads log JAXB failures and return null, as they
 * do when the file does not exist.
 */
package com.dravera.pas.sspbuildsystem.document.build.properties.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.JAXBContextFactory;
import com.dravera.pas.sspbuildsystem.document.build.properties.IBuildPropertiesPersistanceManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

public class BuildPropertiesPersistanceManager implements IBuildPropertiesPersistanceManager {

	/**
	 * JAXB context path: it must name the package holding ObjectFactory, or the context will not
	 * know the BuildPropertiesElement declaration.
	 */
	private static final String PACKAGE_NAME =
		"com.dravera.pas.sspbuildsystem.document.build.properties.internal";

	
	private String _filePath;
	/**
	 * Appended as-is to the constructor argument, so "/work/build" gives the path
	 * "/work/build//buildProperties.xml".
	 */
	private final String FILE_NAME = "//buildProperties.xml";

	/**
	 * Created on first use by getLogger, which is called only from failure paths.
	 */
	private static Logger logger = null;
	
	/**
	 * The directory is not checked here; a missing one shows up only on save, as a
	 * RuntimeException from opening the output stream.
	 */
	public BuildPropertiesPersistanceManager(String buildPropertiesFileLocation){
		_filePath = buildPropertiesFileLocation + FILE_NAME;
	}
	
	public static Logger getLogger() {
		if(logger == null)
			logger = PlatformCorePlugin.getLogger(BuildPropertiesPersistanceManager.class);
		return logger;
	}
	
	@Override
	public void saveBuildProperties(String deviceName, String documentDistributionList, String buildCRC, String projectCRC) {
		
		try{
			JAXBContext jc = JAXBContextFactory.getInstance().getJaxBContext(
				PACKAGE_NAME, this.getClass().getClassLoader());

			Marshaller m = jc.createMarshaller();
	        // Indented output keeps the saved file readable by hand.
	        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			
		   // output pretty printed
	
	        File file = new File(_filePath);
	        
	        BuildProperties buildProperties=null;
	        JAXBElement<BuildProperties> jAXBElement=null; 
			// The ObjectFactory wrapper is required because BuildProperties has no
			// @XmlRootElement, and JAXB cannot marshal it bare.
			ObjectFactory of=new ObjectFactory();
			buildProperties=of.createBuildProperties();
							
			// A null argument leaves its attribute out of the XML, and the matching getter later
			// reads it back as null.
			buildProperties.setDeviceName(deviceName);
			buildProperties.setDocumentDistributionList(documentDistributionList);
			buildProperties.setBuildCRC(buildCRC);
			buildProperties.setProjectCRC(projectCRC);
			
			jAXBElement=	of.createBuildPropertiesElement(buildProperties);

			
	           
	        // Opening the stream truncates any existing file, so each save replaces all four
	        // values.
	        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));

	        m.marshal(jAXBElement, bos);

	        bos.flush();
	        bos.close();
	        
			
		}
		catch(Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e.getMessage(), e);
			// After logging, callers get every save failure, whether from the path, the stream or
			// JAXB, as an unchecked exception wrapping the cause.
			throw new RuntimeException(e);
		}
				
	}

	@Override
	public void saveBuildProperties(BuildProperties prop) {
		// prop must be non-null; its values are copied into a new object, so later changes to prop
		// do not reach the file.
		saveBuildProperties(prop.getDeviceName(), prop.getDocumentDistributionList(), 
				prop.getBuildCRC(), prop.getProjectCRC());
	}
	
	@Override
	public BuildProperties getBuildProperties()  {
		
		try {
			File file = new File(_filePath);
			
			// A missing file means nothing has been saved yet; null is returned without building a
			// JAXB context.
			if(!file.exists()){
				return null;
			}
			
			JAXBContext jc = JAXBContextFactory.getInstance().getJaxBContext(
					PACKAGE_NAME, this.getClass().getClassLoader());			

			Unmarshaller u = jc.createUnmarshaller();
			// Unmarshalling yields a JAXBElement, not a bare BuildProperties, because the root is
			// declared through @XmlElementDecl.
			@SuppressWarnings("unchecked")
			JAXBElement<BuildProperties> root = 
				(JAXBElement<BuildProperties>)u.unmarshal(file); 
			
			BuildProperties prop=root.getValue();
			
			return prop;
			
		} catch (JAXBException e) {
			ExceptionLogger.logException(e);
			getLogger().error("jaxb: cannot retrieve build properties object", e);
		}
		
		// Reached only after a JAXBException, so a malformed file reads as null, just like a
		// missing one.
		return null;	
		
	}

	@Override
	public String getDeviceName() {
		// Repeats the full read of getBuildProperties; fetching all four values through the single
		// getters parses the file four times.
		try {
			File file = new File(_filePath);
			
			if(!file.exists()){
				return null;
			}
			
			JAXBContext jc = JAXBContextFactory.getInstance().getJaxBContext(
					PACKAGE_NAME, this.getClass().getClassLoader());			

			Unmarshaller u = jc.createUnmarshaller();
			@SuppressWarnings("unchecked")
			JAXBElement<BuildProperties> root = 
				(JAXBElement<BuildProperties>)u.unmarshal(file); 
			
			BuildProperties prop=root.getValue();
			
			// Null when the saved file had no deviceName attribute.
			return prop.getDeviceName();
			
		} catch (JAXBException e) {
			ExceptionLogger.logException(e);
			getLogger().error("jaxb: cannot retrieve device name", e);
		}
		return null;
	}

	@Override
	public String getDocumentDistributionList() {
		try {
			File file = new File(_filePath);
			
			if(!file.exists()){
				return null;
			}	
			
			JAXBContext jc = JAXBContextFactory.getInstance().getJaxBContext(
					PACKAGE_NAME, this.getClass().getClassLoader());			


			Unmarshaller u = jc.createUnmarshaller();
			@SuppressWarnings("unchecked")
			JAXBElement<BuildProperties> root = 
				(JAXBElement<BuildProperties>)u.unmarshal(file); 
			
			BuildProperties prop=root.getValue();
			
			// Null when the attribute was absent at save time, the same as when the file is
			// missing.
			return prop.getDocumentDistributionList();
			
		} catch (JAXBException e) {
			ExceptionLogger.logException(e);
			getLogger().error("jaxb: cannot retrieve document distribution list", e);
		}
		return null;
	}

	@Override
	public String getBuildCRC() {
		try {
			File file = new File(_filePath);
			
			if(!file.exists()){
				return null;
			}
			
			JAXBContext jc = JAXBContextFactory.getInstance().getJaxBContext(
					PACKAGE_NAME, this.getClass().getClassLoader());			


			Unmarshaller u = jc.createUnmarshaller();
			@SuppressWarnings("unchecked")
			JAXBElement<BuildProperties> root = 
				(JAXBElement<BuildProperties>)u.unmarshal(file); 
			
			BuildProperties prop=root.getValue();
			
			// The value is returned exactly as saved; no checksum is computed or checked here.
			return prop.getBuildCRC();
			
		} catch (JAXBException e) {
			ExceptionLogger.logException(e);
			getLogger().error("jaxb: cannot retrieve build crc", e);
		}
		return null;
	}

	@Override
	public String getProjectCRC() {
		try {
			File file = new File(_filePath);
			
			if(!file.exists()){
				return null;
			}
			
			
			JAXBContext jc = JAXBContextFactory.getInstance().getJaxBContext(
					PACKAGE_NAME, this.getClass().getClassLoader());			


			Unmarshaller u = jc.createUnmarshaller();
			@SuppressWarnings("unchecked")
			JAXBElement<BuildProperties> root = 
				(JAXBElement<BuildProperties>)u.unmarshal(file); 
			
			BuildProperties prop=root.getValue();
			
			// As with the other getters, a stored value and an unreadable file can only be told
			// apart through the log.
			return prop.getProjectCRC();
			
		} catch (JAXBException e) {
			ExceptionLogger.logException(e);
			getLogger().error("jaxb: cannot retrieve project crc", e);
		}
		return null;
	}

	
}
