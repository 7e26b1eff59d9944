/*
 * Fixed positions of a KFEI module's inputs and outputs. Each constant carries its index into the
 * module's input or output list, and callers read it through getIndex; in both enums the index
 * equals the declaring order.
 */
package com.dravera.pas.hwconfig;

/**
 * Constants of the hardware configuration.
 */
public interface IHwconfigConstants {

	/**
	 * The inputs of a KFEI (motion monitoring) module, in the order of the module's inputs.
	 */
	enum KFEI_INPUT_INDEX {
		SSRM(0), SSM1(1), X13(2), EIX31X32(3), INTERNAL(4);

		private final int index;

		KFEI_INPUT_INDEX(int index) {
			this.index = index;
		}

		/** The position of the input among the module's inputs. */
		public int getIndex() {
			return index;
		}
	}

	/**
	 * The outputs of a KFEI (motion monitoring) module, in the order of the module's outputs.
	 */
	enum KFEI_OUTPUT_INDEX {
		O0(0), O1(1), O2(2);

		private final int index;

		KFEI_OUTPUT_INDEX(int index) {
			this.index = index;
		}

		/** The position of the output among the module's outputs. */
		public int getIndex() {
			return index;
		}
	}
}
