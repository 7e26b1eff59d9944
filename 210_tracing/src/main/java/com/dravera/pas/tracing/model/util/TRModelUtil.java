/*
 * Static helpers for the tracing model: run an undoable operation and turn its failure into an
 * error status, read the trace rules of a project, find a model object by id, derive a link from
 * an operand or variable, and deep-copy model objects with fresh ids. The lookups share one path,
 * from the project to its TRRootContainer child and then down through that container. The only
 * shared state is the attribute-name constant used by the copy.
 */
package com.dravera.pas.tracing.model.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.visitors.IPBaseObjectFinder;
import com.dravera.pas.platform.model.visitors.PBaseObjectByIdFinder;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;
import com.dravera.pas.tracing.model.visitors.TraceRuleGetterSwitch;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class TRModelUtil {

	/**
	 * The copy matches attributes by this name, not by identity.
	 */
	private static final String ID_ATTR = "id";
	
	/**
	 * Executes an {@link IUndoableOperation} and handles the possible errors.
	 * 
	 * @param anOp the operation to execute (must not be <code>null</code>).
	 * @return the status of the execution
	 */
	public static IStatus executeOperation(IUndoableOperation anOp) {
		// Stays whatever execute returns; on ExecutionException it becomes an ERROR status
		// carrying the exception's localized message.
		IStatus status = null;

		try {
			// No progress monitor and no adapt info are passed.
			status = anOp.execute(null, null);

		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
			status = new Status(IStatus.ERROR, "com.dravera.pas.tracing.model", ex.getLocalizedMessage());
		}
		return status;
	}

	/**
	 * Every child of the root container is cast to TraceRule, so a child of any other type throws
	 * ClassCastException; children are read without reload.
	 */
	public static List<TraceRule> getAllTraceRulesFromProject(Project aProject) {
		TRRootContainer container = (TRRootContainer) aProject.getChild(TRRootContainer.class);
		return container.getChildren(false).stream().map(obj -> (TraceRule) obj).collect(Collectors.toList());
	}
	
	/**
	 * The controller call comes first so the root container exists before getChild looks it up;
	 * reload is passed on to getChildren.
	 */
	public static List<TraceRule> getAllTraceRulesFromProject(IPasProject aProject, boolean reload) {
		
		// making sure the TR Root Container is present
		TRModelPlugin.getDefault().getTRController(aProject).getModelRootContainer(); 
		
		// get the container 
		TRRootContainer container = (TRRootContainer) aProject.getModel().getChild(TRRootContainer.class);
		
		return container.getChildren(reload).stream().map(obj -> (TraceRule) obj).collect(Collectors.toList());
	}
	
	public static TRRootContainer getContainer(Project aProject) {
		return (TRRootContainer) aProject.getChild(TRRootContainer.class);
	}

	/**
	 * The object with the id may sit anywhere under the container; TraceRuleGetterSwitch then maps
	 * it to the trace rule it belongs to.
	 */
	public static Optional<TraceRule> getTraceRuleForId(Project aProject, String anId) {
		TRRootContainer container = getContainer(aProject);
		Optional<TRObject> trObj = getTRObjectById(container, anId);

		if (trObj.isPresent()) {
			TraceRuleGetterSwitch switchTRObj = new TraceRuleGetterSwitch();
			switchTRObj.doSwitch(trObj.get());
			return Optional.of(switchTRObj.getTRule());
		}
		// Empty when no object under the container carries the id.
		return Optional.ofNullable(null);
	}
	
	public static Optional<TRObject> getTRObjectById(TRRootContainer container, String anId) {

		// The raw casts fit the id finder to the generic finder type and to the container's
		// visitor signature; a null result becomes an empty Optional.
		IPBaseObjectFinder<TRObject> finder = (IPBaseObjectFinder) new PBaseObjectByIdFinder(anId);
		container.accept((Consumer) finder);

		return Optional.ofNullable(finder.getResult());
	}
	
	/**
	 * Operands get a new Link built from their operand, variables give their stored link, and any
	 * other type gives null.
	 */
	public static Link getLinkForTRObject(TRObject obj) {
		Link link = null;

		if (obj instanceof TROperand) {
			link = new Link(((TROperand) obj).getOperand());
		} else if (obj instanceof TRVariable) {
			link = ((TRVariable) obj).getVarLink();
		}
		return link;
	}

	public static <T extends EObject> T copy(T eObject) {
        // Each attribute named id gets a fresh UUID in the copy, so the copy and its source never
        // share ids.
        EcoreUtil.Copier copier = new EcoreUtil.Copier()
        {
					private static final long serialVersionUID = 1L;

					@Override
          protected void copyAttribute(EAttribute eAttribute, EObject eObject, EObject copyEObject)
          {
            super.copyAttribute(eAttribute, eObject, copyEObject);
            if (eAttribute.getName().equals(ID_ATTR)) {
            	// tricky: you need to compare by name because you are comparing the EAttribute from the source metamodel instance 
            	// with an EAttribute from the target metamodel instance and they are of course, different instances
            	// so you might just compare by name or get the EAttribute from the target metamodel with eClass.getEStructuralFeature(name)
            	copyEObject.eSet(eAttribute, EcoreUtil.generateUUID());
            }
            if (eAttribute.getName().equals(ID_ATTR)) {
              copyEObject.eSet(eAttribute, EcoreUtil.generateUUID());
            }
          }
        };
        @SuppressWarnings("unchecked") T result = (T)copier.copy(eObject);
        // Must follow copy: it points references in the copies to the copied objects once all of
        // them exist.
        copier.copyReferences();
        return result;
    }

}
