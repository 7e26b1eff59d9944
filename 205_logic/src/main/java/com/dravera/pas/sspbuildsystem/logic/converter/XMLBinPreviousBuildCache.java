package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.DeviceContentMd5DocumentHelper;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSPackage;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.pas.sspbuildsystem.safetylooplogic.converter.MD5CacheChecker;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Class helps converter to retrieve the bin file for previous build instead of calculating it once again.<br>
 * It uses the MD5 Cache (caching information about the generated bin files) generated during the last build.
 */
public class XMLBinPreviousBuildCache implements IPreviousBuildBinaryRetriever {
	/**
	 * Maps a document name to its description from the previous build; filled only by
	 * loadMD5Cache.
	 */
	private Map<String, DocumentDescription> _previousBuildBinaryDocumentMap = null;
	private static final String MD5_CACHE_FILE_NAME = "md5cache";
	private static final String MD5_CACHE_FILE_EXTENTION = "xmi";
	private static Logger logger = null;

	public XMLBinPreviousBuildCache() {
		_previousBuildBinaryDocumentMap = new HashMap<String, DocumentDescription>();
	}
	
	public static Logger getLogger() {
		if (XMLBinPreviousBuildCache.logger == null) {
			XMLBinPreviousBuildCache.logger = PlatformCorePlugin.getLogger(XMLBinPreviousBuildCache.class);
		}
		return XMLBinPreviousBuildCache.logger;
	}

	
	/**
	 * Method clears any cached entries hold by this object.
	 */
	public void clear() {
		// After this, moveDocumentAndGetDescription finds no entries until loadMD5Cache fills
		// the map again.
		_previousBuildBinaryDocumentMap.clear();
	}
	
	/**
	 * Serialize cached information about generated(converted) document during this build, and store them to file.<br>
	 * Stored file is then used during next build, to obtain information about found document. 
	 * 
	 * @param conv Cache holding the documents converted during this build
	 */
	public void saveMD5Cache(XMLBinConvertedDocumentCompleteCache conv) {
		// The descriptions are written to the md5cache file in the bin folder, and the MD5 of that
		// file is stored in the project so that the next build can check the copy it finds in
		// bin_backup.
		Collection<DocumentDescription> docs = conv.getConvertedDocumentsUnmodifiable().values();
		String fileName = getMD5CacheFileName("bin");
		
		ResourceSet rs = new ResourceSetImpl();
		// The extension registration is required for createResource to build an XMI resource for
		// the .xmi file name.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put(MD5_CACHE_FILE_EXTENTION, new XMIResourceFactoryImpl());

		Resource output = rs.createResource(URI.createFileURI(fileName));
		
		output.getContents().addAll(docs);
		
		try {
			output.save(null);
		} catch (IOException e) {
			ExceptionLogger.logException(e);		
			getLogger().error(e);
			throw new RuntimeException(e);
		}
		
		// The MD5 is computed from the bytes written to disk after the save, so it matches what a
		// later load reads back.
		String md5 = getMD5ofFileContents(fileName);

		XMLBinPreviousBuildCache.storeLastCacheMD5(md5);

		// The descriptions are detached from the resource and the resource is unloaded so the set
		// does not keep the saved content.
		output.getContents().clear();
		output.unload();
		rs.getResources().remove(output);				
	}

	/**
	 * Create empty resource holder. Helper method to be sure that resource handling is the same
	 * in this class.<br>
	 * Created resource set has entries added to package registry and file handlers for .xmi files. 
	 *   
	 * @return Resource set that can be used to define new resource required for xmi serialization.
	 */
	public ResourceSet createMD5CacheResourceSet() {
		ResourceSet rs = new ResourceSetImpl();
		// The package must be registered so that loading the XMI file can resolve
		// DocumentDescription objects by namespace URI.
		rs.getPackageRegistry().put(PSPackage.eINSTANCE.getNsURI(), PSPackage.eINSTANCE);
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put(MD5_CACHE_FILE_EXTENTION, new XMIResourceFactoryImpl());
		return rs;		
	}
	
	/**
	 * Load previous build md5 cache and store its content in the cached map.
	 * After loading the file a check is performed comparing the MD5 of the loaded cache file with
	 * the MD5 stored during the last build.
	 * If checks passed, cached information can be used by this class and other dependent converters to reduce
	 * conversion time.
	 * 
	 * @throws SafetyLoopException If MD5 of file does not match MD5 stored during the last build.
	 */
	public void loadMD5Cache() throws SafetyLoopException {		
		ResourceSet rs = createMD5CacheResourceSet();

		// The cache is read from bin_backup, which holds the previous build's bin output at this
		// point.
		String fileName = getMD5CacheFileName("bin_backup");
		File file = new File(fileName);
		// if last build was clean or never built then there is no md5cache 
		if (!file.exists()) {
			return;
		}
		
		// check loaded file for validity
		if (!isCacheFileValid(fileName)) {
			// A file that fails the check is deleted and ignored, so the build continues with an
			// empty cache.
			file.delete();
			return;
		}	
		
		Resource input = rs.createResource(URI.createFileURI(fileName));
		
		try {
			// A load failure is only logged; the map stays empty and every document is converted
			// again.
			input.load(null);
		} catch(Exception e) {
			ExceptionLogger.logException(e);
			return;
		}
		
		// Every root object in the file is expected to be a DocumentDescription; the cast fails
		// otherwise. A later entry with the same name replaces an earlier one.
		for (Iterator i = input.getContents().iterator(); i.hasNext();) {
			DocumentDescription doc = (DocumentDescription) i.next();
			_previousBuildBinaryDocumentMap.put(doc.getDocumentName(), doc);
		}

		input.getContents().clear();
		input.unload();		
		rs.getResources().remove(input);

		// The MD5 check runs after the map has been filled, so when the checker throws, the loaded
		// entries are still in the map.
		String loadedCacheMD5 = getMD5ofFileContents(fileName);
		String savedCacheMD5 = getLastCacheMD5();
		
		MD5CacheChecker checker = new MD5CacheChecker();
		checker.checkMD5OfLoadedCache(loadedCacheMD5, savedCacheMD5);
	}
	
	@Override
	public DocumentDescription moveDocumentAndGetDescription(IPasProject proj, SSPDocumentType doc, String docName, File destDir) throws PASException {
		boolean isFound = false;
		DocumentDescription result = _previousBuildBinaryDocumentMap.get(docName);

		if (null != result) {
			Iterator<DocumentDescriptionChId> it = result.getSspChids().iterator();
			while (it.hasNext()) {
				DocumentDescriptionChId md5 = it.next();
				// Binary files are named by the upper-case hex form of each ID MD5.
				String md5Hex = XMLBinUtil.toHexString(md5.getSppIdMd5());

				// if move failed, invalidate the entire action
				if (!XMLBinUtil.moveFileFromBackupToBin(proj, md5Hex, destDir)) {
					logDebugMessage("Unable to move " + md5Hex + " for document " + docName
							+ " from backup to bin folder");
					result = null;
					break;
				}
				
				isFound = true;
			}
		} else {
			logDebugMessage("Information not found in md5 cache.");
		}

		return isFound ? result : null;
	}

	private static void logDebugMessage(String msg) {
		if (getLogger().isDebugEnabled()) {
			getLogger().debug(msg);
		}
	}

	/**
	 * Check whether the given document type is supported.<br>
	 * 
	 * @param documentType Name of the document type to check.
	 * @return <code>false</code> for the device content MD5 document type, <code>true</code> otherwise
	 */
	public static boolean isSupportedForDocumentType(String documentType) {
		// A null documentType throws NullPointerException.
		if (documentType.equals(DeviceContentMd5DocumentHelper.DOCUMENT_TYPE)) {
			return false;
		}
		
		return true;
	}

	private static String getMD5CacheFileName(String startFolder) {
		IPasProject proj = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IFolder xmlbinFolder = proj.getFolder(startFolder);
		// Example: with startFolder "bin", the result is the bin folder path followed by the
		// separator and "md5cache.xmi".
		return xmlbinFolder.getLocation().toOSString() + File.separator +  MD5_CACHE_FILE_NAME + "." + MD5_CACHE_FILE_EXTENTION;		
	}
	
	private static void storeLastCacheMD5(String md5) {
		IPasProject proj = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		proj.setProperty(IPasProject.Prop.CACHE_MD5, md5);
	}

	private String getLastCacheMD5() {
		IPasProject proj = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		return proj.getProperty(IPasProject.Prop.CACHE_MD5);
	}
	
	/**
	 * For a given file name method calculates its MD5 based on the content of the file.
	 * @param fileName Name of the file to calculate MD5 for.
	 * @return Calculated MD5 value for the file.
	 */
	private static String getMD5ofFileContents(String fileName) {
		String fileMD5 = ""; 
		InputStream is = null;
		File file = new File(fileName);

		try {
			byte[] buffer = new byte[8192];
			MessageDigest digest = MessageDigest.getInstance("MD5");
			int read;

			is = new FileInputStream(file);
			// The loop stops on -1 at end of stream; read returns 0 only for an empty buffer,
			// which this 8192-byte buffer never is.
			while ((read = is.read(buffer)) > 0) {
				digest.update(buffer, 0, read);
			}

			byte[] md5 = digest.digest();
			
			// The raw digest goes through MD5Calculator.toMD5 before hex encoding, so this value
			// only matches others produced the same way.
			fileMD5 = MD5Calculator.toHexString(MD5Calculator.toMD5(md5));
		} catch (Exception e) {
			ExceptionLogger.logException(e);		
			getLogger().error(e);
			throw new RuntimeException(e);
		} finally {
			if (is != null) {
				try { 
					is.close(); 
				} catch (IOException e) {
					ExceptionLogger.logException(e);		
					getLogger().error(e);
					throw new RuntimeException(e);
				}
			}			
		}
				
		return fileMD5;
	}
	
	/**
	 * Perform any necessary checks over the the loaded and stored MD5 cache file.<br>
	 * Currently only verifies, when a check is needed, that the file contains no
	 * <code>com.dravera.pas.sspbuildsystem.model:DocumentDescription</code> entry.
	 * 
	 * @param fileName Name of the file to check
	 * @return <code>true</code> if it passed all validation constraints, <code>false</code> otherwise
	 */
	private boolean isCacheFileValid(String fileName) {
		// When no check is needed, the file is accepted without being read.
		if (!isCheckNeeded()) {
			return true;
		}
		
		BufferedReader reader = null;
		boolean success = true;
		
		try {
			reader = new BufferedReader(new FileReader(fileName));
			String line;
					
			String searchStr = "com.dravera.pas.sspbuildsystem.model:DocumentDescription";
		
			while ((line = reader.readLine()) != null) {
				// A file written with a DocumentDescription entry under this exact name is
				// rejected.
				if (line.contains(searchStr)) {
					success = false;
					break;
				}
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);		
			getLogger().error(e);
			throw new RuntimeException(e);
		} finally {
			if (reader != null) {
				try { 
					reader.close(); 
				} catch (IOException e) {
					ExceptionLogger.logException(e);		
					getLogger().error(e);
					throw new RuntimeException(e);
				}
			}
		}
		
		return success;
	}
	
	private boolean isCheckNeeded() {
		IPasProject proj = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		String version = proj.getInternalProperty(IPasProject.Prop.PAS_VERSION_BUILT_WITH);	
		// A project with no recorded build version, or with the value "PasPcIncluded", needs the
		// check.
		if (null == version ||	version.equals("PasPcIncluded")) {
			return true;
		}
		return false;
	}
}
