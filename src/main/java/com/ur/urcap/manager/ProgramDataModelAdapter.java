/*
 * Every typed write to a URCap program node's data model passes through two AspectJ advices before
 * it reaches DataModelAdapter. Each public set overload builds a join point from a prebuilt static
 * part and packs adapter, key, value (boxed if primitive) and join point into an Object[]. It
 * hands that array to NotNullArgumentAspect inside a closure whose run proceeds into a static
 * dispatch body. The dispatch body reads the shared cloning flag: if it is true, it calls the
 * write body directly; otherwise it wraps the write body in a second closure for
 * ProgramUndoRedoAspect. Write bodies end in the private setInModel, which calls super.set.
 */
package com.ur.urcap.manager;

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
import com.ur.view.polyscope.interception.NotNullArgumentAspect;
import com.ur.view.polyscope.interception.ProgramUndoRedoAspect;

import gui.program.StringNotNullOrEmpty;
import gui.program.ThrowIfNonCompoundProgramChanges;
import gui.program.TypedProgramNodeModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The data model of a URCap program node. Every setter is a program change: it runs through the
 * NotNullArgumentAspect, which checks the key, and then through the ProgramUndoRedoAspect, which
 * records the change. While the node is being cloned or loaded, the value is written without the
 * undo/redo aspect, since rebuilding a node from its saved model is no change by the user.
 *
 * For the setter number i (in declaration order), set_aroundBody(4i) is the body that writes the
 * value, reached through ProgramDataModelAdapter$AjcClosure(4i+1) from the undo/redo aspect, and
 * set_aroundBody(4i+2) is the body reached through ProgramDataModelAdapter$AjcClosure(4i+3) from
 * the argument check.
 */
public class ProgramDataModelAdapter extends DataModelAdapter {

	/**
	 * Static part for set(String, boolean). Each ajc$tjp_n serves the nth set overload in
	 * declaration order, from 0 for boolean through 27 for String[], and ajc$preClinit assigns
	 * each one exactly once.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	/**
	 * Serves set(String, String); its signature lists java.lang.String for both key and value.
	 */
	private static JoinPoint.StaticPart ajc$tjp_5;
	/**
	 * Serves set(String, JointPositions). From here to ajc$tjp_21, the parts serve overloads whose
	 * value is an API object type.
	 */
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_7;
	private static JoinPoint.StaticPart ajc$tjp_8;
	private static JoinPoint.StaticPart ajc$tjp_9;
	private static JoinPoint.StaticPart ajc$tjp_10;
	private static JoinPoint.StaticPart ajc$tjp_11;
	private static JoinPoint.StaticPart ajc$tjp_12;
	private static JoinPoint.StaticPart ajc$tjp_13;
	private static JoinPoint.StaticPart ajc$tjp_14;
	private static JoinPoint.StaticPart ajc$tjp_15;
	private static JoinPoint.StaticPart ajc$tjp_16;
	private static JoinPoint.StaticPart ajc$tjp_17;
	private static JoinPoint.StaticPart ajc$tjp_18;
	private static JoinPoint.StaticPart ajc$tjp_19;
	private static JoinPoint.StaticPart ajc$tjp_20;
	private static JoinPoint.StaticPart ajc$tjp_21;
	/**
	 * Parts 22 to 27 serve the array overloads, whose signatures in ajc$preClinit use JVM array
	 * descriptors.
	 */
	private static JoinPoint.StaticPart ajc$tjp_22;
	private static JoinPoint.StaticPart ajc$tjp_23;
	private static JoinPoint.StaticPart ajc$tjp_24;
	private static JoinPoint.StaticPart ajc$tjp_25;
	private static JoinPoint.StaticPart ajc$tjp_26;
	private static JoinPoint.StaticPart ajc$tjp_27;

	static {
		// The static join point parts must exist before any setter builds its join point.
		ajc$preClinit();
	}

	/**
	 * Selects the path in every dispatch body: true writes straight to the model, and false goes
	 * through ProgramUndoRedoAspect. It is read on each call, so a change made through setCloning
	 * applies from the next set onward.
	 */
	private boolean cloning;

	/**
	 * The initial flag decides how the first writes are handled. For example, an adapter built
	 * with cloning true stores set("speed", 1.5) without entering the undo aspect until
	 * setCloning(false) is called.
	 */
	public ProgramDataModelAdapter(TypedProgramNodeModel model, boolean cloning) {
		// The model goes to DataModelAdapter, whose set methods are the final target of every
		// setInModel call.
		super(model);
		this.cloning = cloning;
	}

	/**
	 * True while the node is created from an existing model, as when a program is loaded or a node
	 * is copied or cloned.
	 */
	public void setCloning(boolean cloning) {
		// Only this flag changes. A set that is already inside the undo aspect is unaffected,
		// because its dispatch body read the flag before it built the closure.
		this.cloning = cloning;
	}

	/**
	 * The primitive is boxed twice: once for the join point's arguments and once for state.
	 * AjcClosure3 later unboxes state[2] with Conversions.booleanValue. For example,
	 * set("enabled", true) puts {this, "enabled", a Boolean true, joinPoint} into state.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, boolean value) {
		// this is passed as both the executing object and the target, which matches a
		// method-execution join point on this adapter; key and value become its arguments.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, key, Conversions.booleanObject(value));
		// The index order is fixed by what every closure reads: 0 adapter, 1 key, 2 value, 3 join
		// point. Reordering the array breaks the casts in run.
		Object[] state = new Object[] { this, key, Conversions.booleanObject(value), joinPoint };
		// The argument aspect receives the closure linked to the join point. If it proceeds,
		// AjcClosure3.run calls set_aroundBody2. Every setter and every undo closure in this class
		// passes the same flag value here.
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure3(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Same path as the boolean overload, but with ajc$tjp_1, AjcClosure7 for the argument aspect
	 * and AjcClosure5 for the undo aspect.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, int value) {
		// Conversions.intObject boxes the int so it can sit in the join point's Object arguments
		// and in state.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, key, Conversions.intObject(value));
		Object[] state = new Object[] { this, key, Conversions.intObject(value), joinPoint };
		// Following the class comment's numbering for setter 1, closure 4·1+3 = 7 leads into
		// set_aroundBody6, the int dispatch body.
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure7(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * A long value is boxed with Conversions.longObject; setter 2 uses ajc$tjp_2 and closure 4·2+3
	 * = 11, which leads into set_aroundBody10.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, long value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, key, Conversions.longObject(value));
		Object[] state = new Object[] { this, key, Conversions.longObject(value), joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure11(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * A float value is boxed with Conversions.floatObject; setter 3 uses closure 15, which leads
	 * into set_aroundBody14.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, float value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, key, Conversions.floatObject(value));
		Object[] state = new Object[] { this, key, Conversions.floatObject(value), joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure15(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * A double value is boxed with Conversions.doubleObject; setter 4 uses closure 19, which leads
	 * into set_aroundBody18.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, double value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, key, Conversions.doubleObject(value));
		Object[] state = new Object[] { this, key, Conversions.doubleObject(value), joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure19(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * A reference value needs no boxing, so value enters the join point and state as given; this
	 * holds for every overload below. Only the key carries the StringNotNullOrEmpty annotation.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, String value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		// AjcClosure23 casts state[2] back to String and calls set_aroundBody22, the String
		// dispatch body.
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure23(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * AjcClosure27 casts state[2] to JointPositions, so index 2 of state must hold that type.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, JointPositions value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		// Closure 27 = 4·6+3 for setter 6; its run calls set_aroundBody26.
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure27(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * For setter 7, AjcClosure31 casts state[2] to Variable and calls set_aroundBody30.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, Variable value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure31(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * For setter 8, AjcClosure35 carries the Acceleration into set_aroundBody34.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, Acceleration value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure35(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * For setter 9, AjcClosure39 carries the Angle into set_aroundBody38.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, Angle value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure39(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * For setter 10, AjcClosure43 carries the AngularAcceleration into set_aroundBody42.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, AngularAcceleration value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure43(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * For setter 11, AjcClosure47 carries the AngularSpeed into set_aroundBody46.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, AngularSpeed value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure47(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * For setter 12, AjcClosure51 carries the Current into set_aroundBody50.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, Current value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure51(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * For setter 13, AjcClosure55 carries the Force into set_aroundBody54.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, Force value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure55(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Setter 14 uses ajc$tjp_14 and closure 4·14+3 = 59; its dispatch body is set_aroundBody58.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, Length value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure59(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Setter 15 uses closure 4·15+3 = 63; its dispatch body is set_aroundBody62.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, Pose value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure63(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Setter 16 uses closure 67; its dispatch body is set_aroundBody66.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, Position value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_16, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure67(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Setter 17 uses closure 71; its dispatch body is set_aroundBody70.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, Rotation value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure71(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Setter 18 uses closure 75; its dispatch body is set_aroundBody74.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, Speed value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_18, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure75(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Setter 19 uses closure 79; its dispatch body is set_aroundBody78.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, Time value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure79(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Setter 20 uses closure 83; its dispatch body is set_aroundBody82.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, Torque value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure83(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Setter 21 uses closure 87; its dispatch body is set_aroundBody86. This is the last overload
	 * with an API object value.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, Voltage value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure87(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * The first array overload. This method puts the boolean[] reference itself into the join
	 * point and state. Setter 22 uses closure 91, whose dispatch body is set_aroundBody90.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, boolean[] value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_22, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure91(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Setter 23 uses closure 4·23+3 = 95; its dispatch body is set_aroundBody94.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, int[] value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure95(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Setter 24 uses closure 99; its dispatch body is set_aroundBody98.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, long[] value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_24, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure99(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Setter 25 uses closure 103; its dispatch body is set_aroundBody102.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, float[] value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_25, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure103(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Setter 26 uses closure 107; its dispatch body is set_aroundBody106.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, double[] value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_26, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure107(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * The last setter, 27, uses ajc$tjp_27 and closure 111, whose dispatch body is
	 * set_aroundBody110.
	 */
	@Override
	@ThrowIfNonCompoundProgramChanges
	public void set(@StringNotNullOrEmpty String key, String[] value) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_27, this, this, key, value);
		Object[] state = new Object[] { this, key, value, joinPoint };
		NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure111(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Runs inside the argument aspect, so the undo aspect is entered only from within the body
	 * that the argument aspect proceeds into, and the check wraps the recording. With cloning
	 * true, the write happens at once and no undo advice runs.
	 */
	static final void set_aroundBody2(ProgramDataModelAdapter adapter, String key, boolean value, JoinPoint joinPoint) {
		// The flag is read from the adapter passed in, not from a static field, so each node's
		// adapter chooses its own path.
		if (adapter.cloning) {
			set_aroundBody0(adapter, key, value, joinPoint);
		} else {
			// value was unboxed by AjcClosure3, so it is boxed again because the closure state is
			// an Object[].
			Object[] state = new Object[] { adapter, key, Conversions.booleanObject(value), joinPoint };
			// The same join point goes to the undo aspect that the argument aspect received, so
			// both advices see one execution of set. AjcClosure1 proceeds into set_aroundBody0.
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		}
	}

	/**
	 * The end point of both paths for the boolean overload: the direct call when cloning and the
	 * undo closure otherwise.
	 */
	static final void set_aroundBody0(ProgramDataModelAdapter adapter, String key, boolean value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Example: set("count", 3) with cloning false boxes 3 into state, and AjcClosure5 unboxes it
	 * with Conversions.intValue before set_aroundBody4 writes it.
	 */
	static final void set_aroundBody6(ProgramDataModelAdapter adapter, String key, int value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody4(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, Conversions.intObject(value), joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure5(state).linkClosureAndJoinPoint(69648));
		}
	}

	/**
	 * The int write body, reached either directly from set_aroundBody6 or through AjcClosure5.
	 */
	static final void set_aroundBody4(ProgramDataModelAdapter adapter, String key, int value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * The long dispatch body. It follows the same rule as the boolean one, with AjcClosure9 around
	 * set_aroundBody8.
	 */
	static final void set_aroundBody10(ProgramDataModelAdapter adapter, String key, long value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody8(adapter, key, value, joinPoint);
		} else {
			// Boxing is required again because the Object[] state cannot hold a primitive long.
			Object[] state = new Object[] { adapter, key, Conversions.longObject(value), joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure9(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody8(ProgramDataModelAdapter adapter, String key, long value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * The float dispatch body; the undo path uses AjcClosure13 around set_aroundBody12.
	 */
	static final void set_aroundBody14(ProgramDataModelAdapter adapter, String key, float value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody12(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, Conversions.floatObject(value), joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure13(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody12(ProgramDataModelAdapter adapter, String key, float value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * The double dispatch body; the undo path uses AjcClosure17 around set_aroundBody16.
	 */
	static final void set_aroundBody18(ProgramDataModelAdapter adapter, String key, double value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody16(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, Conversions.doubleObject(value), joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure17(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody16(ProgramDataModelAdapter adapter, String key, double value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * The String dispatch body. The value goes unchanged into the state of AjcClosure21, whose run
	 * casts it back and calls set_aroundBody20.
	 */
	static final void set_aroundBody22(ProgramDataModelAdapter adapter, String key, String value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody20(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure21(state).linkClosureAndJoinPoint(69648));
		}
	}

	/**
	 * The String write body; it runs once per set call on either path.
	 */
	static final void set_aroundBody20(ProgramDataModelAdapter adapter, String key, String value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * With cloning false, AjcClosure25 receives state in the fixed four-slot order and proceeds
	 * into set_aroundBody24.
	 */
	static final void set_aroundBody26(ProgramDataModelAdapter adapter, String key, JointPositions value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody24(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure25(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody24(ProgramDataModelAdapter adapter, String key, JointPositions value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * The Variable dispatch body; AjcClosure29 proceeds into set_aroundBody28.
	 */
	static final void set_aroundBody30(ProgramDataModelAdapter adapter, String key, Variable value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody28(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure29(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody28(ProgramDataModelAdapter adapter, String key, Variable value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * The Acceleration dispatch body; AjcClosure33 proceeds into set_aroundBody32.
	 */
	static final void set_aroundBody34(ProgramDataModelAdapter adapter, String key, Acceleration value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody32(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure33(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody32(ProgramDataModelAdapter adapter, String key, Acceleration value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * The Angle dispatch body; AjcClosure37 proceeds into set_aroundBody36.
	 */
	static final void set_aroundBody38(ProgramDataModelAdapter adapter, String key, Angle value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody36(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure37(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody36(ProgramDataModelAdapter adapter, String key, Angle value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * The AngularAcceleration dispatch body; AjcClosure41 proceeds into set_aroundBody40.
	 */
	static final void set_aroundBody42(ProgramDataModelAdapter adapter, String key, AngularAcceleration value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody40(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure41(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody40(ProgramDataModelAdapter adapter, String key, AngularAcceleration value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * The AngularSpeed dispatch body; AjcClosure45 proceeds into set_aroundBody44.
	 */
	static final void set_aroundBody46(ProgramDataModelAdapter adapter, String key, AngularSpeed value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody44(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure45(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody44(ProgramDataModelAdapter adapter, String key, AngularSpeed value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * The Current dispatch body; AjcClosure49 proceeds into set_aroundBody48.
	 */
	static final void set_aroundBody50(ProgramDataModelAdapter adapter, String key, Current value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody48(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure49(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody48(ProgramDataModelAdapter adapter, String key, Current value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * The Force dispatch body; AjcClosure53 proceeds into set_aroundBody52.
	 */
	static final void set_aroundBody54(ProgramDataModelAdapter adapter, String key, Force value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody52(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure53(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody52(ProgramDataModelAdapter adapter, String key, Force value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 14 follows the 4i numbering: the dispatch body is 4·14+2 = 58, the undo closure is
	 * 57, and the write body is 56.
	 */
	static final void set_aroundBody58(ProgramDataModelAdapter adapter, String key, Length value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody56(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure57(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody56(ProgramDataModelAdapter adapter, String key, Length value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 15: the dispatch body is 62, the undo closure is 61, and the write body is 60.
	 */
	static final void set_aroundBody62(ProgramDataModelAdapter adapter, String key, Pose value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody60(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure61(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody60(ProgramDataModelAdapter adapter, String key, Pose value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 16: the dispatch body is 66, the undo closure is 65, and the write body is 64.
	 */
	static final void set_aroundBody66(ProgramDataModelAdapter adapter, String key, Position value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody64(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure65(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody64(ProgramDataModelAdapter adapter, String key, Position value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 17: the dispatch body is 70, the undo closure is 69, and the write body is 68.
	 */
	static final void set_aroundBody70(ProgramDataModelAdapter adapter, String key, Rotation value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody68(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure69(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody68(ProgramDataModelAdapter adapter, String key, Rotation value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 18: the dispatch body is 74, the undo closure is 73, and the write body is 72.
	 */
	static final void set_aroundBody74(ProgramDataModelAdapter adapter, String key, Speed value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody72(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure73(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody72(ProgramDataModelAdapter adapter, String key, Speed value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 19: the dispatch body is 78, the undo closure is 77, and the write body is 76.
	 */
	static final void set_aroundBody78(ProgramDataModelAdapter adapter, String key, Time value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody76(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure77(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody76(ProgramDataModelAdapter adapter, String key, Time value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 20: the dispatch body is 82, the undo closure is 81, and the write body is 80.
	 */
	static final void set_aroundBody82(ProgramDataModelAdapter adapter, String key, Torque value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody80(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure81(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody80(ProgramDataModelAdapter adapter, String key, Torque value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 21: the dispatch body is 86, the undo closure is 85, and the write body is 84.
	 */
	static final void set_aroundBody86(ProgramDataModelAdapter adapter, String key, Voltage value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody84(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure85(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody84(ProgramDataModelAdapter adapter, String key, Voltage value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 22, boolean[]: the dispatch body is 90, the undo closure is 89, and the write body is
	 * 88. The same array reference is passed along each step.
	 */
	static final void set_aroundBody90(ProgramDataModelAdapter adapter, String key, boolean[] value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody88(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure89(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody88(ProgramDataModelAdapter adapter, String key, boolean[] value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 23, int[]: the dispatch body is 94, the undo closure is 93, and the write body is 92.
	 */
	static final void set_aroundBody94(ProgramDataModelAdapter adapter, String key, int[] value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody92(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure93(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody92(ProgramDataModelAdapter adapter, String key, int[] value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 24, long[]: the dispatch body is 98, the undo closure is 97, and the write body is
	 * 96.
	 */
	static final void set_aroundBody98(ProgramDataModelAdapter adapter, String key, long[] value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody96(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure97(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody96(ProgramDataModelAdapter adapter, String key, long[] value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 25, float[]: the dispatch body is 102, the undo closure is 101, and the write body is
	 * 100.
	 */
	static final void set_aroundBody102(ProgramDataModelAdapter adapter, String key, float[] value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody100(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure101(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody100(ProgramDataModelAdapter adapter, String key, float[] value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 26, double[]: the dispatch body is 106, the undo closure is 105, and the write body
	 * is 104.
	 */
	static final void set_aroundBody106(ProgramDataModelAdapter adapter, String key, double[] value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody104(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure105(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody104(ProgramDataModelAdapter adapter, String key, double[] value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * Setter 27, String[]: the dispatch body is 110, the undo closure is 109, and the write body
	 * is 108. This is the highest-numbered pair in the class.
	 */
	static final void set_aroundBody110(ProgramDataModelAdapter adapter, String key, String[] value, JoinPoint joinPoint) {
		if (adapter.cloning) {
			set_aroundBody108(adapter, key, value, joinPoint);
		} else {
			Object[] state = new Object[] { adapter, key, value, joinPoint };
			ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(new ProgramDataModelAdapter$AjcClosure109(state).linkClosureAndJoinPoint(69648));
		}
	}

	static final void set_aroundBody108(ProgramDataModelAdapter adapter, String key, String[] value, JoinPoint joinPoint) {
		adapter.setInModel(key, value);
	}

	/**
	 * The writes of DataModelAdapter, reached from the static bodies above.
	 */
	private void setInModel(String key, boolean value) {
		// super.set is essential here. Calling adapter.set from a static body would dispatch to
		// this class's override and enter both aspects again for the same write.
		super.set(key, value);
	}

	private void setInModel(String key, int value) {
		// The parameter type must match exactly so that super.set resolves to DataModelAdapter's
		// int overload and not to a widened one such as long.
		super.set(key, value);
	}

	private void setInModel(String key, long value) {
		// The long must stay long; narrowing it to int would pick a different DataModelAdapter
		// overload.
		super.set(key, value);
	}

	private void setInModel(String key, float value) {
		// As with int, a float parameter keeps super.set on the float overload instead of a
		// widening to double.
		super.set(key, value);
	}

	private void setInModel(String key, double value) {
		super.set(key, value);
	}

	private void setInModel(String key, String value) {
		// Each setInModel is private, so only the static bodies in this class reach these
		// unadvised writes.
		super.set(key, value);
	}

	private void setInModel(String key, JointPositions value) {
		// For object values, overload resolution follows the declared parameter type, so each API
		// type reaches its own DataModelAdapter setter.
		super.set(key, value);
	}

	private void setInModel(String key, Variable value) {
		super.set(key, value);
	}

	private void setInModel(String key, Acceleration value) {
		super.set(key, value);
	}

	private void setInModel(String key, Angle value) {
		super.set(key, value);
	}

	private void setInModel(String key, AngularAcceleration value) {
		super.set(key, value);
	}

	private void setInModel(String key, AngularSpeed value) {
		super.set(key, value);
	}

	private void setInModel(String key, Current value) {
		super.set(key, value);
	}

	private void setInModel(String key, Force value) {
		super.set(key, value);
	}

	private void setInModel(String key, Length value) {
		super.set(key, value);
	}

	private void setInModel(String key, Pose value) {
		super.set(key, value);
	}

	private void setInModel(String key, Position value) {
		super.set(key, value);
	}

	private void setInModel(String key, Rotation value) {
		super.set(key, value);
	}

	private void setInModel(String key, Speed value) {
		super.set(key, value);
	}

	private void setInModel(String key, Time value) {
		super.set(key, value);
	}

	private void setInModel(String key, Torque value) {
		super.set(key, value);
	}

	private void setInModel(String key, Voltage value) {
		super.set(key, value);
	}

	private void setInModel(String key, boolean[] value) {
		// For arrays, the element type selects the overload; boolean[] and int[] are unrelated
		// types, so no widening can apply.
		super.set(key, value);
	}

	private void setInModel(String key, int[] value) {
		super.set(key, value);
	}

	private void setInModel(String key, long[] value) {
		super.set(key, value);
	}

	private void setInModel(String key, float[] value) {
		super.set(key, value);
	}

	private void setInModel(String key, double[] value) {
		super.set(key, value);
	}

	private void setInModel(String key, String[] value) {
		// The String[] write, the last of the 28 writes that mirror the public setters one to one.
		super.set(key, value);
	}

	/**
	 * Builds one static join point per setter; each signature string names that overload's value
	 * type.
	 */
	private static void ajc$preClinit() {
		// The Factory receives the source file name and this class; every static part it builds
		// refers to ProgramDataModelAdapter as the declaring type.
		Factory factory = new Factory("ProgramDataModelAdapter.java", ProgramDataModelAdapter.class);
		// The modifier string "1" is the java.lang.reflect.Modifier value for public. Parameter
		// types and names are colon-separated, and the empty string means the method declares no
		// exceptions.
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:boolean", "key:value", "", "void"), 94);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:int", "key:value", "", "void"), 102);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:long", "key:value", "", "void"), 110);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:float", "key:value", "", "void"), 118);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:double", "key:value", "", "void"), 126);
		// Both parameter types are java.lang.String here, one for the key and one for the value.
		ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:java.lang.String", "key:value", "", "void"), 134);
		// API value types are written as fully qualified names, so they must match the imported
		// types exactly.
		ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.jointposition.JointPositions", "key:value", "", "void"), 142);
		ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.variable.Variable", "key:value", "", "void"), 150);
		ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.simple.Acceleration", "key:value", "", "void"), 158);
		ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.simple.Angle", "key:value", "", "void"), 166);
		ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.simple.AngularAcceleration", "key:value", "", "void"), 174);
		ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.simple.AngularSpeed", "key:value", "", "void"), 182);
		ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.simple.Current", "key:value", "", "void"), 190);
		ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.simple.Force", "key:value", "", "void"), 198);
		ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.simple.Length", "key:value", "", "void"), 206);
		ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.Pose", "key:value", "", "void"), 214);
		ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.Position", "key:value", "", "void"), 222);
		ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.Rotation", "key:value", "", "void"), 230);
		ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.simple.Speed", "key:value", "", "void"), 238);
		ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.simple.Time", "key:value", "", "void"), 246);
		ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.simple.Torque", "key:value", "", "void"), 254);
		ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:com.ur.urcap.api.domain.value.simple.Voltage", "key:value", "", "void"), 262);
		// [Z is the JVM descriptor for boolean[].
		ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:[Z", "key:value", "", "void"), 270);
		ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:[I", "key:value", "", "void"), 278);
		// [J is the JVM descriptor for long[]; J is used because L introduces class names.
		ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:[J", "key:value", "", "void"), 286);
		// [F is the JVM descriptor for float[].
		ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:[F", "key:value", "", "void"), 294);
		// [D is the JVM descriptor for double[].
		ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:[D", "key:value", "", "void"), 302);
		// An object array is written as [L, then the class name, then a semicolon, here for
		// String[].
		ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.ur.urcap.manager.ProgramDataModelAdapter", "java.lang.String:[Ljava.lang.String;", "key:value", "", "void"), 310);
	}
}
