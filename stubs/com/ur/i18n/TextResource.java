// Stand-in for the host program: com.ur.i18n.TextResource, plain: the English texts.
package com.ur.i18n;

public class TextResource {

	public String activeURCaps() {
		return "Active URCaps";
	}

	public String AdvancedViewStackTrace() {
		return "Stack trace";
	}

	public String Error() {
		return "Error";
	}

	public String hasBeenRemovedFromInstallation() {
		return "has been removed from the installation";
	}

	public String ignoreColon() {
		return "Ignore:";
	}

	public String installationNodeType() {
		return "Installation node type";
	}

	public String installColon() {
		return "Install:";
	}

	public String invalidIPAddress() {
		return "Invalid IP address";
	}

	public String missingUrcap() {
		return "Missing URCap";
	}

	public String notANumber() {
		return "Not a number";
	}

	public String programNode() {
		return "Program node";
	}

	public String programNodeTypeRaw() {
		return "Program node type:";
	}

	public String Remove() {
		return "Remove";
	}

	public String removeColon() {
		return "Remove:";
	}

	public String removeFromInstallation() {
		return "Remove from installation";
	}

	public String removeFromInstallationQuestion() {
		return "Remove from the installation?";
	}

	public String restartNow() {
		return "Restart";
	}

	public String URCap() {
		return "URCap";
	}

	public String urcapBrokenStatement() {
		return "This URCap node is broken.";
	}

	public String urcapBrokenSuggestion() {
		return "Remove the node from the program.";
	}

	public String URCapColon() {
		return "URCap:";
	}

	public String urcapDeveloper() {
		return "Developer:";
	}

	public String urcapFiles() {
		return "URCap files";
	}

	public String urcapInformation() {
		return "URCap information";
	}

	public String urcapMissingIgnore() {
		return "Keep the node and its data.";
	}

	public String urcapMissingInstall() {
		return "Install the URCap and restart.";
	}

	public String urcapMissingInstallationStatement() {
		return "The URCap of this installation node is not installed.";
	}

	public String urcapMissingInstallationSuggestion() {
		return "Install the URCap, or remove its data from the installation.";
	}

	public String urcapMissingRemove() {
		return "Remove the node.";
	}

	public String urcapMissingStatement() {
		return "The URCap of this node is not installed.";
	}

	public String urcapMissingSuggestion() {
		return "Install the URCap, or remove the node.";
	}

	public String urcapNameColon() {
		return "URCap name:";
	}

	public String urcapRestartrequired() {
		return "Restart required for the changes to take effect";
	}

	public String urcapsConfigurationTabTitle() {
		return "URCaps";
	}

	public String urcapUnhandledexception() {
		return "Unhandled exception in URCap";
	}

	public String minimumTextLength(int length) {
		return "The text must have at least " + length + " characters";
	}

	public String maximumTextLength(int length) {
		return "The text must have at most " + length + " characters";
	}

	public String missingUrcapName(String name) {
		return "Missing " + name;
	}

	public String valueOutOfRange(double minimum, String unit, double maximum) {
		return "The value must be between " + minimum + unit + " and " + maximum + unit;
	}

	public String wholeNumberOutOfRange(long minimum, String unit, long maximum) {
		return "The value must be a whole number between " + minimum + unit + " and " + maximum + unit;
	}
}
