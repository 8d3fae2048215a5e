/*
 * Provides the single card panel, kept as one instance by the injector, where the user picks a
 * URCap file to install. ManageURCapsView stacks this card together with a FileContainer and reads
 * the file from that container when it is entered again.
 */
package gui.main.setup.urcaps;

import com.ur.domain.Settings;

import gui.polyscope.program.filechooser.AbstractFileChooserCardPanel;
import gui.polyscope.program.filechooser.FileChooserController;
import gui.polyscope.program.filechooser.IFileChooser;
import gui.polyscope.program.filechooser.URFileFilter;

import javax.inject.Singleton;

/**
 * File chooser for loading URCaps.
 */
@Singleton
public class LoadURCapFromFileChooser extends AbstractFileChooserCardPanel
{

  public LoadURCapFromFileChooser()
  {
    super("Select URCap to install");
    fileChooser.setName("urCapFileLoader");
  }

  @Override
  public IFileChooser selectFileChooser()
  {
    // The chooser starts in Settings.getProgramDir() and offers URCapFileFilter as its only
    // filter; the two boolean flags are passed as false.
    return FileChooserController.createFileChooser(this, false, false, Settings.getProgramDir(), new URFileFilter[] {
        new URCapFileFilter() });
  }
}
