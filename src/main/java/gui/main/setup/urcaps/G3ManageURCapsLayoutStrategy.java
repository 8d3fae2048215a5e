/*
 * Lays out the URCaps management screen when the generation property is "g3". A single form panel
 * is built through the view context's form builder, holding the title, the URCap list pane, the
 * information pane and two button rows. That panel is then placed into the view. The method reads
 * the package-visible scroll panes and buttons of ManageURCapsView, so those must already exist
 * when applyLayoutTo is called.
 */
package gui.main.setup.urcaps;

import com.ur.i18n.TextResource;
import com.ur.swing.FormBuilder.PanelConstraints;
import com.ur.view.gui.ViewContext;

import gui.main.setup.urcaps.ManageURCapsView.LayoutStrategy;

import javax.inject.Inject;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class G3ManageURCapsLayoutStrategy implements LayoutStrategy
{
  private final ViewContext viewContext;
  private final TextResource textResource;

  @Inject
  public G3ManageURCapsLayoutStrategy(ViewContext viewContext)
  {
    this.viewContext = viewContext;

    // The text resource is looked up once here, so each applyLayoutTo call reuses it for all
    // labels.
    this.textResource = viewContext.getTextResource();
  }

  public void applyLayoutTo(ManageURCapsView panel)
  {
    JPanel mainPanel = viewContext.createFormBuilder()
        .headerLabel(textResource.urcapsConfigurationTabTitle()).end()
        .label(textResource.activeURCaps()).end()
        .component(panel.urCapListScrollPane, PanelConstraints.SPAN_4_ROWS, PanelConstraints.SPAN_COLUMNS)
        .end()
        .end()
        .label(textResource.urcapInformation()).end()
        .component(panel.metaInfoScrollPane, PanelConstraints.SPAN_8_ROWS, PanelConstraints.SPAN_COLUMNS)
        .end()
        .end()
        .end()
        .buttonRow(panel.addUrcap, panel.removeUrcap, PanelConstraints.LEFT_ALIGN, PanelConstraints.SPAN_1_COLUMN, PanelConstraints.SPAN_2_ROWS)
        .buttonRow(panel.restartButton, PanelConstraints.SPAN_1_COLUMN, PanelConstraints.SPAN_2_ROWS)
        .end()
        .end()
        .getPanel();

    // The view gets a line-axis BoxLayout whose only child is the built form panel, and it is
    // aligned to the left.
    panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
    panel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
    panel.add(mainPanel);
  }

}
