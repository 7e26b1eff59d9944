package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Factory-class for templates.
 */
public final class TemplateFactory
{

  /**
   * Creates a formal template-call for in- and outputs of a POU.
   * 
   * @param indentWhitespace
   *          for indentation of code, e.g. loops;
   * @param pelem
   *          of the POU-call.
   * @param leadingWhiteSpace
   *          contains a whitespace prefix for the call parameter
   * @param isAddSemiColon
   *          TRUE if a ';' should be added to the end of the template.
   * @return StringBuilder containing the formal POU-call.
   */
  public static StringBuilder getFormalCallTemplate(String indentWhitespace, PElem pelem, String leadingWhiteSpace,
          boolean isAddSemiColon)
  {
    Map<String, List<String>> map = getVariablesInputOutput(pelem);
    // The format masks also act as map keys and must match getVariablesInputOutput and
    // getFormattingForVariable character for character.
    List<String> inputVars = map.get("%s%s := ${input%d},");
    List<String> inputOutputVars = map.get("%s%s := ${inout%d},");
    List<String> outputVars = map.get("%s%s => ${output%d},");
    return getFormalCallTemplate(indentWhitespace, inputVars, inputOutputVars, outputVars, leadingWhiteSpace,
            isAddSemiColon);
  }

  /**
   * creates a formal template-call for in- and outputs of a POU.
   * 
   * @param indentWhitespace
   *          for indentation of code, e.g. loops;
   * @param inputVars
   *          are all variables which are both input-variables.
   * @param inputOutputVars
   *          are all variables which are both input- and output-variables.
   * @param outputVars
   *          are all variables which are both output-variables.
   * @param leadingWhiteSpace
   *          contains a whitespace prefix for the call parameter.
   * @param isAddSemiColon
   *          TRUE if a ';' should be added to the end of the template.
   * @return StringBuilder containing the formal POU-call.
   */
  public static StringBuilder getFormalCallTemplate(String indentWhitespace, List<String> inputVars,
          List<String> inputOutputVars, List<String> outputVars, String leadingWhiteSpace,
          boolean isAddSemiColon)
  {
    StringBuilder template = new StringBuilder();
    // The template begins on a new line after the opening call text and is closed here with ")".
    template.append(ICommonKeywords.EOL);
    template.append(indentWhitespace);
    
    // create a row for each var, e.g. <space><varName> := ${<varName>},
    StringBuilder templateForPou = new StringBuilder();
    templateForPou.append(createTemplateForVars(inputVars, "%s%s := ${input%d},", indentWhitespace, leadingWhiteSpace));
    templateForPou.append(createTemplateForVars(inputOutputVars, "%s%s := ${inout%d},", indentWhitespace,
            leadingWhiteSpace));
    templateForPou.append(createTemplateForVars(outputVars, "%s%s => ${output%d},", indentWhitespace,
            leadingWhiteSpace));
    
    // attach local template to global template
    template.append(templateForPou);
    
    // remove ",<CR>" from end of builder
    if (!templateForPou.toString().isEmpty())
    {
      // Removes the last separator and its indentation: the trailing "," plus the EOL, plus
      // indentWhitespace.
      template.setLength(template.length() - 1 - ICommonKeywords.EOL.length() - indentWhitespace.length());
      template.append(System.lineSeparator());
    }
    
    template.append(leadingWhiteSpace);
    template.append(")");
    if (isAddSemiColon)
    {
      template.append(";");
    }
    template.append(ICommonKeywords.EOL);
    template.append(indentWhitespace);
    return template;
  }
  
  /**
   * Gets a list of the variables of a POU which are of type input, output or inout.
   * 
   * @param pelem
   *          is the POU-element.
   * @return Map<String, List<String>> where key is the given mask-string and value is a list of the variables
   *         which are of this type of " VAR_XXX = ".
   */
  private static Map<String, List<String>> getVariablesInputOutput(PElem pelem)
  {
	  // key is the startMask and value takes the var-names (e.g. "inputXX := ${inputXX}")
	  Map<String, List<String>> map = new HashMap<String, List<String>>();
	  List<String> variableListInput = new ArrayList<String>();
	  List<String> variableListInputOutput = new ArrayList<String>();
	  List<String> variableListOutput = new ArrayList<String>();
	  map.put("%s%s := ${input%d},", variableListInput);
	  map.put("%s%s := ${inout%d},", variableListInputOutput);
	  map.put("%s%s => ${output%d},", variableListOutput);
	  
	  AstController astCtrl = (AstController) pelem.getAstControllerFor();
	  ArrayList<PVariable> vars = astCtrl.getVariableDeclCollectorProxy().getInterfaceVarsFor(pelem);
	  
	  VarContextGetter vcGetter = new VarContextGetter();
	  
	  // Wrapping in a LinkedHashSet drops duplicate declarations but keeps declaration order.
	  for (PVariable var : new LinkedHashSet<PVariable>(vars))
	  {
	    LinkedList<TTkIdentifier> varNames = var.getVarNames();
	    
	    // check for null to prevent error-message on not completed variables"
	    //	VAR_INPUT
	    //		INT a, b;,
	    //		| 	<-- error
	    //		INT c;
	    if (varNames != null)
	    {
	      String format = getFormattingForVariable(var, vcGetter);
	      for (TTkIdentifier varName : varNames)
	      {
	        // add the variable to the map by prefix of the declaration (see beginning of method or
	        // VarContextGetter)
	        if ("%s%s := ${input%d},".equals(format))
	        {
	          variableListInput.add(varName.getText());
	        }
	        if ("%s%s := ${inout%d},".equals(format))
	        {
	          variableListInputOutput.add(varName.getText());
	        }
	        if ("%s%s => ${output%d},".equals(format))
	        {
	          variableListOutput.add(varName.getText());
	        }
	      }
	    }
	  }
	  
	  return map;
  }
  
  /**
   * Creates a String based on the given map and given mask. Output looks like: <code>
   * &nbsp;&nbsp;&nbsp;&nbsp;varName := ${varName}
   * <br/>
   * &nbsp;&nbsp;&nbsp;&nbsp;varName := ${varName}<br/>
   * </code>
   * 
   * @param vars
   *          containing all the variables.
   * @param format format-String with format-place-holders
   * @param indentWhitespace describes the indentation.
   * @param leadingWhiteSpace contains a whitespace prefix for the call parameter
   * @return StringBuilder with formatted POU-call-parameters.
   */
  private static StringBuilder createTemplateForVars(List<String> vars, String format,
          String indentWhitespace, String leadingWhiteSpace)
  {
	  StringBuilder template = new StringBuilder();
	  int i = 1;
	  String input;
      for (String var : vars)
      {
        // Placeholders are numbered from 1 per group, e.g. "a := ${input1}", "b := ${input2}";
        // inout and output numbering restart at 1.
        input = String.format(format, leadingWhiteSpace, var.trim(), i++);
        template.append(input);
        template.append(ICommonKeywords.EOL);
        template.append(indentWhitespace);
      }
	  return template;
  }

  /**
   * Determines the declaration context of a variable by applying the {@link VarContextGetter} to its parent.
   * This is needed to determine the direction of parameter-passing.
   * 
   * @param var containing the variable.
   * @param vcGetter used for searching.
   * @return String specifying the parameter-prefix: input, input+output or output.
   */
  @SuppressWarnings("nls")
  private static String getFormattingForVariable(PVariable var, VarContextGetter vcGetter)
  {
    String format;
    // The getter is reused across variables, so it must be reset before each parent is visited.
    vcGetter.reset();
    var.parent().apply(vcGetter);
    
    // Any other context leaves the format empty, so such variables match no group and are left out
    // of the template.
    format = "";
    if (vcGetter.getVariableContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR))
    {
      format = "%s%s := ${inout%d},";
    }
    if (vcGetter.getVariableContext().equals(VarContextGetter.VariableContext.INPUT_VAR))
    {
      format = "%s%s := ${input%d},";
    }
    if (vcGetter.getVariableContext().equals(VarContextGetter.VariableContext.OUTPUT_VAR))
    {
      format = "%s%s => ${output%d},";
    }

    return format;
  }
}
