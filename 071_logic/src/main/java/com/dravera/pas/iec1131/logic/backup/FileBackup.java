/*
 * Writes programs and type definitions to an XML backup file and restores them into a POU
 * container. On the write side, writeToFileForBackup builds a POU_TO_RESTORE root holding one POU
 * element per Program, each with a PROPERTIES element and either a TYPE_SECTION or VAR_SECTION
 * plus CODE_SECTION text. Registered IBackupFileValidation extensions may then add their own data.
 * On the read side, readFromFile parses the file and runs verifyDocument first, which reports name
 * conflicts, certification clashes, ladder and library constraints and version mismatches. Only
 * when verifyDocument returns an empty string does restore run. restore recreates each POU, moves
 * protected and certified POUs into prefixed folders, and lets the extensions read their data
 * back.
 */
package com.dravera.pas.iec1131.logic.backup;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.ACommonProtectionController;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.iec1131.model.util.ModelConstants;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryUpdateUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.gui.internal.ApplicationWorkbenchAdvisorHelper;
import com.dravera.pas.platform.gui.validation.IBackupFileValidation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.ModelUtil;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.osgi.util.NLS;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * This class saves and restores the POU and their associated data to and from
 * an XML file.
 */
@SuppressWarnings("restriction")
public class FileBackup {

	/**
	 * The EMF EDate data type and its factory convert the LAST_MODIFICATION_DATE and REVIEW_DATE
	 * attributes in both directions, so the writer and restore always use the same text form for
	 * these two dates.
	 */
	private static final EDataType E_DATE = EcorePackage.eINSTANCE.getEDate();
	private static final EFactory ECORE_FACTORY = E_DATE.getEPackage().getEFactoryInstance();
	/**
	 * This 14-digit timestamp pattern is used for the file name and for the protection and
	 * certification dates, which are formatted and parsed with SimpleDateFormat rather than the
	 * Ecore date form.
	 */
	private static final String DATE_FORMAT = "yyyyMMddHHmmss";

	/**
	 * The logger is created on the first getLogger call rather than when the class loads.
	 */
	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(FileBackup.class);
		}
		return logger;
	}

	/**
	 * These element and attribute names form the on-disk format: the writer and both readers look
	 * them up by these exact strings, so renaming one makes existing backup files unreadable for
	 * that value.
	 */
	private static final String POU_TO_RESTORE = "POU_TO_RESTORE";
	public static final String PROPERTIES = "PROPERTIES";
	public static final String POU_NAME = "POU_NAME";
	private static final String POU_TYPE = "POU_TYPE";
	private static final String LANGUAGE = "LANGUAGE";
	private static final String LAST_MODIFICATION_DATE = "LAST_MODIFICATION_DATE";
	private static final String AUTHOR = "AUTHOR";
	private static final String REVIEWER_NAME = "REVIEWER_NAME";
	private static final String REVIEW_DATE = "REVIEW_DATE";
	private static final String COMMENT = "COMMENT";
	private static final String ROOT_POU = "ROOT_POU";
	private static final String IS_HIDDEN = "IS_HIDDEN";
	private static final String TYPE_SECTION = "TYPE_SECTION";
	private static final String VAR_SECTION = "VAR_SECTION";
	private static final String CODE_SECTION = "CODE_SECTION";
	/**
	 * The empty string is the success result of verifyDocument and restore, so callers treat any
	 * non-empty result as an error message.
	 */
	private static final String BLANK = "";
	/**
	 * Every generated file name ends with this suffix after the project name, root POU name and
	 * timestamp.
	 */
	public static final String FILENAME_EXTENSION = "pou_backup.xml";
	public static final String POU = "POU";
	public static final String VERSION = "VERSION";
	/**
	 * This is the default placeholder bound into error messages; verifyDocument may replace it in
	 * the caller's array when the conflicting object is a type definition.
	 */
	public final static String placeHolderValue = "POU";

	/**
	 * This method saves the POU and its associated data to XML file
	 *
	 * @param location
	 *            The folder in which the backup file is created
	 * @param project
	 *            The project the POUs belong to
	 * @param pous
	 *            The list of POU (rootPOU and its dependent POU)
	 * @param rootPOU
	 *            The root POU
	 * @return The path of the written backup file
	 */
	public String writeToFileForBackup(String location, Project project, Collection<POU> pous, POU rootPOU) {
		// Extension points are always included on this path, so registered backup extensions add
		// their data to every file written here.
		return writeToFileForBackup(location, project, pous, rootPOU, true);
	}

	/**
	 * This method saves the POU and its associated data to XML file with
	 * optional parameter of validator
	 *
	 * @param location
	 * @param project
	 * @param pous
	 * @param rootPOU
	 * @param includeExtensionPoints
	 * @return The path of the written backup file
	 */
	public String writeToFileForBackup(String location, Project project, Collection<POU> pous, POU rootPOU,
			boolean includeExtensionPoints) {

		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			// create the document
			Document dom = db.newDocument();

			// create the root pas model element
			Element rootEle = dom.createElement(POU_TO_RESTORE);
			dom.appendChild(rootEle);

			// Only the single given root is flagged with ROOT_POU="Y"; every other POU in the
			// collection is written as "N".
			Set<POU> rootPOUs = new HashSet<>();
			rootPOUs.add(rootPOU);
			// The private overload fills rootEle in place and returns the document, which
			// extensions may have replaced.
			dom = writeToFileForBackup(pous, rootPOUs, includeExtensionPoints, dom, rootEle);
			/**
			 * Generate the filename with extension
			 */
			SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
			// For example, project "P1" and root POU "Main" give a name of the form
			// "P1_Main_<14-digit timestamp>_pou_backup.xml", so two backups taken within the same
			// second would get the same name.
			String dateString = dateFormat.format(new java.util.Date());
			String fileName = new StringBuilder(String.valueOf(project.getName())).append("_").append(rootPOU.getName()).append("_")
					.append(dateString).append("_").append(FILENAME_EXTENSION).toString();
			// The location parameter is reused to hold the full path of the written file, and that
			// path is the return value.
			location = new StringBuilder(String.valueOf(location)).append("/").append(fileName).toString();
			SourceFileUtils.printToFile(dom, location);

		} catch (ParserConfigurationException pce) {
			ExceptionLogger.logException(pce);
			getLogger().error(new StringBuilder("Error while trying to instantiate DocumentBuilder ").append(pce).toString()); //$NON-NLS-1$
			System.exit(1);
			return null;
		}

		return location;
	}

	/**
	 * Appends a POU element for every given program to the root element and
	 * lets the registered backup extensions add their data.
	 *
	 * @param pous
	 * @param rootPOUs
	 * @param includeExtensionPoints
	 * @param dom
	 * @param rootEle
	 * @return The resulting document
	 */
	private Document writeToFileForBackup(Collection<POU> pous, Set<POU> rootPOUs, boolean includeExtensionPoints,
			Document dom, Element rootEle) {
		// Extensions receive a copy of the full input collection, including entries that are not
		// Programs and are skipped by the loop below.
		List<IMAbstractExecution> newList = new ArrayList<>(pous);
		for (POU pou : pous) {
			// Only Program instances are written; any other POU in the collection produces no
			// element.
			if (pou instanceof Program) {
				boolean isType = false;
				Program p = (Program) pou;
				String typeSectionString = ""; //$NON-NLS-1$
				String variableSectionString = ""; //$NON-NLS-1$
				String codeSectionString = ""; //$NON-NLS-1$
				// A type definition carries only a type section, while every other program carries
				// a variable section and a code section, and restore uses the presence of
				// TYPE_SECTION to tell the two apart again.
				if (pou instanceof TypeDefinitions) {
					isType = true;
					typeSectionString = SourceFileUtils.getEditorContentAsIsInFile(pou, EditorSections.TYPE_SECTION);
				} else {
					variableSectionString = SourceFileUtils.getEditorContentAsIsInFile(pou, EditorSections.VAR_SECTION);
					// Ladder code sections are taken through getEditorSectionInMD5ForXMI instead
					// of as plain file content. restore reverses this with getDecryptedtedSource
					// only for READ or READ_CERTIFY ladder POUs.
					if (SourceFileUtils.isLadderEditor(pou, EditorSections.CODE_SECTION)) {
						codeSectionString = SourceFileUtils.getEditorSectionInMD5ForXMI(pou,
								EditorSections.CODE_SECTION);
					} else {
						codeSectionString = SourceFileUtils.getEditorContentAsIsInFile(pou, EditorSections.CODE_SECTION);
					}
				}

				// POU
				Element anotherEle = dom.createElement(POU);
				rootEle.appendChild(anotherEle);

				// PROPERTIES
				Element propertiesElement = dom.createElement(PROPERTIES);

				// Creating the name property
				propertiesElement.setAttribute(POU_NAME, p.getName());

				// Creating the POU type property
				propertiesElement.setAttribute(POU_TYPE, p.getType().getName());

				// Creating the language property
				propertiesElement.setAttribute(LANGUAGE, p.getLanguage().getName());

				// Creating the last modification date property
				propertiesElement.setAttribute(LAST_MODIFICATION_DATE, convertToString(p.getLastModificationDate()));

				// Creating the author property
				propertiesElement.setAttribute(AUTHOR, p.getAuthor());

				// The reviewer attribute is omitted when the name is null or empty, and restore
				// then leaves reviewerName null.
				if (p.getReviewerName() != null && !p.getReviewerName().isEmpty()) {
					// Creating the reviewer property
					propertiesElement.setAttribute(REVIEWER_NAME, p.getReviewerName());
				}

				// The review date is written only when present, and restore leaves reviewDate null
				// when the attribute is absent.
				if (p.getReviewDate() != null) {
					// Creating the review date property
					propertiesElement.setAttribute(REVIEW_DATE, convertToString(p.getReviewDate()));
				}

				// Creating comment property
				propertiesElement.setAttribute(COMMENT, p.getComment());

				// Each POU records the running build version; verifyDocument later rejects a file
				// whose version is newer than the version doing the restore.
				String pasVersion = BuildVersionUtil.getPASVersion();
				propertiesElement.setAttribute(VERSION, pasVersion);

				// The root flag controls two restore rules: a root POU is never hidden on restore,
				// and a root POU that conflicts by name is not blocked by the certification check.
				String isRootPOU = rootPOUs.contains(pou) ? "Y" : "N"; //$NON-NLS-1$ //$NON-NLS-2$
				propertiesElement.setAttribute(ROOT_POU, isRootPOU);
				String isHidden = ((Program) pou).isHidden() ? "Y" : "N"; //$NON-NLS-1$ //$NON-NLS-2$
				propertiesElement.setAttribute(IS_HIDDEN, isHidden);

				// POU protection property
				POUProtectionProperty protectionProperties = p.getPouProtectionProperty();
				propertiesElement.setAttribute(PouProtectionXMLAttributes.PP_CRC_NUMBER.toString(),
						protectionProperties.getCrcNumber());
				propertiesElement.setAttribute(PouProtectionXMLAttributes.PP_PROTECTED_BY.toString(),
						protectionProperties.getProtectedBy());
				// The protected-on date stays null when the model has none, and restore skips
				// parsing when the attribute is missing or empty.
				String protectedOnDateString = null;
				if (protectionProperties.getProtectedOnDate() != null) {
					DateFormat df = new SimpleDateFormat(DATE_FORMAT);
					try {
						protectedOnDateString = df.format(protectionProperties.getProtectedOnDate());
					} catch (DOMException e) {
						ExceptionLogger.logException(e);
						getLogger().error(new StringBuilder("Error while backing up the string protectedOnDate: ").append(e).toString()); //$NON-NLS-1$
					}
				}
				propertiesElement.setAttribute(PouProtectionXMLAttributes.PP_PROTECTED_ON_DATE.toString(),
						protectedOnDateString);
				propertiesElement.setAttribute(PouProtectionXMLAttributes.PP_PROTECTION_STATUS.toString(),
						protectionProperties.getProtectionStatus().toString());

				// Certify properties
				CertifyProperty certifyProperties = p.getCertifyProperty();
				// Certification attributes are written only for programs that have a
				// CertifyProperty, so restore sees them as absent and leaves the matching values
				// null.
				if (certifyProperties != null) {
					propertiesElement.setAttribute(CertifyPropertyXMLAttributes.CP_CERTIFICATE_NUMBER.toString(),
							certifyProperties.getCertificateNumber());
					propertiesElement.setAttribute(CertifyPropertyXMLAttributes.CP_CERTIFIED_BY.toString(),
							certifyProperties.getCertifiedBy());

					String certifiedOnDateString = null;
					if (certifyProperties.getDateOfCertification() != null) {
						DateFormat df = new SimpleDateFormat(DATE_FORMAT);
						try {
							certifiedOnDateString = df.format(certifyProperties.getDateOfCertification());
						} catch (DOMException e) {
							ExceptionLogger.logException(e);
							getLogger().error(new StringBuilder("Error while backing up the string protectedOnDate: ").append(e).toString()); //$NON-NLS-1$
						}
					}

					propertiesElement.setAttribute(CertifyPropertyXMLAttributes.CP_DATE_CERTIFICATION.toString(),
							certifiedOnDateString);
					propertiesElement.setAttribute(CertifyPropertyXMLAttributes.CP_CERTIFY_AUTHORITY.toString(),
							certifyProperties.getCertifyAuthority());
					propertiesElement.setAttribute(CertifyPropertyXMLAttributes.CP_COMPANY_NAME.toString(),
							certifyProperties.getCompanyName());
					propertiesElement.setAttribute(CertifyPropertyXMLAttributes.CP_JUSTIFICATION.toString(),
							certifyProperties.getJustification());
				}

				anotherEle.appendChild(propertiesElement);

				// Section text is stored as DOM text nodes, so the serializer escapes characters
				// such as < and & rather than them breaking the XML.
				if (isType) {
					// TYPE_SECTION
					Element typeSection = dom.createElement(TYPE_SECTION);
					Text typeSectionText = dom.createTextNode(typeSectionString);
					typeSection.appendChild(typeSectionText);
					anotherEle.appendChild(typeSection);
				} else {
					// VAR_SECTION
					Element varSection = dom.createElement(VAR_SECTION);
					Text varSectionText = dom.createTextNode(variableSectionString);
					varSection.appendChild(varSectionText);
					anotherEle.appendChild(varSection);

					// CODE_SECTION
					Element codeSection = dom.createElement(CODE_SECTION);
					Text codeSectionText = dom.createTextNode(codeSectionString);
					codeSection.appendChild(codeSectionText);
					anotherEle.appendChild(codeSection);
				}

			}
		}

		// attach validation
		if (includeExtensionPoints) {
			List<IBackupFileValidation> validation = ApplicationWorkbenchAdvisorHelper.validateBackUpFile();
			for (IBackupFileValidation val : validation) {
				dom = val.writeToBackupFile(newList, dom, rootEle);
			}
		}

		return dom;
	}

	/**
	 * Parses the backup file at location, checks it with verifyDocument, and restores it
	 * non-silently only if that check returns an empty string. It returns either the check's
	 * message, the restore result, or an incorrect-format message when parsing or reading fails.
	 */
	public String readFromFile(POUContainer container, String location) {
		String stringMessage = BLANK;
		// A one-element array lets verifyDocument replace the placeholder, and that value is then
		// bound into the messages returned to the caller.
		String[] placeHolder = { placeHolderValue };
		File backupFile = new File(location);

		DocumentBuilderFactory dbf;
		try {
			dbf = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs of the backup file
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db;
			db = dbf.newDocumentBuilder();

			// Create DOM
			Document doc = db.parse(backupFile);
			// normalize merges adjacent text nodes, so getTextContent on a section returns its
			// text in one piece.
			doc.getDocumentElement().normalize();

			// Check if POU already exists
			stringMessage = verifyDocument(container, doc, placeHolder);
			if (stringMessage.isEmpty()) {
				stringMessage = restore(doc, container, false);
			}

		} catch (ParserConfigurationException pce) {
			ExceptionLogger.logException(pce);
			stringMessage = NLS.bind(ResourceMessages.POU_RESTORE_INCORRECT_FORMAT, placeHolder[0]);
			return stringMessage;
		} catch (IOException pce) {
			ExceptionLogger.logException(pce);
			stringMessage = NLS.bind(ResourceMessages.POU_RESTORE_INCORRECT_FORMAT, placeHolder[0]);
			return stringMessage;
		} catch (SAXException pce) {
			ExceptionLogger.logException(pce);
			stringMessage = NLS.bind(ResourceMessages.POU_RESTORE_INCORRECT_FORMAT, placeHolder[0]);
			return stringMessage;
		}

		return stringMessage;
	}

	/**
	 * Verify the file for existing pou / incorrect format etc
	 *
	 * @param container
	 * @param doc
	 * @param placeHolder
	 * @return An error message, or an empty string if the document can be restored
	 */
	public String verifyDocument(POUContainer container, Document doc, String[] placeHolder) {
		// The result is empty when the document may be restored. Otherwise it is a single message:
		// a certified-conflict, ladder-upgrade, version or corrupted-version message returned at
		// once, or an "already exists" message listing collected names and extension messages.
		String stringMessage = BLANK;
		StringBuilder errorMessage = new StringBuilder();
		// Extension checks run first; any non-null messages they return are collected, and a
		// non-empty collection stops the per-POU loop before its first check.
		List<IBackupFileValidation> validation = ApplicationWorkbenchAdvisorHelper.validateBackUpFile();
		for (IBackupFileValidation val : validation) {
			String message = val.verifyDocument(doc);
			if (message != null) {
				errorMessage.append(message);
			}
		}
		NodeList nodeLst = doc.getElementsByTagName(POU);
		// isRootPOU is declared outside the loop, so an entry whose PROPERTIES lacks ROOT_POU
		// keeps the value read for the previous entry.
		boolean isRootPOU = false;

		for (int n = 0; n < nodeLst.getLength(); n++) {
			// Once any name has been collected, the remaining POU entries are not examined, so at
			// most the first conflicting POU name plus any matching library element names are
			// reported.
			if (errorMessage != null && errorMessage.length() != 0) {
				break;
			}

			String pouName = ""; //$NON-NLS-1$
			String pouLanguage = ""; //$NON-NLS-1$
			String pouVersion = ""; //$NON-NLS-1$
			ProtectionStatus protectionStatus = null;

			Node pouNode = nodeLst.item(n);
			NodeList childNodes = pouNode.getChildNodes();

			// Only the first PROPERTIES child is read, because of the break below; POU_NAME and
			// LANGUAGE are read without null checks, so they must be present.
			for (int childIndex = 0; childIndex < childNodes.getLength(); childIndex++) {
				Node childNode = childNodes.item(childIndex);

				if (childNode.getNodeName().equalsIgnoreCase(PROPERTIES)) {
					NamedNodeMap map = childNode.getAttributes();

					Node name = map.getNamedItem(POU_NAME);
					pouName = name.getNodeValue();

					Node language = map.getNamedItem(LANGUAGE);
					pouLanguage = language.getNodeValue();

					Node version = map.getNamedItem(VERSION);
					if (version != null) {
						pouVersion = version.getNodeValue();
					}

					Node protStatus = map.getNamedItem(PouProtectionXMLAttributes.PP_PROTECTION_STATUS.toString());
					if (protStatus != null) {
						// Enum.valueOf throws IllegalArgumentException for a status text that is
						// not a ProtectionStatus constant, and this method does not catch it.
						protectionStatus = ProtectionStatus.valueOf(protStatus.getNodeValue());
					}

					Node isRootPOUNode = map.getNamedItem(ROOT_POU);
					if (isRootPOUNode != null && isRootPOUNode.getNodeValue() != null) {
						isRootPOU = isRootPOUNode.getNodeValue().equals("Y"); //$NON-NLS-1$
					}

					break;
				}
			}
			if (!pouName.isEmpty()) {
				// A name match is looked up among both POUs and types of the project, so a
				// backed-up program can conflict with an existing type of the same name and the
				// other way round.
				Program conflictingPOU = ProjectNavigation.getPOUOrTypeFromName(container.getProject(), pouName);
				if (conflictingPOU != null) {
					boolean restorePOUIsCertified = protectionStatus != null
							&& protectionStatus.equals(ProtectionStatus.READ_CERTIFY);
					boolean conflictingPOUIsCertified = conflictingPOU.getPouProtectionProperty()
							.getProtectionStatus() == ProtectionStatus.READ_CERTIFY;

					// When the clash is with a type definition, the caller's placeholder switches
					// to the type wording for this and all later messages.
					if (conflictingPOU instanceof TypeDefinitionsImpl) {
						placeHolder[0] = ResourceMessages.DDT_PlaceHolder;
					}

					// A non-root entry that clashes by name is refused outright when either the
					// backed-up entry or the existing one is READ_CERTIFY; for example, a
					// dependent POU certified in the file that meets a plain POU of the same name
					// returns the certified-exists message at once.
					if (!isRootPOU && (restorePOUIsCertified || conflictingPOUIsCertified)) {
						String message = NLS.bind(ResourceMessages.POU_RESTORE_CERIFIED_ALREADY_EXISTS, placeHolder[0]);
						return message;
					}

					// Only the first conflicting name is recorded, which also ends the loop on the
					// next pass.
					if (errorMessage.length() == 0) {
						errorMessage.append(pouName);
					}
				}
				// check if R2 library elements used within a project
				if (LibraryUpdateUtils.withinProjectWithR2Library(container)) {
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(container.getProject());
					Library projectLib = LibraryManagement.getDefault().getLibraryManager()
							.getProjectLibrary(pasProject.getEclipseProject());
					List<LibraryElement> elementById = projectLib.getElementById(pouName);
					if (elementById != null && !elementById.isEmpty()) {
						elementById.forEach(e -> {
							if (!errorMessage.toString().contains(e.getElementName())) {
								errorMessage.append(e.getElementName());
							}
						});
					}
				}
			}
			// A ladder POU can only be restored into a project within an R2 library; otherwise the
			// upgrade description is appended to any names collected so far and returned
			// immediately.
			if (!pouLanguage.isEmpty() && pouLanguage.equals(POULanguage.LD.getLiteral())
					&& !LibraryUpdateUtils.withinProjectWithR2Library(container)) {

				errorMessage.append(ResourceMessages.LLD_LibraryUpgradeRequiredDescription);
				return errorMessage.toString();
			}

			// A missing VERSION attribute skips this check. Otherwise a non-negative
			// compareVersion result means the running version is not older than the file and the
			// entry is accepted. Any exception from the comparison yields the corrupted-version
			// message.
			if (!pouVersion.isEmpty()) {
				String currentPasVersion = BuildVersionUtil.getPASVersion();
				String modelVersionString = pouVersion;
				try {
					if (ProjectManager.compareVersion(currentPasVersion, modelVersionString) >= 0) {
						// current version is not older than the backup version
						continue;
					} else {
						stringMessage = NLS.bind(ResourceMessages.INCOMPATIBLE_FILE_VERSION, pouVersion,
								currentPasVersion);
						return stringMessage;
					}
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					return ResourceMessages.CORRUPTED_FILE_VERSION;
				}
			}

		}

		// Collected names and extension messages are all wrapped in the "already exists" message,
		// followed by a newline.
		if (errorMessage.length() != 0) {
			stringMessage = new StringBuilder(
					NLS.bind(ResourceMessages.POU_RESTORE_ALREADY_EXIST, placeHolder[0], errorMessage.toString()))
					.append("\n").toString(); //$NON-NLS-1$
		}
		return stringMessage;
	}

	/**
	 * Reads the XML file and restore the POU
	 *
	 * @param document
	 * @param container
	 * @param silent
	 * @return An error message, or an empty string on success
	 */
	public String restore(Document document, POUContainer container, boolean silent) {
		// Each POU element is turned into a model object in document order, and every created
		// Program is gathered for the folder moves that follow.
		NodeList nodeLst = document.getElementsByTagName(POU);
		Set<Program> allPOUs = new HashSet<>();

		for (int n = 0; n < nodeLst.getLength(); n++) {
			boolean isType = false;
			boolean isRootPOU = false;
			boolean isHidden = false;
			String pouName = ""; //$NON-NLS-1$
			String pouType = ""; //$NON-NLS-1$
			String poulanguage = ""; //$NON-NLS-1$
			Date lastModificationDate = null;
			String author = null;
			String reviewerName = null;
			Date reviewDate = null;
			String poucomment = ""; //$NON-NLS-1$
			String varSection = ""; //$NON-NLS-1$
			String codeSection = ""; //$NON-NLS-1$
			String typeSection = ""; //$NON-NLS-1$
			String protectedBy = null;
			Date protectedOnDate = null;
			ProtectionStatus protectionStatus = null;
			String certifiedBy = null;
			Date certifiedOnDate = null;
			String certifyNumber = null;
			String company = null;
			String authority = null;
			String justification = null;

			Node pouNode = nodeLst.item(n);
			NodeList childNodes = pouNode.getChildNodes();

			// All properties come from PROPERTIES attributes and the sections from child element
			// text. Element names are matched case-insensitively, and a later child with the same
			// name overwrites an earlier one.
			for (int childIndex = 0; childIndex < childNodes.getLength(); childIndex++) {
				Node childNode = childNodes.item(childIndex);

				if (childNode.getNodeName().equalsIgnoreCase(PROPERTIES)) {
					NamedNodeMap map = childNode.getAttributes();

					Node name = map.getNamedItem(POU_NAME);
					pouName = name.getNodeValue();

					Node type = map.getNamedItem(POU_TYPE);
					pouType = type.getNodeValue();

					Node languages = map.getNamedItem(LANGUAGE);
					poulanguage = languages.getNodeValue();

					Node lastModificationDateNode = map.getNamedItem(LAST_MODIFICATION_DATE);
					if (lastModificationDateNode != null) {
						lastModificationDate = createFromString(lastModificationDateNode.getNodeValue());
					}

					Node authorNode = map.getNamedItem(AUTHOR);
					if (authorNode != null) {
						author = authorNode.getNodeValue();
					}

					Node reviewerNameNode = map.getNamedItem(REVIEWER_NAME);
					if (reviewerNameNode != null) {
						reviewerName = reviewerNameNode.getNodeValue();
					}

					Node reviewDateNode = map.getNamedItem(REVIEW_DATE);
					if (reviewDateNode != null) {
						reviewDate = createFromString(reviewDateNode.getNodeValue());
					}
					Node isRootPOUNode = map.getNamedItem(ROOT_POU);
					if (isRootPOUNode != null && isRootPOUNode.getNodeValue() != null) {
						isRootPOU = isRootPOUNode.getNodeValue().equals("Y"); //$NON-NLS-1$
					}
					Node isHiddenNode = map.getNamedItem(IS_HIDDEN);
					if (isHiddenNode != null && isHiddenNode.getNodeValue() != null) {
						isHidden = isHiddenNode.getNodeValue().equals("Y"); //$NON-NLS-1$
					}
					Node comment = map.getNamedItem(COMMENT);
					poucomment = comment.getNodeValue();

					Node protBy = map.getNamedItem(PouProtectionXMLAttributes.PP_PROTECTED_BY.toString());
					if (protBy != null) {
						protectedBy = protBy.getNodeValue();
					}

					Node protDate = map.getNamedItem(PouProtectionXMLAttributes.PP_PROTECTED_ON_DATE.toString());
					// An empty or missing protected date leaves protectedOnDate null, and a parse
					// failure is only logged, so the POU is still restored without that date.
					if (protDate != null && !protDate.getNodeValue().isEmpty()) {
						DateFormat df = new SimpleDateFormat(DATE_FORMAT);
						try {
							protectedOnDate = df.parse(protDate.getNodeValue());
						} catch (DOMException e) {
							ExceptionLogger.logException(e);
							getLogger().error(new StringBuilder("Error while parsing back the string protectedOnDate to Date datatype: ").append(e).toString()); //$NON-NLS-1$
						} catch (ParseException e) {
							ExceptionLogger.logException(e);
							getLogger().error(new StringBuilder("Error while parsing back the string protectedOnDate to Date datatype: ").append(e).toString()); //$NON-NLS-1$
						}
					}

					Node protStatus = map.getNamedItem(PouProtectionXMLAttributes.PP_PROTECTION_STATUS.toString());
					if (protStatus != null) {
						protectionStatus = ProtectionStatus.valueOf(protStatus.getNodeValue());
					}

					Node certifiedByNode = map.getNamedItem(CertifyPropertyXMLAttributes.CP_CERTIFIED_BY.toString());
					if (certifiedByNode != null) {
						certifiedBy = certifiedByNode.getNodeValue();
					}

					Node certifyNumberNode = map
							.getNamedItem(CertifyPropertyXMLAttributes.CP_CERTIFICATE_NUMBER.toString());
					if (certifyNumberNode != null) {
						certifyNumber = certifyNumberNode.getNodeValue();
					}

					Node certifiedOnDateNode = map
							.getNamedItem(CertifyPropertyXMLAttributes.CP_DATE_CERTIFICATION.toString());
					if (certifiedOnDateNode != null && !certifiedOnDateNode.getNodeValue().isEmpty()) {
						DateFormat df = new SimpleDateFormat(DATE_FORMAT);
						try {
							certifiedOnDate = df.parse(certifiedOnDateNode.getNodeValue());
						} catch (DOMException e) {
							ExceptionLogger.logException(e);
							getLogger().error(new StringBuilder("Error while parsing back the string certifiedOnDate to Date datatype: ").append(e).toString()); //$NON-NLS-1$
						} catch (ParseException e) {
							ExceptionLogger.logException(e);
							getLogger().error(new StringBuilder("Error while parsing back the string certifiedOnDate to Date datatype: ").append(e).toString()); //$NON-NLS-1$
						}
					}

					Node companyNode = map.getNamedItem(CertifyPropertyXMLAttributes.CP_COMPANY_NAME.toString());
					if (companyNode != null) {
						company = companyNode.getNodeValue();
					}

					Node authorityNode = map.getNamedItem(CertifyPropertyXMLAttributes.CP_CERTIFY_AUTHORITY.toString());
					if (authorityNode != null) {
						authority = authorityNode.getNodeValue();
					}

					Node justificationNode = map.getNamedItem(CertifyPropertyXMLAttributes.CP_JUSTIFICATION.toString());
					if (justificationNode != null) {
						justification = justificationNode.getNodeValue();
					}

				} else if (childNode.getNodeName().equalsIgnoreCase(VAR_SECTION)) {
					// A section element that is missing leaves its string empty, which the format
					// check below relies on.
					varSection = childNode.getTextContent();
				} else if (childNode.getNodeName().equalsIgnoreCase(CODE_SECTION)) {
					codeSection = childNode.getTextContent();
				} else if (childNode.getNodeName().equalsIgnoreCase(TYPE_SECTION)) {
					typeSection = childNode.getTextContent();
					// The presence of a TYPE_SECTION element, not POU_TYPE, decides whether a type
					// definition or a POU is created.
					isType = true;
				}
			}

			// An entry needs a name, type and language, and either non-empty VAR_SECTION and
			// CODE_SECTION text or a non-empty TYPE_SECTION. For example, a POU with VAR_SECTION
			// text but an empty CODE_SECTION and no TYPE_SECTION fails. The method then returns at
			// once, and POUs created for earlier entries stay in place.
			if (pouName.isEmpty() || pouType.isEmpty() || poulanguage.isEmpty()
					|| ((varSection.isEmpty() || codeSection.isEmpty()) && typeSection.isEmpty())) {
				return ResourceMessages.FILE_RESTORE_INCORRECT_FORMAT;
			}

			POULanguage language = POULanguage.getByName(poulanguage);
			// Files without a protection status restore as unprotected, and the move passes below
			// leave such POUs in their folders.
			if (protectionStatus == null) {
				protectionStatus = ProtectionStatus.NONE;
			}
			POU newPOU = null;
			// Types go into the project's type container rather than the given container, and no
			// safety-type update or link notification is done for them.
			if (isType) {
				newPOU = POUController.newType(ProjectNavigation.getTypeContainer(container.getProject()), pouName,
						lastModificationDate, author, poucomment, typeSection, protectedBy, BLANK,
						protectedOnDate, protectionStatus, certifiedBy, certifiedOnDate, certifyNumber, company,
						authority, justification, silent);
			} else {
				// Only ladder code sections of read-protected or certified POUs are decoded here,
				// matching the ladder branch of the writer; other code sections are passed on
				// unchanged.
				if ((protectionStatus.equals(ProtectionStatus.READ)
						|| protectionStatus.equals(ProtectionStatus.READ_CERTIFY))
						&& language.equals(POULanguage.LD)) {
					codeSection = SourceFileUtils.getDecryptedtedSource(codeSection);
				}
				newPOU = POUController.newPOU(container, pouName, language, pouType.toUpperCase(), lastModificationDate,
						author, poucomment, varSection, codeSection, protectedBy, BLANK, protectedOnDate,
						protectionStatus, certifiedBy, certifiedOnDate, certifyNumber, company, authority, justification,
						reviewerName, reviewDate, silent);
				// The safety type is updated right after creation, before any link notification or
				// folder move.
				LogicUtils.updateSafetyTypeForPOU(newPOU);
				// Silent restores skip the link-change notification, which is otherwise sent once
				// per restored POU.
				if (!silent) {
					PlatformLinkNotifier.getInstance().notifyObjectsChanged(
							PlatformLogicPlugin.getProjectManager().getPasProject(newPOU.getProject()),
							Link.Domain.IEC1131,
							java.util.Collections.singletonList(new Link(null, newPOU.getLink().getType())));
				}
			}
			// Hidden is reapplied only to non-root POUs, so a root marked hidden in the file comes
			// back visible.
			if (!isRootPOU && isHidden) {
				IEC1131TEDUtils.setHiddenAttribute(newPOU, true);
			}
			// Problem markers for the whole project are refreshed after every single POU, so later
			// POUs are checked against the ones already restored.
			EditorController.updateProblemMarkers(container.getProject());
			LogicUtils.notifyLibraryOfUsedElements(newPOU);

			// Both factory branches are expected to return a Program, since the cast here fails
			// otherwise.
			allPOUs.add((Program) newPOU);
		}

		// Move certified POU dependencies for selected root pous
		Set<Program> certRootPOUs = new HashSet<>();
		// Get all certified root pous for deep move
		certRootPOUs = allPOUs.stream().filter(p -> !p.isHidden()
				&& p.getPouProtectionProperty().getProtectionStatus() == ProtectionStatus.READ_CERTIFY)
				.collect(Collectors.toSet());
		// Certified roots are the restored POUs that are READ_CERTIFY and not hidden. Each root
		// and its dependents are moved together, and every dependent is recorded so that the pass
		// below does not move it a second time.
		Set<POU> processedList = new HashSet<>();
		for (Program certPou : certRootPOUs) {
			Set<POU> dependentPOUs = LogicUtils.getDependentPOUs(certPou);
			hideAndMoveCalledCertifiedPOUs(certPou, dependentPOUs);
			processedList.addAll(dependentPOUs);
		}

		// Move the remaining read or write protected POUs into their prefixed folders
		for (Program pou : allPOUs) {
			if (!processedList.contains(pou)) {
				String pouPrefix = null;
				switch (pou.getPouProtectionProperty().getProtectionStatus()) {
					case READ:
						pouPrefix = "W"; //$NON-NLS-1$
						break;
					case WRITE:
						pouPrefix = "W"; //$NON-NLS-1$
						break;
					default:
						break;
				}
				if (pouPrefix != null) {
					StringBuilder folderName = new StringBuilder();
					folderName.append(pouPrefix).append("$").append(pou.getName()); //$NON-NLS-1$

					// removeLastSegments(1) goes up to the parent of the POU's current folder, so
					// the new folder is a sibling of the old one.
					IPath newDestination = pou.getFolder().getFullPath().removeLastSegments(1)
							.append(folderName.toString());
					moveProtectedPOU(pou, newDestination);
				}
			}
		}
		// Only the first POU_TO_RESTORE element in document order is handed to the extensions,
		// which for a document built by writeToBackupFile is the outer root rather than the
		// appended one.
		Node pouRoot = document.getElementsByTagName(POU_TO_RESTORE).item(0);
		/**
		 * this point is for extension plugins in order to restore other configurations which
		 * are part of project configurations
		 */
		if (pouRoot != null) {
			List<IBackupFileValidation> validation = ApplicationWorkbenchAdvisorHelper.validateBackUpFile();
			for (IBackupFileValidation val : validation) {
				val.readFromBackupFile(pouRoot);
			}
		}
		// The navigation tree is refreshed once, after all creations, moves and extension reads.
		POUController.refreshNavTree();
		return BLANK;
	}

	/**
	 * Moves a certified root POU into a new uniquely named folder, then sorts its dependents.
	 * Certified dependents are hidden, saved and moved into folders under the root's folder; other
	 * dependents are moved to "W$" sibling folders. Afterwards the containers of all dependents
	 * are refreshed from disk.
	 */
	private void hideAndMoveCalledCertifiedPOUs(Program rootPOU, Set<POU> dependentPOUs) {

		HashSet<PBaseObject> containersForUpdate = new HashSet<>();
		// Generate a certified POU folder (C$<root POU name>$<stripped MD5 of a random UUID>)
		byte[] md5 = MD5Calculator.toMD5(UUID.randomUUID().toString());
		// A fresh random UUID per call means the folder name differs between restores even when
		// the same root is restored again.
		String md5val = MD5Calculator.toHexString(md5);
		md5val = MD5Calculator.stripCRC(md5val);
		StringBuilder certPOUFolder = new StringBuilder("C") //$NON-NLS-1$
				.append("$").append(rootPOU.getName()) //$NON-NLS-1$
				.append("$").append(md5val); //$NON-NLS-1$
		// The certified folder is placed next to the root's current folder, and the root is moved
		// before its dependents so that getFolder on the root returns its folder when those
		// destinations are built.
		IPath newCertifiedDestination = rootPOU.getFolder().getFullPath().removeLastSegments(1)
				.append(certPOUFolder.toString());
		// First move the certified root POU
		ModelUtil.handleFolderMove(rootPOU, newCertifiedDestination, Collections.singleton(rootPOU),
				ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);

		for (POU prog : dependentPOUs) {
			Program program = (Program) prog;
			// The container of every dependent is recorded, including the root if it appears in
			// the set, so that all of them are refreshed at the end.
			containersForUpdate.add((PBaseObject) prog.eContainer());
			if (!prog.equals(rootPOU)) {
				ProtectionStatus status = program.getPouProtectionProperty().getProtectionStatus();
				if (status == ProtectionStatus.READ_CERTIFY) {
					// Set hidden for all calling certified pous
					IEC1131TEDUtils.setHiddenAttribute(prog, true);
					// Save resource (file) after updating hidden attribute
					PlatformLogicPlugin.getProjectManager().saveResourceOf(prog);
					// Certified dependents get the folder name built by POUController and are
					// nested inside the root's folder, while hidden is set and saved first so that
					// the moved files carry the hidden attribute.
					String pouFoldername = POUController.buildFolderName(prog, prog.getName());
					IPath destination = rootPOU.getFolder().getFullPath().append(pouFoldername);
					ModelUtil.handleFolderMove(prog, destination, Collections.singleton(prog),
							ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);
				} else {
					// Non-certified dependents of a certified root always receive the "W$" prefix,
					// whatever their own protection status is.
					StringBuilder folderName = new StringBuilder();
					folderName.append("W"); //$NON-NLS-1$
					folderName.append("$"); //$NON-NLS-1$
					folderName.append(prog.getName());

					IPath destination = prog.getFolder().getFullPath().removeLastSegments(1)
							.append(folderName.toString());
					ModelUtil.handleFolderMove(prog, destination, Collections.singleton(prog),
							ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);
				}
			}
		}

		// refresh containers for source code updates from disk
		ACommonProtectionController.updateContainers(containersForUpdate);
	}

	/**
	 * Moves a single POU to newDestination and refreshes the container it had before the move, so
	 * its source is reloaded from disk.
	 */
	private void moveProtectedPOU(POU newPOU, IPath newDestination) {
		HashSet<PBaseObject> containersForUpdate = new HashSet<>();
		containersForUpdate.add((PBaseObject) newPOU.eContainer());
		ModelUtil.handleFolderMove(newPOU, newDestination, Collections.singleton(newPOU),
				ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);

		ACommonProtectionController.updateContainers(containersForUpdate);
	}

	/**
	 * This method appends the POUs of the project and their associated data to
	 * the given backup document
	 *
	 * @param rootPOUs
	 * @param dependentPOUs
	 * @param document
	 * @return The given document with the appended POUs
	 */
	public Document writeToBackupFile(Set<POU> rootPOUs, Set<POU> dependentPOUs, Document document) {

		// Appends a second POU_TO_RESTORE element under the existing document root, filled by the
		// private writer with extensions enabled. The element is wrapped in a DocumentFragment
		// before appending. Because this appended element comes after the outer root, restore
		// passes the outer root, not this one, to the extensions.
		DocumentFragment fragment = document.createDocumentFragment();
		Element root = document.getDocumentElement();
		// create the root pas model element
		Element pouElement = document.createElement(POU_TO_RESTORE);
		// Here dependentPOUs is the collection that is written, and rootPOUs only sets the
		// ROOT_POU flags. So a root missing from dependentPOUs is not written at all.
		writeToFileForBackup(dependentPOUs, rootPOUs, true, document, pouElement);
		fragment.appendChild(pouElement);
		root.appendChild(fragment);

		return document;
	}

	/**
	 * Converts the given {@code Date} to a {@code String}.
	 *
	 * @param date
	 *            The {@code Date} that must be converted to a String.
	 * @return The converted {@code String}.
	 */
	private String convertToString(Date date) {
		// Uses the EMF EDate text form, not DATE_FORMAT, so these values are read back only by
		// createFromString.
		return ECORE_FACTORY.convertToString(E_DATE, date);
	}

	/**
	 * Creates an {@code Date} object for the given literal, which is a
	 * {@code String} representation.
	 *
	 * @param literalValue
	 *            The literal, which is a {@code String} representation.
	 * @return The created {@code Date} object.
	 */
	private Date createFromString(String literalValue) {
		// The factory result is cast to Date, and a value the factory cannot parse is passed on to
		// the caller rather than handled here.
		return (Date) ECORE_FACTORY.createFromString(E_DATE, literalValue);
	}

	/**
	 * This enum defines the XML attributes of the certify properties of the POU.
	 */
	private enum CertifyPropertyXMLAttributes {
		/**
		 * Each constant's name is used as an attribute name in the backup file, so renaming one
		 * breaks the reading of existing files.
		 */
		CP_CERTIFIED_BY,
		CP_COMPANY_NAME,
		CP_DATE_CERTIFICATION,
		CP_CERTIFY_AUTHORITY,
		CP_CERTIFICATE_NUMBER,
		CP_JUSTIFICATION
	}

	/**
	 * This enum defines the XML attributes of the protection properties of the POU.
	 */
	private enum PouProtectionXMLAttributes {
		/**
		 * These names are used as attribute names by both the writer and the readers, so they must
		 * stay unchanged for existing backups to restore.
		 */
		PP_PROTECTED_BY,
		PP_PROTECTED_ON_DATE,
		PP_PROTECTION_STATUS,
		PP_CRC_NUMBER
	}

}
