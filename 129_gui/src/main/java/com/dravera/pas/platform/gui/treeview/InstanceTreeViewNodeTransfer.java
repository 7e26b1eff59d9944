package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * Class specific to the tree nodes stored in the Instance Tree View
 */
public class InstanceTreeViewNodeTransfer extends ByteArrayTransfer {
	
	/**
	 * The instance is created before TYPEID is initialised in textual order, which is fine because
	 * the constructor does not read TYPEID.
	 */
	private static InstanceTreeViewNodeTransfer _instance = new InstanceTreeViewNodeTransfer();
	private static final String TYPE_NAME = "treeviewnodeExternal-transfer-format";
	/**
	 * The type is registered by name with SWT, so drop targets must use the same name to accept
	 * this format.
	 */
	private static final int TYPEID = registerType( TYPE_NAME );

	/**
	 * Returns the singleton instance
	 */
	public static InstanceTreeViewNodeTransfer getInstance() 
	{
		return _instance;
	}

	/**
	 * @see org.eclipse.swt.dnd.Transfer#isSupportedType(org.eclipse.swt.dnd.TransferData)
	 */
	public boolean isSupportedType( TransferData transferData ) 
	{
		return super.isSupportedType( transferData );
	}

	/**
	 * Writes the count and the drop data of the dragged nodes that have drop data
	 * @param object - the list of dragged nodes
	 * @param transferData - the native transfer data
	 */
	@Override
	protected void javaToNative( Object object, TransferData transferData ) 
	{
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream( byteOut );
		// Anything that is not a List is ignored and no native data is written.
		if( object instanceof List )
		{
			// The list is filtered again here, so the count written below matches the number of
			// strings that follow.
			List<IPlatformInstanceTreeNode> variables = getVariablesWithDropData( object );
			byte[] bytes = null;
			try 
			{
				// The format is an int count followed by one writeUTF string per node, for example
				// 2, "a", "b". A null drop data would make writeUTF throw a NullPointerException,
				// which the IOException catch does not handle.
				out.writeInt( variables.size() );
				for( int i = 0; i < variables.size(); i++ )
				{
					out.writeUTF( getDropData( variables.get( i ) ) );
				}
				out.close();
				bytes = byteOut.toByteArray();
			} catch( IOException e ) 
			{
				ExceptionLogger.logException( e );
			}
			// If an IOException occurs, bytes stays null and that null is still passed to the
			// superclass.
			super.javaToNative( bytes, transferData );
		}
	}
	
	/**
	 * Method determining if a tree node contains a variable for which drop data 
	 * should be generated
	 * @param node - the tree node
	 * @return canAdd - the boolean flag indicating if a variable for  which drop data should
	 * 		    		be generated should be added to the list
	 */
	private boolean hasDropData( IPlatformInstanceTreeNode node )
	{
		return InstanceTreeController.hasDropData( node );
	}
	
	/**
	 * Returns the drop data (e.g. the instance path as String) from the given {@link IPlatformInstanceTreeNode}
	 * @param node - the {@link IPlatformInstanceTreeNode}
	 * @return the instance path
	 */
	public String getDropData( IPlatformInstanceTreeNode node )
	{
		return InstanceTreeController.getDropData( node );
	}

	/**
	 * Selects nodes with drop data from the Instance Tree View
	 * @param object - the drag source data
	 * @return varsWithDropData - the list of nodes with drop data generated
	 */
	private List<IPlatformInstanceTreeNode> getVariablesWithDropData( Object object )
	{	
		List<IPlatformInstanceTreeNode> varsWithDropData = new ArrayList<IPlatformInstanceTreeNode>();
		// The cast is unchecked; a list holding other element types fails with a
		// ClassCastException in the loop.
		List<IPlatformInstanceTreeNode> selectedVars = (List<IPlatformInstanceTreeNode>) object;
		for( IPlatformInstanceTreeNode var : selectedVars )
		{
			if( hasDropData( var ) )
			{
				varsWithDropData.add( var );
			}
		}
		return varsWithDropData;
	}

	/**
	 * @see org.eclipse.swt.dnd.Transfer#getTypeIds()
	 */
	protected int[] getTypeIds() 
	{
		return new int[] { TYPEID };
	}

	/**
	 * @see org.eclipse.swt.dnd.Transfer#getTypeNames()
	 */
	protected String[] getTypeNames() 
	{
		return new String[] { TYPE_NAME };
	}
	
}
