/*
 * Blend defined only by its radius length. Equality, hash code and text form all delegate to that
 * length, so two BlendImpl objects with equal radii are equal, and an object of any other class
 * never equals one.
 */
package com.ur.urcap.domain.blend;

import com.ur.urcap.api.domain.value.blend.Blend;
import com.ur.urcap.api.domain.value.simple.Length;

public class BlendImpl implements Blend {

    private final Length radiusLength;

    public BlendImpl(final Length radiusLength) {
        this.radiusLength = radiusLength;
    }

    @Override
    public Length getRadiusLength() {
        return radiusLength;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof BlendImpl) {
            BlendImpl other = (BlendImpl) obj;
            return radiusLength.equals(other.radiusLength);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return radiusLength.hashCode();
    }

    @Override
    public String toString() {
        return radiusLength.toString();
    }
}
