/*
 * Walks a parsed AST and renders its input, output and in-out variable sections as declaration
 * text: a header such as "VAR_INPUT", one "  name:TYPE;" line per declared name, then "END_VAR".
 * All three case methods append to one shared StringBuilder, so a single visitor accumulates every
 * section it meets, in visiting order. Call getAllParamsAsString after the traversal to read the
 * result. Type names come from one PrintableTypeNameGetter built on the given AstController, which
 * is reset after each use.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;

import java.util.LinkedList;

/**
 * Collects the input, output and in-out variables as text
 *
 */
public class FunctionBlockParamHoverVisitor extends DepthFirstAdapter {
	private PrintableTypeNameGetter tng;
	
	private StringBuilder allParamsString = new StringBuilder();

	public FunctionBlockParamHoverVisitor(AstController astController){
		tng = new PrintableTypeNameGetter(astController);
	}

	@Override
	public void caseAInputVariables(AInputVariables node) {
		// An empty or absent variable list produces no output at all, not even the header, and the
		// case does not descend into the section's children.
		if (node.getVariable() == null || node.getVariable().isEmpty())
			return;
		
		allParamsString.append("VAR_INPUT");
		// Qualifier keywords go on the header line, each followed by a space, e.g. "VAR_INPUT <kw>
		// " before the line break.
		if(node.getVarQualifier() != null)
			addQualifer(node);	
		
		allParamsString.append(ICommonKeywords.EOL);
		
		addVariables(node.getVariable(),allParamsString);
		allParamsString.append("END_VAR");
		allParamsString.append(ICommonKeywords.EOL);
	}
	

	private void addQualifer(PVariables node) {
		allParamsString.append(" ");
		// The qualifiers are gathered by applying a VarContextGetter to the whole section node,
		// not read directly from getVarQualifier.
		VarContextGetter vcg = new VarContextGetter();
		node.apply(vcg);
		vcg.getQualifiers().forEach(q->{
			allParamsString.append(q.getKeyword());
			allParamsString.append(" ");
		});
		
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
		// In-out sections get only the header, with no qualifier handling.
		if (node.getVariable() == null || node.getVariable().isEmpty())
			return;
		
		allParamsString.append("VAR_IN_OUT");
		allParamsString.append(ICommonKeywords.EOL);
		
		addVariables(node.getVariable(),allParamsString);
		allParamsString.append("END_VAR");
		allParamsString.append(ICommonKeywords.EOL);
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		if (node.getVariable() == null || node.getVariable().isEmpty())
			return;
		
		allParamsString.append("VAR_OUTPUT");
		if(node.getVarQualifier() != null)
			addQualifer(node);

		allParamsString.append(ICommonKeywords.EOL);
		addVariables(node.getVariable(),allParamsString);
		allParamsString.append("END_VAR");
		allParamsString.append(ICommonKeywords.EOL);
	}

	private void addVariables(LinkedList<PVariable> variableList,
			StringBuilder sb) {
		if(variableList == null)
			return;
		
		for (PVariable var : variableList) {
			LinkedList<TTkIdentifier> varNames = var.getVarNames();
			if(varNames == null)
				continue;
			String typeName = "";
			// A user-defined, non-generic type is printed by its declared name text. Any other
			// type is resolved through the printable-name getter, and a variable with no type gets
			// an empty type name.
			if(var instanceof AUserDefinedVariable && !TypeRoleChecker.getInstance().isGenericType(var.getType())){
				typeName = ((AUserDefinedVariable)var).getUserType().getName().getText();
			}
			else{
				if(var.getType()!=null){
					var.getType().recogniseType(tng);
					typeName = tng.getPrintableTypeName();
					// Resetting is needed because the getter is shared, so the next variable would
					// otherwise start from this variable's state.
					tng.reset();
				}
			}
			// Every name in a multi-name declaration gets its own line with the same type, e.g.
			// "a, b : INT" yields "  a:INT;" and "  b:INT;".
			for (TTkIdentifier varname : varNames) {
				sb.append(" ");
				sb.append(" ");
				sb.append(varname.getText());
				sb.append(":");
				sb.append(typeName);
				sb.append(";");
				sb.append(ICommonKeywords.EOL);
			}
		}
	}

	public String getAllParamsAsString() {
		// Only the final trailing line break is removed, so the text ends with "END_VAR". If no
		// section was visited, the result is an empty string.
		return allParamsString.toString().replaceFirst(ICommonKeywords.EOL + "$", "");
	}
}
