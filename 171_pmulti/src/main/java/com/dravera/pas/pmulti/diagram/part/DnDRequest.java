/*
 * Carries one drop from the code that fills it to the edit parts that answer it. A block drop uses
 * the inherited factory. An I/O drop leaves the factory unset and fills the target, the interface,
 * the variable and the point flags through the setters. The fields are plain holders that are
 * never checked or cleared here, so a reused request keeps its earlier values.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.requests.CreateRequest;

/**
 * The request of a drop on the multi diagram: the creation of a block from a dropped type or POU
 * (its factory), or the mapping of a dropped I/O point to the input or output variable (or ladder
 * interface) under the cursor.
 */
public class DnDRequest extends CreateRequest {

	private EditPart targetObject;

	private BlockInterface blockInterface;

	/**
	 * The block whose input receives the dropped point, set separately from the output target
	 * below.
	 */
	private AbstractBlock targetInputMultiBlock;

	private AbstractBlock targetOutputMultiBlock;

	private TInterfaceInstance multiVariable;

	private IMAbstractVariable droppedIOVariable;

	/**
	 * The input and output flags are independent; nothing here stops both from being set.
	 */
	private boolean dropInputPoint;

	private boolean dropOutputPoint;

	public DnDRequest() {
		super();
	}

	/** The type of the dragged block; none for a drop that is not a block (an I/O variable), which the listener gives no factory. */
	@Override
	public Object getNewObjectType() {
		// GEF's CreateRequest reads the type from its factory, so calling super without a factory
		// would fail; null is returned instead.
		return getFactory() == null ? null : super.getNewObjectType();
	}

	public EditPart getTargetObject() {
		return targetObject;
	}

	public void setTargetObject(EditPart targetObject) {
		this.targetObject = targetObject;
	}

	public BlockInterface getBlockInterface() {
		return blockInterface;
	}

	public void setBlockInterface(BlockInterface blockInterface) {
		this.blockInterface = blockInterface;
	}

	public AbstractBlock getTargetInputMultiBlock() {
		return targetInputMultiBlock;
	}

	public void setTargetInputMultiBlock(AbstractBlock block) {
		this.targetInputMultiBlock = block;
	}

	public AbstractBlock getTargetOutputMultiBlock() {
		return targetOutputMultiBlock;
	}

	public void setTargetOutputMultiBlock(AbstractBlock block) {
		this.targetOutputMultiBlock = block;
	}

	/**
	 * @return the instance of the variable's interface the I/O point is mapped to
	 */
	public TInterfaceInstance getMultiVariable() {
		return multiVariable;
	}

	public void setMultiVariable(TInterfaceInstance multiVariable) {
		this.multiVariable = multiVariable;
	}

	public IMAbstractVariable getDroppedIOVariable() {
		return droppedIOVariable;
	}

	public void setDroppedIOVariable(IMAbstractVariable droppedIOVariable) {
		this.droppedIOVariable = droppedIOVariable;
	}

	public boolean isDropInputPoint() {
		return dropInputPoint;
	}

	public void setDropInputPoint(boolean dropInputPoint) {
		this.dropInputPoint = dropInputPoint;
	}

	public boolean isDropOutputPoint() {
		return dropOutputPoint;
	}

	public void setDropOutputPoint(boolean dropOutputPoint) {
		this.dropOutputPoint = dropOutputPoint;
	}
}
