/*
 * Declares a scan-specific listener type that adds nothing to TaskListener.
 */
package unnamed

interface ScanTaskListener : TaskListener
