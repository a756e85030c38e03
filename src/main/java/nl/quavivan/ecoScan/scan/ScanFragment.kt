/*
 * Runs the camera scan screen. It implements the ScanScreen contract around an injected presenter
 * and receives camera results through CameraView.CaptureListener. A scanned barcode clears the
 * stored scan link and goes to the presenter. A captured photo is decoded, rotated and shown in
 * the crop view, then sent to object detection. If an object is found, its bounds become a locked
 * crop rectangle that the user can submit as JPEG bytes. Lifecycle and permission events are
 * forwarded to the presenter, and view updates go through a nullable binding, so they are skipped
 * while it is null.
 */
package nl.quavivan.ecoScan.scan

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.databinding.FragmentScanBinding
import nl.quavivan.ecoScan.extensions.nullableViewLifecycle
import nl.dalsatra.android.core.extensions.Result.ResultStatus
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import nl.dalsatra.android.ecoscan.core.ui.camera.CameraView
import unnamed.BarcodeScanListener
import unnamed.BaseFragment
import unnamed.ObjectDetectUseCase
import unnamed.ScanFragmentArgs
import unnamed.ScanMode
import unnamed.ScanScreen

class ScanFragment : BaseFragment(), ScanScreen, CameraView.CaptureListener {
    companion object

    /**
     * Receives the screen's user actions, barcode results, cropped photos, permission outcomes and
     * resume and pause events.
     */
    @Inject
    lateinit var presenter: BarcodeScanListener

    /**
     * Runs detection on each captured, rotated photo; its result is observed with this fragment as
     * owner.
     */
    @Inject
    lateinit var detectObjects: ObjectDetectUseCase

    /**
     * Scan link taken from the navigation argument in onCreate, read back through getScanLink and
     * cleared when a barcode is scanned.
     */
    private var message: String? = null
    /**
     * Credits menu item; null until onCreateOptionsMenu runs, so setTotalCredits only stores the
     * value before then.
     */
    private var totalScans: MenuItem? = null
    /**
     * Last credit count received, kept so onCreateOptionsMenu can apply it to a menu created
     * later.
     */
    private var totalCredits: Int? = null
    /**
     * Set through setTitle and passed with each cropped photo; null if setTitle was never called.
     */
    private var requestId: String? = null
    /**
     * Mode reported by getConfig; it starts as OBJECTS.
     */
    private var functionality: ScanMode = ScanMode.OBJECTS

    /**
     * Arguments are read lazily on first access. The nav graph gives message a null default, so a
     * fragment opened from the bottom navigation has arguments too.
     */
    private val args: ScanFragmentArgs by NavArgsLazy(ScanFragmentArgs::class, FragmentArgumentsProvider(this))
    /**
     * Every access uses safe calls, so view work is skipped whenever the delegate holds no
     * binding.
     */
    private var binding: FragmentScanBinding? by nullableViewLifecycle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Reading args here triggers the lazy lookup, which throws IllegalStateException through
        // FragmentArgumentsProvider if the fragment has no arguments.
        setScanLink(args.message)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_main, menu)
        totalScans = menu.findItem(R.id.menu_total_scans)
        // The presenter may report the credits before the menu exists.
        totalCredits?.let(::setTotalCredits)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentScanBinding.inflate(inflater, container, false).apply {
            // The binding is stored before root is returned, so onViewCreated and later callbacks
            // can reach the views.
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableMenu()
        setupClickListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The credits item opens the shop destination; any other item falls through to the default
        // handling.
        return if (item.itemId == R.id.menu_total_scans) {
            findNavController().navigate(R.id.navigation_shop)
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Returns a rotated copy, with bilinear filtering because the filter argument is true; for
     * example, 90 degrees on a 640x480 image gives 480x640. If createBitmap throws, the unrotated
     * original is returned.
     */
    private fun Bitmap.rotate(degrees: Float): Bitmap {
        return try {
            val matrix = Matrix().apply { postRotate(degrees) }
            Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
        } catch (e: Exception) {
            this
        }
    }

    /**
     * Setup click listeners
     */
    private fun setupClickListeners() {
        binding?.previewRetakeAction?.setOnClickListener(::onRetakeClicked)
        binding?.cancel?.setOnClickListener(::onCancelClicked)
        binding?.submit?.setOnClickListener(::submitCroppedImage)
    }

    /**
     * Submit the cropped image, scaled to 300x300 pixels
     */
    private fun submitCroppedImage(view: View) {
        // The elvis return skips submission entirely when the binding or crop view is null.
        val croppedBitmap = binding?.cropImageView?.getCroppedImage(300, 300) ?: return
        val jpegBytes = croppedBitmap.compressToJpeg()
        // The request id comes from setTitle and may be null.
        presenter.onPhotoCropped(jpegBytes, getRequestId(), 0)
    }

    /**
     * Take the photo of the object in view
     */
    private fun onRetakeClicked(view: View) {
        presenter.onTakePhotoClicked()
    }

    private fun onCancelClicked(view: View) {
        // Hands control back to the presenter with null, the same call used when detection finds
        // nothing or capture fails.
        presenter.onBackToCamera(null)
    }

    private fun enableMenu() {
        setHasOptionsMenu(true)
    }

    /**
     * Compress image to jpg
     */
    private fun Bitmap.compressToJpeg(): ByteArray {
        val baos = ByteArrayOutputStream()
        // Quality 100 gives the largest output for the most detail; the stream needs no closing
        // because ByteArrayOutputStream holds no system resources.
        compress(Bitmap.CompressFormat.JPEG, 100, baos)
        return baos.toByteArray()
    }

    override fun hasCameraPermission(): Boolean {
        // Runtime permissions only exist from Android M onwards
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        val permission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        )
        return permission == PackageManager.PERMISSION_GRANTED
    }

    override fun dismiss() {}

    override fun showCameraPreview() {
        // The camera is bound to the view lifecycle, and this fragment registers as listener, so
        // results arrive in onScanResult, onImageCaptured and onCaptureError.
        binding?.cameraView?.startCamera(viewLifecycleOwner)
        binding?.cameraView?.setResultListener(this)
        binding?.cameraView?.visibility = View.VISIBLE
        // Hiding cancel, submit and the crop view undoes the crop state set in onImageCaptured.
        binding?.cancel?.visibility = View.GONE
        binding?.submit?.visibility = View.GONE
        binding?.cropImageView?.visibility = View.GONE
    }

    override fun requestCameraPermission() {
        // The user's answer arrives in onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), 1002)
    }

    override fun hideAd() {
        // INVISIBLE rather than GONE keeps the ad's space in the layout.
        binding?.adView?.visibility = View.INVISIBLE
    }

    override fun onLoadingFinished() {
        binding?.previewRetakeAction?.show()
    }

    override fun showPermissionDeniedDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.scan_error_permission_denied_title)
            .setMessage(R.string.scan_error_permission_denied_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.onCameraPermissionGranted()
            }
            .show()
    }


    override fun setTotalCredits(totalCredits: Int) {
        // The count is stored first so onCreateOptionsMenu can reapply it; the title update is
        // skipped when the fragment has no context or no menu yet.
        this.totalCredits = totalCredits
        totalScans?.title = context?.getString(R.string.scan_menu_total_credits, totalCredits)
        totalScans?.isVisible = true
    }

    override fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        binding?.adView?.loadAd(adRequest)
    }

    override fun setConfig(functionality: ScanMode) {
        // Both BARCODE and OBJECTS start analysis; BARCODE additionally hides the capture button.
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

    override fun closeCamera() {
        binding?.cameraView?.stopCamera()
    }

    override fun getConfig(): ScanMode {
        return functionality
    }

    override fun onScanResult(barcode: String, barcodeFormat: BarcodeFormat) {
        // Clearing the message first means getScanLink returns null by the time the presenter handles
        // the barcode.
        setScanLink(null)
        presenter.onBarcodeScanned(barcode, barcodeFormat)
    }

    override fun setScanLink(message: String?) {
        this.message = message
    }

    override fun getScanLink(): String? {
        return message
    }

    fun startAnalysis() {
        binding?.cameraView?.startAnalysis()
    }

    override fun onImageCaptured(data: ByteArray, rotationDegrees: Int) {
        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        // The capture button stays hidden while the photo is processed; onLoadingFinished shows it
        // again.
        binding?.previewRetakeAction?.hide()
        val rotatedBitmap = bitmap.rotate(rotationDegrees.toFloat())
        binding?.cropImageView?.setImageBitmap(rotatedBitmap)
        // The overlay stays off until detection reports an object.
        binding?.cropImageView?.setShowCropOverlay(false)
        detectObjects.recognizeImage(rotatedBitmap).observe(this) {
            // Only a SUCCESS result is acted on; any other status leaves the image shown without
            // an overlay.
            if (it.status == ResultStatus.SUCCESS) {
                // Only the first detected object is used. A null data, a null object list and an
                // empty list all take the null branch, which returns to the camera and shows a
                // toast.
                when (val recognizedObject = it.data?.objects?.firstOrNull()) {
                    null -> {
                        presenter.onBackToCamera(null)
                        Toast.makeText(
                            requireContext(),
                            R.string.scan_object_recognition_zero_objects,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> {
                        // Switches to crop mode: the camera is hidden, and cancel, submit and the
                        // crop view are shown.
                        binding?.cameraView?.visibility = View.GONE

                        binding?.cancel?.visibility = View.VISIBLE
                        binding?.submit?.visibility = View.VISIBLE
                        binding?.cropImageView?.visibility = View.VISIBLE
                        binding?.cropImageView?.setShowCropOverlay(true)
                        // The crop rectangle is set to the detected object's bounds, then auto
                        // zoom and the crop view itself are disabled, so submitCroppedImage crops
                        // those bounds.
                        binding?.cropImageView?.setCropRect(recognizedObject.bounds)
                        binding?.cropImageView?.setAutoZoomEnabled(false)
                        binding?.cropImageView?.setEnabled(false)
                    }
                }
            }
        }
    }

    override fun onCaptureError(ex: Exception) {
        // With no context attached the method returns here, so neither the toast nor
        // onBackToCamera runs.
        Toast.makeText(
            context ?: return,
            context?.getString(R.string.scan_take_picture_error_message),
            Toast.LENGTH_LONG
        ).show()
        presenter.onBackToCamera(null)
    }

    override fun setTitle(id: String?) {
        // The id given as a title is kept as the request id for the next submitted crop.
        requestId = id
    }

    fun getRequestId(): String? {
        return requestId
    }

    override fun onDestroyView() {
        // The ad view is destroyed before super.onDestroyView, while the binding can still reach
        // it.
        binding?.adView?.destroy()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the request is interrupted, counts as not granted.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            presenter.onCameraPermissionGranted()
            return
        }
        // Passes true when no rationale would be shown, for example after the user denied with
        // "don't ask again". An empty permissions array returns without notifying the presenter.
        presenter.onCameraPermissionDenied(
            !ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                permissions.firstOrNull() ?: return
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // The presenter is told the screen is visible after super.onResume, and in onPause it is
        // told the screen is hidden before super.onPause.
        presenter.onScreenShown()
    }

    override fun onPause() {
        presenter.onScreenHidden()
        super.onPause()
    }
}
