// Stand-in for the host program: com.ur.injection.InjectionFactory, plain: modules become a Guice injector,
// a child injector of the parent builder's one, or a root injector when there is no parent.
package com.ur.injection;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

import java.util.ArrayList;
import java.util.List;

public class InjectionFactory {

	public static ModuleAggregator createModuleAggregator(Builder parent) {
		return new ModuleAggregator(parent);
	}

	public static class ModuleAggregator {

		private final Builder parent;
		private final List<ServicesBinder> binders = new ArrayList<ServicesBinder>();

		ModuleAggregator(Builder parent) {
			this.parent = parent;
		}

		public void add(ServicesBinder servicesBinder) {
			binders.add(servicesBinder);
		}

		public Builder createBuilder() {
			List<Module> modules = new ArrayList<Module>();
			for (final ServicesBinder each : binders) {
				modules.add(new AbstractModule() {
					@Override
					protected void configure() {
						each.bind(new Binder(binder()));
					}
				});
			}
			Injector injector = parent == null ? Guice.createInjector(modules)
					: parent.getInjector().createChildInjector(modules);
			Builder builder = new Builder(injector);
			for (ServicesBinder each : binders) {
				each.load(builder);
			}
			return builder;
		}
	}
}
