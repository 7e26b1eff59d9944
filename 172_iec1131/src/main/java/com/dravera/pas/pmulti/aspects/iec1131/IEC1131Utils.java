/*
 * Returns the variable or code section of a parsed IEC 1131 text node. It handles a POU element by
 * unwrapping it to its POU, a POU directly, and a function element, and yields null for any other
 * node.
 */
package com.dravera.pas.pmulti.aspects.iec1131;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

public class IEC1131Utils {
	
	public static PSection getVariableSection(TextNode node) {
		if(node instanceof APouElem){			
			return ((APouElem)node).getPou().getVarSection();
		}
		if(node instanceof PPou){
			return ((PPou)node).getVarSection();
		}
		if(node instanceof AFunctionElem){
			return ((AFunctionElem)node).getVarSection();
		}
		
		// A null node also falls through every instanceof check to here.
		return null;
	}

	public static PSection getCodeSection(TextNode node) {
		if(node instanceof APouElem){			
			return ((APouElem)node).getPou().getCodeSection();
		}
		if(node instanceof PPou){
			return ((PPou)node).getCodeSection();
		}
		if(node instanceof AFunctionElem){
			return ((AFunctionElem)node).getCodeSection();
		}
		
		return null;
	}

}
