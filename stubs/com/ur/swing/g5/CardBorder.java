// Stand-in for the host program: com.ur.swing.g5.CardBorder, plain: a titled border.
package com.ur.swing.g5;

import javax.swing.border.TitledBorder;

public class CardBorder extends TitledBorder {

	public CardBorder(String title) {
		super(title);
	}
}
