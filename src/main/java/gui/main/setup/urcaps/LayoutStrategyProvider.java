/*
 * Chooses the layout used by ManageURCapsView: get returns the g3 strategy when the system
 * property polyscope.generation is "g3" or unset, and returns the g5 strategy for any other value.
 * Both strategies are injected up front, so each call only reads and compares the property.
 */
package gui.main.setup.urcaps;

import gui.main.setup.urcaps.ManageURCapsView.LayoutStrategy;

import javax.inject.Inject;
import javax.inject.Provider;

public class LayoutStrategyProvider implements Provider<LayoutStrategy> {

    private G3ManageURCapsLayoutStrategy g3Strategy;
    private G5ManageURCapsLayoutStrategy g5Strategy;

    @Inject
    private LayoutStrategyProvider(G3ManageURCapsLayoutStrategy g3Strategy, G5ManageURCapsLayoutStrategy g5Strategy) {
        this.g3Strategy = g3Strategy;
        this.g5Strategy = g5Strategy;
    }

    public LayoutStrategy get() {
        return "g3".equals(System.getProperty("polyscope.generation", "g3")) ? g3Strategy : g5Strategy;
    }
}
