/*
 * Runs a camera screen that either scans barcodes or photographs an object, detects it and sends a
 * crop of it. It exposes the ScanScreen calls and passes lifecycle events, permission results,
 * button clicks and camera callbacks to a presenter injected through a Dagger component. In object
 * mode a captured photo is rotated, shown in the crop view and given to the detection use case;
 * the first detected object's box becomes the crop rect, and submit sends that crop as JPEG bytes
 * with the stored request id. A launch link containing validate-barcode switches to barcode mode
 * and is kept until the first scan result.
 */
package nl.quavivan.ecoScan.presentation.scan

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.views.activities.AbstractMenuActivity
import nl.quavivan.ecoScan.views.activities.ShopActivity
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import nl.dalsatra.android.ecoscan.core.ui.camera.CameraView
import androidx.appcompat.app.AlertDialog
import unnamed.BarcodeScanListener
import dagger.hilt.android.EntryPointAccessors
import unnamed.CoreModule
import unnamed.DaggerScanComponent
import unnamed.ObjectDetectUseCase
import unnamed.ObjectDetectionResult
import nl.quavivan.ecoScan.databinding.FragmentScanBinding
import unnamed.ScanMode
import unnamed.ScanModule
import unnamed.ScanScreen

class ScanActivity : AbstractMenuActivity(), ScanScreen, CameraView.CaptureListener {

    companion object Launcher {
        fun newIntent(activity: Activity): Intent = Intent(activity, ScanActivity::class.java)
    }

    @Inject
    lateinit var presenter: BarcodeScanListener

    @Inject
    lateinit var detectObjects: ObjectDetectUseCase

    /**
     * Starts as OBJECTS; only setFunctionality changes it, which onCreate calls for a
     * validate-barcode link.
     */
    private var functionality: ScanMode = ScanMode.OBJECTS

    /**
     * Filled through setTitle and sent with each cropped photo.
     */
    private var requestId: String? = null

    private var binding: FragmentScanBinding? = null

    private var scanUri: String? = null

    private var totalScansItem: MenuItem? = null
    private var totalCredits: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit presenter and detectObjects are set before
        // super.onCreate or any callback can reach them.
        injectDependencies()
        super.onCreate(savedInstanceState)

        // binding stays null until here. Every access uses ?., so any earlier call does nothing.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_scan)

        initViews()
        setupClickListeners()

        // The full URI is stored with setScanLink and read back through getScanLink.
        intent.data?.let { uri ->
            if (uri.path?.contains("validate-barcode") == true) {
                setFunctionality(ScanMode.BARCODE)
                setScanLink(uri.toString())
            }
        }
    }

    private fun initViews() {
    }

    private fun setupClickListeners() {
        binding?.previewRetakeAction?.setOnClickListener { onTakePhotoClicked(it) }

        binding?.cancel?.setOnClickListener { onResetClicked(it) }

        binding?.submit?.setOnClickListener { cropAndDetect(it) }
    }

    private fun cropAndDetect(view: View) {
        // A null binding or a null crop result sends nothing to the presenter.
        val bitmap = binding?.cropImageView?.getCroppedImage(300, 300)
        bitmap?.let {
            val data: ByteArray = bitmap.toJpegBytes()
            presenter.onPhotoCropped(data, getRequestId(), 0)
        }
    }

    private fun Bitmap.toJpegBytes(): ByteArray {
        val stream = ByteArrayOutputStream()
        // Quality 100 is the highest JPEG setting; the whole encoded image is held in memory.
        compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    private fun onTakePhotoClicked(view: View) {
        presenter.onTakePhotoClicked()
    }

    private fun onResetClicked(view: View) {
        presenter.onBackToCamera(null)
    }


    private fun injectDependencies() {
        // The core dependencies come from the Hilt application graph through an entry point and
        // are handed to the separate Dagger scan component, which fills the two @Inject fields.
        val coreModule = EntryPointAccessors.fromApplication(applicationContext, CoreModule::class.java)

        DaggerScanComponent.builder().setContext(this).setCoreModule(coreModule).setScanModule(ScanModule(this))
            .build().inject(this)
    }

    /**
     * The stored URI is cleared first, so getScanLink returns null while the presenter handles this
     * barcode.
     */
    override fun onScanResult(barcode: String, barcodeFormat: BarcodeFormat) {
        setScanLink(null)

        presenter.onBarcodeScanned(barcode, barcodeFormat)
    }

    override fun showPermissionDeniedDialog() {
        AlertDialog.Builder(this).setTitle(R.string.scan_error_permission_denied_title).setMessage(R.string.scan_error_permission_denied_message).setPositiveButton(
            android.R.string.ok
        ) { dialog, which -> onPermissionDialogConfirmed(dialog, which) }.show()
    }

    private fun onPermissionDialogConfirmed(dialog: DialogInterface, which: Int) {
        presenter.onPermissionDialogConfirmed()
    }

    override fun hasCameraPermission(): Boolean {
        // Below API 23 camera access is granted at install time, so true is returned without a
        // check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED)
    }

    override fun closeCamera() {
        binding?.cameraView?.stopCamera()
    }

    override fun setConfig(functionality: ScanMode) {
        // The parameter is not stored: getConfig still returns the field set by setFunctionality.
        // Barcode mode also hides the photo button; modes other than the two listed do nothing.
        when (functionality) {
            ScanMode.BARCODE -> {
                startAnalysis()
                binding?.previewRetakeAction?.hide()
            }
            ScanMode.OBJECTS -> {
                startAnalysis()
            }
            else -> {
            }
        }
    }

    override fun takePhoto() {
        binding?.cameraView?.takePhoto()
    }

    override fun onImageCaptured(data: ByteArray, rotationDegrees: Int) {
        // The bytes are decoded into a bitmap, then turned upright by rotationDegrees, e.g. a
        // 640x480 frame with 90 becomes 480x640.
        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)

        binding?.previewRetakeAction?.hide()

        val rotatedBitmap = rotateBitmap(bitmap, rotationDegrees.toFloat())

        binding?.cropImageView?.setImageBitmap(rotatedBitmap)

        // The crop overlay stays off until detection returns a box.
        binding?.cropImageView?.setShowCropOverlay(false)

        // Each result the use case emits is observed with this activity as lifecycle owner and
        // handled below.
        detectObjects.recognizeImage(rotatedBitmap)
            .observe(
                this
            ) { handleRecognitionResult(result = it) }
    }

    // Shows the crop view around the first detected object, or resets when nothing was found
    private fun handleRecognitionResult(result: Result<ObjectDetectionResult>) {
        // Any other status leaves the screen unchanged.
        if (result.status == Result.Status.SUCCESS) {
            val detection = result.data
            // Only the first object counts; null data or an empty list falls to the else branch,
            // which returns to the camera and shows a toast.
            val boundingBox = detection?.objects?.firstOrNull()

            if (boundingBox != null) {
                binding?.cameraView?.visibility = View.GONE
                binding?.cancel?.visibility = View.VISIBLE
                binding?.submit?.visibility = View.VISIBLE
                binding?.cropImageView?.visibility = View.VISIBLE

                binding?.cropImageView?.setShowCropOverlay(true)
                // The crop rect is the detected box, so submit later crops exactly that region.
                binding?.cropImageView?.setCropRect(boundingBox.bounds)
                binding?.cropImageView?.setAutoZoomEnabled(false)
                binding?.cropImageView?.isEnabled = false
            } else {
                presenter.onBackToCamera(null)

                Toast.makeText(
                    this, R.string.scan_object_recognition_zero_objects, Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun rotateBitmap(bitmap: Bitmap, angle: Float): Bitmap {
        // If createBitmap throws, the unrotated bitmap is returned instead.
        return try {
            val matrix = Matrix()
            matrix.postRotate(angle)
            Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
            )
        } catch (ex: Exception) {
            bitmap
        }
    }

    override fun hideAd() {

    }

    override fun loadAd() {

    }

    override fun dismiss() {

    }

    override fun getConfig(): ScanMode {
        return this.functionality
    }

    fun setFunctionality(functionality: ScanMode) {
        this.functionality = functionality
    }

    override fun setScanLink(message: String?) {
        scanUri = message
    }

    override fun getScanLink(): String? = scanUri

    /**
     * Only stores the value as requestId, which cropAndDetect sends with the cropped photo.
     */
    override fun setTitle(title: String?) {
        requestId = title
    }

    fun getRequestId(): String? = requestId

    override fun setTotalCredits(position: Int) {
        // Kept for onCreateOptionsMenu: totalScansItem is null until it runs.
        totalCredits = position
        // position is put into the menu title's format string as the credit count.
        totalScansItem?.setTitle(getString(R.string.scan_menu_total_credits, position))
        totalScansItem?.setVisible(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_total_scans -> {
                // Tapping the total-scans item opens the shop screen and consumes the event.
                startActivity(Intent(this, ShopActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)

        totalScansItem = menu?.findItem(R.id.menu_total_scans)
        // Replays a count that arrived before the menu existed, so the title and visibility catch
        // up.
        totalCredits?.let(::setTotalCredits)

        return true
    }

    override fun getContentType() = "Scan"

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result and permission are read; an empty results array counts as
        // not granted, and if the permissions array is also empty no presenter call is made. The
        // denied call gets true when the system would not show a rationale, as after the user
        // declined with don't ask again.
        when (grantResults.firstOrNull()) {
            PackageManager.PERMISSION_GRANTED -> presenter.onCameraPermissionGranted()
            else -> permissions.firstOrNull()?.let { permission ->
                presenter.onCameraPermissionDenied(
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        this, permission
                    )
                )
            }
        }
    }

    override fun showCameraPreview() {
        // The camera is started with this activity, which is also registered as its result
        // listener; the crop controls are then hidden, undoing what a successful detection showed.
        binding?.cameraView?.startCamera(this)
        binding?.cameraView?.apply {
            setResultListener(this@ScanActivity)
        }

        binding?.cameraView?.visibility = View.VISIBLE
        binding?.cancel?.visibility = View.GONE
        binding?.submit?.visibility = View.GONE
        binding?.cropImageView?.visibility = View.GONE
    }

    override fun onStop() {
        // The presenter hears of hiding before super.onStop, and of showing after super.onStart,
        // so the two calls mirror each other.
        presenter.onScreenHidden()

        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 1002 is the request code, and the result arrives in onRequestPermissionsResult;
            // below API 23 nothing is requested.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1002)
        }
    }

    override fun onStart() {
        super.onStart()

        presenter.onScreenShown()
    }

    override fun onLoadingFinished() {
        // The photo button reappears when the presenter reports that loading is done.
        binding?.previewRetakeAction?.show()
    }

    override fun onCaptureError(ex: Exception) {
        Toast.makeText(
            this, getString(R.string.scan_take_picture_error_message), Toast.LENGTH_LONG
        ).show()

        // After the toast, the presenter gets the same onBackToCamera(null) call as the reset button.
        presenter.onBackToCamera(null)
    }

    fun startAnalysis() {
        binding?.cameraView?.startAnalysis()
    }
}
