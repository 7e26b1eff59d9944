/*
 * Static helpers shared by the body, header and type generators. One registers a document's texts
 * with a Sources collection under names derived from the POU name. One walks the AST to find the
 * element of a named POU, and one joins the generated file texts whose names end in a given
 * suffix. The generators run the lookup first and the joiner after applying their visitor.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import java.util.Collection;
import java.util.Map;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

/**
 * Helpers of the generators: the HAL sources of the compiler's documents (a document brings its
 * declarations and its code as two texts) and the lookup of a POU in the AST.
 */
public final class GeneratorUtils {

	/**
	 * Appended to the POU name, so the declarations of a POU Motor are registered as
	 * Motor_VAR_SECTION and its IL or ST code as Motor_CODE_SECTION.
	 */
	private static final String VAR_SECTION = "_VAR_SECTION"; //$NON-NLS-1$
	private static final String CODE_SECTION = "_CODE_SECTION"; //$NON-NLS-1$

	private GeneratorUtils() {
	}

	/** Adds the texts of a document to the sources, under the given POU name. */
	public static void addSplitSource(ISourceDocument source, String pouName, Sources sources) {
		EDocumentType type = source.getDocumentType();
		// A TYPE document has no code part: only its declaration text is added, under the bare
		// name and with the TYPE parser.
		if (type == EDocumentType.TYPE) {
			sources.addSource(pouName, ParserType.TYPE, source.getVarContents());
			return;
		}
		sources.addSource(pouName + VAR_SECTION, ParserType.VAR, source.getVarContents());
		// A document that is neither IL nor ST keeps only its VAR section.
		if (type == EDocumentType.IL_DOCUMENT) {
			sources.addSource(pouName + CODE_SECTION, ParserType.IL, source.getCodeContents());
		} else if (type == EDocumentType.ST_DOCUMENT) {
			sources.addSource(pouName + CODE_SECTION, ParserType.ST, source.getCodeContents());
		}
	}

	/** The sources of all documents, each under its name. */
	public static Sources addSplitSource(Collection<ISourceDocument> documents) {
		Sources sources = new Sources();
		for (ISourceDocument document : documents) {
			addSplitSource(document, document.getName(), sources);
		}
		return sources;
	}

	/** The element of the named POU (or type block) in the AST, null when it is not there. */
	public static PElem getPouElem(AstController astController, String pouName) {
		NamedPouGetter getter = new NamedPouGetter(pouName);
		astController.apply(getter);
		return getter.getNamedPouAsElem();
	}

	/** The text of the generated file with the given suffix (".c", ".h"), "" when none was made. */
	public static String getSource(Map<String, SourceCreatorController> sources, String suffix) {
		StringBuilder result = new StringBuilder();
		for (Map.Entry<String, SourceCreatorController> entry : sources.entrySet()) {
			// Every entry whose name ends with the suffix is appended, in the map's iteration
			// order, so several matches are simply concatenated.
			if (entry.getKey().endsWith(suffix)) {
				result.append(entry.getValue().getSource());
			}
		}
		return result.toString();
	}
}
