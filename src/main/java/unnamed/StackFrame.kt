/*
 * A contract for walking call frames: each frame yields its caller and an optional trace element.
 */
package unnamed

public interface StackFrame {
    public fun getCallerFrame(): StackFrame
    public fun getStackTraceElement(): StackTraceElement?
}
