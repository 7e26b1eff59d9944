/*
 * Builds the Instruction List content-assist templates for a POU: formal call templates for
 * functions found in the project's syntax tree, library function templates filtered by the word
 * being typed, and four call templates for each function block instance variable. The one-argument
 * generateAllTemplates resolves the POU through getPou and delegates to the two-argument form.
 * That form assigns the inherited _controller before calling getFunctionsFromAST and getFbVars.
 * The private generators each wrap a template body in an SSPTextTemplate bound to the IL template
 * context.
 */
package com.dravera.pas.iec1131.gui.editor.il.format.templates;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.semantics.typelibs.Category;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.gui.editor.IEC1131StandardTemplateFactory;
import com.dravera.pas.iec1131.gui.editor.il.format.ILFormatUtils;
import com.dravera.pas.iec1131.gui.editor.il.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.editor.TemplateFactory;
import com.dravera.pas.iec1131.logic.editor.TemplateUtils;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.texteditor.format.templates.SSPTextTemplate;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.templates.Template;

/**
 * The act of creating Templates for Instruction List code is externalized to this class so that the TemplateCompletionProcessor
 * for IL text can use this class to create functionBlock Call templates dynamically.
 */
@SuppressWarnings("nls")
public class IlTextStandardTemplateFactory extends IEC1131StandardTemplateFactory {

  private static final String CAL                   = "CAL";
  private static final String CALC                  = "CALC";
  private static final String CALCN                 = "CALCN";
  /**
   * The format arguments are the call keyword, its tab padding and the instance name, followed by
   * an open bracket; for example "CAL", its padding tabs and "TON1" give "CAL<tabs>TON1(".
   */
  private static final String START_FORMAL_FB_CALL  = "%s%s%s(";
  
  private static Logger logger = null;
  
  /**
   * Returns the logger.
   * 
   * @return the logger
   */
  public static Logger getLogger() {
    // The logger is created on the first call and the same instance is returned afterwards.
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(IlTextStandardTemplateFactory.class);
    }
    return logger;
  }
  
  /**
   * IlTextStandardTemplateFactory constructor.
   */
  public IlTextStandardTemplateFactory() {
  }
  
  @Override
  public Template[] generateAllTemplates(String whiteSpace, POU pou) {
    // The list stays empty when pou is null or no AST controller is found, so the result is then
    // an empty array.
    List<Template> templates = new ArrayList<Template>();
    
    if (pou != null) {
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
      String pouName = pou.getName().toUpperCase().trim(); 

      // The inherited _controller is assigned here, before getFunctionsFromAST is called below.
      _controller = AstControllerFactory.getInstance().getAstController(pou.getProject());
      if (_controller != null){
        HashMap<String, ArrayList<AFunctionVarSection>> astFunctions = getFunctionsFromAST();
      
        List<String> libraryFunctions = _controller.getLibManager().getAllExternalLibraryFunctions();
        
        //abstract type conversion and arithmetic functions are removed
        Collection<String> abstractTypeConvFunctions = _controller.getLibManager()
            .getLibElementsByCategory(Collections.singletonList(Category.ABSTRACT_TYPE_CONVERSION));
        // Abstract type conversion and arithmetic functions are dropped from this list, so they
        // get no library template below; a project function sharing one of those names is then no
        // longer excluded by the contains check.
        libraryFunctions.removeAll(abstractTypeConvFunctions);
        Collection<String> arithmeticFunctions =  _controller.getLibManager()
            .getLibElementsByCategory(Collections.singletonList(Category.ARITHMETIC)); 
        
        libraryFunctions.removeAll(arithmeticFunctions);
        
        if (astFunctions != null) {
          for (String function : astFunctions.keySet()) {
            // Only the first var section stored under each key is used, so each key yields at most
            // one template.
            AFunctionVarSection section = astFunctions.get(function).get(0);
            Program programFromID = ProjectNavigation.getProgramFromID(section.getId(),
                pasProject.getModel());

            // Functions whose owning program is hidden get no template.
            if (programFromID != null && programFromID.isHidden()) {
              continue;
            }

            // The library check below is an exact, case-sensitive list lookup, while the POU name
            // check ignores case.
            String functionName = section.getName().toString().trim();
            //function name must not be found in the library functions and also should not be the pou name
            if (!libraryFunctions.contains(functionName) &&
                !(functionName.toUpperCase().equalsIgnoreCase(pouName))) {
              templates.add(generateFormalFunctionCallTemplate(whiteSpace, functionName, Utilities.getContainingElem(section)));
            }
          }
        }
        
        //Build a restricted Library Function list (if the user has started typing some words for it)
        String currentWord = getCurrentWord();
        List<String> filteredLibraryFunctions = new ArrayList<String>();
        // Filtering is a case-insensitive prefix match: typing "se" keeps a library function named
        // "SEL" but drops "MUX". An empty current word keeps every remaining library function.
        if (!currentWord.isEmpty()){
          for(String libraryFunction: libraryFunctions){
            if(libraryFunction.toUpperCase().startsWith(currentWord.toUpperCase())){
              filteredLibraryFunctions.add(libraryFunction);
            }
          }
        }else{
          filteredLibraryFunctions.addAll(libraryFunctions);
        }
        
      // This second lookup uses the same project as _controller; its library manager supplies the
      // library templates, and the controller is passed to getFbVars.
      AstController controller = AstControllerFactory.getInstance().getAstController(pou.getProject());
      LibraryManager libManager = controller.getLibManager();
      
        for (String libraryFunction : filteredLibraryFunctions) {
          templates.add(generateLibraryFunctionTemplate(whiteSpace, libraryFunction, libManager));
        }
        
        //Loop over all FB Vars in the environment to construct the templates
        Set<PVariable> fbVars = getFbVars(pou, controller);
        for (PVariable fbVar : fbVars) {
          // Only variables whose type is a function block POU produce templates; variables of any
          // other type are ignored.
          if (fbVar.getType() instanceof AFunctionblockPou) {
            AFunctionblockPou fbPou = (AFunctionblockPou) fbVar.getType();
            String type = HALNavigation.getTypeName(fbPou).toUpperCase().trim();
            
            //FB variables whose type is the POU itself are skipped
            if(!type.equalsIgnoreCase(pouName)){
            
              LinkedList<TTkIdentifier> fbVarNames = fbVar.getVarNames();
              if (fbVarNames != null) {
                // Each declared instance name yields four templates, so a declaration listing
                // three names of one block type adds twelve.
                for (TTkIdentifier fbVarName : fbVarNames) {
                  //Base version
                  templates.add(generateFormalFBCallTemplate(whiteSpace, fbVarName.getText(), fbVar.getType(), null));
                  //CAL version
                  templates.add(generateFormalFBCallTemplate(whiteSpace, fbVarName.getText(), fbVar.getType(), IlTextStandardTemplateFactory.CAL));
                  //CALC version
                  templates.add(generateFormalFBCallTemplate(whiteSpace, fbVarName.getText(), fbVar.getType(), IlTextStandardTemplateFactory.CALC));
                  //CALCN version
                  templates.add(generateFormalFBCallTemplate(whiteSpace, fbVarName.getText(), fbVar.getType(), IlTextStandardTemplateFactory.CALCN));
                }
              }
            }
          }
        }
      }
    }
    
    // The list is copied into an array of exactly its size, so there are no trailing null slots.
    int size = templates.size();
    Template[] array = new Template[size];
    templates.toArray(array);
    return array;
  }
  
  @Override
  public Template[] generateAllTemplates(String whiteSpace) {
    // The POU comes from the inherited getPou, so the result depends on whatever POU the factory
    // currently holds.
    POU pou = getPou();
    return generateAllTemplates(whiteSpace, pou);
  }
  
  private SSPTextTemplate generateFormalFBCallTemplate(String indentWhitespace, String fbVarName, final IType type, final  String call) {
    String startFormalCall = null;
    
    // With no keyword the body opens directly with "name("; otherwise the keyword is padded with
    // tabs up to the operand column before the instance name.
    if(call == null){
      startFormalCall = fbVarName + '(';
    } else {
      String numTabs = ILFormatUtils.calculateTabs(call,ILFormatUtils._TOTAL_TABS_TO_OPERAND);
      startFormalCall = String.format(START_FORMAL_FB_CALL,call,numTabs,fbVarName);
    }

    // This padding, computed for a single space up to the operator column, is passed to
    // getFormalCallTemplate for the parameter part of the call.
    String numTabs = ILFormatUtils.calculateTabs(" ",ILFormatUtils._TOTAL_TABS_TO_OPERATOR);
    StringBuilder template = new StringBuilder();
    template.append(startFormalCall);
    template.append(TemplateFactory.getFormalCallTemplate(indentWhitespace, Utilities.getContainingElem(type.getNode()),numTabs, false));

    String context = IlTextTemplateProvider.CONTEXT_IL_TEMPLATE.getId();

    // Keyword variants are named by the keyword and described by the instance name, while the
    // plain variant is named like "TON1(...)" and carries the generic function block call
    // description.
    if(call != null){
      return new SSPTextTemplate(call, fbVarName, context, template.toString(), false);
    } else {
      return new SSPTextTemplate(fbVarName + "(...)", ResourceMessages.TEMPLATE_FUNCTION_BLOCK_CALL_DESCRIPTION,
          context, template.toString(), false);      
    }
    
  }

  private SSPTextTemplate generateLibraryFunctionTemplate(String indentWhitespace, String functionName, 
      LibraryManager libManager) {
    // The whole template body is taken from the library's definition of the function via the
    // library manager.
    String template = TemplateUtils.getFunctionTemplateFromLibrary(indentWhitespace, functionName, true, libManager, false);

    String context = IlTextTemplateProvider.CONTEXT_IL_TEMPLATE.getId();

    return new SSPTextTemplate(functionName, ResourceMessages.TEMPLATE_FUNCTION_CALL_DESCRIPTION, context, template,
        false);
  }
  
  private SSPTextTemplate generateFormalFunctionCallTemplate(String indentWhitespace, String funcName, PElem funcElem) {
    
    StringBuilder template = new StringBuilder();
    // The opening of the formal call is appended item by item in the order the utility returns it.
    TemplateUtils.addStartOfFormalFuncCall(indentWhitespace, funcName, false).forEach(c -> template.append(c));    
    //Add a starting tab
    String leadingWhiteSpace = "\t";
    
    // A single tab is passed as the padding here, unlike function block templates, which use the
    // tab count computed for the operator column.
    template.append(TemplateFactory.getFormalCallTemplate(indentWhitespace, funcElem, leadingWhiteSpace, false));
    String context = IlTextTemplateProvider.CONTEXT_IL_TEMPLATE.getId();
    return new SSPTextTemplate(funcName, ResourceMessages.TEMPLATE_FUNCTION_CALL_DESCRIPTION, context, template.toString(),
        false);
  }
  
  
  
}
