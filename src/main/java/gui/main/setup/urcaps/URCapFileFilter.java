/*
 * Limits the URCap file chooser to files with the urcap extension, and labels this filter with
 * text from LanguagePack.
 */
package gui.main.setup.urcaps;

import gui.polyscope.program.filechooser.URFileFilter;
import gui.tools.LanguagePack;

public class URCapFileFilter extends URFileFilter
{
  private static final String FILE_ENDING = "urcap";

  @Override
  public String getDescription()
  {
    return LanguagePack.getTextResource().urcapFiles();
  }

  @Override
  public String getFileExtension()
  {
    return FILE_ENDING;
  }

}
