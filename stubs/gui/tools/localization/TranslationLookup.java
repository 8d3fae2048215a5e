// Stand-in for the host program: gui.tools.localization.TranslationLookup, plain.
package gui.tools.localization;

/**
 * Looks up translations; nothing is looked up through it.
 */
public class TranslationLookup {
}
