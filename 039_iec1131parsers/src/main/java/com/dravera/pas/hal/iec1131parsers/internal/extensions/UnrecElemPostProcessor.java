package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * This is a Post Processing class used to sanitize the parser output in case the IEC 1131 compliant parsers fail.
 * 
 * This essentially converts syntactically incorrect text into AUnrecognisedElem(s) of the corresponding type.
 * 
 * {@link UnrecElemPostProcessor} can be used to support Parsing the sections in {@link ParserType#ST}, {@link ParserType#IL}, {@link ParserType#LD}, {@link ParserType#SFC}, {@link ParserType#VAR}, and {@link ParserType#TYPE}
 * 
 * ST, IL, LD and SFC sections are recognised as {@link AUnrecognisedCodeSection}
 * 
 */
public class UnrecElemPostProcessor extends DepthFirstAdapter {

	ParserType parserType;
	/**
	 * Holds the text nodes of the first element only when that element is an AUnrecognisedElem,
	 * and stays null otherwise.
	 */
	private LinkedList<TextNode> textNodes = null;
	private final boolean preserveOriginal = false;
	private final	ArrayList<PElem> newElems= new ArrayList<PElem>();
	
	boolean modified=false;
	
	public UnrecElemPostProcessor(ParserType parserType)
	{
		this.parserType = parserType;
	}
	
	@Override
	public void inStart(Start node) {
		super.inStart(node);
		
		// Acts only when the parser reported the first element as unrecognised; valid trees pass
		// through unchanged.
		if(node.getPAspect().getElem()!= null && node.getPAspect().getElem().size() >0 && ( node.getPAspect().getElem().get(0) instanceof AUnrecognisedElem)){
			
			textNodes = ((AUnrecognisedElem)node.getPAspect().getElem().get(0)).getTextNode();

			if(node.getPAspect().getElem() != null){
				if(parserType.equals(ParserType.VAR)){
					// For VAR the existing element is reused rather than replaced, and only its
					// var section is attached.
					AUnrecognisedElem replacementElem = (AUnrecognisedElem) node.getPAspect().getElem().get(0);
					AUnrecognisedVarSection varTextSection = new AUnrecognisedVarSection();
					varTextSection.addAllTextNode(textNodes);
					replacementElem.setVarSection(varTextSection);
					newElems.add(replacementElem);
					if(!preserveOriginal && textNodes != null){
						// Clearing the list also empties the original element's text nodes,
						// because textNodes is that element's own list; the nodes have already
						// been copied into the new section.
						textNodes.clear();
					}
				}else if(parserType.equals(ParserType.TYPE)){
					AUnrecognisedElem replacementElem = new AUnrecognisedElem();
					AUnrecognisedTypeSection typeTextSection = new AUnrecognisedTypeSection();
					typeTextSection.addAllTextNode(textNodes);
					replacementElem.setTypeSection(typeTextSection);
					newElems.add(replacementElem);
					if(!preserveOriginal && textNodes != null){
						textNodes.clear();
					}
				}else if(parserType.equals(ParserType.IL) || parserType.equals(ParserType.ST) ||parserType.equals(ParserType.LD) || parserType.equals(ParserType.SFC)){
					AUnrecognisedElem replacementElem = new AUnrecognisedElem();
					AUnrecognisedCodeSection codeTextSection = new AUnrecognisedCodeSection();
					codeTextSection.addAllTextNode(textNodes);
					replacementElem.setCodeSection(codeTextSection);
					newElems.add(replacementElem);
					if(!preserveOriginal && textNodes != null){
						textNodes.clear();
					}
				}
			}
			
			// Replaces every element of the aspect with the collected ones. With any other parser
			// type, newElems stays empty and the aspect ends up with no elements.
			node.getPAspect().getElem().clear();
			node.getPAspect().getElem().addAll(newElems);
		}
		
	}
	
}
