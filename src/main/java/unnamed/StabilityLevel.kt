/*
 * Names one stable level and two unstable ones, tagged FIR and IR.
 */
package unnamed

public enum class StabilityLevel {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE
}
