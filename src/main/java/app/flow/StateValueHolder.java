/*
 * A state flow that can also report its current value synchronously through getValue.
 */
package app.flow;

public interface StateValueHolder extends StateFlowBase {
    Object getValue();
}
