/*
 * Static helpers for the ladder diagram editor, used from edit parts, tools and commands. They
 * check whether editing is allowed and whether a POU is protected, and they build compound
 * commands for AND, OR and drag-and-drop moves. They also assemble figure tooltips from AST hover
 * text and problem markers, compute status-line counts of remaining rungs and elements, and drive
 * rung highlighting and active-tool queries. Data usually flows from an edit part, through its
 * ProxyNode or ProxyModel wrapper, to the ladder model object, and from there to AST lookups
 * through AccessHalUtility. The class keeps no mutable state, only string constants.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.GetIdableByNodeID;
import com.dravera.pas.hal.astvisitors.LDGetNodeByLDNodeID;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDElementsCounter;
import com.dravera.pas.iec1131.gui.editor.ld.DomainToolType;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.hover.TooltipFigureFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AddToResourceCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AndCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CompoundCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CutCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.OrCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.PasteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.PostDragnDropCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.PreDragnDropCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.RungNumberCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CommentObjectFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungWithFold;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AnchorEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ConnectionUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.LadderConnectionEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.safetyloop.IReverseProxyManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.safetyloop.ReverseProxyManager;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.RungImpl;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindIDableNodeByIdVisitor;
import com.dravera.pas.iec1131.gui.editor.ld.palette.LDConnectionCreationTool;
import com.dravera.pas.iec1131.gui.editor.ld.palette.LDPanningSelectionTool;
import com.dravera.pas.iec1131.gui.editor.ld.palette.LadderCreationTool;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorHoverVisitor2;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.Tool;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.tools.ConnectionCreationTool;
import org.eclipse.gef.tools.MarqueeSelectionTool;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Utility class.
 * 
 */
public class LadderUtility {
    /**
     * Separator placed before each problem-marker message that is appended to a tooltip which
     * already has text.
     */
    private static final String NL = "\n";
    
    /**
     * Separator between a marker's severity prefix and its message text.
     */
    private static final String S = " ";
    
    /**
     * Placeholder returned by both status-line methods when no count can be computed: the project
     * is inactive, several rungs are selected, or no enclosing rung is found.
     */
    private static final String defaultStatusLine = "---";
    

    public static Logger getLogger(final Class<?> c) {
        return PlatformCorePlugin.getLogger(c);
    }
    
    /**
     * Resolves the project that owns the object and asks the authentication service to evaluate
     * the feature expression "EDIT_FS_ST_PROJECT" against it. isAllowed combines this result with
     * isProjectActive.
     */
    public static boolean isUserAuthorized(final EObject object) {
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(object);
        final IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class);
        return authenticationService.evaluateFeatureExpression(pasProject,
                "EDIT_FS_ST_PROJECT", false);
    }
    
    /**
     * Also used by getToolTipLabel to decide whether AST hover information may be fetched.
     */
    public static boolean isProjectActive(final EObject object) {
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(object);
        return pasProject.isActive();
    }

    /**
     * Yields true for the READ, READ_CERTIFY and WRITE protection statuses and false for every
     * other status.
     */
    public static boolean isProtected(final Program pou) {
        final ProtectionStatus protectionStatus = pou.getPouProtectionProperty().getProtectionStatus();
        if(protectionStatus.equals(ProtectionStatus.READ)|| 
           protectionStatus.equals(ProtectionStatus.READ_CERTIFY)||
           protectionStatus.equals(ProtectionStatus.WRITE))
        {    
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * Both conditions must hold. Because && short-circuits, the project-active check runs only
     * after authorization succeeds.
     */
    public static boolean isAllowed(final EObject object) {
        if(isUserAuthorized(object) && isProjectActive(object)) {
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * Walks up the edit part tree to the MainEditPart and checks the protection of the editor's
     * POU, which is cast to Program. It returns false when the chain ends without reaching a
     * MainEditPart.
     */
    public static boolean isProtected(EditPart editPart) {
        // The loop stops either at a MainEditPart or at the root, whichever comes first.
        while( !(editPart instanceof MainEditPart) && (editPart.getParent() != null) ) {
            editPart = editPart.getParent();
        }
        // After the loop editPart may be a root that is not a MainEditPart. That case falls
        // through to false.
        if( (editPart != null) && (editPart instanceof MainEditPart) ) {
            final MainEditPart mep = (MainEditPart) editPart;
            final LadderEditor editor = mep.getLadderEditor();
            return LadderUtility.isProtected((Program) editor.getPou());
        }
        return false;
    }
    
    /**
     * Finds if a given edit part is associated with a given marker.
     * @param editPart an edit part.
     * @param markers markers related to the edit parts model.
     * @return {@code true} if one of the markers refers to a node of the edit part's model.
     */
    public static boolean isMarkerAssociatedWithEditPart( final LadderNodeEditPart editPart, final IMarker[] markers ) {
        // The edit part's model is a proxy wrapper; the second getModel() unwraps it to the ladder
        // model object, which is expected to carry an id.
        final IWithID editPartModelObj = (IWithID) editPart.getModel().getModel();
        // Returns on the first marker whose id is found. Markers without a "location" attribute
        // are skipped.
        for( final IMarker m : markers ) {
            final String id = getMarkerId(m);
            if( id != null ) {
                // A fresh visitor is built for each marker id and searches the edit part's model
                // object for a node carrying that id.
                final FindIDableNodeByIdVisitor<INode> findNodeVisitor = new FindIDableNodeByIdVisitor<INode>(id);
                findNodeVisitor.doSwitch(editPartModelObj);
                if(findNodeVisitor.getNode() != null) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * The "location" attribute holds the model id a marker refers to; getToolTipLabel reads the
     * same attribute. A CoreException is logged and rethrown unchecked, so it reaches the callers
     * of isMarkerAssociatedWithEditPart as a RuntimeException.
     */
    private static String getMarkerId(final IMarker marker) {
        String id = null;
        try {
            id = (String) marker.getAttribute("location");
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        return id;
    }
    
    /**
     * Goes from the active editor to its EditorCollection adapter and inspects only the first
     * collected editor. It returns that editor's POU when it is an ASourceEditor, and null
     * otherwise.
     */
    public static POU getPou() {
        IEditorPart editorPart = PlatformUI.getWorkbench().
            getActiveWorkbenchWindow().getActivePage().getActiveEditor();
        EditorCollection editorCollector = (EditorCollection) editorPart.getAdapter(EditorCollection.class);
        List<IEditorPart> editors = editorCollector.getEditorParts();
        if(editors.get(0) instanceof ASourceEditor){
            ASourceEditor sourceEd = (ASourceEditor)editors.get(0);
            return (POU)sourceEd.getPOU();
        }
        return null;
        
    }
    
    /**
     * Unwraps the ProxyNode model of the edit part and delegates to the model-based overload.
     */
    public static CompoundCommand getCompoundAndCommand(final GraphicalEditPart ep, final Object object, final boolean addToRes,final AndDirection direction) {
        final Object model = ((ProxyNode)ep.getModel()).getModel();
        return LadderUtility.getCompoundAndCommand(model, object, addToRes,direction);
    }   
    
    
    
    /**
     * Builds a move as a cut of the source node models followed by a paste onto the target,
     * wrapped between a pre and a post drag-and-drop command. The commands run in the order they
     * are added, so the nodes are removed before they are pasted.
     */
    public static CompoundCommand getCompoundMoveCommand(final List<LadderNodeEditPart> sourceEditParts, GraphicalEditPart targetEditPart,  boolean addToRes, boolean and,AndDirection direction) {
        CompoundCommand cmds = new CompoundCommand();
        PreDragnDropCommand preDrag = new PreDragnDropCommand();
        cmds.addCommand(preDrag);
        List<Object> models = new ArrayList<Object>();
        for(LadderNodeEditPart n: sourceEditParts){
            models.add(n.getModel().getModel());
        }
        // The cut and the paste share the same MainEditPart, found from the target edit part.
        MainEditPart mainEditPart = ConnectionUtils.findMainEditPart(targetEditPart);
        CutCommand cutCommand = new CutCommand(models,mainEditPart);
        // Turns off node selection after the cut, because in a move the cut is only an
        // intermediate step.
        cutCommand.selectNodeAfterCut(false);
        cmds.addCommand(cutCommand);
        // The paste has a single target, and the and flag and direction given by the caller decide
        // how the pasted nodes are joined to it.
        PasteCommand pasteCommand = new PasteCommand((Collections.singletonList((EditPart)targetEditPart)),and,true,direction);
        pasteCommand.setMainEditPart(mainEditPart);
        cmds.addCommand(pasteCommand);
        // The post command receives the same pre command instance, so the two commands are paired.
        cmds.addCommand(new PostDragnDropCommand(preDrag));
        return cmds;
    }
    
    /**
     * The dropped object is passed as both INode arguments of the AND command.
     * AddToResourceCommand is appended, and therefore runs after the AND, only when addToRes is
     * set.
     */
    public static CompoundCommand getCompoundAndCommand(Object model, final Object object, final boolean addToRes,final AndDirection direction) {
        CompoundCommand cmds = new CompoundCommand();
        ICommand andCommand = new AndCommand(model,(INode) object,(INode) object,direction);
        cmds.addCommand(andCommand);
        if(addToRes){
            ICommand addToResource = new AddToResourceCommand(model, object);
            cmds.addCommand(addToResource);
        }
        return cmds;
    }
    
    /**
     * Unwraps the ProxyNode model to the node being OR-ed and delegates to the model-based
     * overload.
     */
    public static CompoundCommand getCompoundORCommand(final GraphicalEditPart ep, final Object object, final boolean addToRes) {
        final INode modelToOr = (INode)((ProxyNode)ep.getModel()).getModel();
        return LadderUtility.getCompoundORCommand(modelToOr, object, addToRes);
    }
    
    /**
     * The target node fills both of the first two INode arguments and the dropped object fills
     * both of the last two. The optional AddToResourceCommand is appended after the OR.
     */
    public static CompoundCommand getCompoundORCommand(Object modelToOr, final Object object, final boolean addToRes) {
        ICommand orCommand = new OrCommand((INode)modelToOr,(INode)modelToOr,(INode) object,(INode) object);
        CompoundCommand cmds = new CompoundCommand();
        cmds.addCommand(orCommand);
        if(addToRes){
            ICommand addToResource = new AddToResourceCommand(modelToOr, object);
            cmds.addCommand(addToResource);
        }
        return cmds;
    }
    
    /**
     * The viewer's contents must be the MainEditPart. The refresh makes its figures pick up the
     * new print flag.
     */
    public static void setPrintMode(final GraphicalViewer viewer, final boolean print) {
        final MainEditPart mep = (MainEditPart)viewer.getContents();
        mep.setPrint(print);
        mep.refresh();
    }
    
    /**
     * Appends each element of the collection that is not yet in the list, preserving order.
     * Because the check runs after every add, duplicates inside the collection itself are also
     * added only once.
     */
    public static void addIfNotAlreadyInList(final List<Object> objects, final Collection<?> collection) {
        for(final Object object : collection) {
            if(objects.contains(object) == false) objects.add(object);
        }
    }
    
    /**
     * Searches for the top level objects like Rungs, Comments and Labels. In case these are selected then
     * others are not required to be verified. 
     * @param selectedObjects the list of objects selected.
     * @return {@code true} if a top level object is selected.
     */
    public static boolean topLevelObjectSelected(final List<Object> selectedObjects) {
        // Accepts a mix of edit parts and model objects. It returns true at the first
        // RungEditPart, CommentEditPart or PLadderDiagramElement, and false for an empty list.
        boolean rungSelected = false;
        for(final Object object : selectedObjects) {
            if((object instanceof RungEditPart) || (object instanceof CommentEditPart) || (object instanceof PLadderDiagramElement)) {
                rungSelected = true;
            }
            if(rungSelected == true) break;
        }
        return rungSelected;
    }
    
    /**
     * Collects the nodes handed out by a depth-first iterator started at the rung's power rail, in
     * the order the visitor receives them.
     */
    public static ArrayList<INode> getAllNodes(Rung rung)
    {
        final ArrayList<INode> nodes = new ArrayList<INode>();
        final DepthFirstIterator iter = new DepthFirstIterator(rung.getPowerRail());
        iter.visitOnce(new DepthFirstIterator.IVistor() {
            
            @Override
            public void accept(final INode node) {
                nodes.add(node);
            }
        });
        return nodes;
    }
    
    /**
     * Process the list of objects selected by the user and extracts the EObjects the represent the 
     * Ladder diagram components.
     * @param selectedObjects the list of objects selected.
     * @return a list of EObjects related to Ladder models.
     */
    public static List<Object> getRungs(final List<Object> selectedObjects) {
        // Only RungEditPart and CommentEditPart entries contribute, each as its model. Plain model
        // objects in the list are ignored, unlike in topLevelObjectSelected.
        final List<Object> ladderDiagramObjects = new ArrayList<Object>();
        for(final Object object : selectedObjects) {
            if((object instanceof RungEditPart) || (object instanceof CommentEditPart)) {
                ladderDiagramObjects.add(((EditPart)object).getModel());
            }
        }
        return ladderDiagramObjects;
    }
    
    /**
     * Only a DirectEditRequest carries a usable location. It is copied into a new Point because
     * translateToRelative changes the point in place, and it is turned into the figure's
     * coordinates before the hit test. Every other request type yields false.
     */
    public static boolean isWithinFigure(final Request req, final IFigure figure) {
        if(req instanceof DirectEditRequest){
            Point point = new Point(((DirectEditRequest)req).getLocation());
            figure.translateToRelative(point);
            return figure.containsPoint(point);
        }
        return false;
    }
    
    /**
     * Any non-null value under the "key" entry counts as a key-press start.
     */
    public static boolean isDirectEditViaKeypress(final Request request) {
        // a direct edit started by a key press carries the key in the extended data
        if(request.getExtendedData().get("key") != null) {
            return true;
        }
        return false;
    }
    
    /**
     * Checks the project's own POUs first: a POU found by that name counts as a function only if
     * its program type is FUNCTION_LITERAL. A name with no project POU is looked up in the library
     * manager of the project's AST controller.
     */
    public static boolean isFunction(final IPasProject _pasProject, final String type){
        POU pou = ProjectNavigation.getPOUByName(_pasProject.getModel(),type);
        if(pou != null){
            if(((Program)pou).getType() == ProgramType.FUNCTION_LITERAL){
                return true;
            }
            else{
                return false;
            }
        }
        else{
            final AstController astCtrl = AstControllerFactory.getInstance().getAstController(_pasProject.getModel());
            return astCtrl.getLibManager().isFunctionInLibraryByName(type);
        }
    }
      
    
    
    /**
     * Gives every non-comment rung its zero-based position as its number, running each
     * RungNumberCommand directly. For example, rungs R1, a comment and R2 are numbered 0 and 1,
     * because the comment is excluded from the list that indexOf searches.
     */
    public static void updateRungNumbers(final LadderDiagram ld){
        for(Rung rung : ld.getRungsExcludingComments()){
            new RungNumberCommand(rung,ld.getRungsExcludingComments().indexOf(rung)).execute();
        }
    }
    
    /**
     * Wraps the EClass in a factory that GEF creation tools use to create new model objects.
     */
    public static CreationFactory createFactory(final EClass factoryClass) {
        return new LadderSymbolFactory(factoryClass);
    }
    
    /**
     * Internal class used by this utility method. The instance is used by the tool
     * to instantiate EMF objects of a particular type.
     * 
     */
    private static class LadderSymbolFactory implements CreationFactory {
        
        /**
         * This EClass both selects the object created and defines the type that is reported.
         */
        private final EClass _factoryClass;
        
        /**
         * Constructor.
         * @param factoryClass the class handled by this factory to create.
         */
        public LadderSymbolFactory(final EClass factoryClass) {
            _factoryClass = factoryClass;
        }
        
        @Override
        public Object getNewObject()
        {
            // Each call creates a new model object through LadderCreationFactory.
            return LadderCreationFactory.create(_factoryClass);
        }

        @Override
        public Object getObjectType()
        {
            // Reports the Java class behind the EClass as the type of the objects created.
            return _factoryClass.getInstanceClass();
        }
    }
    
    /**
     * Starts at the parent unless the given part is itself the MainEditPart, then climbs until it
     * reaches a MainEditPart. The loop has no null stop, so the part must belong to a tree that
     * has a MainEditPart above it.
     */
    public static LadderEditor getLadderEditor(final EditPart editP){
        EditPart editPart = editP.getParent();
        if(editP instanceof MainEditPart){
            editPart = editP;
        }
        while(!(editPart instanceof MainEditPart)){
            editPart = editPart.getParent();
        }
        LadderEditor ladderEditor = ((MainEditPart)editPart).getLadderEditor();
        return ladderEditor;
    }

    
    /**
     * The object must be a CallSymbol. Its input sockets are scanned for PrimeInput nodes that
     * feed them, and its output sockets for PrimeOutput nodes they feed; every match is appended
     * to primes. A prime linked to several sockets is appended once per link.
     */
    public static void getPrimeInputOutputs(final Object o, ArrayList<Object> primes)
    {
        CallSymbol cs = (CallSymbol) o;
        for(int i=0;i<cs.getInputSockets().size();i++)
        {
             InputSocket is =  (InputSocket) cs.getInputSockets().get(i);
            for (OutputSocket os : is.getOutputs())
            {
                if(os.getParent() instanceof PrimeInput)
                {
                    PrimeInput pi = (PrimeInput) os.getParent();
                    primes.add(pi);
                }
            }
        }
        for(int i=0;i<cs.getOutputSockets().size();i++)
        {
            OutputSocket os =  (OutputSocket) cs.getOutputSockets().get(i);
           for (InputSocket is : os.getInputs())
           {
               if(is.getParent() instanceof PrimeOutput)
               {
                   PrimeOutput po = (PrimeOutput) is.getParent();
                   primes.add(po);
               }
           }
       }
    }
    
    /**
     * Find prime inputs/outputs for specified Calls and add them into in-out parameter <var name="primes">primes</var>
     * @param cs CallSymbol element to find prime inputs/outputs
     * @param primes in-out parameter to return the list of prime inputs/outputs
     */
    public static void getPrimeInputOutputVarIds(final CallSymbol cs, ArrayList<String> primes)
    {
        // For each prime link, the call's own socket id is added first, followed by the prime's
        // variable id when the variable name is non-null. For example, input socket "a" fed by a
        // PrimeInput whose variable has id "b" adds "a" and then "b"; if that variable has no
        // name, only "a" is added.
        for(int i=0;i<cs.getInputSockets().size();i++)
        {
             InputSocket is =  (InputSocket) cs.getInputSockets().get(i);
            for (OutputSocket os : is.getOutputs())
            {
                if(os.getParent() instanceof PrimeInput)
                {
                    primes.add(is.getSocketIdentifier().getId());
                    PrimeInput pi = (PrimeInput) os.getParent();
                    if(pi.getVarName().getName() != null){
                        primes.add(pi.getVarName().getId());
                    }
                    
                }
            }
        }
        for(int i=0;i<cs.getOutputSockets().size();i++)
        {
            OutputSocket os =  (OutputSocket) cs.getOutputSockets().get(i);
           for (InputSocket is : os.getInputs())
           {
               if(is.getParent() instanceof PrimeOutput)
               {
                   primes.add(os.getSocketIdentifier().getId());
                   PrimeOutput po = (PrimeOutput) is.getParent();
                   if(po.getVarName().getName() != null){
                       primes.add(po.getVarName().getId());
                   }
               }
           }
       }
    }

    /**
     * Primes are gathered in a separate list and appended only after the loop, because adding to
     * containsAllList while the for-each iterates over it would fail with a
     * ConcurrentModificationException. Primes already in the list may be added a second time.
     */
    public static void getAllPrimeInputOutputs(ArrayList<Object> containsAllList)
    {
        ArrayList<Object> socket = new ArrayList<Object>();
        for (Object object : containsAllList) {
            if(object instanceof CallSymbol)
            {
                getPrimeInputOutputs(object, socket);
            }
        }
        containsAllList.addAll(socket);
    }
    
    /**
     * Converts the rung's power rail into a proxy tree, and a new ReverseProxyManager builds a
     * shadow Rung from it, passing withIds through. A SafetyLoopException is logged and rethrown
     * unchecked.
     */
    public static Rung cloneRung(final Rung rung, final boolean withIds){
        final ProxyNode powerRailProxy = ProxyModelUtil.convertModelToProxy(rung.getPowerRail());
        final IReverseProxyManager _reverseProxyManager = new ReverseProxyManager();
        try {
            final Rung clone = _reverseProxyManager.createShadowModel(powerRailProxy, withIds);
            return clone;
        } catch (SafetyLoopException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Returns the given models in the diagram's own rung order. For example, diagram rungs [R1, C,
     * R2] and input [R2, R1] give [R1, R2]. Only the first entry decides the path: if it is not a
     * PLadderDiagramElement the result is empty. Entries that are not rungs of the first entry's
     * diagram are dropped, and empty input gives an empty list.
     */
    public static List<Object> orderTopLevelElements(final List<Object> newModels) {
        final List<Object> orderedObjects = new ArrayList<Object>();
        if(newModels.isEmpty() == false) {
            final Object first = newModels.get(0);
            if(first instanceof PLadderDiagramElement) {
                final LadderDiagram diag = (LadderDiagram) ((PLadderDiagramElement)first).getParent();
                final List<PLadderDiagramElement> rungs = diag.getRungs();
                for(final PLadderDiagramElement elem : rungs) {   //makes sure the order stays the same.
                    if(newModels.contains(elem)) {
                        orderedObjects.add(elem);
                    }
                }
            }
            else {
                // Same empty result as falling through to the final return.
                return orderedObjects;
            }
        }
        return orderedObjects;
    }
    
    /**
     * Builds the tooltip text in a fixed order: the default tooltip text, the instance name, the
     * AST hover information, then one line per related problem marker. It returns null when the
     * model object is null, when no editor is found, or when no text was gathered.
     */
    public static IFigure getToolTipLabel(final IFigure defaultToolTip, final IWithID modelObject, final EditPart editPart) {
        if(modelObject == null) return null;
        
        final LadderEditor ldEditor = getLadderEditor(editPart);
        if(ldEditor == null) return null;
        
        final StringBuilder tooltip = new StringBuilder();
        
        // Text is reused only when the default tooltip is a Label.
        final String defaultToolTipText = (defaultToolTip instanceof Label) ? ((Label)defaultToolTip).getText() : null;
        if(defaultToolTipText != null) {
            tooltip.append(defaultToolTipText);
        }
        // For a call symbol the AST lookup uses its type's id, so the hover describes the called
        // type rather than the call instance.
        String nodeId = modelObject.getId();
        if(modelObject instanceof CallSymbol) {
            nodeId = ((CallSymbol)modelObject).getType().getId();
        }
        if(modelObject instanceof NamedCallSymbol) {
            final WithName varName = ((NamedCallSymbol)modelObject).getVarName();
            // Only a non-null, non-empty instance name is appended.
            if((varName.getName() != null) && (varName.getName().isEmpty() == false)) {  //if an actual instance name
                tooltip.append(varName.getName());
            }
        }
        
        //get information from the declarations of the symbol.
        if(LadderUtility.isProjectActive(ldEditor.getPou())) {
            // Resolves the AST node for the editor's POU. A null node skips the hover lookup.
            final PElem pElem = AccessHalUtility.getInstance().getCorrrectAstNode(ldEditor.getPou());
            if(pElem != null) {
                final GetIdableByNodeID getter = new GetIdableByNodeID(nodeId);
                pElem.apply(getter);
                final PIdable idable = getter.getFoundNode();
                
                if(idable != null) {
                    // The hover visitor runs only when the AST node reports an AstController.
                    final AstController astController = (AstController) pElem.getAstControllerFor();
                    if(astController != null) {
                        final EditorHoverVisitor2 hoverVisitor = new EditorHoverVisitor2(ldEditor.getPou(), true);
                        idable.apply(hoverVisitor);
                        final String hoverInfo = hoverVisitor.getHoverInformation();
                        if((hoverInfo != null) && (hoverInfo.isEmpty() == false)) {
                            // ": " is inserted only when text is already present, so hover
                            // information alone has no leading separator.
                            if(tooltip.length() > 0) {
                                tooltip.append(": ");
                            }
                            tooltip.append(hoverInfo);
                        }
                    }
                }
            }
        }

        //append messages for problem markers linked directly to this element.
        final Collection<String> relatedMarkerIds = getRelatedMarkerIds(modelObject);
        // Only problem markers are scanned. A marker matches when its "location" attribute is one
        // of the ids collected from getRelatedMarkerIds.
        for(final IMarker marker : ldEditor.getProblemMarkersOnly()) {
            try {
                final Object markerId = marker.getAttribute("location");
                if((markerId != null) && (relatedMarkerIds.contains(markerId))) {
                    // Each matching marker starts a new line when earlier text exists, even if it
                    // then adds nothing because its severity is not an Integer.
                    if(tooltip.length() > 0) tooltip.append(NL);
                    
                    final Object severity = marker.getAttribute("severity");
                    // A warning or error severity gets its localized prefix. Any other Integer
                    // severity still appends the space and the message, with no prefix.
                    if((severity != null) && (severity instanceof Integer)) {
                        switch((Integer)severity) {
                            case IMarker.SEVERITY_WARNING : 
                                tooltip.append(ResourceMessages.Hover_Warning);
                                break;
                            case IMarker.SEVERITY_ERROR : 
                                tooltip.append(ResourceMessages.Hover_Error);
                                break;
                        }
                        tooltip.append(S).append(marker.getAttribute("message"));
                    }
                }
            } catch(CoreException ce) {
                // A failure to read one marker is printed to stderr, and the loop continues with
                // the remaining markers.
                System.err.println("Error reading problem markers for Ladder figure tooltips");
                ce.printStackTrace();
            }
        }
        
        //build the final text of the label.
        return (tooltip.length() > 0) ? TooltipFigureFactory.getTooltipFigure(tooltip.toString()) : null;
    }
    
    /**
     * True only when the active tool is a LadderCreationTool or a subclass of it.
     */
    public static boolean isInCreationMode(final EditDomain domain){
        final Tool creationTool = domain.getActiveTool();
        if(creationTool instanceof LadderCreationTool){
            return true;
        }
        return false;
    }
    
    /**
     * Maps the active tool to a DomainToolType, and returns null for any other tool. The
     * instanceof chain takes the first match, so if one of these tool classes extends another, the
     * branch tested earlier decides.
     */
    public static DomainToolType getActiveTool(final EditDomain domain){
        final Tool tool = domain.getActiveTool();
        
        if(tool instanceof LDPanningSelectionTool)
            return DomainToolType.DEFAULT_SELECTION;
        else if(tool instanceof LadderCreationTool)
            return DomainToolType.ELEMENT_CREATION;
        else if(tool instanceof LDConnectionCreationTool)
            return DomainToolType.CONNECTION_CREATION;
        else if(tool instanceof MarqueeSelectionTool)
            return DomainToolType.MARQUEE_SELECTION;
        else
            return null;

    }
    
    /**
     * Tests against the GEF base class ConnectionCreationTool, so an instance of any subclass of
     * it also counts.
     */
    public static boolean isInConnectionCreationMode(final EditDomain domain){
        final Tool creationTool = domain.getActiveTool();
        if(creationTool instanceof ConnectionCreationTool){
            return true;
        }
        return false;
    }
    
    /**
     * Method that finds all the id's that can be taken into account when markers are looked up for tooltips.
     * This is because a model object such as a {@link CallSymbol} may be referred to by several id's.
     * @param modelObject the object.
     * @return collection of id's.
     */
    private static Collection<String> getRelatedMarkerIds(final IWithID modelObject) {
        // A HashSet collapses duplicates, so an object whose own id equals its type id produces a
        // single entry.
        final Collection<String> ids = new HashSet<String>();
        
        ids.add(modelObject.getId());   //self.
        
        // Call symbols are also matched by their type id, the same id getToolTipLabel uses for the
        // AST hover lookup.
        if(modelObject instanceof CallSymbol) {
            final CallSymbol c = (CallSymbol) modelObject;
            ids.add(c.getType().getId());
        }
        
        // Labelled objects are also matched by the id of their label.
        if(modelObject instanceof IWithLabelName) {
            final IWithLabelName w = (IWithLabelName) modelObject;
            ids.add(w.getLabel().getId());
        }
        
        return ids;
    }
    
    /**
     * Sets the current part's figure highlight to value, then clears the highlight of every other
     * rung and comment under the MainEditPart, then highlights every other selected part. Because
     * clearing happens first, other selected rungs stay highlighted, and they are set to true
     * whatever value is.
     */
    public static void highlightSelectedRungs(final GraphicalViewer viewer, final boolean value, final GraphicalEditPart currentEditPart) {
        final IFigure fig = currentEditPart.getFigure();
        if(fig instanceof RungWithFold) {
            ((RungWithFold)fig).highlight(value);
        }
        else if(fig instanceof CommentObjectFigure) {
            ((CommentObjectFigure)fig).highlight(value);
        }
        
        // Siblings are cleared only when the current part is a direct child of the MainEditPart.
        if(currentEditPart.getParent() instanceof MainEditPart) {
            for(final Iterator iterator = ((MainEditPart)currentEditPart.getParent()).getChildren().iterator(); iterator.hasNext();) {
                final EditPart childPart =  (EditPart) iterator.next();
                if(childPart != currentEditPart) {
                    if(childPart instanceof RungEditPart) {
                        final RungEditPart rep = (RungEditPart) childPart;
                        rep.getFigure().highlight(false);
                    }
                    else if(childPart instanceof CommentEditPart) {
                        final CommentEditPart rep = (CommentEditPart) childPart;
                        rep.getFigure().highlight(false);
                    }
                }
            }
        }
        
        // Every selected edit part is cast to GraphicalEditPart. Only RungWithFold and
        // CommentObjectFigure figures are affected.
        final List<EditPart> eps = viewer.getSelectedEditParts();
        for(final Iterator iterator = eps.iterator(); iterator.hasNext();) {
            final GraphicalEditPart editPart = (GraphicalEditPart) iterator.next();
            if(editPart != currentEditPart) {
                final IFigure figSelected = editPart.getFigure();
                if(figSelected instanceof RungWithFold) {
                    ((RungWithFold)figSelected).highlight(true);
                }
                else if(figSelected instanceof CommentObjectFigure) {
                    ((CommentObjectFigure)figSelected).highlight(true);
                }
            }
        }
    }
    
    /**
     * Returns true at the first LadderNodeEditPart whose unwrapped model is a PowerRail or
     * GroundRail. Other edit parts are ignored, and an empty list gives false.
     */
    public static boolean containsPowerRailOrGroundRail(final List<EditPart> editParts){
        for(EditPart editPart : editParts){
            if(editPart instanceof LadderNodeEditPart)
            {
                Object model = ((LadderNodeEditPart) editPart).getModel().getModel();
                if((model instanceof PowerRail)||(model instanceof GroundRail))
                {
                    return true;
                }
            }
        }
       return false;
    }
    
    /**
     * Scans the parsed POU to compute the number of rungs remaining before the limit is reached.
     * @param pou the POU being edited.
     * @return the string.
     */
    public static String getRemainingRungStatusLine(final Program pou) {
        // An inactive project yields the placeholder. Otherwise a counter visits the whole POU's
        // AST, and the remaining rung count is returned as a decimal string.
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
        if(pasProject.isActive() == false) {
            return defaultStatusLine;
        }
        
        final AstController astController = AccessHalUtility.getInstance().getAstControllerForPOU(pou);        
        final LDElementsCounter counter = new LDElementsCounter(astController);
        counter.setCountErrors(false);
        
        //do a visit on the entire POU.
        AccessHalUtility.getInstance().getCorrrectAstNode(pou).apply(counter);
        
        return String.valueOf(counter.getRemainingRungCount());
    }
    
    /**
     * Scans the parsed POU to compute the number of Ladder elements remaining before the limit is reached.
     * @param pou the POU being edited.
     * @return the string.
     */
    public static String getRemainingElementsStatusLine(final Program pou, EditPart editPart, boolean isSinglePartSelected) {
        // Resolves the selected edit part to a model id, finds the enclosing rung in the POU's
        // code section AST, and counts only that rung's elements. An inactive project yields the
        // placeholder.
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
        if(pasProject.isActive() == false) {
            return defaultStatusLine;
        }
        
        final AstController astController = AccessHalUtility.getInstance().getAstControllerForPOU(pou);
        
        final PSection section = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION);
        PLadderObject element = null;
        String elementId = "";
        
        final boolean entireRungSelected = editPart instanceof RungEditPart;
        if(entireRungSelected) {    //rung selected.
            // With several parts selected, selecting a whole rung shows the placeholder instead of
            // a count.
            if(isSinglePartSelected == false) return defaultStatusLine;
            
            // A rung edit part's model is a RungImpl, and the rung is identified by its label id.
            final RungImpl rungImpl = (RungImpl) editPart.getModel();
            elementId = rungImpl.getLabel().getId();
        }
        else {  //part of rung selected.
            // model objects can be taken for nodes and connections.
            if(editPart instanceof AnchorEditPart) { 
                 // An anchor is resolved to the node that owns it.
                 editPart = editPart.getParent();
            }
            else if(editPart instanceof LadderConnectionEditPart) {
                final LadderConnectionEditPart ed = (LadderConnectionEditPart) editPart;
                // A connection is resolved to its source node, so both anchors and connections end
                // up identified by a node model.
                editPart = ed.getSource();
            }
            
            // Only a LadderNodeEditPart, reached directly or through the mapping above, gives an
            // element id.
            if(editPart instanceof LadderNodeEditPart) { //Ladder objects selected (nodes and connections).            
                element = (PLadderObject) ((ProxyModel) editPart.getModel()).getModel();   //this also includes NamedCallSymbol
                elementId = element.getId();
            }
        }
        
        //first, search inside the AST for a matching id to get the "index" as child of rung. The rung must be found afterwards.
        final GetIdableByNodeID idableGetter = new GetIdableByNodeID(elementId);
        // The first lookup treats the id as an AST idable. The enclosing rung is derived from the
        // result below.
        section.apply(idableGetter);
        final PIdable idable = idableGetter.getFoundNode();
        
        PLDNode pldNode = null;
        PLDRung rung = null;
        // When no idable matches, the id is searched as a ladder node id and then walked up to its
        // rung.
        if(idable == null) {
            //search for Ladder nodes.
            final LDGetNodeByLDNodeID nodeGetter = new LDGetNodeByLDNodeID(elementId);
            section.apply(nodeGetter);
            pldNode = nodeGetter.getFoundNode();
            if(pldNode != null) {
                rung = Utilities.reverseUpToPLDRung(pldNode);
            }
        }
        else {
            // A label whose parent is a PLDRung identifies the rung directly. Any other idable is
            // walked up to its ladder node and then to the rung.
            if(idable instanceof ALabelIdable) {
                if(idable.parent() instanceof PLDRung) {
                    rung = (PLDRung) idable.parent();
                }
            }
            else {
                pldNode = Utilities.ReverseUpToPLDNode(idable);
                if(pldNode != null) {
                    rung = Utilities.reverseUpToPLDRung(pldNode);
                }
            }
        }
        
        //only the parent rung is traversed.
        if(rung != null) {
            final LDElementsCounter counter = new LDElementsCounter(astController);
            counter.setCountErrors(false);
            rung.apply(counter);
            
            return String.valueOf(counter.getRemainingElementCount());
        }
        else {
            return defaultStatusLine;
        }
    }

}
