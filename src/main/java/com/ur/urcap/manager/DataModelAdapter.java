/*
 * Exposes a TypedDictionary through the DataModel interface and forwards its change events for
 * Variable values to one weakly held listener. Each typed get overload reads from the current
 * dictionary with a caller-supplied default, and each set overload writes through a private static
 * helper. Primitives, strings and arrays use the dictionary's matching typed accessors, while unit
 * values, poses, joint positions and variables go through setObject and a Class-token get. As a
 * TypedDictionary.Callback, the adapter filters added and removed events before passing them on.
 * The backing dictionary can be swapped at any time, and later reads and writes follow the new
 * one.
 */
package com.ur.urcap.manager;

import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.Position;
import com.ur.urcap.api.domain.value.Rotation;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;
import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;
import com.ur.urcap.api.domain.value.simple.Current;
import com.ur.urcap.api.domain.value.simple.Force;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.Speed;
import com.ur.urcap.api.domain.value.simple.Time;
import com.ur.urcap.api.domain.value.simple.Torque;
import com.ur.urcap.api.domain.value.simple.Voltage;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.urcap.domain.variable.AbstractVariable;
import com.ur.util.persist.TypedDictionary;
import com.ur.util.persist.TypedDictionary.Callback;

import gui.program.StringNotNullOrEmpty;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * Plays two roles at once: a DataModel facade over the dictionary, and a Callback that receives
 * change events and filters them before they reach the registered listener.
 */
public class DataModelAdapter implements DataModel, Callback {

    /**
     * Every read, write, key listing and removal goes to whatever this field holds when the call
     * runs. It is not final, because setOptionsSection can point the adapter at another section.
     */
    private TypedDictionary dictionary;
    /**
     * Starts out wrapping TypedDictionary.EMPTY_CALLBACK rather than null, so a listener is
     * present before setCallback is first called. Because the reference is weak, it does not keep
     * the listener alive, and once the listener is collected, get() returns null and events are
     * silently dropped.
     */
    private WeakReference<Callback> callbackReference = new WeakReference<Callback>(TypedDictionary.EMPTY_CALLBACK);

    /**
     * Stores the dictionary without copying or checking it. A null dictionary would only fail
     * later, on the first get, set or key call.
     */
    public DataModelAdapter(TypedDictionary dictionary) {
        this.dictionary = dictionary;
    }

    /**
     * Redirects all later reads and writes to the given section. Keys held by the previous section
     * are no longer visible through this adapter, and this method itself fires no added or removed
     * events for the swap.
     */
    public void setOptionsSection(TypedDictionary section) {
        dictionary = section;
    }

    /**
     * Only a weak reference is kept, so the caller must hold its own strong reference to the
     * listener for events to keep arriving. Passing null wraps null, which stops all forwarding.
     */
    public void setCallback(Callback callback) {
        callbackReference = new WeakReference<Callback>(callback);
    }

    /**
     * Java picks the overload at compile time from the static type of the default. For example,
     * get("n", 5) reads through getInt, and get("n", 5L) reads through getLong. What comes back
     * for a missing key, or for a key holding another type, is decided by the dictionary.
     */
    @Override
    public boolean get(String key, boolean defaultValue) {
        return dictionary.getBoolean(key, defaultValue);
    }

    @Override
    public int get(String key, int defaultValue) {
        return dictionary.getInt(key, defaultValue);
    }

    @Override
    public long get(String key, long defaultValue) {
        return dictionary.getLong(key, defaultValue);
    }

    @Override
    public float get(String key, float defaultValue) {
        return dictionary.getFloat(key, defaultValue);
    }

    @Override
    public double get(String key, double defaultValue) {
        return dictionary.getDouble(key, defaultValue);
    }

    @Override
    public String get(String key, String defaultValue) {
        return dictionary.getString(key, defaultValue);
    }

    /**
     * Non-primitive values are read with a Class token so the dictionary can return the entry as
     * that type. A null default needs a cast to select one overload, as isVariableInModel does.
     */
    @Override
    public JointPositions get(String key, JointPositions defaultValue) {
        return dictionary.get(key, defaultValue, JointPositions.class);
    }

    @Override
    public Variable get(String key, Variable defaultValue) {
        return dictionary.get(key, defaultValue, Variable.class);
    }

    @Override
    public Acceleration get(String key, Acceleration defaultValue) {
        return dictionary.get(key, defaultValue, Acceleration.class);
    }

    @Override
    public Angle get(String key, Angle defaultValue) {
        return dictionary.get(key, defaultValue, Angle.class);
    }

    @Override
    public AngularAcceleration get(String key, AngularAcceleration defaultValue) {
        return dictionary.get(key, defaultValue, AngularAcceleration.class);
    }

    @Override
    public AngularSpeed get(String key, AngularSpeed defaultValue) {
        return dictionary.get(key, defaultValue, AngularSpeed.class);
    }

    @Override
    public Current get(String key, Current defaultValue) {
        return dictionary.get(key, defaultValue, Current.class);
    }

    @Override
    public Force get(String key, Force defaultValue) {
        return dictionary.get(key, defaultValue, Force.class);
    }

    @Override
    public Length get(String key, Length defaultValue) {
        return dictionary.get(key, defaultValue, Length.class);
    }

    @Override
    public Pose get(String key, Pose defaultValue) {
        return dictionary.get(key, defaultValue, Pose.class);
    }

    @Override
    public Position get(String key, Position defaultValue) {
        return dictionary.get(key, defaultValue, Position.class);
    }

    @Override
    public Rotation get(String key, Rotation defaultValue) {
        return dictionary.get(key, defaultValue, Rotation.class);
    }

    @Override
    public Speed get(String key, Speed defaultValue) {
        return dictionary.get(key, defaultValue, Speed.class);
    }

    @Override
    public Time get(String key, Time defaultValue) {
        return dictionary.get(key, defaultValue, Time.class);
    }

    @Override
    public Torque get(String key, Torque defaultValue) {
        return dictionary.get(key, defaultValue, Torque.class);
    }

    @Override
    public Voltage get(String key, Voltage defaultValue) {
        return dictionary.get(key, defaultValue, Voltage.class);
    }

    /**
     * Array reads use the dictionary's dedicated array getters, not the Class-token path used for
     * unit and pose values.
     */
    @Override
    public boolean[] get(String key, boolean[] defaultValue) {
        return dictionary.getBooleanArray(key, defaultValue);
    }

    @Override
    public int[] get(String key, int[] defaultValue) {
        return dictionary.getIntArray(key, defaultValue);
    }

    @Override
    public long[] get(String key, long[] defaultValue) {
        return dictionary.getLongArray(key, defaultValue);
    }

    @Override
    public float[] get(String key, float[] defaultValue) {
        return dictionary.getFloatArray(key, defaultValue);
    }

    @Override
    public double[] get(String key, double[] defaultValue) {
        return dictionary.getDoubleArray(key, defaultValue);
    }

    @Override
    public String[] get(String key, String[] defaultValue) {
        return dictionary.getStringArray(key, defaultValue);
    }

    /**
     * Each set overload hands this adapter to a static helper, which writes to the dictionary
     * field current at call time. The key is annotated as non-null and non-empty, but nothing in
     * this class checks it.
     */
    public void set(@StringNotNullOrEmpty String key, boolean value) {
        doSetBoolean(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, int value) {
        doSetInt(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, long value) {
        doSetLong(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, float value) {
        doSetFloat(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, double value) {
        doSetDouble(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, String value) {
        doSetString(this, key, value);
    }

    /**
     * From here down to Voltage, values are stored as plain objects through setObject. They are
     * read back through the matching Class-token get.
     */
    public void set(@StringNotNullOrEmpty String key, JointPositions value) {
        doSetJointPositions(this, key, value);
    }

    /**
     * A Variable stored here is what isVariableInModel later compares against when an added event
     * arrives for the same key.
     */
    public void set(@StringNotNullOrEmpty String key, Variable variable) {
        doSetVariable(this, key, variable);
    }

    public void set(@StringNotNullOrEmpty String key, Acceleration value) {
        doSetAcceleration(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, Angle value) {
        doSetAngle(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, AngularAcceleration value) {
        doSetAngularAcceleration(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, AngularSpeed value) {
        doSetAngularSpeed(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, Current value) {
        doSetCurrent(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, Force value) {
        doSetForce(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, Length value) {
        doSetLength(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, Pose value) {
        doSetPose(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, Position value) {
        doSetPosition(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, Rotation value) {
        doSetRotation(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, Speed value) {
        doSetSpeed(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, Time value) {
        doSetTime(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, Torque value) {
        doSetTorque(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, Voltage value) {
        doSetVoltage(this, key, value);
    }

    /**
     * Arrays go to the dictionary's typed array setters, matching the typed array getters above.
     */
    public void set(@StringNotNullOrEmpty String key, boolean[] value) {
        doSetBooleanArray(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, int[] value) {
        doSetIntArray(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, long[] value) {
        doSetLongArray(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, float[] value) {
        doSetFloatArray(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, double[] value) {
        doSetDoubleArray(this, key, value);
    }

    public void set(@StringNotNullOrEmpty String key, String[] value) {
        doSetStringArray(this, key, value);
    }

    /**
     * Lists the keys of the current dictionary only, so after setOptionsSection it reflects the
     * new section.
     */
    @Override
    public Set<String> getKeys() {
        return dictionary.getKeys();
    }

    /**
     * Delegates entirely to the dictionary. The result tracks whichever section is current at call
     * time.
     */
    @Override
    public boolean isSet(String key) {
        return dictionary.isSet(key);
    }

    /**
     * Returns the dictionary's own result for the removal. Any removed event comes from the
     * dictionary, not from this method.
     */
    @Override
    public boolean remove(String key) {
        return dictionary.remove(key);
    }

    /**
     * A null value is never a Variable, because instanceof is false for null, so removal events
     * carrying null are never forwarded.
     */
    private boolean isVariable(Object value) {
        return value instanceof Variable;
    }

    /**
     * Checks whether the value in an added event is the Variable the model now holds under that
     * key.
     */
    private boolean isVariableInModel(String key, Object value) {
        // The cast selects the Variable overload among the many get overloads, and the null
        // default makes a missing or non-Variable entry come back as null.
        Variable modelVariable = get(key, (Variable) null);
        // If nothing is stored, the result is false. An event whose value differs from what the
        // key holds now is also not treated as a model variable.
        return modelVariable != null && modelVariable.equals(value);
    }

    /**
     * Every removal reaches this method, but the listener only hears about Variable values;
     * removals of other types are dropped here, and so are all once the listener is collected.
     */
    @Override
    public void onValueRemoved(String key, Object value) {
        // The weak reference is read once into a local, so the null check and the call below use
        // the same object. The reference cannot be cleared between them.
        Callback callback = callbackReference.get();
        if (isVariable(value) && callback != null) {
            callback.onValueRemoved(key, value);
        }
    }

    /**
     * Notifies the listener, while it is not collected, only when the added value is the Variable
     * now stored under this key. Additions of non-variable values are ignored.
     */
    @Override
    public void onValueAdded(String key, Object value) {
        // Example: after set("v", someVariable), an added event for "v" with that same object
        // passes this check. Its value is then cast to AbstractVariable, so any Variable arriving
        // here must extend that class or the cast throws ClassCastException.
        // createAndSetRealVariable runs before the listener is notified, so the listener receives
        // the variable after that call.
        if (isVariableInModel(key, value)) {
            ((AbstractVariable) value).createAndSetRealVariable();
            // The local holds the listener for the rest of this block, so a collection in between
            // cannot turn the call below into a null dereference.
            Callback callback = callbackReference.get();
            if (callback != null) {
                callback.onValueAdded(key, value);
            }
        }
    }

    /**
     * The helpers are static and take the adapter explicitly. Each one reads adapter.dictionary
     * when it runs, so a write after setOptionsSection lands in the new section.
     */
    private static final void doSetBoolean(DataModelAdapter adapter, String key, boolean value) {
        adapter.dictionary.setBoolean(key, value);
    }

    private static final void doSetInt(DataModelAdapter adapter, String key, int value) {
        adapter.dictionary.setInt(key, value);
    }

    private static final void doSetLong(DataModelAdapter adapter, String key, long value) {
        adapter.dictionary.setLong(key, value);
    }

    private static final void doSetFloat(DataModelAdapter adapter, String key, float value) {
        adapter.dictionary.setFloat(key, value);
    }

    private static final void doSetDouble(DataModelAdapter adapter, String key, double value) {
        adapter.dictionary.setDouble(key, value);
    }

    private static final void doSetString(DataModelAdapter adapter, String key, String value) {
        adapter.dictionary.setString(key, value);
    }

    /**
     * Joint positions, variables, unit values and poses share the generic setObject path. The type
     * information needed to read them back comes from the Class token passed to get.
     */
    private static final void doSetJointPositions(DataModelAdapter adapter, String key, JointPositions value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetVariable(DataModelAdapter adapter, String key, Variable variable) {
        adapter.dictionary.setObject(key, variable);
    }

    private static final void doSetAcceleration(DataModelAdapter adapter, String key, Acceleration value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetAngle(DataModelAdapter adapter, String key, Angle value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetAngularAcceleration(DataModelAdapter adapter, String key, AngularAcceleration value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetAngularSpeed(DataModelAdapter adapter, String key, AngularSpeed value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetCurrent(DataModelAdapter adapter, String key, Current value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetForce(DataModelAdapter adapter, String key, Force value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetLength(DataModelAdapter adapter, String key, Length value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetPose(DataModelAdapter adapter, String key, Pose value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetPosition(DataModelAdapter adapter, String key, Position value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetRotation(DataModelAdapter adapter, String key, Rotation value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetSpeed(DataModelAdapter adapter, String key, Speed value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetTime(DataModelAdapter adapter, String key, Time value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetTorque(DataModelAdapter adapter, String key, Torque value) {
        adapter.dictionary.setObject(key, value);
    }

    private static final void doSetVoltage(DataModelAdapter adapter, String key, Voltage value) {
        adapter.dictionary.setObject(key, value);
    }

    /**
     * Each array type maps to its own dictionary setter, keeping the stored form paired with the
     * getter of the same element type.
     */
    private static final void doSetBooleanArray(DataModelAdapter adapter, String key, boolean[] value) {
        adapter.dictionary.setBooleanArray(key, value);
    }

    private static final void doSetIntArray(DataModelAdapter adapter, String key, int[] value) {
        adapter.dictionary.setIntArray(key, value);
    }

    private static final void doSetLongArray(DataModelAdapter adapter, String key, long[] value) {
        adapter.dictionary.setLongArray(key, value);
    }

    private static final void doSetFloatArray(DataModelAdapter adapter, String key, float[] value) {
        adapter.dictionary.setFloatArray(key, value);
    }

    private static final void doSetDoubleArray(DataModelAdapter adapter, String key, double[] value) {
        adapter.dictionary.setDoubleArray(key, value);
    }

    private static final void doSetStringArray(DataModelAdapter adapter, String key, String[] value) {
        adapter.dictionary.setStringArray(key, value);
    }

}
