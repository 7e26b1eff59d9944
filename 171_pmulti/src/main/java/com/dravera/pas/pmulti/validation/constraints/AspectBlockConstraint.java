/*
 * Marks aspect blocks on a page whose IEC 1131 type is in error. Each run first removes the
 * varinout, sfccall and editedpou markers from the page. It then walks the function blocks and
 * skips any block that is not an AspectBlock. For a block whose type is in error, it adds one
 * marker for each specific cause it finds, or a generic marker when there is neither an in-out nor
 * a global-variable cause. The page fails validation only when such a block has a deployed
 * instance; otherwise it still passes.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.validation.ValidationMessages;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.osgi.util.NLS;

public class AspectBlockConstraint extends AbstractMultiModelConstraint {

	/**
	 * Delegates to the private validatePage; the visitor argument plays no part in this check.
	 */
	@Override
	public boolean validatePage(Page pPage, AbstractBlockVisitor pVistor) {
		boolean isValid = true;
		if (!validatePage(pPage)) {
			isValid = false;
		}

		return isValid;
	}

	private boolean validatePage(Page page) {

		// Old markers are removed first, so repeated runs do not stack duplicate markers for the
		// same block.
		deleteMarkers(page, "com.dravera.pas.pmulti.diagram.editedpou");
		deleteMarkers(page, "com.dravera.pas.pmulti.diagram.varinout");
		deleteMarkers(page, "com.dravera.pas.pmulti.diagram.sfccall");

		boolean isValid = true;
		List<AbstractBlock> blocks = page.getFunctionBlocks();
		AbstractBlock currentBlock = null;
		Iterator<AbstractBlock> blockIter = blocks.iterator();

		TypesController typesController = TypesController.getInstance(page);

		while (blockIter.hasNext()) {
			currentBlock = blockIter.next();
			if (!(currentBlock instanceof AspectBlock))
				continue;

			AspectBlock aspectBlock = (AspectBlock) currentBlock;
			// Blocks whose type is not flagged as in error get no markers and do not affect the
			// result.
			if (typesController.isTypeinError((IEC1131BlockType) aspectBlock.getType())) {
				if (typesController.typeHasErrorState((IEC1131BlockType) aspectBlock.getType(),
						MultTransferObject.iec1131MultiErrorCode.SFC_POU)) {
					// The SFC cause does not set hasInOutOrGlobal. For example, a type whose only
					// error is SFC_POU receives both an sfccall marker and the generic editedpou
					// marker.
					String message = getSfcCalledMessage(currentBlock);
					String location = currentBlock.getName();
					createMarker(currentBlock, page, message, location, IMarker.SEVERITY_ERROR,
							"com.dravera.pas.pmulti.diagram.sfccall", null);
				}
				boolean hasInOutOrGlobal = false;

				// Check for VAR_IN_OUT variables
				if (typesController.typeHasErrorState((IEC1131BlockType) aspectBlock.getType(),
						MultTransferObject.iec1131MultiErrorCode.IN_OUT_VAR)) {
					String message = getVarInOutMessage(currentBlock);
					String location = currentBlock.getName();
					createMarker(currentBlock, page, message, location, IMarker.SEVERITY_ERROR,
							"com.dravera.pas.pmulti.diagram.varinout", null);

					hasInOutOrGlobal = true;
				}
				// Check for Global Variables
				if (typesController.typeHasErrorState((IEC1131BlockType) aspectBlock.getType(),
						MultTransferObject.iec1131MultiErrorCode.VAR_GLOBAL)) {
					String message = getGlobalVarMessage(currentBlock);
					String location = currentBlock.getName();
					// Global-variable errors share the editedpou marker type with the generic
					// message below. A type with both IN_OUT_VAR and VAR_GLOBAL gets a varinout
					// marker and an editedpou marker, but no generic one.
					createMarker(currentBlock, page, message, location, IMarker.SEVERITY_ERROR,
							"com.dravera.pas.pmulti.diagram.editedpou", null);

					hasInOutOrGlobal = true;
				}

				// Generic message when no specific cause was found
				if (!hasInOutOrGlobal) {

					String message = getGenMessage(currentBlock);
					String location = currentBlock.getName();
					createMarker(currentBlock, page, message, location, IMarker.SEVERITY_ERROR,
							"com.dravera.pas.pmulti.diagram.editedpou", null);
				}

				// Markers are created regardless of deployment; only a deployed instance makes the
				// page invalid. An erroring block with no deployed instance leaves the page valid.
				for (TBlockInstance blkInst : currentBlock.getBlockInstances()) {
					if (DeploymentUtils.isDeployed(blkInst))
						isValid = false;

				}

			}

		}
		return isValid;
	}

	private String getGenMessage(AbstractBlock block) {
		String pouName = block.getTypeId();
		String[] args = new String[] { block.getName(), pouName };
		String message = NLS.bind(ValidationMessages.PASMULTI_VALIDATION_ASPECT_BLOCK_MESSAGE, args);
		return message;
	}

	private String getGlobalVarMessage(AbstractBlock block) {
		String pouName = block.getTypeId();
		String[] args = new String[] { block.getName(), pouName };
		// This text comes from PASmultiMessages rather than ValidationMessages, with the block
		// name as {0} and the type id as {1}.
		String message = NLS.bind(PASmultiMessages.COMPONENT_HAS_GlOBALVARS, args);
		return message;
	}

	private String getVarInOutMessage(AbstractBlock block) {
		String[] args = new String[] { block.getName() };
		String message = NLS.bind(ValidationMessages.PASMULTI_VALIDATION_VAR_IN_OUT_MESSAGE, args);
		return message;
	}

	private String getSfcCalledMessage(AbstractBlock block) {
		String[] args = new String[] { block.getName() };
		String message = NLS.bind(ValidationMessages.PASMULTI_VALIDATION_SFC_CALL_MESSAGE, args);
		return message;
	}

}
