/*
 * Migrates a library's diagnostics domain from version 2. Diagnostics are read from the source
 * resources folder and the original platform DOM, then written as a new XML file in a diagnostics
 * folder under the destination. The text and list XML files are copied alongside it, and every
 * consumed source file is added to the ignore set. The working platform DOM is then stripped of
 * interfaces, their connections, diagnostic items and interface references. Any IOException stops
 * the migration, and the method returns false.
 */
package com.dravera.pas.librarymanagement.migration.r2r21.diag;

import com.dravera.pas.diag.logic.library.LibraryDiagnosticItem;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.migration.ILibraryMigrator;
import com.dravera.pas.librarymanagement.migration.LibraryMigrationVersion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DiagnosticLibraryR2Migrator implements ILibraryMigrator {


	private static final String IN_SUBDIR = "resources";
	private static final String OUT_SUBDIR = "diagnostics";
	private static final String DIAGNOSTICS_V2_XML = "diagnostics.xml";
	private static final String DIAGNOSTICS_V21_XML = "diagnosticsV21.xml";
	/**
	 * matches() must cover the whole file name, so for example "de_text.xml" is accepted.
	 */
	private static final Pattern DIAG_LOCALE_PATTERN = Pattern.compile(".*_text.xml");
	private static final Pattern DIAG_CONFIG_PATTERN = Pattern.compile(".*_List.xml");

	/**
	 * Tag names carry the model prefix, and getElementsByTagName compares them as whole literal
	 * strings.
	 */
	private static final String EL_ICMInterface = "com.dravera.pas.platform.interaspect.interfaceModel:ICMInterface";
	private static final String EL_IACVarToVarConnection = "com.dravera.pas.platform.interaspect.connection.model:IACVarToVarConnection";
	private static final String EL_IACExecToExecConnection = "com.dravera.pas.platform.interaspect.connection.model:IACExecToExecConnection";
	private static final String EL_DiagnosticItem = "com.dravera.pas.diagnostic.model:DiagnosticItem";
	private static final String EL_variables = "variables";
	private static final String ATTR_containingICMInterface = "containingICMInterface";



	@Override
	public String getDomain() {
		return "diagnostics";
	}

	@Override
	public LibraryMigrationVersion getMigratesFromVersion() {
		return LibraryMigrationVersion.VERSION_2;
	}


	/**
	 * Returns true on success and false when reading, writing or copying throws an IOException. It
	 * also adds the source files it consumed to srcFilesToIgnore.
	 */
	@Override
	public boolean migrateElement(
				LibraryElement element,
				Document platformDOM,
				Document originalPlatformDOM,
				IPath src,
				IPath dst,
				LibraryMigrationVersion versionFrom,
				LibraryMigrationVersion versionTo,
				Set<IPath> srcFilesToIgnore) {

		// copy diagnostic resources from src to dst
		IPath inSubDir = src.append(IN_SUBDIR);
		IPath inDiagnosticsXML = inSubDir.append(DIAGNOSTICS_V2_XML);
		IPath outSubDir = dst.append(OUT_SUBDIR);
		IPath outDiagnosticsXML = outSubDir.append(DIAGNOSTICS_V21_XML);
		// Only direct children of the resources folder are listed, and only names ending in
		// _text.xml or _List.xml are kept.
		File[] diagLocaleFiles = inSubDir.toFile().listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File f, String name) {
				if (!DIAG_LOCALE_PATTERN.matcher(name).matches() &&
					!DIAG_CONFIG_PATTERN.matcher(name).matches()) {
					return false;
				}
				return true;
			}
		});

		try {

			// create dir structure if it does not exist yet
			outSubDir.toFile().mkdirs();

			// extract diagnostics from platform objects
			// then write new diagnosticsV21.xml file
			List<LibraryDiagnosticItem> diagnosticItems = DiagnosticR2Reader.parseDiagnostics(inDiagnosticsXML, originalPlatformDOM, element);

			DiagnosticR21Writer.write(outDiagnosticsXML.toFile(), diagnosticItems);

			// copy all locale diagnostic resource bundle files
			for (File f : diagLocaleFiles) {
				copyFile(f, outSubDir.append(f.getName()).toFile());
				// The absolute path is recorded so that the generic copy step skips files this
				// migrator has already placed.
				srcFilesToIgnore.add(Path.fromOSString(f.getAbsolutePath()));
			}

			// it must not be copied to the output library
			srcFilesToIgnore.add(inDiagnosticsXML);

			// This runs last, so the DOM is changed only after all file output has succeeded.
			processPlatformObjects(platformDOM);

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Interfaces, connections and diagnostic items are removed first, before the attribute
	 * references are cleared.
	 */
	private void processPlatformObjects(Document platformDOM) {
		//
		// remove all objects not required for migration
		//
		// remove interfaces
		removeNodesByTag(platformDOM, EL_ICMInterface);
		// remove interface connections
		removeNodesByTag(platformDOM, EL_IACVarToVarConnection);
		removeNodesByTag(platformDOM, EL_IACExecToExecConnection);
		// remove all diagnostic items
		removeNodesByTag(platformDOM, EL_DiagnosticItem);

		//
		// remove all references to elements in interfaces
		//

		// remove containingICMInterface from DiagnosticItems and ICMVariables
		NodeList nodes = platformDOM.getElementsByTagName(EL_DiagnosticItem);

		for (int i = 0; i < nodes.getLength(); i++) {
			Element e = (Element)nodes.item(i);
			e.removeAttribute(ATTR_containingICMInterface);
		}

		// ICMVariables
		nodes = platformDOM.getElementsByTagName(EL_variables);
		// This clears the containingICMInterface attribute from every element named variables that
		// is still in the document.
		for (int i = 0; i < nodes.getLength(); i++) {
			Element e = (Element)nodes.item(i);
			e.removeAttribute(ATTR_containingICMInterface);
		}

	}

	private void removeNodesByTag(Document platformDOM, String tag) {
		NodeList nodes = platformDOM.getElementsByTagName(tag);
		// must be deleted from the end to the beginning
		for (int i = nodes.getLength() - 1; i >= 0; --i) {
			Element e = (Element)nodes.item(i);
			e.getParentNode().removeChild(e);
		}
	}

	/**
	 * Creates the target file if it is missing, then transfers the source's full size starting at
	 * position 0. Opening the output stream truncates any existing content first.
	 */
	public static void copyFile(File sourceFile, File destFile) throws IOException {
	    if(!destFile.exists()) {
	        destFile.createNewFile();
	    }

	    FileChannel source = null;
	    FileChannel destination = null;

	    try {
	        source = new FileInputStream(sourceFile).getChannel();
	        destination = new FileOutputStream(destFile).getChannel();
	        destination.transferFrom(source, 0, source.size());
	    }
	    finally {
	        if(source != null) {
	            source.close();
	        }
	        if(destination != null) {
	            destination.close();
	        }
	    }
	}

}
