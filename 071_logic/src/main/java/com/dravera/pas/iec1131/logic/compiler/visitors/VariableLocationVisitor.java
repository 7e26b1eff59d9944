/*
 * Sorts the variable sections of a parsed unit into lists by section kind and qualifier. The kinds
 * are local, input, output, in-out, external, global and temp sections, with separate lists for
 * constant, retain and retain-persistent qualifiers. It also remembers in _pou the last function
 * block, function, program, type section, structure or array type declaration entered. Each
 * section handler calls super first, so nested content is visited before the section itself is
 * classified. Nothing clears the lists, so visiting more than one tree with the same instance
 * mixes their results; callers read the results through the getters after traversal.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARetainPersistentVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetainVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class VariableLocationVisitor extends DepthFirstAdapter {
	/**
	 * Created on the first getLogger call rather than when the class loads.
	 */
	private static Logger logger;
	
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(VariableLocationVisitor.class);
		}
		return logger;
	}
	
	/**
	 * Local sections with no qualifier, or with a qualifier that is not constant, retain or
	 * retain-persistent.
	 */
	private ArrayList<AOrdinaryVariables> _vars = new ArrayList<AOrdinaryVariables>();

	private ArrayList<AOrdinaryVariables> _constantVars = new ArrayList<AOrdinaryVariables>();

	/**
	 * Unlike _vars and _constantVars, this holds the qualifier node, not the section that owns it.
	 */
	private ArrayList<ARetainVarQualifier> _retainVars = new ArrayList<ARetainVarQualifier>();

	/**
	 * Also holds qualifier nodes, not sections.
	 */
	private ArrayList<ARetainPersistentVarQualifier> _retainPerVars = new ArrayList<ARetainPersistentVarQualifier>();

	private ArrayList<AInputVariables> _inputVars = new ArrayList<AInputVariables>();

	private ArrayList<AInputVariables> _inputRetainVars = new ArrayList<AInputVariables>();

	private ArrayList<AInputVariables> _inputRetainPerVars = new ArrayList<AInputVariables>();

	private ArrayList<AOutputVariables> _outputVars = new ArrayList<AOutputVariables>();

	private ArrayList<AOutputVariables> _outputRetainVars = new ArrayList<AOutputVariables>();

	private ArrayList<AOutputVariables> _outputRetainPerVars = new ArrayList<AOutputVariables>();

	private ArrayList<AIOVariables> _ioVars = new ArrayList<AIOVariables>();

	private ArrayList<AExternalVariables> _externalVars = new ArrayList<AExternalVariables>();

	/**
	 * Receives every external section that has any qualifier, not only constant ones.
	 */
	private ArrayList<AExternalVariables> _externalConstantVars = new ArrayList<AExternalVariables>();

	private ArrayList<AGlobalVariables> _globalVars = new ArrayList<AGlobalVariables>();

	private ArrayList<AGlobalVariables> _globalConstantVars = new ArrayList<AGlobalVariables>();

	/**
	 * Holds qualifier nodes, like _retainVars, but for global sections.
	 */
	private ArrayList<ARetainVarQualifier> _globalRetainVars = new ArrayList<ARetainVarQualifier>();

	private ArrayList<ARetainPersistentVarQualifier> _globalRetainPerVars = new ArrayList<ARetainPersistentVarQualifier>();

	/**
	 * The last scope node entered. Each later POU or type declaration overwrites it, so after
	 * visiting several it holds the last one.
	 */
	private TextNode _pou = null;

	// temp variables
	private ArrayList<ATempVariables> _tempVars = new ArrayList<ATempVariables>();

	public TextNode getPouNode() {
		return _pou;
	}

	public VariableLocationVisitor() {
	}

	public ArrayList<AInputVariables> getInputVars() {
		return _inputVars;
	}

	public ArrayList<AInputVariables> getInputRetainVars() {
		return _inputRetainVars;
	}

	public ArrayList<AInputVariables> getInputRetainPerVars() {
		return _inputRetainPerVars;
	}

	public ArrayList<AOutputVariables> getOutputVars() {
		return _outputVars;
	}

	public ArrayList<AOutputVariables> getOutputRetainVars() {
		return _outputRetainVars;
	}

	public ArrayList<AIOVariables> getIOVars() {
		return _ioVars;
	}

	public ArrayList<AOrdinaryVariables> getVars() {
		return _vars;
	}

	public ArrayList<AOrdinaryVariables> getLocalConstantVars() {
		return _constantVars;
	}

	public ArrayList<ARetainVarQualifier> getRetainVars() {
		return _retainVars;
	}

	public ArrayList<ARetainPersistentVarQualifier> getRetainPerVars() {
		return _retainPerVars;
	}

	public ArrayList<AExternalVariables> getExternalVars() {
		return _externalVars;
	}

	public ArrayList<AExternalVariables> getExternalConstantVars() {
		return _externalConstantVars;
	}

	public ArrayList<AGlobalVariables> getGlobalVars() {
		return _globalVars;
	}

	public ArrayList<AGlobalVariables> getGlobalConstantVars() {
		return _globalConstantVars;
	}

	public ArrayList<ARetainVarQualifier> getGlobalRetainVars() {
		return _globalRetainVars;
	}

	public ArrayList<ATempVariables> getTempVars() {
		return _tempVars;
	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		super.caseAOrdinaryVariables(node);
		PVarQualifier varQualifier = node.getVarQualifier();
		// The branches are checked in order: constant, retain, retain-persistent, then plain. For
		// example, a VAR RETAIN section adds its qualifier to _retainVars, and the section node
		// itself is stored in no list.
		if (varQualifier != null && varQualifier instanceof AConstantVarQualifier) {
			_constantVars.add(node);
		} else if (varQualifier != null && varQualifier instanceof ARetainVarQualifier) {
			ARetainVarQualifier varRetainQulaifier = (ARetainVarQualifier) varQualifier;
			_retainVars.add(varRetainQulaifier);
		} else if (varQualifier != null && varQualifier instanceof ARetainPersistentVarQualifier) {
			ARetainPersistentVarQualifier varRetainPerQualifier = (ARetainPersistentVarQualifier) varQualifier;
			_retainPerVars.add(varRetainPerQualifier);
		} else {
			// Reached when the qualifier is null or of a kind not tested above.
			_vars.add(node);
		}
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		// Set before descending, so any type declaration met during the super call replaces it.
		_pou = node;
		super.caseAFunctionblockPou(node);
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		_pou = node;
		super.caseAFunctionElem(node);
	}

	@Override
	public void caseAProgramPou(AProgramPou node) {
		_pou = node;
		super.caseAProgramPou(node);
	}

	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		super.caseAGlobalVariables(node);
		PVarQualifier varQualifier = node.getVarQualifier();
		// Same branch order as for local sections; retain and retain-persistent again store the
		// qualifier, not the section.
		if (varQualifier != null && varQualifier instanceof AConstantVarQualifier) {
			_globalConstantVars.add(node);
		} else if (varQualifier != null && varQualifier instanceof ARetainVarQualifier) {
			ARetainVarQualifier varRetainQulaifier = (ARetainVarQualifier) varQualifier;
			_globalRetainVars.add(varRetainQulaifier);
		} else if (varQualifier != null && varQualifier instanceof ARetainPersistentVarQualifier) {
			ARetainPersistentVarQualifier varRetainPerQualifier = (ARetainPersistentVarQualifier) varQualifier;
			_globalRetainPerVars.add(varRetainPerQualifier);
		} else {
			// Unqualified global sections, or ones whose qualifier is of another kind.
			_globalVars.add(node);
		}
	}

	@Override
	public void caseATypeSection(ATypeSection node) {
		// A type section also counts as a scope node, and the declarations inside it may overwrite
		// it in turn.
		_pou = node;
		super.caseATypeSection(node);
	}

	@Override
	public void caseAStructureTypeDecl(AStructureTypeDecl node) {
		_pou = node;
		super.caseAStructureTypeDecl(node);
	}

	@Override
	public void caseAArrayTypeDecl(AArrayTypeDecl node) {
		_pou = node;
		super.caseAArrayTypeDecl(node);
	}

	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		super.caseAExternalVariables(node);
		PVarQualifier varQualifier = node.getVarQualifier();
		// Any qualifier routes the section to the constant list, whatever its kind.
		if (varQualifier != null) {
			_externalConstantVars.add(node);
		} else if (varQualifier == null) {
			_externalVars.add(node);
		}

	}

	@Override
	public void caseAInputVariables(AInputVariables node) {
		super.caseAInputVariables(node);
		PVarQualifier varQualifier = node.getVarQualifier();
		// A qualifier other than retain or retain-persistent, such as constant, matches none of
		// the branches, so that input section is stored in no list.
		if (varQualifier != null && varQualifier instanceof ARetainVarQualifier) {
			_inputRetainVars.add(node);
		} else if (varQualifier != null && varQualifier instanceof ARetainPersistentVarQualifier) {
			_inputRetainPerVars.add(node);
		} else if (varQualifier == null) {
			_inputVars.add(node);
		}
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
		super.caseAIOVariables(node);
		// In-out sections all go to one list, whatever their qualifier.
		_ioVars.add(node);
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		super.caseAOutputVariables(node);
		PVarQualifier varQualifier = node.getVarQualifier();
		// As with inputs, an output section with any other qualifier is stored in no list.
		if (varQualifier != null && varQualifier instanceof ARetainVarQualifier) {
			_outputRetainVars.add(node);
		} else if (varQualifier != null && varQualifier instanceof ARetainPersistentVarQualifier) {
			_outputRetainPerVars.add(node);
		} else if (varQualifier == null) {
			_outputVars.add(node);
		}
	}

	@Override
	public void caseATempVariables(ATempVariables node) {
		super.caseATempVariables(node);
		// Temp sections are not split by qualifier.
		_tempVars.add(node);
	}

	public ArrayList<AOutputVariables> getOutputRetainPerVars() {
		return _outputRetainPerVars;
	}

	public ArrayList<ARetainPersistentVarQualifier> getGlobalRetainPerVars() {
		return _globalRetainPerVars;
	}

}
