/*
 * Computes a device content fingerprint and supplies the converter that turns it into the device's
 * serialized info binary. createDeviceContentMd5Document builds the document header and fills the
 * shared md5 field from the converted documents. It sorts them by name and their channel entries
 * by id, concatenates the per-entry hashes, then the hash of the bind-to-SD-card flag, and reduces
 * the result with MD5CalculatorOFI.calcSspId. convert and handleNewBinaryFileCreatedEvent read
 * that field, so they need createDeviceContentMd5Document to have run first. The static overloads
 * register PIE_XMLToBinConverter as the ST converter under each device's serialized info file
 * name.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.core.utils.MD5CalculatorOFI;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceContentPersistanceManager;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.DeviceInfoSerializer;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.SerializedDeviceInfo;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.pas.config.doc.crc.DUMMYCONTENT;
import com.dravera.ssp.xmlmodel.pas.config.doc.crc.ObjectFactory;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

/**
 * Utility class to create the device content MD5 XML document model
 * 
 */
public class DeviceContentMd5DocumentHelper implements IXMLToBinConverter
{
    private PilzDevice _device;
	/**
	 * Created on the first getLogger call, under the ProjectManager class category rather than
	 * this class.
	 */
	private static Logger logger = null;
    private byte[] md5;
    /**
     * String.matches must match the whole line, hence the surrounding ".*". In a DM root document
     * a matching line is left out of the hashed text, so the build time cannot change the digest.
     */
    private static String PROJECTBUILDTIME_PATTERN = ".*<ProjectBuildTime fsst=\"st\">.*</ProjectBuildTime>.*";	
    private static String PROJECTFSCRC_LINE_REGEX = ".*<ProjectFSChecksumStaticConfiguration fsst=\"st\">.*</ProjectFSChecksumStaticConfiguration>.*";
    /**
     * Used with replaceAll on the single checksum line. The value between the tags becomes 0, so
     * "<ProjectFSChecksumStaticConfiguration fsst=\"st\">1234</...>" hashes the same as any other
     * checksum value.
     */
    private static String PROJECTFSCRC_REPLACE_REGEX = "<ProjectFSChecksumStaticConfiguration fsst=\"st\">.*</ProjectFSChecksumStaticConfiguration>";
    private static String PROJECTFSCRC_REPLACE_WITH_STRING = "<ProjectFSChecksumStaticConfiguration fsst=\"st\">0</ProjectFSChecksumStaticConfiguration>";
    /**
     * A document is treated as the DM root when its name contains this substring.
     */
    private static String DM_ROOT_DOCUMENT = "dm.config.root";	
    /**
     * Passed to DocumentUtils.createNewDocument as the document type of the generated header.
     */
    public static String DOCUMENT_TYPE ="ssp.platform.sw_domain::pas.doc.crc.config.v1";

	public static Logger getLogger()
	{
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(ProjectManager.class);
		return logger;
	}    
    
	public DeviceContentMd5DocumentHelper(PilzDevice device) {
        _device = device;
    }

    public byte[] getMD5() {
        return md5;
    }

    /**
     * Copies the input so the caller's collection is not reordered, then orders it by document
     * name with String.compareTo. This makes the concatenation order independent of the iteration
     * order of the input map.
     */
    private List<DocumentDescription> createSortedList(Collection<DocumentDescription> input){
        List<DocumentDescription> unsorted = new ArrayList<DocumentDescription>();
        unsorted.addAll(input);
        
        Collections.sort(unsorted, new Comparator<DocumentDescription>() {
            @Override
            public int compare(DocumentDescription o1, DocumentDescription o2) {
                return o1.getDocumentName().compareTo(o2.getDocumentName());
            }
        });
        
        return unsorted;
    }  
    
    /**
     * Orders channel entries ascending by the sign of the id difference. For ids 5 and 2 the
     * result is 3, so 2 comes first.
     */
    private List<DocumentDescriptionChId> createSortedMD5List(EList<DocumentDescriptionChId> input){
        List<DocumentDescriptionChId> unsorted = new ArrayList<DocumentDescriptionChId>();
        unsorted.addAll(input);
        
        Collections.sort(unsorted, new Comparator<DocumentDescriptionChId>() {
            @Override
            public int compare(DocumentDescriptionChId o1, DocumentDescriptionChId o2) {
                return o1.getChannelId() - o2.getChannelId();
            }
        });
        
        return unsorted;
    }
    
    /**
     * Initialise MD5 data from input document list.
     * 
     * @param documents all the documents to calculate md5
     * @param outputLocation folder containing the XML documents
     */
    private void initialiseMD5Data(Collection<DocumentDescription> documents, String outputLocation) 
    {
    	//Ensure we sort the documents so that the md5 is identical each time.
    	List<DocumentDescription> sortedDocuments = createSortedList(documents);
        // Shadows the field: it collects raw bytes, which are reduced at the end. For example, one
        // BY_NAME entry gives a 16-byte MD5 digest, and the flag adds 16 more, so 32 bytes go into
        // calcSspId.
        List<Byte> md5 = new ArrayList<Byte>();
        
        //For each device document for calculating the device MD5
        for(DocumentDescription doc:sortedDocuments)
        {

            //Ensure we sort the MD5 items so that order of calculation is always the same.
        	List<DocumentDescriptionChId> sortedChIds = createSortedMD5List(doc.getSspChids());
        	
            for(DocumentDescriptionChId chId:sortedChIds)
            {
                // A null algorithm makes the switch throw NullPointerException, which aborts the
                // whole calculation.
                SSPIDAlgorithmTypeEnumDC t = (SSPIDAlgorithmTypeEnumDC) chId.getProjectServerReferenceAlgorithm();
                switch (t) {
                case BY_SIGNATURE:
                    throw new IllegalArgumentException("BY_SIGNATURE not handled for MD5 document creation: " + doc.getDocumentName());
                case BY_NAME:
                    // Hashes the document's XML file on disk. DM root files get the build time
                    // removed and the checksum zeroed first. Each BY_NAME entry of a document
                    // rehashes the same file and appends the digest again.
                    byte[] md5ofFileContents = md5FromFileContents(xmlFileName(outputLocation,doc),doc.getDocumentName().contains(DM_ROOT_DOCUMENT));
                    for (int i = 0; i < md5ofFileContents.length; i++) {
                        md5.add(md5ofFileContents[i]);
                    }
                    break;
                case BY_CONTENT:
                    // BY_CONTENT uses the precomputed bytes stored on the channel entry, of
                    // whatever length they have.
                    byte[] current = chId.getSppIdMd5();
                    for(int i=0; i<current.length; i++)
                        md5.add(current[i]);
                    break;
                }
            }
        }
        
        //Add the bindToSDCard flag to the MD5 after the document data.
        byte[] sdCardMD5;
         try
        {
            // Hashes the text "true" or "false", so toggling the flag changes the final id even
            // when every document is unchanged.
            sdCardMD5 = MD5Calculator.calculateMD5(Boolean.toString(_device.isBindToSdCard()));
        } catch (NoSuchAlgorithmException e)
        {
            throw new RuntimeException(e);
        }        
        for(int i=0; i<sdCardMD5.length; i++)
            md5.add(sdCardMD5[i]);

        
        // Copies the list into an array, then replaces it with the calcSspId of the whole
        // concatenation.
        this.md5 = new byte[md5.size()];
        int i = 0;
        for (byte b : md5)
          this.md5[i++] = b;
        this.md5 =MD5CalculatorOFI.calcSspId(this.md5);

    }

	/**
	 * Reads the file line by line and rejoins it with the platform line separator, so the digest
	 * depends on that separator as well as on the content. For DM root documents, the build-time
	 * line and the checksum line must each appear exactly once. Otherwise a RuntimeException stops
	 * the calculation.
	 */
	private static byte[] md5FromFileContents (String filename, boolean isDMRootDoc) {
		BufferedReader reader;
		try {
			reader = new BufferedReader (new FileReader (filename));
			String line = null;
			try {
				StringBuilder stringBuilder = new StringBuilder();

				int locProjectBuildTimeMatchCount = 0;
				int locProjectFSChecksumConfig = 0;
				
				while ((line = reader.readLine ()) != null) {
					// The build-time test comes first, so a line matching both patterns counts
					// only as build time and is dropped.
					if(isDMRootDoc && line.matches(PROJECTBUILDTIME_PATTERN))
					{
						 locProjectBuildTimeMatchCount++;
						 if(locProjectBuildTimeMatchCount != 1)
							 throw new RuntimeException("The build time was read more than once.");
					}
					else if(isDMRootDoc && line.matches(PROJECTFSCRC_LINE_REGEX))
					{
						 locProjectFSChecksumConfig++;
						 if(locProjectFSChecksumConfig != 1)
							 throw new RuntimeException("The fs crc was read more than once.");
						 // Only the tagged span is rewritten; any other text on the same line is
						 // kept.
						 stringBuilder.append(line.replaceAll(PROJECTFSCRC_REPLACE_REGEX, PROJECTFSCRC_REPLACE_WITH_STRING));
						 stringBuilder.append (System.getProperty ("line.separator"));
					}
					else
					{
						stringBuilder.append (line);
						stringBuilder.append (System.getProperty ("line.separator"));						
					}
				}
				// Missing lines can only be detected once the whole file has been read.
				if(isDMRootDoc && locProjectBuildTimeMatchCount == 0)
				{
					throw new RuntimeException("The build time was not found in the DM root !");
				}
				if(isDMRootDoc && locProjectFSChecksumConfig == 0)
				{
					throw new RuntimeException("The FS CRC was not found in the DM root !");
				}				
				byte[] locMD5 = MD5Calculator.calculateMD5 (stringBuilder.toString ());
				return locMD5;
			} finally {
				// Closes the reader whether the loop finished or threw.
				reader.close ();
			}
		} catch (IOException e) {
			// Checked exceptions are turned into RuntimeException, so callers see no checked
			// exceptions.
			throw new RuntimeException ("IOException occured reading file: " +System.getProperty ("line.separator")+filename);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException ("NoSuchAlgorithmException for MD5: ");
		}        
	}    

	/**
	 * Builds the expected file path from the SSP id of the document name. For outputLocation
	 * "out", the result is "out/<hex of id>.xml", always with a forward slash.
	 */
	private static String xmlFileName(String outputLocation, DocumentDescription doc) {

		byte[] sspId = MD5CalculatorOFI.calcSspId(doc.getDocumentName());
		StringBuilder sb = new StringBuilder();
		sb.append(outputLocation);
		sb.append('/');
		sb.append(MD5Calculator.toHexString(sspId));
		sb.append(".xml");
		return sb.toString();
	}

    /**
     * The XML document content is only a DUMMYCONTENT element with the value "dummy". The real
     * binary payload comes from convert.
     */
    private void addDeviceManagerDocumentConverterInformation(SSPDocumentType docType)
    {
        ObjectFactory fact = new ObjectFactory();
        DUMMYCONTENT PDMCContentType = fact.createDUMMYCONTENT();
        PDMCContentType.setDummy("dummy");
        docType.getDocumentContent().getDocumentContentAny().setAny(PDMCContentType);
    }
	
	  /**
	   * Skips devices for which BuildManager.shouldNotReconfigure holds. For each remaining
	   * device, it maps its serialized info file name to a one-entry list: index 1, ST,
	   * PIE_XMLToBinConverter. The map is stored in that device's DocumentConverterMapUtil
	   * instance.
	   */
	  public static void addDeviceManagerDocumentConverterInformation(NetworkRuntime networkRuntime)
	  {
		for (PilzDevice device : networkRuntime.getDevices())
		{
			if (BuildManager.shouldNotReconfigure(device))
				continue;
			String locDeviceName = device.getDeviceName();

			String locSerializedDeviceInfoFileName = DeviceInfoSerializer.getSerializedDeviceInfoFileName(locDeviceName);
			List<ConverterInformation> locConverterInformationList = new ArrayList<>();
			locConverterInformationList.add(new ConverterInformation(1, Fsst.ST,
					"com.dravera.pas.sspbuildsystem.logic.internal.PIE_XMLToBinConverter"));
			DocumentConverterMapUtil.getInstance(locDeviceName).addDcoumentConverterMap(locSerializedDeviceInfoFileName, locConverterInformationList);
		}
	  }	  
	
	/**
	 * Same registration for one device, without the reconfigure check.
	 */
	public static void addDeviceManagerDocumentConverterInformation(String deviceName)
	{
		  String locSerializedDeviceInfoFileName = DeviceInfoSerializer.getSerializedDeviceInfoFileName(deviceName);
		  List<ConverterInformation> locConverterInformationList = new ArrayList<>();
		  locConverterInformationList.add(new ConverterInformation(1, Fsst.ST,
					"com.dravera.pas.sspbuildsystem.logic.internal.PIE_XMLToBinConverter"));
		  DocumentConverterMapUtil.getInstance(deviceName).addDcoumentConverterMap(locSerializedDeviceInfoFileName, locConverterInformationList);
	}		  
    
    /**
     * Generate the XML document model and calculate the device content md5 from the given documents.
     * 
     * @param documents the input devices documents
     * @param outputLocation folder containing the XML documents
     * @return the generated document model
     */
    public SSPDocumentType createDeviceContentMd5Document(Collection<DocumentDescription> documents, String outputLocation)
    {
        String doctype = "ssp.platform.sw_domain::pst.document.v1";
        String documentVersion = "0.1";
        String documentHeaderType = "ssp.platform.sw_domain::pst.document.header.v1";
        String documentContentType = "ssp.platform.sw_domain::pst.document.content.v1";
        // The identifier is the serialized device info file name, which is the same key the static
        // overloads register the converter under.
        String documentIdentifier = DeviceInfoSerializer.getSerializedDeviceInfoFileName(_device.getDeviceName());
        SSPDocumentType docType =  DocumentUtils.createNewDocument(doctype.trim(),documentHeaderType.trim(),DOCUMENT_TYPE.trim(),documentIdentifier,documentVersion,documentContentType.trim());
          
        // Fills the md5 field that convert and handleNewBinaryFileCreatedEvent later read.
        initialiseMD5Data(documents,outputLocation);
        addDeviceManagerDocumentConverterInformation(docType);

        return docType;
    }

	@Override
	public byte[] convert(IPasProject pasProject,
			String deviceName, SSPDocumentType docType, String baseFolderLocation, String xmlDocumentName) throws PASException
	{
		// The deviceName argument is not used. The payload is built only from the md5 field and
		// the OPC flag of this helper's device, then written to bytes and handed to
		// PIE_XMLToBinConverter.
		boolean locIsOpcDevice = RuntimeUtils.isOPCDevice(pasProject, _device);
		SerializedDeviceInfo serializedDeviceInfo= new SerializedDeviceInfo(md5, locIsOpcDevice);
		byte[] locOusput = DeviceInfoSerializer.writeToByteArray(serializedDeviceInfo);
		PIE_XMLToBinConverter pieXMLToBinConverter = new PIE_XMLToBinConverter(locOusput);
		return pieXMLToBinConverter.convert(docType, baseFolderLocation, xmlDocumentName);			
	}

	@Override
	public void handleNewBinaryFileCreatedEvent(String deviceName,
			String fileName)
	{
			// The persistence manager is looked up by the deviceName argument. The hex MD5 is
			// saved under this helper's own device name.
			IDeviceContentPersistanceManager locDocumentPersistanceManager = IDeviceContentPersistanceManager.SingleTon.getInstance(deviceName);
			
			locDocumentPersistanceManager.saveMD5ForDevice(_device.getDeviceName(), fileName, MD5Calculator.toHexString(md5));			
	}
}
