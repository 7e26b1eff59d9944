package com.dravera.pas.device.gui.compare.editor;

/**
 * A singleton cache for saving selection data on both sides of the
 * compare editor.
 *
 */
public class SelectionDataCache {

	/** SelectionData */
	private SelectionData _selectionData;

	/** singleton */
	private static SelectionDataCache INSTANCE = new SelectionDataCache();
	
	/**
	 * Private constructor - class cannot be instantiated
	 */
	private SelectionDataCache() {
		_selectionData = new SelectionData();
	}
	
	/**
	 * Get singleton
	 * 
	 * @return {@code SelectionDataCache}
	 */
	public static SelectionDataCache getInstance()
	{
		// The null check never fires here because INSTANCE is built eagerly at class load, so the
		// lock only guards a reassignment that cannot happen.
		synchronized (SelectionDataCache.class) {
			if (INSTANCE == null) {
				INSTANCE = new SelectionDataCache();
			}
		}
		return INSTANCE;
	}

	/**
	 * Returns the same mutable object on every call, so a value set from one side of the compare
	 * editor is seen by the other.
	 */
	public SelectionData getSelectionData() {
		return _selectionData;
	}

	/**
	 * Non-static inner class: each instance is bound to its enclosing cache and holds no state
	 * beyond these fields.
	 */
	public class SelectionData {
		private String _property;
		private String _propertyParent;
		private boolean _isGoToAction = false;
		private boolean _isGeneralTab = true;
		private boolean _isHeadModule = true;
		private boolean _isPSS67Device = false;

		public boolean getIsGoToAction() {
			return _isGoToAction;
		}
	
		/**
		 * Sets a flag indicating that the option 'Go to' has been selected otherwise
		 * it indicates that a new editor is going to be opened.
		 * 
		 * @param isGoToAction
		 */
		public void setIsGoToAction(boolean isGoToAction) {
			_isGoToAction = isGoToAction;
		}
		
		/**
		 * Both values are replaced together; either may be null and no check is made.
		 */
		public void setSelectionData(String property, String propertyParent) {
			_property = property;
			_propertyParent = propertyParent;
		}

		public boolean getIsHeadModule() {
			return _isHeadModule;
		}

		public void setIsItHeadModule(boolean isItHeadModule) {
			_isHeadModule = isItHeadModule;
		}

		public boolean isGeneralTab() {
			return _isGeneralTab;
		}

		public void setIsGeneralTab(boolean isGeneralTab) {
			_isGeneralTab = isGeneralTab;
		}

		public String getProperty() {
			return _property;
		}

		public String getPropertyParent() {
			return _propertyParent;
		}

		public boolean isPSS67Device() {
			return _isPSS67Device;
		}

		public void setIsPSS67Device(boolean isPSS67Device) {
			_isPSS67Device = isPSS67Device;
		}
	}
}
