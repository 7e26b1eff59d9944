/*
 * Holds the LNS tree together with the byte order and the CPU architecture target of a
 * configuration. The byte order is transient, so the custom writeObject and readObject store it as
 * one Boolean after the default fields. True stands for little-endian and false for anything else,
 * which reads back as big-endian.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsTree;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class LnsConfiguration implements ILnsConfigurationFE {

	private ILnsTree lnsTree = null;
	/**
	 * New objects start little-endian; after deserialization the value comes from readObject
	 * instead.
	 */
	private transient ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
	private ECpuArchitecture target = null;

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
			out.writeObject(true);
		} else {
			out.writeObject(false);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException {
		try {
			in.defaultReadObject();
			// Must read exactly what writeObject wrote, at the same position after the default
			// fields; a stream without that Boolean fails here.
			if ((Boolean) in.readObject()) {
				this.byteOrder = ByteOrder.LITTLE_ENDIAN;
			} else {
				this.byteOrder = ByteOrder.BIG_ENDIAN;
			}
		} catch (ClassNotFoundException e) {
			throw new IOException("No class found. HELP!!");
		}
	}

	public LnsConfiguration(ILnsTree lnsTree) {
		this.lnsTree = lnsTree;
	}

	/** Returns the LNS tree, creating an empty one if none is set. */
	@Override
	public ILnsTree getLnsTree() {
		if (this.lnsTree == null) {
			// The new tree is kept, so later calls return the same one.
			this.lnsTree = new LnsTree();
		}
		return this.lnsTree;
	}

	/** Sets the LNS tree. */
	public void setLnsTree(ILnsTree lnsTree) {
		this.lnsTree = lnsTree;
	}

	public ByteOrder getByteOrder() {
		return byteOrder;
	}

	public void setByteOrder(ByteOrder byteOrder) {
		this.byteOrder = byteOrder;
	}

	/**
	 * Returns all found errors.<br/>
	 * Always returns an empty {@link ArrayList} with a zero capacity.
	 * 
	 * @return the {@link IProblem} instances.
	 */
	@Override
	public ArrayList<IProblem> getErrors() {
		return new ArrayList<IProblem>(0);
	}

	/**
	 * Always returns TRUE.
	 * 
	 * @return TRUE.
	 */
	public boolean isOk() {
		return true;
	}

	public ECpuArchitecture getTarget() {
		return this.target;
	}

	public void setTarget(ECpuArchitecture target) {
		this.target = target;
	}
}
