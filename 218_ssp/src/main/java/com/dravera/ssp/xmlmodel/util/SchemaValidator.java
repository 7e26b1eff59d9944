package com.dravera.ssp.xmlmodel.util;

import java.io.File;
import java.io.IOException;
import java.util.Stack;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Static utility class used to validate a XML file against an XSD.
 * The Location of the XSD. : schemapath 
 * xmlfi - The XML File input file for the Validator.
 * 
 */
public class SchemaValidator {
	private static final Logger logger = Logger.getLogger(SchemaValidator.class);

	/**
	 * The main entry method. The first argument shall be the path to a xml file or a directory of xml files.
	 * 
	 * @param args args[0] shall contain a xml file or directory. If run with 1 argument the root element shall contain a reference
	 *            to the corresponding XSD, which must be known in the package2xsd.properties file. Optionally args[1] gives the xsd file.
	 */
		public static void main(String[] args) {	
		// The property is set before BasicConfigurator runs so it takes effect for the logging
		// configuration.
		System.setProperty("log4j1.compatibility", "true");
		int validated_failed = 0;
		BasicConfigurator.configure();
		boolean val = false;
		if (args.length == 1) {
			final File xmlpath = new File(args[0]);
			// directory handling
			if (xmlpath.isDirectory()) {
				// listFiles returns null if the directory cannot be read, which would throw
				// NullPointerException in the loop; subdirectories are not searched.
				final File[] liste = xmlpath.listFiles();
				for (final File file : liste) {
					if (file.getAbsoluteFile().getAbsolutePath().endsWith(".xml"))  {
						if (logger.isDebugEnabled()) logger.debug("Found File :" + file.getAbsoluteFile().getAbsolutePath());
						val = validate(file.getAbsoluteFile().getAbsolutePath());
						validated_failed += val ? 0 : 1;
						final String ok = val ? "OK" : "NOK";
						if (logger.isDebugEnabled()) logger.debug("Valiation  = " + ok);
					}
				}
			// single file handling
			} else if (xmlpath.isFile() && xmlpath.getAbsolutePath().endsWith(".xml")){
					if (logger.isDebugEnabled()) logger.debug("Found File :" + xmlpath.getAbsoluteFile());
					val = validate(xmlpath.getAbsoluteFile().getAbsolutePath());					
					validated_failed += val ? 0 : 1;
					final String ok = val ? "OK" : "NOK";
					if (logger.isDebugEnabled()) logger.debug("Valiation  = " + ok);
			} else {
				logger.error("can't interpret " + args[0] + " neither as absolute file nor absolute directory", null);
			}
		// test single xmlFile agains a given xsd
		} else if (args.length == 2){
			final File xmlFile = new File(args[0]);
			final File xsdFile = new File(args[1]);
			if (!args[0].endsWith(".xml") || !args[1].endsWith(".xsd") || !xmlFile.isFile() || !xsdFile.isFile()) {
				logger.error("can't find the xml file (arg0) nor xsd file (arg(2))", null);
				System.exit(-1);
			} else {
				if (logger.isDebugEnabled()) logger.debug("Found XML File :" + xmlFile.getAbsolutePath());
				if (logger.isDebugEnabled()) logger.debug("Found XSD File :" + xsdFile.getAbsolutePath());
				val = validate(xmlFile.getAbsolutePath(), xsdFile.getAbsolutePath());					
				validated_failed += val ? 0 : 1;
				final String ok = val ? "OK" : "NOK";
				if (logger.isDebugEnabled()) logger.debug("Valiation  = " + ok);		
			}
		} else {
			// This error is logged only when debug is enabled, but the exit happens regardless.
			if (logger.isDebugEnabled()) logger.error("Please first argument a xml file or a path to xml files");
			System.exit(-1);
		}
		// check if testcase failed and mark the main as false
		if (validated_failed != 0) System.exit(-1);
	}

	
	/**
	 * This function validates <b>xmlfile</b> with <b>xsdfile</b>.
	 * @param xmlfile validation source as file
	 * @param xsdfile validation master as file
	 * @return true if validation was successful, otherwise false
	 */
	public static boolean validate(String xmlfile, String xsdfile) {
		if (xsdfile == null || xsdfile.isEmpty()) {
			logger.error("validate(String, String) - incorrect xsd file!", null);
			return false;
		}
		if (xmlfile == null || xmlfile.isEmpty()) {
			logger.error("validate(String, String) - incorrect xml file", null);
			return false;
		}
		final Schema sch;
		final File xmlfi;
		final File xsdfi;
		
		xmlfi = new File (xmlfile);
		xsdfi = new File (xsdfile);
		if (!xmlfi.exists() || !xsdfi.exists()) return false;
		
		// The xsd path is used directly when it exists; otherwise it is resolved relative to the
		// xml file.
		sch = getSchema(xmlfi, xsdfile);			
		
		
		/* the schema context is needed for the jaxb context */
		String xmlbindcontext = null;
		if (sch != null){			
			// The JAXB package is looked up by the xsd file name in package2xsd.properties; an
			// unknown name gives an empty string and JAXBContext creation fails, reported as a
			// validation failure.
			xmlbindcontext = getSchema(xsdfile);
		} else {
			return false;
		}
		
		return runValidation(sch, xmlfi, xmlbindcontext);		
	}

	/**
	 * Used to validate the xml file that itself contains in the head the correct reference to the xsd.
	 * @param xmlfile The xml file to be validated
	 * @return true if a valid xml file was given and the validation as valid was successful 
	 */
	public static boolean validate(String xmlfile) {
		final Schema sch;
		final File xmlfi;
		
		xmlfi = new File (xmlfile);
		if (!xmlfi.exists()){
			logger.error("validate(String) - can't locate given file: " + xmlfile, null);
			return false;
		}
		
		
		// The schema location is the second attribute of the root element, so attribute order in
		// the xml file matters.
		String schema = readSchema(xmlfi);		
		sch = getSchema(xmlfi, schema);			
		
		
		/* the schema context is needed for the jaxb context */
		String xmlbindcontext = null;
		if (schema != null){
			final String[] folders = getSchemaPath(schema);
			// no usable schema path is reported like a location not ending with .xsd
			final String xsd = folders == null ? "" : folders[folders.length - 1];
			if (xsd.endsWith(".xsd")) {
				final MapPack2XSD mappack = new MapPack2XSD("package2xsd.properties");
				xmlbindcontext = mappack.getPackage(xsd);
			} else {
				logger.error("validate(String) - given xml file schema location doesn't ends with <filename>.xsd within xml file: " + xmlfile, null);
				return false;
			}
		} else {
			logger.error("validate(String) - no schema located within given xml file: " + xmlfile, null);
			return false;
		}
		if (sch == null) {
			logger.error("validate(String) - No schema found for validation context" + xmlbindcontext + "! ->" + xmlfile, null);
			return false;
		}
		
		return runValidation(sch, xmlfi, xmlbindcontext);
	}

	
	/**
	 * Recursive deletion of all subelements incl. the current directory
	 * 
	 * @param fi the file to be deleted
	 * @return true if the deletion was successful
	 */
	public static boolean deleteSubTree(File fi) {
		// Returns true even when individual deletes fail; only a nonexistent start file gives
		// false.
		if (!fi.exists()) return false;

		if (fi.isDirectory()) {
			final File[] list = fi.listFiles();
			for (final File file : list) {
				deleteSubTree(file);
			}
			// Children are deleted first because a directory is only removed when empty.
			fi.delete();
		} else {
			fi.delete();
		}
		return true;
	}

	/**
	 * Gives the underlying xsd to the xml file. The given xsd must be available!
	 * 
	 * @param xmlfile is used to resolve relative paths
	 * @param schemapath the path to a xsd
	 * @return Schema return the jaxb schema
	 */
	protected static Schema getSchema(final File xmlfile, String schemapath) {
		Schema sch = null;
		try {						
			// This also requires the last segment to be a .xsd known in package2xsd.properties;
			// otherwise no schema is built.
			final String[] folders = getSchemaPath(schemapath);
			if (folders == null) {
				return null;
			}
			
			// This is the W3C XML Schema language URI accepted by SchemaFactory.
			final SchemaFactory fac = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
			final File checkFile = new File(schemapath);
			if (checkFile.exists()){
				// shortcut read absolute given file directly
				sch = fac.newSchema(checkFile);
				return sch;
			} 
			File path = null;
			
			path = searchFile(xmlfile, folders);
			if (path == null)
					return null;
			if (logger.isDebugEnabled()) logger.debug("getSchema(File, String) - localschema 1:  " + path);						
			sch = fac.newSchema(path);
		} catch (final SAXException e) {
			logger.error("getSchema(File, String)", e);
			return null;
		}
		return sch;					
	}
	
	/**
	 * Returns the fully qualified package name of the given xsd
	 * @param xsd Represents the whole located schema.
	 * @return The fully qualified package name
	 */
	protected static String getSchema(String xsd){
		String retval = null;
		if (xsd == null)
			return null;
		File xsdfile = new File(xsd);
		
		if (!xsdfile.exists())
			return null;
		
		final MapPack2XSD mappack = new MapPack2XSD("package2xsd.properties");
		retval = mappack.getPackage(xsdfile.getName());
		return retval;
	}
	
	/**
	 * Runs the JAXB-Validator over the given xmlfi using the provided schema and the package xmlbindcontext
	 * @param sch schema to be validated against
	 * @param xmlfi the xml file to be verified
	 * @param xmlbindcontext is the JAXB package used as context
	 * @return true if the xml file was unmarshalled successfully against the schema
	 */
	protected static boolean runValidation(Schema sch, File xmlfi, String xmlbindcontext){
		boolean ret = false;
		JAXBContext jc;
		try {
			jc = JAXBContext.newInstance(xmlbindcontext);
			final Unmarshaller unmarshaller = jc.createUnmarshaller();
			unmarshaller.setSchema(sch);
			unmarshaller.unmarshal(xmlfi);
			ret = true;
		} catch (final JAXBException e) {
			logger.error("Error found in File: " + xmlfi.getName() + " " + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
			ret = false;
		}
		return ret;
	}
	
	
	/**
	 * Extracts the single directories from the given schemapath.
	 * @param schemapath schemapath to be split
	 * @return the path segments, or null if the path doesn't name a known xsd
	 */
	private static String[] getSchemaPath(String schemapath){
		if (schemapath == null)
			return null;
		
		final String[] folders = schemapath.split("/");
		if (folders.length == 0) return null;
		final String xsd = folders[folders.length - 1];
		String xsdpackage = null;
		if (xsd.endsWith(".xsd")) {
			final MapPack2XSD mappack = new MapPack2XSD("package2xsd.properties");
			xsdpackage = mappack.getPackage(xsd);
			// getPackage returns an empty string, never null, for an unknown schema, so this
			// branch is not reached by an unmapped name.
			if (xsdpackage == null) {
				logger.error("getSchemaPath(String) - No Package for Schemavalidation found for Schema: " + xsd, null);
				return null;
			}
		} else {
			return null;
		}
		
		return folders;
	}
	
	/**
	 * Reads the schema reference (second attribute of the first node) from the given xml file.  
	 * @param xmlfile xml file for a search of a reference to a xsd
	 * @return String the reference to the xsd.
	 */
	private static String readSchema (File xmlfile){
		String schemapath = null;
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// no external entities or DTDs are resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			final DocumentBuilder builder = factory.newDocumentBuilder();	
			final Document document = builder.parse(xmlfile);		
			// The root element is used even if a comment precedes it; with fewer than two
			// attributes no schema reference is returned.
			final org.w3c.dom.NamedNodeMap attrs = document.getDocumentElement().getAttributes();
			if (attrs.getLength() > 1) schemapath = attrs.item(1).getNodeValue();
		} catch (final ParserConfigurationException e) {
			logger.error("readSchema(File)", e);
		} catch (final SAXException e) {
			logger.error("readSchema(File)", e);
		} catch (final IOException e) {
			logger.error("readSchema(File)", e);
		}

		return schemapath;
	}
	
	/**
	 * Searches the xsd for a given xml file and the path to xsd described.
	 * @param xmlfile Xml file where the schematype is located in the head.
	 * @param schemapath Relative path from the xml file to the xsd
     * @return Either null or a file representing the schema
     */
	private static File searchFile(File xmlfile, String[] schemapath){
		if (!xmlfile.exists()) return null;
		if (schemapath.length == 0) return null;
		// initial search directory
		String xmlpath = null;
		if (xmlfile.isFile()) {
				xmlpath = xmlfile.getParent();				
			}else{
				xmlpath = xmlfile.getAbsolutePath();
			}

		// put the directories from root to bottom in the stack.
		final java.util.Stack<String> sta = new java.util.Stack<String>();
		// Segments are pushed in reverse so the first path segment is on top and popped first.
		for (int i = 0; i < schemapath.length; i++) {
			sta.push(schemapath[schemapath.length-1-i]);			
		}
		// while the stack is not empty walk needed
		while (!sta.empty()) {
			if (sta.peek().equals(".")) {
				// A single dot stays in the current directory, starting from the xml file
				// directory.
				sta.pop();
				continue;
			}
			if (sta.peek().equals("..")) {
				if (xmlpath == null) {
					return null;
				}
				// getParent returns null at the file system root; a further .. then ends the
				// search with null.
				xmlpath = new File(xmlpath).getParent();
				sta.pop();
				continue;
			} else {
				// Each ordinary segment must exist at every step, so the walk stops at the first
				// missing directory.
				xmlpath = walkrelativ(xmlpath, sta);
				if (xmlpath == null) {
					return null;
				}
			}
		}
		return new File(xmlpath);
	}
	
	/**
	 * Tries to walk one into the directory given as string pushed on the stack
	 * @param xmlpath The path to a final file
	 * @param sta Files to be located at xmlpath.
     * @return the path to the file. If not null the file was found
     */
	private static String walkrelativ(String xmlpath, Stack<String> sta){
		xmlpath = new File(xmlpath + File.separator + sta.peek()).getAbsolutePath();
		sta.pop();
		if (new File(xmlpath).exists())
			return xmlpath;
		else
			return null;
	}
}
