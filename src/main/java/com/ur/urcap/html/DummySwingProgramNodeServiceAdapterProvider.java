/*
 * Supplies a new SwingProgramNodeServiceAdapter on each get call, built with its no-argument
 * constructor.
 */
package com.ur.urcap.html;

import javax.inject.Provider;

public class DummySwingProgramNodeServiceAdapterProvider implements Provider<SwingProgramNodeServiceAdapter> {
  
  @Override
  public SwingProgramNodeServiceAdapter get() {
    return new SwingProgramNodeServiceAdapter();
  }
  
}
