package unnamed

interface ScanCallback {
    fun onStart()
    fun onStop()

    fun onCancel()
    /**
     * Reports one scan outcome; barcode and format are never null.
     */
    fun onResult(success: Boolean, barcode: String, format: String)

    fun onFinish()
}
