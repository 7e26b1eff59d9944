/*
 * Loads XMI resources during migration and verifies each one by CRC. checkCRC saves the loaded
 * resource with its default save options into a CRCOutputStream and compares the resulting hex CRC
 * with a stored value. The stored value comes from a .metadata properties file next to the
 * resource, or otherwise from MigrationFileUtils. shouldCheckCRC decides which resources are
 * exempt, and the load override passes straight to the superclass. A private helper writes a
 * freshly saved copy and the original file of a resource side by side under a fixed local
 * directory.
 */
package com.dravera.pas.platform.logic.migration.xmi;

import com.dravera.pas.platform.core.Preferences;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.xmi.impl.CRCOutputStream;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.migration.MigrationLoadCRCException;
import com.dravera.pas.platform.logic.migration.ModelVersion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMILoadImpl;

/**
 * Extended version of {@link XMILoadImpl} used during migration, providing
 * CRC checks of loaded resources.
 */
public class MigrationXMILoadImpl extends XMILoadImpl {

	
	/**
	 * Creates a new instance.
	 * 
	 * @param xmlHelper the helper to load the xmi models.
	 */
	public MigrationXMILoadImpl(XMLHelper xmlHelper) {
		super(xmlHelper);						
	}
	
	@Override
	public void load(XMLResource resource, InputStream inputStream, Map<?, ?> options) throws IOException,
			MigrationException
	{
		super.load(resource, inputStream, options);
	}
	

	/**
	 * Returns whether the CRC of the given resource should be checked.
	 * @param resource the loaded resource
	 * @param modelVersion the model version of the resource
	 * @return true if the CRC should be checked
	 */
	public static boolean shouldCheckCRC(XMLResource resource,ModelVersion modelVersion){
		String resourceURIString = resource.getURI().toString();
		
		
		
		// Returning early for .ecore resources also skips the project URI lookup below.
		boolean isEcoreFile = resourceURIString.endsWith(".ecore");
		
		if(isEcoreFile){
			return false;
		}
		
		String projectURIString = MigrationFileUtils.getProjectURI(resource.getURI()).toString();
		// Drops as many leading characters as the project URI string has, so the suffix tests
		// below see only the path inside the project; this relies on the resource URI starting
		// with the project URI.
		String relativeURIString = resourceURIString.substring(projectURIString.length());
		
					
		boolean isOldModbus =  relativeURIString.endsWith("modbusconfig");
		boolean isUAIFile = relativeURIString.endsWith(".uai");
		boolean isBrokenHref = relativeURIString.endsWith("PILZ_BROKENREF");
		boolean isNonCRC = relativeURIString.contains("NonCRC");						
			
		// A check also needs the global preference; isEcoreFile is already false at this point.
		boolean checkCRC = !isUAIFile 
								&& Preferences.checkCRCs()
								&& !isBrokenHref
								&& !isNonCRC
								&& !isOldModbus
								&& !isEcoreFile;
		return checkCRC;					
	}

	public static void checkCRC(XMLResource resource,ModelVersion modelVersion) throws MigrationException{
		URI resourceURI = resource.getURI();
		if(shouldCheckCRC(resource, modelVersion)){
   		
			// Only file URIs are handled, because the stored CRC is read from the local file
			// system.
			Assert.isTrue(resourceURI.isFile());
		
			//	generate a CRC out of the loaded content
			String writtenOutCRC = null;
			Map<Object, Object> opts = resource.getDefaultSaveOptions();    				
			try {
				CRCOutputStream platformOutputStream = new CRCOutputStream(null);
				// Serialising the loaded model, rather than hashing the file bytes, makes the CRC
				// reflect the content as it would be written with the current default options.
				resource.save(platformOutputStream, opts);
				writtenOutCRC = platformOutputStream.getHexCRC();
			}
			catch (IOException ioe) {
				// The I/O failure is wrapped with an empty message and the flag set to false.
				throw new MigrationException("", ioe, false);
			}
			
			// The metadata file sits in the resource's own folder: for example, /ws/p/src/a.xmi
			// gives /ws/p/src/.metadata.
			File metadataFile =new Path(resourceURI.toFileString()).removeLastSegments(1).append(".metadata").toFile();				
			
			String storedCRC = null;			
			if(metadataFile != null && metadataFile.exists()) {
				Properties metadataProps = new Properties();
				try  {
					FileInputStream fis = new FileInputStream(metadataFile);
					metadataProps.load(fis);
					fis.close();
					
					// Properties are keyed by the resource's file name; a missing key leaves
					// storedCRC null.
					storedCRC = metadataProps.getProperty(resourceURI.lastSegment());
					
				} catch (FileNotFoundException e) {
					ExceptionLogger.logException(e);
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}													
			}
			// Reached when there is no metadata file, it cannot be read, or it has no entry for
			// this resource.
			if(storedCRC == null) {
				storedCRC = MigrationFileUtils.getCRCForPasProjectResource(resourceURI,modelVersion);
			}
			
			// If the fallback also yields null, equals returns false, so the exception is thrown.
			if (!writtenOutCRC.equals(storedCRC)) {
				throw  new MigrationLoadCRCException(writtenOutCRC,
															storedCRC, 
															resourceURI);
			}                                                
		}
	}
	
	private static void debugSafetyLoop(XMLResource res){

		
		String[] segments = res.getURI().segments();
		String projectName = null;
		// The project name is the segment just before the first "src" segment.
		for (int i = 0; i < segments.length; i++) {
			if ("src".equals(segments[i])){
				projectName = segments[i-1];
				break;
			}
			
		}
		if (projectName == null)
		{
			System.err.println("This should not not happen");
		}
		

		Map<Object, Object> opts = res.getDefaultSaveOptions();
		
		File root = new File("c:\\testersafetyloop");
		
		File originalRoot = new File(root,"original");
		File slRoot = new File(root,"safetyloop");
		
		File originalProjectFolder = new File(originalRoot,projectName);
		File safetyLoopProjectFolder = new File(slRoot,projectName);

		// Each folder level is created separately, parents before children, and the results of
		// mkdir are ignored.
		root.mkdir();
		originalRoot.mkdir();
		slRoot.mkdir();
		originalProjectFolder.mkdir();
		safetyLoopProjectFolder.mkdir();


		

		
		try {
			// The saved copy and the copied original get the same file name under the safetyloop
			// and original folders, so they can be compared.
			File safetyLoopFile = new File(safetyLoopProjectFolder,res.getURI().lastSegment());
			FileOutputStream fos = new FileOutputStream(safetyLoopFile);
			res.save(fos, opts);
			
			FileDirectoryManager.copyFileOrDir(new File(res.getURI().toFileString()),
					new File(originalProjectFolder,res.getURI().lastSegment()));
			

				
		} catch (IOException e) {
			e.printStackTrace();
		} 
		

		
		
	}
	
}
