/*
 * Supplies a new HTMLProgramNodeServiceAdapter, with no program node service set, on each get
 * call.
 */
package com.ur.urcap.html;

import javax.inject.Provider;

public class DummyHTMLProgramNodeServiceAdapterProvider implements Provider<HTMLProgramNodeServiceAdapter> {
  
  @Override
  public HTMLProgramNodeServiceAdapter get() {
    return new HTMLProgramNodeServiceAdapter();
  }
  
}
