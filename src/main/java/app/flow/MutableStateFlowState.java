/*
 * Joins a value-holding state with an emitting, resettable collector state, and adds no members of
 * its own.
 */
package app.flow;

public interface MutableStateFlowState extends StateValueHolder, FlowCollectorState {
}
