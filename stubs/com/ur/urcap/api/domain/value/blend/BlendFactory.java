// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.blend.BlendFactory: only the members this project uses.
package com.ur.urcap.api.domain.value.blend;

import com.ur.urcap.api.domain.value.simple.Length;

public interface BlendFactory {

	Blend createBlend(Length radiusLength);
}
