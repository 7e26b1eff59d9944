package com.dravera.pas.platform.library.importtool;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.proxy.Library;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Handles the update of the library from an xml file. The file is validated
 * and then parsed using the LibraryUpdater. 
 */
public class UpdateController {
	
	public UpdateController() {
	}
	/**
	 * Validates the file in a first pass and applies it with LibraryUpdater only when validation
	 * succeeded.
	 */
	public boolean updateLibrary(String filename) throws IOException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try {
		  // external entities are not resolved
		  factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		  factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		  SAXParser saxParser = factory.newSAXParser();
		  // First validate the input file		  	
		  saxParser.parse(new File(filename), new ValidateLibraryUpdate());
		  
		  // Reads a static flag set by the validation pass, so concurrent updates would share one
		  // result.
		  if (ValidateLibraryUpdate._lastImportValid) {
			  saxParser.parse(new File(filename), new LibraryUpdater());
		  }
		  
		  // The repository is saved even when validation failed and no update was applied.
		  Library.getInstance().saveRepository();
		} catch (Throwable err) {
			ExceptionLogger.logException(err);
			LibraryImportLogger.getInstance().logMessage("Error in import " + err.getLocalizedMessage());
			err.printStackTrace();			
			return false;
		}
		// Returns false when an error occurred; errors are also logged.
		return true;
	}
}
