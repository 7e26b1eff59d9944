/*
 * Supplies text and icons for the four columns of the network comparison tree. Column 0 shows the
 * device type's friendly name and a status image chosen from the node's comparison result; columns
 * 1 to 3 show name, serial number and decided action. The five images come from the caller and are
 * never disposed here. A childless MISMATCHED_ROOT node gets the missing-device image and a blank
 * action cell, while one with children gets the replaced image and its action.
 */
package com.dravera.pas.motion.common.logic.tree.provider;

import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode.COMPARISON_RESULT;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class NetworkComparisonTreeLabelProvider extends LabelProvider implements ITableLabelProvider{
	
	private Image matchImage = null;
	private Image missingDiscImage = null;
	private Image discImage = null;
	private Image duplicateImage = null;
	private Image replacedImage = null;
	
	public NetworkComparisonTreeLabelProvider(Image matchImage, Image missingDiscImage, Image discImage, Image duplicateImage, Image replacedImage){
		this.matchImage = matchImage;
		this.missingDiscImage = missingDiscImage;
		this.discImage = discImage;
		this.duplicateImage = duplicateImage;
		this.replacedImage = replacedImage;
	}
	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		Image result = null;
		// Only column 0 carries an image; other columns and unmatched comparison results give
		// null.
		if(columnIndex == 0){
			INetworkComparisonNode node = (INetworkComparisonNode)element;
			if(COMPARISON_RESULT.PROJECT_NET_DEVICE_NOT_IN_DISCOVERED_NET.equals(node.getComparisonResult())){
				result = missingDiscImage;
			}else if(COMPARISON_RESULT.DISCOVERED_NET_DEVICE_NOT_IN_PROJECT.equals(node.getComparisonResult())){
				result = discImage;
			}else if(COMPARISON_RESULT.DISCOVERED_NET_DEVICE_IN_PROJECT_OUTSIDE_NET.equals(node.getComparisonResult())){
				result = duplicateImage;
			}else if(COMPARISON_RESULT.MATCH.equals(node.getComparisonResult())){
				result = matchImage;
			}else if(COMPARISON_RESULT.MISMATCHED_ROOT.equals(node.getComparisonResult())){
				if(node.hasChildren()){
					result = replacedImage;
				}else{
					result = missingDiscImage;
				}
			}
		}
		return result;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		String result = "";

		INetworkComparisonNode node = (INetworkComparisonNode)element;

		// Column indices beyond 3 keep the empty string.
		switch(columnIndex){
		case 0: result = MotionDeviceTypeHelper.getFriendlyNameForDeviceType(node
						.getType());
				break;
		case 1: result = node.getName();
			    break;
		case 2: result = node.getSerialNumber();
		    	break;
		// getComparisonResult() and getDecidedAction() are dereferenced here, so both must be
		// non-null for column 3.
		case 3: if(node.getComparisonResult().equals(COMPARISON_RESULT.MISMATCHED_ROOT) && !node.hasChildren()){
					result = "";
				}else{
					result = node.getDecidedAction().toString();
				}
		    	break;
		}
		return result;
	}
	
	/**
	 * Overrides LabelProvider's listener handling with no-ops, so registered listeners are neither
	 * kept nor notified.
	 */
	@Override
	public void removeListener(ILabelProviderListener listener) {
		
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// False means property-specific updates never relabel; updates passing null properties
		// still refresh the row.
		return false;
	}

	/**
	 * Empty, so the images passed to the constructor stay owned by whoever created them.
	 */
	@Override
	public void dispose() {
		
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
		
	}
}
