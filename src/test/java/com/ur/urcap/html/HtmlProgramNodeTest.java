/*
 * Tests the HTML side of plug-in program nodes. UIConverter turns a page into Swing components
 * named by element id, applying style sheets and rejecting misplaced elements. UIBinder binds
 * annotated fields and methods of a page object to those components and reports handler exceptions
 * through ExceptionHandling. UIProgramContribution builds node factories from pages. The sample
 * node carries typed text into its data model and title. onUiThread runs each body on the Swing
 * event thread and rethrows any failure on the test thread, so JUnit sees assertions that fail
 * inside it.
 */
package com.ur.urcap.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ur.bean.InvokeField;
import com.ur.bean.InvokeMethod;
import com.ur.swing.SwingUtil;
import com.ur.domain.services.NamingService;
import com.ur.polyscope.urcaps.URCapErrorHandler;
import com.ur.polyscope.urcaps.URCapErrorPanel;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.ProgramNodeService;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.ui.annotation.Div;
import com.ur.urcap.api.ui.annotation.Input;
import com.ur.urcap.api.ui.annotation.Label;
import com.ur.urcap.api.ui.annotation.Select;
import com.ur.urcap.api.ui.component.DivComponent;
import com.ur.urcap.api.ui.component.InputCheckBox;
import com.ur.urcap.api.ui.component.InputEvent;
import com.ur.urcap.api.ui.component.LabelComponent;
import com.ur.urcap.api.ui.component.SelectDropDownList;
import com.ur.urcap.api.ui.component.SelectEvent;
import com.ur.urcap.manager.URCapProvider;
import com.ur.view.polyscope.module.ProgramModule;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;
import com.ur.view.polyscope.module.urcaps.URCapContribution;
import com.ur.view.polyscope.urcap.URCapInformation;

import gui.polyscope.DashBoard;
import gui.polyscope.program.ProgramPanel;
import gui.program.ContributableProgramNode;
import gui.program.TypedProgramNodeModel;

import java.awt.Component;
import java.awt.Container;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class HtmlProgramNodeTest {

	/**
	 * Like Runnable, but the body may throw checked exceptions.
	 */
	interface UiWork {
		void run() throws Exception;
	}

	/**
	 * Catches exceptions and errors separately, including AssertionError, and rethrows them after
	 * invokeAndWait returns, so the test fails on its own thread with the original throwable.
	 */
	static void onUiThread(final UiWork work) throws Exception {
		final Exception[] failure = new Exception[1];
		final Error[] error = new Error[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				work.run();
			} catch (Exception e) {
				failure[0] = e;
			} catch (Error e) {
				error[0] = e;
			}
		});
		// Only one of the two can be set, because the body stops at its first throw.
		if (failure[0] != null) {
			throw failure[0];
		}
		if (error[0] != null) {
			throw error[0];
		}
	}

	@Test
	public void theSampleHtmlNodeShowsItsPageAndATypedNameReachesItsDataModel() throws Exception {
		final ProgramModule module = TestHost.get(ProgramModule.class);
		final JTree tree = TestHost.get(ProgramPanel.class).getTree();
		onUiThread(() -> {
			module.getContributions(); // the host lists the node types before it inserts one
			ContributableProgramNode node = module.getContributions().get("com.example.sample.SampleNode").createNode(new TypedProgramNodeModel());
			DashBoard.getProgram().add(node);
			try {
				// The node is selected in the tree before its view is opened. The finally block
				// clears the selection and removes the node even if an assertion fails.
				tree.setSelectionPath(new TreePath(new Object[] { DashBoard.getProgram(), node }));
				URCapContribution contribution = (URCapContribution) node.getContribution();
				assertTrue(contribution.openView());
				JComponent view = contribution.getView();
				JLabel label = SwingUtil.getComponentByName(JLabel.class, view, "nameLabel");
				assertEquals("Hello ", label.getText());

				JTextField input = SwingUtil.getComponentByName(JTextField.class, view, "nameInput");
				input.setText("Bob");
				// Fires the field's action as pressing Enter would; that delivers the name to the
				// label, the data model and the title.
				input.postActionEvent();
				assertEquals("Hello Bob", label.getText());
				assertEquals("Bob", contribution.getProgramNodeModel().getString("name", null));
				// The title is "Sample: " followed by the stored name.
				assertEquals("Sample: Bob", contribution.getNodeBackend().getTitle());
			} finally {
				tree.clearSelection();
				DashBoard.getProgram().remove(node);
			}
		});
	}

	/**
	 * The default style sheet makes p a block; a style tag, percentages and display: none apply; a rule whose selector
	 * jsoup cannot match is skipped.
	 */
	@Test
	public void theConverterAppliesTheDefaultSheetStyleTagsAndInlineStyles() throws Exception {
		final UIConverter converter = TestHost.get(UIConverter.class);
		// #box sets 200px; #half is 50% of that, giving 100. The .gone paragraph is hidden. The
		// a:hover rule is one the converter skips.
		final String html = "<html><head><style>a:hover { width: 10px } #box { width: 200px } .gone { display: none }</style></head><body>"
				+ "<div id='box'><div id='half' style='width: 50%'><p>one</p><p>two</p></div><p>three</p></div>"
				+ "<p class='gone'>hidden</p><span>a</span> <b>b</b></body></html>";
		onUiThread(() -> {
			JComponent view = converter.convert(html);
			assertEquals(200, SwingUtil.getComponentByName(JComponent.class, view, "box").getPreferredSize().width);
			JComponent half = SwingUtil.getComponentByName(JComponent.class, view, "half");
			assertEquals(100, half.getPreferredSize().width);
			// "hidden" is absent, and the space between the span and the b element becomes a label
			// of its own.
			assertEquals(Arrays.asList("one", "two", "three", "a", " ", "b"), labelTexts(view));
			// block paragraphs are stacked: "two" is below "one"
			assertTrue(labelY(half, "two") > labelY(half, "one"));
		});
	}

	@Test
	public void elementsOutsideTheirAllowedContextMakeThePageFail() throws Exception {
		UIConverter converter = TestHost.get(UIConverter.class);
		// An input outside a form and a table inside a form each make conversion return null; an
		// input in a div inside a form is accepted.
		assertNull(converter.convert("<body><input id='x'/></body>"));
		assertNull(converter.convert("<body><form><table></table></form></body>"));
		assertNotNull(converter.convert("<body><form><div><input id='x'/></div></form></body>"));
	}

	/** A service of the given id and page, as a plug-in registers it. */
	private static ProgramNodeService service(final String id) {
		return new ProgramNodeService() {
			public String getId() {
				return id;
			}

			public String getTitle() {
				return id;
			}

			// Returns no page; the tests pass the page text to addProgramNodeFactory separately.
			public InputStream getHTML() {
				return null;
			}

			public boolean isDeprecated() {
				return false;
			}

			public boolean isChildrenAllowed() {
				return false;
			}

			public ProgramNodeContribution createNode(URCapAPI api, DataModel model) {
				return null;
			}
		};
	}

	/** A page that fails to convert gets the error panel, an empty page no view. */
	@Test
	public void aContributedPageThatCannotBeShownGivesTheErrorPanelOrNoView() throws Exception {
		// URCap information is borrowed from the first registered program contribution so the
		// factories have an owner.
		final URCapInformation information = TestHost.get(URCapProvider.class).getProgramContributions().get(0).getURCapInformation();
		onUiThread(() -> {
			UIProgramContribution contribution = TestHost.get(UIProgramContribution.class);
			// A table outside a form fails to convert, so this factory's view provider must give
			// the error panel.
			contribution.addProgramNodeFactory("<body><table></table></body>", service("Broken"), information);
			contribution.addProgramNodeFactory("", service("Empty"), information);
			// Copied into a list to index the two factories in the order they were added.
			List<ProgramNodeFactory> factories = new ArrayList<ProgramNodeFactory>(contribution.getProgramNodeFactories());
			assertEquals(2, factories.size());
			// The factory id is the sample plug-in's name, a dot and the service id.
			assertEquals(TestHost.SAMPLE_NAME + ".Broken", factories.get(0).getId());
			assertTrue(factories.get(0).getJComponentProvider().get() instanceof URCapErrorPanel);
			assertNull(factories.get(1).getJComponentProvider().get());
		});
	}

	/**
	 * Fields and handler methods are matched to page elements by annotation id. No element has the
	 * id absent.
	 */
	public static class Page {
		@Input(id = "check")
		InputCheckBox check;
		@Select(id = "pick")
		SelectDropDownList pick;
		@Div(id = "box")
		DivComponent box;
		@Label(id = "absent")
		LabelComponent absent;
		/**
		 * Records each handler call so the test can check their order and content.
		 */
		final List<String> events = new ArrayList<String>();

		@Input(id = "check")
		public void onCheck(InputEvent event) {
			events.add("check " + event.getEventType() + " " + check.isSelected());
		}

		@Select(id = "pick")
		public void onPick(SelectEvent event) {
			events.add("pick " + pick.getSelectedItem());
		}
	}

	/** Each annotated field gets the wrapper of its component, events reach the methods, an unknown id gets a silent stand-in. */
	@Test
	public void theBinderBindsFieldsAndDeliversEventsByAnnotationId() throws Exception {
		final UIBinder binder = TestHost.get(UIBinder.class);
		final JComponent view = TestHost.get(UIConverter.class).convert("<body><form><input type='checkbox' id='check'/>"
				+ "<select id='pick'></select><div id='box'><label>in box</label><label>two</label></div></form></body>");
		onUiThread(() -> {
			Page page = new Page();
			binder.setComponent(view);
			// Every declared field, including the unannotated events list, is offered to the
			// binder, as are all declared methods.
			for (Field each : Page.class.getDeclaredFields()) {
				binder.bindField(new InvokeField(page, each));
			}
			for (Method each : Page.class.getDeclaredMethods()) {
				binder.bindMethod(InvokeMethod.createInvokeMethodWithFixedTarget(page, each));
			}
			// Setting values through the bound wrappers fires the handlers. setItems records no
			// event; only the selection of b does.
			page.check.setSelected(true);
			page.pick.setItems(Arrays.asList("a", "b"));
			page.pick.selectItem("b");
			assertEquals(Arrays.asList("check ON_CHANGE true", "pick b"), page.events);
			assertEquals("b", page.pick.getSelectedItem());

			JComponent box = SwingUtil.getComponentByName(JComponent.class, view, "box");
			page.box.setVisible(false);
			// A hidden div has zero preferred height, and showing it again restores a positive
			// one.
			assertEquals(0, box.getPreferredSize().height);
			page.box.setVisible(true);
			assertTrue(box.getPreferredSize().height > 0);
			page.box.setEnabled(false);
			// Disabling the div disables its first child label as well.
			assertFalse(box.getComponent(0).isEnabled());

			// The field with no matching element still gets a wrapper; its getText returns null
			// instead of throwing.
			assertNull(page.absent.getText());
			assertEquals("absent", FieldBinder.getIdAnnotation(new InvokeField(page, Page.class.getDeclaredField("absent"))));
		});
	}

	/**
	 * Its handler always throws, to check how the binder reports a plug-in's exception.
	 */
	public static class Faulty {
		@Input(id = "go")
		public void onGo(InputEvent event) {
			throw new IllegalStateException("plug-in fault");
		}
	}

	/** A handler's exception is reported with the plug-in's frames only, up to the reflective call into it. */
	@Test
	public void anExceptionFromAHandlerIsReportedWithThePluginsFramesOnly() throws Exception {
		final ExceptionHandling host = TestHost.get(ExceptionHandling.class);
		final List<String> traces = new ArrayList<String>();
		// Instead of showing a dialog, this handling records the trace the host's own method
		// computes for the exception and its exit point.
		final UIBinder binder = new UIBinder(TestHost.get(NamingService.class), new ExceptionHandling() {
			public void showURCapExceptionDialog(Throwable e, StackTraceElement exitPoint, Class classInBundle) {
				traces.add(host.getStackTraceOutsidePolyScope(e, exitPoint));
			}

			public String getStackTraceOutsidePolyScope(Throwable throwable, StackTraceElement localBase) {
				return host.getStackTraceOutsidePolyScope(throwable, localBase);
			}

			public URCapErrorHandler getUrCapErrorHandler() {
				return host.getUrCapErrorHandler();
			}
		});
		final JComponent view = TestHost.get(UIConverter.class).convert("<body><form><input type='button' id='go' value='Go'/></form></body>");
		onUiThread(() -> {
			binder.setComponent(view);
			// Sets Faulty as the binder's exception class before the failing handler is bound and
			// clicked.
			binder.setExceptionClass(Faulty.class);
			binder.bindMethod(InvokeMethod.createInvokeMethodWithFixedTarget(new Faulty(), Faulty.class.getMethod("onGo", InputEvent.class)));
			SwingUtil.getComponentByName(JButton.class, view, "go").doClick();
		});
		// One click must give exactly one report.
		assertEquals(1, traces.size());
		assertTrue(traces.get(0), traces.get(0).contains("Faulty.onGo"));
		// The trace must contain the handler's frame and none of the binder's frames that called
		// it.
		assertFalse(traces.get(0), traces.get(0).contains("UIBinder"));
	}

	private static List<String> labelTexts(Container root) {
		List<String> result = new ArrayList<String>();
		for (Component each : SwingUtil.getAllComponents(root, JLabel.class)) {
			result.add(((JLabel) each).getText());
		}
		return result;
	}

	private static int labelY(JComponent root, String text) {
		// The root is sized to its preferred size and laid out recursively. Without this, the
		// labels would have no positions to compare.
		root.setSize(root.getPreferredSize());
		layoutAll(root);
		for (Component each : SwingUtil.getAllComponents(root, JLabel.class)) {
			if (text.equals(((JLabel) each).getText())) {
				// The label's top edge in the root's coordinates, so labels in different nested
				// panels compare directly.
				return SwingUtilities.convertPoint(each, 0, 0, root).y;
			}
		}
		// Fails the test when no label has the text.
		throw new AssertionError(text);
	}

	/**
	 * Lays out each container before its children, because a parent's layout sets the child sizes
	 * that the child's own layout then uses.
	 */
	private static void layoutAll(Container container) {
		container.doLayout();
		for (Component each : container.getComponents()) {
			if (each instanceof Container) {
				layoutAll((Container) each);
			}
		}
	}
}
