// Stand-in for the plug-in API type com.ur.urcap.api.domain.data.DataModel: only the members this project uses.
package com.ur.urcap.api.domain.data;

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

import java.util.Set;

public interface DataModel {

	void set(String key, boolean value);

	void set(String key, int value);

	void set(String key, long value);

	void set(String key, float value);

	void set(String key, double value);

	void set(String key, String value);

	void set(String key, JointPositions value);

	void set(String key, Variable value);

	void set(String key, Acceleration value);

	void set(String key, Angle value);

	void set(String key, AngularAcceleration value);

	void set(String key, AngularSpeed value);

	void set(String key, Current value);

	void set(String key, Force value);

	void set(String key, Length value);

	void set(String key, Pose value);

	void set(String key, Position value);

	void set(String key, Rotation value);

	void set(String key, Speed value);

	void set(String key, Time value);

	void set(String key, Torque value);

	void set(String key, Voltage value);

	void set(String key, boolean[] value);

	void set(String key, int[] value);

	void set(String key, long[] value);

	void set(String key, float[] value);

	void set(String key, double[] value);

	void set(String key, String[] value);

	boolean get(String key, boolean defaultValue);

	int get(String key, int defaultValue);

	long get(String key, long defaultValue);

	float get(String key, float defaultValue);

	double get(String key, double defaultValue);

	String get(String key, String defaultValue);

	JointPositions get(String key, JointPositions defaultValue);

	Variable get(String key, Variable defaultValue);

	Acceleration get(String key, Acceleration defaultValue);

	Angle get(String key, Angle defaultValue);

	AngularAcceleration get(String key, AngularAcceleration defaultValue);

	AngularSpeed get(String key, AngularSpeed defaultValue);

	Current get(String key, Current defaultValue);

	Force get(String key, Force defaultValue);

	Length get(String key, Length defaultValue);

	Pose get(String key, Pose defaultValue);

	Position get(String key, Position defaultValue);

	Rotation get(String key, Rotation defaultValue);

	Speed get(String key, Speed defaultValue);

	Time get(String key, Time defaultValue);

	Torque get(String key, Torque defaultValue);

	Voltage get(String key, Voltage defaultValue);

	boolean[] get(String key, boolean[] defaultValue);

	int[] get(String key, int[] defaultValue);

	long[] get(String key, long[] defaultValue);

	float[] get(String key, float[] defaultValue);

	double[] get(String key, double[] defaultValue);

	String[] get(String key, String[] defaultValue);

	Set<String> getKeys();

	boolean isSet(String key);

	boolean remove(String key);
}
