/*
 * Builds unit-aware simple values by passing the value and unit straight to the matching Impl
 * constructor. Each call returns a new object, and nothing is cached or checked here.
 */
package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;
import com.ur.urcap.api.domain.value.simple.Current;
import com.ur.urcap.api.domain.value.simple.Force;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.urcap.api.domain.value.simple.Speed;
import com.ur.urcap.api.domain.value.simple.Time;
import com.ur.urcap.api.domain.value.simple.Torque;
import com.ur.urcap.api.domain.value.simple.Voltage;

public class SimpleValueFactoryImpl implements SimpleValueFactory {

  @Override
  public Acceleration createAcceleration(double value, Acceleration.Unit unit) {
    // Any unit conversion happens inside the Impl constructor; the factory adds no logic of its
    // own.
    return new AccelerationImpl(value, unit);
  }

  @Override
  public Angle createAngle(double value, Angle.Unit unit) {
    // RotationImpl's public constructor creates its three Angle components through this method.
    return new AngleImpl(value, unit);
  }

  @Override
  public AngularSpeed createAngularSpeed(double value, AngularSpeed.Unit unit) {
    return new AngularSpeedImpl(value, unit);
  }

  @Override
  public AngularAcceleration createAngularAcceleration(double value, AngularAcceleration.Unit unit) {
    return new AngularAccelerationImpl(value, unit);
  }

  @Override
  public Current createCurrent(double value, Current.Unit unit) {
    return new CurrentImpl(value, unit);
  }

  @Override
  public Voltage createVoltage(double value, Voltage.Unit unit) {
    return new VoltageImpl(value, unit);
  }

  public Force createForce(double value, Force.Unit unit) {
    return new ForceImpl(value, unit);
  }

  @Override
  public Length createLength(double value, Length.Unit unit) {
    // PositionImpl's public constructor creates its three coordinates through this method.
    return new LengthImpl(value, unit);
  }

  @Override
  public Speed createSpeed(double value, Speed.Unit unit) {
    return new SpeedImpl(value, unit);
  }

  @Override
  public Time createTime(double value, Time.Unit unit) {
    // A new TimeImpl is created per call, so callers never share an instance through the factory.
    return new TimeImpl(value, unit);
  }

  public Torque createTorque(double value, Torque.Unit unit) {
    return new TorqueImpl(value, unit);
  }
}
