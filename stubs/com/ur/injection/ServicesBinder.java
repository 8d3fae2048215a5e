// Stand-in for the host program: com.ur.injection.ServicesBinder, plain.
package com.ur.injection;

public interface ServicesBinder {

	void bind(Binder binder);

	void load(Builder builder);
}
