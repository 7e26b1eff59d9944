package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.iec1131.logic.Activator;
import com.dravera.pas.iec1131.logic.ld.logicUtil.NoErrorPOUItemProvider;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131CallsTreeNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;

import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * Visitor that picks the tree icon for a call-tree node; apply it to an AST node, then read the
 * result with geImage.
 */
public class CTImageGetter extends AnalysisAdapter {
	/**
	 * the image got
	 */
	private Image _image;
	/**
	 * the call node for which the image has to be found
	 */
	private IEC1131CallsTreeNode _pcallTeeeNode;

	/**
	 * constructor
	 */
	public CTImageGetter(IEC1131CallsTreeNode iec1131InstanceTreeNode) {
		_pcallTeeeNode = iec1131InstanceTreeNode;
	}

	/**
	 * reset the state of the visitor to reuse it
	 */
	public void reset() {
		// Without this reset, a node type with no case method would leave the previous node's
		// image in place.
		_image = null;
	}

	/**
	 * return the image
	 */
	public Image geImage() {
		return _image;
	}

	/**
	 * case AAspect grab the project image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	public void caseAAspect(AAspect node) {
		// The project node never uses the POU image; it always takes the fixed project icon.
		_image = Activator.getDefault().getImageRegistry()
				.get("images.top_project.gif");
	}

	/**
	 * case AFunctionblockPou grab the pou image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		_image = getPOUImage();
	}

	/**
	 * case AFunctionElem grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	public void caseAFunctionElem(AFunctionElem node) {
		_image = getPOUImage();
	}

	/**
	 * case AFbInvocationStatement grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		_image = getPOUImage();
	}

	/**
	 * case ACalIlOperation grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		_image = getPOUImage();
	}

	/**
	 * case ACalcIlOperation grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		_image = getPOUImage();
	}

	/**
	 * case ACalcnIlOperation grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		_image = getPOUImage();
	}

	/**
	 * case ANonFormalCalcIlOperation grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
		_image = getPOUImage();
	}

	/**
	 * case ANonFormalCalcnIlOperation grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	@Override
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
		_image = getPOUImage();
	}

	/**
	 * case ANonFormalCalIlOperation grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
		_image = getPOUImage();
	}

	/**
	 * case AFunctionIlOperation grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		_image = getPOUImage();
	}

	/**
	 * case AFunctionExpression grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		_image = getPOUImage();
	}

	/**
	 * case AFormalFuncCallIlOperation grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		_image = getPOUImage();
	}

	/**
	 * case ACalLDNode grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	public void caseACalLDNode(ACalLDNode node) {
		_image = getPOUImage();
	}

	/**
	 * case AFuncLDNode grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	public void caseAFuncLDNode(AFuncLDNode node) {
		_image = getPOUImage();
	}

	public void caseAPouElem(APouElem node) {
		_image = getPOUImage();
	}

	/**
	 * case AProgramPou grab the POU image
	 * 
	 * @param node
	 *            the node to analyse
	 */
	public void caseAProgramPou(AProgramPou node) {
		_image = getPOUImage();
	}

	/**
	 * get the POU image
	 * 
	 * @return the Image
	 */
	private Image getPOUImage() {
		// Only program POUs get an icon from their item provider; every other case, and a program
		// without a running workbench, falls through to the standard editor icon.
		if (_pcallTeeeNode != null) {
			POU pou = _pcallTeeeNode.getPOU();
			// get the image of the POU from its item provider
			if (pou != null) {
				if (pou instanceof ProgramImpl) {
					ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
					NoErrorPOUItemProvider provider = new NoErrorPOUItemProvider(factory);
					// The item provider returns an image descriptor or URL, not an Image, so the
					// EMF image registry has to convert it.
					Object imageUrl = provider.getImage(pou, false);
					if (imageUrl != null) {
						// The image registry needs a running workbench, so headless callers get
						// the default icon.
						if (PlatformUI.isWorkbenchRunning()) {
							Image image = ExtendedImageRegistry.getInstance().getImage(imageUrl);
							return image;
						}
					}
				}
			}
		}
		// default image
		return Activator.getDefault().getImageRegistry().get("images.il_editor_standard.gif");
	}
}
