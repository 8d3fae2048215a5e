/*
 * Connects the annotated handler methods and fields of an object to Swing components found by name
 * under a root component, which setComponent supplies. Each annotation id is looked up by
 * component type in a fixed order, for example a combo box before a list, or a text field before a
 * button and a label, and the match is wrapped in a SwingComponent subclass. Methods get listeners
 * that turn Swing mouse, key, focus, item and selection events into InputEvent, SelectEvent or
 * TouchEvent objects. The listeners pass these to invokeMethodWhenComponentIsEnabled, which skips
 * disabled components and catches anything the handler throws. Fields get a FieldBinder that is
 * populated at once; when no component matches, a dynamic proxy that logs the binding error is
 * populated in its place. setComponent, and setExceptionClass if handler errors should be shown,
 * must be called before any bind method.
 */
package com.ur.urcap.html;

import com.ur.bean.InvokeField;
import com.ur.bean.InvokeMethod;
import com.ur.domain.services.NamingService;
import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.swing.SwingUtil;
import com.ur.urcap.api.ui.annotation.Div;
import com.ur.urcap.api.ui.annotation.Img;
import com.ur.urcap.api.ui.annotation.Input;
import com.ur.urcap.api.ui.annotation.Label;
import com.ur.urcap.api.ui.annotation.Select;
import com.ur.urcap.api.ui.annotation.Touch;
import com.ur.urcap.api.ui.component.HTMLComponent;
import com.ur.urcap.api.ui.component.InputEvent;
import com.ur.urcap.api.ui.component.SelectEvent;
import com.ur.urcap.api.ui.component.TouchEvent;
import com.ur.urcap.ui.components.impl.InputEventImpl;
import com.ur.urcap.ui.components.impl.SelectEventImpl;
import com.ur.urcap.ui.components.impl.SwingComponent;
import com.ur.urcap.ui.components.impl.SwingDivComponent;
import com.ur.urcap.ui.components.impl.SwingImgPanel;
import com.ur.urcap.ui.components.impl.SwingInputButton;
import com.ur.urcap.ui.components.impl.SwingInputCheckBox;
import com.ur.urcap.ui.components.impl.SwingInputRadioButton;
import com.ur.urcap.ui.components.impl.SwingInputTextField;
import com.ur.urcap.ui.components.impl.SwingLabel;
import com.ur.urcap.ui.components.impl.SwingPanelWrappedLabel;
import com.ur.urcap.ui.components.impl.SwingSelectDropDownList;
import com.ur.urcap.ui.components.impl.SwingSelectList;
import com.ur.urcap.ui.components.impl.TouchEventImpl;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.EventObject;

import javax.inject.Inject;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Binds the Java method/fields to HTML components defined in the specified root. It does not recurse inner objects
 * defined in the container class. 
 */
public class UIBinder {

    /**
     * Shared sentinel for field lookups that found no component. bindField tests for it by
     * identity, so a failure path must return this exact instance and not a new FieldBinder(null,
     * null).
     */
    public static final FieldBinder NULL_FIELD_SETTER = new FieldBinder(null, null);

    private final NamingService ns;
    /**
     * Root that every id lookup searches. The constructor does not set it, so setComponent must
     * run before any bind call.
     */
    private JComponent component;
    private ExceptionHandling exceptionHandling;
    /**
     * Line number -2 is the StackTraceElement convention for a native method. This frame is passed
     * to the exception dialog with every exception thrown from a reflective handler call. The class
     * is in sun.reflect up to Java 8 and in jdk.internal.reflect from Java 9.
     */
    private final StackTraceElement invokeExitPoint = new StackTraceElement((System.getProperty("java.version").startsWith("1.") ? "sun" : "jdk.internal") + ".reflect.NativeMethodAccessorImpl", "invoke0", "NativeMethodAccessorImpl.java", -2);
    /**
     * While this is null, exceptions thrown by handler methods are caught and dropped with no
     * dialog and no log entry.
     */
    private Class exceptionClass;

    @Inject
    public UIBinder(NamingService ns, ExceptionHandling exceptionHandling) {
        // Only the injected collaborators are set here; the root component and the exception class
        // come later through their setters.
        this.ns = ns;
        this.exceptionHandling = exceptionHandling;
    }

    public void setComponent(JComponent component) {
        this.component = component;
    }
    
    public void setExceptionClass(Class exceptionClass) {
        this.exceptionClass = exceptionClass;
    }


    /**
     * Bind method events to the matching Html component
     * 
     * @param method the html event method
     */
    public void bindMethod(InvokeMethod method) {
        // The three checks do not exclude each other, so a method that passes more than one is
        // bound once for each check it passes.
        if (method.hasAnnotationAndParameters(Select.class, SelectEvent.class)) {
            bindSelectEvent(method);
        }

        if (method.hasAnnotationAndParameters(Input.class, InputEvent.class)) {
            bindInputEvent(method);
        }

        if (method.hasAnnotationAndParameters(Touch.class, TouchEvent.class)) {
            bindTouchEvent(method);
        }
    }

    /**
     * Bind a field
     * 
     * @param field the field
     */
    public void bindField(InvokeField field) {
        // Stays null when the field has none of the five annotations, and then nothing is
        // populated.
        FieldBinder fieldBinder = null;

        // These checks do not exclude each other either. A field with several annotations runs
        // every matching lookup, and each lookup that fails logs its own error. The binder from
        // the last match wins in the order Select, Input, Img, Label, Div. For example, a field
        // with both Input and Label keeps the Label binder.
        if (field.isWithAnnotation(Select.class)) {
            fieldBinder = bindSelectField(field);
        }

        if (field.isWithAnnotation(Input.class)) {
            fieldBinder = bindInputField(field);
        }

        if (field.isWithAnnotation(Img.class)) {
            fieldBinder = bindImgField(field);
        }

        if (field.isWithAnnotation(Label.class)) {
            fieldBinder = bindLabelField(field);
        }

        if (field.isWithAnnotation(Div.class)) {
            fieldBinder = bindDivField(field);
        }

        if (fieldBinder != null) {

            // On the sentinel a FieldBinder over an error proxy of the field's declared type is
            // populated instead, so calls made through that proxy log the message built below.
            if (fieldBinder != NULL_FIELD_SETTER) {
                fieldBinder.populate();
            } else {
                String errorMessage = buildErrorMessage(field);
                FieldBinder errorProxy = getErrorProxy(field.getFieldType(), field, errorMessage);
                errorProxy.populate();
            }
        }
    }

    /**
     * Create a error message
     * 
     * @param field the field
     * @return the error message
     */
    private String buildErrorMessage(InvokeField field) {
        // The message names the Java field and the id taken from its annotation, so the log shows
        // which id had no matching HTML element.
        return String.format("Binding error for Java class field '%s'. Verify id annotation ('%s') and HTML id match.", field.getName(), FieldBinder.getIdAnnotation(field));
    }

    /**
     * Get the error proxy for the html component
     * 
     * @param htmlComponentClass the field class to build a proxy for
     * @param field the field to to be set
     * @param errorMessage the error message
     * @return the field binder
     */
    private FieldBinder getErrorProxy(Class<? extends HTMLComponent> htmlComponentClass, InvokeField field, String errorMessage) {
        // The proxy implements only the declared field type, loaded through that type's class
        // loader. Proxy.newProxyInstance accepts only interfaces, so this path needs an
        // HTMLComponent interface as the field type.
        HTMLComponent proxy = (HTMLComponent) Proxy.newProxyInstance(htmlComponentClass.getClassLoader(), new Class[]{htmlComponentClass}, new ProxyListener(errorMessage));
        return new FieldBinder(proxy, field);
    }

    /**
     * Bind the select event
     * 
     * @param method the select event
     */
    public void bindSelectEvent(final InvokeMethod method) {
        final Select select = (Select) method.getAnnotation(Select.class);

        // Void is used because event binding only attaches listeners and has no result, so every
        // branch returns null.
        SelectComponentBinder<Void> selectComponentBinder = new SelectComponentBinder<Void>(select.id()) {
            @Override
            protected Void bind(JComboBox comboBox) {
                SwingComponent wrappedComponent = new SwingSelectDropDownList(ns, comboBox);
                // A combo box reports through ItemListener and a list through
                // ListSelectionListener. SelectionChangedListener implements both and narrows each
                // to one handler call per selection change.
                comboBox.addItemListener(new SelectionChangedListener(method, wrappedComponent));
                return null;
            }

            @Override
            protected Void bind(JList list) {
                SwingComponent wrappedComponent = new SwingSelectList(ns, list);
                list.addListSelectionListener(new SelectionChangedListener(method, wrappedComponent));
                return null;
            }

            @Override
            protected Void failed(String id) {
                // Nothing is attached on failure, so the handler is never called for this id.
                Log.error("Was not able to find 'Select' component matching '" + id + "'. 'onSelect' event support will not be available.");
                return null;
            }
        };
        selectComponentBinder.bind();
    }

    /**
     * Bind a touch event
     * 
     * @param method the method
     */
    public void bindTouchEvent(final InvokeMethod method) {
        Touch touch = (Touch) method.getAnnotation(Touch.class);
        // Touch listeners only report presses and releases with coordinates. They do not react to
        // item, action, key or focus events.
        InputComponentBinder inputComponentBinder = new InputComponentBinder(touch.id()) {
            @Override
            protected void bind(JTextField textField) {
                SwingComponent wrappedComponent = new SwingInputTextField(textField);
                TouchListener listener = new TouchListener(wrappedComponent, method);
                textField.addMouseListener(listener);
            }

            @Override
            protected void bind(AbstractButton button, JLabel label) {
                SwingComponent wrappedComponent = new SwingInputButton(button);
                TouchListener listener = new TouchListener(wrappedComponent, method);
                // For a non-JButton button that has a label of the same name, the listener goes on
                // the label only, so presses on the button itself do not reach the handler.
                label.addMouseListener(listener);
            }

            @Override
            protected void bind(JLabel label) {
                SwingComponent wrappedComponent = new SwingLabel(label);
                TouchListener listener = new TouchListener(wrappedComponent, method);
                label.addMouseListener(listener);
            }

            @Override
            protected void bind(JButton button) {
                SwingComponent wrappedComponent = new SwingInputButton(button);
                TouchListener listener = new TouchListener(wrappedComponent, method);
                button.addMouseListener(listener);
            }

            // A non-JButton button with no label of the same name gets no touch listener. Because
            // a button was found, failed is not called, so no error is logged.
            @Override
            protected void bind(AbstractButton button) {
            }

            @Override
            protected void failed(String id) {
                Log.error("Was not able to find 'Touch' component matching '" + id + "'. 'touch' event support will not be available.");
            }
        };
        inputComponentBinder.bind();
    }

    /**
     * Bind the input event to the matching html component.
     * 
     * @param method the method
     */
    public void bindInputEvent(final InvokeMethod method) {
        Input input = (Input) method.getAnnotation(Input.class);

        InputComponentBinder inputComponentBinder = new InputComponentBinder(input.id()) {
            @Override
            protected void bind(JTextField textField) {
                // One listener serves four sources. Mouse events give ON_PRESSED and ON_RELEASED.
                // Enter, through the action event or the typed newline, and losing focus after
                // typing give ON_CHANGE.
                SwingComponent wrappedComponent = new SwingInputTextField(textField);
                InputChangeEvent listener = new InputChangeEvent(wrappedComponent, method);
                textField.addFocusListener(listener);
                textField.addKeyListener(listener);
                textField.addMouseListener(listener);
                textField.addActionListener(listener);
            }

            @Override
            protected void bind(AbstractButton button, JLabel label) {
                SwingComponent wrappedComponent = new SwingInputButton(button);
                InputChangeEvent listener = new InputChangeEvent(wrappedComponent, method);
                // Toggling the button fires ON_CHANGE through its item listener. Pressing the
                // label fires the pressed and released events.
                button.addItemListener(listener);
                label.addMouseListener(listener);
            }

            @Override
            protected void bind(JLabel label) {
                SwingComponent wrappedComponent = new SwingLabel(label);
                InputChangeEvent listener = new InputChangeEvent(wrappedComponent, method);
                label.addMouseListener(listener);
            }

            @Override
            protected void bind(JButton button) {
                SwingComponent wrappedComponent = new SwingInputButton(button);
                InputChangeEvent listener = new InputChangeEvent(wrappedComponent, method);
                // A JButton is registered for item, action and mouse events, so a click can reach
                // the handler as pressed, released and change events.
                button.addItemListener(listener);
                button.addActionListener(listener);
                button.addMouseListener(listener);
            }

            @Override
            protected void bind(AbstractButton button) {
                SwingComponent wrappedComponent = new SwingInputButton(button);
                InputChangeEvent listener = new InputChangeEvent(wrappedComponent, method);
                // A button without a label only reports state changes, with no pressed or released
                // events.
                button.addItemListener(listener);
            }

            @Override
            protected void failed(String id) {
                Log.error("Was not able to find 'Input' component matching '" + id + "'. 'onChange' event support will not be available.");
            }
        };
        inputComponentBinder.bind();
    }

    /**
     * Bind the select field with the matching html component.
     * 
     * @param field the field
     * @return fileldbinder
     */
    public FieldBinder bindSelectField(final InvokeField field) {
        Select select = (Select) field.getAnnotation(Select.class);

        // FieldBinder is the result type here, so the failure branch can hand the sentinel
        // straight back to bindField.
        SelectComponentBinder<FieldBinder> selectComponentBinder = new SelectComponentBinder<FieldBinder>(select.id()) {
            @Override
            protected FieldBinder bind(JComboBox comboBox) {
                SwingComponent wrappedComponent = new SwingSelectDropDownList(ns, comboBox);
                return new FieldBinder(wrappedComponent, field);
            }

            @Override
            protected FieldBinder bind(JList list) {
                SwingComponent wrappedComponent = new SwingSelectList(ns, list);
                return new FieldBinder(wrappedComponent, field);
            }

            @Override
            protected FieldBinder failed(String id) {
                Log.error("Was not able to find 'Select' component matching '" + id + "'. 'load' operation support will not be available.");
                // Returning the sentinel makes bindField populate an error proxy instead of a real
                // binder.
                return NULL_FIELD_SETTER;
            }
        };

        return selectComponentBinder.bind();
    }

    /**
     * Bind a input field to the html component.
     * 
     * @param field the field
     * @return the field binder
     */
    public FieldBinder bindInputField(final InvokeField field) {
        Input input = (Input) field.getAnnotation(Input.class);

        // The lookup tries a text field, then a check box, then a radio button, then any other
        // AbstractButton. Each match gets the wrapper that fits its kind.
        InputFieldBinder inputFieldBinder = new InputFieldBinder(input.id()) {
            @Override
            protected FieldBinder bind(JTextField textField) {
                SwingComponent wrappedComponent = new SwingInputTextField(textField);
                return new FieldBinder(wrappedComponent, field);
            }

            @Override
            protected FieldBinder bind(JCheckBox jCheckBox) {
                return new FieldBinder(new SwingInputCheckBox(jCheckBox), field);
            }

            @Override
            protected FieldBinder bind(JRadioButton jRadioButton) {
                return new FieldBinder(new SwingInputRadioButton(jRadioButton), field);
            }

            @Override
            protected FieldBinder bind(AbstractButton abstractButton) {
                return new FieldBinder(new SwingInputButton(abstractButton), field);
            }

            @Override
            protected void failed(String id) {
                // This only logs. InputFieldBinder.bind returns the sentinel itself after calling
                // this.
                Log.error("Was not able to find 'Input' component matching '" + id + "'. 'load' operation support will not be available.");
            }
        };
        return inputFieldBinder.bind();
    }

    /**
     * Bind image field
     * 
     * @param field the field
     * @return the field binder
     */
    public FieldBinder bindImgField(InvokeField field) {
        Img image = (Img) field.getAnnotation(Img.class);
        // An Img id is only searched as a JLabel, which SwingImgPanel wraps.
        JLabel label = getComponentById(JLabel.class, image.id());

        if (label != null) {
            SwingComponent wrappedComponent = new SwingImgPanel(label);
            return new FieldBinder(wrappedComponent, field);
        } else {
            Log.error("Was not able to find 'Img' component matching '" + image.id() + "'. 'load' operation support will not be available.");
            return NULL_FIELD_SETTER;
        }
    }

    /**
     * Bind the label field
     * 
     * @param field the field
     * @return the field binder
     */
    public FieldBinder bindLabelField(InvokeField field) {
        Label label = (Label) field.getAnnotation(Label.class);
        // A JLabel is tried first. A JPanel of the same name is the fallback and is wrapped as
        // SwingPanelWrappedLabel.
        JLabel foundLabel = getComponentById(JLabel.class, label.id());

        if (foundLabel != null) {
            SwingLabel wrappedComponent = new SwingLabel(foundLabel);
            return new FieldBinder(wrappedComponent, field);
        }

        JPanel foundPanel = getComponentById(JPanel.class, label.id());
        if (foundPanel != null) {
            SwingPanelWrappedLabel wrappedComponent = new SwingPanelWrappedLabel(foundPanel);
            return new FieldBinder(wrappedComponent, field);
        }

        Log.error("Was not able to find 'Label' component matching '" + label.id() + "'. 'load' operation support will not be available.");
        return NULL_FIELD_SETTER;
    }

    /**
     * @param field the field
     * @return the field binder
     */
    public FieldBinder bindDivField(InvokeField field) {
        Div div = (Div) field.getAnnotation(Div.class);
        // Any JComponent type is accepted for a Div, so no type order applies here.
        JComponent foundComponent = getComponentById(JComponent.class, div.id());

        if (foundComponent != null) {
            SwingDivComponent wrappedComponent = new SwingDivComponent(foundComponent);
            return new FieldBinder(wrappedComponent, field);
        }

        Log.error("Was not able to find 'Div' component matching '" + div.id() + "'. 'load' operation support will not be available.");
        return NULL_FIELD_SETTER;
    }

    /**
     * Get a component by id
     * 
     * @param <T> the type of component
     * @param type the class of component to find
     * @param id the id
     * @return the component or null
     */
    private <T extends JComponent> T getComponentById(Class<T> type, String id) {
        // Delegates to SwingUtil.getComponentByName with the root set through setComponent. Every
        // caller treats a null result as no match for this type.
        return SwingUtil.getComponentByName(type, component, id);
    }

    /**
     * Invokes the provided {@link com.ur.bean.InvokeMethod} with the given parameter if the {@link HTMLComponent}
     * (non <em>null</em>) is enabled. All exceptions are caught and, if an exception class is set, shown in an URCap
     * exception dialog.
     * 
     * @param method the method to invoke
     * @param param the parameter to use
     * @param htmlComponent the component
     */
    @CompoundProgramChange
    private void invokeMethodWhenComponentIsEnabled(InvokeMethod method, Object param, HTMLComponent htmlComponent) {
        // Events on a disabled component are dropped: the handler is not called and nothing is
        // logged.
        if (htmlComponent.isEnabled()) {
            try {
                // Throwable is caught, Errors included, so a failing handler never propagates back
                // into the Swing listener that called this method.
                method.invoke(param);
            } catch (Throwable e) {
                if (exceptionClass != null) {
                    exceptionHandling.showURCapExceptionDialog(e, invokeExitPoint, exceptionClass);
                }

            }
        }
    }

    /**
     * Fires input events for presses and changes on the wrapped component.
     */
    private final class InputChangeEvent extends MouseAdapter implements ActionListener, FocusListener, KeyListener, ItemListener {
        /**
         * One instance is created per bound component and registered for all of its event sources.
         * This lets the keyTyped flag combine that component's key and focus events.
         */
        private final HTMLComponent wrappedComponent;
        private final InvokeMethod method;
        /**
         * Set by any typed key and cleared by fireOnChange. It makes focusLost fire ON_CHANGE only
         * if the user typed since the last change event. For example, typing 5 and tabbing away
         * fires once, but entering and leaving the field again without typing fires nothing.
         */
        private boolean keyTyped;

        private InputChangeEvent(HTMLComponent wrappedComponent, InvokeMethod method) {
            this.wrappedComponent = wrappedComponent;
            this.method = method;
        }

        @Override
        public void mousePressed(MouseEvent e) {
            Log.debug("Input pressed");
            // Pressed and released events are sent on every mouse press and release, whatever the
            // keyTyped state.
            invokeMethodWhenComponentIsEnabled(method, new InputEventImpl(InputEvent.EventType.ON_PRESSED, wrappedComponent), wrappedComponent);
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            Log.debug("Input press released");
            invokeMethodWhenComponentIsEnabled(method, new InputEventImpl(InputEvent.EventType.ON_RELEASED, wrappedComponent), wrappedComponent);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            fireOnChange();
        }

        @Override
        public void focusGained(FocusEvent e) {
        }

        @Override
        public void focusLost(FocusEvent e) {
            if (keyTyped) {
                fireOnChange();
            }
        }

        @Override
        public void keyTyped(KeyEvent e) {
            keyTyped = true;
            // Enter fires at once, and fireOnChange clears the flag. For example, typing 12 and
            // then Enter gives one ON_CHANGE, and the focus loss that follows gives none.
            if (e.getKeyChar() == '\n') {
                fireOnChange();
            }
        }

        @Override
        public void keyPressed(KeyEvent e) {
        }

        @Override
        public void keyReleased(KeyEvent e) {
        }

        /**
         * Invoke the input method
         */
        private void fireOnChange() {
            // The flag is cleared before the handler runs, so focus lost during or after the
            // handler call does not fire the same change again.
            keyTyped = false;
            Log.debug("Input has changed");
            invokeMethodWhenComponentIsEnabled(method, new InputEventImpl(InputEvent.EventType.ON_CHANGE, wrappedComponent), wrappedComponent);
        }

        @Override
        public void itemStateChanged(ItemEvent e) {
            fireOnChange();
        }
    }

    /**
     * Binds the List to an {@link com.ur.bean.InvokeMethod}.
     */
    public final class SelectionChangedListener implements ItemListener, ListSelectionListener {
        /**
         * Public class with a private constructor, so only UIBinder creates instances.
         */
        private final InvokeMethod method;
        private final HTMLComponent wrappedComponent;

        private SelectionChangedListener(InvokeMethod method, HTMLComponent wrappedComponent) {
            this.method = method;
            this.wrappedComponent = wrappedComponent;
        }

        @Override
        public void itemStateChanged(ItemEvent e) {
            // A JComboBox sends DESELECTED for the old item and SELECTED for the new one. Keeping
            // only SELECTED calls the handler once per change.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                invokeMethod(e);
            }
        }

        @Override
        public void valueChanged(ListSelectionEvent e) {
            // A JList sends a series of events while the selection is being dragged. Only the
            // final event, with the adjusting flag false, reaches the handler.
            if (!e.getValueIsAdjusting()) {
                invokeMethod(e);
            }
        }

        /**
         * Invoke method for selection
         * 
         * @param e the event that the selection will be based on
         */
        private void invokeMethod(EventObject e) {
            Log.debug("Selecting item in combobox: " + e);
            // The Swing event is only logged. The handler gets a SelectEventImpl that carries the
            // wrapped component and no data from the event.
            invokeMethodWhenComponentIsEnabled(method, new SelectEventImpl(SelectEvent.EventType.ON_SELECT, wrappedComponent), wrappedComponent);
        }
    }

    /**
     * The touch listener to handle when someone touch to an component.
     */
    private final class TouchListener extends MouseAdapter {
        private final HTMLComponent wrappedComponent;
        private final InvokeMethod method;

        public TouchListener(HTMLComponent wrappedComponent, InvokeMethod method) {
            this.wrappedComponent = wrappedComponent;
            this.method = method;
        }

        @Override
        public void mousePressed(MouseEvent e) {
            Log.debug("Touch pressed");
            // MouseEvent coordinates are relative to the component that received the event. In the
            // button-with-label case, that means relative to the label.
            TouchEventImpl touchEvent = new TouchEventImpl(TouchEvent.EventType.ON_PRESSED, wrappedComponent, e.getX(), e.getY());
            invokeMethodWhenComponentIsEnabled(method, touchEvent, wrappedComponent);
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            Log.debug("Touch released");
            TouchEventImpl touchEvent = new TouchEventImpl(TouchEvent.EventType.ON_RELEASED, wrappedComponent, e.getX(), e.getY());
            invokeMethodWhenComponentIsEnabled(method, touchEvent, wrappedComponent);
        }
    }

    /**
     * @param <T> the result of the bind
     */
    private abstract class SelectComponentBinder<T> {
        /**
         * Name searched for under the root, taken from the annotation id.
         */
        private String componentId;

        /**
         * @param componentId the component id
         */
        SelectComponentBinder(String componentId) {
            this.componentId = componentId;
        }

        /**
         * A combo box wins over a list of the same name. failed runs only when neither type
         * matches, and its return value becomes the result.
         */
        T bind() {
            JComboBox comboBox = getComponentById(JComboBox.class, componentId);

            if (comboBox != null) {
                return bind(comboBox);
            }

            JList list = getComponentById(JList.class, componentId);

            if (list != null) {
                return bind(list);
            }

            return failed(componentId);
        }

        protected abstract T bind(JComboBox comboBox);

        protected abstract T bind(JList list);

        protected abstract T failed(String id);
    }

    /**
     * Binds the input component matching an id.
     */
    private abstract class InputComponentBinder {

        private String componentId;

        /**
         * @param componentId the id of the component
         */
        InputComponentBinder(String componentId) {
            this.componentId = componentId;
        }

        /**
         * Bind the input component to the matching html component.
         */
        void bind() {
            // A text field match does not end the search. A button and a label of the same name
            // are also bound, so one id can get listeners on several components.
            JTextField textField = getComponentById(JTextField.class, componentId);

            if (textField != null) {
                bind(textField);
            }

            AbstractButton abstractButton = getComponentById(AbstractButton.class, componentId);
            JLabel label = getComponentById(JLabel.class, componentId);

            if (abstractButton != null) {
                // A JButton is handled on its own, and a label of the same name is then left
                // unbound. Other buttons, such as check boxes and radio buttons, are paired with a
                // label of the same name when one exists.
                if (abstractButton instanceof JButton) {
                    bind((JButton) abstractButton);
                } else {
                    if (label != null) {
                        bind(abstractButton, label);
                    } else {
                        bind(abstractButton);
                    }
                }
            } else if (label != null) {
                bind(label);
            }

            // failed runs only when all three lookups came back null.
            if (textField == null && abstractButton == null && label == null) {
                failed(componentId);
            }

        }
        
        protected abstract void bind(JTextField textField);

        protected abstract void bind(JButton button);
        
        protected abstract void bind(AbstractButton button, JLabel label);

        protected abstract void bind(AbstractButton button);
        
        protected abstract void bind(JLabel label);

        protected abstract void failed(String id);
    }

    /**
     * The input field binder
     */
    private abstract class InputFieldBinder {

        private String fieldId;
        
        /**
         * @param fieldId field id
         */
        InputFieldBinder(String fieldId) {
            this.fieldId = fieldId;
        }

        FieldBinder bind() {
            // Unlike InputComponentBinder, the first match returns at once, and labels are not
            // searched at all.
            JTextField textField = getComponentById(JTextField.class, fieldId);
            
            if (textField != null) {
                return bind(textField);
            } else {
                AbstractButton component = getComponentById(AbstractButton.class, fieldId);

                if (component != null) {
                    // JCheckBox and JRadioButton are themselves AbstractButtons, so they must be
                    // tested before the general fallback to SwingInputButton.
                    if (component instanceof JCheckBox) {
                        return bind((JCheckBox) component);
                    } else if (component instanceof JRadioButton) {
                        return bind((JRadioButton) component);
                    }
                    return bind(component);
                }
            }

            // Reached only when neither a text field nor a button matched. The subclass logs the
            // error, and the sentinel tells bindField to use an error proxy.
            failed(fieldId);
            return NULL_FIELD_SETTER;
        }
        
        protected abstract FieldBinder bind(JTextField textField);

        protected abstract FieldBinder bind(JCheckBox checkBox);

        protected abstract FieldBinder bind(JRadioButton radioButton);

        protected abstract FieldBinder bind(AbstractButton button);

        protected abstract void failed(String id);
    }

    /**
     * Stands for a component that could not be bound: every call on the proxy logs the binding
     * error and does nothing. Calls returning a primitive get its default value, all others null.
     */
    private static final class ProxyListener implements InvocationHandler {
        private final String errorMessage;

        ProxyListener(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Log.error(errorMessage);
            Class<?> returnType = method.getReturnType();
            if (returnType == boolean.class) {
                return false;
            }
            return returnType == int.class ? 0 : null;
        }
    }
}
