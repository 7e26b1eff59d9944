/*
 * Rewrites line numbers inside SFC diagram bodies so that each step, transition, jump and action's
 * identifiable subtree, and matching syntax errors, count lines from their owning SFC element
 * rather than from the whole text. On entering a diagram body it first runs two helper visitors:
 * one records the line after each SFC element in a sorted set, and the other supplies the id set
 * that syntax errors are checked against. The case methods then apply a fresh SFCPositionAdjuster
 * to each element's identifiable child. Non-SFC sections are skipped by empty overrides.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionCallSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.NavigableSet;
import java.util.TreeSet;

public class SFCTextPositionPostProcessor extends DepthFirstAdapter {

	/**
	 * Added to an element's line to get the first line of its content, and added back in the
	 * adjuster so that this line becomes 1.
	 */
	private static final int LINE_OFFSET = 1;
	private static final int COLUMN_OFFSET = 1;
	private static final int FIRST_INDEX = 1;
	private static final int INITIAL_COUNT = 1;
	/**
	 * Filled in inASfcDiagramBody and read by caseATextSyntaxError; it is never reset, so the
	 * lines from every diagram body this instance visits accumulate.
	 */
	SFCNodeLinePositions nodeLinePositions = new SFCNodeLinePositions();
	SFCIdableIdGetter idableIdGetter = new SFCIdableIdGetter();
	
	
	@Override
	public void inASfcDiagramBody(ASfcDiagramBody node)
	{
		// Runs before the body's children are visited, so both helpers see absolute lines before
		// any case method below rewrites them.
		node.apply(nodeLinePositions);
		node.apply(idableIdGetter);
	}
	
	@Override
	public void caseAVariableSfcAction(AVariableSfcAction node)
	{
		SFCPositionAdjuster setChildrenPos = new SFCPositionAdjuster(node.getLine()+LINE_OFFSET );
		node.getIdable().apply(setChildrenPos);
	}
	
	@Override
	public void caseAFunctionCallSfcAction(AFunctionCallSfcAction node)
	{
		SFCPositionAdjuster setChildrenPos = new SFCPositionAdjuster(node.getLine() + LINE_OFFSET);
		node.getIdable().apply(setChildrenPos);
	}
	
	@Override
	public void caseAFbInvocationSfcAction(AFbInvocationSfcAction node)
	{
		SFCPositionAdjuster setChildrenPos = new SFCPositionAdjuster(node.getLine() + LINE_OFFSET);
		node.getIdable().apply(setChildrenPos);
	}
	
	@Override
	public void caseATransitionSfcNode(ATransitionSfcNode node)
	{
		SFCPositionAdjuster setChildrenPos = new SFCPositionAdjuster(node.getLine() + LINE_OFFSET);
		node.getIdable().apply(setChildrenPos);
	}
	
	@Override
	public void caseAStepSfcNode(AStepSfcNode node)
	{
		// Unlike the other cases, super runs first, so the rest of the step's subtree is traversed
		// before the step's own identifiable subtree is adjusted.
		super.caseAStepSfcNode(node);
		SFCPositionAdjuster setChildrenPos = new SFCPositionAdjuster(node.getLine() + LINE_OFFSET);
		node.getIdable().apply(setChildrenPos);
	}
	
	@Override
	public void caseAJumpSfcNode(AJumpSfcNode node)
	{
		SFCPositionAdjuster setChildrenPos = new SFCPositionAdjuster(node.getLine() + LINE_OFFSET);
		node.getIdable().apply(setChildrenPos);
	}
	
	@Override
	public void caseATextSyntaxError(ATextSyntaxError node)
	{
		short lineNum;
		
			if (node.getPosId() != null && idableIdGetter.getAllIdableIds().contains(node.getPosId().getText()) && nodeLinePositions.getLineNodeMap().floor(node.getLine()) != null)
			{
				lineNum = nodeLinePositions.getLineNodeMap().floor(node.getLine()).shortValue();
				node.apply(new SFCPositionAdjuster(lineNum));
			}
			else
			{
				// An error that cannot be tied to an SFC element keeps no absolute position that
				// would mix with the relative ones.
				node.setLine(0);
				node.setLineEnd(0);
				node.setPos(0);
				node.setPosEnd(0);
			}
		
		
		
	}
	
	/**
	 * These empty overrides stop the traversal at these sections, so their lines and any syntax
	 * errors inside them stay untouched.
	 */
	@Override
	public void caseATypesElem(ATypesElem node)
	{	
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
	{	
	}
	
	@Override
	public void caseAVarSection(AVarSection node)
	{	
	}
	
	@Override
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
	{	
	}
	
	@Override
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
	{	
	}
	
	@Override
	public void caseAStatementsBody(AStatementsBody node)
	{	
	}
	
	@Override
	public void caseAIlInstructionsBody(AIlInstructionsBody node)
	{	
	}
	
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node)
	{	
	}
	
	
	
	
	
	
	class SFCNodeLinePositions extends DepthFirstAdapter {
		
		private NavigableSet<Short> lineNodeSet =  new TreeSet<Short>();
		
		SFCNodeLinePositions()
		{
		}
		
		@Override
		public void caseAVariableSfcAction(AVariableSfcAction action)
		{
			// The cast keeps 16 bits, so an element line of 32767 or more wraps to a negative
			// value.
			lineNodeSet.add((short)(action.getLine() + LINE_OFFSET));
			
		}
		
		@Override
		public void caseAFunctionCallSfcAction(AFunctionCallSfcAction action)
		{
			lineNodeSet.add((short)(action.getLine() + LINE_OFFSET));
		}
		
		@Override
		public void caseAFbInvocationSfcAction(AFbInvocationSfcAction action)
		{
			lineNodeSet.add((short)(action.getLine() + LINE_OFFSET));
		}
		
		@Override
		public void caseATransitionSfcNode(ATransitionSfcNode node)
		{
			lineNodeSet.add((short)(node.getLine() + LINE_OFFSET));
		}
		
		@Override
		public void caseAStepSfcNode(AStepSfcNode node)
		{
			super.caseAStepSfcNode(node);
			lineNodeSet.add((short)(node.getLine() + LINE_OFFSET));
		}
		
		@Override
		public void caseAJumpSfcNode(AJumpSfcNode node)
		{
			lineNodeSet.add((short)(node.getLine() + LINE_OFFSET));
		}
		
		
		/**
		 * Returns the live set; callers use its floor lookup.
		 */
		public NavigableSet<Short> getLineNodeMap()
		{
			return this.lineNodeSet;
		}
		
	}
	
	// Makes the line numbers of all visited nodes relative to the given first line.
	class SFCPositionAdjuster extends DepthFirstAdapter {
		private final int lineOffset;
		
		public SFCPositionAdjuster(int firstElementLineNumber)
		{
			super();
			this.lineOffset = firstElementLineNumber;
		}
		
		
		/**
		 * In the generated adapter, defaultIn runs on entering each production node and
		 * defaultCase for each token, so every node in the subtree is shifted once.
		 */
		@Override
		public void defaultIn(final Node node) {
			adjustPosition(node);
		}

		@Override
		public void defaultCase(final Node node) {
			adjustPosition(node);
		}
		
		private void adjustPosition(Node node){
			// Every visited node must be a TextNode, or the cast throws ClassCastException; column
			// positions are left unchanged.
			TextNode n = (TextNode) node;
			n.setLine(n.getLine() - lineOffset  + LINE_OFFSET );
			n.setLineEnd(n.getLineEnd() - lineOffset  + LINE_OFFSET );
		}
		
	}
	
}
