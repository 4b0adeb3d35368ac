/*
 * Rebuilds a registrar's component list so each component reporting a non-null trace name has its
 * factory wrapped in a trace section; other components pass through unchanged, in the same order.
 */
package tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.Component;
import components.ComponentContainer;
import components.ComponentProcessor;

/** Automatically applies tracing to all {@link Component} instances that declare a trace name. */
public class TracedComponentRegistrar implements ComponentProcessor {
  @Override
  public List<Component<?>> process(ComponentRegistrar registrar) {
    List<Component<?>> output = new ArrayList<>();
    for (Component<?> component : registrar.getComponents()) {
      String traceName = component.getTraceName();
      if (traceName != null) {
        // Effectively final copy for the lambda, since component is reassigned on the next line.
        final Component<?> traced = component;
        component = traced.decorateFactory(c -> runTraced(traceName, traced, c));
      }
      output.add(component);
    }
    return output;
  }

  private static Object runTraced(String name, Component<?> c, ComponentContainer ctor) {
    try {
      TraceSection.beginSection(name);
      // Calls the original component's own factory, not the decorated one, so the wrapper never
      // calls itself.
      return c.getFactory().create(ctor);
    } finally {
      // In finally so a factory that throws still closes the section it opened.
      TraceSection.endSection();
    }
  }
}
