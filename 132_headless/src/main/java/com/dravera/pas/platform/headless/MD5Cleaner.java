package com.dravera.pas.platform.headless;

import com.dravera.pas.platform.communication.service.RuntimeUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * MD5Cleaner is used in testing of PAS to make the deployed XML files acceptable
 * for diff against a saved reference version.
 * 
 * Basically it scans through all the XML files in a given directory and changes the
 * MD5 values that contain various checksums of the system binaries with 16 zeros etc.
 * 
 */
public class MD5Cleaner {
	
	// Our general strategy for a given XML file:
	//
	// Quick regular expression search/replace a few times over to cleanup obvious differences like firmware version etc
	//
	// Open file with XML parser
	// Use XPath to find all nodes of <SSPIDMD5> and write "0000000000000000";
	// Use XPath to find all nodes of <DSV_Location> and modify Location sub element's id value to be 0
	// 
	// If the name of the current PC can be found in the XML, replace it with a fixed name:
	// 
	// Write out XML file

   private static class Replacement {
      public Pattern getPattern() { return pattern; }
      public String getReplacement() { return replacement; }
      /** null to apply to all documents */
      public String getDocType() { return docType; }

      private final Pattern pattern;
      private final String replacement;
      private final String docType;

      public Replacement(String docType, String regex, String replacement) {
         this.pattern = Pattern.compile(regex);
         this.replacement = replacement;
         this.docType = docType;
      }

      /**
       * Builds two rules, one per fsst attribute value. The greedy ".*" cannot cross a line break,
       * so each rule affects only single-line elements; two such elements on one line merge into
       * one.
       */
      public static List<Replacement> makeFsStReplacements(String docType, String elementName, String valueToSet) {
         List<Replacement> replacements = new ArrayList<MD5Cleaner.Replacement>(2);
         replacements.add(new Replacement(docType, "<"+elementName+" fsst=\"fs\">.*</"+elementName+">", "<"+elementName+" fsst=\"fs\">"+valueToSet+"</"+elementName+">"));
         replacements.add(new Replacement(docType, "<"+elementName+" fsst=\"st\">.*</"+elementName+">", "<"+elementName+" fsst=\"st\">"+valueToSet+"</"+elementName+">"));
         return replacements;
      }

      public static Replacement makeElementReplacement(String docType, String elementName, String valueToSet) {
         return new Replacement(docType, "<"+elementName+">.*</"+elementName+">", "<"+elementName+">"+valueToSet+"</"+elementName+">");
      }
   }
   
   /**
    * Matched against the SSPIDName text read from each file's header.
    */
   private static final String DOCTYPE_DMROOT = "ssp.platform.sw_domain::sfw.dm.root.v1";
   private static final String DOCTYPE_GPLCONFIG = "ssp.platform.sw_domain::gpl.config.v1";

   /*
    * Two formats we're dealing with,
    * <NodeName fsst="fs">VALUE</NodeName>
    * <NodeName fsst="st">VALUE</NodeName>
    */
   private static final List<Replacement> replacements = new ArrayList<MD5Cleaner.Replacement>();
   static {
      replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "ProjectBuildTime", "0"));
      replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "PasRelease", "0000"));
      replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "PasVersion", "0000"));
      replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "BuildNumber", "00"));
      replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "IntegrationSlice", "a"));
      
      /*
       * New Arch replacements:
       * <ProjectFSChecksumStaticConfiguration fsst="fs">xxxx</ProjectFSChecksumStaticConfiguration>
       * or
       * <ProjectFSChecksumStaticConfiguration fsst="st">xxxx</ProjectFSChecksumStaticConfiguration>
       * 
       * <FirmwareVersion fsst="st">xx</FirmwareVersion>
       * <FirmwareVersion fsst="fs">xx</FirmwareVersion>
       * 
       * <ReleaseCycleNumber fsst="st">x</ReleaseCycleNumber>
       * <ReleaseCycleNumber fsst="fs">xx</ReleaseCycleNumber>
       */
		replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "ProjectFSChecksumStaticConfiguration", "0"));
		replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "FirmwareVersion", "0"));
		replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "ReleaseCycleNumber", "0"));
		
		/*
		 * GPL: config one:
		 * <DocumentVersion>xxx</DocumentVersion>
		 */
		replacements.add(Replacement.makeElementReplacement(DOCTYPE_GPLCONFIG, "DocumentVersion", "0"));

		// Don't include the reference to schema locations
      replacements.add(new Replacement(null, "xsi:noNamespaceSchemaLocation.*>", ">"));
   }
   
   public static void main(String[] args) {
   
		// Check our args, and if we have a proper argument, clean the directory
		if (args.length != 1) {
			System.out.println("Usage: [dirName]\n" 
								+ "For every xmlfile in dirName\n"
								+"Replace \"<SSPIDMD5>????????????????</SSPIDMD5>\"\n"
								+"with \"<SSPIDMD5>0000000000000000</SSPIDMD5>\"");
		}
		else {
			try {
				cleanXMLDirForDiff(args[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
   
   // Static Helper classes
   public static class ExtraProjectInfo {		
		public static String nameWithTimestamp;
		static String localPCName;		
   }
   
   // Values that are replaced with generic ones before comparing:
   static private Pattern ipAddressPattern = Pattern.compile("(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})");
   public static final String OLD_PC_NAME = "myPC";
   public static final String LOCAL_DEVICE_NAME_GENERIC = "myLocalDevice";
   /**
    * Regex for an underscore followed by two groups of six digits, e.g. "Proj_240101_123456"
    * becomes "Proj".
    */
   public static String TIMESTAMP = "_\\d\\d\\d\\d\\d\\d_\\d\\d\\d\\d\\d\\d";
	
	public static boolean cleanXMLDirForDiff(String dirName)
	{
		System.out.println("Cleaning XML Dir in preparation for Compare..");
		File dir = new File(dirName);
		
		// Also false when the path does not exist.
		if (!dir.isDirectory())
		{
			System.out.println("MD5Cleaner.cleanXMLDirForDiff() :: Directory does not exist "+dirName);
			return false;
		}
		
		// Scan all the XML files in this dir
		FilenameFilter filter = new FilenameFilter() {
			// This causes us to only find files with a .xml extension
			public boolean accept(File dir, String name) {
				return (name.matches(".*\\.xml"));
			}
		};
		
		for (File file : dir.listFiles(filter)) {
			String filePath = file.getAbsolutePath();
			String docType = null;
			
			try {
				// A parse failure leaves docType null; the file still goes through primaryCleanup,
				// which then applies only the doctype-free rules.
				docType = getStringVal(filePath, "/Document/DocumentHeader/DocumentType/SSPIDName");
			} catch (Exception e) {
				System.out.println("Cannot xml parse the file "+filePath+" due to parsing problem");
				e.printStackTrace();
			}

			try {
				primaryCleanup(filePath, docType);
				// Must run after primaryCleanup: it reparses the file that primaryCleanup has just
				// written back.
				modifyDocumentContent(filePath);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("MD5Cleaner.cleanXMLDirForDiff() :: "
						+ "Exception for file : " + filePath + " - "+e.getMessage());
			}
		}//for
		
		// True even if individual files failed; per-file errors are only printed.
		return true;
	}
	
	private static void primaryCleanup(String xmlFilePath, String docType) throws IOException
	{
		// Open the file
		// Read it into a String
		Reader in = new InputStreamReader(new FileInputStream(xmlFilePath), "UTF8");
		BufferedReader reader = new BufferedReader(in);
		StringBuffer buffer = new StringBuffer();
		String line;
		while ((line = reader.readLine()) != null) {
			buffer.append(line);
			// Line endings are rewritten to the platform separator, so output files may differ
			// from their input in line endings alone.
			buffer.append(System.getProperty("line.separator"));    
		}
		reader.close();
		reader = null;
		String fileContents = buffer.toString();
		
		for (Replacement replacement : replacements) {
         // Replacement only for a given doctype, or generic (no doctype specified)
         if (replacement.getDocType() != null && (docType == null || !docType.equals(replacement.getDocType()))) {
            continue;
         }

         // Carry out the replacement
         Matcher matcher = replacement.getPattern().matcher(fileContents);
         fileContents = matcher.replaceAll(replacement.getReplacement());
      }
		
		// Try to find the IP address of this PC in the 192.168.1 range
		Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
		String pasPcIPAddress = null;
		
		// Stops at the first address starting "192.168.1". This prefix also matches 192.168.10.x
		// to 192.168.199.x.
		while (interfaces.hasMoreElements() && pasPcIPAddress == null)
		{
			NetworkInterface network = interfaces.nextElement();
			Enumeration<InetAddress> addresses = network.getInetAddresses();			

			while (addresses.hasMoreElements()) 
			{
			    InetAddress address = (InetAddress) addresses.nextElement();
			    if (address.getHostAddress().startsWith("192.168.1"))
			    {
			    	pasPcIPAddress = address.getHostAddress();
			    	break;
			    }
			}
		}
		
		if (pasPcIPAddress == null) {
			// We can't match system address, so let's just replace anything that looks like a valid IP address
			Matcher matcher = ipAddressPattern.matcher(fileContents);
			fileContents = matcher.replaceAll("0.0.0.0");
		} else {
			// If it's there we'll replace it with a wildcard IP address
			pasPcIPAddress = pasPcIPAddress.replaceAll("\\.", "\\\\.");
			fileContents = fileContents.replaceAll(pasPcIPAddress, "0.0.0.0");
		}
		
		// Strip the timestamp from the project name wherever it appears in the XML
		if (ExtraProjectInfo.nameWithTimestamp != null)
		{			
			// Both original and lower-case forms are handled. The name is used as a regex, so
			// regex characters in it change what matches.
			List<String> processPASNames = Arrays.asList(ExtraProjectInfo.nameWithTimestamp, ExtraProjectInfo.nameWithTimestamp.toLowerCase());	
			for (String nameWithTimestamp : processPASNames)
			{
				String nameWithTimeStampRemoved = nameWithTimestamp.replaceAll(TIMESTAMP, "");
				// Plain replaceAll: '$' or '\' in the shortened name would be read as group
				// references.
				fileContents = fileContents.replaceAll(nameWithTimestamp, nameWithTimeStampRemoved);
			}
		}
		
	   // Replace the local device name with a generic one
	   String localDeviceName = RuntimeUtils.getLocalDeviceName();
		// An explicitly set PC name takes precedence over the runtime-reported device name.
		if (ExtraProjectInfo.localPCName != null)
		{
			localDeviceName = ExtraProjectInfo.localPCName.toLowerCase();
		}
		
		// Only all-lower and all-upper spellings are caught; mixed-case occurrences remain.
		fileContents = fileContents.replaceAll(localDeviceName.toLowerCase(), LOCAL_DEVICE_NAME_GENERIC);
		fileContents = fileContents.replaceAll(localDeviceName.toUpperCase(), LOCAL_DEVICE_NAME_GENERIC);
		// Exact case runs first, then lower and upper variants.
		fileContents = fileContents.replaceAll(OLD_PC_NAME, LOCAL_DEVICE_NAME_GENERIC);
		fileContents = fileContents.replaceAll(OLD_PC_NAME.toLowerCase(), LOCAL_DEVICE_NAME_GENERIC);
		fileContents = fileContents.replaceAll(OLD_PC_NAME.toUpperCase(), LOCAL_DEVICE_NAME_GENERIC);
	
		// Write out the file
		Writer outStreamWriter = new OutputStreamWriter(new FileOutputStream(xmlFilePath), "UTF-8");
		BufferedWriter writer = new BufferedWriter(outStreamWriter);
		writer.write(fileContents);
		writer.close();
		writer = null;
	}
	
	private static void modifyDocumentContent(String xmlFilePath) throws Exception
	{				
		DocumentBuilderFactory factory =  DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		// Do not resolve external entities
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document doc = null;
		DocumentBuilder builder = factory.newDocumentBuilder();
		doc = builder.parse(xmlFilePath);
		XPathFactory xpathFactory = XPathFactory.newInstance();
		XPath xpath = xpathFactory.newXPath();
		
		// <SSPIDMD5> 
		XPathExpression expr = xpath.compile("//SSPIDMD5");
		NodeList nodes = (NodeList)expr.evaluate(doc, XPathConstants.NODESET);
		for (int i = 0; i <  nodes.getLength(); i++) {
			Node node = nodes.item(i);
			// Every SSPIDMD5 element anywhere gets the same sixteen zeros, so checksums no longer
			// cause diff mismatches.
			node.setTextContent("0000000000000000");
		}//for
		
		// DSV Location
		expr = xpath.compile("/Document/DocumentContent/DocumentContentAny/DSV_Location/Location");
		nodes = (NodeList)expr.evaluate(doc, XPathConstants.NODESET);
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			NamedNodeMap nameNodeMap = node.getAttributes();
			Node myNode = nameNodeMap.getNamedItem("id");
			if (myNode != null) {
				myNode.setNodeValue("0");
			}
		}//for
		
		// write the content to the xml file
		File outFile = new File(xmlFilePath);
		Result outsource = new StreamResult(outFile);
		Transformer xformer = TransformerFactory.newInstance().newTransformer();
		// The default transformer may change formatting, such as the XML declaration, relative to
		// primaryCleanup's output.
		xformer.transform(new DOMSource(doc), outsource);		
	}
	
	private static String getStringVal(String xmlFilePath, String elementPath) throws Exception
	{
		DocumentBuilderFactory factory =  DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		// Do not resolve external entities
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document doc = null;
		String retStr = null;
		
		DocumentBuilder builder = factory.newDocumentBuilder();
		doc = builder.parse(xmlFilePath);
		XPathFactory xpathFactory = XPathFactory.newInstance();
		XPath xpath = xpathFactory.newXPath();
		
		XPathExpression expr = xpath.compile(elementPath);
		// Returns the first matching node's text, or null when nothing matches.
		Node node = (Node)expr.evaluate(doc, XPathConstants.NODE);
		if (node != null) {
			retStr = node.getTextContent();
		}		
		
		return retStr;
	}

}
