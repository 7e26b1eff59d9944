package com.dravera.ssp.compiler.backend.model.lns;

import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsTree;
import com.dravera.ssp.compiler.common.model.lns.LnsTree;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteOrder;

/**
 * A container class for various configurations required by different modules of the backend.
 * This class holds a reference to an ILnsTree,
 * a ByteOrder describing the byte order of the current machine code and an ECpuArchitecture 
 * which describes the platform for which the current machine code is generated.
 *
 */
public class MscLnsConfigurationBE implements IMscLnsConfiguration {
	/**
	 * Generated SUID.
	 */
	private static final long serialVersionUID = 7856955424918409026L;

	private ILnsTree lnsTree = null;
	/**
	 * ByteOrder is not serializable, so it is transient and written by hand as a boolean in
	 * writeObject.
	 */
	private transient ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
	private ECpuArchitecture target = null;

	/**
	 * Constructor.
	 * 
	 * @param lnsTree the LNS tree.
	 */
	public MscLnsConfigurationBE(ILnsTree lnsTree) {
		this.lnsTree = lnsTree;
	}
	
	public ILnsTree getLnsTree() {
		// A null tree is replaced lazily by an empty LnsTree, so this getter never returns null.
		if (lnsTree == null){
			lnsTree = new LnsTree();
		}
		return lnsTree;
	}

	public void setLnsTree(ILnsTree tree) {
		this.lnsTree = tree;
	}

	public ByteOrder getByteOrder() {
		return byteOrder;
	}

	@Override
	public void setByteOrder(ByteOrder order) {
		this.byteOrder = order;
	}

	public ECpuArchitecture getTarget() {
		return target;
	}

	@Override
	public void setTarget(ECpuArchitecture target) {
		this.target = target;
	}
	
	/**
	 * To manually write an ByteOrder object store it as boolean.
	 * @param stream Output
	 * @throws IOException First default write Object, posterior treat ByteOrder as boolean.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException{
		stream.defaultWriteObject();
		// Any order other than LITTLE_ENDIAN, null included, is written as false and is read back
		// as BIG_ENDIAN.
		if(byteOrder == ByteOrder.LITTLE_ENDIAN){
			stream.writeObject(true);
		}else{
			stream.writeObject(false);
		}
	}
	
	/**
	 * To manually read a ByteOrder object read as boolean and create accordingly.
	 * @param stream Input
	 * @throws IOException Error on class search or default read.
	 */
	private void readObject(ObjectInputStream stream) throws IOException{
		try {
			stream.defaultReadObject();
			// Must read the boolean in the same order it was written, after the default fields.
			boolean onByteOrder=(Boolean)stream.readObject();
			if(onByteOrder){
				byteOrder= ByteOrder.LITTLE_ENDIAN;
			}else{
				byteOrder= ByteOrder.BIG_ENDIAN;
			}
		} catch (ClassNotFoundException e) {
			// The cause is not attached, so only this message reaches the caller.
			throw new IOException("No class found. HELP!!");
		}
		
	}

	

}
