/*
 * Marks a type as a state flow; it adds nothing to the collector contract.
 */
package app.flow;

public interface StateFlowBase extends FlowCollector {
}
