/*
 * Keeps the editor's view state for one Ethip configuration: the configuration shown, module
 * counts and sizes, the selected list row, and which list and module type are active. It
 * broadcasts each change through java.util.Observable. Each setter stores the value, marks the
 * object changed and notifies observers with the new value as the argument. Three setters send an
 * Integer and two send a Boolean, so an observer must read the getters to learn which property
 * changed.
 */
package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.ethip.model.EthipConfiguration;

import java.util.Observable;

/**
 * This class holds all the GUIElements involved in the Currently selected Ethip
 * 
 */
public class EthipGUIElements extends Observable {

	private EthipConfiguration _ethipConfiguration;
	private int _numberOfContainerElements = 1;
	private int _containerArraySize = 2;
	/**
	 * A value of -1 means that no row of the list is selected.
	 */
	private int _selectedListElement = -1;
	private boolean _isInputModuleListSelected = true;
	private boolean _isArrayContainerType = true;

	public EthipConfiguration getEthipConfiguration() {
		return _ethipConfiguration;
	}

	public void setEthipConfiguration(final EthipConfiguration ethipConfig) {
		_ethipConfiguration = ethipConfig;
		// Without setChanged, notifyObservers sends nothing; observers are notified even when the
		// new value equals the old one.
		setChanged();
		notifyObservers(ethipConfig);
	}

	public int getNumberOfModuleElements() {
		return _numberOfContainerElements;
	}

	/**
	 * Writes the same field that getNumberOfModuleElements reads.
	 */
	public void setNumberOfArrayElements(final int numberOfContainerElements) {
		_numberOfContainerElements = numberOfContainerElements;
		setChanged();
		notifyObservers(Integer.valueOf(numberOfContainerElements));
	}

	public int getModuleArraySize() {
		return _containerArraySize;
	}

	public void setModuleArraySize(final int containerArraySize) {
		_containerArraySize = containerArraySize;
		setChanged();
		notifyObservers(Integer.valueOf(containerArraySize));
	}

	public boolean isInputModuleListSelected() {
		return _isInputModuleListSelected;
	}

	public void setInputModuleListSelected(final boolean isInputModuleListSelected) {
		_isInputModuleListSelected = isInputModuleListSelected;
		setChanged();
		notifyObservers(Boolean.valueOf(isInputModuleListSelected));
	}

	public int getSelectedListElement() {
		return _selectedListElement;
	}

	public void setSelectedListElement(final int selectedListElement) {
		_selectedListElement = selectedListElement;
		setChanged();
		notifyObservers(Integer.valueOf(selectedListElement));
	}

	public boolean isArrayModuleType() {
		return _isArrayContainerType;
	}

	public void setArrayContainerType(final boolean isArrayContainerType) {
		_isArrayContainerType = isArrayContainerType;
		setChanged();
		notifyObservers(Boolean.valueOf(isArrayContainerType));
	}

}
