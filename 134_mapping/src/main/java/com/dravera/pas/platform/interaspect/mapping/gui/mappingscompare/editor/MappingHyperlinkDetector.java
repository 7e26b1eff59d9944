/*
 * Turns the mouse position in a mapping compare document into a link over one side of a mapping
 * line. It expects the layout that MappingsCompareUtilities.getMappingContents writes: a mapping
 * type display name as a header line, followed by left=right lines. Header lines, lines without
 * the separator, lines with no header above them and documents that match neither compare side
 * give no link. Otherwise the line is split at its first separator and a single MappingHyperlink
 * is returned for the side under the cursor.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.editor;

import com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.MappingsCompareItem;
import com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.MappingsCompareUtilities;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;

/**
 * Class for hyper link detection in mapping compare viewer.
 */
public class MappingHyperlinkDetector implements IHyperlinkDetector {
	/**
	 * Compare input whose left and right items are matched against the viewer's document to find
	 * the project.
	 */
	private ICompareInput input;

	public MappingHyperlinkDetector(ICompareInput input) {
		this.input = input;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.text.hyperlink.IHyperlinkDetector#detectHyperlinks(org.eclipse.jface.text.ITextViewer, org.eclipse.jface.text.IRegion, boolean)
	 */
	@Override
	public IHyperlink[] detectHyperlinks(ITextViewer textViewer, IRegion region, boolean canShowMultipleHyperlinks) {

		// this region is the region under the mouse cursor
		if (region == null || textViewer == null) {
			return null;
		}
		IDocument document = textViewer.getDocument();
		if (document == null) {
			return null;
		}
		// the line where the mouse cursor is over
		IRegion lineInfo;
		String line;
		try {
			lineInfo = document.getLineInformationOfOffset(region.getOffset());
			line = document.get(lineInfo.getOffset(), lineInfo.getLength());
		} catch (BadLocationException e) {
			return null;
		}
		// no text
		if (line.isEmpty()) {
			return null;
		}
		// A line that getByDisplayName recognizes as a header is never a link itself.
		MappingType containsMappingType = MappingType.getByDisplayName(line);
		if (containsMappingType != null) {
			return null;
		}
		// search backward for a mapping type
		MappingType getMappingType = getMappingType(document, region);
		if (getMappingType == null) {
			return null;
		}
		// find the index of the separator
		int eqIndex = line.indexOf(MappingsCompareUtilities.FIELD_SEPARATOR);
		if (eqIndex < 0) {
			// no separator found
			return null;
		}
		IPasProject project = getProject(document);
		if (project == null) {
			return null;
		}
		// check which part of the mapping was selected
		boolean left = region.getOffset() < lineInfo.getOffset() + eqIndex;
		String text = left
				? line.substring(0, eqIndex)
				: line.substring(eqIndex + 1);
		int offset = lineInfo.getOffset() + (left ? 0 : eqIndex + 1);
		IRegion linkRegion = new Region(offset, text.length());

		return new IHyperlink[] { new MappingHyperlink(linkRegion, text, getMappingType, project, left) };
	}

	/**
	 * Returns the project of the compare item whose full string contents equal the document text,
	 * checking left before right, so identical contents on both sides yield the left project. It
	 * returns null if neither side matches or neither is a MappingsCompareItem.
	 */
	private IPasProject getProject(IDocument document) {
		// find project by comparing left and right content with document content
		ITypedElement left = input.getLeft();
		if (left instanceof MappingsCompareItem) {
			MappingsCompareItem item = (MappingsCompareItem)left;
			if (item.getStringContents().equals(document.get())) {
				return item.getProject();
			}
		}
		ITypedElement right = input.getRight();
		if (right instanceof MappingsCompareItem) {
			MappingsCompareItem item = (MappingsCompareItem)right;
			if (item.getStringContents().equals(document.get())) {
				return item.getProject();
			}
		}
		return null;
	}

	/**
	 * search backward for a mapping type
	 */
	private MappingType getMappingType(IDocument document, IRegion region) {
		try {
			int lineOfOffset = document.getLineOfOffset(region.getOffset());
			// Scans from the line above the cursor toward the top, so the nearest header wins; a
			// bad location ends the scan and yields null.
			for (int i = lineOfOffset - 1; i >= 0; i--) {
				IRegion lineInformation = document.getLineInformation(i);
				String line = document.get(lineInformation.getOffset(), lineInformation.getLength());
				MappingType mappingType = MappingType.getByDisplayName(line);
				if (mappingType != null) {
					return mappingType;
				}
			}
		} catch (BadLocationException e) {
			// no link
		}
		return null;
	}
}
