/*
 * Wraps MotionDeviceProjectTreeLabelProvider in a DecoratingLabelProvider that uses the workbench
 * label decorator, so tree icons in the main column can carry overlay images. Texts, descriptions,
 * init and memento calls pass straight to the wrapped provider, and images in other columns are
 * returned as it gives them.
 */
package com.dravera.pas.motion.common.gui.projecttree;

import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

/**
 * Decorates the main column images of the project tree with the workbench label decorator
 *
 */
public class MotionDeviceProjectTreeDecoratingLabelProvider extends DecoratingLabelProvider
										  implements ITableLabelProvider, 
										  			 ICommonLabelProvider{
	
	private MotionDeviceProjectTreeLabelProvider _motionDeviceLabelprovider;
	private ILabelDecorator _decorator;

        public MotionDeviceProjectTreeDecoratingLabelProvider(){
            // The wrapped provider is created here, and the workbench must already be running
            // because its decorator manager is fetched during construction.
            super(new MotionDeviceProjectTreeLabelProvider(), PlatformUI.getWorkbench().
                    getDecoratorManager().getLabelDecorator());
            
            // The cast holds because the instance given to super is of this type; keeping it typed
            // lets the table and navigator methods reach the wrapped provider directly.
            _motionDeviceLabelprovider = (MotionDeviceProjectTreeLabelProvider) getLabelProvider();
            _decorator                 = getLabelDecorator();
	}
	
	/** {@inheritDoc} */
	@Override
	public void restoreState(IMemento aMemento) {
		_motionDeviceLabelprovider.restoreState(aMemento);
	}

	/** {@inheritDoc} */
	@Override
	public void saveState(IMemento aMemento) {
		_motionDeviceLabelprovider.saveState(aMemento);
	}

	/** {@inheritDoc} */
	@Override
	public String getDescription(Object anElement) {
		return _motionDeviceLabelprovider.getDescription(anElement);
	}

	/** {@inheritDoc} */
	@Override
	public void init(ICommonContentExtensionSite aConfig) {
		_motionDeviceLabelprovider.init(aConfig);
		
	}

	/**
	 * Return the column image, decorated with overlay icons in the main column
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		Image img = _motionDeviceLabelprovider.getColumnImage(element, columnIndex);
		
		// A null base image is returned as is, and a decorator that returns null leaves the
		// undecorated image in place.
		if(img != null){
			if(columnIndex == 0){
						if(_decorator != null){
							Image img2 = _decorator.decorateImage(img, element);
							if(img2 != null){
								img = img2;
							}
						}
			}						
		}
		
		return img;
	}

	/** {@inheritDoc} */
	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Column text is passed through without decoration.
		return _motionDeviceLabelprovider.getColumnText(element, columnIndex);
	}
}
