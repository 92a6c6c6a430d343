package app.tensor

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import callbacks.ModelLoadListener
import com.renviren.android.coinidentifier.app.apputils.BitmapLoader
import com.renviren.android.coinidentifier.app.tensor_lite.models.Recognition
import java.util.Comparator
import java.util.PriorityQueue
import kotlin.math.min
import com.google.firebase.ml.modeldownloader.CustomModel
import com.google.firebase.ml.modeldownloader.CustomModelDownloadConditions
import com.google.firebase.ml.modeldownloader.DownloadType
import com.google.firebase.ml.modeldownloader.FirebaseModelDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.common.FileUtil
import org.tensorflow.lite.support.common.TensorProcessor
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import org.tensorflow.lite.support.image.ops.ResizeWithCropOrPadOp
import org.tensorflow.lite.support.image.ops.Rot90Op
import org.tensorflow.lite.support.label.TensorLabel
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer

/**
 * Manages TensorFlow Lite model interpretation and image recognition tasks.
 *
 * This class handles image preprocessing, model execution, and
 * post-processing of results.
 */
class TensorManager(
    private val activity: Activity,
    private val imageUri: Uri,
    private val modelName: String,
    private val labelName: String,
    private val targetWidth: Int,
    private val targetHeight: Int,
    private val mean: Float,
    private val stddev: Float,
    private val maxResults: Int,
    private val listener: ModelLoadListener,

    ) {

    /**
     * The width of the model's input.
     */
    private var inputWidth = 0

    /**
     * The height of the model's input.
     */
    private var inputHeight = 0

    /**
     * Tensor image for preprocessing and processing the input images.
     */
    private var tensorImage: TensorImage? = null

    /**
     * Comparator ordering recognitions by descending score.
     */
    class RecognitionComparator : Comparator<Recognition?> {
        override fun compare(o1: Recognition?, o2: Recognition?): Int {
            // Operands are reversed to sort by descending score, so the queue head is the best
            // match. A null entry compares equal to anything.
            return if (o2 != null && o1 != null)
                (o2.score).compareTo(o1.score)
            else
                0
        }
    }

    /**
     * Returns the top recognitions, at most maxResults of them.
     */
    private fun selectTopRecognitions(
        labeledProbability: Map<String, Float>,
    ): List<Recognition> {
        // maxResults is only the initial capacity, and every label is queued. A value below 1
        // makes PriorityQueue throw IllegalArgumentException.
        val pq = PriorityQueue(
            maxResults,
            RecognitionComparator()
        )

        for (entry in labeledProbability.entries) {
            pq.add(Recognition(entry.key, entry.value))
        }

        val recognitions = ArrayList<Recognition>()

        // Polling stops at maxResults. For example, 1000 labels with maxResults 3 gives the three
        // highest scores, highest first. With fewer labels, all of them are returned.
        val recognitionsSize = min(pq.size, maxResults)
        for (i in 0 until recognitionsSize) {
            pq.poll()?.let { recognitions.add(it) }
        }

        return recognitions
    }

    /**
     * Method to preprocess images before feeding them into the model.
     */
    private fun preprocess(bitmap: Bitmap, sensorRotation: Int): TensorImage {
        // Load the bitmap into the Tensor Image
        tensorImage?.load(bitmap)

        // Calculate the size to which the image will be cropped
        val cropSize = min(bitmap.width, bitmap.height)
        // Integer division: 270 gives 3 quarter turns, and 45 truncates to 0.
        val numRotation = sensorRotation / 90

        // Create an ImageProcessor with all the required processing steps
        val imageProcessor = ImageProcessor.Builder().apply {
            add(ResizeWithCropOrPadOp(cropSize, cropSize))
            // inputWidth and inputHeight are 0 until runInterpreter reads the model's input shape,
            // so preprocessing must come after that.
            add(
                ResizeOp(inputWidth, inputHeight, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR)
            )
            add(Rot90Op(numRotation))
        }.build()

        // Process the Tensor Image
       return imageProcessor.process(tensorImage)

    }

    /**
     * Load TensorFlow Lite model file using Firebase Model Downloader.
     */
    private fun loadModelFile(model: CustomModel?) {
        if (model == null) {
            // A null model ends the flow here, and the listener gets no call.
            return // Early return if the model is null
        }

        model.file?.let { modelFile ->
            // Proceed only if model file is not null
            val interpreter = Interpreter(modelFile)
            // Inference is launched asynchronously, so this returns before any result exists.
            runInterpreter(interpreter)
        }
    }

    /**
     * Run the interpreter on the preprocessed image.
     */

     fun runInterpreter(tfLite: Interpreter) {
        // Execute image processing asynchronously using Kotlin's coroutines
        CoroutineScope(SupervisorJob()).launch {
            // Load the labels from the assets directory
            val labels = FileUtil.loadLabels(activity, labelName)

            // Get the input shape from the TFLite model
            val inputShape = tfLite.getInputTensor(0).shape()
            // Index 1 is taken as the height and index 2 as the width. For example, [1, 224, 224,
            // 3] gives a 224×224 input.
            inputHeight = inputShape[1]
            inputWidth = inputShape[2]
            val inputDataType = tfLite.getInputTensor(0).dataType()

            // Prepare the output tensor
            val outputShape = tfLite.getOutputTensor(0).shape()
            val outputDataType = tfLite.getOutputTensor(0).dataType()

            // Create a new tensor image with the determined data type
            tensorImage = TensorImage(inputDataType)

            // Create a tensor buffer for the probabilities
            val probabilityBuffer = TensorBuffer.createFixedSize(outputShape, outputDataType)

            // Set up the post-processor to normalize the output
            val postProcessor = TensorProcessor.Builder().apply {
                add(NormalizeOp(mean, stddev))
            }.build()

            // Load the target bitmap image
            BitmapLoader.loadBitmap(activity, imageUri.toString())?.let { bitmap->
                val resizedBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
                // Produces a mutable ARGB_8888 copy, whatever config the scaled bitmap had.
                val scaledBitmap = resizedBitmap.copy(Bitmap.Config.ARGB_8888, true)
                // Preprocess the image and convert it into a TensorImage for classification
                tensorImage = preprocess(scaledBitmap,0)

                // Run inference
                tensorImage?.let { image ->
                    tfLite.run(image.buffer, probabilityBuffer.buffer.rewind())
                }

                // Post-process the results and map them to their labels
                val labeledProbability = TensorLabel(labels, postProcessor.process(probabilityBuffer))
                    .mapWithFloatValue

                // Process the top recognitions
                val recognitions = selectTopRecognitions(labeledProbability)
                // Reached only when the bitmap loads. An image that cannot be decoded is reported
                // as a failure.
                withContext(Dispatchers.Main) {
                    // Notify the listener on the main thread
                    listener.onSuccess(recognitions)
                }
            } ?: withContext(Dispatchers.Main) {
                listener.onFailure(IllegalArgumentException("The image cannot be decoded: $imageUri"))
            }
            // One interpreter serves one run, so its resources go with it.
            tfLite.close()
        }

     }

    /**
     * Method to update model using Firebase.
     */
    fun downloadModel() {
        val conditions = CustomModelDownloadConditions.Builder().build()
        val downloadTask = FirebaseModelDownloader.getInstance().getModel(
            modelName, DownloadType.LOCAL_MODEL_UPDATE_IN_BACKGROUND, conditions
        )
        // Every task outcome maps to exactly one listener method, except success, which reports
        // only through loadModelFile.
        downloadTask.addOnSuccessListener() { loadModelFile(it) }
            .addOnCanceledListener() { listener.cancel() }
            .addOnFailureListener { listener.onFailure(it) }

    }

}
