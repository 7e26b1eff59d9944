/*
 * Provides the shared machinery for API commands that add variable declarations to a POU's source
 * text. Subclasses read parameters into the protected fields via getMandatoryParams and
 * getOptionalParams, set _varClass, then call addVar. addVar snapshots the POU's current errors,
 * builds the declaration text with getVariableDefinition, inserts it into the matching editor
 * section through insertVariableDefinition and updates the project; validate then checks that the
 * names now exist and reports any new error. Where to insert is decided by getLineNo(POU, String),
 * which returns -1 here, so without an override each insert appends a new section block.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * The class is a base class for PAS API commands
 * that add variables to POUs
 */
public class PAS_addVariableBase extends BasePASAPICommand
{
  protected static String PARAM_NOT_PROVIDED = "A mandatory parameter was not provided";
  protected static String VAR_CLASS_NOT_VALID = "The variable class is not valid for the POU type";
  protected static String VAR_NOT_ADDED_TO_AST = "The variable has not been added to the AST";
  protected static String INPUT = "INPUT";
  protected static String OUTPUT = "OUTPUT";
  
  /**
   * Names declared together in one statement, filled from the VariableNames parameter.
   */
  protected List<String> _varNames = new ArrayList<String>();
  protected String _varType = "";
  /**
   * Optional keyword appended after the class when locating or opening the section, for example
   * CONSTANT.
   */
  protected String _qualifier = null;
  protected String _location = null;
  protected String _initialValue = null;
  protected String _validityBitVarName = null;
  protected String _comment = null;
  /**
   * Section keyword such as VAR or VAR_INPUT; subclasses set it before addVar, and it controls
   * both the section header and whether a location clause is emitted.
   */
  protected String _varClass = "";
  /**
   * Message returned with the result; it is also set when validation succeeds but finds a new
   * compile error.
   */
  protected String _errorMsg = "";
  
  /**
   * Filled only by the parameter checks when they fail; subclasses return it directly in that
   * case.
   */
  protected Map<String, Object> _methodResult = new HashMap<String, Object>();

  @Override
  public String getCommandNamespace()
  {
    return "";
  }
  
  @Override
  public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr)
  {
    return super.initialise(paramData, mgr);
  }

  @Override
  public Map<String, Object> startCommand()
  {
    return null;
  }

  @Override
   public Map<String, Object> inspectCommand(Map<String, Object> data)
  {
    return null;
  }

  @Override
  public Map<String, Object> stopCommand(Map<String, Object> data)
  {
    return null;
  }
  
  /**
   * Both keys must be present. VariableType is cast immediately, while the list cast is unchecked,
   * so wrong element types only surface when the names are used.
   */
  protected boolean getMandatoryParams()
  {
    if (getParamData().get("VariableNames") == null ||
        getParamData().get("VariableType") == null)
    {
      _methodResult.put("MethodResult", Boolean.FALSE);
      _methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);
      
      return false;
    }
    
    _varNames = (List<String>) getParamData().get("VariableNames");
    _varType = (String) getParamData().get("VariableType");
    
    return true;
  }
  
  /**
   * Rejects names that EditPOUUtils finds malformed or already declared in the POU, copying its
   * last error message into _methodResult.
   */
  protected boolean checkMandatoryParams(POU pou)
  {
    if (!EditPOUUtils.isNameValid(_varNames, true) || EditPOUUtils.isVarNameInUse(pou, _varNames))
    {
      _methodResult.put("MethodResult", Boolean.FALSE);
      _methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
      
      return false;  
    }
    
    return true;
  }
  
  protected void getOptionalParams()
  {
    _comment = (String) getParamData().get("Comment");
    _qualifier = (String) getParamData().get("Qualifier");
    _location = (String) getParamData().get("Location");
    _initialValue = (String) getParamData().get("InitialValue");
    _validityBitVarName = (String) getParamData().get("ValidityBitVariableName");
  }
  
  protected boolean addVar(POU pou)
  {
    // Errors are captured before the edit so validate can tell which ones the new declaration
    // introduced.
    Set<String> errors = EditPOUUtils.getErrors(pou);

    boolean result = addVariable(pou);
    
    if (result)
    {
      result = validate(pou, errors);
    }
    
    return result;
  }
  
  protected boolean addVariable(POU pou)
  {
    try
    { 
      StringBuffer text = getVariableDefinition();
      
      if (!insertVariableDefinition(pou, text))
      {
        return false;
      }

      EditPOUUtils.updateProject(pou);
      
      return true;
    }
    catch (Exception e)
    {
      // Any failure while building, inserting or updating turns into a false result with a generic
      // message.
      ExceptionLogger.logException(e);
      e.printStackTrace();
      
      _errorMsg = "PAS_addVariable :: error adding a variable";
      Activator.getLogger().debug(_errorMsg);
    }
    
    return false;
  }
  
  /**
   * Builds one declaration statement. For example, names [x, y], type INT, initial value 0,
   * comment c and no location give " x, y  : INT  := 0;(*c*)" followed by EOL. The leading space
   * indents the line inside the section.
   */
  protected StringBuffer getVariableDefinition()
  {
    boolean addValidityVar = false;
    StringBuffer text = new StringBuffer(" ");
    
    String varNames = _varNames.toString();
    // Drops the first and last characters of the list's text form, turning "[x, y]" into "x, y".
    varNames = varNames.substring(1, varNames.length() - 1);
    
    text.append(varNames);
    text.append(" ");
    
    // The location and validity bit are emitted only for VAR, VAR_EXTERNAL or VAR_GLOBAL with a
    // non-empty location. INPUT maps to AT %I* and OUTPUT to AT %Q*, case-insensitively; any other
    // location adds no AT clause. WITH VALID precedes the AT clause when a validity variable name
    // is given.
    if (_location != null && !_location.isEmpty() && (_varClass.equalsIgnoreCase("VAR") || 
        _varClass.equalsIgnoreCase("VAR_EXTERNAL") || _varClass.equalsIgnoreCase("VAR_GLOBAL")))
    {
      if (_validityBitVarName != null && !_validityBitVarName.isEmpty())
      {
        addValidityVar = true;
        text.append("WITH VALID");
        text.append(" ");
      }
      
      if (_location.equalsIgnoreCase(INPUT))
      {
        text.append("AT %I*");
        text.append(" ");
      }
      else if (_location.equalsIgnoreCase(OUTPUT))
      {
        text.append("AT %Q*");
        text.append(" ");
      }
    }
    
    text.append(" : ");
    text.append(_varType);
    text.append(" ");
    
    if (_initialValue != null && !_initialValue.isEmpty())
    {
      text.append(" := ");
      text.append(_initialValue);
    }
    
    text.append(";");
    
    // The companion validity variable is tied to the first name only. It is SAFEBOOL when the
    // variable type begins with SAFE and BOOL otherwise; for example, validity name v for x of
    // SAFEINT gives " v EXTENSION VALID OF x  :  SAFEBOOL;".
    if (addValidityVar)
    {
      text.append(ICommonKeywords.EOL);
      text.append(" ");
      text.append(_validityBitVarName);
      text.append(" ");
      text.append("EXTENSION VALID OF");
      text.append(" ");
      text.append(_varNames.get(0));
      text.append(" ");
      text.append(" : ");
      text.append(" ");
      
      if (_varType.startsWith("SAFE"))
      {
        text.append("SAFEBOOL");  
      }
      else
      {
        text.append("BOOL");
      }
      
      text.append(";");
    }
    
    // The comment follows the last semicolon, so when a validity variable is present the comment
    // sits on the validity line.
    if (_comment != null && !_comment.isEmpty())
    {
      text.append("(*");
      text.append(_comment.trim());
      text.append("*)");
    }
    
    text.append(ICommonKeywords.EOL);
    
    return text;
  }
  
  /**
   * Puts the declaration into the document of the chosen editor section and writes it back to the
   * file. The section header is the class plus the optional qualifier, for example "VAR_INPUT
   * RETAIN PERSISTENT".
   */
  protected boolean insertVariableDefinition(POU pou, StringBuffer text)
  {
    String source = "";
    IDocument doc = null;
    StringBuffer varSection = new StringBuffer(_varClass);
    
    try
    { 
      EditorSections section = EditorSections.VAR_SECTION;
      
      // Global variable and type definition POUs use their own editor sections; every other POU
      // uses VAR_SECTION.
      if (pou instanceof GlobalVariablesImpl)
      {
        section = EditorSections.GLOBAL_SECTION;
      }
      else if (pou instanceof TypeDefinitionsImpl)
      {
        section = EditorSections.TYPE_SECTION;
      }
      
      doc = SourceFileUtils.getDocumentsForEditorSection(pou, section);
      source = doc.get();
      
      if (_qualifier != null && !_qualifier.isEmpty())
      {
        varSection.append(" ");
        varSection.append(_qualifier);
      }
      
      // Line of the first existing declaration in the block with this header, or -1.
      int pos = getLineNo(pou, varSection.toString());
      
      // With no matching block, the text is wrapped as a header line, the declaration and END_VAR,
      // then appended after a line break at the end of the document.
      if (pos == -1)
      {
        varSection.append(ICommonKeywords.EOL);
        text.insert(0, varSection);
        text.append("END_VAR");
        text.append(ICommonKeywords.EOL);

        source += ICommonKeywords.EOL;
        source += text;
        
        doc.set(source);
      }
      else
      {
        // Inserts at the start of document line pos; a zero-length replace adds the text without
        // removing any.
        int lineOffset = doc.getLineOffset(pos);
        doc.replace(lineOffset, 0, text.toString());
      }
      
      SourceFileUtils.writeToFile(pou, section, doc.get());
      
      return true;
    }
    catch (BadLocationException ble)
    {
      // When that line does not exist, the fallback appends a new section block in the same way as
      // the -1 case. getLineOffset throws before the replace runs, so the document is still
      // unchanged at this point.
      ExceptionLogger.logException(ble);
      ble.printStackTrace();
      
      varSection.append(ICommonKeywords.EOL);
      text.insert(0, varSection);
      text.append("END_VAR");
      text.append(ICommonKeywords.EOL);

      source += ICommonKeywords.EOL;
      source += text;
      
      doc.set(source);
      
      return true;
    }
    catch (Exception e)
    {
      // Other failures, including a document that could not be obtained, give false with a generic
      // message.
      ExceptionLogger.logException(e);
      e.printStackTrace();
      
      _errorMsg = "There was an error updating the document";
      return false;
    }
  }
  
  /**
   * Returns false only when the names are still not declared after the edit. A larger error count
   * does not fail the add: the first error not present before becomes _errorMsg, so old {a} and
   * new {a, b} give message b. If the count did not grow, the message is cleared even if the error
   * set changed.
   */
  protected boolean validate(POU pou, Set<String> oldErrors)
  {
    if (!EditPOUUtils.isVarNameInUse(pou, _varNames))
    {
      _errorMsg = VAR_NOT_ADDED_TO_AST;
      return false;
    }
    else
    {
      Set<String> newErrors = EditPOUUtils.getErrors(pou);
      
      if (oldErrors.size() < newErrors.size())
      {
        newErrors.removeAll(oldErrors);
        
        _errorMsg = newErrors.iterator().next();
      }
      else
      {
        _errorMsg = "";
      }
    }

    return true;
  }
  
  protected int getLineNo(POU pou, String varClass)
  {
    // The default finds no existing block, so the base class always appends a new section;
    // subclasses override this.
    return -1;
  }
  
  protected int getLineNo(List<?> nodes)
  {
    // Takes the line of the first node, which must be a TextNode; an empty list gives -1.
    int lineNo = -1;
    
    if (nodes.size() != 0)
    {
      TextNode varNode = (TextNode) nodes.get(0);
      lineNo = varNode.getLine();
    }
    
    return lineNo;
  }
}
