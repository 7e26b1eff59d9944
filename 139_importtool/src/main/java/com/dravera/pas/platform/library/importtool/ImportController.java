package com.dravera.pas.platform.library.importtool;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.proxy.Library;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Handles the import from xml into the library repository. The import file is parsed
 * using the LibraryImporter.
 */
public class ImportController {
	
	public ImportController() {
	}
	/**
	 * Parses the file with LibraryImporter and saves the repository on success.
	 */
	public boolean importFile(String filename) throws IOException {	
	
	SAXParserFactory factory = SAXParserFactory.newInstance();
		
		try {
		  // external entities are not resolved
		  factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		  factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		  SAXParser saxParser = factory.newSAXParser();
		  File srcFile = new File(filename);
		  System.out.println("File to be parsed is: " + srcFile.getAbsolutePath());
		  saxParser.parse(srcFile, new LibraryImporter());
		  // Saving runs only if the whole parse completed without throwing.
		  Library.getInstance().saveRepository();
		} catch (Throwable err) {
			ExceptionLogger.logException(err);
			LibraryImportLogger.getInstance().logMessage("Error in import " + err.getLocalizedMessage());
			err.printStackTrace();
			return false;
			
		}
		// Returns true only when parsing and saving completed; failures are logged and return
		// false.
		return true;
	}

}
