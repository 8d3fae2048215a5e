// Stand-in for the host program: com.ur.injection.InjectionFactory, plain.
package com.ur.injection;

public class InjectionFactory {
    public static class ModuleAggregator {
    }
}
