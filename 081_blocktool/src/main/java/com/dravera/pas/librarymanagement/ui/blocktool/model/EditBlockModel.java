/*
 * Holds the state of one block edit session: the input file, the temporary folder it is loaded
 * into, the loaded library element, and the output file and encryption choice. loadLibraryElement
 * reads inputFile into a temporary location and notifies the listener; saveLibraryElement then
 * writes a copy of the element and the existing platform.xml back into that same folder and zips
 * the folder to outputFile. Callers must therefore set the input file, load, then set the output
 * file before saving.
 */
package com.dravera.pas.librarymanagement.ui.blocktool.model;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.util.ResourcesUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class EditBlockModel {

	private File inputFile;
	private IPath inputFileFolder;
	private File outputFile;
	private boolean encryptFile;
	private LibraryElement libraryElement;

	/**
	 * Single listener; setting a new one replaces the old one, and null means loads notify nobody.
	 */
	private EditBlockModelListener listener;


	public void setEditBlockModelListener(EditBlockModelListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns true only if an element was loaded; an IOException is printed and yields false.
	 * inputFile must be set before this is called.
	 */
	public boolean loadLibraryElement() {
		try {
			// The folder obtained here is kept as the root that saveLibraryElement later writes
			// into and zips, so saving depends on this call having run.
			inputFileFolder = LibraryElementUtils.getTemporaryElementLocation();
			libraryElement = LibraryElementUtils.loadElement(new Path(inputFile.getAbsolutePath()), null, inputFileFolder, false);

			// Reached only when loadElement did not throw, even if it returned null; a failed load
			// notifies nobody.
			if (listener != null) {
				listener.onLibraryElementLoaded();
			}
		} catch (IOException e) {	
			e.printStackTrace();
			libraryElement = null;
		}
		if(libraryElement != null){
			return true;
		}
		
		return false;
	}
	
	public boolean saveLibraryElement() {
		// Guards against saving before a successful load.
		if (libraryElement == null) {
			return false;
		}

		LibraryElement copiedElem =LibraryManagementFactory.eINSTANCE.createLibraryElement();
		IPath rootDir = inputFileFolder;
		// A copy is saved so that changing its id below leaves the element held by the model
		// untouched.
		copiedElem = (LibraryElement)EcoreUtil.copy(libraryElement);
		copiedElem.setId(libraryElement.getType());
		
		try {
			EMFUtil.saveLibraryElement(rootDir, "element.xml", encryptFile, copiedElem); //$NON-NLS-1$
		} catch (IOException e1) {
			//TODO error
			return false;
		}
		
		
		//Reuse the already existing platform.xml from the input file. TODO: Verify hardware image compatability!
		
		IPath platformContent = rootDir.append("platform.xml"); //$NON-NLS-1$
		ArrayList<EObject> platformList = new ArrayList<>();
		// platform.xml is read with the encryption it currently has and rewritten with the
		// encryption chosen for the output, so both saved files share the same setting.
		boolean encrypted = LibraryElementUtils.isEncrypted(platformContent.toOSString());
		
		platformList.addAll(EMFUtil.loadRootObjects(platformContent, encrypted));
		try {
			EMFUtil.saveObjects(rootDir, "platform.xml", platformList, encryptFile); //$NON-NLS-1$
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		
		
		
		// The archive takes every file that listAllFiles finds under the folder, including any
		// unpacked from the input that were not rewritten above.
		List<String> filesToZip = ResourcesUtil.listAllFiles(rootDir.toFile());
		ResourcesUtil.zipFiles(filesToZip, rootDir.toString(), outputFile.getAbsolutePath());
		
		return true;
	}

	/**
	 * @return the outputFile
	 */
	public File getOutputFile() {
		return outputFile;
	}

	/**
	 * @param outputFile
	 *            the outputFile to set
	 */
	public void setOutputFile(File outputFile) {
		this.outputFile = outputFile;
	}

	/**
	 * @return the encryptFile
	 */
	public boolean isEncryptFile() {
		return encryptFile;
	}

	/**
	 * @param encryptFile
	 *            the encryptFile to set
	 */
	public void setEncryptFile(boolean encryptFile) {
		this.encryptFile = encryptFile;
	}

	/**
	 * @return the libraryElement
	 */
	public LibraryElement getLibraryElement() {
		return libraryElement;
	}

	/**
	 * @return the inputFile
	 */
	public File getInputFile() {
		return inputFile;
	}

	/**
	 * @param inputFile
	 *            the inputFile to set
	 */
	public void setInputFile(File inputFile) {
		this.inputFile = inputFile;
	}

}
