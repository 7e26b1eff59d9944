/*
 * Gives static helpers that find, create, read and write the per-section source files of an IEC
 * 61131 POU inside the POU's workspace folder, and turn that content into text documents, ladder
 * and SFC models or section maps. Reads go through the project's file access and are then
 * decrypted when a Program's protection status is READ or READ_CERTIFY. Text sections use hex
 * encryption from EncryptionCalculator, while LD and SFC code sections are AES-encrypted XMI whose
 * checksum is checked against project metadata. Several lookups prefer the live document of an
 * open editor and fall back to the file on disk. Files are located by the section name plus the
 * ".pou" extension, and the file name is also recorded on the POU as its variable or source
 * location.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.builder.runtimemodel.logic.ModelLoader;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.dao.SfcModelLoader;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcDepthFirstIterator;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LDModelCopyOperation;
import com.dravera.pas.iec1131.logic.ld.modelGenerator.LDSourceGenerator;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.SFCSourceGenerator;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.xmi.impl.CRCInputStream;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceWithOptions;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.w3c.dom.Document;

public class SourceFileUtils {

	/**
	 * File-name fragments and extensions for POU and data-type resources; getId and buildFileName
	 * rely on the ".pou" and section-name forms.
	 */
	public static final String EMPTY_STRING = "";
	public static final String DDT_XMI = "dtxmi";
	public static final String DOT_DDT_XMI = ".dtxmi";
	public static final String TYPE_SECTION_DOT_POU = "TS.pou";
	public static final String POU_XMI = "pouxmi";
	public static final String DOT_POU_XMI = ".pouxmi";
	public static final String DOT_POU = ".pou";
	public static final String POU = "pou";
	public static final String CODE_SECTION_DOT_POU = "CS.pou";
	public static final String VAR_SECTION_DOT_POU = "VS.pou";
	public static final String DOT_POU_FOLDER_XMI = ".poufolderxmi";
	public static final String DOT_DDT_FOLDER_XMI = ".dtfolderxmi";
	public static final String GLOBAL_SECTION_DOT_POU = "GS.pou";
	public static final String DOT_GLOBAL_FOLDER_XMI = ".pougvxmi";
	public static final String LIBRARY_DOT_XML = "library.xml";
	public static final String DOT_DDT_CONTAINER_XMI = ".dtcontainerxmi";
	public static final String DDT_POU_CONTAINER_XMI = ".poucontainerxmi";
	public static final String METADATA = "metadata";
	public static final String DOT_METADATA = ".metadata";
	public static final String UNDERSCORE_SECTION = "_SECTION";
	public static final String UNDERSCORE = "_";
	public static final String POU_FOLDER_XMI = "poufolderxmi";
	public static final String DDT_FOLDER_XMI = "dtfolderxmi";
	public static final String DDT_CONTAINER_XMI = "dtcontainerxmi";
	public static final String POU_CONTAINER_XMI = "poucontainerxmi";
	/**
	 * Matches only when at least one character comes before "/src/" and one of the three IEC61131
	 * folder markers follows it at once, e.g. "proj/src/-IEC61131G/a" matches but
	 * "src/-IEC61131G/a" does not.
	 */
	public static final Pattern IEC1131_PATH_PATTERN = Pattern.compile("^.+/src/(-IEC61131P|-IEC61131D|-IEC61131G).*$");

	/**
	 * Created on first use by getLogger and reused for the rest of the class's life.
	 */
	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(SourceFileUtils.class);
		}
		return logger;
	}

	/**
	 * @param fileType
	 * @return the file name of the given editor section
	 */
	private static StringBuilder buildFileName(EditorSections fileType) {
		// The section's toString form is the base name, so each section maps to exactly one ".pou"
		// file per POU folder.
		StringBuilder filenameBuilder = new StringBuilder(fileType.toString());
		filenameBuilder.append(DOT_POU);

		return filenameBuilder;
	}

	/**
	 * Creates the section file empty when it is absent and records its name on the POU; if it
	 * already exists, this logs an error and returns the existing file with no location update.
	 */
	public static IFile createEditorFile(POU pou, EditorSections fileType) {
		StringBuilder filenameBuilder = buildFileName(fileType);

		IFile file = pou.getFolder().getFile(filenameBuilder.toString());

		if (!file.exists()) {
			try {
				// Failures are only logged, so the location below is recorded even when creation
				// threw.
				file.create(new ByteArrayInputStream(EMPTY_STRING.getBytes()), true, null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error(new StringBuilder("Failed to create file at: ")
						.append(file.getLocation().toOSString()).toString(), e);
			}

			switch (fileType) {
				case VAR_SECTION:
				case TYPE_SECTION:
					// Variable and type sections are stored as the variable location, which needs
					// a Program; any other POU type throws ClassCastException here.
					IEC1131TEDUtils.setVariableLocationOnPOU((Program) pou, file.getName());
					break;
				case CODE_SECTION:
				case GLOBAL_SECTION:
					IEC1131TEDUtils.setSourceLocationOnPOU(pou, file.getName());
					break;
				default:
					break;
			}
		} else {
			// An existing file is left as it is, so callers that write afterwards overwrite its
			// contents.
			getLogger().error(new StringBuilder("The file already exists: ").
					append(file.getLocation().toOSString()).toString());
		}

		return file;
	}

	/**
	 * Always returns a handle, even for a file that does not exist; a missing file is only logged,
	 * so later reads must cope with it.
	 */
	public static IFile retrieveEditorFile(IPasProject project, POU pou, EditorSections editorSecton) {
		StringBuilder filenameBuilder = buildFileName(editorSecton);

		IFile file = pou.getFolder().getFile(filenameBuilder.toString());

		if (!file.exists()) {
			getLogger().error(new StringBuilder("Attempt to get File but it doesn't exists: ").
					append(file.getLocation().toOSString()).toString());
		}

		return file;
	}

	/**
	 * Like createEditorFile but never logs an existing file, so callers get the handle whether or
	 * not it had to be made.
	 */
	public static IFile getEditorFile(POU pou, EditorSections fileType) {
		IPasProject project = null;
		// A POU not yet contained in a model has no owning project, so the active project is used
		// instead.
		if (pou.eContainer() != null) {
			project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		}

		if (project == null) {
			project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		}

		StringBuilder filenameBuilder = buildFileName(fileType);

		IFile file = pou.getFolder().getFile(filenameBuilder.toString());

		if (!file.exists()) {
			try {
				file.create(new ByteArrayInputStream(EMPTY_STRING.getBytes()), true, null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error(new StringBuilder("Failed to create pou at: ").
						append(file.getLocation().toOSString()).toString());
			}

			// Every section except VAR and TYPE, including any extra section, is recorded as the
			// source location.
			if (fileType.equals(EditorSections.VAR_SECTION) || fileType.equals(EditorSections.TYPE_SECTION)) {
				IEC1131TEDUtils.setVariableLocationOnPOU((Program) pou, filenameBuilder.toString());
			} else {
				IEC1131TEDUtils.setSourceLocationOnPOU(pou, filenameBuilder.toString());
			}
		}

		return file;
	}

	/**
	 * Combines lookup and read: the file handle comes from retrieveEditorFile and the text from
	 * getEditorContent, so protected Programs come back decrypted.
	 */
	public static String getEditorSection(IPasProject pasProject, POU pou, EditorSections fileType) {
		IFile file = retrieveEditorFile(pasProject, pou, fileType);

		String section = getEditorContent(pasProject, pou, file, fileType);
		return section;
	}

	public static String getEditorSection(POU pou, EditorSections fileType) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		return getEditorSection(project, pou, fileType);
	}

	/**
	 * Reads the raw file first; the raw text is returned unchanged for any POU that is not a
	 * Program or whose program is not READ or READ_CERTIFY protected.
	 */
	public static String getEditorContent(IPasProject pasProject, POU pou, IFile file, EditorSections pouSection) {
		String section = null;

		section = getContentAsIsInFile(pasProject, pou, file);

		if (pou instanceof Program) {
			Program program = (Program) pou;

			// Check for Encryption
			if (isEncrypted(program)) {
				// Textual sections hold hex-encrypted text, while LD and SFC code sections are
				// AES-encrypted XMI, so the raw read is discarded and the file is decrypted again
				// from its bytes.
				if (!isLadderEditor(pou, pouSection) && !isSFCEditor(pou, pouSection)) {
					section = getDecryptedtedSource(section);
				} else {
					section = getDecryptedContentsForXMIFiles(file);
				}
			}
		}

		return section;
	}

	/**
	 * Builds a text report of an SFC program by loading its diagram and letting the report visitor
	 * see each node once in depth-first order.
	 */
	public static String getSfcPouAsTextual(POU pou) {

		SFCDiagram sfcModel = getSfcDiagramModel(pou);

		String operationResult = null;

		SFCCreateReportVisitor<EObject> testAdder = new SFCCreateReportVisitor<EObject>();

		SfcDepthFirstIterator iter = new SfcDepthFirstIterator(sfcModel, true);
		iter.visitOnce(testAdder);
		// Drops the iterator reference once the walk is done; only the visitor's text is needed
		// afterwards.
		iter = null;

		operationResult = testAdder.getReportText();
		return operationResult;
	}

	private static String getContentAsIsInFile(IPasProject pasProject, POU pou, IFile file) {
		return pasProject.getIFileContents(pou, file);
	}

	public static String getEditorContentAsIsInFile(POU pou, EditorSections fileType) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		IFile file = retrieveEditorFile(pasProject, pou, fileType);

		return getContentAsIsInFile(pasProject, pou, file);
	}

	/**
	 * Copies the stream in 2048-byte chunks until read returns -1, then decodes the bytes with the
	 * platform default charset; the caller's stream is closed here.
	 */
	public static String inputStreamToString(InputStream in) throws IOException {
		byte[] buffer = new byte[2048];
		int bytesRead;
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		bytesRead = in.read(buffer);
		while (bytesRead >= 0) {
			byteOut.write(buffer, 0, bytesRead);
			bytesRead = in.read(buffer);
		}
		in.close();
		byteOut.close();
		return new String(byteOut.toByteArray());
	}

	/**
	 * LD and SFC code sections are encrypted through the XMI model writer. Other sections are
	 * hex-encrypted only when the program is not already protected, so content that is already
	 * encrypted is not encrypted a second time.
	 */
	public static void writeEncryptedToFile(IPasProject pasProject, IFile file, POU pou, EditorSections pouSection) {
		try {
			if (isLadderEditor(pou, pouSection) || isSFCEditor(pou, pouSection)) {
				ModelLoader.writeEncryptionToXMIFile(pou, file);
			} else {
				String editorContents = getContentAsIsInFile(pasProject, pou, file);
				// Only Programs carry a protection property, so a non-Program POU throws
				// ClassCastException on this branch.
				Program program = (Program) pou;
				if (!isEncrypted(program)) {
					EncryptionCalculator calculator = EncryptionCalculator.getInstance();
					String encryptedContents = calculator.encryptFromStringToHex(editorContents);
					writeToFile(pasProject, pouSection, file, encryptedContents);
				}
			}
		} catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchAlgorithmException
				| NoSuchPaddingException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

	}

	/**
	 * Convenience overload that looks up the section's file first; the file handle may point to a
	 * missing file, as retrieveEditorFile does not create it.
	 */
	public static void writeEncryptedToFile(IPasProject pasProject, POU pou, EditorSections editorSection) {
		IFile file = retrieveEditorFile(pasProject, pou, editorSection);
		writeEncryptedToFile(pasProject, file, pou, editorSection);
	}

	/**
	 * Takes plain content and stores it encrypted, choosing the scheme by the content itself
	 * rather than by the POU's language.
	 */
	public static void writeUnEncryptedToFileEncrypted(IPasProject project, IFile file, EditorSections section_p,
			String pouSectionContent, POU pou) {
		try {

			// Text with an XML declaration is taken as a serialized model: it is first written
			// plain so the model writer can then encrypt that file in place.
			if (pouSectionContent.contains("<?xml")) {
				// simply write the contents
				SourceFileUtils.writeToFile(project, section_p, file, pouSectionContent);
				ModelLoader.writeEncryptionToXMIFile(pou, file);
			} else {
				EncryptionCalculator calculator = EncryptionCalculator.getInstance();
				String encryptedContents = calculator.encryptFromStringToHex(pouSectionContent);
				writeToFile(project, section_p, file, encryptedContents);
			}
		} catch (InvalidKeyException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (BadPaddingException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Returns the empty string when decryption throws, so callers cannot tell a failed decryption
	 * from an empty section.
	 */
	public static String getDecryptedtedSource(String editorContents) {
		String decryptedContents = EMPTY_STRING;
		try {
			EncryptionCalculator calculator = EncryptionCalculator.getInstance();
			decryptedContents = calculator.decryptToStringFromHex(editorContents);
		} catch (InvalidKeyException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (BadPaddingException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return decryptedContents;
	}

	/**
	 * Writes the DOM to the given file system path with indentation, replacing any file already
	 * there; an IOException is logged and not rethrown.
	 */
	public static void printToFile(Document dom, String location) {
		try {
			File backupFile = new File(location);
			OutputFormat format = new OutputFormat(dom);
			format.setIndenting(true);
			// Serialize DOM
			FileOutputStream outputStream = new FileOutputStream(backupFile);
			@SuppressWarnings("deprecation")
			XMLSerializer serializer = new XMLSerializer(outputStream, format);
			serializer.serialize(dom);
			outputStream.close();
		} catch (IOException ie) {
			ExceptionLogger.logException(ie);
			getLogger().error(new StringBuilder("Exception in writing to this file ").append(location).toString());
			ie.printStackTrace();
		}
	}

	/**
	 * Creation comes first so the file exists and its location is recorded before writeToFile
	 * looks it up.
	 */
	public static void writeToNewFile(POU pou, EditorSections pouSection, String contents) {
		SourceFileUtils.createEditorFile(pou, pouSection);
		writeToFile(pou, pouSection, contents);
	}

	/**
	 * Resolves the project and the section file from the POU, then writes through the project so
	 * content goes to the section by name.
	 */
	public static void writeToFile(POU pou, EditorSections editorSection, String inputString) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);

		IFile file = retrieveEditorFile(pasProject, pou, editorSection);

		writeToFile(pasProject, editorSection, file, inputString);
	}

	public static void writeToFile(IPasProject pasProject, EditorSections pouSection, IFile file, String inputString) {
		// A null section is allowed and passed to the project as a null section name.
		String editorSectionName = pouSection != null ? pouSection.name() : null;
		pasProject.writeIFileContents(editorSectionName, file, inputString);
	}

	/**
	 * With no editor reference, a document is built from the file, decrypted if needed; an editor
	 * reference whose editor is not restored yields null.
	 */
	public static IDocument getDocumentsForEditorSection(POU pou, EditorSections section) {
		IEditorReference ref = EditorController.getCurrentEditorRef(pou);
		IDocument docuemntSection = null;
		if (ref == null) {
			docuemntSection = new org.eclipse.jface.text.Document(getEditorSection(pou, section));
			return docuemntSection;
		}
		if (ref.getEditor(false) != null) {
			EditorCollection editorCollection = (EditorCollection) ref.getEditor(false)
					.getAdapter(EditorCollection.class);
			List<IEditorPart> editors = editorCollection.getEditorParts();
			for (IEditorPart ed : editors) {
				// A source editor is matched case-insensitively on its id against the section
				// name, and the first match returns its live document with unsaved edits.
				if (ed instanceof ASourceEditor) {
					if (((ASourceEditor) ed).getPouHalId().equalsIgnoreCase(section.name())) {
						docuemntSection = ((ASourceEditor) ed).getDocument();
						return docuemntSection;
					}
				} else {
					// Any graphical editor part sets a document from disk as a fallback; a later
					// part can replace it, and null is returned when no part qualifies.
					docuemntSection = new org.eclipse.jface.text.Document(getEditorSection(pou, section));
				}
			}
			return docuemntSection;
		}
		return docuemntSection;
	}

	/**
	 * Same lookup as getDocumentsForEditorSection but fixed to TYPE_SECTION; it returns null when
	 * the open editor has no type source editor.
	 */
	public static IDocument getDocumentForTypeEditor(POU pou) {
		IEditorReference ref = EditorController.getCurrentEditorRef(pou);
		IDocument docuemntSection = null;
		if (ref == null) {
			docuemntSection = new org.eclipse.jface.text.Document(getEditorSection(pou, EditorSections.TYPE_SECTION));
			return docuemntSection;
		}
		// Unlike the general lookup, the editor is used without checking that it is restored.
		EditorCollection editorCollection = (EditorCollection) ref.getEditor(false).getAdapter(EditorCollection.class);
		for (IEditorPart ed : editorCollection.getEditorParts()) {
			if (ed instanceof ASourceEditor) {
				ASourceEditor sourceEd = (ASourceEditor) ed;
				if (sourceEd.getPouHalId().equalsIgnoreCase(EditorSections.TYPE_SECTION.name())) {
					docuemntSection = sourceEd.getDocument();
					return docuemntSection;
				}
			}
		}
		return docuemntSection;
	}

	/**
	 * Returns a one-entry map keyed by the declaration text (type, variable or global section)
	 * with the code section as value, or null as value when the POU is not a Program.
	 */
	public static HashMap<String, String> getClosedPOUSources(POU pou) {
		HashMap<String, String> varCode = new HashMap<String, String>();
		String varSection = null;
		String codeSection = null;
		// TypeDefinitions is tested before Program, and any other POU kind is read as a global
		// section.
		if (pou instanceof TypeDefinitions) {
			varSection = getEditorSection(pou, EditorSections.TYPE_SECTION);
		} else if (pou instanceof Program) {
			varSection = getEditorSection(pou, EditorSections.VAR_SECTION);
			codeSection = getEditorSection(pou, EditorSections.CODE_SECTION);
		} else {
			varSection = getEditorSection(pou, EditorSections.GLOBAL_SECTION);
		}
		// Using the declaration text as key means the map always holds exactly one entry, which
		// getCompletePOUDocument reads with a single next().
		varCode.put(varSection, codeSection);
		return varCode;
	}

	/**
	 * Prefers the live document text of an open editor over the file on disk, so unsaved edits are
	 * included. When no editor is open or restored, this falls back to getClosedPOUSources.
	 */
	public static HashMap<String, String> getEitherOpenOrClosedPOUSources(POU pou) {
		IEditorReference ref = EditorController.getCurrentEditorRef(pou);
		String varSection = null;
		String codeSection = null;
		HashMap<String, String> varCode = new HashMap<String, String>();
		if (ref != null && ref.getEditor(false) != null) {
			EditorCollection editorCollection = (EditorCollection) ref.getEditor(false)
					.getAdapter(EditorCollection.class);
			List<IEditorPart> editors = editorCollection.getEditorParts();
			// Each source editor is sorted by its id: the CODE_SECTION editor gives the code, and
			// any other source editor gives the declaration text, the last one seen winning.
			for (IEditorPart ed : editors) {
				if (ed instanceof ASourceEditor) {
					String section = getOpenEditorSources((ASourceEditor) ed);
					if (((ASourceEditor) ed).getPouHalId().equalsIgnoreCase(EditorSections.CODE_SECTION.name())) {
						codeSection = section;
					} else {
						varSection = section;
					}
				} else if ((isLadderEditor(pou, EditorSections.CODE_SECTION) || isSFCEditor(pou, EditorSections.CODE_SECTION))) {
					codeSection = getEditorSection(pou, EditorSections.CODE_SECTION);
				}
			}
			// An open editor with no source part leaves both values null, giving a single entry
			// with a null key.
			varCode.put(varSection, codeSection);
		} else {
			varCode = getClosedPOUSources(pou);
		}
		return varCode;
	}

	/**
	 * Joins the declaration text, ICommonKeywords.EOL and the code into one document; with no code
	 * section, for example a type or global POU, only the declaration text is used.
	 */
	public static org.eclipse.jface.text.Document getCompletePOUDocument(POU pou) {
		HashMap<String, String> varCode = getEitherOpenOrClosedPOUSources(pou);
		org.eclipse.jface.text.Document pouCompleteSource = null;
		Set<String> variablekeys = varCode.keySet();
		Iterator<String> iter = variablekeys.iterator();
		// The map from getEitherOpenOrClosedPOUSources always has one entry, so one next() call
		// reaches it.
		String variables = iter.next();
		String code = varCode.get(variables);
		if (code == null) {
			pouCompleteSource = new org.eclipse.jface.text.Document(variables);
		} else {
			pouCompleteSource = new org.eclipse.jface.text.Document(new StringBuilder(String.valueOf(variables))
					.append(ICommonKeywords.EOL).append(code).toString());
		}
		return pouCompleteSource;
	}

	/**
	 * Keeps only the declaration text and leaves out the code section.
	 */
	public static org.eclipse.jface.text.Document getCompletePOUDocumentForLadderCompare(POU pou) {
		HashMap<String, String> varCode = getEitherOpenOrClosedPOUSources(pou);
		org.eclipse.jface.text.Document pouCompleteSource = null;
		Set<String> variablekeys = varCode.keySet();
		Iterator<String> iter = variablekeys.iterator();
		String variables = iter.next();

		pouCompleteSource = new org.eclipse.jface.text.Document(variables);

		return pouCompleteSource;
	}

	/**
	 * Returns the editor's current buffer, including edits that are not saved yet.
	 */
	public static String getOpenEditorSources(ASourceEditor editor) {
		String section = editor.getDocument().get();
		return section;
	}

	/**
	 * Generates the textual form of a ladder diagram for the given program type; a null model
	 * gives null.
	 */
	public static String getCurrentModelAsText(ProgramType pt, LadderDiagram model) {
		if (model != null) {
			LDSourceGenerator ldSourceGenerator = new LDSourceGenerator();
			return ldSourceGenerator.generateLDSource(model, pt);
		}
		return null;
	}

	/**
	 * SFC counterpart of the ladder overload, passing the model straight to the generator.
	 */
	public static String getCurrentModelAsText(ProgramType pt, SFCDiagram model) {
		SFCSourceGenerator sfcSourceGenerator = new SFCSourceGenerator();
		return sfcSourceGenerator.generateSFCSource(model, pt);
	}

	/**
	 * Protection statuses READ and READ_CERTIFY count as encrypted; every other status returns
	 * false.
	 */
	public static boolean isEncrypted(Program program) {
		ProtectionStatus status = program.getPouProtectionProperty().getProtectionStatus();
		if (status == ProtectionStatus.READ || status == ProtectionStatus.READ_CERTIFY) {
			return true;
		}
		return false;
	}

	/**
	 * Unloads the cached code-section model so the next load reads the file again; POU languages
	 * other than LD and SFC are left untouched.
	 */
	public static void removeLdSfcResourceBeforeLoad(Program pou) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);

		TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();

		IFile file = retrieveEditorFile(project, pou, EditorSections.CODE_SECTION);

		// Ladder resources are keyed by the CODE_SECTION name and the POU id, so the loader must
		// be built with the same values used when loading.
		if (pou.getLanguage() == POULanguage.LD) {
			ModelLoader modelLoader = new ModelLoader(editingDomain, file, EditorSections.CODE_SECTION.name(),
					pou.getId());
			modelLoader.removeResource();
		} else if (pou.getLanguage() == POULanguage.SFC) {
			SfcModelLoader modelLoader = new SfcModelLoader(editingDomain, file, () -> true);
			modelLoader.removeResource();
		}
	}

	/**
	 * Loads the ladder model of the code section through the project's editing domain and returns
	 * it; the file is not created if missing.
	 */
	public static LadderDiagram getLadderDiagramModel(Program pou) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);

		TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();

		IFile file = retrieveEditorFile(project, pou, EditorSections.CODE_SECTION);

		ModelLoader modelLoader = new ModelLoader(editingDomain, file, EditorSections.CODE_SECTION.name(),
				pou.getId());
		modelLoader.loadModel();

		return modelLoader.getModel();
	}

	/**
	 * True only for a Program in LD whose section is CODE_SECTION; a null section throws
	 * NullPointerException when the POU is an LD Program.
	 */
	public static boolean isLadderEditor(POU pou, EditorSections pouSection) {
		if (pou instanceof Program && ((Program) pou).getLanguage() == POULanguage.LD
				&& pouSection.equals(EditorSections.CODE_SECTION)) {
			return true;
		}
		return false;
	}

	/**
	 * True only for a Program in SFC whose section is CODE_SECTION, mirroring isLadderEditor.
	 */
	public static boolean isSFCEditor(POU pou, EditorSections pouSection) {
		if (pou instanceof Program && ((Program) pou).getLanguage() == POULanguage.SFC
				&& pouSection.equals(EditorSections.CODE_SECTION)) {
			return true;
		}
		return false;
	}

	/**
	 * Decrypts an AES-encrypted XMI file to text and checks its checksum against the project's
	 * metadata; every failure is logged and rethrown as a RuntimeException.
	 */
	private static String getDecryptedContentsForXMIFiles(IFile file) {
		String section = null;
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(file);

		InputStream inputStream = null;
		try {
			inputStream = new AESCipherImpl(PlatformXMIResourceWithOptions.getEncryptionKey()).decrypt(file
					.getContents());
			// The checksum is computed while the stream is read, so it is complete only after the
			// whole content has been read.
			CRCInputStream md5InputStream = new CRCInputStream(inputStream);
			section = FileDirectoryManager.readInputStreamAndConvertToString(md5InputStream, file);
			// Verification has to follow the read, as the checksum covers exactly the bytes that
			// were read.
			pasProject.verifyCRCUsingMetaData(file, new StringBuffer(md5InputStream.getCRCHex()).toString());

		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
		}
		return section;
	}

	/**
	 * Runs a copy operation inside the project's editing domain; if execution fails, the error is
	 * only logged and whatever copy the operation holds is returned.
	 */
	public static LadderDiagram getLadderDiagramModelCopy(POU pou) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();

		LDModelCopyOperation operation = new LDModelCopyOperation(editingDomain, "LD Model Copy", pou);

		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}

		return operation.getLadderDiagramCopy();
	}

	/**
	 * Reads a section file for comparison: protected content is returned hex-encrypted,
	 * unprotected content as it is in the file.
	 */
	public static String getEditorSectionInMD5ForXMI(POU pou, EditorSections fileType) {
		IFile file = retrieveEditorFile(PlatformLogicPlugin.getProjectManager().getPasProject(pou), pou, fileType);

		return getContentsForXMIFilesInMD5(file, pou);
	}

	private static String getContentsForXMIFilesInMD5(IFile file, POU pou) {
		String section = null;
		String retVal = null;

		InputStream inputStream = null;
		try {
			// The AES layer is removed and the text re-encoded with the hex scheme, so encrypted
			// sections share the same form as protected text sections; a non-Program POU throws
			// ClassCastException.
			if (isEncrypted((Program) pou)) {
				inputStream = new AESCipherImpl(PlatformXMIResourceWithOptions.getEncryptionKey()).decrypt(file
						.getContents());
				section = FileDirectoryManager.readInputStreamAndConvertToString(inputStream, file);
				EncryptionCalculator calculator = EncryptionCalculator.getInstance();
				retVal = calculator.encryptFromStringToHex(section);
			} else {
				inputStream = file.getContents();
				retVal = FileDirectoryManager.readInputStreamAndConvertToString(inputStream, file);
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
		}

		return retVal;
	}

	/**
	 * EcoreUtil.copy gives a detached copy of the diagram and its contained elements, so edits to
	 * it do not reach the loaded model.
	 */
	private static SFCDiagram getSfcDiagramModelCopy(Program pou) {
		SFCDiagram sfcDiagram = getSfcDiagramModel(pou);

		return (SFCDiagram) EcoreUtil.copy(sfcDiagram);
	}

	public static SFCDiagram getSfcDiagramModel(POU pou) {

		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);

		TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();

		// Uses getEditorFile, so an absent code section file is created empty and recorded as the
		// POU's source location before loading.
		IFile file = getEditorFile(pou, EditorSections.CODE_SECTION);

		SfcModelLoader sfcModelLoader = new SfcModelLoader(editingDomain, file, () -> true);
		return sfcModelLoader.getSFCDiagram();
	}

	/**
	 * The mode flag is set only on the copy, leaving the shared loaded diagram unchanged.
	 */
	public static SFCDiagram getSfcDiagramModelCopyForPf(Program pou) {
		SFCDiagram copy = getSfcDiagramModelCopy(pou);

		copy.setPfMode(true);

		return copy;
	}

	/**
	 * Derives the POU id from the file name and returns null for names that match none of the
	 * known forms.
	 */
	public static String getId(IFile file) {
		String fileName = file.getName();
		String id = EMPTY_STRING;
		// The folder and container checks come first because those names also contain ".pou"; the
		// character before the match is dropped, e.g. "P1.poufolderxmi" gives "P1".
		if (fileName.indexOf(POU_FOLDER_XMI) != -1) {
			return fileName.substring(0, fileName.indexOf(POU_FOLDER_XMI) - 1);
		} else if (fileName.indexOf(POU_CONTAINER_XMI) != -1) {
			return fileName.substring(0, fileName.indexOf(POU_CONTAINER_XMI) - 1);
		} else if (fileName.indexOf(DOT_POU) != -1) {
			// Each split keeps the text before its suffix, so "P1_CODE_SECTION.pou" gives "P1",
			// and a name with none of the suffixes is returned whole.
			String[] slitString = fileName.split("_CODE_SECTION.pou");
			slitString = slitString[0].split("_VAR_SECTION.pou");
			slitString = slitString[0].split("_GLOBAL_SECTION.pou");
			slitString = slitString[0].split("_TYPE_SECTION.pou");
			id = slitString[0];
			return id;
		} else {
			return null;
		}
	}
	/**
	 * True only when the entire path matches IEC1131_PATH_PATTERN, because matches() is used
	 * rather than find().
	 */
	public static boolean is1131ModelObjectPath(String path) {
		Matcher m = IEC1131_PATH_PATTERN.matcher(path);
		return m.matches();
	}
}
