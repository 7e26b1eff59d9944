/*
 * Reads the section files of a POU from the POU's folder and returns them as plain text.
 * loadPouVarContents and loadPouCodeContents both go through loadSection, which picks the file and
 * then takes one of two paths for protected POUs: whole-file AES decryption for LD and SFC code
 * sections, or hex decryption of the text for every other section. loadLDPouContents builds on
 * this: it parses the decrypted diagram with getLadderDiagramFromXMIString and hands it to
 * LDToILGenerator. Every method is static, and the only shared state is the logger, which is
 * created on first use.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.SFCStepJumpNameIdGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.xmi.impl.LDXMIResourceImpl;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMILoadImpl;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceWithOptions;
import com.dravera.pas.platform.core.xmi.impl.SFCXMIFactoryImpl;
import com.dravera.pas.platform.model.Project;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Reads the stored sources of a POU (its section files in the POU's folder) as the builder and the
 * CRC need them: as they are in the file, decrypted for protected POUs, with comments removed,
 * and turns stored LD and SFC diagrams (XMI) back into their models.
 */
public class HalPouSourceUtils {

	/** An IEC comment "(* ... *)" or a pragma "{ ... }", over several lines too. */
	public static final Pattern PATTERN_COMMENT_AND_PRAGMA = Pattern.compile("\\(\\*.*?\\*\\)|\\{.*?\\}",
			Pattern.DOTALL);

	/**
	 * Applied after the comments have been replaced, so that "A (* c *)\n  B" becomes "A   \n  B"
	 * first and then "A B".
	 */
	private static final Pattern PATTERN_WHITESPACE = Pattern.compile("\\s+");

	/**
	 * These names let isDiagramFile tell declaration sections from code sections;
	 * loadLDPouContents also passes VAR_SECTION when it reads the declaration.
	 */
	private static final String VAR_SECTION = "VAR_SECTION";
	private static final String TYPE_SECTION = "TYPE_SECTION";

	/**
	 * Left null until getLogger first fetches it from the platform plugin.
	 */
	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(HalPouSourceUtils.class);
		}
		return logger;
	}

	/**
	 * The source without its comments and pragmas and with every run of white space made one
	 * blank, so that only changes of the code change a checksum taken over it.
	 */
	public static String normaliseSource(String source) {
		// Null in gives null out, so callers can pass a section that was never read.
		if (source == null) {
			return null;
		}
		// Replacing with a blank rather than with nothing keeps the tokens on either side apart:
		// "A(*c*)B" gives "A B", not "AB".
		String noComments = PATTERN_COMMENT_AND_PRAGMA.matcher(source).replaceAll(" ");
		// The trim drops the blank that a leading or trailing comment leaves behind, so "(* x *)
		// A" gives "A".
		return PATTERN_WHITESPACE.matcher(noComments).replaceAll(" ").trim();
	}

	/**
	 * Appends the contents of a section file, as they are in the file (encrypted for protected
	 * POUs), to the buffer. A missing or unreadable file adds nothing and is logged.
	 * 
	 * @param id the id of the POU the file belongs to
	 * @param sectionName the editor section the file holds
	 * @return the buffer's text
	 */
	public static String loadFileContents(String id, String sectionName, IFile file, StringBuffer contents) {
		// A null file (the POU has no folder) and a file that does not exist are both only logged;
		// the buffer comes back unchanged.
		if (file == null || !file.exists()) {
			getLogger().error(new StringBuilder("No ").append(sectionName).append(" file of POU ").append(id)
					.toString());
			return contents.toString();
		}
		try {
			// The catch covers both getContents failing and the read failing; either is logged
			// twice and adds nothing to the buffer.
			contents.append(FileDirectoryManager.readInputStreamAndConvertToString(file.getContents(), file));
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(new StringBuilder("Failed to read the ").append(sectionName).append(" file of POU ")
					.append(id).toString(), e);
		}
		// Returns the whole buffer, so text the caller appended earlier is included in the result.
		return contents.toString();
	}

	/**
	 * The declaration part of the POU (the variable section, or the type section of type
	 * definitions), decrypted when the POU is protected.
	 */
	public static String loadPouVarContents(HalPouSource pou, String sectionName, Project project) {
		// Reads through loadSection, using the declaration file location that the POU records.
		return loadSection(pou, sectionName, pou.getVarFileLocation());
	}

	/**
	 * The code part of a textual POU (IL, ST), decrypted when the POU is protected.
	 */
	public static String loadPouCodeContents(HalPouSource pou, String sectionName, Project project) {
		// Reads through loadSection, using the source file location that the POU records; for an
		// LD or SFC POU this is the diagram's XMI.
		return loadSection(pou, sectionName, pou.getSourceFileLocation());
	}

	/**
	 * The plain text of a section file of the POU: the file named by the location the POU records,
	 * or else the file of the section's short name ("VS.pou", "CS.pou", ...).
	 */
	private static String loadSection(HalPouSource pou, String sectionName, String location) {
		// Null when the POU has no folder.
		IFile file = getSectionFile(pou, sectionName, location);
		// A protected diagram file is AES-encrypted as a whole rather than stored as hex text, so
		// it is decrypted by stream. The existence check sends a missing file down to
		// loadFileContents, where it is only logged and yields empty text instead of an exception.
		if (isProtected(pou) && file != null && file.exists() && isDiagramFile(pou, sectionName)) {
			return loadDecryptedXMI(file);
		}
		// A fresh buffer, so that the result holds only this file.
		String contents = loadFileContents(pou.getId(), sectionName, file, new StringBuffer());
		// Empty text, whether from a missing or an empty file, is not decrypted. A text that does
		// not decrypt, unlike a missing file, stops the caller with an IllegalStateException.
		if (isProtected(pou) && !contents.isEmpty()) {
			try {
				contents = EncryptionCalculator.getInstance().decryptToStringFromHex(contents);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				throw new IllegalStateException("Cannot decrypt the " + sectionName + " of " + pou.getName(), e);
			}
		}
		return contents;
	}

	private static IFile getSectionFile(HalPouSource pou, String sectionName, String location) {
		IFolder folder = pou.getFolder();
		if (folder == null) {
			return null;
		}
		// With no recorded location, the file is named after the section, for example CODE_SECTION
		// gives "CS.pou".
		if (location == null || location.isEmpty()) {
			location = getSectionShortName(sectionName) + ".pou";
		}
		return folder.getFile(location);
	}

	/** VAR_SECTION gives VS, CODE_SECTION CS, GLOBAL_SECTION GS, TYPE_SECTION TS. */
	private static String getSectionShortName(String sectionName) {
		// Takes the first letter and the letter after the first underscore: "GLOBAL_SECTION" has
		// its underscore at index 6, which gives "GS". A name with no underscore, or one starting
		// with it, is returned whole; a name ending in its only underscore makes charAt throw
		// StringIndexOutOfBoundsException.
		int underscore = sectionName.indexOf('_');
		if (underscore < 1) {
			return sectionName;
		}
		return new StringBuilder().append(sectionName.charAt(0)).append(sectionName.charAt(underscore + 1))
				.toString();
	}

	private static boolean isDiagramFile(HalPouSource pou, String sectionName) {
		// Declaration and type sections are text in every language; only the code sections of LD
		// and SFC POUs are diagram files.
		boolean declaration = VAR_SECTION.equals(sectionName) || TYPE_SECTION.equals(sectionName);
		return !declaration && (pou.getLanguage() == POULanguage.LD || pou.getLanguage() == POULanguage.SFC);
	}

	/** READ and READ_CERTIFY POUs are stored encrypted. */
	static boolean isProtected(HalPouSource pou) {
		// A POU without a protection property counts as unprotected, as does every status other
		// than READ and READ_CERTIFY.
		POUProtectionProperty property = pou.getPouProtectionProperty();
		if (property == null) {
			return false;
		}
		ProtectionStatus status = property.getProtectionStatus();
		return status == ProtectionStatus.READ || status == ProtectionStatus.READ_CERTIFY;
	}

	/** An AES encrypted diagram file (XMI) read as plain text. */
	static String loadDecryptedXMI(IFile file) {
		// Decrypts the file's stream with the platform's XMI encryption key; try-with-resources
		// closes the decrypted stream on both success and failure. Any failure becomes an
		// IllegalStateException that names the file's path.
		try (InputStream in = new AESCipherImpl(PlatformXMIResourceWithOptions.getEncryptionKey())
				.decrypt(file.getContents())) {
			return FileDirectoryManager.readInputStreamAndConvertToString(in, file);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new IllegalStateException("Cannot decrypt " + file.getFullPath(), e);
		}
	}

	/**
	 * The LD POU compiled for online change: its declaration and, generated from the diagram, its
	 * IL code for channel A and, when asked, channel B; pouMappings gets the generated IL line of
	 * each rung.
	 */
	public static GeneratedPouContents loadLDPouContents(HalPouSource pou, Project project, boolean includeChB,
			Map<String, HashMap<Integer, Integer>> pouMappings) {
		// The declaration is text in every language, so it is read and, for a protected POU,
		// hex-decrypted.
		String varContents = loadPouVarContents(pou, VAR_SECTION, project);
		// For a protected POU this yields the AES-decrypted XMI; otherwise it yields the file's
		// text as stored.
		String xmi = loadSection(pou, "CODE_SECTION", pou.getSourceFileLocation());
		LadderDiagram diagram = getLadderDiagramFromXMIString(xmi);
		// A blank, unreadable or diagram-free code section all arrive here as null and stop the
		// build of this POU.
		if (diagram == null) {
			throw new IllegalStateException("No ladder diagram in " + pou.getName());
		}
		// The end keyword is taken from the declaration, so the IL closes the same kind of POU
		// that the declaration opens. The generator fills pouMappings as it goes.
		String ilCode = new LDToILGenerator(getEndKeyword(varContents)).generate(diagram, pouMappings);
		return includeChB ? new GeneratedPouContents(varContents, ilCode, varContents, ilCode)
				: new GeneratedPouContents(varContents, ilCode, null, null);
	}

	/** The keyword that ends the POU whose declaration this is. */
	private static String getEndKeyword(String varContents) {
		// Normalising first keeps a leading comment or blank lines from hiding the keyword.
		// FUNCTION_BLOCK has to be tested before FUNCTION because it starts with it:
		// "FUNCTION_BLOCK FB1 ..." gives END_FUNCTION_BLOCK. A null or unrecognised declaration
		// gives END_PROGRAM.
		String head = varContents == null ? "" : normaliseSource(varContents).toUpperCase();
		if (head.startsWith("FUNCTION_BLOCK")) {
			return "END_FUNCTION_BLOCK";
		} else if (head.startsWith("FUNCTION")) {
			return "END_FUNCTION";
		}
		return "END_PROGRAM";
	}

	/**
	 * @return the ladder diagram of a stored LD code section, or null when the text holds none or
	 *         cannot be read
	 */
	public static LadderDiagram getLadderDiagramFromXMIString(String xmi) {
		// Touching the package's eINSTANCE initialises and registers the LD metamodel before the
		// resource parses any element of it.
		LldPackage.eINSTANCE.getNsURI();
		// The URI only names the in-memory resource; the content comes from the string's bytes.
		return getModelFromXMIString(xmi, new LDXMIResourceImpl(URI.createURI("ladder.pou")), LadderDiagram.class);
	}

	/**
	 * @return the SFC diagram of a stored SFC code section, or null when the text holds none or
	 *         cannot be read
	 */
	public static SFCDiagram getSFCDiagramFromXMIString(String xmi) {
		// Initialises the SFC metamodel for the same reason as the LD one above.
		SfcPackage.eINSTANCE.getNsURI();
		return getModelFromXMIString(xmi, new SFCXMIFactoryImpl().createResource(URI.createURI("sfc.pou")),
				SFCDiagram.class);
	}

	private static <T> T getModelFromXMIString(String xmi, Resource resource, Class<T> modelClass) {
		// A null or blank text returns before the resource is touched.
		if (xmi == null || xmi.trim().isEmpty()) {
			return null;
		}
		Map<Object, Object> options = new HashMap<Object, Object>();
		// UTF-8 here matches the encoding used below to turn the string into bytes.
		options.put(XMLResource.OPTION_ENCODING, StandardCharsets.UTF_8.name());
		// the text is not a file of the project: there is no stored CRC to check it against
		options.put(PlatformXMILoadImpl.CHECK_CRC, Boolean.FALSE);
		try {
			resource.load(new ByteArrayInputStream(xmi.getBytes(StandardCharsets.UTF_8)), options);
		} catch (IOException e) {
			// A parse failure is logged and reported as null, the same as an empty text.
			ExceptionLogger.logException(e);
			return null;
		}
		// Returns the first root of the asked-for type; other roots of the resource are skipped.
		for (EObject content : resource.getContents()) {
			if (modelClass.isInstance(content)) {
				return modelClass.cast(content);
			}
		}
		return null;
	}

	/**
	 * The version CRC of a POU type as the controller keeps it: the last four hex digits of the
	 * POU's CRC as a number.
	 */
	public static long getOCVerCRC(String crc) {
		// Takes the last four digits, upper-cased, when there are more than four, and takes
		// exactly four as they are: "1A2B3C4D" gives "3C4D", which is 15437. A null or shorter CRC
		// leaves the string empty, and parseLong then throws NumberFormatException.
		String retCRC = "";
		if (crc != null && crc.length() > 4) {
			retCRC = crc.substring(crc.length() - 4).toUpperCase();
		} else if (crc != null && crc.length() == 4) {
			retCRC = crc;
		}
		return Long.parseLong(retCRC, 16);
	}

	/**
	 * @return the ids of the steps and jumps of the SFC POU mapped to their names, empty when the
	 *         project's syntax tree has no such POU
	 */
	public static Map<String, String> getSfcStepJumpIdName(String pouId, Project project) {
		// Uses the project's syntax tree; having no controller and having no element with this id
		// both give the empty map.
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(project);
		PElem pou = astCntrl == null ? null : astCntrl.getElemById(pouId);
		if (pou == null) {
			return Collections.emptyMap();
		}
		SFCStepJumpNameIdGetter getter = new SFCStepJumpNameIdGetter();
		// The visitor walks the POU's syntax tree and collects the steps and jumps, and its map is
		// returned.
		pou.apply(getter);
		return getter.getStepIdToNameMap();
	}
}
