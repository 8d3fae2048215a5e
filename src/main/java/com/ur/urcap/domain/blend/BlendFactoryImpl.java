/*
 * Creates a new BlendImpl around the given radius length on each call, without validating or
 * caching it.
 */
package com.ur.urcap.domain.blend;

import com.ur.urcap.api.domain.value.blend.Blend;
import com.ur.urcap.api.domain.value.blend.BlendFactory;
import com.ur.urcap.api.domain.value.simple.Length;

public class BlendFactoryImpl implements BlendFactory {

    @Override
    public Blend createBlend(final Length radiusLength) {
        return new BlendImpl(radiusLength);
    }
}
