/*
 * Hosts a CameraX preview and reports barcodes and photos to a single CaptureListener. startCamera
 * fetches the camera provider asynchronously; on the main thread, bindCamera then binds preview,
 * still capture and frame analysis to the lifecycle, and startAnalysis feeds frames to a
 * BarcodeScanAnalyzer on a single-thread executor. The first barcode reported stops analysis and
 * unbinds that use case. takePhoto returns JPEG bytes together with a rotation taken from the last
 * orientation reading. Call setResultListener before startCamera so that the loading and scan
 * callbacks reach it.
 */
package nl.dalsatra.android.ecoscan.core.ui.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image
import android.util.AttributeSet
import android.view.OrientationEventListener
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import nl.dalsatra.android.ecoscan.core.R
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import unnamed.AppLogger
import unnamed.BarcodeScanAnalyzer
import unnamed.ProcessingException

/**
 * The layout is inflated only when attrs are given and the view is not in edit mode; when it is
 * built from code without attrs, previewView and progressBar stay null and the preview gets a null
 * surface provider.
 */
class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {

    private var progressBar: ProgressBar? = null
    private var previewView: PreviewView? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * Replaced on each startCamera after the previous one is shut down; startAnalysis does nothing
     * while it is null.
     */
    private var executor: ExecutorService? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * The last angle from the orientation listener in degrees, or -1 when the sensor cannot tell;
     * it stays 0 until the first reading arrives.
     */
    private var deviceOrientation: Int = 0
    private var orientationListener: OrientationEventListener? = null
    private var resultListener: CaptureListener? = null

    init {
        inflateLayout(attrs)
        initOrientationListener()
    }

    /**
     * Runs once the provider is ready and before binding, so onLoadingFinished reaches the
     * listener even when binding fails.
     */
    private fun hideProgress() {
        progressBar?.visibility = View.GONE
        resultListener?.onLoadingFinished()
    }

    private fun initOrientationListener() {
        orientationListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                deviceOrientation = orientation
            }
        }
    }

    private fun inflateLayout(attrs: AttributeSet?) {
        if (attrs != null && !isInEditMode) {
            val view = inflate(context, R.layout.camera_view, this)
            previewView = view.findViewById(R.id.preview_view)
            progressBar = view.findViewById(R.id.progress_bar)
        }
    }

    private fun bindCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>, lifecycleOwner: LifecycleOwner) {
        // get() does not block here, because this runs from the future's own completion listener.
        val cameraProvider = cameraProviderFuture.get().also { this.cameraProvider = it }
        val preview = Preview.Builder().build()
        val surfaceProvider = previewView?.surfaceProvider
        hideProgress()
        preview.setSurfaceProvider(surfaceProvider)
        val imageCapture = ImageCapture.Builder().build()
        this.imageCapture = imageCapture
        val imageAnalysis = ImageAnalysis.Builder().build()
        this.imageAnalysis = imageAnalysis
        try {
            // Unbinding first lets startCamera run again without the new use cases clashing with
            // ones that are still bound.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
                imageCapture,
                imageAnalysis
            )
            startAnalysis()
        } catch (e: Exception) {
            AppLogger.error(e,"Use case binding failed")
        }
    }

    /**
     * Only plane 0 is read and decoded as a compressed image, which matches the single JPEG plane
     * that ImageCapture delivers. The identity matrix produces a plain copy, so any rotation is
     * left to the caller.
     */
    private fun imageToBitmap(image: Image): Bitmap {
        val buffer: ByteBuffer = image.planes[0].buffer
        val imageInBuffer = ByteArray(buffer.remaining())
        buffer.get(imageInBuffer) // copies image from buffer to byte array
        val bitmapImage = BitmapFactory.decodeByteArray(imageInBuffer, 0, imageInBuffer.size)
        val matrix = Matrix()
        return Bitmap.createBitmap(
            bitmapImage,
            0,
            0,
            bitmapImage.getWidth(),
            bitmapImage.getHeight(),
            matrix,
            true
        )
    }

    fun startAnalysis() {
        this.imageAnalysis?.clearAnalyzer()
        val executor = executor
        if (executor != null) {
            val analyzer = BarcodeScanAnalyzer(context)
            // After the first result the analyzer is stopped and the analysis use case is unbound.
            // Setting a new analyzer alone brings no frames back; only startCamera binds analysis
            // again.
            analyzer.callback = {
                analyzer.stop()
                this.imageAnalysis?.clearAnalyzer()
                cameraProvider?.unbind(imageAnalysis)
                resultListener?.onScanResult(it.value, it.format)
            }
            // The single-thread executor hands frames to analyzeImage one at a time.
            imageAnalysis?.setAnalyzer(executor) { imageProxy: ImageProxy ->
                analyzeImage(analyzer, imageProxy)
            }
        }
    }

    private fun analyzeImage(processor: BarcodeScanAnalyzer, imageProxy: ImageProxy) {
        // Only ProcessingException is caught here; other exceptions from process are not handled
        // in this method.
        try { processor.process(imageProxy) }
        catch (t: ProcessingException) {
            // A processing error shows a toast on the main thread, and analysis keeps running.
            post { Toast.makeText(context, t.localizedMessage, Toast.LENGTH_SHORT).show() }
        }
    }

    fun startCamera(lifecycleOwner: LifecycleOwner) {
        context?.let { context ->
            executor?.shutdown()
            // Any earlier executor is shut down first, so repeated starts do not leave threads
            // running.
            executor = Executors.newSingleThreadExecutor()
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            cameraProviderFuture.addListener(
                    { bindCamera(cameraProviderFuture,lifecycleOwner) },
                    ContextCompat.getMainExecutor(context)
            )
            // The listener is enabled only on devices that can report orientation; stopCamera
            // makes the same check before disabling it.
            if (orientationListener?.canDetectOrientation() == true) orientationListener?.enable()
        }
    }

    fun stopCamera() {
        // The analyzer is cleared and the use cases are unbound before the executor is shut down,
        // so no new frames are queued on it.
        this.imageAnalysis?.clearAnalyzer()
        this.cameraProvider?.unbindAll()
        this.executor?.shutdown()
        if (orientationListener?.canDetectOrientation() == true) orientationListener?.disable()
    }

    fun takePhoto() {
        // Does nothing until bindCamera has created imageCapture. The callback runs on the main
        // executor, so decoding and JPEG encoding happen on the main thread.
        imageCapture?.let { capture ->
            context?.let {
                capture.takePicture(ContextCompat.getMainExecutor(it), object: ImageCapture.OnImageCapturedCallback() {
                    override fun onCaptureSuccess(image: ImageProxy) {
                        image.image?.let {
                            val bitmap = imageToBitmap(it)
                            val jpegImage = bitmap.toJpegBytes()

                            AppLogger.debug("orientation: $deviceOrientation")
                            // Ranges are tried top to bottom and the first match wins: 30 or 43
                            // gives 90, 100 gives 180, 200 gives 270, 250 gives 0, 340 gives 90,
                            // and -1, the unknown reading, gives 90.
                            val rot = when (deviceOrientation) {
                                in -1..43 -> {
                                    90
                                }
                                in 43..133 -> {
                                    180
                                }
                                in 133..220 -> {
                                    270
                                }
                                in 328..360 -> {
                                    90
                                }
                                else -> {
                                    0
                                }
                            }
                            resultListener?.onImageCaptured(jpegImage, rot)
                        }
                        super.onCaptureSuccess(image)
                    }

                    override fun onError(e: ImageCaptureException) {
                        // The failure is logged and passed to the listener; no retry is made.
                        super.onError(e)
                        AppLogger.error(e,"Photo capture failed: ${e.message}")
                        resultListener?.onCaptureError(e)
                    }
                })
            }
        }
    }

    fun Bitmap.toJpegBytes(): ByteArray {
        val stream = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    fun setResultListener(resultListener: CaptureListener) {
        // Only one listener is kept; a second call replaces the first.
        this.resultListener = resultListener
    }

    /**
     * onLoadingFinished fires when the camera provider is ready, onScanResult after the first
     * barcode of a bind, and onImageCaptured or onCaptureError once for each takePhoto.
     */
    interface CaptureListener {
        fun onScanResult(value: String, format: BarcodeFormat)
        fun onImageCaptured(bytes: ByteArray, rotation: Int)
        fun onCaptureError(exception: java.lang.Exception)
        fun onLoadingFinished()
    }
}
