package com.dravera.pas.iec1131.report.eventhandler;

import com.dravera.pas.iec1131.gui.editor.ld.layout.GridNodeOrderGenerator;
import com.dravera.pas.iec1131.gui.editor.ld.layout.OrderedNodeIdentifierProvider;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.report.common.ReportUtils;
import com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.TextItemEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * The LDNoteTableEventHandler is responsible for generating an HTML table containing note descriptions and note association
 * information for a given ladder POU. The emitted HTML is intended to be formatted using XHTML markers (i.e. 'br', 'p', div' etc).
 */
public class LDNoteTableEventHandler extends TextItemEventAdapter {

	/*
	 * The enumeration of the column type declarations; {@code #getRelativeWidth()} and {@code #getLabel()} are used to construct the
	 * report table.
	 */
	private enum LDNotesReportColumnType {
		/**
		 * Relative widths are used as colspans; the title row spans their sum, 1 + 1 + 7 = 9
		 * columns.
		 */
		RUNG_NUMBER(ResourceMessages.LD_Notes_ProjectReportColumn1,1),
		ELEMENT_INDEX(ResourceMessages.LD_Notes_ProjectReportColumn2,1),
		COMMENT_TEXT(ResourceMessages.LD_Notes_ProjectReportColumn3,7);

		private String _label;
		private int _relativeWidth;

		LDNotesReportColumnType(String label, int relativeWidth){
			_label = label;
			_relativeWidth = relativeWidth;
		}

		/**
		 * @return the relative width of this column
		 */
		public int getRelativeWidth(){
			return _relativeWidth;
		}

		/**
		 * @return the label to use for this column
		 */
		public String getLabel(){
			return _label;
		}

		/**
		 * Sum of all column widths, used as the colspan of the title row so it covers the whole
		 * table.
		 */
		static int getCombinedRelativeWidth(){
			int totalRelativeWidth = 0;
			for(LDNotesReportColumnType c : LDNotesReportColumnType.values()){
				totalRelativeWidth += c.getRelativeWidth();
			}

			return totalRelativeWidth;
		}
	}

	// Pre-defined formatting elements
	private static final String TD_STYLE_DEFAULT = " style='border-top: 1px solid #999; border-bottom: 1px solid #999; padding: 3px;'";
	/**
	 * Monospace keeps rung numbers and element identifiers aligned across rows.
	 */
	private static final String TD_STYLE_MONOSPACE= " style='border-top: 1px solid #999; border-bottom: 1px solid #999; padding: 3px; font-family: \"Courier New\", monospace;'";
	private static final String TR_STYLE_1 = " style='background-color: #f2f2f2'";
	private static final String TR_STYLE_2 = " style='background-color: #d6e6f5'";
	private static final String CRLF = "\r\n";
	private static final String HTML_TAG_BR = "<br>";
	private static final String LT_HTML="&lt;";
	private static final String LT_STRING="<";
	private static final String GT_HTML="&gt;";
	private static final String GT_STRING=">";

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.birt.report.engine.api.script.eventadapter.TextItemEventAdapter#onRender(org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance, org.eclipse.birt.report.engine.api.script.IReportContext)
	 */
	@Override
	public void onRender(ITextItemInstance itemInstance, IReportContext reportContext) throws ScriptException {

		Optional<Program> ldPOUOptional = ReportUtils.getCurrentLadderPOU(reportContext);
		if(ldPOUOptional.isPresent()) {
			/* 
			 * Generate the HTML notes table from the POU's ladder diagram
			 */
			Optional<String> notesTableContent = populateNotesTableContent(ldPOUOptional.get(), reportContext);

			// Set the generated table as the text of this item
			notesTableContent.ifPresent( text -> itemInstance.setText(text) );
		}

		// Advance the current POU number
		int currentPOUIndex = ReportUtils.getCurrentPOUNumber(reportContext);
		currentPOUIndex++;
		// The POU number is advanced even when no table is produced, so every render moves to the
		// next POU.
		reportContext.setParameterValue("POU_NUMBER" ,currentPOUIndex);
	}

	/*
	 * Builds the HTML notes table for the given POU; empty if no rung contains a node with a note
	 */
	private Optional<String> populateNotesTableContent(Program pou,IReportContext reportContext){

		Optional<String> notesTableOptional = Optional.empty();
		StringBuilder htmlContent = new StringBuilder();

		// Provides the ordered nodes with notes and their identifiers
		OrderedNodeIdentifierProvider nodeIdentifierProvider = initialiseIdentifierProvider(pou);

		// Contains only rungs that have nodes with notes, because the provider was built with the
		// note predicate.
		Map<Rung, List<INode>> rungToNodesMap = nodeIdentifierProvider.getAllOrderedNodesForRungs();
		// An empty map yields an empty Optional, so the text item keeps its design text.
		if(!rungToNodesMap.isEmpty()){

			// Create the page header block
			htmlContent.append("<table width='100%'>").append(System.lineSeparator());

			//h2
			htmlContent.append("<tr").append(TR_STYLE_2).append(">").append(System.lineSeparator());
			htmlContent.append("<td").append(TD_STYLE_DEFAULT).append(" colspan='").append(LDNotesReportColumnType.getCombinedRelativeWidth()).append("'>")
			.append("<h2 align='center'>").append(NLS.bind(ResourceMessages.LD_Notes_Table_Title, pou.getName())).append("</h2>")
			.append("</td>")
			.append("</tr>")
			.append(System.lineSeparator());

			htmlContent.append("<tr").append(TR_STYLE_1).append(">").append(System.lineSeparator());
			for(LDNotesReportColumnType colType : LDNotesReportColumnType.values()){
				// Header cells use the same colspans as the data cells so that columns line up.
				htmlContent.append("<td").append(TD_STYLE_DEFAULT).append(new StringBuilder(" colspan='").append(colType.getRelativeWidth()).append("'><b>").toString()).append(colType.getLabel()).append("</b>").append("</td>").append(System.lineSeparator());
			}
			htmlContent.append("</tr>").append(System.lineSeparator());

			/*
			 * For each rung and node combination, write out the rung number, identifier label and comment
			 */
			Iterator<Map.Entry<Rung, List<INode>>> entriesIter = rungToNodesMap.entrySet().iterator();
			while(entriesIter.hasNext()){
				Map.Entry<Rung, List<INode>> entry = entriesIter.next();

				List<INode> nodesWithNotes = entry.getValue();
				for(INode n : nodesWithNotes){
					htmlContent.append("<tr").append(TR_STYLE_1).append(">").append(System.lineSeparator());
					// Write the rung number row
					// rung no
					htmlContent.append("<td").append(TD_STYLE_MONOSPACE).append(" colspan='").append(new StringBuilder("" + LDNotesReportColumnType.RUNG_NUMBER.getRelativeWidth()).append("'>").toString()).append(entry.getKey().getNumber()).append("</td>").append(System.lineSeparator());

					// element index
					String identifier = nodeIdentifierProvider.getIdentifierLabel(n);
					htmlContent.append("<td").append(TD_STYLE_MONOSPACE).append(" colspan='").append(new StringBuilder("" + LDNotesReportColumnType.ELEMENT_INDEX.getRelativeWidth()).append("'>").toString()).append(identifier).append("</td>").append(System.lineSeparator());

					// comment
					String commentText = n.getNote().getText();
					// ">" and "<" are escaped but "&" is not, and only CRLF line ends become line
					// breaks; a lone "\n" stays as it is.
					commentText = commentText.replaceAll(GT_STRING, GT_HTML).replaceAll(LT_STRING, LT_HTML).replaceAll(CRLF, HTML_TAG_BR);
					htmlContent.append("<td").append(TD_STYLE_MONOSPACE).append(" colspan='").append(new StringBuilder("" + LDNotesReportColumnType.COMMENT_TEXT.getRelativeWidth()).append("'>").toString()).append(commentText).append("</td>").append(System.lineSeparator());

					htmlContent.append("</tr>").append(System.lineSeparator());
				}
			}
		
			htmlContent.append("</table>");		
			notesTableOptional = Optional.of(htmlContent.toString());

		}
		
		//Do not forget to call the dispose 
		nodeIdentifierProvider.dispose();

		return notesTableOptional;
	}

	/*
	 * Initialise the ordered node identifier provider for the current POU
	 * @param pou the program being parsed
	 * @return an ordered node identifier provider
	 */
	private OrderedNodeIdentifierProvider initialiseIdentifierProvider(Program pou){

		LadderDiagram ldDiagram  = SourceFileUtils.getLadderDiagramModel(pou);
		EList<Rung> rungs =  ldDiagram.getRungsExcludingComments();

		// Required for identifier creation only
		GridNodeOrderGenerator orderGenerator = new GridNodeOrderGenerator();
		// Only nodes carrying a note are ordered, so the identifiers refer to noted nodes in grid
		// order.
		Map<Rung,List<INode>> orderedNodeMap = orderGenerator.generateOrderedNodeMap(rungs, GridNodeOrderGenerator.CONTAINS_NOTE_PREDICATE);

		// Node identifier provider; used to get labels
		OrderedNodeIdentifierProvider nodeIdentifierProvider = new OrderedNodeIdentifierProvider(orderedNodeMap);
		return  nodeIdentifierProvider;
	}
}
