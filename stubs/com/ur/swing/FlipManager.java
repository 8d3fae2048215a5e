// Stand-in for the host program: com.ur.swing.FlipManager, plain: knows the cards of the program, switches to one by its
// type and back to the one stacked before it.
package com.ur.swing;

import com.ur.util.logging.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlipManager {

	private final List<CardPanel> cards = new CopyOnWriteArrayList<CardPanel>();
	private final Deque<CardPanel> stack = new ArrayDeque<CardPanel>();

	public void addCard(CardPanel card) {
		cards.add(card);
	}

	/**
	 * Shows the card with the content, as the host does when the operator opens its screen; the card shown before is
	 * left and nothing stays stacked.
	 */
	public void showCard(CardPanel card, Object content) {
		CardPanel current = CardPanel.getCurrentPanel();
		if (current != null) {
			current.exit();
		}
		stack.clear();
		CardPanel.setCurrentPanel(card);
		card.enter(content);
	}

	/**
	 * Leaves the current card, keeping it on the stack, and shows the card of the given type (a
	 * class or an interface it implements) with the content.
	 */
	public void stackCurrentCardAndSwitchTo(final Class<?> cardType, final Object content) {
		SwingUtil.invokeLater(new Runnable() {
			@Override
			public void run() {
				CardPanel target = findCard(cardType);
				if (target == null) {
					Log.error("No card of type " + cardType.getName());
					return;
				}
				CardPanel current = CardPanel.getCurrentPanel();
				if (current != null) {
					current.exit();
					stack.push(current);
				}
				CardPanel.setCurrentPanel(target);
				target.enter(content);
			}
		});
	}

	/**
	 * Leaves the current card and shows the one stacked last, with what the current card hands
	 * back.
	 */
	public void returnToStackedCard() {
		SwingUtil.invokeLater(new Runnable() {
			@Override
			public void run() {
				if (stack.isEmpty()) {
					return;
				}
				CardPanel current = CardPanel.getCurrentPanel();
				Object result = current == null ? null : current.exit();
				CardPanel previous = stack.pop();
				CardPanel.setCurrentPanel(previous);
				previous.enter(result);
			}
		});
	}

	/**
	 * The card of the type added last, so after the launcher's restart the new window's card is shown.
	 */
	private CardPanel findCard(Class<?> cardType) {
		CardPanel found = null;
		for (CardPanel each : cards) {
			if (cardType.isInstance(each)) {
				found = each;
			}
		}
		return found;
	}
}
