package com.ur.urcap.domain.value;

/**
 * Callback that receives a value only once it has been accepted as valid.
 */
public interface ValidValueListener<V> {

  /**
   * Listener for valid values.
   * @param value a valid value
   */
  void onValidValue(V value);

}
