/*
 * Computes MD5 digests that tell whether a POU or a type has changed, and keeps no state. getCrc
 * finds the element's project object through a depth-first search by id and hashes the text that
 * getSource builds from its sections. An element not found in the project falls back to the hex
 * CRC the library manager stores under its declared name. getHexCrc XORs together the local CRCs
 * of the type elements a POU uses, so the result does not depend on set order, and hashes that
 * value with the POU's own CRC.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.logic.astvisitors.HierCRCDependentTypesCollector;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * The CRCs (MD5) of POUs: the local CRC over a POU's stored source (declaration and code, comments
 * and layout left out), the CRC of a POU type (its source and the user types it uses), the CRCs a
 * library keeps for its POUs, and the XOR by which CRCs are combined regardless of order.
 */
public class POUCRCUtils {

	private static final String VAR_SECTION = "VAR_SECTION";
	private static final String CODE_SECTION = "CODE_SECTION";
	private static final String TYPE_SECTION = "TYPE_SECTION";
	/**
	 * Sections are joined only between one another: VAR_SECTION then CODE_SECTION gives the
	 * variable text, a newline, then the code text, with no trailing separator.
	 */
	private static final String SECTION_SEPARATOR = "\n";

	/**
	 * The local CRC of a POU or type element: the MD5 of its source. An element that is no POU of
	 * the project (a library POU) gives the CRC its library keeps, or null.
	 * 
	 * @param editorSections the sections to take, null for the POU's own (type section of type
	 *            definitions, else variable and code section)
	 */
	public static byte[] getCrc(PElem elem, Project project, List<String> editorSections)
			throws NoSuchAlgorithmException, DigestException {
		if (elem == null || project == null) {
			return null;
		}
		// The project tree is searched by the parse element's id, so the element and its project
		// object must carry the same id.
		PBaseObject pou = findById(project, elem.getId());
		if (pou instanceof HalPouSource) {
			HalPouSource source = (HalPouSource) pou;
			List<String> sections = editorSections != null ? editorSections : getEditorSections(source);
			return MD5Calculator.calculateMD5(getSource(source, sections, project));
		}
		// Anything not found as a HalPouSource, including an id absent from the project, is looked
		// up by its declared name in the libraries.
		String name = getElementName(elem);
		return name == null ? null : getLibraryPouCRC(name, project);
	}

	/**
	 * The CRC of the POU type as hex: the POU's local CRC combined with the CRCs of the user types
	 * it depends on; for a library POU the CRC its library keeps. Empty when there is none.
	 */
	public static String getHexCrc(PElem pou, Project project) {
		try {
			byte[] crc = getCrc(pou, project, null);
			if (crc == null) {
				return "";
			}
			// The CRCs of the types' containing elements are folded in, not of the types alone, so
			// an element defining a type contributes its whole local CRC.
			HierCRCDependentTypesCollector collector = new HierCRCDependentTypesCollector(pou);
			pou.apply(collector);
			Set<IType> types = collector.getTypes();
			byte[] typesCrc = null;
			if (types != null) {
				for (IType type : types) {
					PElem typeElem = Utilities.getContainingElem(type.getNode());
					// The POU's own element is skipped because its source is already in crc.
					if (typeElem != null && typeElem != pou) {
						// XOR folding makes the result independent of the set's iteration order,
						// and a type element with no CRC leaves the fold unchanged.
						typesCrc = xor(typesCrc, getCrc(typeElem, project, null));
					}
				}
			}
			// The final value comes from MD5Calculator over both byte arrays and is then rendered
			// as hex.
			return MD5Calculator.toHexString(MD5Calculator.calculateMD5(crc, typesCrc));
		} catch (NoSuchAlgorithmException | DigestException e) {
			// The checked digest exceptions become one unchecked exception, so callers of
			// getHexCrc need not handle them.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the name the element declares (POU or type element), null when it has none
	 */
	public static String getElementName(PElem elem) {
		PouNameGetter nameGetter = new PouNameGetter();
		elem.apply(nameGetter);
		return nameGetter.getName();
	}

	/**
	 * @return the hierarchical CRC the project's library keeps for the POU of that name, null when
	 *         no library holds it
	 */
	public static byte[] getLibraryPouCRC(String pouName, Project project)
			throws NoSuchAlgorithmException, DigestException {
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(project);
		if (astCntrl == null || astCntrl.getLibManager() == null) {
			return null;
		}
		return toBytes(astCntrl.getLibManager().getCRC(pouName));
	}

	/**
	 * @return the code CRC the project's library keeps for the POU of that name, null when no
	 *         library holds it
	 */
	public static byte[] getLibMd5(String pouName, Project project) throws NoSuchAlgorithmException, DigestException {
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(project);
		if (astCntrl == null || astCntrl.getLibManager() == null) {
			return null;
		}
		// Unlike getLibraryPouCRC, this asks the library manager's getCRCForPou, so the two can
		// differ for the same POU.
		return toBytes(astCntrl.getLibManager().getCRCForPou(pouName));
	}

	private static byte[] toBytes(String hexCrc) {
		if (hexCrc == null || hexCrc.isEmpty()) {
			return null;
		}
		return MD5Calculator.hexToBytes(hexCrc);
	}

	/**
	 * The source a POU's CRC is taken over: the given sections as stored (decrypted for protected
	 * POUs), textual ones without comments and with white space made single blanks, one per line.
	 */
	public static String getSource(HalPouSource pou, List<String> editorSections, Project project) {
		StringBuilder source = new StringBuilder();
		for (String section : editorSections) {
			// Code and global sections come from the code loader; every other section comes from
			// the variable loader.
			String text = CODE_SECTION.equals(section) || "GLOBAL_SECTION".equals(section)
					? HalPouSourceUtils.loadPouCodeContents(pou, section, project)
					: HalPouSourceUtils.loadPouVarContents(pou, section, project);
			// Code sections of LD and SFC POUs are taken as loaded, without normalising; all other
			// sections are normalised first.
			if (!isDiagram(pou, section)) {
				text = HalPouSourceUtils.normaliseSource(text);
			}
			if (source.length() > 0) {
				source.append(SECTION_SEPARATOR);
			}
			source.append(text);
		}
		return source.toString();
	}

	private static boolean isDiagram(HalPouSource pou, String section) {
		return CODE_SECTION.equals(section)
				&& (pou.getLanguage() == POULanguage.LD || pou.getLanguage() == POULanguage.SFC);
	}

	/**
	 * Type definitions hash only their type section. Every other POU hashes its variable section
	 * then its code section, so that order is part of the CRC.
	 */
	private static List<String> getEditorSections(HalPouSource pou) {
		if (pou instanceof TypeDefinitions) {
			return Collections.singletonList(TYPE_SECTION);
		}
		return new ArrayList<String>(Arrays.asList(VAR_SECTION, CODE_SECTION));
	}

	/**
	 * Depth-first pre-order search: a child is tested before its descendants and before later
	 * siblings, and the first match wins.
	 */
	private static PBaseObject findById(PBaseObject parent, String id) {
		EList<PBaseObject> children = parent.getChildren();
		if (children == null) {
			return null;
		}
		for (PBaseObject child : children) {
			if (id.equals(child.getId())) {
				return child;
			}
			PBaseObject found = findById(child, id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Byte-wise XOR; a null side leaves the other unchanged, so CRCs can be folded in from null.
	 */
	public static byte[] xor(byte[] first, byte[] second) {
		if (first == null) {
			return second;
		}
		if (second == null) {
			return first;
		}
		// The result is as long as the longer input, and bytes past the shorter one are copied
		// unchanged. Example: {0x0F, 0xF0, 0x11} and {0xFF} give {0xF0, 0xF0, 0x11}; cloning
		// leaves both inputs untouched.
		byte[] longer = first.length >= second.length ? first : second;
		byte[] shorter = longer == first ? second : first;
		byte[] result = longer.clone();
		for (int i = 0; i < shorter.length; i++) {
			result[i] ^= shorter[i];
		}
		return result;
	}
}
