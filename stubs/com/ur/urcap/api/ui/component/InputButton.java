// Stand-in for the plug-in API type com.ur.urcap.api.ui.component.InputButton: only the members this project uses.
package com.ur.urcap.api.ui.component;

public interface InputButton extends HTMLComponent {
}
