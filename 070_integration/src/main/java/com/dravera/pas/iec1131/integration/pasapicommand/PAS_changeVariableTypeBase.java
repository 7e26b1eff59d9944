package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.ValidVariableVisitor;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * Base for the change-variable-type commands. The start, inspect and stop hooks here return null
 * and supply no behaviour; subclasses use the protected helpers to read parameters, edit the
 * declaration text and confirm the result against the AST.
 */
public class PAS_changeVariableTypeBase extends BasePASAPICommand {
	
	/**
	 * The variable name
	 */
	String _varName = ""; 
	
	/**
	 * The new type for the variable name
	 */
	String _newType = "";
			
	/**
	 * The error message
	 */
	protected String _errorMsg = "";	
	
	/**
	 * The result Map containing the result of the command
	 */
	protected Map<String, Object> _methodResult = 
							new HashMap<String, Object>();
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getCommandNamespace() {
		return "";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean initialise(final Map<String, Object> paramData, 
								final IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, Object> startCommand() {
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, Object> inspectCommand(
			final Map<String, Object> paramData) {
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, Object> stopCommand(
			final Map<String, Object> paramData) {
		return null;
	}
	
	/**
	 * Gets the mandatory params i.e. this function extracts the method params
	 * and puts them into their respective variables. If a param is missing,
	 * the result Map is updated. 
	 * 
	 * @return true if mandatory params are successfully parsed, else false
	 */
	protected boolean getMandatoryParams() {
		
		// Both keys are required. If either is missing, the result map gets the failure flag and
		// the PARAM_NOT_PROVIDED message, and the fields keep their previous values.
		if ((getParamData().get("VarName") == null)
				|| (getParamData().get("NewType") == null)) {
		
			_methodResult.put("MethodResult", Boolean.FALSE);
			_methodResult.put("MethodMessage", 
						EditPOUUtils.PARAM_NOT_PROVIDED);			
			return false;
		}
		
		// The values are cast to String without a type check, so a non-String value under either
		// key throws ClassCastException here.
		_varName = (String) getParamData().get("VarName");
		_newType = (String) getParamData().get("NewType");
		return true;
	}
	
	/**
	 * Checks to see if the mandatory params are valid or not. For a POU, it
	 * checks that the variable name in the method params is in use. 
	 * 
	 * @param srcEntity The source POU/Function/Variable List
	 * @return True if the mandatory params are valid, else false
	 */
	protected boolean checkMandatoryParams(final POU srcEntity) {
		// The failure message comes from EditPOUUtils' last error, so it reflects whatever
		// isVarNameInUse just reported.
		if (!EditPOUUtils.isVarNameInUse(srcEntity, _varName)) {
			_methodResult.put("MethodResult", Boolean.FALSE);
			_methodResult.put("MethodMessage", 
						EditPOUUtils.getLastErrorMessage());
			return false;
		}
		return true;
	}
	
	/**
	 * Changes the variable type accordingly in the POU/Function/VariableList
	 * 
	 * @param pou The POU/Function/VariableList
	 * @param isGlobal True if the variable is global
	 * 
	 * @return True if the type change was successful, else false
	 */
	protected boolean changeType(final POU pou, final boolean isGlobal) {
		
		// This line number is treated as 1-based, hence the lineNo - 1 below. The type-section
		// overload uses its line number directly.
		int lineNo = EditPOUUtils.getLineNo(pou, _varName);
		
		if (lineNo == -1) {
			_errorMsg = "This variable is not in the POU";
			return false;
		}
		
		// Global variable lists keep their declarations in the global section. Every other POU
		// kind is edited in the VAR section.
		EditorSections section = EditorSections.VAR_SECTION;
		
		if (pou instanceof GlobalVariablesImpl) {
			section = EditorSections.GLOBAL_SECTION;
		}		
		
		IDocument doc = SourceFileUtils.getDocumentsForEditorSection(
				pou, section);

		try {
			// The line length from IDocument includes the line delimiter, so the replacement below
			// covers the delimiter as well.
			int len = doc.getLineLength(lineNo - 1);
			int offset = doc.getLineOffset(lineNo - 1);
			
			String source = doc.get(offset, len);
			
			// Only the text between the first ':' and the next ':=' or ';' is replaced. The name,
			// any initialiser, any comment after the ';', and the delimiter are kept.
			int startType = source.indexOf(':');
			int endType = source.indexOf(';', startType + 1);
			int initStart = source.indexOf(":=", startType + 1);
			if (initStart != -1 && initStart < endType) {
				endType = initStart;
			}
			
			StringBuffer newSource = new StringBuffer();			
			// Worked example with _newType "DINT": "  x : INT; (* c *)" becomes "  x : DINT ; (* c
			// *)". The ':' and ';' are both kept, and the new type is padded with one space on
			// each side.
			newSource.append(source.substring(0, startType + 1));
			newSource.append(" ");
			newSource.append(_newType);
			newSource.append(" ");
			newSource.append(source.substring(endType));
			
			doc.replace(offset, len, newSource.toString());
			
			// The whole section text is written back before updateProject, so the project update
			// sees the edited declaration.
			SourceFileUtils.writeToFile(
					pou, section, doc.get());
			
			EditPOUUtils.updateProject(pou);
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "There was an error changing the variable name in the document";
			return false;
		} 
		return true;
	}
	
	/**
	 * Changes the variable type accordingly in the type section of the
	 * POU/Function/VariableList
	 * 
	 * @param pou The POU/Function/VariableList
	 * 
	 * @return True if the type change was successful, else false
	 */
	protected boolean changeType(final POU pou) {
		
		// Unlike the VAR/global overload, this line number is passed straight to IDocument, which
		// counts lines from 0.
		int lineNo = EditPOUUtils.getLineNoForType(pou, _varName);
		
		if (lineNo == -1) {
			_errorMsg = "This variable is not in the POU";
			return false;
		}
		
		EditorSections section = EditorSections.TYPE_SECTION;
		
		IDocument doc = SourceFileUtils.getDocumentsForEditorSection(
				pou, section);

		try {
			int len = doc.getLineLength(lineNo);
			int offset = doc.getLineOffset(lineNo);
			
			String source = doc.get(offset, len);
			
			// The same ':' ... ';' splice as the declaration overload. For example, "T : INT;"
			// becomes "T : DINT ;".
			int startType = source.indexOf(':');
			int endType = source.indexOf(';', startType + 1);
			if (endType == -1) {
				_errorMsg = "The type declaration does not end on this line";
				return false;
			}
			
			StringBuffer newSource = new StringBuffer();			
			newSource.append(source.substring(0, startType + 1));
			newSource.append(" ");
			newSource.append(_newType);
			newSource.append(" ");
			newSource.append(source.substring(endType));
			
			doc.replace(offset, len, newSource.toString());
			
			// The file is persisted before the project is updated, in the same order as the other
			// overload.
			SourceFileUtils.writeToFile(pou, section, doc.get());
			
			EditPOUUtils.updateProject(pou);
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "There was an error changing the variable name in the document";
			return false;
		} 
		return true;
	}
	
	/**
	 * Validates the operation. For this, the type of the variable is obtained
	 * from the ast and compared with the new type. If they do not 
	 * match, then a validation error occurs
	 *    
	 * @param pou The POU/Function/Variable List
	 * @param isGlobalVar True if the variable is global
	 * 
	 * @return True if the operation is valid, else false.
	 * 			In case of errors, the _errorMsg is filled
	 */
	protected boolean validate(final POU pou, final boolean isGlobalVar) {
		
		// _errorMsg is cleared first, so a message left by an earlier changeType call does not
		// survive a successful validation.
		_errorMsg = "";		
		// The comparison ignores case, because IEC 61131-3 identifiers and type names are
		// case-insensitive. For example, "dint" matches an AST type "DINT".
		if (!_newType.equalsIgnoreCase(getType(pou))) {
			_errorMsg = "The type of the variable was not updated";
			return false;
		}
		
		return true;
	}

	/**
	 * Gets the type name for the variable whose type is being changed
	 * @param pou The pou in which the variable type is changed
	 * 
	 * @return The type name of the variable, or an empty string if not found
	 */
	private String getType(final POU pou) {
		
		// The type is read back from the AST rather than from the edited text, so validation
		// confirms the parser actually picked up the change.
		PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		
		if (node != null) {
		
			ValidVariableVisitor visitor = new ValidVariableVisitor();
			node.apply(visitor);
			// The LinkedHashMap keeps visitor order, so the first declaration matching the name
			// (ignoring case) decides the returned type.
			LinkedHashMap<TTkIdentifier, TextNode> map = visitor.getValidVariables();
			Collection<TextNode> nodes = map.values();
			PVariable variable = null;
			
			for (TextNode varNode : nodes) {
			
				// A PVariable can declare several names in one line (a, b : INT;), so every name
				// in it is checked.
				if (varNode instanceof PVariable) {
					variable = (PVariable) varNode;
					LinkedList<TTkIdentifier> names = variable.getVarNames();
					for (TTkIdentifier token : names) {
						if (token.getText().equalsIgnoreCase(_varName)) {
							NameAndTypeGetter fullTypeNameVisitor = 
								new NameAndTypeGetter();
							variable.apply(fullTypeNameVisitor);
							String fullTypeName = fullTypeNameVisitor.getType();
							return fullTypeName;
						}
					}
				} else if (varNode instanceof PExternalVariable) {
					PExternalVariable externalVariable = (PExternalVariable) varNode;
					TTkIdentifier	name = externalVariable.getName();
					if (name.getText().equalsIgnoreCase(_varName)) {
						NameAndTypeGetter fullTypeNameVisitor = 
							new NameAndTypeGetter();
						externalVariable.apply(fullTypeNameVisitor);
						String fullTypeName = fullTypeNameVisitor.getType();
						return fullTypeName;
					}
				}
			}
		}
		// This is also returned when no AST node is available.
		return "";
	}
}
