/*
 * Turns a parsed CONFIGURATION declaration into an Iec61131Configuration. visitConfigDeclaration
 * must run first: it creates the configuration and the declaration visitor that declareGlobalVars
 * and the instance initialisers use. Global variables go into one symbol table per scope, named
 * "__<name>_CFG" or "__<name>_RES". Resources come from either one unnamed resource body or a list
 * of named resources, each holding task and program configurations. Program connections become in
 * or out parameter assignments, and constructs marked channel-A-only are dropped depending on
 * channelId.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.visitor;

import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ProgramConfigParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131Configuration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131ResourceDeclaration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.ProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.TaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.parser.CToken;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.ConfigDeclarationContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.DataSinkContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.GlobalVarDeclsContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.ProgramCNXNContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.ProgramConfigContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.ProgramDataSourceContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.ResoucreDeclContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.SingleResoucreDeclContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.TaskConfigContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.TaskInitContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.TaskParamContext;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.Token;

public class Iec61131ConfigVisitor {

  /**
   * Replaced by each visitConfigDeclaration call; declareGlobalVars reads its global symbol table,
   * so it must be set before that runs.
   */
  Iec61131Configuration configuration = null;
  private final EChannelIDs channelId;
  /**
   * Shared by all global and instance-init declarations of one configuration; its symbol class,
   * table and POU name are changed per use, so each use resets what it needs.
   */
  private Iec61131DeclVisitor declVisitor = null;
  private Ast ast = null;
  private final String sourceName;

  public Iec61131ConfigVisitor(String sourceName, Ast ast, EChannelIDs channelId) {
    this.sourceName = sourceName;
    this.ast = ast;
    this.channelId = channelId;
  }

  public Iec61131Configuration visitConfigDeclaration(ConfigDeclarationContext ctx) {
    Token configName = ctx.IDENTIFIER().getSymbol();
    configuration = new Iec61131Configuration();
    declVisitor = new Iec61131DeclVisitor(sourceName, channelId);
    declVisitor.setTypeTable(ast.getTypeTable());
    // global Variables
    String configGlobalTableScopeName = "__" + configName.getText() + "_CFG";
    // For a configuration named PLC1 the table is registered as "__PLC1_CFG". Configuration
    // globals are declared before any resource globals.
    declareGlobalVars(ctx.globalVarDecls(), configGlobalTableScopeName, SymbolClassEnum.GLOBAL);

    // resources
    if (ctx.singleResoucreDecl() != null) {
      // a single resource declaration
      configuration.addResourceDeclaration(singleResourceDeclaration(ctx.singleResoucreDecl()));
    } else {
      // The grammar gives either one unnamed resource body or a list of named RESOURCE blocks,
      // never both.
      for (ResoucreDeclContext resCtx : ctx.resoucreDecl()) {
        Iec61131ResourceDeclaration res = resourceDeclaration(resCtx);
        // add resource to resource list
        configuration.addResourceDeclaration(res);
      }
    }

    if (ctx.instanceSpecificInits() != null) {
      // Reset to GLOBAL because declaring resource globals may have left the visitor set to
      // GLOBAL_RES.
      declVisitor.setSymbolClass(SymbolClassEnum.GLOBAL);
      List<InstanceInitializer> instanceInitializations = new ArrayList<>();
      for (IEC61131Parser.InstanceSpecificInitsContext iCtx : ctx.instanceSpecificInits()) {
        // Only channel B skips init blocks whose first token is channel-A-only;
        // programConfiguration, by contrast, skips for any channel other than A.
        if(channelId == EChannelIDs.CHANNEL_B && ((CToken) iCtx.getStart()).isChannelAOnly()){
          continue;
        }
        instanceInitializations.addAll(declVisitor.visitInstanceSpecificInits(iCtx));
      }
      // Initialisers are gathered across all blocks first and then added in source order.
      for (InstanceInitializer instanceInitializer : instanceInitializations) {
        configuration.addInstanceInitialization(instanceInitializer);
      }
    }

    configuration.setName(configName.getText());
    return configuration;
  }

  /**
   * Builds the resource body through singleResourceDeclaration, then overwrites its default names:
   * for RESOURCE R1 ON CPU the name becomes R1 and the type CPU, and its globals go into
   * "__R1_RES" with class GLOBAL_RES.
   */
  private Iec61131ResourceDeclaration resourceDeclaration(ResoucreDeclContext ctx) {
    // attributes
    Token resourceName = ctx.IDENTIFIER(0).getSymbol();
    if (ctx.globalVarDecls() != null) {
      // resource global symbol table
      String resourceGlobalTableScopeName = "__" + resourceName.getText() + "_RES";
      declareGlobalVars(ctx.globalVarDecls(), resourceGlobalTableScopeName, SymbolClassEnum.GLOBAL_RES);
    }
    Iec61131ResourceDeclaration res = singleResourceDeclaration(ctx.singleResoucreDecl());
    // References
    Token resourceType = ctx.IDENTIFIER(1).getSymbol();
    // AST-creation
    res.setName(resourceName.getText());
    // These setters replace the "__DEFAULT_RES" values set by singleResourceDeclaration.
    res.setResourceTypeName(resourceType.getText());
    return res;
  }

  /**
   * Name and type default to "__DEFAULT_RES"; they stay so only when the configuration has a
   * single unnamed resource body.
   */
  private Iec61131ResourceDeclaration singleResourceDeclaration(SingleResoucreDeclContext ctx) {
    Iec61131ResourceDeclaration res = new Iec61131ResourceDeclaration();

    for (TaskConfigContext taskConfigCtx : ctx.taskConfig()) {
      res.addTaskConfiguration(taskConfiguration(taskConfigCtx));
    }

    for (ProgramConfigContext programConfigCtx : ctx.programConfig()) {
      ProgramConfiguration programConfiguration = programConfiguration(programConfigCtx);
      // A null result means the program was dropped for this channel.
      if(programConfiguration != null) res.addProgramConfiguration(programConfiguration);
    }

    res.setName("__DEFAULT_RES");
    res.setResourceTypeName("__DEFAULT_RES");
    return res;
  }

  private TaskConfiguration taskConfiguration(TaskConfigContext ctx) {
    TaskConfiguration task = new TaskConfiguration();

    // One parameter per task-init entry, kept in source order.
    List<TaskParameterAssignment> assignments = taskInitAssignments(ctx.taskInit());
    for (TaskParameterAssignment assignment : assignments) {
      task.addParameter(assignment);
    }

    Token taskName = ctx.IDENTIFIER().getSymbol();
    task.setName(taskName.getText());
    return task;
  }

  private ProgramConfiguration programConfiguration(ProgramConfigContext ctx) {
    // Returns null rather than a partial object; the only caller drops it.
    if(((CToken) ctx.getStart()).isChannelAOnly() && channelId != EChannelIDs.CHANNEL_A){
      return null;
    }

    // RAM is the storage class unless RETAIN or NON_RETAIN is present.
    StorageClassEnum storage = StorageClassEnum.RAM;
    if (ctx.RETAIN() != null) {
      storage = StorageClassEnum.RETAIN;
    } else if (ctx.NON_RETAIN() != null) {
      storage = StorageClassEnum.NON_RETAIN;
    }
    ProgramConfiguration prog = new ProgramConfiguration();
    prog.setStorageClass(storage);
    prog.setName(ctx.IDENTIFIER(0).getSymbol().getText());
    Token programTypeName;
    // With WITH, identifiers are instance, task, type: PROGRAM P1 WITH T1 : MyProg gives name P1,
    // task T1, type MyProg. Without it, the type is the second identifier and the task is
    // "DEFAULT".
    if (ctx.WITH() != null) {
      programTypeName = ctx.IDENTIFIER(2).getSymbol();
      prog.setTaskName(ctx.IDENTIFIER(1).getSymbol().getText());
    } else {
      programTypeName = ctx.IDENTIFIER(1).getSymbol();
      prog.setTaskName("DEFAULT");
    }
    prog.setTypeReference(new TypeReference((CToken) programTypeName));

    // Marked channel-A-only only when both the first and last token carry the flag; if only the
    // start is flagged, the channel must be A here and the program stays unmarked.
    boolean channelAonly = ((CToken) ctx.getStart()).isChannelAOnly() && ((CToken) ctx.getStop()).isChannelAOnly();
    if (channelAonly) {
      prog.setChannelAonly();
    }

    // Each connection becomes one parameter assignment, in source order.
    for (ProgramCNXNContext cnxnCtx : ctx.programCNXN()) {
      prog.addParameter(programConnection(cnxnCtx));
    }
    return prog;
  }

    private List<TaskParameterAssignment> taskInitAssignments(TaskInitContext ctx) {
    List<TaskParameterAssignment> assignments = new ArrayList<>();
    for (TaskParamContext taskParamContext : ctx.taskParam()) {
      assignments.add(taskParameterAssignment(taskParamContext));
    }
    return assignments;
  }

  private TaskParameterAssignment taskParameterAssignment(TaskParamContext ctx) {
    // The VariableReference is built only to copy its segments into a ParameterReference and to
    // supply the start location for the assignment's text range, which ends at the literal.
    VariableReference reference = new VariableReference((CToken) ctx.IDENTIFIER().getSymbol());
    ParameterReference ref = new ParameterReference();
    ref.getContainedSegments().addAll(reference.getContainedSegments());
    ALiteral literal = new Iec61131BaseVisitor().visitConstants(ctx.constants());
    Expression source = new OperandExpression();
    ((OperandExpression) source).setOperand(literal);
    source.setLocation(literal.getLocation());
    TaskParameterAssignment assignment = new TaskParameterAssignment();
    assignment.setTarget(ref);
    assignment.setSource(source);
    assignment.setTextCoordinates(reference.getLocation(), source.getLocation());
    return assignment;
  }

    /**
     * ASSIGN gives a PARAM_IN with the data source as source; ASSIGN_OUT gives a PARAM_OUT whose
     * sink is wrapped as an operand expression. If neither token is present, the assignment has a
     * target but no source or direction.
     */
    private ProgramConfigParameterAssignment programConnection(ProgramCNXNContext ctx) {
    VariableReference reference = new Iec61131BaseVisitor().visitSymbolicVariable(ctx.symbolicVariable(), false);
    ParameterReference ref = new ParameterReference();
    ref.getContainedSegments().addAll(reference.getContainedSegments());
    ProgramConfigParameterAssignment assignment = new ProgramConfigParameterAssignment();
    assignment.setTarget(ref);
    if (ctx.ASSIGN() != null) {
      assignment.setSource(programDataSource(ctx.programDataSource()));
      assignment.setDirection(DirectionEnum.PARAM_IN);
    } else if (ctx.ASSIGN_OUT() != null) {
      VariableReference var = dataSink(ctx.dataSink());
      Expression expression = new OperandExpression();
      ((OperandExpression) expression).setOperand(var);
      expression.setLocation(var.getLocation());
      assignment.setSource(expression);
      assignment.setDirection(DirectionEnum.PARAM_OUT);
    }
    return assignment;
  }


  /**
   * Returns null when the context holds neither a constant nor a symbolic variable.
   */
  private Expression programDataSource(ProgramDataSourceContext ctx) {
    Iec61131BaseVisitor visitor = new Iec61131BaseVisitor();
    Expression source = null;
    if (ctx.constants() != null) {
      ALiteral literal = visitor.visitConstants(ctx.constants());
      source = new OperandExpression();
      ((OperandExpression) source).setOperand(literal);
      source.setLocation(literal.getLocation());
    } else if (ctx.symbolicVariable() != null) {
      VariableReference var = visitor.visitSymbolicVariable(ctx.symbolicVariable(), false);
      source = new OperandExpression();
      ((OperandExpression) source).setOperand(var);
      source.setLocation(var.getLocation());
    }
    return source;
  }

  private VariableReference dataSink(DataSinkContext ctx) {
    VariableReference ref = new Iec61131BaseVisitor().visitSymbolicVariable(ctx.symbolicVariable(), false);
    // With a trailing .IDENTIFIER the extension is appended as one more named segment, so x.y
    // yields the segments of x followed by y.
    if (ctx.DOT() != null) {
      CToken extension = (CToken) ctx.IDENTIFIER().getSymbol();
      NamedReferenceSegment seg = new NamedReferenceSegment(extension);
      ref.addSegment(seg);
    }
    return ref;
  }

  /**
   * Gathers all given global-var blocks into one new symbol table and registers it under
   * tableName. The shared declVisitor is switched to that table, the given class and POU name
   * "CFG_GLOB_Type" first, so configuration and declVisitor must already exist.
   */
  private void declareGlobalVars(List<GlobalVarDeclsContext> ctxList, String tableName, SymbolClassEnum symbolClass) {
    IGlobalSymbolTable gst = configuration.getGlobalSymbolTable();
    SymbolTable table = new SymbolTable();
    declVisitor.setSymbolClass(symbolClass);
    declVisitor.setSymbolTable(table);
    declVisitor.setPouName("CFG_GLOB_Type");
    for (GlobalVarDeclsContext ctx : ctxList) {
      declVisitor.visitGlobalVarDecls(ctx);
    }
    // An empty table, for example from an empty ctxList, is not registered at all.
    if (!table.isEmpty()) {
      gst.addSymbolTable(table, tableName);
    }
  }

}
