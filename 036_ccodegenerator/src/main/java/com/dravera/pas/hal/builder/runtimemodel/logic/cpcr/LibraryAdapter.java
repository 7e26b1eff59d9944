/*
 * Answers the SSP compiler's library lookups from the project's LibraryManager. getSource finds a
 * POU's text by trying ST, then IL, then the manager's adapter. It wraps that text either as a
 * TYPE document or as declaration and body split by PouSplitter.
 * getNamedPouAndAllNamedReferencedPous names the POUs the compiler must then fetch by source.
 * Binaries are never offered, and a null manager makes every lookup return null.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import com.dravera.pas.hal.PouSplitter;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The libraries of the project as the SSP compiler asks for them: the library POUs and data types
 * the compiled POUs use, by their source (the libraries hold no precompiled code).
 */
class LibraryAdapter implements ILibAdapter {

	/** The project's library manager, null when the project has no AST. */
	private final LibraryManager _libManager;

	LibraryAdapter(LibraryManager libManager) {
		_libManager = libManager;
	}

	@Override
	public ISourceDocument getSource(String pouName, EChannelIDs channelId) {
		if (_libManager == null) {
			return null;
		}
		EDocumentType type = EDocumentType.ST_DOCUMENT;
		String source = _libManager.getSourceForPouWithName(EDocumentType.ST_DOCUMENT, pouName);
		if (source == null) {
			type = EDocumentType.IL_DOCUMENT;
			source = _libManager.getSourceForPouWithName(EDocumentType.IL_DOCUMENT, pouName);
		}
		if (source == null) {
			// Source from the manager's adapter is always treated as ST.
			type = EDocumentType.ST_DOCUMENT;
			source = _libManager.getSourceFromLibraryManagerAdapter(pouName);
		}
		if (source == null) {
			return null;
		}
		// After trimming and upper-casing, text such as " type S1 ..." starts with TYPE and
		// becomes a single TYPE document whichever language it was found in. Locale.ROOT keeps the
		// casing independent of the default locale.
		if (source.trim().toUpperCase(Locale.ROOT).startsWith("TYPE")) { //$NON-NLS-1$
			return new TextDocument(pouName, EDocumentType.TYPE, source);
		}
		List<String> parts = new PouSplitter().splitPOU(source);
		// parts.get(1) needs the split to produce at least two parts, which are passed on as the
		// declaration text and then the body text.
		return new TextDocument(pouName, type, parts.get(0), parts.get(1));
	}

	@Override
	public IBinaryCodeListing getBinaries(String pouName) {
		return null;
	}

	@Override
	public Collection<String> getNamedPouAndAllNamedReferencedPous(String pouName) {
		// A library element's own POU list is returned when the manager has one. Otherwise the
		// name alone is returned if it is a library POU, and null is returned when it is neither.
		if (_libManager == null) {
			return null;
		}
		List<String> pous = _libManager.getPousForLibraryElement(pouName);
		if (pous != null) {
			return pous;
		}
		if (_libManager.getPouElemByName(pouName) != null) {
			return Collections.singletonList(pouName);
		}
		return null;
	}
}
