package com.dravera.pas.platform.gmf.runtime.diagram.ui.commands;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * Command for saving the resources of a diagram and of its semantic
 * element.
 * 
 */
public class SaveDiagramCommand extends AbstractTransactionalCommand {

	// diagram whose resources are saved
	private Diagram diagram = null;

	/**
	 * @param domain the editing domain
	 * @param currentDiagram the diagram to save
	 */
	public SaveDiagramCommand(TransactionalEditingDomain domain,
	        Diagram currentDiagram) {
		super(domain, DiagramUIMessages.Labels_Commands_SaveDiagramCommand, null);
		assert currentDiagram != null : "Null diagram in SaveDiagramCommand";
		diagram = currentDiagram;
	}

	/**
	 * @param currentDiagram the diagram to save
	 */
	public SaveDiagramCommand(Diagram currentDiagram) {
		this(TransactionUtil.getEditingDomain(currentDiagram), currentDiagram);
	}

	/**
	 * The semantic resource is saved before the diagram resource. If the first save throws, the
	 * diagram is not saved and an error result is returned.
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
	        IAdaptable info) throws ExecutionException {
		try {
			EObject semanticElement = diagram.getElement();
			// This throws a NullPointerException if the diagram has no semantic element or that
			// element is not in a resource; the catch below turns it into an error result.
			semanticElement.eResource().save(Collections.EMPTY_MAP);
			diagram.eResource().save(Collections.EMPTY_MAP);
			return CommandResult.newOKCommandResult();


		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(this.getClass()).error(e,
			        e.fillInStackTrace());
			return CommandResult.newErrorCommandResult(e);
		}
	}

	/**
	 * Saves the resource into memory and returns its content as a stream.
	 * 
	 * @param resource
	 */
	public static InputStream getResourceContents(Resource resource)
	        throws CoreException {
		// On failure the method throws instead of returning, so callers never receive this empty
		// array as content.
		byte[] resultBytes = new byte[0];
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			resource.save(baos, Collections.EMPTY_MAP);
			resultBytes = baos.toByteArray();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			// The plugin id in the status is a literal string, not taken from a constant.
			throw new CoreException(new Status(IStatus.ERROR,
			        "com.dravera.pas.network.diagram", 1,
			        "Can't save Resource to OutputStream", e));
		}
		return new ByteArrayInputStream(resultBytes);
	}

	/**
	 * The simply helper print out the content of the resource
	 * (may be only for debug purposes)
	 * 
	 * @param resource
	 */
	public static void printoutResourceContentXML(Resource resource) {
		try {
			InputStream in = getResourceContents(resource);
			System.out.println("START RESOURCE CONTENT: "); //$NON-NLS-1$
			int c;
			while ((c = in.read()) >= 0) {
				// Each byte is written out as a single byte, so multi-byte characters are passed
				// through as raw bytes and are not decoded.
				System.out.write((char) c);
			}
			System.out.println();
			System.out.println("END RESOURCE CONTENT"); //$NON-NLS-1$
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			System.err
			        .println("Unable to print content of the resource  due to error: " //$NON-NLS-1$
			                + e.getMessage());
		}
	}

	/**
	 * @return Returns the diagram.
	 */
	public Diagram getDiagram() {
		return diagram;
	}

	/**
	 * Undo and redo are disabled because a save to disk cannot be rolled back by this command.
	 */
	public boolean canUndo() {
		return false;
	}

	public boolean canRedo() {
		return false;
	}

}
