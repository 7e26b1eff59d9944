package com.dravera.pas.motion.safetycard.common.logic.part.io.commands;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.IORestrictionHandler;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.IsLessThanMaxConnectionsRule;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.io.ConnectionHelper;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.IONames;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIOContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.util.ModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IMessageProvider;

/**
 * Creates a connection from a safety card input/output to a function (LF, SF) input/output
 * 
 *
 */
public class CreateConnectionCommand extends ASafetyFunctionEditorCommand {

   /**
    * Defines a connection endpointtype
    */
   public enum IOConnectionType
   {
      /**
       * Defines a start for a connection
       */
      SOURCE, 
      /**
       * Defines the end for a connection
       */
      TARGET;   
   }
   /**
    * Safety card where the connection should be established
    */
   private final SafetyCard _safetyCard;

   /**
    * Source where the connection starts
    */
   private IO _source;

   /**
    * Target side which should be connected
    */
   private IO _target;

   /**
    * Gives the ability to undo (revert) this action
    */
   private final IUndoContext _undoContext;

   /**
    * Keeps track of the target location
    */
   private Location _targetLocation;
   
   /**
    * Keeps track of the source location
    */
   private Location _sourceLocation;

   /**
    * Creates a command to establish an connection between safety card and function
    * 
    * @param safetyCard
    *           Safety card where the connection should be established
    * @param undoContext
    *           Gives the ability to undo (revert) this action
    */
   public CreateConnectionCommand(final SafetyCard safetyCard, final IUndoContext undoContext) {
      this._safetyCard = safetyCard;
      this._undoContext = undoContext;
   }

   /**
    * Checks whether the command can be created or not.
    * 
    * @return True if able to create, else returns false.
    */
   public boolean canExecute() {
      // Both endpoints must have been set through setSourceOrTarget before any rule runs; with
      // either one still null the command is never executable and no title message is changed.
      if (this._source != null && this._target != null) {
         if (this.evaluateConnectionPoints()) {
            return true;
         }
      }
      return false;
    }

   /**
    * Checks if the IO type matches and the given IO can connect to another IO.
    * @param safetyCardIO the safetyCard IO from which the connection starts.
    * @param functionIO the functionIO to check if the connection can establish.
    * @return true if safetyCard IO can establish the connection with function IO, else returns false.
    */
   protected boolean isAllowedConnectionCardToFunction(SafetyCardIO safetyCardIO, FunctionIO functionIO) {
      
      boolean result = false;
      // A card input can only pair with a function input and a card output with a function output,
      // so equal IO types mean the card signal and the function pin point the same way.
      if (safetyCardIO.getIoType() == functionIO.getIoType()) {
         
         IsLessThanMaxConnectionsRule isLessThanMaxConnectionsRule = new IsLessThanMaxConnectionsRule(functionIO);
         //Check if the IO is less than maximum connections
         switch (safetyCardIO.getIoType()) {
         case INPUT:
            
            // A card input may never feed a logical function; only the non-logical (safety
            // function) branch goes on to the connection count checks.
            if(!(this.getFunction(functionIO) instanceof LogicalFunction)) {
               result = isLessThanMaxConnectionsRule.checkRule();
               if (!result) {
                  this.setTitleAreaMessage(isLessThanMaxConnectionsRule.getErrorMessage(),
                        IMessageProvider.WARNING);
               }
               else
               {
               	// A card input may fan out to several functions, so every existing connection of
               	// this card IO is collected to see whether the current function is already among
               	// them.
               	List<Connection> activeConnections = this.getActiveConnections(safetyCardIO);
                  String functionIdCurrentFunction = this.getFunction(functionIO).getId();
                  boolean isSafetyCardIOAlreadyConnectedWithCurrentFunction = false;
                  for(Connection conn : activeConnections) {
                  	String functionId = conn.getFunction().getId();
                  	if(functionIdCurrentFunction.equals(functionId)) {
                  		isSafetyCardIOAlreadyConnectedWithCurrentFunction = true;
                  		break;
                 }
                  	
               }
                  //Only a connection towards SS1_ACT and STO_ACT is allowed (in form of parallel connection)
                  boolean hasSafetyCardIOAlreadyConnectionToCurrentSS1Function = false;
                  String ioName = IONames.getDisplayName(this.getFunction(functionIO), functionIO);
                  // The cast assumes that every non-logical function here is a SafetyFunction. For
                  // an SS1 function, one card input may drive either SS1_ACT or STO_ACT, but not
                  // both, so a second link from the same input into the same SS1 function is
                  // refused.
                  if(((SafetyFunction) this.getFunction(functionIO)).getSafetyFunctionType().getLiteral().equals("SS1") && 
                     (ioName.equals("SS1_ACT") || ioName.equals("STO_ACT"))	&& isSafetyCardIOAlreadyConnectedWithCurrentFunction) {
                	  hasSafetyCardIOAlreadyConnectionToCurrentSS1Function = true;
                  }
                  // The result is only narrowed here, so a failure from the max-connections rule
                  // above can never be turned back into success.
                  result &= !hasSafetyCardIOAlreadyConnectionToCurrentSS1Function;
                  if(!result) {
                	   this.setTitleAreaMessage(Messages.Safety_Function_Max_SS1_Connections_To_Input_Warning, IMessageProvider.WARNING);
                  }
               }
            }
            else{
               this.setTitleAreaMessage(Messages.Logical_Function_Connection_To_Card_Input_Warning, IMessageProvider.WARNING);
            }
            break;
         case OUTPUT:
            result = isLessThanMaxConnectionsRule.checkRule();
            if (result) {
	             //If this safety card output is already used within another connection, a new one is not allowed
	             result &= !this.hasConnection(safetyCardIO);
	             if (!result) {
	                this.setTitleAreaMessage(Messages.Safety_Function_Max_Connections_To_Output_Warning,
	                          IMessageProvider.WARNING);
	             }
	             else
	             {
	            	 //If this is a connection input function input and the safety card output is type "Safety Brake", warn user
	            	 boolean isLogicalFunction = this.getFunction(functionIO) instanceof LogicalFunction;
	            	 IOSystem ioSystem = safetyCardIO.getIoSystem();
	            	 // An IO system value of 4 is the one the warning below names as a safety
	            	 // brake output, and such an output may not be wired to a logical function.
	            	 result &= !(isLogicalFunction && ioSystem.getValue() == 4);
	            	 if(!result){
	            		 this.setTitleAreaMessage(Messages.Logical_Function_Connection_To_Safety_Brake_Output_Warning,
		                          IMessageProvider.WARNING);
	            	 }
	             }
            } else {
            	 this.setTitleAreaMessage(isLessThanMaxConnectionsRule.getErrorMessage(), IMessageProvider.WARNING);
            }
            break;
         default:
            break;
         }
      }
      else {
         String warningMessage = "";
         // This branch runs only when the types differ. Value 0 means the card IO is an input and
         // 1 means an output; any other value leaves the message empty.
         int ioType = safetyCardIO.getIoType().getValue();
         switch (ioType) {
         case 0:
            warningMessage = Messages.Safety_Function_Max_Connections_Safetycard_Input_To_Function_Output_Warning;
            break;
         case 1:
            warningMessage = Messages.Safety_Function_Max_Connections_Safetycard_Output_To_Function_Input_Warning;
            break;
         }
         this.setTitleAreaMessage(warningMessage, IMessageProvider.WARNING);
      }
      return result;
    }


   /**
    * Checks if the output of the safety card IO is already used by another connection. Every output can only connect once to only one input of a function.
    * @param safetyCardIO.
    * @return returns true if safetyCardIO already uses in an existing connection, else returns false.
    */
   protected boolean hasConnection(SafetyCardIO safetyCardIO) {
	   
	   boolean inUse = false;
	   // The IOs are compared by identity, so only this very model object counts as in use, not an
	   // equal copy.
	   EList<Connection> connections = this._safetyCard.getConnectionsContainer().getConnections();
	   for(Connection connection: connections){
		   if(connection.getSafetyCardIO() == safetyCardIO){
			   inUse = true;
			   break;
		   }
		   
	   }
	   return inUse;
   }
   
   /**
    * Gets a list of all active connections attached to a particular safety card IO.
    * @param safetyCardIO
    * @return
    */
   protected List<Connection> getActiveConnections(SafetyCardIO safetyCardIO) {
	   
	   List<Connection> activeConnections = new ArrayList<Connection>();
	   EList<Connection> connections = this._safetyCard.getConnectionsContainer().getConnections();
	   for(Connection connection: connections){
		   if(connection.getSafetyCardIO() == safetyCardIO){
			   activeConnections.add(connection);
		   }
	   }
	   
	   return activeConnections;
   }
   
   /**
    * Checks if the connection between functionIOs (SF or LF) is allowed or not.
    * 
    * @param sourceFunctionIO
    *           Source Function IO.
    * @param targetfunctionIO
    *           Destination Function IO.
    * @return True if connection between function IOs are allowed, else returns false.
    */
   protected boolean isAllowedConnectionBetweenFunction(FunctionIO sourceFunctionIO, FunctionIO targetfunctionIO) {


      boolean isAllowed = false;
      FunctionIO outputIO = null;
      FunctionIO inputIO = null;
      
      // The pair is put in order so that outputIO always means the driving side, whichever end the
      // user dragged from.
      if (sourceFunctionIO.getIoType() == IOType.INPUT) {
         outputIO = targetfunctionIO;
         inputIO = sourceFunctionIO;
      } else {
         outputIO = sourceFunctionIO;
         inputIO = targetfunctionIO;
      }

      // Check If both io is not the type
      IOType outputFunctionIoType = outputIO.getIoType();
      IOType inputFunctionIoType = inputIO.getIoType();
      
      // Two inputs or two outputs can never be joined; isAllowed stays false and no message is
      // set.
      if (outputFunctionIoType != inputFunctionIoType) {

    	 //Smart connections checks
         Function targetfunction = SafetyCardConfigUtil.getFunctionFromIO(targetfunctionIO);
         Function sourceFunction = SafetyCardConfigUtil.getFunctionFromIO(sourceFunctionIO);
         
         String targetFunctionName = ModelUtil.getFunctionTypeName(targetfunction);
         String sourceFunctionName = ModelUtil.getFunctionTypeName(sourceFunction);
         
         //Check if function ios are already connected
         boolean targetAlreadyConnectedToSource  = outputIO.getConnectedIOIDs().contains(inputIO.getId());
         boolean isInputAlreadyConnectedToAnd = this.isInputAlreadyConnectedToAnd(inputIO, outputIO);
         
         IsLessThanMaxConnectionsRule inputIsLessThanMaxConnectionsRule = new IsLessThanMaxConnectionsRule(inputIO);
         IsLessThanMaxConnectionsRule outputIsLessThanMaxConnectionsRule = new IsLessThanMaxConnectionsRule(outputIO);
         
         //Both functions need to check, if IO connection is allowed by DDF
         
         IORestrictionHandler sourceIORestrictions = getIORestrictions(sourceFunctionIO, sourceFunctionName);
         IORestrictionHandler targetIORestrictions = getIORestrictions(targetfunctionIO, targetFunctionName);
         
         //Check Function IO restrictions
         boolean isSourceAbleToConnectToTarget = (sourceIORestrictions == null) || sourceIORestrictions.isConnectionAllowed(targetfunctionIO);
         boolean isTargetAbleToConnectToSource = (targetIORestrictions == null) || targetIORestrictions.isConnectionAllowed(sourceFunctionIO);
         
         if(!isTargetAbleToConnectToSource) {
        	 this.setTitleAreaMessage(createCantConnectWarningMessage( sourceFunctionName, targetFunctionName), IMessageProvider.WARNING);
         }
         
         else if(!isSourceAbleToConnectToTarget) {
        	 this.setTitleAreaMessage(createCantConnectWarningMessage(targetFunctionName, sourceFunctionName), IMessageProvider.WARNING);
         }
         else if(!outputIsLessThanMaxConnectionsRule.checkRule()){
        	 this.setTitleAreaMessage(outputIsLessThanMaxConnectionsRule.getErrorMessage(), IMessageProvider.WARNING);
         }
         else if(!targetAlreadyConnectedToSource) {
        	 if(isInputAlreadyConnectedToAnd) {
        		 this.setTitleAreaMessage(Messages.Safety_Function_IO_Anded_With_Itself_Warning,
	                     IMessageProvider.WARNING);
        	 }
        	 else if(!inputIsLessThanMaxConnectionsRule.checkRule()) {
   				this.setTitleAreaMessage(inputIsLessThanMaxConnectionsRule.getErrorMessage(),
   	                     IMessageProvider.WARNING);
   			}
           //Check LogicalFunction and Connection restrictions
           else {
        	   	
        	   // After all count and restriction checks pass, a link is only accepted when the
        	   // input belongs to a logical function, so a function-to-function link always ends
        	   // at a logical function input.
        	   EObject logicalFunctionParent = inputIO.eContainer().eContainer();
           		isAllowed = (logicalFunctionParent instanceof LogicalFunction);
           } 
         }
         
      }
      return isAllowed;
   }
   
   /**
    * Creates a warning message string for the UI if two function IOs (SF or LF) could not be connected to each other
    * due to not whitelist conditions
    * 
    * @param targetFunctionName
    * @param sourceFunctionName
    * @return
    */
   private String createCantConnectWarningMessage(String targetFunctionName, String sourceFunctionName) {
	   
	   // The parameters are handed over swapped, so the formatted text gets the real source name
	   // first. Callers above rely on this order.
	   return ResourceStringFormatter.formatResource(Messages.Safety_Function_IO_Connection_Not_Allow,
                new String[ ]{sourceFunctionName, targetFunctionName});
   }
   
   /**
    * Returns the IO restrictions for the desired safety function to check if the given function IO can connect to something
    * or not.
    * @param functionIO
    * @param functionName
    * @return
    */
   private IORestrictionHandler getIORestrictions(FunctionIO functionIO, String functionName) {
	   //Get function and IO restrictions
	   SafetyCardInformation information = this._safetyCard.getInformation();
       // The order number must be a plain integer string, or parseInt throws NumberFormatException
       // and the whole check fails.
       return DataDefinitionFunctionController.getInstance().getIORestrictions(
               Integer.parseInt(information.getOrderNumber()),
               information.getVersion(), functionName,
               functionIO.getNameID());
   }

   /**
    * Checks if one of the other inputs in the same logical function as input are already connected to output
    * @param input
    * @param output
    * @return
    */
   protected boolean isInputAlreadyConnectedToAnd(FunctionIO input, FunctionIO output) 
   {
	   boolean result = false;
	   // The input sits two levels below its function (IO, then container, then function). The
	   // search only applies to logical functions and returns false for anything else.
	   EObject eContainer = input.eContainer().eContainer();
	   if(eContainer instanceof LogicalFunction)
	   {
		   LogicalFunction logicFunction = (LogicalFunction) eContainer;
		   List<FunctionIO> functionIOList = logicFunction.getFunctionIOContainer().getFunctionIOs();
		   for(FunctionIO functionIO : functionIOList)
		   {
			   // The input itself is among the scanned IOs, so an existing direct link also counts
			   // here.
			   result = functionIO.getConnectedIOIDs().contains(output.getId());
			   if(result)
			   {
				   break;
			   }
		   }
	   }
	   return result;
   }
   
   /**
    * Evaluates the source and target IO for a connection allowance.
    * 
    * @return True if connection between source and target allowed, else returns false.
    */
   private boolean evaluateConnectionPoints() {

      boolean result = false;
      // A card IO is only accepted as source when the target is a function IO. A card-to-card pair
      // or a null source falls through with result false.
      if ((this._source instanceof SafetyCardIO) && (this._target instanceof FunctionIO)) {
         
         SafetyCardIO safetyCardIO = (SafetyCardIO) this._source;
         FunctionIO functionIO = (FunctionIO) this._target;
         result = this.isAllowedConnectionCardToFunction(safetyCardIO, functionIO);
      } else if (this._source instanceof FunctionIO) {
         
         FunctionIO functionIO = (FunctionIO) this._source;
         if (this._target instanceof SafetyCardIO) {
            
            SafetyCardIO safetyCardIO = (SafetyCardIO) this._target;
            result = this.isAllowedConnectionCardToFunction(safetyCardIO, functionIO);
         } else if (this._target instanceof FunctionIO) {
            result = this.isAllowedConnectionBetweenFunction(functionIO, (FunctionIO) this._target);
         }
      }
      if (result) {
         // A stale warning from an earlier hover is cleared only on success. On failure the check
         // that refused the pair has already set its own message.
         this.setTitleAreaMessage("", IMessageProvider.NONE);
      }
      return result;
   }

   /**
    * Executes the command after method is called
    */
   public void execute() {

      // Without an undo context the change is applied directly and cannot be undone. Errors are
      // logged and not passed on to the caller.
      if (this._undoContext == null) {
         try {
            EMFResourceModifier.modifyWithoutUndoRedoSupport(new AddConnectionModifier());
         } catch (ExecutionException ex) {
            MotionLogger.logError(ex);
         }
      } else {
         try {
            EMFResourceModifier.modify(new AddConnectionModifier(), this._undoContext);
         } catch (ExecutionException ex) {
            MotionLogger.logError(ex);
         }
      }

   }

   /**
    * Sets the source or target for a connection
    * 
    * @param io
    *           IO where the connection endpoint should set
    * @param type
    *           Type which specifies the source or target side
    * @param location
    *           Location where the endpoint is hosted (visual feedback)
    */
   public void setSourceOrTarget(final IO io, final IOConnectionType type, final Location location) {

      switch (type) {
      case SOURCE:
         this._source = io;
         this.setSourceLocation(location);
         break;
      case TARGET:
         this._target = io;
         this.setTargetLocation(location);
         break;
      default:
         break;
      }
   }

   /**
    * Returns the Function in which the provided FunctionIO is a part of.
    * 
    * @param functionIO
    *           FunctionIO where the top parent function should be returned.
    * @return the function containing the IO. Null if function could not be found.
    */
   public Function getFunction(final FunctionIO functionIO) {

      Function parentFunction = null;
      final EObject eContainer = functionIO.eContainer();
      if (eContainer instanceof FunctionIOContainer) {
         final FunctionIOContainer container = (FunctionIOContainer) eContainer;
         if (container.eContainer() instanceof Function) {
            parentFunction = (Function) container.eContainer();
         }
      }
      return parentFunction;
   }

   /**
    * Adds a Function IO ID to the given function. <b>This method does not change the models container</b>
    * 
    * @param function
    *           Function to which the IO ID should be added
    * @param functionIO
    *           FunctionIO instance where the given IO ID should be added
    * @param ioID
    *           FunctionIO ID which should be added to the given IO within the container of the provided function instance
    */
   private void addIOIDToFunction(final Function function, final FunctionIO functionIO, final String ioID) {

      final List<FunctionIO> functionIOList = function.getFunctionIOContainer().getFunctionIOs();
      if (functionIOList.contains(functionIO)) {
         functionIO.getConnectedIOIDs().add(ioID);
      } else {
         MotionLogger.logError(new Exception(
               "Failed to create a connection. Cannot locate FunctionIO from Function."));
      }
   }

   /**
    * Sets the location of the source
    * 
    * @param location
    *           Location where the source resides (table position).
    */
   public void setSourceLocation(final Location location) {
      this._sourceLocation = location;
   }

   /**
    * Sets the location of the target
    * 
    * @param location
    *           Location where the target resides (table position)
    */
   public void setTargetLocation(final Location location) {
      this._targetLocation = location;
   }

   /**
    * Returns the location of the source
    * 
    * @return Location where the source resides (table position).
    */
   public Location getSourceLocation() {
      return this._sourceLocation;
   }

   /**
    * Returns the location of the target
    * 
    * @return Location where the target resides (table position)
    */
   public Location getTargetLocation() {
      return this._targetLocation;
   }

   /**
    * Gets the source of the connection
    * 
    * @return the source of the connection
    */
   public IO getSource() {
      return this._source;
   }

   /**
    * Gets the target of the connection
    * 
    * @return the target of the connection
    */
   public IO getTarget() {
      return this._target;
   }

   /**
    * Modifies the safety card with adding the current connection.
    * 
    * 
    */
   private class AddConnectionModifier extends AEMFModifier {

      /**
       * Maps the connection to the model
       * 
       * @see com.dravera.pas.motion.common.logic.model.IEMFModifier#modify()
       */
      public IStatus modify() throws ExecutionException {

         SafetyCardIO safetyCardIO = null;
         FunctionIO sourceFunctionIO = null;
         FunctionIO destinationFunctionIO = null;
         
         //Decide source and target
         if (CreateConnectionCommand.this._source instanceof SafetyCardIO) {
            safetyCardIO = (SafetyCardIO) CreateConnectionCommand.this._source;
         } else {
            sourceFunctionIO = (FunctionIO) CreateConnectionCommand.this._source;
         }
         if (CreateConnectionCommand.this._target instanceof SafetyCardIO) {
            safetyCardIO = (SafetyCardIO) CreateConnectionCommand.this._target;
         } else {
            // In a card connection the single function IO always ends up in sourceFunctionIO, even
            // when the user dragged from the card; destinationFunctionIO is set only for
            // function-to-function links.
            if (sourceFunctionIO == null) {
               sourceFunctionIO = (FunctionIO) CreateConnectionCommand.this._target;
            } else {
               destinationFunctionIO = (FunctionIO) CreateConnectionCommand.this._target;
            }
         }

         if (safetyCardIO != null) {
            // A card IO gets a location on its first connection only, taken from whichever
            // endpoint it was. Later connections keep the first location.
            if (safetyCardIO.getLocation() == null) {
               if (CreateConnectionCommand.this._source instanceof SafetyCardIO) {
                  safetyCardIO.setLocation(CreateConnectionCommand.this._sourceLocation);
               }
               if (CreateConnectionCommand.this._target instanceof SafetyCardIO) {
                  safetyCardIO.setLocation(CreateConnectionCommand.this._targetLocation);
               }
            }

            final Function function = CreateConnectionCommand.this.getFunction(sourceFunctionIO);
            CreateConnectionCommand.this.addIOIDToFunction(function, sourceFunctionIO, safetyCardIO.getId());
            final List<SafetyCardIO> ioList = new ArrayList<SafetyCardIO>();
            ioList.add(safetyCardIO);
            ConnectionHelper.createConnections(sourceFunctionIO, CreateConnectionCommand.this._safetyCard,
                  CreateConnectionCommand.this.getFunction(sourceFunctionIO), ioList);
         } else
         {
        	Function sourceFunction = CreateConnectionCommand.this.getFunction(sourceFunctionIO); 
        	Function destFunction = CreateConnectionCommand.this.getFunction(destinationFunctionIO);
        	// The model connection is created before the IO ids are cross-linked on both sides.
        	// That way each function IO lists the other's id, which the already-connected checks
        	// read.
        	ConnectionHelper.createConnectionBetweenFunctionAndLogicalFunction(_safetyCard, sourceFunctionIO, sourceFunction, destinationFunctionIO, destFunction);
            CreateConnectionCommand.this.addIOIDToFunction(sourceFunction, sourceFunctionIO, destinationFunctionIO.getId());
            CreateConnectionCommand.this.addIOIDToFunction(destFunction, destinationFunctionIO, sourceFunctionIO.getId());

         }

         return Status.OK_STATUS;
      }

      /**
       * @see com.dravera.pas.motion.common.logic.model.IEMFModifier#getDescriptionForUndoableStack()
       */
      public String getDescriptionForUndoableStack() {
         return "Adding the connectio to the safety card"; //$NON-NLS-1$
      }

      /**
       * @see com.dravera.pas.motion.common.logic.model.IEMFModifier#getModifiableObject()
       */
      public EObject getModifiableObject() {
         return CreateConnectionCommand.this._safetyCard;
      }

   }
}
