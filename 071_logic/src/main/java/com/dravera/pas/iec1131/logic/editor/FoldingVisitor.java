/*
 * Collects the nodes of a parsed source tree that the editor can offer as fold regions. Each
 * overridden case for variable sections, type elements, control statements, IL call operations and
 * function or function block invocations first walks the node's children through super, then adds
 * the node to a set. Block comments are added only when they span more than one line. IL labelled
 * instructions are kept apart in visit order, and getResults gives each one an end line before
 * merging them in, so it must be called after the tree has been walked.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class FoldingVisitor extends DepthFirstAdapter {
	// nodes that can be folded in the editor
private Set <TextNode> _nodes = new HashSet <TextNode>();
	// IL labels, whose fold ranges are computed in sortLabels()
private ArrayList <TextNode> _labels = new ArrayList <TextNode>();

/**
 * Label end lines depend on every label having been collected, so they are computed here rather
 * than during the walk; a second call recomputes the same values and re-adds the same nodes to the
 * set.
 */
public Set <TextNode> getResults() {
	sortLabels();
	_nodes.addAll(_labels);
	return _nodes;
}

public void caseAOrdinaryVariables(AOrdinaryVariables node) {
	super.caseAOrdinaryVariables(node);
	_nodes.add(node);
}

public void caseAVarSection(AVarSection node) {
	super.caseAVarSection(node);
	_nodes.add(node);
}

public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
	super.caseAUnrecognisedVarSection(node);
	_nodes.add(node);
}

public void caseATypesElem(ATypesElem node) {
	super.caseATypesElem(node);
	_nodes.add(node);
}

public void caseACaseStatement(ACaseStatement node) {
	super.caseACaseStatement(node);
	_nodes.add(node);
}

public void caseAIfStatement(AIfStatement node) {
	super.caseAIfStatement(node);
	_nodes.add(node);
}

public void caseARepeatStatement(ARepeatStatement node) {
	super.caseARepeatStatement(node);
	_nodes.add(node);
}

public void caseAWhileStatement(AWhileStatement node) {
	super.caseAWhileStatement(node);
	_nodes.add(node);
}

// only multi-line block comments are foldable
public void caseAComment(AComment node) {
	
	TTkIdentifier token = node.getText();
	String text = token.getText();
	if ( !text.startsWith("//")) {
		if( (node.getLineEnd() - node.getLine()) > 0){
			if (!_nodes.contains(node))
			_nodes.add(node);	
		super.caseAComment(node);
		}
	}
}

public void caseAExternalVariables(AExternalVariables node) {
	super.caseAExternalVariables(node);
	_nodes.add(node);
}

public void caseAGlobalVariables(AGlobalVariables node) {
	super.caseAGlobalVariables(node);
	_nodes.add(node);

}

public void caseAInputVariables(AInputVariables node) {
	super.caseAInputVariables(node);
	_nodes.add(node);

}

public void caseAIOVariables(AIOVariables node) {
	super.caseAIOVariables(node);
	_nodes.add(node);
}
public void caseAOutputVariables(AOutputVariables node) {
	super.caseAOutputVariables(node);
	_nodes.add(node);

}

public void caseATempVariables(ATempVariables node) {
	super.caseATempVariables(node);
	_nodes.add(node);

}

public void caseACalIlOperation(ACalIlOperation node) {
	super.caseACalIlOperation(node);
	_nodes.add(node);
}

public void caseACalcIlOperation(ACalcIlOperation node) {
	super.caseACalcIlOperation(node);
	_nodes.add(node);
}

public void caseACalcnIlOperation(ACalcnIlOperation node) {
	super.caseACalcnIlOperation(node);
	_nodes.add(node);
}
public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
	super.caseAFormalFuncCallIlOperation(node);
	_nodes.add(node);
}

public void caseAFunctionExpression(AFunctionExpression node) {
	super.caseAFunctionExpression(node);
	_nodes.add(node);
}

public void caseAFbInvocationStatement(AFbInvocationStatement node) {
	super.caseAFbInvocationStatement(node);
	_nodes.add(node);
}

public void caseAForStatement(AForStatement node) {
	super.caseAForStatement(node);
	_nodes.add(node);
}

/**
 * Labels are only recorded, in the order the depth-first walk reaches them, which is the order
 * sortLabels relies on; the contains check keeps a node visited twice from being listed twice. The
 * instruction's children are not walked here.
 */
public void caseALabelledIlInstruction(ALabelledIlInstruction node) {
	if (!_labels.contains(node)) {
		_labels.add(node);
	}
}

// each label ends one line before the next label; the last one ends before the end of its code section
private void sortLabels() {


	if (_labels.size() > 0) {
		int endLine = 0;
		Object[] array = _labels.toArray();
		TextNode label;
		for (int i = 0; i < _labels.size(); i++) {
			label = (TextNode) _labels.get(i);
			// The end line comes from the current label but is set on the previous one, so this
			// loop never sets the last label's end.
			endLine = label.getLine() - 1;
			if (i >= 1) {
				if (array[(i-1)] != null && array[(i-1)]instanceof TextNode   )
					((TextNode)(array[(i - 1)])).setLineEnd(endLine);
			}
		}
		Node last = (TextNode) array[_labels.size() - 1];
		boolean endReached = false;
		while (last != null && !endReached) {
			if (last instanceof ACodeSection) {
				endReached = true;
			}else
			 last = last.parent();
		}
		if (last instanceof ACodeSection) {
			ACodeSection section = (ACodeSection) last;
			((TextNode) array[_labels.size() - 1]).setLineEnd(section.getLineEnd() - 1);
		}
	}
}


}
