package com.prinono.fruitlabapp.imagePicker2

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.MediaRecorder
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import timber.log.Timber
import java.io.File

/**
 * The camera side of the two record screens (camera2 + MediaRecorder): opens the front or back
 * camera, shows the preview on a surface and records video with sound into an .mp4 in the app's
 * Movies folder, which VideoPickerActivity clears on its next start.
 */
class CameraVideoRecorder(private val context: Context) {
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private val handler = Handler(Looper.getMainLooper())
    private var camera: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var recorder: MediaRecorder? = null
    private var previewSurface: Surface? = null
    private var openGeneration = 0
    var lensFacing = CameraCharacteristics.LENS_FACING_BACK
    var outputFile: File? = null
        private set
    val isRecording get() = recorder != null

    /** The camera of the current lens facing, else the first one; null when there is none. */
    private fun cameraId(): String? = cameraManager.cameraIdList.firstOrNull {
        cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == lensFacing
    } ?: cameraManager.cameraIdList.firstOrNull()

    /** The largest recording size up to 1080p that the camera offers, 720p if it names none. */
    fun videoSize(): Size {
        val id = cameraId() ?: return Size(1280, 720)
        val map = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        return map?.getOutputSizes(MediaRecorder::class.java)
            ?.filter { it.width <= 1920 && it.height <= 1080 }
            ?.maxByOrNull { it.width * it.height } ?: Size(1280, 720)
    }

    /** Opens the camera (permission already granted) and previews on [surface]. */
    @SuppressLint("MissingPermission")
    fun open(surface: Surface) {
        previewSurface = surface
        val generation = ++openGeneration
        val id = cameraId()
        if (id == null) {
            Timber.i("No camera")
            return
        }
        cameraManager.openCamera(id, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                if (generation != openGeneration) {
                    device.close()
                    return
                }
                camera = device
                startSession(listOf(surface))
            }

            override fun onDisconnected(device: CameraDevice) = device.close()

            override fun onError(device: CameraDevice, error: Int) {
                Timber.i("Camera error $error")
                device.close()
            }
        }, handler)
    }

    private fun startSession(surfaces: List<Surface>) {
        val device = camera ?: return
        session?.close()
        device.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(captureSession: CameraCaptureSession) {
                session = captureSession
                val template = if (surfaces.size > 1) CameraDevice.TEMPLATE_RECORD else CameraDevice.TEMPLATE_PREVIEW
                val request = device.createCaptureRequest(template).apply { surfaces.forEach { addTarget(it) } }
                captureSession.setRepeatingRequest(request.build(), null, handler)
                if (surfaces.size > 1) recorder?.start()
            }

            override fun onConfigureFailed(captureSession: CameraCaptureSession) {
                Timber.i("Camera session failed")
            }
        }, handler)
    }

    /** Starts recording; false when no camera is open. */
    fun startRecording(orientationHint: Int = 90): Boolean {
        val preview = previewSurface ?: return false
        if (camera == null) return false
        val size = videoSize()
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "VID_${System.currentTimeMillis()}.mp4")
        outputFile = file
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(file.absolutePath)
            setVideoEncodingBitRate(10_000_000)
            setVideoFrameRate(30)
            setVideoSize(size.width, size.height)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOrientationHint(orientationHint)
            prepare()
        }
        startSession(listOf(preview, recorder!!.surface))
        return true
    }

    /** Stops recording and returns the file, or null when nothing was recorded. */
    fun stopRecording(): File? {
        val mediaRecorder = recorder ?: return null
        recorder = null
        session?.close()
        session = null
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            // Stopped before any frame arrived: the file holds no video.
            Timber.e(e)
            mediaRecorder.release()
            return null
        }
        mediaRecorder.release()
        return outputFile
    }

    /** Switches between the front and back camera and reopens the preview. */
    fun flip() {
        lensFacing = if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) CameraCharacteristics.LENS_FACING_FRONT
        else CameraCharacteristics.LENS_FACING_BACK
        val surface = previewSurface ?: return
        close()
        open(surface)
    }

    fun close() {
        openGeneration++
        recorder?.release()
        recorder = null
        session?.close()
        session = null
        camera?.close()
        camera = null
    }
}
