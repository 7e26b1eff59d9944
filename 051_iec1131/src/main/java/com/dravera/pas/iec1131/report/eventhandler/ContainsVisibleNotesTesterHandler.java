package com.dravera.pas.iec1131.report.eventhandler;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.PathDepthFirstIterator;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.report.common.ReportUtils;

import java.util.Iterator;
import java.util.Optional;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.RowEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IRowInstance;
import org.eclipse.emf.ecore.EObject;

/**
 * This handler determines whether or not the current ladder POU contains any visible notes and stores the result
 * as a global report variable.
 */
public class ContainsVisibleNotesTesterHandler extends RowEventAdapter {

	/**
	 * Global variable name read by the report design to decide whether the notes section of the
	 * current ladder POU is shown.
	 */
	private static final String CONTAINS_NOTES_PARAMETER = "is.ladder.pou.containing.notes";
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.birt.report.engine.api.script.eventadapter.RowEventAdapter#onCreate(org.eclipse.birt.report.engine.api.script.instance.IRowInstance, org.eclipse.birt.report.engine.api.script.IReportContext)
	 */
	@Override
	public void onCreate(IRowInstance rowInstance, IReportContext reportContext) throws ScriptException {
		// Perform the check for the ladder POUs only
		Boolean containsNotes = isPOUContainingNotes(reportContext);
		// Set on every row so the flag always reflects the POU the row is bound to, never a
		// previous one.
		reportContext.setGlobalVariable(CONTAINS_NOTES_PARAMETER, containsNotes);
	}

	/**
	 * @param reportContext the report context is needed here
	 * @return true if the POU to which the report context is currently bound references a POU that contains visible notes; false otherwise
	 * 
	 */
	private boolean isPOUContainingNotes(IReportContext reportContext ){
		Optional<Program> ldPOUOptional = ReportUtils.getCurrentLadderPOU(reportContext);
		if(ldPOUOptional.isPresent()){
			// Notes are not searched in POUs protected with READ or READ_CERTIFY
			ProtectionStatus protectionStatus = ldPOUOptional.get().getPouProtectionProperty().getProtectionStatus();
			// Protected POUs always report false, so their notes never appear in the report.
			if(protectionStatus != ProtectionStatus.READ && protectionStatus != ProtectionStatus.READ_CERTIFY){
				LadderDiagram ldDiagram = SourceFileUtils.getLadderDiagramModel(ldPOUOptional.get());
				PathDepthFirstIterator iter = null;
				FindNoteVisitor noteFinder = new FindNoteVisitor();
				// Comment rungs are excluded, so notes are only searched in rungs with logic.
				Iterator iterator = ldDiagram.getRungsExcludingComments().iterator();
				while( iterator.hasNext() ) {
					Rung rung = (Rung) iterator.next();
					// The visitor keeps the found and stop flags between runs; without reset a
					// previous rung's result would stop or mark the next search.
					noteFinder.reset();
					iter = new PathDepthFirstIterator(rung);
					iter.visitOnce(noteFinder);
					// Returns at the first rung with a note; the rest are not iterated.
					if( noteFinder.noteFound() ) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Visitor to detect the presence of a graphical node containing a note in the LLD model. Note that this 
	 * visitor is required to be reset when a new pathway is being iterated.
	 *
	 */
	private class FindNoteVisitor extends LLDSwitchStopable<EObject> {
		
		protected boolean _noteFound = false; 
		
		/*
		 * (non-Javadoc)
		 * @see com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable#caseINode(com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode)
		 */
		@Override
		public INode caseINode(INode node) {
			// A note counts as visible only when its text is non-empty; an empty note is ignored.
			if((node.getNote() != null) && ( !node.getNote().getText().isEmpty())){
				_noteFound = true;
				// Stops the path iteration early once one note is found, since one is enough.
				_stopVisiting = true;
			}
			return node;
		};	
		
		/**
		 * Resets the search status for the iterator.
		 */
		protected void reset() {
			_noteFound = false;
			_stopVisiting = false;
		}
		
		/**
		 * @return true if the last visited pathway has contained a node that owns a note; false otherwise.
		 */
		protected boolean noteFound() {
			return _noteFound;
		}
	}
}
