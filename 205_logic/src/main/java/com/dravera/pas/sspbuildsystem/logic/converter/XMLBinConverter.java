package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.Converter;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMaps;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.DefaultConverter;
import com.dravera.pas.sspbuildsystem.logic.internal.DeviceContentMd5DocumentHelper;
import com.dravera.pas.sspbuildsystem.logic.internal.DeviceDocumentConverterDataCollector;
import com.dravera.pas.sspbuildsystem.logic.internal.IXMLToBinConverter;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeEnumDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.SchemaFactory;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

import renretra.IXML2BIN_DATAFLOW;

/**
 * This class is there to know what are the XML document to convert to BIN 
 */
public class XMLBinConverter
{
	public static final String PAS_CRC_DOCUMENT_TYPE = "ssp.platform.sw_domain::pas.doc.crc.config.v1";
	public static final String PAS_CRC_MODEL_PACKAGE = "com.dravera.ssp.xmlmodel.pas.config.doc.crc";
	public static final String PAS_CRC_SCHEMA = "../../../xsd_ssp/xsd_ssp_Documents/PAS_CONFIG_DOC_CRC.xsd";
	
	public static final String JAXB_PROPERTY_NO_NAME_SPACE = "jaxb.noNamespaceSchemaLocation";
	private static final String XML_FILE_EXTENSION = ".xml";

	public static final String LOG_FIELD_SEPARATOR = "  |  ";
	
	private static final String GENERATED_PACKAGE_STARTS_WITH = "com.dravera.ssp.xmlmodel.";
	
	private IXMLBinConvertedDocumentCache _convertedBinaryDocuments = null;
	/**
	 * Used to retrieve privious build generated bin file, used to speed up the build process
	 */
	IPreviousBuildBinaryRetriever _previousBuildBinRetriever = null;
	
	/** 
	 * key = id 
	 * value= byte[]
	 */
	private Map _productionConsumptionMD5Cache = null;
	private List<SSPDocumentType> _documentsToConvert = null;
	private DocumentConverterMaps _documentConverterMaps = null;
	private File _binaryFilesLocation = null;
	private File _xmlFilesLocation = null;
	private List<String> _sspLogStrings = null;
	private static Logger logger = null;
	private ObjectFactory _dmProjectRootFactory = new ObjectFactory();	
	
	private String RUNTIME_OUTPUT = "BUILD_XML_ONLY";
	
	private boolean _outputBIN = false;
	
	private DeviceDocumentConverterDataCollector _buildSystemCallback = null;
	public void setBinaryFilesLocation(File file)
	{
		_binaryFilesLocation = file;
	}
	
	
	public static Logger getLogger(){
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(XMLBinConverter.class);
		}
		return logger;
	}
	
	
	public XMLBinConverter()
	throws PASException
	{
		_convertedBinaryDocuments = new XMLBinConvertedDocumentCache();
		init();
	}
	
	
	/**
	 * 
	 * @param convertedBinaryDocuments
	 * @throws PASException
	 */
	public XMLBinConverter(XMLBinConvertedDocumentCompleteCache convertedBinaryDocuments) 
	throws PASException
	{
		_convertedBinaryDocuments = convertedBinaryDocuments;
		init();
	}

	public void setPreviousBuildBinaryRetriever(IPreviousBuildBinaryRetriever previousBinRetriever) {

		_previousBuildBinRetriever = previousBinRetriever;
	}
	
	/**
	 * Map of all generated bin and their information
	 * 
	 * @return
	 */
	public Map<String, DocumentDescription> getConvertedDocumentsUnmodifiable() {
		
		return _convertedBinaryDocuments.getConvertedDocumentsUnmodifiable();
	}
	
	
	/**
	 * Bins are output unless the BUILD_XML_ONLY system property is set to something other than "false"
	 */
	private void resetOutputBinFlag()
	{
		String s = System.getProperty(RUNTIME_OUTPUT);
		// Bins are written when the property is absent or equals "false" in any case. Any other
		// value, even an empty string, switches to XML-only output.
		if(s == null || s.compareToIgnoreCase("false") == 0)
		{
			_outputBIN = true;
		}
		else
		{
			_outputBIN = false;
		}
	}
	/**
	 * 
	 * @param buildSystemCallback
	 */
	public void setCallback(DeviceDocumentConverterDataCollector buildSystemCallback)
	{
		_buildSystemCallback = buildSystemCallback;
	}

	
	/**
	 * Init variable and variable state
	 */
	private void init() throws PASException
	{
		_sspLogStrings = new ArrayList();
		
		resetOutputBinFlag();
	}
	
	/**
	 * For a document reference (SSPDocRefDC)
	 *  
	 * @param docRef
	 * @throws PASException
	 */
	private void writeToSSPIdLogFile(SSPDocRefDC docRef)
	throws PASException
	{
		// References without channels produce no log lines.
		if (docRef.getSSPCHID() == null || docRef.getSSPCHID().size() <= 0) {
			return;
		}

		StringBuilder sb = null;
		for (SSPDocRefDC.SSPCHID chid : docRef.getSSPCHID() )
		{
			sb = new StringBuilder();
			
			sb.append(docRef.getSSPIDName().getValue()).append(LOG_FIELD_SEPARATOR);
			sb.append(chid.getSSPIDAlgorithm().getValue()).append(LOG_FIELD_SEPARATOR);
			sb.append(chid.getChid()).append(LOG_FIELD_SEPARATOR);
			sb.append(chid.getFsst()).append(LOG_FIELD_SEPARATOR);
			sb.append(XMLBinUtil.toHexString(chid.getSSPIDMD5().getValue()));
			writeOneLineInLog(sb.toString());
		}
	}
	
	/**
	 * SSPIDTypeDC block
	 * 
	 * @param block
	 * @throws PASException
	 */ 
	private void writeToSSPIdLogFile(SSPIDTypeDC block)
	throws PASException
	{
		StringBuilder sb = new StringBuilder();
		//ID Name  |  ID algorithm  |  Channel ID  |  Fail safe state  |  MD5 identification code
		sb.append(block.getSSPIDName().getValue()).append(LOG_FIELD_SEPARATOR);
		sb.append(block.getSSPIDAlgorithm().getValue()).append(LOG_FIELD_SEPARATOR);
		sb.append(LOG_FIELD_SEPARATOR); //No chid for a document name block
		sb.append(block.getFsst()).append(LOG_FIELD_SEPARATOR);
		sb.append(XMLBinUtil.toHexString(block.getSSPIDMD5().getValue()));
		writeOneLineInLog(sb.toString());
	}
	
	/**
	 * SSPIDTypeDH block 
	 * 
	 * @param block
	 * @throws PASException
	 */
	private void writeToSSPIdLogFile(SSPIDTypeDH block)
	throws PASException
	{
		StringBuilder sb = new StringBuilder();
		//ID Name  |  ID algorithm  |  Channel ID  |  Fail safe state  |  MD5 identification code
		sb.append(block.getSSPIDName()).append(LOG_FIELD_SEPARATOR);
		sb.append(block.getSSPIDAlgorithm().getValue()).append(LOG_FIELD_SEPARATOR);
		sb.append(LOG_FIELD_SEPARATOR); //No chid for a document name block
		sb.append(LOG_FIELD_SEPARATOR); //No fsst for a document name block
		sb.append(XMLBinUtil.toHexString(block.getSSPIDMD5()));
		writeOneLineInLog(sb.toString());
	}
	
	/**
	 * SSPDocRefContentDC block 
	 * 
	 * @param sspIDName
	 * @param sspIDAlgo
	 * @param sspIDMD5
	 * @param chid
	 * @param fsst
	 * @throws PASException
	 */
	private void writeToSSPIdLogFile(String sspIDName, String sspIDAlgo, String sspIDMD5, int chid, String fsst)
	throws PASException
	{
		StringBuilder sb = new StringBuilder();
		//ID Name  |  ID algorithm  |  Channel ID  |  Fail safe state  |  MD5 identification code
		sb.append(sspIDName).append(LOG_FIELD_SEPARATOR);
		sb.append(sspIDAlgo).append(LOG_FIELD_SEPARATOR);
		sb.append(chid).append(LOG_FIELD_SEPARATOR); 
		sb.append(fsst).append(LOG_FIELD_SEPARATOR); 
		// The hex MD5 in the log is upper case, while XML file names use lower case.
		sb.append(sspIDMD5.toUpperCase());
		writeOneLineInLog(sb.toString());
	}		

	/**
	 * Utility class to write string in the SSPId asset logger file
	 * 
	 * @param logString
	 * @throws PASException
	 */
	private void writeOneLineInLog(String logString)
	throws PASException
	{
		_sspLogStrings.add(logString);
	}
	
	public List<String> getSSPIdStrings()
	{
		return _sspLogStrings;
	}

	/**
	 * Convert the given List of document to BIN and save them in the specified
	 * file system directory.
	 * 
	 * @param documentConverterMapsDocName
	 *            The XML file in which the map of Document to Converter mappings
	 *            are held.
	 * 
	 * @throws PASException
	 */
	public void convertToBinary(
			 IPasProject pasproj
			,List<SSPDocumentType> documentTypes
			,String documentConverterMapsDocName
			,String binaryFilesLocation
			,boolean cleanBuild
			,boolean forceRebuild)
	throws PASException
	{
		convertToBinary(pasproj,documentTypes, documentConverterMapsDocName, binaryFilesLocation, DefaultConverter.instance,cleanBuild, forceRebuild );
	}

	/**
	 * Convert the given List of document to BIN and save them in the specified
	 * file system directory.
	 * 
	 * @param documentConverterMapsDocName
	 *            The XML file in which the map of Document to Converter mappings
	 *            are held.
	 * 
	 * @throws PASException
	 */
	public void convertToBinary(
			IPasProject pasproj
			,List<SSPDocumentType> documentTypes
			,String documentConverterMapsDocName
			,String binaryFilesLocation
			,IXMLToBinConverter binFileCreated
			,boolean cleanBuild
			,boolean forceRebuild)
	throws PASException
	{
		// A trailing separator is added so "out" and "out/" resolve to the same directory. A null
		// location is passed on unchanged to new File.
		if ((binaryFilesLocation != null) && (!binaryFilesLocation.endsWith(File.separator)))
		{
			binaryFilesLocation = binaryFilesLocation + File.separator;
		}

		File binFilesDirectory = new File(binaryFilesLocation);
		if(!binFilesDirectory.exists()) {
			boolean ok = binFilesDirectory.mkdirs();
			if(!ok)
			{
				throw new PASException("Unable to create: " + binaryFilesLocation);
			}
		}
		
		// These fields exist only for the duration of this call. getDocument and enrichBlock rely
		// on them and are only reached from the conversion below.
		_documentsToConvert = documentTypes;
		_binaryFilesLocation = binFilesDirectory;
		// XML and bin files share one directory, so enrichBlock finds the XML written by
		// writeToXmlFile here.
		_xmlFilesLocation = _binaryFilesLocation;
		// Read the map of Documents to XML Converters.
		_documentConverterMaps = readDocumentConverterMapsFile(documentConverterMapsDocName);

		for (SSPDocumentType document : _documentsToConvert)
		{
			//that is top level (no parent)
			convert(pasproj,null, /* SPPDocRefDC */
					document,
					binFileCreated,
					cleanBuild,
					forceRebuild);
			
			// Cancellation is checked between top-level documents. Deeper checks make a cancelled
			// conversion return early without an exception.
			if(_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
			{
				break;
			}
		}

		// Cleared so that later calls outside convertToBinary cannot use a stale document list or
		// map.
		_documentsToConvert = null;
		_documentConverterMaps = null;
	}

	/**
	 * Read and return a map of XML Document to XML Converter mappings.
	 * 
	 * @param docName
	 * @return DocumentConverterMaps
	 */
	private DocumentConverterMaps readDocumentConverterMapsFile(String docName) 
	{
		// Precondition guard: the output directory must be set before the map is read.
		if(_binaryFilesLocation == null)
		{
			throw new IllegalStateException("Output directory not initialised.");
		}
		
		return DocumentConverterMapUtil.getInstance(docName).getDocumentConverterMaps();
	}

	/**
	 * Convert the SSPDocumentType object to BIN and prepare metadata into Map
	 * for use by other objects.
	 * 
	 * @param pasproj
	 * @param sspDocRef - reference to the document from its parent, null for a top level document
	 * @param document
	 * @param binFileCreated
	 * @param cleanBuild
	 * @param forceRebuild
	 * @throws PASException
	 */
	private void convert(
				 IPasProject pasproj
				,SSPDocRefDC sspDocRef
				,SSPDocumentType document
				,IXMLToBinConverter binFileCreated
				,boolean cleanBuild
				,boolean forceRebuild
	) throws PASException
	{
		if(_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
		{
			return;
		}
		
		// The list-MD5 cache is replaced on every convert call, including the recursive calls for
		// referenced documents. Entries therefore only live for the document currently being
		// walked.
		_productionConsumptionMD5Cache = new HashMap();
 
		String docName = null;
		List<SSPDocRefDC> refDocumentsList = new ArrayList<SSPDocRefDC>();

		List<SSPDocRefContentDC> refDocumentsContentList = new ArrayList<SSPDocRefContentDC>();

		docName = getDocUniqueName(document);
		
		
		//avoid conversion of something already converted
		boolean docAlreadyConverted = _convertedBinaryDocuments.isConvertedToBin(docName) && !forceRebuild;
		/**
		 * The MD5 might not generated yet whenever referenced from another entity,
		 * if already converted will ignore contents, just the MD5 needs to be loaded
		 */
		if(docAlreadyConverted && sspDocRef != null)
		{
			//load/update the MD5 in the ref doc
			setMD5InRefDoc(sspDocRef);
			
			//already converted, no need to generate again
			return;
		}
		else if(docAlreadyConverted)
		{
			//already converted, no need to generate again & no reason to update the MD5 since it will 
			//not be referenced by another doc
			return;
		}
		
		
		/*
		  * In the following the referenced documents and document content
		  * references  are extracted.
		  */
		
		
		logTraceMessage("Starting to get ref documents for:");
		logTraceMessage("  Document Type:" + document.getDocumentHeader().getDocumentType().getSSPIDName());
		logTraceMessage("  Document Name:" + docName);
		
		// Walking the document has side effects. BY_NAME and BY_SIGNATURE ids get their MD5
		// written into the model, and only references with a BY_CONTENT channel are collected for
		// recursion.
		fillInContentRefBlocks(document, refDocumentsList
								, refDocumentsContentList
								);
		/*
		 * For the referenced documents the byte streams are obtained
		 * first. If these documents are referencing other documents then
		 * the content from these is retrieved and inserted into the
		 * referencing document and so on recursively, until the rootDocToConvert has been
		 * done.
		 */
		if (refDocumentsList.size() > 0)
		{	
			logTraceMessage("  Number of ref documents found:" + refDocumentsList.size());
			SSPDocumentType refDocument = null;
			String refDocName = "";

			Iterator documentIter = refDocumentsList.iterator();
			while (documentIter.hasNext())
			{
				if(_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
				{
					return;
				}

				SSPDocRefDC docRef = (SSPDocRefDC) documentIter.next();
				refDocName = docRef.getSSPIDName().getValue();
				// The reference name is used as the cache key and is assumed to equal the
				// referenced document's header DocumentName. getDocument matches on that same
				// name.
				if(_convertedBinaryDocuments.isConvertedToBin(refDocName))
				{
					setMD5InRefDoc(docRef);
				}
				else
				{
					refDocument = getDocument(refDocName);
					// Recursion converts the referenced document first, then writes its MD5 into
					// docRef. This is why children must be complete before this document is turned
					// into bin below.
					convert(pasproj, docRef, refDocument, binFileCreated, cleanBuild, forceRebuild);
				}
			}
		}
		// If there are 'document content' references, then the referenced
		// document will  converted and inserted into the relevant place
		// within this document.
		if (refDocumentsContentList.size() > 0)
		{
			logTraceMessage("  Number of doc ref contents (SSPDocRefContentDC) found:" + refDocumentsContentList.size());
			String refDcoName = "";
			SSPDocumentType refDocument = null;
			Iterator documentContentRefIt = refDocumentsContentList.iterator();
			while (documentContentRefIt.hasNext())
			{
				if(_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
				{
					return;
				}

				SSPDocRefContentDC docRefContent = (SSPDocRefContentDC) documentContentRefIt.next();
				refDcoName = docRefContent.getSSPIDName().getValue();
				
				// enrichBlock reads the referenced document's XML file from disk, so it only works
				// once that document has been written by an earlier conversion.
				if(_convertedBinaryDocuments.isConvertedToBin(refDcoName))
				{
					enrichBlock(docRefContent, refDcoName);
				}
				else
				{
					refDocument = getDocument(refDcoName);
					
					// A content reference is converted with no parent reference, so no MD5 is
					// pushed into a referencing block for it.
					convert(pasproj, null, refDocument, binFileCreated, cleanBuild, forceRebuild);
					if(_convertedBinaryDocuments.isConvertedToBin(refDcoName))
					{
						enrichBlock(docRefContent, refDcoName);
					}
				}
			}
		}
		
		
		// Runs only after all references were handled, because the converters read the MD5s and
		// content already placed into this document's model.
		toBinUsingOFIConverter(pasproj, document, binFileCreated, cleanBuild, forceRebuild);
		
		if(_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
		{
			return;
		}
		
		// Only documents reached through a reference have a parent to update; top-level documents
		// pass null.
		if(sspDocRef != null)
		{
			setMD5InRefDoc(sspDocRef);
			writeToSSPIdLogFile(sspDocRef);
		}
	}
	
	/**
	 * Load the loaded MD5 into the doc ref for latter use of it when generating the binary files within the 
	 * parent doc
	 * 
	 * @param sspDocRef
	 * @throws PASException
	 */
	private void setMD5InRefDoc(SSPDocRefDC sspDocRef) 
	throws PASException
	{
		if (sspDocRef.getSSPCHID() == null || sspDocRef.getSSPCHID().size() <= 0) {
			return;
		}
		String refDcoName = sspDocRef.getSSPIDName().getValue();

		Iterator sspchidI = sspDocRef.getSSPCHID().iterator();
		SSPDocRefDC.SSPCHID sspchid = null;
		int chid = 0;
		String fsst = null;
		byte[] md5 = null;
		while(sspchidI.hasNext())
		{
			sspchid = (SSPDocRefDC.SSPCHID)sspchidI.next();
			chid = (int)sspchid.getChid();
			fsst = sspchid.getFsst();
			// The lookup tries the exact channel and fail-safe state first, then the channel
			// alone. It throws only when neither key has an MD5.
			md5 = _convertedBinaryDocuments.getMD5(refDcoName, chid, fsst);
			if(md5 == null)
			{
				//chid in the ref doc might not have fsst set, try to find only with the chid
				md5 = _convertedBinaryDocuments.getMD5(refDcoName, chid);
				if(md5 == null)
				{
					PASException err = new PASException("MD5 is null in cache for "+refDcoName + " Channel:" + chid);
					getLogger().error(null, err);
					throw err;
				}
			}
			sspchid.getSSPIDMD5().setValue(md5);
		}
		
	}
	
	
	/**
	 * Get the document with the given name from the map of documents passed to
	 * the main convert method.
	 * 
	 * @param docName
	 * @return Document
	 * @throws PASException
	 */
	private SSPDocumentType getDocument(String docName) throws PASException
	{
		SSPDocumentType doc = null;
		Iterator it = _documentsToConvert.iterator();
		while (it.hasNext())
		{
			doc = (SSPDocumentType)it.next();
			
			if (getDocUniqueName(doc).equals(docName))
			{
				return doc;
			}
		}
		throw new PASException(
				docName + " not found in the list of supplied documents.");
	}

	
	/**
	 * Write the given byte [] to a file in the FS.
	 * 
	 * @param document
	 * @param byteDocument - the bytes of the bin file
	 * @param sspIDMD5 - the name of the bin file
	 * @param chid - The channel id for the bin file
	 * @param fsst - fail safe state 
	 * @param binFileCreated
	 * @throws PASException
	 */
	private void writeToBinFile(
			SSPDocumentType document,
			byte[] byteDocument,
			String sspIDMD5,
			int chid,
			String fsst,
			IXMLToBinConverter binFileCreated) throws PASException
	{
		String sspIdName = getDocUniqueName(document);
		// The log records the name in lower case, matching how BY_NAME ids are hashed.
		sspIdName = sspIdName.toLowerCase();
		
		//write to asset logger file
		String docAlgo = XMLBinUtil.getDocuentReferenceAlgorithm(document).value();
		
		// Write new information(logger)
		writeToSSPIdLogFile(sspIdName, docAlgo, sspIDMD5, chid, fsst);
		String fullFileName = sspIDMD5;
		logTraceMessage("  Creating binary file: " + fullFileName);

		/*
		 * Synchronize on a static map entry, holding a ref to a lock object for
		 * each file so that only one thread can use the file.
		 */
		File file = null;

		// Locks on a per-file-name object, so two threads writing the same bin name run the
		// delete-create-write sequence one after the other. Writers of different names do not
		// block each other.
		synchronized (XMLBinConverter.FileToLockMap
				.getLockForFile(fullFileName))
		{
		
		file = new File(_binaryFilesLocation, fullFileName);
		if(file.exists())
		{
			boolean ok = file.delete();
			if(!ok)
			{
				throw new PASException("Failed to delete existing file:" + fullFileName);
			}
		}
		try
		{
			boolean ok = file.createNewFile();
			if(!ok)
			{
				throw new PASException("Unable to create file:" + fullFileName);
			}
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
			throw new PASException("Unable to create file:" + fullFileName + "\n" +e.getLocalizedMessage(), e);
		}
		BufferedOutputStream bout = null;
		FileOutputStream fout = null;
		try {		
			fout = new FileOutputStream(file);
			int length = byteDocument.length;
			// The buffer is sized to the whole document; a document without binary content (the
			// dummy converter's) is written as an empty file.
			bout = new BufferedOutputStream(fout, Math.max(length, 1));
			// Because the length is not smaller than the buffer, BufferedOutputStream passes the
			// bytes straight through to the file. The notification below therefore runs after the
			// data has reached the FileOutputStream.
			bout.write(byteDocument, 0, length);
			
			//notify
			String binDirAbsPath = _binaryFilesLocation.getAbsolutePath();
			// Listeners are told about the file before the stream is closed. If the notification
			// throws, close is not reached in this block.
			binFileCreated.handleNewBinaryFileCreatedEvent(binDirAbsPath, fullFileName);
			bout.close();
		}
		catch (FileNotFoundException fnfe) {
			ExceptionLogger.logException(fnfe);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(fnfe.getMessage(), fnfe);
			getLogger().error("File not found: " + fullFileName, fnfe);
			throw new PASException("File not found: " + fullFileName  + "\n" + fnfe.getLocalizedMessage(), fnfe);
		}
		catch (IOException ioe) {
			ExceptionLogger.logException(ioe);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(ioe.getMessage(), ioe);
			getLogger().error("Error in writing to file: " + fullFileName, ioe);
			throw new PASException("Error in writing to file: " + fullFileName + "\n" + ioe.getLocalizedMessage(), ioe);
		}
		
		} 
	
	}

	/**
	 * Get unique name for the given document.
	 */
	// TODO: This will not work if there are two versions of a document ie. one
	// has namespace X and another namespace X added.
	public String getDocUniqueName(SSPDocumentType document)
	throws PASException

	{
		SSPDocumentHeaderType documentHeader = document.getDocumentHeader();
		if (documentHeader == null) {
			throw new PASException("Document must contain header.");
		}
		String docName = documentHeader.getDocumentName();
		if (docName == null) {
			throw new PASException("DocumentHeader must contain DocumentName.");
		}
		return docName;
	}

	
	private byte[] calculateAndCacheListMD5(Object idref, String docName) throws PASException
	{
		
		StringBuffer sb = null;
		byte[] md5 = null;
		if(idref instanceof SSPConsumptionDC.ListOfElements)
		{
			
			SSPConsumptionDC.ListOfElements list = (SSPConsumptionDC.ListOfElements)idref;					
			String id = list.getId();
			sb = new StringBuffer();
			
			Iterator it = list.getElement().iterator();
			SSPConsumptionDC.ListOfElements.Element element;
			// Consumption lists start with the document name, so equal element lists in different
			// documents hash differently. Production lists below do not include it. For example,
			// name "A" with one element of index 1, type "INT", name "x" hashes "A1INTx".
			sb.append(docName);
			while(it.hasNext())
			{
				element = (SSPConsumptionDC.ListOfElements.Element)it.next();
				// The fields are appended without separators, so index 1 with type "2X" hashes the
				// same as index 12 with type "X".
				sb.append(element.getIndex().getValue());
				sb.append(element.getType().getValue());
				sb.append(element.getName().getValue());
			}
			md5 = MD5Calculator.toMD5(sb.toString());
			
			writeOneLineInLog("  ConsumptionList Id : "+id);
			writeOneLineInLog("                 MD5 : "+XMLBinUtil.toHexString(md5));
			
			_productionConsumptionMD5Cache.put(id, md5);
		}
		else //_idref instanceof SSPProductionDC.ListOfElements) must be
		{
			SSPProductionDC.ListOfElements list = (SSPProductionDC.ListOfElements)idref;
			String id = list.getId();
			sb = new StringBuffer();
			
			Iterator it = list.getElement().iterator();
			SSPProductionDC.ListOfElements.Element element;
			while(it.hasNext())
			{
				element = (SSPProductionDC.ListOfElements.Element)it.next();
				sb.append(element.getIndex().getValue());
				sb.append(element.getType().getValue());
				sb.append(element.getName().getValue());
			}
			md5 = MD5Calculator.toMD5(sb.toString());
			
			writeOneLineInLog("  ProductionList  Id : "+id);
			writeOneLineInLog("                 MD5 : "+XMLBinUtil.toHexString(md5));
			
			_productionConsumptionMD5Cache.put(id, md5);
		}
		return md5;
	}
	
	
	/**
	 *  Recursively trawl through the document to look for references
	 *  and identification blocks.
	 *  
	 *  The 'document reference' objects found will be populated into  
	 *  List passed in. 
	 * 
	 * @param block
	 * @param refDocuments
	 * @param refDocumentsContent
	 * @throws PASException
	 */
	private void fillInContentRefBlocks(
						 Object block 
						,List<SSPDocRefDC> refDocuments
						,List<SSPDocRefContentDC> refDocumentsContent
						 ) 
	throws PASException
	{
		
		if(_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
		{
			return;
		}
		
		if(block == null)
		{
			return;
		}
		else if(block instanceof SSPDocRefContentDC)
		{
			refDocumentsContent.add((SSPDocRefContentDC)block);
		}
		else if (block instanceof SSPDocRefDC) 
		{
			addRefDocInList((SSPDocRefDC) block, refDocuments);
		}
		
		else if (block instanceof SSPIDTypeDC)
		{
			updateMD5ForSSPIDTypeDC((SSPIDTypeDC)block);
		}
		
		else if (block instanceof SSPIDTypeDH)
		{
			updateMD5ForSSPIDTypeDH((SSPIDTypeDH)block);
		}
		else if(block instanceof List)
		{
			List list =(List)block;
			int size = list.size();
			for(int i=0;i<size;i++)
			{
				fillInContentRefBlocks(list.get(i), refDocuments, refDocumentsContent);
			}

		}
		
		else if(block.getClass().getName().startsWith(GENERATED_PACKAGE_STARTS_WITH))
		{
			// Only methods declared on the class itself are walked, not inherited ones. The order
			// follows what reflection returns, which the language does not define.
			Method[] allMethods = block.getClass().getDeclaredMethods();
			
			Method method = null;
			
			Object result = null;
			
			String methodName = "";
			
			int i = 0;
			int length = allMethods.length;
			for(i=0; i < length; i++)
			{
				try
				{
					method = allMethods[i];
					methodName = method.getName();
					// Only no-argument getters are called, so the walk reads the model and does
					// not change it through setters.
					if (!methodName.startsWith("get")
							|| method.getParameterTypes().length != 0
					)
					{
						continue;
					}
					result = method.invoke(block);
				}
				catch(Exception exc)
				{
					ExceptionLogger.logException(exc);
					PlatformCorePlugin.getLogger(XMLBinConverter.class).error(exc.getMessage(), exc);
					// A failing getter aborts the whole walk instead of skipping that branch.
					throw new PASException(exc.getLocalizedMessage(), exc);
				}
				
				fillInContentRefBlocks(result,refDocuments,refDocumentsContent); 
			}
		}
	}	// fillInContentRefBlockes

	
	
	/**
	 * Calculates the MD5 of the ByName and BySignature channels of the given document reference.
	 * The reference is added to the list when one of its channels is ByContent.
	 * 
	 * @param sspDocRef
	 * @param refDocumentsList
	 * @throws PASException
	 */
	private void addRefDocInList(SSPDocRefDC sspDocRef, List<SSPDocRefDC> refDocumentsList)
	throws PASException
	{
		if (sspDocRef.getSSPCHID() == null || sspDocRef.getSSPCHID().size() <= 0) {
			return;
		}
	
		boolean found = false;
	
		// Cicle through the SSPDocRefDC looking for a SSPCHID of ByContent
		
		Iterator sspchidI = sspDocRef.getSSPCHID().iterator();
		SSPDocRefDC.SSPCHID sspCHID = null;
		while(sspchidI.hasNext())
		{
			sspCHID = (SSPDocRefDC.SSPCHID)sspchidI.next();
			// Enum constants are compared by identity. The first BY_CONTENT channel stops the
			// scan, so BY_NAME or BY_SIGNATURE channels after it get no MD5 here.
			if (sspCHID.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDC.BY_CONTENT)
			{
				// Do nothing quit the while
				found = true;
				break;
			}
			else if (sspCHID.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDC.BY_NAME)
			{
					/*
					 * ID = MD5 of the name of the document (MD5->id = MD5(name))
					 */
				try
				{				
					sspCHID.getSSPIDMD5().setValue(
							MD5Calculator.toMD5(sspDocRef.getSSPIDName().getValue().toLowerCase()) //the name is converted to lower case before calculating its MD5
					);
					writeToSSPIdLogFile(sspDocRef);
				} 
				catch (Exception exc) 
				{
					ExceptionLogger.logException(exc);
					PlatformCorePlugin.getLogger(XMLBinConverter.class).error(exc.getMessage(), exc);
					throw new PASException(exc.getLocalizedMessage(), exc);
				}
			} 
			else if (sspCHID
					.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE)
			{

					/*
					 * ID = MD5 of the consumption or production list referenced by the
					 * SSPIDAlgorithm (taken from the cache when already calculated)
					 */
				String listId = "";	
				byte[] listMD5=null;
				// Any idref that is not a consumption list is cast to a production list. Some
				// other type fails with ClassCastException.
				if (sspCHID.getSSPIDAlgorithm().getIdref() instanceof SSPConsumptionDC.ListOfElements)
				{
					SSPConsumptionDC.ListOfElements list2copy = (SSPConsumptionDC.ListOfElements)sspCHID.getSSPIDAlgorithm().getIdref();

					// A missing list ends the whole method, so the reference is not added to the
					// list even if a later channel is BY_CONTENT.
					if(list2copy == null)
					{
						return;
					}
					 
					listId = list2copy.getId();
					// The cache is keyed by the list's id, so two blocks pointing at the same list
					// share one computed MD5.
					listMD5 = (byte[]) _productionConsumptionMD5Cache.get(listId);
					if (listMD5 == null) 
					{
						listMD5 = calculateAndCacheListMD5(list2copy, sspDocRef.getSSPIDName().getValue());
					}
						
				}
				else 
				{
					SSPProductionDC.ListOfElements list2copy = (SSPProductionDC.ListOfElements)sspCHID.getSSPIDAlgorithm().getIdref();
					if(list2copy == null)
					{
						return;
					}
						 
					listId = list2copy.getId();
					listMD5 = (byte[]) _productionConsumptionMD5Cache.get(listId);
	
					if (listMD5 == null) 
					{
						listMD5 = calculateAndCacheListMD5(list2copy, sspDocRef.getSSPIDName().getValue());
					}
				}	
		
				if (listMD5 == null) 
				{
					throw new RuntimeException("Error: Consumption|Production MD5 not calculated for "+ listId);
				}
				else 
				{
					try 
					{
						sspCHID.getSSPIDMD5().setValue(listMD5);
						writeToSSPIdLogFile(sspDocRef);
					} 
					catch (Exception exc) 
					{
						ExceptionLogger.logException(exc);
						PlatformCorePlugin.getLogger(XMLBinConverter.class).error(exc.getMessage(), exc);
						throw new PASException(exc.getLocalizedMessage(), exc);
					}
				}
			} 
			else 
			{
				throw new PASException("Unable to handle : " + sspCHID.getSSPIDAlgorithm().getValue());
			}
							
		}
		
		if (found)
		{
			refDocumentsList.add(sspDocRef);
		}
		
		
	}

	/**
	 * Fills the content of each channel of the given content reference block with
	 * the data the converter of the referenced document provides.
	 * 
	 * @param sspDocRefContentDC
	 * @param docUniqueName
	 * @throws PASException
	 */
	private void enrichBlock(SSPDocRefContentDC sspDocRefContentDC, String docUniqueName)
	throws PASException
	{
		String xmlFileName = "";
		try
		{
			// Must build the same file name as writeToXmlFile: the lower-case MD5 hex of the name
			// plus ".xml".
			xmlFileName = MD5Calculator.toMD5HexStr(docUniqueName).toLowerCase();
			xmlFileName = xmlFileName + XML_FILE_EXTENSION;
		}
		catch (Exception exc)
		{
			ExceptionLogger.logException(exc);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(exc.getMessage(), exc);
			throw new PASException(exc.getLocalizedMessage(), exc);
		}

		File file = new File(_xmlFilesLocation, xmlFileName);
		if(!file.exists())
		{
			throw new PASException("Unable to find file :" + xmlFileName);
		}
		
		// Throws if the name is not among the documents passed to convertToBinary.
		SSPDocumentType refDoc = getDocument(docUniqueName);

		// Get the property of the document (document type) to know which converter to use
		final String docType = refDoc.getDocumentHeader().getDocumentType().getSSPIDName();
		
		//just checking here the converter(s) exists, the proper one wil be identified latter on
		List<Converter> converterNames = XMLBinConverterHelper.getConverterNames(docUniqueName, _documentConverterMaps);
		if(converterNames == null)
		{
			throw new PASException("No converter entry found for document - " + docUniqueName + " - in supplied converter map.");
		}

		Iterator it  = sspDocRefContentDC.getSSPCHID().iterator();
		SSPDocRefContentDC.SSPCHID sspchid = null;
		IXML2BIN_DATAFLOW oFiInbmsConverter = null;
		
		Converter converterInfo = null;
		String converterClassName = null;
		
		long chid = 0;
		String fsst = null;
		
		
		Object result = null;
		 

		while(it.hasNext())
		{
			if(_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
			{
				return;
			}
			
			oFiInbmsConverter = null;
			converterInfo = null;
			converterClassName = null;
			sspchid = (SSPDocRefContentDC.SSPCHID)it.next();
			chid = sspchid.getChid();
			fsst = sspchid.getFsst();
			
			//look through document converter map for one with correct chid and fsst
			Iterator converterIt = converterNames.iterator();
			while(converterIt.hasNext())
			{
				converterInfo = (Converter)converterIt.next();
				// The first pass wants an entry matching both channel and fail-safe state. The
				// second pass below accepts the first entry with the same channel, whatever its
				// state.
				if(converterInfo.getChid() == chid 
				   && converterInfo.getFsst().equals(fsst))
				{
					converterClassName = converterInfo.getConverterName();
					break;
				}
			}
			if(converterClassName == null)
			{
				//no entry found for the chid and fsst, use the first converter found for the chid
				converterIt = converterNames.iterator();
				while(converterIt.hasNext())
				{
					converterInfo = (Converter)converterIt.next();
					if(converterInfo.getChid() == chid)
					{
						converterClassName = converterInfo.getConverterName();
						break;
					}
				}
			}
			
			if(_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
			{
				return;
			}
			
			if(converterClassName == null)
			{
				throw new PASException("Unable to find converter for : " + docType  + " with Chid="+chid);
			}
			
			try
			{
				Class clazz = Class.forName(converterClassName);
				oFiInbmsConverter = (IXML2BIN_DATAFLOW)clazz.newInstance();
			}
			catch(Exception exc)
			{
				ExceptionLogger.logException(exc);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(exc.getMessage(), exc);
				throw new PASException("Failed to instantiate converter for IXML2BIN_DATAFLOW interface:" + converterClassName + "\n" + exc.getLocalizedMessage(), exc);
			}
				
			if(_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
			{
				return;
			}
			
			// The content type enum's value() string names the format the converter is asked to
			// produce.
			String targetDocType = (new StringBuilder()).append(sspchid.getSSPContentType().getValue().value()).toString();
			
			String strDocument = null;
			
			//the xml string of the document is only passed for the fail safe state
			if(converterInfo.getFsst().equals(Fsst.FS.getName()))
			{
				strDocument =  toXMLStr((SSPDocumentType)refDoc, getXMLModelPackageName(
						((SSPDocumentType)refDoc).getDocumentHeader().getDocumentType().getSSPIDName() 
						, ((SSPDocumentType)refDoc).getDocumentHeader().getDocumentVersion())); 
			}
			result = oFiInbmsConverter.getDataContent((SSPDocumentType)refDoc, strDocument, targetDocType);
			
			// The converter's result replaces the channel's content in the parent model, which is
			// later marshalled into the parent's XML.
			sspchid.getAnyContent().setAny(result);
		}
	}

	
	/**
	 * Calculates the MD5 of the block (by name or by signature) and sets it in the block.
	 * 
	 * @param block
	 * @throws PASException
	 */
	private void updateMD5ForSSPIDTypeDC(SSPIDTypeDC block) 
	throws PASException
	{
		
		if (block.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDC.BY_NAME)
		{			
			try 
			{
				block.getSSPIDMD5().setValue(
						MD5Calculator.toMD5(block.getSSPIDName().getValue().toLowerCase()) //the name is converted to lower case before calculating its MD5
				);
				
				//log
				writeToSSPIdLogFile(block);
			} 
			catch (Exception exc) 
			{
				ExceptionLogger.logException(exc);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(exc.getMessage(), exc);
				throw new PASException(exc.getLocalizedMessage(), exc);
			}
		} 
		else if (block.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE)
		{
			/*
			 * ID = MD5 of the consumption or production list referenced by the
			 * SSPIDAlgorithm (taken from the cache when already calculated)
			 */
			
				String listId = "";	
				byte[] listMD5=null;
				if (block.getSSPIDAlgorithm().getIdref() instanceof SSPConsumptionDC.ListOfElements)
				{
					SSPConsumptionDC.ListOfElements list2copy = (SSPConsumptionDC.ListOfElements)block.getSSPIDAlgorithm().getIdref();

					// A BY_SIGNATURE block without a list only gets a warning, and its MD5 is left
					// as it was.
					if(list2copy == null)
					{
						System.err.println("  Warning: idref is missing in BY_SIGNATURE for "+block.getSSPIDName().getValue());
						
						return;
					}
					 
					listId = list2copy.getId();
					listMD5 = (byte[]) _productionConsumptionMD5Cache.get(listId);
					if (listMD5 == null) 
					{
						listMD5 = calculateAndCacheListMD5(list2copy, block.getSSPIDName().getValue());
					}
						
				}
				else 
				{
					SSPProductionDC.ListOfElements list2copy = (SSPProductionDC.ListOfElements)block.getSSPIDAlgorithm().getIdref();
					if(list2copy == null)
					{
						System.err.println("  Warning: idref is missing in BY_SIGNATURE for "+block.getSSPIDName().getValue());
						
						return;
					}
						 
					listId = list2copy.getId();
					listMD5 = (byte[]) _productionConsumptionMD5Cache.get(listId);
	
					if (listMD5 == null) 
					{
						listMD5 = calculateAndCacheListMD5(list2copy, block.getSSPIDName().getValue());
					}
				}	
		
				if (listMD5 == null) 
				{
					throw new RuntimeException("Error: Consumption|Production MD5 not calculated for "+ listId);
				}
				else 
				{
					try 
					{
						block.getSSPIDMD5().setValue(listMD5);
						writeToSSPIdLogFile(block);
					} 
					catch (Exception exc) 
					{
						ExceptionLogger.logException(exc);
						PlatformCorePlugin.getLogger(XMLBinConverter.class).error(exc.getMessage(), exc);
						throw new PASException(exc.getLocalizedMessage(), exc);
					}
					
				}
			} 
		else 
		{
			throw new PASException("Unable to handle : " + block.getSSPIDAlgorithm().getValue());
		}
	}
	
	/**
	 * Basicaly sidecopy of updateMD5ForSSPIDTypeDC
	 * 
	 * @param block
	 * @throws PASException
	 */
	private void updateMD5ForSSPIDTypeDH(SSPIDTypeDH block) 
	throws PASException
	{
		
		// Same rules as the DC variant; this header type holds its name and MD5 directly instead
		// of in wrapper elements.
		if (block.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDH.BY_NAME)
		{			
			try 
			{
				block.setSSPIDMD5(
						MD5Calculator.toMD5(block.getSSPIDName().toLowerCase()) //the name is converted to lower case before calculating its MD5
				);
				
				//log
				writeToSSPIdLogFile(block);
			} 
			catch (Exception exc) 
			{
				ExceptionLogger.logException(exc);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(exc.getMessage(), exc);
				throw new PASException(exc.getLocalizedMessage(), exc);
			}
		} 
		else if (block.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDH.BY_SIGNATURE)
		{
			/*
			 * ID = MD5 of the consumption or production list referenced by the
			 * SSPIDAlgorithm (taken from the cache when already calculated)
			 */
			
				String listId = "";	
				byte[] listMD5=null;
				if (block.getSSPIDAlgorithm().getIdref() instanceof SSPConsumptionDC.ListOfElements)
				{
					SSPConsumptionDC.ListOfElements list2copy = (SSPConsumptionDC.ListOfElements)block.getSSPIDAlgorithm().getIdref();

					if(list2copy == null)
					{
						System.err.println("  Warning: idref is missing in BY_SIGNATURE for "+block.getSSPIDName());
						
						return;
					}
					 
					listId = list2copy.getId();
					listMD5 = (byte[]) _productionConsumptionMD5Cache.get(listId);
					if (listMD5 == null) 
					{
						listMD5 = calculateAndCacheListMD5(list2copy, block.getSSPIDName());
					}
						
				}
				else 
				{
					SSPProductionDC.ListOfElements list2copy = (SSPProductionDC.ListOfElements)block.getSSPIDAlgorithm().getIdref();
					if(list2copy == null)
					{
						System.err.println("  Warning: idref is missing in BY_SIGNATURE for "+block.getSSPIDName());
						
						return;
					}
						 
					listId = list2copy.getId();
					listMD5 = (byte[]) _productionConsumptionMD5Cache.get(listId);
	
					if (listMD5 == null) 
					{
						listMD5 = calculateAndCacheListMD5(list2copy, block.getSSPIDName());
					}
				}	
		
				if (listMD5 == null) 
				{
					throw new RuntimeException("Error: Consumption|Production MD5 not calculated for "+ listId);
				}
				else 
				{
					try 
					{
						block.setSSPIDMD5(listMD5);
						writeToSSPIdLogFile(block);
					} 
					catch (Exception exc) 
					{
						ExceptionLogger.logException(exc);
						PlatformCorePlugin.getLogger(XMLBinConverter.class).error(exc.getMessage(), exc);
						throw new PASException(exc.getLocalizedMessage(), exc);
					}
					
				}
			} 
		else 
		{
			throw new PASException("Unable to handle : " + block.getSSPIDAlgorithm().getValue());
		}
	}
	
	/**
	 * Writes the document to an xml file and converts it into bin file(s) with the converters
	 * found in the converter map. The bin file(s) of the previous build are reused when the
	 * xml file has not changed.
	 * 
	 * @param pasproj
	 * @param sspDocumentType
	 * @param binFileCreated
	 * @param cleanBuild
	 * @param forceRebuild
	 * @throws PASException
	 */
	public void toBinUsingOFIConverter(
						 IPasProject pasproj
						,SSPDocumentType sspDocumentType
						,IXMLToBinConverter binFileCreated
						,boolean cleanBuild
						,boolean forceRebuild
			) 
	throws PASException 
	{
		String docType = sspDocumentType.getDocumentHeader().getDocumentType().getSSPIDName();
		
		
		//outputs the model object to xml
		String xmlFilePath = writeToXmlFile(sspDocumentType, _binaryFilesLocation);
		
		if(_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
		{
			return;
		}
		
		String docUniqueName = getDocUniqueName(sspDocumentType);
		
		// Reuse of a previous build is considered only for an incremental build. Documents of the
		// device content MD5 type are always regenerated.
		if (!BuildManager._cleanBuild && 
				!cleanBuild &&
				!forceRebuild &&
				!docType.equals(DeviceContentMd5DocumentHelper.DOCUMENT_TYPE))
		{
			// The XML file was just rewritten above, so this comparison looks at the new content
			// against whatever XmlCompareUtils recorded for that path.
			boolean sourceHasChanged = XmlCompareUtils.hasFileChanged(xmlFilePath);
		
			if (!sourceHasChanged)
			{
				logTraceMessage(xmlFilePath + "  has not changed, will use its existing bin file(s)." );
				
				
				//try moving element to the right output folder
				DocumentDescription docLastBuildInfo = null;
				if(_previousBuildBinRetriever != null)
				{
					docLastBuildInfo = _previousBuildBinRetriever.moveDocumentAndGetDescription(
							pasproj, sspDocumentType, docUniqueName, _binaryFilesLocation);
				}

				// Reuse needs both an unchanged XML file and a retriever that finds the old
				// description. Without a retriever, or if it returns null, the bins are rebuilt.
				if(docLastBuildInfo != null)
				{
					
					// The previous description is stored as-is, so its MD5s are what references to
					// this document receive.
					_convertedBinaryDocuments.putConvertedDocument(docUniqueName, docLastBuildInfo);
					if(_buildSystemCallback != null)
					{
						_buildSystemCallback.updateNumDocsConverted(1);
					}
					return;
				}
				else
				{
					logDebugMessage("Unable to use loaded md5 cache, bin file(s) will be recreated.");
					
					//will continue and regenerate the bin files
				}
			}
			else
			{
				//xml source has changed, rebuild
				logTraceMessage(xmlFilePath + "  has changed, bin file(s) will be recreated.");
			}
		}
		
		//Fetch the XML model package with the correct
		//version of the XML to BIN converter
		String docVersion = sspDocumentType.getDocumentHeader().getDocumentVersion();

		String xmlModelPackageName = getXMLModelPackageName(docType, docVersion);

		logTraceMessage("  Converting: " + docUniqueName);
		List<Converter> converterNames = XMLBinConverterHelper.getConverterNames(docUniqueName,
				_documentConverterMaps);

		// For each converter entry within Converter map, create a Bin file.
		if(converterNames == null)
		{
			throw new PASException("No converter entry found for document - " + docUniqueName + " - in supplied converter map.");
		}
		else 
		{
			// Iterate over Converter entries within each map entry.
			Iterator converterNamesIt = converterNames.iterator();
			
			Converter converterObject = null;
			String converterClassName = null;
			
			int chidToLookup = 0;
			String fsstToLookup = null;
			
			while(converterNamesIt.hasNext())
			{
				if(_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
				{
					return;
				}


				converterObject = (Converter)converterNamesIt.next();
				converterClassName = converterObject.getConverterName();

				chidToLookup = converterObject.getChid();
				fsstToLookup = converterObject.getFsst();
				
				if(!_outputBIN)
				{
					// When bins are not being output, an 8-byte all-zero array is recorded as the
					// MD5 for every converter entry. This still marks the document as converted,
					// so references to it can resolve without any bin file being written.
					byte[] bytes = new byte[8];
					_convertedBinaryDocuments.createOrUpdateDocumentDescription(
							 bytes
							,docUniqueName
							,SSPIDAlgorithmTypeEnumDC.BY_CONTENT
							,chidToLookup
							,fsstToLookup);
					
					continue;
				}

				// An empty or blank converter name falls back to the dummy converter instead of
				// failing.
				if(converterClassName == null 
						|| converterClassName.trim().equals("")
						)
				{
					converterClassName = "renretra.xml2bin_base.XML2BIN_DUMMY";

					logDebugMessage(
							"  WARN: Using dummy converter for : "+docType);
				}

				logTraceMessage(
						"  Passing XML file to OFI Converter: "
								+ xmlFilePath);
				
				// Each converter entry yields its own bin for its channel and fail-safe state, so
				// one document can produce several files.
				byte[] xml2BinConvertedBytes = binFileCreated.convert(
						pasproj, converterClassName, sspDocumentType, xmlModelPackageName, fsstToLookup);
				createAndCacheBinFile(
						 xml2BinConvertedBytes
						,converterClassName
						,docUniqueName
						,sspDocumentType
						,chidToLookup
						,fsstToLookup
						,binFileCreated);
			}
		}
		logTraceMessage(
				"  Successfully converted: " + docType);
		if(_buildSystemCallback != null)
		{
			_buildSystemCallback.updateNumDocsConverted(1);
		}
	}
	
	/**
	 * 
	 * Once the BIN file has been generated, use the file system to create the file on disk
	 * 
	 * @param xml2BinConvertedBytes
	 * @param converterClassName
	 * @param docUniqueName
	 * @param sspDocumentType
	 * @param chid
	 * @param fsst
	 * @param binFileCreated
	 * @throws PASException
	 */
	private void createAndCacheBinFile(
									 byte[] xml2BinConvertedBytes
									,String converterClassName
									,String docUniqueName
									,SSPDocumentType sspDocumentType
									,int chid
									,String fsst
									,IXMLToBinConverter binFileCreated)
	throws PASException
	{
		if(_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
		{
			return;
		}
		
		// A null result aborts the whole build with an exception. An empty array goes on to be
		// written.
		if(xml2BinConvertedBytes == null)
		{
			throw new PASException("OFI Converter: " + converterClassName + " returned null for document: " + docUniqueName);
		}
		
		SSPIDAlgorithmTypeEnumDC sspIDAlgAttr = XMLBinUtil.getDocuentReferenceAlgorithm(sspDocumentType);
		// The identification MD5 depends on the document's reference algorithm. BY_NAME hashes the
		// document name as given, not lower-cased. Any other algorithm hashes the converted bytes,
		// so the same content always yields the same MD5.
		byte[] gMD5 = (sspIDAlgAttr == SSPIDAlgorithmTypeEnumDC.BY_NAME)
			? MD5Calculator.toMD5(docUniqueName)
			: MD5Calculator.toMD5(xml2BinConvertedBytes);
		
		//Update documents with appropriate meta-data
		_convertedBinaryDocuments.createOrUpdateDocumentDescription(
				 gMD5
				,docUniqueName
				,sspIDAlgAttr
				,chid
				,fsst);
		
		if(_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled())
		{
			return;
		}
		// Create Bin file in the file system.
		//Named after the document name (by name) or the MD5 of the binary content
		String binFileName = (sspIDAlgAttr == SSPIDAlgorithmTypeEnumDC.BY_NAME
				? XMLBinUtil.generateBinFileNameByName(docUniqueName)
				: XMLBinUtil.toHexString(gMD5));
		
		writeToBinFile(
				 sspDocumentType
				,xml2BinConvertedBytes
				,binFileName
				,chid
				,fsst
				,binFileCreated);
	}
	
	/**
	 * 
	 * @param document
	 * @param modelPackagePath
	 * @return
	 * @throws PASException
	 */
	public String toXMLStr(SSPDocumentType document, String modelPackagePath) throws PASException
	{
		JAXBElement jaxbElement = _dmProjectRootFactory.createDocument(document);
		
		//create the marshaller
		Marshaller m = null;
		String s = "";
		
		try
		{
			JAXBContextCache cache = JAXBContextCache.getInstance();
			JAXBContext jaxbContext =  (JAXBContext)cache.getJAXBContext(modelPackagePath);
			
			//Marshall a java model object into an xml stream
			synchronized(jaxbContext)
			{
				m = jaxbContext.createMarshaller();
				m.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE );
				
				// Write to an OutputStream
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				m.marshal( jaxbElement, os );
				s = os.toString("UTF-8");
			}
		}
		catch(Exception  exc)
		{
			ExceptionLogger.logException(exc);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(exc.getMessage(), exc);
			throw new PASException("Document to XML string conversion failed.\n" + exc.getLocalizedMessage(), exc); 
		}
		return s;
	}
	
	/**
	 * This write a document from document type to (xml)
	 * 
	 * return the full absolute path to the file created
	 * @param document
	 * @param outputFolder
	 * @throws PASException
	 */
	private String writeToXmlFile(SSPDocumentType document,  File outputFolder)
	throws PASException
	{
	
		String documentUniqueNameFromDocumentHeader = getDocUniqueName(document);
		final String fileBaseName;
		
		// File names are based on the MD5 hex string of the document name
		String filename = "";
		String filenameRedable = "";
		
		final String docType = document.getDocumentHeader().getDocumentType().getSSPIDName();
		final String xmlModelPackageName;
		final String conf = document.getDocumentHeader().getDocumentVersion();
		xmlModelPackageName = getXMLModelPackageName(docType, conf);
		
		try
		{
			// XML file names are the lower-case MD5 hex of the document name, so each document
			// always maps to the same file. The .nam companion adds the name with ':' turned into
			// '.' for readability.
			fileBaseName = filename = MD5Calculator.toMD5HexStr(documentUniqueNameFromDocumentHeader).toLowerCase();
			filename = filename + XML_FILE_EXTENSION;
			filenameRedable = fileBaseName + " " + documentUniqueNameFromDocumentHeader.replaceAll(":", ".") + ".nam";
		} 
		catch (Exception exc)
		{
			ExceptionLogger.logException(exc);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(exc.getMessage(), exc);
				throw new PASException(exc.getLocalizedMessage(), exc);
		}

		
		logTraceMessage("Creating xml file: " + filename);
		
		writeOneLineInLog(" ----- ");
		writeOneLineInLog(filename + LOG_FIELD_SEPARATOR + documentUniqueNameFromDocumentHeader);
		writeOneLineInLog(" ----- ");
	
		File file = new File(outputFolder, filename);
		// The old file is deleted and recreated so a previous, longer document cannot leave
		// trailing bytes.
		if (file.exists())
		{
			boolean ok = file.delete();
			if(!ok)
			{
				throw new PASException("Failed to delete existing file:" + filename);
			}
		}
		//else continue
		
		try
		{
			boolean ok = file.createNewFile();
			if(!ok)
			{
				throw new PASException("Unable to create file:" + filename);
			}
		}
		catch (Exception exc)
		{
			ExceptionLogger.logException(exc);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(exc.getMessage(), exc);
			throw new PASException("Unable to create file:" + filename  + "\n" + exc.getLocalizedMessage(), exc);
		}

		// Created before marshalling; its failure does not stop the XML from being written.
		createReadableFile(outputFolder, filenameRedable);
		
		BufferedOutputStream bout = null;
		
		JAXBElement jaxbElement = _dmProjectRootFactory.createDocument(document);
		
		//create the marshaller
		Marshaller m = null;
		try
		{
			bout = new BufferedOutputStream(new FileOutputStream(file));
			JAXBContextCache cache = JAXBContextCache.getInstance();
			JAXBContext jaxbContext =  (JAXBContext)cache.getJAXBContext(xmlModelPackageName);
			//Marshall a java model object into an xml stream
			synchronized(jaxbContext)
			{
				m = jaxbContext.createMarshaller();
				m.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE );
				
				String schemaLocation = getSchema(document);
				
				// The schema location attribute is only written when the DDF service or the CRC
				// constant supplies a non-blank path.
				if (schemaLocation != null && schemaLocation.trim().length() > 0)
				{
					m.setProperty(JAXB_PROPERTY_NO_NAME_SPACE,schemaLocation);
				}
				
				m.marshal( jaxbElement, bout  );
			}
		}
		catch(Exception e)
		{
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
			throw new PASException("Document to XML file conversion failed.\n" + e.getLocalizedMessage(), e); 
		}
		finally //whatever happen close the stream
		{
		
			try
			{
				bout.flush();
				bout.close();
			}
			catch(IOException ioExc ) 
			{
				ExceptionLogger.logException(ioExc);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(ioExc.getMessage(), ioExc);
				throw new PASException("Failed to close output file:" + filename + "\n" + ioExc.getLocalizedMessage(), ioExc);
			}
		}
		return file.getAbsolutePath();
	}
	
	/**
	 * Just a file with the name name of the document that is associated with the xml file
	 * 
	 * @param outputFolder
	 * @param filename - must be formed so that it does not overwrite the others generated
	 * @throws PASException
	 */
	private void createReadableFile(File outputFolder, String filename) 
	throws PASException
	{
		logTraceMessage("Creating name readable file: " + filename);
		
		File file = null;
		file = new File(outputFolder, filename);
		boolean exists  = file.exists();
		if(!exists)
		{
			try
			{
				// Created only when absent and only as an empty marker. Errors are logged and the
				// build continues.
				file.createNewFile();
			}
			catch(Exception  exc)
			{
				//this is just a debug tool no need to fail the whole process whenever it fails
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error("Problem occured while " +
						"attempting to write .nam file to disk (see exception below). " +
						"As the .nam file is just a debug aid, the build will continue without failing");
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(exc.getMessage(), exc);
			}
		}

	}
	
	/**
	 * Convert and save as XML the specified List of documents
	 * 
	 * @param documents
	 * @param xmlFilesLocation
	 * @param emptyTheDirectory
	 * @throws PASException
	 */
	public void writeToXmlFiles(List<SSPDocumentType> documents, String xmlFilesLocation, boolean emptyTheDirectory) 
	throws PASException
	{
		if (documents == null)
			throw new IllegalArgumentException("documentTypes is null");
		if ((xmlFilesLocation == null))
			throw new IllegalArgumentException("Output location is invalid");

		if (!xmlFilesLocation.endsWith(File.separator))
			xmlFilesLocation += File.separator;

		File xmlFilesDirectory = new File(xmlFilesLocation);
		if(!xmlFilesDirectory.exists())
		{
			boolean ok = xmlFilesDirectory.mkdirs();
			if(!ok)
			{
				throw new PASException("Unable to create: "+xmlFilesLocation);
			}
		}
		else if(emptyTheDirectory)
		{
			// Only existing directories are emptied. A newly created one has nothing to delete.
			XMLBinConverterHelper.deleteFiles(xmlFilesLocation, "xml");
		}
		
		Iterator it = documents.iterator();
		while(it.hasNext())
		{
			SSPDocumentType document = (SSPDocumentType)it.next();
			
			writeToXmlFile(document, xmlFilesDirectory);
		}
	}
	
	
	/**
	 * See above method
	 * 
	 * @param documents
	 * @param xmlFilesLocation
	 * @throws PASException
	 */
	public void writeToXmlFiles(List<SSPDocumentType> documents, String xmlFilesLocation) 
	throws PASException
	{
		writeToXmlFiles(documents, xmlFilesLocation, true);
	}
	
	
	
	
	/**
	 * Returns the correct version of the XML Model package, given a combination of document type and version.<br><br>
	 * If no type is found a PASException is thown.<br>
	 * see: IDDFService:getConverterPackage()
	 * @param docType
	 * @param docVersion
	 * @return
	 * @throws PASException
	 */
	public String getXMLModelPackageName (String docType, String docVersion) 
	throws PASException
	{
		String xmlModelPackageName = "";
		
		//PAS ResultCRC document is handled specifically
		if(docType.equals(PAS_CRC_DOCUMENT_TYPE))
		{
			xmlModelPackageName= PAS_CRC_MODEL_PACKAGE;
		}
		
		else
		{
			docVersion = getDocumentVersionForDDF(docVersion);
			IDDFService iDDFService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
			xmlModelPackageName = iDDFService.getConverterPackage(docType, docVersion );
			// A blank package is an error here, while a blank schema in getSchema only prints a
			// warning.
			if(xmlModelPackageName == null || xmlModelPackageName.trim().equals(""))
			{
				throw new PASException("Model package not found " + " for:" + docType + ", Version: " + docVersion );
			}
		}
		return xmlModelPackageName;
	}
	
	
	/**
	 * 
	 * @param document
	 * @return
	 * @throws PASException
	 */
	public String getSchema(SSPDocumentType document)
    throws PASException
    {
		String schema ="";
		String docType = XMLBinUtil.getDocumentType(document);

			
		//PAS ResultCRC document is handled specifically
		if(docType.equals(PAS_CRC_DOCUMENT_TYPE) )
		{
			schema = PAS_CRC_SCHEMA;
		}
		else {
			String docVersion = document.getDocumentHeader().getDocumentVersion();
			docVersion = getDocumentVersionForDDF(docVersion);
			IDDFService docSchema = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
			schema = docSchema.getDocumentSchema(docType, docVersion);
			if(schema == null || schema.trim().equals("")){
				System.err.println("WARN: XML schema not found "+" for:" + docType);
			}
		}
		return schema;
		
    }
	
	/**
	 * <p>
	 * The DDF looks up requires only the major and minor digits
	 * </p>
	 * @param version
	 * @return
	 */
	private String getDocumentVersionForDDF(String version)
	{
		// Keeps only the major and minor parts: "1.2.3" becomes "1.2", "1.2" stays "1.2", "4"
		// stays "4".
		String[] versionParts = version.split("\\.");
		if(versionParts.length > 1)
		{
			return versionParts[0] + "." + versionParts[1];
		}
		else
		{
			return versionParts[0];
		}
	}
	
	/**
	 * Validate a document
	 * 
	 * @param document
	 * @param schema
	 * @throws PASException
	 */
	public void validateDocument(SSPDocumentType document, String schema) 
	throws PASException
	{
		String docType = document.getDocumentHeader().getDocumentType().getSSPIDName();
		String docVersion = document.getDocumentHeader().getDocumentVersion();
		String xmlModelPackageName = ""; 
		xmlModelPackageName = getXMLModelPackageName(docType, docVersion);
		
		try
		{
			JAXBContextCache cache = JAXBContextCache.getInstance();
			JAXBContext jaxbContext = cache.getJAXBContext(xmlModelPackageName);
			synchronized(jaxbContext)
			{
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
				SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
				javax.xml.validation.Schema schem = sf.newSchema(new File(schema));
				unmarshaller.setSchema(schem);
				// Validation writes the document to the bin directory first and then reads that
				// file back under the schema, so the XML file is replaced as a side effect.
				String xmlFileName = writeToXmlFile(document, _binaryFilesLocation);
				unmarshaller.unmarshal(new File(xmlFileName));
			}
		}
		catch(JAXBException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e.getLocalizedMessage(), e);
			throw new PASException(e.getLocalizedMessage(), e);
		}
		catch (SAXException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e.getLocalizedMessage(), e);
			throw new PASException(e.getLocalizedMessage(), e);
		}
	}
	
	
	/**
	 * The lock map holds a reference to an object for each bin file used,
	 * the sole purpose of which is to synchronise threads so that exclusive
	 * access is guaranteed for each thread accessing the bin file.
	 */
	public static class FileToLockMap
	{
		/**
		 * Static, so every converter instance in the process shares one lock per file name.
		 * Entries are only ever added, never removed, so the map holds one entry for each distinct
		 * bin file name written.
		 */
		private static Map lockMap = new HashMap();

		/**
		 * 
		 */
		public static Object getLockForFile(String docName)
		{
			// Synchronize so that the Map entry is initialized only once.
			synchronized (lockMap)
			{
				Object lock = lockMap.get(docName);
				if (lock == null)
				{
					lock = new Object();
					// Put the lock object in the lock map.
					lockMap.put(docName, lock);
				}

				return lock;
			}
		}

	}
	
	private void logDebugMessage(String msg)
	{
		if(getLogger().isDebugEnabled())
		{
			getLogger().debug(msg);
		}
	}
	
	private void logTraceMessage(String msg)
	{
		if(getLogger().isTraceEnabled())
		{
			getLogger().trace(msg);
		}
	}
	
	public void clearSSPLog()
	{
		_sspLogStrings = new ArrayList();
	}
}
