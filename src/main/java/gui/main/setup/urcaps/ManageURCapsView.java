/*
 * Shows the installed URCaps as a list of OSGi bundles, with a pane of metadata for the selected
 * one, and lets the user install, uninstall and restart the GUI. The constructor builds the
 * components, hands them to the injected LayoutStrategy, and then sets the selection-dependent
 * state. setContext must be called before enter, because enter lists the bundles of that context.
 * Pressing add stores a FileContainer and stacks the file chooser card. On the next enter the
 * chosen file is installed and the list is refreshed at once and again two seconds later. Any
 * bundle modified after this view was constructed is flagged as needing a restart, which enables
 * the restart button.
 */
package gui.main.setup.urcaps;

import com.ur.i18n.TextResource;
import com.ur.polyscope.urcaps.BundleUtils;
import com.ur.resources.ImageResource;
import com.ur.swing.AbstractActionDefinition;
import com.ur.swing.CardPanel;
import com.ur.swing.DisplayMessageFactory;
import com.ur.swing.SwingUtil;
import com.ur.swing.URFingerDragScrollMouseListener;
import com.ur.swing.WidgetFactory;
import com.ur.urcap.manager.URCapsService;
import com.ur.view.gui.ViewContext;

import gui.main.ShutdownManager;
import gui.polyscope.program.filechooser.FileContainer;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Dictionary;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

public class ManageURCapsView extends CardPanel
{
  /**
   * Implementations arrange the package-visible scroll panes and buttons; the constructor calls
   * this once, after buildComponents.
   */
  public interface LayoutStrategy {
    public abstract void applyLayoutTo(ManageURCapsView panel);
  }
  public static final String ADD_UR_CAP = "AddUrCap";
  public static final String REMOVE_UR_CAP = "RemoveUrCap";
  public static final String RESTART = "Restart";

  private final URCapsService urCapsService;
  /**
   * This is the construction time in milliseconds; any URCap bundle last modified later than this
   * counts as requiring a restart.
   */
  private final long timeStamp;
  /**
   * This flag is only ever set to true, so once a bundle needs a restart or one is removed, the
   * restart button stays enabled for the life of this view.
   */
  private boolean enableRestartButton = false;
  /**
   * Set when add is pressed; enter installs its file and then clears it, but only if a file was
   * chosen.
   */
  private FileContainer urCapFileContainer;

  /**
   * A new model replaces this one on each populate, and it stays null until the first enter.
   */
  private DefaultListModel listModel;
  private BundleContext context;
  private final WidgetFactory widgetFactory;
  private final TextResource textResource;
  private final BundleUtils bundleUtils;


  // Controls
  private JList urCapList;
  private JEditorPane metaInfo;
  /**
   * These fields are package-visible so the layout strategies can place them.
   */
  JScrollPane urCapListScrollPane;
  JScrollPane metaInfoScrollPane;
  JButton addUrcap;
  JButton removeUrcap;
  JButton restartButton;


  @Inject
  public ManageURCapsView(
      URCapsService urCapsService,
      ViewContext viewContext,
      Provider<LayoutStrategy> layoutStrategyProvider,
      BundleUtils bundleUtils)
  {
    timeStamp = System.currentTimeMillis();
    textResource = viewContext.getTextResource();

    this.urCapsService = urCapsService;
    this.widgetFactory = viewContext.createWidgetFactory();
    this.bundleUtils = bundleUtils;

    buildComponents();

    // This must follow buildComponents, because the strategies read the panes and buttons created
    // there.
    layoutStrategyProvider.get().applyLayoutTo(this);

    // No item is selected yet, so this disables remove and empties the information pane.
    update();
  }

  public void setContext(BundleContext context)
  {
    this.context = context;
  }

  private void buildComponents()
  {
    // listModel is null because onEnter will populate. The list must be created as the update method
    // before onEnter uses this list component
    urCapList = widgetFactory.createList();
    urCapList.setCellRenderer(new BundleCellRender());
    urCapList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    urCapList.addListSelectionListener(listListener);

    urCapListScrollPane = new JScrollPane();
    urCapListScrollPane.setViewportView(urCapList);

    metaInfo = new JEditorPane("text/html", "");
    metaInfo.setEditable(false);
    // Constructed only for its effect on metaInfo; no reference to the listener is kept.
    new URFingerDragScrollMouseListener(metaInfo);

    metaInfoScrollPane = new JScrollPane();
    metaInfoScrollPane.setViewportView(metaInfo);

    restartButton = widgetFactory.createButton(new RestartAction());
    // This runs before add and remove exist, which is allowed because it only uses restartButton.
    updateEnableStateOnRestartButton();
    addUrcap = widgetFactory.createButton(new AddUrCapAction());
    removeUrcap = widgetFactory.createButton(new RemoveUrCapAction());
  }

  public void dispose()
  {
    urCapList.removeListSelectionListener(listListener);
  }

  @Override
  public void enter(Object content)
  {
    // On returning from the chooser with a file, the file is installed and the container dropped,
    // so a later enter does not install the same file again.
    if (urCapFileContainer != null && urCapFileContainer.getFile() != null) {
      urCapsService.installURCap(urCapFileContainer.getFile());
      urCapFileContainer = null;

      // Refresh the list again after a delay and select the last entry; the timer's thread then
      // ends.
      final Timer timer = new Timer();
      timer.schedule( new TimerTask() {
        @Override
        public void run()
        {
          // The refresh is passed to SwingUtil.invokeAndWait instead of running on the timer
          // thread itself.
          SwingUtil.invokeAndWait( new Runnable() {
            @Override
            public void run()
            {
              populateUrCapList();
              if (listModel.size() > 0) {
                // This selects the last bundle returned by getBundles; for example, with three
                // URCaps listed, index 2 is selected.
                urCapList.setSelectedIndex(listModel.size() - 1);
              }
            }
          });
          timer.cancel();
        }
      }, 2000);
    }
    // This runs on every enter, so the list updates at once, before the delayed refresh.
    populateUrCapList();
  }

  private void populateUrCapList()
  {
    // Because the list gets a fresh model on each call, swapping it in clears the list's
    // selection.
    listModel = new DefaultListModel();

    for (Bundle bundle : context.getBundles()) {
      Dictionary<String, String> headers = bundle.getHeaders();
      // Only bundles whose Bundle-Category header is exactly "URCap" are listed, and all other
      // bundles are skipped.
      if ("URCap".equals(headers.get(Constants.BUNDLE_CATEGORY))) {
        // For example, with timeStamp at 1,000,000 ms, a bundle modified at 1,000,500 ms is
        // flagged, while one modified at 999,000 ms is not.
        boolean requiresRestart = bundle.getLastModified() > timeStamp;
        // The or-assignment keeps the flag true once any bundle has needed a restart.
        enableRestartButton |= requiresRestart;
        listModel.addElement(new UrCapBundleWrapper(bundle, requiresRestart));
      }
    }

    urCapList.setModel(listModel);
    updateEnableStateOnRestartButton();
  }

  private void update()
  {
    Object selection = urCapList.getSelectedValue();
    // Anything that is not a wrapper, including having no selection (null), disables remove and
    // clears the pane.
    if (selection instanceof UrCapBundleWrapper) {
      removeUrcap.setEnabled( true );
      metaInfo.setText( bundleUtils.buildMetaInfo( ( ( UrCapBundleWrapper ) selection ).getBundle() ) );
      // Setting the caret to 0 moves it back to the top of the newly set text.
      metaInfo.setCaretPosition(0);
    }
    else {
      removeUrcap.setEnabled( false );
      metaInfo.setText( "" );
    }
  }

  private void updateEnableStateOnRestartButton()
  {
    restartButton.setEnabled(enableRestartButton);
    if (enableRestartButton) {
      // The restart-required message is shown on every call while the flag is set, so it appears
      // again on each later populate.
      DisplayMessageFactory.inform(restartButton, textResource.urcapRestartrequired());
    }
  }

  /**
   * Pairs a bundle with the restart flag computed at populate time; the renderer reads this flag
   * to choose the icon.
   */
  private static class UrCapBundleWrapper
  {
    private final Bundle bundle;
    private final boolean requiresRestart;

    UrCapBundleWrapper(Bundle bundle, boolean requiresRestart)
    {
      this.bundle = bundle;
      this.requiresRestart = requiresRestart;
    }

    public boolean requiresRestart()
    {
      return requiresRestart;
    }

    public Bundle getBundle()
    {
      return bundle;
    }
  }

  /**
   * Can render a {@link Bundle} as an URCap package with the according icon.
   *
   */
  private final class BundleCellRender extends JLabel implements ListCellRenderer
  {
    /**
     * One label instance is reused for every cell; the name comes from the Bundle-Name header, or
     * from the symbolic name when that header is missing.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
        boolean cellHasFocus)
    {
      UrCapBundleWrapper wrapper = (UrCapBundleWrapper) value;
      Bundle bundle = wrapper.getBundle();

      Dictionary<String, String> headers = bundle.getHeaders();
      String name = headers.get(Constants.BUNDLE_NAME);
      if (name == null) {
        name = bundle.getSymbolicName();
      }
      setText(name);

      switch (bundle.getState()) {
      case Bundle.ACTIVE:
        setIcon(wrapper.requiresRestart() ?
            ImageResource.urcapSetupScreenRestart() : ImageResource.urcapSetupScreenOk());
        break;
      case Bundle.INSTALLED:
        // FALL-THROUGH
      case Bundle.RESOLVED:
        setIcon(wrapper.requiresRestart() ?
            ImageResource.urcapSetupScreenRestart() : ImageResource.urcapSetupScreenWarning());
        break;
      default:
        // The icon is cleared explicitly; otherwise the reused label would keep the previous
        // cell's icon.
        setIcon(null);
        break;
      }

      // Being opaque lets the label paint the selection or list background set on the next line.
      setOpaque(true);
      setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());

      return this;
    }
  }


  private final ListSelectionListener listListener = new ListSelectionListener()
  {
    public void valueChanged(ListSelectionEvent e)
    {
      update();
    }
  };

  private class AddUrCapAction extends AbstractActionDefinition
  {
    AddUrCapAction()
    {
      this.putValue(SMALL_ICON, ImageResource.gtkAdd());
      this.putValue("InternalName", ADD_UR_CAP);
    }

    public void actionPerformed(ActionEvent e)
    {
      // A fresh container is made on each press, and enter reads its file after the chooser card
      // returns.
      urCapFileContainer = new FileContainer();

      ManageURCapsView.this.stackCurrentCardAndSwitchTo(
          LoadURCapFromFileChooser.class, urCapFileContainer);
    }
  }

  private class RemoveUrCapAction extends AbstractActionDefinition
  {
    RemoveUrCapAction()
    {
      this.putValue(SMALL_ICON, ImageResource.gtkRemove());
      this.putValue("InternalName", REMOVE_UR_CAP);
    }

    public void actionPerformed(ActionEvent e)
    {
      final Object selection = urCapList.getSelectedValue();

      if (selection instanceof UrCapBundleWrapper) {
        urCapsService.uninstallURCap(((UrCapBundleWrapper) selection).getBundle());
        // The entry is removed from the current model at once, without waiting for a repopulate.
        listModel.removeElement(selection);
        // Any uninstall needs a restart, so the button is enabled whatever the bundle times are.
        enableRestartButton = true;
        updateEnableStateOnRestartButton();
      }
    }
  }

  private class RestartAction extends AbstractActionDefinition
  {
    RestartAction()
    {
      this.putValue(SMALL_ICON, ImageResource.restart24x24());
      this.putValue(NAME, textResource.restartNow());
      this.putValue("InternalName", RESTART);
    }

    public void actionPerformed(ActionEvent e)
    {
      ShutdownManager.restartGui();
    }
  }

}
